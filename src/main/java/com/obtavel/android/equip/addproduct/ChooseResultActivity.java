/*
 * Runs a product-choosing screen around a SearchResultFragment, with a side drawer that holds a
 * SearchProductFilterFragment, a slide-in "more filters" panel and a suggestion list under the
 * search box. onCreate injects the bundle field through ARouter and registers with EventBus;
 * initView reads the launch options from the bundle, adds the result fragment and then wires the
 * search box, the panel and the drawer and suggestion listeners, which call into that fragment.
 * After that, EventBus events drive the screen: they open and close the drawer and the panel,
 * build the filter fragment and refresh the search keys. The drawer's open and close callbacks use
 * the result fragment's update flag to decide whether to reload the list, and filterFragment
 * exists only once a DrawerDataEvent has created it.
 */
package com.obtavel.android.equip.addproduct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtavel.android.R;
import com.obtavel.android.business.product.equip.EquipProductInfo;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.ProductFilterDrawer;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductShowSelectParam;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.databinding.FilterMoreBinding;
import com.obtavel.android.databinding.ChooseResultBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.qrcode.ui.CaptureActivity;
import com.obtavel.android.publictry.ui.recy.RecyclerAdapterBinder;
import com.obtavel.android.searchnew.adapter.FilterItemAdapter;
import com.obtavel.android.searchnew.bean.SearchKeyBean;
import com.obtavel.android.searchnew.ui.OnEditListener;
import com.obtavel.android.searchnew.ui.SearchProductFilterFragment;
import com.obtavel.android.searchnew.ui.SuggestProductWordInfo;
import com.obtavel.android.searchnew.vm.SearchResultViewModel;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import lib.permission.core.PermissionCallback;
import com.obtavel.permissions.util.PermissionsHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import filter.FilterUpdateListener;
import com.obtavel.android.common.LoadType;
import searchroute.SearchIntentKeys;
import event.AllSubViewEvent;
import event.DrawerDataEvent;
import event.CloseDrawerEvent;
import event.SearchRefreshEvent;
import event.SearchKeyChangedEvent;

/**
 * Serves as the callback target for the filter fragment, the result fragment and filter updates;
 * both tab callbacks are empty.
 */
public class ChooseResultActivity extends MVVMActivity<SearchResultViewModel, ChooseResultBinding> implements SearchProductFilterFragment.FragmentInteraction, FilterUpdateListener, SearchResultFragment.SearchResultListener, OnTabSelectListener {
    /**
     * 导航 bundle 传参
     */
    @Autowired
    public Bundle bundle;

    /**
     * Defaults to 2, which isFromProduct matches and isFromContent (value 1) does not; a bundle
     * without SOURCE_TYPE sets it to 0, because Bundle.getInt returns 0 for a missing key.
     */
    private int sourceType = 2;
    private String cateName;
    FilterMoreBinding filterMoreBinding;
    private String keyName;
    List<FilterProduct> filterProducts;
    private List<String> tagList;
    private int viewMode = 0;
    private SearchKeyBean keyBean;
    /**
     * Ordered search keys sent to the result fragment: the launch key first, then one more for
     * each SearchRefreshEvent, with no duplicate check; updateSearchKeyList can replace the whole
     * list.
     */
    private List<SearchKeyBean> searchKeyList;
    private SearchResultFragment resultFragment;
    private SearchProductFilterFragment filterFragment;
    private DrawerLayout drawerLayout;
    private boolean drawerOpened;
    /**
     * True while a filter-panel click is reopening the drawer, so that onDrawerOpened leaves the
     * result fragment's update flag alone; onDrawerClosed resets it.
     */
    private boolean drawerBusy;
    private FilterItemAdapter filterAdapter;
    private PermissionsHelper permissionHelper;
    private SuggestWordAdapter suggestAdapter;
    private SearchModel searchModel;
    /**
     * Backs suggestAdapter; each suggestion result clears and refills this same list in place, so
     * the adapter keeps one reference throughout.
     */
    private ArrayList<SuggestProductWordInfo> suggestWords = new ArrayList<>();
    /**
     * Set after a submitted search so that late suggestion results cannot reopen the list; the
     * next non-empty input clears it.
     */
    private boolean suppressSuggest = false;
    private String cateIds;
    private String sourcePage;
    private int themeId = 0;
    private int position;
    private int spaceId;
    /**
     * Keeps "0" only when no bundle arrives; with a bundle, getString returns null if the key is
     * absent.
     */
    private String isHiddenSub = "0";
    private String subId;
    private boolean hasRefreshed = false;

    private ArrayList<EquipProductInfo> selectedProducts;

    @Override
    protected int getLayoutId() {
        return R.layout.choose_product_result_layout;
    }

