/*
 * Requests PK share data for a comma-free string of SKU ids through EquipApi and publishes the
 * parsed PkShareBean on shareLiveData, which PKShareActivity observes. The payload arrives as a
 * JSON string and is parsed with Gson; failures publish nothing.
 */
package com.obtavel.android.share.component.core.act;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.share.component.core.act.bean.PkShareBean;

import api.EquipApi;
import com.obtavel.android.mvvm.core.ResultConsumer;

/**
 * PK分享内容
 */
public class PkShareModel extends ListViewModel<EquipApi> {

    public MutableLiveData<PkShareBean> shareLiveData = new MutableLiveData<>();


    public void loadPkShare(String skuIds) {
        observe(iRequest.getPkShare(skuIds)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> ret) throws Throwable {
                String data = ret.getData();
                // Gson returns null for null or empty data, so observers must handle a null bean.
                PkShareBean pkShareBean = new Gson().fromJson(data, PkShareBean.class);
                // setValue is only legal on the main thread, so this relies on observe(...)
                // delivering results there.
                shareLiveData.setValue(pkShareBean);
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable ret) throws Throwable {
                // 请求失败时不做处理
            }
        });
    }
}
