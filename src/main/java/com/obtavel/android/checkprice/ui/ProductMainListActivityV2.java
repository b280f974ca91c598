/*
 * Hosts a filterable product list: it reads category, brand, parameter and web category ids from
 * the launching Intent, puts a filter-panel fragment into filter_frame_layout and a
 * ProductListFragment into frame_layout, and keeps sort tabs and quick filter chips above them. A
 * chip tap opens one shared popup list (popRecyclerView). Taps inside it only ask the view model
 * for a match count, and confirm_layout commits them and reloads the list. Fields such as manuId,
 * paramVal, sortType and allFilterItems are shared by the list reload, the count request and the
 * many panel callbacks, so each of those paths re-reads price and stop from allFilterItems before
 * calling out. A compare tray holds up to four picked products and pads the content while it is
 * not empty.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.tools.DoubleUtils;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.FilterProductAdapter;
import com.obtavel.android.checkprice.adapter.ParamListAdapter;
import com.obtavel.android.checkprice.adapter.SearchLocationAdapter;
import com.obtavel.android.checkprice.bean.CSGHotLocation;
import com.obtavel.android.checkprice.bean.CSGProductInfoV2;
import com.obtavel.android.checkprice.bean.HotManuListItem;
import com.obtavel.android.checkprice.bean.HotTypeListItem;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductFilterManuItem;
import com.obtavel.android.checkprice.model.ProductFilterManuUpdata;
import com.obtavel.android.checkprice.model.ProductFilterParamUpdate;
import com.obtavel.android.checkprice.model.ProductLoadMoreV2;
import com.obtavel.android.checkprice.model.ProductManu;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.model.ProductSubcateName;
import com.obtavel.android.checkprice.model.SelectFilterProduct;
import com.obtavel.android.checkprice.newcheckprice.productlist.ProductListFragment;
import com.obtavel.android.checkprice.newcheckprice.view.ProductPkListView;
import com.obtavel.android.checkprice.presenter.impl.FilterPresenter;
import com.obtavel.android.checkprice.presenter.impl.ProductBannerPresenter;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.checkprice.vm.ProductMainViewModelV2;
import com.obtavel.android.databinding.ActivityProductMainListV2Binding;
import com.obtavel.android.databinding.IncludeBannerBinding;
import com.obtavel.android.databinding.IncludeProductFilterBinding;
import com.obtavel.android.databinding.ItemQuickParamBinding;
import com.obtavel.android.hotSale.bean.BannerBean;
import com.obtavel.android.hotSale.bean.JDHotSale;
import com.obtavel.android.hotSale.bean.ShoppingGuide;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.qrcode.ui.CaptureActivity;
import com.obtavel.android.searchnew.bean.SearchLocationBean;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.RouterUtil;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.android.checkprice.ui.csg.adapter.HotManuAdapter;
import com.obtavel.android.checkprice.ui.csg.adapter.HotTypeAdapter;
import com.obtavel.android.editor.ui.PermissionInterceptor;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.KeyboardHideEvent;
import listener.OnItemClickListener2;
import com.obtavel.android.listener.ProductFilterListener;
import listener.ProductPanelListener;
import com.obtavel.android.util.StatisticsUtil;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Reached through the router path "product.list.v2" or through startProductList, which writes the
 * extras that initData reads. The class is the callback target of the filter panel, the list
 * fragment and the compare tray, so most public overrides below run when one of those components
 * reports back rather than from this class.
 */
@Route(path = "product.list.v2")
public class ProductMainListActivityV2 extends MVVMActivity<ProductMainViewModelV2, ActivityProductMainListV2Binding> implements View.OnClickListener, ProductFilterListener, FilterPanelFragment.PanelListener, ProductListFragment.ProductListCallback, ProductPanelListener, ProductPkListView.OnRemoveListener {

    /**
     * Sent as the page title to the statistics calls and to FilterPanelFragment.newInstance, and
     * used as the banner page key in loadBannerData; it is a mutable static, not a constant.
     */
    public static String PAGE_TITLE_KEY = "产品列表页";

    /**
     * Intent extra names shared by startProductList, which writes them, and initData, which reads
     * them back; renaming one side only breaks the hand-off silently because every read has a
     * default or returns null.
     */
    public static String subcateIdKey = "subcateId";
    public static String manuIdKey = "manuId";
    public static String manuNameKey = "manuName";
    public static String paramValKey = "paramVal";
    public static String webFirstIdKey = "webFirstId";
    public static String webSecondIdKey = "webSecondId";
    public static String webThirdIdKey = "webThirdId";
    public static String keywordKey = "keyword";
    public static String secondKeyKey = "secondKey";
    public static String hotTypeOptionsKey = "hotTypeOptions";

    private static final int REQUEST_CODE = 100;

    /**
     * Category id used by every load call; initData replaces it with the extra (default "0"), and
     * it is later swapped by a confirmed hot-type location, by onSubcateChanged or by
     * getDefaultSubcateId during a full refresh.
     */
    public String subcateId = "57";
    /**
     * Holds the subcateId extra exactly as passed, which is null when the extra is absent, unlike
     * subcateId, which falls back to "0".
     */
    public String rawSubcateId = "0";
    /**
     * Brand filter sent to the list and count requests; initData overwrites the "-1" start value
     * with the extra or "", and reloadProducts and loadPageData overwrite it again from the panel
     * values whenever those carry a "manuId" key.
     */
    public String manuId = "-1";
    /**
     * 进来时的品牌id
     */
    public String initialManuId = "-1";
    /**
     * Web category ids default to "0" and initData resets them the same way; they are passed
     * unchanged to the list fragment, the panel fragment, quick-param loading and every count
     * request.
     */
    public String webThirdId = "0";
    public String webFirstId = "0";
    public String webSecondId = "0";
    public String keyword = "";
    public String paramVal = "";
    /**
     * Passed through to loadQuickParams and FilterPanelFragment.newInstance; it stays null when
     * the Intent has no such extra.
     */
    private String hotTypeOptions;

    private FragmentManager fragmentManager;
    private FilterPanelFragment filterPanelFragment;
    private Fragment currentFragment;

    private RecyclerView popRecyclerView;
    private LinearLayout popLayout;
    private TextView resetView;
    private LinearLayout confirmLayout;
    private TextView priceView;
    private ImageView priceViewImage;
    private ImageView koubeiViewImage;
    private TextView koubeiView;
    private TextView newView;
    private TextView moreFilterText;
    private ImageView moreFilterViewImage;
    /**
     * Set in initView from 44 dp and 148 dp through DensityUtil.dpToPx, so the pixel values depend
     * on screen density.
     */
    private int toolbarHeight;
    private int appBarMaxHeight;
    private int fixedHeight;

    private IncludeProductFilterBinding includeFilterBinding;
    private RelativeLayout koubeiLayout;

    /**
     * Price tab state: 1 is neutral, 2 sets sortType "3" with the up icon, 3 sets sortType "4"
     * with the down icon; koubeiSortType uses the same 1/2/3 steps with codes "30" and "31".
     */
    private int priceSortType = 1;
    private int koubeiSortType = 1;
    private String pageEventKey = "";
    private String cityName;

    private String cityId;
    private String areaIds;

    /**
     * Passed to ProductListFragment.newInstance; nothing shown here assigns it, so the fragment
     * receives the int default of 0.
     */
    public int pageIndex;

    /**
     * Full filter item list handed over by allData from the panel; getFilterValues on it supplies
     * manuId, paramVal, price, prices and stop to every load path, and while it is null or empty
     * those paths fall back to their defaults.
     */
    private ArrayList<ProductFilterItem> allFilterItems;
    ArrayList<ProductFilterItem> tempFilterItems = new ArrayList<>();

    private SharedPreferences preferences;

    private boolean sortChanged = false;

    private boolean priceSortFlag;

    private RelativeLayout manuFilterView;
    private TextView manuFilterText;
    private ImageView manuFilterArrow;
    /**
     * Brand entries of selectedFilterItem shown in the brand popup; their check flags are the
     * working selection, and selectedProducts holds the committed snapshot made by copyProducts.
     */
    private List<FilterProduct> products;
    private ArrayList<FilterProduct> selectedProducts = null;
    private FilterProductAdapter productAdapter;
    /**
     * Brand filter item reported by onFilterItemPicked; the brand paths in resetManuFilter,
     * applyFilterProducts and showManuFilterList return early while it is null.
     */
    private ProductFilterItem selectedFilterItem;
    private String subcateName;

    private boolean drawerOpen = false;

    private String secondKey;

    private BannerBean bannerBean;

    private CSGHotLocation hotLocation;

    private SearchLocationAdapter searchLocationAdapter;

    /**
     * One binding per non-null entry of quickParamItems, in the same order, rebuilt by
     * showQuickParams; with null entries present the two lists have different lengths, which
     * applyQuickParams checks for.
     */
    private List<ItemQuickParamBinding> quickParamBindings = new ArrayList<>();

    /**
     * Index into quickParamItems of the chip opened last; closeActiveFilter and the confirm branch
     * bound-check it against both lists before use.
     */
    private int selectedParamIndex;
    private String sourcePage;
    /**
     * The updateData flag of the most recent reloadProducts call; sort tab reloads and
     * loadProductsWithFilter reuse it, and openAllManuPage forwards it.
     */
    private boolean isUserAction;

    private List<SearchLocationBean> locationList;
    /**
     * The hot-type location that confirm committed; pendingLocation holds the row tapped in the
     * popup and only becomes selectedLocation when confirm_layout is pressed.
     */
    private SearchLocationBean selectedLocation;

    private String manuName;
    /**
     * Sort code sent to the fragment and the view model; the tabs set "1", "5", "14" and "32", the
     * price tab "3" or "4", and the koubei tab "30" or "31".
     */
    private String sortType = "1";

    private List<String> tabTitles;

    private FilterPresenter filterPresenter;
    private ProductBannerPresenter bannerPresenter;
    private IncludeBannerBinding bannerBinding = null;

    private int selectedTabIndex;
    private String selectedTabName;

    private boolean filterDirty = false;
    /**
     * Set by updatePrice and by both panel pick callbacks, cleared when the drawer opens, and read
     * when it closes to decide whether the list reloads.
     */
    private boolean priceChanged = false;
    private List<ProductSearchParamBean> paramList;
    private ProductFilterItem selectedParamItem;

    private List<ProductFilterItem> quickParamItems;
    private HotTypeAdapter hotTypeAdapter;
    private ParamListAdapter paramAdapter;
    private boolean resumed = true;

    /**
     * Binding of the chip tapped last; the non-batch branch of resetParamFilter relabels this
     * binding rather than looking one up by index.
     */
    private ItemQuickParamBinding activeQuickParam;

    private SearchLocationBean pendingLocation;
    private String pendingLocationId;

