/*
 * Wraps a TextView and an expand/collapse ImageButton in a vertical LinearLayout that shows at
 * most a set number of lines until the user asks for the rest. setText marks the view for
 * measuring. The next onMeasure then counts the text's lines, records the full and the collapsed
 * heights, and shows the button only when the text is too long. A click on the text or the button
 * flips the collapsed flag and runs ExpandAnimation, which writes a fixed height into the layout
 * params frame by frame. When the view is a list item, bind keeps each position's state in a
 * shared SparseBooleanArray.
 */
package com.ms.square.android.expandabletextview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.obtavel.android.R;

/**
 * <pre>
 * @description: 扩展文本框控件
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ExpandableTextView.class.getSimpleName();
    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;
    protected TextView textView;
    protected ImageButton expandButton;
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    /**
     * Measured height of the whole layout while collapsed; this is the target when the view
     * animates back to collapsed.
     */
    private int collapsedHeight;
    /**
     * Height the full text needs with no line limit, including the TextView's compound padding.
     */
    private int textHeight;
    private int maxCollapsedLines;
    private int animationDuration;
    private float animationAlphaStart;
    /**
     * True while an ExpandAnimation runs; onInterceptTouchEvent returns it, so children get no
     * touches meanwhile.
     */
    private boolean animating;
    private boolean collapsed = true;
    /**
     * Shared per-position collapsed flags, set only through bind; onClick writes the new state
     * back to it.
     */
    private SparseBooleanArray collapsedStatus;
    private int position;
    private OnExpandStateChangeListener listener;
    /**
     * Set by setText so that only the next onMeasure does the costly line counting; onMeasure
     * clears it again.
     */
    private boolean needMeasure;
    /**
     * Height of everything in the layout other than the TextView, such as the button and padding.
     * The animation subtracts it to get the TextView's own maximum height.
     */
    private int heightOffset;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All constructors read the XML attributes here, so each instance starts vertical and GONE
        // until text is set.
        initAttributes(context, attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private static boolean isHoneycombOrLater() {
        // Always returns true, so setViewAlpha takes the setAlpha branch.
        return true;
    }

    @TargetApi(11)
    private static void setViewAlpha(View view, float alpha) {
        if (isHoneycombOrLater()) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // Attributes not given in XML fall back to the defaults: 8 lines, 300 ms, and a start
        // alpha of 0.7.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines =
                typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_LINES);
        animationDuration =
                typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        animationAlphaStart =
                typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA_START);

        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);

        // A missing drawable attribute falls back to the bundled arrow drawables, so the button
        // always has an icon.
        if (expandDrawable == null) {
            expandDrawable = loadDrawable(getContext(), R.drawable.expand_more_black_24dp);
        }
        if (collapseDrawable == null) {
            collapseDrawable = loadDrawable(getContext(), R.drawable.expand_less_black_24dp);
        }

        typedArray.recycle();

        // Goes through the overridden setOrientation, which accepts VERTICAL.
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        // Needs child views with the ids expandable_text and expand_collapse in the inflated
        // layout; onMeasure and onClick use both without null checks.
        findViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // if animating, do not respond to any touch events
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without pending new text, or while hidden, this is a normal measure that keeps the
        // current maxLines and button state.
        if (!needMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needMeasure = false;

        // do not show the expand button at first
        expandButton.setVisibility(GONE);

        // allow TextView to calculate its line count
        // so that we know whether we need to collapse the view
        textView.setMaxLines(Integer.MAX_VALUE);
        // The first pass runs with unlimited lines, so getLineCount gives the real total. With the
        // default of 8, a 12-line text goes on to collapse, while a 5-line text returns here with
        // the button still GONE.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textView.getLineCount() <= maxCollapsedLines) {
            return;
        }
        // Must come after super.onMeasure, because getTextHeight reads the TextView's Layout,
        // which measuring creates.
        textHeight = getTextHeight(textView);

        // if line count is greater than maxLines
        // set text max lines and show expand button
        if (collapsed) {
            textView.setMaxLines(maxCollapsedLines);
        }

        expandButton.setVisibility(VISIBLE);

        // re-measure
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The collapsed height is known only after the second pass with the line limit.
        // heightOffset waits for layout through post, because getHeight is still stale during
        // measure.
        if (collapsed) {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    heightOffset = getHeight() - textView.getHeight();
                }
            });
            collapsedHeight = getMeasuredHeight();
        }
    }

    private void findViews() {
        textView = findViewById(R.id.expandable_text);
        // The text itself is clickable too, so tapping anywhere on the content toggles it.
        textView.setOnClickListener(this);

        expandButton = findViewById(R.id.expand_collapse);
        expandButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);
        expandButton.setOnClickListener(this);
    }


    /**
     * Set the text to be displayed
     *
     * @param text to be displayed
     */
    public void setText(@Nullable CharSequence text) {
        needMeasure = true;
        textView.setText(text);
        // Null or empty text hides the whole widget; otherwise it becomes visible and gets
        // measured again.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        // The animation writes a fixed height into the layout params; new text needs WRAP_CONTENT.
        if (getLayoutParams() != null) {
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            requestLayout();
        }
    }

    @Nullable
    public CharSequence getText() {
        if (textView == null) {
            // Before the children are found there is no TextView, so an empty string stands in.
            return "";
        }
        return textView.getText();
    }

    /**
     * Show text in expanded or collapsed status.
     * This method is used to reduce calculation when the parent view is a ListView item.
     *
     * @param text            to be displayed
     * @param collapsedStatus collapsed status of each position
     * @param position        position of current text
     */
    public void bind(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        // The stored value is the collapsed flag, and positions not yet seen default to true,
        // which means collapsed.
        boolean expanded = collapsedStatus.get(position, true);
        // A recycled row may still be running an animation for another position, so it is stopped
        // before the state changes.
        clearAnimation();
        this.collapsed = expanded;
        expandButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        setText(text);
        // Expects the view to already have layout params, because it dereferences them without the
        // null check that setText makes.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Override
    public void onClick(final View view) {
        // When the text fits, the button is GONE, so clicks do nothing.
        if (expandButton.getVisibility() != VISIBLE) {
            return;
        }

        // important: reverse the value
        collapsed = !collapsed;
        expandButton.setImageDrawable(collapsed ? expandDrawable : collapseDrawable);

        if (collapsedStatus != null) {
            collapsedStatus.put(position, collapsed);
        }

        animating = true;
        ExpandAnimation animation;
        if (collapsed) {
            // Collapsing animates from the current height back to the height recorded in
            // onMeasure.
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Expanding adds the hidden part of the text. For example, a height of 300 with a
            // TextView of 240 and a full text of 400 gives 300 + 400 - 240 = 460.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + textHeight - textView.getHeight());
        }

        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The text dims to the start alpha first, and then each frame of the animation
                // brings it back toward 1.
                setViewAlpha(textView, animationAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;
                if (listener != null) {
                    // The listener gets the expanded state, which is the inverse of the collapsed
                    // flag.
                    listener.onExpandStateChanged(textView, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        clearAnimation();
        startAnimation(animation);
    }

    private static int getTextHeight(@NonNull TextView textView) {
        // The top of the line just past the last one equals the total height of all lines.
        // Compound padding on both sides is then added to it.
        return textView.getLayout().getLineTop(textView.getLineCount()) + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }

    @Override
    public void setOrientation(int orientation) {
        if (HORIZONTAL == orientation) {
            // Horizontal layout is rejected with an exception.
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @TargetApi(21)
    private static Drawable loadDrawable(@NonNull Context context, int resId) {
        Resources resources = context.getResources();
        if (isLollipopOrLater()) {
            return resources.getDrawable(resId, context.getTheme());
        } else {
            //noinspection deprecation
            return resources.getDrawable(resId);
        }
    }

    private static boolean isLollipopOrLater() {
        // Always returns true, so loadDrawable uses the theme-aware getDrawable.
        return true;
    }

    /**
     * Animates this layout's height linearly between two values. Each frame also caps the
     * TextView's max height, so its text is clipped to match.
     */
    class ExpandAnimation extends Animation {
        private final View targetView;
        private final int startHeight;
        private final int endHeight;

        public ExpandAnimation(View targetView, int startHeight, int endHeight) {
            this.targetView = targetView;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear interpolation: from 300 to 460 at time 0.5, the height is 380, and with a
            // heightOffset of 60 the TextView is capped at 320.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            textView.setMaxHeight(newHeight - heightOffset);
            // Alpha steps are skipped when the start alpha is exactly 1, because there would be
            // nothing to fade.
            if (Float.compare(animationAlphaStart, 1.0f) != 0) {
                setViewAlpha(textView, animationAlphaStart + interpolatedTime * (1.0f - animationAlphaStart));
            }

            // The fixed height written here stays after the animation ends, which is why setText
            // and bind reset it to WRAP_CONTENT.
            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();

        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework the animation changes the view's size, not just how it is drawn.
            return true;
        }
    }


    /**
     * Callback when text expanded or collapsed.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when text expanded or collapsed.
         *
         * @param textView   the text of the collapsed or expand status has been changed
         * @param isExpanded the expanded state.
         */
        public void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
