/*
 * Holds one product list entry and derives display decisions from its raw fields. These decisions
 * are whether the price is a mall price, whether the mark and review score are shown, and which
 * score label to use. The evaluation helpers read through to the nested KejiEvaluation.
 */
package com.obtavel.android.searchnew.request

data class ListItem(
    val dataFrom: String,//来源
    val dataFromName: String,//来源
    val dataSourceInfo: DataSourceInfo?,
    val formatStyle: Int,
    val kejiEvaluation: KejiEvaluation,
    val mallNavigateUrl: String,
    val mallSkuId: Long,
    val manuId: Int,
    val mark: String,
    val marketYear: Int,
    val navigateUrl: String,
    val pic: String,
    val price: String,
    val priceTag: Int,//2商城价格
    val priceTagName: String,
    val productId: Int,
    val productName: String,
    val productPicNavigateUrl: String,
    val productSubtitle: String,
    val reviewNavigateUrl: String,
    val reviewNumStr: String,
    val reviewScore: String,
    val skuId: Int,
    val spuId: Int,
    val subId: Int
) {
    //商城价格
    fun isMallPrice(): Boolean {
        return priceTag == 2
    }

    fun showMark(): Boolean {
        return mark.isNotBlank()
    }

    fun showScore(): Boolean {
        // An empty score and the literal "0" both count as no review score.
        return reviewScore.isNotEmpty() && reviewScore != "0"
    }

    fun scoreStr(): String {
        // This applies the same test as showScore, so "4.5" gets the unit label, while an empty
        // score or "0" gets the no-reviews text.
        return if (reviewScore.isNotEmpty() && reviewScore != "0") "分"
        else "暂无点评"
    }

    //科技
    fun evaluationDefeatRate(): String {
        return kejiEvaluation.defeatRate
    }

    //科技
    fun evaluationScore(): String? {
        // A null score becomes an empty string, so this never returns null despite the nullable
        // type.
        return kejiEvaluation.score ?: ""
    }
}
