/*
 * Drives a game list screen with three ways to filter: a tab row that switches the sort order, a
 * row of quick-filter buttons plus a brand button that open a two-column pop-up list, and a
 * right-hand drawer that hosts FilterPanelFragment. Filter state is held in shared fields such as
 * pageEventKey, selectedProducts, quickFilterItems and allFilterItems. The view model reports
 * quick params and counts back through this activity's callback methods. Committed changes go
 * through loadProducts, which rebuilds the paramVal key from allFilterItems and asks the hosted
 * GameProductFragment to reload. EventBus subscriptions, registered in initData and unregistered
 * in onDestroy, bring brand updates and keyboard-hide requests from elsewhere.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.FilterProductAdapter;
import com.obtavel.android.checkprice.adapter.ParamListAdapter;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductFilterManuItem;
import com.obtavel.android.checkprice.model.ProductFilterManuUpdata;
import com.obtavel.android.checkprice.model.ProductFilterParamUpdate;
import com.obtavel.android.checkprice.model.ProductLoadMoreV2;
import com.obtavel.android.checkprice.model.ProductManu;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.model.SelectFilterProduct;
import com.obtavel.android.checkprice.newcheckprice.game.GameProductFragment;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.checkprice.vm.GameMainViewModel;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.databinding.FilterTabLayoutBinding;
import com.obtavel.android.databinding.GameMainListBinding;
import com.obtavel.android.databinding.QuickFilterItemBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.KeyboardHideEvent;
import listener.FilterCallback;
import listener.OnItemClickListener2;
import com.obtavel.android.util.StatisticsUtil;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * The router path lets the screen be opened by route name, and launch() below opens it with an
 * explicit Intent. Either way, the paramVal and sourcePage extras are read in initData.
 */
