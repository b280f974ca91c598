/*
 * Backs a floating product-search panel. Text in searchInput triggers a paged search whose JSON is
 * parsed into RelatedProductInfo and added to RelatedProductAdapter; LiveData fields switch the
 * result area, the empty status and the tip. The text watcher, the IME search action and load-more
 * all share currentPage and searchDisposable. A new search resets the page to 1 and disposes the
 * request still in flight. The activity's EditContentViewModel is used to restore the status bar
 * colour on close.
 */
package com.obtavel.android.editor.vm;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.editor.adapter.RelatedProductAdapter;
import com.obtavel.android.csg.data.ContentJsonParser;
import com.obtavel.android.csg.event.EditClickEvent;
import com.obtavel.android.csg.network.ListUrlApi;
import com.obtavel.android.databinding.CsgFloatSearchViewBinding;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.util.ActivityUtil;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import org.greenrobot.eventbus.EventBus;

import java.net.URLEncoder;
import java.util.List;

public class SearchFloatViewViewModel extends FloatView<ListUrlApi> {
    private CsgFloatSearchViewBinding binding;

    /**
     * Resolved once from application resources when the view model is created.
     */
    public ObservableField<String> searchHint = new ObservableField<>(MAppliction.getInstance().getResources().getString(R.string.look_around_search_ok));
    public MutableLiveData<String> keyword = new MutableLiveData<>();
    public MutableLiveData<SpannableString> highlightTip = new MutableLiveData<>();
    /**
     * Visible while there is no input; hidden once results or the no-data status are shown.
     */
    public MutableLiveData<Integer> resultVisibility = new MutableLiveData<>(View.VISIBLE);
    public MutableLiveData<Integer> closeVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> tipVisibility = new MutableLiveData<>(View.GONE);

    private EditContentViewModel editViewModel;
    private RelatedProductAdapter adapter;
    /**
     * Page of the most recent request; set to 1 by new searches and pre-incremented by load-more,
     * so the first load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Latest request, disposed when a new DEFAULT search starts or the input is emptied, so a
     * stale reply cannot fill the list.
     */
    private Disposable searchDisposable;
    private View rootView;
    private boolean initialized;

    /**
     * initTipText runs before binding so highlightTip already has a value when bound.
     * initRecyclerView must precede initListeners, which use the adapter. show() runs last, once
     * everything is wired.
     */
    public SearchFloatViewViewModel(AppCompatActivity context, View rootView, CsgFloatSearchViewBinding binding) {
        super(context);
        this.binding = binding;
        this.rootView = rootView;
        initTipText();

        binding.setViewModel(this);
        binding.executePendingBindings();
        binding.setLifecycleOwner(context);

        // Keyed to the activity's ViewModelStore, so it returns the same EditContentViewModel that
        // other components get from this activity.
        editViewModel = new ViewModelProvider(context, new ViewModelProvider.NewInstanceFactory()).get(EditContentViewModel.class);

        context.getLifecycle().addObserver(this);
        dataStatusVisible.setValue(View.GONE);
        initRecyclerView();
        initListeners();
        show();
    }

