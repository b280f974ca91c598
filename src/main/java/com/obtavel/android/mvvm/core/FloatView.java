/*
 * View model for a floating panel that animates in and out over a parent view. show fades the
 * parent in and pops the boot view up from the bottom. leftFinsh and bootomFinsh set isClose, then
 * finsh fades the parent out and plays the chosen exit animation on the boot view. When that
 * animation ends, isClose is reset, two false state events are posted on the EventBus, the root
 * view is hidden and the parent's position is restored.
 */
package com.obtavel.android.mvvm.core;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.obtavel.android.event.sticky.FlagHolder;
import com.obtavel.android.event2.ToggleState;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

import org.greenrobot.eventbus.EventBus;

public abstract class FloatView<R> extends MVVMViewModel<R> {
    public Context mContext;

    /**
     * 显示
     */
    public void show() {
        // Does nothing while an exit is running, or when ClickThrottle reports that its interval
        // has not elapsed.
        if (ClickThrottle.isIntervalElapsed() && !isClose) {
            FloatAnimator.startViewAnimation(mContext, com.obtavel.android.R.anim.renew_int_alpha, 400, getViewParent(), null);
            FloatAnimator.startViewAnimation(mContext, com.obtavel.android.R.anim.news_setting_dialog_pop_bottom, 400, getBootView(), null);
        }
    }

    /**
     * True from leftFinsh or bootomFinsh until the exit animation ends; finsh itself neither
     * checks nor sets it.
     */
    public boolean isClose = false;

    /**
     * 向左消失
     */
    public void leftFinsh() {
        if (!isClose) {
            isClose = true;
            finsh(com.obtavel.android.R.anim.news_setting_dialog_exit_left);
        }

    }

    /**
     * 向下消失
     */
    public void bootomFinsh() {

        if (!isClose) {
            isClose = true;
            finsh(com.obtavel.android.R.anim.news_setting_dialog_exit_bottom);
        }

    }

    /**
     * 消失动画
     * @param res
     */
    public void finsh(int res) {
        FloatAnimator.startViewAnimation(mContext, com.obtavel.android.R.anim.renew_out_alpha, 400, getViewParent(), null);
        FloatAnimator.startViewAnimation(mContext, res, 400, getBootView(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isClose = false;
                EventBus.getDefault().post(new ToggleState(false));
                EventBus.getDefault().post(new FlagHolder(false));
                // After hiding, the parent is cast to FloatViewGroup, so getViewParent must return
                // one or the cast throws.
                getRootView().setVisibility(View.GONE);
                ((FloatViewGroup) getViewParent()).restorePosition();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public abstract View getBootView();

    public abstract View getViewParent();

    public abstract View getRootView();

    /**
     * Leaves mContext null; assign it before show or finsh, which pass it to FloatAnimator.
     */
    public FloatView() {

    }

    public FloatView(Context context) {
        this.mContext = context;
    }


}
