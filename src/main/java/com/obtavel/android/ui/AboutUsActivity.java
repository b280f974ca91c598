/*
 * Shows the about page: the version label, an update check, policy and service-agreement links,
 * social-account rows, a store-rating row and two hidden tap gestures. onCreate inflates the
 * layout, initViews looks up views and reads the "Settings" preferences, and bindListeners sends
 * most row clicks to the single onClick switch on view id. The logo and the version label each
 * have their own listener. onResume records a start time and syncs the developer row with
 * SettingsFlags, and onPause reports how long the page was visible using that time. The
 * privacy-policy row opens a dialog whose cancel path leads to a consent dialog that can revoke
 * consent and end the process.
 */
package com.obtavel.android.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.AppEvent;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.databinding.UserPrivacyCancelDialogBinding;
import com.obtavel.android.databinding.UserPrivacyFirstDialogBinding;
import com.obtavel.android.developer.DeveloperActivity;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.SettingsFlags;
import com.obtavel.android.model.CopyToClipboard;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.push.ZOLGTIntentService;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.ui.update.ConfigPrefs;
import com.obtavel.android.ui.update.UpdateChecker;
import com.obtavel.android.util.ClipboardUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends  ZHActivity implements View.OnClickListener {
    /**
     * Prefix of the "new version available" flag in the "Settings" preferences; initViews appends
     * the app version to it, while onClick reads it without a suffix.
     */
    public static final String HAVE_NEW_VERSION_KEY = "have_new_version";
    private TextView titleText;
    private RelativeLayout moreFunctionLayout;
    private Intent moreFunctionIntent;
    /**
     * Counts taps on the logo and is never reset, so the fifth tap and every tap after it copy the
     * id again.
     */
    int logoClickCount = 0;

    private RelativeLayout giveScoreLayout;     //打分鼓励
    private TextView noNewsVersionText;  //没有新版本
    private TextView hasNewVersionText; //有新的版本
    private RelativeLayout checkNewVersionLayout; //检查更新
    private View hasUpdateButton; //有新的版本有按钮
    private RelativeLayout updateButtonLayout;
    private SharedPreferences settingsPrefs;
    /**
     * Editor created once in initViews and reused by the version-label listener to persist the
     * developer flag.
     */
    SharedPreferences.Editor prefsEditor;

    private RelativeLayout developerLayout;//进入开发者模式

    private RelativeLayout weixinAppletLayout;//微信小程序
    private RelativeLayout weixinGongzhonghaoLayout;//微信公众号
    private RelativeLayout sinaLayout;//新浪微博
    private RelativeLayout businessLayout;//商务合作
    private TextView privacyPolicyText;//隐私政策
    private TextView protocolText;//服务协议

    /**
     * Wall-clock time of the last accepted update check, used to drop permission grants that
     * arrive within 1000 ms of it.
     */
    private long lastClickTime;
    private TextView versionText;

    /**
     * Replaces the plain URLSpans in dialog text so that tapping a link opens it through
     * WebViewUtils inside this activity, drawn in a fixed color resource without an underline.
     */
    public class UrlSpan extends ClickableSpan {
        private String url;

        public UrlSpan(String url) {
            this.url = url;

        }

        @Override
        public void onClick(View view) {
            // Clears the tap highlight first so the tapped link does not stay tinted after the web
            // page opens.
            removeHighlight(view);
            WebViewUtils.openUrl(AboutUsActivity.this, url);

        }

        @Override
        public void updateDrawState(TextPaint ds) {

            // super applies the default link color and underline, so the lines after it must
            // follow it to override both.
            super.updateDrawState(ds);
            ds.setColor(MAppliction.getInstance().getResources().getColor(R.color.color_4BA7FF, null));
            ds.setUnderlineText(false);//去掉下划线ClickableSpan默认显示是有下划线的
            ds.clearShadowLayer();
        }
    }

    /**
     * Only TextViews carry a highlight color; any other view is left unchanged.
     */
    private void removeHighlight(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent, null));
        }
    }

    /**
     * Consent dialog: confirming only dismisses it and logs an event, while tapping the title text
     * logs the user out, resets consent and ends the process.
     */
    private void showPrivacyDialog() {
        final UserPrivacyFirstDialogBinding binding = UserPrivacyFirstDialogBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.getRoot());
        // Touches outside the dialog do not close it, so the user has to choose one of the two
        // actions.
        dialog.setCanceledOnTouchOutside(false);
        // Without LinkMovementMethod the ClickableSpans in the message would not receive taps.
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure to dismiss is swallowed so that the analytics event below is still
                // sent.
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
                AppEvent.sendLoginPageFunction(AboutUsActivity.this, "同意并继续按钮");
            }
        });
        // Only text that carries spans is rebuilt; a plain String has no URLSpans to replace.
        CharSequence textChars = binding.messageText.getText();
        if (textChars instanceof Spannable) {
            int end = textChars.length();
            Spannable sp = (Spannable) binding.messageText.getText();
            // The URLSpans and their ranges are read from the original text before the copy is
            // cleared.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(textChars);
            // clearSpans removes every span from the copy, including any styling, so only the
            // recreated links remain; for example, two URLSpans at [10,16) and [20,26) become two
            // UrlSpans at the same ranges.
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                UrlSpan myURLSpan = new UrlSpan(url.getURL());
                // Ranges come from sp because the copy no longer holds any spans;
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.messageText.setText(style);
        }
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout, the consent reset and the event all run before killProcess, because no
                // code runs after the process ends.
                LoginHelper.logout();
                revokePrivacyAgreement();
                AppEvent.sendLoginPageFunction(AboutUsActivity.this, "拒绝并退出按钮");
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        });

        dialog.show();
    }

    /**
     * Requests write-storage permission and starts UpdateChecker only once it is granted, anchored
     * on the check-version row; denial does nothing, and errors while setting up the request are
     * ignored.
     */
    private void checkForUpdate() {
        final PermissionRequester requester = new PermissionRequester(this);
        try {
            requester.setCallback(new PermissionCallback() {
                @Override
                public void onPermissionGranted(String s) {
                    // Example: grants at t and at t+400 ms run the check once; a grant at t+1200
                    // ms runs it again.
                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    UpdateChecker.getInstance(AboutUsActivity.this).checkUpdateFromButton(checkNewVersionLayout);
                    // Skipped when the debounce returns early, so only an accepted grant cancels
                    // the pending request.
                    requester.cancelRequest();
                }

                @Override
                public void onPermissionDenied(String s) {
                }
            });
            requester.requestWriteExternalStorage();
        } catch (Exception e) {
        }
    }

    /**
     * Must run after setContentView and before bindListeners, which dereferences every field
     * assigned here.
     */
    private void initViews() {
        titleText = findViewById(R.id.title);
        titleText.setText("关于我们");
        ThemeHelper.initTitleBar(this, true, false, false, "关于我们", null, null);
        versionText = findViewById(R.id.version_text);
        noNewsVersionText = findViewById(R.id.no_news_version);
        moreFunctionLayout = findViewById(R.id.ll_more_function);
        checkNewVersionLayout = findViewById(R.id.check_new_versions);
        updateButtonLayout = findViewById(R.id.rl_update_button);
        hasUpdateButton = findViewById(R.id.bt_has_update);
        developerLayout = findViewById(R.id.ll_developer_model);
        privacyPolicyText = findViewById(R.id.about_us_privacy_policy);//隐私政策
        protocolText = findViewById(R.id.about_us_protocol);//服务协议

        giveScoreLayout = findViewById(R.id.give_us_score);
        weixinAppletLayout = findViewById(R.id.about_weixin_applet_layout);
        weixinGongzhonghaoLayout = findViewById(R.id.about_weixin_gongzhonghao_layout);
        sinaLayout = findViewById(R.id.about_sina_layout);
        businessLayout = findViewById(R.id.about_business_layout);
        hasNewVersionText = findViewById(R.id.tv_has_new_version);

        //设置版本号
        versionText.setText("v " + DeviceInfo.getInstance().appVersion);

        settingsPrefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        prefsEditor = settingsPrefs.edit();
        // The flag is read with the current app version appended, so each installed version has
        // its own entry; when it is set, the no-new-version text is hidden and the update button
        // is shown.
        if (settingsPrefs.getBoolean(HAVE_NEW_VERSION_KEY + DeviceInfo.getInstance().appVersion, false)) {
            noNewsVersionText.setVisibility(View.GONE);
            updateButtonLayout.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.about_us_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-increment: taps one to four return here; on the fifth tap the count becomes
                // 5, the test fails and the copy runs.
                if (++logoClickCount < 5) return;

                // Both helpers copy ZOLGTIntentService.currentClientId; the SDK check picks the
                // content ClipboardManager on API 11 and above and the text one below.
                if (Build.VERSION.SDK_INT >= 11) copyVersionToClipboard();
                else copyVersionToLegacyClipboard();

                Toast.makeText(AboutUsActivity.this, ZOLGTIntentService.currentClientId + "，已复制到剪切板！", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * The activity itself handles the rows, and the version label gets its own five-tap detector
     * instead.
     */
    private void bindListeners() {
        moreFunctionLayout.setOnClickListener(this);
        hasNewVersionText.setOnClickListener(this);
        checkNewVersionLayout.setOnClickListener(this);
        hasUpdateButton.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        giveScoreLayout.setOnClickListener(this);
        weixinAppletLayout.setOnClickListener(this);
        weixinGongzhonghaoLayout.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        businessLayout.setOnClickListener(this);

        developerLayout.setOnClickListener(this);
        //连续点击版本号开启开发者模式
        versionText.setOnClickListener(new View.OnClickListener() {
            // 每次点击之后会把当前点击的时间数据放到clickTimes[]数组中,
            long[] clickTimes = new long[5];
            final static int CLICK_COUNT = 5;
            final static long CLICK_WINDOW_MS = 2 * 1000;
            @Override
            public void onClick(View v) {
                try {
                    // Shifts out the oldest time and appends the current one, so index 0 holds the
                    // fifth-most-recent tap.
                    System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                    clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                    // Example: taps at uptime 50000, 50300, 50600, 50900 and 51200 give 50000 ≥
                    // 49200, so the mode turns on; if the first of the five were at 48000 it would
                    // not.
                    if (clickTimes[0] >= SystemClock.uptimeMillis() - CLICK_WINDOW_MS) {
                        SettingsFlags.getInstance().setDeveloperMode(true);
                        Toast.makeText(AboutUsActivity.this, "你已开启开发者模式", Toast.LENGTH_SHORT).show();

                        versionText.setText("v " + DeviceInfo.getInstance().appVersion);
                        developerLayout.setVisibility(View.VISIBLE);
                        // Besides SettingsFlags, the flag is also written to the "Settings"
                        // preferences with commit, which writes synchronously.
                        prefsEditor.putBoolean("developer", true);
                        prefsEditor.commit();
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    private void startUpdateCheck() {
        // Shows a toast right away, since the check waits for the permission result.
        Toast.makeText(this, "正在检查...", Toast.LENGTH_SHORT).show();
        checkForUpdate();
    }

    @TargetApi(11)
    private void copyVersionToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(ZOLGTIntentService.currentClientId);
    }

    @TargetApi(8)
    private void copyVersionToLegacyClipboard() {
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(ZOLGTIntentService.currentClientId);
    }

    /**
     * 显示提醒跳转对话框
     */
    private void showWeixinDialog() {
        // Shown after an account string is copied; OK dismisses and launches WeChat, and Cancel
        // only dismisses.
        final MyDialog dialog = new MyDialog(this);
        dialog.setTitle(getString(R.string.personal_dialog_title));
        dialog.setTip(getString(R.string.personal_dialog_tip));
        dialog.setButtonTexts(getString(R.string.personal_dialog_ok), getString(R.string.personal_dialog_cancel));
        dialog.setOnDialogClickListener(new MyDialog.OnDialogClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    case R.id.my_dialog_ok:
                        dialog.dismiss();
                        openWeixin();
                        break;
                    case R.id.my_dialog_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }
    /**
     * 重置用户隐私协议状态
     */
    private void revokePrivacyAgreement() {
        // Marks consent as withdrawn and stores the current time as the policy version;
        // user_privacy goes to a separate preferences file named "setting" through apply, which
        // writes asynchronously.
        ConfigPrefs.putBoolean2("hasAgreed", Boolean.FALSE);
        ConfigPrefs.putLong2("privacyVersion", System.currentTimeMillis());
        SharedPreferences preferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("user_privacy", true);
        editor.apply();
    }

    /**
     * Kept as a field so the button listeners dismiss whichever dialog showPolicyDialog created
     * last.
     */
    Dialog privacyDialog;//取消接受隐私政策弹框
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_has_new_version://发现新版本
            case R.id.check_new_versions:// 检查新的版本
            case R.id.bt_has_update://发现新版本点击后时间
                // When the unsuffixed flag is false, the screen either opens UpdateStateDialog if
                // the application already knows of an update or starts a fresh check; otherwise it
                // checks and disables clicks on the tapped view only.
                if (!settingsPrefs.getBoolean(HAVE_NEW_VERSION_KEY, false)) {
                    if (MAppliction.updateAvailable) {
                        startActivity(new Intent(this, UpdateStateDialog.class));
                    } else {
                        startUpdateCheck();
                    }
                } else {
                    checkForUpdate();
                    view.setClickable(false);
                }
                break;
            case R.id.give_us_score:// 给我们好评
                try {
                    // Any exception that escapes openAppMarket shows the no-market toast.
                    openAppMarket("com.obtavel.android", "com.huawei.appmarket", this); //NON-NLS
                }catch (Exception e){
                    Toast.makeText(this, "尚未安装应用市场", Toast.LENGTH_SHORT).show();
                }
                // Logged whether or not a market actually opened.
                MineEvents.reportPersonalSetting(this, "关于我们页打分鼓励按钮");
                break;
            case R.id.ll_more_function:
                // Records an analytics event before opening MoreFunction.
                MobclickAgent.onEvent(this, "593");//关于我们的更多功能
                moreFunctionIntent = new Intent(this, MoreFunction.class);
                startActivity(moreFunctionIntent);
                break;
            case R.id.ll_developer_model://进入开发者模式
                startActivity(new Intent(AboutUsActivity.this, DeveloperActivity.class));
                break;
            case R.id.about_us_privacy_policy://隐私政策
                final View v = view;
                showPolicyDialog(v.getContext());
                break;
            case R.id.about_us_protocol://服务协议
                WebViewUtils.openUrl(this, "https://open-api.example/api/v1/csg.user.login.fuwu");
                break;
            case R.id.about_weixin_applet_layout://微信小程序
                // Both WeChat rows stop with a toast when WeChat is missing, which also keeps
                // openWeixin from running without a launch intent.
                if (!ShareHelper2.isWeChatInstalled()){
                    ToastUtils.showToastText(this, getString(R.string.weixin_has_not_installed),Toast.LENGTH_SHORT);
                    return;
                }
                ClipboardUtil.copyToClipboard(getString(R.string.zol_weixin_applet));
                showWeixinDialog();
                break;
            case R.id.about_weixin_gongzhonghao_layout://微信公众号
                if (!ShareHelper2.isWeChatInstalled()){
                    ToastUtils.showToastText(this, getString(R.string.weixin_has_not_installed),Toast.LENGTH_SHORT);
                    return;
                }
                ClipboardUtil.copyToClipboard(getString(R.string.zol_gongzhonghao));
                showWeixinDialog();
                break;
            case R.id.about_sina_layout://新浪微博
                WebViewUtils.openUrl(this, "https://m.weibo.cn/u/0000000000");
                break;
            case R.id.about_business_layout://商务合作
                ClipboardUtil.copyToClipboard(getString(R.string.zol_email));
                // Confirms the copy by posting a CopyToClipboard event on the default EventBus
                // instead of showing a toast here.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CopyToClipboard(MAppliction.getInstance().getResources().getString(R.string.has_copy)));
                break;
            default:
                break;
        }
    }

    /**
     * 显示拒绝隐私政策弹框
     */
    private void	showPolicyDialog(Context context){
        final UserPrivacyCancelDialogBinding binding = UserPrivacyCancelDialogBinding.inflate(getLayoutInflater());
        privacyDialog = new Dialog(this);
        privacyDialog.setContentView(binding.getRoot());
        privacyDialog.setCanceledOnTouchOutside(false);
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // The title is scrollable, so the touch listener below keeps the dialog's parent from
        // stealing the drag.
        binding.titleText.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.titleText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move events ask the parent not to intercept, and up releases it;
                // returning false lets the TextView still handle the scroll itself.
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
        CharSequence textChars = binding.messageText.getText();
        if (textChars instanceof Spannable) {
            int end = textChars.length();
            Spannable sp = (Spannable) binding.messageText.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(textChars);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                UrlSpan myURLSpan = new UrlSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.messageText.setText(style);
            // The highlight is made transparent here as well, so taps on links in this dialog are
            // not tinted.
            binding.messageText.setHighlightColor(getResources().getColor(android.R.color.transparent, null));
        }

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    privacyDialog.dismiss();
                } catch (Exception e) {

                }
                XBWebViewActivity.startWithTitle(AboutUsActivity.this, "https://open-api.example/api/v1/csg.user.login.baohu");
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    privacyDialog.dismiss();
                } catch (Exception e) {

                }
                showPrivacyDialog();
            }
        });
        privacyDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content view and swipe-back are set up before initViews, which looks views up in this
        // layout.
        setContentView(R.layout.about_us_activity);
        MAppliction.getInstance().attachSwipeBack(this);
        initViews();
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the visible duration each time the page leaves the foreground.
        reportPageDuration();
    }

    /**
     * Stays 0 until the first onResume.
     */
    private Long resumeTime = 0L;
    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        // Runs on every resume so the developer row reflects any change made in DeveloperActivity.
        refreshDeveloperMode();
    }

    /**
     *  跳转到微信
     */
    private void openWeixin(){
        // getLaunchIntentForPackage returns null for a package with no launcher entry, and
        // getComponent below would then throw; a fresh MAIN/LAUNCHER intent with NEW_TASK is built
        // around its component.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        Intent intent2 = new Intent(Intent.ACTION_MAIN);
        intent2.addCategory(Intent.CATEGORY_LAUNCHER);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.setComponent(intent.getComponent());
        startActivity(intent2);
    }
    /**
     * 检查包名为#packageName的包是否安装
     *
     * @param context 上下文
     * @return 如果没有安装为false 否则为true
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfo != null) {
            for (int i = 0;i < packageInfo.size();i ++) {
                String packName = packageInfo.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * 根据包名跳应用市场
     */
    private void openAppMarket(String appPackageName, String marketPackageName, Context context) {
        try {
            if (TextUtils.isEmpty(appPackageName)) {
                return;
            }
            // Upper-casing the brand makes the comparison ignore case.
            if(Build.BRAND.toUpperCase().equals("HUAWEI")){
                if(isPackageInstalled(context, marketPackageName)){// 手机安装了该应用市场

                    Uri uri = Uri.parse("market://details?id=" +  appPackageName);//NON-NLS
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (!TextUtils.isEmpty(marketPackageName)) {
                        intent.setPackage(marketPackageName);
                    }
                    // NEW_TASK is added because the intent is started through the given context,
                    // which need not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    try {
                        Uri uri = Uri.parse("market://details?id=" +  "com.obtavel.android");//NON-NLS
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));

                    }catch (Exception e){//ActivityNotFoundException
                        Toast.makeText(this, "尚未安装应用市场", Toast.LENGTH_SHORT).show();
                    }
                }
            }else {
                try {
                    Uri uri = Uri.parse("market://details?id=" +  "com.obtavel.android");//NON-NLS
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }catch (Exception e){//ActivityNotFoundException
                    Toast.makeText(this, "尚未安装应用市场", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Duration is now minus resumeTime; for example, a resume at 10000 ms and a pause at 25000 ms
     * report 15000 ms, and reporting errors are ignored.
     */
    private void reportPageDuration() {
        try {
            MineEvents.reportMinePageViewAlt(
                    this,
                    MineEvents.buildPageDurationParams(
                            "关于我们页",
                            "",
                            System.currentTimeMillis() - resumeTime));
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Both branches write the same version text; only the developer row's visibility differs, and
     * errors such as unset views are ignored.
     */
    public void refreshDeveloperMode() {
        try {
            if (SettingsFlags.getInstance().isDeveloperMode()) {
                developerLayout.setVisibility(View.VISIBLE);
                versionText.setText("v " + DeviceInfo.getInstance().appVersion);
            } else {
                developerLayout.setVisibility(View.GONE);
                versionText.setText("v " + DeviceInfo.getInstance().appVersion);
            }
        } catch (Exception e) { }
    }
}
