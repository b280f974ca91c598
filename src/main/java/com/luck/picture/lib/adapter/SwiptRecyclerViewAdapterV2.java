/*
 * Shows picked media as a three-column grid of square thumbnails, with an extra add slot after the
 * last item while fewer than selectMax items are held. Item count and view type both come from the
 * inherited list: getItemCount adds one slot when there is room, and isShowAddItem marks the
 * position equal to the list size as that slot. onBindViewHolder then draws that slot as an add
 * button instead of a thumbnail. Deleting, through delete or an item's delete icon, removes from
 * the list and notifies RecyclerView so later items and the add slot rebind. Click, long-click,
 * delete and add callbacks are plain fields set through the setters and read at bind or click
 * time.
 */
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.databinding.SwiptRecyclerviewItemV2Binding;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnItemDeleteClick;
import com.luck.picture.lib.listener.OnItemLongClickListener;
import com.luck.picture.lib.tools.ScreenUtils;

public class SwiptRecyclerViewAdapterV2 extends SwiptRecyclerBaseAdapter<RecyclerView.ViewHolder> {

    public static final String TAG = "SwiptRecyclerViewAdapter";

    /**
     * Upper limit on items before the add slot disappears; with the default 9 and 4 items,
     * getItemCount returns 5 and position 4 is the add slot.
     */
    private int selectMax = 9;
    private Context context;
    protected OnItemClickListener mItemClickListener;

