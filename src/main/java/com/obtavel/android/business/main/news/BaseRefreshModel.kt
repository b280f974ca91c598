/*
 * Extends the list model with pull-to-refresh and paged load-more on the same refresh layout. Both
 * gestures start disabled and are switched on by onDataNotify once a first page arrives. Load-more
 * increments currentPage before calling loadList. onDataNotify then closes a finished list by
 * appending a footer row of type 89 and notifies the adapter by range for later pages.
 */
package com.obtavel.android.business.main.news

import android.view.View
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.view.DataStatusView

abstract class BaseRefreshModel<R, T> : BaseListModel<R, T>() {

    /**
     * Applied only after a first page with data; an empty first page turns pull refresh off.
     */
    protected open var enablePullRefresh: Boolean = true
    /**
     * When false, load-more stays as initRefreshList left it, disabled.
     */
    protected open var enableLoadMore: Boolean = true

    override fun initRefreshList(listBinding: IncludeListEmptyLayoutBinding) {
        listBinding.appBarExpanded.setEnableRefresh(false)
        listBinding.appBarExpanded.setEnableLoadMore(false)
        listBinding.appBarExpanded.setEnableAutoLoadMore(true)
        listBinding.appBarExpanded.setEnableOverScrollBounce(false)
        listBinding.appBarExpanded.setEnableOverScrollDrag(true)

        listBinding.appBarExpanded.setOnLoadMoreListener {
            // Incrementing first makes updateList append instead of clear, because the page is
            // then above 1.
            currentPage++
            loadList(currentPage)
        }

        listBinding.appBarExpanded.setOnRefreshListener {
            onRefresh()
        }

        val footer = listBinding.appBarExpanded.refreshFooter
        if (footer != null && footer is ClassicsFooter) {
            // A short finish duration makes the footer's finished state clear almost at once.
            footer.setFinishDuration(10)
        }
        // 初始化 刷新列表状态
        if (emptyEnableClick) {
            listBinding.dataStatusView.setOnClickListener {
                onRefresh()
            }
        }
    }

    override fun onDataNotify(
        listBinding: IncludeListEmptyLayoutBinding?,
        page: Int,
        newList: List<ListDataBean<T>>?,
        totalPage: Int?
    ) {
        showLog("BaseRefreshModel onDataNotify")
        val hasMore = if (totalPage != null) {
            totalPage > page
        } else newList?.isNotEmpty() ?: false
        val size = newList?.size
        showLog("新闻 page = $page, totalPage = $totalPage, hasMore = $hasMore, result size = $size")
        if (enableLoadMore) {
            // Load-more stays on only while more pages are expected, so scrolling past the last
            // page triggers no more loads.
            listBinding?.appBarExpanded?.setEnableLoadMore(hasMore)
        }
        if (page == 1) {
            if (newList.isNullOrEmpty()) {
                dataStatuses.value = DataStatusView.Status.NO_DATA
                showLog("empty view visible")
                dataStatusVisible.value = View.VISIBLE
                listBinding?.appBarExpanded?.setEnableRefresh(false)
            } else {

                showLog("empty view gone")

                dataStatusVisible.value = View.GONE
                listBinding?.appBarExpanded?.setEnableRefresh(enablePullRefresh)
            }
            listBinding?.appBarExpanded?.finishRefresh(10)
            // 89: list footer item type
            if (!hasMore && !newList.isNullOrEmpty()) {
                // The end footer is added only on the last page and only with data; an empty first
                // page shows the status view instead.
                dataList.add(ListDataBean(89))
            }
            adapter?.notifyDataSetChanged()
        } else {
            listBinding?.appBarExpanded?.finishLoadMore(10)
            if (!newList.isNullOrEmpty()) {
                // This relies on updateList having already appended newList. For example, 20 rows
                // after appending 10 give start 10; adding the footer makes 21 rows, so 11 rows
                // are inserted.
                val start = dataList.size - newList.size
                if (!hasMore) {
                    dataList.add(ListDataBean(89))
                }
                adapter?.notifyItemRangeInserted(start, dataList.size - start)
            } else {
                // An empty later page with no more pages adds only the footer row; with totalPage
                // null, an empty page always counts as no more.
                if (!hasMore) {
                    dataList.add(ListDataBean(89))
                    adapter?.notifyItemInserted(dataList.size - 1)
                }
            }
        }
    }

}
