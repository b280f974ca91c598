/*
 * Shows the parameter chips of one filter row as a grid, labelling each chip with its key and
 * marking it selected from its check flag. getItemCount decides how many chips appear from the
 * expanded flag and a layout type passed by the caller: type 0 shows nothing while collapsed, and
 * other types show up to three. updateParams swaps the list and flag together and redraws. A tap
 * logs an analytics event and reports the layout position to the listener given to
 * setOnItemClickListener.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.listener.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public class ProductParamAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductSearchParamBean> params;
    private Context context;
    private ItemClickListener2 itemClickListener;
    /**
     * ProductFilterAdapter passes 0 for lower chip rows, 1 for upper chip rows and the
     * discontinued toggle, and 2 for price presets. Only 0 changes the count.
     */
    private int layoutType;
    private boolean showAll;

    public ProductParamAdapter2(boolean showAll, int layoutType, List<ProductSearchParamBean> params) {
        this.showAll=showAll;
        this.layoutType=layoutType;
        this.params=params;
    }

    @Override
    public int getItemCount() {
        // A null list renders an empty grid.
        if (params==null){
            return 0;
        }
        // layoutType 为 0 时收起状态不显示参数
        if (!showAll && layoutType==0){
            return 0;
        }
        // Any non-zero type shows at most three chips while collapsed, one row of the three-column
        // grid. Example: 7 params collapsed gives 3, expanded gives 7, and type 0 collapsed gives
        // 0 whatever the size.
        if (!showAll && params.size() >= 3) {
            return 3;
        }else{
            return params.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ProductParamViewHolder hd = (ProductParamViewHolder) holder;
        // position is bounded by getItemCount, which never exceeds the list size.
        final ProductSearchParamBean item = params.get(position);
        if(item != null){
            if (item.isCheck()) {
                hd.paramView.setSelected(true);
            } else {
                hd.paramView.setSelected(false);
            }
            hd.paramText.setText(item.getKey());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        RecyclerView.ViewHolder hd;
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.product_filter_fragment_item_param,parent,false);
        hd=new ProductParamViewHolder(view);
        return hd;
    }

    /**
     * Replaces the list but redraws only the chip at position.
     */
    public void updateItemAt(int position, ArrayList<ProductSearchParamBean> params){
        this.params=params;
        super.notifyItemChanged(position);
    }

    public void setOnItemClickListener(ItemClickListener2 itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    /**
     * Used by the price watchers so typed ranges restyle the preset chips. The full redraw covers
     * count changes from the new flag or list.
     */
    public void updateParams(boolean showAll, List<ProductSearchParamBean> params){
        this.params=params;
        this.showAll=showAll;
        this.notifyDataSetChanged();
    }

    class ProductParamViewHolder extends RecyclerView.ViewHolder{
        TextView paramText;// 参数
        RelativeLayout paramView;

        public ProductParamViewHolder(View itemView) {
            super(itemView);
            paramView= itemView.findViewById(R.id.product_filter_param_view);
            paramText= itemView.findViewById(R.id.product_filter_param);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap is ignored and no analytics event is logged. With
                    // one, the layout position is passed as the chip index.
                    if (itemClickListener!=null){
                        MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_list_shaixuan", "canshu");
                        itemClickListener.onItemClick(v,getLayoutPosition());
                    }
                }
            });
        }
    }
}
