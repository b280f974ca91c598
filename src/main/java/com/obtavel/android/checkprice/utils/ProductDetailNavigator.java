/*
 * Opens the product-detail sub-screens and web pages from one host activity, and records
 * statistics for several of them. The constructor copies the product, the isFavorite flag and the
 * tracker out of the ProductDetailHost once. The other methods read those copies instead of asking
 * the host again, except openParamDetail, which takes its own product and flag. Most methods do
 * nothing when activity is null. Tracking calls made after a screen has started are often wrapped
 * in try/catch, so a reporting error can't break the navigation that already happened.
 */
package com.obtavel.android.checkprice.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.ui.PriceClassPhotoActivity;
import com.obtavel.android.checkprice.ui.PriceProductCommentActivity;
import com.obtavel.android.checkprice.ui.ProductDetailSubActivity;
import com.obtavel.android.checkprice.ui.ProductDetailsParamActivity;
import com.obtavel.android.checkprice.ui.ProductListActivity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity;
import com.obtavel.android.checkprice.ui.evaluate.ProductEvaluateActivity;
import com.obtavel.android.manager.CityManager;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.renew.news.ui.ContentDetailActivity;
import com.obtavel.android.stat.product.ProductDetailEvents;
import com.obtavel.android.side.been.GoodThingDetailModel;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.page.SummaryEvents;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.WebViewUtils;

public class ProductDetailNavigator {

    /**
     * Assigned last in the constructor, so it stays null when null is passed in; the activity
     * checks below depend on that.
     */
    public AppCompatActivity activity;
    private ProductPlain product;
    private ProductDetailHost detailHost;
    private ProductDetailTracker statistics;
    /**
     * Taken from detailHost.isFavorite() and sent under intent_extra_data_ismore_product. It also
     * decides between series and product reporting in openDetailTab.
     */
    private boolean isMoreProduct;

    /**
     * A non-null activity that doesn't implement ProductDetailHost makes this cast throw
     * ClassCastException.
     */
    public ProductDetailNavigator(AppCompatActivity activity) {
        detailHost = (ProductDetailHost) activity;
        if (detailHost == null) return;
        this.product = detailHost.getProductPlain();
        this.isMoreProduct = detailHost.isFavorite();
        this.statistics = detailHost.getStatisticsTracker();
        this.activity = activity;
    }

    /**
     * Default extras for the photo screen; openDetailTab builds the same two keys itself, and
     * openPicGallery adds further keys to this bundle.
     */
    private Bundle buildExtras() {
        Bundle extras = new Bundle();
        extras.putParcelable("intent_extra_data", product);
        extras.putBoolean("intent_extra_data_ismore_product", isMoreProduct);
        return extras;
    }

