/*
 * Loads the list of communities a user can post to and exposes it through communities. A failure,
 * or an empty result, is reported through dataStatuses and dataStatusVisible instead. communityId
 * is optional and narrows the request when it is set.
 */
package com.obtavel.android.editor.vm;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.csg.data.CsgJsonParser;
import com.obtavel.android.csg.network.PageUrlApi;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.view.DataStatusView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class EditSubjectListViewModel extends MVVMViewModel<PageUrlApi> {

    public MutableLiveData<List<CommunityItem>> communities = new MutableLiveData<>();
    public MutableLiveData<String> communityId = new MutableLiveData<>();

    public void loadCommunities() {
        String url;
        String param = "";
        // When communityId is set, for example to 12, the URL becomes SEND_COMMENT_LIST_URL +
        // "?commId=12&loginToken=…&userId=…". Without it, the login token opens the query string
        // with "?" instead.
        if (!TextUtils.isEmpty(communityId.getValue())) {
            param = "?commId=" + communityId.getValue();
        }
        if (!TextUtils.isEmpty(param)) {
            url = ApiConstants.SEND_COMMENT_LIST_URL + param + "&loginToken=" + UserInfoStore.getLoginToken() + "&userId=" + UserInfoStore.getUserId();
        } else {
            url = ApiConstants.SEND_COMMENT_LIST_URL + "?loginToken=" + UserInfoStore.getLoginToken() + "&userId=" + UserInfoStore.getUserId();
        }
        observe(iRequest.fetchContent(url))
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Throwable {
                        // The status view is hidden first, so a result that turns out empty shows
                        // only the no-data state.
                        dataStatusVisible.setValue(View.GONE);
                        List<CommunityItem> items = CsgJsonParser.parseCommunityList(result.getData());
                        if (items != null && items.size() > 0) {
                            // The first community starts out selected, so one item is always
                            // marked selected whenever the list is non-empty.
                            items.get(0).setSelect(true);
                            communities.setValue(items);
                        } else {
                            dataStatuses.setValue(DataStatusView.Status.EDIT_SEARCH_NO_DATA);
                            dataStatusVisible.setValue(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Request failures show the generic error state rather than the no-data
                        // state.
                        dataStatuses.setValue(DataStatusView.Status.ERROR);
                        dataStatusVisible.setValue(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void create() {

    }
}
