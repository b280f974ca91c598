/*
 * Turns one hot left-versus-right comparison pair into two PkCacheBean rows, left first, giving
 * each side its own sku id from the comma-separated pkSkuIds.
 */
package com.obtavel.android.checkprice.pk

import com.obtavel.android.db.bean.PkCacheBean

data class PkHotProductBeanItem(
    val subcateId: String,
    val pkIds: String,
    val pkSkuIds: String,
    val title: PkTitle,
    val isHot:String,
    val leftName: String,
    val leftPic: String,
    val leftMark: String,
    val leftPrice: String,
    val leftFormatPrice: String,
    val leftFormatStyle: Int,
    val rightName: String,
    val rightPic: String,
    val rightMark: String,
    val rightPrice: String,
    val rightFormatPrice: String,
    val rightFormatStyle: Int
){
    fun findSkuIds() :List<String>
    {
        // Splits at every comma without trimming, so "a,b" gives [a, b] and an empty string gives
        // one empty id.
        return pkSkuIds.split(",");
    }

    fun turnToPkCache():List<PkCacheBean>
    {
        // Needs at least two ids: index 0 goes to the left bean and index 1 to the right, fewer
        // throws IndexOutOfBoundsException, extras are ignored.
        val skuArray = findSkuIds()
        val pkCacheBeans: MutableList<PkCacheBean> = ArrayList()
        // Only an isHot of exactly "1" marks the beans hot.
        pkCacheBeans.add(
            PkCacheBean(
                subcateId, "", "", title.left, skuArray[0], leftName, leftPic, leftMark,
                leftFormatPrice, leftFormatStyle, isHot=="1", 1
            )
        )
        pkCacheBeans.add(
            PkCacheBean(
                subcateId, "", "", title.right, skuArray[1], rightName, rightPic, rightMark,
                rightFormatPrice, rightFormatStyle, isHot=="1", 1
            )
        )
        return  pkCacheBeans
    }
}
