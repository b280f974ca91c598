/*
 * Activity that shows the ActivityBean passed under the Intent extra "info". Its whole layout
 * fades in over 1.5 seconds, and only after the fade does it show the close button and load the
 * avatar. When the user is logged in, the action button opens the bean's navigate URL through
 * WebViewShouldUtil. Otherwise it starts login with request code 123 and opens the URL once
 * onActivityResult sees that code with RESULT_OK. Each path ends through the overridden finish,
 * which applies a fade-out transition.
 */
package com.obtavel.android.share.hongbao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obtavel.android.R;
import com.obtavel.android.databinding.ShareHongbaoBinding;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.subject.bean.ActivityBean;
import com.obtavel.android.util.WebViewShouldUtil;

public class ShareHongbaoActivity extends AppCompatActivity {

    private ShareHongbaoBinding binding;
    private ActivityBean activityBean;
    /**
     * Set once in initData from the bean, then used by both the logged-in click path and the
     * post-login result path.
     */
    private String navigateUrl;
    private String fallbackUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        binding = ShareHongbaoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.executePendingBindings();
        bindClickListeners();
        // Passing 0, 0 turns off the default window enter animation, so only the alpha fade below
        // is visible.
        disableActivityTransition();
        // This must run before the animation starts, because onAnimationEnd reads activityBean and
        // would throw if it were still null.
        initData();
        //执行透明渐变到不透明的动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(1500);
        binding.getRoot().startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.getRoot().setVisibility(View.VISIBLE);
                // The avatar loads only after the fade. A failed load shows the default avatar
                // drawable, and dontAnimate skips Glide's own crossfade.
                Glide
                        .with(ShareHongbaoActivity.this)
                        .load(activityBean.getPhoto())
                        .error(R.drawable.personal_default_avatar_01)
                        .dontAnimate()
                        .into(binding.avatarImage);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void bindClickListeners() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin()) {
                    new WebViewShouldUtil(getApplicationContext())
                            .handleUrl(navigateUrl);
                    finish();
                } else {
                    // Request code 123 must match the check in onActivityResult, or the URL is
                    // never opened after login.
                    LoginUtil.startLogin(ShareHongbaoActivity.this, 123);
                }
            }
        });
    }

    private void disableActivityTransition() {
        try {
            overridePendingTransition(0, 0);
        } catch (Exception e) {
        }
    }

    private void initData() {
        // Precondition: the Intent must carry extras with a Parcelable ActivityBean under "info".
        // If the extras or the key are missing, a NullPointerException is thrown here or on the
        // next line.
        activityBean = getIntent().getExtras().getParcelable("info");
        navigateUrl = activityBean.getSubjectNavigate();
        binding.setActivityBean(activityBean);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade-out replaces the default exit animation; any
        // exception is swallowed so finishing never throws.
        try {
            overridePendingTransition(R.anim.webview_close_fade_in_short, R.anim.webview_close_fade_out_short);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled login or another request code leaves the screen open
        // without navigating.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            new WebViewShouldUtil(getApplicationContext())
                    .handleUrl(navigateUrl);
            finish();
        }
    }
}
