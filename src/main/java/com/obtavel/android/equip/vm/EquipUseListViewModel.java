/*
 * Loads a paged list of equipment-use entries, looks up a theme id by name and adds an equipment
 * item, publishing every outcome through public LiveData fields that a view observes. loadList
 * picks the page from the load type, parses "list" and "totalPage" out of the JSON data string,
 * and advances currentPage only after a non-empty page arrives. currentPage and totalPage persist
 * across calls, so an UP load relies on an earlier load having set currentPage. Void events fire
 * by setting null, and footer state and toast text go through the inherited loadStatus and
 * totastInfo.
 */
package com.obtavel.android.equip.vm;

import androidx.lifecycle.MutableLiveData;

import api.EquipApi;

import com.obtavel.android.common.LoadType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.business.product.equip.bean.ThemeBean;
import com.obtavel.android.equip.bean.EquipUseBean;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.ListViewModel;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

import java.util.List;

import com.obtavel.android.mvvm.core.ResultConsumer;

public class EquipUseListViewModel extends ListViewModel<EquipApi> {

    public MutableLiveData<List<EquipUseBean>> equipUseList = new MutableLiveData<>();
    public MutableLiveData<Void> loadFailedEvent = new MutableLiveData<>();
    public MutableLiveData<Void> noMoreDataEvent = new MutableLiveData<>();
    public MutableLiveData<LoadType> loadMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> addSuccess = new MutableLiveData<>();
    //主题id
    public MutableLiveData<Integer> themeId = new MutableLiveData<>();

    /**
     * Stays 0 until the first non-empty page is handled, so an UP load before that asks for page
     * 1.
     */
    private int currentPage = 0;
    private int totalPage = 0;

    public void loadList(final LoadType loadType) {
        // DEFAULT and REFRESH always restart at page 1, and only UP continues; with currentPage 2
        // an UP load requests page 3.
        int page = 1;
        if (loadType == LoadType.UP) {
            page = currentPage + 1;
        }
        observe(iRequest.getEquipUseList(page)).subscribe(new ResultConsumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                // Set before the list, because setValue dispatches at once and observers then know
                // the load type when the list value reaches them.
                loadMode.setValue(loadType);
                List<EquipUseBean> themeBeans = null;
                JSONObject data = JSON.parseObject(result.getData());
                if (data != null) {
                    themeBeans = data.getJSONArray("list").toJavaList(EquipUseBean.class);
                    // totalPage is read only when data parses, so on a null data string it keeps
                    // the value from the previous call.
                    totalPage = data.getInteger("totalPage");
                }

                if (themeBeans != null && themeBeans.size() > 0) {
                    equipUseList.setValue(themeBeans);
                    loadStatus.setValue(LoadingFooter.State.Normal);
                    // The counter changes only here, after a non-empty page, so an empty or failed
                    // page can be requested again.
                    if (loadType == LoadType.DEFAULT || loadType == LoadType.REFRESH) {
                        currentPage = 1;
                    } else {
                        currentPage++;
                    }

                    // With totalPage 3, the third successful page gives currentPage 3 and the end
                    // event fires; with totalPage 0, a first page gives 1 > 0 and fires too.
                    if (currentPage == totalPage || currentPage > totalPage) {
                        noMoreDataEvent.setValue(null);
                    }
                } else if (themeBeans == null) {
                    if (loadType != LoadType.DEFAULT) {
                        //数据加载失败
                        loadFailedEvent.setValue(null);
                        loadStatus.setValue(LoadingFooter.State.TheEnd);
                    }
                } else if (loadType != LoadType.DEFAULT) {
                    //没有更多数据
                    noMoreDataEvent.setValue(null);
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // The footer switches to TheEnd and currentPage is left as it was.
                loadStatus.setValue(LoadingFooter.State.TheEnd);
                throwable.printStackTrace();
            }
        });
    }

    public void requestThemeId(String name) {
        // Errors are ignored, so themeId keeps its old value when the request fails.
        observe(iRequest.getThemeList(name)).subscribe(this::onThemeResult, EquipUseListViewModel::onThemeError);
    }

    public void addEquip(int themeId, int modelId) {
        observe(iRequest.addEquip(themeId, modelId)).subscribe(this::onAddResult, EquipUseListViewModel::ignoreError);
    }

    /**
     * Errcode "0" sets addSuccess and shows a fixed message; any other code shows the server's
     * errmsg.
     */
    private void onAddResult(BaseResult<String> result) throws Throwable {
        if (result.getErrcode().equals("0")) {
            addSuccess.setValue(true);
            totastInfo.setValue("添加成功，可在“我的主页”查看和管理哦~");
        } else {
            totastInfo.setValue(result.getErrmsg());
        }
    }

    private void onThemeResult(BaseResult<String> result) throws Throwable {
        if (result.getErrcode().equals("0")) {
            List<ThemeBean> themeBeans = JSON.parseArray(result.getData(), ThemeBean.class);
            if (themeBeans != null) {
                // A theme id is taken only when exactly one theme matches; zero or several leave
                // themeId unchanged.
                if (themeBeans.size() == 1) {
                    //取默认的id
                    int themeId = themeBeans.get(0).getThemeId();
                    this.themeId.setValue(themeId);
                }
            }
        }
    }


    // 请求失败时不做处理
    private static void onThemeError(Throwable throwable) throws Throwable {

    }

    // 请求失败时不做处理
    private static void ignoreError(Throwable throwable) throws Throwable {
    }
}
