/*
 * Lists product parameters, each with a name and a background that marks the main one. A clicked
 * item is posted on the default EventBus rather than given to a listener, so any subscriber for
 * ProductParamItem receives it. setParams replaces the list and redraws; a null list counts as
 * empty.
 */
package com.obtavel.android.checkprice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductParamItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ProductParamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ProductParamItem> params;

    public ProductParamAdapter(ArrayList<ProductParamItem> params) {
        this.params = params;
    }

    public void setParams(ArrayList<ProductParamItem> params) {
        this.params = params;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (params == null) {
            return 0;
        }
        return params.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParamViewHolder viewHolder = (ParamViewHolder) holder;
        ProductParamItem item = params.get(position);
        // A null item skips binding, so a reused holder keeps the text and background it last
        // showed.
        if (item != null) {
            viewHolder.nameView.setText(item.getName());
            // Only getIsMain equal to 1 gets the selecting background; 0 or any other value gets
            // the plain select background.
            if (item.getIsMain() == 1) {
                viewHolder.selectView.setBackgroundResource(R.drawable.product_param_selecting);
            } else {
                viewHolder.selectView.setBackgroundResource(R.drawable.product_param_select);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_param_list_item, parent, false);
        return new ParamViewHolder(view);
    }

    public class ParamViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView selectView;

        public ParamViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.product_name);
            selectView = itemView.findViewById(R.id.product_select);
            // The item is looked up at click time by getLayoutPosition, so the posted object is
            // whatever sits at that position in the current list, and that may be null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 将被点击的参数项交给 EventBus
                    EventBus.getDefault().post(params.get(getLayoutPosition()));
                }
            });
        }
    }
}
