/*
 * Sends a profile edit to the server and reports the outcome to a SaveCallback on the Android main
 * thread. saveContent builds the URL from the text through ApiUrls.buildEditInfoUrl, posts an
 * empty JSON body, and reads errcode from the reply to choose between onSaveSuccess and
 * onSaveError.
 */
package com.obtavel.android.personal.personalmain.network;

import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.renew.news.ui.v750.presenter.BasePresenter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class SaveProfilePresenter extends BasePresenter {

    private SaveCallback callback;

    public SaveProfilePresenter(SaveCallback callback){
        this.callback = callback;
    }

    public void saveContent(String text){
        // The body stays an empty JSON object; the text travels only through the URL builder.
        JSONObject json = new JSONObject();
        String address = ApiUrls.buildEditInfoUrl(text);
        NetContent.postJsonRx(address, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject object) throws Exception {
                        // A null reply produces neither callback.
                        if(object != null){
                            // A zero errcode counts as success and any other value reports the
                            // fixed failure message; a missing one makes getInt throw and
                            // skips onSaveSuccess.
                            if(object.getInt("errcode") != 0){
                                if(callback != null)
                                    callback.onSaveError("保存失败");
                                return;
                            }
                            if(callback != null)
                                callback.onSaveSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors arrive here, as do exceptions thrown in the success
                        // consumer such as a missing errcode, since RxJava forwards those to the
                        // error consumer; both report the same fixed message.
                        throwable.printStackTrace();
                        if(callback != null)
                            callback.onSaveError("保存失败");
                    }
                });
    }

    public interface SaveCallback{

        void onSaveSuccess();
        void onSaveError(String err);
    }
}
