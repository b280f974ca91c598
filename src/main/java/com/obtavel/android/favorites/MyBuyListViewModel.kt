package com.obtavel.android.favorites

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.databinding.FragmentFavoriteBuyLayoutBinding
import com.obtavel.android.databinding.MyBuyPhoneItemBinding

/**
 * The products the user bought (favorites tab 1): price paid and day bought can be completed, and
 * selected products can join an album.
 */
class MyBuyListViewModel : FavoriteListViewModel<BoughtPhoneBean>(1) {

    val buyList: MutableLiveData<ArrayList<BuyPhoneBean>> get() = pageList

    /** The product whose buy info is being completed. */
    private var editing: BoughtPhoneBean? = null

    override val rowType = 908
    override val rowLayout = R.layout.item_my_buy_phone_layout

    fun initView(fragment: Fragment, binding: FragmentFavoriteBuyLayoutBinding) {
        binding.setViewModel(this)
        setUp(binding.recyclerView, binding.refreshLayout)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun idOf(item: BoughtPhoneBean): String? = item.skuId

    override fun setSelected(item: BoughtPhoneBean, select: Boolean) = item.setSelect(select)

    override fun setManaging(item: BoughtPhoneBean, managing: Boolean) {}

    override fun requestPage(page: Int) = iRequest.getBoughtProductList(page)

    override fun requestDelete(ids: String) = iRequest.deleteBoughtProductList(ids)

    override fun bindRow(binding: ViewDataBinding?, row: BuyPhoneBean, item: BoughtPhoneBean) {
        if (binding is MyBuyPhoneItemBinding) {
            binding.setBuyPhone(row)
            binding.setBoughtPhone(item)
            binding.setBuyListModel(this)
            binding.tvTag.tag = item
            binding.btnAction.tag = item
        }
    }

    /** Opens the buy info panel for the product of the clicked row. */
    fun completeBoughtBeanInfo(view: View) {
        (view.tag as? BoughtPhoneBean)?.let {
            editing = it
            sendEvent(EditProductBuyInfoEvent(EditProductBuyInfoEvent.boughtCompleteType, null))
        }
    }

    /** Opens the price input for the product of the clicked row, with its price paid. */
    fun publishNote(view: View) {
        (view.tag as? BoughtPhoneBean)?.let {
            editing = it
            sendEvent(EditPriceInputEvent(1, it.boughtPrice ?: "0.00"))
        }
    }

    /** The entered buyPrice and buyTime, saved for the product being completed. */
    fun completeBoughtInfo(map: HashMap<String, String>) {
        val bean = editing ?: return
        val price = map["buyPrice"] ?: ""
        val time = map["buyTime"] ?: ""
        observeV2(iRequest.completeBoughtInfo(bean.skuId ?: "", price, time), {
            if (it.errcode == "0") {
                bean.boughtPrice = price
                bean.boughtDay = time
                adapter?.notifyDataSetChanged()
                sendEvent(EditProductBuyInfoEvent(EditProductBuyInfoEvent.completeFinishType, null))
            } else {
                totastInfo.value = it.errmsg
            }
        }, {
            totastInfo.value = "保存失败"
        })
    }

    /** A price entered in the price input goes to the product being completed. */
    fun updatePrice(price: String) {
        val bean = editing ?: return
        completeBoughtInfo(hashMapOf("buyPrice" to price, "buyTime" to (bean.boughtDay ?: "")))
    }

    /** Puts the selected products into the album. */
    fun joinToAlbum(album: CreateAlbumResult) {
        val selects = selectedId.value
        if (album.albumId.isNullOrBlank() || selects.isNullOrEmpty()) {
            return
        }
        observeV2(iRequest.joinAlbum(album.albumId, selects.joinToString(",")), {
            totastInfo.value = it.errmsg
            if (it.errcode == "0") {
                onManage(false)
            }
        }, {
            totastInfo.value = "加入清单失败"
        })
    }

    fun updateAlbum(data: String) = loadList(1)

    fun updateAlbumState(skuId: String) = adapter?.notifyDataSetChanged()

    fun updateBoughtState(data: String) = loadList(1)

    /** A new spec of a bought product is saved on the server; the list is read again. */
    fun updateSpec(info: HashMap<String, String>) = loadList(1)

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
