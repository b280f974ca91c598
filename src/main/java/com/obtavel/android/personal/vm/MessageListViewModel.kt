/*
 * Backs a paged message list: it requests one chat's messages page by page, binds each row to a
 * layout chosen by its numeric type, and sends read, delete and like requests for single messages.
 * `setItemLayout` registers the type-to-layout pairs that `onBindView` later casts bindings
 * against, and `loadList` pushes each page or an empty result into `data`. `chatId` is shared
 * state read by `loadList`, `initListState`, `readMessageChat` and several row bindings, so it
 * must be set before the list is first loaded or bound. Server replies are checked by `errcode ==
 * "0"`, and error text goes into `totastInfo`.
 */
package com.obtavel.android.personal.vm

import analytics.AnalyticsTracker
import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.databinding.ItemBecollectItemLayoutBinding
import com.obtavel.android.databinding.ItemCommentedItemLayoutBinding
import com.obtavel.android.databinding.ItemInvitedMeQuestionLayoutV2Binding
import com.obtavel.android.databinding.ItemMessageSystemViewBinding
import com.obtavel.android.databinding.ItemNativeMsgViewBinding
import com.obtavel.android.databinding.ItemProposeQuestionListV2Binding
import com.obtavel.android.databinding.ItemZolPubtryViewBinding
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.helpchoose.ProposeItemHelper
import com.obtavel.android.mvvm.core.CommonBean
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.personal.ui.comment.CommentActionHelper
import com.obtavel.android.personal.ui.comment.CommentedItemHelper
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.view.DataStatusView
import event.MessageReadEvent
import org.greenrobot.eventbus.EventBus

