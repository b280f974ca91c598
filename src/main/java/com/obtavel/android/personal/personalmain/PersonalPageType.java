package com.obtavel.android.personal.personalmain;

/**
 * 功 能 描 述 : Personal all kinds of page
 */
public enum PersonalPageType {
    PERSONAL_MY_FOLLOW, //我的关注列表
    PERSONAL_TA_FOLLOW, //他人的关注列表
    PERSONAL_MY_FANS,   //我的粉丝列表
    PERSONAL_TA_FANS,   //他人的粉丝列表
    PERSONAL_MY_HOME,   //我的主页
    PERSONAL_TA_HOME, //他人主页信息
}
