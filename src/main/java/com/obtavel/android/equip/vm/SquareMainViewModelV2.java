/*
 * Fetches the navigation menu, and when errcode is "0" and data is present, parses the "list"
 * array into beans and publishes it through menuList. Failures only print the stack trace, so
 * menuList keeps its last value.
 */
package com.obtavel.android.equip.vm;

import androidx.lifecycle.MutableLiveData;

import api.EquipApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.equip.bean.EquipNavigationMenuBean;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import java.util.List;

import com.obtavel.android.mvvm.core.ResultConsumer;

public class SquareMainViewModelV2 extends MVVMViewModel<EquipApi> {

    public MutableLiveData<List<EquipNavigationMenuBean>> menuList = new MutableLiveData<>();

    public void loadMenu() {
        observe(iRequest.getNavigationMenuList()).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                if ("0".equals(result.getErrcode())) {
                    if (result.getData() != null) {
                        JSONObject data = JSON.parseObject(result.getData());
                        if (data != null) {
                            // Each successful response replaces the whole menu list; items are
                            // never appended.
                            List<EquipNavigationMenuBean> list = data.getJSONArray("list").toJavaList(EquipNavigationMenuBean.class);
                            menuList.setValue(list);
                        }
                    }
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
            }
        });
    }
}
