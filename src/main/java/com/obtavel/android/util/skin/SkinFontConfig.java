package com.obtavel.android.util.skin;

/**
 * The tab font of a skin package, from its manifest's "module" object: colour and size.
 */
public class SkinFontConfig {
    private String fontColor;
    private int fontSize;

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
