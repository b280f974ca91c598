/*
 * Runs a tabbed list screen that also has an inline search box and a floating comment and reply
 * panel. Navigation entries from SquareMainViewModel become tab titles and EquipListFragment
 * pages, and each page switch passes the previous page's name forward as the source page for
 * analytics. Focusing the search box enters a search mode: the mask and cancel action are shown
 * and the create entry is hidden. Typed text drives suggestion queries on
 * EquipOrderCreateViewModel, and the back key, a mask tap or a returning search result can leave
 * that mode. EventBus events that match senseCode open the comment, detail and more panels, and
 * the reply target stored from CommentPanelEvent is read back when a comment post reports its
 * result.
 */
package com.obtavel.android.equip;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.R;
import com.obtavel.android.business.product.equip.EquipOrderCreateViewModel;
import analytics.AnalyticsTracker;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.MultiTypeAdapter;
import com.obtavel.android.common.BindingViewHolder;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.common.PersonalPagerAdapter;
import com.obtavel.android.databinding.ItemProductSearchBinding;
import com.obtavel.android.databinding.ActivityEquipMainBinding;
import com.obtavel.android.equip.bean.CateBean;
import com.obtavel.android.equip.bean.EquipNavigationBean;
import com.obtavel.android.equip.bean.EquipOrderGuess;
import com.obtavel.android.equip.bean.EquipOrderGuessInfo;
import com.obtavel.android.equip.categories.AllCateGroyActivity;
import com.obtavel.android.equip.view.EquipListMoreView;
import com.obtavel.android.equip.vm.SquareMainViewModel;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.qrcode.ui.CaptureActivity;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.searchnew.ui.CommonSearchBarView;
import com.obtavel.android.searchnew.ui.OnEditCallListener;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.video.event.CommentPanelEvent;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.StatusBarUtil;
import com.obtavel.android.video.model.CommentInfo;
import com.obtavel.android.video.model.FloatCommentDetail;
import com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel;

import com.flyco.tablayout.listener.OnTabSelectListener;

import equipevent.CommentPostEvent;
import equipevent.CommentShowEvent;
import equipevent.EquipMoreEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Registered with EventBus in initView and unregistered in onDestroy. The callback interfaces it
 * implements read its page name, source page and reply state back through the overrides below.
 */
public class EquipMainActivity extends MVVMActivity<SquareMainViewModel, ActivityEquipMainBinding> implements OnTabSelectListener, LookAroundFloatCallback, EquipListMoreView.EquipActionListener, EventHelper, View.OnClickListener {

    private CommonSearchBarView searchBar;
    public PersonalPagerAdapter fragmentAdapter;
    private FragmentManager fragmentManager;

    private PostCommentViewModel postCommentViewModel;
    private VideoFloatViewModel videoFloatViewModel;

    /**
     * Start at 1, are overwritten by every CommentPanelEvent handled while logged in, and return
     * to 1 after a successful post.
     */
    private int replyLevel = 1;
    private int replyIndex = 1;

    /**
     * Set by replayInfo from the event's target user id and passed into CommentInfo by onResult.
     */
    public String replyParentId;

    public String replyRootId;

    /**
     * Serves as this screen's page name and is also given to every list fragment. searchPageName
     * names the search mode in duration reports and in the onSearch intent.
     */
    private String pageName = "清单广场";
    private String searchPageName = "清单搜索首页";
    /**
     * Only EventBus events carrying sense code 1 are handled here. Events of the same types with
     * any other code are ignored.
     */
    private int senseCode = 1;

    private EquipOrderGuessAdapter searchAdapter;

    /**
     * Holds the last non-blank input. An empty string means there is no active query, and the
     * cancel action checks for that before opening results.
     */
    private String searchKeyword = "";

    private View searchCancelView;

    private RecyclerView searchRecyclerView;

    private View searchMaskLayout;

    /**
     * Last focus state seen, so a repeated focus callback with the same value changes nothing.
     */
    private boolean searchFocused = false;

    private boolean backClosePageEnable = true;

    @Override
    public String getId() {
        return contentId;
    }

    @Override
    public String getCommentContent() {
        return binding.replyView.getEditContent();
    }

    @Override
    public void setFirstLoad(boolean isFirstLoad) {

    }

