package com.obtavel.android.common

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 更通用的item adapter
 * data recycler view data list
 * onItemClick call back
 */
abstract class BaseItemAdapter<T>(val data: ArrayList<T>, val onItemClick: (T,Int) -> Unit) :
    RecyclerView.Adapter<BaseViewHolder>() {
    private var layouts: SparseIntArray? = null


    /**
     * mutil type set layout
     */
    fun addType(type: Int, layout: Int) {
        // Once any type is added here, onCreateViewHolder uses only this map and ignores the
        // default layout.
        if (layouts == null) {
            layouts = SparseIntArray()
        }
        layouts?.apply {
            put(type, layout)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Return an integer value associated with the item viewHolder that identifies the type of the viewHolder.
     * Each different kind of information onCreateViewHolder should have a different integer value.
     * This method is called regardless of whether the addType method has been called.
     * The integer value returned here by default is 0.
     */
    override fun getItemViewType(position: Int): Int {
        return getType(position,data[position])
    }

    /**
     * Return an integer value associated with the item viewHolder that identifies the type of the viewHolder.
     * Each different kind of information onCreateViewHolder should have a different integer value.
     *
     * This method is called regardless of whether the addType method has been called.
     */
    open fun getType(position: Int, item: T): Int {
        // The base adapter returns 0 here, so single-type lists share one view type.
        return super.getItemViewType(position)
    }

    /**
     * Default item layout
     * Regardless of type,
     * as long as you use this method instead of the addType method, the LayoutID is obtained from this method.
     * For the special case of multiple types, please use bindData onCreateViewHolder to provide
     * the required logic to create the view without using the layout ID.
     * Strongly recommended !!!!
     */
    private var layoutId = 0
    fun setDefaultLayout(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The click listener asks the holder for its current adapter position when clicked, so it
        // reports the position after any later inserts or removals.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onItemClick(data[pos], pos)
            }
        }
        bindData(holder, position, data[position])
        // binding() may be null for views without data binding; otherwise pending bindings run now
        // so the row shows bound values before it is drawn.
        holder.binding()?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            if (layouts == null) {
                if (layoutId == 0) {
                    // A zero id means neither addType nor setDefaultLayout was called.
                    throw IllegalArgumentException("please invoke setDefaultLayout() set default item layout")
                }
                LayoutInflater.from(parent.context)
                    .inflate(layoutId, parent, false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate(layouts!!.get(viewType), parent, false)
            }
        )
    }

    abstract fun bindData(holder: BaseViewHolder, position: Int, item: T)
}
