/*
 * Lists the user's albums page by page through FavoriteListViewModel, supplying the album
 * requests, the row layout, and how an album is identified, selected and marked while managing.
 * requestDelete passes the comma-joined ids string on to deleteAlbumList. Creating an album is
 * handed to the favorites screen through a ProductOrderListEvent.
 */
package com.obtavel.android.favorites

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.databinding.ItemMyWantOrderLayoutBinding
import com.obtavel.android.databinding.WantOrderListBinding

/**
 * The user's albums (want lists, favorites tab 3): new ones are created from here and selected
 * ones deleted.
 */
class WantOrderListViewModel : FavoriteListViewModel<AlbumListBean>(3) {

    /**
     * Alias of pageList. The rows are BuyPhoneBean wrappers, and bindRow receives the album
     * separately.
     */
    val wantOrderList: MutableLiveData<ArrayList<BuyPhoneBean>> get() = pageList

    override val rowType = 909
    override val rowLayout = R.layout.item_my_want_order_layout

    fun initView(fragment: Fragment, binding: WantOrderListBinding) {
        binding.setWantOrderListViewModel(this)
        setUp(binding.orderRecyclerView, binding.refreshLayout)
        binding.orderRecyclerView.layoutManager = layoutManager
        binding.orderRecyclerView.adapter = adapter
    }

    override fun idOf(item: AlbumListBean): String? = item.albumId

    override fun setSelected(item: AlbumListBean, select: Boolean) {
        item.isSelect = select
    }

    override fun setManaging(item: AlbumListBean, managing: Boolean) {
        item.manging = managing
    }

    override fun requestPage(page: Int) = iRequest.getAlbumList(page)

    override fun requestDelete(ids: String) = iRequest.deleteAlbumList(ids)

    /**
     * A binding of any other class is left untouched.
     */
    override fun bindRow(binding: ViewDataBinding?, row: BuyPhoneBean, item: AlbumListBean) {
        if (binding is ItemMyWantOrderLayoutBinding) {
            binding.setAlbum(item)
            binding.setViewModel(this)
        }
    }

    /** Asks the favorites screen for its album panel, where a new album is created. */
    fun createOrder(view: View) {
        // Join type 0 is handed back in the AlbumResultEvent once the album is created.
        sendEvent(ProductOrderListEvent(0))
    }

    /**
     * Any album update reloads from page 1; data is not read.
     */
    fun updateAlbum(data: String) = loadList(1)
}
