/*
 * Shows the DIY square screen: a paged recycler list of configuration items under a header that
 * holds an auto-advancing focus banner, a rolling text flipper and a four-column shortcut grid.
 * The presenter drives it through the view callbacks: showSquareItems stores the grid entries, and
 * showSquareMap rebuilds the header on page 1 and adds list items when a list is present. The
 * shared page counter is raised by the bottom-of-list callback, reset to 1 by pull-to-refresh and
 * stepped back on a network-error footer, and loadData requests whatever value it holds. Clicks
 * and lifecycle changes report analytics events and open other screens, while a Handler message
 * loop advances the banner between onStart and onStop.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.assemble.AssembleAdapter;
import com.obtavel.android.checkprice.adapter.assemble.ProductAssembleFoucsAdapter;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.checkprice.model.ProductAssembleSquareItem;
import com.obtavel.android.checkprice.model.ProductAssembleSquareModel;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.product.contract.SquareContract;
import com.obtavel.android.checkprice.presenter2.AssembleSquarePresenter;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.v750.TopicListDetailActivity;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyConfigurationEvents;
import com.obtavel.android.statistics.diy.DiyDetailEvents;
import com.obtavel.android.statistics.diy.DiyListEvents;
import com.obtavel.android.statistics.diy.DiyRankListEvents;
import com.obtavel.android.statistics.diy.DiySquareEvents;
import com.obtavel.android.statistics.diy.DiyValueMapper;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.PagerIndicator;
import com.obtavel.android.widget.VerticalImageSpan;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ProductAssembleSquareActivity extends ProductBaseActivity<AssembleSquarePresenter, ProductAssembleSquareModel> implements View.OnClickListener, SquareContract.SquareView, ViewPager.OnPageChangeListener {
    private LRecyclerView recyclerView;
    private AssembleAdapter listAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    private ArrayList<PriceAssembleItem> priceItems;
    private ProductAssembleFoucsAdapter focusAdapter;
    /**
     * This is the 1-based page the next loadData call requests. onBottom raises it before loading,
     * onRefresh resets it to 1, and a network-error footer steps it back so the failed page is
     * asked for again.
     */
    private int page = 1;
    private RelativeLayout diyLayout;
    private LinearLayoutManager layoutManager;
    private ImageView topView;
    private View headerView;
    /**
     * 精选焦点图
     */
    private ArrayList<NewsItem> focusList;
    private ViewPager focusViewPager;
    private RelativeLayout focusViewPagerLayout;
    private PagerIndicator focusIndicator;
    /**
     * These are the banner sizes in pixels. bannerHeight is half the screen width, so a screen
     * 1080 wide gives a 1080x540 banner.
     */
    private int screenWidth;
    private int bannerHeight;
    private final int minOffset = 0;
    /**
     * This is set only once showFocus gets more than one banner item. onStart reads it to decide
     * whether to restart the auto-advance loop.
     */
    private boolean isFocusAutoPlay;
    /**
     * This is true while the user drags the banner. The auto-advance handler skips its step during
     * a drag but keeps rescheduling itself.
     */
    boolean isPageScrolling = false;
    /**
     * This is the current banner pager position, shared by onPageSelected and the auto-advance
     * handler so that automatic steps continue from wherever the user swiped to.
     */
    private int focusIndex = 0;
    private LinearLayout flipperLayout;
    private ViewFlipper flipper;
    private ArrayList<ProductAssembleSquareItem> squareItems;
    private GridLayout headerGrid;
    /**
     * The list height in pixels is read lazily on the first scroll callback, because it is still 0
     * before layout.
     */
    private int listHeight;
    /**
     * This is a page-like scroll value that trackListEvent attaches to refresh and load-more
     * events.
     */
    private int scrollPage = 1;

    private void initFlipper(View head) {
        flipperLayout = head.findViewById(R.id.flipper_layout);
        flipper = head.findViewById(R.id.flipper);
    }

    /**
     * Must run after headerView is assigned, because the banner container is looked up through
     * that field while the other views come from head. The pager starts with zero height, so the
     * banner takes no space until showFocus gets data.
     */
    private void initFocus(View head) {
        screenWidth = DisplayUtil.getScreenSize()[0];
        bannerHeight = screenWidth / 2;

        focusViewPagerLayout = headerView.findViewById(R.id.product_assemble_square_viewPager_layout);
        focusViewPager = head.findViewById(R.id.product_assemble_square_viewPager);
        focusIndicator = head.findViewById(R.id.product_assemble_square_indicator);
        focusIndicator.setCount(2);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, 0);
        focusViewPager.setLayoutParams(lp);
        focusViewPager.setOnPageChangeListener(this);
        focusAdapter = new ProductAssembleFoucsAdapter(this);
        focusViewPager.setAdapter(focusAdapter);
        isFocusAutoPlay = false;
    }

    private void showFocus(ArrayList<NewsItem> items) {
        focusList = items;
        if (null == items || items.size() == 0) {
            focusViewPagerLayout.setVisibility(View.GONE);
            return;
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, bannerHeight);
        focusViewPager.setLayoutParams(lp);
        focusViewPagerLayout.setVisibility(View.VISIBLE);
        focusAdapter.setData(items);
        focusIndicator.setCount(items.size());
        focusIndicator.setVisibility(View.GONE);
        if (null != items && items.size() > 1) {
            focusIndicator.setVisibility(View.VISIBLE);
            // Starting in the middle of a large position range leaves room to swipe backwards. For
            // example, 3 items start at 150, and 150 % 3 = 0 puts the indicator on its first dot.
            // The first automatic step comes after 4000 ms and later ones every 3000 ms.
            focusViewPager.setCurrentItem(items.size() * 50);
            autoScrollHandler.removeMessages(0);
            autoScrollHandler.sendEmptyMessageDelayed(0, 3000 + 1000);
            isFocusAutoPlay = true;
        }
    }

    /**
     * Collects the banner, flipper and grid views from the inflated header and attaches the header
     * to the list, so it scrolls away together with the items.
     */
    private void initHeader(View head) {
        initFocus(head);
        initFlipper(head);
        headerGrid = head.findViewById(R.id.head_grid_layout);
        // 添加头部到列表
        AdapterPositionHelper.addHeader(recyclerView, head);
    }

    /**
     * Reports a refresh or load-more event carrying the current scrollPage and the activity's
     * opening time.
     */
    private void trackListEvent(String ctype, String cclick) {
        ZOLFromEvent event = DiySquareEvents.diySquareFromEvent(ctype)
                .setClickName(cclick)
                .setClickType("pagefunction")
                .setStartTime(opemTime)
                .withPageNumber(scrollPage)
                .build();
        ZolEventReporter.report(event);
    }

    /**
     * Does nothing until showSquareItems has supplied entries. Otherwise it clears the grid and
     * rebuilds it on each call, so a refresh doesn't duplicate cells.
     */
    private void fillHeaderGrid() {
        if (squareItems == null) {
            return;
        }
        headerGrid.removeAllViews();
        for (int i = 0; i < squareItems.size(); i++) {
            RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.product_assemble_square_header_gridlyout_item, null);

            final ProductAssembleSquareItem assItem = squareItems.get(i);
            TextView title = item.findViewById(R.id.grid_name);
            ImageView icon = item.findViewById(R.id.grid_image);
            ImageView iconNew = item.findViewById(R.id.grid_image_new);
            // The image field is parsed as a resource id. A non-numeric value throws inside the
            // try and leaves the icon as inflated.
            try {
                Glide.with(this)
                        .load(Integer.valueOf(assItem.getImage()))
                        .placeholder(R.drawable.bplaceholder)
                        .error(R.drawable.bplaceholder)
                        .dontAnimate()
                        .into(icon);
            } catch (Exception e) {

            }
            if (assItem.getType() == 3) {
                iconNew.setVisibility(View.VISIBLE);
            }
            title.setText(assItem.getName());

            item.setGravity(Gravity.CENTER);

            // Cells fill four columns row by row, so index 5 lands in row 1, column 1. Zero width
            // and height with weight 1.0 make the cells share the grid space evenly.
            GridLayout.Spec rowSpec = GridLayout.spec(i / 4, 1.0f);
            GridLayout.Spec colSpec = GridLayout.spec(i % 4, 1.0f);
            GridLayout.LayoutParams glp = new GridLayout.LayoutParams(rowSpec, colSpec);
            glp.height = 0;
            glp.width = 0;
            // Only the second cell gets 4dp side margins.
            if (i == 1) {
                glp.leftMargin = MAppliction.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_4);
                glp.rightMargin = MAppliction.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_4);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZOLFromEvent event = null;
                    ZOLToEvent toEvent = null;
                    // Type 1 opens the user's configurations only when logged in, and otherwise
                    // opens the login screen without building any events. Type 2 opens the rank
                    // screen, and any other type opens a topic list. reportJump is called in every
                    // branch, with null events where none were built.
                    switch (assItem.getType()) {
                        case 1:
                            if (LoginUtil.isLogin()) {
                                Intent intent = new Intent(ProductAssembleSquareActivity.this, ProductAssembleMyConfigActivity.class);
                                event = DiySquareEvents.diySquareFromEvent("my_configuration")
                                        .setStartTime(opemTime)
                                        .build();
                                toEvent = DiyConfigurationEvents.configurationToEvent();
                                startActivity(intent);
                            } else {
                                LoginUtil.toLogin(ProductAssembleSquareActivity.this);
                            }
                            break;
                        case 2:
                            MobclickAgent.onEvent(ProductAssembleSquareActivity.this, "chanpinku_cuanjiguangchang", "paihangbang");
                            Intent intent = new Intent(ProductAssembleSquareActivity.this, ProductAssembleRankActivity.class);
                            startActivity(intent);
                            event = DiySquareEvents.diySquareFromEvent("rank")
                                    .setStartTime(opemTime)
                                    .build();
                            toEvent = DiyRankListEvents.rankListToEvent();
                            break;
                        default:
                            TopicListDetailActivity.start(ProductAssembleSquareActivity.this, "58", false);
                    }
                    ZolEventReporter.reportJump(event, toEvent, null);

                }
            });
            headerGrid.addView(item, glp);
        }
    }

    private int iconWidth;
    private int iconHeight;

    /**
     * The icon size is 26x13 dp, kept in fields that the Glide callback reads.
     */
    private void loadFlipperText(final TextView textView, final String text, String url) {
        try {
            iconWidth = DensityUtils.dpToPx(26.0f);
            iconHeight = DensityUtils.dpToPx(13.0f);
            Glide.with(this).asBitmap()
                    .load(url)
                    .override(iconWidth, iconHeight).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        // The two leading spaces give the span a character to replace. The image
                        // covers index 0, and the second space separates it from the title.
                        ssb.append("  " + text);
                        Drawable drawable = new BitmapDrawable(resource);
                        drawable.setBounds(0, 0, iconWidth, iconHeight);
                        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                        ssb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(ssb);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // If the icon fails to load, or if starting the load throws, the title is
                    // shown without an icon.
                    textView.setText(text);
                }
            });
        } catch (Exception e) {
            textView.setText(text);
        }
    }

    /**
     * Shows the section first, then hides it again for a null or empty list before any child views
     * are touched.
     */
    private void showFlipper(final ArrayList<NewsItem> items) {
        flipperLayout.setVisibility(View.VISIBLE);
        if (null == items || items.size() == 0) {
            flipperLayout.setVisibility(View.GONE);
            return;
        }
        // 刷新时先清掉旧的滚动条目
        flipper.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View view = View.inflate(this, R.layout.product_assemble_square_flipper_item, null);
            TextView textView = view.findViewById(R.id.item_name);
            loadFlipperText(textView, items.get(i).getTitle(), items.get(i).getIconUrl());
            // The click handler reads the index back from this tag and checks it against the list
            // size before using it.
            view.setTag(Integer.valueOf(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int i = (Integer) view.getTag();
                    if (i < items.size()) {
                        MobclickAgent.onEvent(ProductAssembleSquareActivity.this, "chanpinku_cuanjiguangchang_roll");
                        NewsNavigator.openArticle(ProductAssembleSquareActivity.this, items.get(i));

                        ZOLFromEvent fromEvent = DiySquareEvents.diySquareFromEvent("roll")
                                .setStartTime(opemTime)
                                .build();
                        if (items.get(i) != null) {
                            NewsItem newsItem = items.get(i);
                            ZOLToEvent toEvent = null;
                            // commentCount acts as a type code here. 30 adds the diy publish
                            // target, 10 marks the click as a page function with no target, 0 adds
                            // the information target, and any other value reports without a
                            // target.
                            if (newsItem.getCommentCount() == 30) {
                                toEvent = DiyDetailEvents.diyPublishToEvent();
                            } else if (newsItem.getCommentCount() == 10) {
                                fromEvent.setClickType("pagefunction");
                            } else if (newsItem.getCommentCount() == 0) {
                                toEvent = ProductTabEvents.getInformationToEvent();
                            }
                            ZolEventReporter.reportJump(fromEvent, toEvent, DiyValueMapper.toDiyExtraJson(newsItem));
                        }
                    }
                }
            });
            flipper.addView(view);
            // This runs on every pass, so the final state follows the list size: a single item
            // stays still, and more items flip.
            if (items.size() == 1) {
                flipper.stopFlipping();
            } else {
                flipper.startFlipping();
            }
        }
    }

    /**
     * Requests the value page currently holds, so callers set page before calling. Nothing happens
     * while there is no presenter.
     */
    public void loadData() {
        if (null != presenter) {
            presenter.loadSquarePage(page);
        }
    }

    @Override
    public void loadData3() {
        loadData();
    }

    @Override
    public void onFooterStateChanged(LoadingFooter.State state) {
        // The presenter reports a failed later page only through this error state, so page steps
        // back and the failed page is asked for again.
        if (state == LoadingFooter.State.NetWorkError && page > 1) {
            page--;
        }
        // Ends the pull-refresh indicator for every state, then shows that state in the footer.
        recyclerView.refreshComplete();
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }


    /**
     * Starts the first square load and enables swipe-back on this activity.
     */
    @Override
    public void initView() {
        if (null != presenter)
            presenter.loadSquare();
        MAppliction.getInstance().attachSwipeBack(this);
    }

    /**
     * Sets the content view and assigns every view field used elsewhere, including the header. It
     * therefore has to run before initData and before presenter results reach showSquareMap.
     */
    @Override
    public void initListener() {
        setContentView(R.layout.product_assemble_square_layout);
        recyclerView = findViewById(R.id.product_assemble_square_list);
        statusView = (DataStatusView) findViewById(R.id.data_status);
        initStatusView();
        listAdapter = new AssembleAdapter();

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerAdapter = new LRecyclerViewAdapter(this, listAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setPullRefreshEnabled(true);
        AdapterPositionHelper.addFooter(recyclerView, new LoadingFooter(this));

        headerView = LayoutInflater.from(this).inflate(R.layout.product_assemble_square_header, null);
        initHeader(headerView);

        diyLayout = findViewById(R.id.product_diy);
        topView = findViewById(R.id.top_view);

    }

    @Override
    public void initData() {
        statusView.setOnClickListener(this);
        findViewById(R.id.title).setOnClickListener(this);
        diyLayout.setOnClickListener(this);
        topView.setOnClickListener(this);
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {

            @Override
            public void onRefresh() {
                // 重置加载footer
                LoadingFooterHelper.setFooterState(recyclerView, LoadingFooter.State.Normal);
                // Resetting page to 1 makes showSquareMap treat the result as a first page, so it
                // rebuilds the header and replaces the list.
                page = 1;
                loadData();

                trackListEvent("refresh", "slidedown");
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Raised before loading; if the request fails, onFooterStateChanged lowers it
                // again.
                page++;
                loadData();

                trackListEvent("load_more", "slideup");
            }

            @Override
            public void onScrolled(int dx, int dy) {
                try {
                    if (listHeight == 0) {
                        listHeight = recyclerView.getHeight();
                    }
                    // dy is divided by the cached list height, so a height of 1600 and a dy of 40
                    // give scrollPage 1. While the height is still 0 the division throws, and
                    // scrollPage keeps its old value.
                    scrollPage = dy / listHeight + 1;
                } catch (Exception e) {

                }

                if (layoutManager == null) {
                    layoutManager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                }
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                diyLayout.setVisibility(View.VISIBLE);
                // The back-to-top button shows once the first visible position is 8 or more. The
                // DIY button is made visible on every scroll.
                if (firstVisibleItem >= 8)
                    topView.setVisibility(View.VISIBLE);
                else
                    topView.setVisibility(View.GONE);
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // A position outside the loaded items does nothing.
                if (priceItems != null && priceItems.size() > position) {
                    MobclickAgent.onEvent(ProductAssembleSquareActivity.this, "chanpinku_cuanjiguangchang_tuijian");
                    PriceAssembleItem item = priceItems.get(position);
                    NewsItem newsItem = new NewsItem();
                    // The item's main id and title go into the author and news id fields, together
                    // with commentCount 30, the same code the flipper maps to the diy publish
                    // target.
                    newsItem.setAuthor(item.getMainId());
                    newsItem.setNewsId(item.getTitle());
                    newsItem.setCommentCount(30);
                    newsItem.setExtraThirtyEight("攒机广场首页");
                    NewsNavigator.openArticle(ProductAssembleSquareActivity.this, newsItem);

                    // Positions in the event are 1-based, so position 0 reports diy_list_local_1.
                    ZOLFromEvent fromEvent = DiySquareEvents.diySquareFromEvent("diy_list")
                            .setPosition("diy_list_local_" + (position + 1))
                            .setStartTime(opemTime)
                            .build();
                    ZOLToEvent toEvent = DiyDetailEvents.diyPublishToEvent();
                    JSONObject eObject = new JSONObject();
                    try {
                        // Both ids carry the same value, taken from the clicked item.
                        eObject.put("from_diy_id", newsItem.getAuthor());
                        eObject.put("to_diy_id", newsItem.getAuthor());
                    } catch (Exception e) {

                    }
                    ZolEventReporter.reportJump(fromEvent, toEvent, eObject);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    @Override
    public void showSquareItems(ArrayList<ProductAssembleSquareItem> mItems) {
        squareItems = mItems;
    }

    @Override
    public void showSquareMap(Map map) {
        // Ends any pull-refresh and sets the footer to Loading before the map is checked. The
        // Loading state leaves page unchanged.
        onFooterStateChanged(LoadingFooter.State.Loading);
        if (map == null) {
            return;
        }
        if (priceItems == null) {
            priceItems = new ArrayList<>();
        }
        // Header sections are rebuilt only for page 1, and a missing focus or choice key hides
        // that section. The grid uses whatever showSquareItems stored before this call.
        if (page == 1) {
            if (map.containsKey("focus")) {
                showFocus((ArrayList<NewsItem>) map.get("focus"));
            } else {
                focusViewPagerLayout.setVisibility(View.GONE);
            }

            if (map.containsKey("choice")) {
                showFlipper((ArrayList<NewsItem>) map.get("choice"));
            } else {
                flipperLayout.setVisibility(View.GONE);
            }
            fillHeaderGrid();
        }
        if (map.containsKey("list")) {
            ArrayList<PriceAssembleItem> listItems = (ArrayList<PriceAssembleItem>) map.get("list");
            // Page 1 replaces the items and later pages append, so 10 items on page 1 and 10 on
            // page 2 leave 20. Without a list key the items stay unchanged.
            if (page == 1) {
                priceItems.clear();
            }
            priceItems.addAll(listItems);
            listAdapter.setItems(priceItems);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_diy:
                MobclickAgent.onEvent(this, "chanpinku_cuanjiguangchang", "woyaocuanji");
                Intent intent = new Intent(this, PriceAssembleConfigActivity.class);
                startActivity(intent);
                ZOLFromEvent fromEvent = DiySquareEvents.diySquareFromEvent("diy")
                        .setStartTime(opemTime)
                        .build();
                ZolEventReporter.reportJump(fromEvent, DiyListEvents.diyListToEvent(), null);
                break;
            case R.id.data_status:
                // Retrying from the status view shows the loading state and reloads the current
                // page.
                showStatus(true, DataStatusView.Status.LOADING);
                loadData();
                break;
            case R.id.title:
                finish();
                break;
            case R.id.top_view:
                if (recyclerView != null)
                    recyclerView.scrollToPosition(0);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settling leaves the flag unchanged, so only the idle state ends a drag pause.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            isPageScrolling = false;
        }
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            isPageScrolling = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (null != focusList && focusList.size() != 0) {
            // Pager positions are folded into the item count for the indicator. For example,
            // position 152 with 3 items is dot 2, and positionOffset moves it toward the next dot.
            int p = (position) % focusList.size();
            focusIndicator.setCurrentPosition(p, positionOffset);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Keeping focusIndex in step with the pager means the next automatic step starts from the
        // user's swipe.
        focusIndex = position;
        if (null != focusList && focusList.size() != 0) {
            int p = (position) % focusList.size();
            focusIndicator.setCurrentPosition(p, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Reports leaving the screen, then reports the time since resumeTime as the page duration.
        // A failure while building or sending the duration report is swallowed.
        ZolEventReporter.report(DiySquareEvents.diySquareFromEvent("back")
                .setClickType("close")
                .setStartTime(resumeTime)
                .build());
        try {
            Map<String, String> map = ProductEvents
                    .buildProductDurationParams("产品首页", "攒机广场首页", "",
                            System.currentTimeMillis() - resumeTime);
            ProductEvents.reportProductPageView(this, map);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the loop with a 3000 ms first delay when the activity comes back. onStop
        // removes pending messages, so nothing advances while the screen is hidden.
        if (isFocusAutoPlay) {
            autoScrollHandler.removeMessages(0);
            if (null != focusList && focusList.size() > 1) {
                autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        autoScrollHandler.removeMessages(0);
    }

    /**
     * Message 0 moves the banner one position every 3000 ms and reschedules itself even while a
     * drag pauses it. focusIndex returns to size*50 once it reaches size*100: with 3 items it
     * climbs to 300, then goes back to 150. The loop is only started when focusList has more than
     * one item, and this code reads its size without a null check.
     */
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (!isPageScrolling) {
                        if (focusIndex < focusList.size() * 100) {
                            focusIndex++;
                        } else {
                            focusIndex = focusList.size() * 50;
                        }
                        focusViewPager.setCurrentItem(focusIndex);
                    }
                    sendEmptyMessageDelayed(0, 3000);
                    break;
            }
        }
    };
}
