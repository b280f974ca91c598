/*
 * A RelativeLayout that paints a filled speech-bubble background behind its children: a rounded
 * rectangle with a small triangular arrow on its top edge. init() reads every setting from styled
 * attributes and uses defaults when one is absent. dispatchDraw() draws the bubble before the
 * children, so they appear on top of it.
 */
package com.obtavel.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.obtavel.android.AppResources;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

public class SharpRoundCornerView extends RelativeLayout {
    private int cornerRadius = 7;
    private int fillColor = Color.WHITE;
    /**
     * The arrow's left x as a fraction of the view's width; defaults to 0.8.
     */
    private float ratio = 0.8f;
    private float arrowWidth = 10;
    private float arrowHeight = 10;

    private void drawBubble(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Example: a width of 200 with ratio 0.8 and arrowWidth 10 puts the arrow base from x 160
        // to 180, with its tip at x 170 on y 0.
        int arrowx = (int) (width * ratio);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // The body starts arrowHeight below the top, which leaves that band for the arrow.
        RectF rectF = new RectF(0, arrowHeight, width, height);
        path.addRoundRect(rectF, cornerRadius, cornerRadius,
                Path.Direction.CW);
        Path path2 = new Path();
        path2.moveTo(arrowx, arrowHeight);
        path2.rLineTo(arrowWidth, -arrowHeight);
        path2.rLineTo(arrowWidth, arrowHeight);
        path2.close();
        path.addPath(path2);
        canvas.drawPath(path, paint);
    }

    public SharpRoundCornerView(Context context) {
        super(context);
        init(context, null);
    }

    public SharpRoundCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SharpRoundCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        Resources resources=MAppliction.getInstance().getResources();
        // This value is replaced by the styled attribute read below, which defaults to 10.
        arrowHeight=(int) resources.getDimension(R.dimen.wallet_mine_clendar_top);

        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.SharpRoundCornerView);
        // Attribute indices: 0 is fill color, 1 corner radius, 2 arrow height, 3 arrow width and 4
        // ratio, matching the order of the styleable array.
        cornerRadius = (int) ta.getDimension(1, 7);
        fillColor = ta.getColor(0, Color.WHITE);
        arrowWidth = ta.getDimensionPixelOffset(3, 10);
        arrowHeight = ta.getDimensionPixelOffset(2, 10);
        ratio = ta.getFloat(4, 0.8f);
        // Recycling returns the TypedArray for reuse, so it must not be read afterwards.
        ta.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawBubble(canvas);
        super.dispatchDraw(canvas);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SharpRoundCornerView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
}
