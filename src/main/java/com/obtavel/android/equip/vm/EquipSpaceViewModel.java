/*
 * Keeps the user's space list, applies create and rename responses to it locally, and tracks which
 * spaces are selected in edit mode. loadSpaces fills spaceList, and saveSpace with onSpaceUpdated
 * edits that same list instance before republishing it. selectAllSpaces, which toggleSelect also
 * calls, replaces the selected-id set, while updateSelectedId changes the current set in place.
 * Default spaces are never selected and are left out by getNonDefaultSpaces.
 */
package com.obtavel.android.equip.vm;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import api.EquipApi;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.equip.bean.SpaceBean;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.obtavel.android.mvvm.core.ResultConsumer;

public class EquipSpaceViewModel extends MVVMViewModel<EquipApi> {

    public MutableLiveData<List<SpaceBean>> spaceList = new MutableLiveData<>();
    //空间管理-状态
    public MutableLiveData<Boolean> editMode = new MutableLiveData(
            false
    );
    //空间管理-状态
    public ObservableField<Boolean> editModeField = new ObservableField(
            false
    );

    //选中的空间
    public MutableLiveData<HashSet<Integer>> selectedSpaceIds = new MutableLiveData<>();


    /**
     * Builds a new list without default spaces. spaceList must already hold a value, because a
     * null value makes the loop throw.
     */
    public List<SpaceBean> getNonDefaultSpaces() {
        List<SpaceBean> r = new ArrayList<>();

        List<SpaceBean> spaceBeans = spaceList.getValue();
        for (SpaceBean spaceBean:spaceBeans) {
            if(!spaceBean.isDefaultSpace()){
                r.add(spaceBean);
            }
        }
        return r;
    }


    /**
     * Flips the view's selected flag and then selects or clears every non-default space to match
     * the new flag.
     */
    public void toggleSelect(View v, List<SpaceBean> pList) {
        v.setSelected(!v.isSelected());
        v.invalidate();
        selectAllSpaces(v.isSelected(), pList);
    }

    /**
     * Publishes only when errcode is "0" and data is present; a parse failure is swallowed and
     * keeps the previous list. The status view is hidden on any successful response.
     */
    public void loadSpaces() {

        observe(iRequest.getSpaceList())
                .subscribe(new ResultConsumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> baseResult) throws Throwable {
                        dataStatusVisible.setValue(View.GONE);
                        if ("0".equals(baseResult.getErrcode()) && baseResult.getData() != null) {
                            try {
                                List<SpaceBean> list = JSON.parseArray(baseResult.getData()).toJavaList(SpaceBean.class);
                                spaceList.setValue(list);
                            } catch (Exception e) {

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
     * spaceId 0 asks the server to create a space, and any other id renames that space. Errors are
     * ignored.
     */
    public void saveSpace(int spaceId, String spaceName, int cardCount, int userFlag) {

        observe(iRequest.editSpace(
                UserManager.getUserId(),
                UserManager.getToken(),
                spaceId,
                spaceName,
                cardCount,
                userFlag
        )).subscribe(baseResult -> {
            onSpaceUpdated(spaceId,spaceName,baseResult);
        }, EquipSpaceViewModel::ignoreError);


    }

    /**
     * On errcode "0", a create reads the new "spaceId" from the response and puts a new bean,
     * flagged as newly created, at index 0. A rename updates the first bean with a matching id.
     * The loaded list is changed in place, so spaceList must be loaded first.
     */
    private void onSpaceUpdated(int spaceId, String spaceName, BaseResult<Object> baseResult) throws Throwable {
        if (baseResult.getErrcode().equals("0")) {
            List<SpaceBean> pList = spaceList.getValue();
            if(spaceId == 0){
                int cloudSpaceId = JSON.parseObject(baseResult.getData().toString()).getInteger("spaceId");
                SpaceBean spaceBean = new SpaceBean();
                spaceBean.setSpaceId(cloudSpaceId);
                spaceBean.setSpaceName(spaceName);
                spaceBean.getIsNewCreate().set(true);
                pList.add(0, spaceBean);
            } else {
                for (SpaceBean b : pList) {
                    if (b.getSpaceId() == spaceId) {
                        b.setSpaceName(spaceName);
                        break;
                    }
                }
            }
            spaceList.setValue(pList);
        }
    }


    /**
     * A null or empty pList returns before publishing, so selectedSpaceIds keeps its old value.
     * With b false an empty set is published; with b true the set holds the id of each non-default
     * space.
     */
    public void selectAllSpaces(boolean b, List<SpaceBean> pList) {
        HashSet<Integer> ids = new HashSet<>();
        if (pList == null || pList.size() == 0) {
            return;
        }
        for (SpaceBean spaceBean : pList) {
            if (!spaceBean.isDefaultSpace()) {
                spaceBean.setSelected(b);
                if (b) {
                    ids.add(spaceBean.getSpaceId());
                }
            }
        }
        selectedSpaceIds.setValue(ids);
    }

    /**
     * Changes the current set in place and sets it again so that observers are notified; a null
     * value starts a new set.
     */
    public void updateSelectedId(boolean isChecked, int spaceId) {
        HashSet<Integer> ids = selectedSpaceIds.getValue();
        if(ids == null){
            ids = new HashSet<>();
        }
        if(isChecked){
            ids.add(spaceId);
        } else {
            if(ids.contains(spaceId)){
                ids.remove(spaceId);
            }
        }
        selectedSpaceIds.setValue(ids);
    }


    /**
     * Empty error handler, so a failed save changes nothing.
     */
    private static void ignoreError(Throwable throwable) throws Throwable {

    }

}
