/*
 * Builds the product detail header: a swipeable pager of summary items with a page indicator, a
 * picture-count badge, a score and rank overlay, and award and corner icons, and routes
 * live-stream and price callbacks to navigation and analytics. initView inflates the layouts at
 * construction, but nothing is bound until initWithHost. That method stores the host's product,
 * tracker, layout and live info through bindHost, then reads the host's SeriesItem to fill the
 * pager, badge and score and attaches the listeners. Later calls such as resetHeader,
 * updateSummaryHeader and refreshHeader do nothing until the pager adapter has been created by
 * that first bind.
 */
package com.obtavel.android.checkprice.view.detail;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductHeadPagerAdapter;
import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.ProductDetaiFloat;
import com.obtavel.android.checkprice.model.ProductDetailFocusProvider;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.model.SummaryHeaderItem;
import com.obtavel.android.checkprice.ui.LiveStatus;
import com.obtavel.android.checkprice.utils.LiveSubscriptionIntentBuilder;
import com.obtavel.android.checkprice.utils.ProductDetailNavigator;
import com.obtavel.android.databinding.ProductDetailFloatViewBinding;
import com.obtavel.android.databinding.ProductDetailFocusViewBinding;
import com.obtavel.android.listener.LiveActionListener;
import com.obtavel.android.listener.PriceStatusListener;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.stat.product.ProductDetailEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductDetailTracker;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品库焦点图组件
 */
public class ProductDetailFocusView extends FrameLayout implements ProductDetailFocusProvider.OperaListener, LiveActionListener, PriceStatusListener {

    /**
     * Taken from the constructor's context, so this view must be created with an AppCompatActivity
     * context; it is used for login, article navigation, analytics and the subscription flow.
     */
    private AppCompatActivity activity;
    /**
     * Records whether a non-zero picture count was bound, so onPriceLoaded can show the badge
     * again only when there is a count to show.
     */
    private boolean hasImageNumber = false;
    ProductHeadPagerAdapter headerAdapter;
    private ProductDetailNavigator actionListener;//动作监听器
    private ProductDetailFocusViewBinding binding;
    private ProductDetailFocusProvider focusProvider;
    private ProductPlain product = null;//主产品的列表信息
    private SeriesItem seriesItem;
    private ProductDetailTracker eventTracker;
    /**
     * Host-supplied layout whose visibility is sent to the gallery as the isDetailLayoutClosed
     * flag: true only when the layout is non-null and VISIBLE.
     */
    private LinearLayout layout;
    private LiveInfo liveInfo;
    private ProductDetailFloatViewBinding scoreBinding;
    private boolean isSampleImage;

