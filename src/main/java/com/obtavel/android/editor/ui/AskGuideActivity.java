/*
 * A one-time guide screen whose ask button leads to AskSelectActivity. If the user is not logged
 * in, the button goes through login with request code 111, and onActivityResult carries on to the
 * selection screen after a successful login. Tapping anywhere else on the root view closes the
 * guide.
 */
package com.obtavel.android.editor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.obtavel.android.databinding.AskGuideBinding;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.ui.update.SpUtil;

public class AskGuideActivity extends AppCompatActivity {

    /**
     * Starts the guide only while the "has_shown_ask_guide" flag is false, then sets the flag so
     * that later calls do nothing. The flag is written right after the start request, not when the
     * guide is actually seen.
     */
    public static void launchIfNotShown(Activity context) {
        if (!SpUtil.getBooleanValueFromSP("has_shown_ask_guide")) {
            context.startActivity(new Intent(context, AskGuideActivity.class));
            SpUtil.setBooleanDataIntoSP("has_shown_ask_guide", true);
        }
    }

    private AskGuideBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a successful login: continue to the selection page
        if (resultCode == RESULT_OK) {
            // 111 matches the request code that the button handler passes to LoginUtil.toLogin.
            // Any other code, or a result that is not OK, leaves the guide open.
            if (requestCode == 111) {
                startActivity(new Intent(this, AskSelectActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent bars with dark icons let the layout draw behind the status and navigation
        // bars.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        binding = AskGuideBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        binding.askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes straight to the selection screen and the guide finishes.
                // Otherwise login is launched and the flow resumes in onActivityResult.
                if (LoginUtil.isLogin()) {
                    startActivity(new Intent(AskGuideActivity.this, AskSelectActivity.class));
                    finish();
                } else {
                    LoginUtil.toLogin(AskGuideActivity.this, 111);
                }
            }
        });
        // The root view covers the whole screen, so any tap outside the button dismisses the
        // guide.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
