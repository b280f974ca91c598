package com.obtavel.android.lookAround.dialog;

/**
 * Button callbacks. Each one runs before the dialog dismisses itself.
 */
public interface TipDialogListener {
    void onConfirm();

    void onCancel();
}
