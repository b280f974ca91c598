/*
 * Mutable settings that OperationDialog.Builder fills and OperationDialog reads: the entry list,
 * the listener, header visibility and two cancel flags. Messages and listener start null, and
 * OperationDialog checks both for null before use. The cancel flags start false.
 */
package com.obtavel.android.lookAround.dialog;

import java.util.List;

public class OperationDialogParams {
    private boolean dismissOnTouchOutside;
    private boolean cancelable;
    /**
     * Defaults to true, so the title and divider appear unless setShowHeader(false) is called.
     */
    private boolean showHeader = true;
    private List<DialogMessage> messages;
    private OperationItemListener listener;

    public OperationItemListener getListener() {
        return listener;
    }

    public List<DialogMessage> getMessages() {
        return messages;
    }


    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isDismissOnTouchOutside() {
        return dismissOnTouchOutside;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }


    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }


    public void setListener(OperationItemListener listener) {
        this.listener = listener;
    }

    public void setMessages(List<DialogMessage> messages) {
        this.messages = messages;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
