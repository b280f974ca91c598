/*
 * Binds each PkCacheBean of the given list to one row: name, price, picture and a check whose
 * selected state comes from selectedSkuIds. Every tap goes to the one listener, together with this
 * adapter's type. Callers change the selection and edit mode through the two setters, and each
 * setter rebinds all rows.
 */
package com.obtavel.android.checkprice.pk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obtavel.android.R
import com.obtavel.android.db.bean.PkCacheBean

/**
 * One list of the comparison screen (type 0 products, 1 recommendations, 2 recently viewed). A tap
 * on the check sends action 0 (select), a tap on the row action 1 (open the product). With edit
 * mode off the check is hidden and selects nothing.
 */
class PkCacheAdapter(
    private val context: Context,
    private val list: List<PkCacheBean>,
    private val type: Int,
    private val listener: SuggestWordAdapter
) : RecyclerView.Adapter<PkCacheAdapter.Holder>() {

    private var selectedSkuIds: List<String> = ArrayList()
    private var editMode = true

    fun setSelectedSkuIds(skuIds: List<String>) {
        // The ids are copied, so later changes to the caller's list do not change the checks until
        // this is called again.
        selectedSkuIds = ArrayList(skuIds)
        notifyDataSetChanged()
    }

    fun setEditMode(enable: Boolean) {
        editMode = enable
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_pk_cache, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.name.text = bean.name
        // For example, formatStyle 1 with mark "¥" and price "2999" shows "¥2999". Any other
        // style, or an empty mark, shows the price alone.
        holder.price.text = if (bean.formatStyle == 1 && bean.mark.isNotEmpty()) bean.mark + bean.price else bean.price
        Glide.with(context).load(bean.pic).into(holder.pic)
        // INVISIBLE, unlike GONE, keeps the check's space, so rows do not shift when edit mode
        // toggles.
        holder.check.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
        holder.check.isSelected = selectedSkuIds.contains(bean.skuId)
        holder.check.setOnClickListener { if (editMode) listener.onItemClick(it, 0, bean, type) }
        holder.itemView.setOnClickListener { listener.onItemClick(it, 1, bean, type) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup throws if item_pk_cache lacks the id.
         */
        val check: ImageView = view.findViewById<ImageView>(R.id.pk_check)!!
        val pic: ImageView = view.findViewById<ImageView>(R.id.pk_pic)!!
        val name: TextView = view.findViewById<TextView>(R.id.pk_name)!!
        val price: TextView = view.findViewById<TextView>(R.id.pk_price)!!
    }
}
