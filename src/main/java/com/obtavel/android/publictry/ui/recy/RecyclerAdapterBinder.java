package com.obtavel.android.publictry.ui.recy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets a RecyclerView up for an adapter: a linear list (vertical or horizontal), the adapter's rows
 * followed by the foot views added, and whether the list scrolls by itself. The calls chain and
 * {@link #apply} puts it all on the RecyclerView.
 */
public class RecyclerAdapterBinder {

    private final RecyclerView recyclerView;
    private final Context context;
    private RecyclerView.Adapter<?> adapter;
    private boolean vertical = true;
    private final List<View> footViews = new ArrayList<>();

    public RecyclerAdapterBinder(RecyclerView recyclerView, Context context) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    /** The adapter of the list, laid out vertically or, with false, horizontally. */
    public RecyclerAdapterBinder setAdapter(RecyclerView.Adapter<?> adapter, boolean vertical) {
        this.adapter = adapter;
        this.vertical = vertical;
        return this;
    }

    /** A view shown below the adapter's rows. */
    public RecyclerAdapterBinder addFootView(View footView) {
        footViews.add(footView);
        return this;
    }

    /** Sets the layout manager and the adapter (with the foot views) on the list; canScroll false leaves scrolling to a parent. */
    public void apply(boolean canScroll) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return canScroll && super.canScrollHorizontally();
            }
        });
        recyclerView.setNestedScrollingEnabled(canScroll);
        if (footViews.isEmpty()) {
            recyclerView.setAdapter(adapter);
            return;
        }
        ConcatAdapter concat = new ConcatAdapter(adapter);
        for (View footView : footViews) {
            concat.addAdapter(new FootAdapter(footView));
        }
        recyclerView.setAdapter(concat);
    }

    /** One row holding one foot view. */
    private static class FootAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View footView;

        FootAdapter(View footView) {
            this.footView = footView;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (footView.getLayoutParams() == null) {
                footView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(footView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
