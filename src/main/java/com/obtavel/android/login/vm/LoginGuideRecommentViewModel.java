/*
 * Drives the recommended-community step of the guide. create loads the community list, taps on
 * items flip their selection while selectedCount and allSelected keep the select-all state, and
 * join posts the selected IDs and finishes on success. Select-all and deselect-all are only
 * signalled as events for the view to act on. setAdapter must be called before joining, since the
 * IDs are read from the adapter's data.
 */
package com.obtavel.android.login.vm;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.login.adapter.LoginGuideCommunityAdapter;
import com.obtavel.android.login.api.LoginApi;
import com.obtavel.android.login.router.LoginUrls;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class LoginGuideRecommentViewModel extends MVVMViewModel<LoginApi> {
    public MutableLiveData<List<CommunityItem>> communityList = new MutableLiveData<>();
    public MutableLiveData<Boolean> allCheckedState = new MutableLiveData<>();
    public MutableLiveData<Void> selectAllEvent = new MutableLiveData<>();
    public MutableLiveData<Void> deselectAllEvent = new MutableLiveData<>();

    /**
     * Mirrors the last value pushed to allCheckedState so the LiveData is set only on a change.
     */
    public boolean allSelected;
    /**
     * Changed only in onCommunitySelected; onViewClick compares it with the list size, and
     * joinCommunities with zero.
     */
    public int selectedCount = 0;
    private LoginGuideCommunityAdapter adapter;

    @Override
    protected void create() {
        //获取推荐话题列表
        observe(iRequest.getCommunityList(LoginUrls.COMMUNITY_LIST_URL))
                .subscribe(new Consumer<BaseResult<List<CommunityItem>>>() {
                    @Override
                    public void accept(BaseResult<List<CommunityItem>> listBaseResult) throws Throwable {
                        // A failed request is ignored, leaving communityList null, and then the
                        // select-all button does nothing.
                        communityList.setValue(listBaseResult.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });
    }

    /**
     * 全选/全取消或加入选中的社区
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.all_check) {
            LoginStatHelper.trackStartGuideFunction(view.getContext(), LoginStatHelper.buildPageFunctionMap("一键全选按钮"));
            if (communityList.getValue() != null) {
                // Equal counts mean everything is selected, so the tap deselects; for example 3 of
                // 5 selected fires selectAllEvent.
                if (communityList.getValue().size() == selectedCount) { //全部选中 执行全取消操作
                    deselectAllEvent.setValue(null);
                } else { //全取消或未完全选中 执行全选操作
                    selectAllEvent.setValue(null);
                }
            }
        } else if (id == R.id.join) {
            joinCommunities();
            LoginStatHelper.trackStartGuideFunction(view.getContext(), LoginStatHelper.buildPageFunctionMap("加入社区大家庭按钮"));
        }
    }

    /**
     * 选择具体社区
     */
    public void onCommunitySelected(View view, CommunityItem item) {
        LoginStatHelper.trackStartGuideFunction(view.getContext(), LoginStatHelper.buildPageFunctionMap("选择话题按钮"));
        // Flips the item and adjusts the count together; with 3 items and 2 selected, selecting
        // the third makes the count 3, so allSelected turns true and allCheckedState gets true
        // once. communityList must be loaded, since its size is read.
        boolean selected = item.isSelect();
        if (!selected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        item.setSelect(!selected);

        //更新全选状态
        if (selectedCount == communityList.getValue().size()) {
            if (!allSelected) {
                allSelected = true;
                allCheckedState.setValue(true);
            }
        } else {
            if (allSelected) {
                allSelected = false;
                allCheckedState.setValue(false);
            }
        }
    }

    private void joinCommunities() {
        // A count of 0 stops with a toast, and a null adapter returns silently before the progress
        // dialog is shown.
        if (selectedCount == 0) { //没有选中的社区
            totastInfo.setValue("您还没有选择社区哦～");
            return;
        }

        if (null == adapter) {
            return;
        }

        showProgress.setValue(true);

        // IDs come from the adapter's items, not from communityList; each selected item appends
        // its ID and a comma.
        List<CommunityItem> data = adapter.getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (CommunityItem datum : data) {
            if (datum.isSelect()) {
                stringBuilder.append(datum.getCommunityId() + ",");
            }
        }

        // Guards the comma removal below, which would throw on an empty builder, for when the
        // adapter shows no selection though selectedCount is not zero.
        if (stringBuilder.length() == 0 && totastInfo != null) {
            totastInfo.setValue("您还没有选择社区哦～");
            return;
        }

        // Drops the final comma: IDs 3 and 7 build "3,7," and send "3,7".
        String ids = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
        observe(iRequest.joinCommunity(LoginUrls.JOIN_COMMUNITY_URL, UserInfoStore.getToken(), ids))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        showProgress.setValue(false);
                        JSONObject jsonObject = new JSONObject(s);
                        int errcode = jsonObject.optInt("errcode");
                        // Only errcode 0 closes the screen; other codes just hide the progress
                        // dialog.
                        if (errcode == 0) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        showProgress.setValue(false);
                        throwable.printStackTrace();
                    }
                });
    }

    public void setAdapter(LoginGuideCommunityAdapter adapter) {
        this.adapter = adapter;
    }
}
