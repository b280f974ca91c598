/*
 * Draws a floating tag bubble beside a side index and places a single child flush against its
 * right edge. The constructor reads size and color attributes, builds two paints and decodes the
 * bubble bitmap once. showTag sets the bubble's y position, label and index and makes it appear,
 * and setTagStatus shows or hides it; both invalidate so onDraw repaints. onMeasure and
 * onSizeChanged keep width and height current, and onLayout and onDraw both read them.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obtavel.android.AppResources;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtils;

public class IndexBar extends ViewGroup {

    /**
     * Kept in sync by onMeasure and onSizeChanged; onLayout and onDraw use these for right-edge
     * placement.
     */
    private int width;
    private int height;

    // 单个item的宽度
    private int childWidth;

    private boolean tagVisible;
    private String tagText = "";
    /**
     * Passed to CachedImageTask.applyTagColor when no custom tag color is set.
     */
    private int tagIndex;
    /**
     * Vertical position the bubble and text are aligned to, in this view's coordinates.
     */
    private float positionY;
    private int textColor;
    private float textSize;

    // 图标底部宽高
    private float iconSize = 100;
    // 文字底框图片
    private Bitmap bgBitmap;

    // icon文字底框左偏移
    private int bitmapOffset = DensityUtils.dpToPx(96);

    /**
     * Shifts the label right and down from the bubble's origin so it sits inside the bitmap.
     */
    private int textOffsetX = DensityUtils.dpToPx(15);
    private int textOffsetY = DensityUtils.dpToPx(8);

    private Context context;
    private Paint paint;
    private Paint bitmapPaint;

    // 背景色
    private int tagColor;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(context, attrs);
        initPaint(attrs);

        // Decoded once per instance from the application resources and reused on every draw.
        bgBitmap = BitmapFactory.decodeResource(
                MAppliction.getInstance().getResources(),
                R.drawable.compare_indexbar_bg);
    }

    private void initPaint(AttributeSet attrs) {
        // A ViewGroup skips onDraw by default; clearing this flag lets the tag bubble be painted.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setDither(true);

        bitmapPaint = new Paint();
    }

    // 图标宽高、文字颜色、背景色
    private void readAttributes(final Context context,
                                final AttributeSet attrs) {
        // Attributes are read by position in the styleable array: 0 icon size, 1 tag color, 2 text
        // color, 3 text size. Missing values fall back to 100px, white, white and 80px.
        TypedArray a = context.obtainStyledAttributes(attrs,
                AppResources.StyleableAttrs.IndexBar);

        iconSize = a
                .getDimensionPixelSize(
                        0,
                        100);

        tagColor = a
                .getColor(1,
                        Color.WHITE);

        textColor = a
                .getColor(
                        2,
                        Color.WHITE);
        textSize = a
                .getDimensionPixelSize(
                        3,
                        80);

        a.recycle();
    }

    /**
     * Stores the position, label and index and marks the tag visible; invalidate schedules the
     * repaint that draws it.
     */
    public void showTag(float position, String tagText, int index) {
        this.tagIndex = index;
        this.positionY = position;
        this.tagText = tagText;
        tagVisible = true;
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (tagVisible) {
            // White is the default tag color, so when no custom color is set,
            // CachedImageTask.applyTagColor sets the paint color from the tag index. Any other
            // color is used as is.
            if (tagColor == Color.WHITE)
                CachedImageTask.applyTagColor(bitmapPaint, tagIndex);
            else
                bitmapPaint.setColor(tagColor);
            // SRC_IN keeps the bitmap's shape but replaces its pixels with the paint color,
            // tinting the bubble.
            bitmapPaint.setColorFilter(new PorterDuffColorFilter(bitmapPaint.getColor(),
                    PorterDuff.Mode.SRC_IN));

            // The bubble starts bitmapOffset pixels left of the right edge; with a width of 1080
            // and an offset of 288 it starts at x 792. Its vertical position uses paint's metrics
            // before the text size is set below, so it uses whatever size the paint already holds.
            canvas.drawBitmap(bgBitmap, width - bitmapOffset, positionY
                            - (paint.ascent() + paint.descent()) / 2 - bgBitmap.getHeight() / 2,
                    bitmapPaint);

            paint.setColor(textColor);
            paint.setTextSize(textSize);

            // The text starts textOffsetX inside the bubble (x 792 + textOffsetX in the example
            // above). Subtracting half of ascent plus descent centers the glyphs on positionY, and
            // textOffsetY then moves them down.
            canvas.drawText(tagText, width - bitmapOffset + textOffsetX
                            - 0,
                    positionY - (paint.ascent() + paint.descent()) / 2 + textOffsetY,
                    paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no child there is nothing to place. Only the first child is laid out; any others
        // are not positioned here.
        if (getChildCount() <= 0)
            return;

        View childView = getChildAt(0);
        childWidth = childView.getMeasuredWidth();

        // Pins the child to the right edge at its measured width and stretches it to this view's
        // full height. A 60px child in a 1080px view spans x 1020 to 1080.
        childView.layout(width - childWidth, 0, width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs before its size is settled.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // In UNSPECIFIED mode, width and height keep their previous values, which are 0 before the
        // first size change.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                width = widthSize;
                break;
            default:
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                height = heightSize;
                break;
            default:
                break;
        }

        this.setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the cached size current when the view is resized outside measurement.
        this.height = h;
        this.width = w;
    }

    public void setTagStatus(boolean tagVisible) {
        this.tagVisible = tagVisible;
        invalidate();
    }
}
