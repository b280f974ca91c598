/*
 * One callback reporting a series id with primary and secondary filter positions.
 */
package com.obtavel.android.listener;

public interface SeriesFilterListener {
    void onFilterSelected(String seriesId, int primaryFilterPosition, int secondaryFilterPosition);
}
