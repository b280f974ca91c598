/*
 * Default share handler that also reports the share platform to ShareAnalytics as a normal share
 * card. The report runs after super.onShare even when that returned early, for example when the
 * app is missing or no activity is set.
 */
package com.obtavel.android.share.component.core.listener;

import com.obtavel.android.share.component.core.ShareAnalytics;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;

public class ShareCompleteCallback extends DefaultShareCallback {
    
    @Override
    public void onShare(ShareType shareType, ShareMode mode, IShareBaseModel dataModel) {
        super.onShare(shareType, mode, dataModel);
        ShareAnalytics.reportNormalSharecardPlatform(shareType);
    }
    
}
