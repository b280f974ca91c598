/*
 * SeekBar that first draws a grey center line and four vertical ticks splitting the track into
 * three equal segments, inset by half the thumb bitmap width at each end, and then the normal seek
 * bar on top. On the first draw, it passes the ticks' left x positions to a DrawCompleteListener.
 * Padding is zeroed so the ticks line up with the view's edges.
 */
package com.obtavel.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.obtavel.android.R;

public class MySeekBar extends AppCompatSeekBar {
	private Paint paint;
	private int thumbRadius;
	private boolean drawnOnce;
	private DrawCompleteListener drawCompleteListener;

	public MySeekBar(Context context) {
		super(context);
		initPaint();
	}
	
	/**
	 * thumbRadius is half the density-scaled width of icon_seek_bar_thumb; the cast requires that
	 * drawable to be a BitmapDrawable.
	 */
	private void initPaint(){
		Resources resources = getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		BitmapDrawable bitmapDrawable = (BitmapDrawable) resources.getDrawable(R.drawable.icon_seek_bar_thumb);
		Bitmap bitmap = bitmapDrawable.getBitmap();
		int scaledWidth = bitmap.getScaledWidth(displayMetrics);
		thumbRadius = scaledWidth / 2;
		paint=new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#B3B5BF"));
		paint.setStyle(Paint.Style.FILL);
		setPadding(0,0,0,0);
	}

	/**
	 * Example: width 400 and thumbRadius 20 give trackWidth 360 and segmentWidth 120, so ticks
	 * span x 20–22, 139–141, 259–261 and 378–380. Height 30 makes the ticks run from y 10 to 20
	 * and the center line from y 14 to 16. Integer division can leave the last segment slightly
	 * wider.
	 */
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		//轨道宽度
		int trackWidth = getWidth() - thumbRadius * 2;
		//每个分段的宽度
		int segmentWidth = trackWidth / 3;
		int heigth = getHeight();
		//中线算法
		int y = heigth / 2 - 1;
		//刻度线宽度
		int lineWidthNeget = 1;
		int lineWidthPostv = 1;
		canvas.drawRect(0 + thumbRadius, heigth / 3, 0 + thumbRadius + 2, 2 * (heigth / 3), paint);//第一格
		canvas.drawRect(0 + thumbRadius + segmentWidth-lineWidthNeget, heigth / 3, 0 +  thumbRadius + segmentWidth+lineWidthPostv, 2 * (heigth / 3), paint);//第二格
		canvas.drawRect(0 + thumbRadius + segmentWidth * 2-lineWidthNeget, heigth / 3, 0 + thumbRadius + segmentWidth * 2+lineWidthPostv, 2 * (heigth / 3), paint);//第三格
		canvas.drawRect(0 + thumbRadius + trackWidth - 2, heigth / 3, 0 + thumbRadius + trackWidth, 2 * (heigth / 3), paint);//第四格
		canvas.drawRect(0 + thumbRadius, y, (getWidth() - thumbRadius), y + 2, paint);//中线
		super.onDraw(canvas);
		// The listener gets the four tick left edges once, on the first draw only, so a listener
		// set later is never called and size changes are not reported.
		if(!drawnOnce){
			drawnOnce=true;
			if(drawCompleteListener!=null){
				drawCompleteListener.onPositionsReady(thumbRadius,
						thumbRadius + segmentWidth-lineWidthNeget,
						thumbRadius + segmentWidth * 2-lineWidthNeget,
						thumbRadius + trackWidth - 2);
			}
		}
	}

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	public interface DrawCompleteListener{
		public void onPositionsReady(int start,int one,int second,int end);
	}

	public void setIDrawComplateListener(DrawCompleteListener listener){
		drawCompleteListener=listener;
	}
}
