/*
 * Base activity for screens that host a video player of type T. onCreate makes the window draw
 * under a transparent status bar, sets the content from getLayoutResId or getCustomContentView,
 * configures the action bar from getTitleResId and shouldShowHomeAsUp, and calls initViews last,
 * so subclasses customise it by overriding those hooks. Subclasses assign player, and the back
 * key, pause, resume and release are then forwarded to it. Each of these steps is skipped while
 * player is null.
 */
package com.obtavel.android.video;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.obtavel.android.R;

@SuppressLint("Registered")
public class BaseActivity<T extends VideoView> extends AppCompatActivity {

    /**
     * Set by subclasses; onBackPressed, onPause, onResume and onDestroy all check it for null
     * before use.
     */
    protected T player;

    protected VideoViewManager getVideoManager() {
        return VideoViewManager.instance();
    }

    /**
     * Acts only on API 21 and later; on older versions the window is left unchanged.
     */
    protected void applyFullScreenWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener(
                    new View.OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsets onApplyWindowInsets(View v,
                                                                WindowInsets insets) {

                            // The default handling runs first. The top inset is then replaced with
                            // 0 while left, right and bottom are kept, so content extends under
                            // the status bar.
                            insets = v.onApplyWindowInsets(insets);
                            return insets.replaceSystemWindowInsets(
                                    insets.getSystemWindowInsetLeft(), 0,
                                    insets.getSystemWindowInsetRight(),
                                    insets.getSystemWindowInsetBottom());
                        }
                    });
            // Forces a new insets pass so the listener takes effect on the current layout.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(
                    ContextCompat.getColor(this, android.R.color.transparent));
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    protected void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to consume back; the activity handles it only when
        // there is no player or the player returns false.
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullScreenWindow();
        // A non-zero layout id wins over a custom view. When both hooks keep their defaults, no
        // content is set here, and the subclass sets it after super.onCreate.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        } else if (getCustomContentView() != null) {
            setContentView(getCustomContentView());
        }
        // No-op in themes without an action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getTitleResId());
            if (shouldShowHomeAsUp()) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Runs last, so overrides can rely on the content view and action bar already being set
        // up.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity, but the item is still passed to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    /**
     * Hook called at the end of onCreate; empty by default.
     */
    protected void initViews() {

    }

    /**
     * The default shows the Up arrow, which onOptionsItemSelected handles by finishing.
     */
    protected boolean shouldShowHomeAsUp() {
        return true;
    }

    protected View getCustomContentView() {
        return null;
    }

    /**
     * 0 means no layout resource, in which case onCreate falls back to getCustomContentView.
     */
    protected int getLayoutResId() {
        return 0;
    }

    protected int getTitleResId() {
        return R.string.app_name;
    }

}
