/*
 * Binds share targets to RecyclerView cells that show an icon and a label, and reports the tapped
 * item's share type to a ShareTypeListener. Each cell's height is fixed at half the share_height
 * dimension, computed once in the constructor. Unlike the share-starting adapters, it holds no
 * share model or mode, and it posts nothing.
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
import com.obtavel.android.share.component.core.model.ShareItem;
import com.obtavel.android.share.component.core.listener.ShareTypeListener;

import java.util.ArrayList;
import java.util.List;

public class ShareItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShareItem> items = new ArrayList();
    private ShareTypeListener listener = null;
    /**
     * Stays 0 only until the constructor calls initItemHeight.
     */
    private int itemHeight=0;

    public ShareItemAdapter(List<ShareItem> items) {
        this.items = items;
        initItemHeight();
    }
    private void initItemHeight(){
        // getDimension returns pixels as a float, and the cast truncates. For example, a dimension
        // of 301 px gives 150.5, which becomes 150.
        itemHeight=(int)(MAppliction.getInstance().getResources().getDimension(R.dimen.share_height)/2);
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    public void setListener(ShareTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShareItem item = items.get(position);
        ShareItemViewHolder shareHolder = (ShareItemViewHolder) holder;
        shareHolder.icon.setImageResource(item.getShareIndex());
        shareHolder.label.setText(item.getText());
        shareHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setListener supplies a listener. Only the share type is
                // passed on.
                if (listener != null) {
                    listener.onShareType(item.getShareType());
                }
                
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = li.inflate(R.layout.share_share_item_layout, parent, false);
        // Fixes each cell's height so that all rows match, whatever the layout's own height is.
        v.getLayoutParams().height = itemHeight;
        return new ShareItemViewHolder(v);
    }

    private static class ShareItemViewHolder extends RecyclerView.ViewHolder {
        private TextView label;
        private ImageView icon;
        private View root;

        public ShareItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            label = itemView.findViewById(R.id.text);
            root = itemView;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }


}
