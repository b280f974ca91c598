/*
 * Carries a star count and its text form, either of which may be null.
 */
package com.obtavel.android.business.content

data class ScoreInfoResult(
    val reviewScoreStarsNumber: Float?,
    val reviewSpuStarsNumberText: String?
)
