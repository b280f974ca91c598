/*
 * Maps view holder positions and adds or removes header and footer views on a RecyclerView whose
 * adapter is an LRecyclerViewAdapter, which wraps an inner adapter with header and footer views.
 * Each method reads the adapter again from the RecyclerView. With any other adapter, or none, the
 * position methods return the raw position and the add and remove methods do nothing.
 */
package com.obtavel.android.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;

public class AdapterPositionHelper
{
  /**
   * Subtracts the header count so the result indexes the inner adapter's items: with 2 headers, a
   * holder at adapter position 5 is item 3. A holder with no position (-1) comes out as -1 minus
   * the header count.
   */
  public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter != null) && ((adapter instanceof LRecyclerViewAdapter)))
    {
      int headerCount = ((LRecyclerViewAdapter)adapter).getHeaderCount();
      if (headerCount > 0)
        return viewHolder.getAdapterPosition() - headerCount;
    }
    return viewHolder.getAdapterPosition();
  }

  /**
   * Same mapping as getAdapterPosition, but it starts from the position of the last layout pass,
   * which can differ from the adapter position while updates are pending.
   */
  public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter != null) && ((adapter instanceof LRecyclerViewAdapter)))
    {
      int headerCount = ((LRecyclerViewAdapter)adapter).getHeaderCount();
      if (headerCount > 0)
        return viewHolder.getLayoutPosition() - headerCount;
    }
    return viewHolder.getLayoutPosition();
  }

  public static void removeFooter(RecyclerView recyclerView)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter != null) && ((adapter instanceof LRecyclerViewAdapter)))
    {
      LRecyclerViewAdapter lRecyclerViewAdapter = (LRecyclerViewAdapter)adapter;
      if (lRecyclerViewAdapter.getFooterCount() > 0)
        lRecyclerViewAdapter.removeFooterView(lRecyclerViewAdapter.getFooterView());
    }
  }

  public static void removeHeader(RecyclerView recyclerView)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter != null) && ((adapter instanceof LRecyclerViewAdapter)))
    {
      LRecyclerViewAdapter lRecyclerViewAdapter = (LRecyclerViewAdapter)adapter;
      if (lRecyclerViewAdapter.getHeaderCount() > 0)
        lRecyclerViewAdapter.removeHeaderView(lRecyclerViewAdapter.getHeaderView());
    }
  }

  /**
   * Adds only when no footer exists, so repeated calls keep a single footer.
   */
  public static void addFooter(RecyclerView recyclerView, View view)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter != null) && ((adapter instanceof LRecyclerViewAdapter)))
    {
      LRecyclerViewAdapter lRecyclerViewAdapter = (LRecyclerViewAdapter)adapter;
      if (lRecyclerViewAdapter.getFooterCount() == 0)
        lRecyclerViewAdapter.addFooterView(view);
    }
  }

  /**
   * There is no header count check here, so each call passes its view to addHeaderView.
   */
  public static void addHeader(RecyclerView recyclerView, View view)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter != null) && ((adapter instanceof LRecyclerViewAdapter)))
      ((LRecyclerViewAdapter)adapter).addHeaderView(view);
  }
}
