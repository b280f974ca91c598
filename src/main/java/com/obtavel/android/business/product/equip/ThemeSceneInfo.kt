package com.obtavel.android.business.product.equip

/**
 * Holds one scene's id and name; isCheck is nullable and defaults to 0.
 */
data class ThemeSceneInfo(
    val sceneId: Int,
    val sceneName: String,
    val isCheck: Int? = 0
)
