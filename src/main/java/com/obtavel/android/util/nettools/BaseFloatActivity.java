/*
 * Base for activities shown as a floating panel over a gray backdrop: a shell layout holds a gray
 * view and a content frame, and the subclass layout is inflated into that frame. onCreate makes
 * the status bar transparent, builds and attaches the presenter and model, finds both views,
 * inflates and initialises the subclass content when its layout id is valid, then plays the enter
 * animation. Tapping the gray view or pressing back runs the exit animations once, guarded by
 * isExiting. The activity finishes only when the content animation ends, with the system
 * transition suppressed. onDestroy clears the click listener and detaches the presenter.
 */
package com.obtavel.android.util.nettools;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.mvpframe.BaseModel;
import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.BaseView;
import com.obtavel.android.mvpframe.util.GenericTypeUtil;
import com.obtavel.android.share.component.core.CheckUtil;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StatusBarTintManager;
import com.obtavel.android.util.StatusBarUtil;

public abstract class BaseFloatActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity
    implements BaseView {

    /**
     * Epoch milliseconds of the last onCreate or onResume, kept public so other code can read it.
     */
    public long lastActiveTime;

    /**
     * onCreate inflates this layout and calls initData2 only if CheckUtil.isValidId accepts the
     * id.
     */
    protected abstract int getLayoutId();

    /**
     * Runs after the subclass layout is inflated, so its views can be looked up here.
     */
    protected abstract void initData2();


    private View grayView;
    private FrameLayout contentLayout;
    protected P presenter;
    /**
     * Set on the first exit request and never reset, so later taps or back presses cannot restart
     * the exit animations or call finish twice.
     */
    private boolean isExiting;

    private int statusBarHeight;
    private StatusBarTintManager tintManager;

    /**
     * The BaseView callbacks are empty here; subclasses override the ones they need.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void setFooterState(LoadingFooter.State state) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onRequestStart() {

    }



    /**
     *  根据传入的布局来动态填充内容区域
     */
    private void inflateContentLayout() {
        try {
                // With attachToRoot true, the views go directly under contentLayout; an inflation
                // exception is printed and leaves the frame empty, yet onCreate still calls
                // initData2.
                LayoutInflater.from(this).inflate(getLayoutId(), contentLayout, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initPresenter() {
        // The casts to P and then BaseModel follow the order of the class's type parameters,
        // indexes 0 and 1.
        presenter = (P) GenericTypeUtil.newInstance(this,0);
        BaseModel model = (BaseModel) GenericTypeUtil.newInstance(this,1);
        // If either instance is null, attach is skipped, the error is only logged and presenter is
        // left null.
        try {
            CheckUtil.checkNotNull(presenter);
            CheckUtil.checkNotNull(model);
            presenter.attach(this, model);
        } catch (com.obtavel.android.share.component.core.ShareException e) {
            e.printStackTrace();
            presenter = null;
        }
    }

    /**
     * 默认为沉浸式状态栏，并且设置颜色为透明
     */
    private void initStatusBar() {
       // This color falls into setStatusBarColor's last branch unless it equals Color.WHITE or
       // Color.BLACK.
       int color = MAppliction.getInstance().getResources().getColor(R.color.transparent_color);

        StatusBarUtil.setTranslucentStatus(this);
        // Measured after the bar is made translucent and kept for StatusBarUtil.restoreStatusBar
        // in the black case.
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        tintManager = new StatusBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(color);
        // Must follow the tint manager's creation, because setStatusBarColor does nothing while
        // tintManager is null.
        setStatusBarColor(color);
    }

    private void releaseResources() {
        grayView.setOnClickListener(null);
        if (presenter != null) {
            presenter.detach();
            // Nulled so hasPresenter returns false after destruction.
            presenter = null;
        }
    }


    private void bindClickListeners() {
        grayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithExitAnimation();
            }
        });
    }


    /**
     * 播放退出动画，并且结束Activity
     */
    public void finishWithExitAnimation() {
        if (!isExiting) {
            isExiting = true;
            // Both 400 ms animations start together, but only the content frame's listener
            // finishes the activity, so finishing waits for the slide-out.
            playAnimation(R.anim.renew_out_alpha, 400, grayView, null);
            playAnimation(R.anim.news_setting_dialog_exit_bottom, 400, contentLayout, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    finish();

                    // Called right after finish so the default close transition does not play on
                    // top of the slide-out.
                    cancelActivityTransition();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * 取消 activity的跳转动画
     */
    public void cancelActivityTransition() {
        try{
             // Zero for both resources disables the window transition; failures are ignored.
             overridePendingTransition(0, 0);
        }catch (Exception e){
        }
    }

    protected boolean hasPresenter(){
        return presenter != null;
    }


    /**
     * 播放退出动画，并且结束Activity
     */
    public void finishWithExitLeftAnimation() {
        // Same as finishWithExitAnimation except the content slides out to the left; both share
        // the isExiting guard, so whichever exit starts first wins.
        if (!isExiting) {
            isExiting = true;
            playAnimation(R.anim.renew_out_alpha, 400, grayView, null);
            playAnimation(R.anim.news_setting_dialog_exit_left, 400, contentLayout, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finish();
                    cancelActivityTransition();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }


    /**
     *  初始本界面的入场动画
     */
    public void playEnterAnimation() {
        // Fades the backdrop in while the content pops up from the bottom, both over 400 ms.
        playAnimation(R.anim.renew_int_alpha, 400, grayView, null);
        playAnimation(R.anim.news_setting_dialog_pop_bottom, 400, contentLayout, null);
    }


    public void playAnimation(int animResId, int duration, View view, Animation.AnimationListener listener) {
        // A null view is skipped silently, for example when the shell layout lacks gray_view or
        // content_layout.
        if (view != null) {
            try {
                Animation anim = AnimationUtils.loadAnimation(this, animResId);
                // fillAfter keeps the final frame, so after an exit the views stay hidden until
                // finish takes effect instead of snapping back.
                anim.setFillAfter(true);
                // This explicit duration replaces the one declared in the animation resource.
                anim.setDuration(duration);
                anim.setAnimationListener(listener);
                view.startAnimation(anim);
            } catch (Exception e) {
            }

        }
    }

    public void initView() {
        grayView = findViewById(R.id.gray_view);
        contentLayout = findViewById(R.id.content_layout);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_float_activity);
        initStatusBar();
        initPresenter();
        initView();
        if(CheckUtil.isValidId(getLayoutId())){
            inflateContentLayout();
            initData2();
        }
        bindClickListeners();
        // Suppresses the system open transition so only the enter animation below is seen.
        cancelActivityTransition();
        playEnterAnimation();
        lastActiveTime = System.currentTimeMillis();
    }


    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the animated exit; presses during the exit are ignored by
        // isExiting but still return true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithExitAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastActiveTime = System.currentTimeMillis();
    }





    public void setStatusBarColor(int color) {
        Window window = getWindow();
        if (tintManager != null && window != null) {
            tintManager.setStatusBarTintColor(color);
            // On Android M and later white is set on the window directly; on older versions the
            // bar is made black instead, through the tint manager and, on Lollipop and later, the
            // window.
            if (color == Color.WHITE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.setStatusBarColor(color);
                } else {
                    tintManager.setStatusBarTintColor(Color.parseColor("#000000"));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(Color.parseColor("#000000"));
                    }
                }
            } else if (color == Color.BLACK) {
                // Black restores the status bar using the height measured in initStatusBar, then
                // sets the window color on Lollipop and later.
                StatusBarUtil.restoreStatusBar(this, statusBarHeight);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(color);
                }
            } else {
                // Any other color reaches the window only on Lollipop and later; below that only
                // the tint manager shows it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(color);
                }
            }
        }
    }

}
