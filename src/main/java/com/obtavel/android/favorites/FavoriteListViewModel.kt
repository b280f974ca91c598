/*
 * Shared base for the paged favorites lists, parameterized by item type T. Each subclass supplies
 * the row type, the layout, the item id and the list and delete requests. loadList fetches a page
 * and publishes the wrapped rows through pageList. updateList merges rows into items, the list the
 * adapter was built with. Manage mode and the selection live in manageState and selectedId, and
 * every selection change is mirrored onto the items through setSelected and setManaging.
 */
package com.obtavel.android.favorites

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtavel.android.common.BaseItemAdapter
import com.obtavel.android.common.BaseViewHolder
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.core.Flowable

/**
 * What the three favorites lists (bought, collected, albums) share: a paged list of rows, each a
 * BuyPhoneBean holding one item, a manage mode in which rows are selected by id, select all and
 * delete of the selection. showData is the visibility of the empty view; totalNum the item count
 * under the list's tab type.
 */
abstract class FavoriteListViewModel<T : Any>(private val tabType: Int) : GMVVMViewModel<MyFavoriteRequest>() {

    /**
     * layoutManager and adapter are null until setUp runs.
     */
    var layoutManager: RecyclerView.LayoutManager? = null
    var adapter: BaseItemAdapter<BuyPhoneBean>? = null
    /**
     * items is handed to the adapter in setUp. The methods below change it in place and then
     * notify the adapter.
     */
    protected val items = ArrayList<BuyPhoneBean>()
    protected var refreshLayout: SmartRefreshLayout? = null

    val selectedId = MutableLiveData<HashSet<String>>(HashSet())
    val showData = MutableLiveData(View.GONE)
    val manageState = MutableLiveData(false)
    val enableLoadMore = MutableLiveData(false)
    /**
     * tabType is the key here. Example: tab 2 with 14 items gives {2=14}.
     */
    val totalNum = MutableLiveData<HashMap<Int, Int>>(hashMapOf())
    protected val pageList = MutableLiveData<ArrayList<BuyPhoneBean>>(ArrayList())
    var currentPage = 1

    /** The request interface: the type argument that the lists hand this class is their item type. */
    override fun getTClass(): Class<MyFavoriteRequest> = MyFavoriteRequest::class.java

    /**
     * The type given to every BuyPhoneBean that loadList creates.
     */
    protected abstract val rowType: Int

    @get:LayoutRes
    protected abstract val rowLayout: Int

    /**
     * A null id makes an item unselectable, both by tap and by select all.
     */
    protected abstract fun idOf(item: T): String?

    protected abstract fun setSelected(item: T, select: Boolean)

    protected abstract fun setManaging(item: T, managing: Boolean)

    /**
     * Each page reports its list, totalPage and totalNumber.
     */
    protected abstract fun requestPage(page: Int): Flowable<BaseResult<FavoritePageResult<T>>>

    protected abstract fun requestDelete(ids: String): Flowable<BaseResult<Any>>

    protected abstract fun bindRow(binding: ViewDataBinding?, row: BuyPhoneBean, item: T)

    /** Sets up the list views; call once the page's binding exists. */
    protected fun setUp(recyclerView: RecyclerView, refresh: SmartRefreshLayout) {
        refreshLayout = refresh
        layoutManager = LinearLayoutManager(recyclerView.context)
        // A row click toggles its selection only while manageState is true. Outside manage mode,
        // clicks do nothing here.
        adapter = object : BaseItemAdapter<BuyPhoneBean>(items, { row, _ ->
            if (manageState.value == true) toggle(row)
        }) {
            @Suppress("UNCHECKED_CAST")
            override fun bindData(holder: BaseViewHolder, position: Int, item: BuyPhoneBean) {
                // The cast is unchecked, so every row must carry a T.
                bindRow(holder.binding(), item, item.data as T)
            }
        }.apply { setDefaultLayout(rowLayout) }
        // Pull to refresh reloads page 1. Load more asks for the page after currentPage.
        refresh.setOnRefreshListener { loadList(1) }
        refresh.setOnLoadMoreListener { loadList(currentPage + 1) }
    }

