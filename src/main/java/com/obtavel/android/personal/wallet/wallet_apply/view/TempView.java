/*
 * Paints a white speech-bubble background behind its children. The bubble is a rounded rectangle
 * whose top edge sits a dimension-resource distance below the view's top, with a small triangle
 * rising from it to the top edge.
 */
package com.obtavel.android.personal.wallet.wallet_apply.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

public class TempView extends LinearLayout {
    public TempView(Context context) {
        super(context);
    }

    public TempView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public TempView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void drawPointerBubble(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int pointTriangleWidth = 10;
        // The triangle is made of two steps of 10 px, so its base is 20 px wide and its apex sits
        // at pointX + 10. For a 400 px wide view the base runs from x 320 to 340 and the apex is
        // at x 330, y 0.
        int pointX = (int) (width * 0.8f);
        float mCornerRadius = 7;
        // top is both the pointer's height and the offset of the rectangle's top edge.
        int top = (int) MAppliction.getInstance().getResources().getDimension(R.dimen.wallet_mine_clendar_top);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        Rect mBitmapRect = new Rect(0, 0, width, height);

        Path pathBg = new Path();
        pathBg.addRoundRect(new RectF(mBitmapRect.left,
                mBitmapRect.top + top, mBitmapRect.right,
                mBitmapRect.bottom), mCornerRadius, mCornerRadius,
                Path.Direction.CW);
        Path path = new Path();
        path.moveTo(pointX, mBitmapRect.top + top);
        path.rLineTo(pointTriangleWidth, -top);
        path.rLineTo(pointTriangleWidth, +top);
        path.close();
        pathBg.addPath(path);
        canvas.drawPath(pathBg, mPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Painting before super.dispatchDraw keeps the children drawn on top of the bubble.
        drawPointerBubble(canvas);
        super.dispatchDraw(canvas);
    }
}
