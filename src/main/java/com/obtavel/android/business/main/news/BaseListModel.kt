/*
 * Base view model for a paged list shown in an IncludeListEmptyLayoutBinding, with a status view
 * that replaces the list when a page comes back empty. initListView wires everything once: it
 * stores the bindings, builds the layout manager and adapter, registers item types and sets up the
 * refresh layout. Loading then cycles through the hooks: onRefresh resets currentPage and calls
 * the subclass's loadList, the subclass hands its result to updateList, and updateList changes
 * dataList before onDataNotify updates the status view and the adapter. dataList is the one list
 * the adapter shows, so every change to it must be followed by an adapter notification.
 */
package com.obtavel.android.business.main.news

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.view.DataStatusView

abstract class BaseListModel<R, T> : GMVVMViewModel<R>() {
    /**
     * Read only when initRefreshList runs, so changing it later neither adds nor removes the
     * status-view click listener.
     */
    open var emptyEnableClick: Boolean = true
    /**
     * Page passed to loadList; updateList treats page 1 as a fresh load and clears dataList before
     * appending.
     */
    open var currentPage: Int = 1
    var adapter: MultiTypeAdapter<ListDataBean<T>>? = null
        protected set
    /**
     * Set to a LinearLayoutManager by default; isAdapterFooter reports footers only when a
     * subclass puts a StaggeredGridLayoutManager here.
     */
    var layoutManager: RecyclerView.LayoutManager? = null
    protected var listBinding: IncludeListEmptyLayoutBinding? = null
    protected var binding: ViewDataBinding? = null

    /**
     * The adapter is built on this same instance, so rows added here appear only after an adapter
     * notify call.
     */
    protected val dataList = ArrayList<ListDataBean<T>>()

    /** Visibility of the list, the opposite of the status view's (see initListState). */
    val dataListVisible = MutableLiveData(View.VISIBLE)

    open fun initAdapter() {
        // Each adapter callback forwards to an open hook on this model, so subclasses change
        // headers, footers, view types, binding and clicks without subclassing the adapter.
        adapter = object : MultiTypeAdapter<ListDataBean<T>>(dataList, { data, position ->
            onItemClick(data, position)
        }) {
            override fun isFooter(layoutPosition: Int): Boolean {
                // A row is a footer if either this model's rule or the adapter's own rule says so.
                if (isAdapterFooter(layoutPosition)) {
                    return true
                }
                return super.isFooter(layoutPosition)
            }

            override fun isHeader(layoutPosition: Int): Boolean {
                return isAdapterHeader(layoutPosition)
            }

            override fun isRefreshHeader(layoutPosition: Int): Boolean {
                return isAdapterRefreshHeader(layoutPosition)
            }

            override fun bindData(viewHolder: BindingViewHolder, position: Int, data: ListDataBean<T>) {
                onBindView(viewHolder, data, position)
            }

            override fun getType(position: Int, listData: ListDataBean<T>): Int {
                return checkAdapterType(listData.type)
            }

            override fun onViewAttachedToWindow(holder: BindingViewHolder) {
                val lp = holder.itemView.layoutParams
                if (lp != null) {
                    // In a staggered grid, header, refresh-header and footer rows span every
                    // column instead of filling a single cell.
                    if (lp is StaggeredGridLayoutManager.LayoutParams) {
                        lp.isFullSpan = isHeader(holder.layoutPosition) || isRefreshHeader(holder.layoutPosition) || isFooter(
                            holder.layoutPosition
                        )
                    }
                }
                super.onViewAttachedToWindow(holder)
            }
        }
    }

    open fun initLayoutManager() {
        // The context comes from listBinding, so this yields a usable context only after
        // initListView has stored listBinding.
        layoutManager = LinearLayoutManager(listBinding?.root?.context)
        AppLogger.log("=================initLayoutManager")
    }

    open fun initListState(owner: LifecycleOwner, listBinding: IncludeListEmptyLayoutBinding) {
        // Keeps the list and the status view mutually exclusive: status VISIBLE makes the list
        // GONE, any other value makes it VISIBLE.
        dataStatusVisible.observe(owner) {
            showLog("empty view visible == ${it == View.VISIBLE}")
            listBinding.dataStatusView.visibility = it
            if (it == View.VISIBLE) {
                dataListVisible.value = View.GONE
            } else {
                dataListVisible.value = View.VISIBLE
            }
        }
    }

