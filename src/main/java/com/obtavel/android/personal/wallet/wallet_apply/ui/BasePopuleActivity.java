package com.obtavel.android.personal.wallet.wallet_apply.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A popup page over the current screen: the subclass's content layout on a backdrop of
 * getGrayColor, entering and leaving with the subclass's animations. A tap on the backdrop, back or
 * finish() closes it after the exit animation.
 */
public abstract class BasePopuleActivity extends Activity {

    private View contentView;
    private boolean closing;

    protected abstract int getContentLayoutRes();

    protected abstract int getEnterAnimationRes();

    protected abstract Interpolator getEnterInterpolator();

    protected abstract int getExitAnimationRes();

    protected abstract Interpolator getExitInterpolator();

    /** Called once the content is in place, before the enter animation starts. */
    protected abstract void onContentInflated();

    protected int getGrayColor() {
        return Color.parseColor("#80000000");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout backdrop = new FrameLayout(this);
        backdrop.setBackgroundColor(getGrayColor());
        backdrop.setOnClickListener(v -> finish());
        contentView = getLayoutInflater().inflate(getContentLayoutRes(), backdrop, false);
        // Taps on the content stay there and do not reach the backdrop.
        contentView.setClickable(true);
        backdrop.addView(contentView);
        setContentView(backdrop);
        onContentInflated();
        Animation enter = AnimationUtils.loadAnimation(this, getEnterAnimationRes());
        // A subclass that gives no interpolator keeps the animation's own.
        if (getEnterInterpolator() != null) {
            enter.setInterpolator(getEnterInterpolator());
        }
        contentView.startAnimation(enter);
    }

    @Override
    public void finish() {
        if (contentView == null) {
            super.finish();
            return;
        }
        if (closing) {
            return;
        }
        closing = true;
        Animation exit = AnimationUtils.loadAnimation(this, getExitAnimationRes());
        if (getExitInterpolator() != null) {
            exit.setInterpolator(getExitInterpolator());
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.setVisibility(View.GONE);
                BasePopuleActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(exit);
    }
}
