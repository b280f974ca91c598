/*
 * Callback that receives the chosen share type, limited to ShareType and its subtypes.
 */
package com.obtavel.android.share.component.core.listener;

import com.obtavel.android.share.component.core.ShareType;

/**
 * 需要确认的分享方式
 *
 */

public interface ShareTypeListener<Type extends ShareType> {
    void onShareType(Type type);
}
