/*
 * Holds a content author as Gson reads it from JSON, each field bound to its key by
 * @SerializedName, so renaming a property leaves the wire format unchanged.
 */
package com.obtavel.android.business.main.news

import com.google.gson.annotations.SerializedName

data class AuthorUserInfo(
    @SerializedName("userId")   val userId: String,
    @SerializedName("photo") val photo: String,
    @SerializedName("nickName") val nickName: String,
    @SerializedName("followStatus") val followStatus: Int,
    @SerializedName("isCreativeTalent") val  isCreativeTalent: Int, /**是否创作者*/
        @SerializedName("userNavigateUrl") val  userNavigateUrl: String,/** 作者点击跳转 */
)
