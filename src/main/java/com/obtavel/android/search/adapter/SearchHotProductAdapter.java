/*
 * Shows product search hits in a RecyclerView. setProductList stores the list and refreshes it,
 * onCreateViewHolder inflates each row, and onBindViewHolder fills a row from one ProductPlain. A
 * product with shop items shows a strip of one or two shop entries through bindLeftShop and
 * bindRightShop, and its main price is hidden. A product without shop items hides the strip, shows
 * the price and gets a shorter row. Tapping a shop entry sends analytics and opens that shop's URL
 * in MyWebActivity. The keyword given at construction is passed to SearchHighlighter for every
 * title.
 */
package com.obtavel.android.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.SearchHighlighter;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.image.RoundImageView;

import java.util.ArrayList;

/**
 * description:搜索结果热点产品Adapter
 */
public class SearchHotProductAdapter extends RecyclerView.Adapter<SearchHotProductAdapter.ProductViewHolder>  {
    /**
     * Used for Glide loads and for opening shop pages. The bind helpers and the product image load
     * skip their work when it is null.
     */
    private Context context;
    /**
     * Null until setProductList is called. While it is null, getItemCount reports 0, so no row is
     * bound.
     */
    private ArrayList<ProductPlain> productList;
    private String keyword;

    public SearchHotProductAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }
    /**
     * Records a MobclickAgent event under one shared event id. The value tells which shop entry,
     * left or right, was tapped.
     */
    private void reportProductClick(String value){
        MobclickAgent.onEvent(MAppliction.getInstance(), "searchresult_click_chanpin", value);
    }

    /**
     * Fills the first shop slot and wires its click. If context or item is null it returns early,
     * and the slot keeps its previous content and listener.
     */
    private void bindLeftShop(ProductViewHolder viewHolder,ShopItem item){
        if (context == null || item==null ){
            return;
        }
        Glide.with(context).load(item.getShopImage()).into(viewHolder.advImage);
        String name = item.getShopName();
        viewHolder.shopName1.setText(name);
        String price = item.getPrice();
        viewHolder.shopPrice1.setText(SearchUtils.formatPriceText( price));
        // The listener captures item, so each rebind replaces it with one that points at the
        // current shop.
        viewHolder.advLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page-view id is a fixed prefix plus getEnName(), e.g. an English name "abc"
                // gives app_android_search_chanpin_product_abc. Here it is sent before the click
                // event, and the URL is opened last.
                UrlReporter.sendPv("app_android_search_chanpin_product_"+item.getEnName());
                reportProductClick("searchresult_click_chanpin_left");
                MyWebActivity.openUrl(context, item.getUrl());
            }
        });
    }
    /**
     * Mirrors bindLeftShop for the second slot (advImage2, shopName2, shopPrice2, advLayout2). Its
     * click sends the event before the page view.
     */
    private void bindRightShop(ProductViewHolder viewHolder,ShopItem item){
        if (context == null || item==null ){
            return;
        }
        Glide.with(context).load(item.getShopImage()).into(viewHolder.advImage2);
        String name = item.getShopName();
        viewHolder.shopName2.setText(name);
        String price = item.getPrice();
        viewHolder.shopPrice2.setText(SearchUtils.formatPriceText( price));
        viewHolder.advLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportProductClick("searchresult_click_chanpin_right");
                UrlReporter.sendPv("app_android_search_chanpin_product_"+item.getEnName());
                MyWebActivity.openUrl(context, item.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (productList == null){
            return 0;
        }
        return productList.size();
    }

    @Override
    public void onBindViewHolder(SearchHotProductAdapter.ProductViewHolder holder, int position) {
        // Rows are bound only after getItemCount returned a non-zero size, so productList is set
        // here. Positions past its current size are skipped.
        if (position < productList.size()) {
            ProductPlain productPlain = productList.get(position);
            // A null entry returns before any view is set, so the recycled row keeps whatever it
            // last showed.
            if (productPlain == null) {
                return;
            }
            holder.productTitle.setText(productPlain.getName());
            // The plain name is set first, then the keyword, the name and the title view are
            // handed to SearchHighlighter.
            SearchHighlighter.create().highlightMatches(keyword,productPlain.getName(),holder.productTitle);
            holder.commentCount.setText(SearchUtils.formatProductCount(productPlain.getReviewNum()));
            String price = productPlain.getPrice();
            holder.productPrice.setText(SearchUtils.formatPriceText(price));
            if (context != null) {
                Glide.with(context).load(productPlain.getPic()).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).into(holder.productImage);
            }
            holder.productLine.setVisibility(View.VISIBLE);

            ArrayList<ShopItem> items = productPlain.getShopItems();
            //重新设置ItemView的高度
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Row height is the first value of DisplayUtil.getScreenSize() scaled by 278/720. For
            // 1080 that is 1080*278/720 = 417 px. Multiplying before dividing keeps the integer
            // division from dropping the fraction early.
            int hightPx = DisplayUtil.getScreenSize()[0]*278/720;
            if (items != null && items.size() > 0){
                //有广告
                holder.advLayout.setVisibility(View.VISIBLE);
                holder.productPrice.setVisibility(View.GONE);
                // Each branch sets every visibility it relies on, because a recycled row may still
                // carry state from another product.
                if (items.size() == 1){
                    //只有一个
                    holder.advLayout2.setVisibility(View.INVISIBLE);
                    bindLeftShop(holder,items.get(0));
                }else {
                    // Only the first two shop items are shown; any further items are ignored.
                    holder.advLayout2.setVisibility(View.VISIBLE);
                    bindLeftShop(holder,items.get(0));
                    bindRightShop(holder,items.get(1));
                }
            }else{
                // Without shop items the row is shorter: 200/720 of the same value, e.g.
                // 1080*200/720 = 300 px.
                hightPx = DisplayUtil.getScreenSize()[0]*200/720;
                holder.advLayout.setVisibility(View.GONE);
                holder.productPrice.setVisibility(View.VISIBLE);
            }
            // The height is written back through setLayoutParams on every bind, because rows are
            // reused between both heights.
            layoutParams.height = hightPx;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public SearchHotProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hot_product_item, parent, false);
        return new ProductViewHolder(itemView);
    }

    /**
     * Keeps the given list reference, not a copy, and notifyDataSetChanged redraws every row.
     * Later changes to that list need another notify.
     */
    public void setProductList(ArrayList<ProductPlain> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does no repeated
     * findViewById calls.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        LinearLayout advLayout;
        ImageView productImage;
        ImageView productLine;
        TextView productTitle;
        TextView commentCount;
        TextView productPrice;
        RoundImageView advImage;
        RoundImageView advImage2;
        TextView shopName1;
        TextView shopName2;
        TextView shopPrice1;
        TextView shopPrice2;
        RelativeLayout advLayout1;
        RelativeLayout advLayout2;
        public ProductViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.search_hot_product_image);
            productTitle = itemView.findViewById(R.id.search_product_title);
            productLine = itemView.findViewById(R.id.search_hot_product_line);
            commentCount = itemView.findViewById(R.id.search_hot_product_comment_number);
            productPrice = itemView.findViewById(R.id.search_hot_product_price);
            advLayout = itemView.findViewById(R.id.adv_layout);
            advImage = itemView.findViewById(R.id.adv_iamge);
            advImage2 = itemView.findViewById(R.id.adv_iamge_2);
            shopName1 = itemView.findViewById(R.id.shop_name_1);
            shopName2 = itemView.findViewById(R.id.shop_name_2);
            shopPrice1 = itemView.findViewById(R.id.shop_name_price_1);
            shopPrice2 = itemView.findViewById(R.id.shop_name_price_2);
            advLayout1 = itemView.findViewById(R.id.adv_layout_1);
            advLayout2 = itemView.findViewById(R.id.adv_layout_2);
        }
    }

}
