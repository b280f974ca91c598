/*
 * Feed item that stands for a product instead of an article. On click it builds a ProductPlain
 * from proId and subcateId and routes to the product detail screen through ARouter, then reports a
 * jump event. The route path "/product/newDetail", the outer key "bundle" and the inner extra keys
 * must match what the receiving screen reads.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.StatisticsHelper;
import com.obtavel.android.statistics.page.ProductDetailTracker;

import org.json.JSONObject;

/**
 * 含有产品的文章
 */
public class ProductArticleBean extends ArticleMoreTypeBean {
    public static final String TYPE = "35";
    private String proId;       // 产品ID
    private String subcateId;   // 子类ID

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public String getProId() {
        return this.proId;
    }

    public String getSubcateId() {
        return this.subcateId;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() == null) {
            return;
        }

        // Only the product and subcategory ids are filled in; either can be null if its setter was
        // never called.
        ProductPlain product = new ProductPlain();
        product.setProID(getProId());
        product.setSubcateID(getSubcateId());

        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data"
                , product);
        // The "ismore_product" flag is always false when the route starts from this bean.
        bundle.putBoolean("intent_extra_data_ismore_product"
                , false);

        // navigation() gets no Context; the view serves only for the null-context check above.
        ARouter.getInstance()
                .build("/product/newDetail")
                .withBundle("bundle", bundle)
                .navigation();

        // 埋点
        statistics();
    }

    public void statistics() {
        try {
            // TYPE "35" parses to 35 for the page-name lookup.
            String code = StatisticsHelper.getJumpTypeByCode(
                    Integer.valueOf(TYPE));
            ZOLFromEvent builder = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName(code).build();
            // Reports a product-detail target; the extra key is "to_pro_id" and its value is
            // getProId().
            ZOLToEvent toEvent = ProductDetailTracker.detailToEvent();
            // The report carries the product id, not the article id the other beans send.
            String id = getProId();
            JSONObject extra = new JSONObject();
            extra.put("to_pro_id", id);
            // 埋点
            ZolEventReporter.sendFromToEventWithExtra(builder, toEvent, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
