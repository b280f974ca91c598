/*
 * Lists shop offers as small icon-and-price tiles, each framed when its holder is created with a
 * rounded white background and a red border. Binding loads the icon through Glide and forwards
 * taps, with the item and its bound position, to the optional ProductSpuListener given at
 * construction.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.view.detail.ProductSpuInfoView;
import com.obtavel.android.util.DensityUtils;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopViewHolder>{

    private List<SummaryB2CItem> items;
    private Context context;
    private ProductSpuInfoView.ProductSpuListener clickListener;

    public ShopAdapter(List<SummaryB2CItem> items, ProductSpuInfoView.ProductSpuListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the parent so onBindViewHolder can hand it to Glide; every bind follows at
        // least one create.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.product_spu_info_view_shop, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        SummaryB2CItem item = items.get(position);
        try {
            // A failed load falls back to the placeholder drawable, and any exception Glide throws
            // here is swallowed so one bad tile does not break the list.
            Glide.with(context).load(item.getIcon()).placeholder(R.drawable.bplaceholder)
                    .error(R.drawable.bplaceholder).dontAnimate()
                    .into(holder.iconView);
        } catch (Exception e) {
        }
        holder.priceView.setText("¥" + item.getPrice());
        // The listener captures the position at bind time and reads clickListener only when
        // tapped, so a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onShopClicked(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list reference and redraws every tile.
     */
    public void setItems(List<SummaryB2CItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder{

        TextView priceView;
        ImageView iconView;
        RelativeLayout rootView;

        public ShopViewHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.shop_price);
            iconView = itemView.findViewById(R.id.shop_icon);
            rootView = itemView.findViewById(R.id.shop_root_view);
            applyRoundBorder(rootView);
        }
    }

    /**
     * Builds a white shape with a 2dp corner radius and a 1dp red stroke, converting both sizes to
     * pixels through DensityUtils.
     */
    private void applyRoundBorder(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(2));
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setStroke(DensityUtils.dpToPx(1), Color.parseColor("#FF1A1A"));
        view.setBackgroundDrawable(gradientDrawable);

    }

}