    /**
     * Thumbnail size in pixels; zero means not yet set, and the first bind then copies itemWidth
     * into both fields.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;

    private int defaultAddIcon = R.drawable.picture_select_add;

    public SwiptRecyclerViewAdapterV2(Context context) {
        this.context = context;
        // Cell width is the screen width less dip2px(context,72), split over three columns; for
        // example 1080 and 216 give (1080 - 216) / 3 = 288. Field initializers run before this
        // constructor body, so the zero defaults declared below do not overwrite these values.
        itemWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context,72)) / 3;
        // Top gap for every row after the first, applied as padding in onBindViewHolder.
        itemDivider = ScreenUtils.dip2px(context,8);
    }
    private int itemWidth = 0;
    private int itemDivider = 0;
    /**
     * 删除
     *
     * @param position
     */
    public void delete(int position) {
        try {
            // Ignores NO_POSITION and out-of-range indices; the range-changed call rebinds every
            // item from the removed index on, so their positions and the add slot refresh.
            if (position != RecyclerView.NO_POSITION
                    && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is the add slot and 2 is a media item; onBindViewHolder branches on this
        // value.
        int type = 2;
        if (isShowAddItem(position)) {
            type = 1;
        }
        return type;
    }

    /**
     * 创建ViewHolder
     *
     * @return
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one layout; the binding is kept on the holder so onBindViewHolder
        // can reach its views without lookups.
        ViewDataBinding binding = SwiptRecyclerviewItemV2Binding.inflate(LayoutInflater.from(parent.getContext()));
        PictureViewHolder viewHolder = new PictureViewHolder(
                binding.getRoot());
        viewHolder.setBing(binding);
        return viewHolder;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 是否显示添加按钮
     *
     * @param position
     * @return
     */
    protected boolean isShowAddItem(int position) {
        // The add slot is the position just past the last item, so with 3 items it is position 3;
        // when the list is full getItemCount never reaches that position, so no slot is shown.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder pictureHolder = (PictureViewHolder) holder;
        SwiptRecyclerviewItemV2Binding bing = (SwiptRecyclerviewItemV2Binding) pictureHolder.getBing();
        //设置imageView 的大小和边距
        if(imageWidth == 0) {
            // Only fills in the size when setImageWH has not set a width, so an explicit size wins
            // over the computed cell width.
            imageWidth = imageHeight = itemWidth;
        }

        // This cast needs iconLayout's parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) bing.iconLayout.getLayoutParams();
        lp.width = imageWidth;
        lp.height = imageHeight;
        bing.iconLayout.setLayoutParams(lp);

        // Positions 0 to 2 form the first row of the three-column grid and get no top gap; from
        // position 3 on, each row is pushed down by itemDivider.
        int marginTop = position > 2 ? itemDivider : 0;
        bing.getRoot().setPadding(0, marginTop, 0, 0);

        // The add slot reuses the thumbnail view as a background, hides the delete icon with
        // INVISIBLE so the cell keeps its layout, and forwards taps to mOnAddPicClickListener.
        if (getItemViewType(position) == 1) {
            bing.iconLayout.setImageResource(R.drawable.picture_select_item_back);
            bing.addIcon.setVisibility(View.VISIBLE);
            bing.addIcon.setImageResource(defaultAddIcon);
            bing.addIcon.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            bing.delete.setVisibility(View.INVISIBLE);
        } else {
            bing.addIcon.setVisibility(View.GONE);
            bing.delete.setVisibility(View.VISIBLE);
            bing.delete.setOnClickListener(v -> {
                // Reads the holder's current position at click time, since earlier removals shift
                // items after this one was bound.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION
                        && list.size() > index) {
                    LocalMedia media = list.get(index);
                    // 视频压缩中不允许删除
                    if (PictureMimeType.isHasVideo(media.getMimeType())
                            && media.getVideoCompressing() == 164) {
                        return;
                    }
                    list.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, list.size());
                    // The callback runs after removal, so index is where the item used to be and
                    // the list no longer holds it.
                    if (onItemDeleteClick != null) {
                        onItemDeleteClick.onItemDeleteClick(holder, index, v);
                    }
                }
            });
            LocalMedia media = list.get(position);
            if (media != null) {
                if (!TextUtils.isEmpty(media.getPath())) {

                    if (PictureMimeType.isHasVideo(media.getMimeType())) { //视频
                        bing.videoTip.setVisibility(View.VISIBLE);
                    } else {
                        bing.videoTip.setVisibility(View.GONE);
                    }
                    // Picks the image source by priority: a cut path first, then a compressed
                    // path, otherwise the original path.
                    String path = "";
                    if (media.isCut()) {    //裁剪后的
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) { //压缩过后的
                        path = media.getCompressPath();
                    } else {        //原图的
                        path = media.getPath();
                    }
                    // Thumbnails load only when a global image engine is set on
                    // PictureSelectionConfig; otherwise the view keeps whatever it showed before.
                    if (PictureSelectionConfig.imageEngine != null) {
                        PictureSelectionConfig.imageEngine.loadRadioImage(bing.getRoot().getContext(), path, bing.iconLayout,4);
                    }
                    if (mItemClickListener != null) {
                        bing.getRoot().setOnClickListener(v -> {
                            // Click listeners are attached only to media items with a non-empty
                            // path, and they read the position at click time.
                            int adapterPosition = pictureHolder.getAdapterPosition();
                            mItemClickListener.onItemClick(v, adapterPosition);
                        });
                    }
                    // itemView 的长按事件
                    if (mItemLongClickListener != null) {
                        bing.getRoot().setOnLongClickListener(v -> {
                            int adapterPosition = pictureHolder.getAdapterPosition();
                            mItemLongClickListener.onItemLongClick(pictureHolder, adapterPosition, v);
                            // Returning true consumes the long press so a regular click does not
                            // also fire.
                            return true;
                        });
                    }
                }
            }
        }
    }

    private OnItemLongClickListener mItemLongClickListener;
    public OnItemDeleteClick onItemDeleteClick;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public onAddPicClickListener mOnAddPicClickListener;

    public void setImageWH(int width, int height) {
        // Width and height are passed through dip2px here; a non-zero width keeps onBindViewHolder
        // from replacing them with itemWidth.
        imageWidth = ScreenUtils.dip2px(context,width);
        imageHeight = ScreenUtils.dip2px(context, height);
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    public void setOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener
                                               mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnItemDeleteClick(OnItemDeleteClick onItemDeleteClick) {
        this.onItemDeleteClick = onItemDeleteClick;
    }
}
