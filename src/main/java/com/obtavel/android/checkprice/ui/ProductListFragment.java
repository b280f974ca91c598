/*
 * Shows a two-column staggered list of products for one subcategory, paging through results that
 * ProductListPresenter fetches and hands back through the FilterListView callbacks. onCreateView
 * reads the arguments, builds the list, attaches listeners, requests page 1 and the banner, and
 * registers on EventBus; onDestroyView undoes these steps. The page field is shared between
 * loadProducts, which builds the search URL, and showFilterItems and showError, which use it to
 * choose between replacing the list, appending, showing an empty or error state, or rolling the
 * page back. Filter changes arrive as ProductLoadMore events and restart at page 1. Scroll
 * listeners drive a page indicator, a back-to-top button and TitleView events, and clicks report
 * analytics events tagged with the sort key, scroll page and start time.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.checkprice.adapter.BoardSpacingDecoration;
import com.obtavel.android.checkprice.adapter.CSGProductAdapter;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.model.LableViewItem;
import com.obtavel.android.checkprice.model.ProductAD;
import com.obtavel.android.checkprice.model.ProductLoadMore;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.TitleView;
import com.obtavel.android.checkprice.ui.compare.ProductCompareEditActivity;
import com.obtavel.android.checkprice.presenter2.ProductListPresenter;
import com.obtavel.android.checkprice.presenter2.SubcateFilterView;
import com.obtavel.android.listener.FilterListView;
import com.obtavel.android.listener.SubcateSelectListener;
import com.obtavel.android.follow.api.NewCalendarLauncher;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.hotSale.bean.SubcateItem;
import com.obtavel.android.hotSale.ui.HotSaleListActivity;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.NewsContentGoodToSayActivity;
import com.obtavel.android.stat.product.ProductListEvents;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.statistics.page.RemarkDetailEvents;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 产品列表
 */
public class ProductListFragment extends Fragment implements View.OnClickListener, FilterListView, SubcateSelectListener {
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and initArguments, which
     * reads them back.
     */
    public static String subcateIdKey = "subcateId";
    public static String manuIdKey = "manuId";
    private String subcateId;
    private String manuId;
    /**
     * Filter state sent in every search URL; empty paramVal and price mean an unfiltered list,
     * which changes the analytics key.
     */
    private String paramVal;
    private String price;
    private String stop;
    private ProductListPresenter presenter;
    private SubcateFilterView bannerPresenter;
    public StaggeredGridLayoutManager layoutManager;
    private DataStatusView statusView;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter adapter;
    private ImageView compareImage;
    private ImageView calendarEnter;
    /**
     * Reset in onCreateView and onResume, and passed to every analytics event sent from this list.
     */
    private long startTime;
    /**
     * 1-based page requested from the presenter; onBottom increments it, showError rolls it back,
     * and filter changes reset it to 1.
     */
    private int page = 1;
    /**
     * Sort key sent to the search URL and mapped to a rank-list key for analytics; "1" until a
     * ProductLoadMore event replaces it.
     */
    private String orderValues = "1";
    /**
     * Screen-height multiple the list has scrolled, computed in onScrolled and attached to events
     * as the page number.
     */
    private int scrollPage = 1;
    private CSGProductAdapter productAdapter;
    private ImageView topView;
    private int listHeight;
    private RelativeLayout pageLayout;
    private TextView currentPageText;
    private TextView countPageText;
    /**
     * Cap for the page indicator, set from showFilterCount; 1 until the presenter reports a count.
     */
    private int totalPages = 1;
    private int currentPage = 1;
    /**
     * First fully visible position from the previous scroll callback, used to detect upward
     * scrolling.
     */
    private int lastMaxPosition;
    private boolean titleHidden = false;

    /**
     * Debounce flag for openProductDetail; set on a click and cleared by a 500 ms timer.
     */
    private boolean clickBusy = false;

