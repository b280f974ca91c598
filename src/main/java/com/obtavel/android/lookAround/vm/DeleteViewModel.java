/*
 * Posts a delete request for one picture content id, with the user id and session from
 * UserInfoStore. The response body is ignored and failures are only printed, so callers get no
 * signal of the outcome.
 */
package com.obtavel.android.lookAround.vm;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.ContentActionService;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public class DeleteViewModel extends MVVMViewModel<ContentActionService> {
    /**
     * Registers with the activity lifecycle, swallowing any exception.
     */
    public DeleteViewModel(AppCompatActivity activity) {
        super();
        try {
            activity.getLifecycle().addObserver(this);
        } catch (Exception e) {

        }
    }
    public void deleteItem(String item){
        String url = LookAroundUrls.pictureDeleteUrl;
        // The subscription is held in compositeDisposable from the base view model.
        compositeDisposable.add(observe(iRequest.postContentAction(url, UserInfoStore.getUserId(), UserInfoStore.getSsid(),item))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String entityBeans) throws Throwable {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        throwable.printStackTrace();
                    }
                }));
    }

}
