/*
 * Drives a paged list of the user's own questions. loadList requests a page of 40 and posts the
 * result to infoLiveData. Each row is bound through a ProposeItemHelper, which calls back with a
 * context and a count; a positive count leads through an action sheet and a confirm dialog to
 * deleteQuestion. A successful delete removes the row locally, or reloads page 1 when only the
 * footer would remain, and outcomes are reported on toastLiveData. bindWebView should run before
 * rows bind so the helper has a WebViewShouldUtil.
 */
package com.obtavel.android.helpchoose

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.databinding.ItemProposeQuestionListBinding
import com.obtavel.android.lookAround.dialog.AskDeleteDialog
import com.obtavel.android.lookAround.dialog.AskDeleteListener
import com.obtavel.android.lookAround.dialog.DialogMessage
import com.obtavel.android.lookAround.dialog.TipDialogListener
import com.obtavel.android.lookAround.dialog.TipDialogNew
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.net.gson.GsonUtil
import analytics.AnalyticsTracker

class MyQuestionViewModel : BaseRefreshModel<InviteMeRequestApi, MyProposeListBean>() {
    val infoLiveData = MutableLiveData<MyProposeInfoBean>()
    val toastLiveData = MutableLiveData<String>()

    /**
     * Created once in bindWebView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webUtil: WebViewShouldUtil

    /**
     * pageName and sourcePage are only passed as-is to the delete analytics event, and stay empty
     * unless a caller sets them.
     */
    var pageName = ""
    var sourcePage = ""

    private val helper = ProposeItemHelper()

    fun bindWebView(context: Context) {
        // The guard keeps a single instance across repeated calls, while the helper is re-pointed
        // to it every time.
        if (!this::webUtil.isInitialized) {
            webUtil = WebViewShouldUtil(context)
        }
        helper.setWebUtil(webUtil)
    }

    override fun setItemLayout() {
        // View type 1 is the question row; type 89, registered below, is the end footer that
        // removeItem checks for.
        adapter?.addType(1, R.layout.item_propose_question_list)
    }

    override fun initRefreshList(listBinding: IncludeListEmptyLayoutBinding) {
        super.initRefreshList(listBinding)
        adapter?.addType(89, R.layout.layout_recyclerview_list_footer_end_ask)
    }

