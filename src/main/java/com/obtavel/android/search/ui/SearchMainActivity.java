/*
 * Search hub that hosts three fragments, history, suggestions and results, in one container and
 * switches between them by tag as the box text changes. Typing non-empty text shows the suggestion
 * tab and posts parsed product suggestions on EventBus. A confirmed search runs through an
 * AsyncTask that records history in the background and then opens the results tab, which reads the
 * keyword from a shared ViewModel. The activity is registered with EventBus from the end of
 * onCreate until onDestroy. An ad banner, driven by Admodel events and a stored preference, is
 * shown only on the history and suggestion tabs.
 */
package com.obtavel.android.search.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.price.Product;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.model.Admodel;
import com.obtavel.android.personal.qrcode.ui.CaptureActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.search.model.SearchItem;
import com.obtavel.android.search.view.SearchResultFragment;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.bean.ProductListHolder;
import com.obtavel.android.search.bean.StringPair;
import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.search.viewmodel.SearchKeywordViewModel;
import com.obtavel.android.statistics.EventReporter;
import com.obtavel.android.statistics.search.SearchEvents;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.advertisement.AdvertisementPrefs;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.BaseFragmentActivity;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;

import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索主页面
 */
public class SearchMainActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String KEY_DEFAULT_KEYWORD = "default_search_keyword";
    public static final String KEY_AUTO_SEARCH = "auto_search";

    private Button clearButton;
    private ImageView backButton;
    public AutoCompleteTextView searchEditText;

    private MAppliction app;

    /**
     * These titles double as fragment tags, and each index matches a case in createFragment: 0 is
     * history, 1 is suggestions and 2 is results.
     */
    private String[] tabTitles = new String[]{"搜索历史", "搜索联想词", "搜索结果"};
    private String keyword = "";
    private String defaultKeyword;

    /**
     * Starts at -1, so the first switchTab call, whatever its tab, always passes the same-tab
     * check.
     */
    private int currentTab = -1;

    private ImageView advImage;

    private ImageView advClose;

    private ScrollView advLayout;

    private TextView cancelButton;
    private TextView confirmButton;

    private PermissionRequester permissionHelper;
    private long resumeTime;


    /**
     * Opens the page with an optional keyword and without searching automatically.
     */
    public static void startSearch(Context context, String keyword, String sourcePage) {
        startSearchAuto(context, keyword, false, sourcePage);
    }

    public static void startSearchAuto(Context context, String keyword, boolean auto, String sourcePage) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SearchMainActivity.class);
        // All three extras are added only for a non-empty keyword. With an empty keyword, the
        // auto-search flag and source page are dropped too, so the page opens idle with no source.
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra(KEY_DEFAULT_KEYWORD, keyword);
            intent.putExtra(KEY_AUTO_SEARCH, auto);
            intent.putExtra("sourcePage", sourcePage);
        }
        context.startActivity(intent);
    }

    private SearchKeywordViewModel searchViewModel;

    private class SearchMainTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence text, int start, int before, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Empty text shows the scan icon and the cancel button and returns to history. Non-empty
         * text shows the clear icon and the confirm button, switches to suggestions and requests
         * suggestions for the new text.
         */
        @Override
        public void afterTextChanged(Editable text) {
            if (text.toString().length() == 0) {
                clearButton
                        .setBackgroundResource(R.drawable.search_scan);
                cancelButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                switchTab(0);
            } else {
                clearButton
                        .setBackgroundResource(R.drawable.search_clear_icon);
                cancelButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                switchTab(1);
                loadSuggestions(text.toString());
            }
        }
    }

    private String sourcePage;

    private void initViews() {
        clearButton = findViewById(R.id.search_clear);
        backButton = findViewById(R.id.back);
        searchEditText = findViewById(R.id.auto_tv_search_content);
        advLayout = findViewById(R.id.adv_layout);
        advImage = findViewById(R.id.adv_image);
        advClose = findViewById(R.id.adv_close);
        cancelButton = findViewById(R.id.search_cancel);
        confirmButton = findViewById(R.id.search_confirm);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) advImage
                .getLayoutParams();
        // The banner is sized to the full screen width and 53 dp tall. The same size is later
        // passed to Glide so the image is loaded at that size.
        advWidth = DisplayUtil.getScreenSize()[0];
        advHeight = DensityUtils.dpToPx(53.0F);
        params.height = advHeight;
        advImage.setLayoutParams(params);
        advImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap does nothing until an Admodel has arrived.
                if (advModel != null) {
                    MobclickAgent.onEvent(MAppliction.getInstance(),
                            "app_search_bottom_banner");
                    MyWebActivity.start(SearchMainActivity.this, advModel.getAdurl(), advModel.getAdId());
                }
            }
        });
    }

    private void loadSuggestions(String text) {
        String keyword = text;
        try {
            // If URL encoding throws, the raw text is sent as is.
            keyword = URLEncoder.encode(text, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetContent.getStringWithPv(SearchUtils.getProductSearchUrl(keyword), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<Product> products = SearchResultParser.parseProductList(response);
                // Suggestions are not shown here. They are posted on EventBus as a
                // ProductListHolder for subscribers elsewhere. Request errors post nothing.
                EventBus.getDefault().post(
                        new ProductListHolder(products));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    private void hideAdvBanner() {
        advLayout.setVisibility(View.GONE);
        advClose.setVisibility(View.GONE);
        advImage.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        KeyboardUtils.hide(this, searchEditText);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        advClose.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(new SearchMainTextWatcher());
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    // Same action as the confirm button: search, then report the typed keyword
                    // with the resume time.
                    doSearch();
                    SearchEvents.trackAssociationalWord("associational_failed", keyword, resumeTime);
                }
                return false;
            }
        });
    }

    /**
     * Trims the box text. Empty text falls back to the default keyword shown as the hint. If there
     * is no default either, the box is cleared and a toast asks for input.
     */
    private void doSearch() {
        keyword = searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            if (TextUtils.isEmpty(defaultKeyword)) {
                searchEditText.setText("");
                Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                keyword = defaultKeyword;
                // Setting the text fires the text watcher, which switches to the suggestion tab
                // and requests suggestions before performSearch starts.
                searchEditText.setText(keyword);
                searchEditText.setSelection(searchEditText.length());
                performSearch();
                EventReporter.sendFromToEvent(SearchEvents.searchMainBuilder("default_word").
                                setStartTime(resumeTime).build(),
                        SearchEvents.searchResultToEvent());
            }
        } else {
            performSearch();
        }
    }

    private void performSearch() {
        // A search started while the previous task is still running is dropped, so repeated taps
        // produce one search.
        if (searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }
        //用户使用默认搜索词搜索成功
        if (!TextUtils.isEmpty(defaultKeyword) && defaultKeyword.equals(keyword)) {
            MobclickAgent.onEvent(this, "search_chabaojia_edittext_adword");
        }
        hideKeyboard();
        // A new AsyncTask is made per search because an AsyncTask instance can be executed only
        // once.
        searchTask = new SearchInitTask();
        searchTask.execute(1, false);
    }

    private SearchInitTask searchTask;

    private Admodel advModel = null;

    class SearchInitTask extends AsyncTask<Object, Void, List> {

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * History is saved and the StringPair event is posted on the background thread. The
         * keyword field is read when the task runs.
         */
        @Override
        protected List doInBackground(Object... objects) {
            recordSearch(new SearchItem(keyword, SearchUtils.getCurrentChannelName()));
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(List list) {
            // Runs on the main thread after recording, and shows the results tab for the current
            // keyword.
            switchTab(2);
            super.onPostExecute(list);
        }
    }

    /**
     * Saves the item to search history, then broadcasts its keywords and attribute as a
     * StringPair.
     */
    private void recordSearch(SearchItem searchItem) {
        SearchUtils.saveSearchHistory(this, searchItem);
        EventBus.getDefault().post(
                new StringPair(searchItem.getKeywords(),
                        searchItem.getAttribute()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.AppLogger.log("---<<<" + this.getClass().getSimpleName()
                + ">>>---");
        setContentView(R.layout.main_search_activity);
        // Views must exist before listeners bind to them, and the listeners must be in place
        // before any default keyword is applied below.
        initViews();
        bindListeners();
        app = MAppliction.getInstance();
        // Created before any search can reach switchTab(2), which writes the keyword into this
        // ViewModel.
        searchViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SearchKeywordViewModel.class);
        if (getIntent() != null) {
            defaultKeyword = getIntent().getStringExtra(KEY_DEFAULT_KEYWORD);
            sourcePage = getIntent().getStringExtra("sourcePage");
            if (!TextUtils.isEmpty(defaultKeyword)) {
                searchEditText.setHint(defaultKeyword);
            }
            // Auto search runs here synchronously. The switchTab(0) below then shows history until
            // the search task's onPostExecute switches to results.
            if (getIntent().getBooleanExtra(KEY_AUTO_SEARCH, false)) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                hideKeyboard();
                doSearch();
            }
        }
        switchTab(0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Registered last, so subscriber methods receive no events posted during the setup above.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        KeyboardUtils.hide(this, searchEditText);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (permissionHelper != null) {
            permissionHelper.cancelRequest();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideSoftInput(BooleanHolder holder) {
        // A null holder or a false flag shows the keyboard. Only a true flag hides it.
        if (holder != null && holder.getFlag()) {
            hideKeyboard();
        } else {
            showKeyboard();
        }
    }

    private void showKeyboard() {
        KeyboardUtils.show(this, searchEditText);
    }

    /**
     * 根据选中的搜索项执行搜索
     *
     * @param item 搜索项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchInfo(SearchItem item) {
        // Setting the text fires the text watcher, which briefly switches to suggestions and
        // requests them before results are shown below.
        searchEditText.setText(item.getKeywords());
        searchEditText.setSelection(searchEditText.length());
        // Must be set before switchTab(2), which pushes this keyword into the ViewModel.
        keyword = searchEditText.getText().toString().trim();
        hideKeyboard();
        switchTab(2);
        recordSearch(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdvImage(Admodel admodel) {
        // Stored even when null. A null model leaves the banner hidden through updateAdvBanner.
        advModel = admodel;
        if (admodel != null) {
            Glide.with(this)
                    .load(admodel.getAdSrc())
                    .override(advWidth, advHeight)
                    .into(advImage);
        }
        updateAdvBanner();
    }

    private int advWidth;
    private int advHeight;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.search_cancel:
                finish();
                break;
            case R.id.search_confirm:
                hideKeyboard();
                doSearch();
                SearchEvents.trackAssociationalWord("associational_failed", keyword, resumeTime);
                break;
            case R.id.adv_close:
                // Persists the closed state, so shouldShowSearchBanner keeps the banner hidden in
                // later updateAdvBanner calls.
                AdvertisementPrefs.saveSearchBannerState(false);
                advLayout.setVisibility(View.GONE);
                break;
            case R.id.search_clear:
                // One button with two jobs: with empty text it opens the scanner, and with text it
                // clears the box, which sends the watcher back to history.
                if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    openScan();
                    KeyboardUtils.hide(this, searchEditText);
                } else {
                    searchEditText.setText("");
                    KeyboardUtils.show(this, searchEditText);
                }
                break;
        }
    }

    private void openScan() {
        // A new requester is made per tap and kept in a field so onDestroy can cancel a pending
        // request. The scanner opens only when camera permission is granted.
        permissionHelper = new PermissionRequester(this, new PermissionCallback() {
            @Override
            public void onGranted(String s) {
                startActivity(new Intent(SearchMainActivity.this, CaptureActivity.class));
            }

            @Override
            public void onDenied(String s) {
            }
        });
        permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
        MobclickAgent.onEvent(this, "search_saoyisao", "search_saoyisao");
        EventReporter.sendFromEvent(SearchEvents.searchMainBuilder("scan").setPageFunction("pagefunction").setStartTime(resumeTime).build());
    }

    private void switchTab(int tab) {
        // Done before the same-tab check, so a new search while the results tab is already showing
        // still updates the ViewModel keyword.
        if (tab == 2) {
            searchViewModel.keyword.setValue(keyword);
        }
        if (currentTab == tab) {
            return;
        }
        currentTab = tab;
        if (advModel != null) {
            if (tab == 0 || tab == 1) {
                updateAdvBanner();
            } else {
                hideAdvBanner();
            }
        } else {
            hideAdvBanner();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each fragment is looked up by its tab title. It is created only on first use, then
        // hidden and shown on later switches rather than recreated.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTitles[tab]);
        if (fragment == null) {
            fragment = createFragment(tab);
        }
        // Hides every added fragment, including the target; the target is shown again just below
        // if it is already added.
        for (int i = 0; i < tabTitles.length; i++) {
            Fragment anotherTabFragment = getSupportFragmentManager().findFragmentByTag(tabTitles[i]);
            if (anotherTabFragment != null && anotherTabFragment.isAdded()) {
                transaction.hide(anotherTabFragment);
            }
        }
        if (fragment.isAdded()) {
            currentTab = tab;
            transaction.show(fragment);
        } else {
            // A new fragment is added under its tab title, so later lookups find it.
            transaction.add(R.id.search_result_layout, fragment, tabTitles[tab]);
        }
        try {
            // Allows a commit after the state has been saved and runs it at once. Any exception is
            // caught and printed, so the switch can fail silently.
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any position other than 0, 1 or 2 returns null.
     */
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = SearchHistoryFragment.createWithSource(sourcePage);
                break;
            case 1:
                fragment = SearchAssociationFragment.newInstance();
                break;
            case 2:
                // The results fragment receives the keyword set at the moment of its first
                // creation. Later keywords reach it through the ViewModel.
                fragment = SearchResultFragment.newInstance(keyword, sourcePage);
                break;
        }
        return fragment;
    }

    public void updateAdvBanner() {
        // The banner shows only when all three hold: a model exists, the stored preference allows
        // it, and the current tab is history or suggestions. Any other case hides it.
        if (advModel != null && AdvertisementPrefs.shouldShowSearchBanner()) {
            if (currentTab == 0 || currentTab == 1) {
                showAdvBanner();
                return;
            }
        }
        hideAdvBanner();
    }

    private void showAdvBanner() {
        advLayout.setVisibility(View.VISIBLE);
        advClose.setVisibility(View.VISIBLE);
        advImage.setVisibility(View.VISIBLE);
    }
}