    public ProductDetailFocusView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ProductDetailFocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProductDetailFocusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductDetailFocusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Hides the whole view when there are no items. With one item the indicator row is hidden;
     * with five items it stays visible and the indicator is given a count of 5. Relies on product
     * and seriesItem already being set by initWithHost.
     */
    private void bindSummaryHeader(Context context, List<SummaryHeaderItem> items) {
        if (items == null || items.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Keeps up to three pages on each side of the current page alive, so neighbouring pages
        // are not rebuilt while swiping.
        binding.focusPager.setOffscreenPageLimit(3);
        binding.bottomLayout.setVisibility(VISIBLE);
        // The adapter gets this view as its listener, so its live-stream actions come back to
        // onLiveSubscribe and onLiveUnsubscribe.
        headerAdapter = new ProductHeadPagerAdapter(context, product.getProID(), this);
        headerAdapter.setItemsWithListener(items, this);
        binding.focusPager.setAdapter(headerAdapter);
        if (items == null || items.size() <= 1) {
            binding.bottomLayout.setVisibility(GONE);
        } else {
            binding.pageIndicator.setCount(items.size());
        }
        if (!TextUtils.isEmpty(seriesItem.getAward())) {
            Glide.with(this).load(seriesItem.getAward()).into(binding.leftArrowImage);
        }
        // A corner icon from the series replaces the score overlay; setBottomIconVisibility also
        // hides the overlay whenever this icon is present.
        if (!TextUtils.isEmpty(seriesItem.getRightBottomIcon())) {
            binding.rightArrowImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(seriesItem.getRightBottomIcon()).into(binding.rightArrowImage);
            setBottomIconVisibility(GONE);
        } else {
            binding.rightArrowImage.setVisibility(View.GONE);
            setBottomIconVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        // Opens the gallery at index 0, passing the host layout's visibility and the sample-image
        // flag that was read in initWithHost.
        binding.infoLayout.setOnClickListener(v -> {
            boolean isDetailLayoutClosed = layout != null && layout.getVisibility() == View.VISIBLE;
            actionListener.openPicGallery(0, isDetailLayoutClosed, isSampleImage);
        });
        // Tapping the review count opens the detail tab whose title comes from a string resource,
        // and records a "top" more-remark event even when no navigator is set.
        scoreBinding.badgeText.setOnClickListener(v -> {
            if (actionListener != null)
                actionListener.openDetailTab(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_koubei));
            eventTracker.trackMoreRemark("top");
        });


        binding.focusPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Passes the scroll fraction on to the indicator so it follows the finger between
                // pages.
                binding.pageIndicator.setCurrentPosition(position, offset);
            }

            @Override
            public void onPageSelected(int position) {
                // The extra analytics event fires only when the second page (index 1) is selected.
                if (position == 1) {
                    MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_tupian");
                }
                // Stops any playing video in the adapter before the indicator settles on the new
                // page.
                notifyHeaderPageSelected();
                binding.pageIndicator.setCurrentPosition(position, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates the main layout into this FrameLayout and adds the score overlay, inflated without
     * a parent, into coverLayout. The cast fails with a ClassCastException if the context is not
     * an AppCompatActivity.
     */
    private void initView(Context context) {
        this.activity = (AppCompatActivity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.product_detail_focus_view, this, true);
        scoreBinding = ProductDetailFloatViewBinding.inflate(inflater);
        scoreBinding.executePendingBindings();
        binding.coverLayout.addView(scoreBinding.getRoot());
        binding.executePendingBindings();
    }


    @Override
    public void onLiveRefresh() {
        // True only when the host layout exists and is VISIBLE, and it is passed to the gallery as
        // the layout-closed flag.
        boolean isDetailLayoutClosed = layout != null && layout.getVisibility() == View.VISIBLE;


        actionListener.openPicGallery(0, isDetailLayoutClosed, isSampleImage);
        // Reports by series ID when the product stands for several products, otherwise by product
        // ID.
        if (product != null) {
            if (product.isMoreProduct()) {
                ProductDetailEvents.reportSeriesDetail(activity, product.getSeriesID(), "图片");
            } else {
                ProductDetailEvents.reportProductDetailFunction(activity, product.getProID(), "图片");
            }
        }
    }


    /**
     * 设置头部文字
     */
    private void setImageNumber(String picNum) {
        // Hides the badge for an empty count or "0". "1234" is shown as "999+". A value that does
        // not parse, such as "abc", leaves the parsed number at 0 and is shown as given.
        if (TextUtils.isEmpty(picNum) || picNum.equals("0")) {
            binding.infoLayout.setVisibility(GONE);
            hasImageNumber = false;
        } else {
            hasImageNumber = true;
            binding.infoLayout.setVisibility(VISIBLE);
            int numberForTitle = 0;
            try {
                numberForTitle = Integer.parseInt(picNum);
            } catch (Exception e) {
                //do nothing
            }
            String titleForImageNumber = picNum;
            if (numberForTitle > 999) {
                titleForImageNumber = "999+";
            }
            binding.titleText.setText(titleForImageNumber);
        }
    }

    /**
     * 设置跑分
     */
    private void bindScore() {
        // Hides the overlay when there is no score data, or when rank tag, score, description and
        // review count are all empty (a score of "0" counts as empty). Otherwise each sub-view is
        // shown or hidden on its own.
        if (seriesItem == null || seriesItem.getProductDetaiFloat() == null) {
            setBottomIconVisibility(View.GONE);
            return;
        }
        ProductDetaiFloat scoreModel = seriesItem.getProductDetaiFloat();
        String rankTag = scoreModel.getRankTag();
        String score = scoreModel.getScore();
        String scoreDesc = scoreModel.getScoreDesc();
        String reviewNum = scoreModel.getReviewNum();
        if (TextUtils.isEmpty(rankTag) && (TextUtils.isEmpty(score) || score.equals("0")) && TextUtils.isEmpty(scoreDesc) && TextUtils.isEmpty(reviewNum)) {
            setBottomIconVisibility(View.GONE);
            return;
        }
        setBottomIconVisibility(VISIBLE);
        if (TextUtils.isEmpty(rankTag)) {
            scoreBinding.rootLayout.setVisibility(View.GONE);
        } else {
            scoreBinding.rootLayout.setVisibility(VISIBLE);
            scoreBinding.originalPriceText.setText(rankTag);
        }
        // Parsing a null or malformed score leaves 0, which hides the score text and its icon. "9"
        // is shown as "9.0" because the float is turned into a string.
        float scoreAsFloat = 0;
        try {
            scoreAsFloat = Float.parseFloat(score);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        if (scoreAsFloat > 0) {
            scoreBinding.titleText.setText(scoreAsFloat + "");
        } else {
            scoreBinding.titleText.setVisibility(View.GONE);
            scoreBinding.leftIcon.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(scoreDesc)) {
            scoreBinding.priceText.setVisibility(View.GONE);
        } else {
            scoreBinding.priceText.setText(scoreDesc);
        }
        if (TextUtils.isEmpty(reviewNum)) {
            scoreBinding.badgeText.setVisibility(View.GONE);
            scoreBinding.rightIcon.setVisibility(View.GONE);
        } else {
            scoreBinding.badgeText.setText(reviewNum);
        }
    }

    /**
     * 订阅产品直播
     */
    public void subscribeLive(String productId) {
        // Needs focusProvider, which is created in initWithHost; the result comes back through
        // liveSubscribeStaus.
        focusProvider.liveSubscribe(productId);
    }

    /**
     * 更新看点图片视图
     */
    public void refreshHeader() {
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 产品直播预约回调
     */
    @Override
    public void onLiveSubscribe(LiveStatus subscribeType, LiveInfo info) {
        // Subscribing needs a bound product, non-null info and a logged-in user; otherwise the
        // login screen is started with request code 1. A SUBSCRIBE call with a null product or
        // null info does nothing.
        if (subscribeType == LiveStatus.SUBSCRIBE && this.product != null && info != null) {
            if (LoginHelper.isLoggedIn()) {
                subscribeLive(product.getProID());
                eventTracker.trackLiveBook();
                MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_daojishi_yuyue");
            } else {
                LoginHelper.launchLoginForResult(activity, 1);
            }
        } else if (subscribeType == LiveStatus.PLAYBACK || subscribeType == LiveStatus.LIVEING || subscribeType == LiveStatus.DISCUSSION) {
            if (subscribeType == LiveStatus.PLAYBACK) {
                MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_daojishi", "over");
            } else {
                MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_daojishi", "ing");
            }
            openLiveArticle(info);
        }

    }

    @Override
    public void onLiveUnsubscribe(LiveStatus subscribeType, LiveInfo info) {
        // Every status other than PLAYBACK and LIVEING is reported as "countdown", and the live
        // article opens in all cases.
        if (subscribeType == LiveStatus.PLAYBACK) {
            MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_daojishi", "over");
        } else if (subscribeType == LiveStatus.LIVEING) {
            MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_daojishi", "ing");
        } else {
            MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_detail_daojishi", "countdown");
        }
        openLiveArticle(info);
    }

    /**
     * Whenever the series has a corner icon, coverLayout stays GONE whatever visibility is asked
     * for. Needs seriesItem to be non-null.
     */
    public void setBottomIconVisibility(int visibility) {
        if (!TextUtils.isEmpty(seriesItem.getRightBottomIcon())) {
            binding.coverLayout.setVisibility(GONE);
        } else {
            binding.coverLayout.setVisibility(visibility);
        }
    }


    public void setImageBadgeVisibility(int visibility) {
        binding.infoLayout.setVisibility(visibility);
    }

    @Override
    public void liveSubscribeStaus(String prePushStatus, String postPushStatus) {
        LiveSubscriptionIntentBuilder
                .getInstance()
                .setProduct(product)
                .setMessageStatus(postPushStatus)
                .setPushStatus(prePushStatus)
                .setLiveTitle(liveInfo != null ? liveInfo.getTitle() : null)
                .startSubscription(
                        activity);
    }

    @Override
    public void onPriceLoaded(boolean start, String buyLink) {
        // Badge and overlay are shown only once loading has finished (start is false) and a
        // picture count exists; while loading they are hidden.
        if (!start && hasImageNumber) {
            binding.infoLayout.setVisibility(VISIBLE);
            setBottomIconVisibility(View.VISIBLE);
        } else {
            binding.infoLayout.setVisibility(GONE);
            setBottomIconVisibility(View.GONE);
        }
    }

    @Override
    public void onPriceFailed(boolean isNavigate, String buyLink) {
        // The event type, source product ID and timestamp are the same on every failure; only the
        // product and page names depend on isNavigate.
        ZOLFromEvent.ZOLFromEventBuilder zoLFromEventBuilder = ProductDetailTracker.detailFromEvent("video_start").withFromProductId("click").withFromEventTime(System.currentTimeMillis());
        if (isNavigate) {
            zoLFromEventBuilder.withFromProductName("navigate")
                    .withFromPageName("start_navigate");
        } else {
            zoLFromEventBuilder.withFromProductName("pagefunction")
                    .withFromPageName("start_now");
        }
        JSONObject commonObj = eventTracker.buildCommonParams();
        // Falls back to an empty object so the buy link is still sent when the tracker returns no
        // common parameters.
        if (commonObj == null) {
            commonObj = new JSONObject();
        }
        try {
            commonObj.put("url_link", buyLink);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZolEventReporter.sendFromToEventWithExtra(zoLFromEventBuilder.build(), null, commonObj);
    }

    private void openLiveArticle(LiveInfo info) {
        if (info == null) {
            return;
        }
        // Nothing opens when the info has no article ID.
        if (!TextUtils.isEmpty(info.getLiveArticleID())) {
            NewsItem newsItem = new NewsItem();
            newsItem.setAuthor(info.getLiveArticleID());
            newsItem.setCommentCount(5);
            NewsNavigator.openArticle(activity, newsItem);
            eventTracker.trackLiveShow(info.getLiveArticleID());
        }
    }


    /**
     * Entry point that must run before the other public methods take effect. bindHost runs first
     * because bindSummaryHeader reads product, and seriesItem must be set before the pager, badge
     * and score are bound. Listeners are attached last, once actionListener is set.
     */
    public void initWithHost(Context context, LinearLayout layout, ProductDetailNavigator actionListener) {
        ProductDetailHost productDetailHost = (ProductDetailHost) context;
        if (productDetailHost == null) {
            return;
        }
        this.actionListener = actionListener;
        bindHost(productDetailHost, layout);
        focusProvider = new ProductDetailFocusProvider(this);
        seriesItem = productDetailHost.getSeriesItem();
        bindSummaryHeader(context, seriesItem.getSummaryHeaderItems());
        setImageNumber(seriesItem.getPicNum());
        isSampleImage = seriesItem.isSampleImage();
        bindScore();
        setListeners();
    }

    /**
     * Stores the host's product, tracker, live info and layout without touching any views, so it
     * can be called again to change these references.
     */
    public void bindHost(ProductDetailHost productDetailHost, LinearLayout layout) {
        if (productDetailHost == null) {
            return;
        }
        this.product = productDetailHost.getProductPlain();
        eventTracker = productDetailHost.getStatisticsTracker();
        this.layout = layout;
        liveInfo = productDetailHost.getLiveInfo();

    }

    /**
     * Has no effect before the adapter exists. Resumes the video at the given position with a
     * false flag, then hides both the badge and the overlay.
     */
    public void resetHeader(int posititon) {
        if (headerAdapter != null) {
            headerAdapter.resumeVideo(false, posititon);
            setImageBadgeVisibility(GONE);
            setBottomIconVisibility(GONE);
        }
    }

    public void notifyHeaderPageSelected() {
        if (headerAdapter != null) {
            headerAdapter.stopVideo();
        }
    }

    /**
     * Swaps in the series' current items but leaves the indicator count and the visibility of the
     * pager and indicator as bindSummaryHeader set them.
     */
    public void updateSummaryHeader() {
        if (headerAdapter != null) {
            headerAdapter.setItems(seriesItem.getSummaryHeaderItems());
        }
    }

    public void updateHeaderTitle(String newTitle) {
        if (headerAdapter != null) {
            headerAdapter.updatePic(newTitle);
        }
    }

}
