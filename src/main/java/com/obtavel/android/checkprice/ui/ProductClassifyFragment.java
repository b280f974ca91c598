/*
 * Runs the product catalog screen: a vertical list of top-level categories picks which child
 * fragment fills the container, and a side letter bar slides in a fast product panel and jumps to
 * the first matching entry. After loadData3 asks the presenter, results come back through the
 * contract callbacks showCategories, showFastProducts and showHotWords, which fill the lists and
 * pick the starting category. The selected index, topId, display name, fromTopcateType and
 * pageStartTime are shared state: the first load and the selection listener write them, and the
 * analytics events read them. initListener must find the views before initData and the data
 * callbacks touch them. The panel's shown or hidden state goes out to other components as
 * FlagHolder events, and a PlaceholderBean event asks it to close.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.FastProductAdapter;
import com.obtavel.android.checkprice.adapter.MainCategoryAdapter;
import com.obtavel.android.checkprice.model.FastProduct;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductClassifyModel;
import com.obtavel.android.checkprice.model.ProductMainCategoryItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragment;
import com.obtavel.android.checkprice.view.IndexBar;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.checkprice.view.SideBar;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.product.contract.ProductCategoryContract;
import com.obtavel.android.checkprice.holder.FlagHolder;
import com.obtavel.android.checkprice.holder.PlaceholderBean;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.checkprice.presenter2.FastPurchasePresenter;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.CatalogEvents;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.ui.recyleview.view.CenterRecycleView;
import com.obtavel.android.ui.recyclerview.decoration.StickyHeaderDecoration;
import com.obtavel.android.util.net.converter.JsonParser;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ProductClassifyFragment extends ProductBaseFragment<FastPurchasePresenter, ProductClassifyModel> implements ProductCategoryContract.ProductCategoryView, View.OnClickListener {

    private CenterRecycleView categoryRecycler;
    private RecyclerView fastRecycler;
    private MainCategoryAdapter categoryAdapter;
    private List<FastProduct> fastProducts;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private FragmentManager fragmentManager;
    private String categoryName;
    private LinearLayoutManager categoryLayoutManager;      // 一级分类的布局管理器
    private LinearLayoutManager fastLayoutManager;          // 快速购物界面的布局管理器
    private int selectedCategoryIndex = -1;                 // 被选中的一级分类的位置
    private String fromTopcateType = "hot_category";        // 统计来源分类
    private String categoryTopId = "9999";                  // 一级分类topId
    private String categoryDisplayName = "热门分类";          // 一级分类名称
    boolean sideBarEnabled = true;
    private SideBar sideBar;
    private IndexBar indexBar;
    private FloatViewGroup fastProductGroup;
    private long visibleStartTime;
    private long pageStartTime;
    private int selectedFastPosition = -1;               // 被选中的快速购物项的位置
    private final int clickIntervalMillis = 1000;        // 子项点击间隔
    private boolean itemClickEnabled = true;             // 子项是否可以点击，防止短时间重复点击
    private boolean needScrollCategory = false;          // 是否需要滚动一级分类，在滚动事件中判断
    private boolean needScrollFast = false;              // 是否需要滚动快速购物，在滚动事件中判断
    private boolean fastPanelShown = false;              // 是否正在关闭快速购物界面
    private View rootView;

    /**
     * Slides the fast product panel out over 400 ms and only hides it in onAnimationEnd, so the
     * view stays visible while the animation plays; any exception while loading or starting the
     * animation is swallowed.
     */
    private void hideFastPanelWithAnimation() {
        try {
            Animation slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.news_setting_dialog_exit_left);
            slideOutAnimation.setDuration(400);
            slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 动画结束后执行实际的隐藏操作
                    onFastPanelHidden();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            fastProductGroup.startAnimation(slideOutAnimation);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the "leaving" analytics event for an ordinary top-level category; the source category
     * goes into the extra field and pageStartTime gives the time spent on it.
     */
    private ZOLFromEvent buildTabEvent(String fromTopcateType) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromActionName("pro_library")
                .withFromActionParam("topcate")
                .withFromCategory("topcate_index_tab")
                .withFromExtra(fromTopcateType)
                .withFromPageId("tab_change")
                .withFromEventTime(pageStartTime)
                .build();
    }


    /**
     * Shared end of every close path: resets the hiding flag so a later close request is accepted,
     * tells listeners the panel is gone, and clears the animation before setting GONE so a running
     * slide cannot keep drawing the view.
     */
    private void onFastPanelHidden() {
        fastPanelShown = false;
        EventBus.getDefault().post(new FlagHolder(false));
        fastProductGroup.clearAnimation();
        fastProductGroup.setVisibility(View.GONE);
    }

    /**
     * Maps a display name to a fixed MobclickAgent key; names with no mapping end up with an empty
     * key and send no event, and a null name returns at once.
     */
    private void reportCatalogClick(String name) {
        if (name == null) {
            return;
        }
        String catalogKey;
        if (name.equals("手机")) {
            catalogKey = "phone";
        } else if (name.equals("热门分类")) {
            catalogKey = "hot";
        } else if (name.equals("笔记本整机")) {
            catalogKey = "bijibenzhengji";
        } else if (name.equals("数码")) {
            catalogKey = "shuma";
        } else if (name.equals("相机")) {
            catalogKey = "xiangji";
        } else if (name.equals("DIY硬件")) {
            catalogKey = "diyyingjian";
        } else if (name.equals("办公投影")) {
            catalogKey = "bangongtouying";
        } else if (name.equals("家电")) {
            catalogKey = "jiadian";
        } else if (name.equals("网络")) {
            catalogKey = "wangluo";
        } else if (name.equals("安防")) {
            catalogKey = "anfang";
        } else if (name.equals("智能生活")) {
            catalogKey = "zhinengshenghuo";
        } else if (name.equals("游戏机")) {
            catalogKey = "youxiji";
        } else if (name.equals("更多")) {
            catalogKey = "ruanjian";
        } else if (name.equals("汽车用品")) {
            catalogKey = "qicheyongpin";
        } else if (name.equals("户外装备")) {
            catalogKey = "huwaizhuangbei";
        } else if (name.equals("LED")) {
            catalogKey = "LED";
        } else if (name.equals("母婴玩具")) {
            catalogKey = "muyingwanju";
        } else if (name.equals("HIFI")) {
            catalogKey = "HIFI";
        } else if (name.equals("暖通")) {
            catalogKey = "nuantong";
        } else if (name.equals("广电设备")) {
            catalogKey = "guangdianshebei";
        } else if (name.equals("矿机")) {
            catalogKey = "kuangji";
        } else if (name.equals("人体工程学")) {
            catalogKey = "rentigongchengxue";
        } else {
            catalogKey = "";
        }

        if (!TextUtils.isEmpty(catalogKey)) {
            MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_click", catalogKey);
        }
    }

    /**
     * Picks the child fragment by name: the exact name "热门分类" loads ProductMainMenuFragment and
     * every other name, empty included, loads ProductMenuFragment; the shown fragment then gets
     * reported with a null topId turned into "".
     */
    private void switchCategoryFragment(String topId, String categoryName) {

        // 分类点击统计
        reportCatalogClick(categoryName);

        Fragment fragment;
        String productCategoryName;
        if (!TextUtils.isEmpty(categoryName) && categoryName.equals("热门分类")) {
            fragment = ProductMainMenuFragment.newInstance(topId, 0);
            productCategoryName = "热门分类";
        } else {
            fragment = ProductMenuFragment.newInstance(topId, categoryName);
            productCategoryName = "产品大类";
        }
        showFragment(fragment);

        // 埋点事件产品库分类展现
        ProductEvents.reportProductAll(getActivity(), topId == null ? "" : topId, productCategoryName);
    }


    /**
     * The name stored under "category_name" is read back in initView and takes priority over the
     * name saved in preferences.
     */
    public static ProductClassifyFragment newInstance(String categoryName) {

        Bundle args = new Bundle();
        ProductClassifyFragment fragment = new ProductClassifyFragment();
        args.putString("category_name", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Brings a category to the top of the list in one of three ways, based on where it sits
     * relative to the visible range. For example, with items 3 to 10 visible, target 5 is child 2,
     * so scrolling by that child's top puts it first; target 15 is off screen, so scrollToPosition
     * only brings it to the bottom edge and the scroll listener finishes the job.
     */
    private void scrollCategoryTo(int position) {
        if (categoryLayoutManager != null && categoryRecycler != null) {
            int firstVisiblePosition = categoryLayoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = categoryLayoutManager.findLastVisibleItemPosition();
            // scrollToPosition already aligns an item above the visible range to the top edge, so
            // nothing more is needed.
            if (position <= firstVisiblePosition) {
                // 第一种情况：目标项在第一个可见项的前面，可以直接RecyclerView滚动到顶部
                categoryRecycler.scrollToPosition(position);
            } else if (position <= lastVisiblePosition) {
                // 第二种情况：目标项在屏幕中，计算并滑动指定项置顶
                int top = categoryRecycler.getChildAt(position - firstVisiblePosition).getTop();
                categoryRecycler.scrollBy(0, top);
            } else {
                // 第三种情况：目标项在最后一个可见项的后面，先让目标项滑动到屏幕中，再执行第二种情况的步骤
                categoryRecycler.scrollToPosition(position);
                // 再次处理放在OnScrollListener里
                needScrollCategory = true;
            }
        }
    }

    /**
     * Same three-case scroll as scrollCategoryTo, applied to the fast product list; needScrollFast
     * hands the off-screen case to the fast list's scroll listener, which uses
     * selectedFastPosition.
     */
    private void scrollFastTo(int position) {
        if (fastLayoutManager != null && fastRecycler != null) {
            int firstVisiblePosition = fastLayoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = fastLayoutManager.findLastVisibleItemPosition();
            if (position <= firstVisiblePosition) {
                fastRecycler.scrollToPosition(position);
            } else if (position <= lastVisiblePosition) {
                int top = fastRecycler.getChildAt(position - firstVisiblePosition).getTop();
                fastRecycler.scrollBy(0, top);
            } else {
                fastRecycler.scrollToPosition(position);
                needScrollFast = true;
            }
        }
    }

    /**
     * Chooses the starting category and loads its page. With no requested name, index 1 is
     * highlighted while topId "9999" and name "热门分类" stay at their defaults, so the hot category
     * page loads. If a name is given, the first item whose name equals or contains it wins; when
     * nothing matches, the index and the defaults are left as they were.
     */
    private void handleCategoryList(ArrayList<ProductMainCategoryItem> categories) {
        AppLog.AppLogger.log("获取所有分类数据为：" + JsonParser.ItemJsonUtil.toJson(categories));
        // 未指定分类时默认选中第二项
        if (TextUtils.isEmpty(categoryName)) {
            selectedCategoryIndex = 1;
        } else {
            if (categories != null) {
                for (int i = 0; i < categories.size(); i++) {
                    ProductMainCategoryItem item = categories.get(i);
                    if (item != null && (categoryName.equals(item.getName()) || item.getName().contains(categoryName))) {
                        selectedCategoryIndex = i;
                        categoryTopId = item.getTopId();
                        categoryDisplayName = item.getName();
                        break;
                    }
                }
            }
        }
        // 延迟滚动到选中的分类
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageStartTime = System.currentTimeMillis();

                // 滚动到选中的分类
                scrollCategoryTo(selectedCategoryIndex);

                // 更新选中项状态，居中一级分类
                categoryAdapter.setSelectedIndex(selectedCategoryIndex);
                categoryRecycler.centerItem(selectedCategoryIndex);
                selectedCategoryPosition = selectedCategoryIndex;

                // 记录统计来源分类
                fromTopcateType = ProductTabEvents.getCategoryKey(categoryDisplayName);

                // 加载选中分类对应的页面
                switchCategoryFragment(categoryTopId, categoryDisplayName);
            }
        }, 100);

    }

    /**
     * Replaces whatever sits in fragment_container with the given fragment, fetching the child
     * fragment manager if it is not set yet. commitAllowingStateLoss avoids the
     * IllegalStateException a plain commit throws after the state is saved, and other exceptions
     * are swallowed.
     */
    private void showFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }


    private int selectedCategoryPosition;

    /**
     * An empty or null list returns early, leaving the side bar and its listener untouched.
     */
    @Override
    public void showHotWords(List<String> hotWords) {

        if (hotWords == null || hotWords.size() <= 0) {
            return;
        }

        sideBar.setList(hotWords);
        sideBar.setIndexChangeListener(new SideBar.OnIndexChangeListener() {
            @Override
            public void onLetterTouched(float y, String letter, int position) {

                // Touch feedback is suppressed while the panel's slide-in animation runs.
                if (sideBarEnabled) {
                    indexBar.showTag(y, letter, position);
                }
            }

            // The first letter selected while the panel is hidden only opens it: sideBarEnabled
            // goes false for the slide-in, so the check below returns before any scrolling. Later
            // selections, after the animation ends, scroll to the first product whose name
            // contains the letter.
            @Override
            public void onLetterSelected(String letter) {
                if (fastProducts == null || fastProducts.size() == 0) {
                    return;
                }
                // 进入快速购物-->快速购物界面从右滑入
                if (fastProductGroup.getVisibility() == View.GONE || fastProductGroup.getVisibility() == View.INVISIBLE) {
                    sideBarEnabled = false;
                    fastProductGroup.setVisibility(View.VISIBLE);
                    // 通知快速购物界面已显示
                    EventBus.getDefault().post(new FlagHolder(true));
                    CatalogEvents.sendCatalogClick(pageStartTime);
                    Animation uptodown = AnimationUtils.loadAnimation(getActivity(),
                            R.anim.fast_product_right);
                    uptodown.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            sideBarEnabled = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    fastProductGroup.startAnimation(uptodown);
                }
                if (!sideBarEnabled) {
                    return;
                }
                // Linear scan that stops at the first match; a letter no product name contains
                // leaves the list where it is.
                for (int i = 0; i < fastProducts.size(); i++) {
                    if (fastProducts.get(i).getFastChareName().contains(letter)) {
                        selectedFastPosition = i;
                        scrollFastTo(i);
                        return;
                    }
                }
            }

            @Override
            public void onTouchReleased() {
                indexBar.setTagStatus(false);
            }

        });
    }

    /**
     * Also used as the retry action when the status view is tapped; nothing is requested while no
     * presenter is attached.
     */
    @Override
    public void loadData3() {
        if (presenter != null) {
            presenter.loadCategory();
            presenter.loadFastChare();
        }
    }

    @Override
    public void showCategories(ArrayList<ProductMainCategoryItem> categories) {
        categoryAdapter.setItems(categories, 0);
        handleCategoryList(categories);
    }

    @Override
    public void showFastProducts(List<FastProduct> fastProducts) {
        this.fastProducts = fastProducts;
        FastProductAdapter fastProductAdapter = new FastProductAdapter(fastProducts);
        fastRecycler.setAdapter(fastProductAdapter);
        fastLayoutManager = new LinearLayoutManager(getActivity());
        fastRecycler.setLayoutManager(fastLayoutManager);
        // Walks the decorations backwards so that removing one does not shift the indices still to
        // be visited, and drops old sticky headers so repeated loads, such as a retry, do not draw
        // them twice.
        for (int i = fastRecycler.getItemDecorationCount() - 1; i >= 0; i--) {
            if (fastRecycler.getItemDecorationAt(i) instanceof StickyHeaderDecoration) {
                fastRecycler.removeItemDecorationAt(i);
            }
        }
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(fastProductAdapter);
        fastRecycler.addItemDecoration(decoration);
        // A click opens the product at once, then locks further clicks for clickIntervalMillis
        // (1000 ms) so a double tap cannot open two detail pages. It closes the panel without the
        // slide-out animation.
        fastProductAdapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                if (!itemClickEnabled) {
                    return;
                }
                // 防止短时间快速点击，进入商品详情
                itemClickEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        itemClickEnabled = true;
                    }
                }, clickIntervalMillis);
                openFastProductDetail(position);
                // 关闭快速购物界面
                onFastPanelHidden();

            }
        });
    }

    /**
     * Returns early if the fragment is detached, because the activity is needed to start the list
     * screen. The clicked entry's id is passed as the subcategory id of the item given to
     * ProductMainListActivity.
     */
    private void openFastProductDetail(int position) {

        if (!isAdded()) {
            return;
        }
        if (fastProducts == null) {
            return;
        }
        // 点击进入商品详情页
        FastProduct clickedItem = fastProducts.get(position);
        String productId = clickedItem.getId();
        PriceMainChildMenuItem childProduct = new PriceMainChildMenuItem();
        childProduct.setName(clickedItem.getName());
        childProduct.setSubcateId(productId);
        ProductMainListActivity.start(getActivity(),
                childProduct);
        CatalogEvents.sendCatalogOrderAz(pageStartTime, productId);
    }

    /**
     * Runs on the main thread whenever a PlaceholderBean is posted. It only starts an animated
     * close when the panel is visible and no close is already running, so repeated events during
     * the 400 ms slide do nothing more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ProductFastChareClose(PlaceholderBean placeholderBean) {
        // 关闭快速购物栏
        if (!fastPanelShown && fastProductGroup != null && fastProductGroup.getVisibility() == View.VISIBLE) {
            fastPanelShown = true;
            // 使用动画隐藏快速购物界面
            hideFastPanelWithAnimation();
        }
    }

    @Override
    public void initView() {
        preferences = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        fragmentManager = getChildFragmentManager();
        if (getArguments() != null) {
            categoryName = getArguments().getString("category_name");
        }
        if (TextUtils.isEmpty(categoryName)) {
            categoryName = preferences.getString("category_name", "");
        }
    }

    @Override
    public void initListener() {

        rootView = getContentView();
        if (rootView == null) {
            return;
        }
        statusView = rootView.findViewById(R.id.data_status);
        categoryRecycler = rootView.findViewById(R.id.main_category_view);
        categoryAdapter = new MainCategoryAdapter();
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(1);
        dividerDecoration.setDividerColor(Color.parseColor("#FFFFFF"));
        dividerDecoration.setDividerHeight(1);
        categoryRecycler.addItemDecoration(dividerDecoration);
        categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryLayoutManager.setOrientation(RecyclerView.VERTICAL);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryRecycler.setItemAnimator(new DefaultItemAnimator());
        categoryRecycler.setAdapter(categoryAdapter);

        fastRecycler = rootView.findViewById(R.id.fast_chare_recyclerview_view);
        sideBar = rootView.findViewById(R.id.product_classify_side_bar);
        indexBar = rootView.findViewById(R.id.product_classify_index_bar);
        fastProductGroup = rootView.findViewById(R.id.fast_chare_group);
    }

    @Override
    public void initData() {
        // Handles a tap on a top-level category. Reselecting the current one, or a null item, is
        // ignored. Otherwise it switches the page, saves the name for the next visit, and sends
        // one from/to analytics event.
        categoryAdapter.setOnCategorySelectListener(new MainCategoryAdapter.OnCategorySelectListener() {
            @Override
            public void onCategorySelected(int position, ProductMainCategoryItem categoryItem) {
                if (selectedCategoryIndex == position || categoryItem == null) {
                    return;
                }
                selectedCategoryIndex = position;
                categoryAdapter.refresh();
                categoryRecycler.centerItem(position);
                switchCategoryFragment(categoryItem.getTopId(), categoryItem.getName());

                preferencesEditor.putString("category_name", categoryItem.getName());
                // commit writes synchronously, while apply (API 9 and later) writes in the
                // background.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD)
                    preferencesEditor.commit();
                else
                    preferencesEditor.apply();

                // 离开选中的一级分类
                // 配置项来源导航类型
                String toTopcateType = ProductTabEvents.getCategoryKey(categoryItem.getName());
                ZOLFromEvent fromEvent;
                // The source event follows the category being left: "recently_viewed" and
                // "hot_category" use category "index_tab", and any other key goes through
                // buildTabEvent with "topcate_index_tab". An empty key is reported as
                // recently_viewed.
                if (!TextUtils.isEmpty(fromTopcateType)) {
                    if (fromTopcateType.equals("recently_viewed")) {
                        fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                                .withFromProductId("click")
                                .withFromProductName("navigate")
                                .withFromActionName("pro_library")
                                .withFromActionParam("topcate")
                                .withFromCategory("index_tab")
                                .withFromExtra("recently_viewed")
                                .withFromPageId("tab_change")
                                .withFromEventTime(pageStartTime)
                                .build();
                    } else if (fromTopcateType.equals("hot_category")) {
                        fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                                .withFromProductId("click")
                                .withFromProductName("navigate")
                                .withFromActionName("pro_library")
                                .withFromActionParam("topcate")
                                .withFromCategory("index_tab")
                                .withFromExtra("hot_category")
                                .withFromPageId("tab_change")
                                .withFromEventTime(pageStartTime)
                                .build();
                    } else {
                        fromEvent = buildTabEvent(fromTopcateType);
                    }
                } else {
                    // 来源分类为空时按recently_viewed统计
                    fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                            .withFromProductId("click")
                            .withFromProductName("navigate")
                            .withFromActionName("pro_library")
                            .withFromActionParam("topcate")
                            .withFromCategory("index_tab")
                            .withFromExtra("recently_viewed")
                            .withFromPageId("tab_change")
                            .withFromEventTime(pageStartTime)
                            .build();
                }

                // 进入该一级分类
                ZOLToEvent toEvent;
                // The target event checks the name "热门分类" before position 0, so the hot category
                // is tagged hot_category wherever it sits; any other item at position 0 is tagged
                // recently_viewed.
                if (!TextUtils.isEmpty(categoryItem.getName()) && categoryItem.getName().equals("热门分类")) {
                    toEvent = new ZOLToEvent.ZOLToEventBuilder()
                            .withToActionName("pro_library")
                            .withToActionParam("topcate")
                            .withToProductId("index_tab")
                            .withToProductName("hot_category")
                            .withToPageId("")
                            .build();
                } else if (position == 0) {
                    // position为0是最近浏览
                    toEvent = new ZOLToEvent.ZOLToEventBuilder()
                            .withToActionName("pro_library")
                            .withToActionParam("topcate")
                            .withToProductId("index_tab")
                            .withToProductName("recently_viewed")
                            .withToPageId("")
                            .build();
                } else {
                    // 其他分类
                    toEvent = new ZOLToEvent.ZOLToEventBuilder()
                            .withToActionName("pro_library")
                            .withToActionParam("topcate")
                            .withToProductId("topcate_index_tab")
                            .withToProductName(toTopcateType)
                            .withToPageId("")
                            .build();
                }
                // JSONObject.put throws a checked JSONException, which is ignored here, so the
                // event is still sent even if the extra is incomplete.
                JSONObject extra = new JSONObject();
                try {
                    extra.put("from_topcate_type", fromTopcateType);
                    extra.put("to_topcate_type", toTopcateType);
                } catch (Exception e) {
                }
                ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);

                // The target becomes the next source, and the timer restarts so the next switch
                // measures time spent on this category.
                pageStartTime = System.currentTimeMillis();
                fromTopcateType = toTopcateType;
                selectedCategoryPosition = position;
            }
        });

        // Tapping the status view reloads the data through onClick.
        statusView.setOnClickListener(this);

        // Finishes the off-screen case of scrollCategoryTo: after scrollToPosition, the first
        // scroll callback measures where the selected item now sits and scrolls by its top. The
        // flag is cleared first so the scrollBy inside does not trigger it again, and the bounds
        // check skips the step if the item is not attached.
        categoryRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (needScrollCategory) {
                    needScrollCategory = false;
                    int firstVisiblePosition = categoryLayoutManager.findFirstVisibleItemPosition();
                    int index = selectedCategoryIndex - firstVisiblePosition;
                    if (index >= 0 && index < categoryRecycler.getChildCount()) {
                        int top = categoryRecycler.getChildAt(index).getTop();
                        categoryRecycler.scrollBy(0, top);
                    }
                }
            }
        });
        // Same scroll completion for the fast product list, using selectedFastPosition.
        fastRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (needScrollFast) {
                    needScrollFast = false;
                    int firstVisiblePosition = fastLayoutManager.findFirstVisibleItemPosition();
                    int index = selectedFastPosition - firstVisiblePosition;
                    if (index >= 0 && index < fastRecycler.getChildCount()) {
                        int top = fastRecycler.getChildAt(index).getTop();
                        fastRecycler.scrollBy(0, top);
                    }
                }
            }
        });
        // A horizontal finish gesture on the panel starts the animated close directly, without the
        // fastPanelShown check used in ProductFastChareClose.
        fastProductGroup.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {

                hideFastPanelWithAnimation();
            }

            @Override
            public void onVerticalFinish() {

            }

            @Override
            public void onPositionChanged(int left, int top, int right, int bottom) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_status:
                loadData3();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.product_classify_layout);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        fastProductGroup.clearAnimation();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleStartTime = System.currentTimeMillis();
        }
    }
}
