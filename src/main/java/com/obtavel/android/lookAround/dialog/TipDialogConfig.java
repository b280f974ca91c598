/*
 * Holds the dialog's options as plain fields, each with a setter that stores the value unchanged
 * and getters that return what was stored. Nothing is checked or derived here, so a field that is
 * left alone stays at null, 0 or 0f, while the two cancelable flags start true.
 */
package com.obtavel.android.lookAround.dialog;

/**
 * Settings that TipDialogNew.Builder collects and the dialog applies when it is built. Null or
 * empty strings, zero colors and non-positive sizes (in dp) count as unset.
 */
public class TipDialogConfig {
    /**
     * Null until setTitle is called; setting it again replaces the previous text.
     */
    private String title;
    private String message;
    /**
     * Plain int colors stay 0 until set, so a builder that never touches one leaves it unset.
     */
    private int titleColor;
    private String okText;
    private int okTextColor;
    private int okBackgroundColor;
    private String cancelText;
    private int cancelTextColor;
    /**
     * Width and height are stored separately, so setting only one leaves the other at 0 and only
     * that dimension configured.
     */
    private int width;
    private int height;
    /**
     * Both start true, the dialog's own state; the dialog only applies false.
     */
    private boolean outsideTouchCancelable = true;
    private boolean dialogCancelable = true;
    /**
     * Null until set; setListener stores whatever it is given, null included, and getListener
     * returns that same reference.
     */
    private TipDialogListener listener;
    private int contentColor;
    /**
     * Kept as a float so fractional sizes pass through; stays 0f until set.
     */
    private float contentSize;
    private float titleSize;
    private int iconRes;
    /**
     * Stored as a raw int with 0 as the unset default; no value is validated here.
     */
    private int gravity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public String getOkText() {
        return okText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public int getOkTextColor() {
        return okTextColor;
    }

    public void setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
    }

    public int getOkBackgroundColor() {
        return okBackgroundColor;
    }

    public void setOkBackgroundColor(int okBackgroundColor) {
        this.okBackgroundColor = okBackgroundColor;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public int getWidth() {
        return width;
    }

    /**
     * No range check: a negative width is stored as given.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isOutsideTouchCancelable() {
        return outsideTouchCancelable;
    }

    /**
     * Can be set back to true after false, since the setter simply overwrites the field.
     */
    public void setOutsideTouchCancelable(boolean outsideTouchCancelable) {
        this.outsideTouchCancelable = outsideTouchCancelable;
    }

    public boolean isDialogCancelable() {
        return dialogCancelable;
    }

    public void setDialogCancelable(boolean dialogCancelable) {
        this.dialogCancelable = dialogCancelable;
    }

    public TipDialogListener getListener() {
        return listener;
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    public int getContentColor() {
        return contentColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public float getContentSize() {
        return contentSize;
    }

    public void setContentSize(float contentSize) {
        this.contentSize = contentSize;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
