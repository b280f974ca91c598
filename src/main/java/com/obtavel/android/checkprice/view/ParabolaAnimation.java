/*
 * Flies a view along an arc toward a target view, then hides it and signals the handler. start
 * combines two translations in one AnimationSet that keeps each child's own interpolator: a linear
 * one moves X with a straight Y drift, and a curved one lifts the middle of the Y path.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import com.obtavel.android.util.CommonUtils;

/**
 * 抛物线动画
 */
public class ParabolaAnimation implements Animation.AnimationListener {
    private final int OFFSET = 550;
    private final int RADIAN = 350;// 弧线高度

    private View mTargetView;
    private View mView;

    private Context mContext;
    private Handler mHandler;

    public ParabolaAnimation(Context context, View view, View targetView, Handler handler) {
        mContext = context;
        mView = view;
        mTargetView = targetView;
        mHandler = handler;
    }

    public void start(float fromX, float fromY) {
        int[] targetLocation = new int[2];
        mTargetView.getLocationOnScreen(targetLocation);

        AnimationSet animationSet = new AnimationSet(false);
        // X moves linearly from fromX to 12dp left of the target's screen x, while Y moves
        // linearly from 0 to OFFSET dp minus fromY.
        Animation translateAnimationX = new TranslateAnimation(fromX, targetLocation[0] - CommonUtils.dip2px(mContext, 12), 0, CommonUtils.dip2px(mContext, OFFSET) - fromY);

        translateAnimationX.setDuration(1000);


        // With the interpolator below, this Y offset is fromY minus RADIAN dp at both ends and
        // fromY/2 minus RADIAN dp halfway, so the view rises by fromY/2 mid-flight.
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, -CommonUtils.dip2px(mContext, RADIAN), fromY - CommonUtils.dip2px(mContext, RADIAN));
        translateAnimationY.setDuration(1000);
        translateAnimationY.setInterpolator(new MyInterprolator());
        animationSet.addAnimation(translateAnimationX);
        animationSet.addAnimation(translateAnimationY);
        animationSet.setAnimationListener(this);
        mView.clearAnimation();
        mView.startAnimation(animationSet);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        mView.setVisibility(View.INVISIBLE);
        // An empty message with what = 1 lets the handler's owner react to the finished flight.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    class MyInterprolator implements Interpolator {
        //自己设定动画时间偏移量的算法
        public float getInterpolation(float x) {
            // Gives 1 at x=0 and x=1 and 0.5 at x=0.5, a parabola.
            return 2 * x * x - 2 * x + 1;
        }
    }

}
