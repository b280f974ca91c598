/*
 * Shows a floating detail card for one product. The start methods put the product id, and
 * optionally a video id, into the Intent; initData2 reads them, builds the views, attaches
 * listeners and asks the presenter to load the detail. Results arrive through three separate
 * callbacks: showDetail fills the header (name, series count, formatted price, image pager),
 * showVideos fills the two-column grid below it, and showShops fills or hides the shop list. The
 * header sits inside the recycler as a header view, so it scrolls with the grid. The loaded detail
 * is kept in a field so that a later tap on the look-detail area can open the full product page.
 */
package com.obtavel.android.videoFloat;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;
import com.obtavel.android.checkprice.utils.PriceUtils;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.ProductDetailAdapter;
import com.obtavel.android.statistics.product.ProductStatistics;
import com.obtavel.android.ui.recycler.helper.HeaderHelper;
import com.obtavel.android.ui.recycler.helper.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.WrapperAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.BaseFloatActivity;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.videoFloat.adapter.FloatProductImageAdapter;
import com.obtavel.android.videoFloat.contract.ProductDetailContract;
import com.obtavel.android.videoFloat.bean.ProductDetailItem;
import com.obtavel.android.videoFloat.decoration.SpaceItemDecoration;
import com.obtavel.android.videoFloat.model.ProductDetailModel;
import com.obtavel.android.videoFloat.presenter.ProductDetailPresenter;
import com.obtavel.android.videoFloat.view.FloatProductDetailShopView;
import com.obtavel.android.videoFloat.view.FloatViewGroup;
import com.obtavel.android.widget.PagerIndicator;

import java.util.List;

/**
 * Serves as its own click listener for the three views that bindListeners routes to onClick.
 */
public class FloatProductrDetailActivity extends BaseFloatActivity<ProductDetailPresenter, ProductDetailModel> implements ProductDetailContract.View2, View.OnClickListener {
    private FloatViewGroup scrollParentView;
    LRecyclerView recyclerView;
    protected ProductDetailAdapter adapter;
    protected WrapperAdapter wrapperAdapter;
    private StaggeredGridLayoutManager layoutManager;

    private View headerView;
    private TextView nameView;
    private TextView titleView;
    private TextView priceView;
    private FloatProductDetailShopView shopView;
    private ViewPager imageViewPager;
    PagerIndicator pageIndicator;
    private TextView productNumberView;

    /**
     * Used only for statistics in openProductDetail; it is null when the screen was opened through
     * start.
     */
    String videoId;
    private String proId;

    private void initViews() {
        scrollParentView = findViewById(R.id.mScrollParentView);
        recyclerView = findViewById(R.id.mRecyclerView);
        scrollParentView.setChildView(recyclerView);
        // titleView belongs to the activity layout, while nameView sits in the header; showDetail
        // writes the product name into both.
        titleView = findViewById(R.id.product_name);
        SpaceItemDecoration decoration = new SpaceItemDecoration();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setClipToPadding(false);
        adapter = new ProductDetailAdapter();

        wrapperAdapter = new WrapperAdapter(this, adapter);
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to close gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setPullRefreshEnabled(false);
        MAppliction.getInstance().addActivity(this);

        // Must run before bindListeners, which looks up look_detail_layout inside headerView.
        initHeader();
        RelativeLayout bottomView = findViewById(R.id.bootom_view);
        // Posted so the runnable receives the bottom view after the current setup pass rather than
        // during it.
        bottomView.post(new DetailHeaderRunnable(this, bottomView));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.float_product_detail_activity;
    }

    private void initHeader() {
        LinearLayout.LayoutParams flp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(flp);
        // Inflated with no parent, so the header's root layout params are not applied. The
        // surrounding container supplies MATCH_PARENT width and WRAP_CONTENT height instead.
        headerView = LayoutInflater.from(this).inflate(R.layout.float_product_detail_header, null);
        container.addView(headerView);
        HeaderHelper.addHeaderView(recyclerView, container);

        nameView = headerView.findViewById(R.id.float_product_detail_name);
        priceView = headerView.findViewById(R.id.float_product_detail_price);
        productNumberView = headerView.findViewById(R.id.product_number);
        shopView = headerView.findViewById(R.id.float_product_detail_shop_list);
        imageViewPager = headerView.findViewById(R.id.float_product_detail_image_viewpage);
        pageIndicator = headerView.findViewById(R.id.float_product_detail_viewpage_indicator);
    }

    private void initData() {
        // Neither extra is checked here; start accepts a null proId, and the presenter receives it
        // as given.
        proId = getIntent().getStringExtra("proId");
        videoId = getIntent().getStringExtra("videoId");
    }

    @Override
    protected void initData2() {
        // initData must come first so proId is set for the request, and initViews must come before
        // bindListeners so the listener targets exist.
        initData();
        initViews();
        bindListeners();
        cancelActivityTransition();
        playEnterAnimation();

        if (presenter != null) {
            ((ProductDetailPresenter) presenter).loadProductDetail(proId);
        }
    }

    private void bindListeners() {
        findViewById(R.id.view_space).setOnClickListener(this);
        findViewById(R.id.close_float).setOnClickListener(this);
        headerView.findViewById(R.id.look_detail_layout).setOnClickListener(this);

        scrollParentView.setFinishCallBack(new DetailFinishCallback(this));
        wrapperAdapter.setOnItemClickListener(new DetailItemClickListener(this));
        recyclerView.setLScrollListener(new DetailScrollListener(this));
        imageViewPager.setOnPageChangeListener(new DetailPageChangeListener(this));
    }

