/*
 * Callbacks from OperationDialog: the tapped row's label and index, and each dismissal.
 */
package com.obtavel.android.lookAround.dialog;

public interface OperationItemListener {
    void onItemClick(String message, int position);

    void dismiss();

}
