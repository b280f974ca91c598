/*
 * Feeds a RecyclerView sub-list of ranked products where every position but the last is a product
 * row and the last position is a "see more" row. Products, tab type, click listener and display
 * mode are fixed by the constructor; there is no setter, so the list changes only if the caller
 * mutates it and notifies. Binding numbers and colours the rank, shows either the weekly view
 * count or the boil count according to displayMode, halves the user score for the rating bar and
 * loads the picture with Glide. Clicks on both row kinds report the view, the tabType and the
 * layout position to the ItemViewListener.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.listener.ItemViewListener;

import java.util.List;

/**
 *  商品排行的子列表Adapter
 *
 */

public class ProductRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference; its last element occupies the "more" row and is never drawn as a product.
     */
    private List<ProductPlain> products;
    private Context context;
    /**
     * Does not affect layout or binding; it is only passed back in click callbacks.
     */
    private int tabType ;
    private ItemViewListener productClickListener;

    private int displayMode; // 0,展示燥热度，1展示烧火度

    public ProductRankingAdapter(List<ProductPlain> products, int tabType, ItemViewListener productClickListener, int displayMode) {
        this.products = products;
        this.tabType = tabType;
        this.productClickListener = productClickListener;
        this.displayMode = displayMode;
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For a 5-item list, positions 0–3 give 0 and position 4 gives 1; the final branch only
        // covers positions past the end. Unlike getItemCount, this reads products.size() without a
        // null check.
        if (position < (products.size() - 1)) {
            return 0;
        } else if (position == (products.size() - 1)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 商品列表Item
     */
    private RecyclerView.ViewHolder createProductViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.product_sub_rankings_product_item, parent, false);
        return new ProductViewHolder(itemView);
    }

    private RecyclerView.ViewHolder createMoreViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.product_sub_rankings_more, parent, false);
        return new  MoreViewHolder(itemView);
    }

    /**
     * 商品列表item面板
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView rankPosition;
        ImageView productImage;
        RelativeLayout infoLayout;
        TextView productName;
        TextView productHot; // 周浏览
        LinearLayout boilLayout;
        TextView boilNumber;
        RelativeLayout bottomLayout;
        RatingBar userRating;
        TextView userGrade;
        TextView price;

        public ProductViewHolder(View itemView) {
            super(itemView);

            rankPosition = itemView.findViewById(R.id.rankin_position);
            productImage = itemView.findViewById(R.id.product_image);
            infoLayout = itemView.findViewById(R.id.info_layout);
            productName = itemView.findViewById(R.id.product_name);
            productHot = itemView.findViewById(R.id.product_hot);
            boilLayout = itemView.findViewById(R.id.product_sub_ranking_boil_layout);
            boilNumber = itemView.findViewById(R.id.product_sub_ranking_boil_number);
            bottomLayout = itemView.findViewById(R.id.product_bottom);
            userRating = itemView.findViewById(R.id.product_user_rate);
            userGrade = itemView.findViewById(R.id.product_user_grade);
            price = itemView.findViewById(R.id.product_price);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productClickListener != null) {
                        productClickListener.onItemViewClick(v,tabType, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * "查看更多"项
     */
    class MoreViewHolder extends  RecyclerView.ViewHolder {
        public MoreViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productClickListener != null) {
                        // The more row sends the same callback as product rows, so the listener
                        // can tell it apart only by its position, products.size() - 1.
                        productClickListener.onItemViewClick(v, tabType, getLayoutPosition());
                    }
                }
            });
        }
    }

    private void setRankText(TextView rankText, int position) {
        // Ranks are 1-based, e.g. position 0 shows "1"; the first three get their own colours and
        // every later rank shares grey.
        rankText.setText(position + 1 + "");

        if (position == 0){ // 1
            rankText.setTextColor(Color.parseColor("#FF6633"));
        } else if (position == 1) { // 2
            rankText.setTextColor(Color.parseColor("#FFA672"));
        } else if (position == 2) { // 3
            rankText.setTextColor(Color.parseColor("#FFC15A"));
        } else { // >3
            rankText.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductPlain item = products.get(position);

        if (item == null) return;
        // Null entries and the more row skip all binding, which also keeps the cast below to view
        // type 0 holders.
        if (getItemViewType(position) == 1) return;

        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        setRankText(productViewHolder.rankPosition, position);

        // 商品标题
        productViewHolder.productName.setText(item.getName());

        // 展示燥热度或烧火度
        if (displayMode == 1) {
            // Mode 1 swaps the weekly-view text for the boil layout and shows 0 for an empty
            // count; any other mode shows "周浏览" followed by the raw count.
            productViewHolder.productHot.setVisibility(View.GONE);
            productViewHolder.boilLayout.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(item.getThisWeekHit())) {
                productViewHolder.boilNumber.setText("0");
            } else {
                productViewHolder.boilNumber.setText(item.getThisWeekHit());
            }

        } else {
            productViewHolder.productHot.setVisibility(View.VISIBLE);
            productViewHolder.boilLayout.setVisibility(View.GONE);
            productViewHolder.productHot.setText("周浏览" + item.getThisWeekHit());
        }

        // 用户评分
        productViewHolder.userRating.setRating(item.getUserCommStar() / 2f);
        // The bar above gets half the score, e.g. a score of 8 draws 4, while this text shows the
        // full score.
        productViewHolder.userGrade.setText(item.getUserCommStar() + "");

        // 商品价格
        productViewHolder.price.setText(item.getPrice());

        // 商品图片
        try {
            // Loaded at 160×120 with no placeholder or error drawable; exceptions are ignored.
            Glide.with(context).load(item.getPic()).override(160, 120).into(productViewHolder.productImage);
        } catch (Exception e) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // View type 0 gets a product row and any other type the more row, matching
        // getItemViewType.
        if (viewType == 0) {
            //商品列表Item
            return createProductViewHolder(parent, viewType);
        } else {
            //查看更多Item
            return createMoreViewHolder(parent, viewType);
        }
    }
}
