/*
 * Combines optional description lines with a required, non-null list of SoftCrop entries.
 */
package com.obtavel.android.wenda.request

import java.util.ArrayList

data class TestRunTipInfo(
    val descInfo: List<String>?,
    val softCropList: ArrayList<SoftCrop>
    )
