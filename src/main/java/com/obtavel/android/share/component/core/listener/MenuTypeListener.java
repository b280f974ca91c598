/*
 * Callback that receives the menu type the user picked, limited to MenuType and its subtypes.
 */
package com.obtavel.android.share.component.core.listener;

import com.obtavel.android.share.component.core.MenuType;

/**
 * 需要确认的关注点
 *
 */

public interface MenuTypeListener<Type extends MenuType> {
    void onMenuSelected(Type type);
}
