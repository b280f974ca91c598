/*
 * Callbacks for an input bar: text changes, block and scan taps, searches.
 */
package com.obtavel.android.searchnew.ui

import android.widget.EditText

interface OnEditListener {

    fun onInputChange(content: String)

    fun onSearchBlockClick()

    fun onScanClick()

    fun onSearch(editText: EditText, keyword: String?, cs: String)
}