    @Override
    public boolean getAutoEventState() {
        return false;
    }

    @NotNull
    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * The content being commented on. replayInfo sets it, getId returns it, and a successful post
     * clears it to null.
     */
    private String contentId;
    private String replyId;
    private String replyName;

    @Override
    public String getAuthorName() {
        return replyId;
    }

    @NotNull
    @Override
    public String getSourcePage() {
        return sourcePage;
    }

    @Override
    public void setSourcePage(@NotNull String sourcePage) {
        this.sourcePage = sourcePage;
    }

    private String sourcePage;
    private List<CateBean> cateList;
    private List<String> navigationNames;
    /**
     * Request codes that let onActivityResult tell the category picker's result apart from the
     * search results screen's.
     */
    private static int REQUEST_CATE = 111;
    private static int REQUEST_SEARCH = 112;

    /**
     * Rebuilds the names in list order, so index i here matches tab i and the bean createFragment
     * uses for position i. Must run before addFragment and addTabLayout, which both read
     * navigationNames.
     */
    private void loadNavigationNames() {
        navigationNames = new ArrayList<>();
        for (EquipNavigationBean bean : viewModel.navigationList.getValue()) {
            navigationNames.add(bean.getNavigationName());
        }
    }

    /**
     * Builds a new fragment on every call from the bean and the name at the same position, so
     * position must be within navigationNames. setFirstLoad(position != 0) gives position 0 false
     * and position 2 true.
     */
    private Fragment createFragment(int position) {
        EquipListFragment fragment = EquipListFragment.newInstance(position, viewModel.navigationList.getValue().get(position));
        fragment.setPageName(pageName);
        fragment.setNavigationName(navigationNames.get(position));
        if (fragment instanceof EventHelper) {
            fragment.setFirstLoad(position != 0);
            fragment.setSourcePage(sourcePage);
        }
        return fragment;
    }

    private void initSearchBar() {
        EditText editText = searchBar.findViewById(R.id.et_search);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Entering focus shows the mask and cancel action, hides the create entry and
                // starts the timer that reportPageExit measures. Losing focus reverses the three
                // visibility changes but leaves the timer alone.
                if (searchFocused != hasFocus) {
                    searchFocused = hasFocus;
                    if (searchFocused) {
                        if (searchMaskLayout.getVisibility() != View.VISIBLE) {
                            searchMaskLayout.setVisibility(View.VISIBLE);
                        }
                        if (searchCancelView.getVisibility() != View.VISIBLE) {
                            searchCancelView.setVisibility(View.VISIBLE);
                        }
                        if (binding.createEntry.getVisibility() != View.GONE) {
                            binding.createEntry.setVisibility(View.GONE);
                        }
                        pageStartTime = System.currentTimeMillis();
                    } else {
                        if (searchMaskLayout.getVisibility() != View.GONE) {
                            searchMaskLayout.setVisibility(View.GONE);
                        }
                        if (searchCancelView.getVisibility() != View.GONE) {
                            searchCancelView.setVisibility(View.GONE);
                        }
                        if (binding.createEntry.getVisibility() != View.VISIBLE) {
                            binding.createEntry.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // With an empty keyword a tap does nothing. Otherwise it opens the results screen for the
        // keyword with search type 2, then reports the time spent in search mode.
        searchCancelView = findViewById(R.id.tv_search_action);
        searchCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(searchKeyword)) {
                    Intent i = new Intent(EquipMainActivity.this, EquipOrderSearchResultActivity.class);
                    i.putExtra("keyWord", new EquipOrderGuessInfo("", searchKeyword));
                    i.putExtra("sourceName", "清单搜索首页");
                    i.putExtra("searchType", 2);
                    startActivityForResult(i, REQUEST_SEARCH);
                    reportPageExit();
                }
            }
        });


        searchMaskLayout = findViewById(R.id.ll_search_mask_layout);
        searchMaskLayout.setOnClickListener(this);

