/*
 * Default share handler that also reports the platform as an advanced share card. The report comes
 * after super.onShare and runs even when that returned early without sharing.
 */
package com.obtavel.android.share.component.core.listener;

import com.obtavel.android.share.component.core.ShareAnalytics;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;

public class ShareRecordCallback extends DefaultShareCallback {

    @Override
    public void onShare(ShareType shareType, ShareMode mode, IShareBaseModel dataModel) {
        super.onShare(shareType, mode, dataModel);
        ShareAnalytics.reportAdvancedSharecardPlatform(shareType);
    }

}
