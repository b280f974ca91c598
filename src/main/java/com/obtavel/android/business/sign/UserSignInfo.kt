/*
 * Holds one sign-in result with its monthly sign log, task list and activity data, and turns its
 * raw integer flags into booleans and Android view visibility.
 */
package com.obtavel.android.business.sign

import android.view.View

data class UserSignInfo constructor(
    var signSuccess: Int,
    var signSuccessTip: String,
    var signSuccessIntegral: String, // 奖励成长值
    val signInfo: UserSignDetail,
    val signLog: List<UserSignData>,
    val forwardButShowMonth: Int, // 1=显示 2=隐藏
    val backwardButShowMonth: Int, // 1=显示 2=隐藏
    val backwardMonth: Int,
    val forwardMonth: Int,
    var currentMonth: String? = "2023年6月",
    var taskList: List<TaskListBean>,
    val activityInfo: ActivityInfo,
    var isActivity: Int
) {

    /**
     * Only exactly 1 yields true; 0, 2 or any other value yields false.
     */
    fun hasNext() = forwardMonth == 1

    fun hasPrevious() = backwardMonth == 1

    /**
     * Only 2 gives View.GONE; any other value, not just 1, shows the button.
     */
    fun showNext() = if (forwardButShowMonth == 2) View.GONE else View.VISIBLE

    fun showPrevious() = if (backwardButShowMonth == 2) View.GONE else View.VISIBLE

    fun signSuccessIntegralStr(): String {
        return "恭喜您获得${signSuccessIntegral}成长值"
    }

}