    /**
     * Products picked for comparison, capped at four by onCsgProductAdded and mirrored into the
     * list fragment and the compare tray view.
     */
    private List<CSGProductInfoV2> csgProducts = new ArrayList<>();


    /**
     * Shows the spinner, hides the old count and requests a fresh count; the count comes back
     * through the productNumText observer, which calls onProductNumber and so showCountText, where
     * the spinner is hidden.
     */
    private void refreshPage() {
        showLoading();
        hideCountText();
        loadPageData();
    }

    /**
     * Runs on the main thread. It writes manuId and paramVal from the panel values and reads
     * the search text there. The more-filter label changes also go through runOnUiThread. Price is
     * taken from "price" first and from "prices" only when "price" is absent. Stop defaults to
     * "0".
     */
    private void reloadProducts(boolean updateData) {
        // Stored before the UI work so that later sort tab clicks and count requests reuse the
        // same flag.
        isUserAction = updateData;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String price = null;
                String stop = "0";

                // With no panel items, manuId and paramVal keep their current values, price stays
                // null and stop stays "0".
                if (allFilterItems != null && allFilterItems.size() > 0) {
                    Map<String, String> values = ProductFilterUtils.getFilterValues(allFilterItems);

                    if (values.containsKey("manuId")) {
                        manuId = values.get("manuId");
                    }
                    if (values.containsKey("paramVal")) {
                        paramVal = values.get("paramVal");
                    }
                    if (values.containsKey("price")) {
                        price = values.get("price");
                    }
                    if (values.containsKey("prices") && price == null) {
                        price = values.get("prices");
                    }
                    if (values.containsKey("stop")) {
                        stop = values.get("stop");
                    }
                }

                AppLogger.instance.log("========>>>>> load sucateId:::" + subcateId + "   manuID:::" + manuId);

                // The fragment is always created by showProductListFragment, so the cast holds;
                // the search box text is trimmed and sent along with updateData and a final true.
                if (currentFragment != null) {
                    ((ProductListFragment) currentFragment).loadProducts(new ProductLoadMoreV2(subcateId, manuId, paramVal, sortType, price, stop, binding.searchEdit.getEditableText().toString().trim(), updateData, true));
                }

                // Any non-empty brand, parameter or price highlights the more-filter label; for
                // example manuId "", paramVal "" and price null clear the highlight and restore
                // the normal filter icon.
                if (TextUtils.isEmpty(manuId) && TextUtils.isEmpty(paramVal) && TextUtils.isEmpty(price)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreFilterText.setSelected(false);
                            moreFilterViewImage.setImageResource(R.drawable.product_filter_normal);
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            moreFilterText.setSelected(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the view model for quick-parameter chips for the current category, brand and hot-type
     * options; the chips are rebuilt when showQuickParams is called.
     */
    private void loadFilterData() {
        viewModel.loadQuickParams(subcateId, webFirstId, webThirdId, webSecondId, manuId, hotTypeOptions);
    }


    /**
     * Commits the brand popup: the check flags in products are copied into selectedProducts first,
     * because applyFilterProducts and the panel update both read that snapshot, and the list is
     * then reloaded as a user action.
     */
    private void onManuFilterConfirmed() {

        selectedProducts = ProductFilterUtils.copyProducts(products);

        applyFilterProducts();

        if (filterPanelFragment != null) {
            filterPanelFragment.showProductFilterManuUpdata(new ProductFilterManuUpdata(selectedFilterItem.getName(), selectedProducts));
        }
        reloadProducts(true);
    }


    /**
     * The panel drops its own selection first, then applyResetFilters clears every chip, refreshes
     * the panel and count and redraws the hot-location strip.
     */
    private void resetFilters() {
        if (filterPanelFragment != null) {
            filterPanelFragment.resetSelection();
        }
        applyResetFilters();
    }

    /**
     * With sync true the committed brand, parameter and location selections are dropped; with
     * false only the popup's working state is reverted and committed values stay.
     */
    private void resetAllFilters(boolean sync) {
        resetManuFilter(sync);
        resetParamFilter(sync);
        resetLocationFilter(sync);
    }

    /**
     * Works out which popup is open from which chip view is selected, checked in the order brand,
     * hot type, quick parameter, and reverts only the uncommitted choices in it (sync false).
     */
    private void closeActiveFilter() {
        if (manuFilterView.isSelected()) {
            resetManuFilter(false);
        } else if (binding.hotTypeFilterView.isSelected()) {
            resetLocationFilter(false);
        } else {
            // Both lists are bound-checked because selectedParamIndex can outlive a chip list that
            // showQuickParams has since rebuilt with fewer entries.
            if (quickParamBindings != null && quickParamBindings.size() > selectedParamIndex && quickParamItems != null && quickParamItems.size() > selectedParamIndex && quickParamBindings.get(selectedParamIndex).filterLayout.isSelected()) {
                ItemQuickParamBinding productFilterBinding = quickParamBindings.get(selectedParamIndex);
                selectedParamItem = quickParamItems.get(selectedParamIndex);

                if (productFilterBinding != null && selectedParamItem != null) {
                    resetParamFilter(false);
                }
            }
        }
    }

    /**
     * The panel is refreshed and a new count requested only when the panel fragment exists; the
     * hot-location strip is redrawn in either case.
     */
    private void applyResetFilters() {
        resetAllFilters(true);
        if (filterPanelFragment != null) {
            filterPanelFragment.resetFilterState();
            filterPanelFragment.refreshFilterPanel();
            loadPageData();
        }
        refreshHotLocation();
    }

    /**
     * Returns at once without a brand item; otherwise only the entry whose pricekey is "全部品牌"
     * stays checked, so for example [全部品牌, A checked, B] becomes [checked, unchecked, unchecked].
     */
    private void resetManuFilter(boolean sync) {
        if (selectedFilterItem == null) return;
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                String key = products.get(i).getPricekey();
                if (!TextUtils.isEmpty(key) && key.equals("全部品牌")) {
                    products.get(i).setCheck(true);
                } else {
                    products.get(i).setCheck(false);
                }
            }
        }
        // The select count is zeroed in both modes so the popup adapter's counter starts again
        // from nothing.
        selectedFilterItem.setSelectSize(0);
        // Batch mode empties the committed list in place and stores it back on the item; otherwise
        // only the popup adapter is given the reset flags, and selectedProducts is untouched.
        if (sync) {
            if (selectedProducts != null) {
                selectedProducts.clear();
                selectedFilterItem.setSelectProducts(selectedProducts);
            }
        } else {
            if (productAdapter != null) {
                productAdapter.setData(products);
            }
        }
        String filterName;
        // An empty committed selection shows the item's own name with the arrow visible and
        // unselected; otherwise the label shows the joined product names and the arrow is marked
        // selected.
        if (selectedFilterItem != null && (selectedProducts == null || selectedProducts.size() == 0)) {
            ProductFilterUtils.setFilterLabel(manuFilterView, manuFilterText, selectedFilterItem.getName(), true);
            manuFilterArrow.setVisibility(View.VISIBLE);
            setArrowState(manuFilterArrow, false);
        } else {
            filterName = ProductFilterUtils.joinProductNames(selectedProducts);
            ProductFilterUtils.setFilterLabel(manuFilterView, manuFilterText, filterName, false);
            setArrowState(manuFilterArrow, true);
        }
        if (selectedFilterItem == null) {
            filterName = ProductFilterUtils.joinProductNames(selectedProducts);
            ProductFilterUtils.setFilterLabel(manuFilterView, manuFilterText, filterName, false);
            setArrowState(manuFilterArrow, true);
        }
        // The indicator follows the chip's selected state, so it stays visible only while the
        // brand popup is the open one.
        if (manuFilterView.isSelected()) {
            binding.manuFilterIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.manuFilterIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Batch mode clears every chip's selection and label; the other mode reverts only the open
     * popup list and relabels the active chip.
     */
    private void resetParamFilter(boolean batch) {
        if (batch) {
            if (quickParamItems == null || quickParamItems.size() == 0 || quickParamBindings == null || quickParamBindings.size() == 0) {
                return;
            }
            int row = 0;
            for (int i = 0; i < quickParamItems.size(); i++) {
                ProductFilterItem item = quickParamItems.get(i);
                // Null items have no row, so rows are counted separately from items.
                ItemQuickParamBinding binding = item != null ? quickParamBindings.get(row++) : null;
                if (item != null) {
                    // Check flags are cleared on the item's committed entries before the selection
                    // itself is dropped, so reopening the chip starts with nothing ticked.
                    ProductFilterUtils.clearParamSelection(item.getSelectParam());
                    item.setSelectParam(null);
                    List<ProductSearchParamBean> selected = item.getSelectParam();
                    if (selected == null || selected.size() == 0) {
                        ProductFilterUtils.setFilterLabel(binding.filterLayout, binding.filterText, item.getName(), true);
                        setArrowState(binding.filterArrow, false);
                        binding.setSelectedState(false);
                    } else {
                        String joined = ProductFilterUtils.joinParamNames(selected);
                        ProductFilterUtils.setFilterLabel(binding.filterLayout, binding.filterText, joined, false);
                        setArrowState(binding.filterArrow, true);
                        binding.setSelectedState(false);
                    }
                }
            }
        } else {
            // Only the popup's working list is unticked and redrawn; the item's committed
            // selection is left alone, so the label below is rebuilt from it.
            if (selectedParamItem != null) {
                ProductFilterUtils.clearParamSelection(paramList);
                if (batch) {
                    selectedParamItem.setSelectParam(null);
                } else if (paramAdapter != null) {
                    paramAdapter.setData(paramList);
                }

                List<ProductSearchParamBean> selected = selectedParamItem.getSelectParam();
                // The active chip is relabelled only while it has a committed selection; with
                // none, its label is left as it stands.
                if (selected != null && selected.size() > 0) {
                    String joined = ProductFilterUtils.joinParamNamesOrEmpty(selected);
                    if (activeQuickParam != null) {
                        ProductFilterUtils.setFilterLabel(activeQuickParam.filterLayout, activeQuickParam.filterText, joined, false);
                        setArrowState(activeQuickParam.filterArrow, true);
                        activeQuickParam.setSelectedState(false);
                    }
                }
            }
        }
    }

    /**
     * Only view selection states are reset; no chip's selection data changes.
     */
    private void clearQuickParamSelection() {
        if (quickParamBindings == null) {
            return;
        }
        for (int i = 0; i < quickParamBindings.size(); i++) {
            ItemQuickParamBinding binding = quickParamBindings.get(i);
            binding.filterLayout.setSelected(false);
            binding.filterArrow.setSelected(false);
            binding.filterIndicator.setSelected(false);
        }
    }

    /**
     * Puts the hot-type chip back to its default "热门类型" label with an unselected, visible arrow.
     */
    private void resetHotTypeLabel() {
        ProductFilterUtils.setFilterLabel(binding.hotTypeFilterView, binding.hotTypeFilterText, "热门类型", true);
        binding.hotTypeFilterArrow.setVisibility(View.VISIBLE);
        setArrowState(binding.hotTypeFilterArrow, false);
    }

    /**
     * With sync true the committed location is forgotten; otherwise only the pending tap is
     * dropped. The chip is relabelled from whatever selectedLocation is left and every checked row
     * in the list is unticked.
     */
    private void resetLocationFilter(boolean sync) {
        if (sync) {
            selectedLocation = null;
        } else {
            pendingLocation = null;
            pendingLocationId = null;
        }
        refreshHotTypeFilter();

        if (locationList != null) {
            for (int i = 0; i < locationList.size(); i++) {
                if (locationList.get(i).isChoose()) {
                    locationList.get(i).setChoose(false);
                    if (searchLocationAdapter != null) {
                        searchLocationAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Deselects the brand and hot-type chips, hides their indicators and deselects every quick
     * chip, which is how closeActiveFilter later knows no popup is open.
     */
    private void clearManuSelection() {
        manuFilterView.setSelected(false);
        binding.manuFilterIndicator.setVisibility(View.GONE);
        binding.hotTypeFilterView.setSelected(false);
        binding.hotTypeIndicator.setVisibility(View.GONE);
        clearQuickParamSelection();
    }

    /**
     * Every sort tab is unselected and set back to normal weight so that selectTab can then mark
     * exactly one.
     */
    private void clearTabSelection() {
        includeFilterBinding.zongheView.setSelected(false);
        setTabBold(includeFilterBinding.zongheView, false);
        priceView.setSelected(false);
        setTabBold(priceView, false);
        newView.setSelected(false);
        setTabBold(newView, false);
        moreFilterText.setSelected(false);
        setTabBold(moreFilterText, false);
        koubeiView.setSelected(false);
        setTabBold(koubeiView, false);
        includeFilterBinding.hotView.setSelected(false);
        setTabBold(includeFilterBinding.hotView, false);
        includeFilterBinding.saleView.setSelected(false);
        setTabBold(includeFilterBinding.saleView, false);
    }

    /**
     * Flips "product_list_style" in the "Settings" preferences, where true (the default) means
     * list style; commit writes it synchronously, so trackStyleClick and updateStyleIcon, which
     * run next, already read the new value.
     */
    private void toggleListStyle() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("product_list_style", !preferences.getBoolean("product_list_style", true));
        editor.commit();
    }

    /**
     * The app bar's first child collapses on scroll when enabled; flags 0 pin it, which the popups
     * use so the header does not scroll away under the open list.
     */
    private void setAppBarScrollable(boolean enabled) {
        View target = binding.appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) target.getLayoutParams();
        if (enabled) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            target.setLayoutParams(params);
        } else {
            params.setScrollFlags(0);
            target.setLayoutParams(params);
        }
    }

    /**
     * Runs only when every quick item has a binding (no null entries); each chip with an empty
     * committed selection gets one rebuilt from the checked entries of its data through
     * applyQuickParam.
     */
    private void applyQuickParams() {
        if (quickParamItems == null || quickParamBindings == null || quickParamItems.size() != quickParamBindings.size()) {
            return;
        }
        for (int i = 0; i < quickParamItems.size(); i++) {
            ProductFilterItem item = quickParamItems.get(i);
            if (item != null) {
                ItemQuickParamBinding productFilterBinding = quickParamBindings.get(i);
                if (productFilterBinding != null && (item.getSelectParam() == null || item.getSelectParam().size() == 0)) {
                    applyQuickParam(item, productFilterBinding);
                }
            }
        }
    }


    /**
     * A new panel instance is built from the current ids on each call and replaces any old one;
     * commitAllowingStateLoss lets the commit go through after state is saved, and any exception
     * from the commit is caught and dropped.
     */
    private void showFilterFragment() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        filterPanelFragment = FilterPanelFragment.newInstance(subcateId, manuId, manuName, paramVal, webFirstId, webThirdId, webSecondId, hotTypeOptions, PAGE_TITLE_KEY);
        transaction.replace(R.id.filter_frame_layout, filterPanelFragment);
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }


    /**
     * Two backgrounds only: the selected down arrow when a value is chosen, otherwise the normal
     * selector image.
     */
    private void setArrowState(ImageView targetView, boolean selected) {
        if (selected) {
            targetView.setBackgroundResource(R.drawable.product_two_level_down_selected);
        } else {
            targetView.setBackgroundResource(R.drawable.product_filter_select_image);
        }
    }


    /**
     * Step 1 only resets the icon and leaves sortType alone, so callers that reset this tab must
     * set sortType themselves; steps 2 and 3 set "30" or "31", log the sort and reload.
     */
    private void setKoubeiSort(int sortType) {
        koubeiSortType = sortType;
        if (sortType == 1) {
            koubeiViewImage.setImageResource(R.drawable.product_main_list_price_normal);
        } else if (sortType == 2) {
            // 口碑降序
            koubeiViewImage.setImageResource(R.drawable.product_main_list_price_height);
            this.sortType = "30";
        } else if (sortType == 3) {
            // 口碑升序
            koubeiViewImage.setImageResource(R.drawable.product_main_list_price_low);
            this.sortType = "31";
        }
        if (sortType == 2 || sortType == 3) {
            trackSortClick();
            reloadProducts(isUserAction);

        }

    }


    /**
     * The style number comes from the saved preference, 1 for list and 2 for the other layout, and
     * the fragment receives the current sort, category, brand and web ids when created.
     */
    private void showProductListFragment() {
        currentFragment = ProductListFragment.newInstance(subcateId, manuId, paramVal, sortType, priceSortFlag, cityId, areaIds, pageIndex, webFirstId, webThirdId, webSecondId);
        ((ProductListFragment) currentFragment).setCallback(this);
        ((ProductListFragment) currentFragment).setSourcePage(sourcePage);
        ((ProductListFragment) currentFragment).setStyle(isListStyle() ? 1 : 2);

        Bundle bundle = currentFragment.getArguments();
        if (bundle != null) {
            currentFragment.setArguments(bundle);
        }
        replaceFragment(currentFragment);
        // Highlights the more-filter label when the page starts with a brand or parameter already
        // set.
        if (!TextUtils.isEmpty(manuId) || !TextUtils.isEmpty(paramVal)) {
            moreFilterText.setSelected(true);
        }
    }


    /**
     * Pushes the committed snapshot into the brand item and relabels the chip: an empty joined
     * name shows the item's own name, anything else shows the joined names; the indicator is
     * hidden either way.
     */
    private void applyFilterProducts() {
        if (selectedFilterItem == null) {
            return;
        }
        selectedFilterItem.setSelectProducts(selectedProducts);
        if (selectedProducts != null) {
            String name = ProductFilterUtils.joinProductNames(selectedProducts);
            if (TextUtils.isEmpty(name)) {
                if (selectedFilterItem != null) {
                    ProductFilterUtils.setFilterLabel(manuFilterView, manuFilterText, selectedFilterItem.getName(), true);
                    setArrowState(manuFilterArrow, false);
                    binding.manuFilterIndicator.setVisibility(View.GONE);
                    return;
                }
            }

            ProductFilterUtils.setFilterLabel(manuFilterView, manuFilterText, name, false);
            setArrowState(manuFilterArrow, true);
            binding.manuFilterIndicator.setVisibility(View.GONE);
        }
    }


    private void setTabBold(TextView view, boolean selected) {
        if (selected) {
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Same scheme as setKoubeiSort: for example a price tab click with priceSortType 1 gives step
     * 2, sortType "3", the up icon, a sort event and a reload.
     */
    private void setPriceSort(int sortType) {
        priceSortType = sortType;
        if (sortType == 1) {
            priceViewImage.setImageResource(R.drawable.product_main_list_price_normal);
        } else if (sortType == 2) {
            priceViewImage.setImageResource(R.drawable.product_main_list_price_up);
            this.sortType = "3";
        } else if (sortType == 3) {
            priceViewImage.setImageResource(R.drawable.product_main_list_price_down);
            this.sortType = "4";
        }
        if (sortType == 2 || sortType == 3) {
            trackSortClick();
            reloadProducts(isUserAction);
        }
    }


    /**
     * Does nothing when the item, its data or the binding is null; otherwise the committed
     * selection is rebuilt from the checked entries of the item's data, and the label shows their
     * joined names or, when that join is empty, the item's name.
     */
    private void applyQuickParam(ProductFilterItem filterItem, ItemQuickParamBinding productFilterBinding) {
        if (filterItem == null) {
            return;
        }
        List<ProductSearchParamBean> raw = filterItem.getData();
        if (raw == null) {
            return;
        }
        if (productFilterBinding == null) {
            return;
        }
        List<ProductSearchParamBean> mapped = ProductFilterUtils.getSelectedParams(raw);

        filterItem.setSelectParam(mapped);

        if (mapped != null) {
            String joined = ProductFilterUtils.joinParamNamesOrEmpty(mapped);
            if (TextUtils.isEmpty(joined)) {
                ProductFilterUtils.setFilterLabel(productFilterBinding.filterLayout, productFilterBinding.filterText, filterItem.getName(), true);
                setArrowState(productFilterBinding.filterArrow, false);
                productFilterBinding.setSelectedState(false);
            } else {
                ProductFilterUtils.setFilterLabel(productFilterBinding.filterLayout, productFilterBinding.filterText, joined, false);
                setArrowState(productFilterBinding.filterArrow, true);
                productFilterBinding.setSelectedState(false);
            }
        }
    }

    /**
     * Shows the icon of the style a tap would switch to, read from the saved preference.
     */
    private void updateStyleIcon() {
        if (isListStyle()) {
            binding.changeStyle.setImageResource(R.drawable.icon_product_style_pubu);
        } else {
            binding.changeStyle.setImageResource(R.drawable.icon_product_style_list);
        }
    }

    /**
     * A count of "128" is shown as " (128)"; null or empty hides the count, and the spinner is
     * hidden in both cases.
     */
    private void showCountText(String count) {
        hideLoading();
        if (!TextUtils.isEmpty(count)) {
            binding.productCount.setVisibility(View.VISIBLE);
            binding.productCount.setText(" (" + count + ")");

        } else {
            hideCountText();
        }
    }

    /**
     * The fragment is told the style already toggled by toggleListStyle, and the click is logged
     * with the matching list or waterfall label.
     */
    private void trackStyleClick() {
        if (currentFragment instanceof ProductListFragment) {
            ((ProductListFragment) currentFragment).changeStyle(isListStyle() ? 1 : 2);
            StatisticsUtil.trackClick(this, pageEventKey, isListStyle() ? "按列表查看按钮" : "按瀑布流查看按钮", PAGE_TITLE_KEY);
        }
    }

    /**
     * Redraws the compare tray from csgProducts.
     */
    private void refreshSelectedCsg() {
        binding.pkListView.setList(csgProducts);
    }


    /**
     * Closes any popup the list fragment has open; every click in onClick calls this first.
     */
    private void dismissFragmentPopup() {
        if (currentFragment != null) {
            ((ProductListFragment) currentFragment).dismissPopup();
        }
    }

    /**
     * Resets all filters through resetFilters and hides the hot-location strip.
     */
    private void resetAndHideHotLocation() {
        resetFilters();
        binding.hotLocationLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows the committed location's name, or "热门类型" when none is committed, and keeps the
     * indicator in step with the chip's selected state.
     */
    private void refreshHotTypeFilter() {
        if (selectedLocation == null) {
            ProductFilterUtils.setFilterLabel(binding.hotTypeFilterView, binding.hotTypeFilterText, "热门类型", true);
            binding.hotTypeFilterArrow.setVisibility(View.VISIBLE);
            setArrowState(binding.hotTypeFilterArrow, false);
        } else {
            ProductFilterUtils.setFilterLabel(binding.hotTypeFilterView, binding.hotTypeFilterText, selectedLocation.getName(), false);
            setArrowState(binding.hotTypeFilterArrow, true);
        }
        if (binding.hotTypeFilterView.isSelected()) {
            binding.hotTypeIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.hotTypeIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Guards on binding so it can run before the view binding exists.
     */
    private void showLoading() {
        if (binding != null) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.loadingView.show();
        }
    }

    private void hideLoading() {
        if (binding != null) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.loadingView.hide();
        }
    }

    private void hideCountText() {
        binding.productCount.setVisibility(View.GONE);
    }

    /**
     * Fast repeat taps are dropped; the scanner opens only when the camera permission is granted
     * in full (all true), and denial is handed to the callback's default handling.
     */
    private void startScanCodeActivity() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        Intent startIntFirst = new Intent(ProductMainListActivityV2.this,
                                CaptureActivity.class);
                        startActivity(startIntFirst);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                    }
                });

    }


    private void hideSoftInput() {
        KeyboardUtils.hideKeyboard(this, binding.searchEdit);
    }


    /**
     * Redraws the strip on its first tab when hot-location data exists; otherwise the strip is
     * hidden.
     */
    private void refreshHotLocation() {
        if (hotLocation != null) {
            showHotLocation(0, hotLocation);
        } else {
            binding.hotLocationLayout.getRoot().setVisibility(View.GONE);
        }
    }


    /**
     * Tabs are added only for non-empty lists, so the type list comes first when present; item
     * taps open a new copy of this screen through startProductList with the picked ids and the
     * current keyword.
     */
    private void showHotLocation(int type, CSGHotLocation location) {
        tabTitles = new ArrayList<>();
        if (hotTypeAdapter == null) {
            hotTypeAdapter = new HotTypeAdapter();
        }
        // The type adapter is reused across calls, but its listener is replaced each time.
        hotTypeAdapter.setItemListener(new HotTypeAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(HotTypeListItem item) {
                PriceMainChildMenuItem menuItem = new PriceMainChildMenuItem();
                menuItem.setWebFirstId(item.getWebFirstId());
                menuItem.setWebSecondId(item.getWebSecondId());
                menuItem.setWebThirdId(item.getWebThirdId());
                menuItem.setSubcateId(item.getSubcateId());
                menuItem.setHotTypeOptions(item.getHotTypeOptions());
                menuItem.setName(item.getName());
                menuItem.setParamVal(item.getParamVal());
                menuItem.setKeyword(keyword);
                startProductList(ProductMainListActivityV2.this, menuItem);

            }
        });


        if (location.getHotTypeList() != null && location.getHotTypeList().size() > 0) {
            tabTitles.add("热门类型");
            binding.hotLocationLayout.hotList.setAdapter(hotTypeAdapter);
            hotTypeAdapter.setData(location.getHotTypeList());
            // The strip is shown only while no location is committed, because confirming one hides
            // it.
            if (selectedLocation == null) {
                binding.hotLocationLayout.getRoot().setVisibility(View.VISIBLE);
            }
        }

        HotManuAdapter hotBrandAdapter = new HotManuAdapter();
        hotBrandAdapter.setItemListener(new HotManuAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(HotManuListItem item) {
                PriceMainChildMenuItem menuItem = new PriceMainChildMenuItem();
                menuItem.setWebFirstId(item.getWebFirstId());
                menuItem.setWebSecondId(item.getWebSecondId());
                menuItem.setWebThirdId(item.getWebThirdId());
                menuItem.setSubcateId(item.getSubcateId());
                menuItem.setHotTypeOptions(item.getHotTypeOptions());
                menuItem.setManuId(item.getId());
                menuItem.setName(item.getName());
                menuItem.setKeyword(keyword);
                startProductList(ProductMainListActivityV2.this, menuItem);

            }
        });
        if (location.getHotManuList() != null && location.getHotManuList().size() > 0) {
            tabTitles.add("热门品牌");
            // The brand list is bound straight away only when it is the sole tab; otherwise it is
            // shown when its tab is picked.
            if (tabTitles.size() == 1) {
                binding.hotLocationLayout.hotList.setAdapter(hotBrandAdapter);
                hotBrandAdapter.setData(location.getHotManuList());

            }


            if (selectedLocation == null) {
                binding.hotLocationLayout.getRoot().setVisibility(View.VISIBLE);
            }


        }
        // A single tab gets a transparent indicator so no selection bar shows; two tabs use the
        // visible indicator colour.
        if (tabTitles.size() == 1) {
            binding.hotLocationLayout.tabLayout.setIndicatorColor(Color.parseColor("#00000000"));

        } else {
            binding.hotLocationLayout.tabLayout.setIndicatorColor(Color.parseColor("#27B2E7"));
        }
        // The guide title is hidden without guide info or title; a tap on it opens the guide URL,
        // with fast repeat taps ignored.
        if (location.getGuideInfo() == null || TextUtils.isEmpty(location.getGuideInfo().getGuideTitle())) {
            binding.hotLocationLayout.guideTitle.setVisibility(View.GONE);
        } else {
            binding.hotLocationLayout.guideTitle.setVisibility(View.VISIBLE);
            binding.hotLocationLayout.guideTitle.setText(location.getGuideInfo().getGuideTitle());
            binding.hotLocationLayout.guideTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        WebViewShouldUtil weg = new WebViewShouldUtil(v.getContext());
                        weg.openUrl(location.getGuideInfo().getNavigateUrl());
                    }
                }
            });
        }
        binding.hotLocationLayout.tabLayout.setTabData(tabTitles.toArray(new String[]{}));
        binding.hotLocationLayout.tabLayout.setCurrentTab(type);
        // Picking a tab swaps the shared list's adapter by the tab's title and records the tab
        // index and name.
        binding.hotLocationLayout.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                selectedTabIndex = index;
                selectedTabName = tabTitles.get(index);

                if ("热门类型".equals(selectedTabName)) {
                    binding.hotLocationLayout.hotList.setAdapter(hotTypeAdapter);
                    hotTypeAdapter.setData(location.getHotTypeList());

                } else if ("热门品牌".equals(selectedTabName)) {
                    binding.hotLocationLayout.hotList.setAdapter(hotBrandAdapter);
                    hotBrandAdapter.setData(location.getHotManuList());

                }
                binding.hotLocationLayout.tabLayout.setCurrentTab(index);
                binding.hotLocationLayout.tabLayout.notifyDataSetChanged();

            }

            @Override
            public void onTabReselect(int index) {

            }
        });
    }


    /**
     * Falls back to the first loaded location's id, or "0" when no locations have arrived yet.
     */
    private String getDefaultSubcateId() {
        if (locationList != null && locationList.size() > 0) {
            return locationList.get(0).getId();

        } else {
            return "0";
        }
    }


    /**
     * Looks up the brand chip views; initListener attaches click handlers to them, so this has to
     * run before it.
     */
    private void bindViews() {
        manuFilterView = findViewById(R.id.filter_manu_view);
        manuFilterText = findViewById(R.id.filter_manu_text);
        manuFilterArrow = findViewById(R.id.filter_manu_text_image);
    }


    private boolean isListStyle() {
        boolean isList = preferences.getBoolean("product_list_style", true);
        return isList;
    }

    private void loadBannerData() {
        bannerPresenter.loadBanner(PAGE_TITLE_KEY, "normal");
    }


    /**
     * Called with the selection chosen on the all-brands page. With a brand item, products are
     * narrowed to the returned selection and the labels and panel are updated; without one, the
     * panel is given a new "品牌" item holding that selection. Both cases then reload and request a
     * count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AllBoardBackData(SelectFilterProduct selectFilterProduct) {
        if (selectedFilterItem != null) {

            products = selectedFilterItem.getProducts();
            selectedProducts = selectFilterProduct.getSelectManu();
            products = ProductFilterUtils.filterByProducts(products, selectedProducts);

            applyFilterProducts();


            if (filterPanelFragment != null) {
                filterPanelFragment.showProductFilterManuUpdata(new ProductFilterManuUpdata(selectedFilterItem.getName(), selectedProducts));
            }
        } else {

            if (filterPanelFragment != null) {
                filterPanelFragment.showProductFilterManu(new ProductFilterManuItem("品牌", selectFilterProduct.getSelectManu()));
            }
        }
        reloadProducts(true);

        loadProductsWithFilter(ProductFilterUtils.joinProductIds(ProductFilterUtils.copyProducts(products)), getSelectedParamVal(), subcateId);

    }


    /**
     * Order matters: preferences are read by isListStyle while the list fragment is created, and
     * the filter views are looked up before selectTab and initListener use them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.white));
        preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        initData();
        toolbarHeight = DensityUtil.dpToPx(44f);
        appBarMaxHeight = DensityUtil.dpToPx(148f);
        // Locked closed so a swipe cannot open the drawer; openDrawer from the more-filter tab
        // still opens it, since a lock mode only blocks user gestures.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        includeFilterBinding = binding.filterBar;

        priceView = findViewById(R.id.price_view);
        priceViewImage = findViewById(R.id.price_view_image);
        koubeiView = findViewById(R.id.koubei_view);
        koubeiLayout = findViewById(R.id.rl_koubei);
        koubeiViewImage = findViewById(R.id.koubei_view_image);
        newView = findViewById(R.id.new_view);
        moreFilterText = findViewById(R.id.more_filter_view);
        moreFilterViewImage = findViewById(R.id.more_filter_view_image);

        // The default sort tab is marked at start, matching the initial sortType "1".
        selectTab(includeFilterBinding.zongheView);

        bindViews();


        popRecyclerView = findViewById(R.id.pop_listview);
        // The shared popup list is laid out in two columns for the brand, parameter and location
        // lists.
        popRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        popRecyclerView.setItemAnimator(new DefaultItemAnimator());
        popLayout = findViewById(R.id.pop_listview_layout);
        resetView = findViewById(R.id.rset_view);
        confirmLayout = findViewById(R.id.confirm_layout);

        showFilterFragment();


        showProductListFragment();

        updateStyleIcon();
        binding.hotLocationLayout.hotList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        showProductListFragment();

        initListener();
        // Quick-parameter chips are requested last, after listeners exist, so chip taps work as
        // soon as the chips are drawn.
        loadFilterData();


    }

    /**
     * Without extras the activity finishes; otherwise the extras overwrite the field defaults, and
     * a missing string extra gives null unless a default is passed.
     */
    private void initData() {
        BaseBundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        subcateId = extras.getString(subcateIdKey, "0");
        rawSubcateId = extras.getString(subcateIdKey);
        // An absent brand extra gives "" here, replacing the "-1" start value in both manuId and
        // initialManuId.
        manuId = extras.getString(manuIdKey, "");
        initialManuId = extras.getString(manuIdKey, "");
        webThirdId = extras.getString(webThirdIdKey, "0");
        webFirstId = extras.getString(webFirstIdKey, "0");
        webSecondId = extras.getString(webSecondIdKey, "0");
        manuName = extras.getString(manuNameKey);
        paramVal = extras.getString(paramValKey);
        keyword = extras.getString(keywordKey);
        secondKey = extras.getString(secondKeyKey);
        hotTypeOptions = extras.getString(hotTypeOptionsKey);
        sourcePage = extras.getString("sourcePage", "产品首页");
        // The view model gets this activity as its view before the starting selection is pushed to
        // it.
        viewModel.attachView(this);
        viewModel.setSelection(manuId, manuName, paramVal);

        bannerPresenter = new ProductBannerPresenter(this, subcateId);
        // Registration is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        MAppliction.getInstance().registerListener(this);

        // The keyword and second-key rows are shown only when their text is non-empty.
        if (!TextUtils.isEmpty(keyword)) {

            binding.keywordText.setText(keyword);
        } else {
            binding.keywordLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(secondKey)) {
            binding.secondKeyText.setText(secondKey);
        } else {
            binding.secondKeyLayout.setVisibility(View.GONE);
        }
    }


    private void initListener() {

        // Opening the drawer clears priceChanged and refreshes the panel and count, so only picks
        // made while it is open count; closing it reloads the list only if one of those picks set
        // priceChanged.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawerOpen = true;
                priceChanged = false;
                if (filterPanelFragment != null) {
                    filterPanelFragment.resetFilterState();
                    filterPanelFragment.refreshFilterPanel();
                    loadPageData();
                }
                MobclickAgent.onEvent(ProductMainListActivityV2.this, "chanpinku_list_shaixuan_top", "shaixuan");
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                drawerOpen = false;
                AppLogger.instance.log("========>>>>> drawerClosed updateData:::: " + priceChanged);

                if (priceChanged) {
                    reloadProducts(true);
                }

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Any app-bar offset other than fully expanded closes the fragment popup and the shared
        // filter popup.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset != 0) {
                    dismissFragmentPopup();
                    popLayout.setVisibility(View.GONE);
                }
            }
        });

        binding.back.setOnClickListener(this);

        includeFilterBinding.zongheLayout.setOnClickListener(this);
        includeFilterBinding.hotLayout.setOnClickListener(this);
        includeFilterBinding.priceLayout.setOnClickListener(this);
        includeFilterBinding.newLayout.setOnClickListener(this);
        includeFilterBinding.saleLayout.setOnClickListener(this);
        includeFilterBinding.moreFilterLayout.setOnClickListener(this);
        manuFilterView.setOnClickListener(this);
        binding.hotTypeFilterView.setOnClickListener(this);

        resetView.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        popLayout.setOnClickListener(this);

        koubeiLayout.setOnClickListener(this);

        binding.changeStyle.setOnClickListener(this);
        binding.saoyisao.setOnClickListener(this);
        binding.drawerLayout.setOnClickListener(this);

        // Count and empty-tip updates from the view model arrive here; the count goes to
        // onProductNumber and the tip is shown as a toast.
        viewModel.productNumText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onProductNumber(s);
            }
        });
        viewModel.emptyTip.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastUtil.show(ProductMainListActivityV2.this, s);
            }
        });

        // All three search taps open the product search page with the keyword, followed by a space
        // and the second key when that is set, plus the source page; fast repeat taps are ignored.
        binding.keywordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(secondKey)) {
                        bundle.putString("searchKey", keyword + " " + secondKey);
                    } else {
                        bundle.putString("searchKey", keyword);
                    }
                    bundle.putString("sourcePage", sourcePage);
                    RouterUtil.navigate("/search/product", bundle);
                }
            }
        });
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(secondKey)) {
                        bundle.putString("searchKey", keyword + " " + secondKey);
                    } else {
                        bundle.putString("searchKey", keyword);
                    }
                    bundle.putString("sourcePage", sourcePage);
                    RouterUtil.navigate("/search/product", bundle);
                }
            }
        });
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(secondKey)) {
                        bundle.putString("searchKey", keyword + " " + secondKey);

                    } else {
                        bundle.putString("searchKey", keyword);
                    }
                    bundle.putString("sourcePage", sourcePage);
                    RouterUtil.navigate("/search/product", bundle);
                }
            }
        });
        // A tap on the second-key row closes this page.
        binding.secondKeyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Closes whatever popup is open: the app bar can scroll again, every chip is deselected, and
     * chips with no committed selection are relabelled by applyQuickParams.
     */
    private void hideFilterPanel() {
        setAppBarScrollable(true);
        clearManuSelection();
        popLayout.setVisibility(View.GONE);
        applyQuickParams();
    }

    /**
     * Builds the brand popup from products narrowed to the committed selection. Taps on the "全部品牌"
     * entry open the all-brands page and revert the popup, while other taps toggle one brand and
     * request a count.
     */
    private void showManuFilterList() {
        if (products != null) {
            ProductFilterUtils.resizeListHeight(popRecyclerView, products.size());
            setAppBarScrollable(false);
        }
        if (selectedFilterItem == null) {
            return;
        }
        if (selectedProducts != null) {
            products = ProductFilterUtils.filterByProducts(products, selectedProducts);
            selectedFilterItem.setSelectSize(selectedProducts.size());
        }
        productAdapter = new FilterProductAdapter(products, new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                if (products != null && products.get(position) != null) {
                    FilterProduct product = products.get(position);
                    if (product == null) {
                        return;
                    }
                    selectedProducts = selectedFilterItem.getSelectProducts();
                    int selectSize = selectedFilterItem.getSelectSize();
                    String pricekey = product.getPricekey();
                    if (!TextUtils.isEmpty(pricekey) && pricekey.equals("全部品牌")) {
                        Intent intent = new Intent(ProductMainListActivityV2.this, ProductAllBoardActivity.class);
                        intent.putExtra("subcate_id", subcateId);
                        intent.putExtra("webFirstId", webFirstId);
                        intent.putParcelableArrayListExtra("select_board", selectedProducts);
                        startActivity(intent);
                        manuFilterView.setSelected(false);
                        resetManuFilter(false);
                        applyFilterProducts();
                        popLayout.setVisibility(View.GONE);
                    } else {
                        // The select count moves by one per tap and is not taken below zero: count
                        // 2 and an unchecked entry gives 3, count 2 and a checked entry gives 1.
                        boolean check = product.isCheck();
                        if (check) {
                            if (selectSize > 0) {
                                selectSize--;
                            }
                        } else {
                            selectSize++;
                        }
                        selectedFilterItem.setSelectSize(selectSize);
                        products.get(position).setCheck(!check);
                        productAdapter.updateItem(products, position, selectSize);
                        hideCountText();
                        showLoading();
                        // The count request uses the ids of every checked brand in products, the
                        // panel's parameter value and the current category.
                        String manuIds = ProductFilterUtils.joinProductIds(ProductFilterUtils.copyProducts(products));
                        loadProductsWithFilter(manuIds, getSelectedParamVal(), subcateId);
                    }
                }
            }
        });
        productAdapter.setSelectCount(selectedFilterItem.getSelectSize());
        manuFilterView.setBackgroundResource(R.drawable.product_selected_corner_shape_v2);
        popLayout.setVisibility(View.VISIBLE);
        popRecyclerView.setAdapter(productAdapter);
    }

    /**
     * Opens the popup for the chip at this position, with the committed selection merged into the
     * list's data so those entries show ticked.
     */
    private void showQuickParamList(int position) {
        selectedParamIndex = position;
        if (quickParamItems == null || quickParamItems.size() <= position) return;

        selectedParamItem = quickParamItems.get(position);
        if (selectedParamItem == null) return;

        paramList = selectedParamItem.getData();
        if (paramList != null) {
            ProductFilterUtils.resizeListHeight(popRecyclerView, paramList.size());
        }

        List<ProductSearchParamBean> selected = selectedParamItem.getSelectParam();
        if (selected != null) {
            paramList = ProductFilterUtils.mergeParams(paramList, selected);
        }

        paramAdapter = new ParamListAdapter(paramList, new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int pos) {
                // A tap toggles one entry and requests a count with the panel brand and the joined
                // checked values of all quick chips; nothing is committed until confirm.
                ProductSearchParamBean param = paramList.get(pos);
                if (param != null) {
                    boolean checked = param.isCheck();
                    paramList.get(pos).setCheck(!checked);
                    paramAdapter.updateItem(paramList, pos);
                    hideCountText();
                    showLoading();
                    loadProductsWithFilter(getSelectedManuId(), ProductFilterUtils.joinSelectedParamVals(quickParamItems), subcateId);
                }
            }
        });

        popLayout.setVisibility(View.VISIBLE);
        popRecyclerView.setAdapter(paramAdapter);
    }

    /**
     * Does nothing for a null context or item; the item name is written both as manuName and as
     * secondKey, so the new page shows it in the second-key row.
     */
    public static void startProductList(Context context, PriceMainChildMenuItem menuItem) {
        if (context == null || menuItem == null) {
            return;
        }
        Intent intent = new Intent(context, ProductMainListActivityV2.class);
        intent.putExtra(manuIdKey, menuItem.getManuId());
        intent.putExtra(subcateIdKey, menuItem.getSubcateId());
        intent.putExtra(manuNameKey, menuItem.getName());
        intent.putExtra(paramValKey, menuItem.getParamVal());
        intent.putExtra("sourcePage", menuItem.getSourcePage());
        intent.putExtra(webThirdIdKey, menuItem.getWebThirdId());
        intent.putExtra(webFirstIdKey, menuItem.getWebFirstId());
        intent.putExtra(webSecondIdKey, menuItem.getWebSecondId());
        intent.putExtra(keywordKey, menuItem.getKeyword());
        intent.putExtra(secondKeyKey, menuItem.getName());
        intent.putExtra(hotTypeOptionsKey, menuItem.getHotTypeOptions());
        context.startActivity(intent);


    }


    /**
     * Drops any pending tap and returns without locations; otherwise it ticks only the committed
     * location, or unticks every row when none is committed.
     */
    private void showLocationList() {
        pendingLocation = null;
        pendingLocationId = null;
        if (locationList == null || locationList.size() == 0) {
            return;
        }
        setAppBarScrollable(false);

        for (int i = 0; i < locationList.size(); i++) {

            if (selectedLocation != null) {
                // Once the committed location is found the loop stops, so rows after it keep
                // whatever flags they had.
                if (selectedLocation.getId().equals(locationList.get(i).getId())) {
                    locationList.get(i).setChoose(true);
                    break;
                }
            } else {
                locationList.get(i).setChoose(false);
            }

        }
        searchLocationAdapter = new SearchLocationAdapter(locationList, new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Works as a single choice: every ticked row is unticked, then the tapped row is
                // flipped, so tapping the ticked row leaves none ticked while pendingLocationId
                // still names it. The count is asked for that id as category, with brand and
                // parameters null.
                pendingLocation = locationList.get(position);
                if (pendingLocation == null) {
                    return;
                }
                boolean choose = pendingLocation.isChoose();
                for (int i = 0; i < locationList.size(); i++) {
                    if (locationList.get(i).isChoose()) {
                        locationList.get(i).setChoose(false);
                        searchLocationAdapter.updateItem(locationList, i);
                    }
                }
                pendingLocationId = pendingLocation.getId();

                locationList.get(position).setChoose(!choose);
                searchLocationAdapter.updateItem(locationList, position);
                hideCountText();
                showLoading();
                loadProductsWithFilter(null, null, pendingLocationId);
            }
        });
        ProductFilterUtils.resizeListHeight(popRecyclerView, locationList.size());
        binding.hotTypeFilterView.setBackgroundResource(R.drawable.product_selected_corner_shape_v2);
        popLayout.setVisibility(View.VISIBLE);
        popRecyclerView.setAdapter(searchLocationAdapter);
    }


    /**
     * Opens the all-brands page with the current ids, the parameter value, price read the same way
     * as elsewhere, the last user-action flag and the committed brand snapshot.
     */
    private void openAllManuPage() {

        String price = null;
        String stop = "0";
        if (allFilterItems != null && allFilterItems.size() > 0) {
            Map<String, String> values = ProductFilterUtils.getFilterValues(allFilterItems);
            if (values.containsKey("price")) {
                price = values.get("price");
            }
            if (values.containsKey("prices") && price == null) {
                price = values.get("prices");
            }
            if (values.containsKey("stop")) {
                stop = values.get("stop");
            }
        }


        ProductAllManuActivity.start(ProductMainListActivityV2.this, subcateId, webFirstId, webSecondId, webThirdId, paramVal, price, isUserAction, selectedProducts);

    }


    /**
     * Maps the current sort code to an analytics label; any code not listed, including "14", "30",
     * "31" and "32", is logged under "new".
     */
    private void trackSortClick() {
        if (!TextUtils.isEmpty(sortType)) {

            if (sortType.equals("1")) {
                MobclickAgent.onEvent(ProductMainListActivityV2.this, "chanpinku_list_shaixuan_top", "hot");
            } else if (sortType.equals("5")) {
                MobclickAgent.onEvent(ProductMainListActivityV2.this, "chanpinku_list_shaixuan_top", "dianping");

            } else if (sortType.equals("11")) {
                MobclickAgent.onEvent(ProductMainListActivityV2.this, "chanpinku_list_shaixuan_top", "xiaoliang");

            } else if (sortType.equals("3")) {
                MobclickAgent.onEvent(ProductMainListActivityV2.this, "chanpinku_list_shaixuan_top", "pricelow");

            } else if (sortType.equals("4")) {
                MobclickAgent.onEvent(ProductMainListActivityV2.this, "chanpinku_list_shaixuan_top", "pricehigh");

            } else {
                MobclickAgent.onEvent(ProductMainListActivityV2.this, "chanpinku_list_shaixuan_top", "new");

            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.product_main_list_layout_v2;
    }


    /**
     * Swaps the main list fragment, committing in a way that still works after state is saved; any
     * exception from the commit is caught and dropped.
     */
    public void replaceFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    /**
     * Returns the panel's "manuId" value, or null when the panel has none, without changing the
     * manuId field.
     */
    public String getSelectedManuId() {
        String selectedManuId = null;
        String selectedProduct = null;
        if (allFilterItems != null && allFilterItems.size() > 0) {
            Map<String, String> values = ProductFilterUtils.getFilterValues(allFilterItems);


            if (TextUtils.isEmpty(selectedProduct) && values.containsKey("manuId")) {
                selectedManuId = values.get("manuId");
            }
        }
        return selectedManuId;
    }

    /**
     * Returns the panel's "paramVal" value or null, leaving the paramVal field untouched.
     */
    public String getSelectedParamVal() {
        String selParamVal = null;
        String selectedProduct = null;
        if (allFilterItems != null && allFilterItems.size() > 0) {
            Map<String, String> values = ProductFilterUtils.getFilterValues(allFilterItems);


            if (TextUtils.isEmpty(selectedProduct) && values.containsKey("paramVal")) {
                selParamVal = values.get("paramVal");
            }


        }
        return selParamVal;

    }

    /**
     * Unlike reloadProducts this writes manuId and paramVal from the panel but only requests a
     * count, passing true for the final flag instead of isUserAction.
     */
    public void loadPageData() {
        String price = null;
        String stop = "0";
        if (allFilterItems != null && allFilterItems.size() > 0) {
            Map<String, String> values = ProductFilterUtils.getFilterValues(allFilterItems);
            if (values.containsKey("manuId")) {
                manuId = values.get("manuId");
            }
            if (values.containsKey("paramVal")) {
                paramVal = values.get("paramVal");
            }
            if (values.containsKey("price")) {
                price = values.get("price");
            }
            if (values.containsKey("prices") && price == null) {
                price = values.get("prices");
            }
            if (values.containsKey("stop")) {
                stop = values.get("stop");
            }
        }
        viewModel.loadProductNumber(subcateId, manuId, sortType, price, paramVal, areaIds, false, stop, webFirstId, webThirdId, webSecondId, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Popups in the list fragment are closed before any tap is handled, so every branch starts
     * with them shut.
     */
    @Override
    public void onClick(View v) {
        dismissFragmentPopup();
        switch (v.getId()) {
            case R.id.drawerLayout:
                lockDrawer();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.saoyisao:
                startScanCodeActivity();
                break;

            case R.id.change_style:
                setAppBarScrollable(true);
                toggleListStyle();
                trackStyleClick();
                updateStyleIcon();
                break;
            // setPriceSort(1) and setKoubeiSort(1) only reset their icons, which is why sortType
            // is set to "1" afterwards and the reload is called here.
            case R.id.zonghe_layout:
                setAppBarScrollable(true);
                closeActiveFilter();
                selectTab(includeFilterBinding.zongheView);
                hideFilterPanel();
                setPriceSort(1);
                setKoubeiSort(1);

                if (!TextUtils.isEmpty(manuId) || !TextUtils.isEmpty(paramVal)) {
                    moreFilterText.setSelected(true);
                }

                sortType = "1";
                reloadProducts(isUserAction);
                StatisticsUtil.trackClick(this, pageEventKey, "综合", PAGE_TITLE_KEY);


                break;
            case R.id.hot_layout:
                setAppBarScrollable(true);
                closeActiveFilter();

                // Each sort tab closes any open popup and resets the other two tri-state tabs
                // before setting its own code and reloading.
                updateSortTabs();
                setPriceSort(1);
                setKoubeiSort(1);

                hideFilterPanel();
                selectTab(includeFilterBinding.hotView);

                sortType = "5";

                trackSortClick();
                reloadProducts(isUserAction);

                break;
            case R.id.price_layout:
                setAppBarScrollable(true);
                closeActiveFilter();
                updateSortTabs();
                setKoubeiSort(1);
                hideFilterPanel();

                // 1 -> 2, 2 -> 3, 3 -> 2
                int nextSort = priceSortType == 1 ? 2 : (priceSortType == 2 ? 3 : (priceSortType == 3 ? 2 : 1));
                // setPriceSort sets sortType, logs and reloads by itself, so no separate reload
                // follows; selectTab runs afterwards so the price tab ends up bold.
                setPriceSort(nextSort);
                selectTab(priceView);

                StatisticsUtil.trackClick(this, pageEventKey, "价格", PAGE_TITLE_KEY);
                break;
            case R.id.more_filter_layout:
                setAppBarScrollable(true);
                closeActiveFilter();
                hideFilterPanel();


                updateSortTabs();


                // Opens the end drawer, then 500 ms later adds a one-off listener that closes the
                // drawer the next time its state reaches idle while shown, and removes itself
                // after doing so.
                binding.drawerLayout.openDrawer(Gravity.END);
                binding.drawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                            @Override
                            public void onDrawerStateChanged(int newState) {
                                showLog("drawerLayout onDrawerStateChanged");

                                if (binding.drawerLayout.isShown() && newState == DrawerLayout.STATE_IDLE) {
                                    binding.drawerLayout.closeDrawer(Gravity.END);
                                    binding.drawerLayout.removeDrawerListener(this);
                                }
                            }
                        });
                    }
                }, 500L);
                StatisticsUtil.trackClick(this, pageEventKey, "筛选", PAGE_TITLE_KEY);
                break;

            // Commits whichever popup is open, again chosen by the selected chip: the brand popup,
            // the hot-type location popup, or the open quick-parameter chip.
            case R.id.confirm_layout:
                setAppBarScrollable(true);
                if (manuFilterView.isSelected()) {
                    onManuFilterConfirmed();

                } else if (binding.hotTypeFilterView.isSelected()) {
                    // The pending tap becomes the committed location before
                    // resetLocationFilter(false) clears the pending fields, so the commit survives
                    // the reset.
                    selectedLocation = pendingLocation;


                    resetLocationFilter(false);
                    refreshHotTypeFilter();

                    // A new location clears every committed brand and parameter, switches the
                    // category to the location id or to the first location's id, and resets the
                    // panel, view model and chips.
                    resetManuFilter(true);
                    resetParamFilter(true);
                    if (selectedLocation != null) {
                        subcateId = selectedLocation.getId();
                        binding.hotLocationLayout.getRoot().setVisibility(View.GONE);
                        reloadProducts(true);

                    } else {
                        subcateId = getDefaultSubcateId();
                        reloadProducts(true);

                    }
                    manuName = "";
                    manuId = "";
                    paramVal = "";

                    if (viewModel != null) {
                        viewModel.setSelection("", "", "");
                    }
                    if (filterPanelFragment != null) {
                        filterPanelFragment.onRefreshRequested(subcateId, manuId, manuName, paramVal);
                        filterPanelFragment.resetSelection();
                    }

                    loadFilterData();



                } else {
                    // Commits only when the open chip's view is still selected and in range; the
                    // chip is relabelled from its checked data and the panel is told before the
                    // reload.
                    if (quickParamBindings != null && quickParamBindings.size() > selectedParamIndex && quickParamItems != null && quickParamItems.size() > selectedParamIndex && quickParamBindings.get(selectedParamIndex).filterLayout.isSelected()) {
                        ItemQuickParamBinding binding = quickParamBindings.get(selectedParamIndex);
                        selectedParamItem = quickParamItems.get(selectedParamIndex);

                        if (binding != null && selectedParamItem != null) {
                            applyQuickParam(selectedParamItem, binding);
                            if (filterPanelFragment != null) {
                                filterPanelFragment.showProductFilterParamUpdata(new ProductFilterParamUpdate(selectedParamItem.getName(), selectedParamItem.getSelectParam()));
                            }
                            reloadProducts(true);
                        }
                    }
                }
                // Every confirm ends by closing the popup and deselecting the chips.
                hideFilterPanel();

                break;
            // A tap on the popup backdrop discards uncommitted choices and closes it.
            case R.id.pop_listview_layout:
                setAppBarScrollable(true);
                closeActiveFilter();
                hideFilterPanel();

                break;
            // Reset reverts the open popup's working choices and re-counts: the brand popup keeps
            // the panel parameters, the location popup sends no brand, parameters or category, and
            // a quick chip sends the panel brand and all chips' checked values.
            case R.id.rset_view:
                closeActiveFilter();
                hideCountText();
                showLoading();

                if (manuFilterView.isSelected()) {
                    loadProductsWithFilter(null, getSelectedParamVal(), subcateId);
                } else if (binding.hotTypeFilterView.isSelected()) {
                    loadProductsWithFilter(null, null, null);
                } else {
                    loadProductsWithFilter(getSelectedManuId(), ProductFilterUtils.joinSelectedParamVals(quickParamItems), subcateId);
                }
                break;
            case R.id.new_layout:


                setAppBarScrollable(true);
                closeActiveFilter();
                updateSortTabs();
                setPriceSort(1);
                setKoubeiSort(1);
                hideFilterPanel();
                selectTab(newView);
                sortType = "14";
                trackSortClick();
                reloadProducts(isUserAction);
                StatisticsUtil.trackClick(this, pageEventKey, "新品", PAGE_TITLE_KEY);
                break;
            // A brand chip tap closes an open popup, then opens the all-brands page instead of an
            // inline list.
            case R.id.filter_manu_view:

                if (popLayout.getVisibility() == View.VISIBLE) {
                    closeActiveFilter();
                    hideFilterPanel();
                    applyFilterProducts();

                }

                products = selectedFilterItem != null ? selectedFilterItem.getProducts() : products;
                tempFilterItems = allFilterItems;
                openAllManuPage();

                break;
            case R.id.koubei_layout:
                setAppBarScrollable(true);
                closeActiveFilter();

                updateSortTabs();
                setPriceSort(1);

                hideFilterPanel();
                // 1 -> 2, 2 -> 3, 3 -> 2
                int nextKoubeiSort = koubeiSortType == 1 ? 2 : (koubeiSortType == 2 ? 3 : (koubeiSortType == 3 ? 2 : 1));

                setKoubeiSort(nextKoubeiSort);
                selectTab(koubeiView);
                StatisticsUtil.trackClick(this, pageEventKey, "口碑", PAGE_TITLE_KEY);
                break;
            case R.id.sale_layout:
                setAppBarScrollable(true);

                closeActiveFilter();

                updateSortTabs();
                setPriceSort(1);
                setKoubeiSort(1);
                hideFilterPanel();
                selectTab(includeFilterBinding.saleView);

                // Sales sort code; trackSortClick logs it under its fallback label.
                sortType = "32";

                trackSortClick();
                reloadProducts(isUserAction);

                break;
            default:

                break;
        }
    }

    /**
     * Relocks the drawer closed when the drawer layout itself is tapped.
     */
    private void lockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    /**
     * Deselects every tab, then marks this view and bolds it when it is text.
     */
    private void selectTab(View view) {
        clearTabSelection();
        view.setSelected(true);

        if (view instanceof TextView) {
            setTabBold((TextView) view, true);
        }
    }


    /**
     * Keeps the default tab highlighted only while sortType is "1", before a new tab replaces the
     * code.
     */
    private void updateSortTabs() {
        if (!TextUtils.isEmpty(this.sortType) && this.sortType.equals("1")) {
            includeFilterBinding.zongheView.setSelected(true);
            setTabBold(includeFilterBinding.zongheView, true);
        } else {
            includeFilterBinding.zongheView.setSelected(false);
            setTabBold(includeFilterBinding.zongheView, false);
        }
    }


    /**
     * Matches the EventBus registration in initData so no events arrive after destroy.
     */
    @Override
    protected void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Back first closes an open popup, committing the brand labels if the brand popup was open,
     * then closes the drawer; only with neither open does it fall through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (popLayout != null && popLayout.getVisibility() == View.VISIBLE) {
                if (manuFilterView.isSelected()) {
                    applyFilterProducts();
                }
                hideFilterPanel();
                return true;
            } else if (drawerOpen) {
                binding.drawerLayout.closeDrawer(Gravity.END);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {

        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Ignores null or unnamed items; the brand popup is seeded from the item's products, with the
     * committed snapshot copied from their current check flags, and the chip is hidden when isHide
     * is 1.
     */
    @Override
    public void onFilterItemPicked(ProductFilterItem item) {
        if (item == null || TextUtils.isEmpty(item.getName())) {
            return;
        }
        AppLogger.instance.log("快速筛选参数 productFilterItem:" + item.getName());

        selectedFilterItem = item;
        manuFilterText.setText(item.getName());

        products = selectedFilterItem.getProducts();
        selectedProducts = ProductFilterUtils.copyProducts(products);
        applyFilterProducts();
        if (item.getIsHide() == 1) {
            manuFilterView.setVisibility(View.GONE);

        } else {
            manuFilterView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void allData(ArrayList<ProductFilterItem> items) {
        allFilterItems = items;
    }

    /**
     * Ignores empty ids. Changes from outside the drawer also reload the chips and push the
     * current selection to the panel and view model, and the banner is updated for the new
     * category in both cases.
     */
    @Override
    public void onSubcateChanged(String newSubcateId, boolean fromDrawer) {
        if (TextUtils.isEmpty(newSubcateId)) {
            return;
        }
        subcateId = newSubcateId;
        AppLogger.instance.log("==================RefreshFilterParamsEvent: " + subcateId);
        if (!fromDrawer) {
            loadFilterData();
            if (filterPanelFragment != null) {
                filterPanelFragment.onRefreshRequested(subcateId, manuId, manuName, paramVal);
            }
            if (viewModel != null) {
                viewModel.setSelection(manuId, manuName, paramVal);
            }
        }
        if (bannerPresenter != null) {
            AppLogger.instance.log("================更新banner");
            bannerPresenter.updateBanner(subcateId);
        }
    }

    @Override
    public void onResetRequested() {
        loadPageData();
    }

    /**
     * A reload request falls back to the default category, drops every committed filter and
     * reloads the list, panel, hot-location strip and chips.
     */
    @Override
    public void onRefreshRequested(boolean reload) {
        if (reload) {
            subcateId = getDefaultSubcateId();
            resetAllFilters(true);
            reloadProducts(true);

            if (filterPanelFragment != null) {
                filterPanelFragment.resetFilterState();
                filterPanelFragment.refreshFilterPanel();
                loadPageData();
            }
            refreshHotLocation();
            loadFilterData();
        }
    }

    /**
     * An empty key is ignored, keeping the previous event key.
     */
    @Override
    public void onPageEventKeySet(String pageEventKey) {
        if (!TextUtils.isEmpty(pageEventKey)) {
            this.pageEventKey = pageEventKey;
        }
    }

    @Override
    public void setFilterButtonEnabled(boolean enabled) {
        if (enabled) {
            includeFilterBinding.moreFilterLayout.setVisibility(View.INVISIBLE);
            includeFilterBinding.moreFilterLayout.setClickable(false);
        } else {
            includeFilterBinding.moreFilterLayout.setVisibility(View.VISIBLE);
            includeFilterBinding.moreFilterLayout.setClickable(true);
        }
    }

    /**
     * Only acts when resetParam is true: all committed filters are cleared, the given brand id is
     * kept alone and the panel and view model are resynced.
     */
    @Override
    public void onManuSelected(boolean resetParam, String manuId) {
        if (resetParam) {
            resetAllFilters(true);
            this.manuId = manuId;
            manuName = "";
            paramVal = "";
            if (viewModel != null) {
                viewModel.setSelection(manuId, manuName, paramVal);
            }
            if (filterPanelFragment != null) {
                filterPanelFragment.onRefreshRequested(subcateId, manuId, manuName, paramVal);
                filterPanelFragment.resetSelection();
            }
        }
    }

    @Override
    public void onQuickParamValChanged(String paramVal) {
        this.paramVal = paramVal;
    }

    @Override
    public void onBannerLoaded(BannerBean data) {
        bannerBean = data;
        showBanner(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideSoftInput(KeyboardHideEvent event) {
        if (event != null && event.isHide()) {
            hideSoftInput();
        }
    }


    /**
     * With both banners present, the small pictures are shown side by side with a divider; with
     * one, its big picture fills the row; with neither, the block is hidden. Each banner's tap
     * opens its navigate URL.
     */
    public void showBanner(BannerBean data) {
        if (data == null) {
            return;
        }

        JDHotSale jd = bannerPresenter.getProductBanner(data);
        ShoppingGuide link = bannerPresenter.getGuideBanner(data);


        IncludeBannerBinding include = bannerBinding = binding.bannerLayout;
        if (jd != null && link != null) {
            Glide.with(this).load(jd.getSmallPicUrl()).into(include.productBanner);
            Glide.with(this).load(link.getSmallPicUrl()).into(include.guideBanner);

            include.getRoot().setVisibility(View.VISIBLE);
            include.productBanner.setVisibility(View.VISIBLE);
            include.guideBanner.setVisibility(View.VISIBLE);
            include.bannerDivider.setVisibility(View.VISIBLE);

        } else if (jd != null) {
            Glide.with(this).load(jd.getBigPicUrl()).into(include.productBanner);


            include.getRoot().setVisibility(View.VISIBLE);
            include.productBanner.setVisibility(View.VISIBLE);
            include.guideBanner.setVisibility(View.GONE);
            include.bannerDivider.setVisibility(View.GONE);
        } else if (link != null) {
            Glide.with(this).load(link.getBigPicUrl()).into(include.guideBanner);


            include.getRoot().setVisibility(View.VISIBLE);
            include.productBanner.setVisibility(View.GONE);
            include.guideBanner.setVisibility(View.VISIBLE);
            include.bannerDivider.setVisibility(View.GONE);

        } else {
            include.getRoot().setVisibility(View.GONE);

        }

        include.productBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewShouldUtil weg = new WebViewShouldUtil(v.getContext());
                weg.openUrl(jd.getNavigateUrl());
            }
        });
        include.guideBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewShouldUtil weg = new WebViewShouldUtil(v.getContext());
                weg.openUrl(link.getNavigateUrl());
            }
        });
    }



    /**
     * Stores the panel's brand selection and opens the all-brands page with it.
     */
    @Override
    public void onSelectedProductsUpdated(ArrayList<FilterProduct> products) {
        selectedProducts = products;
        openAllManuPage();
    }

    @Override
    public void hideBanner() {
        binding.bannerLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onLocationsLoaded(List<SearchLocationBean> locations) {
        locationList = locations;
    }

    /**
     * Null is ignored and a fifth product is refused, for example with four held the call returns
     * at once. The first product opens the tray with this activity as its remove listener, and
     * later ones just refresh the list.
     */
    @Override
    public void onCsgProductAdded(CSGProductInfoV2 data) {
        if (data == null) {
            return;

        }
        if (csgProducts.size() >= 4) {
            return;
        }
        csgProducts.add(data);
        binding.pkListView.setVisibility(View.VISIBLE);

        if (csgProducts.size() == 1) {
            binding.pkListView.show(this, csgProducts, this);
        } else {
            binding.pkListView.setList(csgProducts);
        }
        updateCsgPadding();
    }

    /**
     * The list fragment gets the current compare list, and the content gets 61 dp of bottom
     * padding while the list is non-empty so the tray does not cover the last rows.
     */
    private void updateCsgPadding() {
        if (currentFragment != null) {
            ((ProductListFragment) currentFragment).setCsgProducts(csgProducts);
        }
        if (csgProducts != null && csgProducts.size() > 0) {
            binding.contentLayout.setPadding(0, 0, 0, DensityUtil.dpToPx(61f));
        } else {
            binding.contentLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * The tray is redrawn from csgProducts and the product is passed back to the list fragment
     * through addCsgProduct, after which the padding is recomputed.
     */
    @Override
    public void onProductRemoved(CSGProductInfoV2 data) {
        if (data == null) {
            return;
        }
        refreshSelectedCsg();
        if (currentFragment != null) {
            ((ProductListFragment) currentFragment).addCsgProduct(data);
        }
        updateCsgPadding();
    }

    @Override
    public void expandAppBar() {
        binding.appBarLayout.setExpanded(true, true);
    }

    /**
     * Marks that a drawer pick changed the price so that closing the drawer reloads the list.
     */
    @Override
    public void updatePrice() {
        priceChanged = true;
    }

    @Override
    public void hideManuFilter() {
        manuFilterView.setVisibility(View.GONE);
    }

    @Override
    public void onHotLocationLoaded(CSGHotLocation location) {
        hotLocation = location;
        refreshHotLocation();
    }

    /**
     * Rebuilds every chip from scratch: null items are skipped, hidden items get a gone view, and
     * each chip's label starts from applyQuickParam.
     */
    @Override
    public void showQuickParams(List<ProductFilterItem> items) {
        quickParamItems = items;
        if (items != null) {
            binding.quickParamLayout.setVisibility(View.VISIBLE);

            AppLogger.instance.log("快速筛选参数 showQuickParam:   " + quickParamItems.size());
            binding.quickParamContainer.removeAllViews();
            quickParamBindings.clear();
            for (int i = 0; i < quickParamItems.size(); i++) {
                ProductFilterItem item = quickParamItems.get(i);
                if (item == null) {
                    continue;
                }

                ItemQuickParamBinding binding = ItemQuickParamBinding.inflate(LayoutInflater.from(this.binding.quickParamContainer.getContext()));
                applyQuickParam(item, binding);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (item.getIsHide() == 1) {
                    binding.getRoot().setVisibility(View.GONE);
                } else {
                    binding.getRoot().setVisibility(View.VISIBLE);
                }
                this.binding.quickParamContainer.addView(binding.getRoot(), layoutParams);
                quickParamBindings.add(binding);
                AppLogger.instance.log("快速筛选参数 productFilterItem:   " + item.getName());
                // The item index is captured, not the binding index, because showQuickParamList
                // indexes quickParamItems.
                int finalI = i;
                binding.filterLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An already open popup is closed and reverted before the new chip's popup
                        // opens, so only one popup is active at a time.
                        if (popLayout.getVisibility() == View.VISIBLE) {
                            closeActiveFilter();
                            hideFilterPanel();
                        }
                        activeQuickParam = binding;
                        binding.setSelectedState(true);
                        binding.filterLayout.setSelected(true);
                        binding.filterLayout.setBackgroundResource(R.drawable.product_filter_btn_xml);
                        binding.filterArrow.setSelected(true);
                        showQuickParamList(finalI);
                        ProductFilterUtils.setFilterLabel(binding.filterLayout, binding.filterText, binding.filterText.getText().toString(), true);
                        setArrowState(binding.filterArrow, false);

                        // A fresh count is requested and the app bar is pinned while this chip's
                        // popup is open.
                        refreshPage();
                        setAppBarScrollable(false);

                    }
                });
            }
        }
    }

    /**
     * The count is shown on the page first and then forwarded to the panel when it exists.
     */
    @Override
    public void onProductNumber(String count) {
        if (binding == null) {
            return;
        }
        showCountText(count);
        if (filterPanelFragment == null) {
            return;
        }
        filterPanelFragment.onProductNumber(count);
    }

    @Override
    public void closeDrawerPanel() {
        if (binding.drawerLayout != null) {
            binding.drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Removes the product from the compare list by equals, then redraws the tray and updates the
     * padding.
     */
    @Override
    public void onCsgProductUpdated(CSGProductInfoV2 data) {
        if (data == null) {
            return;
        }
        csgProducts.remove(data);
        refreshSelectedCsg();
        updateCsgPadding();
    }

    /**
     * Only requests a count, never a list reload, with the brand ids, parameter values and
     * category passed in; price and stop still come from the panel, with price preferred over
     * prices.
     */
    public void loadProductsWithFilter(String manuIds, String paramVals, String subcateId) {
        String price = null;
        String stop = "0";
        if (allFilterItems != null && allFilterItems.size() > 0) {
            Map<String, String> values = ProductFilterUtils.getFilterValues(allFilterItems);
            if (values.containsKey("price")) {
                price = values.get("price");
            }
            if (values.containsKey("prices") && price == null) {
                price = values.get("prices");
            }
            if (values.containsKey("stop")) {
                stop = values.get("stop");
            }
        }
        viewModel.loadProductNumber(subcateId, manuIds, sortType, price, paramVals, areaIds, false, stop, webFirstId, webThirdId, webSecondId, isUserAction);
    }

    /**
     * On this event the committed brand selection is cleared, the chip relabelled and the panel
     * told the brand filter is empty before the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restManuData(ProductManu productManu) {
        resetManuFilter(true);
        applyFilterProducts();

        if (filterPanelFragment != null) {
            filterPanelFragment.showProductFilterManuUpdata(new ProductFilterManuUpdata("品牌", selectedProducts));
        }
        reloadProducts(true);
    }

    /**
     * This subscriber has no thread mode, so EventBus calls it on the posting thread.
     */
    @Subscribe
    public void setSubcateName(ProductSubcateName productSubcateName) {
        subcateName = productSubcateName.getSubcateName();
    }

    /**
     * Showing the chip row raises the header's minimum height to 80 dp, and hiding it drops it
     * back to 40 dp.
     */
    @Override
    public void showSearQuickView() {
        binding.quickParamLayout.setVisibility(View.VISIBLE);
        binding.headerLayout.setMinimumHeight(DensityUtil.dpToPx(80f));
    }

    @Override
    public void hideSearQiuckView() {
        binding.quickParamLayout.setVisibility(View.GONE);
        binding.headerLayout.setMinimumHeight(DensityUtil.dpToPx(40f));
    }

    @Override
    public void onQuickParamSelected(ProductFilterItem item, ProductSearchParamBean data) {
        onQuickParamPicked(item, data);
    }

    @Override
    public void onSelectedFilterProduct(FilterProduct data) {
        onFilterProductPicked(data);
    }

    /**
     * Marks the drawer as changed, then rebuilds products from the item, narrowed to the committed
     * snapshot with the picked product toggled, and relabels the brand chip.
     */
    public void onFilterProductPicked(FilterProduct data) {
        priceChanged = true;
        if (selectedFilterItem != null) {
            products = selectedFilterItem.getProducts();
            products = ProductFilterUtils.filterByProducts(products, selectedProducts);
            products = ProductFilterUtils.toggleProduct(products, data);

            applyFilterProducts();


        }
    }

    /**
     * Marks the drawer as changed, finds the chip with the same name, and copies the panel's
     * choice into it: ticks are cleared and merged from the item's selection, or the item's data
     * is adopted as is.
     */
    public void onQuickParamPicked(ProductFilterItem item, ProductSearchParamBean data) {
        priceChanged = true;
        if (item == null) {
            return;
        }

        String name = item.getName();
        try {
            if (TextUtils.isEmpty(name) || quickParamItems == null) {
                return;
            }


            for (int i = 0; i < quickParamItems.size(); i++) {
                ProductFilterItem temp = quickParamItems.get(i);
                if (temp == null) {
                    continue;
                }
                if (name.equals(temp.getName())) {

                    if (item.getSelectParam() != null && item.getSelectParam().size() != 0) {
                        ProductFilterUtils.clearParamSelection(temp.getData());
                        temp.setData(ProductFilterUtils.mergeParams(temp.getData(), item.getSelectParam()));
                    } else {
                        temp.setData(item.getData());
                    }


                    if (quickParamBindings != null) {
                        // Only the first chip with a matching name is updated; the method returns
                        // right after relabelling it, and any exception is printed and ignored.
                        applyQuickParam(temp, quickParamBindings.get(i));
                        return;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
