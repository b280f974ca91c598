/*
 * Renders the mall goods block of a comprehensive search result inside this LinearLayout.
 * bindShops clears old children and inflates the shared section layout with the shop title, spacer
 * and a "more" row. It then adds one search_shopping_mall_item row per SearchShopItem, showing its
 * picture, highlighted goods name and price. A row click starts MyWebActivity with the goods URL,
 * logs an analytics event and notifies the optional listener. The "more" row posts a KeywordHolder
 * on the EventBus.
 */
package com.obtavel.android.search.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.search.bean.KeywordHolder;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.model.SearchShop;
import com.obtavel.android.search.model.SearchShopItem;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.util.SearchHighlighter;

import org.greenrobot.eventbus.EventBus;

public class SearchComprehensiveShoppingMall extends LinearLayout {
    private LayoutInflater inflater;
    private Context context;

    /**
     * All four constructors store the context and look up the inflater, the only state bindShops
     * depends on.
     */
    public SearchComprehensiveShoppingMall(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveShoppingMall(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveShoppingMall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchComprehensiveShoppingMall(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null result, null list or empty list leaves the view empty, since removeAllViews runs
     * first; listener may be null.
     */
    public void bindShops(SearchShop shop, final String searchText, final SearchItemCallback listener) {
        removeAllViews();
        if (shop == null || shop.getArrayList() == null || shop.getArrayList().size() == 0) {
            return;
        }
        View root = inflater.inflate(R.layout.serach_comprehensive_product, this, false);
        TextView title = root.findViewById(R.id.search_title);
        root.findViewById(R.id.search_space).setVisibility(VISIBLE);
        title.setText(MAppliction.getInstance().getResources().getString(R.string.search_shop_title));
        RelativeLayout total = root.findViewById(R.id.search_product_more);
        total.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // search_tag must have at least seven entries for index 6, or this click throws.
                String[] searchTag = getResources().getStringArray(R.array.search_tag);
                KeywordHolder holder = new KeywordHolder(searchTag[6]);//跳转到对应的商城TAG 综合页index=6
                EventBus.getDefault().post(holder);
            }
        });
        TextView number = root.findViewById(R.id.search_poduct_number);
        final String allhot = shop.getAllNumber();
        //产品总数量
        int count = 0;
        // A null or non-numeric total is caught and leaves count at 0, hiding the "more" row.
        try {
            count = Integer.parseInt(allhot);
        } catch (Exception e) {
        }
        // Shown only above 3: "3" hides the "more" row, while "10" shows it with the compact total
        // in the search_shop_more format.
        if (count <= 3) {
            total.setVisibility(GONE);
        } else {
            total.setVisibility(VISIBLE);
            String msg = String.format(MAppliction.getInstance().getResources().getString(R.string.search_shop_more), SearchUtils.formatCompactCount(allhot));
            number.setText(msg);
        }
        LinearLayout shopGroup = root.findViewById(R.id.search_group);
        for (int i = 0; i < shop.getArrayList().size(); i++) {
            View shopRoot = inflater.inflate(R.layout.search_shopping_mall_item, this, false);
            ImageView image = shopRoot.findViewById(R.id.search_shopping_mall_image);
            TextView time = shopRoot.findViewById(R.id.search_shopping_mall_title);
            TextView price = shopRoot.findViewById(R.id.shop_price);
            ImageView line = shopRoot.findViewById(R.id.search_hot_product_line);
            final SearchShopItem item = shop.getArrayList().get(i);
            if (context != null) {
                // Goods pictures use pdplaceholder both while loading and on error, where the
                // other sections use bplaceholder.
                Glide.with(context).load(item.getGoods_pic()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).into(image);
            }
            // The name is set plainly first, then handed with searchText to the highlighter for
            // the same view.
            time.setText(item.getGoods_name());
            SearchHighlighter.create().highlightMatches(searchText, item.getGoods_name(), time);
            // getGoods_price() is concatenated into a String before formatPriceText receives it.
            price.setText(SearchUtils.formatPriceText("" + item.getGoods_price()));
            // The row at the last index hides its divider; the others show one.
            if (i == shop.getArrayList().size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            shopRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        //这里是商城的模块
                        Intent iMarket = new Intent(context, MyWebActivity.class);
                        // The goods URL travels under the "url" extra key, and the activity is
                        // started from the stored context.
                        iMarket.putExtra("url", item.getGoods_url());
                        context.startActivity(iMarket);
                        // Logged after the activity starts; the listener's onShopClick then
                        // receives this row's item.
                        MobclickAgent.onEvent(context, "searchresult_click_zonghe", "searchresult_click_zonghe");
                        if (listener != null) {
                            listener.onShopClick(item);
                        }
                    }
                }
            });
            shopGroup.addView(shopRoot);
        }
        // The section joins this view only once all goods rows are built.
        addView(root);
    }
}
