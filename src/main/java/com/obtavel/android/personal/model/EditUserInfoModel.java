/*
 * Builds the signed user-info request and hands it to NetContent.getStringRx, logging the final
 * URL first; the session id is read from UserInfoStore on each call.
 */
package com.obtavel.android.personal.model;

import android.util.Log;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.mvp.contract.EditUserInfoContract;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class EditUserInfoModel implements EditUserInfoContract.Model {
    private static final String TAG = "EditUserInfoModel";

    @Override
    public Flowable<String> getEntity() {
        // The sign parameters are appended before formatting, so the whole concatenation is the
        // format pattern and getSsid() is its only argument.
        String url = String.format(UserUrls.USER_INFO_URL + RequestSigner.getSignParams(), UserInfoStore.getSsid());
        Log.e(TAG, "getEntity: "+url);
        return NetContent.getStringRx(url);
    }
}
