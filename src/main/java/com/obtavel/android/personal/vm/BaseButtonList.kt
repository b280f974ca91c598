package com.obtavel.android.personal.vm

import android.text.TextUtils

data class BaseButtonList(
    val desc: String?,
    val iconUrl: String?,
    val id: Int?,
    val navigateUrl: String,
    val remindNum: String,
    val isNew: Int
) {
    /**
     * An empty remindNum hides the count. The property is non-null, so only the empty string
     * counts as empty here.
     */
    fun showNum():Boolean{
        return !TextUtils.isEmpty(remindNum)
    }

    // The "钱包" button shows its remind number in place of its description when one is set
    fun showRemind():String?{
        if (!TextUtils.isEmpty(remindNum)){
            return  if("钱包" == desc){
                remindNum
            }else{
                desc
            }
        }
        return desc
    }
}
