/*
 * Base activity that hides the keyboard on taps outside a focused EditText, tints the status bar,
 * plays slide transitions and tracks whether the app went to the background. Navigation paths
 * (back key, startActivity, buttonKeyBack) clear isHomeClick, so only a stop with none of these
 * first counts as leaving to home, which reports an app stat and sets isInHome. Page analytics
 * start and end with resume and pause when setMobclickPath enabled them, and EventBus registration
 * follows enableEvent in both onCreate and onDestroy.
 */
package com.obtavel.android.util.nettools;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.util.StatusBarTintConfig;
import com.obtavel.android.util.StatusBarUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ZHActivity extends AppCompatActivity {

    /**
     * Set only by setTranslucentStatus; while null, setStatusBarColor changes nothing.
     */
    protected Window window;
    public boolean isHomeClick = true;
    public boolean isInHome = false;
    /**
     * Time of the last create or resume, in milliseconds.
     */
    public long opemTime;
    private boolean isMobclick = false;
    private String tag;
    private int type;
    private View view;
    /**
     * 状态栏着色管理
     */
    protected StatusBarTintConfig mTintManager;

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Bounds are strict: with an EditText at left 100 and width 300, a tap at x 100 counts as
     * outside and hides the keyboard; a focus that is not an EditText never does.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    public void buttonKeyBack() {
        isHomeClick = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A null focus fails the instanceof test, so getWindowToken is never called on null.
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // With the default exitAnimation returning false, the activity finishes and the exit
        // transition is set again; a subclass returning true keeps the activity open.
        if (!exitAnimation()) {
            superFinish();
            exitAnimation();
        }
    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, so values such as font scale come from
        // the default configuration rather than the device's.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLog("---<<<" + getClass().getSimpleName() + ">>>---");
        // Subclasses opt in through enableEvent, and onDestroy unregisters under the same check.
        if (enableEvent()) {
            EventBus.getDefault().register(this);
        }
        // On KitKat and later this caches the window, which setStatusBarColor below needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarUtils.setTransparentStatusBar(this);
        // Kept so setStatusBarColor can undo the dark icons for a black bar.
        type = StatusBarUtils.applyDarkStatusBarIcons(this);
        // 创建状态栏配置
        mTintManager = new StatusBarTintConfig(this);
        // 激活状态栏
        mTintManager.setStatusBarTintEnabled(true);
        // 设置状态栏颜色
        mTintManager.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
        setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
        ThemeHelper.applyNightMode(this);
        enterAnimation();
        opemTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        if (enableEvent()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and clears isHomeClick so the coming onStop does not count as
        // going home.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            exitAnimation();
            isHomeClick = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking runs only when setMobclickPath enabled it; the session pause is reported
        // regardless.
        if (isMobclick) {
            MobclickAgent.onPageEnd(tag);
        }
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms home detection on each resume, unless an earlier stop already set isInHome.
        // isInHome is then cleared, so later resumes re-arm again.
        if (!isInHome) {
            isHomeClick = true;
        }
        isInHome = false;
        if (isMobclick) {
            MobclickAgent.onPageStart(tag);
        }
        MobclickAgent.onResume(getApplicationContext());
        opemTime = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Set by onStop only when no back key, startActivity or buttonKeyBack came first. When
        // isInHome is set, the next onResume skips re-arming isHomeClick and clears isInHome.
        if (isHomeClick) {
            isInHome = true;
            AppDataRepository.reportAppStat(this, 2);
        }
        super.onStop();
    }

    /**
     * Needs to be set before onResume so page start and end pair up under the same tag.
     */
    public void setMobclickPath(boolean ismobclick, String tag) {
        isMobclick = ismobclick;
        this.tag = tag;
    }

    public void setStatusBarColor(int color) {
        int statusBarColor = color;
        int apiLevel = android.os.Build.VERSION.SDK_INT;
        // 更新状态栏的Tint颜色
        if (mTintManager != null && window != null) {
            mTintManager.setStatusBarTintColor(statusBarColor);
            // Black also clears the dark icons chosen in onCreate.
            if (statusBarColor == Color.WHITE) {
                // From API 23 the window takes white as is; below that the tint and, from API 21,
                // the window use the gray.
                if (apiLevel >= 23) {
                    window.setStatusBarColor(statusBarColor);
                } else {
                    // 6.0以下用浅灰色代替白色
                    mTintManager.setStatusBarTintColor(Color.parseColor("#BEBEBE"));
                    if (apiLevel >= 21) {
                        window.setStatusBarColor(Color.parseColor("#BEBEBE"));
                    }
                }
            } else if (statusBarColor == Color.BLACK) {
                StatusBarUtils.clearStatusBarDarkIcons(this, type);
                if (apiLevel >= 21) {
                    window.setStatusBarColor(statusBarColor);
                }
            } else {
                if (apiLevel >= 21) {
                    window.setStatusBarColor(statusBarColor);
                }
            }
        }
    }

    /**
     * 缓存当前窗口
     *
     * @param on on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        window = getWindow();
    }

    protected void showLog(String log) {
        AppLog.INSTANCE.log("----------------->>>>\n" + log);
    }

    public void showToast(String msg) {
        ToastUtils.showToastText(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void startActivity(Intent intent) {
        // Any launched activity counts as in-app navigation, so the following stop is not treated
        // as going home; launch failures are printed, not thrown.
        isHomeClick = false;
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Unlike startActivity, this leaves isHomeClick set, so a stop caused by this launch still
        // counts as going home.
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入动画
     */
    protected void enterAnimation() {
        overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left);
    }

    /**
     * 退出动画
     */
    protected boolean exitAnimation() {
        // Returns false in this class, letting finish go ahead.
        overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
        return false;
    }

    protected void superFinish() {
        super.finish();
    }

    /**
     * Subclasses return true to be registered with the default EventBus.
     */
    protected boolean enableEvent() {
        return false;
    }

    /**
     * Inner class, so each receiver belongs to one activity instance; on any received intent it
     * sets that activity's content to the stored view.
     */
    public class ChangeModeBroadCast extends BroadcastReceiver {

        public static final String CHANGE_MODE_ACTION = "cn.com.zol.changemode";

        @Override
        public void onReceive(Context context, Intent intent) {
            setContentView(view);
        }

    }
}
