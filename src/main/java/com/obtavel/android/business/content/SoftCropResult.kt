package com.obtavel.android.business.content

/**
 * Result of uploading a benchmark screenshot (AnTuTu, 3DMark, Geekbench): the stored picture, the
 * score read from it (and the multi-core score where the benchmark has one), and the phone model it
 * was recognised as.
 */
data class SoftCropResult(
    val picUrl: String? = null,
    val score: Int = 0,
    val multiScore: Int = 0,
    val spuId: String? = null,
    val spuName: String? = null,
    val skuId: String? = null
)
