/*
 * Shows a vertical list of product lines. Each row holds the line's name and a nested RecyclerView
 * of its columns, driven by a new KnowledgeSubAdapter. The row's position is handed to that
 * sub-adapter, so a click inside it reaches OnSubItemClickListener with both the group position
 * and the position within the group. setData swaps the whole list and redraws every row.
 */
package com.obtavel.android.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.knowledge.bean.ProductLine;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import java.util.List;

public class KnowledgeListAdapter extends RecyclerView.Adapter<KnowledgeListAdapter.GroupViewHolder> {
    LayoutInflater mInflater;
    private List<ProductLine> mData;
    private Context mContext;
    /**
     * Copied into each sub-adapter at bind time, so set it before setData; rows already bound keep
     * whatever listener they were given, possibly null.
     */
    private OnSubItemClickListener mListener;

    public KnowledgeListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.knowledge_list_adapter_item, parent, false));
    }



    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        ProductLine productLine = mData.get(position);
        holder.nameView.setText(productLine.getProLineName());
        // A new sub-adapter and layout manager are attached on every bind, so a recycled row never
        // keeps the previous group's columns.
        KnowledgeSubAdapter adapter = new KnowledgeSubAdapter(mContext, productLine.getColumns(), mListener, position);
        holder.groupList.setLayoutManager(new FullyLinearLayoutManager(mContext));
        holder.groupList.setAdapter(adapter);
        // The spacer is hidden only under the last row (with 3 items, position 2 gets GONE); both
        // branches are needed because holders are recycled.
        if(position == mData.size()-1){
            holder.spaceView.setVisibility(View.GONE);
        }else{
            holder.spaceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called, mData is null and the list shows no rows.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }



    public void setOnSubItemClickListener(OnSubItemClickListener listener) {
        this.mListener = listener;
    }

    public void setData(List<ProductLine> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        RecyclerView groupList;
        View spaceView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.knowledge_list_adapter_item_name);
            groupList = itemView.findViewById(R.id.knowledge_list_adapter_item_list_group);
            spaceView = itemView.findViewById(R.id.knowledge_list_adapter_item_view_space);
        }
    }




    public interface OnSubItemClickListener {
        /**
         * position is the group row index; subPosition is the item index inside that group.
         */
        void onItemClick(View view, int position, int subPosition);
    }
}
