package com.obtavel.android.business.product.calendar;

/** Told by {@link CalendarItemDecoration} which day group the conference list shows at its top. */
public interface GroupTitleListener {

    /** isSticky: the group's own title row is at the top of the list. */
    void onStickyStateChanged(String groupTitle, boolean isSticky);

    /** The group at the top of the list changed. */
    void onTitleChanged(String title);
}
