/*
 * Toggles the favourite state of a picture item on the server and mirrors the result into the
 * item. onCollectClick sends logged-out users to login; otherwise toggleCollect posts the opposite
 * of the item's current state and, on errcode 0, flips the flag and adjusts the count. The request
 * is held in compositeDisposable from the base view model.
 */
package com.obtavel.android.lookAround.vm;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.MAppliction;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.ContentShowService;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

public class CollectViewModel extends MVVMViewModel<ContentShowService> {
    public CollectViewModel() {
    }
    /**
     * Registers as a lifecycle observer of the activity; any exception from that registration is
     * swallowed.
     */
    public CollectViewModel(AppCompatActivity activity) {
        super();
        try {
            activity.getLifecycle().addObserver(this);
        } catch (Exception e) {

        }
    }

    private void toggleCollect(LookAroundPictureItem item){
        // Captured before the request so the response handler compares against the state that was
        // sent.
        int isCollect=item.getIsCollect();
        compositeDisposable.add(observe(iRequest.postContentShowAction(LookAroundUrls.collectUrl,
                UserInfoStore.getUserId(),
                UserInfoStore.getSsid(),
                item.getContentId(),
                isCollect == 1 ? 0 : 1)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String entityBean) throws Throwable {
                JSONObject object = new JSONObject(entityBean);
                if (object.optInt("errcode") == 0) {
                    // Example: a collected item with count 5 ends at flag 0 and count 4; an
                    // uncollected one with count 5 ends at flag 1 and count 6.
                    long collectNumber=item.getCollectNumber();
                    if(isCollect==1){
                        collectNumber--;
                        item.setIsCollect(0);
                    }else {
                        collectNumber++;
                        item.setIsCollect(1);
                    }
                    // Clamps at zero, so removing from a count of 0 stays 0.
                    if(collectNumber<0)
                        collectNumber=0;
                    item.setCollectNumber(collectNumber);
                } else if (object.optInt("errcode") == 40202) {
                    ToastUtils.showShortToastText(MAppliction.getInstance(), object.optString("errmsg"));
                    item.setIsCollect(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A network or parse failure leaves the item untouched and only shows a toast.
                ToastUtils.showShortToastText(MAppliction.getInstance(), "收藏失败，请稍后重试");
            }
        }));
    }
    public void onCollectClick(View v, LookAroundPictureItem item){
        if (LoginHelper.isLoggedIn()) {
            toggleCollect(item);
        } else {
            // The cast needs the clicked view to sit in an Activity context.
            LoginHelper.launchLogin((Activity) v.getContext());
        }
    }
}