        searchBar.setOnEditListener(new OnEditCallListener() {
            @Override
            public void onInputChange(@NotNull String input) {
                // Input made only of spaces counts as empty: the keyword is cleared, and the
                // suggestion list is emptied and hidden.
                if (!TextUtils.isEmpty(input) && input.trim().length() > 0) {
                    // The list is cleared only when the text differs from the stored keyword,
                    // because showGuessList appends new results rather than replacing them. For
                    // example, typing "ab" after "a" clears the list and then queries "ab".
                    if (!searchKeyword.equals(input)) {
                        searchAdapter.clearList();
                    }
                    searchKeyword = input;
                    orderCreateViewModel.searchEquip(searchKeyword, 2);
                } else {
                    searchKeyword = "";
                    searchAdapter.clearList();
                    searchRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSearch(@NotNull EditText editText, @org.jetbrains.annotations.Nullable String s, @NotNull String input) {
                // Sends the stored searchKeyword rather than the input argument, so the query is
                // the last non-blank text onInputChange saw.
                Intent i = new Intent(EquipMainActivity.this, EquipOrderSearchResultActivity.class);
                i.putExtra("keyWord", new EquipOrderGuessInfo("", searchKeyword));
                i.putExtra("sourceName", searchPageName);
                i.putExtra("searchType", 2);
                startActivityForResult(i, REQUEST_SEARCH);
                reportPageExit();
            }

            @Override
            public void onScanClick() {
                Intent i = new Intent(EquipMainActivity.this, CaptureActivity.class);
                startActivity(i);
            }

            @Override
            public void onClearInput() {
                // Only the stored keyword is reset here; the suggestion list and its visibility
                // are left to onInputChange.
                searchKeyword = "";
            }

            @Override
            public void onSearchBlockClick() {
                // Applies the same visibility changes as gaining focus, but does not restart
                // pageStartTime.
                if (searchMaskLayout.getVisibility() != View.VISIBLE) {
                    searchMaskLayout.setVisibility(View.VISIBLE);
                }

                if (searchCancelView.getVisibility() != View.VISIBLE) {
                    searchCancelView.setVisibility(View.VISIBLE);
                }

                if (binding.createEntry.getVisibility() != View.GONE) {
                    binding.createEntry.setVisibility(View.GONE);
                }
            }
        });


        ArrayList<EquipOrderGuessInfo> data = new ArrayList<>();
        // A tapped suggestion opens the results screen with the tapped item itself as the keyword
        // object and search type 2. This entry point does not call reportPageExit.
        searchAdapter = new EquipOrderGuessAdapter(data, new Function2<EquipOrderGuessInfo, Integer, Unit>() {
            @Override
            public Unit invoke(EquipOrderGuessInfo equipOrderGuessInfo, Integer position) {
                Intent i = new Intent(EquipMainActivity.this, EquipOrderSearchResultActivity.class);
                i.putExtra("keyWord", equipOrderGuessInfo);
                i.putExtra("sourceName", "清单搜索首页");
                i.putExtra("searchType", 2);
                startActivityForResult(i, REQUEST_SEARCH);
                return null;
            }
        });
        searchAdapter.setDefaultLayout(R.layout.item_product_search_layout);

        searchRecyclerView = findViewById(R.id.rv_search_list);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setAdapter(searchAdapter);

    }

    /**
     * Visibility depends on whether the response holds at least one item. The items are appended
     * to what the adapter already holds, and a null response appends nothing but still refreshes
     * the view.
     */
    private void showGuessList(EquipOrderGuess searchGuess) {
        if (searchGuess != null && searchGuess.getList() != null && searchGuess.getList().size() > 0) {
            searchRecyclerView.setVisibility(View.VISIBLE);
        } else {
            searchRecyclerView.setVisibility(View.GONE);
        }
        searchAdapter.addData(searchGuess != null ? searchGuess.getList() : null);
    }

    /**
     * Works on the data list passed to its constructor. addData and clearList change that list in
     * place and then refresh every row.
     */
    class EquipOrderGuessAdapter extends MultiTypeAdapter<EquipOrderGuessInfo> {

        public EquipOrderGuessAdapter(@NotNull ArrayList<EquipOrderGuessInfo> data, @NotNull Function2<? super EquipOrderGuessInfo, ? super Integer, Unit> itemClickFunction) {
            super(data, itemClickFunction);
        }

        void addData(List<EquipOrderGuessInfo> list) {
            if (list != null) {
                getData().addAll(list);
            }
            notifyDataSetChanged();
        }

        void clearList() {
            getData().clear();
            notifyDataSetChanged();
        }

        /**
         * Only holders whose binding is ItemProductSearchBinding get the title text; other
         * bindings are left unchanged.
         */
        @Override
        public void bindData(@NotNull BindingViewHolder holder, int pos, EquipOrderGuessInfo bean) {
            if (holder.getBinding() instanceof ItemProductSearchBinding) {
                ((ItemProductSearchBinding) holder.getBinding()).tvTitle.setText(bean.getContentTitle());
            }
        }
    }

    /**
     * Reports the milliseconds since pageStartTime for the search page. For example, focus at
     * 10,000 and exit at 13,500 reports 3,500.
     */
    private void reportPageExit() {
        AnalyticsTracker.reportPageDuration(this, searchPageName, pageName, System.currentTimeMillis() - pageStartTime);
    }

    private long pageStartTime = 0;

    /**
     * Pages built by addFragment. Their indexes match navigationNames, and currentIndex is read
     * against this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Refills the list with one new page per navigation name, then installs an adapter with the
     * same count. The adapter's factory also calls findFragment, and setFragments hands it the
     * prebuilt list before the adapter is attached to the view pager.
     */
    private void addFragment(FragmentManager manager) {
        fragments.clear();
        for (int i = 0; i < navigationNames.size(); i++) {
            fragments.add(findFragment(i));
        }
        fragmentAdapter = new PersonalPagerAdapter(manager, navigationNames.size(), new Function1<Integer, Fragment>() {
            @Override
            public Fragment invoke(Integer position) {
                return findFragment(position);
            }
        });
        fragmentAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
    }

    private void addTabLayout() {
        // Tab titles come from navigationNames in order, so the tab layout must be bound after the
        // view pager has its adapter.
        binding.tabLayout.setViewPager(binding.viewPager, navigationNames.toArray(new String[0]));
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(this);
        // Reading fragments.get(0) requires at least one navigation entry. The first page is told
        // it is not a first load and receives the source page. A page view is then tracked for it
        // and, when sourcePage is non-empty, for this screen as well.
        if (fragments.get(0) instanceof EventHelper) {
            ((EventHelper) fragments.get(0)).setFirstLoad(false);
            ((EventHelper) fragments.get(0)).setSourcePage(sourcePage);
            AnalyticsTracker.trackPageView(this, ((EventHelper) fragments.get(0)).getPageName(), sourcePage, "", "", "");
            if (!TextUtils.isEmpty(sourcePage)) {
                AnalyticsTracker.trackPageView(this, pageName, sourcePage, "", "", "");
            }
        }

        // Attached after the first tab has been set up and tracked, so only later page changes go
        // through updateSourcePageForList.
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Index of the last selected page. It starts at 0 to match setCurrentTab(0), and
     * updateSourcePageForList and onCollectClick both read it.
     */
    private int currentIndex;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            showLog("--->>Keji_Event_QingDanList_PageView 滑动切换fragment:" + navigationNames.get(position));

            updateSourcePageForList(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Always delegates to createFragment, so each call returns a new instance.
     */
    private Fragment findFragment(int position) {
        return createFragment(position);
    }

    // Hands the previous tab's page name to the newly selected tab as its source page
    private void updateSourcePageForList(int position) {
        showLog("切换fragment 更新最后页面名称");
        int lastIndex = currentIndex;
        // Example: moving from tab 0 to tab 2 takes tab 0's page name as sourcePage and hands it
        // to page 2. It then tracks a view of tab 2 coming from that page and a view of that page
        // with no source, and records 2 as current. Selecting the current index again only
        // reassigns currentIndex.
        if (lastIndex != position && fragments.get(lastIndex) instanceof EventHelper) {
            sourcePage = ((EventHelper) fragments.get(currentIndex)).getPageName();
            showLog("读取到当前页面名称 为 " + sourcePage);
            if (fragments.get(position) instanceof EventHelper) {
                ((EventHelper) fragments.get(position)).setSourcePage(sourcePage);
                showLog("--->>Keji_Event_QingDanList_PageView from " + sourcePage + " to " + navigationNames.get(position));
                AnalyticsTracker.trackPageView(EquipMainActivity.this, navigationNames.get(position), sourcePage, "", "", "");
                AnalyticsTracker.trackPageView(EquipMainActivity.this, sourcePage, "", "", "", "");
            }
        }
        currentIndex = position;
    }


    private void listener() {
        binding.categoryEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(EquipMainActivity.this, AllCateGroyActivity.class);
                // The category picker's result comes back through onActivityResult under
                // REQUEST_CATE.
                startActivityForResult(i, REQUEST_CATE);
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.createEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap is dropped before the login check.
                if (DoubleUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                // A logged-in user opens the create route with this screen's page-name literal and
                // four empty parameters; anyone else is sent to login.
                if (LoginUtil.isLogin()) {
                    ARouter.getInstance().build("/product/equipOrderCreate")
                            .withString("sourcePage", "清单广场")
                            .withString("paramId_1", "")
                            .withString("paramId_2", "")
                            .withString("paramId_3", "")
                            .withString("paramId_4", "")
                            .navigation();
                } else {
                    LoginUtil.toLogin(EquipMainActivity.this);
                }
            }
        });

        binding.personalEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login; others open their own home page with this
                // screen's name as the source.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(EquipMainActivity.this);
                } else {
                    PersonalMainHomeActivity.launch(EquipMainActivity.this, PersonalPageType.PERSONAL_MY_HOME, UserManager.getUserId(), pageName);
                }
            }
        });

    }


    /**
     * A null navigation list is skipped. The steps run in order because addFragment needs
     * navigationNames and addTabLayout needs both navigationNames and fragments.
     */
    private void observe() {
        viewModel.navigationList.observe(this, new Observer<List<EquipNavigationBean>>() {
            @Override
            public void onChanged(List<EquipNavigationBean> equipNavigationBeans) {
                if (equipNavigationBeans == null) {
                    return;
                }

                loadNavigationNames();
                addFragment(fragmentManager);
                addTabLayout();
            }
        });

        // This view model is created directly and bound to this lifecycle. Its result LiveData is
        // replaced with a fresh instance before observing, and every value posted to it goes to
        // showGuessList.
        orderCreateViewModel = new EquipOrderCreateViewModel();
        getLifecycle().addObserver(orderCreateViewModel);

        orderCreateViewModel.searchEquipOrderList = new MutableLiveData<>();
        orderCreateViewModel.searchEquipOrderList.observe(this, new Observer<EquipOrderGuess>() {
            @Override
            public void onChanged(EquipOrderGuess equipOrderGuess) {
                showGuessList(equipOrderGuess);
            }
        });

    }

    /**
     * Creates the PostCommentViewModel on the first send and registers it with the lifecycle.
     * Later sends reuse it, and each one passes this activity to submitComment.
     */
    private void post() {
        if (postCommentViewModel == null) {
            postCommentViewModel = new PostCommentViewModel();
            getLifecycle().addObserver(postCommentViewModel);
        }
        postCommentViewModel.submitComment(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // sourcePage must be read before observe, because createFragment and addTabLayout hand
            // it to the pages.
            sourcePage = getIntent().getStringExtra("sourcePage");
        }
        backClosePageEnable = false;
        fragmentManager = getSupportFragmentManager();
        StatusBarUtil.setImmersiveStatusBar(this, true, true);
        searchBar = binding.searchBarView;
        searchBar.binding.etSearch.setHint("动动手查看更多精彩清单");
        // Loading starts before observe() subscribes; LiveData still gives the newly added
        // observer its latest value once the activity is active.
        viewModel.loadNavigation();
        listener();
        observe();
        EventBus.getDefault().register(this);


        videoFloatViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VideoFloatViewModel.class);


        binding.immLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean shown) {
                // When the keyboard closes while the reply input is still shown, the reply input
                // is hidden on a later pass of the message loop rather than inside this callback.
                if (!shown) {
                    if (binding.replyView.isInputShown()) {
                        binding.immLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.replyView.hideInput();
                            }
                        }, 0);
                    }
                }
            }
        });

        binding.replyView.setReplyViewListener(new ReplyView2.ReplyViewListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onLoginRequired() {
                LoginUtil.toLogin(EquipMainActivity.this);
            }

            @Override
            public void onSend() {
                post();
            }

            @Override
            public void onCancel() {

            }
        });
        // Any close event from the float view model cancels the pending reply in the reply view.
        videoFloatViewModel.closeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                binding.replyView.cancelReply();
            }
        });

        // Runs after layout. It makes the title bar 44dp tall and pushes it down by the status bar
        // height, since the status bar is immersive. A Resources.NotFoundException is printed and
        // the bar keeps its layout.
        binding.immLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int statusbar = ScreenUtil.getStatusBarHeight(EquipMainActivity.this);
                    RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
                    int height = DensityUtil.dp2px(44f);
                    linearLayoutParams.height = height;
                    linearLayoutParams.topMargin = statusbar;
                    binding.titleBar.setLayoutParams(linearLayoutParams);

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs last. It assigns searchMaskLayout, searchCancelView and searchAdapter, which
        // onBackPressed, onClick, onActivityResult and showGuessList all use.
        initSearchBar();
    }

    protected EquipOrderCreateViewModel orderCreateViewModel = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen changes nothing here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CATE) {
            if (data != null) {
                String name = data.getStringExtra("name");
                String id = data.getStringExtra("id");
            }
        } else if (requestCode == REQUEST_SEARCH) {
            String pageName = null;
            if (data != null) {
                // A non-empty source page from the search results screen is kept in
                // lastSourcePage.
                pageName = data.getStringExtra("sourcePage");
                if (!TextUtils.isEmpty(pageName)) {
                    lastSourcePage = pageName;
                }

                String keyword = data.getStringExtra("keyword");
                // A returned keyword keeps the screen in search mode with that keyword shown and
                // restarts the search-duration timer. An empty keyword resets the bar and
                // suggestions, leaves search mode and drops keyboard focus.
                if (!TextUtils.isEmpty(keyword)) {

                    if (searchMaskLayout.getVisibility() != View.VISIBLE) {
                        searchMaskLayout.setVisibility(View.VISIBLE);
                    }

                    if (searchCancelView.getVisibility() != View.VISIBLE) {
                        searchCancelView.setVisibility(View.VISIBLE);
                    }

                    if (binding.createEntry.getVisibility() != View.GONE) {
                        binding.createEntry.setVisibility(View.GONE);
                    }

                    searchBar.updateUI(keyword);

                    pageStartTime = System.currentTimeMillis();
                } else {
                    searchBar.updateUI("");
                    searchAdapter.clearList();

                    if (searchMaskLayout.getVisibility() == View.VISIBLE) {
                        searchMaskLayout.setVisibility(View.GONE);
                    }

                    if (searchCancelView.getVisibility() == View.VISIBLE) {
                        searchCancelView.setVisibility(View.GONE);
                    }

                    if (binding.createEntry.getVisibility() != View.VISIBLE) {
                        binding.createEntry.setVisibility(View.VISIBLE);
                    }
                    KeyboardUtils.hideKeyboard(this, (EditText) searchBar.findViewById(R.id.et_search));
                    ((EditText) searchBar.findViewById(R.id.et_search)).clearFocus();
                }
            }
        }
    }

    private String lastSourcePage = "";

    @Override
    public void onBackPressed() {
        // While the mask is visible, back leaves search mode, clears the box and reports the
        // search duration instead of closing the activity.
        if (searchMaskLayout.getVisibility() != View.GONE) {
            searchMaskLayout.setVisibility(View.GONE);
            if (searchCancelView.getVisibility() != View.GONE) {
                searchCancelView.setVisibility(View.GONE);
            }
            KeyboardUtils.hideKeyboard(this, (EditText) searchBar.findViewById(R.id.et_search));
            searchBar.updateUI("");
            ((EditText) searchBar.findViewById(R.id.et_search)).clearFocus();

            if (binding.createEntry.getVisibility() != View.VISIBLE) {
                binding.createEntry.setVisibility(View.VISIBLE);
            }

            reportPageExit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }


    @Override
    public void onShowEquipList(int equipId) {
        binding.equipListView.show(this, equipId, pageName);
        AnalyticsTracker.trackClick(this, pageName, "弹层引用清单按钮", equipId + "");
    }

    @Override
    public void onCollectClick(int flag, int equipId, TextView tv, LottieAnimationView lottie) {
        // Casts the current page to EquipListFragment. Any exception, such as a failed cast or a
        // bad index, is printed and the collect update is skipped.
        try {
            EquipListFragment fragment = (EquipListFragment) fragments.get(currentIndex);
            fragment.updateCollect(flag, equipId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_main_view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentView(CommentShowEvent event) {
        // The comment list is opened for the event's content id, turned into a string.
        if (event != null && event.getSenseCode() == senseCode) {
            binding.commentListView.show(this, event.getContentId() + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toCommentDetail(FloatCommentDetail detail) {
        if (detail != null && detail.getSenseCode() == senseCode) {
            // The detail is stored on the shared float view model before the detail view is shown,
            // so the view can read it.
            videoFloatViewModel.commentDetail.setValue(detail);
            binding.commentDetailView.show(this);
        }
    }

    @Override
    public void deleteEquip(int position, int equipId) {

    }

    @Override
    public void editEquip(int position, int equipId) {

    }

    @Override
    public void onShowMore(int position, int type, int canEdit, int needReview, int canDelete, TextView tv, LottieAnimationView lottie) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEquipMore(EquipMoreEvent event) {
        // Needs a non-null equip, because its collect state is passed to the more panel along with
        // the position and id.
        if (event != null && event.getEquip() != null) {
            if (event.getSenseCode() == senseCode) {
                binding.equipMoreView.setup(this, event.getPosition(), event.getEquipId(), event.getEquip().getIsCollect(), this, 1, pageName, null,null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replayInfo(CommentPanelEvent event) {
        // Logged in, it stores the reply target that onResult reads later and opens the input with
        // the event's hint. Logged out, it stores nothing and starts login.
        if (event != null) {
            if (LoginUtil.isLogin()) {
                contentId = event.getContentId();
                replyId = event.getToCommentId();

                replyName = event.getToUserName();
                replyLevel = event.getType();
                replyIndex = event.getIndex();
                replyParentId = event.getToUserId();
                replyRootId = event.getToUserSid();

                binding.replyView.showInputWithHint(event.getHint());
            } else {
                LoginUtil.toLogin();
            }
        }
    }

    @Override
    public void onResult(boolean isSuccess, String msg, String content) {
        // Closes the post dialog and ends the replying state first, whatever the outcome, then
        // shows any non-empty message.
        binding.replyView.dismissPostDialog();

        binding.replyView.setReplying(false);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
        // Captures the reply target fields as they stand. The last argument is "0" on success and
        // "1" on failure.
        CommentInfo commentInfo = new CommentInfo(content, replyId, isSuccess, replyLevel, replyIndex, replyName, replyParentId, replyRootId, isSuccess ? "0" : "1");

        videoFloatViewModel.commentInfo.setValue(commentInfo);
        // Built before the reset below, so it still carries contentId and the comment type. An
        // empty replyId marks a comment on the content; anything else marks a reply to another
        // comment.
        Map message = CommentEvents.buildCommentParams("清单详情", pageName, contentId, TextUtils.isEmpty(replyId) ? "对内容评论" : "回复他人评论", isSuccess, msg);
        try {
            CommentPostEvent commentPostEvent = new CommentPostEvent();
            // The content is URL-decoded as UTF-8 before it is broadcast with contentId. An
            // UnsupportedEncodingException is printed, and in that case no event is posted.
            commentPostEvent.setContent(URLDecoder.decode(content, "utf-8"));
            commentPostEvent.setContentId(contentId);
            EventBus.getDefault().post(commentPostEvent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Only success clears the reply target, the input text and the reply state. On failure
        // these stay set, and the input keeps its text.
        if (isSuccess) {
            contentId = null;
            replyId = null;
            replyLevel = 1;
            replyIndex = 1;
            replyName = "";
            binding.replyView.setText("");
            binding.replyView.cancelReply();
        }
        CommentEvents.reportComment(this, message);
    }

    @Override
    public void setContent(String message) {
        ToastUtil.showShort(getApplicationContext(), message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the mask hides the keyboard and clears focus, which lets the focus listener hide
        // the mask and cancel action, then reports the search duration.
        if (id == R.id.ll_search_mask_layout) {
            KeyboardUtils.hideKeyboard(this, (EditText) searchBar.findViewById(R.id.et_search));
            ((EditText) searchBar.findViewById(R.id.et_search)).clearFocus();
            reportPageExit();
        }
    }
}
