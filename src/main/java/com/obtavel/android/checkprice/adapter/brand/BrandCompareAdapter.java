/*
 * Drives a brand picker grouped by initial letter, with a sticky header per group. One row type is
 * a nested four-column grid of hot brands. Rows come from a flat ProductCompareBrandItem list in
 * which consecutive items with the same alphabet value form a group. getHeaderId and
 * onBindHeaderViewHolder read that value to decide header boundaries and text. Taps on a hot grid
 * cell and on an ordinary brand row both go to the single OnHotBrandClickListener.
 */
package com.obtavel.android.checkprice.adapter.brand;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductCompareBrandItem;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.ui.recyclerview.sticky.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand list grouped by initial letter with sticky headers and a hot brand grid.
 */
public class BrandCompareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter {

    /**
     * Grouping relies on items with the same alphabet being adjacent; the divider logic only
     * compares each row with the next one.
     */
    private ArrayList<ProductCompareBrandItem> brands;
    private Context context;
    /**
     * One listener serves both row kinds: hot grid taps pass position 0, brand rows pass their
     * layout position.
     */
    public OnHotBrandClickListener listener;

    private void bindHotBrands(HotBrandViewHolder holder, final int position, final List<PriceMainChildMenuItem> hots) {
        // A new GridLayoutManager and HotBrandAdapter are created on every bind, so rebinding the
        // hot row rebuilds the whole grid.
        holder.hotRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        List<PriceMainChildMenuItem> items = hots;
        // at most two rows of four hot brands
        if (hots != null && hots.size() > 8) {
            // The subList is a view over the first eight entries; a list of 11 hot brands shows
            // only indices 0 to 7.
            items = hots.subList(0, 8);
        }

        com.chad.library.adapter.base.BaseQuickAdapter<PriceMainChildMenuItem, BaseDataBindingHolder> adapter = new HotBrandAdapter(items);
        holder.hotRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
                if (listener != null) {
                    // The click indexes the full hots list, which matches the grid because the
                    // grid shows its leading entries in the same order.
                    listener.onHotBrandClick(0, hots.get(position));
                }
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        if (brands != null && brands.size() > position && brands.get(position) != null && brands.get
                (position).getAlphabet() != null) {
            // Rows sharing an alphabet string get the same hash and so share one sticky header;
            // rows with no usable alphabet return -1.
            return brands.get(position).getAlphabet().hashCode();
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_compare_brand_pingyin_header, parent, false);
        return new PinyinHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        if (brands != null && brands.size() > position && brands.get(position) != null && brands.get
                (position).getAlphabet() != null) {
            String head = brands.get(position).getAlphabet();
            PinyinHeaderViewHolder holder = ((PinyinHeaderViewHolder) viewholder);
            // The fixed hot-brands label shows the hot layout instead of a letter; every other
            // group shows its alphabet text.
            if (!TextUtils.isEmpty(head) && "热门品牌".equals(head)) {
                holder.layout.setVisibility(View.VISIBLE);
                holder.textView.setVisibility(View.GONE);
            } else {
                holder.layout.setVisibility(View.GONE);
                holder.textView.setVisibility(View.VISIBLE);
                holder.textView.setText(head);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder;
        // Only the BRAND type gets an ordinary row; every other type value gets the hot grid
        // holder.
        if (viewType == ProductCompareBrandItem.BRAND) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_compare_brand_item, parent,
                    false);
            viewHolder = new BrandViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_compare_hot_brand, parent,
                    false);
            viewHolder = new HotBrandViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductCompareBrandItem ret = brands.get(position);
        // A HOT item binds its hot brand list into the nested grid, and every other item is bound
        // as a single brand row.
        if (getItemViewType(position) == ProductCompareBrandItem.HOT) {
            bindHotBrands((HotBrandViewHolder) holder, position, ret.getHotBrand());
        } else {
            BrandViewHolder viewHolder = (BrandViewHolder) holder;
            if (ret.getName() != null) {
                viewHolder.nameView.setText(ret.getName());
            } else {
                viewHolder.nameView.setText("");
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.iconView.getLayoutParams();
            // Brand icons use the same width as hot grid icons, with height half the width, so
            // both kinds of row line up.
            params.width = HotBrandAdapter.itemWidth;
            params.height = params.width / 2;
            viewHolder.iconView.setLayoutParams(params);

            String alphabet = ret.getAlphabet();
            // hide the divider after the last brand of a letter group
            if (!TextUtils.isEmpty(alphabet)) {
                // The divider is shown only when the next row has the same alphabet, so it
                // disappears after the last brand of each group and after the final row.
                if (brands.size() > position + 1) {
                    if (!alphabet.equals(brands.get(position + 1).getAlphabet())) {
                        viewHolder.divider.setVisibility(View.GONE);
                    } else {
                        viewHolder.divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.divider.setVisibility(View.GONE);
                }
            }
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                try {
                    // Glide falls back to the default brand drawable when loading fails; if the
                    // call itself throws, that drawable is set as the background instead.
                    Glide.with(context).load(ret.getPriceMainChildMenuItem()
                            .getPicUrl()).error(R.drawable.product_compare_default_brand)
                            .into(viewHolder.iconView);
                } catch (Exception e) {
                    e.printStackTrace();
                    viewHolder.iconView.setBackgroundResource(R.drawable.product_compare_default_brand);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This type both picks the holder in onCreateViewHolder and the bind branch in
        // onBindViewHolder, so the two must stay consistent.
        return brands.get(position).getType();
    }

    public void setBrands(ArrayList<ProductCompareBrandItem> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    public ArrayList<ProductCompareBrandItem> getBrands() {
        return brands;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps the header callbacks from being asked for
        // rows.
        return brands == null ? 0 : brands.size();
    }

    class BrandViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView iconView;
        View divider;

        public BrandViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The layout position is read at tap time, so the reported item matches
                        // what is on screen even after the list shifts.
                        listener.onHotBrandClick(getLayoutPosition(), brands.get(getLayoutPosition())
                                .getPriceMainChildMenuItem());
                    }
                }
            });
            nameView = itemView.findViewById(R.id.brand_name);
            iconView = itemView.findViewById(R.id.brand_icon);
            divider = itemView.findViewById(R.id.line);
        }
    }

    /**
     * The header holds both a letter label and the hot-brands layout, and binding shows exactly
     * one of them.
     */
    static class PinyinHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RelativeLayout layout;

        public PinyinHeaderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            layout = itemView.findViewById(R.id.hot_layout);
        }
    }

    class HotBrandViewHolder extends RecyclerView.ViewHolder {

        RecyclerView hotRecyclerView;

        public HotBrandViewHolder(View itemView) {
            super(itemView);
            hotRecyclerView = itemView.findViewById(R.id.hot_recyclerview);
        }
    }

    /**
     * The same callback signature serves hot grid cells and brand rows, so pos alone does not say
     * which kind was tapped.
     */
    public interface OnHotBrandClickListener {
        void onHotBrandClick(int pos, PriceMainChildMenuItem item);
    }

    public void setOnBrandClickListener(OnHotBrandClickListener listener) {
        this.listener = listener;
    }
}
