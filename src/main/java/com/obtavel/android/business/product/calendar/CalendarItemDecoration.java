package com.obtavel.android.business.product.calendar;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the calendar page, as the conference list scrolls, which day is at the top of the list and
 * whether that day's own title row is there (the page then hides its sticky title).
 */
public class CalendarItemDecoration extends RecyclerView.ItemDecoration {

    private final GroupTitleListener listener;

    public CalendarItemDecoration(GroupTitleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        View top = parent.getChildAt(0);
        if (top == null || !(parent.getAdapter() instanceof ProductCalendarAdapter)) {
            return;
        }
        ProductCalendarAdapter adapter = (ProductCalendarAdapter) parent.getAdapter();
        int position = parent.getChildAdapterPosition(top);
        String title = adapter.getGroupTitle(position);
        if (title != null) {
            listener.onTitleChanged(title);
            listener.onStickyStateChanged(title, adapter.isGroupTitle(position) && top.getTop() >= 0);
        }
    }
}
