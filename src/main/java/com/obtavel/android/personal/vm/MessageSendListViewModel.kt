/*
 * Loads sent messages page by page into data, binds each type-1 row through a CommentItemBinder,
 * and then sets the row's background from its position. The view model passes itself to each
 * binder as the OnItemClickLisenter, so a delete from a row comes back to delete. delete removes
 * the entry from data's list and updates the adapter. A load that fails, or whose errcode is not
 * "0", publishes an empty result instead of leaving data unchanged.
 */
package com.obtavel.android.personal.vm

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.business.main.news.BaseRefreshModel
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.databinding.ItemSendCommentedItemLayoutBinding
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.personal.ui.comment.CommentItemBinder
import com.obtavel.android.view.DataStatusView

/**
 * 消息已发列表
 *
 */
class MessageSendListViewModel : BaseRefreshModel<PersonalCenterRequest, CommentedInfo>(),
    OnItemClickLisenter {
    override var emptyEnableClick = false
    var zanInfo = MutableLiveData<String>()
    var cancelZanInfo = MutableLiveData<String>()
    val data: MutableLiveData<MessageSendResult> = MutableLiveData()

    /**
     * The only row of a one-item list and the last row of a longer list get the corner drawable,
     * and all other rows are white. For example, with 3 items, positions 0 and 1 are white and
     * position 2 gets the drawable. An empty list returns early.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun backgroundSet(view: View, position: Int) {
        if (adapter?.data?.isEmpty() == true) {
            return
        } else {
            if (position == 0) {
                if (adapter?.data?.size == 1) {
                    view.background =
                        view.context?.resources?.getDrawable(R.drawable.msg_corner_shape_up_bg)
                } else {
                    view.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
            } else if (position == adapter?.data?.size!!.minus(1)) {
                view.background =
                    view.context?.resources?.getDrawable(R.drawable.msg_corner_shape_up_bg)
            } else {
                view.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }

    }


    /**
     * This removes by index from the list held in data, so position must match that list. The
     * adapter is then told that just this one row went away.
     */
    override fun delete(position: Int) {
        data.value?.list?.removeAt(position)
        adapter?.notifyItemRemoved(position)
    }

    override fun initListState(
        owner: LifecycleOwner,
        listBinding: IncludeListEmptyLayoutBinding,
    ) {
        super.initListState(owner, listBinding)
        dataStatusVisible.observe(owner) {
            (binding as IncludeListEmptyLayoutBinding).dataStatusView.apply {
                visibility = it
                dataListVisible.value = View.VISIBLE
            }
        }
        dataStatusVisible.value = View.VISIBLE
        // When the user is not logged in, the status switches to NO_DATA_BUTTON right away, before
        // any load.
        if (!LoginUtil.isLogin()) {
            dataStatuses.value = DataStatusView.Status.NO_DATA_BUTTON
        }

    }

    override fun loadList(page: Int) {
        observe(iRequest.getMessageSendList(page)).H6(
            {
                // A response whose errcode is not "0" and the other callback both publish an empty
                // MessageSendResult, so observers of data get an empty list rather than no update.
                data.value =
                    if (it.errcode == "0") it.data else MessageSendResult(
                        ArrayList()
                    )
            },
            {
                data.value = MessageSendResult(ArrayList())
            }
        )
    }

    override fun onBindView(
        holder: BindingViewHolder,
        listData: ListDataBean<CommentedInfo>,
        position: Int,
    ) {
        super.onBindView(holder, listData, position)
        if (listData.type == 1 && holder.binding is ItemSendCommentedItemLayoutBinding) {
            // A new binder is made on each bind. Passing this hands it the OnItemClickLisenter
            // whose delete removes the row at position.
            val commentItemBinder = CommentItemBinder()
            listData.bean?.let {
                commentItemBinder.bind(
                    (holder.binding as ItemSendCommentedItemLayoutBinding),
                    it,
                    (holder.binding as ItemSendCommentedItemLayoutBinding).root.context,
                    it.msgType,
                    it.options,
                    position,
                    this
                )
            }
            backgroundSet((holder.binding as ItemSendCommentedItemLayoutBinding).root, position)

        }

    }

    /**
     * Type 1 is the same type that onBindView checks before it binds a row.
     */
    override fun setItemLayout() {
        adapter?.addType(1, R.layout.item_send_commented_item_layout)
    }

}
