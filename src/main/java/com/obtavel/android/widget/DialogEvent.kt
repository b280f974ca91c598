package com.obtavel.android.widget

/**
 * EventBus event a dialog posts to its page: [type] names what happened ("dialog_close",
 * "withdrawal_success", "phone_code_err"...), [value] carries the text that goes with it (an entered
 * code, an error message, a URL), when there is one.
 */
class DialogEvent @JvmOverloads constructor(val type: String, val value: String? = null) {

    /** Same as [value]. */
    fun content(): String? = value
}
