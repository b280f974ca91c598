/*
 * Shows, updates and reads a LoadingFooter placed as the footer view of an LRecyclerViewAdapter.
 * Each entry point reuses the existing footer when the adapter has one and otherwise creates a
 * LoadingFooter and adds it, so these paths add a footer only when none exists. The footer view is
 * cast to LoadingFooter throughout, so a different footer view added elsewhere throws
 * ClassCastException. The TheEnd state casts the list to LRecyclerView to call setNoMore, so that
 * state needs one.
 */
package com.obtavel.android.ui.recycler;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

public class LoadingFooterHelper
{
  /**
   * Reports Normal when there is no LRecyclerViewAdapter or no footer, so callers cannot tell a
   * missing footer from a footer in the Normal state.
   */
  public static LoadingFooter.State getLoadingState(RecyclerView recyclerView)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter != null) && ((adapter instanceof LRecyclerViewAdapter)) && (((LRecyclerViewAdapter)adapter).getFooterCount() > 0))
      return ((LoadingFooter)((LRecyclerViewAdapter)adapter).getFooterView()).getState();
    return LoadingFooter.State.Normal;
  }

  /**
   * minItemCount is a minimum item count; below it, nothing is shown. An existing footer is reused
   * instead of adding a second one.
   */
  public static void showFooter(Activity activity, RecyclerView recyclerView, int minItemCount, LoadingFooter.State state, View.OnClickListener clickListener)
  {
    // A null or finishing activity ends the call before any view is created from it.
    if ((activity == null) || (activity.isFinishing()))
      return;
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter == null) || (!(adapter instanceof LRecyclerViewAdapter)))
      return;
    LRecyclerViewAdapter lRecyclerViewAdapter = (LRecyclerViewAdapter)adapter;
    if (lRecyclerViewAdapter.getInnerAdapter().getItemCount() < minItemCount)
      return;
    if (lRecyclerViewAdapter.getFooterCount() > 0)
    {
      LoadingFooter existingFooter = (LoadingFooter)lRecyclerViewAdapter.getFooterView();
      existingFooter.setState(state);
      // The click listener is set only for NetWorkError; other states leave any listener set
      // earlier in place.
      if (state == LoadingFooter.State.NetWorkError)
        existingFooter.setOnClickListener(clickListener);
      else if (state == LoadingFooter.State.TheEnd)
        ((LRecyclerView)recyclerView).setNoMore(true);
      // Scrolls to the last position the wrapping adapter reports, getItemCount() - 1.
      recyclerView.scrollToPosition(lRecyclerViewAdapter.getItemCount() - 1);
      return;
    }
    LoadingFooter loadingFooter = new LoadingFooter(activity);
    loadingFooter.setState(state);
    if (state == LoadingFooter.State.NetWorkError)
      loadingFooter.setOnClickListener(clickListener);
    else if (state == LoadingFooter.State.TheEnd)
      ((LRecyclerView)recyclerView).setNoMore(true);
    loadingFooter.setVisibility(View.VISIBLE);
    lRecyclerViewAdapter.addFooterView(loadingFooter);
    recyclerView.scrollToPosition(lRecyclerViewAdapter.getItemCount() - 1);
  }

  public static void setFooterState(RecyclerView recyclerView, LoadingFooter.State state)
  {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter != null) && ((adapter instanceof LRecyclerViewAdapter)))
    {
      LRecyclerViewAdapter lRecyclerViewAdapter = (LRecyclerViewAdapter)adapter;
      if (lRecyclerViewAdapter.getFooterCount() > 0)
      {
        ((LoadingFooter)lRecyclerViewAdapter.getFooterView()).setState(state);
        return;
      }
      // Any exception while creating or adding the footer is caught and ignored, so the call
      // returns normally.
      try
      {
        // Uses the list's own context, since no activity is passed in.
        LoadingFooter loadingFooter = new LoadingFooter(recyclerView.getContext());
        loadingFooter.setVisibility(View.VISIBLE);
        loadingFooter.setState(state);
        lRecyclerViewAdapter.addFooterView(loadingFooter);
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Works like showFooter, but it never calls setNoMore or setVisibility and scrolls to position 0
   * rather than the last item.
   */
  public static void showFooterAtTop(Activity activity, RecyclerView recyclerView, int minItemCount, LoadingFooter.State state, View.OnClickListener clickListener)
  {
    if ((activity == null) || (activity.isFinishing()))
      return;
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter == null) || (!(adapter instanceof LRecyclerViewAdapter)))
      return;
    LRecyclerViewAdapter lRecyclerViewAdapter = (LRecyclerViewAdapter)adapter;
    if (lRecyclerViewAdapter.getFooterCount() > 0)
    {
      LoadingFooter existingFooter = (LoadingFooter)lRecyclerViewAdapter.getFooterView();
      existingFooter.setState(state);
      if (state == LoadingFooter.State.NetWorkError)
        existingFooter.setOnClickListener(clickListener);
      recyclerView.scrollToPosition(0);
      return;
    }
    LoadingFooter loadingFooter = new LoadingFooter(activity);
    loadingFooter.setState(state);
    if (state == LoadingFooter.State.NetWorkError)
      loadingFooter.setOnClickListener(clickListener);
    lRecyclerViewAdapter.addFooterView(loadingFooter);
    recyclerView.scrollToPosition(0);
  }

  /**
   * Works like showFooter without the item count threshold or the click listener. TheEnd marks the
   * list as having no more items whether the footer is new or reused.
   */
  public static void updateFooterState(Activity activity, RecyclerView recyclerView, LoadingFooter.State state)
  {
    if ((activity == null) || (activity.isFinishing()))
      return;
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if ((adapter == null) || (!(adapter instanceof LRecyclerViewAdapter)))
      return;
    LRecyclerViewAdapter lRecyclerViewAdapter = (LRecyclerViewAdapter)adapter;
    if (lRecyclerViewAdapter.getFooterCount() > 0)
    {
      ((LoadingFooter)lRecyclerViewAdapter.getFooterView()).setState(state);
      if (state == LoadingFooter.State.TheEnd)
        ((LRecyclerView)recyclerView).setNoMore(true);
      recyclerView.scrollToPosition(lRecyclerViewAdapter.getItemCount() - 1);
      return;
    }
    LoadingFooter loadingFooter = new LoadingFooter(activity);
    loadingFooter.setState(state);
    loadingFooter.setVisibility(View.VISIBLE);
    lRecyclerViewAdapter.addFooterView(loadingFooter);
    if (state == LoadingFooter.State.TheEnd)
      ((LRecyclerView)recyclerView).setNoMore(true);
    recyclerView.scrollToPosition(lRecyclerViewAdapter.getItemCount() - 1);
  }
}
