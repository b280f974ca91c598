package com.obtavel.android.checkprice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.checkprice.bean.PicScrollActionEvent;
import com.obtavel.android.checkprice.comparenew.vm.ProductCompareMainViewModel;
import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.ProductCompareOperaListener;
import com.obtavel.android.checkprice.model.ProductDetailBottomModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductStoreProvider;
import com.obtavel.android.checkprice.newcheckprice.ProductApiUrls;
import com.obtavel.android.checkprice.newcheckprice.ProductDetailHost;
import com.obtavel.android.checkprice.newcheckprice.ProductShareHelper;
import com.obtavel.android.checkprice.newcheckprice.contract.ProductSkuContract;
import com.obtavel.android.checkprice.newcheckprice.contract.ProductSkuNetDataSource;
import com.obtavel.android.checkprice.newcheckprice.event.CartSkuItem;
import com.obtavel.android.checkprice.newcheckprice.event.IntHolder;
import com.obtavel.android.checkprice.newcheckprice.event.SkuSelectedEvent;
import com.obtavel.android.checkprice.newcheckprice.navigation.ProductNavigator;
import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;
import com.obtavel.android.checkprice.newcheckprice.sku.ProductModel;
import com.obtavel.android.checkprice.newcheckprice.skudata.SkuPresenter;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuMainView;
import com.obtavel.android.checkprice.ui.detail.list.CreateListFragment;
import com.obtavel.android.checkprice.ui.detail.list.ProductDetailAddListFragment;
import com.obtavel.android.checkprice.ui.detail.list.model.AlbumModel;
import com.obtavel.android.checkprice.utils.ProductDetailNavigator;
import com.obtavel.android.checkprice.view.detail.ProductSpuInfoView;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.databinding.ActivityProductDetailWebBinding;
import com.obtavel.android.databinding.BottomProductDetailOptionBinding;
import com.obtavel.android.favorites.FavoriteRefreshEvent;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvpframe.BaseMVPWebViewActivity;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.stat.product.ProductDetailEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.ActivityUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.BaseWebViewActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新版详情页
 */

