/*
 * Lists products for selection, showing each one's name and, when photo display is enabled, its
 * picture. Taps report only the tapped row's position through OnBrandSelectListener, so the caller
 * resolves the product from its own copy of the list. setProducts replaces the list and redraws
 * everything.
 */
package com.obtavel.android.checkprice.adapter.brand;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.manager.PhotoShowSettings;

import java.util.List;

/**
 * List of products to pick from for comparison.
 */
public class BrandSelectAdapter extends RecyclerView.Adapter<BrandSelectAdapter.BrandSelectViewHolder> {

    private List<ProductPlain> products;
    private Context context;
    public OnBrandSelectListener listener;

    public void setProducts(List<ProductPlain> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(BrandSelectViewHolder holder, int position) {
        ProductPlain product = products.get(position);
        if (!TextUtils.isEmpty(product.getName())) {
            holder.titleView.setText(product.getName());
        } else {
            // The text is cleared explicitly so a recycled row does not keep the previous
            // product's name.
            holder.titleView.setText(null);
        }

        // With photo display off, the icon is not touched at all, so a recycled row keeps whatever
        // image it had.
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            if(TextUtils.isEmpty(product.getPic())){
                // Any pending Glide request for this view is cleared first, so an earlier load
                // cannot land on a row that now has no picture.
                Glide.with(context).clear(holder.iconView);
                holder.iconView.setImageBitmap(null);
                holder.iconView.setBackgroundResource(R.drawable.pdplaceholder);
            }else{
                try {
                    // The placeholder shows both while loading and on failure.
                    Glide.with(context).load(product.getPic())
                            .placeholder(R.drawable.pdplaceholder)
                            .error(R.drawable.pdplaceholder)
                            .into(holder.iconView);
                }catch (Exception e){}
            }
        }
    }

    @Override
    public BrandSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here so Glide in onBindViewHolder has a context; binding always follows
        // creation.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_compare_select_listview,
                parent, false);
        return new BrandSelectViewHolder(view);
    }

    class BrandSelectViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView titleView;

        public BrandSelectViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.product_compare_icon);
            titleView = itemView.findViewById(R.id.product_compare_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The layout position at tap time is passed, not the position from bind
                        // time.
                        listener.onBrandSelected(getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnBrandSelectListener {
        void onBrandSelected(int pos);
    }

    public void setListener(OnBrandSelectListener listener) {
        this.listener = listener;
    }
}
