/*
 * Keeps theme 0's products in one list that is both the adapter's data and the selection state:
 * each EquipProductInfo carries its own select flag, which the check boxes write and which the
 * count, total and create data read. setData and addProducts merge by SKU through add, so a SKU is
 * listed once. delete, selectAll and markLossSkus change the list in place and then redraw through
 * the adapter that createAdapter made; calls made before createAdapter change the data but redraw
 * nothing.
 */
package com.obtavel.android.business.product.equip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtavel.android.R

/**
 * Theme 0 of the order editor: one flat list of products, each checked or not ([EquipProductInfo.select]);
 * a tap opens the product, its review link opens the review panel at it.
 */
class EquipOrderBasicStrategy : EquipOrderDiyGraphyTheme2() {

    /**
     * Row order here is the adapter's order, and delete(index) uses the same index.
     */
    private val products = ArrayList<EquipProductInfo>()
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    override fun getThemeId(): Int = 0

    override fun createAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        val created = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_equip_order_product, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val product = products[position]
                val view = holder.itemView
                view.findViewById<TextView>(R.id.tvName)!!.text = product.skuName
                view.findViewById<TextView>(R.id.tvPrice)!!.text = product.price ?: ""
                val review = view.findViewById<TextView>(R.id.tvReview)!!
                // A null or blank review shows the "点评" prompt instead.
                review.text = if (product.reviewContent.isNullOrBlank()) "点评" else product.reviewContent
                review.setOnClickListener {
                    // The position is read at tap time, so the panel opens at the row's current
                    // place even after rows above it were removed.
                    listener?.onScoreClick(view.context, holder.bindingAdapterPosition, product.skuId.toString())
                }
                val check = view.findViewById<CheckBox>(R.id.cbSelect)!!
                // The old listener is cleared before isChecked is set; otherwise a recycled view's
                // listener would copy this product's state onto the product it showed before.
                check.setOnCheckedChangeListener(null)
                check.isChecked = product.select
                check.setOnCheckedChangeListener { _, checked -> product.select = checked }
                view.setOnClickListener { listener?.onNavigate(product.navigateUrl) }
            }

            override fun getItemCount(): Int = products.size
        }
        adapter = created
        return created
    }

    override fun setData(
        list: ArrayList<Any>, reset: Boolean, optionalSubs: ArrayList<OptionalSubInfo>,
        themeId: Int, themeSubIds: String
    ) {
        if (reset) products.clear()
        // Items that are not EquipProductInfo are skipped; without reset, new products merge into
        // the existing list by SKU.
        list.filterIsInstance<EquipProductInfo>().forEach { add(it) }
        adapter?.notifyDataSetChanged()
    }

    override fun addProducts(list: ArrayList<EquipProductInfo>) {
        // Chosen products are checked before the merge, so an entry already listed for the same
        // SKU ends up checked too.
        list.forEach { it.select = true; add(it) }
        adapter?.notifyDataSetChanged()
    }

    private fun add(product: EquipProductInfo) {
        val existing = products.firstOrNull { it.skuId == product.skuId }
        // A duplicate SKU keeps the first object and its place, and its flag can only turn on. For
        // example, an unchecked entry plus an incoming checked one gives a checked entry.
        if (existing == null) products.add(product) else existing.select = existing.select || product.select
    }

    override fun getProductList(): List<EquipProductInfo> = products

    override fun getSelectedProducts(): List<EquipProductInfo> = products.filter { it.select }

    override fun getSelectedCount(): Int = products.count { it.select }

    override fun isAllSelected(): Boolean = products.isNotEmpty() && products.all { it.select }

    override fun selectAll() {
        // Status-2 products count as done. For example, with two unchecked products and one of
        // status 2, select is true, so the two get checked and the status-2 one stays unchecked. A
        // second tap finds all done and unchecks everything.
        val select = !products.all { it.select || it.skuStatus == 2 }
        products.forEach { it.select = select && it.skuStatus != 2 }
        adapter?.notifyDataSetChanged()
    }

    override fun delete(index: Int) {
        if (index >= 0) {
            // An index past the end removes nothing.
            if (index < products.size) products.removeAt(index)
        } else {
            products.removeAll { it.select }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun markLossSkus(ids: List<Int>) {
        // Marked products stay in the list but unchecked, and selectAll keeps them so.
        products.filter { ids.contains(it.skuId) }.forEach { it.skuStatus = 2; it.select = false }
        adapter?.notifyDataSetChanged()
    }

    /**
     * A missing skuNum counts as 1.
     */
    override fun getTotalPrice(): String = sumPrices(getSelectedProducts().map { it.price to (it.skuNum ?: 1) })

    override fun buildCreateData(context: Context, callback: (ArrayList<EquipSaveProductInfo>?) -> Unit) {
        // Space id 0, since this theme has no spaces; the callback runs at once.
        callback(ArrayList(getSelectedProducts().map { it.toSaveInfo(0) }))
    }
}

/** The product as the create request lists it, in the given space (0 for none). */
internal fun EquipProductInfo.toSaveInfo(spaceId: Int) = EquipSaveProductInfo(
    reviewId, skuId, reviewScore ?: "", reviewContent ?: "", isBought ?: 0, quoteContentId,
    skuStatus, skuNum ?: 1, spaceId
)
