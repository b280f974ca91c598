/*
 * Ties the share feature together: a presenter bound to a ShareView and a ShareCallback starts a
 * share for an activity, type and id, and the callback receives the finished ShareConstructor.
 */
package com.obtavel.android.slide.setting.share;

import android.app.Activity;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

public interface ShareContract {
  public interface ShareView extends MVPModel {
  }

  public abstract class SharePresenter extends BasePresenter<ShareView, ShareCallback> {
    public abstract void share(Activity context, String type, String id);
  }

  public interface ShareCallback extends RequestView {
    public void onShareReady(ShareConstructor info);
  }
}
