/*
 * Lists the topics that match a search, one padded TextView per CateBean. Each name has the first
 * match of the current keyword colored. The caller sets the keyword with setKeyword, and rows pick
 * it up when they are next bound. A tap sends the shown name and the topic id to the
 * TopicSelectListener.
 */
package com.obtavel.android.equip.topic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.equip.bean.CateBean;

import java.util.List;

/** The topic chooser's search results, the searched keyword in blue; a tap picks the topic. */
public class SearchTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<CateBean> list;
    private final TopicSelectListener listener;
    /**
     * An empty keyword means no highlight. Changing it does not rebind rows by itself.
     */
    private String keyword = "";

    public SearchTopicAdapter(Context context, List<CateBean> list, TopicSelectListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        // A null keyword is stored as "", so onBindViewHolder can call isEmpty and indexOf on it
        // without checks.
        this.keyword = keyword == null ? "" : keyword;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView item = new TextView(context);
        item.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CateBean topic = list.get(position);
        // A null topic name becomes "", which gives an empty row and an empty name in the
        // callback.
        String name = topic.getSubjectName() == null ? "" : topic.getSubjectName();
        SpannableString text = new SpannableString(name);
        // Only the first, case-sensitive match is colored. Example: for name "Running shoes" and
        // keyword "shoes", start is 8 and the span covers indices 8 to 13.
        int start = keyword.isEmpty() ? -1 : name.indexOf(keyword);
        if (start >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color on exactly the matched characters.
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#2E6BE6")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) holder.itemView).setText(text);
        // The click hands over the same null-safe name that the row displays.
        holder.itemView.setOnClickListener(v -> listener.onTopicChosen(name, topic.getSubjectId()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
