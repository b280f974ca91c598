/*
 * Gates app start on privacy consent. On a first launch it shows the consent dialog. Once consent
 * is stored, it calls AppStarter.checkPrivacyPolicy and waits for a NoticeItem delivered over
 * EventBus on the main thread: an item with its flag set opens an updated-policy dialog, and any
 * other item initialises the app and opens FirstActivity. Agreeing in any dialog goes through
 * onAgreed, while refusing opens an exit dialog that offers agreement once more or finishes the
 * activity. Links in dialog text are rerouted through LinkSpan so they open in the in-app web
 * view.
 */
package com.obtavel.android.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.AppEvent;
import com.obtavel.android.databinding.UserPrivacyDialogBinding;
import com.obtavel.android.databinding.UserPrivacyFirstDialogBinding;
import com.obtavel.android.databinding.UserPrivacyUpdateDialogBinding;
import com.obtavel.android.ui.notice.NoticeItem;
import com.obtavel.android.ui.update.ConfigPrefs;
import com.obtavel.android.util.AppStarter;
import com.obtavel.android.util.WebViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.ECLAIR)
public class LaunchActivity extends AppCompatActivity {

    /**
     * Id of the latest NoticeItem received. It stays 0 until one arrives, and savePrivacyAgreement
     * stores it only when it is positive.
     */
    private long privacyVersion;

    /**
     * The consent dialog on screen, either first-time or updated policy. Each show method replaces
     * it, and onAgreed dismisses it if it is still showing.
     */
    Dialog agreementDialog;

