/*
 * Shows the wallet activity info in a fading popup whose text view scrolls and has rounded
 * corners. Its text comes from the static GuideConfig.cachedGuideKey, which
 * MainWalletActivity.showWalletData fills from the loaded summary, and the close view finishes the
 * popup.
 */
package com.obtavel.android.personal.wallet.wallet_apply.ui;

import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.wallet_apply.GuideConfig;

/**
 * 类摘要: 活动内容提示
 */
public class MainWalletPromptActivity extends BasePopuleActivity {
    private TextView promptView;
    private View closeView;

    @Override
    protected int getEnterAnimationRes() {
        return R.anim.renew_int_alpha;
    }

    @Override
    protected Interpolator getEnterInterpolator() {
        return null;
    }

    @Override
    protected int getExitAnimationRes() {
        return R.anim.renew_out_alpha;
    }

    @Override
    protected Interpolator getExitInterpolator() {
        return null;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mine_wallet_prompt_layout;
    }

    @Override
    protected void onContentInflated() {
        promptView = findViewById(R.id.text);
        closeView = findViewById(R.id.close);
        // mutate gives this view its own drawable state, so the 24 px radius does not reach other
        // views that share the same background resource.
        GradientDrawable background = (GradientDrawable) promptView.getBackground().mutate();
        background.setCornerRadius(24);
        // If no summary has set cachedGuideKey yet, the field keeps whatever value it held before.
        promptView.setText(GuideConfig.cachedGuideKey);
        // Lets long activity text scroll inside the fixed-size text view.
        promptView.setMovementMethod(ScrollingMovementMethod.getInstance());
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