    /**
     * 搜索框输入监听
     */
    private void bindTextWatcher() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text starts a page-1 search, which cancels the previous
                // one. Emptying the field cancels the pending request, clears the list, shows the
                // result area again and hides the tip.
                if (s.toString().length() > 0) {
                    searchProducts(RefreshType.DEFAULT, currentPage = 1);
                    tipVisibility.setValue(View.VISIBLE);
                } else {
                    if (searchDisposable != null) {
                        searchDisposable.dispose();
                    }
                    keyword.setValue("");
                    adapter.setNewData(null);
                    resultVisibility.setValue(View.VISIBLE);
                    tipVisibility.setValue(View.GONE);
                }
            }
        });
    }

    /**
     * Recyclerview控件初始化
     */
    private void initRecyclerView() {
        adapter = new RelatedProductAdapter((AppCompatActivity) mContext, null);
        binding.searchList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.searchList.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
    }

    /**
     * 搜索商品信息
     */
    private void searchProducts(RefreshType type, int page) {
        // Reads the live input text, not the keyword LiveData.
        String keyword = binding.searchInput.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        try {
            // UTF-8 URL-encoding turns a space into "+"; if encoding fails, the raw text is used.
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = SearchUtils.getProductSearchUrl(keyword) + "&page=" + page;
        // Only DEFAULT searches cancel the previous request; load-more (UP) leaves it running.
        if (type == RefreshType.DEFAULT && searchDisposable != null) {
            searchDisposable.dispose();
        }
        searchDisposable = observe(iRequest.fetchPageContent(url)).map(new Function<String, List<RelatedProductInfo>>() {
            @Override
            public List<RelatedProductInfo> apply(String contentJson) throws Throwable {
                return ContentJsonParser.parseRelatedProducts(contentJson);
            }
        }).subscribe(new Consumer<List<RelatedProductInfo>>() {
            @Override
            public void accept(List<RelatedProductInfo> productInfos) throws Throwable {
                // A DEFAULT reply replaces the list (cleared, then filled); an UP reply appends to
                // it.
                if (productInfos != null && productInfos.size() > 0) {
                    resultVisibility.setValue(View.GONE);
                    if (type == RefreshType.DEFAULT) {
                        dataStatusVisible.setValue(View.GONE);
                        adapter.setNewData(null);
                    }
                    adapter.addData(productInfos);
                    adapter.loadMoreComplete();
                } else {
                    // An empty first page shows the no-data status; an empty later page just ends
                    // load-more.
                    if (page == 1) {
                        adapter.setNewData(null);
                        dataStatusVisible.setValue(View.VISIBLE);
                        dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
                        resultVisibility.setValue(View.GONE);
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
                // Errors are handled the same way as an empty reply for the same page.
                if (page == 1) {
                    adapter.setNewData(null);
                    resultVisibility.setValue(View.GONE);
                    dataStatusVisible.setValue(View.VISIBLE);
                    dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
                } else {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd(false);
                }
            }
        });
        compositeDisposable.add(searchDisposable);
    }

    /**
     * 设置底部粘贴tips
     */
    private void initTipText() {
        AppLog.AppLogger.log("设置京东链接粘贴视图");
        String tip = MAppliction.getInstance().getResources().getString(R.string.search_bootom_tip);
        SpannableString ss = new SpannableString(tip);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#4ba7ff"));
        // Colours from index 8 to the end of the tip; a tip shorter than 8 characters makes
        // setSpan throw.
        ss.setSpan(span, 8, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        highlightTip.setValue(ss);
    }

    @Override
    public void finsh(int direction) {
        super.finsh(direction);
        // After the base close runs, the editor's status bar is reset to #f3f4f5 and the keyboard
        // is hidden.
        editViewModel.statusBarColor.setValue(Color.parseColor("#f3f4f5"));
        KeyboardUtils.hideKeyboard(mContext, binding.searchInput);
    }

    @Override
    public View getBootView() {
        return binding.dragLayout;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getViewParent() {
        return binding.floatParent;
    }

    /**
     * setText("") also fires the text watcher's empty branch, which cancels any pending search.
     */
    public void onClearClick(View view) { //清空输入框
        keyword.setValue("");
        binding.searchInput.setText("");
        adapter.setNewData(null);
        resultVisibility.setValue(View.VISIBLE);
    }

    public void onCloseClick(View view) { //关闭界面
        bootomFinsh();
    }

    public void initListeners() {
        bindTextWatcher();
        adapter.setLoadMoreView(new com.chad.library.adapter.base.loadmore.SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                searchProducts(RefreshType.UP, ++currentPage);
            }
        }, binding.searchList);
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returning false lets the default IME action handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ActivityUtil.isAvailable(view.getContext())) {
                        searchProducts(RefreshType.DEFAULT, currentPage = 1);
                    }
                }
                return false;
            }
        });
        binding.line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bootomFinsh();
            }
        });
        // 消费点击事件
        binding.dragLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // A horizontal drag-out closes toward the left and a vertical one toward the bottom.
        binding.floatParent.setFinishCallBack(new FloatViewGroup.FinishCallback() {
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
        // Any touch on the list hides the keyboard; returning false keeps scrolling working.
        binding.searchList.setOnTouchListener(new KeyboardHideTouchListener());
    }

    class KeyboardHideTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            KeyboardUtils.hideKeyboard(mContext, binding.searchList);
            return false;
        }
    }


    public void onEmptyClick(View view) {
    }

    /**
     * Makes the input focusable first so that requestFocus and the soft keyboard can take effect.
     */
    public void onSearchFocus(View view) {
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        KeyboardUtils.showKeyboard(mContext, binding.searchInput);
    }

    public void onEditClick(View view) {
        EventBus.getDefault().post(new EditClickEvent());
    }

    /**
     * Clearing the input goes through the text watcher; the no-data status is hidden and the panel
     * is shown again, and the next search resets the page to 1.
     */
    public void resetSearch() {
        binding.searchInput.setText("");
        adapter.setNewData(null);
        resultVisibility.setValue(View.VISIBLE);
        dataStatusVisible.setValue(View.GONE);
        show();
    }
}
