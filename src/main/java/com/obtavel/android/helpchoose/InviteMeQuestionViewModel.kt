/*
 * Backs the list of questions the user was invited to answer. It loads each page through the
 * request API, twenty per page, and publishes the result through questionListLive, posting null on
 * failure, along with a flag for the top button. Row binding passes each question and a click
 * callback to InviteMeBindHelper, which logs taps as analytics events chosen by an index. After an
 * answer is posted, markQuestionAnswered updates the matching row in dataList and refreshes only
 * that row.
 */
package com.obtavel.android.helpchoose

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.databinding.ItemInvitedMeQuestionLayoutBinding
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.wenda.bean.AnswerPostBean
import analytics.AnalyticsTracker

class InviteMeQuestionViewModel : BaseRefreshModel<InviteMeRequestApi, InviteMeQuestionBean>() {

    // 当前列表条目数
    val dataCount: Int get() = dataList.size

    val questionListLive = MutableLiveData<InviteMeQuestionList>()
    val messageLive = MutableLiveData<String>()
    val topStateLive = MutableLiveData(false)

    // Web工具类
    lateinit var webUtil: WebViewShouldUtil
    var pageName: String = ""
    var sourcePage: String = ""
    private val trackHelper = InviteMeBindHelper()

    /**
     * Creates the utility only on the first call but rebinds it to the helper on every call;
     * reading webUtil before this runs throws, because it is lateinit.
     */
    fun initWebUtil(context: Context) {
        if (!::webUtil.isInitialized) {
            webUtil = WebViewShouldUtil(context)
        }
        // 同步给 trackHelper
        trackHelper.bindWebUtil(webUtil)
    }

    fun markQuestionAnswered(data: AnswerPostBean) {
        // A null or blank question id leaves the list untouched.
        val questionId = data.questionId ?: return
        if (questionId.isBlank()) return
        var targetIndex = -1
        // 只更新第一个匹配的问题
        run loop@{
            // Stops at the first row whose question id matches, so duplicate ids further down keep
            // their old button state.
            dataList.forEachIndexed { index, item ->
                val question = item.bean
                if (question?.questionId != data.questionId) return@forEachIndexed

                question?.buttonNavigateUrl = data.navigateUrl
                question?.buttonText = data.viewButtonDesc
                question?.isAnswered = 1
                targetIndex = index
                return@loop
            }
        }
        // targetIndex stays -1 when nothing matched, which fails this range check and skips the
        // refresh.
        if (targetIndex in dataList.indices) {
            adapter?.notifyItemChanged(targetIndex)
        }
    }


    override fun initRefreshList(listBinding: IncludeListEmptyLayoutBinding) {
        super.initRefreshList(listBinding)
        // The footer view type 89 is registered after super, so it is added once the base list
        // setup has run.
        adapter?.addType(89, R.layout.layout_recyclerview_list_footer_end_ask)
    }

    override fun setItemLayout() {
        adapter?.addType(1, R.layout.item_invited_me_question_layout)
    }

    // 加载指定页
    override fun loadList(page: Int) {
        // Requests twenty items for the given page; success goes to handleTopResult and errors go
        // to handleTopError.
        doRequest(
            observe(
                iRequest.getInviteMeList(
                    page,
                    20
                )
            )
                .subscribe(
                    { baseResult -> handleTopResult(this, page, baseResult) },
                    { error -> handleTopError(this, error) }
                )
        )
    }

    // 显式定义具名方法处理成功回调
    private fun handleTopResult(viewModel: InviteMeQuestionViewModel, page: Int, baseResult: BaseResult<InviteMeQuestionList>?) {
        baseResult?.also {
            if (it.errcode == "0") {
                viewModel.showLog("置顶按钮 更新 ${page > 2}")
                // The top flag is true only past page two: page 3 gives true, and page 2 gives
                // false.
                viewModel.topStateLive.value = page > 2
                viewModel.questionListLive.value = it.data
            } else {
                // A non-zero errcode posts null, the same signal that handleTopError sends; a null
                // baseResult posts nothing.
                viewModel.questionListLive.value = null
            }
        }
    }

    // 显式定义具名方法处理错误回调
    private fun handleTopError(viewModel: InviteMeQuestionViewModel, error: Throwable) {
        viewModel.questionListLive.value = null
    }

    // 绑定列表项数据并设置埋点回调
    @SuppressLint("SetTextI18n")
    override fun onBindView(
        holder: BindingViewHolder,
        listData: ListDataBean<InviteMeQuestionBean>,
        position: Int
    ) {
        super.onBindView(holder, listData, position)

        // 智能类型转换：自动处理null值
        val bean = listData.bean ?: return
        // Rows with a null bean, or with a binding of another layout such as the footer, stop here
        // after the base binding.
        val binding = holder?.binding as? ItemInvitedMeQuestionLayoutBinding ?: return
        showLog("$pageName 初始化UI，开始埋点")


                trackHelper.bindQuestion(
                binding = binding,
        bean = bean,
        onAnswerQuestionClick = { context, index ->
        when (index) {
        // Index 1 logs the write-answer button, 2 logs the view-answer button, and any other value
        // logs a tap on the question card, all under the invited-me page.
        1 -> {
            AnalyticsTracker.track(
                context,
                "写回答按钮",
                "邀请我的页",
                "",
                ""
            )
        }

        2 -> {
            AnalyticsTracker.track(
                context,
                "查看回答按钮",
                "邀请我的页",
                "",
                ""
            )
        }

        else -> {
            AnalyticsTracker.track(
                context,
                "问题卡片",
                "邀请我的页",
                "",
                ""
            )
        }
    }
    }
        )
    }

    override fun onItemClick(
        listData: ListDataBean<InviteMeQuestionBean>,
        position: Int
    ) {
        super.onItemClick(listData, position)
    }

}
