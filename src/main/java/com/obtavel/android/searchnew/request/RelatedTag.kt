/*
 * Immutable tag record with a navigeteUrl string, integer tagId and tagType, and a tagTitle
 * string.
 */
package com.obtavel.android.searchnew.request

data class RelatedTag(val navigeteUrl: String, val tagId: Int, val tagTitle: String, val tagType: Int)
