/*
 * Loads public-try messages one page at a time for a list screen. A single paging state, held in
 * startPage, currentPage and totalPages, decides which page each call requests. Each response is
 * parsed by MessageParser into a BaseResult, and the result and the UI state are published through
 * the inherited ListViewModel LiveData and the two LiveData fields declared here. The refresh type
 * selects the behavior: DEFAULT is the first full-screen load, REFRESH reloads from startPage, and
 * UP appends the next page.
 */
package com.obtavel.android.message.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.message.bean.PublicMessage;
import com.obtavel.android.messaging.api.ApiUrls;
import com.obtavel.android.messaging.api.MessageParser;
import com.obtavel.android.messaging.request.PublicMessageRequest;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class PublicTryMessageViewModel extends ListViewModel<PublicMessageRequest> {
    /**
     * The page number used by DEFAULT and REFRESH.
     */
    public int startPage = 1;
    /**
     * The most recently posted page. Only a non-empty UP raises it and only a non-empty REFRESH
     * resets it.
     */
    public int currentPage = 1;
    /**
     * Bounds UP requests. It is 100 until a successful reply replaces it with the server's total
     * page count.
     */
    public int totalPages = 100;

    public MutableLiveData<RefreshType> refreshState = new MutableLiveData<>();
    /**
     * Receives each fetched page on its own. A refreshed page is preceded by refreshState being
     * set to REFRESH.
     */
    public MutableLiveData<List<PublicMessage>> messages = new MutableLiveData<>();

    public void loadPublicTryList(final RefreshType refreshType) {
        if (RefreshType.UP == refreshType) {
            loadStatus.setValue(LoadingFooter.State.Loading);
        }

        // Example: currentPage 4 and totalPages 4 give UP a loadPage of 5, which exceeds the total
        // and ends at TheEnd without a network call; DEFAULT and REFRESH always ask for page 1.
        int loadPage = (refreshType == RefreshType.DEFAULT || refreshType == RefreshType.REFRESH ? startPage : currentPage + 1);
        // The total-page limit applies only to UP.
        if (refreshType == RefreshType.UP && loadPage > totalPages) {
            refreshComplete.setValue(null);
            loadStatus.setValue(LoadingFooter.State.TheEnd);
            return;
        }

        String uri = String.format(ApiUrls.PUBLIC_TRY_LIST, UserInfoStore.getUserId(), UserInfoStore.getSsid(), loadPage);
        // Parsing happens in map, so any exception it throws reaches the error consumer below.
        compositeDisposable.add(observe(iRequest.getPublicTryMessages(uri)).map(new Function<String, BaseResult<List<PublicMessage>>>() {
            @Override
            public BaseResult<List<PublicMessage>> apply(String input) throws Throwable {
                return MessageParser.parsePublicMessages(input);
            }
        }).subscribe(new Consumer<BaseResult<List<PublicMessage>>>() {
            @Override
            public void accept(BaseResult<List<PublicMessage>> listBaseResult) throws Throwable {
                // Every successful reply first clears the refresh indicator through
                // refreshComplete.
                refreshComplete.setValue(null);
                if (refreshType == RefreshType.DEFAULT) {
                    dataStatusVisible.setValue(View.GONE);// 隐藏正在加载提示页
                }

                // Any errcode other than "0", null included, takes the failure branch.
                if ("0".equals(listBaseResult.getErrcode())) {
                    List<PublicMessage> messageList = listBaseResult.getData();
                    // Only DEFAULT shows NOCONTENT for an empty page. Empty pages of the other
                    // types post nothing.
                    if ((messageList == null || messageList.size() == 0) && refreshType == RefreshType.DEFAULT) {
                        dataStatusVisible.setValue(View.VISIBLE);
                        dataStatuses.setValue(DataStatusView.Status.NOCONTENT);
                    }

                    if (messageList != null && messageList.size() > 0) {
                        if (refreshType == RefreshType.REFRESH) {
                            refreshState.setValue(RefreshType.REFRESH);
                            // currentPage returns to startPage only when the refreshed page
                            // contains items.
                            currentPage = startPage;
                        }

                        messages.setValue(messageList);

                        if (refreshType == RefreshType.UP) {
                            // Advancing after posting keeps currentPage equal to the page on
                            // screen.
                            currentPage++;
                        }
                    }

                    // Even an empty successful reply updates totalPages and resets the footer to
                    // Normal.
                    totalPages = listBaseResult.getTotalPage();
                    loadStatus.setValue(LoadingFooter.State.Normal);
                } else {
                    // On the first load an error replaces the screen with the ERROR view.
                    // Otherwise errmsg is toasted and the footer shows NetWorkError.
                    if (refreshType == RefreshType.DEFAULT) {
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
                throwable.printStackTrace();
                refreshComplete.setValue(null);
                // Failures follow the same split as error codes, without a toast.
                if (refreshType == RefreshType.DEFAULT) {
                    dataStatuses.setValue(DataStatusView.Status.ERROR);
                    dataStatusVisible.setValue(View.VISIBLE);
                } else {
                    loadStatus.setValue(LoadingFooter.State.NetWorkError);
                }
            }
        }));
    }
}
