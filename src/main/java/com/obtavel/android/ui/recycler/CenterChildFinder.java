package com.obtavel.android.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the child that spans the list's midline, using screen coordinates.
 */
public class CenterChildFinder
{
  public static View findCenterHorizontalChild(RecyclerView paramRecyclerView)
  {
    // Children are scanned in order and the first match wins. A child whose edge lies exactly on
    // the midline can win over its neighbour.
    int i = paramRecyclerView.getChildCount();
    if (i > 0)
      for (int j = 0; j < i; j++)
      {
        View localView = paramRecyclerView.getChildAt(j);
        if (isCenterHorizontal(paramRecyclerView, localView))
          return localView;
      }
    return null;
  }

  // Falls back to the child count when no child spans the center
  public static int findCenterHorizontalChildPosition(RecyclerView paramRecyclerView)
  {
    int i = paramRecyclerView.getChildCount();
    if (i > 0)
      for (int j = 0; j < i; j++)
      {
        View localView = paramRecyclerView.getChildAt(j);
        // getChildAdapterPosition can give NO_POSITION for a child that is being removed.
        if (isCenterHorizontal(paramRecyclerView, localView))
          return paramRecyclerView.getChildAdapterPosition(localView);
      }
    return i;
  }

  public static View findCenterVerticalChild(RecyclerView paramRecyclerView)
  {
    int i = paramRecyclerView.getChildCount();
    if (i > 0)
      for (int j = 0; j < i; j++)
      {
        View localView = paramRecyclerView.getChildAt(j);
        if (isCenterVertical(paramRecyclerView, localView))
          return localView;
      }
    return null;
  }

  // Falls back to the child count when no child spans the center
  public static int findCenterVerticalChildPosition(RecyclerView paramRecyclerView)
  {
    int i = paramRecyclerView.getChildCount();
    if (i > 0)
      for (int j = 0; j < i; j++)
      {
        View localView = paramRecyclerView.getChildAt(j);
        if (isCenterVertical(paramRecyclerView, localView))
          return paramRecyclerView.getChildAdapterPosition(localView);
      }
    return i;
  }

  /**
   * Edges are inclusive. For a list at x=0 with width 1080, the midpoint 540 matches a child
   * spanning 300..540 and also one spanning 540..780.
   */
  public static boolean isCenterHorizontal(RecyclerView paramRecyclerView, View paramView)
  {
    int i = paramRecyclerView.getChildCount();
    int[] arrayOfInt1 = new int[2];
    int[] arrayOfInt2 = new int[2];
    paramRecyclerView.getLocationOnScreen(arrayOfInt1);
    int j = arrayOfInt1[0] + paramRecyclerView.getWidth() / 2;
    // An empty list never reports a match, even for a view that is not its child.
    if (i > 0)
    {
      paramView.getLocationOnScreen(arrayOfInt2);
      if ((arrayOfInt2[0] <= j) && (j <= arrayOfInt2[0] + paramView.getWidth()))
        return true;
    }
    return false;
  }

  public static boolean isCenterVertical(RecyclerView paramRecyclerView, View paramView)
  {
    int i = paramRecyclerView.getChildCount();
    int[] arrayOfInt1 = new int[2];
    int[] arrayOfInt2 = new int[2];
    paramRecyclerView.getLocationOnScreen(arrayOfInt1);
    // Same test on y. A list at y=200 with height 1000 has its midpoint at 700.
    int j = arrayOfInt1[1] + paramRecyclerView.getHeight() / 2;
    if (i > 0)
    {
      paramView.getLocationOnScreen(arrayOfInt2);
      if ((arrayOfInt2[1] <= j) && (j <= arrayOfInt2[1] + paramView.getHeight()))
        return true;
    }
    return false;
  }
}
