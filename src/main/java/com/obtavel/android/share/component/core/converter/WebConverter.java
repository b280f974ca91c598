/*
 * Converts a WebShareModel into a UMWeb by choosing a title for the share type, then passing
 * title, summary, image URL and target URL in that order to ShareHelper2.createWebMedia.
 */
package com.obtavel.android.share.component.core.converter;

import com.umeng.socialize.media.UMWeb;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.model.share.WebShareModel;

public class WebConverter extends Converter<WebShareModel, UMWeb> {

    public WebConverter(ShareType type) {
        super(type);
    }

    /** QQ空间和朋友圈使用单独的标题 */
    private boolean isZoneOrCircle() {
        return type == ShareType.QQ_ZONE || type == ShareType.WEICHAT_CYCLE;
    }

    @Override
    public UMWeb convert(WebShareModel what) {
        // For example, with type QQ_ZONE the title comes from getZoneTitle, while with any other
        // type, including NONE, it comes from getSummary.
        String title = isZoneOrCircle() ? what.getZoneTitle() : what.getSummary();
        String summary = what.getWebUrl();
        String imageUrl = what.getThumbUrl();
        String targetUrl = what.getTargetUrl();
        return ShareHelper2.createWebMedia(type, title, summary, imageUrl, targetUrl);
    }
}
