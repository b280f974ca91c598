/*
 * Toggles a like (zan) on a ZanItem for a logged-in user and updates the item's like flag and
 * count from the server reply. onZanClick checks login first and sends logged-out users to the
 * login screen. toggleZan asks the server for the opposite of the item's current state and changes
 * the item only after the reply arrives. The activity constructor registers this object as a
 * lifecycle observer of that activity.
 */
package com.obtavel.android.lookAround.vm;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.MAppliction;
import com.obtavel.android.lookAround.bean.ZanItem;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.LabelShowService;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

public class ZanViewModel extends MVVMViewModel<LabelShowService> {

    public ZanViewModel() {
    }

    /**
     * Produces "and" followed by the app version code, so version code 120 gives "and120".
     */
    private String getSourceTag() {
        StringBuilder builder = new StringBuilder();
        builder.append("and").append(DeviceInfo.getInstance().appVersionCode);
        return builder.toString();
    }


    private void toggleZan(ZanItem item) {
        // The state is read before the request so the reply is applied against the state the
        // request was based on. The request sends 0 when the item is liked (1) and 1 otherwise.
        int oldZanState = item.getIsZan();
        compositeDisposable.add(observe(iRequest.praise(LookAroundUrls.praiseUrl,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                item.getContentId(),
                item.labelType(),
                DeviceInfo.getInstance().channel,
                oldZanState == 1 ? 0 : 1)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) throws Throwable {
                JSONObject parseJs = new JSONObject(json);
                int errorCode = parseJs.optInt("errcode");

                if (errorCode == 0) {
                    long zanCount = item.getZanNumber();
                    if (oldZanState == 1) {//点过赞这次取消点赞
                        zanCount--;
                        item.setIsZan(0);
                    } else {//点赞
                        zanCount++;
                        item.setIsZan(1);
                    }
                    // Clamps the count at zero, so unliking at a count of 0 leaves 0 rather than
                    // -1.
                    if (zanCount < 0) {
                        zanCount = 0;
                    }
                    item.setZanNumber(zanCount);
                } else if (errorCode == 40200) {
                    String msg = parseJs.optString("errmsg");
                    ToastUtils.showLongToastText(MAppliction.getInstance(), msg);
                    item.setIsZan(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                // Failures are only printed. The item's flag and count stay unchanged.
                e.printStackTrace();
            }
        }));
    }

    public void onZanClick(View view, ZanItem item) {
        if (LoginHelper.isLoggedIn()) {
            toggleZan(item);
        } else {
            // The cast assumes the clicked view's context is an Activity.
            LoginHelper.launchLogin((Activity) view.getContext());
        }
    }

    public ZanViewModel(AppCompatActivity activity) {
        // Any exception during registration is caught and ignored, leaving this object
        // unregistered.
        try {
            activity.getLifecycle().addObserver(this);
        } catch (Exception e) {
        }
    }
}
