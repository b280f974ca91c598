/*
 * Resolves a color resource id to its color int through ContextCompat.
 */
package com.obtavel.android.common

import android.content.Context
import androidx.core.content.ContextCompat

object ContextColorHelper {
    fun getColor(context: Context, resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }
}