    override fun loadList(page: Int) {
        // onListResult and onListError only post to infoLiveData and do not touch the adapter
        // here.
        doRequest(observe(iRequest.getProposeList(page, 40)).subscribe(::onListResult, ::onListError))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindView(
        holder: BindingViewHolder,
        listData: ListDataBean<MyProposeListBean>,
        position: Int
    ) {
        super.onBindView(holder, listData, position)
        // Rows without a bean keep only what the base class bound.
        val b = listData.bean ?: return
        if (holder.binding != null && holder.binding is ItemProposeQuestionListBinding) {
            showLog("我提问的列表 初始化UI，开始埋点")
            val binding = holder.binding as ItemProposeQuestionListBinding
            showLog("photoList onBindView position = $position, size = ${b.photoList.size} ,photoList = ${GsonUtil to b.photoList}")
            // The refresh looks up the row's current index in the list. A positive qCount opens
            // delete; otherwise the unread badge is cleared and the row rebound.
            helper.bindView(binding, b) { context: Context, qCount: Int ->
                if (qCount > 0) {
                    showDeleteDialog(context, b.questionId, position)
                } else {
                    listData.bean.unreadNumber = 0
                    // The index is looked up again rather than using the bound position, because
                    // removals may have shifted rows since binding. When the row is gone, indexOf
                    // gives -1 and nothing is refreshed.
                    val currentIndex = adapter?.data?.indexOf(listData) ?: -1
                    if (currentIndex >= 0) adapter?.notifyItemChanged(currentIndex)
                }
            }
        }
    }

    override fun onItemClick(listData: ListDataBean<MyProposeListBean>, position: Int) {
        super.onItemClick(listData, position)
    }

    private fun onListResult(result: BaseResult<MyProposeInfoBean>?) {
        if (result == null) return
        // Only errcode "0" counts as success; any other code posts null, the same as a transport
        // error.
        if (result.errcode == "0") {
            infoLiveData.value = result.data
        } else {
            infoLiveData.value = null
        }
    }

    private fun onListError(e: Throwable) {
        infoLiveData.value = null
    }

    fun deleteQuestion(questionId: String, position: Int) {
        // Failures go to ignoreError, so a network error shows no toast and the row stays.
        doRequest(observe(iRequest.deleteQuestion(questionId)).subscribe(
            { result ->
                onDeleteResult(questionId, position, result)
            }, ::ignoreError
        ))
    }

    private fun onDeleteResult(questionId: String, position: Int, result: BaseResult<*>?) {
        if (result == null) return
        // On failure the server's errmsg is shown as the toast.
        if (result.errcode == "0") {
            removeItem(questionId, position)
            toastLiveData.value = "提问已删除"
        } else {
            toastLiveData.value = result.errmsg
        }
    }

    private fun ignoreError(e: Throwable) {
    }

    private fun showDeleteDialog(context: Context, questionId: String, position: Int) {
        val dialog = AskDeleteDialog.Builder(context)
            .setHeaderVisible(false)
            .setMessages(
                DialogMessage("删除", R.layout.item_ask_delete_layout, true),
                DialogMessage("取消", R.layout.item_ask_delete_cancel_layout, true)
            ).setItemClickListener(object : AskDeleteListener {
                override fun onItemClick(tagName: String, index: Int) {
                    // Index 0 is the first message, the delete entry; index 1 (cancel) and dismiss
                    // do nothing. The analytics event fires after the confirm dialog is shown,
                    // before the user decides.
                    if (index == 0) {
                        showConfirmDialog(context, questionId, position)
                        AnalyticsTracker.trackEvent(
                            context,
                            "删除提问",
                            pageName,
                            sourcePage,
                            questionId
                        )
                    }
                }

                override fun dismiss() {
                }

            }).build()
        dialog.show()
    }

    private fun showConfirmDialog(context: Context, questionId: String?, position: Int) {
        // Blank ids stop here, so no dialog appears and no request is sent.
        if (questionId.isNullOrBlank()) return
        val builder = TipDialogNew.Builder(context)
        builder.setOkTextColorByName("#FF666D7D")
        builder.setOkText("确定要删除吗？")
        builder.setHeight(145)
        builder.setTitle("选购提问删除后无法撤回，请谨慎操作。")
        builder.setCancelText("确定")
        builder.setMessage("再想想")
        builder.setListener(object : TipDialogListener {
            override fun dialogOk() {
                // The position passed on is the one captured when the row was bound; removeItem
                // only logs it.
                deleteQuestion(questionId, position)
            }

            override fun dialogCancel() {
            }

        })
        builder.build().show()
    }

    private fun removeItem(questionId: String, position: Int) {
        val adapter = this.adapter ?: return
        val dataList = adapter.data ?: return
        // The row is found by questionId, not by position; an id no longer in the list does
        // nothing.
        val bean = dataList.find { it.bean?.questionId == questionId } ?: return
        //当删除的数据只剩下一个时，直接全部刷新
        if (dataList.size == 1) {
            this.adapter?.data?.clear()
            loadList(1)
        } else {
            // The index is taken before removal so that notifyItemRemoved targets the slot the row
            // occupied.
            val removeIndex = dataList.indexOf(bean)
            showLog(
                "删除提出问题 questionId = $questionId , position = $position" +
                        " removeIndex = $removeIndex"
            )
            this.adapter?.data?.remove(bean)
            // Example: rows [question, footer 89]. Removing the question leaves only the footer,
            // so the list is cleared and page 1 reloaded instead of animating a removal.
            if (this.adapter?.data?.size == 1) {
                val lastBean = this.adapter?.data?.lastOrNull()
                if (lastBean?.type == 89) {
                    this.adapter?.data?.clear()
                    loadList(1)
                    return
                }
            }
            this.adapter?.notifyItemRemoved(removeIndex)
        }
    }

    // Colors the prefix red and the remaining text grey.
    private fun setSpanText(view: TextView, prefix: String, text: String, context: Context) {
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and 18 is SPAN_INCLUSIVE_INCLUSIVE; StyleSpan(0) is
        // Typeface.NORMAL. Example: prefix "ab" and text "cde" give red over 0..2 and grey over
        // 2..5.
        val builder = SpannableStringBuilder(prefix + text)
        val prefixColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_ff5252))
        val styleSpan = StyleSpan(0)
        val textColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_979ba5))
        builder.setSpan(prefixColorSpan, 0, prefix.length, 33)
        builder.setSpan(styleSpan, 0, prefix.length, 33)
        builder.setSpan(textColorSpan, prefix.length, text.length + prefix.length, 18)
        view.text = builder
    }
}
