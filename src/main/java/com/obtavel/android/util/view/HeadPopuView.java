/*
 * Lays out children like a LinearLayout and, when it draws itself, paints the productlefbackground
 * bitmap at its top-left corner, above its background and below its children.
 */
package com.obtavel.android.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.obtavel.android.R;

public class HeadPopuView extends LinearLayout {

    public HeadPopuView(Context context) {
        super(context);
    }

    public HeadPopuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HeadPopuView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.YELLOW);
        shadowPaint.setShadowLayer(5, 3, 3, Color.MAGENTA);
        // Decodes the drawable again on every onDraw call and draws it at (0, 0) with this paint.
        canvas.drawBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                R.drawable.productlefbackground), 0, 0, shadowPaint);
    }
}
