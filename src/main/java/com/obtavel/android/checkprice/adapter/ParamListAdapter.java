package com.obtavel.android.checkprice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.common.ContextColorHelper;

import java.util.List;

import listener.OnItemClickListener2;

/**
 * The values of one filter row in a popup list: each shows its key, checked ones in the selected
 * style, and a tap hands its position to the listener.
 */
public class ParamListAdapter extends RecyclerView.Adapter<ParamListAdapter.ParamHolder> {

    private List<ProductSearchParamBean> data;
    private final OnItemClickListener2 listener;

    public ParamListAdapter(List<ProductSearchParamBean> data, OnItemClickListener2 listener) {
        this.data = data;
        this.listener = listener;
    }

    public void setData(List<ProductSearchParamBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void updateItem(List<ProductSearchParamBean> data, int position) {
        this.data = data;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public ParamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ParamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.param_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ParamHolder holder, int position) {
        ProductSearchParamBean bean = data.get(position);
        boolean check = bean != null && bean.isCheck();
        holder.paramText.setText(bean == null ? "" : bean.getKey());
        holder.paramText.setTextColor(ContextColorHelper.INSTANCE.getColor(holder.paramText.getContext(),
                check ? R.color.color_main_blue : R.color.color_040F29));
        holder.paramText.setBackgroundResource(check ? R.drawable.product_filter_selected_corner_shape : R.drawable.price_filter_btn_xml);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, pos);
            }
        });
    }

    static class ParamHolder extends RecyclerView.ViewHolder {
        final TextView paramText;

        ParamHolder(View itemView) {
            super(itemView);
            paramText = itemView.findViewById(R.id.param_text);
        }
    }
}
