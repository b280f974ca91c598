/*
 * The presenter contract that PresenterBinder forwards to: one method takes a ShareMode, the other
 * a share model.
 */
package com.obtavel.android.share.component.core.mvp;

import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;

/**
 * P层接口
 */
public interface SharePresenter {
    void doShare(ShareMode shareMode);

    void doShareModel(IShareBaseModel shareModel);
}
