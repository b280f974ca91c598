/*
 * Keeps themes 1 to 3 as one flat row list, cart, in which title rows (itemType 1) and product
 * rows (CartItemBean, itemType 2) interleave. The same list object is shared with the
 * CurrencyListAdapter and with callers of getCartItems. The check state lives on the product rows,
 * while products and spaceOfSku map each SKU id back to the server's product and its space, for
 * the review panel and the create request. setData and addProducts insert each product right after
 * its category's title, adding the title when it is missing. The selection, delete, price and
 * create methods read the product rows, and each change redraws through the adapter that
 * createAdapter made.
 */
package com.obtavel.android.business.product.equip

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.obtavel.android.equip.bean.SpaceBean
import com.obtavel.android.equip.currency.cartlayout.bean.CartTitleItem
import com.obtavel.android.equip.currency.cartlayoutlist.CurrencyListAdapter
import com.obtavel.android.equip.currency.cartlayoutlist.bean.CartItemBean
import com.obtavel.android.equip.currency.cartlayoutlist.bean.CartTitleBean

/**
 * Themes 1 to 3 of the order editor: the products grouped by category ([CurrencyListAdapter]),
 * a title row per category and its products checked or not; theme 3 also groups them by space
 * ([getSpaceList]).
 */
class EquipOrderDiyGraphyTheme(private val themeId: Int) : EquipOrderDiyGraphyTheme2() {

    /**
     * A product row always follows its category's title row; removals may leave a title with no
     * products under it.
     */
    private val cart = ArrayList<CartTitleItem>()
    /**
     * Keyed by SKU id and holding the last product given for it; entries outlive deleted rows
     * until a reset.
     */
    private val products = HashMap<Int, EquipProductInfo>()
    /**
     * SKU id to space id, where 0 means no space.
     */
    private val spaceOfSku = HashMap<Int, Int>()
    private var spaceList = ArrayList<SpaceBean>()
    private var adapter: CurrencyListAdapter? = null

    override fun getThemeId(): Int = themeId