class MessageListViewModel :
    BaseRefreshModel<PersonalCenterRequest, MessageListInfo>() {
    /**
     * A single helper is shared by every type 9 row, so whatever it keeps, such as its lazily
     * created `webViewShouldUtil`, lives across rows.
     */
    private val itemHelper = ProposeItemHelper()
    /**
     * Receives the formatted like count after a successful like request sent with `isShow` equal
     * to "1".
     */
    var zanInfo = MutableLiveData<String>()
    /**
     * Receives the formatted like count after a successful request sent with any other `isShow`
     * value.
     */
    var cancelZanInfo = MutableLiveData<String>()
    /**
     * Set once per `loadList` call, to the page data or to an empty `MessageResult` on an error
     * code or failure, so observers get a value either way.
     */
    val data = MutableLiveData<MessageResult>()
    /**
     * Selects which chat list is requested; 0 also switches question rows into their propose mode
     * and is passed on as a flag, and 1 is passed to the commented-row helper.
     */
    var chatId = 0
    override var emptyEnableClick = false


    /**
     * Gives edge rows a rounded drawable and other rows plain white. With 3 rows, positions 0 and
     * 1 are white and position 2 gets the drawable. With 1 row, position 0 gets the drawable. An
     * empty list leaves the view as it is.
     */
    private fun backgroundSet(itemView: View, position: Int) {
        if (adapter?.data?.isEmpty() == true) return
        if (position == 0) {
            if (adapter?.data?.size == 1) {
                itemView.background =
                    (itemView.context.resources.getDrawable(R.drawable.msg_corner_shape_up_bg))
            } else {
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        } else if (adapter?.data?.let { position == it.size - 1 }!!) {
            itemView.background =
                (itemView.context.resources.getDrawable(R.drawable.msg_corner_shape_up_bg))

        } else {
            itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * The request is built only when `messageId` is non-null. The reply's error code is read, but
     * neither callback changes any state.
     */
    fun readMessageChat(chatId: Int, messageId: Int?) {
        val flow = messageId?.let { (iRequest as PersonalCenterRequest).readMessageChat(chatId, it) }

        flow.observeV2(
            {
                it.errcode == "0"
            }, {
                // 不做操作
            }
        )
    }

    // 全都设置已读
    fun clearRead() {
        // Only rows that carry question info are reset; other row kinds are left unchanged.
        adapter?.data?.forEach {
            it.bean?.questionInfo?.unreadNumber = 0
        }
        // Redraws every row, because any of them may have had its unread count cleared.
        adapter?.notifyDataSetChanged()
    }

    /**
     * `position` is handed back unchanged when the server confirms, so it must still point at the
     * same row when the reply arrives.
     */
    fun deleteSendMessage(position: Int, options: String, onItemClickLisenter: OnItemClickLisenter) {
        (iRequest as PersonalCenterRequest).deleteMessageSendList(
            options,
        ).observeV2(
            onNext = {
                if (it.errcode == "0") {
                    // The caller performs the removal; this view model does not touch the adapter
                    // here.
                    onItemClickLisenter.delete(position)
                } else
                    totastInfo.value = it.errmsg
            }, emptyDao = {
            }
        )
    }

    /**
     * Sends a like or unlike request for a comment, with every argument passed through as given.
     * `isShow` decides which LiveData receives the new count.
     */
    fun goCommentZan(
        userId: String,
        token: String,
        isShow: String,
        contentId: String,
        commentId: String,
        businessType: String,
        options: String
    ) {
        (iRequest as PersonalCenterRequest).goCommentZan(
            userId,
            token,
            isShow,
            contentId,
            commentId,
            businessType,
            options
        )
            .observeV2(
                {
                    if (it.errcode == "0") {
                        if ("1" == isShow) {
                            // The reply data is cast to `CommonBean` to read its formatted like
                            // count.
                            zanInfo.value = (it.data as CommonBean).praiseNumFormat
                        } else {
                            cancelZanInfo.value = (it.data as CommonBean).praiseNumFormat
                        }
                    } else {
                        totastInfo.value = it.errmsg
                    }

                }, {

                },
            )
    }

    /**
     * Runs the base setup first, then overrides how visibility works, so the list stays shown
     * while the status view follows `dataStatusVisible`.
     */
    override fun initListState(
        owner: LifecycleOwner,
        listBinding: IncludeListEmptyLayoutBinding,
    ) {
        super.initListState(owner, listBinding)
        showLog("初始化消息列表显示逻辑 $chatId 默认列表全显示")

        // Each change moves the status view to the new visibility and also forces the list back to
        // visible, so showing a status never hides the list.
        super.dataStatusVisible.observe(owner, Observer { visibility ->
            showLog("初始化消息列表显示逻辑 $chatId 列表始终显示")
            (binding as IncludeListEmptyLayoutBinding).dataStatus.visibility = visibility
            dataListVisible.value = View.VISIBLE
        })
        // Set after the observer is registered, so the observer runs right away with VISIBLE.
        dataStatusVisible.value = View.VISIBLE
        // A logged-out user sees the no-data status with its button in place of the normal status.
        if (!LoginUtil.isLogin()) {
            dataStatuses.value = DataStatusView.Status.NO_DATA_BUTTON
        }
    }

    override fun loadList(page: Int) {
        // Asks for page `page` of the current `chatId` list.
        observe((iRequest as PersonalCenterRequest).getMessageChatList(chatId, page)).subscribe(
            {
                // A non-"0" error code is treated the same as an empty page, not as an error.
                data.value = if (it.errcode == "0") it.data else MessageResult(ArrayList())
            },
            {
                data.value = MessageResult(ArrayList())
            }
        )
    }

    /**
     * Picks the binding code from `bean.type`; the numbers match those in `setItemLayout`. Each
     * branch checks the binding class before casting, so a binding of the wrong class leaves the
     * row untouched, and types with no branch only get the base binding.
     */
    override fun onBindView(
        holder: BindingViewHolder,
        bean: ListDataBean<MessageListInfo>,
        position: Int
    ) {
        super.onBindView(holder, bean, position)
        when (bean.type) {
            1 -> {
                // Type 1: commented items. `chatId == 1` is passed to the helper as a flag.
                if (holder.binding is ItemCommentedItemLayoutBinding) {
                    val help = CommentedItemHelper()
                    val info = bean.bean?.commentedInfo
                    if (info != null) {
                        help.bind(
                            holder.binding as ItemCommentedItemLayoutBinding,
                            info,
                            (holder.binding as ItemCommentedItemLayoutBinding).root.context,
                            chatId == 1,
                            info.msgType,
                            info.options
                        )
                    }
                    // The background is set even when the row has no commented info.
                    backgroundSet((holder.binding as ItemCommentedItemLayoutBinding).root, position)
                }
            }

            2 -> {
                if (holder.binding is ItemBecollectItemLayoutBinding) {
                    val help = CommentActionHelper()
                    // The helper receives the constant 2, the same value as this row type.
                    bean.bean?.praiseInfo?.let {
                        val holdDataBinding = (holder.binding as ItemBecollectItemLayoutBinding)
                        help.bind(
                            holdDataBinding,
                            it,
                            holdDataBinding.root.context,
                            2
                        )

                    }

                    with(holder.binding as ItemBecollectItemLayoutBinding) {
                        backgroundSet((holder.binding as ItemBecollectItemLayoutBinding).root, position)

                    }
                }
            }

            // A click opens the message's `navigateUrl` through `WebViewShouldUtil`; a fast
            // repeated click is ignored.
            4 -> {//系统消息
                if (holder.binding is ItemMessageSystemViewBinding) {
                    with(holder.binding as ItemMessageSystemViewBinding) {
                        backgroundSet(root, position)
                        setSystemInfo(bean.bean?.systemInfo)
                        contentLayout.setOnClickListener {
                            // Drops a click that follows the previous one too quickly, so the page
                            // does not open twice.
                            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                            WebViewShouldUtil(it.context).handleUrl(bean.bean?.systemInfo?.messageContent?.navigateUrl)
                        }
                    }
                }
            }

            5 -> {//泽友试用
                if (holder.binding is ItemZolPubtryViewBinding) {
                    with(holder.binding as ItemZolPubtryViewBinding) {
                        backgroundSet(root, position)
                        setMassTestingInfo(bean.bean?.massTestingInfo)
                        contentLayout.setOnClickListener {
                            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                            WebViewShouldUtil(it.context).handleUrl(bean.bean?.massTestingInfo?.messageContent?.navigateUrl)
                        }
                    }

                }
            }

            6 -> {//活动
                if (holder.binding is ItemNativeMsgViewBinding) {
                    with(holder.binding as ItemNativeMsgViewBinding) {
                        backgroundSet(root, position)
                        setEventInfo(bean.bean?.eventInfo)
                        contentLayout.setOnClickListener {
                            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                            WebViewShouldUtil(it.context).handleUrl(bean.bean?.eventInfo?.messageContent?.navigateUrl)
                        }
                        // The detail button opens the same URL as a click on the content area.
                        detailButton.setOnClickListener {
                            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                            WebViewShouldUtil(it.context).handleUrl(bean.bean?.eventInfo?.messageContent?.navigateUrl)
                        }
                    }
                }
            }

            9 -> {//发起的问答
                if (holder.binding is ItemProposeQuestionListV2Binding) {
                    with(holder.binding as ItemProposeQuestionListV2Binding) {
                        backgroundSet((holder.binding as ItemProposeQuestionListV2Binding).root, position)
                        // When question info is missing, the helper is not bound, but
                        // `setQuestionInfo` below still runs with null.
                        bean.bean?.questionInfo?.let { info ->
                            //提出的问题
                            if (itemHelper.webViewShouldUtil == null) {
                                itemHelper.webViewShouldUtil = WebViewShouldUtil(root.context)
                            }
                            itemHelper.bind(
                                this,
                                info,
                                chatId == 0
                            ) { _, i ->
                                if (i == 0) {
                                    bean.bean?.questionInfo?.unreadNumber = 0
                                    adapter?.notifyItemChanged(position)
                                    readMessageChat(chatId, bean.bean?.questionInfo?.messageId)
                                    EventBus.getDefault().post(MessageReadEvent(if (chatId == 0) 9 else 0))
                                }
                            }
                        }
                        setQuestionInfo(bean.bean?.questionInfo)
                        setIsOpenProposeQuestion(
                            chatId == 0
                        )
                    }
                }
            }

            10 -> {//邀请回答
                if (holder.binding is ItemInvitedMeQuestionLayoutV2Binding) {
                    with(holder.binding as ItemInvitedMeQuestionLayoutV2Binding) {
                        backgroundSet(
                            (holder.binding as ItemInvitedMeQuestionLayoutV2Binding).root,
                            position
                        )
                        // Type 10: invitations to answer. A click on the row opens `navigateUrl`,
                        // and the answer button opens `buttonNavigateUrl`.
                        setInvitedInfo(bean.bean?.invitedInfo)
                        setIsOpenProposeQuestion(chatId == 0)
                        root.setOnClickListener {
                            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                            WebViewShouldUtil(it.context).handleUrl(bean.bean?.invitedInfo?.navigateUrl)
                        }
                        answerButton.setOnClickListener {
                            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                            WebViewShouldUtil(it.context).handleUrl(bean.bean?.invitedInfo?.buttonNavigateUrl)
                            // `isAnswered == 1` logs a "view answer" event, and any other value
                            // logs a "write answer" event, after the URL has been opened.
                            val flag = bean.bean?.invitedInfo?.isAnswered == 1
                            if (flag) {
                                AnalyticsTracker.trackEvent(
                                    it.context,
                                    "查看回答按钮",
                                    "邀请我的页",
                                    "",
                                    ""
                                )
                            } else {
                                AnalyticsTracker.trackEvent(
                                    it.context,
                                    "写回答按钮",
                                    "邀请我的页",
                                    "",
                                    ""
                                )
                            }
                        }
                    }
                }

            }

            // Type 11 uses the same layout as type 2 but binds `collectInfo`, and passes 11 to the
            // helper.
            11 -> {
                if (holder.binding is ItemBecollectItemLayoutBinding) {
                    val help = CommentActionHelper()
                    bean.bean?.collectInfo?.let {
                        val holdDataBinding = (holder.binding as ItemBecollectItemLayoutBinding)
                        help.bind(
                            holdDataBinding,
                            it,
                            holdDataBinding.root.context,
                            11
                        )
                    }

                    with(holder.binding as ItemBecollectItemLayoutBinding) {
                        backgroundSet((holder.binding as ItemBecollectItemLayoutBinding).root, position)
                    }
                }
            }
        }

    }

    /**
     * Must run before rows are bound, because `onBindView` expects these layout bindings. Types 2
     * and 11 share one layout.
     */
    override fun setItemLayout() {
        adapter?.addType(4, R.layout.item_message_system_view)
        adapter?.addType(5, R.layout.item_zol_pubtry_view)
        adapter?.addType(6, R.layout.item_native_msg_view)
        adapter?.addType(9, R.layout.item_propose_question_list_v2)
        adapter?.addType(10, R.layout.item_invited_me_question_layout_v2)
        adapter?.addType(1, R.layout.item_commented_item_layout)
        adapter?.addType(2, R.layout.item_becollect_item_layout)
        adapter?.addType(11, R.layout.item_becollect_item_layout)
    }

}
