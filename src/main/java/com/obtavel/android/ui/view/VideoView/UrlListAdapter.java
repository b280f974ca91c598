/*
 * Lists alternate streams in a RecyclerView by their getUrl label, colouring the row at
 * selectedIndex differently from the rest. Tapping a row forwards its position to the registered
 * OnUrlSelectedListener and then records that position as selectedIndex; row colours are taken
 * from selectedIndex each time a row is bound.
 */
package com.obtavel.android.ui.view.VideoView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.LiveVideoUrlInfo;
import com.obtavel.android.util.StringUtils;

import java.util.List;

public class UrlListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LiveVideoUrlInfo> urlInfos;
    private OnUrlSelectedListener callback;
    private Context context;
    /**
     * A value of 0 highlights the first row unless the popup sets another index before display.
     */
    private int selectedIndex = 0;

    public UrlListAdapter(Context context, List<LiveVideoUrlInfo> list) {
        this.context = context;
        this.urlInfos = list;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (urlInfos == null || urlInfos.size() == 0) {
            return 0;
        }
        return urlInfos.size();
    }

    public List<LiveVideoUrlInfo> getUrlInfos() {
        return urlInfos;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnUrlSelectedListener listener) {
        callback = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }


    /**
     * Positions beyond the list are left untouched, and null entries are skipped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (i >= urlInfos.size()) {
            return;
        }
        UrlViewHolder holder = (UrlViewHolder) viewHolder;
        LiveVideoUrlInfo liveVideoUrlInfo = urlInfos.get(i);
        if (liveVideoUrlInfo != null) {
            String name = liveVideoUrlInfo.getUrl();
            if (StringUtils.isNotEmpty(name)) {
                holder.nameText.setText(name);
                holder.nameText.setVisibility(View.VISIBLE);
                // Colours follow selectedIndex as it stood when the row was last bound.
                if (i == selectedIndex) {
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.color_FF8D00));
                } else {
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.color_B3FFFFFF));
                }
            } else {
                // An empty label clears the text but leaves its visibility unchanged.
                holder.nameText.setText("");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_video_url_info_item, viewGroup, false);
        UrlViewHolder holder = new UrlViewHolder(view);
        return holder;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setList(List<LiveVideoUrlInfo> list) {
        this.urlInfos = list;
        notifyDataSetChanged();
    }

    class UrlViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameText;

        public UrlViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.live_video_url_info_root_layout);
            nameText = itemView.findViewById(R.id.live_video_url_info_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing, not even update selectedIndex;
                    // otherwise the listener runs before the index changes.
                    if (callback != null) {
                        callback.onItemSelected(getPosition());
                        selectedIndex = getPosition();
                    }
                }
            });
        }
    }

    public interface OnUrlSelectedListener {
        void onItemSelected(int position);
    }
}
