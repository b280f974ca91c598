/*
 * Feeds a RecyclerView from a raw list of account-association items, binding each row through a
 * generated data-binding class. onCreateViewHolder inflates the binding and stores it on a
 * BindingViewHolder, and onBindViewHolder reads it back to set the row's item and the view model
 * shared by every row.
 */
package com.obtavel.android.personal.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.UserCreatorAccountAssociationItemBinding;
import com.obtavel.android.personal.bean.UserCreatorAccountAssociationItem;
import com.obtavel.android.personal.vm.UserCreatorAccountAssociationViewModel;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import java.util.List;

/**
 * 个人中心 - 关联账号
 */

public class AccountAssociationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Untyped list whose elements must each be a UserCreatorAccountAssociationItem, or the cast in
     * onBindViewHolder throws ClassCastException; null means no rows.
     */
    private List data;
    private UserCreatorAccountAssociationViewModel viewModel;

    public AccountAssociationAdapter(UserCreatorAccountAssociationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        return null == data ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        UserCreatorAccountAssociationItemBinding itemBinding = (UserCreatorAccountAssociationItemBinding) viewHolder.getBinding();
        UserCreatorAccountAssociationItem item = (UserCreatorAccountAssociationItem) data.get(position);
        itemBinding.setItem(item);
        itemBinding.setViewModel(viewModel);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The single-argument inflate has no parent, so the root's layout params are not resolved
        // against the RecyclerView.
        UserCreatorAccountAssociationItemBinding itemBinding = UserCreatorAccountAssociationItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder viewHolder = new BindingViewHolder(itemBinding.getRoot());
        viewHolder.setBinding(itemBinding);
        return viewHolder;
    }
}
