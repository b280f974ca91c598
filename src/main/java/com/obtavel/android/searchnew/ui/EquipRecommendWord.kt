/*
 * Pairs a recommended word's title with its navigateUrl; both are required and non-null.
 */
package com.obtavel.android.searchnew.ui

data class EquipRecommendWord(
    val navigateUrl: String,
    val title: String,
)
