/*
 * Builds, measures and caches header views for a sticky header list, keyed by the header id the
 * adapter gives each position. On a cache miss it creates a view holder through the adapter and
 * binds it. It then measures the view against the RecyclerView's size and padding and lays it out
 * at the origin, ready to be drawn by translation.
 */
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
   * Positions that share a header id share one view, bound once with the first position that asked
   * for it; clearing the cache makes the next request create and rebind.
   */
  private final LongSparseArray<View> headerCache = new LongSparseArray<>();
  private final OrientationProvider orientation;

  public StickyHeaderProvider(StickyHeaderAdapter adapter, OrientationProvider orientation)
  {
    this.adapter = adapter;
    this.orientation = orientation;
  }

  @Override
  public void clearCache()
  {
    this.headerCache.clear();
  }

  @Override
  public View getHeaderView(RecyclerView recyclerView, int position)
  {
    long headerId = this.adapter.getHeaderId(position);
    View header = this.headerCache.get(headerId);
    if (header == null)
    {
      RecyclerView.ViewHolder viewHolder = this.adapter.onCreateHeaderViewHolder(recyclerView);
      this.adapter.onBindHeaderViewHolder(viewHolder, position);
      header = viewHolder.itemView;
      // Headers without layout params get WRAP_CONTENT in both directions so the width and height
      // reads below do not hit null.
      if (header.getLayoutParams() == null)
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      int widthSpec;
      int heightSpec;
      // The header is exact across the list and unbounded along the scroll direction
      if (this.orientation.getOrientation(recyclerView) == RecyclerView.VERTICAL)
      {
        widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
        heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
      }
      else
      {
        widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY);
      }
      int layoutWidth = header.getLayoutParams().width;
      // getChildMeasureSpec removes the padding. In a vertical list 1080 wide with 16 px on each
      // side, a WRAP_CONTENT header gets at most 1048 and a MATCH_PARENT header gets exactly 1048.
      int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), layoutWidth);
      int layoutHeight = header.getLayoutParams().height;
      int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), layoutHeight);
      header.measure(childWidthSpec, childHeightSpec);
      int measuredWidth = header.getMeasuredWidth();
      int measuredHeight = header.getMeasuredHeight();
      header.layout(0, 0, measuredWidth, measuredHeight);
      this.headerCache.put(headerId, header);
    }
    return header;
  }
}
