/*
 * Draws a sticky header view onto a RecyclerView canvas at the given bounds, clipping to the
 * list's padded area when the layout manager clips to padding. The clip rectangle is built from
 * offsets supplied by HeaderOffsetCalculator, and the orientation provider decides which edge
 * those offsets shrink.
 */
package com.obtavel.android.ui.sticky.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.recycler.sticky.calculation.HeaderOffsetCalculator;

import com.obtavel.android.ui.sticky.orientation.OrientationProvider;

public class StickyHeaderDecoration
{
  private final HeaderOffsetCalculator headerHelper;
  private final OrientationProvider orientation;
  /**
   * Reused on every draw so that drawing does not allocate a Rect.
   */
  private final Rect tempRect = new Rect();

  public StickyHeaderDecoration(OrientationProvider orientation)
  {
    this(orientation, new HeaderOffsetCalculator());
  }

  private StickyHeaderDecoration(OrientationProvider orientation, HeaderOffsetCalculator headerHelper)
  {
    this.orientation = orientation;
    this.headerHelper = headerHelper;
  }

  /**
   * Vertical lists trim the right edge by the offset and horizontal lists trim the bottom edge.
   * For example, width 1080, zero padding and an offset of 40 in bounds.right give a clip from 0,0
   * to 1040 by the full height.
   */
  private void computeHeaderBounds(Rect bounds, RecyclerView recyclerView, View header)
  {
    this.headerHelper.computeOffsets(bounds, header);
    // Java evaluates the arguments first, so the offset in bounds.right or bottom is read
    // before set overwrites the rect.
    if (this.orientation.getOrientation(recyclerView) == RecyclerView.VERTICAL)
      bounds.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getWidth() - recyclerView.getPaddingRight() - bounds.right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
    else
      bounds.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getWidth() - recyclerView.getPaddingRight(), -bounds.bottom + recyclerView.getHeight() - recyclerView.getPaddingBottom());
  }

  public void drawHeader(RecyclerView recyclerView, Canvas canvas, View header, Rect bounds)
  {
    // save and restore bracket the clip and translate so they do not carry over to later drawing
    // on the same canvas.
    canvas.save();
    if (recyclerView.getLayoutManager().getClipToPadding())
    {
      computeHeaderBounds(this.tempRect, recyclerView, header);
      canvas.clipRect(this.tempRect);
    }
    // The header is laid out at 0,0, so translating moves it to the top-left corner of bounds.
    canvas.translate(bounds.left, bounds.top);
    header.draw(canvas);
    canvas.restore();
  }
}
