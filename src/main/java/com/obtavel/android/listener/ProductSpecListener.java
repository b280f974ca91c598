/*
 * Spec callbacks: a selection passes parameter and value id strings; page, tab and count changes
 * pass integers.
 */
package com.obtavel.android.listener;

public interface ProductSpecListener {
    void onSpecSelected(String parameterId, String valueId);
    void onPageChanged(int pageNumber);
    void onTabChanged(int positionIndex);
    void onCountChanged(int modelCount);
}
