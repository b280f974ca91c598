package com.obtavel.android.ui.recycler;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

/**
 * Manages a single LoadingFooter on an LRecyclerViewAdapter. Any other adapter is left untouched.
 */
public class LoadingFooterHelper
{
  /**
   * Reports Normal when the adapter is not an LRecyclerViewAdapter or has no footer.
   */
  public static LoadingFooter.State getLoadingState(RecyclerView paramRecyclerView)
  {
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    // Expects the footer view to be a LoadingFooter; any other footer type throws
    // ClassCastException.
    if ((localAdapter != null) && ((localAdapter instanceof LRecyclerViewAdapter)) && (((LRecyclerViewAdapter)localAdapter).getFooterCount() > 0))
      return ((LoadingFooter)((LRecyclerViewAdapter)localAdapter).getFooterView()).getState();
    return LoadingFooter.State.Normal;
  }

  /**
   * paramInt is a minimum item count; below it, nothing is shown. An existing footer is reused
   * instead of adding a second one.
   */
  public static void showFooter(Activity paramActivity, RecyclerView paramRecyclerView, int paramInt, LoadingFooter.State paramState, View.OnClickListener paramOnClickListener)
  {
    if ((paramActivity == null) || (paramActivity.isFinishing()))
      return;
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter == null) || (!(localAdapter instanceof LRecyclerViewAdapter)))
      return;
    LRecyclerViewAdapter localLRecyclerViewAdapter = (LRecyclerViewAdapter)localAdapter;
    // Counts only the inner items, not the header or footer rows.
    if (localLRecyclerViewAdapter.getInnerAdapter().getItemCount() < paramInt)
      return;
    if (localLRecyclerViewAdapter.getFooterCount() > 0)
    {
      LoadingFooter localLoadingFooter2 = (LoadingFooter)localLRecyclerViewAdapter.getFooterView();
      localLoadingFooter2.setState(paramState);
      // The click listener is set only for NetWorkError. TheEnd also marks no more data, which
      // needs the list to be an LRecyclerView.
      if (paramState == LoadingFooter.State.NetWorkError)
        localLoadingFooter2.setOnClickListener(paramOnClickListener);
      else if (paramState == LoadingFooter.State.TheEnd)
        ((LRecyclerView)paramRecyclerView).setNoMore(true);
      // Scrolls to the end so the footer comes into view.
      paramRecyclerView.scrollToPosition(localLRecyclerViewAdapter.getItemCount() - 1);
      return;
    }
    LoadingFooter localLoadingFooter1 = new LoadingFooter(paramActivity);
    localLoadingFooter1.setState(paramState);
    if (paramState == LoadingFooter.State.NetWorkError)
      localLoadingFooter1.setOnClickListener(paramOnClickListener);
    else if (paramState == LoadingFooter.State.TheEnd)
      ((LRecyclerView)paramRecyclerView).setNoMore(true);
    localLoadingFooter1.setVisibility(View.VISIBLE);
    localLRecyclerViewAdapter.addFooterView(localLoadingFooter1);
    paramRecyclerView.scrollToPosition(localLRecyclerViewAdapter.getItemCount() - 1);
  }

  /**
   * Unlike showFooter, this needs no Activity, applies no item-count threshold, and never scrolls.
   */
  public static void setFooterState(RecyclerView paramRecyclerView, LoadingFooter.State paramState)
  {
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter != null) && ((localAdapter instanceof LRecyclerViewAdapter)))
    {
      LRecyclerViewAdapter localLRecyclerViewAdapter = (LRecyclerViewAdapter)localAdapter;
      if (localLRecyclerViewAdapter.getFooterCount() > 0)
      {
        ((LoadingFooter)localLRecyclerViewAdapter.getFooterView()).setState(paramState);
        return;
      }
      // Any failure while creating or adding the footer is swallowed, and the list is left without
      // one.
      try
      {
        LoadingFooter localLoadingFooter = new LoadingFooter(paramRecyclerView.getContext());
        localLoadingFooter.setVisibility(View.VISIBLE);
        localLoadingFooter.setState(paramState);
        localLRecyclerViewAdapter.addFooterView(localLoadingFooter);
      }
      catch (Exception localException)
      {
      }
    }
  }

  /**
   * Like showFooter, but with no item-count check and no TheEnd handling, and it scrolls to
   * position 0.
   */
  public static void showFooterAtTop(Activity paramActivity, RecyclerView paramRecyclerView, int paramInt, LoadingFooter.State paramState, View.OnClickListener paramOnClickListener)
  {
    if ((paramActivity == null) || (paramActivity.isFinishing()))
      return;
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter == null) || (!(localAdapter instanceof LRecyclerViewAdapter)))
      return;
    LRecyclerViewAdapter localLRecyclerViewAdapter = (LRecyclerViewAdapter)localAdapter;
    if (localLRecyclerViewAdapter.getFooterCount() > 0)
    {
      LoadingFooter localLoadingFooter2 = (LoadingFooter)localLRecyclerViewAdapter.getFooterView();
      localLoadingFooter2.setState(paramState);
      if (paramState == LoadingFooter.State.NetWorkError)
        localLoadingFooter2.setOnClickListener(paramOnClickListener);
      paramRecyclerView.scrollToPosition(0);
      return;
    }
    LoadingFooter localLoadingFooter1 = new LoadingFooter(paramActivity);
    localLoadingFooter1.setState(paramState);
    if (paramState == LoadingFooter.State.NetWorkError)
      localLoadingFooter1.setOnClickListener(paramOnClickListener);
    localLRecyclerViewAdapter.addFooterView(localLoadingFooter1);
    paramRecyclerView.scrollToPosition(0);
  }

  /**
   * Sets the state without a click listener. TheEnd marks no more data, which needs an
   * LRecyclerView.
   */
  public static void updateFooterState(Activity paramActivity, RecyclerView paramRecyclerView, LoadingFooter.State paramState)
  {
    if ((paramActivity == null) || (paramActivity.isFinishing()))
      return;
    RecyclerView.Adapter localAdapter = paramRecyclerView.getAdapter();
    if ((localAdapter == null) || (!(localAdapter instanceof LRecyclerViewAdapter)))
      return;
    LRecyclerViewAdapter localLRecyclerViewAdapter = (LRecyclerViewAdapter)localAdapter;
    if (localLRecyclerViewAdapter.getFooterCount() > 0)
    {
      ((LoadingFooter)localLRecyclerViewAdapter.getFooterView()).setState(paramState);
      if (paramState == LoadingFooter.State.TheEnd)
        ((LRecyclerView)paramRecyclerView).setNoMore(true);
      paramRecyclerView.scrollToPosition(localLRecyclerViewAdapter.getItemCount() - 1);
      return;
    }
    LoadingFooter localLoadingFooter = new LoadingFooter(paramActivity);
    localLoadingFooter.setState(paramState);
    localLoadingFooter.setVisibility(View.VISIBLE);
    localLRecyclerViewAdapter.addFooterView(localLoadingFooter);
    if (paramState == LoadingFooter.State.TheEnd)
      ((LRecyclerView)paramRecyclerView).setNoMore(true);
    paramRecyclerView.scrollToPosition(localLRecyclerViewAdapter.getItemCount() - 1);
  }
}
