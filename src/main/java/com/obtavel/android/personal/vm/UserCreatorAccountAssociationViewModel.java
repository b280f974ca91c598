/*
 * Loads and manages the list of media accounts linked to the current user. loadAccountList fetches
 * the list with the stored user id and ssid, fills accountListLiveData and builds a tip string
 * from the returned customerService value. It runs on start, on each RefreshStatusEvent and after
 * a successful unlink. Tapping an item stores it in selectedItem, then either offers to unlink it
 * or opens an agreement page. A later AgreementEvent routes to the bind screen for that item's
 * account type. The EventBus registration made in create is removed in destroy.
 */
package com.obtavel.android.personal.vm;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.lookAround.dialog.TipDialog;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.network.event.AgreementEvent;
import com.obtavel.android.network.event.RefreshStatusEvent;
import com.obtavel.android.network.service.ApiService;
import com.obtavel.android.personal.bean.UserCreatorAccountAssociationItem;
import com.obtavel.android.util.WebViewUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class UserCreatorAccountAssociationViewModel extends MVVMViewModel<ApiService> {
    public MutableLiveData<List<UserCreatorAccountAssociationItem>> accountListLiveData;
    /**
     * Set on every item tap and read when an AgreementEvent arrives; it is never cleared, so a
     * later event reuses the last tapped item.
     */
    public MutableLiveData<UserCreatorAccountAssociationItem> selectedItem;
    public MutableLiveData<String> weixinTipLiveData;

    public UserCreatorAccountAssociationViewModel() {
        accountListLiveData = new MutableLiveData<>();
        selectedItem = new MutableLiveData<>();
        weixinTipLiveData = new MutableLiveData<>();

    }

    @Override
    protected void create() {
        super.create();
        // Unregistered in destroy; EventBus rejects a registration from a class with no @Subscribe
        // methods, so at least one must remain.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
    }

    public void onItemClick(View view, UserCreatorAccountAssociationItem item) {
        selectedItem.setValue(item);
        // Status 2 leads to the unlink dialog; any other status opens the content authorization
        // page instead.
        if (item.getAccountStatus() == 2) {
            showUnbindDialog(view.getContext(), item);
        } else {
            WebViewUtils.openUrl(view.getContext(), "http://app-web.example/agreements/content-authorize.html");
        }


    }

    private void showUnbindDialog(Context context, UserCreatorAccountAssociationItem item) {
        // The confirm button, labelled to think again, does nothing; the cancel button, labelled
        // to stop linking, is the one that calls deleteAccount.
        new TipDialog.Builder(context).setTitle("确定解除与" + item.getMediaName() + "账号\n的关联吗？").setConfirmText("再想想").setCancelText("不再关联").setListener(new TipDialogListener() {
            @Override
            public void onCancel() {
                deleteAccount(item);
            }

            @Override
            public void onConfirm() {

            }
        }).build().show();
    }

    @Subscribe
    public void agreement(AgreementEvent event) {
        if (selectedItem.getValue() != null) {
            UserCreatorAccountAssociationItem item = selectedItem.getValue();
            // Account type 2 goes to its own bind page with no extras; every other type shares one
            // page and passes the type and account name as extras.
            if (item.getAccountType() != 2) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/creator/account/association/baidutoutiao").withInt("account_type", item.getAccountType()).withString("account_name", item.getAccountName()).navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/creator/account/association/wx").navigation();

            }
        }
    }

    private void deleteAccount(UserCreatorAccountAssociationItem item) {
        compositeDisposable.add(observe(iRequest.relieveAccount(UserApi.ACCOUNT_RELIEVE_URL, UserInfoStore.getUserId(), UserInfoStore.getSsid(), item.getAccountType())).subscribe(new Consumer<String>() {
            @Override
            public void accept(String baseResult) throws Throwable {
                JSONObject jsonObject = new JSONObject(baseResult);
                // optInt returns 0 when errcode is missing, so a reply without errcode is treated
                // like success and reloads the list.
                int errorCode = jsonObject.optInt("errcode");
                String errorMsg = jsonObject.optString("errmsg");
                totastInfo.setValue(errorMsg);
                if (errorCode == 0) {
                    loadAccountList();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        }));

    }

    public void loadAccountList() {
        // The URL template receives the user id and then the ssid, in that order, through
        // String.format.
        String apiUrl = String.format(UserApi.ACCOUNT_LIST_URL, UserInfoStore.getUserId(), UserInfoStore.getSsid());
        compositeDisposable.add(observe(iRequest.getAccountList(apiUrl)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String baseResult) throws Throwable {
                BaseResult result = new BaseResult();
                result.setErrcode(JSON.parseObject(baseResult).getString("errcode"));
                result.setErrmsg(JSON.parseObject(baseResult).getString("errmsg"));
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(baseResult).getJSONObject("data");
                // Nothing is published when data is missing, so observers keep the previous list
                // and tip.
                if (jsonObject != null) {
                    String customerService = jsonObject.getString("customerService");
                    String weixinTip = String.format(MAppliction.getInstance().getResources().getString(R.string.user_creator_weixin_tip), customerService);
                    weixinTipLiveData.setValue(weixinTip);
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    List<UserCreatorAccountAssociationItem> list = new ArrayList<>();
                    // The list is published only when the array exists; entries that parse to null
                    // are dropped, so an empty array publishes an empty list.
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            UserCreatorAccountAssociationItem item = JSON.parseObject(jsonArray.getString(i), UserCreatorAccountAssociationItem.class);
                            if (item != null) {
                                list.add(item);
                            }
                        }
                        accountListLiveData.setValue(list);
                    }

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                throwable.printStackTrace();
            }
        }));

    }

    @Subscribe
    public void refreshStatus(RefreshStatusEvent event) {
        // Each RefreshStatusEvent reloads the whole list; overlapping loads each publish their own
        // result when it arrives.
        loadAccountList();
    }

    @Override
    protected void start() {
        super.start();
        // Each call to start sends a new list request.
        loadAccountList();

    }
}
