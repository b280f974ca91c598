/*
 * Builds the topic chooser's category list entirely in code, with no layout file. Each AllCateBean
 * becomes one vertical LinearLayout: a bold class-name TextView followed by one TextView per
 * topic. A tap on a topic goes through onTapped, which hands the topic's name and id to the
 * TopicSelectListener. The adapter reads the list it was given and never changes it.
 */
package com.obtavel.android.equip.topic;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.equip.bean.AllCateBean;
import com.obtavel.android.equip.bean.CateBean;

import java.util.List;

/** The topic chooser's categories: each class's name over its topics; a tap on a topic picks it. */
public class AllCateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<AllCateBean> list;
    private final TopicSelectListener listener;

    public AllCateAdapter(Context context, List<AllCateBean> list, TopicSelectListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is only an empty container. Each category has its own number of topics, so
        // the child views are built at bind time.
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setPadding(32, 16, 32, 16);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the container.
        return new RecyclerView.ViewHolder(group) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllCateBean cate = list.get(position);
        LinearLayout group = (LinearLayout) holder.itemView;
        // A recycled container still holds the previous category's title and topics, so they are
        // cleared before the new ones are added.
        group.removeAllViews();
        TextView title = new TextView(context);
        title.setText(cate.getSubjectClassName());
        title.setTypeface(null, Typeface.BOLD);
        group.addView(title);
        // A category with a null topic list shows only its bold title.
        if (cate.getSubjectList() == null) {
            return;
        }
        for (CateBean topic : cate.getSubjectList()) {
            TextView item = new TextView(context);
            item.setText(topic.getSubjectName());
            item.setPadding(0, 16, 0, 16);
            // Each lambda captures its own topic, so every row reports the topic it shows.
            item.setOnClickListener(v -> onTapped(topic));
            group.addView(item);
        }
    }

    /** A tapped topic is picked. */
    protected void onTapped(CateBean topic) {
        // onTapped is protected, so a subclass can change what a tap does.
        listener.onTopicChosen(topic.getSubjectName(), topic.getSubjectId());
    }

    @Override
    public int getItemCount() {
        // One adapter row per category, however many topics it holds.
        return list.size();
    }
}
