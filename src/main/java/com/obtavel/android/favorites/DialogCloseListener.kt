/*
 * Declares a single callback, onClose, that receives the View involved.
 */
package com.obtavel.android.favorites

import android.view.View

interface DialogCloseListener {

    fun onClose(view: View)
}
