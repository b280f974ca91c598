/*
 * Turns CommunitySubjectBean search results into result rows and picks each row's icon from the
 * bean's type. Results build up through addData, are emptied by clearData and can be read back
 * through getData; all of these work on the single items list. This adapter is the click listener
 * for every row root.
 */
package com.obtavel.android.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunitySubjectBean;
import com.obtavel.android.databinding.ItemCommunitySearchResultBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CommunitySearchAdapter  extends RecyclerView.Adapter implements View.OnClickListener {
    private List items;

    public CommunitySearchAdapter(){
        items = new ArrayList<>();
    }

    /**
     * Appends and refreshes only for a non-empty list. A null or empty list leaves both items and
     * the display unchanged.
     */
    public void addData(List data){
        if (data != null && data.size() > 0) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list itself, so any changes the caller makes appear after the next refresh.
     */
    public List getData(){
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void clearData(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {
            BindingViewHolder holder = (BindingViewHolder) viewHolder;
            ItemCommunitySearchResultBinding bindingObject = (ItemCommunitySearchResultBinding) holder.getBinding();
            CommunitySubjectBean bean=(CommunitySubjectBean)items.get(position);
            bindingObject.setCommunitySubject(bean);
            // Type 1 gets the community icon. Every other value, including 0 or an unknown type,
            // gets the other search icon.
            if(bean.getType()==1){
                bindingObject.iconImage.setBackgroundResource(R.drawable.community_icon_search_community);
            }else{
                bindingObject.iconImage.setBackgroundResource(R.drawable.community_icon_search_reject);
            }

            bindingObject.getRoot().setTag(position);
            bindingObject.getRoot().setOnClickListener(this);
            if (holder.getBinding() != null) {
                holder.getBinding().executePendingBindings();
            }else{
                Logger.logError("search","binding error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemCommunitySearchResultBinding binding = ItemCommunitySearchResultBinding.inflateLayout(LayoutInflater.from(parent.getContext()));
        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    /**
     * Unlike addData, this neither copies nor refreshes. A non-empty list replaces items by
     * reference, and later addData and clearData calls then change the caller's list.
     */
    public void setData(List data) {
        if (data != null && data.size() > 0) {
            items = data;
        }
    }


}
