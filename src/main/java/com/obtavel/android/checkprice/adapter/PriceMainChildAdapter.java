/*
 * Displays child menu entries, each with a name and an optional picture loaded by Glide. Whether
 * pictures load is read from PhotoShowSettings in the constructor and again in
 * refreshImageSetting, and that cached flag is what each bind checks. A row click reports the row
 * position to onMenuSelected and then passes the clicked item to onChildMenuClick.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.listener.PriceMenuListener;
import com.obtavel.android.manager.PhotoShowSettings;

import java.util.ArrayList;

public class PriceMainChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PriceMainChildMenuItem> products;
    private Context context;
    private PriceMenuListener clickListener;
    private boolean showImages;

    public PriceMainChildAdapter(ArrayList<PriceMainChildMenuItem> products,PriceMenuListener clickListener) {
        this.products = products;
        // Cached so binding does not query the settings singleton for each row; a changed setting
        // takes effect only after refreshImageSetting.
        this.showImages= PhotoShowSettings.getInstance().isPhotoShowEnabled();
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if(products==null){
            return 0;
        }
        return products.size();
    }

    /**
     * Re-reads the setting and redraws every row, so rows switch between loaded pictures and the
     * no_png image.
     */
    public void refreshImageSetting() {
        this.showImages= PhotoShowSettings.getInstance().isPhotoShowEnabled();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        PriceMainChildMenuItem item = products.get(position);
        if(item != null){
            viewHolder.name.setText(item.getName());
            if(showImages){
                try{
                    // Resized to 180x120, with pdplaceholder both while loading and on failure.
                    // The context used here was captured in onCreateViewHolder, which runs before
                    // any bind of its holder.
                    Glide.with(context).load(item.getPicUrl()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).override(180,120).dontAnimate().into(viewHolder.icon);
                }catch (Exception e) {
                    // If starting the load throws, the stack trace is printed and the static
                    // no-picture image is shown instead.
                    e.printStackTrace();
                    viewHolder.icon.setImageResource(R.drawable.no_png);
                }
            }else{
                // With pictures off, the no-picture image is set explicitly so a recycled holder
                // never keeps an earlier item's picture.
                viewHolder.icon.setImageResource(R.drawable.no_png);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder, which passes it to Glide.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_menu_child_item, parent, false);
        ChildViewHolder viewHolder = new ChildViewHolder(view);
        return viewHolder;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView name;

        public ChildViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.product_icon);
            name = itemView.findViewById(R.id.product_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is dropped when the holder is not laid out (NO_POSITION) or its
                    // position is past the end of the current list, as can happen if the list
                    // shrank before a layout pass.
                    if (clickListener != null && getLayoutPosition() != RecyclerView.NO_POSITION && products.size() > getLayoutPosition()) {
                        // Both arguments are the same position, and onMenuSelected runs before
                        // onChildMenuClick.
                        clickListener.onMenuSelected(getLayoutPosition(), getLayoutPosition());
                        clickListener.onChildMenuClick(v, products.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
