/*
 * Holds one report or feedback type as a numeric id and a name.
 */
package com.obtavel.android.renew.news.ui.report

data class ReportTypeListModel(
    val id: Int,
    val name: String
)
