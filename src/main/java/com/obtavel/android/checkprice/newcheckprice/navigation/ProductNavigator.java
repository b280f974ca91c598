/*
 * Opens the screens reachable from a product detail page: each public method fills an Intent, or
 * an ARouter request, with the extras its target reads and starts it from the held activity. The
 * constructor treats the activity as a ProductDetailHost and caches that host's product. Most
 * screens receive this cached product as a Parcelable, while openProductComment re-reads it from
 * the host first. buildDefaultBundle and startPhotoActivity supply the shared photo-gallery
 * extras. Several methods do nothing when the activity or product is null.
 */
package com.obtavel.android.checkprice.newcheckprice.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.checkprice.comparenew.ProductCompareMainActivity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.newcheckprice.ProductDetailHost;
import com.obtavel.android.checkprice.ui.PriceAnswerDetails;
import com.obtavel.android.checkprice.ui.PriceClassPhotoActivity;
import com.obtavel.android.checkprice.ui.PriceProductCommentActivity;
import com.obtavel.android.checkprice.ui.PriceReviewDetailActivity;
import com.obtavel.android.checkprice.ui.ProductDetailSubActivity;
import com.obtavel.android.checkprice.ui.ProductDetailsParamActivity;
import com.obtavel.android.checkprice.ui.ProductListActivity;
import com.obtavel.android.checkprice.ui.ProductMyAskQuestion;
import com.obtavel.android.checkprice.ui.evaluate.ProductEvaluateActivity;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.CityManager;
import com.obtavel.android.renew.news.ui.ContentDetailActivity;
import com.obtavel.android.side.been.GoodThingDetailModel;
import com.obtavel.android.stat.product.ProductDetailEvents;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.WebViewUtils;

public class ProductNavigator {
    private ProductDetailHost host;
    /**
     * Snapshot of the host's product taken in the constructor. It is reassigned only in
     * openProductComment, so every other method sends whatever the host held at construction,
     * which may be null.
     */
    private ProductPlain product;
    public AppCompatActivity activity;

    public ProductNavigator(AppCompatActivity activity) {
        // The cast requires the activity to implement ProductDetailHost, otherwise it throws
        // ClassCastException. A null activity casts to null, so the early return leaves host,
        // product and activity null, and every method that checks activity then does nothing.
        this.host = (ProductDetailHost) activity;
        if (host == null) return;
        product = host.getProductPlain();
        this.activity = activity;
    }