    /**
     * The bindings are stored first because initLayoutManager reads listBinding. setItemLayout
     * runs after initAdapter so the adapter exists to take item types. Type 89 is added after the
     * subclass types.
     */
    fun initListView(binding: ViewDataBinding, listBinding: IncludeListEmptyLayoutBinding) {
        this.binding = binding
        this.listBinding = listBinding
        listBinding.setViewModel(this)
        // 初始化 LayoutManager
        initLayoutManager()
        // 初始化 Adapter
        initAdapter()
        setItemLayout()
        // 89: list footer item type
        adapter?.addType(89, com.obtavel.android.R.layout.layout_recyclerview_list_footer_end_v2)
        listBinding.recyclerView.layoutManager = layoutManager
        listBinding.recyclerView.adapter = adapter
        // 初始化 刷新列表状态
        initRefreshList(listBinding)
    }

    abstract fun setItemLayout()

    open fun initRefreshList(listBinding: IncludeListEmptyLayoutBinding) {
        // In this base version, refresh, load-more and overscroll are all off; a click on the
        // status view is the only way to trigger a reload.
        listBinding.appBarExpanded.setEnableRefresh(false)
        listBinding.appBarExpanded.setEnableLoadMore(false)
        listBinding.appBarExpanded.setEnableOverScrollBounce(false)
        listBinding.appBarExpanded.setEnableOverScrollDrag(false)
        // 初始化 刷新列表状态
        if (emptyEnableClick) {
            listBinding.dataStatusView.setOnClickListener {
                onRefresh()
            }
        }
    }

    /** The adapter's view type of an item of this type: the type itself (see addType). */
    open fun checkAdapterType(type: Int): Int {
        return type
    }

    open fun isAdapterHeader(layoutPosition: Int): Boolean {
        return false
    }

    open fun isAdapterRefreshHeader(layoutPosition: Int): Boolean {
        return false
    }

    open fun isAdapterFooter(layoutPosition: Int): Boolean {
        // dataList is indexed directly by layout position. With the default linear layout this is
        // always false, which leaves the decision to the adapter's own isFooter.
        return (layoutManager is StaggeredGridLayoutManager && dataList[layoutPosition].type == 89)
    }

    abstract fun loadList(page: Int)

    open fun onDataNotify(listBinding: IncludeListEmptyLayoutBinding?, page: Int, newList: List<ListDataBean<T>>?, totalPage: Int?) {
        showLog("BaseListModel onDataNotify")
        // With totalPage 3 and page 3 this gives false. With totalPage null and 5 items it gives
        // true, and with a null list it gives false. Here it is only logged.
        val hasMore = if (totalPage != null) {
            totalPage > page
        } else newList?.isNotEmpty() ?: false
        val size = newList?.size
        showLog("新闻 page = $page, totalPage = $totalPage, hasMore = $hasMore, result size = $size")
        // An empty result shows NO_DATA on any page, even when earlier pages already filled
        // dataList.
        if (newList.isNullOrEmpty()) {
            dataStatuses.value = DataStatusView.Status.NO_DATA
            showLog("empty view visible")
            dataStatusVisible.value = View.VISIBLE
        } else {
            showLog("empty view gone")
            dataStatusVisible.value = View.GONE
        }
        listBinding?.appBarExpanded?.finishRefresh(10)
        // A full rebind, because updateList may have cleared the list before this runs.
        adapter?.notifyDataSetChanged()
    }

    fun onFirstPageNoData() {
        // With a null result, this clears the list and shows NO_DATA on page 1; on a later page,
        // the existing rows stay.
        updateList(null, null)
    }

    open fun onRefresh() {
        // Resetting to 1 makes updateList clear the old rows once the new result arrives.
        currentPage = 1
        loadList(currentPage)
    }

    open fun updateList(result: List<ListDataBean<T>>?, totalPage: Int?) {
        showLog("BaseListModel updateList 更新列表数据")
        // This uses currentPage rather than a passed page, so the result must arrive while
        // currentPage still names the page that was loaded.
        if (currentPage == 1) {
            dataList.clear()
        }
        // A null result appends nothing, but it still goes on to onDataNotify.
        dataList.addAll(result ?: ArrayList())
        onDataNotify(listBinding, currentPage, result, totalPage)
    }

    open fun onItemClick(listData: ListDataBean<T>, position: Int) {

    }

    open fun onBindView(holder: BindingViewHolder, listData: ListDataBean<T>, position: Int) {

    }
}
