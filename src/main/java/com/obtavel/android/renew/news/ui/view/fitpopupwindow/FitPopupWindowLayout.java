/*
 * Draws a black rounded-rectangle bubble with a curved arrow in a BOTTOM_SPACE strip along its
 * bottom. It then mirrors itself with negative scale to point the arrow, and gives its children
 * the same scale so their content stays upright. AnchoredPopupWindow sets side, corner and offset
 * through setArrow before adding the content view.
 */
package com.obtavel.android.renew.news.ui.view.fitpopupwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FitPopupWindowLayout extends RelativeLayout {
	public static final int ARROW_TOP = 1;
	public static final int ARROW_LEFT = 2;
	public static final int ARROW_RIGHT = 3;
	public static final int ARROW_BOTTOM = 4;

	public static final int ARROW_SIZE = 50;
	/**
	 * Height of the strip under the rounded rectangle that holds the arrow; AnchoredPopupWindow
	 * reuses it as the content's bottom margin.
	 */
	public static final int BOTTOM_SPACE = 50;
	private static final int CORNER_RADIUS = 10;
	private int arrowSide = ARROW_RIGHT;
	private int arrowCorner = ARROW_BOTTOM;
	private int arrowOffset = 20;
	private Path roundRectPath = new Path();
	private Path arrowPath = new Path();
	private Paint fillPaint;
	public FitPopupWindowLayout(Context context) {
		this(context, null);
	}

	/**
	 * Runs from (offset, h-50) to (offset+50, h-50), with control points at the bottom edge and
	 * back on the strip top, giving a bump into the strip. It appends to arrowPath, so onDraw
	 * resets it first.
	 */
	private Path buildArrowPath(){
			arrowPath.moveTo(arrowOffset, getMeasuredHeight()-BOTTOM_SPACE);
			arrowPath.cubicTo(arrowOffset, getMeasuredHeight(), arrowOffset, getMeasuredHeight()-BOTTOM_SPACE, arrowOffset+ARROW_SIZE, getMeasuredHeight()-BOTTOM_SPACE);

		return arrowPath;
	}

	private void setChildScale(float scaleX,float scaleY){
		for (int i=0;i<getChildCount();i++){
			getChildAt(i).setScaleX(scaleX);
			getChildAt(i).setScaleY(scaleY);
		}
	}

	public void setArrow(int arrowSide,int arrowCorner,int arrowOffset){
		this.arrowSide = arrowSide;
		this.arrowCorner = arrowCorner;
		this.arrowOffset = arrowOffset;
		invalidate();
	}

	 public FitPopupWindowLayout(Context context, AttributeSet attrs){
		 this(context, attrs, 0);
	 }

	@Override
	protected void onDraw(Canvas canvas) {
		roundRectPath.reset();
		arrowPath.reset();
		RectF rectF = new RectF(0,0, getMeasuredWidth(), getMeasuredHeight()-BOTTOM_SPACE);
		roundRectPath.addRoundRect(rectF, CORNER_RADIUS,CORNER_RADIUS, Path.Direction.CW);
		roundRectPath.addPath(buildArrowPath());
		canvas.drawPath(roundRectPath,fillPaint);

		// Scaling the layout by -1 mirrors it, and scaling each child by the same -1 mirrors the
		// child back, so only the drawn bubble flips. ARROW_RIGHT with ARROW_BOTTOM flips
		// vertically; combinations not listed keep the last scale.
		if(arrowSide == ARROW_RIGHT && arrowCorner == ARROW_TOP ){
			setScaleX(1);
			setScaleY(1);
			setChildScale(1,1);
		}else if(arrowSide == ARROW_RIGHT && arrowCorner == ARROW_BOTTOM ){
			setScaleX(1);
			setScaleY(-1);
			setChildScale(1,-1);
		}
		else if(arrowSide == ARROW_LEFT && arrowCorner == ARROW_TOP ){
			setScaleX(-1);
			setScaleY(1);
			setChildScale(-1,1);
		}else if(arrowSide == ARROW_LEFT && arrowCorner == ARROW_BOTTOM ){
			setScaleX(-1);
			setScaleY(-1);
			setChildScale(-1,-1);
		}
	}

	public FitPopupWindowLayout(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		// Any background, even a transparent one, lets this ViewGroup's onDraw run.
		setBackgroundColor(Color.TRANSPARENT);

		fillPaint = new Paint();
		fillPaint.setColor(Color.BLACK);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);
	}

}
