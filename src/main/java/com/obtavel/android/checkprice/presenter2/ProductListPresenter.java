/*
 * Loads a page of products and reports it to a FilterListView, reading the response JSON itself.
 * loadData posts the request params on the EventBus and starts ProductMainData's fetch with this
 * presenter as listener. onSuccess reads the data object and converts its list with fastjson into
 * CSGProductInfo items. It also shows the total page count and posts a non-empty subcategory name.
 * detachView clears view and data, so late callbacks do nothing.
 */
package com.obtavel.android.checkprice.presenter2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.model.ProductMainData;
import com.obtavel.android.checkprice.model.ProductSubcateName;
import com.obtavel.android.checkprice.model.impl.ProductOperationData;
import com.obtavel.android.checkprice.presenter.ProductPresenter;
import com.obtavel.android.listener.FilterListView;
import com.obtavel.android.data.holder.TextHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListPresenter implements ProductPresenter,ProductOperationData.OnFinishedListener {

    private FilterListView view;
    private ProductMainData mainData;
    private boolean filtered;
    private boolean sorted;

    public ProductListPresenter(FilterListView view) {
        this.view = view;
        mainData=new ProductMainData();
    }


    @Override
    public void detachView() {
        view = null;
        mainData = null;
    }

    @Override
    public void loadData(int loadType, String params) {

        // Only load type 1 shows the loading indicator.
        if(loadType==1&&view!=null){
            view.showLoading();
        }
        // Recreated here because detachView sets it to null.
        if (mainData == null) {
            mainData = new ProductMainData();
        }
        EventBus.getDefault().post(new TextHolder(params));
        mainData.loadMoreDataString(params, this);

    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }

    @Override
    public void onError() {
        if (view != null) {
            view.showError();
        }
    }

    @Override
    public void onTheEnd() {

    }

    @Override
    public void onSuccess(Object result) {
        String s = (String) result;
        // A callback arriving after detachView stops here, before touching the view.
        if (this.view == null) {
            return;
        }
        this.view.hideLoading();
        if (!TextUtils.isEmpty(s)) {
            JSONObject js = null;
            try {
                js = new JSONObject(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A malformed body is logged and reported through onError.
            if (js == null) {
                onError();
                return;
            }
            // A body without a data object returns quietly: loading is hidden and no error is
            // shown.
            if (!js.has("data")) {

                return;
            }
            JSONObject json = js.optJSONObject("data");
            if (json == null) {

                return;
            }

            // The org.json object is serialized and parsed again with fastjson, so the list can be
            // bound directly to CSGProductInfo.
            if(json.has("list")){
                Map map=new HashMap();
                String jsonStr = json.toString();
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(jsonStr);
                com.alibaba.fastjson.JSONArray list = jsonObject.getJSONArray("list");
                List<CSGProductInfo> csgProductInfos = list.toJavaList(CSGProductInfo.class);
                map.put("list",csgProductInfos);
                view.showFilterItems((ArrayList<CSGProductInfo>) csgProductInfos);
            }
            if (json.has("totalPage")) {
                // If totalPage cannot be read as an int, the error is printed and a count of 0 is
                // shown.
                int i = 0;
                try {
                    i = json.getInt("totalPage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.showFilterCount(i);

            }
            // A non-empty subcategory name is broadcast on the EventBus as a ProductSubcateName.
            if (json.has("subName")) {
                try {
                    String subName = json.getString("subName");
                    if (!TextUtils.isEmpty(subName)) {
                        EventBus.getDefault().post(new ProductSubcateName(subName));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // An empty or null body shows the error view.
            onError();
        }
    }


}
