/*
 * Callback that receives the chosen share type and mode together with the data to share. The
 * generic bounds let implementations narrow each of the three to subtypes.
 */
package com.obtavel.android.share.component.core.listener;

import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;

/**
 * 分享回调
 *
 */

public interface ShareListener<Type extends ShareType, Mode extends ShareMode, Data extends IShareBaseModel> {

    void onShare(Type type, Mode mode, Data dataModel);
}
