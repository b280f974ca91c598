package com.obtavel.android.ui.sticky.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.recycler.sticky.StickyHeaderAdapter;

import com.obtavel.android.ui.sticky.orientation.OrientationProvider;

public class StickyHeaderProvider
  implements HeaderProvider
{
  private final StickyHeaderAdapter adapter;
  /**
   * Keyed by header id, so all items sharing an id reuse one view.
   */
  private final LongSparseArray<View> headerCache = new LongSparseArray<>();
  private final OrientationProvider orientation;

  public StickyHeaderProvider(StickyHeaderAdapter paramStickyHeaderAdapter, OrientationProvider paramOrientationProvider)
  {
    this.adapter = paramStickyHeaderAdapter;
    this.orientation = paramOrientationProvider;
  }

  @Override
  public void clearCache()
  {
    this.headerCache.clear();
  }

  @Override
  public View getHeaderView(RecyclerView paramRecyclerView, int paramInt)
  {
    long l = this.adapter.getHeaderId(paramInt);
    View localView = this.headerCache.get(l);
    if (localView == null)
    {
      RecyclerView.ViewHolder localViewHolder = this.adapter.onCreateHeaderViewHolder(paramRecyclerView);
      this.adapter.onBindHeaderViewHolder(localViewHolder, paramInt);
      localView = localViewHolder.itemView;
      // getChildMeasureSpec below reads both width and height, so a header without params gets
      // wrap_content on each.
      if (localView.getLayoutParams() == null)
        localView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      int j;
      int k;
      // The header is exact across the list and unbounded along the scroll direction
      if (this.orientation.getOrientation(paramRecyclerView) == RecyclerView.VERTICAL)
      {
        j = View.MeasureSpec.makeMeasureSpec(paramRecyclerView.getWidth(), View.MeasureSpec.EXACTLY);
        k = View.MeasureSpec.makeMeasureSpec(paramRecyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
      }
      else
      {
        j = View.MeasureSpec.makeMeasureSpec(paramRecyclerView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        k = View.MeasureSpec.makeMeasureSpec(paramRecyclerView.getHeight(), View.MeasureSpec.EXACTLY);
      }
      int m = localView.getLayoutParams().width;
      // Padding is taken off the list size. For example, width 1080 with 16+16 padding gives an
      // exact 1048 for match_parent, or at most 1048 for wrap_content.
      int n = ViewGroup.getChildMeasureSpec(j, paramRecyclerView.getPaddingLeft() + paramRecyclerView.getPaddingRight(), m);
      int i1 = localView.getLayoutParams().height;
      int i2 = ViewGroup.getChildMeasureSpec(k, paramRecyclerView.getPaddingTop() + paramRecyclerView.getPaddingBottom(), i1);
      localView.measure(n, i2);
      int i3 = localView.getMeasuredWidth();
      int i4 = localView.getMeasuredHeight();
      // Laid out at 0,0. Placement is left to whoever draws it.
      localView.layout(0, 0, i3, i4);
      // Only freshly built views are cached. A cache hit skips binding, so a header keeps its
      // first bind until clearCache.
      this.headerCache.put(l, localView);
    }
    return localView;
  }
}
