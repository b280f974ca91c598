/*
 * Drives a manufacturer detail screen. loadData requests manuProduct for page 1 with the current
 * manuId and subId, turns the ManuResult into list items through buildDetailItems, and publishes
 * them in detailItems. The status LiveData show loading until a non-empty list arrives, NO_DATA
 * for an empty result and ERROR on failure, and onRetryClick repeats loadData only from the error
 * state. floatLabInfo holds a FloatLabInfo whose show flag the close button clears.
 */
package com.obtavel.android.checkprice.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.FloatLabInfo;
import com.obtavel.android.checkprice.bean.ManuDetailItem;
import com.obtavel.android.checkprice.bean.ManuInfo;
import com.obtavel.android.checkprice.bean.ManuResult;
import com.obtavel.android.checkprice.bean.ManuSubInfo;
import com.obtavel.android.checkprice.request.ManuService;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ManuDetailViewModel extends MVVMViewModel<ManuService> {
    /**
     * manuId and subId must be set before loadData, since their current values go into the
     * request.
     */
    public MutableLiveData<String> manuId = new MutableLiveData<>();
    public MutableLiveData<String> subId = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ManuDetailItem>> detailItems = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<Integer> backIcon = new MutableLiveData<>(R.drawable.manu_detail_back);
    public MutableLiveData<List<ManuSubInfo>> subList = new MutableLiveData<>();
    public MutableLiveData<FloatLabInfo> floatLabInfo = new MutableLiveData<>(new FloatLabInfo());


    public void onBackClick(View v) {
        finish();
    }

    public void onRetryClick(View v) {
        if (dataStatuses.getValue() == DataStatusView.Status.ERROR) {
            loadData();
        }
    }


    public void onCloseFloatLabClick(View v) {
        FloatLabInfo info = floatLabInfo.getValue();
        // Mutates the existing object and then calls setValue with the same reference, which still
        // notifies observers.
        info.setShow(false);
        floatLabInfo.setValue(info);
    }

    public void loadData() {
        // The overlay stays visible afterwards for NO_DATA and ERROR; only a non-empty result
        // hides it.
        dataStatuses.setValue(DataStatusView.Status.LOADING);
        dataStatusVisible.setValue(View.VISIBLE);
        compositeDisposable.add(observe(iRequest.manuProduct(1, manuId.getValue(), subId.getValue()))
                .map(new Function<BaseResult<ManuResult>, ArrayList<ManuDetailItem>>() {
                    @Override
                    public ArrayList<ManuDetailItem> apply(BaseResult<ManuResult> manuResultBaseResult) throws Throwable {
                        // A null data payload becomes an empty list, which the subscriber reports
                        // as NO_DATA.
                        return buildDetailItems(manuResultBaseResult.getData());
                    }
                }).subscribe(new Consumer<ArrayList<ManuDetailItem>>() {
            @Override
            public void accept(ArrayList<ManuDetailItem> manuInfos) throws Throwable {
                if (manuInfos != null && !manuInfos.isEmpty()) {
                    detailItems.setValue(manuInfos);
                    dataStatusVisible.setValue(View.GONE);
                } else {
                    dataStatuses.setValue(DataStatusView.Status.NO_DATA);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                dataStatuses.setValue(DataStatusView.Status.ERROR);
            }
        }));
    }

    /**
     * Returns exactly two items, even when the sub-list is null. A null result gives an empty
     * list.
     */
    private ArrayList<ManuDetailItem> buildDetailItems(ManuResult result) {
        ArrayList<ManuDetailItem> items = new ArrayList<>();
        if (result == null) {
            return items;
        }
        ManuInfo manuInfo = result.getManuInfo();
        ManuDetailItem headerItem = new ManuDetailItem();
        headerItem.setManuInfo(manuInfo);
        // Type 0 marks the header item carrying the manufacturer info, and type 1 marks the item
        // carrying the sub-list.
        headerItem.setType(0);
        items.add(headerItem);
        ManuDetailItem subItem = new ManuDetailItem();
        List<ManuSubInfo> subInfos = result.getSubList();
        if (subInfos != null) {
            for (ManuSubInfo info : subInfos) {
                // Stamps the current manuId onto each sub entry, so the entries carry their parent
                // id when used on their own.
                info.setManuId(manuId.getValue());
            }
        }
        subItem.setSubInfo(subInfos);
        subItem.setType(1);
        items.add(subItem);
        return items;
    }
}
