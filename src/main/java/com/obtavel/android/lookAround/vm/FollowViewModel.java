/*
 * Follows or unfollows a picture item's author through GET URLs whose query carries the user id,
 * the author id and the session token. onFollowClick picks the direction from the item's isFollow
 * flag, and each request sets that flag only when the JSON reply has errcode 0. Failures are
 * printed and leave the item unchanged.
 */
package com.obtavel.android.lookAround.vm;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.lookaround.service.UrlGetService;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

public class FollowViewModel extends MVVMViewModel<UrlGetService> {
    /**
     * Holds the activity given to the second constructor; stays empty with the no-argument one.
     */
    public MutableLiveData<AppCompatActivity> activityLiveData;
    public FollowViewModel() {
        activityLiveData = new MutableLiveData<>();

    }
    public FollowViewModel(AppCompatActivity activity) {
        super();
        activityLiveData = new MutableLiveData<>();
        try {
            // LiveData setValue must run on the main thread; if it throws, the lifecycle
            // registration below is skipped too, since both share one try.
            activityLiveData.setValue(activity);
            activity.getLifecycle().addObserver(this);
        } catch (Exception e) {

        }
    }
    private void unfollow(LookAroundPictureItem item) {
        // Query string built by hand: userId, attentionUserId set to the item's author id, and
        // loginToken.
        String url =  LookAroundUrls.cancelFollowUrl +"?userId="+ UserInfoStore.getUserId()+
                "&attentionUserId="+item.getAuthorId()+
                "&loginToken="+UserInfoStore.getSsid();
        // Unfollow goes through fetchFromUrlRaw, follow through fetchFromUrl; both yield a String
        // body parsed as JSON.
        compositeDisposable.add(observe(iRequest.fetchFromUrlRaw(url))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String entityBean) throws Throwable {
                        JSONObject object = new JSONObject(entityBean);
                        if (object.optInt("errcode") == 0) {
                            // Only the flag changes; no follower count is touched.
                            item.setIsFollow(0);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                }));

    }

    private void follow(LookAroundPictureItem item){
        String url = LookAroundUrls.followUserUrl  + "?userId="+UserInfoStore.getUserId() + "&attentionUserId="+item.getAuthorId()+
                        "&loginToken="+UserInfoStore.getSsid() ;
        compositeDisposable.add(observe(iRequest.fetchFromUrl(url))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String entityBean) throws Throwable {
                        JSONObject object = new JSONObject(entityBean);
                        if (object.optInt("errcode") == 0) {
                            item.setIsFollow(1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                }));
    }
    public void onFollowClick(View view, LookAroundPictureItem item) {
        // Any value other than 1, including 0, sends a follow request. Example: isFollow 1 leads
        // to unfollow and becomes 0 on success.
        if (item.getIsFollow() == 1) {
            unfollow(item);
        } else {
            follow(item);
        }
    }


}
