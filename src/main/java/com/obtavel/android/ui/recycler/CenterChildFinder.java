/*
 * Finds the attached child of a RecyclerView that spans the list's horizontal or vertical
 * midpoint, measured in screen coordinates. The find methods scan children in getChildAt order and
 * stop at the first one the isCenter tests accept. They return either that view or its adapter
 * position.
 */
package com.obtavel.android.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CenterChildFinder
{
  public static View findCenterHorizontalChild(RecyclerView recyclerView)
  {
    int childCount = recyclerView.getChildCount();
    if (childCount > 0)
      for (int j = 0; j < childCount; j++)
      {
        View child = recyclerView.getChildAt(j);
        if (isCenterHorizontal(recyclerView, child))
          return child;
      }
    return null;
  }

  // Falls back to the child count when no child spans the center
  public static int findCenterHorizontalChildPosition(RecyclerView recyclerView)
  {
    int childCount = recyclerView.getChildCount();
    if (childCount > 0)
      for (int j = 0; j < childCount; j++)
      {
        View child = recyclerView.getChildAt(j);
        if (isCenterHorizontal(recyclerView, child))
          return recyclerView.getChildAdapterPosition(child);
      }
    return childCount;
  }

  public static View findCenterVerticalChild(RecyclerView recyclerView)
  {
    int childCount = recyclerView.getChildCount();
    if (childCount > 0)
      for (int j = 0; j < childCount; j++)
      {
        View child = recyclerView.getChildAt(j);
        if (isCenterVertical(recyclerView, child))
          return child;
      }
    return null;
  }

  // Falls back to the child count when no child spans the center
  public static int findCenterVerticalChildPosition(RecyclerView recyclerView)
  {
    int childCount = recyclerView.getChildCount();
    if (childCount > 0)
      for (int j = 0; j < childCount; j++)
      {
        View child = recyclerView.getChildAt(j);
        if (isCenterVertical(recyclerView, child))
          return recyclerView.getChildAdapterPosition(child);
      }
    return childCount;
  }

  /**
   * Both edges are inclusive, so two children that share an edge at the midpoint both match, and
   * the finders return the earlier one. For example, a list at screen x 0 that is 1080 wide gives
   * centerX 540 (integer division); a child at x 500 that is 100 wide spans 500 to 600 and
   * matches. With no children it returns false without reading the view's location.
   */
  public static boolean isCenterHorizontal(RecyclerView recyclerView, View view)
  {
    int childCount = recyclerView.getChildCount();
    int[] listLocation = new int[2];
    int[] viewLocation = new int[2];
    recyclerView.getLocationOnScreen(listLocation);
    int centerX = listLocation[0] + recyclerView.getWidth() / 2;
    if (childCount > 0)
    {
      view.getLocationOnScreen(viewLocation);
      if ((viewLocation[0] <= centerX) && (centerX <= viewLocation[0] + view.getWidth()))
        return true;
    }
    return false;
  }

  /**
   * Vertical counterpart using screen y and heights: a list at y 200 that is 801 tall gives
   * centerY 200 + 400 = 600.
   */
  public static boolean isCenterVertical(RecyclerView recyclerView, View view)
  {
    int childCount = recyclerView.getChildCount();
    int[] listLocation = new int[2];
    int[] viewLocation = new int[2];
    recyclerView.getLocationOnScreen(listLocation);
    int centerY = listLocation[1] + recyclerView.getHeight() / 2;
    if (childCount > 0)
    {
      view.getLocationOnScreen(viewLocation);
      if ((viewLocation[1] <= centerY) && (centerY <= viewLocation[1] + view.getHeight()))
        return true;
    }
    return false;
  }
}
