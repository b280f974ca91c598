package com.obtavel.android.common

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list whose rows are data-binding layouts, one or several types.
 *
 * The layout of a row comes from [getLayoutId] for the row's type ([getType], 0 by default): the
 * layout registered with [addType] for that type, else the one set with [setDefaultLayout].
 * Subclasses fill the row in [bindData]; tapping a row calls [onItemClick] with the item and its
 * position. [data] is the live list: change it and notify the adapter.
 */
abstract class MultiTypeAdapter<T>(
    val data: MutableList<T>,
    private val onItemClick: ((T, Int) -> Unit)?
) : RecyclerView.Adapter<BindingViewHolder>() {

    private var layouts: SparseIntArray? = null
    private var defaultLayoutId = 0

    /** Registers the layout used for rows of [type]. */
    fun addType(type: Int, @LayoutRes layoutId: Int) {
        val map = layouts ?: SparseIntArray().also { layouts = it }
        map.put(type, layoutId)
    }

    /** Layout used for every type that has none registered with [addType]. */
    fun setDefaultLayout(@LayoutRes layoutId: Int) {
        defaultLayoutId = layoutId
    }

    /** Type of the row at [position]; 0 unless overridden. */
    open fun getType(position: Int, listData: T): Int = 0

    /** Layout resource for rows of [viewType]. */
    @LayoutRes
    open fun getLayoutId(viewType: Int): Int {
        val registered = layouts?.get(viewType, 0) ?: 0
        return if (registered != 0) registered else defaultLayoutId
    }

    /** Whether the row at [layoutPosition] is a header (spans a whole line in grids). */
    open fun isHeader(layoutPosition: Int): Boolean = false

    /** Whether the row at [layoutPosition] is the pull-to-refresh header. */
    open fun isRefreshHeader(layoutPosition: Int): Boolean = false

    /** Whether the row at [layoutPosition] is a footer (load-more / end row). */
    open fun isFooter(layoutPosition: Int): Boolean = false

    abstract fun bindData(holder: BindingViewHolder, position: Int, data: T)

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = getType(position, data[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutId = getLayoutId(viewType)
        require(layoutId != 0) { "no layout for view type $viewType: call addType() or setDefaultLayout()" }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION && pos < data.size) {
                onItemClick?.invoke(data[pos], pos)
            }
        }
        bindData(holder, position, data[position])
        holder.binding.executePendingBindings()
    }
}
