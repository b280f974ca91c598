/*
 * Holds one review's data and exposes its like, dislike, reply, follow-up and moderation state as
 * ObservableFields that are created lazily for data binding. Each observable getter creates its
 * field on first read and seeds it from the plain property, often through the matching update
 * method. The update methods write both the observable, if it exists yet, and the plain property,
 * so the two stay in step only when changes go through them. Counts are shown as a formatted
 * number, or as a fallback word when the count is zero or formats to "0".
 */
package com.obtavel.android.personal.personalmain.bean

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableField
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.SpanTextBuilder
import com.obtavel.android.follow.api.NumberFormatter

data class RevirewItemInfo(
    val reviewId: String,
    val content: String,
    var existAppend: Int?,//0表示未追评 1表示已经追评
    var isDisPraise: Int,
    /**
     * 点踩数量
     */
    var disPraiseNum: Int,
    var isPraise: Int,
    /**
     * 点赞数量
     */
    var praiseNum: Int,
    val publishDate: String,
    /**
     * 评论数
     */
    var replyNum: Int,
    val scoreStarFormat: Float,
    val scoreStarFormatText: String,
    val navigateUrl: String,
    val skuInfo: SkuInfo,
    val userInfo: UserInfo,
    val shareInfo: ShareInfo,
    var appendInfo: CommentAppendInfo?,
    val examineDesc: String? = "",
    /** 审核状态（0等待审核、1审核成功、2审核失败） */
    var examineStatus: Int? = 0,
)

