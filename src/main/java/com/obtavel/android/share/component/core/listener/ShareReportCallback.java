/*
 * Default share handler that also reports the share platform as a menu share. The activity must be
 * passed to the constructor. The report follows super.onShare and runs even when no share
 * happened, such as when the client app is missing.
 */
package com.obtavel.android.share.component.core.listener;

import android.app.Activity;

import com.obtavel.android.share.component.core.ShareAnalytics;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;

public class ShareReportCallback extends DefaultShareCallback {

    public ShareReportCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onShare(ShareType shareType, ShareMode mode, IShareBaseModel dataModel) {
        super.onShare(shareType, mode, dataModel);
        ShareAnalytics.reportMenuPlatform(shareType);
    }

}
