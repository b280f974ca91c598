/*
 * Renders a flat list of CartTitleItem rows by each item's itemType: a bold TextView for a
 * category title, or the order product layout for a product. Product rows write their check state
 * straight into the CartItemBean. Review and navigation taps go to the EquipDiyListener, and both
 * are skipped when it is null.
 */
package com.obtavel.android.equip.currency.cartlayoutlist

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtavel.android.R
import com.obtavel.android.business.product.equip.EquipDiyListener
import com.obtavel.android.equip.currency.cartlayout.bean.CartTitleItem
import com.obtavel.android.equip.currency.cartlayoutlist.bean.CartItemBean

/**
 * The grouped list of the order editor's themes 1 to 3: a title row per category (itemType 1)
 * and its products (itemType 2) below it, each checked or not. A product's review link opens the
 * review panel over the products of its category, a tap opens the product.
 */
class CurrencyListAdapter(
    private val context: Context,
    val data: ArrayList<CartTitleItem>,
    private val listener: EquipDiyListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var pageName = ""
    private var contentId = ""

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    fun setContentId(contentId: String) {
        this.contentId = contentId
    }

    /**
     * The view type is the item's itemType: 2 gives a product row and any other value a title row.
     */
    override fun getItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 2) {
            LayoutInflater.from(context).inflate(R.layout.item_equip_order_product, parent, false)
        } else {
            // setPadding takes pixels, so these values are not scaled by screen density.
            TextView(context).apply {
                setTypeface(null, Typeface.BOLD)
                setPadding(32, 24, 32, 8)
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        val view = holder.itemView
        // Items that are not a CartItemBean are bound as titles showing subName. itemType has to
        // agree with the class, because a title view has none of the product children looked up
        // below.
        if (item !is CartItemBean) {
            (view as TextView).text = item.subName
            return
        }
        view.findViewById<TextView>(R.id.tvName)!!.text = item.skuName
        view.findViewById<TextView>(R.id.tvPrice)!!.text = item.price ?: ""
        val review = view.findViewById<TextView>(R.id.tvReview)!!
        // A null or blank review shows the fixed label instead of text.
        review.text = if (item.reviewContent.isNullOrBlank()) "点评" else item.reviewContent
        review.setOnClickListener {
            // The review panel gets only the products sharing this item's subId, in list order,
            // plus this item's index in that group. For example, with rows title A, p1, p2, title
            // B, p3, tapping p2 passes [p1, p2] and index 1.
            val group = data.filter { it is CartItemBean && it.subId == item.subId }
            listener?.onGroupScoreClick(group, context, group.indexOf(item), item.skuId.toString())
        }
        val check = view.findViewById<CheckBox>(R.id.cbSelect)!!
        // The listener is cleared before the state is set, so rebinding a reused row does not
        // write that row's previous state into another item.
        check.setOnCheckedChangeListener(null)
        check.isChecked = item.isChecked
        check.setOnCheckedChangeListener { _, checked -> item.isChecked = checked }
        // A null navigateUrl makes the tap do nothing.
        view.setOnClickListener { item.navigateUrl?.let { listener?.onNavigate(it) } }
    }

    override fun getItemCount(): Int = data.size
}
