/*
 * Carries an author's profile parsed by Gson, each property bound to its same-named JSON key, with
 * follow and talent states kept as raw integers.
 */
package com.obtavel.android.business.template

import com.google.gson.annotations.SerializedName

data class AuthorUserInfo(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("followStatus")
    val followStatus: Int,
    @SerializedName("isCreativeTalent")
    val isCreativeTalent: Int,
    @SerializedName("userNavigateUrl")
    val userNavigateUrl: String
)
