/*
 * Holds a user's profile data: counts, preformatted count strings, logos and navigation URLs, plus
 * a few derived display strings. The val fields are fixed at construction, while the var fields
 * can be reassigned later. The helpers only read fields and change no state.
 */
package com.obtavel.android.personal.vm

import android.text.TextUtils

data class UserInfo(
    val photo: String,
    val nickName: String?,
    val userId: String?,
    val sid: Int?,
    val isCreativeTalent: Int?,
    val praiseNum: String?,
    val praiseNumFormat: String?,
    val fansNum: Int?,
    val fansNumFormat: String?,
    val followNum: Int?,
    val followNumFormat: String?,
    val grade: String?,
    val gradeLogo: String?,
    val medal: String?,
    val medalLogo: String?,
    val medalNum: Int?,
    val medalNumText: String?,
    val haveNeedLightUpMedal: Int?,
    val integralLogo: String?,
    val integralNum: Int?,
    val integralNumFormat: String?,
    val growthCenterNavigateUrl: String?,
    val kcoinCenterNavigateUrl: String?,
    val myMedalNavigateUrl: String?,
    val evaluatorCenterNavigateUrl: String?,
    val balanceFormat: String?,
    var opusNumberFormat: String?,
    var draftNumberFormat: String?,
    var experienceValue: Int?,
    var experienceValueMax: Int?,
    var experienceNavigateUrl: String?,
    var medalNavigateUrl: String?,
    var newFollowNumFormat: String?
){
    /**
     * Returns false when newFollowNumFormat is null or empty, since TextUtils.isEmpty treats null
     * as empty.
     */
    fun showNewFans(): Boolean {
        return !TextUtils.isEmpty(newFollowNumFormat)
    }

    fun getBalance(): String {
        // Null, empty or whitespace-only values fall back to "0.00"; past this check balanceFormat
        // is smart-cast to a non-null String.
        if (balanceFormat.isNullOrBlank()) return "0.00"
        return balanceFormat
    }

    // 勋章数量
    val medalCount: String
        get() = "$medalNumText"

    // 经验值进度
    val experienceValueStr: String
        get() = "$experienceValue"

    /**
     * A maximum of 100 gives "/100", which after experienceValueStr "40" reads "40/100".
     */
    val experienceValueMaxStr: String
        get() = "/$experienceValueMax"
}