@Route(path = "game.list")
public class GameMainListActivity extends MVVMActivity<GameMainViewModel, GameMainListBinding> implements View.OnClickListener, FilterCallback,
        FilterPanelFragment.FilterPanelListener, com.obtavel.android.checkprice.newcheckprice.game.GameProductFragment.GameFilterCallback {

    /**
     * Passed to FilterPanelFragment.newInstance and used as the page name in click statistics.
     */
    public static String pageTitle = "游戏列表页";
    /**
     * Current paramVal filter string. It comes from the launch extra and is overwritten whenever
     * buildFilterParams on allFilterItems yields a "paramVal" entry. onFilterCleared empties it
     * and setParamVal replaces it. loadProducts writes it from a worker thread.
     */
    public String pageEventKey = "";
    /**
     * Holds one binding per non-null quick filter item, in list order. If quickFilterItems holds
     * nulls, an index here can differ from the same index in quickFilterItems.
     */
    private List<QuickFilterItemBinding> quickFilterBindings = new ArrayList<>();
    private FilterPanelFragment filterPanelFragment;
    private Fragment contentFragment;
    public static String PARAM_VAL_KEY = "paramVal";
    /**
     * Only "0" or "1" is assigned, chosen by the selected tab and passed to the content fragment
     * on every reload.
     */
    private String sortType = "0";
    private FragmentManager fragmentManager;
    /**
     * Stays null until a brand selection is first computed. In a hard reset it is cleared in
     * place, so the same list object stored on selectedFilterItem is emptied too.
     */
    private ArrayList<FilterProduct> selectedProducts = null;   // 已选择的品牌
    private ProductFilterItem selectedFilterItem;   // 已选择品牌item
    private ProductFilterItem paramFilterItem;  // 已选择快速参数item
    private List<ProductSearchParamBean> paramList;
    private ParamListAdapter paramAdapter;
    private FilterProductAdapter filterProductAdapter;
    private List<ProductFilterItem> quickFilterItems;
    private List<FilterProduct> filterProducts;
    private boolean drawerOpen = false;
    /**
     * Cleared when the drawer opens and set by the panel callbacks, so closing the drawer reloads
     * the list only if something changed during that opening.
     */
    private boolean dataUpdated = false;    // 记录数据有没有改变
    private String sourcePage;  // 来源页
    private String selectedTopics;   // 选中tab标题
    private int selectedTabIndex;   // 选中tab下标
    /**
     * Set by showParamList and used by collapseFilters and the confirm click. It indexes both
     * quickFilterBindings and quickFilterItems, which is why both sizes are checked before use.
     */
    private int selectedQuickIndex;   // 选中快速筛选下标
    /**
     * Binding of the quick button that was tapped last. The soft path of updateParamText restores
     * its text.
     */
    private QuickFilterItemBinding selectedQuickFilterItem;   // 选中快速筛选
    private String searchKeyword = ""; // 搜索关键字
    public int pendingIndex;


    //本地使用变量
    private LinearLayout popListLayout;
    private List<String> tabTitles;
    private TextView filterManuText;
    private ImageView filterManuTextImage;
    private RelativeLayout filterManuView;
    private TextView moreFilterView;
    private ImageView moreFilterViewImage;
    private RecyclerView popRecyclerView;
    private TextView resetView;
    private LinearLayout confirmLayout;
    /**
     * Records the attrData flag of the latest loadProducts call.
     */
    private boolean checkAttrData;
    /**
     * Full filter list received through allData. It is the source that buildFilterParams reads in
     * loadProducts, refreshGameNum, getManuId and getParamVal. Until it arrives, those methods
     * skip the map and keep the existing key or return null.
     */
    private ArrayList<ProductFilterItem> allFilterItems;
    private FilterTabLayoutBinding includedBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.game_main_list_layout;
    }


    @Override
    public void onQuickParamSelected(ProductFilterItem productFilterItem, ProductSearchParamBean paramBean) {
        // A quick param picked in the drawer panel is mirrored onto the matching button in the top
        // row.
        updateQuickItem(productFilterItem, paramBean);
    }

    @Override
    public void updatePrice() {
        // Marks the drawer session as changed, so onDrawerClosed triggers loadProducts.
        dataUpdated = true;
    }

    @Override
    public void showManuList(ArrayList<FilterProduct> filterProducts) {
    }

    @Override
    public void onFilterHidden() {

    }


    @Override
    public void onFilterShown() {
    }

    /**
     * Rebuilds the quick-filter row from scratch: it clears the container and the binding list,
     * then inflates and binds one row per non-null item. Items with isHide == 1 are still added as
     * GONE views, so bindings keep their order. A null list leaves the previous row and
     * quickFilterItems state untouched.
     */
    @Override
    public void showQuickParam(List<ProductFilterItem> productFilterItems) {
        this.quickFilterItems = productFilterItems;
        if (productFilterItems != null) {

            // 展示顶部快速筛选布局
            binding.quickFilterLayout.setVisibility(View.VISIBLE);
            AppLogger.Companion.log("快速筛选参数 showQuickParam:   " + quickFilterItems.size());
            binding.quickFilterContainer.removeAllViews();
            quickFilterBindings.clear();
            for (int i = 0; i < quickFilterItems.size(); i++) {
                ProductFilterItem productFilterItem = quickFilterItems.get(i);
                if (productFilterItem != null) {
                    // 添加布局
                    QuickFilterItemBinding itemBinding = QuickFilterItemBinding.inflate(LayoutInflater.from(binding.quickFilterContainer.getContext()));
                    bindQuickItem(productFilterItem, itemBinding);

                    LinearLayout.LayoutParams paramLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (productFilterItem.getIsHide() == 1) {
                        itemBinding.getRoot().setVisibility(View.GONE);
                    } else {
                        itemBinding.getRoot().setVisibility(View.VISIBLE);
                    }
                    binding.quickFilterContainer.addView(itemBinding.getRoot(), paramLP);
                    quickFilterBindings.add(itemBinding);
                    AppLogger.Companion.log("快速筛选参数 productFilterItem:   " + productFilterItem.getName());
                    // The captured index refers to quickFilterItems, so showParamList reads the
                    // item that was tapped.
                    int position = i;
                    itemBinding.filterLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 查看是否点击不同的参数
                            if (popListLayout.getVisibility() == View.VISIBLE) {
                                collapseFilters();
                                resetPopPanel();
                            }
                            selectedQuickFilterItem = itemBinding;
                            itemBinding.setExpanded(true);
                            itemBinding.filterLayout.setSelected(true);
                            itemBinding.filterLayout.setBackgroundResource(R.drawable.product_filter_btn_xml);
                            itemBinding.filterArrow.setSelected(true);
                            // Stores the index, fills the pop-up and shows it. The styling calls
                            // that follow mark this button as the active one.
                            showParamList(position);
                            ProductFilterUtils.styleFilterButton(itemBinding.filterLayout, itemBinding.filterText, itemBinding.filterText.getText().toString(), true);
                            updateArrowImage(itemBinding.filterArrow, false);
                            // Shows the count loading view and requests a fresh count for the
                            // current key.
                            refreshFilterState();

                        }
                    });

                }
            }

        }

    }

    @Override
    public void allData(ArrayList<ProductFilterItem> allData) {
        // The list is stored as a reference, so later changes the panel makes to these items are
        // seen by buildFilterParams.
        this.allFilterItems = allData;
    }


    /**
     * Applies a brand toggle coming from the drawer panel. The order matters: it starts from the
     * brand item's full product list, marks the products already in selectedProducts, applies the
     * toggle for ev, and only then derives the new selection from the check flags. It does nothing
     * except set dataUpdated when no brand item is set.
     */
    public void applyProductToggle(FilterProduct ev) {
        dataUpdated = true;
        if (selectedFilterItem != null) {
            // 更新筛选品牌数据
            filterProducts = selectedFilterItem.getProducts();
            filterProducts = ProductFilterUtils.checkMatchingProducts(filterProducts, selectedProducts);
            filterProducts = ProductFilterUtils.toggleProductCheck(filterProducts, ev);
            selectedProducts = ProductFilterUtils.getCheckedProducts(filterProducts);
            // 刷新品牌按钮文本
            refreshManuText();

        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The order here matters. initData must run first because it reads the extras into
        // pageEventKey and sourcePage, which initFilterPanel and initGameFragment use. It also
        // registers the view-model callback and the EventBus subscriptions.
        setStatusBarColor(getResources().getColor(R.color.white));
        initData();
        // Locked closed, so users cannot swipe the drawer open; it opens only through openDrawer
        // in the more-filter click.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        includedBinding = binding.filterTab;
        initTabs(0);
        // moreFilterView must be found before initGameFragment, which may mark it selected.
        moreFilterView = findViewById(R.id.more_filter_view);
        moreFilterViewImage = findViewById(R.id.more_filter_view_image);
        findFilterViews();
        popRecyclerView = findViewById(R.id.pop_listview);
        // The pop-up param list is laid out as a two-column grid.
        FullyGridLayoutManager linearLayoutManager = new FullyGridLayoutManager(GameMainListActivity.this, 2);
        popRecyclerView.setLayoutManager(linearLayoutManager);
        popRecyclerView.setItemAnimator(new DefaultItemAnimator());
        popListLayout = findViewById(R.id.pop_listview_layout);
        resetView = findViewById(R.id.rset_view);
        confirmLayout = findViewById(R.id.confirm_layout);
        initFilterPanel();
        initGameFragment();
        initGameFragment();
        // Listeners are attached only after every view they use has been looked up above.
        initListener();
        loadFilterData();
    }

    private void findFilterViews() {
        filterManuView = findViewById(R.id.filter_manu_view);
        filterManuText = findViewById(R.id.filter_manu_text);
        filterManuTextImage = findViewById(R.id.filter_manu_text_image);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onProductSelected(FilterProduct ev) {
        applyProductToggle(ev);
    }

    // 刷新筛选状态
    private void refreshFilterState() {
        // Used after a pop-up opens or changes: shows the loading state, hides the old number and
        // asks for a new count.
        showConfirmLayout();
        // 去掉计数
        hideCountText();
        refreshGameNum();
    }

    /**
     * 提交参数
     */
    private void loadProducts(boolean attrData) {
        this.checkAttrData = attrData;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 参数
                if ((null != allFilterItems) && (allFilterItems.size() > 0)) {
                    Map<String, String> filterMap = ProductFilterUtils.buildFilterParams(allFilterItems);
                    // If the map has no "paramVal" entry, pageEventKey keeps its previous value
                    // instead of being cleared.
                    if (filterMap.containsKey("paramVal")) {
                        pageEventKey = filterMap.get("paramVal");
                    }
                }
                // The cast holds because initGameFragment is the only place that assigns
                // contentFragment, and it always uses GameProductFragment.
                if (contentFragment != null) {
                    ((GameProductFragment) contentFragment).reloadProducts(new ProductLoadMoreV2(pageEventKey, sortType, attrData));
                }
                // 更新“更多筛选”状态
                if (!TextUtils.isEmpty(pageEventKey)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreFilterView.setSelected(true);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreFilterView.setSelected(false);
                            moreFilterViewImage.setImageResource(R.drawable.product_filter_normal);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 进入筛选页面加载筛选数据
     */
    private void loadFilterData() {
        // Results come back through this activity's callback methods, such as showQuickParam and
        // allData, because initData passed this activity to viewModel.setCallback.
        viewModel.loadQuickParam(pageEventKey);
    }

    /**
     * 筛选第一级，品牌
     */
    private void applyManuFilter() {
        selectedProducts = ProductFilterUtils.getCheckedProducts(filterProducts);
        refreshManuText();
        if (filterPanelFragment != null) {
            filterPanelFragment.showProductFilterManuUpdata(new ProductFilterManuUpdata(selectedFilterItem.getName(), selectedProducts));
        }
        loadProducts(true);
    }

    /**
     * 重置筛选
     */
    private void resetFilters(boolean isHardReset) {
        // 重置品牌按钮文本
        updateManuText(isHardReset);
        // 重置快速筛选
        updateParamText(isHardReset);
    }

    /**
     * 收起已展开的筛选
     */
    private void collapseFilters() {
        // 品牌已展开
        if (filterManuView.isSelected()) {
            updateManuText(false);
        } else if (quickFilterBindings != null && quickFilterBindings.size() > selectedQuickIndex && quickFilterItems != null && quickFilterItems.size() > selectedQuickIndex && quickFilterBindings.get(selectedQuickIndex).filterLayout.isSelected()) {
            QuickFilterItemBinding itemBinding = quickFilterBindings.get(selectedQuickIndex);
            paramFilterItem = quickFilterItems.get(selectedQuickIndex);
            if (itemBinding != null && paramFilterItem != null) {
                updateParamText(false);
            }
        }
    }

    /**
     * 更新品牌文本，isHardReset是硬重置，恢复未选择的状态
     */
    private void updateManuText(boolean isHardReset) {
        if (selectedFilterItem == null) {
            return;
        }
        // 重置弹层列表数据
        if (filterProducts != null) {
            for (int i = 0; i < filterProducts.size(); i++) {
                String priceKey = filterProducts.get(i).getPricekey();
                if (!TextUtils.isEmpty(priceKey) && priceKey.equals("全部品牌")) {
                    filterProducts.get(i).setCheck(true);
                } else {
                    filterProducts.get(i).setCheck(false);
                }
            }
        }
        // The selected count is zeroed in both modes.
        selectedFilterItem.setSelectSize(0);
        // In a hard reset the committed selection is emptied in place and stored back on the item.
        // In a soft reset only the adapter is refreshed, so the button still shows the brands
        // already committed.
        if (isHardReset) {
            // 清空已选数据
            if (selectedProducts != null) {
                selectedProducts.clear();
                selectedFilterItem.setSelectProducts(selectedProducts);
            }
        } else {
            // 刷新弹层列表
            if (filterProductAdapter != null)
                filterProductAdapter.setData(filterProducts);
        }

        String text;
        // selectedFilterItem cannot be null here because of the early return. An empty or null
        // selection shows the item's own name with the default arrow.
        if (selectedFilterItem != null && (selectedProducts == null || selectedProducts.size() == 0)) {
            // 没有选任何品牌
            ProductFilterUtils.styleFilterButton(
                    filterManuView, filterManuText, selectedFilterItem.getName(), true);
            filterManuTextImage.setVisibility(View.VISIBLE);
            updateArrowImage(filterManuTextImage, false);
        } else {
            text = ProductFilterUtils.joinPriceKeys(selectedProducts);

            ProductFilterUtils.styleFilterButton(
                    filterManuView, filterManuText, text, false);
            // 箭头
            updateArrowImage(filterManuTextImage, true);
        }

        // The brand list area is visible only while the brand button is in the selected state.
        if (filterManuView.isSelected()) {
            binding.manuListLayout.setVisibility(View.VISIBLE);
        } else {
            binding.manuListLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 更新快速筛选文本，isHardReset是硬重置，恢复未选择的状态
     */
    private void updateParamText(boolean isHardReset) {
        if (isHardReset) {
            if (quickFilterItems == null || quickFilterItems.size() == 0 || quickFilterBindings == null || quickFilterBindings.size() == 0) {
                return;
            }
            // b advances only for non-null items, just as showQuickParam adds bindings only for
            // non-null items. For example, with items [A, null, C], C at i=2 uses binding b=1.
            for (int i = 0, b = 0; i < quickFilterItems.size(); i++) {
                ProductFilterItem productFilterItem = quickFilterItems.get(i);
                if (productFilterItem != null) {
                    QuickFilterItemBinding itemBinding = quickFilterBindings.get(b++);
                    ProductFilterUtils.uncheckParams(productFilterItem.getSelectParam());
                    productFilterItem.setSelectParam(null);
                    List<ProductSearchParamBean> selectParams = productFilterItem.getSelectParam();
                    if (selectParams != null && selectParams.size() != 0) {
                        String text = ProductFilterUtils.joinParamKeys(selectParams);
                        ProductFilterUtils.styleFilterButton(itemBinding.filterLayout, itemBinding.filterText, text, false);
                        updateArrowImage(itemBinding.filterArrow, true);
                        itemBinding.setExpanded(false);
                    } else {
                        ProductFilterUtils.styleFilterButton(itemBinding.filterLayout, itemBinding.filterText, productFilterItem.getName(), true);
                        updateArrowImage(itemBinding.filterArrow, false);
                        itemBinding.setExpanded(false);
                    }
                }
            }
        } else {
            // Unchecks the pop-up list and refreshes the adapter, so the unconfirmed ticks
            // disappear. The button text is then rebuilt from the item's committed selectParam.
            if (paramFilterItem != null) {
                ProductFilterUtils.uncheckParams(paramList);
                if (isHardReset) {
                    // 清空已选数据
                    paramFilterItem.setSelectParam(null);
                } else {
                    if (paramAdapter != null)
                        paramAdapter.setData(paramList);
                }
                List<ProductSearchParamBean> selectParams = paramFilterItem.getSelectParam();
                // When nothing is committed the button is left alone here. resetPopPanel later
                // rebinds it through restoreQuickParams.
                if (selectParams != null && selectParams.size() > 0) {
                    String text = ProductFilterUtils.joinParamKeys(selectParams);
                    QuickFilterItemBinding itemBinding = selectedQuickFilterItem;
                    if (itemBinding != null) {
                        ProductFilterUtils.styleFilterButton(itemBinding.filterLayout, itemBinding.filterText, text, false);
                        updateArrowImage(itemBinding.filterArrow, true);
                        itemBinding.setExpanded(false);
                    }
                }
            }
        }
    }

    /**
     * 重置快速筛选按钮选中状态
     */
    private void resetQuickSelection() {
        if (quickFilterBindings == null) {
            return;
        }
        for (int i = 0; i < quickFilterBindings.size(); i++) {
            QuickFilterItemBinding itemBinding = quickFilterBindings.get(i);
            itemBinding.filterLayout.setSelected(false);
            itemBinding.filterArrow.setSelected(false);
            itemBinding.indicatorView.setSelected(false);
        }
    }

    /**
     * 重置品牌按钮选中状态
     */
    private void resetManuSelection() {
        filterManuView.setSelected(false);
        binding.manuListLayout.setVisibility(View.GONE);
        binding.topicView.setSelected(false);
        binding.topicLayout.setVisibility(View.GONE);
        resetQuickSelection();
    }

    /**
     * Clears the active states, hides the pop-up, then rebinds every quick button that has no
     * committed selection so it shows its default name again.
     */
    private void resetPopPanel() {
        resetManuSelection();
        popListLayout.setVisibility(View.GONE);
        // 重置快速筛选
        restoreQuickParams();
    }

    /**
     * 展示快速筛选弹层
     */
    private void showParamList(int position) {
        selectedQuickIndex = position;
        if (quickFilterItems != null && quickFilterItems.size() > position) {
            paramFilterItem = quickFilterItems.get(position);
            if (paramFilterItem == null) {
                return;
            }
            paramList = paramFilterItem.getData();
            if (paramList != null) {
                // 根据参数列表个数设置弹层最大高度
                ProductFilterUtils.setRecyclerHeightByCount(popRecyclerView, paramList.size());
            }
            // 参数是否已选择
            List<ProductSearchParamBean> paramBeans = paramFilterItem.getSelectParam();
            if (paramBeans != null) {
                paramList = ProductFilterUtils.checkMatchingParams(paramList, paramBeans);
            }
            paramAdapter = new ParamListAdapter(paramList, new OnItemClickListener2() {
                @Override
                public void onItemClick(View view, int position) {
                    ProductSearchParamBean productSearchParamBean = paramList.get(position);
                    if (productSearchParamBean != null) {
                        boolean check = productSearchParamBean.isCheck();
                        paramList.get(position).setCheck(!check);
                        paramAdapter.updateItem(paramList, position);
                        hideCountText();
                        showConfirmLayout();
                        // A tap only toggles the check flag and refreshes the count. The product
                        // list reloads only when the confirm button is pressed.
                        loadGameList(getManuId(), ProductFilterUtils.getQuickParamVal(quickFilterItems));
                    }
                }
            });
            popListLayout.setVisibility(View.VISIBLE);
            popRecyclerView.setAdapter(paramAdapter);
        }
    }

    //刷新菜单上选中的参数值
    private void restoreQuickParams() {
        if (quickFilterItems != null && quickFilterBindings != null && quickFilterItems.size() == quickFilterBindings.size()) {
            for (int i = 0; i < quickFilterItems.size(); i++) {
                ProductFilterItem productFilterItem = quickFilterItems.get(i);
                if (productFilterItem != null) {
                    QuickFilterItemBinding itemBinding = quickFilterBindings.get(i);
                    if (itemBinding != null && (productFilterItem.getSelectParam() == null || productFilterItem.getSelectParam().size() == 0)) {
                        bindQuickItem(quickFilterItems.get(i), itemBinding);
                    }
                }
            }
        }
    }


    /**
     * Puts the drawer content fragment in place with the current key and page title.
     * commitAllowingStateLoss avoids the exception thrown after state is saved, and any other
     * exception from the commit is swallowed.
     */
    private void initFilterPanel() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        filterPanelFragment = FilterPanelFragment.newInstance(pageEventKey, pageTitle);
        fragmentTransaction.replace(R.id.filter_frame_layout, filterPanelFragment);
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }

    }

    /**
     * Hidden once a count arrives; see updateGameNum.
     */
    private void hideConfirmLayout() {
        if (binding != null) {
            binding.countLayout.setVisibility(View.GONE);
            binding.countLoadingView.hide();
        }
    }

    /**
     * Shown with its loading view while a count request is pending.
     */
    private void showConfirmLayout() {
        if (binding != null) {
            binding.countLayout.setVisibility(View.VISIBLE);
            binding.countLoadingView.show();
        }
    }


    private void lockDrawer() {
        //锁定右侧抽屉
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void hideCountText() {
        binding.countText.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        // Uses the tab bar's root view as the view whose window the keyboard is hidden from.
        KeyboardUtils.hideKeyboard(GameMainListActivity.this, binding.filterTab.getRoot());
    }


    /**
     * 查看是否需要更改箭头方向
     */
    private void updateArrowImage(ImageView imageView, boolean isUp) {
        if (isUp) {
            imageView.setBackgroundResource(R.drawable.product_two_level_down_selected);
        } else {
            imageView.setBackgroundResource(R.drawable.product_filter_select_image);
        }
    }

    private void updateTextStyle(TextView textView, boolean isBold) {
        // Switches between the default bold and normal typefaces.
        if (isBold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Bundle bd = getIntent().getExtras();
        if (bd == null) {
            finish();
            return;
        }
        // A missing extra leaves pageEventKey null. sourcePage falls back to the literal default
        // in the code.
        pageEventKey = bd.getString(PARAM_VAL_KEY);
        sourcePage = bd.getString("sourcePage", "产品首页");

        viewModel.setCallback(this);
        viewModel.setFilterValues("", "", pageEventKey);
        // Registration must happen before any brand or keyboard events are posted. It is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        MAppliction.getInstance().addActivity(this);
    }


    /**
     * Wires the drawer lifecycle, the click targets and the view-model observers.
     */
    private void initListener() {
        // 右侧抽屉打开监听
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Clearing dataUpdated on each opening means that only changes made during this
                // drawer session cause a reload on close.
                drawerOpen = true;
                dataUpdated = false;
                if (filterPanelFragment != null) {
                    filterPanelFragment.refreshFilterItems();
                    filterPanelFragment.refreshSelectedItems();
                    // 刷新数量
                    refreshGameNum();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerOpen = false;
                AppLogger.Companion.log("========>>>>> drawerClosed updateData:::: " + dataUpdated);
                // A close with no changes skips the reload entirely.
                if (dataUpdated) {
                    loadProducts(true);
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        binding.back.setOnClickListener(this);
        includedBinding.moreFilterLayout.setOnClickListener(this);
        filterManuView.setOnClickListener(this);
        binding.topicView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        popListLayout.setOnClickListener(this);

        // A tap on the drawer layout itself locks the drawer closed again.
        binding.drawerLayout.setOnClickListener(this);

        /*
         * viewModel监听数据变化事件
         */
        viewModel.gameNumText.observe(GameMainListActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showResultCount(s);
            }
        });
        viewModel.emptyHint.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //toast提示
                ToastUtil.showToast(GameMainListActivity.this, s);
            }
        });
    }

    /**
     * Builds a tab bar with two fixed titles and selects index. Picking a tab collapses any open
     * filter, maps the title to sortType and reloads the list.
     */
    private void initTabs(int index) {
        tabTitles = new ArrayList<>();
        tabTitles.add("近期热门");
        tabTitles.add("最新发行");
        includedBinding.tabLayout.setTabData(tabTitles.toArray(new String[tabTitles.size()]));
        includedBinding.tabLayout.setCurrentTab(index);
        includedBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                                                   @Override
                                                   public void onTabSelect(int position) {
                                                       selectedTabIndex = position;
                                                       selectedTopics = tabTitles.get(position);
                                                       // 关闭筛选
                                                       collapseFilters();
                                                       // 重置筛选弹层
                                                       resetPopPanel();
                                                       // The first title maps to sortType "0" and the
                                                       // second to "1". Any other title keeps the previous
                                                       // sortType.
                                                       if ("近期热门".equals(selectedTopics)) {
                                                           sortType = "0";
                                                       } else if ("最新发行".equals(selectedTopics)) {
                                                           sortType = "1";
                                                       }
                                                       // 加载新数据
                                                       loadProducts(true);
                                                       includedBinding.tabLayout.setCurrentTab(position);
                                                       includedBinding.tabLayout.notifyDataSetChanged();
                                                   }

                                                   @Override
                                                   public void onTabReselect(int position) {

                                                   }
                                               }
        );

    }


    /**
     * Every call replaces whatever fragment is currently in frame_layout. Commit exceptions are
     * swallowed in the same way as in initFilterPanel.
     */
    public void replaceFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }

    }

    private void initGameFragment() {
        // The content fragment is created with the launch key and the current sort. It reports
        // back through this activity as its GameFilterCallback.
        contentFragment = GameProductFragment.newInstance(pageEventKey, sortType);
        GameProductFragment fragment = (GameProductFragment) contentFragment;
        fragment.setFilterCallback(this);
        fragment.setSourcePage(sourcePage);
        Bundle bundle = contentFragment.getArguments();
        if (bundle != null)
            contentFragment.setArguments(bundle);
        replaceFragment(contentFragment);
        // A non-empty launch key shows the more-filter button as already active.
        if (!TextUtils.isEmpty(pageEventKey)) {
            moreFilterView.setSelected(true);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id: back, drawer tap, confirm, more filter, reset and a tap on the
        // pop-up backdrop.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.drawerLayout:
                lockDrawer();
                break;
            case R.id.confirm_layout:
                // Confirm commits whichever pop-up is open, the brand one first. In every case it
                // then closes the pop-up through resetPopPanel.
                if (filterManuView.isSelected()) {
                    applyManuFilter();
                } else if (quickFilterBindings != null && quickFilterBindings.size() > selectedQuickIndex && quickFilterItems != null && quickFilterItems.size() > selectedQuickIndex && quickFilterBindings.get(selectedQuickIndex).filterLayout.isSelected()) {
                    QuickFilterItemBinding itemBinding = quickFilterBindings.get(selectedQuickIndex);
                    paramFilterItem = quickFilterItems.get(selectedQuickIndex);
                    if (itemBinding != null && paramFilterItem != null) {
                        // Recomputes the committed selection from the check flags before sending
                        // it to the drawer panel and reloading.
                        bindQuickItem(paramFilterItem, itemBinding);
                        if (filterPanelFragment != null) {
                            filterPanelFragment.showProductFilterParamUpdata(new ProductFilterParamUpdate(paramFilterItem.getName(), paramFilterItem.getSelectParam()));
                        }
                        loadProducts(true);
                    }
                }
                // 隐藏弹层 恢复筛选按钮的原始状态
                resetPopPanel();
                break;
            case R.id.more_filter_layout:
                // 关闭已打开的筛选
                collapseFilters();
                // 清除弹层和筛选按钮的选中
                resetPopPanel();
                // 打开抽屉
                binding.drawerLayout.openDrawer(GravityCompat.END);
                // After 500 ms a one-shot listener is added. On the first state change to idle
                // while the layout is shown, it closes the end drawer and removes itself.
                binding.drawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                            @Override
                            public void onDrawerStateChanged(int newState) {
                                showLog("drawerLayout onDrawerStateChanged");
                                if (binding.drawerLayout.isShown() && newState == DrawerLayout.STATE_IDLE) {
                                    binding.drawerLayout.closeDrawer(GravityCompat.END);
                                    binding.drawerLayout.removeDrawerListener(this);
                                }
                            }
                        });
                    }
                }, 500);

                // 统计点击
                StatisticsUtil.trackClick(GameMainListActivity.this, searchKeyword, "筛选", pageTitle);
                break;
            case R.id.rset_view:
                // 重置筛选
                collapseFilters();
                hideCountText();
                showConfirmLayout();
                if (filterManuView.isSelected()) {
                    loadGameList(null, getParamVal());
                } else if (binding.topicView.isSelected()) {
                    loadGameList(null, null);
                } else {
                    loadGameList(getManuId(), ProductFilterUtils.getQuickParamVal(quickFilterItems));
                }
                break;
            case R.id.pop_listview_layout:
                // 关闭筛选弹层
                collapseFilters();
                resetPopPanel();
                break;
            default:
                break;
        }
    }

    /**
     * Ends the loading state and shows the number in brackets, for example "12" becomes " (12)".
     * An empty or null value hides the count.
     */
    private void updateGameNum(String num) {
        hideConfirmLayout();
        if (!TextUtils.isEmpty(num)) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(" (" + num + ")");
        } else {
            hideCountText();
        }
    }

    @Override
    public void onFilterCleared(boolean confirm, String clearSKU) {
        // A call with confirm false changes nothing. Otherwise every filter is hard-reset, the key
        // is emptied, and the view model and the drawer panel are reloaded with empty values.
        if (confirm) {
            resetFilters(true);
            pageEventKey = "";
            if (viewModel != null)
                viewModel.setFilterValues("", "", "");
            // 刷新筛选
            if (filterPanelFragment != null) {
                // 刷新右侧抽屉筛选
                filterPanelFragment.reloadFilter("", "", "", pageEventKey);
                filterPanelFragment.clearSelections();
            }
        }
    }

    @Override
    public void onFilterChanged() {
        refreshGameNum();
    }

    @Override
    public void setMoreFilterHidden(boolean isShow) {
        // true makes the more-filter button INVISIBLE, so it keeps its space but ignores clicks.
        // false restores it.
        if (isShow) {
            includedBinding.moreFilterLayout.setVisibility(View.INVISIBLE);
            includedBinding.moreFilterLayout.setClickable(false);
        } else {
            includedBinding.moreFilterLayout.setVisibility(View.VISIBLE);
            includedBinding.moreFilterLayout.setClickable(true);
        }
    }

    public void loadGameList(String manuId,String paramVal) {
        if ((null != allFilterItems) && (allFilterItems.size() > 0)) {
            Map<String, String> filterMap = ProductFilterUtils.buildFilterParams(allFilterItems);
            String serverId = filterMap.containsKey("price") ? filterMap.get("price") : null;
            if (filterMap.containsKey("prices") && serverId == null) {
                // 价格
                String priceV = filterMap.get("prices");
            }
            if (filterMap.containsKey("stop")) {
                String stopSale = filterMap.get("stop");
            }
        }
        // Only paramVal is passed to viewModel.loadGameNum.
        viewModel.loadGameNum(paramVal);
    }

    /**
     * Works out the key in the same way as loadProducts but synchronously. It also updates
     * pageEventKey as a side effect before requesting the count.
     */
    public void refreshGameNum() {
        // 如果设置了参数后，还查的参数的信息
        if ((null != allFilterItems) && (allFilterItems.size() > 0)) {
            Map<String, String> filterMap = ProductFilterUtils.buildFilterParams(allFilterItems);
            if (filterMap.containsKey("paramVal")) {
                pageEventKey = filterMap.get("paramVal");
            }
        }
        viewModel.loadGameNum(pageEventKey);
    }

    /**
     * 更新品牌数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AllBoardBackData(SelectFilterProduct ev) {
        if (selectedFilterItem != null) {
            filterProducts = selectedFilterItem.getProducts();
            selectedProducts = (ev.getSelectManu());
            filterProducts = ProductFilterUtils.checkMatchingProducts(filterProducts, selectedProducts);
            // 刷新品牌按钮文本
            refreshManuText();
            // 同步更新右侧边栏参数
            if (filterPanelFragment != null) {
                filterPanelFragment.showProductFilterManuUpdata(new ProductFilterManuUpdata(selectedFilterItem.getName(), selectedProducts));
            }
        } else {
            if (filterPanelFragment != null) {
                filterPanelFragment.showProductFilterManu(new ProductFilterManuItem("品牌", ev.getSelectManu()));
            }
        }
        // 提交参数
        loadProducts(true);
        loadGameList(ProductFilterUtils.joinPriceValues(ProductFilterUtils.getCheckedProducts(filterProducts)), getParamVal());

    }

    /**
     * Finds the first quick item whose name equals sendItem's name. It copies sendItem's checked
     * params onto that item's data, or replaces the data when nothing is selected, then rebinds
     * the button at the same index and stops. Exceptions in this lookup are printed and swallowed.
     */
    public void updateQuickItem(ProductFilterItem sendItem, ProductSearchParamBean filterProduct) {
        dataUpdated = true;

        if (sendItem != null) {
            String sendName = sendItem.getName();
            try {
                if (!TextUtils.isEmpty(sendName) && quickFilterItems != null) {
                    for (int i = 0; i < quickFilterItems.size(); i++) {
                        ProductFilterItem productFilterItem = quickFilterItems.get(i);
                        if (productFilterItem != null && sendName.equals(productFilterItem.getName())) {
                            if (sendItem.getSelectParam() != null && sendItem.getSelectParam().size() != 0) {
                                ProductFilterUtils.uncheckParams(productFilterItem.getData());
                                productFilterItem.setData(ProductFilterUtils.checkMatchingParams(productFilterItem.getData(), sendItem.getSelectParam()));
                            } else {
                                productFilterItem.setData(sendItem.getData());
                            }
                            if (quickFilterBindings != null) {
                                bindQuickItem(productFilterItem, quickFilterBindings.get(i));
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Derives the item's committed selection from the check flags in its data and stores it as
     * selectParam. An empty joined text shows the item name with the default arrow; otherwise the
     * joined keys show with the selected arrow.
     */
    private void bindQuickItem(ProductFilterItem productFilterItem, QuickFilterItemBinding itemBinding) {
        if (productFilterItem == null || productFilterItem.getData() == null || itemBinding == null) {
            return;
        }
        List<ProductSearchParamBean> paramBeans = ProductFilterUtils.getCheckedParams(productFilterItem.getData());
        productFilterItem.setSelectParam(paramBeans);
        if (paramBeans != null) {
            String text = ProductFilterUtils.joinParamKeys(paramBeans);
            if (TextUtils.isEmpty(text)) {
                ProductFilterUtils.styleFilterButton(itemBinding.filterLayout, itemBinding.filterText, productFilterItem.getName(), true);
                updateArrowImage(itemBinding.filterArrow, false);
                itemBinding.setExpanded(false);
            } else {
                ProductFilterUtils.styleFilterButton(itemBinding.filterLayout, itemBinding.filterText, text, false);
                updateArrowImage(itemBinding.filterArrow, true);
                itemBinding.setExpanded(false);
            }
        }
    }


    /**
     * 刷新品牌文案
     */
    private void refreshManuText() {
        if (selectedFilterItem == null) {
            return;
        }
        selectedFilterItem.setSelectProducts(selectedProducts);
        if (selectedProducts != null) {
            String text = ProductFilterUtils.joinPriceKeys(selectedProducts);
            if (TextUtils.isEmpty(text)) {
                if (selectedFilterItem != null) {
                    ProductFilterUtils.styleFilterButton(filterManuView, filterManuText, selectedFilterItem.getName(), true);
                    updateArrowImage(filterManuTextImage, false);
                    binding.manuListLayout.setVisibility(View.GONE);
                    return;
                }
            }
            ProductFilterUtils.styleFilterButton(filterManuView, filterManuText, text, false);

            updateArrowImage(filterManuTextImage, true);
            binding.manuListLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 清空品牌筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restManuData(ProductManu event) {
        // 重置品牌筛选
        updateManuText(true);
        // 刷新品牌按钮文本
        refreshManuText();
        // 同步更新右侧边栏参数
        if (filterPanelFragment != null) {
            filterPanelFragment.showProductFilterManuUpdata(new ProductFilterManuUpdata("品牌", selectedProducts));
        }
        // 提交数据
        loadProducts(true);
    }


    /**
     * 隐藏键盘
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideSoftInput(KeyboardHideEvent event) {
        // A null event or one with isHide false is ignored.
        if (null != event) {
            if (event.isHide()) {
                hideKeyboard();
            }
        }
    }

    @Override
    public void closeFilterDrawer() {
        if (null != binding.drawerLayout) {
            binding.drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public void onFilterReset(boolean reset) {
        if (reset) {
            // 重置筛选
            resetFilters(true);
            loadProducts(true);

            if (filterPanelFragment != null) {
                // 刷新右侧抽屉筛选
                filterPanelFragment.refreshFilterItems();
                filterPanelFragment.refreshSelectedItems();
                refreshGameNum();
            }
            loadFilterData();

        }
    }

    @Override
    public void setSearchKeyword(String keyword) {
        // An empty keyword is ignored, so the previous keyword stays in use for click statistics.
        if (!TextUtils.isEmpty(keyword)) {
            searchKeyword = keyword;
        }
    }

    @Override
    public void showResultCount(String num) {
        if (null == binding) return;
        updateGameNum(num);
        if (null == filterPanelFragment) return;
        filterPanelFragment.setResultCount(num);
    }

    @Override
    public void onManuChanged(String manuId, boolean isRemove) {
        if (TextUtils.isEmpty(manuId)) return;
        if (!isRemove) {
            loadFilterData();
            if (filterPanelFragment != null) {
                filterPanelFragment.reloadFilter("", "", "", pageEventKey);
            }
            if (viewModel != null) viewModel.setFilterValues("", "", pageEventKey);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (popListLayout != null && popListLayout.getVisibility() == View.VISIBLE) {
                // Restores the brand button text from the committed selection before the pop-up is
                // closed.
                if (filterManuView.isSelected()) {
                    //更新品牌按钮状态
                    refreshManuText();
                }
                resetPopPanel();
                return true;
            } else if (drawerOpen) {
                // 关闭抽屉
                binding.drawerLayout.closeDrawer(GravityCompat.END);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Returns the "manuId" entry of the built filter map, or null when allFilterItems is empty or
     * the map lacks that entry.
     */
    public String getManuId() {
        if (!TextUtils.isEmpty(null)) return null;
        String manuId = null;
        if ((null != allFilterItems) && (allFilterItems.size() > 0)) {
            Map<String, String> filterMap = ProductFilterUtils.buildFilterParams(allFilterItems);
            if (filterMap.containsKey("manuId")) {
                // 品牌
                manuId = filterMap.get("manuId");
            }
        }
        return manuId;
    }
    /**
     * Same lookup as getManuId for the "paramVal" entry. Unlike loadProducts, it does not change
     * pageEventKey.
     */
    public String getParamVal() {
        if (!TextUtils.isEmpty(null)) return null;
        String paramVal = null;
        if ((null != allFilterItems) && (allFilterItems.size() > 0)) {
            Map<String, String> filterMap = ProductFilterUtils.buildFilterParams(allFilterItems);
            if (filterMap.containsKey("paramVal")) {
                paramVal = filterMap.get("paramVal");
            }
        }
        return paramVal;
    }
    /**
     * A null context or item does nothing. The two extras written here are the ones initData
     * reads.
     */
    public static void launch(Context context, PriceMainChildMenuItem channelItem) {
        if (context == null || channelItem == null) {
            return;
        }
        Intent intent = new Intent(context, GameMainListActivity.class);
        intent.putExtra(PARAM_VAL_KEY, channelItem.getParamVal());
        intent.putExtra("sourcePage", channelItem.getSourcePage());
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setParamVal(String pageEventKey) {
        this.pageEventKey = pageEventKey;
    }

}
