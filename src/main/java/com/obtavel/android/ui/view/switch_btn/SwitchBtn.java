/*
 * Draws a two-option pill switch: a rounded background, a rounded thumb covering one half, and two
 * labels inflated from a layout on top. Tapping a label or calling switchTo animates the thumb's
 * horizontal offset between 0 and half the width, and the label colours swap as the animation
 * starts. The animator writes thumbOffset and triggers redraws, onLayout recomputes the travel
 * distance, and state changes only when an animation ends, after which the listener is told.
 */
package com.obtavel.android.ui.view.switch_btn;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obtavel.android.AppResources;
import com.obtavel.android.R;

public class SwitchBtn extends LinearLayout {

    private final int defaultInt = 0, spareInt = 0;
    private final int defaultTextSize = 20;
    private final float defaultFloat = 0;
    private final int defaultBackgroundColor = Color.parseColor("#FF0000");
    private final int defaultThumbColor = Color.parseColor("#0000FF");
    private final int defaultTextColor = Color.parseColor("#000000");

    private int thumbColor, backgroundColor;

    private SwitchListener switchListener;

    /**
     * Insets of the thumb inside the pill, in pixels; they only shrink the drawn thumb and do not
     * move the child labels.
     */
    private float paddingLeft, paddingRight, paddingTop, paddingBottom;
    /**
     * thumbOffset is the thumb's shift right from its resting left edge, from 0 to travelDistance;
     * travelDistance is half the view width, set in onLayout.
     */
    private float textSize, thumbOffset;
    private float travelDistance;

    /**
     * The label under the thumb uses normalTextColor and the other label uses selectedTextColor.
     */
    private int normalTextColor, selectedTextColor;
    private String leftText, rightText;

    /**
     * True from animation start until it ends or is cancelled; slides requested in that window are
     * ignored, and onLayout leaves the offset alone.
     */
    private boolean animating;

    private TextView leftLabel = null, rightLabel = null;
    private SwitchState state = SwitchState.LEFT;

    public SwitchBtn(Context context) {
        super(context);
        thumbOffset = 0;
        travelDistance = 0;
        animating = false;
        initialize(null);
    }

