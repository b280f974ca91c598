/*
 * Reports a RecyclerView's scroll orientation and whether its layout is reversed.
 */
package com.obtavel.android.ui.sticky.orientation;

import androidx.recyclerview.widget.RecyclerView;

public abstract interface OrientationProvider
{
  public abstract int getOrientation(RecyclerView recyclerView);

  public abstract boolean isReverseLayout(RecyclerView recyclerView);
}
