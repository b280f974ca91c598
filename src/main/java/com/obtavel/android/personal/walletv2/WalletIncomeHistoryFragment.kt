/*
 * Shows the wallet's income records as a paged list. getData asks the shared view model for a
 * page, and the walletInfo observer merges each result into the inherited histories list and
 * refreshes the adapter. A first-page result replaces the list while later pages append to it, and
 * the empty-state view is shown only when the merged list ends up empty.
 */
package com.obtavel.android.personal.walletv2

import android.view.View
import com.obtavel.android.R
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.databinding.ItemWalletIncomeListLayoutBinding
import com.obtavel.android.view.DataStatusView

class WalletIncomeHistoryFragment : WalletHistoryFragment<AccountCashHistory>() {

    override val itemLayout = R.layout.item_wallet_income_list_layout

    override fun initObserver() {
        viewModel.walletInfo.observe(this) {
            showLog("----获取收入列表数据回调----")
            // Page 1 starts the list over, so old rows are dropped before the new ones are added;
            // later pages keep them and append.
            if (currentPage == 1) {
                histories.clear()
            }
            if (!it.list.isNullOrEmpty()) {
                histories.addAll(it.list)
            }
            historyAdapter.notifyDataSetChanged()
            refreshComplete()
            // More pages remain while the server's totalPage exceeds the page just loaded, e.g.
            // totalPage 3 after page 2 allows one more load.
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
        viewModel.loadWalletHomeInfo(page)
    }

    override fun onBind(
        holder: BindingViewHolder,
        position: Int,
        data: AccountCashHistory
    ) {
        val binding = holder.binding as ItemWalletIncomeListLayoutBinding
        binding.data = data
        // the last item has no divider
        if (position == histories.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }

    override fun getPageName(): String {
        return "我的钱包页-收入列表"
    }
}
