/*
 * Holds one viewpoint post's content, author details and like, collect and comment state for data
 * binding. Each interaction value lives twice: as a plain property and as an ObservableField
 * created on first access. The update methods write the observable first and then the plain
 * property, so the bound view and the model stay in step. Count updates show a fixed label instead
 * of a number when the count is "0" or empty.
 */
package com.obtavel.android.business.main.news

import android.view.View
import androidx.databinding.ObservableField
import com.obtavel.android.checkprice.request.DataSourceInfo
import com.obtavel.android.common.AppLogger
import com.obtavel.android.util.StringUtil

data class OnlineViewPointInfo(
    val contentId: String,
    val contentTitle: String,
    val contentStyle: Int? = 1,
    val publishDate: String,
    val pics: List<String>,
    val contentReview: String,
    val userId: String,
    val nickName: String,
    val photo: String,
    val userIsVerified: Int,
    val userNavigateUrl: String,
    var isCollect: Int,
    var isPraise: Int,
    var praiseNum: Int,
    var praiseNumFormat: String,
    var collectNum: Int,
    var collectNumFormat: String,
    val commentNum: Int,
    var commentNumFormat: String,
    val contentNavigateUrl: String,
    val commentNavigateUrl: String,
    val dataSourceInfo: DataSourceInfo? = null,
) {

    /**
     * A blank or whitespace-only review returns GONE, so the review view takes no layout space.
     */
    fun contentReviewVisible(): Int {
        return if (contentReview.isNotBlank()) View.VISIBLE else View.GONE
    }

    // Created lazily; the first access pushes the current state into the field
    var isPraiseObservableField: ObservableField<Int>? = null
        get() {
            if (field == null) {
                // The field must be assigned before the update call, because updatePraiseState
                // reads this property again. With the field already set, that nested getter
                // returns it instead of recursing.
                field = ObservableField(0)
                updatePraiseState(isPraise)
            }
            return field
        }

    var praiseNumberObservableField: ObservableField<String>? = null
        get() {
            if (field == null) {
                // Placeholder label that updatePraiseNum replaces at once with praiseNumFormat,
                // unless that value is "0" or empty.
                field = ObservableField("赞")
                updatePraiseNum(praiseNumFormat)
            }
            return field
        }

    var isCollectObservableField: ObservableField<Int>? = null
        get() {
            if (field == null) {
                field = ObservableField(0)
                updateCollectState(isCollect)
            }
            return field
        }

    var collectNumberObservableField: ObservableField<String>? = null
        get() {
            if (field == null) {
                field = ObservableField("收藏")
                updateCollectNum(collectNumFormat)
            }
            return field
        }

    var commentNumObservableField: ObservableField<String>? = null
        get() {
            if (field == null) {
                field = ObservableField("评论")
                updateCommentNum(commentNumFormat)
            }
            return field
        }

    /**
     * For example, "12" shows "12", while "0" or "" shows the label. collectNumFormat keeps the
     * raw value either way, and the integer collectNum is not touched.
     */
    fun updateCollectNum(newCount: String) {
        val displayText = when {
            "0" == newCount -> "收藏"
            StringUtil.isEmpty(newCount) -> "收藏"
            else -> newCount
        }
        collectNumberObservableField?.set(displayText)
        collectNumFormat = newCount
    }

    fun updateCollectState(isCollect: Int) {
        // If no binding has read the field yet, this access creates it and first pushes the old
        // isCollect. The set here then overwrites it with the new value.
        isCollectObservableField?.set(isCollect)
        this.isCollect = isCollect

    }

    fun updatePraiseNum(newCount: String) {
        AppLogger.log("更新点赞数量 $praiseNum to $newCount")
        val displayText = when {
            "0" == newCount -> "赞"
            StringUtil.isEmpty(newCount) -> "赞"
            else -> newCount
        }
        praiseNumberObservableField?.set(displayText)
        // Only the formatted text changes here; praiseNum keeps its loaded value.
        praiseNumFormat = newCount
    }

    fun updatePraiseState(isPraise: Int) {
        isPraiseObservableField?.set(isPraise)
        this.isPraise = isPraise
    }

    fun updateCommentNum(newCount: String) {
        val displayText = when {
            "0" == newCount -> "评论"
            StringUtil.isEmpty(newCount) -> "评论"
            else -> newCount
        }
        // commentNum is a val, so only the formatted text and the observable change.
        commentNumObservableField?.set(displayText)
        commentNumFormat = newCount

    }
}
