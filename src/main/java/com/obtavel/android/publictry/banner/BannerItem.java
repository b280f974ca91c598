/*
 * Contract for banner entries: pic() is the image loaded, and picUrl() is its target address.
 */
package com.obtavel.android.publictry.banner;

public interface BannerItem {

    //参数都为空方便通用展示，可新增各自需要的字段方和getter
    //要显示的图片地址
    String pic();
    //图片指向的内容地址
    String picUrl();
}
