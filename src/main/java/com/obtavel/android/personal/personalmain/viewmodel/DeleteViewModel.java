/*
 * Sends an article-delete request for the signed-in user and reports the outcome to a
 * PageListener. delete builds the request from the session id and user id in UserInfoStore plus
 * the article id, wraps it with observe, and keeps the subscription in compositeDisposable. The
 * activity constructor also registers the view model as an observer of that activity's lifecycle,
 * while the no-argument constructor skips that step.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.personalmain.api2.ArticleDeleteApi;
import com.obtavel.android.personal.personalmain.listener.PageListener;

import io.reactivex.rxjava3.functions.Consumer;

public class DeleteViewModel extends MVVMViewModel<ArticleDeleteApi> {


    public DeleteViewModel() {

    }

    public void delete(String aid, PageListener listener) {
        compositeDisposable.add(observe(iRequest.deleteArticle(UserInfoStore.getSsid(), UserInfoStore.getUserId(), aid)).subscribe(
                new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Throwable {
                        // With no listener the result is dropped; the request has still been sent.
                        if (listener==null){
                            return;
                        }
                        // An errcode of "0" counts as success and passes errmsg to onLoaded, and
                        // any other code passes errmsg to onError. A null result reaches neither
                        // callback.
                        if (baseResult != null) {
                            if ("0".equals(baseResult.getErrcode())) {
                                listener.onLoaded(baseResult.getErrmsg());
                            } else {
                                listener.onError(baseResult.getErrmsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        if (listener != null) {
                            listener.onError("操作失败");
                        }
                    }
                }));
    }

    public DeleteViewModel(AppCompatActivity activity) {
        // Any exception from registering the observer is swallowed, including a null activity, so
        // this constructor always completes.
        try {
            activity.getLifecycle().addObserver(this);
        } catch (Exception e) {

        }
    }
}
