/*
 * A parcelable entry holding an id, a label and a MenuType; MenuActivity reads a list of them from
 * its "key_menu_data" extra. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them (int, string, then parcelable). The two must change together, or
 * unparceled items get wrong values.
 */
package com.obtavel.android.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.MenuType;

public class MenuItem implements Parcelable {

    /**
     * Android calls this to rebuild single instances and arrays when unparceling.
     */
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

    private int itemId;
    private String label;

    private MenuType menuType;

    protected MenuItem(Parcel in) {
        itemId = in.readInt();
        label = in.readString();
        // MenuType's class loader lets the parcel locate that class when reading it back.
        menuType = in.readParcelable(MenuType.class.getClassLoader());
    }

    public MenuItem(int itemId, String label, MenuType menuType) {
        this.itemId = itemId;
        this.label = label;
        this.menuType = menuType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeString(label);
        dest.writeParcelable(menuType, flags);
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public void setMenuType(MenuType menuType) {
        this.menuType = menuType;
    }
}
