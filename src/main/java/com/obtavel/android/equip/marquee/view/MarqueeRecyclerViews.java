/*
 * Wraps an AutoPollRecyclerView inflated from a layout and fills it with DanMuBean items through a
 * DanMuAdapter and a LooperLayoutManager. The first setData call wires these up, and later calls
 * update the existing adapter. Start and stop calls are forwarded to the inner view.
 */
package com.obtavel.android.equip.marquee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import suggest.SuggestWordAdapter;

import com.obtavel.android.R;
import com.obtavel.android.equip.bean.DanMuBean;
import com.obtavel.android.equip.marquee.adapter.DanMuAdapter;

import java.util.List;

public class MarqueeRecyclerViews extends FrameLayout {

    private LooperLayoutManager layoutManager;
    private View rootView;
    private AutoPollRecyclerView pollRecyclerView;
    private DanMuAdapter adapter;

    public MarqueeRecyclerViews(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeRecyclerViews(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeRecyclerViews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        layoutManager = new LooperLayoutManager();
        // With attachToRoot true the layout becomes a child of this FrameLayout and this view is
        // returned, so findViewById searches it.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_marquee_recyclerview, this, true);
        pollRecyclerView = rootView.findViewById(R.id.apRv_View);
    }

    public void setData(List<DanMuBean> data, SuggestWordAdapter action) {
        if (adapter == null) {
            adapter = new DanMuAdapter(data);
            // Looping is switched on once, before the layout manager is attached.
            layoutManager.setLooperEnable(true);
            pollRecyclerView.setAdapter(adapter);
            pollRecyclerView.setLayoutManager(layoutManager);
        } else {
            adapter.u(data);
            // The start index is the adapter's list size, read after the call above, minus the
            // size of data; for example, 15 held and 5 passed gives 10. data must not be null
            // here, since its size is read.
            adapter.notifyItemRangeChanged(adapter.getData().size() - data.size(), adapter.getData().size());
        }
    }

    public void startPolling() {
        if (pollRecyclerView != null) {
            pollRecyclerView.startPolling();
        }
    }

    public void stopPolling() {
        if (pollRecyclerView != null) {
            pollRecyclerView.stopPolling();
        }
    }
}
