/*
 * Holds the data for one activity entry: its logo, text, button label, link and two logo variants.
 */
package com.obtavel.android.business.sign

import android.text.TextUtils

data class ActivityInfo(
        var logo: String,
        val activityTxt: String,
        var buttonTxt: String,
        val buttonNavigateUrl: String,
        val logoHadSignForIndex: String,
        val logoNotHadSignForIndex: String,
        val isFirst:Int


){
    /**
     * True only when activityTxt is neither null nor empty.
     */
    fun showText():Boolean{
        return !(TextUtils.isEmpty(activityTxt))
    }
}
