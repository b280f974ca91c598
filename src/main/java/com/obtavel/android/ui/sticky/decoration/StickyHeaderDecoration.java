package com.obtavel.android.ui.sticky.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.recycler.sticky.calculation.HeaderOffsetCalculator;

import com.obtavel.android.ui.sticky.orientation.OrientationProvider;

/**
 * Draws a header view at a given offset. It clips to the list's padding when the layout manager
 * clips to padding.
 */
public class StickyHeaderDecoration
{
  private final HeaderOffsetCalculator headerHelper;
  private final OrientationProvider orientation;
  /**
   * Reused on every draw instead of allocated each time.
   */
  private final Rect tempRect = new Rect();

  public StickyHeaderDecoration(OrientationProvider paramOrientationProvider)
  {
    this(paramOrientationProvider, new HeaderOffsetCalculator());
  }

  private StickyHeaderDecoration(OrientationProvider paramOrientationProvider, HeaderOffsetCalculator paramHeaderOffsetCalculator)
  {
    this.orientation = paramOrientationProvider;
    this.headerHelper = paramHeaderOffsetCalculator;
  }

  /**
   * The result is the padded content area, shrunk by the offset on the right for vertical lists or
   * on the bottom otherwise.
   */
  private void computeHeaderBounds(Rect paramRect, RecyclerView paramRecyclerView, View paramView)
  {
    this.headerHelper.computeOffsets(paramRect, paramView);
    // Java evaluates the arguments first, so the offset in paramRect.right or bottom is read
    // before set overwrites the rect.
    if (this.orientation.getOrientation(paramRecyclerView) == RecyclerView.VERTICAL)
      paramRect.set(paramRecyclerView.getPaddingLeft(), paramRecyclerView.getPaddingTop(), paramRecyclerView.getWidth() - paramRecyclerView.getPaddingRight() - paramRect.right, paramRecyclerView.getHeight() - paramRecyclerView.getPaddingBottom());
    else
      paramRect.set(paramRecyclerView.getPaddingLeft(), paramRecyclerView.getPaddingTop(), paramRecyclerView.getWidth() - paramRecyclerView.getPaddingRight(), -paramRect.bottom + paramRecyclerView.getHeight() - paramRecyclerView.getPaddingBottom());
  }

  public void drawHeader(RecyclerView paramRecyclerView, Canvas paramCanvas, View paramView, Rect paramRect)
  {
    // save and restore keep the clip and translation out of later drawing on this canvas.
    paramCanvas.save();
    if (paramRecyclerView.getLayoutManager().getClipToPadding())
    {
      computeHeaderBounds(this.tempRect, paramRecyclerView, paramView);
      paramCanvas.clipRect(this.tempRect);
    }
    paramCanvas.translate(paramRect.left, paramRect.top);
    paramView.draw(paramCanvas);
    paramCanvas.restore();
  }
}