    /**
     * The app is initialised and consent saved before FirstActivity starts. The dialog is
     * dismissed before finish() so its window does not outlive this activity.
     */
    private void onAgreed() {
        MAppliction.getInstance().init();
        savePrivacyAgreement();
        goToFirstActivity();
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
        }
        finish();
    }

    /**
     * Makes the tap highlight of a clicked link invisible; a view that is not a TextView is left
     * unchanged.
     */
    private void clearHighlight(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent, null));
        }
    }

    /**
     * 弹出用户版权协议弹框
     */
    private void showPrivacyDialog(Context context) {
        // Touching outside does not close the dialog, the title scrolls on its own, and message
        // links open through LinkSpan. The context argument is not used; the dialog is always
        // built on this activity.
        UserPrivacyDialogBinding binding = UserPrivacyDialogBinding.inflate(getLayoutInflater());
        agreementDialog = new Dialog(LaunchActivity.this);
        agreementDialog.setContentView(binding.getRoot());
        agreementDialog.setCanceledOnTouchOutside(false);//外部点击取消
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.titleText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.titleText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//禁止子view滑动时父view滑动
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the title's scrolling movement method, so it
                // still scrolls after the parent is told not to intercept.
                return false;
            }
        });

        CharSequence text = binding.messageText.getText();

        // Builds a copy of the message in which each URLSpan is replaced by a LinkSpan over the
        // same start and end. Because clearSpans runs on the copy, every other span the text
        // carried is dropped, so only the links keep styling. Text that is not Spannable is left
        // as it is.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) binding.messageText.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.clearSpans(); // should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                LinkSpan linkSpan = new LinkSpan(urlSpan.getURL());
                spannableStringBuilder.setSpan(linkSpan, spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.messageText.setText(spannableStringBuilder);
            // A transparent highlight stops a tapped link from leaving a colored box behind.
            binding.messageText.setHighlightColor(getResources().getColor(android.R.color.transparent, null));
        }

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onAgreed();
                AppEvent.sendLoginPageFunction(LaunchActivity.this, "同意按钮");
            }

        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try {
                    agreementDialog.dismiss();
                } catch (Exception e) {

                }
                AppEvent.sendLoginPageFunction(LaunchActivity.this, "拒绝按钮");
                // Refusing only closes this dialog; the exit dialog that follows can still lead to
                // onAgreed.
                showExitDialog();
            }

        });

        agreementDialog.show();
    }


    /**
     * 弹出用户版权协议弹框
     */
    private void showMessageDialog(Context context, String message) {
        // Same text and link handling as showPrivacyDialog, but for an updated policy. The given
        // message, which showUpdateDialog takes from the NoticeItem name, fills the scrolling
        // title. The positive button agrees and the negative button leads to the exit dialog.
        UserPrivacyUpdateDialogBinding binding = UserPrivacyUpdateDialogBinding.inflate(getLayoutInflater());
        agreementDialog = new Dialog(LaunchActivity.this);
        agreementDialog.setContentView(binding.getRoot());
        agreementDialog.setCanceledOnTouchOutside(false);//外部点击取消

        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.titleText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.titleText.setText(message);
        binding.titleText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {//禁止子view滑动时父view滑动
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        CharSequence text = binding.messageText.getText();

        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) binding.messageText.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.clearSpans(); // should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                LinkSpan linkSpan = new LinkSpan(urlSpan.getURL());
                spannableStringBuilder.setSpan(linkSpan, spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.messageText.setText(spannableStringBuilder);
            binding.messageText.setHighlightColor(getResources().getColor(android.R.color.transparent, null));
        }

        binding.positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onAgreed();
                AppEvent.sendLoginPageFunction(LaunchActivity.this, "同意按钮");
            }

        });
        binding.negativeButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try {
                    agreementDialog.dismiss();
                } catch (Exception e) {

                }
                AppEvent.sendLoginPageFunction(LaunchActivity.this, "拒绝按钮");
                showExitDialog();
            }

        });

        agreementDialog.show();
    }


    /**
     * Marks consent in ConfigPrefs and also as user_privacy in the "setting" preferences. The
     * version is written only when a NoticeItem supplied a positive id. For example, on a
     * first-time agreement no item has arrived, privacyVersion is 0, and the timestamp stored by
     * onCreate is kept.
     */
    private void savePrivacyAgreement() {

        ConfigPrefs.putBoolean2("hasAgreed", true);
        if (privacyVersion > 0) {
            ConfigPrefs.putLong2("privacyVersion", privacyVersion);
        }

        SharedPreferences settings = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("user_privacy", true);
        editor.apply();
    }

    /**
     * 点击不同意协议，退出应用
     */
    private void showExitDialog() {
        // Shown after a refusal. Its confirm button agrees just as the other dialogs do, while
        // tapping the title text logs the refusal and finishes this activity without recording
        // consent. Message links are rerouted to LinkSpan here as well.
        UserPrivacyFirstDialogBinding binding = UserPrivacyFirstDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(LaunchActivity.this);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);//外部点击取消
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed here because onAgreed only dismisses agreementDialog,
                // which does not refer to it.
                dialog.dismiss();
                onAgreed();
                AppEvent.sendLoginPageFunction(LaunchActivity.this, "同意并继续按钮");
            }

        });

        CharSequence text = binding.messageText.getText();

        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) binding.messageText.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.clearSpans(); // should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                LinkSpan linkSpan = new LinkSpan(urlSpan.getURL());
                spannableStringBuilder.setSpan(linkSpan, spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.messageText.setText(spannableStringBuilder);
        }

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppEvent.sendLoginPageFunction(LaunchActivity.this, "拒绝并退出按钮");
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    private void goToFirstActivity() {
        Intent intent = new Intent(LaunchActivity.this, FirstActivity.class);
        startActivity(intent);
    }

    @Override
    public Resources getResources() {
        // Resets the resource configuration to defaults on every call, so system settings such as
        // font scale do not reach this screen. All lookups here go through this override,
        // including the transparent highlight colors used by the dialogs.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title removal and
        // fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lauch);
        // Registered before the consent check so that a NoticeItem posted afterwards reaches
        // showUpdateDialog.
        EventBus.getDefault().register(this);
        boolean hasAgreed = ConfigPrefs.getBooleanWithDefault("hasAgreed", false);
        Long privacyVersionFromPrefs = ConfigPrefs.getLongWithDefault("privacyVersion", 0L);
        // On the first run no version is stored, so the current time in milliseconds becomes the
        // initial privacy version.
        if (privacyVersionFromPrefs == 0) {
            ConfigPrefs.putLong2("privacyVersion", System.currentTimeMillis());
        }
        // Users who already agreed go straight to the policy check; everyone else sees the
        // first-time consent dialog.
        if (hasAgreed) {
            AppStarter.checkPrivacyPolicy();
        } else {
            showPrivacyDialog(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so EventBus is never asked to remove a subscriber it
        // does not have.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A null item is ignored. Otherwise the item's id becomes privacyVersion, to be saved if the
     * user agrees. A set flag shows the update dialog with the item's name as its text; an unset
     * flag initialises the app and opens FirstActivity without writing any preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUpdateDialog(NoticeItem item) {
        if (item == null) {
            return;
        }
        this.privacyVersion = item.getId();
        if (item.isFlag()) {
            showMessageDialog(getApplicationContext(), item.getName());
        } else {
            MAppliction.getInstance().init();
            Intent intent = new Intent(LaunchActivity.this, FirstActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Clickable span that opens its URL with WebViewUtils in this activity instead of using the
     * default URLSpan handling. It is drawn in color_4BA7FF, with no underline or shadow. As an
     * inner class it uses the activity both for clearHighlight and as the context for opening the
     * page.
     */
    public class LinkSpan extends ClickableSpan {

        private String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            clearHighlight(widget);
            WebViewUtils.openUrl(LaunchActivity.this, this.url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(MAppliction.getInstance().getResources().getColor(R.color.color_4BA7FF, null));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

}