    fun loadList(page: Int = 1) {
        // currentPage is set before the request, so updateList knows whether to replace or append.
        currentPage = page
        doRequest(observe(requestPage(page)).subscribe({
            if (it.errcode == "0") {
                val data = it.data
                // Example: with totalPage 3, page 2 enables load more and page 3 disables it. A
                // null data disables it.
                enableLoadMore.value = data != null && data.totalPage > page
                if (page == 1) {
                    // Only page 1 updates the count, and it replaces the whole map with this tab's
                    // single entry.
                    totalNum.value = hashMapOf(tabType to (data?.totalNumber ?: 0))
                }
                // On success, rows go out through pageList. The refresh indicator is finished
                // later by updateList.
                pageList.value = ArrayList(data?.list.orEmpty().map { item ->
                    BuyPhoneBean(rowType, item, manageState.value == true)
                })
            } else {
                totastInfo.value = it.errmsg
                // A failed page is stepped back so load more retries it. A failed page 1 leaves
                // currentPage at 0.
                currentPage -= 1
                finishLoading()
            }
        }, {
            totastInfo.value = "获取失败"
            currentPage -= 1
            finishLoading()
        }))
    }

    private fun finishLoading() {
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
    }

    /** Page 1 replaces the rows, later pages add to them. */
    fun updateList(list: List<BuyPhoneBean>?) {
        // Page 0 also counts as a first page here.
        if (currentPage <= 1) {
            items.clear()
        }
        list?.let { rows ->
            val selects = selectedId.value ?: hashSetOf()
            rows.forEach { row ->
                @Suppress("UNCHECKED_CAST")
                val item = row.data as T
                // New rows take on the current manage mode and any selection still held in
                // selectedId.
                setManaging(item, manageState.value == true)
                setSelected(item, selects.contains(idOf(item)))
            }
            items.addAll(rows)
        }
        finishLoading()
        adapter?.notifyDataSetChanged()
        changePageState()
    }

    /** The empty view shows while there are no rows. */
    fun changePageState() {
        // showData is the empty view's visibility: VISIBLE with no rows, GONE otherwise.
        showData.value = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Enters or leaves manage mode, always with an empty selection. */
    fun onManage(managing: Boolean) {
        manageState.value = managing
        // The selection set is replaced, not cleared in place.
        selectedId.value = hashSetOf()
        items.forEach { row ->
            row.manging = managing
            @Suppress("UNCHECKED_CAST")
            val item = row.data as T
            setManaging(item, managing)
            setSelected(item, false)
        }
        adapter?.notifyDataSetChanged()
    }

    /** Starts selecting rows. */
    fun selectProduct(view: View) {
        // The clicked view is not used.
        onManage(true)
    }

    private fun toggle(row: BuyPhoneBean) {
        @Suppress("UNCHECKED_CAST")
        val item = row.data as T
        // Rows whose item has no id cannot be toggled.
        val id = idOf(item) ?: return
        val selects = selectedId.value ?: hashSetOf()
        val select = !selects.contains(id)
        if (select) selects.add(id) else selects.remove(id)
        setSelected(item, select)
        // The same set is assigned again so observers of selectedId are notified.
        selectedId.value = selects
        adapter?.notifyItemChanged(items.indexOf(row))
    }

    /** The view's selected state flips; every loaded row follows it. */
    fun onSelectAllClick(view: View) {
        // The view's own selected state is the source of truth, so the button and the rows flip
        // together.
        val select = !view.isSelected
        view.isSelected = select
        val selects = hashSetOf<String>()
        items.forEach { row ->
            @Suppress("UNCHECKED_CAST")
            val item = row.data as T
            setSelected(item, select)
            // Deselecting leaves an empty set. Only loaded rows are affected, and items without an
            // id are marked but not collected.
            if (select) idOf(item)?.let { selects.add(it) }
        }
        selectedId.value = selects
        adapter?.notifyDataSetChanged()
    }

    fun onDeleteSelectClick(view: View) {
        val selects = selectedId.value
        // With nothing selected, nothing is sent and a prompt is shown.
        if (selects.isNullOrEmpty()) {
            totastInfo.value = "请先选择"
            return
        }
        // Example: the ids {"a","b"} are sent as "a,b".
        observeV2(requestDelete(selects.joinToString(",")), {
            if (it.errcode == "0") {
                selectedId.value = hashSetOf()
                // After a successful delete, the selection empties and the list reloads from page
                // 1.
                loadList(1)
            }
            // The server's message is shown whether or not the delete succeeded.
            totastInfo.value = it.errmsg
        }, {
            totastInfo.value = "删除失败"
        })
    }
}
