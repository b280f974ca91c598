/*
 * Searches subjects by keyword within a community, with paging. searchSubjects restarts at page 1
 * for DEFAULT or asks for the page after currentPage, then parses the response into a Map. Only
 * the "list" entry of that Map is used. searchDisposable holds the running request so that a new
 * search can cancel the previous one. Results and end states are reported through subjects and the
 * Void signals, with the data-status view shown for empty or failed searches.
 */
package com.obtavel.android.editor.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.csg.data.CsgJsonParser;
import com.obtavel.android.csg.network.ListUrlApi;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Map;

public class EditorSearchSubjectViewModel extends MVVMViewModel<ListUrlApi> {

    /**
     * currentPage is the last page requested whose response carried a "list" key.
     */
    private int currentPage;
    private Disposable searchDisposable;
    public MutableLiveData<List<SubjectItem>> subjects = new MutableLiveData<>();
    public MutableLiveData<Void> resultLoaded = new MutableLiveData<>();
    public MutableLiveData<Void> noMoreData = new MutableLiveData<>();
    public MutableLiveData<Void> loadMoreFailed = new MutableLiveData<>();
    public MutableLiveData<Void> clearSearchResult = new MutableLiveData<>();

    public void searchSubjects(RefreshType refreshType, String keyword,String communityId){
        int page;
        if(refreshType == RefreshType.DEFAULT){
            page = 1;
        }else{
            page = currentPage+1;
        }
        // The format arguments are the page, a fixed 2, the community id and the keyword, in that
        // order, to match the placeholders of SUBJECT_SEARCH_URL.
        String url = String.format(ApiConstants.SUBJECT_SEARCH_URL,page,2,communityId,keyword);
        // A new keyword drops the request still running for the previous one.
        if(refreshType == RefreshType.DEFAULT && searchDisposable != null){
            searchDisposable.dispose();
        }
        // Only the newest request is kept in searchDisposable. A load-more replaces it without
        // disposing the earlier one.
        searchDisposable = observe(iRequest.fetchResult(url))
                .map(new Function<BaseResult<String>, Map>() {
                    @Override
                    public Map apply(BaseResult<String> result) throws Throwable {
                        return CsgJsonParser.parseSubjectPage(result.getData());
                    }
                }).subscribe(new Consumer<Map>() {
                    @Override
                    public void accept(Map data) throws Throwable {

                        // A null parse result changes nothing: no state, no signal and no page
                        // update.
                        if(data != null){
                            if(refreshType == RefreshType.DEFAULT){
                                dataStatusVisible.setValue(View.GONE);
                                clearSearchResult.setValue(null);
                            }
                            if(data.containsKey("list")){
                                List<SubjectItem> subjectsData = (List<SubjectItem>) data.get("list");
                                // A null list and an empty list both mean no results. Only the
                                // empty case also sets the "no subjects found" message.
                                if(subjectsData == null){
                                    if(refreshType == RefreshType.DEFAULT){
                                        dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
                                        dataStatusVisible.setValue(View.VISIBLE);
                                    }else{
                                        noMoreData.setValue(null);
                                    }
                                }else if(subjectsData.size() == 0){
                                    if(refreshType == RefreshType.DEFAULT){
                                        dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
                                        dataStatusVisible.setValue(View.VISIBLE);
                                        errorMessage.setValue("没有找到相关话题");
                                    }else{
                                        noMoreData.setValue(null);
                                    }
                                }else{

                                    // On a DEFAULT search, clearSearchResult has already fired
                                    // above, so old results are cleared before the new ones are
                                    // set.
                                    if(refreshType == RefreshType.DEFAULT){
                                        clearSearchResult.setValue(null);
                                    }

                                    subjects.setValue(subjectsData);
                                    resultLoaded.setValue(null);
                                }
                                // The page advances whenever "list" is present, even if it is
                                // empty. For example, with currentPage 2, a load-more that returns
                                // an empty list fires noMoreData and still sets currentPage to 3.
                                if(refreshType == RefreshType.DEFAULT){
                                    currentPage = 1;
                                }else{
                                    currentPage++;
                                }
                            }else{
                                // A response without a "list" key counts as no data on a fresh
                                // search, but as a failed load-more otherwise.
                                if(refreshType == RefreshType.DEFAULT){
                                    dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
                                    dataStatusVisible.setValue(View.VISIBLE);
                                }else{
                                    loadMoreFailed.setValue(null);
                                }
                            }
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // A failed fresh search clears the old results before showing the error
                        // state. A failed load-more keeps the current list and signals
                        // loadMoreFailed.
                        if(refreshType == RefreshType.DEFAULT){
                            clearSearchResult.setValue(null);
                            dataStatuses.setValue(DataStatusView.Status.ERROR);
                            dataStatusVisible.setValue(View.VISIBLE);
                        }else{
                            loadMoreFailed.setValue(null);
                        }
                    }
                });
    }
}
