package com.obtavel.android.lookAround.dialog;

/**
 * Button callbacks. Each one runs before the dialog dismisses itself.
 */
public interface TipDialogListener {
    /** Older dialogs' callers implement the callbacks as dialogOk and dialogCancel. */
    default void onConfirm() {
        dialogOk();
    }

    default void onCancel() {
        dialogCancel();
    }

    default void dialogOk() {
    }

    default void dialogCancel() {
    }
}
