/*
 * Fills the collected products tab on top of FavoriteListViewModel. It supplies skuId as the
 * selection id, row type 904, the row layout and the list and delete requests. Row buttons carry
 * their product in the view tag, so the click handlers that receive only a View can act on it.
 * Spec switches, album joins and changes made on other pages either reload page 1 or update the
 * matching row in place.
 */
package com.obtavel.android.favorites

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.databinding.FragmentCollectProductListLayoutBinding
import com.obtavel.android.databinding.ItemCollectProductListLayoutBinding
import com.obtavel.android.util.WebViewShouldUtil
import org.json.JSONObject

/**
 * The products the user collected (favorites tab 2): each can switch its spec or be bought, and
 * selected products can join an album.
 */
class CollectProductListViewModel : FavoriteListViewModel<CollectProductListBean>(2) {

    /**
     * Exposes the base class's pageList: each page of rows as loadList wraps them.
     */
    val collectList: MutableLiveData<ArrayList<BuyPhoneBean>> get() = pageList

    /**
     * Every row that loadList builds for this list is stamped with this type.
     */
    override val rowType = 904
    override val rowLayout = R.layout.item_collect_product_list_layout

    /**
     * setUp must run before the two reads below, because it creates layoutManager and adapter,
     * which are null until then.
     */
    fun initView(fragment: Fragment, binding: FragmentCollectProductListLayoutBinding) {
        binding.setCollectProductListViewModel(this)
        setUp(binding.collectRecyclerView, binding.collectRefreshLayout)
        binding.collectRecyclerView.layoutManager = layoutManager
        binding.collectRecyclerView.adapter = adapter
    }

    /**
     * Selections, deletions and album joins all use skuId, so the ids sent to the server are sku
     * ids.
     */
    override fun idOf(item: CollectProductListBean): String? = item.skuId

    override fun setSelected(item: CollectProductListBean, select: Boolean) = item.setSelect(select)

    override fun setManaging(item: CollectProductListBean, managing: Boolean) = item.setManging(managing)

    override fun requestPage(page: Int) = iRequest.getCollectProductList(page)

    override fun requestDelete(ids: String) = iRequest.deleteCollectProductList(ids)

    /**
     * Bindings of any other type are left unbound.
     */
    override fun bindRow(binding: ViewDataBinding?, row: BuyPhoneBean, item: CollectProductListBean) {
        if (binding is ItemCollectProductListLayoutBinding) {
            binding.setBean(item)
            binding.setViewModel(this)
            // The tags let gotAndBuy and switchSpec, which get only the clicked View, find the
            // product behind the row.
            binding.buyButton.tag = item
            binding.collectButton.tag = item
            binding.removeButton.tag = item
        }
    }

    /** Opens the shop page of the clicked product. */
    fun gotAndBuy(view: View) {
        (view.tag as? CollectProductListBean)?.let {
            // A view without a product tag does nothing.
            WebViewShouldUtil(view.context).handleUrl(it.shopNavigateUrl)
        }
    }

    /** Asks for the spec picker of the clicked product. */
    fun switchSpec(view: View) {
        (view.tag as? CollectProductListBean)?.let { bean ->
            sendEvent(
                ProductSpecSelectEvent(
                    hashMapOf(
                        "productId" to bean.productId,
                        "skuId" to bean.skuId,
                        "subId" to bean.subId,
                        "spec" to (bean.skuItemName ?: ""),
                    )
                )
            )
        }
    }

    /** Saves the spec chosen in the picker when it differs from the collected one. */
    fun updateSpec(info: HashMap<String, String>) {
        // A missing old skuId is sent as "".
        val skuId = info["skuId"] ?: ""
        val newSkuId = info["newSkuId"]
        // No request is made when the picker returns no new sku or the same one. Example: skuId
        // "12" with newSkuId "12" returns here.
        if (newSkuId.isNullOrBlank() || newSkuId == skuId) {
            return
        }
        // On success the list reloads from page 1, so the row shows the new sku. Otherwise the
        // server's message is shown.
        observeV2(iRequest.switchCollectProductSku(skuId, newSkuId), {
            if (it.errcode == "0") loadList(1) else totastInfo.value = it.errmsg
        }, {
            totastInfo.value = "更新失败"
        })
    }

    /** Puts the selected products into the album. */
    fun joinToAlbum(album: CreateAlbumResult) {
        // selectedId holds sku ids. Nothing is sent without an album id or without a selection.
        val selects = selectedId.value
        if (album.albumId.isNullOrBlank() || selects.isNullOrEmpty()) {
            return
        }
        // Example: the selection {"a","b"} is sent as "a,b"; HashSet order decides the sequence.
        observeV2(iRequest.joinAlbum(album.albumId, selects.joinToString(",")), {
            totastInfo.value = it.errmsg
            if (it.errcode == "0") {
                // After a successful join, the list leaves manage mode, which also empties the
                // selection.
                onManage(false)
            }
        }, {
            totastInfo.value = "加入清单失败"
        })
    }

    /** A product no longer collected leaves the list; one collected again reloads it. */
    fun updateCollect(data: String) {
        // data is a JSON string with skuId and isCollect. org.json throws if it is not valid JSON.
        val json = JSONObject(data)
        val skuId = json.optString("skuId")
        if (skuId.isBlank()) {
            return
        }
        val old = items.firstOrNull { (it.data as? CollectProductListBean)?.skuId == skuId }
        // If the sku is not among the loaded rows, or it is collected again, the whole list
        // reloads from page 1.
        if (old == null || json.optBoolean("isCollect")) {
            loadList(1)
            return
        }
        // An uncollected product is removed locally without a request, and the empty view appears
        // if it was the last row.
        items.remove(old)
        adapter?.notifyDataSetChanged()
        changePageState()
    }

    /**
     * The payload is ignored; any album change reloads the first page.
     */
    fun updateAlbum(data: String) = loadList(1)

    /** The product joined an album. */
    fun updateAlbumState(skuId: String) {
        // A sku that is not loaded is ignored.
        val old = items.firstOrNull { (it.data as? CollectProductListBean)?.skuId == skuId } ?: return
        (old.data as CollectProductListBean).setJoinAlbum(1)
        adapter?.notifyItemChanged(items.indexOf(old))
    }

    /**
     * Activity results are accepted and ignored.
     */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