    /**
     * A null bundle falls back to buildExtras(), so callers can pass null to get the plain product
     * extras.
     */
    private void openPhotoActivity(Bundle extras) {
        if (activity != null) {
            Intent intent = new Intent(activity, PriceClassPhotoActivity.class);
            if (extras == null) {
                intent.putExtras(buildExtras());
            } else {
                intent.putExtras(extras);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the merchant URL and reports the click; a missing item or blank URL does neither. The
     * start time reported is startTime when useStartTime is true, otherwise the tracker's own
     * getStartTime().
     */
    public void openB2CBuyUrl(final SummaryB2CItem summaryItem, final int position, final boolean useStartTime, final long startTime) {
        if (summaryItem != null) {
            String url = summaryItem.getUrl();
            if (StringUtils.isNotBlank(url)) {
                //在参数中添加省市id
                if (!TextUtils.isEmpty(url) && url.contains("http://wap.shop.example/index.php?c=Ajax_ProMerchantBuy&proId")) {
                    url = url + "&provinceId=" + CityManager.getProvinceId() + "&cityId=" + CityManager.getCityId();
                }
                WebViewUtils.openUrl(activity, url);
                try {
                    // Tracking runs on a separate thread after the page opens. The try/catch
                    // covers only creating and starting that thread, not what run() throws.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            statistics.trackMerchantClick(summaryItem, position, useStartTime, useStartTime ? startTime : statistics.getStartTime());
                        }
                    }).start();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void openUrl(String url) {
        // Unlike the other methods, there is no activity check here.
        WebViewUtils.openUrl(activity, url);
    }

    /**
     * 对比
     */
    public void openCompare() {
        // Passes only the sub-category id and a fixed source-page label, not the product itself.
        if (activity != null && product != null) {
            Intent intent = new Intent(activity, ProductCompareActivity.class);
            intent.putExtra("subcateId", product.getSubcateID());
            intent.putExtra("sourcePage", "产品综述页");
            activity.startActivity(intent);
        }
    }

    public void openGoodThingDetail(GoodThingDetailModel detailModel, int position) {
        if (detailModel != null && activity != null) {
            Intent intent = new Intent(activity, ContentDetailActivity.class);
            intent.putExtra("articleID", detailModel.getId());
            intent.putExtra("type", "34");
            intent.putExtra("interfaceUrl", detailModel.getDocUrl());
            activity.startActivity(intent);
            // The click is tracked with the list position after the screen starts, and only when
            // both the model and the activity are present.
            statistics.trackGuideGoods(position, detailModel.getId());
        }
    }

    public void openArticleWithProduct(String productId, String articleId) {
        if (activity != null) {
            // No target class is set; the intent and the same type "9" are handed to
            // NewsNavigator.startNewsDetail.
            Intent intent = new Intent();
            intent.putExtra("articleID", articleId);
            intent.putExtra("type", "9");
            intent.putExtra("product_id", productId);
            NewsNavigator.startNewsDetail(activity, intent, "9");
        }
    }

    /**
     * Sends the same two extras as buildExtras() plus tab_able for the chosen tab. Only the "口碑"
     * tab is reported: as a series event with the series id when isMoreProduct is true, otherwise
     * as a product event with the product id. A reporting error is swallowed after the screen has
     * already started.
     */
    public void openDetailTab(String category) {
        if (activity != null) {
            Intent in = new Intent(activity, ProductDetailSubActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("tab_able", category);
            bundle.putBoolean("intent_extra_data_ismore_product", isMoreProduct);
            bundle.putParcelable("intent_extra_data", product);
            in.putExtras(bundle);
            activity.startActivity(in);
            try {
                if ("口碑".equals(category)) {
                    if (isMoreProduct) {
                        ProductDetailEvents.reportSeriesDetail(activity, product.getSeriesID(),"口碑");
                    } else {
                        ProductDetailEvents.reportProductDetailFunction(activity, product.getProID(),"口碑");
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Uses its parameters rather than the stored fields. Its keys (isMoreProduct, extraProduct)
     * also differ from those of the other screens.
     */
    public void openParamDetail(ProductPlain plain, boolean isMoreProduct) {
        if (activity != null) {
            Intent intent = new Intent(activity, ProductDetailsParamActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMoreProduct", isMoreProduct);
            bundle.putParcelable("extraProduct", plain);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            statistics.trackSpuArguments();
        }
    }

    public void openEvaluate(int tabIndex) {
        if (activity != null) {
            // Passes the tab index and the product, but not the isMoreProduct flag.
            Intent intent = new Intent(activity, ProductEvaluateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", tabIndex);
            bundle.putParcelable("intent_extra_data", product);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    public void openComment() {
        // Needs product for its id and sub-category; without it nothing opens.
        if (activity != null && product != null) {
            Intent intent = new Intent(activity, PriceProductCommentActivity.class);
            intent.putExtra("proId", product.getProID());
            intent.putExtra("subCateId", product.getSubcateID());
            activity.startActivity(intent);
        }
    }

    public void openProductList() {
        if (activity != null) {
            Intent intent = new Intent(activity, ProductListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_extra_data", product);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            try {
                // Any error while building the common params or sending the series-more event is
                // ignored.
                SummaryEvents.sendSeriesMoreClick(statistics.buildCommonParams(), statistics.getStartTime());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens the photo screen at index and reports the click. intent_yanzhangku_data is set only
     * when both hasYanzhangku and isYanzhangku are true. Index 0 is reported as all_pic and any
     * other index as pic_demo; for example, index 3 gives pic_demo.
     */
    public void openPicGallery(int index, boolean isYanzhangku, boolean hasYanzhangku) {
        if (activity == null) {
            return;
        }
        MobclickAgent.onEvent(activity, "chanpinku_detail_tupian_more");
        Bundle bundle = buildExtras();
        if (hasYanzhangku && isYanzhangku) {
            bundle.putBoolean("intent_yanzhangku_data", true);
        }
        bundle.putInt("intent_current_position_data", index);
        // The bundle is non-null here, so openPhotoActivity uses it as it is instead of its
        // defaults.
        openPhotoActivity(bundle);
        String pageName = null;
        if (index == 0) {
            pageName = "all_pic";
        } else {
            pageName = "pic_demo";
        }
        try {
            statistics.trackTopTab(pageName);
        } catch (Exception ignored) {
        }
    }
}
