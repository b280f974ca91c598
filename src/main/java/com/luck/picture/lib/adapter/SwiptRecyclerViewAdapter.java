/*
 * Shows the picked media as square thumbnails in a RecyclerView. While the list holds fewer than
 * selectMax items, an extra "add" tile follows the thumbnails. getItemCount and getItemViewType
 * together decide whether the last position is that add tile. onBindViewHolder then sizes each
 * row, shows either the add button or the thumbnail with its delete button, and connects taps to
 * the registered listeners. Deleting, whether through a row's button or through delete(int), edits
 * the shared list and sends remove and range-change notifications so that later rows rebind with
 * their new positions. Size and listener setters only affect rows that are bound after they are
 * called.
 */
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.databinding.SwiptRecyclerviewItemBinding;
import com.luck.picture.lib.databinding.SwiptRecyclerviewItemV2Binding;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnItemDeleteClick;
import com.luck.picture.lib.listener.OnItemLongClickListener;
import com.luck.picture.lib.tools.ScreenUtils;

public class SwiptRecyclerViewAdapter extends SwiptRecyclerBaseAdapter<RecyclerView.ViewHolder> {

    public static final String TAG = "SwiptRecyclerViewAdapter";

    /**
     * Upper bound on the number of list items; once it is reached, getItemCount drops the add
     * tile.
     */
    protected int selectMax = 9;
    private int defaultAddIcon = R.drawable.picture_select_add;
    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener mItemLongClickListener;
    protected OnItemDeleteClick onItemDeleteClick;
    public onAddPicClickListener mOnAddPicClickListener;
    private Context context;
    /**
     * Row edge length in pixels. The constructor sets it to 104/360 of the screen width, so a 1080
     * px wide screen gives 1080 * 104 / 360 = 312 px square rows.
     */
    private int imageWidth;
    private int imageHeight;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public SwiptRecyclerViewAdapter(Context context) {
        this.context = context;
        imageWidth = imageHeight = ScreenUtils.getScreenWidth(context) * 104 / 360;
    }

    /**
     * Reached only from the add tile's click, so a listener must be set through
     * setOnAddPicClickListener before that tile can be tapped.
     */
    private void handleAddClick(View view) {
        mOnAddPicClickListener.onAddPicClick();
    }

    private void initItem(PictureViewHolder holder, int position) {
        SwiptRecyclerviewItemV2Binding bing = (SwiptRecyclerviewItemV2Binding) holder.getBing();
    }

