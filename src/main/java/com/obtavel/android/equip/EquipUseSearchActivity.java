/*
 * Lets the user pick a content item by text search and hands its id back to the activity that
 * started this screen. Typing asks EquipOrderCreateViewModel for suggestions, whose LiveData feeds
 * showGuess and the nested SearchGuessAdapter. Tapping a suggestion row returns its id at once.
 * The search button, the keyboard search and the adapter's click callback instead open
 * EquipOrderSearchResultActivity for a full search. When that screen comes back with RESULT_OK and
 * a contentId, the id is forwarded as useContentId and this screen closes. Focus on the search
 * field toggles a mask and the search button, and onResume/onPause time the visit for analytics.
 */
package com.obtavel.android.equip;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.business.product.equip.EquipOrderCreateViewModel;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.BindingViewHolder;
import com.obtavel.android.common.MultiTypeAdapter;
import com.obtavel.android.databinding.ActivityEquipUseSearchViewBinding;
import com.obtavel.android.databinding.ItemEquipLianxiangciLayoutBinding;
import com.obtavel.android.equip.bean.EquipOrderGuess;
import com.obtavel.android.equip.bean.EquipOrderGuessInfo;
import com.obtavel.android.equip.vm.SquareMainViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.qrcode.ui.CaptureActivity;
import com.obtavel.android.searchnew.ui.CommonSearchBarView;
import com.obtavel.android.searchnew.ui.OnEditListener;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.StatusBarUtil;

import analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class EquipUseSearchActivity extends MVVMActivity<SquareMainViewModel, ActivityEquipUseSearchViewBinding>
        implements View.OnClickListener {


    private CommonSearchBarView topSearchBar;

    private CommonSearchBarView searchBar;
    private RecyclerView guessListView;
    private SearchGuessAdapter guessAdapter;
    /**
     * Last non-blank text seen by onInputChange. The search button and keyboard search send it,
     * and comparing new input against it decides whether old suggestions are cleared.
     */
    private String keyword = "";
    /**
     * Mirrors the search field's focus, so the focus listener only changes visibility when focus
     * actually flips.
     */
    private boolean searchFocused = false;
    private static int REQUEST_CODE_UNUSED = 111;
    /**
     * Request code shared by every launch of the result screen; onActivityResult only acts on
     * results that carry it.
     */
    private static int searchRequestCode = 112;
    private View searchActionView;
    private View maskLayout;

    /**
     * Replaced in initView by the launching intent's sourcePage extra, which is null when the
     * extra is absent; it is sent with each page-duration event.
     */
    private String sourcePage = "";
    private String pageName = "引用清单搜索页";

    /**
     * Created in observe() and registered as an observer of this activity's lifecycle; the input
     * handler built in initSearchViews calls searchEquip on it.
     */
    protected EquipOrderCreateViewModel createViewModel = null;

    private void listener() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A fresh MutableLiveData is assigned before observing, so this activity watches the exact
     * instance the view model posts suggestions into. A new LiveData holds no value, so showGuess
     * does not run on registration; initSearchViews, which runs right after, builds the adapter
     * that showGuess writes to.
     */
    private void observe() {
        createViewModel = new EquipOrderCreateViewModel();
        getLifecycle().addObserver(createViewModel);

        createViewModel.searchEquipOrderList = new MutableLiveData<>();
        createViewModel.searchEquipOrderList.observe(this, this::showGuess);
    }

    private void initSearchViews() {
        searchBar = findViewById(R.id.search_bar);
        EditText editText = searchBar.findViewById(R.id.et_search);
        // This listener reads maskLayout and searchActionView, which are looked up further down,
        // so it depends on focus not changing before those assignments.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {

                // Repeat callbacks with an unchanged focus state are ignored.
                if (searchFocused != focus) {
                    searchFocused = focus;

                    if (searchFocused) {
                        if (maskLayout.getVisibility() != View.VISIBLE) {
                            maskLayout.setVisibility(View.VISIBLE);
                        }

                        if (searchActionView.getVisibility() != View.VISIBLE) {
                            searchActionView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (maskLayout.getVisibility() != View.GONE) {
                            maskLayout.setVisibility(View.GONE);
                        }

                        if (searchActionView.getVisibility() != View.GONE) {
                            searchActionView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        searchActionView = this.findViewById(R.id.tv_search_action);
        searchActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps keyword in an EquipOrderGuessInfo with an empty first field and sends the
                // same extras as the other two launch paths. It then waits for a result under
                // searchRequestCode.
                Intent intent = new Intent(EquipUseSearchActivity.this, EquipOrderSearchResultActivity.class);
                EquipOrderGuessInfo guess = new EquipOrderGuessInfo("", keyword);
                intent.putExtra("keyWord", guess);
                intent.putExtra("searchType", 1);
                intent.putExtra("sourceName", pageName);
                intent.putExtra("senseCode", 7);
                intent.putExtra("sourcePage", pageName);
                startActivityForResult(intent, searchRequestCode);
            }
        });

        maskLayout = this.findViewById(R.id.ll_search_mask_layout);
        maskLayout.setOnClickListener(this);

        searchBar.setOnEditListener(new OnEditListener() {
            @Override
            public void onInputChange(@NotNull String content) {
                // Blank input such as three spaces counts as empty: suggestions are cleared and
                // the list is hidden. For keyword "ab" and new content "abc", the old list is
                // cleared before suggestions for "abc" are requested. If content equals keyword,
                // the list is kept and showGuess appends the next response to it.
                if (!TextUtils.isEmpty(content) && content.trim().length() > 0) {
                    if (!keyword.equals(content)) {
                        guessAdapter.clearList();
                    }

                    keyword = content;
                    createViewModel.searchEquip(keyword, 2);
                } else {
                    guessAdapter.clearList();
                    guessListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSearch(@NotNull EditText editText, @Nullable String searchType, @NotNull String searchWord) {
                // Uses the keyword field rather than searchWord, so the search covers the text
                // last recorded by onInputChange.
                Intent intent = new Intent(EquipUseSearchActivity.this, EquipOrderSearchResultActivity.class);
                EquipOrderGuessInfo guess = new EquipOrderGuessInfo("", keyword);
                intent.putExtra("keyWord", guess);
                intent.putExtra("searchType", 1);
                intent.putExtra("sourceName", pageName);
                intent.putExtra("senseCode", 7);
                intent.putExtra("sourcePage", pageName);
                startActivityForResult(intent, searchRequestCode);
            }

            @Override
            public void onScanClick() {
                startActivity(new Intent(EquipUseSearchActivity.this, CaptureActivity.class));
            }

            // Shows the mask and search button directly, without waiting for a focus change.
            @Override
            public void onSearchBlockClick() {
                if (maskLayout.getVisibility() != View.VISIBLE) {
                    maskLayout.setVisibility(View.VISIBLE);
                }

                if (searchActionView.getVisibility() != View.VISIBLE) {
                    searchActionView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Click callback handed to MultiTypeAdapter: it opens the result screen with the tapped
        // suggestion itself as keyWord. Returning null satisfies the Kotlin Unit return type.
        guessAdapter = new SearchGuessAdapter(new ArrayList<EquipOrderGuessInfo>(), new Function2<EquipOrderGuessInfo, Integer, Unit>() {
            @Override
            public Unit invoke(EquipOrderGuessInfo info, Integer integer) {
                Intent intent = new Intent(EquipUseSearchActivity.this, EquipOrderSearchResultActivity.class);
                intent.putExtra("keyWord", info);
                intent.putExtra("searchType", 1);
                intent.putExtra("sourceName", pageName);
                intent.putExtra("senseCode", 7);
                intent.putExtra("sourcePage", pageName);
                startActivityForResult(intent, searchRequestCode);
                return null;
            }
        });

        guessAdapter.setDefaultLayout(R.layout.item_equip_lianxiangci_layout);
        guessListView = this.findViewById(R.id.rv_search_list);
        guessListView.setLayoutManager(new LinearLayoutManager(this));
        guessListView.setAdapter(guessAdapter);
    }

    /**
     * Visibility follows whether the response holds at least one item. Items are appended to what
     * the adapter already shows, which is why onInputChange clears it when the text changes.
     */
    private void showGuess(EquipOrderGuess guess) {
        if (guess != null && guess.getList() != null && guess.getList().size() > 0) {
            guessListView.setVisibility(View.VISIBLE);
        } else {
            guessListView.setVisibility(View.GONE);
        }

        guessAdapter.addData(guess.getList());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_use_search_view;
    }

    /**
     * Returns id to the caller as useContentId and closes. A null or empty id sets no result and
     * leaves the screen open.
     */
    private void finishWithContentId(String id) {
        if (!TextUtils.isEmpty(id)) {
            Intent intent = new Intent();
            intent.putExtra("useContentId", id);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        StatusBarUtil.setImmersiveStatusBar(this, true, true);

        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("sourcePage");
        }

        topSearchBar = binding.topSearchBar;
        topSearchBar.binding.etSearch.setHint("动动手查看更多精彩清单");


        viewModel.loadNavigation();
        listener();
        // observe() must run before initSearchViews because it creates createViewModel, which the
        // input handler calls.
        observe();
        initSearchViews();

        // Places the title area below the status bar.
        binding.contentFragment.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Posting defers this until after layout, when questionContent has
                    // LayoutParams to change. The title area is fixed at 44dp and pushed down by
                    // the status bar height, so a 24px status bar gives a 24px top margin.
                    int statusBarHeight = ScreenUtil.getStatusBarHeight(EquipUseSearchActivity.this);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.questionContent.getLayoutParams();
                    layoutParams.height = DensityUtil.dp2px(44.0F);
                    layoutParams.topMargin = statusBarHeight;
                    binding.questionContent.setLayoutParams(layoutParams);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results from the result screen are used. Their contentId is passed on,
        // and a missing id leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == searchRequestCode) {
            if (data != null) {
                finishWithContentId(data.getStringExtra("contentId"));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        // Tapping the mask hides the keyboard and clears focus, and the focus listener then hides
        // the mask and search button again.
        if (vid == R.id.ll_search_mask_layout) {
            KeyboardUtils.hideKeyboard(this, searchBar.findViewById(R.id.et_search));
            EditText editText = searchBar.findViewById(R.id.et_search);
            editText.clearFocus();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only when this activity is currently registered with the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        long closeTime = System.currentTimeMillis();
        // opemTime is set in onResume, so duration is the time in the foreground in milliseconds;
        // a resume at 10000 and a pause at 13500 report "3500".
        long duration = closeTime - opemTime;
        AnalyticsTracker.trackPageDuration(this, pageName, sourcePage, "", "", "" + duration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }


    /**
     * Suggestion list adapter; rows call the outer activity's finishWithContentId.
     */
    class SearchGuessAdapter extends MultiTypeAdapter<EquipOrderGuessInfo> {

        public SearchGuessAdapter(@NotNull ArrayList<EquipOrderGuessInfo> data, @NotNull Function2<? super EquipOrderGuessInfo, ? super Integer, Unit> itemClickCallback) {
            super(data, itemClickCallback);
        }

        /**
         * Appends rather than replaces, and a null list still triggers a refresh.
         */
        void addData(java.util.List<EquipOrderGuessInfo> list) {
            if (list != null) {
                getData().addAll(list);
            }
            notifyDataSetChanged();
        }

        void clearList() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        public void bindData(@NotNull BindingViewHolder holder, int pos, EquipOrderGuessInfo data) {

            if (holder.getBinding() instanceof ItemEquipLianxiangciLayoutBinding) {
                ItemEquipLianxiangciLayoutBinding viewBinding = (ItemEquipLianxiangciLayoutBinding) holder.getBinding();
                EquipOrderGuessInfo info = (EquipOrderGuessInfo) data;
                viewBinding.title.setText(info.getContentTitle());
                // Tapping a row returns its content id straight to the caller, skipping the result
                // screen.
                viewBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWithContentId(data.getContentId());
                    }
                });
            }
        }
    }


}
