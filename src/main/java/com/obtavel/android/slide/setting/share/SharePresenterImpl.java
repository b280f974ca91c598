/*
 * Starts a typed share request and passes the loaded ShareConstructor to the attached view.
 * Requests with an empty type or id, or with no view attached, return early without any callback.
 */
package com.obtavel.android.slide.setting.share;

import android.app.Activity;
import android.text.TextUtils;

import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

public class SharePresenterImpl extends ShareContract.SharePresenter{
  @Override
  public void share(Activity context, String type, String id) {
    if(TextUtils.isEmpty(type)){
      return;
    }
    if(TextUtils.isEmpty(id)){
      return;
    }
    // With no view attached there is nowhere to deliver a result, so no request is sent.
    if(view == null){
      return;
    }
    ShareRequestHelper.requestTypedShare(type, id, new ShareRequestHelper.ShareCallback<Activity>(context) {
      @Override
      protected void onShareLoaded(ShareConstructor info) {
        // The view is checked again because it can be detached while the request is in flight, and
        // a null result is never delivered.
        if(info!=null && view!=null){
          view.onShareReady(info);
        }
      }
    });
  }
}
