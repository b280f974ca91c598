/*
 * Drives a floating product search panel. The constructor wires the data binding, a
 * CommonLinkIdentifyViewModel shared through the activity's ViewModelProvider, the result list and
 * all input listeners, then shows the panel. Text edits and the keyboard search action start a
 * page-1 search, and reaching the list end loads the next page. searchProducts picks one of three
 * requests by search mode and source type, parses the JSON into RelatedProductInfo items and
 * updates the LiveData the layout observes; a generation counter drops replies from superseded
 * searches. finsh is overridden to also reset the shared status bar colour and hide the keyboard.
 */
package com.obtavel.android.editor.vm;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.common.LoadType;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.databinding.SearchProductFloatBinding;
import com.obtavel.android.editor.adapter.RelatedProductAdapter;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.request.ISearchRequest;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import com.obtavel.android.csg.data.ContentJsonParser;

public class SearchProductFloatViewModel extends FloatView<ISearchRequest> {

    /**
     * Read once from the application resources at construction; nothing in this class changes it
     * afterwards.
     */
    public ObservableField<String> searchButtonText = new ObservableField<>(MAppliction.getInstance().getResources().getString(R.string.look_around_search_ok));

    /**
     * Only ever cleared to the empty string here; the text actually searched is read straight from
     * the input view.
     */
    public MutableLiveData<String> keyword = new MutableLiveData<>();

    public MutableLiveData<SpannableString> tipText = new MutableLiveData<>();

    /**
     * Starts visible; it is hidden when results or the no-data status appear, and restored when
     * the input is cleared.
     */
    public MutableLiveData<Integer> emptyTipVisibility = new MutableLiveData<>(View.VISIBLE);

    public MutableLiveData<Integer> bottomVisibility = new MutableLiveData<>(View.GONE);

    public MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>(View.GONE);

    private SearchProductFloatBinding binding;

    private View rootView;

    private RelatedProductAdapter adapter;

    /**
     * 1-based page counter, reset to 1 for each new search and incremented before each load-more,
     * so the first load-more asks for page 2.
     */
    private int pageIndex = 1;

    /**
     * Fetched from the activity's ViewModelProvider, so every caller using the same activity and
     * class gets this instance; it carries the selected count, link selection and status bar
     * colour.
     */
    private CommonLinkIdentifyViewModel linkViewModel;

    /**
     * Values above 0 route mode-1 searches to searchInfoV5 with this type; 0 uses searchInfoV3.
     */
    private int sourceType = 0;

    /**
     * 1 selects the V3 or V5 requests; any other value uses searchInfoV2.
     */
    private int searchMode = 0;

    private boolean loaded;

    /**
     * Bumped for each DEFAULT search, and callbacks ignore replies whose captured value no longer
     * matches. For example, typing "ab" fast issues generation 1 then 2, so a late reply for "a"
     * is discarded.
     */
    private int searchGeneration;

    public SearchProductFloatViewModel(AppCompatActivity context, View rootView, SearchProductFloatBinding binding) {
        super(context);
        this.binding = binding;
        this.rootView = rootView;
        // Runs before setViewModel so tipText already holds the styled text when the binding first
        // evaluates.
        initBootTip();
        binding.setViewModel(this);
        binding.executePendingBindings();

        // Without a lifecycle owner the binding would not react to the MutableLiveData fields
        // changing.
        binding.setLifecycleOwner(context);
        // Must be obtained before updateHintByType, which reads its selected count.
        linkViewModel =
                new ViewModelProvider(context, new ViewModelProvider.NewInstanceFactory()).get(CommonLinkIdentifyViewModel.class);
        AppLogger.INSTANCE.log("3获取到公共参数viewModel类为" + linkViewModel.getClass().getSimpleName() + ",classId = " + linkViewModel);
        context.getLifecycle().addObserver(this);
        dataStatusVisible.setValue(View.GONE);

        // The adapter has to exist before bindListeners, which sets its load-more view and
        // listener.
        initRecyclerView(context);
        bindListeners();
        updateHintByType();
        show();
    }

