/*
 * Holds its own list of rows, filled by setData and addData, and binds each one to
 * item_equip_list. A row whose bean has no content shows an empty title, and all of its click
 * listeners are cleared. A row with content gets its quote count, comment count and three button
 * handlers. A tap on the row goes either to the ActionListener or to the content's navigate URL.
 */
package com.obtavel.android.equip.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.equip.bean.EquipBean;
import com.obtavel.android.equip.bean.EquipContent;
import com.obtavel.android.equip.vm.EquipActionListener;
import com.obtavel.android.equip.vm.EquipListViewModel;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import equipevent.CommentShowEvent;
import equipevent.EquipMoreEvent;
import equipevent.EquipUseEvent;

/**
 * Rows of equipment lists. The quote, comment and more actions are posted on the EventBus with
 * the sense code of the page that shows the list, which opens the matching panel. A tap on a row
 * goes to the action listener when there is one, else to the list's page.
 */
public class EquipListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each row tap calls onEquipItemClick and then onSelectEquip, in that order, with the same
     * content id.
     */
    public interface ActionListener {
        void onEquipItemClick(int id, int equipType, EquipContent equipContent);

        void onEquipDelete(int id);

        void onSelectEquip(int id);
    }

    /**
     * The adapter owns this list, and setData and addData copy into it. getData returns it live,
     * so EquipListFragment.updateCollect works on the very rows shown.
     */
    private final List<EquipBean> data = new ArrayList<>();
    private final int senseCode;
    private ActionListener actionListener;

    /**
     * Only senseCode is kept. A non-null listener is handed to the view model rather than the
     * adapter, and owner is not stored.
     */
    public EquipListAdapter(LifecycleOwner owner, EquipListViewModel viewModel, EquipActionListener listener, int senseCode) {
        this.senseCode = senseCode;
        if (listener != null) {
            viewModel.setListener(listener);
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public List<EquipBean> getData() {
        return data;
    }

    /** Replaces the rows; refresh false leaves redrawing to the caller. */
    public void setData(List<EquipBean> beans, boolean refresh) {
        // A null list simply clears the rows.
        data.clear();
        if (beans != null) {
            data.addAll(beans);
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    public void addData(List<EquipBean> beans) {
        if (beans != null) {
            data.addAll(beans);
        }
        // All rows are redrawn, even when beans is null.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EquipBean bean = data.get(position);
        EquipContent content = bean.getContentList();
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.equip_title)).setText(content == null ? "" : content.getContentTitle());
        // Listeners must be cleared here because holders are recycled. Otherwise a reused row
        // would keep the click handlers of the bean bound to it before.
        if (content == null) {
            item.findViewById(R.id.equip_use).setOnClickListener(null);
            item.findViewById(R.id.equip_comment).setOnClickListener(null);
            item.findViewById(R.id.equip_more).setOnClickListener(null);
            item.setOnClickListener(null);
            return;
        }
        TextView use = item.findViewById(R.id.equip_use);
        // For example, an import count string "12" shows as "引用 12".
        use.setText("引用 " + content.getImportNumStr());
        use.setOnClickListener(v -> EventBus.getDefault().post(new EquipUseEvent(content, senseCode)));
        TextView comment = item.findViewById(R.id.equip_comment);
        comment.setText(content.getCommentNumStr());
        comment.setOnClickListener(v -> EventBus.getDefault().post(new CommentShowEvent(content.getContentId(), senseCode)));
        item.findViewById(R.id.equip_more).setOnClickListener(v ->
                EventBus.getDefault().post(new EquipMoreEvent(content, holder.getAdapterPosition(), senseCode)));
        item.setOnClickListener(v -> {
            // When a listener is set, the URL is never opened. Without one, an empty navigate URL
            // makes the tap do nothing.
            if (actionListener != null) {
                actionListener.onEquipItemClick(content.getContentId(), bean.getType(), content);
                actionListener.onSelectEquip(content.getContentId());
            } else if (!TextUtils.isEmpty(content.getNavigateUrl())) {
                new WebViewShouldUtil(v.getContext()).handleUrl(content.getNavigateUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
