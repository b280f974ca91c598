/*
 * Holds one recommended equipment bundle: its total price, navigation URL, product list and
 * recommendation text pieces. The positional getters read the names of the first three products
 * and fall back to an empty string. getRecommendInfo joins the text pieces in list order into one
 * styled builder and needs a Context to resolve its bold text style.
 */
package com.obtavel.android.business.product.equip

import android.content.Context
import android.text.style.TextAppearanceSpan
import com.obtavel.android.R
import com.obtavel.android.common.SpanTextBuilder

data class RecommendEquipData(
    val contentId: String,
    val totalPrice: String,
    val totalPriceMark: String,
    val navUrl: String? = "",
    val productList: List<RecommendEquipProductInfo>,
    val commendTextList: List<RecommendTextInfo>
) {
    /**
     * Returns "" for an empty list, otherwise the first product's name.
     */
    fun getFirstSkuName(): String {
        if (productList.isEmpty()) return ""
        return productList[0].skuName ?: ""
    }

    fun getFirstSubName(): String {
        if (productList.isEmpty()) return ""
        return productList[0].subName ?: ""
    }

    /**
     * Needs at least two products, so a one-item list returns "" instead of failing on index 1.
     */
    fun getSecondSkuName(): String {
        var skuName = ""
        if (!productList.isEmpty() && productList.size >= 2) {
            skuName = productList[1].skuName ?: ""
        }
        return skuName
    }

    fun getSecondSubName(): String {
        var subName = ""
        if (!productList.isEmpty() && productList.size >= 2) {
            subName = productList[1].subName ?: ""
        }
        return subName
    }

    /**
     * Same guard for index 2, so a two-item list yields "".
     */
    fun getThirdSkuName(): String {
        var skuName = ""
        if (!productList.isEmpty() && productList.size >= 3) {
            skuName = productList[2].skuName ?: ""
        }
        return skuName
    }

    fun getThirdSubName(): String {
        var subName = ""
        if (!productList.isEmpty() && productList.size >= 3) {
            subName = productList[2].subName ?: ""
        }
        return subName
    }

    /**
     * Builds a new SpanTextBuilder on each call and keeps the list order. An empty commendTextList
     * gives an empty builder.
     */
    fun getRecommendInfo(context: Context): SpanTextBuilder {
        val builder = SpanTextBuilder()
        if (!commendTextList.isEmpty()) {
            for (info in commendTextList) {
                // style type 2 is shown with the bold recommend text appearance
                if (info.styleType == 2) {
                    builder.appendSpan(info.text, TextAppearanceSpan(context, R.style.text_recommend_info_bold))
                } else {
                    builder.append(info.text)
                }
            }
        }
        return builder
    }

}