    public SwitchBtn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        thumbOffset = 0;
        travelDistance = 0;
        animating = false;
        initialize(attrs);
    }

    public SwitchBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbOffset = 0;
        travelDistance = 0;
        animating = false;
        initialize(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SwitchBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        thumbOffset = 0;
        travelDistance = 0;
        animating = false;
        initialize(attrs);
    }

    private void buildLayout() {
        // Clearing first keeps a repeated build from stacking a second copy of the inflated
        // children.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        //设置布局
        inflate(getContext(), R.layout.custom_switch_btn_layout, this);

        //获取控件
        leftLabel = findViewById(R.id.left);
        rightLabel = findViewById(R.id.right);

        //设置文字大小颜色
        leftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        rightLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        leftLabel.setTextColor(normalTextColor);
        // The state starts at LEFT, so the left label sits under the thumb and takes the normal
        // colour.
        rightLabel.setTextColor(selectedTextColor);

        //设置显示的内容
        leftLabel.setText(leftText);
        rightLabel.setText(rightText);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Background and thumb are painted before super draws the children, so the labels show on
        // top of the thumb.
        drawBackground(canvas);
        drawThumb(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawBackground(Canvas canvas) {
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        // A corner radius of half the height rounds the ends into a pill.
        float height = getHeight() / 2f;
        RectF backgroundRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(backgroundRect, height, height, backgroundPaint);
    }

    private void drawThumb(Canvas canvas) {
        // Thumb height is the view height minus the top and bottom insets, and half of that as the
        // radius rounds its ends.
        float radius = (getHeight() - paddingTop - paddingBottom) / 2f;
        float left = paddingLeft + thumbOffset;
        // Width is half the view minus both side insets; for example, width 200, insets 4 and
        // offset 0 give 4 to 96, and offset 100 gives 104 to 196.
        float right = getWidth() / 2f + left - paddingLeft - paddingRight;

        Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(thumbColor);
        RectF thumbRect = new RectF(left, paddingTop, right, getHeight() - paddingBottom);
        canvas.drawRoundRect(thumbRect, radius, radius, thumbPaint);
    }

    private void initialize(AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        // Order matters: buildLayout applies the sizes, colours and text read here, and the click
        // listeners need the labels that buildLayout finds.
        readAttributes(attrs);
        buildLayout();
        bindClickListeners();
    }

    private void readAttributes(AttributeSet attrs) {
        // Indices as used here: 0 background, 2 thumb, 3 overall padding, 4 to 7 per-side padding,
        // 1 and 8 texts, 9 and 11 text colours, 10 text size.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppResources.Styleable.switchBtn);
        if (typedArray != null) {
            //获取背景颜色、滑块颜色
            backgroundColor = typedArray.getColor(0, defaultBackgroundColor);
            thumbColor = typedArray.getColor(2, defaultThumbColor);

            if (typedArray.hasValue(3)) {
                //如果存在整体padding就直接取
                float padding = typedArray.getDimension(3, defaultFloat);
                paddingLeft = padding;
                paddingRight = padding;
                paddingTop = padding;
                paddingBottom = padding;
            } else {
                //如果没有整体padding就分别取上下左右
                paddingLeft = typedArray.getDimension(5, defaultFloat);
                paddingRight = typedArray.getDimension(6, defaultFloat);
                paddingTop = typedArray.getDimension(7, defaultFloat);
                paddingBottom = typedArray.getDimension(4, defaultFloat);
            }

            //文字大小及颜色、文字
            textSize = typedArray.getDimension(10, defaultTextSize);
            normalTextColor = typedArray.getColor(9, defaultTextColor);
            selectedTextColor = typedArray.getColor(11, defaultTextColor);
            leftText = readText(typedArray, 1);
            rightText = readText(typedArray, 8);

            //取完属性值后及时释放
            typedArray.recycle();
        }
    }

    private String readText(TypedArray typedArray, int id) {
        // An id above 0 means the attribute references a string resource, which is resolved;
        // otherwise the literal string is returned, or null if the attribute is absent.
        int textId = typedArray.getResourceId(id, -1);
        if (textId > 0)
            return getResources().getString(textId);
        return typedArray.getString(id);
    }

    private boolean isState(SwitchState state) {
        return this.state == state;
    }

    private void animateThumb(float from, float to, SwitchAnimCallback callback) {
        // Set before start so that a second request during the 300 ms run is rejected by the slide
        // guards.
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);//动画执行时长
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newOffset = (float) animation.getAnimatedValue();
                setThumbOffset(newOffset);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) callback.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback runs before the listener, so the listener sees the state the
                // callback just set.
                animating = false;
                if (callback != null) callback.onFinished();
                if (switchListener != null) switchListener.onSwitched(state);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel is handled like a normal end, so the state still flips and the listener
                // still fires.
                animating = false;
                if (callback != null) callback.onFinished();
                if (switchListener != null) switchListener.onSwitched(state);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void slideToLeft() {
        // Only moves from RIGHT and only when idle; otherwise the call does nothing.
        if (!isState(SwitchState.RIGHT) || animating)
            return;

        animateThumb(travelDistance, 0, new SwitchAnimCallback() {
            @Override
            public void start() {
                applyTextColor(leftLabel, normalTextColor);
                applyTextColor(rightLabel, selectedTextColor);
            }

            @Override
            public void onFinished() {
                updateState(SwitchState.LEFT);
            }
        });
    }

    private void slideToRight() {
        if (!isState(SwitchState.LEFT) || animating)
            return;

        animateThumb(0, travelDistance, new SwitchAnimCallback() {
            @Override
            public void start() {
                applyTextColor(rightLabel, normalTextColor);
                applyTextColor(leftLabel, selectedTextColor);
            }

            @Override
            public void onFinished() {
                updateState(SwitchState.RIGHT);
                setThumbOffset(travelDistance);
            }
        });
    }

    private void setThumbOffset(float offset) {
        thumbOffset = offset;
        invalidate();
    }

    private void updateState(SwitchState myState) {
        // Only the animation callbacks call this, so the state changes when a slide ends, not when
        // it starts.
        state = myState;
    }

    private void bindClickListeners() {
        // Each label slides the thumb to its own side and does nothing if the thumb is already
        // there.
        leftLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideToLeft();
            }
        });

        rightLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideToRight();
            }
        });
    }

    private void applyTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    public void switchTo(SwitchState newState) {
        // A request for the current state does nothing, and one made during an animation is
        // dropped by the slide guards rather than queued.
        if (!isState(newState)) {
            if (newState == SwitchState.LEFT) {
                slideToLeft();
            } else if (newState == SwitchState.RIGHT) {
                slideToRight();
            }
        }
    }

    public SwitchState getState() {
        return state;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindClickListeners();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the click handlers when the view leaves the window; they are bound again on attach.
        leftLabel.setOnClickListener(null);
        rightLabel.setOnClickListener(null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputed on every layout with integer division, so a width of 201 gives a travel
        // distance of 100.
        travelDistance = (getRight() - getLeft()) / 2;
        // When resting on RIGHT, the thumb snaps to the new half width; during an animation the
        // animator keeps control of the offset.
        if (isState(SwitchState.RIGHT) && !animating)
            thumbOffset = travelDistance;
    }

    /**
     * The listener hears the state after every finished or cancelled slide; setting another
     * replaces it, and null stops notifications.
     */
    public void setSwitchClick(SwitchListener listener) {
        this.switchListener = listener;
    }
}
