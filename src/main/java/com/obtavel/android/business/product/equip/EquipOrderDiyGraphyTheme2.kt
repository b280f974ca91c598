package com.obtavel.android.business.product.equip

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.obtavel.android.databinding.EquipDiyBinding

/**
 * How the order editor ([DiyViewModel]) shows and edits the products of a theme: a flat list for
 * theme 0 ([EquipOrderBasicStrategy]) or a list grouped by category for themes 1 to 3
 * ([EquipOrderDiyGraphyTheme]). It tells the view model through its [EquipDiyListener].
 */
abstract class EquipOrderDiyGraphyTheme2 {

    protected var listener: EquipDiyListener? = null
        private set

    fun setListener(listener: EquipDiyListener) {
        this.listener = listener
    }

    abstract fun getThemeId(): Int

    abstract fun createAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>

    /** Fills the list from the server's products (reset) or adds them to it. */
    abstract fun setData(
        list: ArrayList<Any>, reset: Boolean, optionalSubs: ArrayList<OptionalSubInfo>,
        themeId: Int, themeSubIds: String
    )

    /** Adds the products chosen on the add-product page, each SKU once, checked. */
    abstract fun addProducts(list: ArrayList<EquipProductInfo>)

    /** Every product of the list, for the review panel. */
    abstract fun getProductList(): List<EquipProductInfo>

    abstract fun getSelectedProducts(): List<EquipProductInfo>?

    abstract fun getSelectedCount(): Int

    abstract fun isAllSelected(): Boolean

    /** Checks every product, or unchecks them all when all are checked already. */
    abstract fun selectAll()

    /** Removes the product at index, or every checked product when index is negative. */
    abstract fun delete(index: Int)

    /** Marks the SKUs the server reports as no longer sold (status 2) and unchecks them. */
    abstract fun markLossSkus(ids: List<Int>)

    /** The total price of the checked products, as text. */
    abstract fun getTotalPrice(): String?

    /** Hands the checked products, as the create request wants them, to the callback. */
    abstract fun buildCreateData(context: Context, callback: (ArrayList<EquipSaveProductInfo>?) -> Unit)

    open fun onEditModeChanged(binding: EquipDiyBinding?, editing: Boolean) {}

    open fun finishEdit() {}

    /** The total of price times count over the given products; prices that are no number count 0. */
    protected fun sumPrices(prices: List<Pair<String?, Int>>): String {
        val total = prices.sumOf { (price, count) -> (price?.toDoubleOrNull() ?: 0.0) * count.coerceAtLeast(1) }
        return if (total == Math.floor(total)) total.toLong().toString() else String.format("%.2f", total)
    }
}
