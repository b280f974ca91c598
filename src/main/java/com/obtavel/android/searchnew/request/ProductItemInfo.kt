/*
 * Holds one product entry of a search result and derives display decisions from its fields.
 * Helpers return either View visibility constants or booleans, ready for view binding. The star
 * rating comes from the review score and falls back to zero, which also hides the stars. The param
 * helpers expose the first two entries of paramList, or null when they are missing.
 */
package com.obtavel.android.searchnew.request

import android.view.View
import com.obtavel.android.common.AppLogger

data class ProductItemInfo(
    val dataFromName: String,
    val dataSourceInfo: DataSourceInfo,
    val formatStyle: Int,
    val isSpec: Int,
    val manuId: Int,
    val mark: String,
    val marketYear: String,
    val paramList: List<Param>,
    val pic: String,
    val price: String,
    val priceTag: Int,
    val priceTagName: String,
    val productId: Int,
    val productName: String,
    val reviewContent: String,
    val reviewScore: String,
    val reviewTitle: String,
    val reviewNumStr: String,
    val skuId: Int,
    val skuNum: String,
    val spuId: Int,
    val subId: Int,
    val subTitleArr: List<String>,
    val tagList: List<Tag?>,
    val tagNumTitle: String,
    val reviewNavigateUrl: String,
    val navigateUrlList: List<NavigateUrl?>,
    val paramNavigateUrl: String,
    val mallNavigateUrl: String,
    val daKaShuoNavigateUrl: String,
    val navigateUrl: String,
    val productPicNavigateUrl: String,
    val tabName: String?,
    val kejiEvaluation: EvaluationInfo?,
    val skuList: List<SkuInfo>?,
    val productSubtitle: String? = "新一代银翼折叠，SD Optics计算 新一代银翼折叠，SD Optics计算",
    val jumpButton: JumpButton?
) {
    /**
     * Visible only when kejiEvaluation exists and both its score and defeatRate are non-blank; a
     * null evaluation falls through to GONE.
     */
    fun showDataForGood(): Int {
        kejiEvaluation?.run {
            if (score.isNullOrBlank().not() && defeatRate.isNullOrBlank().not()) {
                return View.VISIBLE
            }
        }
        return View.GONE
    }

    fun showMark(): Boolean {
        return mark.isNullOrBlank().not()
    }

    fun showMarketYear(): Boolean {
        return marketYear.isNullOrEmpty().not()
    }

    fun showPriceJiantou(): Boolean {
        // Needs the mall price tag value 2 and a non-empty tag name.
        return priceTag == 2 && priceTagName.isNullOrEmpty().not()
    }

    fun showSubTitle(): Int {
        // The default subtitle applies only when the argument is omitted; an explicit null or
        // blank value hides the subtitle.
        return if (productSubtitle.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun showReviewNumStr(): Boolean {
        return reviewNumStr.isNullOrEmpty().not()
    }

    fun showStar(): Boolean {
        // star() must also be above zero, so a score such as "abc" or "0" hides the stars.
        return reviewScore.isNullOrBlank().not() && star() > 0
    }


    /**
     * 是否是商城价
     * */
    fun isMallPrice(): Boolean {
        return priceTag == 2
    }

    /**
     * 计算星级分数
     * */
    fun star(): Float {
        var star: Float = 0.0f
        if (reviewScore.isNullOrBlank().not()) {
            // Halves the score, e.g. "8.6" gives 4.3; an unparsable score yields 0.
            star = try {
                reviewScore.toFloat() / 2
            } catch (e: Exception) {
                0.0f
            }
        }
        AppLogger.logger.log("$productName $reviewScore 对应星星分数为 $star")
        return star
    }

    fun param1(): Param? {
        return if (paramList.isNotEmpty()) paramList[0] else null
    }

    fun param2(): Param? {
        // Returns the second entry, or null when the list has fewer than two.
        return if (paramList.isNotEmpty() && paramList.size > 1) paramList[1] else null
    }
}