    @Override
    protected void enterAnimation() {
        overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left);
    }

    @Override
    protected boolean exitAnimation() {
        overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
        return false;
    }

    /**
     * Order matters here: the result fragment must exist before the listeners and
     * setSearchFilterViewUpdate, which all call into it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        searchKeyList = new ArrayList<>();
        if (bundle != null) {
            sourceType = bundle.getInt(SearchIntentKeys.SOURCE_TYPE);
            cateName = bundle.getString(SearchIntentKeys.CATE_NAME);
            keyBean = bundle.getParcelable(SearchIntentKeys.KEY_BEAN);
            selectedProducts = bundle.getParcelableArrayList("selectedAllProduct");
            cateIds = bundle.getString("cateIds");
            sourcePage = bundle.getString("sourcePage");
            // The launch bundle must carry a KEY_BEAN, since the next line reads its key name.
            searchKeyList.add(keyBean);
            keyName = keyBean.getKeyName();
            position = bundle.getInt("POSITION");
            themeId = bundle.getInt("ThemeId");
            spaceId = bundle.getInt("SpaceId");
            subId = bundle.getString("SubId");
            isHiddenSub = bundle.getString("isHiddenSub");
        }
        binding.searchView.binding.etSearch.setHint("请输入你要找的产品");
        drawerLayout = binding.drawerLayout;
        setStatusBarColor(getResources().getColor(R.color.white));
        // Passing false keeps the launch keyBean and subId; the empty key is used only when
        // isRefresh is true.
        loadResultFragment(false, "");
        initSearchKeyLayout();
        initFilterMoreLayout();
        initListener();
        setSearchFilterViewUpdate();
    }

    /**
     * With isRefresh true, it clears subId and replaces keyBean with one built from the given key
     * and two empty strings, so loadResultFragment(true, "pump") searches "pump" with no
     * sub-category. Because it adds rather than replaces, each call puts one more fragment into
     * llFragment.
     */
    private void loadResultFragment(boolean isRefresh, String key) {
        if (isRefresh) {
            subId = "";
            keyBean = new SearchKeyBean(key, "", "");
        }
        resultFragment = SearchResultFragment.newInstance(keyBean, 0, selectedProducts, sourcePage, position, themeId, cateIds, spaceId, subId, isHiddenSub);
        // These setup calls run only when the fragment also implements EventHelper.
        if (resultFragment instanceof EventHelper) {
            resultFragment.setFirstLoad(false);
            resultFragment.setSourcePage(sourcePage);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.llFragment, resultFragment);
        ft.commit();
    }

    /**
     * Appends the key and pushes the whole list to the result fragment; the fragment needs the
     * full list, not only the new key.
     */
    private void addSearchTopKey(SearchKeyBean keyBean) {
        searchKeyList.add(keyBean);
        if (this.resultFragment != null) {
            resultFragment.setSearchKeyList(searchKeyList);
        }
    }

    /**
     * Fades the mask and slides the panel out over 400 ms. The views are hidden only in
     * onAnimationEnd so the slide stays visible. Does nothing until initFilterMoreLayout has
     * created filterMoreBinding.
     */
    private void closeAllSubView() {
        if (filterMoreBinding != null) {
            FloatAnimator.animate(getApplicationContext(), R.anim.renew_out_alpha, 400, binding.maskView, null);
            FloatAnimator.animate(getApplicationContext(), R.anim.renew_out_to_right, 400, binding.subViewContainer, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.subViewLayout.setVisibility(View.GONE);
                    binding.subViewContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Inflates the more-filters panel once into subViewContainer; tapping the close icon or the
     * mask dismisses it the same way.
     */
    private void initFilterMoreLayout() {
        filterMoreBinding = FilterMoreBinding.inflate(getLayoutInflater());
        filterMoreBinding.rvFilter.setLayoutManager(new FullyGridLayoutManager(getApplicationContext(), 1));
        filterMoreBinding.rvFilter.setItemAnimator(new DefaultItemAnimator());
        filterAdapter = new FilterItemAdapter(new FilterItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int firTime, int position) {
                // filterProducts comes from the most recent AllSubViewEvent. A click marks that
                // item selected, broadcasts its firTime and position, hides the panel and reopens
                // the drawer.
                FilterProduct item = filterProducts.get(position);
                if (item != null) {
                    filterAdapter.updateSelected(filterProducts, position);
                    EventBus.getDefault().post(new ProductShowSelectParam(firTime, position));
                    // Set before the drawer opens, so onDrawerOpened sees it and keeps any pending
                    // update flag.
                    drawerBusy = true;
                    closeAllSubView();
                    showDrawerLayout();
                }
            }
        });
        filterMoreBinding.rvFilter.setAdapter(filterAdapter);
        binding.subViewContainer.addView(filterMoreBinding.getRoot());
        filterMoreBinding.executePendingBindings();
        filterMoreBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAllSubView();
            }
        });
        binding.maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAllSubView();
            }
        });
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // A drawer opened by the user, not by a panel click, clears the fragment's update
                // flag, so only changes made while the drawer is open, such as updatePrice, cause
                // a reload when it closes.
                drawerOpened = true;
                if (!drawerBusy) {
                    resultFragment.setUpdateData(false);
                    drawerBusy = false;
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerOpened = false;
                drawerBusy = false;
                // Reloads the list with LoadType.DEFAULT only if something set the update flag
                // while the drawer was open.
                if (resultFragment.isUpdateData()) {
                    resultFragment.loadListData(LoadType.DEFAULT);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // The per-item callback does nothing; taps on suggestions go through the
        // SuggestClickListener below.
        suggestAdapter = new SuggestWordAdapter(suggestWords, new Function2<SuggestProductWordInfo, Integer, Unit>() {
            @Override
            public Unit invoke(SuggestProductWordInfo wordInfo, Integer position) {
                return null;
            }
        });
        suggestAdapter.setEmptyEnabled(true);
        suggestAdapter.setSuggestClickListener(new SuggestClickListener() {
            @Override
            public void onSuggestClick(SearchKeyBean keyBean, String sugType) {
                // Acts only on suggestions of type "2": it hides the list, searches that key, and
                // removes the edit and focus listeners before initSearchKeyLayout installs a new
                // edit listener. The focus listener stays removed.
                if ("2".equals(sugType)) {
                    binding.rvSuggest.setVisibility(View.GONE);
                    resultFragment.setSearchKey(keyBean);
                    binding.searchView.setOnEditListener(null);
                    binding.searchView.binding.etSearch.setOnFocusChangeListener(null);
                    binding.searchView.binding.etSearch.clearFocus();
                    keyName = keyBean.getKeyName();
                    initSearchKeyLayout();
                    suggestShown = true;
                }
            }
        });
        suggestAdapter.setHost(this);
        suggestAdapter.setDefaultLayout(R.layout.item_product_search_layout);
        searchModel = new SearchModel();
        // Observed with this activity as lifecycle owner, so results arrive only while the screen
        // is active.
        searchModel.getProductSuggestResult().observe(this
                , new Observer<List<SuggestProductWordInfo>>() {
                    @Override
                    public void onChanged(List<SuggestProductWordInfo> suggestProductWordInfo) {
                        if (!suppressSuggest) {
                            suggestWords.clear();
                            suggestWords.addAll(suggestProductWordInfo);
                            suggestAdapter.notifyDataSetChanged();
                            // Shows the list only when results exist and the box still holds text,
                            // so a result that arrives after the field was cleared stays hidden.
                            if (suggestWords.size() > 0 && StringUtil.isNotEmpty(binding.searchView.binding.etSearch.getText().toString())) {
                                binding.rvSuggest.setVisibility(View.VISIBLE);
                            } else {
                                binding.rvSuggest.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        // Binds the suggestion RecyclerView to the adapter and lets it scroll.
        new RecyclerAdapterBinder(binding.rvSuggest, this).bind(suggestAdapter, true).setCanScroll(true);

    }

    private void initSearchKeyLayout() {
        binding.searchView.setOnEditListener(new OnEditListener() {
            @Override
            public void onInputChange(@NotNull String content) {
                // Empty input hides the list without sending a query.
                if (StringUtil.isEmpty(content)) {
                    binding.rvSuggest.setVisibility(View.GONE);
                } else {
                    suggestAdapter.setKey(content);
                    suppressSuggest = false;
                    // With no cateIds the suggestion query covers all products; otherwise it is
                    // limited to those categories.
                    if (StringUtil.isEmpty(cateIds)) {
                        searchModel.getProductSuggest(content);
                    } else {
                        searchModel.getProductSuggestByCate(content, cateIds);
                    }
                }
            }

            @Override
            public void onScanClick() {
                startScanCodeActivity();
            }

            @Override
            public void onSearch(@NotNull EditText editText, @Nullable String text, @NotNull String position) {
                // Submitting sends the typed text as a new key to both fragments, blocks pending
                // suggestions and hides the keyboard. filterFragment is set only in
                // setDrawerLayout, on a DrawerDataEvent.
                SearchKeyBean keyBean = new SearchKeyBean(text, "", "");
                binding.rvSuggest.setVisibility(View.GONE);
                suppressSuggest = true;
                resultFragment.setSearchKey(keyBean);
                filterFragment.setKeyword(text);
                KeyboardUtils.hideKeyboard(ChooseResultActivity.this, editText);
            }

            @Override
            public void onSearchBlockClick() {

            }
        });
    }

    private boolean isFromContent() {
        return sourceType == 1;
    }

    private boolean isFromProduct() {
        return sourceType == 2;
    }

    /**
     * Injection comes after super.onCreate, so the bundle field is filled only from this point on;
     * this registration is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openAllSubView(AllSubViewEvent viewEvent) {
        filterProducts = viewEvent.getProducts();
        if (filterAdapter != null) {
            filterAdapter.setData(filterProducts, viewEvent.isAllSelected());
            closeDrawLayout();
            openAllSubView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDrawLayout(ProductFilterDrawer productFilterDrawer) {
        closeDrawLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchRefreshData(SearchRefreshEvent refreshEvent) {
        addSearchTopKey(refreshEvent.getKeyBean());
        resultFragment.loadQuickParam();
        if (resultFragment != null) {
            resultFragment.setIsChooseManuId(refreshEvent.isChooseManuId());
            resultFragment.loadListData(searchKeyList);
        }
        EventBus.getDefault().post(new SearchKeyChangedEvent(refreshEvent.getKeyBean()));
        filterFragment.setSubcateID(refreshEvent.getKeyBean().getSubcateId(), refreshEvent.getCateId(), keyName);
        filterFragment.setSelectSubName(refreshEvent.getKeyBean().getKeyName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDrawerLayout(CloseDrawerEvent showEvent) {
        showDrawerLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDrawerLayout(DrawerDataEvent event) {
        setDrawerLayout(event.getKeyword(), "", event.getCateIds(), event.getBrandIds(), event.getParams());
    }

    /**
     * Replaces any filter fragment in filter_frame_layout1 with a new one. commitAllowingStateLoss
     * lets the commit run after state is saved, and any exception it throws is only printed.
     */
    private void setDrawerLayout(String keyword, String subcateFromSearch, String cateId, String brandId, String paramFromSearch) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        filterFragment = SearchProductFilterFragment.newInstance(keyword, subcateFromSearch, keyName, cateId, brandId, paramFromSearch, isHiddenSub);
        ft.replace(R.id.filter_frame_layout1, filterFragment);
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void allData(ArrayList<ProductFilterItem> items) {
        if (this.resultFragment != null) {
            this.resultFragment.setFilterItemList(items);
        }
    }

    @Override
    public void updateManuId(String manuName) {
        resultFragment.setManuId(manuName);
    }

    @Override
    public void updateSubId(String subId) {
        if (resultFragment != null) {
            resultFragment.setSubcateId(subId);
            resultFragment.loadListData();
        }
    }

    private boolean suggestShown = false;

    @Override
    public void updatePrice() {
        resultFragment.setUpdateData(true);
    }

    /**
     * Registers this activity as the result fragment's FilterUpdateListener, so allData,
     * updatePrice and the other callbacks reach it.
     */
    private void setSearchFilterViewUpdate() {
        if (resultFragment != null) {
            resultFragment.setSearchFilterViewUpdate(this);
        }
    }

    /**
     * Locking closed forces the drawer shut, and unlocking right after lets the user swipe it open
     * again.
     */
    public void closeDrawLayout() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Locking open forces the drawer open, and unlocking right after lets the user close it again.
     */
    private void showDrawerLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * 筛选按钮布局显示动画
     */
    private void openAllSubView() {
        // subViewLayout becomes visible at once so the mask and panel can animate in; the
        // container is marked visible again when the 400 ms slide ends.
        if (filterMoreBinding != null) {
            binding.subViewLayout.setVisibility(View.VISIBLE);
            FloatAnimator.animate(getApplicationContext(), R.anim.renew_int_alpha, 400, binding.maskView, null);
            FloatAnimator.animate(getApplicationContext(), R.anim.renew_in_from_right, 400, binding.subViewContainer, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.subViewContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void updateSearchKeyList(List<SearchKeyBean> searchKeyList) {
        // Keeps the caller's list reference, so later addSearchTopKey calls append to that list.
        this.searchKeyList = searchKeyList;
    }

    @Override
    public void updateSearchFilterData(String subId, String subName) {
        // Does nothing until a DrawerDataEvent has created the filter fragment.
        if (filterFragment != null) {
            filterFragment.setSubcateID(subId, subName, keyName);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    /**
     * Each call builds a new PermissionsHelper and replaces the field. CaptureActivity starts only
     * when permissionSuccessful is called; a denial does nothing.
     */
    private void startScanCodeActivity() {

        permissionHelper = new PermissionsHelper(this, new PermissionCallback() {
            @Override
            public void permissionSuccessful(String permission) {
                Intent intent = new Intent(ChooseResultActivity.this, CaptureActivity.class);
                startActivity(intent);
            }

            @Override
            public void permissionFail(String permission) {

            }
        });
        permissionHelper.request();
    }


}