    //设置搜索框的监听
    private void addSearchTextWatcher() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text starts a fresh page-1 search on every edit; empty text clears
                // the list and returns to the empty tip.
                int size = editable.toString().length();
                if (size > 0){
                    pageIndex = 1;
                    searchProducts(LoadType.DEFAULT, 1);
                    loadingVisibility.setValue(View.VISIBLE);
                }else {
                    keyword.setValue("");
                    adapter.setNewData(null);
                    emptyTipVisibility.setValue(View.VISIBLE);
                    loadingVisibility.setValue(View.GONE);
                    dataStatusVisible.setValue(View.GONE);
                }

            }
        });
    }

    private void initRecyclerView(AppCompatActivity context) {
        // Starts with no data; results arrive through setNewData and addData in searchProducts.
        adapter = new RelatedProductAdapter(context, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
    }




    private void searchProducts(LoadType type, int page) {
        // Uses the live input text, so a load-more always repeats the current query.
        String searchText = binding.searchInput.getText().toString();
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        // Page size is fixed at 20 for all three request kinds.
        Flowable<String> observable = null;
        if (searchMode == 1) {
            if (getSourceType() > 0) {
                observable = iRequest.searchInfoV5(searchText, getSourceType(), page, 20);
            } else {
                observable = iRequest.searchInfoV3(searchText, page, 20);
            }

        } else {
            observable = iRequest.searchInfoV2(searchText, page, 20);
        }
        // Only DEFAULT loads open a new generation; UP page loads share the current one and are
        // dropped if a new search starts meanwhile.
        if (type == LoadType.DEFAULT) {
            searchGeneration++;
        }
        final int generation = searchGeneration;
        compositeDisposable.add(observe(observable)
                .map(new io.reactivex.rxjava3.functions.Function<String, List<RelatedProductInfo>>() {
                    @Override
                    public List<RelatedProductInfo> apply(String s) throws Throwable {
                        return ContentJsonParser.parseRelatedProducts(s);
                    }
                })
                .subscribe(new Consumer<List<RelatedProductInfo>>() {
                    @Override
                    public void accept(List<RelatedProductInfo> relatedProductInfos) throws Throwable {
                        if (generation != searchGeneration) {
                            return;
                        }
                        // The text was cleared while the request was running, so the empty state
                        // set by the watcher is kept.
                        if(TextUtils.isEmpty(binding.searchInput.getText().toString())){
                            return;
                        }
                        loadingVisibility.setValue(View.GONE);
                        if (relatedProductInfos != null && relatedProductInfos.size() > 0) {
                            emptyTipVisibility.setValue(View.GONE);
                            // A new search replaces the list, while a load-more appends to it.
                            if (type == LoadType.DEFAULT) {
                                dataStatusVisible.setValue(View.GONE);
                                //第一次查询要去清除之前的数据
                                adapter.setNewData(null);
                            }
                            adapter.addData(relatedProductInfos);
                            adapter.loadMoreComplete();
                        } else {
                            // No items on page 1 shows the shared no-data status; on later pages
                            // it ends load-more instead.
                            if (page == 1) {
                                //显示外边的空结果
                                dataStatusVisible.setValue(View.VISIBLE);
                                dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
                                emptyTipVisibility.setValue(View.GONE);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.loadMoreEnd(false);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                        // Errors follow the same split as an empty result: page 1 shows the
                        // no-data status, and later pages stop loading more.
                        if (generation != searchGeneration) {
                            return;
                        }
                        loadingVisibility.setValue(View.GONE);
                        if (page == 1) {
                            emptyTipVisibility.setValue(View.GONE);
                            dataStatusVisible.setValue(View.VISIBLE);
                            dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
                        } else {
                            adapter.loadMoreComplete();
                            adapter.loadMoreEnd(false);
                        }
                    }
                }));
    }


    private void initBootTip() {
        AppLogger.INSTANCE.log("设置京东链接粘贴视图");
        String string = MAppliction.getInstance().getResources().getString(R.string.search_bootom_tip);
        SpannableString spannableString = new SpannableString(string);
        // Colours from index 8 to the end, so the resource string must be at least 8 characters
        // long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4ba7ff")), 8, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setValue(spannableString);
    }


    private void updateHintByType() {
        // The value is unboxed to int, so the shared selected count must already hold a value.
        // More than one selected item switches to the second title and hint and hides the empty
        // tip.
        int selectedCount = linkViewModel.getSelectedCount().getValue();
        if (selectedCount > 1) {
            binding.titleText.setText("添加机型");
            binding.searchInput.setHint("请输入产品品牌+机型名称");
            emptyTipVisibility.setValue(View.GONE);
        } else {
            binding.titleText.setText("添加商品");
            binding.searchInput.setHint("请输入商品品牌+型号");
            emptyTipVisibility.setValue(View.VISIBLE);
        }
    }


    /**
     * Adds a new text watcher each time it runs, so it must be called only once, as the
     * constructor does.
     */
    public void bindListeners() {
        addSearchTextWatcher();
        adapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                searchProducts(LoadType.UP, pageIndex);
            }
        }, binding.recyclerView);

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action triggers a search, and only while a network is available;
                // returning false leaves the event unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (NetworkUtil.isNetworkAvailable(textView.getContext())){
                        pageIndex = 1;
                        searchProducts(LoadType.DEFAULT, pageIndex);
                    }
                }
                return false;
            }
        });
        binding.closeButton.setOnClickListener(v -> {
            bootomFinsh();
        });
        //拦截底部区域的点击事件
        binding.bottomLayout.setOnClickListener(v -> {

        });
        // A horizontal swipe-out ends through leftFinsh, and a vertical one through bootomFinsh.
        binding.floatGroup.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {
                leftFinsh();
            }

            @Override
            public void onVerticalFinish() {
                bootomFinsh();
            }

            @Override
            public void onPositionChanged(int l, int t, int r, int b) {

            }
        });
        //滚动触摸事件隐藏键盘
        binding.recyclerView.setOnTouchListener(new KeyboardDismissTouchListener());
    }

    public void onEmptyClick(View view) {
    }

    /**
     * Focus is re-enabled before it is requested, then the soft keyboard opens.
     */
    public void onSearchFocus(View view) {
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        KeyboardUtils.showKeyboard(mContext, binding.searchInput);
    }

    public void setSearchMode(int mode) {
        this.searchMode = mode;
    }

    public void setSourceType(int type) {
        this.sourceType = type;
    }


    public void onConfirmClick(View view) {
        // Only signals through the shared view model; observers of linkSelected do the actual
        // work.
        linkViewModel.getLinkSelected().setValue(true);
    }

    public void onClearClick(View view) {
        keyword.setValue("");
        // Setting empty text also fires the watcher's empty branch, which additionally hides the
        // loading indicator and status view.
        binding.searchInput.setText("");
        adapter.setNewData(null);
        emptyTipVisibility.setValue(View.VISIBLE);
    }

    public void onCloseClick(View view) {
        bootomFinsh();
    }

    /**
     * Reopening clears the input and list and recomputes title and hint from the current selected
     * count; mode and source type stay as set.
     */
    public void resetSearch() {
        binding.searchInput.setText("");
        adapter.setNewData(null);
        updateHintByType();
        dataStatusVisible.setValue(View.GONE);
        show();
    }

    class KeyboardDismissTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            KeyboardUtils.hideKeyboard(mContext, binding.recyclerView);
            // Returning false lets the list still handle the touch and scroll normally.
            return false;
        }
    }

    @Override
    public void finsh(int status) {
        // The base finish runs first, then the shared status bar colour is reset and the keyboard
        // is hidden.
        super.finsh(status);
        linkViewModel.statusBarColor.setValue(Color.parseColor("#f3f4f5"));
        KeyboardUtils.hideKeyboard(mContext,binding.searchInput);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    public int getSearchMode() {
        return searchMode;
    }

    @Override
    public View getBootView() {
        return binding.bottomLayout;
    }

    public int getSourceType() {
        return sourceType;
    }

    @Override
    public View getViewParent() {
        return binding.floatGroup;
    }
}
