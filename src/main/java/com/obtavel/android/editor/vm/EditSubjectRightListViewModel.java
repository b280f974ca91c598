/*
 * Pages through the subjects of selectedCommunity. loadSubjects either restarts from page 1
 * (DEFAULT) or fetches the page after currentPage. Results go to subjects. Outcomes that carry no
 * data are reported through the Void LiveData signals, or through the empty and data-status views.
 * currentPage only moves forward when a page actually returns items.
 */
package com.obtavel.android.editor.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.csg.data.CsgJsonParser;
import com.obtavel.android.csg.network.PageUrlApi;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class EditSubjectRightListViewModel extends MVVMViewModel<PageUrlApi> {

    public MutableLiveData<List<SubjectItem>> subjects = new MutableLiveData<>();
    public MutableLiveData<Void> reloadEvent = new MutableLiveData<>();
    public MutableLiveData<Void> loadMoreFailed = new MutableLiveData<>();
    public MutableLiveData<Void> noMoreData = new MutableLiveData<>();
    public MutableLiveData<CommunityItem> selectedCommunity = new MutableLiveData<>();
    public MutableLiveData<Integer> emptyVisibility = new MutableLiveData<>();
    /**
     * currentPage is the last page that returned items. It is reset to 1 by a successful DEFAULT
     * load.
     */
    private int currentPage;

    private void showNoSubjects() {
        // The community id "99999" gets its own empty view. Any other community shows the shared
        // no-data status with the "no subjects found" message.
        if (selectedCommunity.getValue() != null && "99999".equals(selectedCommunity.getValue().getCommunityId())) {
            emptyVisibility.setValue(View.VISIBLE);
        } else {
            emptyVisibility.setValue(View.GONE);
            dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
            dataStatusVisible.setValue(View.VISIBLE);
            errorMessage.setValue("没有找到相关话题");
        }
    }

    /**
     * selectedCommunity must be set before calling this, since its id is read without a null
     * check.
     */
    public void loadSubjects(RefreshType refreshType) {
        int page;
        // The next page is derived from currentPage. For example, with currentPage 3 a load-more
        // requests page 4, and a non-empty result moves currentPage to 4.
        if (refreshType == RefreshType.DEFAULT) {
            page = 1;
        } else {
            page = currentPage + 1;
        }
        String url = String.format(ApiConstants.SEND_SUBJECT_LIST_URL, selectedCommunity.getValue().getCommunityId(), UserInfoStore.getUserId(), page);
        observe(iRequest.fetchContent(url))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        // Only a DEFAULT load clears the status and empty views. A load-more
                        // leaves the existing list and its state visible.
                        if (refreshType == RefreshType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                            emptyVisibility.setValue(View.GONE);
                        }

                        List<SubjectItem> subjectItems = CsgJsonParser.parseSubjects(result.getData());

                        if(subjectItems != null && subjectItems.size()>0){

                            // subjects is set to just this page's items, so observers receive one
                            // page at a time.
                            subjects.setValue(subjectItems);

                            if (refreshType == RefreshType.DEFAULT) {
                                currentPage = 1;
                            } else {
                                currentPage++;
                            }
                        }else if(subjectItems != null && subjectItems.size()==0){
                            // An empty page on load-more means the end of the list. It fires
                            // noMoreData and leaves currentPage where it was.
                            if (refreshType == RefreshType.DEFAULT) {
                                showNoSubjects();
                            }else{
                                noMoreData.setValue(null);
                            }
                        }else{
                            // A null parse result is treated as empty on a refresh, but as a
                            // failure (loadMoreFailed) on load-more, so the user can retry.
                            if (refreshType == RefreshType.DEFAULT) {
                                showNoSubjects();
                            } else {
                                loadMoreFailed.setValue(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Failures follow the same split: a refresh shows the empty state, while a
                        // load-more signals loadMoreFailed.
                        if (refreshType == RefreshType.DEFAULT) {
                            showNoSubjects();
                        } else {
                            loadMoreFailed.setValue(null);
                        }
                    }
                });

    }
}
