/*
 * Immutable parcelable entry of the menu row. The parcel holds the icon id, the label and the
 * action's enum name, in that order. The Parcel constructor reads them back in the same order and
 * rebuilds the action with MenuType.valueOf; a null name stays null.
 */
package com.obtavel.android.share.component.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.component.core.MenuType;

/**
 * One action of the share panel's menu row: its icon, its label and the action it stands for.
 */
public class MenuItem implements Parcelable {

    private final int iconRes;
    private final String label;
    private final MenuType menuType;

    public MenuItem(int iconRes, String label, MenuType menuType) {
        this.iconRes = iconRes;
        this.label = label;
        this.menuType = menuType;
    }

    protected MenuItem(Parcel in) {
        iconRes = in.readInt();
        label = in.readString();
        String type = in.readString();
        // valueOf throws for a name that MenuType lacks, so the writing and the reading side must
        // share the same enum constants.
        menuType = type == null ? null : MenuType.valueOf(type);
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    /** The action of this item. */
    public MenuType getShareType() {
        return menuType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconRes);
        dest.writeString(label);
        // Sent as the constant's name rather than its ordinal, so reordering MenuType's constants
        // does not change which action is read back.
        dest.writeString(menuType == null ? null : menuType.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };
}
