/*
 * Shows the first-visit guide popup with fade animations. It records itself as seen and offers a
 * button that opens the rebate application screen.
 */
package com.obtavel.android.personal.wallet.wallet_apply.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Interpolator;

import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.wallet_apply.GuideConfig;

/**
 * 类摘要: 新手指导页面
 */
public class MainWalletGuideActivity extends BasePopuleActivity {
    @Override
    protected void onContentInflated() {
        SharedPreferences preferences = getSharedPreferences("Settings",
                MODE_PRIVATE);
        // Committed synchronously as soon as content inflates, so
        // MainWalletActivity.checkFirstVisit skips the guide on later visits even if the user
        // leaves without tapping apply.
        preferences.edit().putBoolean(GuideConfig.MAIN_WALLET_GUIDE, true).commit();
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainWalletGuideActivity.this, RebateApplyActivity.class);
                startActivity(intent);
                // Finishing after the launch takes the guide off the back stack, so going back
                // from the rebate screen does not return here.
                finish();
            }
        });
    }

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
        return R.layout.activity_main_wallet_guide_layout;
    }
}
