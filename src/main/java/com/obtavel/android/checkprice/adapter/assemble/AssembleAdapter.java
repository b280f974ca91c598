/*
 * Binds a list of PriceAssembleItem rows for a RecyclerView. Each row shows a title that may be
 * prefixed by a category image, then either one large image or a three-cell grid of product
 * pictures, and finally avatar, nickname, like count, relative time and price. The list and the
 * select mode arrive through setters that call notifyDataSetChanged, while the like,
 * nickname-width and rank flags are only read on the next bind. onCreateViewHolder stores the
 * parent Context, which every Glide request and grid inflation in the bind helpers then uses.
 * Whether pictures load at all is decided once, from PhotoShowSettings, when the adapter is
 * constructed.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.widget.VerticalImageSpan;

import java.util.ArrayList;
import java.util.List;

public class AssembleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private boolean showLike = true;//是否展示点赞
    private int nickMaxEms = 8;//昵称长度

    /**
     * When true, every bound row shows the delete icon, and the icon's drawable reflects the
     * item's check flag.
     */
    private boolean selectMode;//用于标志是否为选择模式
    /**
     * Held by reference as passed in; getItemCount treats null as an empty list.
     */
    private ArrayList<PriceAssembleItem> items;

    /**
     * Fixed pixel size of 56dp by 17dp, used both as the Glide override size and as the drawable
     * bounds for the category image in the title.
     */
    private int imageWidth = DensityUtils.dpToPx(56);
    private int imageHeight = DensityUtils.dpToPx(17);

    /**
     * Replaces the data and the select mode together so that one full refresh covers both.
     */
    public void setItemsAndSelectMode(boolean selectMode, ArrayList<PriceAssembleItem> items) {
        this.selectMode = selectMode;
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * 是否展示排行名次
     */
    private boolean showRank = false;

    /**
     * 设置是否显示点赞行,和昵称长度,方便复用
     */
    public void setLikeVisibleAndMaxEms(boolean isShow, int maxEms) {
        // Only stored: rows already on screen keep the old like visibility and nickname width
        // until they are bound again.
        this.showLike = isShow;
        this.nickMaxEms = maxEms;
    }

    public void setShowRank(boolean flag) {
        // No notify call follows, so the rank badge appears or disappears only on the next bind.
        this.showRank = flag;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached for all later binding; onBindViewHolder, loadCateImage and bindGridItems all rely
        // on it having been set here first.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.product_assemble_adapter_item, parent, false);
        AssembleViewHolder viewHolder = new AssembleViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // A null item skips all binding, so the recycled view keeps whatever its previous item
        // set.
        final PriceAssembleItem item = items.get(i);
        if (item != null) {

            final AssembleViewHolder holder = (AssembleViewHolder) viewHolder;

            //编辑模式显示选择按钮
            if (selectMode) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
                // A checked item shows the delete drawable and an unchecked one shows the unselect
                // drawable.
                if (item.isCheck()) {
                    holder.deleteIcon.setImageResource(R.drawable.product_assemble_delete);
                } else {
                    holder.deleteIcon.setImageResource(R.drawable.product_assemble_unselect);
                }
            } else {
                holder.deleteIcon.setVisibility(View.GONE);
            }

            if (showRank) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                // The rank comes from the adapter position and not from item data, so the first
                // row is always ranked first.
                bindRankBadge(holder, i);
            } else {
                holder.imageContainer.setVisibility(View.GONE);
            }


            //标题的显示(有类别名称和类别图时,在标题前拼接类别图)
            String catename = item.getCateName();
            String title = item.getTitle();
            // A recycled holder may still own a pending category-image request from its previous
            // item. Clearing it stops that late bitmap from overwriting this row's title, and the
            // plain title is set in the meantime.
            if (holder.cateTarget != null) {
                Glide.with(context).clear(holder.cateTarget);
                holder.cateTarget = null;
                holder.title.setText(title);
            }
            // Both the category name and the image URL must be present. The name itself is never
            // displayed; it only decides whether the image prefix is attempted.
            if (!TextUtils.isEmpty(catename) && !TextUtils.isEmpty(item.getCateImage())) {
                loadCateImage(holder, title, item.getCateImage());
            } else {
                holder.title.setText(title);
            }

            //列表显示的图片,若大图不为空,显示大图,隐藏组合图
            if (!TextUtils.isEmpty(item.getImage())) {
                holder.gridLayout.setVisibility(View.GONE);
                holder.bigImage.setVisibility(View.VISIBLE);
                try {
                    // With image loading off, the big image is hidden as well as the grid, so the
                    // row shows neither.
                    if (imageLoadEnabled) {
                        holder.bigImage.setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.getImage())
                                .placeholder(R.drawable.bplaceholder)
                                .error(R.drawable.bplaceholder)
                                .dontAnimate()
                                .into(holder.bigImage);
                    } else {
                        holder.bigImage.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            } else {
                holder.bigImage.setVisibility(View.GONE);
                holder.gridLayout.setVisibility(View.VISIBLE);
                // Kept as a raw List; bindGridItems casts each entry to ProductPlain.
                List list = item.getList();
                bindGridItems(holder, list);
            }


            // Exceptions from Glide are swallowed so that a failed avatar request does not stop
            // the rest of the row from binding. The avatar is circle-cropped and falls back to the
            // default user icon on error.
            try {
                Glide.with(context).load(item.getPhoto())
                        .dontAnimate()
                        .transform(new CircleCropTransform())
                        .error(R.drawable.ic_bbs_user)
                        .into(holder.userIcon);
            } catch (Exception e) {
            }
            //昵称
            String name = item.getNickName();
            if (!TextUtils.isEmpty(name)) {
                holder.userName.setVisibility(View.VISIBLE);
                holder.userName.setText(name);
                holder.userName.setMaxEms(nickMaxEms);
            } else {
                // INVISIBLE rather than GONE keeps the nickname's space reserved in the layout.
                holder.userName.setVisibility(View.INVISIBLE);
            }

            String likeNum = item.getLikeNum();
            // The count is hidden when it is empty, when it is the literal string "0", or when
            // likes are switched off. A count such as "12" is shown as 12 followed by the like
            // character.
            if (!TextUtils.isEmpty(likeNum) && !likeNum.equals("0") && showLike) {
                holder.likeNumber.setVisibility(View.VISIBLE);
                holder.likeNumber.setText(item.getLikeNum() + "赞");
            } else {
                holder.likeNumber.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(item.getTime())) {
                holder.timeText.setVisibility(View.VISIBLE);
                // DateUtils2 turns the stored time string into relative "time ago" text.
                holder.timeText.setText(DateUtils2.formatTimeAgoFromString(item.getTime()));
            } else {
                holder.timeText.setVisibility(View.GONE);
            }

            // The rmb_symbol string resource is used as a format pattern, with the item's price as
            // its argument.
            String price = String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), item.getPrice());
            holder.priceText.setText(price);
        }
    }

    /**
     * Caches the row's views. cateTarget holds the in-flight category-image request so that a
     * later bind of the same holder can cancel it.
     */
    class AssembleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        GridLayout gridLayout;
        ImageView bigImage;
        ImageView userIcon;
        TextView userName;
        TextView likeNumber;
        TextView timeText;
        TextView priceText;
        FrameLayout imageContainer;
        ImageView rankImage;
        TextView rankNumber;
        ImageView deleteIcon;
        SimpleTarget<Bitmap> cateTarget;

        public AssembleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.assemble_title);
            gridLayout = itemView.findViewById(R.id.grid_layout);
            bigImage = itemView.findViewById(R.id.big_image);
            userIcon = itemView.findViewById(R.id.assemble_userIcon);
            userName = itemView.findViewById(R.id.assemble_userName);
            likeNumber = itemView.findViewById(R.id.assemble_like_number);
            timeText = itemView.findViewById(R.id.assemble_time);
            priceText = itemView.findViewById(R.id.assemble_price);
            imageContainer = itemView.findViewById(R.id.image_view);
            rankImage = itemView.findViewById(R.id.product_rank);
            rankNumber = itemView.findViewById(R.id.product_number);
            deleteIcon = itemView.findViewById(R.id.product_assemble_delet);
        }
    }


    /**
     * Filled by the instance initializer below, which runs during construction; later changes to
     * PhotoShowSettings do not reach an existing adapter.
     */
    private boolean imageLoadEnabled;

    {
        PhotoShowSettings settings = PhotoShowSettings.getInstance();
        imageLoadEnabled = settings.isPhotoShowEnabled();
    }

    /**
     * 在标题前拼接类别图,加载失败时只显示标题
     */
    private void loadCateImage(final AssembleViewHolder holder, final String text, String picUrl) {

        try {
            // The returned target is stored on the holder so that the next bind can clear it. The
            // title is left as it is until Glide reports either success or failure.
            holder.cateTarget = Glide.with(context)
                    .asBitmap()
                    .load(picUrl)
                    .override(imageWidth, imageHeight)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            SpannableStringBuilder spannable = new SpannableStringBuilder();
                            // Two leading spaces are added: the image span replaces the first one
                            // and the second separates the image from the text. For example, "AB"
                            // becomes "  AB" with the image drawn over index 0.
                            String span = "  " + text;
                            spannable.append(span);
                            BitmapDrawable drawable = new BitmapDrawable(resource);
                            // The bounds match the override size, so the span draws at 56dp by
                            // 17dp whatever the bitmap's own size.
                            drawable.setBounds(0, 0, imageWidth, imageHeight);
                            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                            spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.title.setText(spannable);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On a failed load, the title is shown as plain text without the
                            // prefix.
                            holder.title.setText(text);
                        }
                    });
        } catch (Exception e) {
            // Failures thrown while starting the request also fall back to the plain title.
            holder.title.setText(text);
        }
    }


    /**
     * Positions 0, 1 and 2 get the first-, second- and third-place badge images. Any later
     * position hides the image and shows a one-based number instead; for example, index 4 shows
     * "5".
     */
    private void bindRankBadge(AssembleViewHolder holder, int index) {
        holder.rankNumber.setVisibility(View.GONE);
        holder.rankImage.setVisibility(View.VISIBLE);
        if (index == 0) {
            holder.rankImage.setBackgroundResource(R.drawable.product_assemble_rank_no1);
        } else if (index == 1) {
            holder.rankImage.setBackgroundResource(R.drawable.product_assemble_rank_no2);
        } else if (index == 2) {
            holder.rankImage.setBackgroundResource(R.drawable.product_assemble_rank_no3);
        } else {
            holder.rankImage.setVisibility(View.GONE);
            holder.rankNumber.setVisibility(View.VISIBLE);
            holder.rankNumber.setText((index + 1) + "");
        }
    }

    /**
     * @param holder
     * @param list   产品配置列表(组合配置图)
     */
    private void bindGridItems(AssembleViewHolder holder, List list) {
        // A null list returns early and leaves whatever grid cells the holder had from its
        // previous item.
        if (list == null) return;


        //数量不足3个时补充空项
        if (list.size() < 3) {
            // The list is copied before padding so the item's own list is not changed. Three empty
            // ProductPlain entries are always appended and the trim below keeps three. For
            // example, one product plus three blanks becomes four entries, which are then cut to
            // the product and two blanks.
            list = new ArrayList(list);
            list.add(new ProductPlain());
            list.add(new ProductPlain());
            list.add(new ProductPlain());

        }
        if (list.size() > 3) {
            // subList gives a view of the first three entries, which is all the loop reads since
            // it only uses indices 0 to 2.
            list = list.subList(0, 3);
        }


        // Cells are rebuilt from scratch on every bind, so no cell from a recycled row survives.
        holder.gridLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            ProductPlain tmp = (ProductPlain) list.get(i);
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.product_assemble_grid_item, null);
            TextView textView = view.findViewById(R.id.grid_name);
            ImageView imageView = view.findViewById(R.id.grid_image);
            View backView = view.findViewById(R.id.grid_back);
            // An entry without a picture URL gets its image view hidden instead of a request.
            if (!TextUtils.isEmpty(tmp.getPic())) {
                try {
                    if (imageLoadEnabled) {
                        Glide.with(context).load(tmp.getPic())
                                .placeholder(R.drawable.bplaceholder)
                                .error(R.drawable.bplaceholder)
                                .dontAnimate()
                                .into(imageView);
                    } else {
                        // With image loading off, a no-image drawable is shown instead of making a
                        // network request.
                        imageView.setImageResource(R.drawable.product_no_image);
                    }
                } catch (Exception e) {
                }
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(tmp.getName())) {
                textView.setText(tmp.getName());
            } else {
                // An entry without a name has both its label and the label's background hidden.
                textView.setVisibility(View.INVISIBLE);
                backView.setVisibility(View.INVISIBLE);
            }
            view.setGravity(Gravity.CENTER);

            // i / 3 is always 0 here, so the three cells share row 0 and take columns 0, 1 and 2.
            // A weight of 1 combined with zero width and height lets the GridLayout split the
            // space equally between them.
            final GridLayout.Spec rowSpec = GridLayout.spec(i / 3, 1f);
            final GridLayout.Spec columnSpec = GridLayout.spec(i % 3, 1f);
            GridLayout.LayoutParams param = new GridLayout.LayoutParams(rowSpec, columnSpec);
            param.height = 0;
            param.width = 0;
            // Only the middle cell gets horizontal margins, which leaves a gap on each side of it.
            if (i == 1) {
                param.leftMargin = MAppliction.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_4);
                param.rightMargin = MAppliction.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_4);
            }
            holder.gridLayout.addView(view, param);
        }
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setItems(ArrayList<PriceAssembleItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
