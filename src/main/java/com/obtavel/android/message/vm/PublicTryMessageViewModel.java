package com.obtavel.android.message.vm;

import android.view.View;

import androidx.lifecycle.s;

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

import h.a.e1.g.g_2;
import h.a.e1.g.o;

import java.util.List;

public class PublicTryMessageViewModel extends ListViewModel<PublicMessageRequest> {
    public int startPage = 1;
    public int currentPage = 1;
    public int totalPages = 100;

    public s<RefreshType> refreshState = new s<>();
    public s<List<PublicMessage>> messages = new s<>();

    public void loadPublicTryList(final RefreshType refreshType) {
        if (RefreshType.UP == refreshType) {
            loadStatus.p(LoadingFooter.State.Loading);
        }

        int loadPage = (refreshType == RefreshType.DEFAULT || refreshType == RefreshType.REFRESH ? startPage : currentPage + 1);
        if (loadPage > totalPages) {
            refreshComplete.p(null);
            loadStatus.p(LoadingFooter.State.TheEnd);
            return;
        }

        String uri = String.format(ApiUrls.PUBLIC_TRY_LIST, UserInfoStore.getUserId(), UserInfoStore.getSsid(), loadPage);
        compositeDisposable.c(observe(iRequest.getPublicTryMessages(uri)).d4(new o<String, BaseResult<List<PublicMessage>>>() {
            @Override
            public BaseResult<List<PublicMessage>> apply(String input) throws Throwable {
                return MessageParser.parsePublicMessages(input);
            }
        }).I6(new g_2<BaseResult<List<PublicMessage>>>() {
            @Override
            public void accept(BaseResult<List<PublicMessage>> listBaseResult) throws Throwable {
                refreshComplete.p(null);
                if (refreshType == RefreshType.DEFAULT) {
                    dataStatusVisible.p(View.GONE);// 隐藏正在加载提示页
                }

                if ("0".equals(listBaseResult.getErrcode())) {
                    List<PublicMessage> messageList = listBaseResult.getData();
                    if ((messageList == null || messageList.size() == 0) && refreshType == RefreshType.DEFAULT) {
                        dataStatusVisible.p(View.VISIBLE);
                        dataStatuses.p(DataStatusView.Status.NOCONTENT);
                    }

                    if (messageList != null && messageList.size() > 0) {
                        if (refreshType == RefreshType.REFRESH) {
                            refreshState.p(RefreshType.REFRESH);
                            currentPage = startPage;
                        }

                        messages.p(messageList);

                        if (refreshType == RefreshType.UP) {
                            currentPage++;
                        }
                    }

                    totalPages = listBaseResult.getTotalPage();
                    loadStatus.p(LoadingFooter.State.Normal);
                } else {
                    if (refreshType == RefreshType.DEFAULT) {
                        dataStatuses.p(DataStatusView.Status.ERROR);
                        dataStatusVisible.p(View.VISIBLE);
                    } else {
                        totastInfo.p(listBaseResult.getErrmsg());
                        loadStatus.p(LoadingFooter.State.NetWorkError);
                    }
                }
            }
        }, new g_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
                if (refreshType == RefreshType.DEFAULT) {
                    dataStatuses.p(DataStatusView.Status.ERROR);
                    dataStatusVisible.p(View.VISIBLE);
                } else {
                    loadStatus.p(LoadingFooter.State.NetWorkError);
                }
            }
        }));
    }
}