    override fun createAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // The adapter gets the listener as it is now, so setListener has to come first.
        return CurrencyListAdapter(context, cart, listener).also { adapter = it }
    }

    /** The rows of the list, titles and products, as the page adds to them. */
    fun getCartItems(): ArrayList<CartTitleItem> = cart

    override fun setData(
        list: ArrayList<Any>, reset: Boolean, optionalSubs: ArrayList<OptionalSubInfo>,
        themeId: Int, themeSubIds: String
    ) {
        // Without reset, the new items merge into the existing rows.
        if (reset) {
            cart.clear()
            products.clear()
            spaceOfSku.clear()
            spaceList.clear()
        }
        for (item in list) {
            when (item) {
                is SubProductInfo -> addGroup(item, 0)
                is SpaceSubProductInfo -> {
                    // Every space item adds a SpaceBean, and its groups' products record that
                    // space's id.
                    spaceList.add(SpaceBean().apply {
                        spaceId = item.spaceId
                        spaceName = item.spaceName
                        showStatus = item.spaceShowStatus
                        spaceType = item.spaceType
                        iconUrl = item.iconUrl
                    })
                    item.subList.forEach { addGroup(it, item.spaceId) }
                }
                is EquipProductInfo -> addProduct(item, 0)
            }
        }
        // A category the theme offers but the list does not hold yet gets an empty title row.
        optionalSubs.filter { sub -> cart.none { it.subId == sub.subId.toString() } }
            .forEach { cart.add(title(it.subId.toString(), it.subName)) }
        adapter?.notifyDataSetChanged()
    }

    private fun addGroup(group: SubProductInfo, spaceId: Int) {
        // Only title rows are checked, so each category gets one title from the groups.
        if (cart.none { it.itemType == 1 && it.subId == group.subId.toString() }) {
            cart.add(title(group.subId.toString(), group.subName))
        }
        group.productList.forEach { addProduct(it, spaceId) }
    }

    private fun title(subId: String, subName: String) = CartTitleBean().apply {
        setSubId(subId)
        setSubName(subName)
        setThemeType(themeId)
        setItemType(1)
    }

    /** Puts the product right under its category's title (adding the title when there is none); a SKU is listed once. */
    private fun addProduct(product: EquipProductInfo, spaceId: Int) {
        // Both maps take the newest product and space even when its row already exists.
        products[product.skuId] = product
        spaceOfSku[product.skuId] = spaceId
        // A SKU already listed is checked again and keeps its row, so the row keeps the fields of
        // its first product.
        val existing = cart.firstOrNull { it is CartItemBean && it.skuId == product.skuId } as CartItemBean?
        if (existing != null) {
            existing.isChecked = true
            return
        }
        // Inserting at index + 1 puts each new product first under its title: adding A and then B
        // under one title gives title, B, A.
        var index = cart.indexOfFirst { it.itemType == 1 && it.subId == product.subId }
        if (index < 0) {
            // A category with no title yet gets one at the end, with the product just after it.
            cart.add(title(product.subId, product.subName))
            index = cart.size - 1
        }
        cart.add(index + 1, CartItemBean().apply {
            setSubId(product.subId)
            setSubName(product.subName)
            skuId = product.skuId
            skuName = product.skuName
            skuPic = product.skuPic
            price = product.price
            mark = product.mark
            productId = product.productId
            skuNum = product.skuNum ?: 1
            navigateUrl = product.navigateUrl
            quoteContentId = product.quoteContentId
            reviewGoodRate = product.reviewGoodRate
            reviewContent = product.reviewContent
            reviewScore = product.reviewScore
            bought = product.isBought ?: 0
            optimal = product.isOptimal ?: 0
            isChecked = true
            setItemType(2)
        })
    }

    override fun addProducts(list: ArrayList<EquipProductInfo>) {
        // Added products belong to no space (0).
        list.forEach { addProduct(it, 0) }
        adapter?.notifyDataSetChanged()
    }

    /** Shows the list again and tells the page the row of the category's title. */
    fun selectSub(subId: String) {
        adapter?.notifyDataSetChanged()
        // The first title row of that category; with none, the page is not told.
        val index = cart.indexOfFirst { it.itemType == 1 && it.subId == subId }
        if (index >= 0) listener?.onPositionChanged(index)
    }

    fun setSpaceList(list: ArrayList<SpaceBean>) {
        // Keeps the given list object itself.
        spaceList = list
        adapter?.notifyDataSetChanged()
    }

    fun getSpaceList(): ArrayList<SpaceBean> = spaceList

    /** The spaces as the create request lists them. */
    fun getSpaceInfoList(): List<EquipSaveSpaceInfo> =
        spaceList.map { EquipSaveSpaceInfo(it.spaceId, it.spaceName ?: "", it.showStatus) }

    /**
     * Only product rows; titles never count.
     */
    private fun checkedItems() = cart.filterIsInstance<CartItemBean>().filter { it.isChecked }

    /**
     * Rows whose SKU has no map entry are left out.
     */
    override fun getProductList(): List<EquipProductInfo> =
        cart.filterIsInstance<CartItemBean>().mapNotNull { products[it.skuId] }

    override fun getSelectedProducts(): List<EquipProductInfo> = checkedItems().mapNotNull { products[it.skuId] }

    override fun getSelectedCount(): Int = checkedItems().size

    override fun isAllSelected(): Boolean {
        val items = cart.filterIsInstance<CartItemBean>()
        return items.isNotEmpty() && items.all { it.isChecked }
    }

    override fun selectAll() {
        // Everything is unchecked only when every product row is checked; an empty list changes
        // nothing.
        val check = !isAllSelected()
        cart.filterIsInstance<CartItemBean>().forEach { it.isChecked = check }
        adapter?.notifyDataSetChanged()
    }

    override fun delete(index: Int) {
        if (index >= 0) {
            // Only a product row can go by index; a title's index or one out of range removes
            // nothing, and the maps keep their entries.
            if (index < cart.size && cart[index] is CartItemBean) cart.removeAt(index)
        } else {
            cart.removeAll(checkedItems().toSet())
        }
        adapter?.notifyDataSetChanged()
    }

    override fun markLossSkus(ids: List<Int>) {
        // Lost SKUs lose their rows entirely, while their titles stay.
        cart.removeAll { it is CartItemBean && ids.contains(it.skuId) }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Counts below 1 are summed as 1.
     */
    override fun getTotalPrice(): String = sumPrices(checkedItems().map { it.price to it.skuNum })

    override fun buildCreateData(context: Context, callback: (ArrayList<EquipSaveProductInfo>?) -> Unit) {
        callback(ArrayList(checkedItems().map {
            // The status is 1 on every entry, reviewId comes from the product map ("" when
            // missing), the space from spaceOfSku (0 when none), and the review fields from the
            // row.
            EquipSaveProductInfo(
                products[it.skuId]?.reviewId ?: "", it.skuId, it.reviewScore ?: "", it.reviewContent ?: "",
                it.bought, it.quoteContentId, 1, it.skuNum, spaceOfSku[it.skuId] ?: 0
            )
        }))
    }
}
