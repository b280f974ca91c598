/*
 * Reads the orientation and reverse-layout flag from a RecyclerView's LinearLayoutManager and
 * rejects any other layout manager. Subclasses such as GridLayoutManager pass the check.
 */
package com.obtavel.android.ui.sticky.orientation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearOrientationProvider
  implements OrientationProvider
{
  private void checkLayoutManager(RecyclerView.LayoutManager layoutManager)
  {
    // A null layout manager also fails instanceof, so a list with no layout manager throws
    // IllegalStateException here too.
    if (!(layoutManager instanceof LinearLayoutManager))
      throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
  }

  @Override
  public int getOrientation(RecyclerView recyclerView)
  {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    checkLayoutManager(layoutManager);
    // Gives LinearLayoutManager.VERTICAL or HORIZONTAL; the sticky header code compares against
    // RecyclerView.VERTICAL, the same value.
    return ((LinearLayoutManager)layoutManager).getOrientation();
  }

  @Override
  public boolean isReverseLayout(RecyclerView recyclerView)
  {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    checkLayoutManager(layoutManager);
    // True when the layout manager lays items out from the end.
    return ((LinearLayoutManager)layoutManager).getReverseLayout();
  }
}
