package com.obtavel.android.common

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The row holder of BaseItemAdapter: the row's data binding, when its layout is a data-binding
 * layout.
 */
class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding: ViewDataBinding? = try {
        DataBindingUtil.bind(itemView)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** The row's binding, or null for a layout without data binding. */
    fun binding(): ViewDataBinding? = binding
}
