/*
 * Drives the summary header and bottom bar of a product detail screen. It reads state from the
 * hosting activity, which must implement ProductDetailHost, ProductListContract and
 * ProductCompareOperaListener. It fills the title, price and description, and routes clicks to the
 * collect, compare or assemble actions. bindViews must run before refreshData or any other method
 * that touches the bindings, because those methods use both bindings without null checks. Store
 * and assemble results come back through the two OperaListener callbacks, which update button
 * labels and icons and replace the plainProducts list that onCompareAction hands to the assemble
 * toggle.
 */
package com.obtavel.android.checkprice.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.checkprice.model.ProductAssembleProvider;
import com.obtavel.android.checkprice.model.ProductCompareOperaListener;
import com.obtavel.android.checkprice.model.ProductDetailBottomModel;
import com.obtavel.android.checkprice.model.ProductLocalInquiry;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductStoreProvider;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.checkprice.utils.ProductAssembleUtils;
import com.obtavel.android.checkprice.utils.ProductDrawableHelper;
import com.obtavel.android.databinding.ProductDetailBootViewBinding;
import com.obtavel.android.databinding.ProductDetailInfoBinding;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.listener.ProductDetailView;
import com.obtavel.android.listener.ProductListContract;
import com.obtavel.android.stat.product.ProductDetailEvents;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.EllipsizeTextHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.widget.VerticalImageSpan;

import java.util.ArrayList;

/**
 * 产品详情页面-操作栏控制类
 */
