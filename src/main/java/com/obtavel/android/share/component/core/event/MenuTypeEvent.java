/*
 * Event carrying the MenuType passed to the constructor; it has no setter, so the value cannot
 * change afterwards.
 */
package com.obtavel.android.share.component.core.event;

import com.obtavel.android.share.component.core.MenuType;

/**
 * 菜单类型的关注点变更事件
 *
 */

public class MenuTypeEvent {

    private MenuType menuType;

    public MenuTypeEvent(MenuType menuType) {
        this.menuType = menuType;
    }

    public MenuType getMenuType() {
        return menuType;
    }
}
