/*
 * Shows a manufacturer ranking list in a RecyclerView in which each row but the last is a
 * ManuViewHolder and the last position uses a "more" row. Both holder types report taps through
 * the shared ItemViewListener with the adapter's rankType and the tapped layout position. The
 * context is captured in onCreateViewHolder and then used by Glide during binding. Row and logo
 * sizes depend on the position, and the first three positions get their own rank colors.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductRankManuItem;
import com.obtavel.android.listener.ItemViewListener;
import com.obtavel.android.util.DensityUtils;

import java.util.List;

/**
 * 产品排行 厂商驿站
 */
public class ProductRankManuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductRankManuItem> manuItems;
    /**
     * Handed back unchanged with every click so the listener can tell which ranking the list
     * shows.
     */
    private int rankType; // 排行类型
    private ItemViewListener itemListener; //item 监听

    public ProductRankManuAdapter(List<ProductRankManuItem> manuItems, int rankType, ItemViewListener itemListener) {
        this.manuItems = manuItems;
        this.rankType = rankType;
        this.itemListener = itemListener;
    }

    /**
     * 设置排名
     *
     * @param rankPosition
     * @param i
     */
    private void setRankNumber(TextView rankPosition, int i) {
        // Displays the one-based rank, so position 0 shows "1"; positions 0, 1 and 2 each get
        // their own color and all later positions share one.
        rankPosition.setText(i + 1 + "");
        if (i == 0) {
            rankPosition.setTextColor(Color.parseColor("#FF6633"));
        } else if (i == 1) {
            rankPosition.setTextColor(Color.parseColor("#FFA672"));
        } else if (i == 2) {
            rankPosition.setTextColor(Color.parseColor("#FFC15A"));
        } else {
            rankPosition.setTextColor(Color.parseColor("#999999"));
        }
    }

    /***
     * 用Glide 动态调整加载的图片的大小   以便控制item 的高度
     *@param holder
     * @param position
     * @param rankingItem
     */

    private void bindItemImage(ManuViewHolder holder, int position, ProductRankManuItem rankingItem) {
        try {
            // Defaults are a 50x50 dp logo decoded by Glide at 100x100 px. Position 0 uses a 75 dp
            // row with an 80x40 dp logo decoded at 160x80, position 1 uses a 95 dp row, and other
            // positions use 80 dp rows.
            int size_w = DensityUtils.dpToPx(50);
            int size_h = DensityUtils.dpToPx(50);
            int gl_size_w = 100;
            int gl_size_h = 100;
            // The casts require both the row root and the logo to sit in a RelativeLayout; any
            // exception here, including a failed cast or load, is swallowed and leaves the row as
            // inflated.
            RelativeLayout.LayoutParams parent_layoutParams = (RelativeLayout.LayoutParams) holder.rootView.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.manuImage.getLayoutParams();
            if (position == 0) {
                parent_layoutParams.height = DensityUtils.dpToPx(75);
                size_w = DensityUtils.dpToPx(80);
                size_h = DensityUtils.dpToPx(40);
                gl_size_w = 160;
                gl_size_h = 80;
            } else if (position == 1) {
                parent_layoutParams.height = DensityUtils.dpToPx(95);

            } else {
                parent_layoutParams.height = DensityUtils.dpToPx(80);
            }
            holder.rootView.setLayoutParams(parent_layoutParams);
            layoutParams.width = size_w;
            layoutParams.height = size_h;
            holder.manuImage.setLayoutParams(layoutParams);

            // override sets Glide's decode size in raw pixels, so it does not scale with screen
            // density as the dp-based view sizes do.
            Glide.with(context)
                    .load(rankingItem.getManuImage())
                    .override(gl_size_w, gl_size_h).into(holder.manuImage);
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        if (manuItems != null) {
            return manuItems.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index gets type 1. Example: with 5 items positions 0 to 3 are type 0 and 4
        // is type 1; with one item the only row is the "more" row.
        if (position < manuItems.size() - 1) {
            return 0;
        } else if (position == manuItems.size() - 1) {
            return 1;
        }
        return 0;
    }

    /**
     * 列表点击事件
     *
     * @param itemListener
     */
    public void setItemListener(ItemViewListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setItems(List<ProductRankManuItem> manuItems) {
        this.manuItems = manuItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductRankManuItem manuItem = manuItems.get(position);
        // Null items are skipped, and the "more" row binds nothing since its layout has no data
        // fields.
        if (manuItem != null) {
            if (getItemViewType(position) == 1) {
            } else {
                ManuViewHolder manuViewHolder = (ManuViewHolder) holder;
                setRankNumber(manuViewHolder.rankPosition, position);
                bindItemImage(manuViewHolder, position, manuItem);
                manuViewHolder.manuName.setText(manuItem.getManuName());
                // The hot-search text is hidden for the first two positions and whenever it is
                // empty.
                if ((position == 0 || position == 1 || TextUtils.isEmpty(manuItem.getHot()))) {
                    manuViewHolder.manuHot.setVisibility(View.GONE);
                } else {
                    manuViewHolder.manuHot.setVisibility(View.VISIBLE);
                    manuViewHolder.manuHot.setText(manuItem.getHot());
                }
                manuViewHolder.manuPrice.setText(manuItem.getPrice());
                // The product count is wrapped in the fixed surrounding text.
                manuViewHolder.manuNumber.setText("（共" + manuItem.getProNumber() + "款）");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the constructor takes no context, and bindItemImage needs it for
        // Glide.
        context = parent.getContext();
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.product_sub_rankings_manu_item, parent, false);
            return new ManuViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.product_sub_rankings_more, parent, false);
            return new MoreViewHolder(view);
        }
    }

    class ManuViewHolder extends RecyclerView.ViewHolder {
        ImageView manuImage; //厂商图片
        RelativeLayout rootView; // 根布局
        TextView manuName; //厂商名
        TextView manuHot; //厂商热搜 品牌词
        TextView rankPosition; //排名
        TextView manuPrice; //厂商价格
        TextView manuNumber; //厂商产品数

        public ManuViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            rankPosition = itemView.findViewById(R.id.rankin_position);
            manuImage = itemView.findViewById(R.id.manu_image);
            manuName = itemView.findViewById(R.id.manu_name);
            manuHot = itemView.findViewById(R.id.manu_hot);
            manuPrice = itemView.findViewById(R.id.manu_product_price);
            manuNumber = itemView.findViewById(R.id.manu_product_number);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // getLayoutPosition is read at click time, so the reported position
                        // follows the row's current place in the list.
                        itemListener.onItemViewClick(v, rankType, getLayoutPosition());
                    }
                }
            });
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // The "more" row reports through the same listener with its own position,
                        // which is always the last index.
                        itemListener.onItemViewClick(v, rankType, getLayoutPosition());
                    }
                }
            });
        }
    }
}
