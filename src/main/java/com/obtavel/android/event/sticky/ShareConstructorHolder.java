/*
 * Mutable wrapper around one share constructor. The field and the constructor parameter are typed
 * to NormalShareModel and IShareBaseModel.
 */
package com.obtavel.android.event.sticky;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

/**
 * 分享构造器
 */
public class ShareConstructorHolder {

    private ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor;

    public ShareConstructorHolder(ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor) {
        this.shareConstructor = shareConstructor;
    }

    /**
     * Returns the raw ShareConstructor type, so the generic parameters are lost and callers need
     * their own cast or an unchecked use.
     */
    public ShareConstructor getShareConstructor() {
        return shareConstructor;
    }

    /**
     * Takes a raw ShareConstructor, so a value with other type arguments can be stored with only
     * an unchecked warning.
     */
    public void setShareConstructor(ShareConstructor shareConstructor) {
        this.shareConstructor = shareConstructor;
    }
}
