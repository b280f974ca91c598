/*
 * Holds the personal-center response: banner, button and message-head lists plus user data. When
 * visitStatus is 1, collectInfo and balance return fixed text instead of the user's own values.
 */
package com.obtavel.android.personal.vm

data class PersonalCenterInfo(
    val manual: List<Manual>,
    val userInfo: UserInfo,
    val userRelation: UserRelation,
    val visitStatus: Int,
    val baseButtonList: List<BaseButtonList>,
    val taskButtonList: List<TaskButtonList>,
    val messageHeadList: List<MessageHeadList>,
    val isSign: Int,
    val unreadCount: Int,
) {
    val collectInfo: String
        get() {
            return if (visitStatus == 1) "创建专属清单" else userRelation.collectionNumInfo
        }

    val balance: String
        get() {
            return if (visitStatus == 1) "****" else userInfo.balance
        }


}
