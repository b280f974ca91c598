/*
 * Binds a list of menu items to RecyclerView cells, each showing the item's icon and label, and
 * passes the tapped item's share type to a MenuTypeListener. Cells are inflated from
 * share_menu_item_layout, and each one gets a fixed width derived from the display width.
 */
package com.obtavel.android.share.component.core.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.share.component.core.model.MenuItem;
import com.obtavel.android.share.component.core.listener.MenuTypeListener;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MenuItem> items = new ArrayList();
    private MenuTypeListener listener;
    //自定义布局宽设置
    private int itemWidth=(int)(MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels/4.5f);

    /**
     * Keeps the caller's list reference as is. A null list is allowed and simply yields zero
     * items.
     */
    public MenuAdapter(List<MenuItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both report zero, so onBindViewHolder is never reached with a
        // missing list.
        return items == null || items.isEmpty() ? 0 : items.size();
    }
    public void setListener(MenuTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MenuItem item = items.get(position);
        MenuViewHolder shareHolder = (MenuViewHolder) holder;
        shareHolder.icon.setImageResource(item.getIconRes());
        shareHolder.label.setText(item.getLabel());
        // The listener field is read at click time, so a listener set after binding still receives
        // taps. With no listener set, taps are ignored.
        shareHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMenuSelected(item.getShareType());
                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = li.inflate(R.layout.share_menu_item_layout, parent, false);
        // Overrides the inflated width with itemWidth, the display width divided by 4.5 and
        // truncated. For example, a 1080 px wide display gives 240 px per cell.
        v.getLayoutParams().width = itemWidth;
        return new MenuViewHolder(v);
    }

    /**
     * Caches the icon and label views once per inflated cell so that binding does not look them up
     * again.
     */
    private static class MenuViewHolder extends RecyclerView.ViewHolder {
        private TextView label;
        private ImageView icon;
        private View root;

        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            label = itemView.findViewById(R.id.text);
            root = itemView;
        }
    }

}
