/*
 * Default share handler that checks for the client app's install before sharing, then calls
 * ShareHelper2.share with the activity. For the QQ, WeChat and Weibo types, a missing app shows a
 * toast and stops the share. The activity is held weakly, and nothing happens when it is gone or
 * the data model is null.
 */
package com.obtavel.android.share.component.core.listener;

import android.app.Activity;

import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.util.ToastUtils;

import java.lang.ref.WeakReference;

public class DefaultShareCallback implements ShareListener<ShareType, ShareMode, IShareBaseModel> {

    /**
     * Null after the no-argument constructor, so onShare returns at once until setActivity is
     * called.
     */
    private WeakReference<Activity> activityRef;

    @Override
    public void onShare(ShareType shareType, ShareMode mode, IShareBaseModel dataModel) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        if (dataModel == null) {
            return;
        }
        // Types not listed here reach ShareHelper2.share without any install check.
        if (shareType == ShareType.QQ || shareType == ShareType.QQ_ZONE) {
            // QQ_ZONE uses the same QQ check as QQ, passing the activity.
            if (!ShareHelper2.isQqSsoSupported(activityRef.get())) {
                ToastUtils.showToastText(activityRef.get(), "请先安装qq", 0);
                return;
            }
        } else if (shareType == ShareType.WEICHAT || shareType == ShareType.WEICHAT_CYCLE) {
            // The WeChat check takes no activity, unlike the QQ check.
            if (!ShareHelper2.isWeChatInstalled()) {
                ToastUtils.showToastText(activityRef.get(), "请先安装微信", 0);
                return;
            }
        } else if (shareType == ShareType.SINA_WEIBO) {
            if (!ShareHelper2.isWeiboInstalled()) {
                ToastUtils.showToastText(activityRef.get(), "请先安装微博", 0);
                return;
            }
        }
        ShareHelper2.share(activityRef.get(), shareType, dataModel, mode);
    }

    /**
     * Leaves the activity unset; setActivity has to supply it before any share can happen.
     */
    public DefaultShareCallback() {

    }

    public DefaultShareCallback(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Replaces any earlier activity and returns this, so it can be chained after the no-argument
     * constructor.
     */
    public DefaultShareCallback setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        return this;
    }
}
