/*
 * Shows a popup guide for posting inside the BasePopuleActivity frame. It scales in with an
 * overshoot, scales out accelerating, and uses a transparent dim color. The launcher may pass
 * pixel positions under KEY_X and KEY_Y to place the content. Showing the popup always calls
 * PublishPrefs.disableShow.
 */
package com.obtavel.android.side.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.wallet_apply.ui.BasePopuleActivity;
import com.obtavel.android.post.publish.PublishPrefs;

/**
 * 发帖引导弹框
 */
public class PostNewsPromptActivity extends BasePopuleActivity {
    /**
     * Intent extras read as the left and top margins, in pixels, of child_root_layout.
     */
    public static final String KEY_X = "key_x";
    public static final String KEY_Y = "key_y";
    private int offsetX;
    private int offsetY;

    @Override
    protected Interpolator getEnterInterpolator() {
        return new OvershootInterpolator();
    }

    @Override
    protected Interpolator getExitInterpolator() {
        return new AccelerateInterpolator();
    }

    @Override
    protected int getGrayColor() {
        return MAppliction.getInstance().getResources().getColor(R.color.transparent_color);
    }

    @Override
    protected void onContentInflated() {
        Intent intent = getIntent();
        offsetX = intent.getIntExtra(KEY_X, 0);
        offsetY = intent.getIntExtra(KEY_Y, 0);
        // Both offsets must be positive. A missing extra reads as 0, which leaves the layout's own
        // position in place.
        if (offsetX > 0 && offsetY > 0) {
            //动态设置外部容器的layoutParams
            View child = findViewById(R.id.child_root_layout);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            layoutParams.topMargin = offsetY;
            layoutParams.leftMargin = offsetX;
            child.setLayoutParams(layoutParams);
        }
        // Runs whether or not the offsets were applied.
        PublishPrefs.disableShow();
    }

    @Override
    protected int getEnterAnimationRes() {
        return R.anim.anim_scale_in2;
    }

    @Override
    protected int getExitAnimationRes() {
        return R.anim.anim_scale_out2;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_guc_post_news_prompt_layout;
    }
}
