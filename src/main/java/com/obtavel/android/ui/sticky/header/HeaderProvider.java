/*
 * Supplies a header view for an adapter position and lets callers drop cached headers.
 */
package com.obtavel.android.ui.sticky.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract interface HeaderProvider
{
    public abstract void clearCache();

    public abstract View getHeaderView(RecyclerView recyclerView, int position);
}