{
    //是否已追评
    var isAppendObservableField: ObservableField<Int>? = null
        get() {
            // The field is assigned before the update call on purpose: updateAppendState reads
            // this property through the getter, which now sees a non-null field instead of
            // recursing.
            if (field == null) {
                field = ObservableField(0)
                updateAppendState(existAppend ?: 0)
            }
            return field
        }

    //追评数量文字
    var appendNumberObservableField: ObservableField<String>? = null
        get() {
            if (field == null) {
                field = ObservableField("追评")
                // updateAppendNum always sets the fixed word "追评" whatever the count, and stores
                // the count in existAppend.
                updateAppendNum(existAppend ?: 0)
            }
            return field
        }

    //点踩数量文字
    var disPraiseNumberObservableField: ObservableField<String>? = null
        get() {
            if (field == null) {
                field = ObservableField("踩")
                updateDisPraiseNum(disPraiseNum)
            }
            return field
        }

    //是否点踩
    var isDisPraiseObservableField: ObservableField<Int>? = null
        get() {
            if (field == null) {
                field = ObservableField(0)
                updateDisPraiseState(isDisPraise)
            }
            return field
        }
    //是否展示追评信息
    var showAppendInfo: ObservableField<Boolean>? = null
        get() {
            if (field == null) {
                // This is computed once; after that it changes only through updateAppendInfo.
                field = ObservableField(checkAppendInfo())
            }
            return field
        }

    var appendInfoStr: ObservableField<SpanTextBuilder>? = null
        get() {
            if (field == null) {
                field = ObservableField(getAppendInfoSpan())
            }
            return field
        }
    //是否展示追评图片信息
    var showAppendPicInfo: ObservableField<Boolean>? = null
        get() {
            if (field == null) {
                field = ObservableField(hasAppendPics())
            }
            return field
        }

    var appendPicNumStr: ObservableField<String>? = null
        get() {
            if (field == null) {
                field = ObservableField(appendPicInfo())
            }
            return field
        }

    //是否已赞
    var isPraiseObservableField: ObservableField<Int>? = null
        get() {
            if (field == null) {
                field = ObservableField(0)
                updatePraiseState(isPraise)
            }
            return field
        }
    //点赞数量文字
    var praiseNumberObservableField: ObservableField<String>? = null
        get() {
            if (field == null) {
                field = ObservableField("赞")
                updatePraiseNum(praiseNum)
            }
            return field
        }

    var replyNumberObservableField: ObservableField<String>? = null
        get() {
            if (field == null) {
                field = ObservableField("评论")
                updateReplyNum(replyNum)
            }
            return field
        }

    //是否显示审核结果
    var showExamineView: ObservableField<Boolean>? = null
        get() {
            if (field == null) {
                // A null status hides the view, while 0 (pending) and 2 (failed) show it;
                // updateExamineStatus later applies only the status != 1 test.
                field = ObservableField(examineStatus != null && examineStatus != 1)
            }
            return field
        }
        //是否正在审核中
    var isExamining: ObservableField<Boolean>? = null
        get() {
            if (field == null) {
                field = ObservableField(examineStatus == 0)
            }
            return field
        }
    //是否审核失败
    var isExamineFailed: ObservableField<Boolean>? = null
        get() {
            if (field == null) {
                field = ObservableField(examineStatus == 2)
            }
            return field
        }

    fun checkDisPraise(){
        // This only withdraws an existing dislike, for example disPraiseNum 0 gives -1, which is
        // clamped to 0. Passing 0 to updateDisPraiseState never touches the like state, because
        // that branch needs 1.
        if (isDisPraise == 1){//如果已经点踩就需要点踩数-1
            updateDisPraiseState(0)
            var newNum = disPraiseNum - 1
            if (newNum < 0){
                newNum = 0
            }
            updateDisPraiseNum(newNum)

        }
    }
    private fun getAppendInfoSpan(): SpanTextBuilder {
        return SpanTextBuilder().apply {
            appendInfo?.dayNumInfo?.let{
                // The prefix is added only if a day number or a suffix is present. A blank suffix
                // becomes the default text. A suffix that already holds a full-width or ASCII
                // colon is kept as is, and any other suffix gets "：" appended. The blue prefix
                // then comes before the grey content.
                if (!it.dayNum.isNullOrBlank() || !it.dayNumSuffixText.isNullOrBlank()){
                    val suffix = it.dayNumSuffixText
                    val realSuffix = when {
                        suffix.isNullOrBlank() -> " 天后追评："
                        suffix.contains("：") || suffix.contains(":") -> suffix
                        else -> "$suffix："
                    }
                    this.append(
                        "${it.dayNum ?: ""} $realSuffix",
                        ForegroundColorSpan(Color.parseColor("#4BA7FF"))
                    )
                }
            }
            appendInfo?.content?.let {
                this.append(
                    it,
                    ForegroundColorSpan(Color.parseColor("#666D7D"))
                )
            }
        }
    }

    /**
     * Observables that have not been read yet stay null here; when they are first read they
     * compute from the new appendInfo.
     */
    fun updateAppendInfo(info: CommentAppendInfo) {
        appendInfo = info
        showAppendInfo?.set(checkAppendInfo())
        appendInfoStr?.set(getAppendInfoSpan())
        showAppendPicInfo?.set(hasAppendPics())
        appendPicNumStr?.set(appendPicInfo())
        updateAppendState(1)
    }


    fun updateAppendState(isAppend: Int) {
        isAppendObservableField?.set(isAppend)
        existAppend = isAppend
    }


    fun updateAppendNum(count: Int) {
        AppLogger.e("更新追评数量 $existAppend to $count")
        appendNumberObservableField?.set("追评")
        existAppend = count
    }

    fun updateDisPraiseState(isDisPrise: Int) {
        // Liking and disliking can't both be set. For example, a liked review with praiseNum 5
        // that is disliked ends up with isPraise 0 and praiseNum 4. The count is clamped at 0.
        if (isPraise == 1&& isDisPrise==1){
            //取消点赞
            updatePraiseState(0)
            var tempPraiseNum = praiseNum-1
            tempPraiseNum = if (tempPraiseNum>=0) tempPraiseNum else 0
            updatePraiseNum( tempPraiseNum)
        }
        isDisPraiseObservableField?.set(isDisPrise)
        isDisPraise = isDisPrise
    }


    fun updateDisPraiseNum(count: Int) {

        AppLogger.e("更新点踩数量 $disPraiseNum to $count")
        var label = "踩"
        // Zero and negative counts keep the word "踩". The praise and reply counts test != 0
        // instead, so a negative value there goes to the formatter.
        if (count>0){
            var countStr = NumberFormatter.formatCount(count)
            if (countStr!="0"){
                label = countStr
            }
        }
        disPraiseNumberObservableField?.set(label)
        disPraiseNum = count
    }

    fun updateReplyNum(replyNum: Int) {

        AppLogger.e("更新评论数量 ${this.replyNum} to $replyNum")
        var label = "评论"
        if (replyNum!=0){
            var countStr = NumberFormatter.formatCount(replyNum)
            if (countStr!="0"){
                label = countStr
            }
        }
        replyNumberObservableField?.set(label)
        this.replyNum = replyNum
    }

    fun updatePraiseState(isPrise: Int) {
        isPraiseObservableField?.set(isPrise)
        isPraise = isPrise
    }

    /**
     * only set the state for updating UI
     */
    fun updatePraiseStateObserver(isPrise: Int) {
        // isPraise stays unchanged, so a later updateDisPraiseState still reads the old value when
        // it decides whether to drop the like.
        isPraiseObservableField?.set(isPrise)
    }

    /**
     * only set the property, without updating UI
     */
    fun updatePraiseStateV2(isPrise: Int) {
        isPraise = isPrise
    }


    fun updatePraiseNum(count: Int) {
        var label = "赞"
        AppLogger.e("更新点赞数量 $praiseNum to $count")
        if (count != 0){
            var countStr = NumberFormatter.formatCount(count)
            if (countStr!="0"){
                label = countStr
            }
        }
        praiseNumberObservableField?.set(label)
        praiseNum = count
    }

    private fun appendPicInfo(): String {
        // For example, picNum "2" gives "2 张追评图片"; a null picNum leaves only the space and the
        // text.
        return "${appendInfo?.picNum ?: ""} 张追评图片"
    }

    private fun hasAppendPics(): Boolean {
        // A blank value or "0" counts as having no pictures.
        return appendInfo?.picNum?.isNotBlank() == true && "0" != appendInfo?.picNum
    }
    private fun checkAppendInfo(): Boolean {
        // Unlike hasAppendPics, a picNum of "0" counts here, so the follow-up block is shown even
        // with no content.
        return (appendInfo?.picNum?.isNotBlank() ?: false) || (appendInfo?.content?.isNotBlank() ?: false)
    }

    fun updateExamineStatus(status: Int) {
        // Each observable that has not been created is skipped by the safe call and will read
        // examineStatus when it is first accessed.
        examineStatus = status
        isExamineFailed?.set(status == 2)
        isExamining?.set(status == 0)
        showExamineView?.set(status != 1)
    }
    /**
     * This reads the plain property, so it reflects the latest updateExamineStatus even if no
     * observable was ever created.
     */
    fun isExamineFailedState() = examineStatus == 2
}
