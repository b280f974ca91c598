/*
 * Holds an integer score with its name; data class equality compares both fields.
 */
package com.obtavel.android.business.content

data class CommentScoreInfo(val score: Int, val name: String)