    /**
     * Default extras for the photo screen are the cached product plus a false "more product" flag.
     * openPhotoGallery starts from these and adds its own keys.
     */
    private Bundle buildDefaultBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data", product);
        bundle.putBoolean("intent_extra_data_ismore_product", false);
        return bundle;
    }

    private void startPhotoActivity(Bundle bundle) {
        if (activity != null) {
            Intent intent = new Intent(activity, PriceClassPhotoActivity.class);
            // A null bundle falls back to the default extras, so the photo screen still receives
            // the product under its usual key.
            if (bundle == null) {
                bundle = buildDefaultBundle();
            }

            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * A null item or a blank URL opens nothing. Only the item's URL is used here.
     */
    public void openBuyUrl(SummaryB2CItem item, int position, boolean isMore, long proId) {
        if (item != null) {
            String url = item.getUrl();
            if (StringUtils.isNotBlank(url)) {
                String mUrl = url;
                if (!TextUtils.isEmpty(url)) {
                    // Merchant-buy links for this one address get the current province and city
                    // IDs from CityManager appended, so "...&proId=5" becomes
                    // "...&proId=5&provinceId=P&cityId=C". Any other URL is opened unchanged.
                    if (url.contains("http://wap.shop.example/index.php?c=Ajax_ProMerchantBuy&proId")) {
                        mUrl = url + "&provinceId=" + CityManager.getProvinceId() + "&cityId=" + CityManager.getCityId();
                    }
                }
                WebViewUtils.openUrl(activity, mUrl);
            }
        }
    }

    public void openUrl(String url) {
        WebViewUtils.openUrl(activity, url);
    }

    public void openCompare(String sourcePage) {
        if (activity != null && product != null) {
            Intent intent = new Intent(activity, ProductCompareMainActivity.class);
            // The compare screen is keyed by the product's subcategory ID, not its product ID.
            intent.putExtra("subcateId", product.getSubcateID());
            intent.putExtra("sourcePage", sourcePage);
            activity.startActivity(intent);
        }
    }

    public void openArticleDetail(GoodThingDetailModel item, int position) {
        if (item != null) {
            if (activity != null) {
                Intent intent = new Intent(activity, ContentDetailActivity.class);
                intent.putExtra("articleID", item.getId());
                intent.putExtra("type", "34");
                intent.putExtra("interfaceUrl", item.getDocUrl());
                activity.startActivity(intent);
            }
        }
    }

    public void openArticleByProduct(String proId,String articleID){
        if (activity != null) {
            // No target class is set here. NewsNavigator.startNewsDetail takes these extras, plus
            // the same type value that is also put on the intent, and starts the screen itself.
            Intent intent = new Intent();
            intent.putExtra("articleID", articleID);
            intent.putExtra("type", "9");
            intent.putExtra("product_id", proId);
            NewsNavigator.startNewsDetail(activity, intent,"9");
        }
    }

    public void openProductDetailSub(String dataType, String sourcePage, String eventType) {
        if (activity != null) {
            Intent intent = new Intent(activity, ProductDetailSubActivity.class);
            Bundle bundle = new Bundle();
            // dataType selects the tab, and it is also checked below to decide whether an event is
            // reported.
            bundle.putString("tab_able", dataType);
            bundle.putBoolean("intent_extra_data_ismore_product", false);
            bundle.putParcelable("intent_extra_data", product);
            bundle.putString("sourcePage", sourcePage);
            intent.putExtras(bundle);
            activity.startActivity(intent);

            // Reporting happens after startActivity and any exception is swallowed, so an
            // analytics failure cannot undo or block the navigation. Only the one literal tab
            // value triggers a report, labelled with that value and the caller's eventType.
            try {
                if ("口碑".equals(dataType)) {
                    ProductDetailEvents.reportProductDetailFunction(activity, eventType, "口碑");
                }
            } catch (Exception e) {
            }
        }
    }

    public void openProductParams(ProductPlain productPlain) {
        if (activity != null) {
            Intent intent = new Intent(activity, ProductDetailsParamActivity.class);
            Bundle bundle = new Bundle();
            // This screen reads different extra keys from the others, and it gets the caller's
            // product rather than the cached one.
            bundle.putBoolean("isMoreProduct", false);
            bundle.putParcelable("extraProduct", productPlain);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    public void openEvaluate(int pos) {
        if (activity != null) {
            Intent intent = new Intent(activity, ProductEvaluateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", pos);
            bundle.putParcelable("intent_extra_data", product);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    public void openProductComment(String source) {
        // Refreshes the cached product from the host so the comment screen gets the current
        // product and subcategory IDs. If the host has no product, nothing is started.
        product = host.getProductPlain();
        if (activity != null && product != null) {
            Intent intent = new Intent(activity, PriceProductCommentActivity.class);
            intent.putExtra("proId", product.getProID());
            intent.putExtra("subCateId", product.getSubcateID());
            intent.putExtra("sourcePage", source);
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
        }
    }

    /**
     * 进入回复列表
     */
    public void openBbsReplyList(String questionId, String sourcePage, String proId) {
        Intent intent = new Intent(activity, BBSReplyListActivity.class);
        intent.putExtra("key_ask_id", questionId);
        intent.putExtra("sourcePage", sourcePage);
        intent.putExtra("proId", proId);
        activity.startActivity(intent);
    }

    public void openPhotoGallery(int pos, boolean isOpenYanzhku, boolean isMore) {
        if (activity == null) return;
        // The analytics event fires before the photo screen opens, on every call made while an
        // activity is present.
        MobclickAgent.onEvent(activity, "chanpinku_detail_tupian_more");
        Bundle bundle = buildDefaultBundle();
        // The flag is added only when isMore and isOpenYanzhku are both true. Otherwise the key is
        // absent rather than false.
        if (isMore && isOpenYanzhku) {
            bundle.putBoolean("intent_yanzhangku_data", true);
        }
        bundle.putInt("intent_current_position_data", pos);
        startPhotoActivity(bundle);
    }

    public void openAnswerDetail(String oaId) {

        Intent intent = new Intent(activity, PriceAnswerDetails.class);
        intent.putExtra("askId", oaId);
        intent.putExtra("isShowInput", false);
        activity.startActivity(intent);
    }

    public void openReviewDetail(String proId, String subCateId, String oaId, String sourcePage) {
        Intent intent = new Intent(activity, PriceReviewDetailActivity.class);
        intent.putExtra("proId", proId);
        intent.putExtra("subCateId", subCateId);
        // The oaId argument is sent under the reviewId key.
        intent.putExtra("reviewId", oaId);
        intent.putExtra("sourcePage", sourcePage);
        activity.startActivity(intent);
    }

    public void openEvaluating(String url, String source, String proId) {
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", url);
        bundle.putString("sourcePage", source);
        bundle.putString("id", proId);
        // The extras travel as one nested bundle under the key "bundle", resolved through
        // ARouter's route path instead of an explicit class.
        ARouter.getInstance().build("/product/master/evaluating")
                .withBundle("bundle", bundle).navigation(activity);
    }

    public void openMyAskQuestion(String proId, String proName) {
        // 进去提问页面
        Intent intent = new Intent(activity, ProductMyAskQuestion.class);
        intent.putExtra("proId", proId);
        intent.putExtra("proName", proName);
        activity.startActivity(intent);
    }
}
