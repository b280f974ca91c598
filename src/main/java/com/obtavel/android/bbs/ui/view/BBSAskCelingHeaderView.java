/*
 * A header bar that slides down into view when content scrolls down past the bar's own height, and
 * slides back up out of view when scrolling up. onScrollChanged decides what to do from the last
 * direction given to setScrollDirection. animateTranslation moves translationY and ignores new
 * requests while one runs. Visibility, not translation, marks whether the bar is shown. onMeasure
 * parks the bar above its top edge once, so the first reveal starts hidden. Clicks on the three
 * inflated children are forwarded to the listener by view id.
 */
package com.obtavel.android.bbs.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.obtavel.android.R;

public class BBSAskCelingHeaderView extends RelativeLayout implements View.OnClickListener{
    /**
     * 头部的方向
     */
    public enum ScrollDirection {
        NONE, DOWN, UP
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(int id);
    }

    private interface AnimationCallback{
        void start();
        void onAnimationEnd();
    }

    private final int animDuration = 200;
    private boolean measured;
    private ScrollDirection scrollDirection = ScrollDirection.NONE;
    private OnHeaderClickListener clickListener;
    /**
     * Guard shared by every slide: a request made while one is running is dropped, not queued.
     */
    private boolean animating;

    public BBSAskCelingHeaderView(Context context) {
        super(context);
        initViews();
    }

    public BBSAskCelingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BBSAskCelingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public BBSAskCelingHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.bbs_interlocution_header, this);
        // Setting a null listener still marks the layout clickable, so taps on its background are
        // consumed here rather than reaching views behind it.
        setOnClickListener(null);
        findViewById(R.id.bbs_interlocution_header_question).setOnClickListener(this);
        findViewById(R.id.bbs_interlocution_header_replay).setOnClickListener(this);
        findViewById(R.id.bbs_interlocution_header_my_interlocution).setOnClickListener(this);
    }

    /**
     * Shown means VISIBLE, whatever the translation, so a bar that is VISIBLE but moved off-screen
     * still counts as shown.
     */
    private boolean isHeaderShown() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Runs one decelerating 200 ms slide of translationY from from to to. The callback's start
     * runs as the animation begins, and its onAnimationEnd runs on either a normal end or a
     * cancel, so cleanup such as hiding happens both ways.
     */
    private void animateTranslation(int from, int to, final AnimationCallback callback) {
        if(animating){
            return;
        }
        animating = true;
        ValueAnimator transAnimator = ValueAnimator.ofFloat(from, to);
        transAnimator.setDuration(animDuration);
        transAnimator.setInterpolator(new DecelerateInterpolator());
        transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setTranslationY(value);
            }
        });
        transAnimator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(callback != null){
                    callback.start();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if(callback != null){
                    callback.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
                if(callback != null){
                    callback.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        transAnimator.start();
    }


    /**
     * Hiding at once on NONE also moves the bar one height up, so the next reveal slides in from
     * above.
     */
    public void setScrollDirection(ScrollDirection direction) {
        scrollDirection = direction;
        if(direction == ScrollDirection.NONE && isHeaderShown()){
            setTranslationY(-getHeight());
            setVisibility(GONE);
        }
    }


    /**
     * y is the scroll offset. For example, with a measured height of 120 while the direction is
     * DOWN and the bar is hidden, y = 150 makes it visible and slides it from -120 to 0. With y =
     * 80 nothing happens.
     */
    public void onScrollChanged(int y) {
        // Read before any animation starts, so an upward slide begins from wherever the bar
        // currently sits, even partway through a reveal.
        int trans = (int) getTranslationY();
        int height = getMeasuredHeight();
        if(scrollDirection == ScrollDirection.DOWN && y >= height && !isHeaderShown()) {
            animateTranslation(-height, 0, new AnimationCallback() {
                @Override
                public void start() {
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd() {

                }
            });
    }else{
            // Checked before the UP case, so at the very top the bar vanishes without animating,
            // and its translation stays where it was.
            if(isHeaderShown() && y == 0) {
                setVisibility(GONE);
            }else if(scrollDirection == ScrollDirection.UP && isHeaderShown()) {
                animateTranslation(trans, -height, new AnimationCallback() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        setVisibility(GONE);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(clickListener != null)
            clickListener.onHeaderClick(v.getId());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on the first measure only, so later layout passes don't undo the bar's current
        // slide position.
        if(!measured){
            measured = true;
            setTranslationY(-getMeasuredHeight());
        }
    }


    public void setClickListener(OnHeaderClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
