/*
 * Shows an ad image as a second floor of a pull-to-refresh header that lives inside a
 * SmartRefreshLayout. On every layout pass refreshAd compares the ad held in adItem with the one
 * NewsAccessor supplies now, and uses isAdValid on both to choose its work. It either loads the
 * image, resizes the view and sets the header height and top margin, or clears the ad and calls
 * the layout's A(0). Dragging past triggerRatio of the header height hands ReleaseToTwoLevel to
 * the kernel, and entering TwoLevel posts the ad on EventBus and then calls the kernel's b().
 * After TwoLevelFinish from TwoLevel, or on None, the ad is saved through NewsAccessor and
 * refreshAd runs again in the callback.
 */
package com.obtavel.android.renew.news.ui.view.refresh;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.data.holder.ArticleHolder;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsArticle;
import com.obtavel.android.ui.home.callback.SimpleCallback;
import com.obtavel.android.view.smartrefresh.layout.SmartRefreshLayout;
import com.obtavel.android.view.smartrefresh.layout.a.RefreshKernel;
import com.obtavel.android.view.smartrefresh.layout.a.RefreshHeader;
import com.obtavel.android.view.smartrefresh.layout.a.RefreshLayout;
import com.obtavel.android.view.smartrefresh.layout.b.RefreshState;
import com.obtavel.android.view.smartrefresh.layout.b.SpinnerStyle;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class NewsAdTBSecondFloorHeader extends RelativeLayout
        implements RefreshHeader {
    private static final String TAG = "===RefreshView";
    private RefreshKernel refreshKernel;
    private RefreshLayout refreshLayout;
    private View adLayout;
    private ImageView adImage;
    private ImageView adLoadingView;

    private TextView adLoadingText;

    /**
     * Pixel height from computeAdSize for the loaded ad. It stays 0 until loadAd has run, and
     * updateHeaderHeight and updateTopMargin do nothing while it is 0. refreshAd compares it with
     * getHeight() to spot a size change.
     */
    private int adHeight;

    /**
     * Part of adHeight kept visible as the header. The max drag rate is its inverse, so a full
     * drag reaches the whole ad: adHeight 1000 gives a header of 350 and a rate of about 2.857.
     */
    private float headerHeightRatio = 0.35f;

    /**
     * In g, an offset above this fraction of the header height triggers ReleaseToTwoLevel. With a
     * header of 350 the boundary is 245.
     */
    private float triggerRatio = 0.7f;

    /**
     * Written from refreshAd and read by postAdEvent, which runs inside map on the RxJava
     * single-scheduler thread, not the main thread.
     */
    private volatile NewsArticle adItem;

    /**
     * One-shot flag, set only when a valid ad replaces a missing one, and consumed by h().
     */
    private boolean retryPending;

    public NewsAdTBSecondFloorHeader(Context context) {
        super(context);
        init();
    }

    public NewsAdTBSecondFloorHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsAdTBSecondFloorHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NewsAdTBSecondFloorHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        //指定为平移，不能null
        return SpinnerStyle.Translate;
    }

    @Override
    public int r(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    /**
     * refreshAd runs after every layout so that getHeight() holds the laid-out size and any change
     * in the stored ad is picked up.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshAd();
    }

    /**
     * In the branches that load, loadAd must run before updateHeaderHeight and updateTopMargin,
     * because it sets the adHeight that both read. The clearing branches use refreshLayout, so c
     * must already have run.
     */
    private void refreshAd() {
        NewsArticle curAd = getAdItem();

        if (!isAdValid(adItem) && isAdValid(curAd)) { // 原先没广告，现在有广告
            setRetryLayout(true);
            setAdItem(curAd);
            loadAd(curAd);
            updateHeaderHeight();
            updateTopMargin();
        } else if (isAdValid(adItem) && !isAdValid(curAd)) { // 原先有广告，现在没广告
            setRetryLayout(false);
            setAdItem(null);
            refreshLayout.A(0);
        } else if (!isAdValid(adItem) && !isAdValid(curAd)
                && getHeight() > 0) { // 原先没广告，现在也没广告，但占位不为0，此时要清除占位
            setRetryLayout(false);
            setAdItem(null);
            refreshLayout.A(0);
        } else if (isAdValid(adItem)
                && isAdValid(curAd)) { // 原先有广告，现在也有广告，但高度变化了
            // Both ads are valid here, so the image is loaded again only when the laid-out height
            // no longer matches the last computed adHeight.
            if (getHeight() != adHeight) {
                loadAd(curAd);
                updateHeaderHeight();
                updateTopMargin();
            }
        }
    }

    /**
     * An ad counts only with a non-empty getTime(), the value loadAd hands to Glide as the image
     * source, and a title paired with either an id or a URL. For example, time "t", title "x",
     * empty id and URL "u" passes, while null fails.
     */
    private boolean isAdValid(NewsArticle adArticle) {
        boolean hasImage = false;
        boolean hasContent = false;

        if (adArticle != null) {
            hasImage = !TextUtils.isEmpty(adArticle.getTime());
            hasContent = (!TextUtils.isEmpty(adArticle.getTitle())
                    && !TextUtils.isEmpty(adArticle.getId()))
                    || (!TextUtils.isEmpty(adArticle.getTitle())
                    && !TextUtils.isEmpty(adArticle.getUrl()));
        }

        return hasImage && hasContent;
    }

    private NewsArticle getAdItem() {
        return NewsAccessor.getDropDownDisplayAd();
    }

    private void setAdItem(NewsArticle curAd) {
        adItem = curAd;
    }

    private void setRetryLayout(boolean visible) {
        retryPending = visible;
    }

    /**
     * Returns true at most once for each ad that appears, because reading clears the flag.
     */
    @Override
    public boolean h() {
        boolean visible = retryPending;
        retryPending = false;

        return visible;
    }

    /**
     * This only applies when the layout is a SmartRefreshLayout. With adHeight 1000 the header
     * becomes 350 px and the drag rate 1/0.35, so 350 × 2.857 ≈ 1000 px of travel uncovers the
     * whole ad.
     */
    private void updateHeaderHeight() {
        if (refreshLayout != null
                && refreshLayout instanceof SmartRefreshLayout
                && adHeight > 0) {
            SmartRefreshLayout smartRefresh = ((SmartRefreshLayout) refreshLayout);
            smartRefresh.setHeaderHeightPxOnly((int) (adHeight * headerHeightRatio));
            smartRefresh.setHeaderMaxDragRateOnly(1 / headerHeightRatio);
        }
    }

    /**
     * The view is pulled up so that only the header part stays below the top. With adHeight 1000:
     * -(1000 × 0.65) - 1 = -651.
     */
    private void updateTopMargin() {
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();

        if (getSpinnerStyle() == SpinnerStyle.Translate
                && adHeight > 0) {
            params.topMargin = (int) (-adHeight * (1 - headerHeightRatio)) - 1; // 额外上移1px
        }
    }

    /**
     * The ratio screenHeight/screenWidth is applied to the view's current width, and the result is
     * capped at the current height. Example: width 1080, 750 × 1334 → 1080 × 1334 / 750 = 1920,
     * and with a height of 1500 it returns {1080, 1500}. A non-positive input returns {0, 0}.
     */
    private int[] computeAdSize(int screenWidth, int screenHeight) {
        int[] adSize = new int[]{0, 0};

        if (screenWidth > 0
                && screenHeight > 0) {
            int adScaledHeight = getWidth();
            int h = getHeight();
            int adWidth = (screenHeight * adScaledHeight) / screenWidth;

            if (h > 0 && adWidth > h) {
                adWidth = h;
            }

            adSize[0] = adScaledHeight;
            adSize[1] = adWidth;
        }

        return adSize;
    }

    /**
     * If either size is 0, the ad layout keeps its previous params.
     */
    private void resizeAdView(int adScaledHeight, int adWidth) {
        if (adScaledHeight > 0
                && adWidth > 0) {
            ViewGroup.LayoutParams params = adLayout.getLayoutParams();
            params.width = adScaledHeight;
            params.height = adWidth;
        }
    }

    private void loadAd(NewsArticle adArticle) {
        if (adArticle == null) {
            return;
        }

        // The ad's getCommentCount() and getType() are passed as the screen width and height for
        // the scaling.
        int[] adSize = computeAdSize(adArticle.getCommentCount(), adArticle.getType());
        adHeight = adSize[1];
        resizeAdView(adSize[0], adSize[1]);
        String advertiser_corp = adArticle.getSource();
        String loading_str = TextUtils.isEmpty(advertiser_corp) ? ""
                : advertiser_corp;
        adLoadingText.setText(loading_str);

        try {
            // The bitmap is decoded at the computed size and center-cropped. Any exception while
            // starting the load is printed and the layout pass goes on.
            Glide.with(getContext()).asBitmap().load(adArticle.getTime())
                    .override(adSize[0], adSize[1]).centerCrop().into(adImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postAdEvent() {
        // A local copy of the volatile field keeps the null check and the post on the same value.
        NewsArticle ad = adItem;
        if (ad != null) {
            ArticleHolder holder = new ArticleHolder();
            holder.setArticle(ad);
            EventBus.getDefault().post(holder);
        }
    }

    private void init() {
        inflateViews();
    }

    private void inflateViews() {
        inflate(getContext(), R.layout.refresh_ad_detail_layout, this);

        adLayout = findViewById(R.id.refresh_ad_layout);
        adImage = findViewById(R.id.refresh_ad_img);
        adLoadingView = findViewById(R.id.ad_loding);
        adLoadingText = findViewById(R.id.ad_loding_text);
        // Nothing else in this class changes this view's visibility.
        adLoadingView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void c(@NonNull RefreshKernel kernel,
                  int maxDragHeight,
                  int headerHeight) {
        // refreshKernel and refreshLayout stay null until this callback runs, and refreshAd, g and
        // openTwoLevelAd use them without checks.
        refreshKernel = kernel;
        refreshLayout = refreshKernel.d();
        refreshKernel.e(350);
        refreshLayout.t(true);
        refreshLayout.z(new DecelerateInterpolator());
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void d(RefreshLayout refreshLayout,
                  int height,
                  int maxDragHeight) {
    }

    @Override
    public void e(@NonNull RefreshLayout refreshLayout,
                  int height,
                  int maxDragHeight) {
    }

    @Override
    public void g(float percent,
                  int offset,
                  int height,
                  int maxDragHeight) {
        final float boundary = triggerRatio * height;

        if (offset > boundary) {
            // The state is only pushed forward here. Nothing in this class sends it back when the
            // offset falls below the boundary again.
            refreshKernel.m(RefreshState.ReleaseToTwoLevel);
        }
    }

    @Override
    public void a(float percent,
                  int offset,
                  int height) {
    }

    @Override
    public void q(float percent,
                  int offset,
                  int height,
                  int maxDragHeight) {
    }

    /**
     * map runs postAdEvent on the single scheduler. The result is delayed 500 ms and then handled
     * on the main thread, where the kernel's b() is called on success and on error alike.
     */
    private void openTwoLevelAd() {
        Single.just("").map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                postAdEvent();

                return "";
            }
        }).delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        refreshKernel.b();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        refreshKernel.b();
                    }
                });
    }

    @Override
    public void f(@NonNull RefreshLayout refreshLayout,
                  @NonNull RefreshState oldState,
                  @NonNull RefreshState newState) {
        switch (newState) {
            case TwoLevel:
                openTwoLevelAd();

                break;
            case TwoLevelReleased:
                // Entering TwoLevelReleased calls the kernel's f(true).
                refreshKernel.f(true);

                break;
            default:
                break;
        }

        // Saving goes through NewsAccessor, and refreshAd runs from its callback so the header
        // matches whatever ad is stored next.
        if ((newState == RefreshState.TwoLevelFinish
                && oldState == RefreshState.TwoLevel)
                || newState == RefreshState.None) {
            NewsAccessor.saveDropDownDisplayAd(new SimpleCallback() {
                @Override
                public void result() {
                    refreshAd();
                }
            });
        }
    }
}
