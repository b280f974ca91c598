/*
 * Fetches category lists, topic search results and navigation entries, and publishes each parsed
 * list through its own LiveData. Every loader follows the same path: the request goes through
 * observe, the result counts only when errcode is "0" and data is non-null, the data string is
 * parsed as a JSON object, and one named array is converted to beans. loadCateList and
 * loadAllCates both write allCateList, so whichever response arrives last decides what observers
 * see. Failures only print the stack trace and leave every LiveData as it was.
 */
package com.obtavel.android.equip.vm;

import androidx.lifecycle.MutableLiveData;

import api.EquipApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.equip.bean.AllCateBean;
import com.obtavel.android.equip.bean.CateBean;
import com.obtavel.android.equip.bean.EquipNavigationBean;
import com.obtavel.android.equip.bean.SearchTopicBean;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import java.util.List;

import com.obtavel.android.mvvm.core.ResultConsumer;

public class SquareMainViewModel extends MVVMViewModel<EquipApi> {

    public MutableLiveData<List<EquipNavigationBean>> navigationList = new MutableLiveData<>();

    public MutableLiveData<List<AllCateBean>> allCateList = new MutableLiveData<>();
    public MutableLiveData<SearchTopicBean> searchTopicResult = new MutableLiveData<>();


    /**
     * Same handling as loadAllCates, but the server chooses the categories from loc.
     */
    public void loadCateList(int loc) {
        observe(iRequest.getCateList(loc)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // The constant comes first, so a null errcode skips the block instead of throwing.
                if ("0".equals(result.getErrcode())) {
                    if (result.getData() != null) {
                        JSONObject data = JSON.parseObject(result.getData());
                        if (data != null) {
                            List<AllCateBean> cateBeans = data.getJSONArray("list").toJavaList(AllCateBean.class);
                            allCateList.setValue(cateBeans);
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

    /**
     * Reads the "list" array into AllCateBean objects and replaces allCateList with it.
     */
    public void loadAllCates() {
        observe(iRequest.getAllCateList()).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                if ("0".equals(result.getErrcode())) {
                    if (result.getData() != null) {
                        JSONObject data = JSON.parseObject(result.getData());
                        if (data != null) {
                            List<AllCateBean> cateBeans = data.getJSONArray("list").toJavaList(AllCateBean.class);
                            allCateList.setValue(cateBeans);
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

    /**
     * kw is final so the callback can store it with the results.
     */
    public void searchTopics(final String kw) {
        observe(iRequest.searchTopic(kw)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                if ("0".equals(result.getErrcode())) {
                    if (result.getData() != null) {
                        JSONObject data = JSON.parseObject(result.getData());
                        if (data != null) {
                            List<CateBean> cateBeans = data.getJSONArray("list").toJavaList(CateBean.class);
                            // Wrapping the list together with kw lets an observer tell which query
                            // a result belongs to when several searches overlap.
                            SearchTopicBean topicBean = new SearchTopicBean();
                            topicBean.setList(cateBeans);
                            topicBean.setKw(kw);
                            searchTopicResult.setValue(topicBean);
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

    /**
     * Navigation entries sit under "navigationList" rather than "list", unlike the other three
     * responses.
     */
    public void loadNavigation() {
        observe(iRequest.getNavigationList()).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                if ("0".equals(result.getErrcode())) {
                    if (result.getData() != null) {
                        JSONObject data = JSON.parseObject(result.getData());
                        if (data != null) {
                            // The array is converted to EquipNavigationBean objects, and the whole
                            // list replaces the previous value.
                            List<EquipNavigationBean> list = data.getJSONArray("navigationList").toJavaList(EquipNavigationBean.class);
                            navigationList.setValue(list);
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
