package com.obtavel.android.equip.currency.cartlayoutlist

import com.obtavel.android.equip.mysave.bean.SkuReviewBean

/** Takes the review state of the configuration's products; null when it could not be loaded (SearchModel.loadSkuReview). */
interface SkuReviewCallback {
    fun onSkuReview(reviews: List<SkuReviewBean>?)
}
