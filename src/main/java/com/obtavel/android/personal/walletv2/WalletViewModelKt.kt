/*
 * Kotlin extension helpers for text widgets, compiled into a class named WalletViewModelKt for
 * Java callers. addTextWatcher registers one anonymous TextWatcher that forwards each of its three
 * callbacks to the matching lambda.
 */
@file:JvmName("WalletViewModelKt")

package com.obtavel.android.personal.walletv2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

fun TextView.spannableString(start: Int, end: Int, flags: Int, click: () -> Unit) {
}

/**
 * Each lambda defaults to a no-op, so callers pass only the named callbacks they need.
 */
fun EditText.addTextWatcher(
    beforeText: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit = { s, start, count, after -> },
    onTextChanged: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit = { s, start, before, count -> },
    afterTextChanged: (s: Editable?) -> Unit = {}
) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeText.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChanged.invoke(s, start, before, count)
        }
    })
}