    /**
     * The add tile sits at position list.size(), one past the last media item; with three items,
     * position 3 is the add tile. When the list is full, getItemCount stops at list.size(), so
     * that position is never requested and no add tile appears.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share this one layout; the type only changes which child views
        // onBindViewHolder makes visible. The layout is inflated with no parent view.
        ViewDataBinding itemView = SwiptRecyclerviewItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        PictureViewHolder holder = new PictureViewHolder(itemView.getRoot());
        holder.setBing(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder pictureHolder = (PictureViewHolder) holder;
        SwiptRecyclerviewItemBinding bing = (SwiptRecyclerviewItemBinding) pictureHolder.getBing();
        // Sizes are applied on every bind, so a size set through setImageWH or
        // setImageWidthtHeightPX also reaches recycled rows.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) bing.iconLayout.getLayoutParams();
        RelativeLayout.LayoutParams relativeLayoutParams2 = (RelativeLayout.LayoutParams) bing.icon.getLayoutParams();
        relativeLayoutParams.width = imageWidth;
        relativeLayoutParams.height = imageHeight;
        relativeLayoutParams2.width = imageWidth;
        relativeLayoutParams2.height = imageHeight;
        bing.icon.setLayoutParams(relativeLayoutParams2);
        bing.icon.setLayoutParams(relativeLayoutParams);
        int itemViewType = getItemViewType(position);
        // On the add tile only addIcon is shown; delete is set to INVISIBLE rather than GONE, so
        // it still takes up layout space.
        if (itemViewType == TYPE_CAMERA) {
            bing.addIcon.setVisibility(View.VISIBLE);
            bing.icon.setVisibility(View.GONE);
            bing.addIcon.setImageResource(defaultAddIcon);
            bing.addIcon.setOnClickListener(view -> handleAddClick(view));
            bing.delete.setVisibility(View.INVISIBLE);
        } else {
            bing.icon.setVisibility(View.VISIBLE);
            bing.addIcon.setVisibility(View.GONE);
            bing.delete.setVisibility(View.VISIBLE);
            // The position is read at tap time instead of being captured at bind time, because
            // earlier deletions shift positions without rebinding this row.
            bing.delete.setOnClickListener(view -> {
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界,具体可参考getAdapterPosition()源码，
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    LocalMedia media = list.get(index);
                    // a video that is still being compressed cannot be removed
                    if (PictureMimeType.isHasVideo(media.getMimeType()) && media.getVideoCompressing() == 164) {
                        return;
                    }
                    // The item is removed first, then notifyItemRemoved runs, then a range change
                    // from index to the end makes the following rows rebind. The delete listener
                    // is called last and receives the index the removed item had.
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                    if (onItemDeleteClick != null) {
                        onItemDeleteClick.onItemDeleteClick(holder, index, view);
                    }
                }
            });
            // Positions that are not the add tile are below list.size(), so this get stays in
            // range. A null entry or an empty path skips image loading and all listener setup.
            LocalMedia media = list.get(position);
            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                String path;
                if (media.isCut()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed()) {
                    // 压缩过,以压缩后的图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                // No image is loaded when PictureSelectionConfig has no image engine set.
                if (PictureSelectionConfig.imageEngine != null) {
                    PictureSelectionConfig.imageEngine.loadRadioImage(bing.getRoot().getContext(), path, bing.icon, 4);
                }
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    bing.videoTip.setVisibility(View.VISIBLE);
                } else {
                    bing.videoTip.setVisibility(View.GONE);
                }
                // A listener is attached only if it was already registered when the row was bound.
                if (mItemClickListener != null) {
                    bing.getRoot().setOnClickListener(view -> {
                        int index = holder.getAdapterPosition();
                        mItemClickListener.onItemClick(view, index);
                    });
                }
                if (mItemLongClickListener != null) {
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for it.
                    bing.getRoot().setOnLongClickListener(view -> {
                        int index = pictureHolder.getAdapterPosition();
                        mItemLongClickListener.onItemLongClick(pictureHolder, index, view);
                        return true;
                    });
                }
            }
        }
    }

    public void setAddImage(int defaultAddIcon) {
        this.defaultAddIcon = defaultAddIcon;
    }

    /**
     * Takes sizes in dp and converts them to pixels with the stored context, whereas
     * setImageWidthtHeightPX takes pixels directly.
     */
    public void setImageWH(int width, int height) {
        imageWidth = ScreenUtils.dip2px(context, width);
        imageHeight = ScreenUtils.dip2px(context, height);
    }

    public void setImageWidthtHeightPX(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public void setOnAddPicClickListener(onAddPicClickListener onAddPicClickListener) {
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    /**
     * 设置最大照片数量
     */
    public void setSelectMax(int selectMax) {
        // No notify call is made, so the add tile appears or disappears only on the next refresh.
        this.selectMax = selectMax;
    }

    public void setOnItemDeleteClick(OnItemDeleteClick onItemDeleteClick) {
        this.onItemDeleteClick = onItemDeleteClick;
    }

    @Override
    public int getItemCount() {
        // Adds one position for the add tile while there is room: with selectMax 9, three items
        // give 4 rows and nine items give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    /**
     * Performs the same removal and notifications as the row's delete button, but without the
     * compressing-video check or the OnItemDeleteClick callback. Any exception is printed and
     * swallowed.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
