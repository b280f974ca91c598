/*
 * Places a popup relative to an anchor view, wrapped in a FitPopupWindowLayout bubble.
 * setupContent must run before showPopup. It calls computeLocation, which fills anchorLocation,
 * anchorX, popupWidth and the arrow side and corner. It then wraps the content in a new
 * FitPopupWindowLayout with an arrow offset taken from the anchor. Dismissal resets the activity
 * window's alpha.
 */
package com.obtavel.android.renew.news.ui.view.fitpopupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obtavel.android.R;
import com.obtavel.android.util.image.AppPaths;

public class AnchoredPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private static final int DEFAULT_ZERO = 0;

    private FitPopupWindowLayout contentLayout;
    private Activity activity;
    private int arrowSide;
    private int arrowCorner;
    /**
     * Fixed width in pixels from the three-argument constructor. Zero, WRAP_CONTENT or
     * MATCH_PARENT makes computeLocation use the content's measured width instead and store it
     * here.
     */
    private int popupWidth;
    private int[] anchorLocation;
    private int anchorX;
    private View anchorView;

    public AnchoredPopupWindow(Activity activity) {
        super();
        initialize(activity, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public AnchoredPopupWindow(Activity activity, int w, int h) {
        super();
        popupWidth = w;
        initialize(activity, w, h);
    }

    private int getArrowSide() {
        return arrowSide;
    }

    private int getArrowCorner() {
        return arrowCorner;
    }

    /**
     * The transparent background plus outside touch and focus let a tap outside the window or the
     * back key dismiss it, which triggers onDismiss.
     */
    private void initialize(Activity activity, int w, int h) {
        this.activity = activity;
        setWidth(w);
        setHeight(h);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        setOnDismissListener(this);

        setAnimationStyle(R.style.popp_anim);
    }

    private void setArrowSide(int value) {
        arrowSide = value;
    }

    private void setArrowCorner(int value) {
        arrowCorner = value;
    }

    private void playShowAnimation(boolean animationShow) {
        AnimationSet animationSet = new AnimationSet(true);

        Animation zoomAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        zoomAnim.setDuration(150);
        zoomAnim.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        zoomAnim.setFillAfter(true);
        Animation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(150);
        alphaAnim.setFillAfter(true);

        animationSet.addAnimation(zoomAnim);
        animationSet.addAnimation(alphaAnim);
        contentLayout.startAnimation(animationSet);
    }

    /**
     * Returns {x, y} offsets for showAtLocation. As side effects it sets anchorX, popupWidth and
     * the arrow side and corner; the corner is always ARROW_BOTTOM.
     */
    protected int[] computeLocation(View anchor, View content) {

        int[] anchorPoint = new int[2];
        int anchorPaddingBottom = 0;

        // 获取到锚点的坐标
        anchor.getLocationInWindow(anchorPoint);

        // 获取到锚点的大小
        int anchorH = anchor.getHeight();
        anchor.getWidth();
        anchorX = anchorPoint[0];
        // 获取屏幕大小
        int screenW = AppPaths.maxCounter;
        int screenH = AppPaths.counter;

        content.measure(DEFAULT_ZERO, DEFAULT_ZERO);
        content.getMeasuredHeight();
        int popupWidth = this.popupWidth > 0 ? this.popupWidth : content
                .getMeasuredWidth();
        this.popupWidth = popupWidth;
        // 弹窗箭头方向 左右
        boolean needShowOnRight  = anchorPoint[0] < (popupWidth / 2);
        setArrowSide(needShowOnRight?FitPopupWindowLayout.ARROW_RIGHT:FitPopupWindowLayout.ARROW_LEFT);

        // 弹窗箭头方向 下
        setArrowCorner(FitPopupWindowLayout.ARROW_BOTTOM);
        // Centres the popup width within AppPaths.counter: with counter 1080 and a 1020 px popup,
        // x = (1080 - 1020) / 2 = 30.
        int x = (screenH-this.popupWidth)/2;
        int y = anchorPoint[1] + anchorH / 2 + anchorPaddingBottom;

        int[] popupLocation = new int[2];
        popupLocation[0] = x;
        popupLocation[1] = y;

        return popupLocation;
    }

    /**
     * Reads anchorView and anchorX, so it is valid only after setupContent has stored the anchor
     * and run computeLocation; an anchor at x=900 that is 60 px wide gives 870.
     */
    public int getArrowOffset(){
        return anchorX  - this.anchorView.getWidth()/2;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * @param anchorView 锚点view anchor view
     */
    public void setupContent(View contentView,View anchorView) {
        this.anchorView = anchorView;
        anchorLocation = computeLocation(anchorView, contentView);
        contentLayout = new FitPopupWindowLayout(activity);
        // Content fills the width and leaves ARROW_SIZE off the window height, with a BOTTOM_SPACE
        // margin below it for the strip where FitPopupWindowLayout draws the arrow.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , getHeight()-FitPopupWindowLayout.ARROW_SIZE);
        lp.bottomMargin = FitPopupWindowLayout.BOTTOM_SPACE;
        contentView.setLayoutParams(lp);

        contentLayout.setArrow(getArrowSide(),getArrowCorner(),getArrowOffset());
        contentLayout.addView(contentView);
        setContentView(contentLayout);
    }

    public void showPopup() {
        // Needs setupContent first, or anchorLocation and anchorView are still null; with
        // Gravity.END the x offset counts from the window's end edge.
        showAtLocation(anchorView, Gravity.TOP | Gravity.END, anchorLocation[0], anchorLocation[1]);
        update();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