    /**
     * Opens an ad entry by its type string: "1" opens a remark activity, "2" an article through
     * NewsNavigator, "3" an in-app web page. Any other non-empty type opens nothing but still
     * sends the event with a null target event; an empty type sends nothing.
     */
    private void openProductAd(ProductPlain productPlain, int position) {
        if (productPlain != null && productPlain.getProductAD() != null) {
            ProductAD productAD = productPlain.getProductAD();
            if (productAD != null) {
                try {
                    String type = productAD.getType();
                    JSONObject object = new JSONObject();
                    if (!TextUtils.isEmpty(type)) {
                        ZOLToEvent zolToEvent = null;
                        if (type.equals("1")) {
                            Intent intent = new Intent(getActivity(), NewsContentGoodToSayActivity.class);
                            intent.putExtra("key_hs_id", productAD.getId());
                            intent.putExtra("key_hs_url", productAD.getUrl());
                            startActivity(intent);
                            zolToEvent = RemarkDetailEvents.remarkDetailToEvent("remark_detail_quality_remark");
                            object.put("quality_remark_id",productAD.getId());
                            object.put("url_link",productAD.getUrl());
                        } else if (type.equals("2")) {
                            NewsItem newsItem = new NewsItem();
                            newsItem.setAuthor(productAD.getId());
                            newsItem.setCommentCount(0);
                            newsItem.setTitle(productAD.getUrl());
                            NewsNavigator.openArticle(getActivity(), newsItem);
                            object.put("from_article_id",productAD.getId());
                            object.put("to_article_id",productAD.getId());
                            zolToEvent = new ZOLToEvent.ZOLToEventBuilder().withToActionName("aroundgoods").withToActionParam("aroundgoods").withToProductId("guide_detail").withToProductName("")
                                    .withToPageId("").withToPageName("").build();
                        } else if (type.equals("3")) {
                            XBWebViewActivity.startWithTitle(getActivity(), productAD.getUrl());
                            object.put("url_link",productAD.getUrl());
                            zolToEvent = PresetEvents.internalBrowserToEvent();
                        }
                        String type_val;
                        // Unfiltered lists report the rank key for the current sort; any param or
                        // price filter reports "filter_list" instead.
                        if(TextUtils.isEmpty(paramVal)&&TextUtils.isEmpty(price)){
                            type_val = ProductTabEvents.getRankListKey(orderValues);
                        }else{
                            type_val = "filter_list";
                        }
                        // Event slot is 1-based, so position 0 reports "list_ad_1".
                        int ad_position = position + 1;
                        String style = "pro_small_pic";
                        // Style follows the item type: 4 gives the group small-picture style, 5
                        // the group big-picture style, anything else the plain small-picture
                        // style.
                        if(productPlain.getType()==4){
                            style = "group_pro_small_pic";
                        }else if(productPlain.getType()==5){
                            style = "group_pro_big_pic";
                        }
                        ZolEventReporter.sendFromToEventWithExtra(SubcateListEvents.listFromEventSimple(type_val, "list_ad_" + ad_position).withStyle(style).withStartTime(startTime).withPageNumber(scrollPage).build(), zolToEvent,object);

                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Returns the largest entry, starting from array[0], so the array must not be empty; with
     * spans {7, 6} it returns 7.
     */
    private int findMax(int[] array) {
        int max = array[0];
        for (int num : array) {
            if (num > max) {
                max = num;
            }
        }
        return max;
    }

    private void initArguments() {
        // The presenter is created before the arguments are read, so loadProducts can use it even
        // when no arguments were set.
        presenter = new ProductListPresenter(this);
        if (getArguments() != null) {
            subcateId = getArguments().getString(subcateIdKey);
            manuId = getArguments().getString(manuIdKey);
            paramVal = getArguments().getString("paramVal");
        }
        // When arguments are missing, subcateId is still null here and the banner presenter
        // receives null.
        bannerPresenter = new SubcateFilterView(this, subcateId);
    }

    private void initViews(View view) {
        recyclerView = (LRecyclerView) view.findViewById(R.id.recyclerview_view);
        statusView = view.findViewById(R.id.data_status);
        compareImage = view.findViewById(R.id.compare_image);
        calendarEnter = view.findViewById(R.id.iv_calendar_active_enter);
        topView = view.findViewById(R.id.top_view);
        pageLayout = view.findViewById(R.id.page_layout);
        currentPageText = view.findViewById(R.id.current_page);
        countPageText = view.findViewById(R.id.count_page);
        productAdapter = new CSGProductAdapter();
        // Two columns laid out vertically; findMax and the indicator code read one position per
        // column.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置item滑动不进行重排，优化滑动导致的图片闪烁
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // Items may draw into the list's padding area instead of being clipped at it.
        recyclerView.setClipToPadding(false);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new BoardSpacingDecoration());
        // The wrapper adapter holds productAdapter; click positions it reports are looked up in
        // productAdapter's data by openProductDetail.
        adapter = new LRecyclerViewAdapter(getActivity(), productAdapter);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off; new pages are requested from onBottom.
        recyclerView.setPullRefreshEnabled(false);
    }

    /**
     * Looks up the product at position, ignores taps while the debounce flag is set, then opens
     * its navigate URL and reports the click. Entries are cast to CSGProductInfo; callers catch
     * any exception raised here.
     */
    private void openProductDetail(int position) {
        if (productAdapter.getData() != null && productAdapter.getData().size() > position) {
            CSGProductInfo csgProductInfo = (CSGProductInfo) productAdapter.getData().get(position);
            // When a tap is already pending, return at once; otherwise start a 500 ms timer that
            // clears the flag, so a second tap within 500 ms is ignored.
            if (clickBusy) {
                return;
            } else {
                //延迟操作，防抖动
                Flowable.timer(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        clickBusy = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        clickBusy = false;
                    }
                });
            }
            clickBusy = true;
            new WebViewShouldUtil(getContext()).handleUrl(csgProductInfo.getNavigateUrl());
            MobclickAgent.onEvent(getActivity(), "chanpinku_list_detail", "list");
            try {
                String type_val = ProductTabEvents.getRankListKey(orderValues);
                // Any param, price or manufacturer filter prefixes the rank key with "filter_"; an
                // unfiltered list sends the bare rank key.
                if(!TextUtils.isEmpty(paramVal)||!TextUtils.isEmpty(price)||!TextUtils.isEmpty(manuId)){
                    type_val = "filter_"+type_val;
                }
                // Slot is 1-based, so position 4 reports "pro_local_5".
                int position_val = position + 1;
                JSONObject object = new JSONObject();
                ZolEventReporter.sendFromToEventWithExtra(SubcateListEvents.listProFromEvent(type_val, "pro_local_" + position_val).withStartTime(startTime).withPageNumber(scrollPage).build(), ProductDetailTracker.detailToEvent(), object);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Ensures the banner header is inserted only once per view; onDestroyView clears it so a
     * recreated view adds a fresh header.
     */
    private boolean bannerLoaded = false;
    private ImageView bannerView;

    @Override
    public void onSubcateSelected(final SubcateItem itemInfo) {
        // The banner header is added once. Later selections only reload the image and replace the
        // click listener on the same view.
        if (!bannerLoaded) {
            bannerLoaded = true;
            bannerView = bannerPresenter.createImageView(getActivity());
            AdapterPositionHelper.addHeader(recyclerView, bannerView);
            // The product adapter is refreshed after the header is inserted so the rows already
            // shown are rebound.
            productAdapter.notifyDataSetChanged();
        }
        // Glide is bound to this fragment, so the image load follows the fragment's lifecycle.
        Glide.with(this).load(itemInfo.getSubcateImg()).into(bannerView);
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotSaleListActivity.startForSubcatePlf(getActivity(), itemInfo.getSubcateId(), itemInfo.getPlf());
                SubcateListEvents.sendListClick(startTime, scrollPage, "banner", subcateId);
            }
        });
    }

    /**
     * Accumulates every loaded item across pages; cleared when page 1 arrives.
     */
    List<CSGProductInfo> products = new ArrayList<>();

    @Override
    public void showFilterCount(int groupPostion) {
        // The reported value becomes the indicator's upper bound and is shown as the total page
        // count.
        totalPages = groupPostion;
        countPageText.setText("" + groupPostion);
    }

    private void loadBanner() {
        bannerPresenter.loadBanner();
    }

    private void loadProducts() {
        // Only later pages show the footer spinner; page 1 has no footer state set here.
        if (page > 1) {
            setFooterState(LoadingFooter.State.Loading);
        }
        // The URL combines every filter field with the current page; fields never set are passed
        // as null.
        presenter.loadData(page, ApiConstants.getProductSearchUrl(subcateId, manuId, orderValues, price, page, paramVal,null, false,stop));
    }

    /**
     * Any argument may be null; initArguments reads them back under the same keys.
     */
    public static ProductListFragment newInstance(String subcateId, String manuId,String paramVal) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(subcateIdKey, subcateId);
        bundle.putString(manuIdKey, manuId);
        bundle.putString("paramVal", paramVal);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openCompare() {
        // Returns early when the fragment is not attached, since the intent needs an activity.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ProductCompareEditActivity.class);
        intent.putExtra("subcateId", subcateId);  //子分类的ID
        intent.putExtra("sourcePage", "产品列表页");   //来源页面
        startActivity(intent);
        SubcateListEvents.sendListClickToHelper(startTime, scrollPage, "pk", subcateId);
    }

    private void setListeners() {
        statusView.setOnClickListener(this);
        compareImage.setOnClickListener(this);
        calendarEnter.setOnClickListener(this);
        topView.setOnClickListener(this);
        // Scroll callbacks from LRecyclerView: onScrolled updates scrollPage, onBottom requests
        // the next page.
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                try {
                    // Height is cached on the first callback; if it still reads 0, the integer
                    // division throws and the catch keeps the old scrollPage.
                    if (listHeight == 0) {
                        listHeight = recyclerView.getHeight();
                    }
                    // For example, a height of 1000 and a scrolled distance of 2500 give 2500 /
                    // 1000 + 1 = 3.
                    scrollPage = distanceY / listHeight + 1;
                } catch (Exception e) {

                }
            }

            @Override
            public void onBottom() {
                // Page is advanced before the request; if it fails, showError moves it back so the
                // next bottom event retries the same page.
                page++;
                loadProducts();
                sendListStatistics();
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {
                // Only resets the page counter; it requests nothing.
                page = 1;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // While dragging or settling the indicator follows the last visible item; when
                // scrolling stops it is hidden again.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        int[] lastpositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                        int lastPos = 0;
                        // With two columns the larger of their last visible positions is used; any
                        // span count other than 1 or 2 leaves 0.
                        if (layoutManager.getSpanCount() == 1) {
                            lastPos = lastpositions[0];
                        } else if (layoutManager.getSpanCount() == 2) {
                            lastPos = Math.max(lastpositions[0], lastpositions[1]);
                        }
                        updatePageIndicator(lastPos);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        pageLayout.setVisibility(View.GONE);

                        break;
                }


            }

            public void updatePageIndicator(int lastVisibleItem) {
                if (pageLayout.getVisibility() == View.GONE) {
                    pageLayout.setVisibility(View.VISIBLE);
                }
                // Positions are grouped in blocks of 20: 40 gives page 2, 41 gives page 3, and 0
                // gives page 0.
                if (lastVisibleItem % 20 == 0) {
                    currentPage = lastVisibleItem / 20;
                } else {
                    currentPage = lastVisibleItem / 20 + 1;
                }
                // totalPages comes from showFilterCount, so the indicator never shows a page
                // past the count the presenter reported.
                if (currentPage > totalPages) {
                    currentPage = totalPages;
                }
                currentPageText.setText("" + currentPage);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads from the fragment's layoutManager field, which is the manager this list
                // was given in initViews.
                int[] firstVisibleItemPositions = new int[layoutManager.getSpanCount()];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions);
                int firstVisibleItemPosition = findMax(firstVisibleItemPositions);
                // On a downward scroll the title is hidden only once the flag is already set and
                // the first fully visible item is past position 3, so the first downward callback
                // only arms the flag.
                if (dy > 0) {
                    if (firstVisibleItemPosition > 3 && titleHidden)
                        EventBus.getDefault().post(new TitleView(false));
                    titleHidden = true;
                } else if (firstVisibleItemPosition < lastMaxPosition) {
                    EventBus.getDefault().post(new TitleView(true));
                    titleHidden = false;
                }
                lastMaxPosition = firstVisibleItemPosition;
                // The back-to-top button appears once the first fully visible position reaches 15.
                if (firstVisibleItemPosition >= 15) {
                    topView.setVisibility(View.VISIBLE);

                } else {
                    topView.setVisibility(View.GONE);

                }
                // Clears the cached item-to-column assignments and requests a new layout after
                // every scroll callback.
                layoutManager.invalidateSpanAssignments();
            }

        });
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Exceptions from the lookup or navigation are printed and the click is
                    // dropped.
                    openProductDetail(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * 显示或隐藏数据状态视图
     */
    public void setStatusView(boolean visibility, DataStatusView.Status status) {
        // Visibility is changed only when it differs; when hiding, the status argument is not
        // applied.
        if (visibility) {
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
            }
            statusView.setStatus(status);
        } else if (statusView.getVisibility() == View.VISIBLE) {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        setStatusView(true, DataStatusView.Status.LOADING);
    }

    @Override
    public void hideLoading() {
        setStatusView(false, DataStatusView.Status.LOADING);
    }

    private void setFooterState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }

    @Override
    public void showFilterTitle(String token) {
    }

    /**
     * Presenter callback for each loaded page. It first resets the footer and ends any refresh; a
     * null list changes nothing else.
     */
    @Override
    public void showFilterItems(ArrayList lists) {
        setFooterState(LoadingFooter.State.Normal);
        recyclerView.refreshComplete();
        if (lists != null) {
            // An empty first page shows the no-content state; an empty later page marks the list
            // as ended.
            if (lists.size() == 0) {//分页加载数据
                if (page == 1) {
                    setStatusView(true, DataStatusView.Status.NOCONTENT);
                } else {
                    setFooterState(LoadingFooter.State.TheEnd);
                }
            } else {
                // A non-empty first page replaces the list: scroll to the top and clear both the
                // local copy and the adapter before appending.
                if (page == 1) {
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                    products.clear();
                    productAdapter.clearData();
                }
                products.addAll(lists);
                // Fewer than 5 items marks the end; for example, 3 items on page 3 are appended
                // and the footer switches to TheEnd.
                if (lists.size() < 5 && recyclerView != null) {
                    setFooterState(LoadingFooter.State.TheEnd);
                }
                if (lists != null && productAdapter != null) {
                    productAdapter.appendData(lists);
                }
            }
        }
    }


    @Override
    public void showError() {
        // A failed first page shows the error view; a failed later page steps page back by one so
        // the next bottom event asks for it again.
        if (page == 1) {
            setStatusView(true, DataStatusView.Status.ERROR);
        } else {
            page--;
            setFooterState(LoadingFooter.State.Normal);
        }
    }

    /**
     * Reports a load-more event using the same key rule as openProductAd: the rank key when
     * unfiltered, "filter_list" otherwise.
     */
    private void sendListStatistics() {
        String type_val;
        if(TextUtils.isEmpty(paramVal)&&TextUtils.isEmpty(price)){
            type_val = ProductTabEvents.getRankListKey(orderValues);
        }else{
            type_val = "filter_list";
        }
        ZolEventReporter.sendFromEvent(SubcateListEvents.loadMoreFromEvent(type_val).withStartTime(startTime).withPageNumber(scrollPage).build());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.compare_image:
                openCompare();
                ProductListEvents.reportProductList(getActivity(), subcateId, "PK");
                break;
            case R.id.top_view:
                // Shows the title again before jumping back to the first item.
                EventBus.getDefault().post(new TitleView(true));
                recyclerView.scrollToPosition(0);
                break;
            case R.id.iv_calendar_active_enter:
                NewCalendarLauncher.startCalendar(getActivity());
                SubcateListEvents.sendNewProductCalendar(startTime, subcateId);
                ProductListEvents.reportProductList(getActivity(), subcateId, "新品日历");
                break;

        }

    }

    /**
     * Delivered on the main thread; opens the product that owns the tapped label, and any failure
     * is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ItemLableView(LableViewItem item) {
        try {
            openProductDetail(item.getParentPosition());
        } catch (Exception e) {

        }
    }

    /**
     * Replaces every filter field with the event's values, nulls included, and restarts at page 1,
     * so the first page returned clears the list and scrolls to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadListData(ProductLoadMore productLoadMore) {
        manuId = productLoadMore.getManuId();
        paramVal = productLoadMore.getParamVal();
        orderValues = productLoadMore.getOrderValues();
        price = productLoadMore.getPrice();
        stop = productLoadMore.getStop();
        page = 1;
        loadProducts();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initArguments creates the presenters, initViews builds the views the
        // listeners attach to, and loadProducts needs both before the first request.
        View view = inflater.inflate(R.layout.product_main_list_fragment_new_view, container, false);
        initArguments();
        page = 1;
        initViews(view);
        setListeners();
        loadProducts();
        loadBanner();
        startTime = System.currentTimeMillis();
        // Registration comes after the views exist because the event handlers use the list and the
        // adapter.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter and the banner presenter are detached before the views go away.
        presenter.detachView();
        bannerPresenter.onDestory();
        // Reset so the next onCreateView adds a new banner header to its new list.
        bannerLoaded = false;
        bannerView = null;
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // The start time is refreshed on every resume, so events report timing from the last
        // resume.
        startTime = System.currentTimeMillis();
        super.onResume();
    }

}
