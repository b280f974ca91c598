/*
 * Builds the hot-products block of a comprehensive search result inside this LinearLayout,
 * refilling it on each bindProducts call. bindProducts clears old children and inflates a section
 * with a title and a "more" row. It then inflates one row per ProductPlain into the section's
 * search_group container and attaches the section last. Each row shows a highlighted name, review
 * count, price and picture. When the product carries shop items, the row switches to a one- or
 * two-shop panel and grows taller. Clicks on a row, a shop slot or the "more" row lead to detail
 * routing, a web page or an EventBus event, and each sends analytics.
 */
package com.obtavel.android.search.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.search.bean.KeywordHolder;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.model.SearchProduct;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.SearchHighlighter;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.image.RoundImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * @描述 综合的热门商品对象视图
 **/
public class SearchComprehensiveHotProductView extends LinearLayout {

    /**
     * Looked up from the context's system service in every constructor; bindProducts uses it for
     * the section and for every row.
     */
    private LayoutInflater inflater;
    /**
     * Kept for Glide image loads and for opening pages from click handlers.
     */
    private Context context;

    /**
     * Passes null attributes to the two-argument super constructor; like the others it sets
     * context and inflater, which bindProducts needs.
     */
    public SearchComprehensiveHotProductView(Context context) {
        super(context, null);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveHotProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SearchComprehensiveHotProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rebuilds the whole view for one result: border shows the search_space spacer, searchText
     * drives title highlighting, and listener, which may be null, hears about product clicks. A
     * null product, null list or empty list leaves the view with no children, because
     * removeAllViews runs before the check.
     */
    public void bindProducts(SearchProduct product, final String searchText, final SearchItemCallback listener, boolean border) {
        removeAllViews();
        if (product == null || product.getArrayList() == null || product.getArrayList().size() == 0) {
            return;
        }
        // Inflated against this view but not attached, so it carries this layout's params; it is
        // added only after every row is built.
        View root = inflater.inflate(R.layout.serach_comprehensive_product, this, false);
        if (border) {
            // Only ever turns the spacer visible; with border false it keeps whatever state the
            // layout gives it.
            root.findViewById(R.id.search_space).setVisibility(VISIBLE);
        }
        TextView title = root.findViewById(R.id.search_title);
        title.setText(MAppliction.getInstance().getText(R.string.search_product_title));
        RelativeLayout total = root.findViewById(R.id.search_product_more);
        total.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the search_tag array at click time; it must have at least two entries or
                // this click throws.
                String[] searchTag = getResources().getStringArray(R.array.search_tag);
                KeywordHolder holder = new KeywordHolder(searchTag[1]);//跳转到对应的商品TAG
                // Posted on the default EventBus for any registered subscriber; this view keeps no
                // reference to the receiver.
                EventBus.getDefault().post(holder);
            }
        });
        TextView number = root.findViewById(R.id.search_poduct_number);
        final String allhot = product.getAllNumber();
        //产品总数量
        int count = 0;
        try {
            // A null, empty or non-numeric total such as "12k" throws here, and the empty catch
            // leaves count at 0, which hides the "more" row.
            count = Integer.parseInt(allhot);
        } catch (Exception e) {
        }
        // The "more" row appears only for totals above 2: "2" hides it, while "5" shows it with
        // the total passed through formatCompactCount into the search_product_more format string.
        if (count <= 2) {
            total.setVisibility(GONE);
        } else {
            total.setVisibility(VISIBLE);
            String msg = String.format(MAppliction.getInstance().getString(R.string.search_product_more), SearchUtils.formatCompactCount(allhot));
            number.setText(msg);
        }
        LinearLayout productGroup = root.findViewById(R.id.search_group);
        if (product != null && product.getArrayList() != null) {
            final ArrayList<ProductPlain> datas = product.getArrayList();
            for (int i = 0; i < datas.size(); i++) {
                // Each row is inflated against this view with attachToRoot false, so
                // getLayoutParams below returns params rather than null.
                View productRoot = inflater.inflate(R.layout.search_hot_product_item, this, false);
                ImageView productImage = productRoot.findViewById(R.id.search_hot_product_image);
                TextView productTitle = productRoot.findViewById(R.id.search_product_title);
                TextView comment = productRoot.findViewById(R.id.search_hot_product_comment_number);
                TextView price = productRoot.findViewById(R.id.search_hot_product_price);
                ImageView line = productRoot.findViewById(R.id.search_hot_product_line);
                /**广告布局*/
                LinearLayout adv_layout = productRoot.findViewById(R.id.adv_layout);
                RelativeLayout adv_layout_1 = productRoot.findViewById(R.id.adv_layout_1);
                RelativeLayout adv_layout_2 = productRoot.findViewById(R.id.adv_layout_2);
                RoundImageView adv_iamge = productRoot.findViewById(R.id.adv_iamge);
                RoundImageView adv_iamge_2 = productRoot.findViewById(R.id.adv_iamge_2);
                TextView shop_name_1 = productRoot.findViewById(R.id.shop_name_1);
                TextView shop_name_2 = productRoot.findViewById(R.id.shop_name_2);
                TextView shop_name_price_1 = productRoot.findViewById(R.id.shop_name_price_1);
                TextView shop_name_price_2 = productRoot.findViewById(R.id.shop_name_price_2);

                // The row views are looked up before this check, so a null entry still costs one
                // inflation but is skipped and never added.
                final ProductPlain plain = datas.get(i);
                if (plain == null) {
                    continue;
                }
                // Sets productTitle's text from the product name, marking matches of searchText.
                SearchHighlighter.create().highlightMatches(searchText, plain.getName(), productTitle);
                comment.setText(SearchUtils.formatProductCount(plain.getReviewNum()));
                price.setText(SearchUtils.formatPriceText(plain.getPrice()));
                if (context != null) {
                    // The same placeholder shows while loading and when loading fails.
                    Glide.with(context).load(plain.getPic()).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).into(productImage);
                }
                ArrayList<ShopItem> shopItems = plain.getShopItems();
                // This params object is edited below and written back to fix the row height.
                ViewGroup.LayoutParams l = productRoot.getLayoutParams();
                int[] screen = DisplayUtil.getScreenSize();
                // Design height on a 720 base: 200 for a plain row, raised to 278 when a shop
                // panel is shown.
                int height = 200;
                if (shopItems != null && shopItems.size() > 0) {
                    // The shop panel takes the place of the row's own price, which is hidden.
                    adv_layout.setVisibility(VISIBLE);
                    price.setVisibility(GONE);
                    if (shopItems.size() == 1) {
                        // INVISIBLE rather than GONE, so the empty second slot still takes up its
                        // space in the panel.
                        adv_layout_2.setVisibility(View.INVISIBLE);
                        final ShopItem shop = shopItems.get(0);
                        // Any exception from the image load is swallowed, so the shop name and
                        // price are still bound.
                        try {
                            Glide.with(context).load(shop.getShopImage()).into(adv_iamge);
                        } catch (Exception e) {
                        }

                        shop_name_1.setText(shop.getShopName());
                        shop_name_price_1.setText(SearchUtils.formatPriceText(shop.getPrice()));

                        // shop is a final local, so this listener opens the URL of the shop bound
                        // in this pass; the left slot reports the "left" kind.
                        adv_layout_1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The page-view tag is the fixed prefix followed by the shop's
                                // getEnName value.
                                UrlReporter.sendPv("app_android_search_zonghe_product_" + shop.getEnName());
                                reportSearchClick("searchresult_click_zonghe_left");
                                MyWebActivity.openUrl(context, shop.getUrl());
                            }
                        });
                        height = 278;
                    } else {
                        adv_layout_2.setVisibility(View.VISIBLE);
                        final ShopItem shop = shopItems.get(0);
                        try {
                            Glide.with(context).load(shop.getShopImage()).into(adv_iamge);
                        } catch (Exception e) {
                        }

                        shop_name_1.setText(shop.getShopName());
                        shop_name_price_1.setText(SearchUtils.formatPriceText(shop.getPrice()));

                        adv_layout_1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlReporter.sendPv("app_android_search_zonghe_product_" + shop.getEnName());
                                reportSearchClick("searchresult_click_zonghe_left");
                                MyWebActivity.openUrl(context, shop.getUrl());
                            }
                        });

                        // The second slot repeats the first slot's binding with item 1 and its own
                        // image view.
                        final ShopItem shop2 = shopItems.get(1);
                        try {
                            Glide.with(context).load(shop2.getShopImage()).into(adv_iamge_2);
                        } catch (Exception e) {
                        }

                        shop_name_2.setText(shop2.getShopName());
                        shop_name_price_2.setText(SearchUtils.formatPriceText(shop2.getPrice()));

                        // Mirrors the left slot's handler but uses shop2 and reports the "right"
                        // kind.
                        adv_layout_2.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlReporter.sendPv("app_android_search_zonghe_product_" + shop2.getEnName());
                                reportSearchClick("searchresult_click_zonghe_right");
                                MyWebActivity.openUrl(context, shop2.getUrl());
                            }
                        });
                        height = 278;
                    }

                } else {
                    // Without shop items the panel leaves the layout and the product price is
                    // shown, keeping the 200 design height.
                    adv_layout.setVisibility(View.GONE);
                    price.setVisibility(VISIBLE);
                }
                // Scales the design height by the first value of getScreenSize over 720,
                // multiplying first so integer division loses less. For 1080 that gives
                // 1080*200/720 = 300 px for a plain row and 1080*278/720 = 417 px with shops.
                l.height = screen[0] * height / 720;
                productRoot.setLayoutParams(l);
                // The row at the last index hides its divider; every other added row shows one.
                if (i == datas.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                // Packs the product as a Parcelable with a false more-product flag into a Bundle
                // and navigates the ARouter path /product/newDetail. It then logs an analytics
                // event and notifies the listener if one was given.
                productRoot.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (plain != null && context != null) {
                            Bundle b = new Bundle();
                            b.putParcelable("intent_extra_data", plain);
                            b.putBoolean("intent_extra_data_ismore_product", false);
                            ARouter.getInstance().build("/product/newDetail").withBundle("bundle", b).navigation();
                            MobclickAgent.onEvent(context, "searchresult_click_zonghe", "searchresult_click_zonghe");
                            if (listener != null) {
                                listener.onProductClick(plain);
                            }
                        }
                    }
                });
                productGroup.addView(productRoot);
            }
        }
        // The section is attached only once all of its rows exist.
        addView(root);
    }

    /**
     * Sends a Umeng event under searchresult_click_zonghe with kind as its value, using the
     * application instance rather than this view's context.
     */
    private void reportSearchClick(String kind) {
        MobclickAgent.onEvent(MAppliction.getInstance(), "searchresult_click_zonghe", kind);
    }
}