    public static void start(Context context, String proId) {
        if (context != null) {
            Intent intent = new Intent(context, FloatProductrDetailActivity.class);
            intent.putExtra("proId", proId);
            context.startActivity(intent);
        }
    }

    public static void startWithVideo(Context context, String proId, String videoId) {
        if (context != null) {
            Intent intent = new Intent(context, FloatProductrDetailActivity.class);
            intent.putExtra("proId", proId);
            intent.putExtra("videoId", videoId);
            context.startActivity(intent);
        }
    }

    /**
     * Null until showDetail receives a non-null item; until then, openProductDetail does nothing.
     */
    ProductDetailItem detail;

    @Override
    public void showDetail(ProductDetailItem detailItem) {
        // A null detail leaves the header untouched, including any earlier content.
        if (detailItem == null) {
            return;
        }
        detail = detailItem;
        nameView.setText(detail.getName());
        titleView.setText(detail.getName());
        String number = detail.getSeriesProNum();
        // The series count is hidden for empty, "0" or "1". For "5", the view becomes visible and
        // shows the float_product_number format filled with "5".
        if (TextUtils.isEmpty(number) || number.equals("0") || number.equals("1")) {
            productNumberView.setVisibility(View.GONE);
        } else {
            productNumberView.setVisibility(View.VISIBLE);
            productNumberView.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.float_product_number), number));
        }
        String price = detail.getPrice();
        // For a price such as "99起", the result is "¥99起": the "¥" at index 0 is scaled to 0.7,
        // and the final "起" is scaled to 0.6 and drawn in color_666666.
        if (!TextUtils.isEmpty(price) && price.endsWith("起")) {
            price = "¥" + price;
            SpannableStringBuilder builder = new SpannableStringBuilder(price);
            builder.setSpan(new RelativeSizeSpan(0.7f), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.6f), builder.length() - 1, builder.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(
                    new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_666666)),
                    builder.length() - 1, builder.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(builder);
        } else if (!TextUtils.isEmpty(price) && !PriceUtils.isNumeric(price)) {
            priceView.setText(price);
        } else if (!TextUtils.isEmpty(price)) {
            price = "¥" + price;
            SpannableStringBuilder builder = new SpannableStringBuilder(price);
            builder.setSpan(new RelativeSizeSpan(0.7f), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(builder);
        } else {
            priceView.setText(price);
        }
        // With no images, both the pager and the indicator are hidden. A single image hides only
        // the indicator, and two or more set the indicator's dot count.
        if (detail.getFocusList() == null || detail.getFocusList().size() == 0) {
            imageViewPager.setVisibility(View.GONE);
            pageIndicator.setVisibility(View.GONE);
        } else {
            FloatProductImageAdapter imageAdapter = new FloatProductImageAdapter(this, detail.getFocusList());
            imageViewPager.setAdapter(imageAdapter);
            int count = detail.getFocusList().size();
            if (count == 1) {
                pageIndicator.setVisibility(View.GONE);
            } else {
                pageIndicator.setCount(count);
            }
        }
    }

    List<VideoDataModel> videos;

    @Override
    public void showVideos(List<VideoDataModel> items) {
        // Both branches end with the footer at TheEnd. An empty result leaves whatever data the
        // adapter already holds.
        if (items == null || items.size() == 0) {
            LoadingFooterHelper.setState(recyclerView, LoadingFooter.State.TheEnd);
        } else {
            videos = items;
            adapter.setData(videos);
            LoadingFooterHelper.setState(recyclerView, LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public void showShops(List<SummaryB2CItem> items) {
        // The shop view is hidden on null or empty input. Otherwise it is shown and refilled, and
        // a new item listener is attached on each call.
        if (items == null || items.size() == 0) {
            shopView.setVisibility(View.GONE);
        } else {
            shopView.setVisibility(View.VISIBLE);
            shopView.setData(items);
            shopView.setItemClickListener(new ShopItemClickListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        // view_space and close_float share one case, so either tap closes the card with the exit
        // animation.
        switch (v.getId()) {
            case R.id.view_space:
            case R.id.close_float:
                finishWithExitAnimation();
                break;
            case R.id.look_detail_layout:
                openProductDetail();
                break;
        }
    }

    /**
     * 查看商品详情
     */
    private void openProductDetail() {
        // Builds a ProductPlain from the stored detail. A series id that is present and not "0"
        // (for example "123") is set with moreProduct true; empty or "0" sets moreProduct false
        // and no series id.
        if (detail != null) {
            String id = detail.getProId();
            String seriesID = detail.getSeriesId();
            ProductPlain productPlain = new ProductPlain();
            productPlain.setProID(id);
            if (!TextUtils.isEmpty(seriesID) && !seriesID.equals("0")) {
                productPlain.setSeriesID(seriesID);
                productPlain.setMoreProduct(true);
            } else {
                productPlain.setMoreProduct(false);
            }
            ProductDetailsActivity.start(this, productPlain);
            // Logs the look-detail event with the product, series and video ids after the page is
            // opened; videoId may be null here.
            ProductStatistics.trackLookDetail(id, seriesID, videoId, lastActiveTime);
        }
    }
}
