package com.obtavel.android.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;

/**
 * Shifts positions past the header rows of an LRecyclerViewAdapter; other adapters pass through
 * unchanged.
 */
public class AdapterPositionHelper
{
  /**
   * With 1 header, adapter position 3 maps to item 2. A header row yields a negative value, and
   * NO_POSITION (-1) becomes -2.
   */
  public static int getAdapterPosition(RecyclerView paramRecyclerView, RecyclerView.ViewHolder paramViewHolder)
  {
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter != null) && ((localAdapter instanceof LRecyclerViewAdapter)))
    {
      int i = ((LRecyclerViewAdapter)localAdapter).getHeaderCount();
      if (i > 0)
        return paramViewHolder.getAdapterPosition() - i;
    }
    return paramViewHolder.getAdapterPosition();
  }

  /**
   * Same shift, applied to the layout position.
   */
  public static int getLayoutPosition(RecyclerView paramRecyclerView, RecyclerView.ViewHolder paramViewHolder)
  {
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter != null) && ((localAdapter instanceof LRecyclerViewAdapter)))
    {
      int i = ((LRecyclerViewAdapter)localAdapter).getHeaderCount();
      if (i > 0)
        return paramViewHolder.getLayoutPosition() - i;
    }
    return paramViewHolder.getLayoutPosition();
  }

  /**
   * Removes only the view that getFooterView returns.
   */
  public static void removeFooter(RecyclerView paramRecyclerView)
  {
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter != null) && ((localAdapter instanceof LRecyclerViewAdapter)))
    {
      LRecyclerViewAdapter localLRecyclerViewAdapter = (LRecyclerViewAdapter)localAdapter;
      if (localLRecyclerViewAdapter.getFooterCount() > 0)
        localLRecyclerViewAdapter.removeFooterView(localLRecyclerViewAdapter.getFooterView());
    }
  }

  public static void removeHeader(RecyclerView paramRecyclerView)
  {
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter != null) && ((localAdapter instanceof LRecyclerViewAdapter)))
    {
      LRecyclerViewAdapter localLRecyclerViewAdapter = (LRecyclerViewAdapter)localAdapter;
      if (localLRecyclerViewAdapter.getHeaderCount() > 0)
        localLRecyclerViewAdapter.removeHeaderView(localLRecyclerViewAdapter.getHeaderView());
    }
  }

  /**
   * Adds only when no footer exists. addHeader has no such check, so repeated calls there add more
   * headers.
   */
  public static void addFooter(RecyclerView paramRecyclerView, View paramView)
  {
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter != null) && ((localAdapter instanceof LRecyclerViewAdapter)))
    {
      LRecyclerViewAdapter localLRecyclerViewAdapter = (LRecyclerViewAdapter)localAdapter;
      if (localLRecyclerViewAdapter.getFooterCount() == 0)
        localLRecyclerViewAdapter.addFooterView(paramView);
    }
  }

  public static void addHeader(RecyclerView paramRecyclerView, View paramView)
  {
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter != null) && ((localAdapter instanceof LRecyclerViewAdapter)))
      ((LRecyclerViewAdapter)localAdapter).addHeaderView(paramView);
  }
}
