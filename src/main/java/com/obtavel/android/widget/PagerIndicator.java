/*
 * Draws a page indicator in one of two styles chosen by attribute index 9. Style 0 draws count
 * small rounded bars with the current one wider; any other style draws a track of length
 * selectRectLength with a short highlight that moves in equal steps. onSizeChanged works out
 * startX, centerY and the step from the view size and count, and onDraw only reads them, so
 * setCount reruns it once the view has been measured.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obtavel.android.AppResources.StyleableAttrs;
import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtils;

public class PagerIndicator extends View {
  
	private Paint inactivePaint;
	private Paint activePaint;
	private int count = 5;
	private int currentIndex;

	private int dotWidth;
	private int dotSpacing = 10;

	private float startX;
	private float centerY;
    private int activeColor,inactiveColor;
    /**
     * Resolved when the fields are initialised, before the constructor body, and used when the
     * attributes are absent.
     */
    private int defaultActiveColor = getResources().getColor(R.color.white);
    private int defaultInactiveColor = getResources().getColor(R.color.white_50);

private int defaultStyle = 0;
    private int style;
    private int align;
    /**
     * Align values read from attribute index 1; any value other than 1 or 2 puts the indicator at
     * x 0.
     */
    private int alignStart = 1;
    private int alignCenter = 2;
    private int defaultAlign = 2;
    private int selectRectWidth;
    private int selectRectHeight;
    private float rectRound = 0;
    private int indicatorHeight;
    private int viewWidth,viewHeight;
    private float selectRectLength;
    /**
     * Pixels the highlight moves per index in track style; it stays 0 while count is 1 or less.
     */
    private int dotStep = 0;

	public PagerIndicator(Context context, AttributeSet attr) {
		super(context, attr);
		// Attributes are read by position in the styleable array; dot width and spacing are read
		// only for style 0, and the track length only for the other styles.
		TypedArray a = context.obtainStyledAttributes(attr, StyleableAttrs.PagerIndicator);
		activeColor = a.getColor(5, defaultActiveColor);
		inactiveColor = a.getColor(3, defaultInactiveColor);
		align = a.getInt(1, defaultAlign);
		selectRectWidth = a.getDimensionPixelSize(7, DensityUtils.dpToPx(12));
		selectRectHeight = a.getDimensionPixelSize(6, DensityUtils.dpToPx(3));
		rectRound = a.getDimensionPixelSize(4, 0);
		indicatorHeight = a.getDimensionPixelSize(2, DensityUtils.dpToPx(5));
		style = a.getInt(9, defaultStyle);
		if (style == 0){
			dotWidth = a.getDimensionPixelSize(10, DensityUtils.dpToPx(3));
			dotSpacing = a.getDimensionPixelSize(8, DensityUtils.dpToPx(4));
		}else {
			selectRectLength = a.getDimension(0,DensityUtils.dpToPx(0));
		}
		a.recycle();
        initPaints();
	}

    private void initPaints() {

        inactivePaint = new Paint();
        inactivePaint.setColor(inactiveColor);
        inactivePaint.setAntiAlias(true);
        inactivePaint.setStrokeWidth(2.0f);


        activePaint = new Paint();
        activePaint.setColor(activeColor);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setAntiAlias(true);
    }


    public void selectItem(int index) {
		setCurrentPosition(index, 0);
	}

	/**
	 * positionOffset is ignored, so the highlight jumps from page to page instead of following a
	 * swipe.
	 */
	public void setCurrentPosition(int position, float positionOffset) {
		currentIndex = position;
		invalidate();
	}


    public int getIndicatorHeight() {
        return this.indicatorHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (style == 0){
		// Items before the current one sit at a pitch of dotWidth+dotSpacing; items after it are
		// pushed right by the extra width of the selected bar. Example: dotWidth 6, spacing 8,
		// selected width 24, current 1: item 0 at 0, the selected bar from 14 to 38, item 2 at 46,
		// keeping the 8 px gap.
		for (int i = 0; i < count; i++) {
            if (i == currentIndex) {
                RectF r = new RectF();
                r.left = startX + (dotWidth + dotSpacing) * i;
                r.right = r.left + selectRectWidth;
                r.top = centerY - selectRectHeight / 2;
                r.bottom = centerY + selectRectHeight / 2;

                canvas.drawRoundRect(r, rectRound, rectRound, activePaint);
            } else {
                RectF r = new RectF();
                if (i < currentIndex) {
                    r.left = startX + (dotWidth + dotSpacing) * i;
                } else {
                    r.left = startX + (i - 1) * (dotWidth + dotSpacing) + selectRectWidth + dotSpacing;
                }
                r.right = r.left + dotWidth;
                r.top = centerY - indicatorHeight / 2;
                r.bottom = centerY + indicatorHeight / 2;
                canvas.drawRoundRect(r, rectRound, rectRound, inactivePaint);
            }
        }
	}else {
            RectF _r = new RectF();
            _r.left = startX;
            _r.right = startX + selectRectLength;
            _r.top = centerY - selectRectHeight / 2;
            _r.bottom = centerY + selectRectHeight / 2;
            canvas.drawRoundRect(_r, rectRound, rectRound, inactivePaint);
            //绘制选择点
            RectF r = new RectF();
            r.left = startX + dotStep * currentIndex;
            // The last index stretches the highlight to the track end, so the truncation in
            // dotStep leaves no gap there.
            if (currentIndex == (count-1)) {
                r.right = _r.left + selectRectLength;
            } else {
                r.right = r.left + selectRectWidth;
            }
            r.top = centerY - selectRectHeight / 2;
            r.bottom = centerY + selectRectHeight / 2;
            canvas.drawRoundRect(r, rectRound, rectRound, activePaint);
        }
    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		viewWidth = w;
		viewHeight = h;
		if (style == 0){
            if (align == alignCenter){
			// Row width is (dotWidth+dotSpacing)*(count-1)+selectRectWidth; center alignment
			// splits the rest evenly, and alignStart places the row against the right edge.
			startX = (w - ((dotWidth + dotSpacing) * (count - 1) + selectRectWidth)) / 2;
		}else if (align == alignStart){
			startX = w -((dotWidth + dotSpacing) * (count - 1) + selectRectWidth);
		}else {
            startX = 0;
        }
	}else {
		// The track is clipped to the view width, then dotStep spreads the remaining length over
		// count-1 moves. Example: length 100, highlight 20 and count 5 give 20, so index 4 starts
		// at 80.
		if (selectRectLength > w){
			selectRectLength = w;
		}
		if (count>1){
			dotStep = (int) ((selectRectLength-selectRectWidth)/(count-1));
		}
		if (align == alignCenter){
            startX = (w - selectRectLength)/2;
        }else if (align == alignStart){
            startX = w -selectRectLength;
        }else {
            startX = 0;
        }
		}
        centerY = h/2;
        super.onSizeChanged(w, h, oldw, oldh);
	}

    /**
     * Layout is recomputed only once the view has a width; before that, the first onSizeChanged
     * picks up the new count.
     */
    public void setCount(int count) {
		this.count = count;
		if (viewWidth > 0) {
			onSizeChanged(viewWidth, viewHeight, viewWidth, viewHeight);
		}
		this.invalidate();
	}

    /**
     * Neither setter redraws or recomputes startX; the new value shows on the next draw, and a
     * width change affects placement only after the next size change or setCount.
     */
    public void setRectRound(int radius) {
        this.rectRound = radius;
    }

	public void setSelectRectWidth(int width) {
		this.selectRectWidth = width;
    }
}
