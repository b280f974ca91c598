/*
 * Holds one content item's fields as immutable values and derives what a list cell needs to
 * display. The helper methods pick the first entries of the pics, contentTags and relatedTag
 * lists, returning an empty string when there is nothing to pick. Presence checks come back either
 * as Booleans or as View visibility constants (GONE or VISIBLE), ready for binding.
 */
package com.obtavel.android.searchnew.request

import android.view.View.GONE
import android.view.View.VISIBLE

data class ContentItemInfo(
    val collectNum: String,
    val collectNumFormat: String,
    val commentNum: String,
    val commentNumFormat: String,
    val contentDesc: String,
    val contentId: Int,
    val contentNavigateUrl: String,
    val contentStyle: Int,
    val contentShowStyle: String,
    val contentTitle: String,
    val isCreativeTalent: Int,
    val liveEndTime: Int,
    val liveStartTime: Int,
    val liveStatus: Int,
    val liveStatusName: String,
    val nickName: String,
    val photo: String,
    val pics: List<String>,
    val praiseNum: String,
    val praiseNumFormat: String,
    val publishDate: String,
    val relatedTag: List<RelatedTag>?,
    val totalPicNum: String,
    val userId: String,
    val userNavigateUrl: String,
    val video: Video?,
    val videoDuration: String?,
    val watchNumberStr: String,
    val isBiJi: Int,
    val dataSourceInfo: DataSourceInfo?,
    val contentTitleHighlight: String?,
    val contentHighlight: String?,
    val relatedPro: List<RelatedProductInfo>?,
    val contentTags: List<ContentTagInfo>?,
    val redTagStr: String? // 逻辑标签
) {

    fun contentTagStr(): String{
        return if (contentTags.isNullOrEmpty()) {
            ""
        } else {
            // isNullOrEmpty lets Kotlin smart-cast contentTags to non-null here, and only the
            // first tag's name is shown.
            contentTags[0].tagName
        }
    }

    fun picUrl(): String{
        return if (pics.isNotEmpty()) {
            pics[0]
        } else {
            ""
        }
    }


    fun picUrl1(): String{
        // The size check alone guarantees the index exists; with two pics this returns pics[1],
        // and with one it returns an empty string.
        return if (pics.isNotEmpty() && pics.size > 1) {
            pics[1]
        } else {
            ""
        }
    }

    fun picUrl2(): String{
        return if (pics.isNotEmpty() && pics.size > 2) {
            pics[2]
        } else {
            ""
        }
    }

    /**
     * 关联标签 显示
     */
    fun relatedTagName(): String {
        return if (relatedTag.isNullOrEmpty()) "" else relatedTag[0].tagTitle
    }

    /**
     * 显示评论
     */
    fun showComment(): Boolean{
        return commentNumFormat.isNotEmpty()
    }

    /**
     * 显示存菜
     */
    fun showZan(): Boolean{
        // Visibility here depends on collectNumFormat, not praiseNumFormat.
        return collectNumFormat.isNotEmpty()
    }

    /**
     * 显示内容文本
     */
    fun showContent(): Boolean{
        return contentDesc.isNotEmpty()
    }

    fun showContentTag(): Int{
        return if (contentTags.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * 显示关联标签
     */
    fun showRelateTag(): Boolean{
        return !relatedTag.isNullOrEmpty()
    }

    /**
     * 显示标签区域
     */
    fun showTagLine(): Int{
        // The tag line is hidden only when all three sources are absent; a redTagStr of only
        // spaces counts as absent.
        return if (redTagStr.isNullOrBlank() && contentTags.isNullOrEmpty() && relatedPro.isNullOrEmpty()) GONE else VISIBLE
    }

    fun showLogicTag(): Int{
        return if (redTagStr.isNullOrBlank()) GONE else VISIBLE
    }
}
