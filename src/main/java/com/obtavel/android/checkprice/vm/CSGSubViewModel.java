/*
 * Loads paged goods lists for the label held in selectedLabel from SUB_LIST_URL and publishes each
 * page through goodsList. loadPage picks the page from the RefreshType: DEFAULT and REFRESH
 * restart at firstPageNumber, while other types request the page after currentPageNumber.
 * noMoreData and loadMoreFailed carry no value and are posted as null, serving only as events for
 * the list view. onRetryClick repeats a DEFAULT load once the error state is showing.
 */
package com.obtavel.android.checkprice.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.assemble.util.ProductJsonParser;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.checkprice.bean.CSGLableItem;
import com.obtavel.android.checkprice.request.ICSGProductMainRequest;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

public class CSGSubViewModel extends ListViewModel<ICSGProductMainRequest> {
    public MutableLiveData<String> searchKeyword = new MutableLiveData<>();
    public MutableLiveData<Void> noMoreData = new MutableLiveData<>();
    public MutableLiveData<Void> loadMoreFailed = new MutableLiveData<>();
    public MutableLiveData<CSGLableItem.LablesDTO> selectedLabel = new MutableLiveData<>();
    public MutableLiveData<List<CSGGoodsInfo>> goodsList = new MutableLiveData<>(new ArrayList<>());

    private int firstPageNumber = 1;
    /**
     * Last page confirmed as loaded. It advances only when an UP load returns data and is reset by
     * DEFAULT and REFRESH loads.
     */
    private int currentPageNumber = 1;


    public void onRetryClick(View v) {
        if (dataStatuses.getValue() == DataStatusView.Status.ERROR) {
            dataStatuses.setValue(DataStatusView.Status.LOADING);
            loadPage(RefreshType.DEFAULT);
        }
    }

    public void loadPage(RefreshType type) {
        // For example, with currentPageNumber 3, an UP load requests page 4, while a REFRESH load
        // requests page 1.
        int page = type == RefreshType.DEFAULT || type == RefreshType.REFRESH ? firstPageNumber : currentPageNumber + 1;
        // With no label selected, the id parameter is sent with nothing after it.
        String id = selectedLabel.getValue() != null ? selectedLabel.getValue().getId() : "";
        String url = ApiConstants.SUB_LIST_URL + "?page=" + page + "&id=" + id;
        // The requested page, compared with totalPage once the response arrives.
        int pageNumber = page;

        compositeDisposable.add(observe(iRequest.getSubListInfo(url))
                .map(string -> {
                    return ProductJsonParser.parseGoodsList(string);
                })
                .subscribe(mBaseResult -> {
                    if (type == RefreshType.DEFAULT) {
                        dataStatusVisible.setValue(View.GONE);
                    }
                    if ("0".equals(mBaseResult.getErrcode())) {
                        List<CSGGoodsInfo> data = mBaseResult.getData();
                        // Resets the page counter even when the returned list is empty.
                        if (type == RefreshType.DEFAULT || type == RefreshType.REFRESH) {
                            currentPageNumber = firstPageNumber;
                        }

                        if (data != null && data.size() > 0) {
                            // goodsList receives only this page's items, not an accumulated list,
                            // so observers must append them for UP loads.
                            goodsList.setValue(data);
                            if (type == RefreshType.UP) {
                                currentPageNumber++;
                            }
                        }
                        int totalPage = mBaseResult.getTotalPage();
                        // Reaching or passing the last page fires noMoreData; for example, page 5
                        // with totalPage 5 does, and so does any page when totalPage is 0.
                        if (pageNumber >= totalPage) {
                            noMoreData.setValue(null);
                        }
                    } else if ("406".equals(mBaseResult.getErrcode())) {
                        if (type == RefreshType.DEFAULT) {
                            dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
                            dataStatusVisible.setValue(View.VISIBLE);
                        } else {
                            totastInfo.setValue(mBaseResult.getErrmsg());
                        }
                    } else {
                        if (type == RefreshType.DEFAULT) {
                            dataStatuses.setValue(DataStatusView.Status.ERROR);
                            dataStatusVisible.setValue(View.VISIBLE);
                        } else {
                            totastInfo.setValue(mBaseResult.getErrmsg());
                            // Failed non-first loads also fire loadMoreFailed so the list can stop
                            // its loading footer.
                            loadMoreFailed.setValue(null);
                        }
                    }
                }, throwable -> {
                            throwable.printStackTrace();
                            // Network or parse failures show the error overlay only on a first
                            // load; other types just signal loadMoreFailed, with no toast.
                            if (type == RefreshType.DEFAULT) {
                                dataStatuses.setValue(DataStatusView.Status.ERROR);
                                dataStatusVisible.setValue(View.VISIBLE);
                            } else {
                                loadMoreFailed.setValue(null);
                            }
                        }
                ));
    }


}
