/*
 * Acts as a pull-to-refresh header for the SmartRefreshLayout library, tracking how far the user
 * has pulled and requesting a redraw whenever that changes. The refresh kernel arrives in
 * onInitialized, where the header asks it to paint the background in accentColor. onMoving stores
 * a scaled pull fraction in pullOffset, and onStartAnimator sets isLoading. onMeasure centres a
 * drawWidth by drawHeight box within the measured size, and the setters return the header so calls
 * can be chained.
 */
package com.obtavel.android.helpchoose;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class StoreHouseHeader extends SimpleComponent implements RefreshHeader {
    protected static final float SCALE_MIN = 0.7f;
    protected static final float ALPHA_MIN = 0.4f;
    protected static final float SCALE_MAX = 1f;
    protected static final float ALPHA_MAX = 0.4f;
    protected static final int ANIMATION_DURATION = 400;
    protected float scale = 1f;
    protected float pullOffset = 0;
    protected int drawWidth = 0;
    protected int drawHeight = 0;
    protected int originX = 0;
    protected int originY = 0;
    protected int duration = 1000;
    protected RefreshKernel refreshKernel;
    protected int currentDuration = duration;
    protected int lastIndex = -1;
    protected boolean isLoading = false;
    protected boolean started = false;
    protected Matrix matrix = new Matrix();
    protected Transformation transformation = new Transformation();
    protected int strokeWidth = SmartUtil.dp2px(1);
    /**
     * The 40 dp default is replaced by setDropHeight and again by each onMeasure, which sets it to
     * half the measured height.
     */
    protected int maxOffset = SmartUtil.dp2px(40);
    protected int screenHalfWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    protected int accentColor = Color.WHITE;

    public StoreHouseHeader(Context context) {
        this(context, null);
    }

    public StoreHouseHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // drawHeight is still 0 here, so the minimum height is 2.5 × 16 = 40 dp in pixels, for
        // example 120 px at density 3.
        setMinimumHeight(drawHeight + SmartUtil.dp2px(2.5f * 16));
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        isLoading = true;
        invalidate();
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        refreshKernel = kernel;
        refreshKernel.requestDrawBackgroundFor(this, accentColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Keeps only the pull fraction, scaled by 0.8: a full pull (1.0) stores 0.8 and an
        // over-pull of 1.5 stores 1.2; offset and the heights are not used.
        pullOffset = percent * 0.8f;
        invalidate();
    }

    public StoreHouseHeader setStoreHouseArray(@ArrayRes int stockArray) {
        String[] itemStrings = getResources().getStringArray(stockArray);
        List<float[]> items = new ArrayList<>();

        for (String itemString : itemStrings) {
            // Each entry needs at least four comma-separated numbers. With fewer, indexing throws
            // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
            // "1,2,3,4" becomes {1f, 2f, 3f, 4f}, and any fifth value is skipped.
            String[] item = itemString.split(",");
            float[] schemes = new float[4];
            for (int i = 0; i < 4; i++) {
                schemes[i] = Float.parseFloat(item[i]);
            }
            items.add(schemes);
        }


        return this;
    }

    /**
     * 设置下拉的高度
     */
    public StoreHouseHeader setDropHeight(int height) {
        maxOffset = height;
        return this;
    }

    public StoreHouseHeader setTextSize(int textSize) {
        duration = textSize;
        currentDuration = textSize;
        return this;
    }

    public StoreHouseHeader setScale(float scale) {
        this.scale = scale;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.setMeasuredDimension(
                View.resolveSize(super.getSuggestedMinimumWidth(), widthMeasureSpec),
                View.resolveSize(super.getSuggestedMinimumHeight(), heightMeasureSpec)
        );
        // With drawWidth and drawHeight at 0, the origin is just the centre: a 1080 × 120 px
        // header gives originX 540, originY 60 and maxOffset 60.
        originX = (getMeasuredWidth() - drawWidth) / 2;
        originY = (getMeasuredHeight() - drawHeight) / 2;
        maxOffset = getMeasuredHeight() / 2;
    }
}
