/*
 * Displays a list of ProductSearchParamBean filter options as rows showing each option's key, with
 * the row marked selected and a check image shown when the bean reports isCheck. The adapter
 * itself never edits the beans. A row click is forwarded to the ItemClickListener2 with the row's
 * layout position. New state arrives through setData, which redraws every row, or updateItemAt,
 * which redraws one.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.listener.ItemClickListener2;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private Context context;
    private List<ProductSearchParamBean> filters;
    private ItemClickListener2 clickListener;

    public FilterAdapter(List<ProductSearchParamBean> filters, ItemClickListener2 clickListener) {
        this.filters = filters;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        if(filters==null){
            return 0;
        }
        return filters.size();
    }

    /**
     * 更新单个item
     * @param updateItemAt
     */
    public void updateItemAt(List<ProductSearchParamBean> products, int updateItemAt) {
        // Returns without doing anything while no list has been set, even when products is
        // non-null. Otherwise it swaps in the whole new list but notifies just one position, so
        // other rows keep their old drawing until they are rebound.
        if(this.filters==null){
            return;
        }
        this.filters = products;
        super.notifyItemChanged(updateItemAt);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        ProductSearchParamBean item = filters.get(position);
        if(item != null){
            holder.name.setText(item.getKey());
            // Both branches set the selected state and image visibility explicitly, because the
            // holder may be recycled from a row with the opposite selection.
            if(item.isCheck()){
                holder.name.setSelected(true);
                holder.selectImage.setVisibility(View.VISIBLE);
            }else{
                holder.name.setSelected(false);
                holder.selectImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_filter_item, parent, false);
        FilterViewHolder viewHolder = new FilterViewHolder(view);
        return viewHolder;
    }

    public void setData(List<ProductSearchParamBean> items) {
        this.filters = items;
        notifyDataSetChanged();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        ImageView selectImage;

        public FilterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            selectImage = itemView.findViewById(R.id.select_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // getLayoutPosition is the row's position in the current layout, and the
                        // listener receives it along with the clicked view.
                        clickListener.onItemClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }
}
