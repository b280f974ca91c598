/*
 * Fills the nested list of one product-line row with its columns, showing each one's icon, name,
 * description and a divider. The group position given at construction is reported, together with
 * the clicked item's own position, to the listener shared from KnowledgeListAdapter.
 * KnowledgeListAdapter creates a new instance on each group bind, so the list and group position
 * stay fixed for that instance.
 */
package com.obtavel.android.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.knowledge.bean.ColumnInfo;

import java.util.List;

public class KnowledgeSubAdapter  extends RecyclerView.Adapter<KnowledgeSubAdapter.SubViewHolder> {
    private Context mContext;

    private List<ColumnInfo> mItems;
    private KnowledgeListAdapter.OnSubItemClickListener mListener;
    /**
     * Index of the parent row in KnowledgeListAdapter, passed as the first position in click
     * callbacks.
     */
    private int mPosition;

    public KnowledgeSubAdapter(Context context, List<ColumnInfo> items, KnowledgeListAdapter.OnSubItemClickListener listener, int position) {
        this.mContext = context;
        this.mListener = listener;
        mPosition = position;
        this.mItems = items;
    }

    @Override
    public int getItemCount() {
        if(mItems != null){
            return mItems.size();
        }
        return 0;
    }

    @Override
    public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.knowledge_list_adapter_group_item,parent,false));
    }

    @Override
    public void onBindViewHolder(SubViewHolder holder, int position) {

        final ColumnInfo item = mItems.get(position);
        try {
            // Requests the icon at 180×180 pixels regardless of the view's size; any exception
            // from the Glide call is ignored so the text fields are still set.
            Glide.with(mContext).load(item.getIconUrl()).override(180, 180).into(holder.imageView);
        }catch (Exception e){

        }
        holder.titleView.setText(item.getName());
        holder.descView.setText(item.getDescription());
        // The position is stored as a tag and read back when clicked, so the click reports the
        // position from the latest bind of this holder.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, mPosition, (Integer) holder.itemView.getTag());
                }
            }
        });
        // The divider is hidden under the last item only; both branches run because holders are
        // recycled.
        if(position == mItems.size()-1){
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    public   class SubViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView descView;
        ImageView lineView;



        public SubViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.knowledge_sub_image);
            titleView = itemView.findViewById(R.id.knowledge_sub_title);
            descView = itemView.findViewById(R.id.knowledge_sub_des);
            lineView=itemView.findViewById(R.id.knowledge_sub_line);
        }

    }


}
