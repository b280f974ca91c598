/*
 * Shows the brand chips of one filter row as a grid. Each chip is bound from a FilterProduct: its
 * price key is the label, and its check flag drives the selected state. The chip keyed "全部品牌" also
 * shows an arrow. getItemCount caps how many chips appear, based on the expanded flag. setData and
 * updateProducts swap the list and redraw. A tap goes through the holder's click handler, which
 * logs an analytics event and passes the layout position to the ItemClickListener2 given to
 * setOnItemClickListener.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.listener.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public class FilterProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, held by reference as passed in. Edits the caller makes to it appear after the
     * next notify.
     */
    private List<FilterProduct> products;
    private Context context;
    private ItemClickListener2 itemClickListener;
    private int layoutType;
    /**
     * False collapses the grid to at most nine chips; true allows up to eighteen.
     */
    private boolean showAll;

    public FilterProductAdapter(boolean showAll, int layoutType, List<FilterProduct> products) {
        this.showAll=showAll;
        this.layoutType=layoutType;
        this.products=products;
    }

    @Override
    public int getItemCount() {
        // A null list renders an empty grid instead of failing.
        if (products==null){
            return 0;
        }
        // Collapsed rows show at most nine chips, which is three full rows of the three-column
        // grid ProductFilterAdapter sets. Example: 25 brands collapsed gives 9.
        if (!showAll && products.size() > 9) {
            return 9;
        }
        // Expanded rows, or collapsed rows with nine or fewer brands, are capped at eighteen, so
        // index 17 is the last chip shown. Examples: 25 expanded gives 18, 12 expanded gives 12.
        // ProductFilterAdapter places its "全部品牌" chip exactly at 17.
        if (products.size() >= 18) {
            return 18;
        }else{
            return products.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FilterProductViewHolder hd = (FilterProductViewHolder) holder;
        // position is below getItemCount, which never exceeds the list size, so get stays in
        // range.
        final FilterProduct item = products.get(position);
        if(item != null){
            if (item.isCheck()) {
                hd.paramView.setSelected(true);
            } else {
                hd.paramView.setSelected(false);
            }

            // equals is called on the key, so every chip needs a non-null price key.
            if(item.getPricekey().equals("全部品牌")) {
                hd.arrowImage.setVisibility(View.VISIBLE);
            }else {
                hd.arrowImage.setVisibility(View.GONE);
            }
            hd.paramText.setText(item.getPricekey());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        RecyclerView.ViewHolder hd;
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.product_filter_fragment_item_param,parent,false);
        hd=new FilterProductViewHolder(view);
        return hd;
    }

    /**
     * Replaces the list but redraws only the chip at position. Other chips keep their old binding
     * until they are rebound.
     */
    public void updateItemAt(int position, ArrayList<FilterProduct> products){
        this.products=products;
        super.notifyItemChanged(position);
    }

    public void setData(List<FilterProduct> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener2 itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    /**
     * Sets the list and the expanded flag together, then redraws every chip because the count may
     * change.
     */
    public void updateProducts(boolean showAll,List<FilterProduct> products){
        this.products=products;
        this.showAll=showAll;
        this.notifyDataSetChanged();
    }

    class FilterProductViewHolder extends RecyclerView.ViewHolder{
        TextView paramText;// 参数
        RelativeLayout paramView;
        ImageView arrowImage;

        public FilterProductViewHolder(View itemView) {
            super(itemView);
            paramView= itemView.findViewById(R.id.product_filter_param_view);
            paramText= itemView.findViewById(R.id.product_filter_param);
            arrowImage= itemView.findViewById(R.id.product_filter_param_jiantou);
            // The listener field is read at click time, so a listener set after the holders were
            // created still applies.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap is ignored and no analytics event is logged.
                    if (itemClickListener!=null){
                        MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_list_shaixuan", "pinpai");
                        itemClickListener.onItemClick(v,getLayoutPosition());
                    }
                }
            });
        }
    }
}
