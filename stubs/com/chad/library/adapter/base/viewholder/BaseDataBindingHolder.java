/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseDataBindingHolder (not served): a row whose
 * layout is data-bound; the binding is made from the row's root view on first use.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseDataBindingHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private B dataBinding;

    public BaseDataBindingHolder(@NonNull View view) {
        super(view);
    }

    public B getDataBinding() {
        if (dataBinding == null) {
            dataBinding = DataBindingUtil.bind(itemView);
        }
        return dataBinding;
    }
}