@Deprecated
public class ProductDetailBarController implements View.OnClickListener, ProductStoreProvider.OperaListener,
        ProductAssembleProvider.OperaListener {
    /**
     * Current series data, reloaded from the host on each refreshData call; it is null until the
     * first refresh, and the title, price, description and series click paths all read it.
     */
    private SeriesItem product;
    /**
     * Passed to the store provider as the collect flag, and used to choose between the favorite
     * and unfavorite reports and analytics events; it starts true.
     */
    private boolean collected = true;
    private AppCompatActivity activity;
    private ProductDetailHost detailHost;
    private ProductListContract listHost;
    private ProductCompareOperaListener compareListener;
    /**
     * First taken from the list host at construction, then replaced by each updateAssembleList
     * callback; onCompareAction passes it to the async assemble toggle.
     */
    ArrayList<ProductPlain> plainProducts;
    private ProductStoreProvider storeProvider;

    private ProductDetailInfoBinding summaryBinding;
    private ProductDetailBootViewBinding bottomBinding;

    /**
     * The same activity is cast to three host interfaces, so construction throws
     * ClassCastException unless the activity implements all of them; the store provider is given
     * this controller as its listener.
     */
    public ProductDetailBarController(AppCompatActivity activity) {
        this.activity = activity;
        detailHost = (ProductDetailHost) activity;
        listHost = (ProductListContract) activity;
        compareListener = (ProductCompareOperaListener) activity;
        plainProducts = listHost.getProductList();
        storeProvider = new ProductStoreProvider(this);
    }

    /**
     * The bindings are stored first because updateCompareButton and bindClickListeners both
     * dereference them.
     */
    public void bindViews(ProductDetailInfoBinding summaryBinding, ProductDetailBootViewBinding bottomBinding) {
        this.summaryBinding = summaryBinding;
        this.bottomBinding = bottomBinding;

        // 对比按钮
        boolean ssid = detailHost.isLoggedIn();
        // ssid holds the host's login state, and the compare button layout depends on it.
        updateCompareButton(ssid);
        bindClickListeners();
    }

    /**
     * The series item is fetched before rendering because the title, price and description all
     * read product.
     */
    public void refreshData() {
        product = detailHost.getSeriesItem();
        boolean ssid = detailHost.isLoggedIn();
        // 标题
        showTitle(ssid);
        // 价格
        showPrice();
        // 产品信息
        showFeatureDesc();
    }

    /**
     * All eight views share this controller's onClick, which dispatches on view id.
     */
    private void bindClickListeners() {
        summaryBinding.header.setOnClickListener(this);
        summaryBinding.badge.setOnClickListener(this);
        summaryBinding.color.setOnClickListener(this);
        summaryBinding.price.setOnClickListener(this);
        summaryBinding.name.setOnClickListener(this);

        bottomBinding.infoLayout.setOnClickListener(this);
        bottomBinding.titleText.setOnClickListener(this);
        bottomBinding.bottomBar.setOnClickListener(this);
    }

    /**
     * 更新对比按钮
     */
    private void updateCompareButton(boolean ssid) {
        if (detailHost.isFavorite() && !ssid) {
            summaryBinding.header.setVisibility(View.GONE);
            summaryBinding.badge.setVisibility(View.VISIBLE);
        } else {
            summaryBinding.header.setVisibility(View.VISIBLE);
            summaryBinding.badge.setVisibility(View.GONE);
            if (detailHost.isPriceLoaded() && !ssid) {
                // 改为组货按钮
                summaryBinding.icon.
                        setBackgroundResource(R.drawable.summary_assemble);
                summaryBinding.brand.setText(R.string.summary_assemble);
                bottomBinding.buyButton.setText(R.string.summary_assemble);
            } else {
                summaryBinding.icon.
                        setBackgroundResource(R.drawable.summary_compare);
                summaryBinding.brand.setText(R.string.summary_compare);
            }
        }
    }

    /**
     * 加入组货、加入对比点击事件处理
     */
    private void onCompareClick() {
        if (detailHost.isLoggedIn()) {// 已登录
            if (detailHost.getSelectedProduct() != null) { // 选择具体的spu
                compareListener.compareAdd();
            } else {
                // The spu info view may be absent; with no selection and no such view, the click
                // does nothing.
                if (detailHost.getSpuInfoView() != null) {
                    detailHost.getSpuInfoView().show();
                }
            }
        } else {// 未登录
            if (detailHost.isPriceLoaded()) {
                // 加入到组货或者从组货中移除
                ProductAssembleUtils.toggleAssemble(
                        activity,
                        this
                );
            } else {
                compareListener.compareAdd();
                MobclickAgent.onEvent(activity,
                        "chanpinku_detail_pk_add",
                        "detailtop");
            }
        }
    }

    private void postCollectEvent() {
        if (StringUtils.isNotEmpty(UserInfoStore.getSessionId())) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BottomReplyCollectEvent(!collected));
        }
    }

    /**
     * Hides the description when it is empty. Otherwise it sets the width to the screen width
     * minus a 30dp margin and lets the ellipsize helper cut the text to 3 lines with a more label,
     * whose click restores unlimited lines and the full text.
     */
    private void showFeatureDesc() {
        if (TextUtils.isEmpty(product.getFeatureDesc())) {
            summaryBinding.model.setVisibility(View.GONE);
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) summaryBinding.model
                .getLayoutParams();
        // For example, if dpToPx(30f) returns 90 on a screen 1080 pixels wide, the description
        // width becomes 990 pixels.
        lp.width = DisplayUtil.getScreenSize()[0] - DensityUtils.dpToPx(30f);
        summaryBinding.model.setLayoutParams(lp);
        final String message = product.getFeatureDesc();
        EllipsizeTextHelper ellipsizeTextHelper = EllipsizeTextHelper
                .create();
        ellipsizeTextHelper
                .setOnMoreClickListener(new EllipsizeTextHelper.WeakClickCallback<ProductDetailsActivity>(
                        (ProductDetailsActivity) activity) {
                    @Override
                    public void onMoreClick() {

                        summaryBinding.model.setMaxLines(Integer.MAX_VALUE);
                        summaryBinding.model.setText(message);
                    }
                });
        SpannableString spannableString = ellipsizeTextHelper
                .setTextWithMoreLabelAndLines(
                        summaryBinding.model,
                        message,
                        "",
                        3,
                        Color.parseColor("")
                );
        // A null result from the helper means no spannable was built, so the plain message is
        // shown instead.
        CharSequence text = null == spannableString ? message : spannableString;
        summaryBinding.model.setText(text);
        // LinkMovementMethod lets any ClickableSpan in the text receive taps.
        summaryBinding.model.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the title. For a stopped product, two leading characters are added and the first is
     * later covered by the stop icon span. The name follows. For favorites, the series count is
     * either appended in the title at 0.76 relative size when not logged in, or shown in the
     * separate color label when logged in.
     */
    private void showTitle(boolean ssid) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable drawable = null;
        if (product.getIsStop() == 1) {
            // These characters exist only so the image span set below over index 0 to 1 has text
            // to cover.
            builder.append("  ");
            drawable = MAppliction.getInstance().getResources().getDrawable(
                    R.drawable.product_stop
            );
        }
        String title = product.getName();
        builder.append(title);
        if (detailHost.isFavorite()) {
            String colorCount = product.getSeriesProNum();
            int start;
            if (!ssid) { // 未登录
                // start marks where the appended count text begins, so the size span covers only
                // that text and not the name.
                start = builder.length();
                builder.append(" (" + colorCount + "");
                builder.setSpan(
                        new RelativeSizeSpan((float) 0.76),
                        start,
                        builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                summaryBinding.color.setVisibility(View.GONE);
            } else {
                summaryBinding.color.setVisibility(View.VISIBLE);
                summaryBinding.color.setText("" + colorCount + "");
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(""));
                gradientDrawable.setCornerRadius(2);
                summaryBinding.color.setBackgroundDrawable(gradientDrawable);
            }
        }
        if (drawable != null) {
            // Bounds come from the intrinsic size; a drawable with empty bounds draws nothing
            // inside the span.
            drawable.setBounds(
                    0,
                    0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight()
            );
            builder.setSpan(
                    new VerticalImageSpan(drawable),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        summaryBinding.weight.setText(builder);
    }

    /**
     * The size is reset to 22 on every call because the non-digit branch shrinks it to 19.
     * Favorites show the price range and others the single price; an all-digit price is also
     * passed to the activity's showMessage2.
     */
    private void showPrice() {
        summaryBinding.category.setTextSize(22);
        summaryBinding.description.setText(product.getPriceNote());
        String price;
        if (detailHost.isFavorite()) {
            price = product.getPriceRange();
        } else {
            price = product.getPrice();
            if (DigitUtils.isAllDigits(price)) {
                // 纯数字价格
                ProductDetailView view = (ProductDetailView) activity;
                if (null != view) {
                    view.showMessage2(price);
                }
            } else {
                // A price that is not all digits gets a smaller font, and the size view is hidden.
                summaryBinding.category.setTextSize(19);
                summaryBinding.size.setVisibility(View.GONE);
            }
        }
        summaryBinding.category.setText(price);
    }

    @Override
    public void updateBottomData(ProductDetailBottomModel model) {
    }

    public void updateBottomText(String bottomText) {
        // Acts only while the price is not loaded, so it does not replace the assemble text that
        // updateCompareButton and showAssemnleStatus put on the same button.
        if(!detailHost.isPriceLoaded()) {
            this.setBottomText(bottomText);
        }
    }

    /** 设置底部text */
    private void setBottomText(String text) {
        // Clears any compound drawables so the button shows the text alone.
        bottomBinding.buyButton.setCompoundDrawables(null, null, null, null);
        bottomBinding.buyButton.setText(text);
    }

    /**
     * 收藏、取消收藏
     */
    private void saveCollect() {
        if (detailHost.getProductPlain() == null || TextUtils.isEmpty(detailHost.getProductPlain().getName())) {
            Toast.makeText(activity, MAppliction.getInstance().getResources()
                    .getString(R.string.load_towait), Toast.LENGTH_SHORT).show();
        } else {
            if (detailHost.getSelectedProduct() != null && !TextUtils.isEmpty(detailHost.getSelectedProduct().getProID())) {
                storeProvider.updateProductStore(detailHost.getSelectedProduct(), collected);
            } else {
                storeProvider.updateProductStore(detailHost.getProductPlain(), collected);
            }
            if (collected) {
                reportCollect(activity);
            } else {
                reportCollectDelete(activity);
            }
        }
    }

    /**
     * Both report methods build the same parameters: the report tag, the id from
     * getSeriesOrProductId and the current user id.
     */
    private void reportCollect(Context context) {
        ContentFavoriteEvents.reportContentFavorite(context,
                ContentFavoriteEvents.buildContentFavoriteParams(
                        getReportTag(),
                        getReportTag() + "",
                        getSeriesOrProductId(),
                        "",
                        UserInfoStore.getUserId()));
    }


    private void reportCollectDelete(Context context) {
        ContentFavoriteEvents.reportContentUnfavorite(context,
                ContentFavoriteEvents.buildContentUnfavoriteParams(
                        getReportTag(),
                        getReportTag() + "",
                        getSeriesOrProductId(),
                        "",
                        UserInfoStore.getUserId()));
    }

    private String getReportTag() {
        return detailHost.getProductPlain() != null
                && detailHost.getProductPlain().isMoreProduct() ? "" : "";
    }

    /**
     * Uses the series id for multi-product entries and the product id otherwise, and falls back to
     * an empty id when no product plain is loaded.
     */
    private String getSeriesOrProductId() {
        return detailHost.getProductPlain() != null ? (detailHost.getProductPlain().isMoreProduct() ? detailHost
                .getProductPlain().getSeriesID() : detailHost.getProductPlain().getProID()) : "";
    }

    /**
     * Callback from the assemble provider. It stores the new list, then has the list screen fully
     * refresh when there is no more data, or just show the new list otherwise. The screen is
     * untouched when the list host has no callback.
     */
    @Override
    public void updateAssembleList(ArrayList<ProductPlain> plainList) {
        plainProducts = plainList;
        if (listHost.getListCallback() != null) {
            if (!listHost.hasMoreData()) {
                listHost.getListCallback().refresh();
            } else {
                listHost.getListCallback().showPlainProducts(plainList);
            }
        }
    }

    @Override
    public void showAssemnleStatus(int res, boolean remove) {
        summaryBinding.brand.setText(res);
        bottomBinding.buyButton.setText(res);
        if (remove) {
            summaryBinding.icon.setBackgroundResource(
                    R.drawable.product_assemble_compare_remove
            );
        } else {
            summaryBinding.icon.setBackgroundResource(
                    R.drawable.summary_assemble
            );
        }
    }

    public void showLocalInquiry(final ProductLocalInquiry inquiry) {
        // A null inquiry leaves the action row as it was. Otherwise the row is shown with the
        // inquiry name, and a tap opens the captured inquiry's url through the host's price utils.
        if (inquiry == null) {
            return;
        }
        bottomBinding.actionLayout.setVisibility(View.VISIBLE);
        bottomBinding.oldPriceText.setText(inquiry.getName());
        bottomBinding.oldPriceText.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        detailHost.getPriceUtils().openUrl(inquiry.getUrl());
                    }
                }
        );
    }

    public void compareProduct(ProductPlain product) {
        compareListener.isCompare(product);
    }

    /**
     * Collect ids require a login, or the login screen opens with request code 25. The compare
     * layout runs the compare flow only when the price is loaded, and otherwise opens the compare
     * page and records the navigation. The config layout always runs the compare flow. Sale warn
     * ids show the empty state. Series ids open the product list and record three analytics
     * events.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.product_detail_collct
                || v.getId() == R.id.foot_collct_layout
                || v.getId() == R.id.foot_collct) {
            if (LoginHelper.isLoggedIn()) {
                saveCollect();
                onCollectClick(v);
            } else {
                LoginHelper.launchLoginForResult(activity, 25);
            }
        } else if (v.getId() == R.id.product_compare_layout) {
            if (detailHost.isPriceLoaded()) {
                onCompareClick();
            } else {
                detailHost.getPriceUtils().openCompare();
                detailHost.getStatisticsTracker().trackPkNavigate();
            }
        } else if (v.getId() == R.id.config_layout) {
            onCompareClick();
        } else if (v.getId() == R.id.foot_product_detail_sale_warn || v.getId() == R.id.product_detail_sale_warn) {
            ((ProductDetailView) activity).showEmpty();
        } else if (v.getId() == R.id.product_summary_right || v.getId() == R.id.product_spu_number) {
            detailHost.getPriceUtils().openProductList();
            MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_xilie", "top_more");
            detailHost.getStatisticsTracker().trackSeriesPro();
            // product comes from the last refreshData, so this line throws if no refresh has run.
            ProductDetailEvents.reportSeriesDetail(v.getContext(), product.getId(), "本系列全部产品");
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void setPriceText(String priceText) {
        // This overrides the text that showPrice set, until the next refreshData.
        summaryBinding.category.setText(priceText);
    }

    /** 更新降价提醒的相关视图 */
    public void updateViewState(boolean isOnSale) {
        // The helper swaps the icons on both the bottom price text and the summary name view.
        ProductDrawableHelper.setSaleWarnIcons(isOnSale, bottomBinding.priceText, summaryBinding.name);
    }

    /**
     * 收藏点击事件,统计
     *
     * @param view
     */
    private void onCollectClick(View view) {
        // Defaults to top, and the foot collect ids switch it to bottom; the same position goes to
        // both the analytics event and the statistics tracker.
        String clickPosition = "top";
        if (view.getId() == R.id.foot_collct_layout
                || view.getId() == R.id.foot_collct) {
            // 收藏
            if (collected) {
                MobclickAgent.onEvent(MAppliction.getInstance(),
                        "chanpinku_detail_shoucang",
                        "bottom");
            } else {
                // 取消收藏
                MobclickAgent.onEvent(MAppliction.getInstance(),
                        "chanpinku_detail_shoucang_delete",
                        "bottom");
            }
            clickPosition = "bottom";

        } else {
            if (collected) {
                MobclickAgent.onEvent(MAppliction.getInstance(),
                        "chanpinku_detail_shoucang",
                        "top");
            } else {
                MobclickAgent.onEvent(MAppliction.getInstance(),
                        "chanpinku_detail_shoucang_delete",
                        "top");
            }
        }

        detailHost.getStatisticsTracker().trackFavorite(clickPosition);
    }

    public void onCompareAction() {
        // When the price is loaded, assemble membership is toggled asynchronously with the current
        // list and this controller as listener. Otherwise the host product is compared, but only
        // if it is not a favorite.
        if (detailHost.isPriceLoaded()) {
            ProductAssembleUtils.toggleAssembleAsync(
                    listHost.hasMoreData(), plainProducts,
                    detailHost.getProductPlain(), this
            );
            return;
        }
        // 产品存在，进行对比操作
        if (!detailHost.isFavorite()) {
            compareProduct(detailHost.getProductPlain());
        }
    }

    /** 刷新对比按钮 */
    public void refreshAssembleButton(int resId, boolean remove) {
        // Unlike showAssemnleStatus, this leaves the bottom button alone, uses the compare icon
        // when not removing, and asks the host to refresh the page.
        summaryBinding.brand.setText(resId);
        if (remove) {
            summaryBinding.icon.setBackgroundResource(
                    R.drawable.product_assemble_compare_remove
            );
        } else {
            summaryBinding.icon.setBackgroundResource(
                    R.drawable.summary_compare
            );
        }
        detailHost.refreshPage();
    }

    public void loadBottomData(String productId, String reportPrice) {
       storeProvider.getBottomData(productId, reportPrice);
    }

    /** 对产品进行收藏 */
    public void collectProduct() {
        // Saves only while collected is true, so this path always sends the collect flag as true.
        if (collected) {
            saveCollect();
        }
    }
}
