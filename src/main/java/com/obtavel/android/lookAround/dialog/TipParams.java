/*
 * Plain holder for every TipDialog option, filled by TipDialog.Builder and read once by
 * TipDialog.bindParams. Unset fields keep Java defaults, and bindParams treats those as "keep the
 * dialog's own value": a null string, a color of 0, or a width or height of 0. The two boolean
 * flags are the exception. Their false default is applied, so the dialog closes on an outside
 * touch or the back button only if the Builder set the matching flag true.
 */
package com.obtavel.android.lookAround.dialog;

public class TipParams {
    /**
     * Colors are packed ARGB ints; the Builder parses String colors before storing them here.
     */
    private int titleColor;
    private String title;
    private String message;
    private String confirmText;
    private int confirmTextColor;
    private boolean outsideCancelable;
    private boolean cancelable;
    private int cancelTextColor;
    private String cancelText;
    /**
     * Sizes are in dp; a value of 0 or below keeps TipDialog's 127 dp height or 260 dp width.
     */
    private int height;
    private int width;


    /**
     * May stay null; TipDialog checks for null before each callback.
     */
    private TipDialogListener listener;

    public String getCancelText() {
        return cancelText;
    }


    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public int getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }


    public TipDialogListener getListener() {
        return listener;
    }

    public int getHeight() {
        return height;
    }


    public int getWidth() {
        return width;
    }


    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isOutsideCancelable() {
        return outsideCancelable;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    public void setWidth(int width) {
        this.width = width;
    }
}
