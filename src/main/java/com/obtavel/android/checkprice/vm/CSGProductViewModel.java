/*
 * Backs the product home screen by fetching the product list from PRO_LIST_URL through the request
 * interface, parsing it with ProductJsonParser and publishing it in productList. The ListViewModel
 * status LiveData drives the loading and error overlay for DEFAULT loads and toasts for other load
 * types. loadFirstPage and loadPage request the same URL but use different parsers, and only
 * loadPage records pageIndex, which onRetryClick uses to repeat the last request. onClick routes
 * the header buttons to other screens.
 */
package com.obtavel.android.checkprice.vm;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductJsonParser;
import com.obtavel.android.checkprice.bean.CSGProductItem;
import com.obtavel.android.checkprice.request.ICSGProductMainRequest;
import com.obtavel.android.checkprice.ui.ProductRankingsActivity;
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleSquareActivity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareEditActivity;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.follow.api.NewCalendarLauncher;
import com.obtavel.android.hotSale.ui.HotSaleMainActivity;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CSGProductViewModel extends ListViewModel<ICSGProductMainRequest> {
    //产品数据
    public MutableLiveData<List<CSGProductItem>> productList = new MutableLiveData<>(new ArrayList<>());

    /**
     * Stays 0 until loadPage or setPageIndex changes it. loadPage stores currentPage + 1, so a
     * retry passes pageIndex - 1 to request the same page again: loadPage(type, 2) sets 3, and a
     * retry calls loadPage(DEFAULT, 2).
     */
    private int pageIndex = 0;


    /**
     * Launches the target with a plain Intent carrying no extras.
     */
    private void startActivitySafely(android.content.Context context, Class<?> targetClass) {
        Intent intent = new Intent(context, targetClass);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // 目标Activity未注册或未导出，避免崩溃
        }
    }

    /**
     * 处理List类型响应的通用方法
     */
    private void handleListResponse(RefreshType type, BaseResult<List<CSGProductItem>> mBaseResult) throws Throwable {
        // For DEFAULT loads the overlay is hidden before the result is checked; the error branch
        // below shows it again.
        if (type == RefreshType.DEFAULT) {
            dataStatusVisible.setValue(View.GONE);
        }

        // An errcode of "0" means success. Null or empty data leaves productList unchanged instead
        // of clearing it.
        if ("0".equals(mBaseResult.getErrcode())) {
            List<CSGProductItem> data = mBaseResult.getData();

            if (data != null && data.size() > 0) {
                productList.setValue(data);
            }
        } else {
            // First loads show the error overlay, while other load types only surface the server
            // message as a toast.
            if (type == RefreshType.DEFAULT) {
                dataStatuses.setValue(DataStatusView.Status.ERROR);
                dataStatusVisible.setValue(View.VISIBLE);
            } else {
                totastInfo.setValue(mBaseResult.getErrmsg());
            }
        }
    }


    /**
     * Picks the parser from pageIndex: 1 uses parseHomePage and any other value uses
     * parseProductPageSimple. Because loadPage stores currentPage + 1, loadPage(type, 0) is the
     * call that reaches the home-page parser.
     */
    private BaseResult<List<CSGProductItem>> fetchPage(String it) throws Throwable {
        if (1 == pageIndex) {
            return ProductJsonParser.parseHomePage(it);
        } else {
            return ProductJsonParser.parseProductPageSimple(it);
        }
    }

    /**
     * 处理刷新响应
     */
    private void handleRefreshResponse(RefreshType type, BaseResult<List<CSGProductItem>> mBaseResult) throws Throwable {
        // Same status handling as handleListResponse; it receives the results of loadPage.
        if (type == RefreshType.DEFAULT) {
            dataStatusVisible.setValue(View.GONE);
        }

        if ("0".equals(mBaseResult.getErrcode())) {
            List<CSGProductItem> data = mBaseResult.getData();

            if (data != null && data.size() > 0) {
                productList.setValue(data);
            }

        } else {
            if (type == RefreshType.DEFAULT) {
                dataStatuses.setValue(DataStatusView.Status.ERROR);
                dataStatusVisible.setValue(View.VISIBLE);
            } else {
                totastInfo.setValue(mBaseResult.getErrmsg());
            }
        }
    }

    @Override
    protected void create() {
    }


    public void onRetryClick(View v) {
        // Acts only from the ERROR state, switching to LOADING before the request goes out.
        if (dataStatuses.getValue() == DataStatusView.Status.ERROR) {
            dataStatuses.setValue(DataStatusView.Status.LOADING);
            // pageIndex 0 means loadPage has never run, so the first-page request is repeated.
            if (pageIndex == 0) {
                loadFirstPage(RefreshType.DEFAULT);
            } else {
                loadPage(RefreshType.DEFAULT, pageIndex - 1);
            }
        }
    }


    public int getPageIndex() {
        return pageIndex;
    }

    public void onClick(View v) {
        int id = v.getId();
        // The compare screen is opened with a sourcePage extra, and any exception from the launch
        // is swallowed.
        if (id == R.id.pk) {
            try {
                Intent intent = new Intent(v.getContext(), ProductCompareEditActivity.class);
                intent.putExtra("sourcePage", "产品首页");//产品首页
                v.getContext().startActivity(intent);
            } catch (Exception e) {
            }
        } else if (id == R.id.diy) {
            startActivitySafely(v.getContext(), ProductAssembleSquareActivity.class);
        } else if (id == R.id.calendar) {
            NewCalendarLauncher.startCalendar(v.getContext());
        } else if (id == R.id.ranking) {
            startActivitySafely(v.getContext(), ProductRankingsActivity.class);
        } else if (id == R.id.hot_sale) {
            startActivitySafely(v.getContext(), HotSaleMainActivity.class);
        }
    }





    /**
     * Always parses with parseProductPage and leaves pageIndex untouched. A failure in a
     * non-DEFAULT load is dropped without any message.
     */
    public void loadFirstPage(RefreshType type) {
        compositeDisposable.add(observe(iRequest.getListInfo(ApiConstants.PRO_LIST_URL))
                .map(it -> ProductJsonParser.parseProductPage(it))
                .subscribe(mBaseResult -> handleListResponse(type, mBaseResult),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                if (type == RefreshType.DEFAULT) {
                                    dataStatuses.setValue(DataStatusView.Status.ERROR);
                                    dataStatusVisible.setValue(View.VISIBLE);
                                }
                            }
                        }));
    }


    public void loadPage(RefreshType type, int currentPage) {
        // Updated before the request is sent, so pageIndex names the requested page even when the
        // request fails, which lets onRetryClick repeat it.
        pageIndex = currentPage + 1;
        compositeDisposable.add(observe(iRequest.getListInfo(ApiConstants.PRO_LIST_URL))
                .map(it -> fetchPage(it))
                .subscribe(mBaseResult -> handleRefreshResponse(type, mBaseResult),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                if (type == RefreshType.DEFAULT) {
                                    dataStatuses.setValue(DataStatusView.Status.ERROR);
                                    dataStatusVisible.setValue(View.VISIBLE);
                                }
                            }
                        }));
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