@Route(path = "/product/newDetail")
public class ProductDetailNewActivity extends BaseMVPWebViewActivity<SkuPresenter, ProductSkuNetDataSource> implements
        View.OnClickListener, LookAroundFloatCallback, ProductCompareOperaListener,
        ProductDetailHost, ProductSkuContract.ProductSkuView, ProductStoreProvider.OperaListener, ProductCompareMainViewModel.OnCompareStateListener {
    /**
     * Static, so every instance of this activity shares it. onResume sets it and onPause clears
     * it, and showReplyView refuses to open the reply dialog while it is false.
     */
    public static boolean isForeground = false; //是否显示在前台

    private MonitorIMMLayout rootLayout; // 根布局

    private CommonTabLayout tabLayout;
    private ActivityProductDetailWebBinding webBinding;
    private BottomProductDetailOptionBinding bottomBinding;
    private WebView webView;
    private ReplyNewView replyView;
    /**
     * productId, skuId and subcateId start from the route extras in initView. The
     * productDetailSendData link, setSelectedSku and the comment links later overwrite them, so
     * they follow what the page currently shows.
     */
    private String productId;
    private String skuId;
    private String subcateId;
    /**
     * Set only by handleCommentDetailUrl and passed straight to openReviewDetail.
     */
    private String replyId;
    private String productName;
    /**
     * Filled from the productDetailSendData payload. While it is empty, the bottom comment button
     * does nothing.
     */
    private String reviewProductId;
    /**
     * Id of the content being replied to. handleToComment and showReplyView set it, getId returns
     * it, and a successful comment resets it to null.
     */
    private String contentId;
    /**
     * Format template with two %s slots, product id first and SKU id second. initView replaces it
     * with the formatted URL only when extras exist; otherwise getPageUrl returns the unformatted
     * template.
     */
    private String productDetailUrl = EnvConfigHolder.INSTANCE.getCurrentConfig2().getLogConfig2() + "/products/detail_%s_%s.html";
    /**
     * One %s slot, filled with reviewProductId when the comment button is tapped. For example,
     * reviewProductId "88" gives ".../products/reviewlist_88.html".
     */
    private String reviewListUrl = EnvConfigHolder.INSTANCE.getCurrentConfig2().getLogConfig2() + "/products/reviewlist_%s.html";
    /**
     * Set from the priceDirect block in updateBottomData. A later response without that block
     * leaves the previous value, or null, in place.
     */
    private String priceDirectUrl;
    private boolean isFirstLoad = true;
    /**
     * Titles handed to initTabs. onPicScrollAction reads index 3 of this same list, so its report
     * branch needs at least four entries.
     */
    private List<String> tabTitles;
    private PostCommentViewModel commentViewModel;
    /**
     * initTabs clears and refills this list, so calling it again replaces the tab set rather than
     * appending to it.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * Starts null. initView either takes a parcelable product from the extras or builds one from
     * productId and subcateId, but only when extras exist. Methods that call setters on it rely on
     * that having happened.
     */
    private ProductPlain product = null;
    /**
     * The selected SKU, set by setSelectedSku and by showSkuInfo when it receives a non-null SKU.
     * Tab statistics and the buy panel's SKU load are skipped while it is null.
     */
    private BaseSkuModel skuModel;
    /**
     * Product-level SKU data kept from showSkuInfo and passed to the SKU selector panel.
     */
    private ProductModel productModel;
    private ProductCompareMainViewModel compareViewModel;
    private ProductStoreProvider storeProvider;
    /**
     * Opens the native screens requested by page links in handleCustomUrl and by the top and
     * floating compare buttons.
     */
    private ProductNavigator webActionHandler;
    /**
     * Share helper. showSkuInfo asks it to request share data for productId, and every share
     * button calls share3 on it.
     */
    private ProductShareHelper menuPresenter;
    /**
     * Album picker created lazily by loadAlbumList and reused across calls. addToAlbum dismisses
     * it after a successful add.
     */
    private ProductDetailAddListFragment addListFragment;
    /**
     * Holds 1 when bought and 0 otherwise. toggleBought picks its request value from this flag,
     * and the observer in initData switches the bought button's icon.
     */
    private androidx.lifecycle.MutableLiveData<Integer> boughtState = new androidx.lifecycle.MutableLiveData<>(0);
    /**
     * Collect flag used like boughtState. showSkuCount, selectTab and updateCollect also write
     * into it, and syncCollectState hands the LiveData itself to the SKU selector.
     */
    private androidx.lifecycle.MutableLiveData<Integer> collectState = new androidx.lifecycle.MutableLiveData<>(0);
    /**
     * Comment total from the page's productDetailSendData link. The observer shows it on the
     * comment button, and the button opens the review list only while the total is above zero.
     */
    private androidx.lifecycle.MutableLiveData<Integer> commentCount = new androidx.lifecycle.MutableLiveData<>(0);
    /**
     * Text for the bottom compare button. The observer ignores empty values, so setting an empty
     * string leaves the current text in place.
     */
    private androidx.lifecycle.MutableLiveData<String> compareLabel = new androidx.lifecycle.MutableLiveData<>("");
    /**
     * Page tag that getPageTag returns for statistics and navigation calls.
     */
    private String pageTag = "";
    /**
     * Read from the extras and sent with the page-view report in onPause.
     */
    private String sourcePage;
    private String sourceTag;
    /**
     * Spec text from showSkuInfo, forwarded to the recommended-SKU panel.
     */
    private String skuSpec;

    // 滚动渐变的起止偏移
    private int fadeStartOffset = 0;
    /**
     * With fadeStartOffset at 0, updateHeaderAlpha treats scroll offsets from 0 to 255 as the fade
     * band. The floating bar fades out across that band, and the top bar fades in beyond it.
     */
    private int fadeEndOffset = 255;
    /**
     * titleAlpha, headerAlphaUp and headerAlphaDown keep the last alphas that updateHeaderAlpha
     * computed for the header tabs, the top bar and the floating bar. Each stays within 0..255.
     */
    private int titleAlpha = 0;
    private int headerAlphaUp = 0;
    private int headerAlphaDown = 0;

    /**
     * Filled by the generated ARouter injector from the intent's "bundle" extra. initView falls
     * back to the plain intent extras when this is still null after injection.
     */
    @Autowired
    public Bundle extras;

    /**
     * Returns null, so this host offers no navigator through this interface method.
     */
    @Override
    public ProductDetailNavigator getSkuUtils() {
        return null;
    }

    /**
     * Strips the link prefix and parses the rest as JSON. productId and productName change only
     * when the payload has a productId key, and any parse error leaves both unchanged.
     */
    private void handlePublicQaUrl(String url) {
        try {
            url = url.replace("zolxb://productDetailPublickQA?json=", "");
            JSONObject jsonObject = new JSONObject(url);
            if (jsonObject.has("productId")) {
                productId = jsonObject.optString("productId");
                productName = jsonObject.optString("productName");

            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the value read from the productDetailQADetail payload. When the key is absent or the
     * JSON fails to parse, it returns an empty string; handleCustomUrl passes the result to
     * openBbsReplyList.
     */
    private String parseQaDetailId(String url) {
        try {
            url = url.replace("zolxb://productDetailQADetail?json=", "");
            JSONObject jsonObject = new JSONObject(url);
            if (jsonObject.has("")) {
                return jsonObject.optString("");
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Applies the page's productDetailSendData payload to the activity state. org.json's optString
     * returns an empty string, not null, for a missing key, so the null tests below always pass.
     * As a result, subcateId, skuId and reviewProductId are overwritten, possibly with empty
     * strings, while productId is taken only while it is still empty.
     */
    private void handleSendDataUrl(String url) {
        try {
            url = url.replace("zolxb://productDetailSendData?json=", "");
            JSONObject jsonObject = new JSONObject(url);
            // optInt yields 0 for a missing commentNum. A 0 clears the number on the comment
            // button and stops the button from opening the review list.
            commentCount.setValue(jsonObject.optInt("commentNum"));
            if (jsonObject.optString("productId") != null && TextUtils.isEmpty(productId)) {
                productId = jsonObject.optString("productId");
            }
            if (jsonObject.optString("subcateId") != null) {
                subcateId = jsonObject.optString("subcateId");
            }
            if (jsonObject.optString("") != null) {
                skuId = jsonObject.optString("");
            }
            if (jsonObject.optString("") != null) {
                reviewProductId = jsonObject.optString("");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards the fields of the payload's data object to a page-view report and always returns an
     * empty string. A payload without a data object, or with bad JSON, sends nothing.
     */
    private String handleStaticsUrl(String url) {
        try {
            url = url.replace("zolxb://statics?json=", "");
            JSONObject json = new JSONObject(url);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                UrlReporter.sendPvEvent(MAppliction.getInstance(),
                        "",
                        data.optString(""),
                        "",
                        data.optString("productID"),
                        data.optString("articleid"),
                        data.optString("subid"),
                        data.optString("manuid"),
                        data.optString("url"),
                        data.optString("communityid"));
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Sends {"currentNum": appearPrice, "totalNum": inAppearPrice} to the page's pkButtonAppear
     * function. toggleContrast passes the sub-category's compare count and a fixed 10, for example
     * {"currentNum":3,"totalNum":10}.
     */
    private void notifyPkButtonAppear(int appearPrice, int inAppearPrice) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentNum", appearPrice);
            jsonObject.put("totalNum", inAppearPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJsFunction("pkButtonAppear", jsonObject.toString());
    }

    /**
     * Same payload shape as notifyPkButtonAppear, sent to the page's pkButtonDisappear function
     * from the other branch of toggleContrast.
     */
    private void notifyPkButtonDisappear(int appearPrice, int inAppearPrice) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentNum", appearPrice);
            jsonObject.put("totalNum", inAppearPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJsFunction("pkButtonDisappear", jsonObject.toString());
    }

    /**
     * Creates the comment view model on first use and adds it as a lifecycle observer only at that
     * point, so repeated calls reuse one registered instance. It then submits with this activity
     * as the argument.
     */
    private void openCommentInput() {
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(this);
    }

    /**
     * Passes the height string to the page's headHeight function. handleCustomUrl supplies the
     * cached status bar height in pixels.
     */
    private void sendHeadHeight(String height) {
        callJsFunction("headHeight", height);
    }

    /**
     * Asks the presenter for the collect status of productId. Skipped while there is no presenter.
     */
    private void requestProductDetail() {
        if (presenter != null) {
            presenter.loadCollectStatus(productId);
        }
    }

    /**
     * Asks the presenter to load SKU data for the current productId and skuId. Skipped while there
     * is no presenter.
     */
    private void requestProductInfo() {
        if (presenter != null) {
            presenter.loadSku(productId, skuId);
        }
    }

    /**
     * The null check covers page links that arrive before initListener has found the tab strip.
     */
    private void switchTab(int index) {
        if (tabLayout != null) {
            tabLayout.setCurrentTab(index);
        }
    }

    /**
     * Places the drawable above the button text at its intrinsic size with a 2 dp gap. The
     * observers in initData use it to swap the bought and collect icons.
     */
    private void setTopDrawable(TextView textView, int resId) {
        Drawable topDrawable = textView.getContext().getResources().getDrawable(resId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        textView.setCompoundDrawablePadding(DensityUtils.dpToPx(2.0f));
    }

    /**
     * Builds one TabEntity per title with -1 for both icon ids and installs them. It also sets a
     * listener that forwards the selected index to the page and, once a SKU is known, sends a tab
     * statistic.
     */
    private void initTabs(List<String> titles) {
        tabItems.clear();
        for (int i = 0; i < titles.size(); i++) {
            tabItems.add(new TabEntity(titles.get(i), -1, -1));
        }
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Guards against an index outside the titles list before titles.get(i) is read.
                if (titles != null && titles.size() > i) {
                    // Tells the page which tab was chosen, as a string index through
                    // switchProductDetailIndex.
                    notifyTabSwitch(i);
                    //统计参数
                    String tabFunctionNameType = "";
                    // The report needs the SKU id, so no statistic is sent before a SKU is
                    // selected.
                    if(skuModel != null){
                        if (titles.get(i).equals("")) {
                            tabFunctionNameType = "";
                        } else if (titles.get(i).equals("")) {
                            tabFunctionNameType = "";
                        } else if (titles.get(i).equals("")) {
                            tabFunctionNameType = "";
                        } else if (titles.get(i).equals("")) {
                            tabFunctionNameType = "";
                        } else {
                            tabFunctionNameType = "";
                        }
                        ProductDetailEvents.reportProductDetailFunction(ProductDetailNewActivity.this, skuModel.getSkuId(), tabFunctionNameType);
                    }
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }

    /**
     * Reads title, des, url and image from JSON whose link prefix handleCustomUrl has already
     * stripped, and puts them into one share model. The title fills both title fields, and the
     * share sheet then opens. Bad JSON only prints a stack trace and shares nothing.
     */
    private void handleShareUrl(String url) {
        try {
            ShareConstructor constructor = new ShareConstructor();
            JSONObject jsonObject = new JSONObject(url);
            NormalShareModel model = new NormalShareModel();
            model.setTitle(jsonObject.optString("title"));
            model.setShareTitle(jsonObject.optString("title"));
            model.setDescription(jsonObject.optString("des"));
            model.setTargetUrl(jsonObject.optString("url"));
            model.setImageUrl(jsonObject.optString("image"));
            constructor.setNormalModel(model);
            doShare(constructor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always shows the recommended-SKU panel but loads a SKU into it only when skuModel is set.
     * Before showSkuInfo or setSelectedSku has run, the panel appears without a new load.
     */
    private void showBuyPanel() {
        webBinding.skuRecomView.setVisibility(View.VISIBLE);
        if (skuModel != null) {
            webBinding.skuRecomView.showSkuById(this, skuModel.getSkuId(), skuModel, skuSpec, subcateId);
        }
    }

    /**
     * Shows the SKU selector with the current product, SKU and collect flag. The last argument
     * here is the pop-from-bottom animation, while showProductSkuView passes a quantity in that
     * position.
     */
    private void showSkuSelector() {
        webBinding.skuMainView.setVisibility(View.VISIBLE);
        webBinding.skuMainView.showSku(this, productId, productModel, skuModel, collectState.getValue(), R.anim.news_setting_dialog_pop_bottom);
    }

    /**
     * Serialises the chosen SKU's ids, name, picture, prices, composite and colour into one JSON
     * object and passes it to the page's skuSelectedcallback, so the web content follows the
     * native selection.
     */
    private void sendSkuSelected(BaseSkuModel model) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", model.getSkuId());
            jsonObject.put("productId", model.getProductId());
            jsonObject.put("", model.getSkuName());
            jsonObject.put("picUnique", model.getPicUnique());
            jsonObject.put("skuPrice", model.getSkuPrice());
            jsonObject.put("mallPrice", model.getMallPrice());
            jsonObject.put("composite", model.getComposite());
            jsonObject.put("colorId", model.getColorId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJsFunction("skuSelectedcallback", jsonObject.toString());
    }

    /**
     * Maps the web view's vertical scroll offset to three fades, using offsets 0 and 255. At t =
     * 100 the top bar stays at 0, the header shows with alpha 50 and the floating bar gets 155. At
     * t = 400 the top bar gets 145 and the header 200, and the floating bar keeps its last value
     * because t is not below 255.
     */
    private void updateHeaderAlpha(int alpha) {
        if (alpha >= fadeEndOffset) {
            headerAlphaUp = alpha - fadeEndOffset;
            if (headerAlphaUp >= 255) {
                headerAlphaUp = 255;
            }
            setTopBarAlpha(headerAlphaUp);
        } else {
            headerAlphaUp = 0;
            setTopBarAlpha(headerAlphaUp);
        }
        // At offsets below fadeStartOffset, the else branch zeroes the header and floating alphas
        // and hides the header layout.
        int topHideHeight = fadeStartOffset;
        if (alpha >= topHideHeight) {
            webBinding.headerLayout.setVisibility(View.VISIBLE);
            titleAlpha = (alpha - topHideHeight) / 2;
            if (titleAlpha >= 255) {
                titleAlpha = 255;
            }
            Drawable backgroundDrawable = webBinding.headerLayout.getBackground();
            if (backgroundDrawable != null) {
                // mutate gives this view its own drawable state, so changing the alpha does not
                // alter other views that share the same drawable.
                Drawable mutableDrawable = backgroundDrawable.mutate();
                mutableDrawable.setAlpha(titleAlpha);
            }
            // Tab text and indicator colours carry the same alpha as the header background, so
            // they fade together with it.
            webBinding.headerTabLayout.setTextSelectColor(Color.argb(titleAlpha, 4, 15, 41));
            webBinding.headerTabLayout.setTextUnselectColor(Color.argb(titleAlpha, 102, 109, 125));
            webBinding.headerTabLayout.setIndicatorColor(Color.argb(titleAlpha, 39, 178, 231));
            // The floating bar alpha changes only inside the fade band. Past the band,
            // headerAlphaDown keeps its previous value.
            if (alpha < fadeEndOffset) {
                headerAlphaDown = fadeEndOffset - alpha;
                if (headerAlphaDown >= 255) {
                    headerAlphaDown = 255;
                }
                setFloatingAlpha(headerAlphaDown);
            }
        } else {
            titleAlpha = 0;
            headerAlphaDown = 0;
            Drawable backgroundDrawable = webBinding.headerLayout.getBackground();
            if (backgroundDrawable != null) {
                Drawable mutableDrawable = backgroundDrawable.mutate();
                mutableDrawable.setAlpha(titleAlpha);
            }
            webBinding.headerTabLayout.setTextSelectColor(Color.argb(titleAlpha, 51, 51, 51));
            webBinding.headerTabLayout.setTextUnselectColor(Color.argb(titleAlpha, 51, 51, 51));
            webBinding.headerTabLayout.setIndicatorColor(Color.argb(titleAlpha, 39, 178, 231));
            setFloatingAlpha(headerAlphaDown);
            webBinding.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the user id, login token, product, SKU and album id to the add-to-album endpoint. On
     * errcode 0 it closes the picker and shows a tip that opens the album's detail page when
     * tapped. It then records the event and posts a FavoriteRefreshEvent with type 31 and the SKU
     * id. Other codes show the server's errmsg, and network errors are ignored.
     */
    private void addToAlbum(final AlbumModel model) {
        Map<String, String> params = new HashMap<>();
        // A missing user id is sent as an empty string rather than null.
        params.put("userId", TextUtils.isEmpty(UserInfoStore.getUserId()) ? "" : UserInfoStore.getUserId());
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("productId", productId);
        params.put("", skuId);
        params.put("albumId", model.albumId);
        final String addUrl = ProductApiUrls.joinAlbumUrl;
        // Template with one %s slot that openAlbumDetail fills with the album id.
        final String detailUrl = EnvConfigHolder.INSTANCE.getCurrentConfig2().getLogConfig2() + "/usercenter/inventory/inventorydetail_%s.html";
        NetContent.l(addUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errcode") == 0) {
                        if (addListFragment != null && addListFragment.isVisible()) {
                            addListFragment.dismiss();
                        }
                        webBinding.albumTipView.showView(ProductDetailNewActivity.this, model.albumTitle);
                        webBinding.albumTipView.setOnClickActionListener(() -> {
                            openAlbumDetail(detailUrl, model);
                        });
                        ProductDetailEvents.reportProductDetail(ProductDetailNewActivity.this, skuId, "\u52a0\u5165\u6e05\u5355\u6210\u529f\u5f39\u5c42");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FavoriteRefreshEvent(31, skuId));
                    } else {
                        ToastUtils.showShortToastText(getApplicationContext(), jsonObject.optString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            private void openAlbumDetail(String url, AlbumModel albumModel) {
                // For example, albumId "7" gives
                // ".../usercenter/inventory/inventorydetail_7.html".
                String longUrl = String.format(url, albumModel.albumId);
                XBWebViewActivity.startWithSource(ProductDetailNewActivity.this, longUrl, "");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params);
    }

    /**
     * Wraps the index as a string under "index" and calls the page's switchProductDetailIndex. For
     * example, tab 2 sends {"index":"2"}.
     */
    private void sendSwitchIndex(String index) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJsFunction("switchProductDetailIndex", jsonObject.toString());
    }

    /**
     * Requests the opposite of the current bought flag: a flag of 1 sends isBought 0, and any
     * other value sends 1. On errcode 0 the flag flips, with a toast and a statistic. Codes 40200
     * and 40201 force the flag to 1 and 0 so the button matches the server. Other codes and
     * network errors leave the flag unchanged.
     */
    private void toggleBought() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(UserInfoStore.getUserId()) ? "" : UserInfoStore.getUserId());
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("productId", productId);
        params.put("", skuId);
        // The request direction is decided from the flag before the call.
        if (boughtState.getValue() == 1) {
            params.put("isBought", "0");
        } else {
            params.put("isBought", "1");
        }
        NetContent.l(ProductApiUrls.boughtUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errcode") == 0) {
                        // The flag is read again after the network round trip to decide which way
                        // to flip it.
                        if (boughtState.getValue() == 0) {
                            boughtState.setValue(1);
                            ToastUtils.showCustomToast(getApplicationContext(), "\u6dfb\u52a0\u6210\u529f\n\u53ef\u5728\u201c\u6536\u85cf\u5939-\u4e70\u8fc7\u201d\n\u67e5\u770b\u548c\u7ba1\u7406\u54e6~", R.drawable.community_stared_icon);
                            ProductDetailEvents.reportProductDetail(ProductDetailNewActivity.this, skuId, "");
                        } else if (boughtState.getValue() == 1) {
                            boughtState.setValue(0);
                            ToastUtils.showCustomToast(getApplicationContext(), "", R.drawable.product_toast_star_icon);
                            ProductDetailEvents.reportProductDetail(ProductDetailNewActivity.this, skuId, "\u53d6\u6d88\u4e70\u8fc7\u6309\u94ae");
                        }
                    } else if (jsonObject.optInt("errcode") == 40200) {
                        boughtState.setValue(1);
                        ProductDetailEvents.reportProductDetail(ProductDetailNewActivity.this, skuId, "");
                    } else if (jsonObject.optInt("errcode") == 40201) {
                        boughtState.setValue(0);
                        ProductDetailEvents.reportProductDetail(ProductDetailNewActivity.this, skuId, "\u53d6\u6d88\u4e70\u8fc7\u6309\u94ae");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params);
    }

    /**
     * Applies the alpha to the backgrounds of the back, compare and share buttons and to the back
     * button view itself. The back and compare backgrounds are mutated first, so other users of
     * those drawables are unaffected.
     */
    private void setTopBarAlpha(int alpha) {
        Drawable topBarDrawable = webBinding.topBackButton.getBackground();
        if (topBarDrawable != null) {
            topBarDrawable.mutate().setAlpha(alpha);
        }
        webBinding.topBackButton.setAlpha(alpha);
        Drawable backDrawable = webBinding.topCompareButton.getBackground();
        if (backDrawable != null) {
            backDrawable.mutate().setAlpha(alpha);
        }
        Drawable shareDrawable = webBinding.topShareButton.getBackground();
        if (shareDrawable != null) {
            shareDrawable.setAlpha(alpha);
        }
    }

    /**
     * Sets the view alpha of the three floating buttons to the value computed by
     * updateHeaderAlpha.
     */
    private void setFloatingAlpha(int alpha) {
        webBinding.floatingBackButton.setAlpha(alpha);
        webBinding.floatingCompareButton.setAlpha(alpha);
        webBinding.floatingShareButton.setAlpha(alpha);
    }

    /**
     * Same request shape as toggleBought, using isCollect. A successful collect also loads the
     * album list so the user can file the product, and each outcome records a favourite or
     * unfavourite statistic. Codes 40200 and 40201 resync the flag to 1 or 0.
     */
    private void toggleCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(UserInfoStore.getUserId()) ? "" : UserInfoStore.getUserId());
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("productId", productId);
        params.put("", skuId);
        if (collectState.getValue() == 1) {
            params.put("isCollect", "0");
        } else {
            params.put("isCollect", "1");
        }
        NetContent.l(ProductApiUrls.collectUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("errcode") == 0) {
                        if (collectState.getValue() == 0) {
                            collectState.setValue(1);
                            loadAlbumList();
                            trackCollect(ProductDetailNewActivity.this);
                        } else if (collectState.getValue() == 1) {
                            collectState.setValue(0);
                            ToastUtils.showCustomToast(getApplicationContext(), "", R.drawable.product_toast_star_icon);
                            trackCancelCollect(ProductDetailNewActivity.this);
                        }
                    } else if (jsonObject.optInt("errcode") == 40200) {
                        collectState.setValue(1);
                        //错误码 40200 代表收藏过该单品
                        trackCollect(ProductDetailNewActivity.this);
                    } else if (jsonObject.optInt("errcode") == 40201) {
                        collectState.setValue(0);
                        //错误码 40201 代表没有收藏过该单品
                        trackCancelCollect(ProductDetailNewActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params);

    }

    /**
     * Builds unfavourite statistics with the page tag as both source values, plus the SKU id and
     * the user id.
     */
    private void trackCancelCollect(Context context) {
        String srccurl = getPageTag();
        Map<String, String> data = ContentFavoriteEvents.buildContentUnfavoriteParams(srccurl, srccurl, skuId, "", UserInfoStore.getUserId());
        ContentFavoriteEvents.reportContentUnfavorite(context, data);
    }

    /**
     * Mirror of trackCancelCollect, reporting a favourite instead.
     */
    private void trackCollect(Context context) {
        String srccurl = getPageTag();
        Map<String, String> data = ContentFavoriteEvents.buildContentFavoriteParams(srccurl, srccurl, skuId, "", UserInfoStore.getUserId());
        ContentFavoriteEvents.reportContentFavorite(context, data);
    }

    /**
     * Hands the collect LiveData itself to the SKU selector, so the selector shows the same flag
     * as the bottom bar.
     */
    private void syncCollectState() {
        ProductDetailSkuMainView skuMainView = webBinding.skuMainView;
        if (skuMainView != null) {
            skuMainView.setIsCollect(collectState);
        }
    }

    /**
     * Takes the id, title, picture and price from a SKU model or a plain product and toggles that
     * item in the compare list; other types are ignored. For a SKU, the mall price is used when it
     * parses above zero, otherwise the formatted price. A mall price that is not a number makes
     * parseFloat throw.
     */
    private void onAddContrastItem(Object model) {
        if (model instanceof BaseSkuModel) {
            BaseSkuModel baseSkuModel = (BaseSkuModel) model;
            String subId = subcateId;
            String id = baseSkuModel.getProductId();
            String title = baseSkuModel.getSkuName();
            String picurl = baseSkuModel.getPicUnique();
            String price = Float.parseFloat(baseSkuModel.getMallPrice()) > 0 ? baseSkuModel.getMallPrice() : baseSkuModel.getMallPriceFormat();
            toggleContrast(id, title, picurl, subId, price);
        } else if (model instanceof ProductPlain) {
            ProductPlain plainModel = (ProductPlain) model;
            toggleContrast(plainModel.getProID(), plainModel.getName(), plainModel.getPic(), subcateId, plainModel.getPrice());
        }
    }

    /**
     * Branches on whether the product is already stored for comparison. If it is, addFavProduct
     * runs: a positive result updates the label, reports, sends the sub-category count through
     * pkButtonAppear and shows a toast. A result of -2 shows the add_contrast_prompt text, and any
     * other result shows add_contrast_failed. If it is not stored, a positive countFavBySubcate
     * result reports and calls pkButtonDisappear.
     */
    private void toggleContrast(String id, String title, String picurl, String subId, String price) {
        if (ProductUrls.hasProductFav(MAppliction.getInstance(), id)) {
            long result = ProductUrls.addFavProduct(MAppliction.getInstance(), id, title, picurl, subId, 1, System.currentTimeMillis() + "", price);
            if (result > 0) {
                compareLabel.setValue("");

                ProductDetailEvents.reportProductDetailFunction(this, skuId, "\u53d6\u6d88\u5bf9\u6bd4\u6309\u94ae");
                int appearPrice = (int) ProductUrls.countPriceProduct(ProductDetailNewActivity.this, subId);
                // The page receives the count out of a fixed total of 10.
                int inAppearPrice = 10;
                notifyPkButtonAppear(appearPrice, inAppearPrice);
                ToastUtils.showCustomToast(getApplicationContext(), "", R.drawable.product_pk_success);
            } else if (result == -2) {
                Toast.makeText(this, MAppliction.getInstance().getString(R.string.add_contrast_prompt), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, MAppliction.getInstance().getString(R.string.add_contrast_failed), Toast.LENGTH_SHORT).show();
            }
        } else {
            int count = ProductUrls.countFavBySubcate(MAppliction.getInstance(), id);
            if (count > 0) {
                compareLabel.setValue("");
                ProductDetailEvents.reportProductDetailFunction(this, skuId, "");

                int appearPrice = (int) ProductUrls.countPriceProduct(ProductDetailNewActivity.this, subId);
                int inAppearPrice = 10;
                notifyPkButtonDisappear(appearPrice, inAppearPrice);
                ToastUtils.showCustomToast(getApplicationContext(), "", R.drawable.product_pk_cancel);
            }
        }
    }

    /**
     * Fetches the user's albums with the login token and user id in the URL. On errcode 0 it
     * parses data.list into AlbumModel items, creates the picker once and refreshes its data. It
     * shows the picker only when it is not already added, visible or being removed, so the same
     * fragment is never shown twice. Picking an album adds the product to it; the create action
     * opens CreateListFragment and adds to the new album on confirm.
     */
    private void loadAlbumList() {
        String userId = TextUtils.isEmpty(UserInfoStore.getUserId()) ? "" : UserInfoStore.getUserId();
        NetContent.i(String.format(ProductApiUrls.albumListUrl, UserInfoStore.getSsid(), userId), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.logError("TAG", response);
                com.alibaba.fastjson.JSONObject result = JSON.parseObject(response);
                if (result.getIntValue("errcode") == 0) {
                    com.alibaba.fastjson.JSONObject data = JSON.parseObject(result.getString("data"));
                    List<AlbumModel> list = JSON.parseArray(data.getString("list"), AlbumModel.class);
                    if (null == addListFragment) {
                        addListFragment = new ProductDetailAddListFragment();
                    }
                    addListFragment.setData(list);
                    if (!addListFragment.isAdded() && !addListFragment.isVisible() && !addListFragment.isRemoving()) {
                        addListFragment.show(getSupportFragmentManager(), "");
                    }
                    addListFragment.setOnClickActionListener(new ProductDetailAddListFragment.OnClickActionListener() {
                        @Override
                        public void onCreateClick() {
                            if (addListFragment.isVisible()) {
                                addListFragment.dismiss();
                            }
                            CreateListFragment createList = new CreateListFragment();
                            createList.show(getSupportFragmentManager(), "");
                            createList.setOnConfirmActionListener(new CreateListFragment.OnConfirmActionListener() {
                                @Override
                                public void onConfirmAction(@NonNull AlbumModel model) {
                                    addToAlbum(model);
                                }
                            });
                            ProductDetailEvents.reportProductDetail(ProductDetailNewActivity.this, skuId, "");
                        }

                        @Override
                        public void onItemClick(AlbumModel model) {
                            ProductDetailEvents.reportProductDetail(ProductDetailNewActivity.this, skuId, "");
                            addToAlbum(model);
                        }
                    });
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * 获取通知栏高度
     */
    private int getStatusBarHeight() {
        // Looks up the system status_bar_height dimen by name. getDimensionPixelSize throws
        // Resources.NotFoundException when the lookup yields id 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight = getResources()
                .getDimensionPixelSize(resourceId);
        return statusBarHeight;

    }

    private String getPageTag() {
        return pageTag;
    }

    /**
     * Hides the soft keyboard from the focused view's window, and does nothing when no view has
     * focus.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (inputMethodManager != null && view != null) {
            // 隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Empty: this host takes no action on the isCompare and compareAdd callbacks.
     */
    @Override
    public void isCompare(ProductPlain model) {

    }

    @Override
    public void compareAdd() {

    }

    /**
     * Checks the stored compare list on an IO thread and sets the compare label on the main thread
     * from the result. The listener argument is only tested for null. The emitter sends one value
     * and completes, and errors are dropped.
     */
    private void checkContrastState(final ProductPlain model, final ProductCompareOperaListener onOperaListener) {
        if (onOperaListener == null) {
            return;
        }
        io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final io.reactivex.FlowableEmitter<Boolean> emitter) throws Exception {
                // Skips the lookup when the subscriber has already cancelled.
                if (!emitter.isCancelled()) {
                    boolean isCollected = ProductUrls.hasProductFav(MAppliction.getInstance(), model.getProID());
                    emitter.onNext(isCollected);
                    emitter.onComplete();
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean isCollected) throws Exception {
                if (isCollected) {
                    compareLabel.setValue("");
                } else {
                    compareLabel.setValue("");
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Toggles only for logged-in users; otherwise it opens login with request code 25, the same
     * code onCollectClick uses.
     */
    private void onBoughtClick(View view) {
        if (LoginHelper.isLoggedIn()) {
            toggleBought();
        } else {
            LoginHelper.launchLoginForResult(this, 25);
        }
    }

    private void onCollectClick(View view) {
        if (LoginHelper.isLoggedIn()) {
            toggleCollect();
        } else {
            LoginHelper.launchLoginForResult(this, 25);
        }
    }

    private void onBuyClick(View view) {
        showBuyPanel();
    }

    /**
     * Hands priceDirectUrl to WebViewShouldUtil to route it, then sends a commerce statistic with
     * the page tag and the SKU id.
     */
    private void onPriceDirectClick(View view) {
        WebViewShouldUtil shouldUtil = new WebViewShouldUtil(this);
        shouldUtil.handleUrl(priceDirectUrl);
        EBusinessEvent.sendEBusinessThread(view.getContext(),
                "", pageTag,
                "", skuId);
    }

    /**
     * Converts the index to its decimal string for sendSwitchIndex.
     */
    private void notifyTabSwitch(int position) {
        sendSwitchIndex("" + position);
    }

    /**
     * Routes to this activity through ARouter with the ids packed into a Bundle under "bundle",
     * which the generated injector reads back into extras. A null context does nothing. The SKU id
     * goes under the same key that initView reads it from.
     */
    public static void launch(Context context, String sourcePage, String productId, String subcateId, String skuId) {
        if (null != context) {
            Bundle bundle = new Bundle();
            bundle.putString("sourcePage", sourcePage);
            bundle.putString("productId", productId);
            bundle.putString("subcateId", subcateId);
            bundle.putString("", skuId);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/newDetail")
                    .withBundle("bundle", bundle)
                    .navigation();
        }
    }

    /**
     * Delegates adding the current SKU of this sub-category to the compare view model.
     */
    private void onCompareClick() {
        compareViewModel.addToCompare(this, subcateId, skuId);
    }

    /**
     * Copies productId, subcateId and replyId from the payload when it has a productId key.
     * handleCustomUrl then opens the review detail with these fields, so a failed parse reuses
     * their previous values.
     */
    private void handleCommentDetailUrl(String url) {
        try {
            url = url.replace("zolxb://productDetailCommentDetail?json=", "");
            JSONObject jsonObject = new JSONObject(url);
            if (jsonObject.has("productId")) {
                productId = jsonObject.optString("productId");
                subcateId = jsonObject.optString("subcateId");
                replyId = jsonObject.optString("replyId");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the value read from the payload and copies productName into the product model. If
     * product is null, the setter throws inside the try, and the catch turns that into an empty
     * result.
     */
    private String handleAllQaUrl(String url) {
        try {
            url = url.replace("zolxb://productDetailAllQA?json=", "");
            JSONObject jsonObject = new JSONObject(url);
            if (jsonObject.has("")) {
                String ll = jsonObject.optString("");
                String productNamee = jsonObject.optString("productName");
                product.setName(productNamee);

                return ll;
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Returns the payload's url field, or an empty string when it is absent or the JSON cannot be
     * parsed. handleCustomUrl passes the result to openEvaluating.
     */
    private String parseEvaluatingUrl(String url) {
        try {
            url = url.replace("zolxb://productDetailMasterEvaluating?json=", "");
            JSONObject jsonObject = new JSONObject(url);
            if (jsonObject.has("url")) {
                return jsonObject.optString("url");
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Returns isHavaSamplie from the payload, or 0 when it is missing or the JSON fails.
     * handleCustomUrl treats only 1 as true.
     */
    private int parseAllPicFlag(String url) {
        try {
            url = url.replace("zolxb://productDetailAllPic?json=", "");
            JSONObject jsonObject = new JSONObject(url);
            if (jsonObject.has("isHavaSamplie")) {
                return jsonObject.optInt("isHavaSamplie");
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Returns the tab index from the payload, falling back to 0, the first tab, when the key is
     * missing or the JSON is bad.
     */
    private int parseSwitchIndex(String url) {
        try {
            url = url.replace("zolxb://productDetailSwitchIndex?json=", "");
            JSONObject jsonObject = new JSONObject(url);
            if (jsonObject.has("index")) {
                return jsonObject.optInt("index");
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Updates productId and subcateId and copies them into the product model before the comment
     * screen opens. If product is null, the setter throws and the catch keeps the two fields
     * already assigned.
     */
    private void handlePublicCommentUrl(String url) {
        try {
            url = url.replace("zolxb://productDetailPublicComment?json=", "");
            JSONObject jsonObject = new JSONObject(url);
            if (jsonObject.has("productId")) {
                productId = jsonObject.optString("productId");
                subcateId = jsonObject.optString("subcateId");
                product.setProID(productId);
                product.setSubcateID(subcateId);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public String getPageUrl() {
        // Returns the detail URL as initView formatted it.
        return productDetailUrl;
    }

    @Override
    public JSONObject getStatParams() {
        return null;
    }

    @Override
    public void loadData3() {
        super.loadData3();
    }

    /**
     * Stamps the current skuId onto the shared product model before returning it, so callers see
     * the latest selection. It relies on initView having set product.
     */
    @Override
    public ProductPlain getProductPlain() {
        product.setSkuId(skuId);
        return product;
    }

    @Override
    public void onStateChanged(boolean b) {

    }

    @Override
    public void showCompareStatus(int compareTag, boolean isToast) {

    }

    public void scrollWebTo(int x, int y) {
        webView.scrollTo(x, y);
    }

    @Override
    public void loadPageUrl() {
        super.loadPageUrl();
    }

    /**
     * Reads the text typed into the reply dialog that showReplyView creates.
     */
    @Override
    public String getCommentContent() {
        return replyView.binding.replyEdit.getText().toString();
    }

    /**
     * Reads contentId from the payload and opens the reply dialog for it. A parse failure leaves
     * contentId unchanged and opens nothing.
     */
    public void handleToComment(String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);
            contentId = jsonObject.optString("contentId");
            showReplyView(contentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the given SKU current: it updates the ids and the product model, sends the selection
     * to the page, refreshes the compare label and reloads the bottom bar for the new product and
     * SKU. Null is ignored, so the previous selection stays.
     */
    @Override
    public void setSelectedSku(BaseSkuModel model) {
        if (null == model) {
            return;
        }
        skuModel = model;
        productId = skuModel.getProductId();
        skuId = skuModel.getSkuId();
        product.setProID(productId);
        sendSkuSelected(model);
        checkContrastState(product, this);
        storeProvider.getBottomData(productId, skuId);
    }

    @Override
    public String getAuthorName() {
        return "";
    }

    /**
     * Creates a new translucent reply dialog on each call, but only while the activity is in the
     * foreground. Lifting a finger on the backdrop dismisses it. When the user is logged in, the
     * send button disables itself for 1000 ms to absorb double taps, resets the dialog and submits
     * the comment.
     */
    public void showReplyView(String contentId) {
        if (!isForeground) {
            return;
        }
        this.contentId = contentId;
        replyView = new ReplyNewView(this, android.R.style.Theme_Translucent_NoTitleBar);
        replyView.binding.parent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP){
                    replyView.dismiss();
                }
                // Returning true consumes every touch on the backdrop, so it does not reach the
                // views below.
                return true;
            }
        });
        replyView.show();
        replyView.binding.replyEdit.requestFocus();
        replyView.binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 1000);
                replyView.onReset();
                openCommentInput();
            }
        });
    }

    @Override
    public LiveInfo getLiveInfo() {
        return null;
    }

    @Override
    public void showSkuInfo(ProductModel product, BaseSkuModel sku, String skuSpec, String skuTag, List spmConstructor) {
        if (product != null) {
            this.productModel = product;
        }
        if (sku != null) {
            this.skuModel = sku;
        }

        this.skuSpec = skuSpec;
        this.sourceTag = skuTag;
        menuPresenter.requestShare(productId);
        webBinding.skuMainView.setGroupList(spmConstructor);
    }

    @Override
    public void showLoading(boolean isLoading) {
        webBinding.statusView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        webBinding.floatingCompareButton.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        webBinding.floatingShareButton.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        webBinding.statusView.setStatus(DataStatusView.Status.ERROR);
        webBinding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getWebView().loadUrl(productDetailUrl);
                requestProductInfo();
                storeProvider.getBottomData(productId, skuId);
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean shouldInitApp() {
        // Returning false makes initListener skip the swipe-back attachment.
        return false;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void showSkuCount(int count) {
        // Writes the count into collectState, so any value other than 1 shows the not-collected
        // icon.
        collectState.setValue(count);
    }

    @Override
    public boolean hasSelectedSku() {
        // Returns false whether or not skuModel is set.
        return false;
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String event) {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        if (extras == null) {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            productId = extras.getString("productId");
            subcateId = extras.getString("subcateId");
            // An empty or missing SKU id becomes "", so the URL formats as
            // detail_<productId>_.html rather than containing "null".
            if (!TextUtils.isEmpty(extras.getString(""))) {
                skuId = extras.getString("");
            } else {
                skuId = "";
            }

            if (extras.containsKey("intent_extra_data")) {
                product = extras.getParcelable("intent_extra_data");
            } else if (extras.containsKey("extraProduct")) {
                product = extras.getParcelable("extraProduct");
            }

            sourcePage = extras.getString("sourcePage");

            // Without a passed product, a minimal one is built so later setters have a target.
            if (product == null) {
                product = new ProductPlain();
                product.setProID(productId);
                product.setSubcateID(subcateId);
            } else {
                productId = product.getProID();
                subcateId = product.getSubcateID();
            }
            // For example, productId "1234" and skuId "56" give
            // ".../products/detail_1234_56.html".
            productDetailUrl = String.format(productDetailUrl, productId, skuId);
        }

        compareViewModel = new ProductCompareMainViewModel();
        compareViewModel.setStateListener(this);

        requestProductInfo();
        menuPresenter = new ProductShareHelper(this);
        webActionHandler = new ProductNavigator(this);
        checkContrastState(product, this);

        storeProvider = new ProductStoreProvider(this);
        storeProvider.getBottomData(productId, skuId);
    }

    @Override
    public void initListener() {
        super.initListener();
        webBinding = ActivityProductDetailWebBinding.inflate(getLayoutInflater());
        setContentView(webBinding.getRoot());
        webBinding.executePendingBindings();
        bottomBinding = webBinding.bottomOption;
        webView = getWebView();
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //imm监听键盘的活动
        rootLayout = findViewById(R.id.root_layout);
        tabLayout = findViewById(R.id.product_detail_tabs);
        FrameLayout mainLayout = findViewById(R.id.webview_layout);
        mainLayout.addView(getRootView());
        tabTitles = new ArrayList<>();
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");
        initTabs(tabTitles);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        if (shouldInitApp())
            MAppliction.getInstance().attachSwipeBack(this);

        // Posted so the layout params are changed after the header is attached. Both bars get a 44
        // dp height and a top margin equal to the cached status bar height.
        webBinding.headerLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    RelativeLayout.LayoutParams topBarParams = (RelativeLayout.LayoutParams) webBinding.topBar.getLayoutParams();
                    topBarParams.height = DensityUtils.dpToPx(44.0f);
                    topBarParams.topMargin = DisplayUtil.getCachedStatusBarHeight(webBinding.headerLayout.getContext());
                    webBinding.topBar.setLayoutParams(topBarParams);

                    RelativeLayout.LayoutParams floatingToolBarParams = (RelativeLayout.LayoutParams) webBinding.floatingToolBar.getLayoutParams();
                    floatingToolBarParams.height = DensityUtils.dpToPx(44.0f);
                    floatingToolBarParams.topMargin = DisplayUtil.getCachedStatusBarHeight(webBinding.headerLayout.getContext());
                    webBinding.floatingToolBar.setLayoutParams(floatingToolBarParams);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void scrollToTop() {
        scrollWebTo(0, 0);
    }

    @Override
    public void setContent(String message) {
        ToastUtils.showShortToastText(this, message);
    }

    @Override
    public void initData() {
        super.initData();

        webBinding.topBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        webBinding.floatingBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        webBinding.topShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPresenter.share3();
            }
        });

        webBinding.floatingShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPresenter.share3();
            }
        });

        webBinding.topCompareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webActionHandler.openCompare(pageTag);
            }
        });

        webBinding.floatingCompareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webActionHandler.openCompare(pageTag);
            }
        });


        bottomBinding.compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCompareClick();
            }
        });

        bottomBinding.boughtButton.setOnClickListener(this::onBoughtClick);

        bottomBinding.collectButton.setOnClickListener(this::onCollectClick);

        bottomBinding.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the review list only when a review product id is known and the comment
                // count is positive.
                if (!TextUtils.isEmpty(reviewProductId)) {
                    if (commentCount.getValue() > 0) {
                        String url = String.format(reviewListUrl, reviewProductId);
                        XBWebViewActivity.startWithTitle(ProductDetailNewActivity.this, url);
                    }
                }
            }
        });

        // Observed with this activity as lifecycle owner, so callbacks run on the main thread and
        // stop when the activity is destroyed.
        boughtState.observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer bought) {
                // Only 1 shows the bought icon; every other value shows the unbought icon.
                if (bought == 1) {
                    bottomBinding.boughtButton.setText("");
                    setTopDrawable(bottomBinding.boughtButton, R.drawable.product_bought_selected_icon);
                } else {
                    bottomBinding.boughtButton.setText("");
                    setTopDrawable(bottomBinding.boughtButton, R.drawable.product_bought_icon);
                }
            }
        });

        collectState.observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 1) {
                    bottomBinding.collectButton.setText("");
                    setTopDrawable(bottomBinding.collectButton, R.drawable.community_stared_icon);
                } else {
                    bottomBinding.collectButton.setText("");
                    setTopDrawable(bottomBinding.collectButton, R.drawable.community_star_icon);
                }
            }
        });

        bottomBinding.buyButton.setOnClickListener(this::onBuyClick);

        bottomBinding.priceDirectButton.setOnClickListener(this::onPriceDirectClick);

        commentCount.observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // Counts of 10000 and above are shown in units of ten thousand using integer
                // division, so 23456 shows 2. Up to 9999 the exact number is shown.
                if (count <= 0) {
                    bottomBinding.commentButton.setText("");
                } else {
                    if (count > 9999) {
                        try {
                            int wan = count / 10000;
                            bottomBinding.commentButton.setText(wan + "");
                        } catch (Exception e) {

                        }
                    } else {
                        bottomBinding.commentButton.setText(count + "");
                    }
                }
            }

        });

        compareLabel.observe(this, new androidx.lifecycle.Observer<String>() {

            @Override
            public void onChanged(String labelText) {
                // Empty text is ignored, keeping the label already on the button.
                if (!TextUtils.isEmpty(labelText)) {
                    bottomBinding.compareButton.setText(labelText);
                }
            }
        });
    }

    @Override
    public String getId() {
        return contentId;
    }

    @Override
    public void onRequestEmpty() {
        super.onRequestEmpty();
    }

    @Override
    public boolean handleCustomUrl(WebView view, String url, Intent intent) {

        if (!TextUtils.isEmpty(url)) {

            if (url.startsWith("zolxb://media/setNavigationBarData?")) {
                //自定义导航栏
                handleNavigationBarData(url,this);
                return true;
            } else if (url.startsWith("zolxb://setShare/set?")) {
                // The prefix is stripped here, so handleShareUrl parses the bare JSON.
                url = url.replace("zolxb://setShare/set?json=", "");
                handleShareUrl(url);
                return true;
            } else if (url.startsWith("zolxb://content/toComment?")) {
                url = url.replace("zolxb://content/toComment?json=", "");
                handleToComment(url);
                return true;
            }

            if (url.startsWith("zolxb://productDetailSendData?")) {
                handleSendDataUrl(url);
            }

            if (url.startsWith("zolxb://getNavigateBarHeight")) {
                // Answers with the cached status bar height in pixels so the page can size its
                // header.
                sendHeadHeight("" + DisplayUtil.getCachedStatusBarHeight(view.getContext()));
            }

            if (url.startsWith("zolxb://webViewGotoTop")) {
                // Scrolls the web view to the top and selects the first tab.
                webView.scrollTo(0, 0);
                tabLayout.setCurrentTab(0);
            }

            if (url.startsWith("zolxb://productDetailSwitchIndex?")) {
                int index = parseSwitchIndex(url);
                switchTab(index);
            }

            if (url.startsWith("zolxb://productDetailAllPic?")) {
                int hasSimple = parseAllPicFlag(url);
                // A flag of 1 sets both boolean arguments to true; any other value sets both to
                // false.
                webActionHandler.openPhotoGallery(0, hasSimple == 1, hasSimple == 1);
            }

            if (url.startsWith("zolxb://productDetailSelectSKU?")) {
                showSkuSelector();
            }

            if (url.startsWith("zolxb://productDetailMoreParameter?")) {
                webActionHandler.openProductParams(product);
            }
            if (url.startsWith("zolxb://productDetailMasterEvaluating?")) {
                webActionHandler.openEvaluating(parseEvaluatingUrl(url), pageTag, skuId);
            }
            if (url.startsWith("zolxb://productDetailAllComment?")) {
                webActionHandler.openProductDetailSub("", pageTag, skuId);
            }
            if (url.startsWith("zolxb://productDetailPublicComment?")) {
                handlePublicCommentUrl(url);
                // Logged-out users go to login instead of the comment screen; the ids were still
                // updated above.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.navigateToLogin();
                } else {
                    webActionHandler.openProductComment(pageTag);
                }
            }

            if (url.startsWith("zolxb://productDetailCommentDetail?")) {
                handleCommentDetailUrl(url);
                // Uses the ids just parsed, or their earlier values if parsing failed.
                webActionHandler.openReviewDetail(productId, subcateId, replyId, pageTag);
            }


            if (url.startsWith("zolxb://productDetailAllQA?")) {
                String allq = handleAllQaUrl(url);
                webActionHandler.openProductDetailSub("", pageTag, skuId);
            }

            if (url.startsWith("zolxb://productDetailQADetail?")) {
                String id = parseQaDetailId(url);
                // An empty id is passed through when the payload lacks one.
                webActionHandler.openBbsReplyList(id, pageTag, productId);
            }

            if (url.startsWith("zolxb://productDetailPublickQA?")) {
                handlePublicQaUrl(url);
                webActionHandler.openMyAskQuestion(productId, productName);
            }
        }
        // Every link except the first three handled above also reaches the base handler, whose
        // return value decides the result.
        return super.handleCustomUrl(view, url, intent);
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
    }

    @Override
    public void onResult(boolean isSuccess, String message, String commentNum) {
        replyView.dismissProgress();
        setContent(message);
        if (isSuccess) {
            contentId = null;
            replyView.binding.replyEdit.setText("");
            replyView.dismissDialog();
        }
        String pageTag = getPageTag();
        Map<String, String> data = CommentEvents.buildCommentParams(pageTag, pageTag, contentId, "", isSuccess, message);
        CommentEvents.reportComment(this, data);
    }

    @Override
    public ProductSpuInfoView getSpuInfoView() {
        return null;
    }

    @Override
    public void selectTab(int tabIndex) {
        // Writes the tab index into collectState, so only index 1 shows the collected icon.
        collectState.setValue(tabIndex);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.assemble_back:
            case R.id.back:
            case R.id.back_chenjin:
                super.buttonKeyBack();
                finish();
                break;

            case R.id.button_menu:
            case R.id.iv_share_chenjin:

                menuPresenter.share3();
                break;
            case R.id.head:
                scrollToTop();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, pairing the register call in initListener.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webBinding.skuMainView.isShown()) {
                webBinding.skuMainView.close();
                return false;
            } else if (webBinding.skuRecomView.isShown()) {
                webBinding.skuRecomView.close();
                return false;
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new FavoriteRefreshEvent(4, "" + skuId + ",\"isBought\":" + (boughtState.getValue() == 1) + "}"));
            org.greenrobot.eventbus.EventBus.getDefault().post(new FavoriteRefreshEvent(5, "" + skuId + ",\"isCollect\":" + (collectState.getValue() == 1) + "}"));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Clears the foreground flag and reports a page view with the milliseconds elapsed since
        // onResume set opemTime.
        super.onPause();
        isForeground = false;
        long costTime = System.currentTimeMillis() - opemTime;
        HomePageEvents.reportProductDetailPageView(this, getPageTag(), sourcePage, skuId, "", "" + costTime);
    }

    @Override
    protected void onResume() {
        // Marks the activity as shown and starts the timing that onPause reports.
        super.onResume();
        isForeground = true;
        opemTime = System.currentTimeMillis();
    }

    @Override
    public void onScrollChanged(int l, int t) {
        // Feeds the vertical offset to updateHeaderAlpha and keeps the bottom bar background
        // white.
        super.onScrollChanged(l, t);
        updateHeaderAlpha(t);
        bottomBinding.getRoot().setBackgroundColor(Color.WHITE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicScrollAction(PicScrollActionEvent event) {
        if ("product_detail_switch_buy".equals(event.getAction())) {
            showBuyPanel();
        } else if ("product_detail_switch_detailTab".equals(event.getAction())) {
            tabLayout.setCurrentTab(3); //详情tab
            if (tabTitles != null && tabTitles.size() > 3) {
                notifyTabSwitch(3);
                //统计参数
                String tabFunctionNameType = "";
                if (skuModel != null) {

                    if (tabTitles.get(3).equals("")) {
                        tabFunctionNameType = "";
                    } else if (tabTitles.get(3).equals("")) {
                        tabFunctionNameType = "";
                    } else if (tabTitles.get(3).equals("")) {
                        tabFunctionNameType = "";
                    } else if (tabTitles.get(3).equals("")) {
                        tabFunctionNameType = "";
                    } else {
                        tabFunctionNameType = "";
                    }
                    ProductDetailEvents.reportProductDetailFunction(this, skuModel.getSkuId(), tabFunctionNameType);
                }
            }
        }
    }

    public void doShare(ShareConstructor constructor) {
        // Starts the share flow with the given configuration. Each result is shown to the user;
        // when the result is not null, notifyShareResult receives the success flag and the channel
        // name, which stays empty when there is no share type.
        ShareLauncher.create(this)
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareMode) {

                    }
                })
                .setShareConfig(constructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {

                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        if (ProductDetailNewActivity.this != null) {
                            //tips响应
                            ShareResultNotifier.showShareResult(shareResult);
                            if (shareResult != null) {
                                String shareWay = "";
                                if (null != shareResult.getShareType()) {
                                    shareWay = ShareEvents.getShareChannelName(shareResult.getShareType());
                                }
                                notifyShareResult(shareResult == ShareResult.SUCCESS, shareWay);
                            }
                        }
                    }
                })
                .shareByConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProductSkuRecommView(SkuSelectedEvent event) {
        if (getApplicationContext() == null) {
            return;
        }
        webBinding.skuRecomView.showSkuById(this, event.getSkuId(), event.getSku(), skuSpec, subcateId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProductSkuView(CartSkuItem item) {
        if (getApplicationContext() == null) {
            return;
        }
        if (ActivityUtils.isAlive(this)) {
            webBinding.skuMainView.showSku(this, productId, productModel, skuModel, collectState.getValue(), item.getQuantity());
        }
    }

    @Override
    public BaseSkuModel getSelectedSku() {
        return skuModel;
    }

    @Override
    public void updateBottomData(ProductDetailBottomModel bottomModel) {
        if (bottomModel == null) {
            return;
        }
        collectState.setValue(bottomModel.isCollect);
        // Runs after collectState is set, so the SKU selector receives the current flag.
        syncCollectState();
        boughtState.setValue(bottomModel.isBought);
        Glide.with(this).load(bottomModel.JDicon).into(bottomBinding.mallIcon);

        if (TextUtils.equals(bottomModel.mallOfferStatus, "0")) {
            bottomBinding.buyButton.setBackgroundColor(Color.parseColor(""));
            bottomBinding.buyButton.setEnabled(false);

            bottomBinding.mallOfferText.setVisibility(View.GONE);
        } else {
            bottomBinding.buyButton.setBackgroundResource(R.drawable.product_detail_more_offer_bg);
            bottomBinding.buyButton.setEnabled(true);
            bottomBinding.mallOfferText.setText(bottomModel.mallOffer);
            bottomBinding.mallOfferText.setVisibility(View.VISIBLE);
        }

        if (bottomModel.priceDirect != null) {
            priceDirectUrl = bottomModel.priceDirect.navigateUrl;
            if (TextUtils.equals(bottomModel.priceDirect.priceDirectStatus, "0")) {
                bottomBinding.priceDirectButton.setBackgroundColor(Color.parseColor(""));
                bottomBinding.priceDirectButton.setEnabled(false);

                bottomBinding.priceDirectLayout.setVisibility(View.GONE);
            } else {
                bottomBinding.priceDirectButton.setBackgroundResource(R.drawable.product_detail_one_key_bg);
                bottomBinding.priceDirectButton.setEnabled(true);
                bottomBinding.priceDirectPrice.setText(bottomModel.priceDirect.price);
                bottomBinding.priceDirectLayout.setVisibility(View.VISIBLE);

                bottomBinding.priceDirectDescribe.setText(bottomModel.priceDirect.describe);
            }
        } else {
            bottomBinding.priceDirectButton.setBackgroundColor(Color.parseColor(""));
            bottomBinding.priceDirectButton.setEnabled(false);

            bottomBinding.priceDirectLayout.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollect(IntHolder holder) {
        // Sets the collect flag from an EventBus message on the main thread.
        collectState.setValue(holder.getValue());
    }

    /**
     * 处理自定制导航栏数据
     *
     * @param url                   H5数据
     * @param baseWebViewActivity   H5页面
     */
    public void handleNavigationBarData(String url, BaseWebViewActivity baseWebViewActivity) {
        // Strips the link prefix and parses the navigation bar JSON; bad JSON returns without a
        // callback. It reads mediaName, mediaLogo, mediaContent and the two logo offsets when
        // present. The parsed object is then passed to invokeCallback of the given page.
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("zolxb://media/setNavigationBarData?json=", "");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (null == jsonObject) {
                return;
            }

            String title = null;

            String logoUrl = null;

            String shareContent = null;

            int logoTopMargin = 0;
            int logoBottomMargin = 0;

            if (jsonObject.has("mediaName")) {
                title = jsonObject.optString("mediaName");
            }

            if (jsonObject.has("mediaLogo")) {
                logoUrl = jsonObject.optString("mediaLogo");
            }

            if (jsonObject.has("mediaContent")) {
                shareContent = jsonObject.optString("mediaContent");
            }

            DensityUtils.getInstance();
            DensityUtils.getDensity();

            if (jsonObject.has("mediaLogoTopToWebViewTop")) {
                logoTopMargin = jsonObject.optInt("mediaLogoTopToWebViewTop");
            }

            if (jsonObject.has("mediaLogoBottomToWebViewTop")) {
                logoBottomMargin = jsonObject.optInt("mediaLogoBottomToWebViewTop");
            }

            if (jsonObject.has("status")) {
                String status = jsonObject.optString("status");
                if (StringUtils.isNotEmpty(status)) {
                    if (status.equals("1")) {
                    } else if (status.equals("0")) {
                    }

                }
            }

            baseWebViewActivity.invokeCallback(jsonObject);
        }
    }

}
