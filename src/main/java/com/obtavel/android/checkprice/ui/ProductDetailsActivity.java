/*
 * Drives a product or series detail screen. initView reads the product and mode flags from the
 * launching Intent and builds the helper controllers. initListener then inflates the layout and
 * binds the section views, and initData wires the scroll, version-sheet and banner listeners; this
 * order matters because each step uses objects made by the one before. The presenter answers with
 * show callbacks that create section views lazily inside ViewStubs and hide a section whose data
 * is empty. Fields such as comparePlain, payStatus, saleId and phoneNumber carry the chosen
 * version and price-alert state between the version sheet, the price keyboard and the sale-tip
 * screen, while EventBus events update live info, sharing, compare counts and the keyboard.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flyco.tablayout.CommonTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.CompareUpdate;
import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.ProductAskItem;
import com.obtavel.android.checkprice.model.ProductCompareOperaListener;
import com.obtavel.android.checkprice.model.ProductDetailNavigeEntity;
import com.obtavel.android.checkprice.model.ProductDetailUrl;
import com.obtavel.android.checkprice.model.ProductDetailsItem;
import com.obtavel.android.checkprice.model.ProductDetailsModel;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductLiveMessage;
import com.obtavel.android.checkprice.model.ProductLiveing;
import com.obtavel.android.checkprice.model.ProductLocalInquiry;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductReview;
import com.obtavel.android.checkprice.model.ProductSaleCancelNotice;
import com.obtavel.android.checkprice.model.ProductSaleMessage;
import com.obtavel.android.checkprice.model.ProductSaleViewShow;
import com.obtavel.android.checkprice.model.ProductSpuInfo;
import com.obtavel.android.checkprice.model.ProductSpuLableItem;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.model.SummaryB2CList;
import com.obtavel.android.checkprice.model.SummaryHeaderItem;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragmentActivity;
import com.obtavel.android.checkprice.utils.OperateDialog;
import com.obtavel.android.checkprice.utils.ProductCompareUtils;
import com.obtavel.android.checkprice.utils.ProductDetailNavigator;
import com.obtavel.android.checkprice.utils.ProductSharePresenter;
import com.obtavel.android.checkprice.utils.SaleTipIntentBuilder;
import com.obtavel.android.checkprice.view.ProductReviewView;
import com.obtavel.android.checkprice.view.ProductSpuLableView;
import com.obtavel.android.checkprice.view.SideGoodsView;
import com.obtavel.android.checkprice.view.detail.PriceKeyboard;
import com.obtavel.android.checkprice.view.detail.PriceSalePanel;
import com.obtavel.android.checkprice.view.detail.ProductDetailBarController;
import com.obtavel.android.checkprice.view.detail.ProductDetailCompetView;
import com.obtavel.android.checkprice.view.detail.ProductDetailFocusView;
import com.obtavel.android.checkprice.view.detail.ProductDetailInterlocutionView;
import com.obtavel.android.checkprice.view.detail.ProductDetailNewsView;
import com.obtavel.android.checkprice.view.detail.ProductDetailSeriesProductView;
import com.obtavel.android.checkprice.view.detail.ProductDetailVideoView;
import com.obtavel.android.checkprice.view.detail.ProductNavigationController;
import com.obtavel.android.checkprice.view.detail.ProductParamView;
import com.obtavel.android.checkprice.view.detail.ProductShopBanner;
import com.obtavel.android.checkprice.view.detail.ProductSpuInfoView;
import com.obtavel.android.checkprice.view.detail.TitleBarController;
import com.obtavel.android.databinding.ProductDetailBootViewBinding;
import com.obtavel.android.databinding.ProductDetailInfoBinding;
import com.obtavel.android.manager.CityManager;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.product.contract.ProductDetailContract;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.listener.ProductDetailView;
import com.obtavel.android.listener.ProductListContract;
import com.obtavel.android.listener.ProductPlainView;
import com.obtavel.android.checkprice.presenter2.ProductDetailPresenter;
import com.obtavel.android.assemble.util.B2cParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.stat.product.ProductDetailEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.page.SummaryEvents;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.util.ChannelData;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.webviewdetail.stats.PageViewStats;
import com.obtavel.android.widget.CustNestScrollView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Deprecated
public class ProductDetailsActivity extends ProductBaseFragmentActivity<ProductDetailPresenter, ProductDetailsModel>
        implements View.OnClickListener, ProductDetailContract.ProductDetailView, ProductDetailHost, ProductDetailView, ProductListContract, ProductCompareOperaListener {
    /**
     * Intent key for the ProductPlain parcel that initView reads into product; almost every method
     * later reads product's ids.
     */
    private static final String INTENT_EXTRA_DATA = "intent_extra_data";
    // true 是套系产品进入详情
    private static final String INTENT_EXTRA_DATA_MORE_PRODUCT = "intent_extra_data_ismore_product";
    /**
     * Intent flag; when true, initView asks the navigator to open the koubei tab as soon as the
     * helpers exist.
     */
    private static final String INTENT_EXTRA_DATA_START_REVIEW_PAGE = "intent_extra_data_start_review_page";
    /**
     * Intent flag copied into showCustomPriceView; the first showPendingPriceView call that sees
     * it opens the price keyboard and clears it, so it fires once.
     */
    private static final String SHOW_SALE_CUSTOM_PRICE_VIEW = "show_sale_custom_price_view";

    /**
     * Navigator used for every outbound jump: detail tabs, compare, gallery, comment, evaluate and
     * B2C buy links.
     */
    private ProductDetailNavigator statsHelper;
    /**
     * Controller for the top info and bottom bar bindings; it is created in initView because
     * initListener hands it the inflated bindings.
     */
    private ProductDetailBarController detailPresenter;
    private FrameLayout productInfoLayout;
    private FrameLayout bootLayout;
    private ProductShopBanner sampleView;
    private RelativeLayout spuSelectLayout;
    private ProductDetailFocusView focusView;
    private ProductSpuLableView spuLabelView;
    private CustNestScrollView scrollView;
    private TitleBarController headerBar;

    private ProductSpuInfoView spuInfoView;
    private ProductNavigationController tabsView;
    private ProductDetailInterlocutionView askView;
    private ProductDetailNewsView newsView;
    private ProductDetailVideoView videoView;
    private ProductDetailSeriesProductView seriesProductView;
    private ProductDetailCompetView competView;
    private ProductReviewView reviewView;
    private LinearLayout sideGoodLayout;
    private SideGoodsView goodThingView;
    /**
     * Created on the first non-empty B2C summary in showB2CSummary and null before that, so every
     * caller checks it for null.
     */
    private PriceSalePanel summaryView;
    private ProductParamView paramView;
    private ViewStub summaryStub;
    private ViewStub videoStub;
    private ViewStub newsStub;
    private ViewStub interlocutionStub;
    private ViewStub seriesStub;
    /**
     * Built lazily by initCustPriceDialog and then reused, so the phone number set on it survives
     * hide and show.
     */
    private PriceKeyboard custPriceDialog;
    private ViewStub custPriceStub;
    private ViewStub spuSelectStub;

    private ProductDetailInfoBinding topBinding;
    private ProductDetailBootViewBinding bootBinding;

    /**
     * Id of the price-alert record, set by showMessage2 and showReviewDialog and passed to the
     * keyboard and the sale-tip screen.
     */
    private String saleId;
    /**
     * Last non-empty B2C summary, kept so onReset can replay it after a version choice is cleared.
     */
    private SummaryB2CList summaryB2C;
    private SeriesItem seriesItem;
    /**
     * Base version labels, stored only when showSpuLabels is called with resetSpu true, so onReset
     * restores the series labels rather than a version's.
     */
    private List<ProductSpuLableItem> spuLabelItems;
    private LiveInfo liveInfo;
    private ProductSharePresenter productActions;
    private ProductPlain product = null;
    private int groupPosition;
    private boolean isMoreProduct = false;
    private boolean startReviewPage = false;
    private boolean showCustomPriceView;
    /**
     * Cleared in onPause and set in onResume; detailUrl ignores share-url events while it is
     * false.
     */
    private boolean isResumed = true;
    private String sourcePage;
    public boolean isAssemble;
    public  boolean editConfig;
    public  ArrayList<ProductPlain> editConfigList;
    /**
     * Pixel height of the header area (290dp); scrolling past it dismisses popups, and the title
     * bar is built with it.
     */
    private int headerOffset;
    /**
     * Time the version sheet was last shown; the sheet's tracking calls measure from it.
     */
    private long pageStartTime;
    /**
     * Version chosen in the version sheet, or null for the base product; getSelectedProduct
     * returns it, and compareAdd and showDetailInfo prefer it over product.
     */
    private ProductPlain comparePlain;
    private boolean sampleImage;

    /**
     * Static, so one callback is shared by every instance; setSharedCallback writes it and
     * getListCallback returns it.
     */
    private static ProductPlainView sharedCallback;
    private String phoneNumber;
    /**
     * Set when a ProductSaleMessage asks to upload the number; the next unchecked showReviewDialog
     * then posts ToggleState and a success message instead of opening the sale-tip screen, and
     * clears it.
     */
    private boolean pendingPhoneUpload = false;
    private ProductDetailTracker statsTracker;
    private OperateDialog liveDialog;
    /**
     * Push status of the price alert; empty or "0" counts as off, and showEmpty treats "1" or "2"
     * as already on.
     */
    private String payStatus;
    private String reserveTime;

    /**
     * Creates the keyboard on first use and registers this activity as its listener; later calls
     * leave the existing instance alone.
     */
    private void initCustPriceDialog() {
        if (custPriceDialog == null) {
            custPriceDialog = new PriceKeyboard();
            custPriceDialog.setListener(this);
        }
    }

    private void bindSummaryStub() {
        summaryStub = this.<ViewStub>findViewById(R.id.price_product_summary_b2c_layout);
    }

    private void bindReviewView() {
        reviewView = findViewById(R.id.product_reviewView);
    }

    /**
     * Wires two tab strips, one in the content and a sticky copy at the top, to the scroll view;
     * it needs scrollView from initListener and statsTracker from initView.
     */
    private void initTabs() {
        tabsView = new ProductNavigationController(scrollView, statsTracker);
        tabsView.setContentViews((LinearLayout) findViewById(R.id.product_detail_tabs_layout),
                (CommonTabLayout) findViewById(R.id.product_detail_tabs));
        tabsView.setStickyViews((LinearLayout) findViewById(R.id.product_detail_suction_top_layout),
                (CommonTabLayout) findViewById(R.id.product_detail_suction_top_tabs));
    }

    private void initSampleView() {
        // The banner is built over a ViewStub; isLoggedIn() here is the subcategory check on the
        // product read in initView.
        ViewStub sampleLayout = findViewById(R.id.product_detail_sample_viewstub);
        sampleView = new ProductShopBanner(this, sampleLayout, isLoggedIn(), statsTracker);
    }

    /**
     * Only called by showSpuLabels right after the select stub is inflated, since it looks the
     * label view up inside spuSelectLayout.
     */
    private void initSpuLabelView() {
        spuLabelView = spuSelectLayout.findViewById(R.id.select_lable);
        // the row's labels take their own taps: a tap on one opens the version sheet, as the row does
        spuLabelView.setOnLabelClickListener(new ProductSpuLableView.OnLabelClickListener() {
            @Override
            public void onLabelChecked(int position) {
            }

            @Override
            public void onLabelClick(View label, String text, int position) {
                // Routes a label tap through the row's own listener, so both open the version
                // sheet and send the same tracking.
                spuSelectLayout.performClick();
            }
        });
        spuSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spuInfoView.show();
                // Series pages report the series id and single products the product id, both under
                // the version-select action.
                if (product != null) {
                    if (product.isMoreProduct()) {
                        ProductDetailEvents.reportSeriesDetail(ProductDetailsActivity.this, product.getSeriesID(), "版本配置选择");
                    } else {
                        ProductDetailEvents.reportProductDetailFunction(ProductDetailsActivity.this, product.getProID(), "版本配置选择");
                    }
                }
            }
        });
    }

    /**
     * 更新产品 {@link SeriesItem}
     */
    private void applySeries(SeriesItem seriesItem) {
        // On null, only the error status is shown. Otherwise the series is stored, its live info
        // looked up and, when a presenter exists, series info and share data loaded: series mode
        // loads share by main id, single products fill share fields from name, price and picture.
        // Then the title, focus header, bar data and banner are set and loading hidden.
        if (seriesItem == null) {
            showStatus(true, DataStatusView.Status.ERROR);
        } else {
            this.seriesItem = seriesItem;
            findLiveInfo(seriesItem);
            if (presenter != null) {
                presenter.loadSeriesInfo(product, seriesItem);
                if (isMoreProduct) {
                    productActions.loadShare(seriesItem.getMainId());
                } else {
                    productActions.updateProductInfo(seriesItem.getName(), seriesItem.getPrice(), seriesItem.getPic());
                }
            }
            headerBar.setTitle(seriesItem.getName());
            // The focus view attaches to the banner layout owned by sampleView, so initSampleView
            // must have run in initListener first.
            focusView.initWithHost(this, sampleView.getBannerLayout(), statsHelper);
            detailPresenter.refreshData();
            showLoading(false);
            // Kept so a banner tap can tell the gallery whether sample images are shown.
            sampleImage = seriesItem.isSampleImage();
            sampleView.showBanner(seriesItem.getSampleImgae(), seriesItem.getShopItem());
        }
    }

    private void reportDuration() {
        // The first page-view argument is this empty local and the second is the Intent's
        // sourcePage field.
        String sourcePage = "";
        String productID = "";
        if (isMoreProduct) {
            productID = product.getSeriesID();
        } else {
            productID = product.getProID();
        }
        // Time since the last onResume, e.g. resumed at 10000 ms and paused at 25000 ms gives
        // "15000".
        long duration = System.currentTimeMillis() - lastActiveTime;
        PageViewStats.sendProductDetailPageView(this, PageViewStats.buildPageViewParams(sourcePage, this.sourcePage, productID, UserInfoStore.getUserId(), "", duration + ""));
    }

    /**
     * Picks the first header item whose type is 2 and which is a LiveInfo; when none is found, the
     * previously stored liveInfo is kept rather than cleared.
     */
    private void findLiveInfo(SeriesItem seriesItem) {
        LiveInfo liveInfo = null;
        if (seriesItem != null && seriesItem.getSummaryHeaderItems() != null) {
            for (SummaryHeaderItem headerItem : seriesItem.getSummaryHeaderItems()) {
                // 类型 2 为直播信息
                if (headerItem.getType() == 2 && headerItem instanceof LiveInfo) {
                    liveInfo = (LiveInfo) headerItem;
                    break;
                }
            }
        }
        if (liveInfo != null) {
            this.liveInfo = liveInfo;
        }
    }

    /**
     * Fixed tab order: price, side goods, review, video, news, ask, recommend; the goods and
     * review entries share the koubei label. Lazily created views are passed as they are at the
     * time onSummaryLoaded calls this.
     */
    private List<ProductDetailNavigeEntity> buildNavigationEntries() {
        List<ProductDetailNavigeEntity> entries = new ArrayList<>();
        entries.add(new ProductDetailNavigeEntity(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_price), summaryView));
        entries.add(new ProductDetailNavigeEntity(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei), goodThingView));
        entries.add(new ProductDetailNavigeEntity(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei), reviewView));
        entries.add(new ProductDetailNavigeEntity(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_video), videoView));
        entries.add(new ProductDetailNavigeEntity(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_news), newsView));
        entries.add(new ProductDetailNavigeEntity(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_ask), askView));
        entries.add(new ProductDetailNavigeEntity(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_recomment), competView));
        return entries;
    }

    /**
     * Only asks the presenter to save a record of the product; it loads nothing itself.
     */
    private void requestDetail() {
        if (presenter != null) {
            presenter.saveProductRecord(product);
        }
    }

    public static void setSharedCallback(ProductPlainView callback) {
        sharedCallback = callback;
    }

    /**
     * Without login it starts login with request 26, which onActivityResult answers with
     * refreshCompareState; with login it opens the keyboard only if not already showing, switching
     * the summary's alert switch on first.
     */
    private void showCustPriceDialog() {
        if (!LoginHelper.isLoggedIn()) {
            LoginHelper.launchLoginForResult(this, 26);
        } else {
            initCustPriceDialog();
            if (!custPriceDialog.isShowing()) {
                if (summaryView != null)
                    summaryView.updateSwitchView(true);
                custPriceDialog.show(custPriceStub, saleId, phoneNumber, statsTracker);
            }
        }
    }

    /**
     * Builds a new dialog for every message and keeps the latest in liveDialog; both buttons only
     * dismiss it.
     */
    private void showLiveDialog(String message) {
        View liveView = getLayoutInflater().inflate(R.layout.product_live_dialog, null);
        liveDialog = new OperateDialog(this, liveView);
        liveDialog.setTipString(message);
        liveDialog.setClickListener(new OperateDialog.ClickListener() {
            @Override
            public void onClick(int viewId) {
                switch (viewId) {
                    case R.id.dialog_cancel:
                        if (liveDialog != null && liveDialog.isShowing()) {
                            liveDialog.dismiss();
                        }
                        break;
                    case R.id.dialog_ok:
                        if (liveDialog != null && liveDialog.isShowing()) {
                            liveDialog.dismiss();
                        }
                        break;
                }
            }
        });
        liveDialog.show();
    }

    /**
     * Only tells the focus view its header page was selected; called from onPause and when
     * scrolling past headerOffset.
     */
    private void dismissPopups() {
        focusView.notifyHeaderPageSelected();
    }


    /**
     * The same compare label goes to the bottom bar and to the version sheet, so both show one
     * count.
     */
    private void updateCompareCount(String text) {
        detailPresenter.updateBottomText(text);
        spuInfoView.setCompareCount(text);
    }

    /**
     * Re-runs sale-tip, bottom-bar, share and compare-state loading for the given product; used
     * for a new version and, from onReset, for the base product.
     */
    private void onCompareSelected(ProductPlain compare) {
        if (presenter != null) {
            presenter.cancelSaleTip(compare.getProID());
        }
        detailPresenter.loadBottomData(compare.getProID(), compare.getSeriesID());
        productActions.loadShare(compare.getProID());
        isCompare(compare);
    }

    /**
     * Runs only when login succeeded; after results 25, 26 or 27 it reloads sale-tip and bottom
     * data for the base product.
     */
    private void refreshCompareState() {
        if (LoginHelper.isLoggedIn()) {
            if (presenter != null) {
                presenter.cancelSaleTip(product.getProID());
            }
            detailPresenter.loadBottomData(product.getProID(), product.getSeriesID());
        }
    }

    @Override
    public ProductSpuInfoView getSpuInfoView() {
        return spuInfoView;
    }

    /**
     * Stores the number, then submits the review under the chosen version's id when comparePlain
     * has a non-empty one, otherwise under the base product's id; e.g. a selected version "123"
     * wins. The keyboard is hidden afterwards.
     */
    @Override
    public void showDetailInfo(String phoneMsg, String point, String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (presenter != null) {
            String id;
            if (comparePlain != null && !TextUtils.isEmpty(comparePlain.getProID())) {
                id = comparePlain.getProID();
            } else {
                id = product.getProID();
            }
            presenter.submitReview(id, phoneMsg, point, this.phoneNumber);
        }
        custPriceDialog.hide();
    }

    /**
     * Returns the series flag from the Intent.
     */
    @Override
    public boolean isFavorite() {
        return isMoreProduct;
    }

    /**
     * Shows loading, then, with both presenter and product present, requests compare state for the
     * current province and city, bottom data and sale tip. Single products also load share data
     * and collect state; series pages refresh the compare count. A tap on the error status calls
     * this again.
     */
    @Override
    public void loadData3() {
        showStatus(true, DataStatusView.Status.LOADING);
        if (presenter != null && product != null) {
            presenter.toggleCompare(isMoreProduct, product, CityManager.getProvinceId(), CityManager.getCityId());
            detailPresenter.loadBottomData(product.getProID(), product.getSeriesID());
            presenter.cancelSaleTip(product.getProID());
            if (!isMoreProduct) {
                productActions.loadShare(product.getProID());
                detailPresenter.collectProduct();
            } else {
                refreshPage();
            }
        }
    }

    @Override
    public ProductPlain getProductPlain() {
        return product;
    }

    @Override
    public ProductDetailTracker getStatisticsTracker() {
        return statsTracker;
    }

    @Override
    public void refreshPage() {
        // Counts compare entries for the product's subcategory on the io scheduler and delivers
        // the label on the main thread.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                // A count of 3 gives the base label plus "(3)"; a count of 0 leaves the bare
                // label.
                long count = ProductUrls.countPriceProduct(ProductDetailsActivity.this, getProductPlain().getSubcateID());
                String compareText = MAppliction.getInstance().getResources().getString(R.string.personal_product_comparison);
                if (count > 0) {
                    compareText += "(" + count + ")";
                }
                // Emits only if the subscriber has not cancelled in the meantime.
                if (!e.isCancelled()) {
                    e.onNext(compareText);
                    e.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String compareText) throws Exception {
                updateCompareCount(compareText);
            }
        }, new Consumer<Throwable>() {
            // Errors are dropped, so the compare label keeps its previous text.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Returns the edit_config flag read from the Intent.
     */
    @Override
    public boolean hasMoreData() {
        return editConfig;
    }

    /**
     * True only when the product's subcategory id is exactly "57"; it decides the banner mode and
     * hides the series-product section.
     */
    @Override
    public boolean isLoggedIn() {
        return product != null
                && !TextUtils.isEmpty(product.getSubcateID())
                && product.getSubcateID().equals("57");
    }

    @Override
    public void showShopList(List<String> imageList, boolean sampleImage, ShopItem shopItem) {
        // An empty or null list is ignored, keeping the current banner and sampleImage.
        if (imageList != null && imageList.size() > 0) {
            sampleView.showBanner(imageList, shopItem);
            this.sampleImage = sampleImage;
        }
    }

    /**
     * Returns isAssemble, which is set from the come_from extra.
     */
    @Override
    public boolean isPriceLoaded() {
        return isAssemble;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Liveing(ProductLiveing liveing) {
        focusView.refreshHeader();
    }

    /**
     * The section is hidden when there is no summary or when both the B2C and shop lists are
     * empty; a pending keyboard request is still honoured in that case.
     */
    @Override
    public void showB2CSummary(SummaryB2CList b2CList) {
        if (b2CList == null ||
                ((b2CList.getB2cDetail() == null || b2CList.getB2cDetail().size() <= 0)
                        && (b2CList.getShopDetail() == null || b2CList.getShopDetail().size() <= 0))) {
            if (summaryView != null) {
                summaryView.hide();
            }
            showPendingPriceView();
            return;
        }
        summaryB2C = b2CList;
        // Created once; its lowest-price callback pushes the price into the share data.
        if (summaryView == null) {
            summaryView = new PriceSalePanel(this, isMoreProduct, product);
            summaryView.setPriceListener(new PriceSalePanel.PriceCallback() {
                @Override
                public void onLowestPriceChanged(int price) {
                    productActions.setCustomPrice(price);
                }
            });
        }
        // Uses the price of the stored seriesItem as the base price.
        summaryView.showSaleInfo(summaryStub, b2CList, seriesItem.getPrice());
    }

    @Override
    public void showRelateDetail(final SummaryRelate relate) {
        // An empty list hides the news section if it exists; otherwise the product's subcategory
        // is stamped on the data before binding.
        if (relate == null || relate.getmList() == null || relate.getmList().size() == 0) {
            if (newsView != null)
                newsView.hide();
            return;
        }
        relate.setSubcateId(product.getSubcateID());
        if (newsView == null) {
            newsView = new ProductDetailNewsView(this);
            newsView.setListener(new ProductDetailNewsView.NewsActionListener() {
                @Override
                public void onAction(boolean isTitle, int index) {
                    // Only title taps open the evaluate page and send the more-click event, with
                    // the item id read at the given index.
                    if (isTitle) {
                        statsHelper.openEvaluate(1);
                        SummaryEvents.sendReviewMoreClick(isTitle, commonParams(), index, ((SummaryRelateItem) relate.getmList().get(index)).getId(), lastActiveTime);
                    }
                }
            });
        }
        newsView.bindSummary(newsStub, relate);
    }

    /**
     * Only stores the sale id; no message is shown.
     */
    @Override
    public void showMessage2(String s) {
        saleId = s;
    }

    /**
     * Builds a from-event stamped with lastActiveTime as its start.
     */
    public ZOLFromEvent buildSumEvent(String ref) {
        return SummaryEvents.sumFromEvent(ref).setFromStartTime(lastActiveTime).build();
    }

    public JSONObject commonParams() {
        return statsTracker.buildCommonParams();
    }

    /**
     * Tracks the tag list before handing it to the tab controller.
     */
    @Override
    public void showTags(List<String> tags) {
        statsTracker.trackChanpinkuTab(0, tags);
        tabsView.setTags(tags);
    }

    @Override
    public void showRelateParams(SummaryRelate relate) {
        // The goods section needs at least three items: e.g. two items hide it just like an empty
        // list.
        if (relate == null || relate.getGoodThingDetailModels() == null || relate.getGoodThingDetailModels().size() == 0) {
            sideGoodLayout.setVisibility(View.GONE);
            return;
        }
        if (relate.getGoodThingDetailModels().size() < 3) {
            sideGoodLayout.setVisibility(View.GONE);
            return;
        }
        sideGoodLayout.setVisibility(View.VISIBLE);
        // A fresh SideGoodsView is built on every call, replacing the one buildNavigationEntries
        // reads.
        goodThingView = new SideGoodsView(this, statsHelper);
        goodThingView.bindSideGoods(relate, sideGoodLayout);
    }

    /**
     * Passing null makes showSeriesSpu show the error status, so a failed request ends on a
     * retryable screen.
     */
    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        showSeriesSpu(null, null);
    }

    @Override
    public void onSaleTipChanged(boolean checked) {
        if (!checked) {
            payStatus = "0";
        }
        detailPresenter.updateViewState(checked);
    }

    /**
     * Spu data reaches the version sheet only when the series is valid and spuInfo is non-null.
     */
    @Override
    public void showSeriesSpu(SeriesItem seriesItem, ProductSpuInfo spuInfo) {
        if (seriesItem == null) {
            showStatus(true, DataStatusView.Status.ERROR);
        } else {
            applySeries(seriesItem);
            if (spuInfo != null) {
                spuInfoView.setSeriesData(isMoreProduct, seriesItem, spuInfo);
            }
        }
    }

    @Override
    public void onReviewLike(boolean isAdded, String msg) {
        reviewView.setLiked(isAdded);
        ToastUtils.showLongToastText(this, msg);
    }

    /**
     * Returns the static callback shared by all instances.
     */
    @Override
    public ProductPlainView getListCallback() {
        return sharedCallback;
    }

    /**
     * Reads all launch extras into fields and builds the tracker, share presenter, navigator and
     * bar controller; initListener relies on these existing.
     */
    @Override
    public void initView() {
        MAppliction.getInstance().attachSwipeBack(this);
        product = this.getIntent().getParcelableExtra(INTENT_EXTRA_DATA);
        if (product == null) {
            finish();
        }
        isMoreProduct = getIntent().getBooleanExtra(INTENT_EXTRA_DATA_MORE_PRODUCT, false);
        startReviewPage = getIntent().getBooleanExtra(INTENT_EXTRA_DATA_START_REVIEW_PAGE, false);
        showCustomPriceView = getIntent().getBooleanExtra(SHOW_SALE_CUSTOM_PRICE_VIEW, false);
        sourcePage = getIntent().getStringExtra("sourcePage");
        // Converts 290dp to pixels, e.g. 870 px at a density of 3.
        headerOffset = DensityUtils.dpToPx(290.0F);
        groupPosition = getIntent().getIntExtra("group_position", 0);
        String fromAssemble = getIntent().getStringExtra("come_from");
        // isAssemble is true only when come_from equals "assemble"; it then makes CompareUpdate
        // events skip refreshPage.
        if (!TextUtils.isEmpty(fromAssemble) && fromAssemble.equals("assemble")) {
            isAssemble = true;
        } else {
            isAssemble = false;
        }

        editConfig=this.getIntent().getBooleanExtra("edit_config",false);
        editConfigList=this.getIntent().getParcelableArrayListExtra("edit_config_list");

        requestDetail();
        statsTracker = new ProductDetailTracker(product, isMoreProduct);
        productActions = new ProductSharePresenter(this);
        statsHelper = new ProductDetailNavigator(this);
        detailPresenter = new ProductDetailBarController(this);
        if (startReviewPage) {
            statsHelper.openDetailTab(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei));
        }
    }

    /**
     * Returns the group_position extra, 0 when absent.
     */
    @Override
    public int getCurrentPage() {
        return groupPosition;
    }

    /**
     * setContentView happens here, so every findViewById in this class depends on this method
     * having run.
     */
    @Override
    public void initListener() {
        setContentView(R.layout.product_detail_layout);
        statusView = findViewById(R.id.data_status);

        RelativeLayout headerBarLayout = this.<RelativeLayout>findViewById(R.id.head_view);
        headerBar = new TitleBarController(headerBarLayout, headerOffset, this);
        focusView = this.<ProductDetailFocusView>findViewById(R.id.head_focus_view);

        productInfoLayout = findViewById(R.id.product_info_view);
        bootLayout = findViewById(R.id.product_detail_boot_view);
        // Both bindings are inflated apart from the layout, handed to the controller, flushed and
        // only then attached to their containers.
        topBinding = ProductDetailInfoBinding.inflate(getLayoutInflater());
        bootBinding = ProductDetailBootViewBinding.inflate(getLayoutInflater());
        detailPresenter.bindViews(topBinding, bootBinding);
        topBinding.executePendingBindings();
        bootBinding.executePendingBindings();
        productInfoLayout.addView(topBinding.getRoot());
        bootLayout.addView(bootBinding.getRoot());
        custPriceStub = this.<ViewStub>findViewById(R.id.product_detail_cust_price_stub);
        spuInfoView = this.<ProductSpuInfoView>findViewById(R.id.product_detail_spu_view);
        spuSelectStub = findViewById(R.id.product_detail_spu_select_view);

        scrollView = this.<CustNestScrollView>findViewById(R.id.scrollView);
        // Events reach the subscribe methods from here until onDestroy unregisters.
        EventBus.getDefault().register(ProductDetailsActivity.this);
        initSampleView();
        paramView = findViewById(R.id.product_param_view);
        bindSummaryStub();
        videoStub = this.<ViewStub>findViewById(R.id.product_detail_video);
        newsStub = this.<ViewStub>findViewById(R.id.product_detail_news);
        competView = this.<ProductDetailCompetView>findViewById(R.id.price_product_summary_compet);
        bindReviewView();
        interlocutionStub = this.<ViewStub>findViewById(R.id.price_product_summary_interlocution);
        seriesStub = this.<ViewStub>findViewById(R.id.price_product_summary_series_product);
        sideGoodLayout = findViewById(R.id.product_detail_side_good_root_layout);
        initTabs();
    }

    /**
     * Only tracks the alert-note toggle: an empty note when open, "off" when closed.
     */
    @Override
    public void setLoadingState(boolean isOpen) {
        statsTracker.trackPriceRemindSetWithNote("message", isOpen ? "" : "off");
    }

    /**
     * Shows no spinner; it only runs the one-shot pending keyboard check.
     */
    @Override
    public void showLoading() {
        showPendingPriceView();
    }

    /**
     * Runs only while the launch flag is still set, scrolling to the price tab and opening the
     * keyboard, then clears the flag so later calls do nothing.
     */
    public void showPendingPriceView() {
        if (showCustomPriceView) {
            tabsView.scrollToTag(getResources().getString(R.string.product_detail_tag_price));
            showCustPriceDialog();
            showCustomPriceView = false;
        }
    }

    @Override
    public ArrayList<ProductPlain> getProductList() {
        return editConfigList;
    }

    /**
     * Adds the chosen version to compare, or the base product when no version is chosen.
     */
    @Override
    public void compareAdd() {
        ProductCompareUtils.addToCompare(getSelectedProduct() != null ? getSelectedProduct() : getProductPlain(), this, this);
    }

    /**
     * Ignored while paused, so only the visible page takes the share remark.
     */
    @Subscribe
    public void detailUrl(ProductDetailUrl event) {
        if (!isResumed) {
            return;
        }
        productActions.setShareRemark(event.getUrl());
    }

    /**
     * Wires listeners on views that initListener bound, so it must run after it.
     */
    @Override
    public void initData() {
        statusView.setOnClickListener(this);
        scrollView.setOnScrollChangedCallback(new CustNestScrollView.ScrollChangedCallback() {
            @Override
            public void onScrolled(int paramInt1, int paramInt2) {
                // The second value is the vertical offset; it drives tab highlighting, popup
                // dismissal and the header bar fade.
                tabsView.onScrollPosition(paramInt2);
                if (paramInt2 > headerOffset) {
                    dismissPopups();
                }
                headerBar.onScroll(paramInt2, 0.0);
            }
        });

        spuInfoView.setProductSpuListener(new ProductSpuInfoView.ProductSpuListener() {
            @Override
            public void onAddCompare() {
                compareAdd();
                refreshPage();
                statsTracker.trackPkAdd(pageStartTime);
            }

            @Override
            public void onCompareClick() {
                statsHelper.openCompare();
                statsTracker.trackPk(pageStartTime);
            }

            // A null product keeps the current selection.
            @Override
            public void onProductLoaded(ProductPlain product) {
                if (product != null) {
                    comparePlain = product;
                }
            }

            // Pushes the new version's name, price and picture into the title, bar, share data and
            // header, and its B2C list or base price into the summary when that panel exists. A
            // based change only records the selection; otherwise the labels are rebuilt from the
            // color and extra choices without becoming the base labels.
            @Override
            public void onProductChanged(ProductPlain plainProduct, ProductSpuInfo.ColorListBean colorList, ProductSpuInfo.ExtraListBean extraList, List<SummaryB2CItem> summaryB2CList, boolean based) {
                headerBar.setTitle(plainProduct.getName());
                detailPresenter.setPriceText(plainProduct.getPrice());
                productActions.updateProductInfo(plainProduct.getName(), plainProduct.getPrice(), plainProduct.getPic());
                focusView.updateHeaderTitle(plainProduct.getPic());
                if (summaryView != null) {
                    if (summaryB2CList != null && summaryB2CList.size() > 0) {
                        summaryView.updateShopPrices(summaryB2CList, plainProduct.getPrice());
                    } else {
                        summaryView.updateBasePrice(plainProduct.getPrice());
                    }
                }
                if (based) {
                    comparePlain = plainProduct;
                } else {
                    showSpuLabels(B2cParser.buildCheckedLabels(colorList, extraList), false);
                    // Acts when nothing is selected yet or when the new id is non-empty and
                    // differs, e.g. selected "100" then "200" acts, "200" again does not.
                    if (comparePlain == null || (!TextUtils.isEmpty(plainProduct.getProID())) && comparePlain != null && !plainProduct.getProID().equals(comparePlain.getProID())) {
                        comparePlain = plainProduct;
                        // The version gets the base product's subcategory before compare and
                        // sale-tip calls use it.
                        comparePlain.setSubcateID(product.getSubcateID());
                        onCompareSelected(plainProduct);
                        if (presenter != null) {
                            presenter.checkSale(plainProduct.getProID());
                        }
                        isCompare(plainProduct);
                    }
                }
            }

            @Override
            public void onShown() {
                // Start time for the sheet's own tracking events.
                pageStartTime = System.currentTimeMillis();
                setStatusBarColor(Color.parseColor(""));
            }

            @Override
            public void onHidden() {
                // Sheet close is tracked against the time it opened.
                statsTracker.trackBackClose(pageStartTime);
                setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
            }

            @Override
            public void onColorSelected(ProductSpuInfo.ColorListBean colorItem, int position) {
                statsTracker.trackSpuColor(colorItem, position, pageStartTime);
            }

            @Override
            public void onExtraSelected(ProductSpuInfo.ExtraListBean versionItem, int position) {
                statsTracker.trackSpuVersion(versionItem, position, pageStartTime);
            }

            // Clears the chosen version and restores series title, price (range for series pages),
            // banner, params, base labels and B2C summary, then reloads compare and sale-tip state
            // for the base product.
            @Override
            public void onReset() {
                comparePlain = null;
                focusView.updateSummaryHeader();
                if (seriesItem != null) {
                    sampleImage = seriesItem.isSampleImage();
                    headerBar.setTitle(seriesItem.getName());
                    detailPresenter.setPriceText(isMoreProduct ? seriesItem.getPriceRange() : seriesItem.getPrice());
                    sampleView.showBanner(seriesItem.getSampleImgae(), seriesItem.getShopItem());
                    paramView.refresh();
                }
                showSpuLabels(spuLabelItems, true);
                showB2CSummary(summaryB2C);
                onCompareSelected(product);
            }

            @Override
            public void onShopClicked(SummaryB2CItem item, int position) {
                statsHelper.openB2CBuyUrl(item, position, true, pageStartTime);
            }
        });

        sampleView.setDetailListener(new ProductShopBanner.OnBannerClickListener() {
            @Override
            public void onBannerClick() {
                statsHelper.openPicGallery(1, sampleImage, sampleView.isBannerVisible());
            }
        });
    }

    /**
     * Null or empty lists are ignored; the first non-empty one inflates the select row. Only
     * resetSpu true saves the list as the base labels for onReset.
     */
    @Override
    public void showSpuLabels(List<ProductSpuLableItem> spuItems, boolean resetSpu) {
        if (spuItems != null && spuItems.size() > 0) {
            if (spuSelectLayout == null) {
                spuSelectLayout = (RelativeLayout) spuSelectStub.inflate();
                initSpuLabelView();
            }
            if (resetSpu) {
                spuLabelItems = spuItems;
            }
            spuLabelView.replaceLabels(spuItems);
        }
    }

    /**
     * Tracks the back action, then sets the summary switch from payStatus: on only when it is
     * non-empty and not "0".
     */
    @Override
    public void hideLoading() {
        statsTracker.trackPriceRemindSet("back");
        boolean selected = !TextUtils.isEmpty(payStatus) && !payStatus.equals("0");
        if (summaryView != null)
            summaryView.updateSwitchView(selected);
    }

    /**
     * Without an interlocution stub nothing is shown; the view and its listener are created once
     * and rebound each call.
     */
    @Override
    public void showRelateRank(final SummaryRelate relate) {
        if (interlocutionStub == null) {
            return;
        }

        if (askView == null) {
            askView = new ProductDetailInterlocutionView(this);
            askView.setListener(new ProductDetailInterlocutionView.InterlocutionListener() {
                @Override
                public void onAskClicked() {
                    statsTracker.trackAskQuestion();
                }

                @Override
                public void onItemClicked(boolean isTitle, int index) {
                    if (isTitle) {
                        statsHelper.openDetailTab(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_ask));
                    } else {
                        ProductAskItem item = null;
                        // An index past the list leaves item null, and the event is still sent.
                        if (relate.getmAskList().size() > index) {
                            item = (ProductAskItem) relate.getmAskList().get(index);
                        }
                        SummaryEvents.sendAskClick(isTitle, commonParams(), index, lastActiveTime, item);
                    }
                }
            });
        }
        askView.bindInterlocution(interlocutionStub, relate, product);
    }

    /**
     * Scrolls to the price tab first. payStatus "1" or "2" is set to "2" and the sale-tip screen
     * opened with the stored sale id, phone and reserve time; any other value opens the price
     * keyboard.
     */
    @Override
    public void showEmpty() {
        tabsView.scrollToTag(getResources().getString(R.string.product_detail_tag_price));
        if (!TextUtils.isEmpty(payStatus) && (payStatus.equals("1") || payStatus.equals("2"))) {
            payStatus = "2";
            SaleTipIntentBuilder.getInstance().setCustPrice(saleId).setProduct(product).setPhoneNumber(phoneNumber).setMessageStatus(reserveTime).setPushStatus(payStatus).startSaleTip(this);
        } else {
            showCustPriceDialog();
        }
        statsTracker.trackPriceRemind();
    }

    @Override
    public void isCompare(ProductPlain plain) {
        ProductCompareUtils.toggleCompareAsync(plain, this);
    }

    @Override
    public SeriesItem getSeriesItem() {
        return seriesItem;
    }

    /**
     * The navigation entries are built only now, when the summary sections have been loaded.
     */
    @Override
    public void onSummaryLoaded() {
        tabsView.setNavEntities(buildNavigationEntries());
    }

    /**
     * Opens the sale-message subscription screen with false and the stored sale id.
     */
    @Override
    public void refreshView() {
        ProductSaleMessageSubscription.launchWithParams(this, false, saleId);
    }

    /**
     * Each non-null live message opens a new live dialog with its text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveMessage(ProductLiveMessage message) {
        if (message != null) {
            showLiveDialog(message.getMessage());
        }
    }

    /**
     * Review likes need login; without it login starts with request 27, answered by
     * refreshCompareState.
     */
    @Override
    public void showReview(ProductReview productReview) {
        reviewView.setReview(productReview, new ProductReviewView.ReviewActionListener() {
            @Override
            public void onMoreClick(String label) {
                statsHelper.openDetailTab(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei));
                if (!TextUtils.isEmpty(label)) {
                    statsTracker.trackMoreRemark(label);
                }
            }

            @Override
            public void onLikeClick(String id) {
                if (LoginHelper.isLoggedIn()) {
                    if (presenter != null) {
                        presenter.loadReviewLike(product.getProID(), id);
                    }
                } else {
                    LoginHelper.launchLoginForResult(ProductDetailsActivity.this, 27);
                }
            }

            @Override
            public void onWriteClick() {
                statsHelper.openComment();
            }
        });
    }

    /**
     * Stores alert data first. A pending launch flag only opens the keyboard. Otherwise, when
     * unchecked, a pending phone upload posts ToggleState plus a success message and clears the
     * flag, else the keyboard is hidden and the sale-tip screen opened.
     */
    @Override
    public void showReviewDialog(String pushStatus, String messageStatus, String saleDataId, String phoneNumberStr, boolean checked) {
        phoneNumber = phoneNumberStr;
        saleId = saleDataId;
        payStatus = pushStatus;
        reserveTime = messageStatus;
        if (showCustomPriceView) {
            showPendingPriceView();
        } else {
            if (!checked) {
                if (pendingPhoneUpload) {
                    EventBus.getDefault().post(new ToggleState(true));
                    pendingPhoneUpload = false;
                    EventBus.getDefault().post(new ProductLiveMessage("短信预约成功在个人中心更换绑定号码下次预约更方便~"));
                } else {
                    custPriceDialog.hide();
                    SaleTipIntentBuilder.getInstance().setCustPrice(saleDataId).setProduct(product).setPhoneNumber(phoneNumberStr).setMessageStatus(messageStatus).setPushStatus(pushStatus).startSaleTip(this);
                }
            }
        }
        // E.g. pushStatus "1" with a summary panel gives on, while "0", empty or no panel gives
        // off.
        boolean on = !TextUtils.isEmpty(pushStatus) && !pushStatus.equals("0") && summaryView != null;
        if (summaryView != null) {
            summaryView.setSaleData(saleDataId, on, phoneNumberStr);
        }
        // When off, onSaleTipChanged overwrites the payStatus stored above with "0".
        onSaleTipChanged(on);
    }

    @Override
    public void showDetailList(List<ProductDetailsItem> detailsList) {
        paramView.setData(detailsList, this);
    }

    /**
     * Request 1 re-subscribes the live header and reloads sale tip and bottom data after a
     * successful login; 25, 26 and 27 share refreshCompareState.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (LoginHelper.isLoggedIn()) {
                    if (presenter != null) {
                        focusView.subscribeLive(product.getProID());
                        presenter.cancelSaleTip(product.getProID());
                    }
                    detailPresenter.loadBottomData(product.getProID(), product.getSeriesID());
                }
                break;
            case 25:
            case 26:
            case 27:
                refreshCompareState();
                break;
        }
    }

    @Override
    public void showErrorCode(int code, String message) {
    }


    /**
     * An empty video list hides the section if it exists; otherwise the video view is created once
     * and rebound.
     */
    @Override
    public void showRelateBrand(SummaryRelate relate) {
        if (relate == null || relate.getEvaluateVideos() == null || relate.getEvaluateVideos().size() == 0) {
            if (videoView != null)
                videoView.hide();
            return;
        }
        if (videoView == null) {
            videoView = new ProductDetailVideoView(this);
        }
        videoView.bindSummary(videoStub, relate);
    }

    /**
     * The presenter fills the compet view from three relate sets; nothing happens without a
     * presenter.
     */
    @Override
    public void showRelateThree(SummaryRelate one, SummaryRelate two, SummaryRelate three) {
        if (presenter != null) {
            presenter.showRelateModules(this, competView, one, two, three);
            competView.setIsMoreProduct(isMoreProduct);
        }
    }

    /**
     * Returns the navigator, not a price helper.
     */
    @Override
    public ProductDetailNavigator getPriceUtils() {
        return statsHelper;
    }

    /**
     * The section is also hidden when isLoggedIn() is true, whatever the list holds.
     */
    @Override
    public void showProductItems(List<ProductItem> itemList) {
        if (itemList == null || itemList.size() == 0 || isLoggedIn()) {
            if (seriesProductView != null)
                seriesProductView.hide();
            return;
        }
        if (seriesProductView == null) {
            seriesProductView = new ProductDetailSeriesProductView(this);
        }
        seriesProductView.bindSeriesProducts(seriesStub, itemList, product.getSubcateID());
    }

    @Override
    public void showLocalInquiry(ProductLocalInquiry inquiry) {
        detailPresenter.showLocalInquiry(inquiry);
    }

    /**
     * Appends to the parameter list, while showDetailList replaces it.
     */
    @Override
    public void showDetails(List<ProductDetailsItem> detailsItems) {
        paramView.appendItems(detailsItems);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                productActions.showShareDialog();
                MobclickAgent.onEvent(this, "chanpinku_detail_share");
                break;
            case R.id.summary_star_rate_layout:
            case R.id.summary_essence_layout:
            case R.id.summary_recomment_number:
                statsHelper.openDetailTab(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei));
                MobclickAgent.onEvent(this, "chanpinku_detail_dianping", "topmore");
                statsTracker.trackMoreRemark("middle");
                break;
            // Only the error state retries; taps during loading or on content are ignored.
            case R.id.data_status:
                DataStatusView.Status status = statusView.getCurrentStatus();
                if (status == DataStatusView.Status.ERROR) {
                    loadData3();
                }
                break;
        }
    }

    /**
     * Unregisters first so no event reaches a destroyed page, then releases the shared video
     * player and share resources.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(ProductDetailsActivity.this);
        VideoPlayerFacade.release();
        productActions.release();
        super.onDestroy();
    }

    /**
     * Back closes the price keyboard first, then the version sheet, each consuming the key; only
     * with both closed does the activity handle it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (custPriceDialog != null && custPriceDialog.isShowing()) {
                custPriceDialog.hide();
                statsTracker.trackPriceRemindSet("back");
                return true;
            }

            if (spuInfoView.isShown()) {
                spuInfoView.hide();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts only on "video_zoom_type" events, reading the header type from the event name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ChannelData channelData) {
        if (channelData != null) {
            String zoom_type_id = channelData.getId();
            if (StringUtils.isNotBlank(zoom_type_id)) {
                if (zoom_type_id.equals("video_zoom_type")) {
                    String in_type = channelData.getName();
                    int type = 0;
                    try {
                        // A non-numeric name leaves type 0, which the check below ignores.
                        type = Integer.valueOf(in_type);
                    } catch (Exception e) {

                    }
                    if (type > 0 && focusView != null) {
                        focusView.resetHeader(type);
                    }
                }
            }
        }
    }

    /**
     * isResumed is cleared before anything else so share-url events stop at once; the duration
     * sent covers the time since the last resume.
     */
    @Override
    protected void onPause() {
        isResumed = false;
        dismissPopups();
        super.onPause();
        statsTracker.trackBackClick();
        reportDuration();
    }

    /**
     * The tracker gets the previous active time before lastActiveTime moves to now, so the order
     * of these two lines matters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        refreshPage();
        statsTracker.setStartTime(lastActiveTime);
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        spuInfoView.clearAnimations();
    }

    /**
     * A cancelled sale notice reloads params and sample for the base product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productCancelSaleNotice(ProductSaleCancelNotice notice) {
        if (presenter != null) {
            presenter.loadParamsAndSample(product.getProID());
        }
    }

    /**
     * A show event scrolls to the price tab and opens the keyboard (login permitting); a hide
     * event closes it if it exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productShowCustomView(ProductSaleViewShow event) {
        if (event.isShowView()) {
            tabsView.scrollToTag(getResources().getString(R.string.product_detail_tag_price));
            showCustPriceDialog();
        } else {
            if (custPriceDialog != null) {
                custPriceDialog.hide();
            }
        }
    }

    /**
     * The number is stored and pushed to the keyboard; an upload request marks pendingPhoneUpload
     * and submits under the base product's id with the stored sale id, for showReviewDialog to
     * finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setProductSaleMessage(ProductSaleMessage event) {
        phoneNumber = event.getPhoneNumber();
        if (presenter != null && event.isUploadNubmber()) {
            pendingPhoneUpload = true;
            presenter.submitReview(product.getProID(), saleId, "1", phoneNumber);
        }
        if (custPriceDialog != null) {
            custPriceDialog.setPhoneNumber(phoneNumber);
        }
    }

    /**
     * The version sheet's compare button is updated only while a version is chosen.
     */
    @Override
    public void showCompareStatus(int count, boolean isCompare) {
        detailPresenter.refreshAssembleButton(count, isCompare);
        if (comparePlain != null) {
            spuInfoView.updateCompareButton(isCompare);
        }
    }

    @Override
    public void showMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    @Override
    public ProductPlain getSelectedProduct() {
        return comparePlain;
    }

    @Override
    public void showSummaries(List<SummaryB2CItem> b2CItemList) {
        if (summaryView != null) {
            summaryView.setPriceTrends(b2CItemList);
        }
    }

    /**
     * Assemble pages skip the compare count refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCompare(CompareUpdate event) {
        if (!isAssemble) {
            refreshPage();
        }
    }

}
