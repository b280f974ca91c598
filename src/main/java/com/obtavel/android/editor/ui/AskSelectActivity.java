/*
 * A chooser that fades in a backdrop, slides a content panel up from the bottom and offers five
 * creation destinations, each opened with the same source-page tag before the chooser finishes.
 * onCreate builds the binding, tints the status bar, wires the clicks, asks the view model for a
 * day count and observes it into equipmentResult, then plays the entry animations with the window
 * transition suppressed. Backdrop taps and the back key both go through animateExit, which runs
 * once and finishes only when the panel's slide-out ends.
 */
package com.obtavel.android.editor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.databinding.AskSelectBinding;
import com.obtavel.android.editor.vm.AskSelectViewModel;
import com.obtavel.android.equip.EquipThemeChoiceActivity;
import com.obtavel.android.util.StatusBarTintConfig;
import com.obtavel.android.util.StatusBarUtil;
import com.obtavel.android.util.WebViewShouldUtil;

public class AskSelectActivity extends AppCompatActivity {

    private AskSelectBinding binding;
    private AskSelectViewModel viewModel;
    private int statusBarStyle;
    /**
     * Set by animateExit and never cleared, so repeated taps or back presses during the 400 ms
     * exit neither restart the animations nor call finish again.
     */
    private boolean exiting;

    /**
     * Passing zero for both animations removes the system transition so that the panel animation
     * is the only motion. Any exception here is swallowed.
     */
    private void disableActivityTransition() {
        try {
            overridePendingTransition(0, 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads animRes, overrides its duration and keeps the last frame through fillAfter, so a faded
     * or slid-away view stays that way until the activity closes. A null target or a load failure
     * skips the animation, and the listener is then not called.
     */
    private void playAnimation(int animRes, int duration, View target, Animation.AnimationListener listener) {
        if (target == null) {
            return;
        }
        try {
            Animation animation = AnimationUtils.loadAnimation(this, animRes);
            animation.setFillAfter(true);
            animation.setDuration(duration);
            animation.setAnimationListener(listener);
            target.startAnimation(animation);
        } catch (Exception ignored) {
        }
    }

    private void initStatusBar() {
        int statusBarColor = MAppliction.getInstance().getResources().getColor(R.color.transparent_color);
        StatusBarUtil.setTranslucent(this);
        // The current style is saved here so that applyStatusBar can restore it in its black
        // branch.
        statusBarStyle = StatusBarUtil.getStatusBarStyle(this);
        StatusBarTintConfig statusBarHelper = new StatusBarTintConfig(this);
        statusBarHelper.setTintEnabled(true);
        statusBarHelper.setTintColor(statusBarColor);
        applyStatusBar(statusBarHelper, statusBarColor);
    }

    private void clearClickListeners() {
        binding.getRoot().setOnClickListener(null);
    }

    private void setupClickListeners() {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateExit();
            }
        });
        binding.editSubjectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps on the same view id are filtered, so one tap opens one
                // destination. After navigating, the chooser finishes at once without the exit
                // animation.
                if (!DoubleUtils.isFastDoubleClick(v.getId())) {
                    ARouter.getInstance()
                            .build("/csg/edit/subject")
                            .withString("sourcePage", "首页底导航加号")
                            .navigation();
                    finish();
                }
            }
        });
        binding.editContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick(v.getId())) {
                    ARouter.getInstance()
                            .build("/csg/edit/content")
                            .withString("sourcePage", "首页底导航加号")
                            .navigation();
                    finish();
                }
            }
        });
        binding.writeQuestionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick(v.getId())) {
                    // This route carries its source tag inside a nested bundle under "bundle" and
                    // navigates with the view's context. The two edit routes instead pass
                    // sourcePage as a top-level string.
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", "首页底导航加号");
                    ARouter.getInstance()
                            .build("/question/write")
                            .withBundle("bundle", bundle)
                            .navigation(v.getContext());
                    finish();
                }
            }
        });
        binding.filterManuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick(v.getId())) {
                    // Opened with a plain Intent rather than the router, but it still carries
                    // sourcePage as an extra.
                    Intent intent = new Intent(AskSelectActivity.this, EquipThemeChoiceActivity.class);
                    intent.putExtra("sourcePage", "首页底导航加号");
                    startActivity(intent);
                    finish();
                }
            }
        });
        binding.routeBookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick(v.getId())) {
                    // Navigates by handing a deep-link string to WebViewShouldUtil rather than
                    // using a route or an Intent.
                    new WebViewShouldUtil(v.getContext()).handleUrl("zolxb://navigateTo?json={\"page\":\"user.routeBook\",data:{\"sourcePage\":\"\"}}");
                    finish();
                }
            }
        });
    }

    /**
     * Applies the tint to the helper, then chooses by exact color. Only Color.BLACK restores the
     * saved statusBarStyle before the window color is set. White and every other color just set
     * the window color. A null helper or window skips everything.
     */
    private void applyStatusBar(StatusBarTintConfig statusBarHelper, int statusBarColor) {
        Window window = getWindow();
        if (statusBarHelper == null || window == null) {
            return;
        }
        statusBarHelper.setTintColor(statusBarColor);
        if (statusBarColor == Color.WHITE) {
            window.setStatusBarColor(statusBarColor);
        } else if (statusBarColor == Color.BLACK) {
            StatusBarUtil.setStatusBarStyle(this, statusBarStyle);
            window.setStatusBarColor(statusBarColor);
        } else {
            window.setStatusBarColor(statusBarColor);
        }
    }

    private void playEntryAnimations() {
        // The backdrop fades in while the content panel pops up from the bottom, both over 400 ms.
        playAnimation(R.anim.renew_int_alpha, 400, binding.getRoot(), null);
        playAnimation(R.anim.news_setting_dialog_pop_bottom, 400, binding.contentPanel, null);
    }

    private void observe() {
        viewModel.getDay().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer day) {
                // Concatenating with "" converts the Integer to text, so a null day would display
                // as "null".
                binding.equipmentResult.setText("" + day);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.INSTANCE.log("---<<<" + AskSelectActivity.this.getClass().getSimpleName() + ">>>---");
        viewModel = new AskSelectViewModel();
        binding = AskSelectBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        initStatusBar();
        setupClickListeners();
        // The request is issued before observe() subscribes. The observer still receives the
        // latest value when it attaches, so an early result is shown.
        viewModel.requestRegisterDay();
        disableActivityTransition();
        playEntryAnimations();
        observe();
    }

    protected void animateExit() {
        if (exiting) {
            return;
        }
        exiting = true;
        // The backdrop fades out while the panel slides down. Only the panel's listener finishes
        // the activity, so both animations play their full 400 ms first.
        playAnimation(R.anim.renew_out_alpha, 400, binding.getRoot(), null);
        playAnimation(R.anim.news_setting_dialog_exit_bottom, 400, binding.contentPanel, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the backdrop listener before the superclass tears the activity down.
        clearClickListeners();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the animated exit rather than the default immediate
        // finish. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animateExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
