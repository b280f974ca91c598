/*
 * A first-run guide overlay in two steps. onCreate tints the status bar, inflates the layout,
 * binds views and wires the two buttons, then checks a stored flag. It shows the shadow layer and
 * shifts the first panel only on a first start. The next button swaps the first panel for the
 * second. The end button notifies the static ShadowLayer callback, stores that the guide has been
 * seen and finishes. The callback is registered through setWeiXinLogInListener before launch and
 * is cleared in onDestroy.
 */
package com.obtavel.android.renew.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.nettools.MaskBaseActivity;

public class ShadowLayerActivity extends MaskBaseActivity implements View.OnClickListener {

    private View mShadowSubscribeLayout;
    private View mSubscribeLayout;
    private View mSubscribeNext;
    private ImageView mSubscribeImg;
    private View mOtherLayout;
    private View mOtherEnd;
    private ImageView mOtherImg;
    /**
     * Static so it can be set before the activity is created; it is null when no caller registered
     * one, which onClick checks.
     */
    private static ShadowLayer mShadowLayerComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preInit();
        setContentView(R.layout.activity_shadow_layer);
        initView();
        setListener();
        // Runs last because it reads the views that initView bound.
        showShadowLayer();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()){
            case R.id.subscribe_next:
                hideShadowSubscribe();
                showShadowOther();
                break;
            case R.id.other_function_end:
                // The callback is optional; without a registered listener the guide still records
                // completion and closes.
                if (mShadowLayerComplete != null){
                    mShadowLayerComplete.setShadowLayerComplete();
                }
                // The flag is written before finishing, so the guide does not show on the next
                // start.
                setNotFirstStartFlag();
                hideShadowLayout();
                break;
            default:
                break;
        }
    }

    private void preInit() {
        mTintManager.setStatusBarTintResource(R.color.status_guide_bar_bg);// 通知栏所需颜色
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices get only
        // the tint manager colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_guide_bar_bg));
        }
    }

    private void initView() {
        mShadowSubscribeLayout = findViewById(R.id.shadow_layout);
        mSubscribeLayout = findViewById(R.id.subscribe_layout);
        mSubscribeNext = findViewById(R.id.subscribe_next);
        mSubscribeImg = (ImageView) findViewById(R.id.subscribe_img);
        mOtherLayout = findViewById(R.id.other_function_layout);
        mOtherEnd = findViewById(R.id.other_function_end);
        mOtherImg = (ImageView) findViewById(R.id.other_function_img);
    }

    private void setListener() {
        // Press feedback shared by both buttons: on ACTION_DOWN the drawable alpha drops to 153 of
        // 255 (about 60% opaque), and on ACTION_UP it returns to 255. Returning false leaves the
        // event unconsumed, so the click listener still fires. It assumes each view it is attached
        // to is an ImageView with a drawable set.
        View.OnTouchListener l = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                NBSEventTrace.onTouchEvent(v, event);
                int action = event.getAction();
                Drawable drawable = ((ImageView)v).getDrawable();
                if(action == MotionEvent.ACTION_DOWN) {
                    drawable.setAlpha(153);
                } else if(action == MotionEvent.ACTION_UP){
                    drawable.setAlpha(255);
                }
                return false;
            }
        };

        mOtherEnd.setOnTouchListener(l);
        mSubscribeNext.setOnTouchListener(l);

        mOtherEnd.setOnClickListener(this);
        mSubscribeNext.setOnClickListener(this);
    }

    private void showShadowLayer() {
        if(isFirstStart()){
            showShadowLayout();
            showShadowSubscribe();
        }
    }

    private void showShadowSubscribe() {
        // Converts 22 dp to pixels with DensityUtil and subtracts that from the current left
        // margin, pulling the panel left. Because it subtracts from whatever margin is already
        // there, each call moves the panel again.
        int subscribeImgWidthPadding = 22;
        int l = DensityUtil.dip2px(subscribeImgWidthPadding);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSubscribeLayout.getLayoutParams();
        lp.leftMargin = lp.leftMargin - l;
        mSubscribeLayout.setLayoutParams(lp);
    }

    private void showShadowOther() {
        // Makes the second panel visible and reduces its top margin by 2 dp and its right margin
        // by 8 dp, both converted to pixels, relative to its current layout params.
        mOtherLayout.setVisibility(View.VISIBLE);
        int otherImgTopPadding = 2;
        int t = DensityUtil.dip2px(otherImgTopPadding);
        int otherImgRightPadding = 8;
        int r = DensityUtil.dip2px(otherImgRightPadding);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mOtherLayout.getLayoutParams();
        lp.topMargin = lp.topMargin - t;
        lp.rightMargin = lp.rightMargin - r;
        mOtherLayout.setLayoutParams(lp);
    }

    private void hideShadowSubscribe() {
        mSubscribeLayout.setVisibility(View.GONE);
    }

    private void showShadowLayout() {
        mShadowSubscribeLayout.setVisibility(View.VISIBLE);
    }

    private void hideShadowLayout() {
        // Finishing the activity removes the whole overlay rather than hiding individual views.
        finish();
    }

    private boolean isFirstStart() {
        // An absent key reads as true, so a fresh install counts as a first start until
        // setNotFirstStartFlag stores false under the same file and key.
        SharedPreferences sp = getSharedPreferences("First", Context.MODE_PRIVATE);
        return sp.getBoolean("MainActivity", true);
    }

    private void setNotFirstStartFlag(){
        SharedPreferences sp = getSharedPreferences("First", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("MainActivity", false);
        // commit writes synchronously, so the flag is on disk before the activity finishes.
        edit.commit();
    }

    public static void setWeiXinLogInListener(ShadowLayer mShadowLayerComplete) {
        ShadowLayerActivity.mShadowLayerComplete = mShadowLayerComplete;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mShadowLayerComplete = null;
    }

    public interface ShadowLayer {
        public void setShadowLayerComplete();
    }
}
