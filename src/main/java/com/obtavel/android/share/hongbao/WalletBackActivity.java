/*
 * Shows a screen built from an `ActivityBox` that arrives in the launching intent's extras under
 * the key "info". `onCreate` sets up transparent system bars, inflates the data-bound layout,
 * attaches the click listeners and then loads the data. The close view just finishes the screen.
 * The button opens the box's button URL and then finishes. Every call to `finish` swaps in short
 * fade transitions.
 */
package com.obtavel.android.share.hongbao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.obtavel.android.R;
import com.obtavel.android.databinding.WalletBackBinding;
import com.obtavel.android.subject.bean.ActivityBox;
import com.obtavel.android.util.WebViewShouldUtil;

/***
 *  红包回流
 */
public class WalletBackActivity extends AppCompatActivity {
    /**
     * Assigned in `onCreate` before `bindListeners` and `initData`, both of which dereference it.
     */
    private WalletBackBinding binding;
    private ActivityBox activityBox;
    private String pageTitle;

    private void bindListeners() {
        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `activityBox` is read at tap time, so it holds the value `initData` set, even
                // though the listeners are attached before it.
                new WebViewShouldUtil(v.getContext()).handleUrl(activityBox.getButtonNavigateUrl());
                WalletBackActivity.this.finish();
            }
        });
    }


    private void cancelEnterAnimation() {
        try {
            overridePendingTransition(0, 0);
        } catch (Exception e) {
        }
    }

    private void initData() {
        // `getParcelable` returns null when the "info" key is absent, and that null is then handed
        // to the binding.
        activityBox = getIntent().getExtras().getParcelable("info");
        binding.setActivityBox(activityBox);
    }


    @Override
    public void finish() {
        super.finish();
        try {
            // Called after `super.finish` so these fades replace the default closing transition.
            // Any exception is swallowed so that finishing still completes.
            overridePendingTransition(R.anim.webview_close_fade_in_short, R.anim.webview_close_fade_out_short);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        binding = WalletBackBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.executePendingBindings();
        bindListeners();
        initData();
    }
}
