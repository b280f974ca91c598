/*
 * Shows ranking sub-categories as cards that switch between a collapsed 70dp card with a
 * description and an expanded 50dp header whose nested RecyclerView lists the category's entries.
 * A card is expanded when the item's open flag is set, unless forceCollapsed is true, and card
 * backgrounds cycle through seven drawables by position. Tapping a card does not toggle it here:
 * it only reports the row position to the ItemViewListener, and a card changes only when new data
 * arrives through updateItem or setItems. The nested list's adapter and height depend on the
 * item's type.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductRankManuItem;
import com.obtavel.android.checkprice.model.ProductSubRankItem;
import com.obtavel.android.listener.ItemViewListener;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import java.util.List;

public class SubRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductSubRankItem> items;
    private Context context;
    private ItemViewListener listener;
    /**
     * When true, every card binds collapsed regardless of the item's open flag.
     */
    private boolean forceCollapsed = false;
    /**
     * Height of the nested list as declared in the item layout, captured in each holder's
     * constructor; used whenever no type-specific height applies.
     */
    private int defaultSubListHeight;
    /**
     * Collapsed backgrounds, indexed by position modulo the array length; position 8 uses index 1.
     */
    private int[] collapsedBackgrounds = new int[]{R.drawable.product_sub_rankings_item_back, R.drawable.product_sub_rankings_item_back_1,
            R.drawable.product_sub_rankings_item_back_2, R.drawable.product_sub_rankings_item_back_3,
            R.drawable.product_sub_rankings_item_back_4, R.drawable.product_sub_rankings_item_back_5,
            R.drawable.product_sub_rankings_item_back_6};
    /**
     * Expanded counterparts, indexed the same way; both arrays have seven entries, so a card keeps
     * the same colour slot when it changes state.
     */
    private int[] expandedBackgrounds = new int[]{R.drawable.product_sub_rankings_item_back_shirnk, R.drawable.product_sub_rankings_item_back_1_shirnk,
            R.drawable.product_sub_rankings_item_back_2_shirnk, R.drawable.product_sub_rankings_item_back_3_shirnk,
            R.drawable.product_sub_rankings_item_back_4_shirnk, R.drawable.product_sub_rankings_item_back_5_shirnk
            , R.drawable.product_sub_rankings_item_back_6_shirnk};

    public SubRankingAdapter(List<ProductSubRankItem> items, boolean forceCollapsed) {
        this.items = items;
        this.forceCollapsed = forceCollapsed;
    }

    /**
     * Leaves items null, so getItemCount reports zero until setItems is called.
     */
    public SubRankingAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.product_sub_rankings_adapter_item, parent, false);
        return new SubRankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductSubRankItem item = items.get(position);
        if (item != null) {
            SubRankingViewHolder viewHolder = (SubRankingViewHolder) holder;
            boolean isOpen = item.isOpen();
            viewHolder.titleView.setText(item.getName());
            viewHolder.showNameView.setText(item.getShowName());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.rootLayout.getLayoutParams();
            if (isOpen && !forceCollapsed) {
                //展开状态
                layoutParams.height = DensityUtils.dpToPx(50);
                viewHolder.rootLayout.setBackgroundResource(expandedBackgrounds[position % expandedBackgrounds.length]);
                viewHolder.descLayout.setVisibility(View.GONE);
                viewHolder.moreIcon.setBackgroundResource(R.drawable.product_sub_classify_shirnk);
                viewHolder.subRecyclerView.setVisibility(View.VISIBLE);
                viewHolder.rootLayout.setLayoutParams(layoutParams);
                // The nested list is rebuilt on every expanded bind, with a new layout manager and
                // a new adapter.
                setupSubList(viewHolder.subRecyclerView, item, position);
            } else {
                //收起状态
                layoutParams.height = DensityUtils.dpToPx(70);
                viewHolder.rootLayout.setBackgroundResource(collapsedBackgrounds[position % collapsedBackgrounds.length]);
                viewHolder.descLayout.setVisibility(View.VISIBLE);
                viewHolder.moreIcon.setBackgroundResource(R.drawable.product_sub_classify_more);
                viewHolder.subRecyclerView.setVisibility(View.GONE);
                viewHolder.rootLayout.setLayoutParams(layoutParams);
            }
        }
    }

    private void setupSubList(RecyclerView recyclerView, ProductSubRankItem item, int position) {
        if (item != null && context != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            // Start from the layout's own height; the branches below override it only for lists
            // with more than one entry.
            params.height = defaultSubListHeight;
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView.Adapter adapter = null;
            final int type = item.getType();
            if (type == 0) {
                List<ProductPlain> list = item.getProductPlains();
                if (list != null && list.size() > 1) {
                    //如果大于1
                    params.height = (list.size() - 1) * DensityUtils.dpToPx(90) + DensityUtils.dpToPx(46);
                }
                // listener is passed in at construction, so a listener set later reaches a nested
                // list only after its card is rebound.
                adapter = new ProductRankingAdapter(list, position, listener, 0);
            } else if (type == 1) {
                List<ProductPlain> list = item.getProductPlains();
                if (list != null && list.size() > 1) {
                    //如果大于1
                    params.height = (list.size() - 1) * DensityUtils.dpToPx(90) + DensityUtils.dpToPx(46);
                }
                adapter = new ProductRankingAdapter(list, position, listener, 1);
            } else {
                //厂商
                List<ProductRankManuItem> list = item.getProductRankManuItems();
                if (list != null && list.size() > 1) {
                    //如果大于1
                    params.height = DensityUtils.dpToPx(455);
                }
                adapter = new ProductRankManuAdapter(list, position, listener);
            }
            recyclerView.setAdapter(adapter);
            // params is the object read from the list above, and setLayoutParams makes the new
            // height take effect.
            recyclerView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types give each kind its own pool of recycled views, though onCreateViewHolder inflates
        // the same layout for every type; a null item counts as type 0.
        ProductSubRankItem item = items.get(position);
        return item == null ? 0 : item.getType();
    }

    public void setListener(ItemViewListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ProductSubRankItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    ///更新某个位置
    public void updateItem(List<ProductSubRankItem> items, int position) {
        // Swaps in the new list but rebinds only one card, so every other position must hold the
        // same content as before to stay correct on screen.
        this.items = items;
        notifyItemChanged(position);
    }

    public class SubRankingViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView titleView;
        ImageView moreIcon;
        RelativeLayout descLayout;
        TextView showNameView;
        public RecyclerView subRecyclerView;

        public SubRankingViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            titleView = itemView.findViewById(R.id.product_sub_classify_name);
            moreIcon = itemView.findViewById(R.id.product_sub_classify_more);
            descLayout = itemView.findViewById(R.id.product_des);
            showNameView = itemView.findViewById(R.id.product_sub_item_name);
            subRecyclerView = itemView.findViewById(R.id.sub_recyclerview);
            // Overwrites the shared field on every holder creation; all holders inflate the same
            // layout, so the value read is the same each time.
            defaultSubListHeight = subRecyclerView.getLayoutParams().height;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition gives the position as currently laid out, and listener
                        // is read at click time, so setListener may be called after holders exist.
                        listener.onItemSelected(getLayoutPosition());
                    }
                }
            });
        }
    }
}
