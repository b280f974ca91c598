/*
 * Converts a mini program share model into a UMMin media object by passing the whole model, with
 * the share type given at construction, to ShareHelper2.createMiniMedia.
 */
package com.obtavel.android.share.component.core.converter;

import com.umeng.socialize.media.UMMin;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.model.share.WXAappletShareModel;

public class MiniProgramConverter extends Converter<WXAappletShareModel, UMMin> {
    public MiniProgramConverter(ShareType type) {
        super(type);
    }

    @Override
    protected UMMin convert(WXAappletShareModel miniProgramModel) {
        return ShareHelper2.createMiniMedia(type, miniProgramModel);
    }
}
