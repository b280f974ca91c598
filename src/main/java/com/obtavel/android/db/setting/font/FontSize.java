package com.obtavel.android.db.setting.font;

/**
 * The article font size levels kept with a cached article. The default is the level the font
 * size setting starts at (SetFontSizeActivity's small size, 1).
 */
public enum FontSize {
    DEFAULT(1);

    private final int value;

    FontSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
