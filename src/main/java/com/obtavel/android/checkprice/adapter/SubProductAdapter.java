/*
 * Shows subcategory tiles, each with a picture, a randomly tinted overlay, an English and a local
 * name and a coverage count, and reports a tap through an ItemClickListener2 with the row's layout
 * position. Items come in through setItems, and a null item leaves its tile's views as they were.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.listener.ItemClickListener2;

import java.util.ArrayList;
import java.util.Random;

/**
 * description ：子分类Adapter
 */
public class SubProductAdapter extends RecyclerView.Adapter<SubProductAdapter.SubViewHolder> {

    private ArrayList<PriceMainChildMenuItem> items;

    private ItemClickListener2 listener;

    private Context context;

    /**
     * Colors in #AARRGGBB form that share the alpha 72, so each overlay is partly see-through.
     */
    private String[] colors = {"#723e290a", "#720a323e", "#720a3e15", "#720a0f3e", "#723e3d0a", "#720a313e"};

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(SubViewHolder holder, int position) {
        PriceMainChildMenuItem subProduct = items.get(position);
        if (subProduct != null) {
            try {
                Glide.with(context).load(subProduct.getPicUrl()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).override(316, 316).dontAnimate().into(holder.subImage);
            } catch (Exception e) { }

            // A new random color is picked on every bind, so a tile's tint can change when it is
            // scrolled away and back.
            holder.coverImage.setBackgroundColor(Color.parseColor(colors[randomInRange(0, colors.length - 1)]));
            holder.enNameText.setText(subProduct.getEnName());
            holder.nameText.setText(subProduct.getName());
            holder.topNumberText.setText("已覆盖:" + subProduct.getTopNum());
        }

    }

    /**
     * Returns a value from min to max inclusive: (0, 5) calls nextInt(6), which gives 0 to 5.
     */
    private static int randomInRange(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;

    }

    @Override
    public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder, and set only once a holder has been created.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_ranking_adapter_item, parent, false);
        return new SubViewHolder(itemView);
    }

    public void setItemClickListener(ItemClickListener2 listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<PriceMainChildMenuItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class SubViewHolder extends RecyclerView.ViewHolder {

        ImageView subImage;
        ImageView coverImage;
        TextView topNumberText;
        TextView enNameText;
        TextView nameText;


        public SubViewHolder(View itemView) {
            super(itemView);
            subImage = itemView.findViewById(R.id.sub_image);
            coverImage = itemView.findViewById(R.id.sub_image_mengceng);
            topNumberText = itemView.findViewById(R.id.sub_top_number);
            enNameText = itemView.findViewById(R.id.sub_enName);
            nameText = itemView.findViewById(R.id.sub_name);
            // Reports the layout position, which can differ from the adapter position while an
            // update is still pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }


}
