/*
 * Extends OnEditListener with a callback for when input is cleared.
 */
package com.obtavel.android.searchnew.ui

interface OnEditCallListener : OnEditListener {

    fun onClearInput()

}
