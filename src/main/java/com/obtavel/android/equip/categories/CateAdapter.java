package com.obtavel.android.equip.categories;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.equip.bean.AllCateBean;
import com.obtavel.android.equip.bean.CateBean;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

/**
 * All category groups: each group's name over its categories. A tapped category is kept as recently
 * used and its link opens.
 */
public class CateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<AllCateBean> list;
    private final CateClickListener listener;

    public CateAdapter(Context context, List<AllCateBean> list, CateClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setPadding(32, 16, 32, 16);
        return new RecyclerView.ViewHolder(group) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllCateBean cate = list.get(position);
        LinearLayout group = (LinearLayout) holder.itemView;
        group.removeAllViews();
        TextView title = new TextView(context);
        title.setText(cate.getSubjectClassName());
        title.setTypeface(null, Typeface.BOLD);
        group.addView(title);
        if (cate.getSubjectList() == null) {
            return;
        }
        for (CateBean item : cate.getSubjectList()) {
            TextView name = new TextView(context);
            name.setText(item.getSubjectName());
            name.setPadding(0, 16, 0, 16);
            name.setOnClickListener(v -> {
                listener.saveRecentCate(item);
                if (!TextUtils.isEmpty(item.getNavigateUrl())) {
                    new WebViewShouldUtil(context).handleUrl(item.getNavigateUrl());
                }
            });
            group.addView(name);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
