/*
 * Holds one product entry with optional conference details, and derives its display flags from
 * those fields. Two flags depend on nullable conferenceInfo fields, one on mark, and showDownPrice
 * returns a View visibility constant instead of a Boolean.
 */
package com.obtavel.android.business.product.calendar

import android.view.View

/**
 * PPC商品信息
 */
data class PPCProductBean(
    val manuId: String,
    val subId: String,
    val subName: String,
    val productId: String,
    val productName: String,
    val productSubtitle: String,
    val pic: String,
    val spuId: String,
    val spuName: String,
    val skuId: String,
    val skuName: String,
    val skuNum: String,
    val mark: String,
    val formatStyle: Int,
    val price: String,
    val priceTag: Int,
    val priceTagName: String,
    val navigateUrl: String,
    val mallNavigateUrl: String,
    val dataFromName: String,
    val headTagTitle: String,
    val hot: String,
    val isDefault: String,
    val level: String,
    val isSpec: String,
    val rankNum: String,
    val reviewNum: String,
    val reviewScore: String,
    val seriesId: String,
    val conferenceInfo: ConferenceBean?
) {

    /**
     * 展示底部分割线
     */
    fun showBottomLine(): Boolean {
        // A null conferenceInfo or title gives null, and "== true" turns that into false, as does
        // a blank title.
        return conferenceInfo?.title?.isNotBlank() == true
    }

    /**
     * 展示降价
     */
    fun showDownPrice(): Int {
        // The tag shows only if both conditions hold: priceTag 2 with a non-blank name gives
        // VISIBLE, and priceTag 1 gives GONE whatever the name.
        return if (priceTag == 2) {
            // 降价标签
            if (priceTagName.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
    }

    /**
     * 展示产品标签
     */
    fun showProductTag(): Boolean {
        // This uses the same null-to-false check as showBottomLine, but on params.
        return conferenceInfo?.params?.isNotBlank() == true
    }

    /**
     * 展示角标
     */
    fun showMark(): Boolean {
        // A mark made only of whitespace counts as absent.
        return mark.isNotBlank()
    }
}
