/*
 * Loads pages of public messages for the current user and publishes them, plus loading, refresh
 * and empty or error states, through LiveData fields. Each loadMessages call works out a page
 * number, checks it against maxPage, builds the request URL and subscribes to the request added to
 * compositeDisposable. The raw response string is parsed into a result whose error code decides
 * between success and failure. The paging fields are read when a page is chosen and updated only
 * by the success callback.
 */
package com.obtavel.android.message.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.common.LoadType;

import com.obtavel.android.manager.UserManager;
import com.obtavel.android.message.bean.PublicMessage;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import com.obtavel.android.api.ApiUrls;
import com.obtavel.android.messaging.api.MessageParser;
import com.obtavel.android.messaging.request.PublicMessageRequest;

public class ActiveMessageViewModel extends ListViewModel<PublicMessageRequest> {

    /**
     * maxPage begins at 100 and is replaced by the server's total page count after each successful
     * response.
     */
    public int startPage = 1;
    public int currentPage = 1;
    public int maxPage = 100;

    /**
     * Set to REFRESH only when a refresh returns a non-empty list, just before that list is
     * posted.
     */
    public MutableLiveData<LoadType> refreshMode = new MutableLiveData<>();
    public MutableLiveData<List<PublicMessage>> messageList = new MutableLiveData<>();

    public void loadMessages(LoadType loadType) {
        if (LoadType.UP == loadType) {
            loadStatus.setValue(LoadingFooter.State.Loading);
        }
        // DEFAULT and REFRESH always ask for startPage; any other type asks for the page after
        // currentPage, e.g. currentPage 3 asks for page 4.
        final int page = (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) ? startPage : currentPage + 1;
        // No request is sent past the last page: with maxPage 4 and currentPage 4, page 5 ends the
        // refresh and marks the footer as the end.
        if (page > maxPage) {
            refreshComplete.setValue(null);
            loadStatus.setValue(LoadingFooter.State.TheEnd);
            return;
        }
        // The format arguments are filled in the order user id, token, page.
        final String url = String.format(ApiUrls.ACTIVE_MESSAGE_URL, UserManager.getUserId(), UserManager.getToken(), page);
        compositeDisposable.add(this.observe(iRequest.getPublicTryMessages(url)).map(new Function<String, BaseResult<List<PublicMessage>>>() {
                    @Override
                    public BaseResult<List<PublicMessage>> apply(String s) throws Throwable {
                        return MessageParser.parsePublicMessages(s);
                    }
                })
                .subscribe(new Consumer<BaseResult<List<PublicMessage>>>() {
                    @Override
                    public void accept(BaseResult<List<PublicMessage>> listBaseResult) throws Throwable {
                        // Every response ends the refresh indicator, whatever its error code.
                        refreshComplete.setValue(null);
                        if (loadType == LoadType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                        }
                        // An error code of "0" marks success; any other value, including null,
                        // takes the failure branch.
                        if ("0".equals(listBaseResult.getErrcode())) {
                            List<PublicMessage> dataList = listBaseResult.getData();
                            // The no-content state is shown only on a DEFAULT load; an empty page
                            // for another type posts no list and keeps the current page.
                            if ((dataList == null || dataList.size() == 0) && loadType == LoadType.DEFAULT) {
                                dataStatusVisible.setValue(View.VISIBLE);
                                dataStatuses.setValue(DataStatusView.Status.NOCONTENT);
                            }
                            if (dataList != null && dataList.size() > 0) {
                                if (loadType == LoadType.REFRESH) {
                                    refreshMode.setValue(LoadType.REFRESH);
                                    // The page counter resets only when the refresh brings data.
                                    currentPage = startPage;
                                }
                                messageList.setValue(dataList);
                                if (loadType == LoadType.UP) {
                                    // Advanced after the list is posted and only when data
                                    // arrived, so a failed or empty next-page load asks for the
                                    // same page again.
                                    currentPage++;
                                }
                            }
                            maxPage = listBaseResult.getTotalPage();
                            loadStatus.setValue(LoadingFooter.State.Normal);
                        } else {
                            // A failed DEFAULT load shows the full error state; other types report
                            // the message and mark the footer.
                            if (loadType == LoadType.DEFAULT) {
                                dataStatuses.setValue(DataStatusView.Status.ERROR);
                                dataStatusVisible.setValue(View.VISIBLE);
                            } else {
                                totastInfo.setValue(listBaseResult.getErrmsg());
                                loadStatus.setValue(LoadingFooter.State.NetWorkError);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Unlike a server error, a thrown error shows no message on non-DEFAULT
                        // loads.
                        throwable.printStackTrace();
                        refreshComplete.setValue(null);
                        if (loadType == LoadType.DEFAULT) {
                            dataStatuses.setValue(DataStatusView.Status.ERROR);
                            dataStatusVisible.setValue(View.VISIBLE);
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                }));
    }


}
