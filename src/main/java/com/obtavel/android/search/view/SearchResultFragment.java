/*
 * Shows global search results in a web page and feeds the current keyword back to that page.
 * onCreateView reads the keyword and source page from the arguments and loads the search page into
 * the base class's web view. It then follows the activity-scoped keyword, so each new keyword
 * updates the field and reloads the page. When the page navigates to a search scheme URL,
 * shouldOverrideIntentUrl stops the navigation and handleSearchScheme passes the keyword and
 * source page to the callback the page names. Stay time is counted from the last resume or unhide
 * and is reported when the fragment is hidden or paused.
 */
package com.obtavel.android.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obtavel.android.analytics3.SearchEvents;
import com.obtavel.android.data.CommonParams;
import com.obtavel.android.databinding.FragmentSearchViewBinding;
import com.obtavel.android.search.viewmodel.SearchKeywordViewModel;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.util.nettools.BaseWebFragment;

import org.json.JSONObject;

public class SearchResultFragment extends BaseWebFragment {

    /**
     * Starts empty and is replaced first from the arguments, then by each keyword the view model
     * publishes; the page callback and the stay-time reports both send this value.
     */
    private String keyWord = "";
    private String sourcePage;
    private FragmentSearchViewBinding binding;
    private SearchKeywordViewModel viewModel;
    private long lastResumeTime;
    /**
     * Mirrors the last onHiddenChanged value so that onPause can skip a report the hide has
     * already sent.
     */
    boolean hidden;

    /**
     * Clearing the container first detaches whatever it held, including this root view from an
     * earlier call, so addView is never handed a view that is still its child.
     */
    private void reloadWebView() {
        binding.container.removeAllViews();
        binding.container.addView(getRootView());
        getWebView().loadUrl(this.getLoadUrl());
    }

    /**
     * These keys must match the ones onCreateView reads back; a null keyword stored here makes
     * keyWord null rather than empty.
     */
    public static SearchResultFragment newInstance(String keyWord, String sourcePage) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        bundle.putString("sourcePage", sourcePage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void hideWebViewHeader() {
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String pageName) {
        return null;
    }

    // 将当前关键词和来源页回传给网页指定的回调
    private void handleSearchScheme(String url){
        try {
            String json = url.replace("zolxb://content/search?json=", "");
            if(TextUtils.isEmpty(json))
                return;
            JSONObject jsonObject = new JSONObject(json);
            if(!jsonObject.has("callback"))
                return;
            String callback = jsonObject.optString("callback");
            if(TextUtils.isEmpty(callback))
                return;
            JSONObject param = new JSONObject();
            // org.json removes a key whose value is null, so a null keyword or source page is left
            // out of the object instead of being sent as null.
            param.put("keyword",keyWord);
            param.put("sourcePage",sourcePage);
            callWebView(callback,param.toString());
        } catch (Exception e) {

        }
    }

    @Override
    public String getLoadUrl() {
        return CommonParams.sharedConfigB + "/search/global_search.html";
    }

    @Override
    public boolean shouldOverrideIntentUrl(WebView view, String url, Intent intent) {
        // 拦截搜索协议，由本地处理
        if(url.startsWith("zolxb://content/search?")){
            handleSearchScheme(url);
            return true;
        }
        return super.shouldOverrideIntentUrl(view, url, intent);
    }

    @Override
    public void onScrollChanged(int l, int t) {

    }

    @Override
    public JSONObject getStatParams(){
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchViewBinding.inflate(inflater);
        // The view model is scoped to the activity, so the keyword is shared with other fragments
        // in it. The observer below is bound to this view's lifecycle.
        viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(SearchKeywordViewModel.class);
        binding.executePendingBindings();
        if (getArguments() != null) {
            keyWord = getArguments().getString("keyWord");
            sourcePage = getArguments().getString("sourcePage");
        }
        // The page loads once per view creation, before the observer is attached, so it first
        // shows the argument keyword.
        reloadWebView();
        // LiveData delivers the latest value to a new observer once the view lifecycle becomes
        // active, so a keyword already held in the shared model can replace the argument keyword
        // and trigger loadCurrentUrl soon after this call.
        viewModel.keyword.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                keyWord = s;
                loadCurrentUrl();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if(hidden) {
            long currentTime = System.currentTimeMillis();
            // Example: resumed at 1,000 ms and hidden at 6,500 ms gives a stay time of 5500, which
            // is sent as the decimal string "5500".
            long stayTime = currentTime - lastResumeTime;
            SearchEvents.reportSearchPageView(getContext(), "搜索结果列表页",
                    sourcePage, keyWord, "", stayTime+"");
        }else{
            // Showing the fragment again restarts the stay timer, the same as onResume does.
            lastResumeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment already reported this stretch when it was hidden, so pausing then
        // sends nothing more.
        if(!hidden) {
            long currentTime = System.currentTimeMillis();
            long stayTime = currentTime - lastResumeTime;
            SearchEvents.reportSearchPageView(getContext(), "搜索结果列表页",
                    sourcePage, keyWord, "", stayTime+"");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the start time that onHiddenChanged and onPause subtract from.
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
