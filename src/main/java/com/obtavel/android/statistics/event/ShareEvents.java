/*
 * Maps a ShareType to the channel name reported for a share. Seven listed types get fixed names
 * and any other value keeps the empty string.
 */
package com.obtavel.android.statistics.event;

import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;

public class ShareEvents {


    /**
     * If ShareChecks.checkNotNull throws ShareException, its stack trace is printed and the empty
     * string is returned. For a listed type the switch sets the name directly, so COPY_URL gives
     * copy_link.
     */
    public static String getShareChannelName(ShareType shareType) {
        String shareChannel = "";
        try {
            ShareChecks.checkNotNull(shareType);
            switch (shareType) {
                case QQ:
                    shareChannel = "qq_friends";
                    break;
                case QQ_ZONE:
                    shareChannel = "qzone";
                    break;
                case WEICHAT:
                    shareChannel = "wechat_friends";
                    break;
                case WEICHAT_CYCLE:
                    shareChannel = "moments";
                    break;
                case SINA_WEIBO:
                    shareChannel = "weibo";
                    break;
                case COPY_URL:
                    shareChannel = "copy_link";
                    break;
                case SYS_SHARE:
                    shareChannel = "system_share";
                    break;
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return shareChannel;
    }
}
