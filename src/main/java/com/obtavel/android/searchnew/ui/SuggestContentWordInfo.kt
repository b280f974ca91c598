/*
 * Models a suggestion entry that can nest further entries in list.
 */
package com.obtavel.android.searchnew.ui

data class SuggestContentWordInfo(
        val searchName: String,//服务器返回对应的关键词
        val content: String,//用户输入的关键字
        val firstContent: String,
        val iconUrl: String?,
        val navigateUrl: String,
        val icon: String,
        val list: List<SuggestContentWordInfo>
) {
    /**
     * True for null, empty or whitespace-only iconUrl.
     */
    fun hideIcon() = iconUrl == null || iconUrl.isBlank()
}
