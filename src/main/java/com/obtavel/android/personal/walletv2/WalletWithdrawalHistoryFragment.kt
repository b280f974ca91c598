/*
 * Shows withdrawal records as a paged list, following the same pattern as the income list but fed
 * by loadWalletWithdrawalInfo and the withdrawalInfo LiveData. Rows whose status is 3 get a tap
 * handler on their status view that opens a tip dialog explaining why a withdrawal can fail. The
 * dialog is configured only through string arguments passed in a Bundle to TipDialogFragment.
 */
package com.obtavel.android.personal.walletv2

import android.os.Bundle
import android.view.View
import com.obtavel.android.R
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.databinding.ItemWalletWithdrawalListLayoutBinding
import com.obtavel.android.view.DataStatusView
import com.obtavel.android.widget.TipDialogFragment

class WalletWithdrawalHistoryFragment : WalletHistoryFragment<AccountWithdrawalHistory>() {

    override val itemLayout = R.layout.item_wallet_withdrawal_list_layout

    override fun getPageName(): String {
        return "我的钱包页-提现列表"
    }

    override fun initObserver() {
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, so a
        // recreated view does not stack duplicate observers.
        viewModel.withdrawalInfo.observe(viewLifecycleOwner) {
            showLog("----获取提现列表数据回调----")
            if (currentPage == 1) {
                histories.clear()
            }
            if (!it.list.isNullOrEmpty()) {
                histories.addAll(it.list)
            }
            historyAdapter.notifyDataSetChanged()
            refreshComplete()
            setHasMore(it.totalPage > currentPage)
            if (histories.isEmpty()) {
                viewModel.dataStatuses.value = DataStatusView.Status.NO_DATA
                viewModel.dataStatusVisible.value = View.VISIBLE
            } else {
                viewModel.dataStatusVisible.value = View.GONE
            }
        }
    }
    override fun getData(page: Int) {
        viewModel.loadWalletWithdrawalInfo(page)
    }

    override fun onBind(
        holder: BindingViewHolder,
        position: Int,
        data: AccountWithdrawalHistory
    ) {
        val binding = holder.binding as ItemWalletWithdrawalListLayoutBinding
        binding.data = data
        // the last item has no divider
        if (position == histories.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        // status 3: failed withdrawal, tapping shows the possible reasons
        if (data.withdrawalStatus == 3) {
            binding.statusView.setOnClickListener {
                showTipDialog()
            }
        } else {
            // Clearing the listener matters because row views are reused for other positions; a
            // view that once showed a failed row would otherwise keep opening the dialog.
            binding.statusView.setOnClickListener(null)
        }
    }

    private fun showTipDialog() {
        val dialog = TipDialogFragment()
        val bundle = Bundle()
        bundle.putString("dialog_title", "提现失败原因")
        bundle.putString("dialog_content_1", "可能原因如下，建议更换支付宝账号重试：")
        bundle.putString(
            "dialog_content_2",
            "1、支付宝账号与姓名不一致；\n2、支付宝账号有误或不存在；\n3、支付宝账户异常。"
        )
        bundle.putString("dialog_cancel", "")
        bundle.putString("dialog_confirm", "知道了")
        dialog.arguments = bundle
        // Showing it with childFragmentManager makes the dialog belong to this fragment, and the
        // tag identifies it within that manager.
        dialog.show(childFragmentManager, "withdrawalFailed")
    }

}
