/*
 * Fetches pages of the picture detail list for one content id and publishes each non-empty page
 * through pictureListLiveData. Status is reported through LiveData inherited from ListViewModel
 * for the list footer, pull-to-refresh and the full-screen status view. A DEFAULT load requests
 * firstPage, and any other type requests currentPage + 1. Each successful response sets totalPage,
 * which blocks requests past the last page.
 */
package com.obtavel.android.lookAround.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookaround.api.LookAroundParser;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.UrlQueryService;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class LookAroundPictureDetailViewModel extends ListViewModel<UrlQueryService> {

    public MutableLiveData<List> pictureListLiveData = new MutableLiveData<>();
    public MutableLiveData<String> contentIdLiveData = new MutableLiveData<>();
    /**
     * Sent as the page size in the list URL; it starts at 1.
     */
    public MutableLiveData<Integer> pageSizeLiveData = new MutableLiveData(1);

    public int firstPage = 1;
    public int currentPage = 1;
    /**
     * Starts high so that requests are not blocked before the first response reports the real
     * total.
     */
    private int totalPage = 100;

    //加载失败
    private void showLoadError() {
        dataStatuses.setValue(DataStatusView.Status.ERROR);
        dataStatusVisible.setValue(View.VISIBLE);
    }


    /**
     * 加载图文详情列表
     *
     * @param type 刷新类型
     */
    public void loadPictures(RefreshType type) {
        if (RefreshType.UP == type) {
            loadStatus.setValue(LoadingFooter.State.Loading);
        }
        int page;
        // For example, with currentPage 3 an UP load asks for page 4. If totalPage is 3, it ends
        // the refresh and shows TheEnd without making a request.
        if (type == RefreshType.DEFAULT) {
            page = firstPage;
        } else {
            page = currentPage + 1;
        }
        if (page > totalPage) {
            refreshComplete.setValue(null);
            loadStatus.setValue(LoadingFooter.State.TheEnd);
            return;
        }
        String url = LookAroundUrls.buildPictureListUrl(contentIdLiveData.getValue(), page, pageSizeLiveData.getValue());
        compositeDisposable.add(observe(iRequest.queryFromUrl(url))
                .map(new Function<String, BaseResult<List<LookAroundPictureItem>>>() {
                    @Override
                    public BaseResult<List<LookAroundPictureItem>> apply(String pictureStr) throws Throwable {
                        return LookAroundParser.parsePictureItems(pictureStr);
                    }
                })
                .subscribe(new Consumer<BaseResult<List<LookAroundPictureItem>>>() {
                    @Override
                    public void accept(BaseResult<List<LookAroundPictureItem>> result) throws Throwable {
                        refreshComplete.setValue(null);
                        // A DEFAULT load hides the status view on any reply. The non-zero errcode
                        // branch below shows it again with NOCONTENT.
                        if (type == RefreshType.DEFAULT) {
                            dataStatusVisible.setValue(View.GONE);
                        }
                        if ("0".equals(result.getErrcode())) {
                            List<LookAroundPictureItem> pageList = result.getData();
                            // An empty or null page publishes nothing and leaves currentPage
                            // unchanged, but totalPage and the footer are still updated.
                            if (pageList != null && pageList.size() > 0) {
                                pictureListLiveData.setValue(pageList);
                                // Only UP advances currentPage. A DEFAULT load does not reset it,
                                // and other types request the next page without advancing.
                                if (type == RefreshType.UP) {
                                    currentPage++;
                                }
                            }
                            totalPage = result.getTotalPage();
                            loadStatus.setValue(LoadingFooter.State.Normal);
                        } else {
                            // A non-zero errcode shows NOCONTENT on a DEFAULT load. Otherwise it
                            // shows the server message and sets the footer to NetWorkError.
                            if (type == RefreshType.DEFAULT) {
                                dataStatuses.setValue(DataStatusView.Status.NOCONTENT);
                                dataStatusVisible.setValue(View.VISIBLE);
                            } else {
                                totastInfo.setValue(result.getErrmsg());
                                loadStatus.setValue(LoadingFooter.State.NetWorkError);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                        refreshComplete.setValue(null);
                        // Network and parse failures show the full-screen ERROR on a DEFAULT load,
                        // or only the footer error for page loads.
                        if (type == RefreshType.DEFAULT) {
                            showLoadError();
                        } else {
                            loadStatus.setValue(LoadingFooter.State.NetWorkError);
                        }
                    }
                }));
    }


    public void onClick(View view) {
        if (view.getId() == R.id.data_status) {
            // Retry works only from the ERROR state. Switching to LOADING first makes repeated
            // taps skip the reload until the request settles.
            if (dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                dataStatuses.setValue(DataStatusView.Status.LOADING);
                loadPictures(RefreshType.DEFAULT);
            }
        }
    }

}
