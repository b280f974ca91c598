/*
 * Settings screen that keeps a private "Settings" preferences file in step with toggles and labels
 * for gestures, wifi download, news push, do-not-disturb, recommendation, night mode, city and
 * picture quality. onCreate finds the views and binds listeners before it fills each control from
 * preferences, so restoring a toggle can run onCheckedChanged and write the same value back.
 * Clicks open screens or dialogs with startActivityForResult, and onActivityResult dispatches on
 * the returned codes to refresh labels, clear caches or finish after logout. Cache sizing and
 * cache clearing run on worker threads and report to the UI through the shared handler. Push state
 * follows the system notification permission on restart and through the PushSwitchListener
 * callbacks.
 */
package com.obtavel.android.ui;

import api.AccountApi;
import api.Analytics;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.ActionSheet;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookAround.dialog.TipDialogV2;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.message.vm.MessageViewModel;
import com.obtavel.android.personal.login.LoginStateManager;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.ui.emailweibo.AccountSafeActivity;
import com.obtavel.android.ui.update.AppUpdateEvent;
import com.obtavel.android.ui.update.SpUtil;
import com.obtavel.android.ui.update.UpdateAndInstall;
import com.obtavel.android.ui.update.UpdateInfoModel;
import com.obtavel.android.ui.update.Util;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.image.CacheUtil;
import com.obtavel.android.util.image.ImageCacheConfig;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.Md5Util2;
import com.obtavel.android.util.PushPermissionUtil;
import com.obtavel.android.util.FileUtil;
import com.obtavel.android.widget.webview.cachewebview.WebViewCacheManager;

import callback.DayFragmentProvider;

import event.LoginStateEvent;

import push.PushSwitchListener;
import push.SettingHelper;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import kotlin.Unit;

import analytics.AnalyticsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tracker.EventTracker;

/**
 * 功能：设置
 */
@SuppressLint("NewApi")
@Route(path = "/public/settings")
public class SettingActivity extends ZHActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PushSwitchListener {

    /**
     * Static, so the listener outlives any single activity instance; it is told about logout in
     * onActivityResult for request 105.
     */
    public static LogoutListener logoutListener;
    public static final String LONG_PULL_KEY = "longpullopenorclose";
    private View backView;
    private TextView titleView;
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private View logoutView, unRegisterView, accountManageView, cityView, nightModeView,
            clearCacheView, imageQualityView, unusedView, netDiagnoseView, pushNotifyView,
            linePushView;
    /**
     * cacheSizeText is written by the worker thread started in onCreate and read on the main
     * thread when the handler receives message 0.
     */
    private String cacheSizeText = "", nightModeText = "", unusedText = "";
    private String cachedCity;
    private TextView cityNameText, nightModeSelectText, cacheSizeView, imageQualitySelectText, aboutUsVersionText;
    private boolean firstLaunch = true, unusedFlag = false;
    private ToggleButton gestureToggle, wifiDownToggle, newsPushToggle, pushNotifyToggle, newsTuijianToggle;
    protected MAppliction app;
    /**
     * Built on the thread that creates the activity, so its messages and posted runnables run
     * there; only what 0 is acted on, copying cacheSizeText into the size label. The same handler
     * is handed to the application in onCreate.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                cacheSizeView.setText(cacheSizeText);
            }
        }
    };
    /**
     * Created in initHelper, started in onCreate, paused when the push permission screen returns
     * and released in onDestroy; every call on it is null-guarded.
     */
    private SettingHelper helper;

    /**
     * 埋点 start
     */
    private String sourcePage = "";
    /**
     * Filled from the launching intent's "sourcePage" extra, while sourcePage is what the click
     * tracking and the account screen receive.
     */
    private String inputSourcePage;
    /**
     * 埋点 end
     */
    private com.obtavel.android.common.ActionSheet menuHelper;

    /**
     * 意见反馈事件
     *
     * @param v
     */
    private void onFeedBackClick(View v) {
        // The 1 matches the feedback branch of the action listener set in bindListeners, where the
        // feedback tracking is sent.
        menuHelper.performAction(1);
    }

    /**
     * 关于我们事件
     *
     * @param v
     */
    private void onAboutUsClick(View v) {
        // The 2 matches the branch in bindListeners that opens AboutUsActivity; this analytics
        // event is sent in addition to the click tracking there.
        menuHelper.performAction(2);
        MobclickAgent.onEvent(context, "592");
    }

   private void  pauseHelper(){
       if (helper!= null){
           helper.pause();
       }
   }

    /**
     * Must run after setContentView, since every lookup reads the inflated settings layout; the
     * logout and unregister rows stay hidden when nobody is logged in.
     */
    private void initViews() {
        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        backView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("");
        logoutView = findViewById(R.id.logout);
        unRegisterView = findViewById(R.id.unRegister);
        accountManageView = findViewById(R.id.account_manage);
        cityView = findViewById(R.id.city_setting);
        cityNameText = findViewById(R.id.city_name);
        nightModeView = findViewById(R.id.night_mode_setting);
        nightModeSelectText = findViewById(R.id.night_mode_select);
        clearCacheView = findViewById(R.id.clear_cache);
        cacheSizeView = findViewById(R.id.cache_size);
        wifiDownToggle = findViewById(R.id.tb_wifi_down);
        imageQualityView = findViewById(R.id.image_quality);
        imageQualitySelectText = findViewById(R.id.image_quality_select);
        newsPushToggle = findViewById(R.id.news_push_on_off);
        pushNotifyView = findViewById(R.id.push_notify);
        linePushView = findViewById(R.id.line_push);
        pushNotifyToggle = findViewById(R.id.push_notify_on_off);
        netDiagnoseView = findViewById(R.id.net_diagnose);
        gestureToggle = findViewById(R.id.gesture_on_off_setting);
        aboutUsVersionText = findViewById(R.id.about_us_version);
        newsTuijianToggle = findViewById(R.id.news_tuijian_on_off);
        if (!LoginUtil.isLogin()) {
            logoutView.setVisibility(View.GONE);
            unRegisterView.setVisibility(View.GONE);
        }
    }

    private void releaseHelper() {
        if (helper != null) {
            helper.release();
        }
    }

    /**
     * 将新闻推送开关配置同步到服务器
     *
     * @param isOn
     */
    private void sendNewsPushSetting(final boolean isOn) {
        // 如果用户没有登录，就不需要设置了
        if (!TextUtils.isEmpty(MAppliction.getInstance().getLoginId())) {
            // The update runs on its own thread to keep network work off the UI thread; any
            // exception is swallowed, so a failed sync leaves only the locally saved preference.
            new Thread() {
                @Override
                public void run() {
                    try {
                        MessageViewModel messageViewModel = new MessageViewModel();
                        // On is sent as "1" and off as "0", the same encoding stored for the
                        // do-not-disturb preference.
                        messageViewModel.updatePushSetting(isOn ? "1" : "0");
                    } catch (Exception e) {
                    }
                }
            }.start();
        }
    }

    /**
     * Must run after initViews, because it dereferences every view field; the action sheet created
     * here is the one the feedback and about handlers call.
     */
    private void bindListeners() {
        backView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        unRegisterView.setOnClickListener(this);
        accountManageView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        nightModeView.setOnClickListener(this);
        clearCacheView.setOnClickListener(this);
        imageQualityView.setOnClickListener(this);
        netDiagnoseView.setOnClickListener(this);
        wifiDownToggle.setOnCheckedChangeListener(this);
        newsPushToggle.setOnCheckedChangeListener(this);
        gestureToggle.setOnCheckedChangeListener(this);
        pushNotifyToggle.setOnCheckedChangeListener(this);
        newsTuijianToggle.setOnCheckedChangeListener(this);
        menuHelper = new ActionSheet();
        // The listener receives the action number as an Object; non-Integer values are ignored,
        // and null is returned because the Unit result is not used.
        menuHelper.setOnActionListener(new DayFragmentProvider<Object, Unit>() {
            @Override
            public Unit invoke(Object param1) {
                if (param1 instanceof Integer) {
                    Integer result = (Integer) param1;
                    if (result == 1) {//意见反馈
                        Analytics.onFeedback();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Keji_Key_PageName", sourcePage);
                        map.put("Keji_Key_PageFunctionName", "意见反馈按钮");
                        map.put("Keji_Key_Location", "");
                        AnalyticsUtil.trackClick(SettingActivity.this, map);
                    } else if (result == 2) {//关于按钮
                        Intent intent = new Intent(context, AboutUsActivity.class);
                        startActivity(intent);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Keji_Key_PageName", sourcePage);
                        map.put("Keji_Key_PageFunctionName", "关于按钮按钮");
                        map.put("Keji_Key_Location", "");
                        AnalyticsUtil.trackClick(SettingActivity.this, map);
                    }
                }
                return null;
            }
        });
        // Method references keep these two rows out of the onClick switch, so they skip its
        // double-click and network checks.
        findViewById(R.id.feed_back).setOnClickListener(this::onFeedBackClick);
        findViewById(R.id.about_us).setOnClickListener(this::onAboutUsClick);
    }

    /**
     * 初始化城市信息为默认值
     */
    private void resetCityDefaults() {
        // Replaces the shared prefsEditor, so later writes elsewhere go through this new editor;
        // commit writes synchronously.
        prefsEditor = prefs.edit();
        prefsEditor.putString("city_name", "");
        prefsEditor.putInt("city_id", 1);
        prefsEditor.putInt("list_id", 1);
        prefsEditor.commit();
    }

    /**
     * 刷新图片质量上次选择的设置
     */
    private void refreshPicQualityText() {
        // A stored choice of 2 shows the low-quality text; 0, 1, a missing entry (read as 1) and
        // any other number all show the high-quality text.
        int selected = prefs.getInt("", 1);
        String text = null;
        switch (selected) {
            case 0:
                text = getResources().getString(R.string.setting_pic_quality_hight);
                break;
            case 1:
                text = getResources().getString(R.string.setting_pic_quality_hight);
                break;
            case 2:
                text = getResources().getString(R.string.setting_pic_quality_low);
                break;
            default:
                text = getResources().getString(R.string.setting_pic_quality_hight);
                break;
        }
        imageQualitySelectText.setText(text);
    }

    /**
     * 注销监听
     */
    public static void setLogoutListener(LogoutListener logoutListener) {
        // Stored statically, so it replaces any earlier listener and stays set after this activity
        // is destroyed.
        SettingActivity.logoutListener = logoutListener;
    }

    /**
     * Flips the stored night_mode between 1 and 0, e.g. 0 or a missing entry becomes 1; it reopens
     * the preferences and replaces both prefs and prefsEditor before writing.
     */
    private void toggleNightMode() {
        prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        int old = prefs.getInt("night_mode", 0);
        if (old == 1) {// 切换到正常模式
            prefsEditor.putInt("night_mode", 0);
            prefsEditor.commit();
            nightModeText = getResources().getString(R.string.night_model_nomal);
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        } else {// 切换夜间模式
            prefsEditor.putInt("night_mode", 1);
            prefsEditor.commit();
            nightModeText = getResources().getString(R.string.night_model_night);
            Toast.makeText(this, "开启夜间模式", Toast.LENGTH_SHORT).show();
        }
        nightModeSelectText.setText(nightModeText);
        Md5Util2.refreshTheme(this);

        /**
         * 埋点 start
         * 夜间模式
         */
        AnalyticsUtil.trackEvent(this, "");
        /**
         * 埋点 end
         */
    }

    private void restorePushNotify() {
        // The do-not-disturb state is stored as the string "1" or "0", not as an int, and a
        // missing entry counts as off; with the listener attached, a change of state writes the
        // value back and syncs it.
        boolean ret = prefs.getString("push_notify_on_off", "0").equals("1");
        pushNotifyToggle.setChecked(ret);
    }

    private void refreshPushState() {
        // The do-not-disturb row and its divider appear only with a non-empty ssid and the news
        // push toggle checked; otherwise both are hidden and the toggle is not restored.
        if (TextUtils.isEmpty(UserManager.getSsid()) || !newsPushToggle.isChecked()) {
            setPushVisibility(false);
            return;
        }

        setPushVisibility(true);
        restorePushNotify();
    }

    private void startHelper() {
        if (helper != null) {
            helper.start();
        }
    }

    private void setPushVisibility(boolean isVisible) {
        pushNotifyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        linePushView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void startPushPermissionRequest() {
        // Request code 104 is handled in onActivityResult by pausing the helper.
        startActivityForResult(PushPermissionUtil.getSettingIntent(), 104);
    }

    //安全中心
    private void openAccountSafe() {
        // Called directly when the user is logged in and from onActivityResult after a successful
        // login; both paths pass sourcePage as an extra.
        MobclickAgent.onEvent(app, "geren_shezhi", "safe");
        Intent intent = new Intent(SettingActivity.this, AccountSafeActivity.class);
        intent.putExtra("sourcePage", sourcePage);
        startActivity(intent);
    }

    // 页面销毁时将开关监听设置为null
    private void clearListeners() {
        wifiDownToggle.setOnCheckedChangeListener(null);
        newsPushToggle.setOnCheckedChangeListener(null);
        gestureToggle.setOnCheckedChangeListener(null);
        pushNotifyToggle.setOnCheckedChangeListener(null);
        newsTuijianToggle.setOnCheckedChangeListener(null);
    }


    private void openCancelNotice() {
        // The ssid is appended as a query parameter, so the web page opens for the current
        // session.
        String url = "https://m.site.example/my/cancelNotice.php?ssid=" + UserManager.getSsid();//跳转到这
        XBWebViewActivity.start(this, url);
    }

    /**
     * The progress dialog is shown before the request and dismissed by both the success and the
     * error callback; a missing user id is sent as an empty string.
     */
    private void unregisterAccount() {
        String userId = "";
        final ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.show();
        if (!TextUtils.isEmpty(UserManager.getUserId())) {
            userId = UserManager.getUserId();
        }
        //请求接口 获取 注销提醒
        String destroyRequest = AccountApi.getUnregisterUrl(userId, UserManager.getSsid(),
                DeviceInfoManager.getInstance().deviceId);

        // NetContent.get returns at once; handleUnregisterResponse or onUnregisterError runs later
        // with the response body or the Volley error.
        NetContent.get(
                destroyRequest,
                (s) -> handleUnregisterResponse(loadingDialog, s),
                (e) -> onUnregisterError(loadingDialog, e));
    }

    /**
     * 设置新闻推送状态
     *
     * @param enabled
     */
    private void setNewsPush(boolean enabled) {
        // Callers rely on this method to set the toggle itself; when the toggle already matches,
        // setChecked fires no change callback.
        if (enabled) {
            newsPushToggle.setChecked(true);
            prefsEditor.putInt("push_on_off", 1);
        } else {
            newsPushToggle.setChecked(false);
            prefsEditor.putInt("push_on_off", 0);
        }
        // commit writes synchronously, so the log below reads the value just stored.
        prefsEditor.commit();

        AppLogger.INSTANCE.log("clickNewsPushSwitch swith :" + prefs.getInt("push_on_off", 1));

        // 刷新界面需其放到末尾执行
        if (enabled) {
            // refreshPushState reads newsPushToggle.isChecked, which is why the toggle has to be
            // set above before this call.
            refreshPushState();
        } else {
            setPushVisibility(false);
        }
    }

    /**
     * Runs on a worker thread started from onActivityResult so slow deletes stay off the UI
     * thread. Glide's disk cache clear has to run off the main thread, while its memory clear has
     * to run on it, hence the post to the handler. Order: web, image and network caches, then app
     * files, the update record, the app folder, the cache dir and the storage root, and finally
     * the label reset.
     */
    private void clearAllCache() {// 缓存清理总入口
        WebViewCacheManager.getInstance().clearCache();

        Glide.get(this).clearDiskCache();
        NetContent.clearCache();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.get(SettingActivity.this).clearMemory();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        CacheUtil.clearDirectory(new File(ImageCacheConfig.IMAGE_CACHE_DIR), 0L);

        // Files under the internal "jsonf" folder go through deleteRecursive, which keeps any path
        // containing DAYPIC or userinfo.
        String imageCachePath = SettingActivity.this.getFilesDir() + "/jsonf";
        deleteRecursive(new File(imageCachePath));

        // The same external storage root that getCacheSize measures; its entries are emptied near
        // the end of this method.
        String sdPath = Environment.getExternalStorageDirectory().toString() + "";
        File sdFile = new File(sdPath);

        UpdateInfoModel infoBean = new UpdateInfoModel("");
        SpUtil.setStringDataIntoSP("update", "");// 存一个"" 保证下次不会显示
        infoBean.clean();

        clearZolAppDir();

        // listFiles returns null when a directory cannot be read, so both loops check for null
        // before iterating.
        File f = getCacheDir();
        File[] fileArray = f.listFiles();
        if (fileArray != null && fileArray.length > 0) {
            for (int i = 0; i < fileArray.length; i++) {
                deleteRecursive(fileArray[i]);
            }
        }
        File rootFile = sdFile;
        File[] files = rootFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                deleteRecursive(files[i]);
            }
        }


        // handleMessage acts only on what 0, so the size label is blanked by the runnable posted
        // below, which runs on the handler's thread.
        Message msg = handler.obtainMessage();
        msg.what = 10;
        handler.sendMessage(msg);
        handler.post(new Runnable() {
            @Override
            public void run() {
                cacheSizeView.setText("");
            }
        });
    }

    /**
     * Deletes files only: directories are emptied but kept. Children whose path contains DAYPIC or
     * userinfo are skipped together with all their contents, while the file passed in is not
     * checked. Example: a cache folder holding a.png and a userinfo folder loses a.png and keeps
     * userinfo untouched.
     */
    private void deleteRecursive(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] fileArray = file.listFiles();

            if (fileArray != null && fileArray.length > 0) {
                for (int i = 0; i < fileArray.length; i++) {
                    // 保留 DAYPIC 与 userinfo 相关的文件
                    if (fileArray[i].getAbsolutePath().contains("DAYPIC") || fileArray[i].getAbsolutePath()
                            .contains("userinfo")) {

                    } else {
                        deleteRecursive(fileArray[i]);
                    }
                }
            }
        }
    }

    private String getCityName() {
        // Null when no city was ever stored, which callers turn into the prompt text.
        return prefs.getString("city_name", null);
    }

    private void refreshNightModeText() {

        // 0 or a missing entry shows the normal label; any other value shows the night label.
        if (prefs.getInt("night_mode", 0) == 0) // 正常
            nightModeSelectText.setText(getResources().getString(R.string.night_model_nomal));
        else
            nightModeSelectText.setText(getResources().getString(R.string.night_model_night));
    }

    private int getLoginPwdFlag() {
        // Reads a separate "Login" preferences file; a missing flag counts as 1, which lets
        // unregistering go ahead.
        SharedPreferences prw = getSharedPreferences("Login", MODE_PRIVATE);
        return prw.getInt("login_is_pwd", 1);
    }

    private void initHelper() {
        helper = new SettingHelper(this);
    }

    private boolean isPushOn() {
        // A missing entry counts as on.
        return prefs.getInt("push_on_off", 1) == 1 ? true : false;
    }

    /**
     * The progress dialog is dismissed before parsing, so it closes even when parsing fails. When
     * data.remind is 1, a non-empty message is shown in a dialog whose OK opens the cancel notice,
     * and an empty message shows nothing; any other remind, including a missing one read as 0,
     * opens the notice directly. A body without a "data" object throws JSONException, which is
     * only printed.
     */
    private void handleUnregisterResponse(ProgressDialog dialog, String json) {
        showLog("response result is " + json);
        dialog.dismiss();
        try {
            JSONObject response = new JSONObject(json);
            JSONObject jsonObject = response.getJSONObject("data");
            if (1 == jsonObject.optInt("remind")) {
                String msg = jsonObject.optString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    TipDialogV2.Builder builder = new TipDialogV2.Builder(this);
                    builder.setTitle("")
                            .setTitleSize(17.0F)
                            .setContent(msg)
                            .setOkText("")
                            .setCancelText("")
                            .setListener(new TipDialogListener() {
                                @Override
                                public void dialogOk() {
                                    openCancelNotice();
                                }

                                @Override
                                public void dialogCancel() {
                                }
                            })
                            .build()
                            .show();
                }
            } else {
                openCancelNotice();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the dialog; the error is not shown to the user.
     */
    private static void onUnregisterError(ProgressDialog dialog, VolleyError e) {
        dialog.dismiss();

    }

    /**
     * A missing gesture_off counts as 1 and checks the toggle; with the listener attached, a
     * change writes the value back and notifies the application.
     */
    public void restoreGestureState() {
        if (prefs.getInt("gesture_off", 1) == 1)
            gestureToggle.setChecked(true);
        else
            gestureToggle.setChecked(false);

    }

    /**
     * Goes through isPushOn, so a missing entry checks the toggle.
     */
    public void restoreNewsPushState() {
        if (isPushOn())
            newsPushToggle.setChecked(true);
        else
            newsPushToggle.setChecked(false);

    }

    /**
     * A missing entry counts as 1 and checks the toggle.
     */
    public void restoreTuijianState() {
        if (prefs.getInt("tuijian_on_off", 1) == 1)
            newsTuijianToggle.setChecked(true);
        else
            newsTuijianToggle.setChecked(false);

    }

    @Override
    public void onNewsPushChanged(boolean isOn) {
        // The listener is removed while the toggle is set, so onCheckedChanged does not run and
        // open the permission screen; setNewsPush still saves the state and refreshes the row
        // before the listener is restored.
        newsPushToggle.setOnCheckedChangeListener(null);
        newsPushToggle.setChecked(isOn);
        setNewsPush(isOn);
        newsPushToggle.setOnCheckedChangeListener(this);
    }

    /**
     * Uses the editor created in onCreate, so it must not be called before onCreate.
     */
    public void saveWebTextSize(int size) {
        prefsEditor.putInt("web_text_size", size);
        prefsEditor.commit();
    }

    /**
     * 推送开关状态变化时，会判断推送权限状态来设置开关与推送显示元素
     * <p>
     * a、系统权限开启与推送开关开启：显示
     * b、推送开关关闭的同时，会更新设置中心的推送开关状态
     * c、关闭与否需要记录在SP中
     */
    @Override
    public void onPushStateChanged(boolean savedPushRole) {
        // Restoring from preferences first lets refreshPushState see the stored state; if the role
        // passed in is off while preferences still say on, push is switched off and saved.
        restoreNewsPushState();
        refreshPushState();
        if (savedPushRole == false && isPushOn() == true) {
            setNewsPush(false);
        }
    }

    /**
     * Deletes each entry inside a fixed folder under Util.getSdPath(), stopping at the first entry
     * FileUtil.deleteDir fails to remove, so the remaining entries stay; a missing folder lists as
     * null and nothing happens.
     */
    public void clearZolAppDir() {
        try {
            File dir = new File(Util.getSdPath() + "/zolapp/");
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = FileUtil.deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes are tested before request codes 104 and 105, so any request returning 100,
        // 102 or 103 takes those branches, whatever request started it.
        if (requestCode == UserManager.LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            if (LoginUtil.isLogin()) {
                openAccountSafe();
            }
        } else if (resultCode == 100) {
            // Clearing runs on a new thread while the cache state dialog starts at once on the UI
            // thread.
            Thread mThread = new Thread() {
                public void run() {
                    clearAllCache();// 清理所有数据
                };
            };
            mThread.start();

            Intent toCleanCacheStateDialog = new Intent(SettingActivity.this, CleanCacheStateDialog.class);
            startActivity(toCleanCacheStateDialog);
        } else if (resultCode == 102) {
            // 设置城市,更新城市内容
            String city = getCityName();
            // Same null check as in onCreate: no stored name shows the prompt.
            if (city == null) {
                cityNameText.setText("设置城市以便获得更精准的数据");
            } else {
                cityNameText.setText(city);
            }

        } else if (resultCode == 103) {
            // 刷新上次选择
            refreshPicQualityText();
        } else if (requestCode == 104) {
            pauseHelper();
        } else if (requestCode == 105) {
            // The listener is told true before the login state is checked; if the user is still
            // logged in, the method returns here without reaching super.onActivityResult.
            if (logoutListener != null)
                logoutListener.onStateChanged(true);
            if (LoginUtil.isLogin()) {
                return;
            }
            // Only once the user is no longer logged in are the application's login and account
            // states cleared and the screen closed.
            MAppliction.getInstance().setLoginState(false);
            MAppliction.getInstance().setAccountState(false);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检测是否有新版本哦
     *
     * @param event {@link AppUpdateEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpdate(AppUpdateEvent event) {
        // Delivered on the main thread by EventBus, so the badge visibility can be changed
        // directly.
        boolean newVersion = event.getHasNewVersion();
        if (newVersion)
            aboutUsVersionText.setVisibility(View.VISIBLE);
        else
            aboutUsVersionText.setVisibility(View.GONE);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.tb_wifi_down:
                // Stored through SpUtil rather than the Settings preferences; onCreate reads it
                // back with true as the default.
                SpUtil.setBooleanDataIntoSP("wifidown", isChecked);
                break;
            case R.id.gesture_on_off_setting:
                // Checked stores gesture_off 1 and sends event 1004; unchecked stores 0 and sends
                // 1003. The setChecked calls match the current state, so they fire no further
                // change.
                String eventId = "1003";
                if (isChecked == true) {
                    gestureToggle.setChecked(true);
                    prefsEditor.putInt("gesture_off", 1);
                    eventId = "1004";
                } else {
                    gestureToggle.setChecked(false);
                    prefsEditor.putInt("gesture_off", 0);
                    eventId = "1003";
                }
                prefsEditor.commit();
                app.onGestureSettingChanged();
                MobclickAgent.onEvent(getApplication(), eventId);
                break;
            // With notifications allowed, the state is saved and the system settings screen opens
            // every time. Without permission, only switching on a stored-off push does anything:
            // the toggle is set back to off, which re-enters here with false and does nothing, and
            // the settings screen opens.
            case R.id.news_push_on_off:

                //如果系统权限开着，就进行这个设置
                if (PushPermissionUtil.isNotificationEnabled()) {
                    //设置推送状态
                    setNewsPush(isChecked);

                    //如果系统权限开着，但是推送开关设置为关闭，就统计一下
                    if (!isChecked) {
                        MobclickAgent.onEvent(this, "1040");
                    }
                    //打开本地系统推送权限设置页面
                    startPushPermissionRequest();
                } else {
                    //如果系统权限关闭，并且推送未开启而开关被打开，就请求这个权限
                    if (!isPushOn() && isChecked) {
                        //设置当前点击按钮的状态
                        buttonView.setChecked(false);
                        //打开本地系统推送权限设置页面
                        startPushPermissionRequest();
                    }
                }

                /**
                 * 埋点 start
                 * 新闻推送
                 */
                AnalyticsUtil.trackEvent(this, "");
                /**
                 * 埋点 end
                 */
                break;
            case R.id.push_notify_on_off:
                // Stored as the string "1" or "0" and passed to sendNewsPushSetting, which syncs
                // only when a login id exists.
                String isOn = isChecked ? "1" : "0";
                pushNotifyToggle.setChecked(isChecked);
                prefsEditor.putString("push_notify_on_off", isOn);
                prefsEditor.commit();
                if (isChecked) {
                    MobclickAgent.onEvent(getApplication(), "1041");
                }
                // 同步到服务器上
                sendNewsPushSetting(isChecked);

                /**
                 * 埋点 start
                 * 消息免打扰
                 */
                AnalyticsUtil.trackEvent(this, "");
                /**
                 * 埋点 end
                 */
                break;
            // Same 1/0 convention as gesture_off; this case has no break and falls into default,
            // which only breaks.
            case R.id.news_tuijian_on_off:
                if (isChecked == true) {
                    newsTuijianToggle.setChecked(true);
                    prefsEditor.putInt("tuijian_on_off", 1);
                } else {
                    newsTuijianToggle.setChecked(false);
                    prefsEditor.putInt("tuijian_on_off", 0);
                }
                prefsEditor.commit();
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {// 点击事件
        // The double-click check runs first, so a quick repeat tap on the same view is dropped.
        if (com.luck.picture.lib.tools.DoubleUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // Every click below, including back, is refused with a toast when there is no network.
        boolean netFlag = Util.checkNet(this);
        if (!netFlag) {
            ToastUtil.showToast(this, "当前网络异常");
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                // Same result as the back key in onKeyDown: code 20 with name "setting".
                Intent intent = new Intent();
                intent.putExtra("name", "setting");
                setResult(20, intent);
                finish();
                overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
                break;
            case R.id.account_manage:
                if (LoginUtil.isLogin()) {
                    /**
                     * 安全中心
                     */
                    openAccountSafe();
                } else {
                    // The login result returns to onActivityResult with LOGIN_REQUEST_CODE, which
                    // opens the account screen if the login succeeded.
                    LoginUtil.login(this, UserManager.LOGIN_REQUEST_CODE);
                }
                break;

            case R.id.city_setting:
                //打开城市界面
                MobclickAgent.onEvent(this, "1038");
                Intent citys = new Intent(SettingActivity.this, HotCity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("come_from", 102);
                citys.putExtras(bundle);
                // The city screen's result code 102 is handled in onActivityResult by refreshing
                // the city label.
                startActivityForResult(citys, 102);
                firstLaunch = true;
                break;
            case R.id.logout:

                // 友盟埋点
                com.obtavel.android.util.StatisticsUtil.onEvent(SettingActivity.this, "853");

                // 立即置空数据
                SharedPreferences sharedPreferences = this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                // Comment and post counts are reset to "0" before the confirmation dialog opens,
                // so they are cleared even if the logout is then cancelled.
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("commentCounts", "0");
                editor1.putString("postCounts", "0");
                editor1.commit();
                Intent intent1 = new Intent(SettingActivity.this, ConfirmLogoutDialog.class);
                // Request 105 is handled in onActivityResult, which finishes the screen only when
                // the user is no longer logged in.
                startActivityForResult(intent1, 105);

                EventTracker.trackLogout(opemTime);

                /**
                 * 埋点 start
                 * 退出登录
                 */
                AnalyticsUtil.trackEvent(this, "");
                /**
                 * 埋点 end
                 */
                break;
            case R.id.unRegister:

                EventTracker.trackUnregister();
                /**
                 * 1.要用户有登录密码
                 * 2.如果没有登录密码，则引导到设置页设置密码
                 */
                if (getLoginPwdFlag() == 1) {
                    // Runs only when the stored login-password flag is 1; otherwise the toast
                    // shows and the return skips the tracking below.
                    unregisterAccount();
                } else {
                    ToastUtil.showToast(this, "为了防止恶意注销，请先到设置--账号和安全页设置登录密码");
                    return;
                }
                /**
                 * 埋点 start
                 * 注销账号
                 */
                AnalyticsUtil.track(v.getContext(), AnalyticsUtil.buildEvent(""));
                /**
                 * 埋点 end
                 */

                break;
            case R.id.clear_cache:
                //清理缓存
                Intent toCleanCacheDialog = new Intent(SettingActivity.this, CleanCacheDailog.class);
                // onActivityResult starts clearing on result code 100, whatever request produced
                // it.
                startActivityForResult(toCleanCacheDialog, 11);
                break;
            case R.id.net_diagnose:
                //网络诊断
                Intent diagnose = new Intent(SettingActivity.this, NetDiagnose.class);
                startActivity(diagnose);
                break;
            case R.id.image_quality:
                MobclickAgent.onEvent(this, "shezhi_pic_quality");
                Intent toSetPicSize = new Intent(SettingActivity.this, SetPicSizeDialog.class);
                // Result code 103 refreshes the picture quality label in onActivityResult.
                startActivityForResult(toSetPicSize, 103);
                // Writes the current choice back, 1 when none is stored, so the entry exists while
                // the dialog is open.
                prefsEditor.putInt("", prefs.getInt("", 1));
                prefsEditor.commit();
                firstLaunch = true;
                break;
            case R.id.night_mode_setting:
                //切换夜间模式
                toggleNightMode();
                MobclickAgent.onEvent(this, "460");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        inputSourcePage = getIntent().getStringExtra("sourcePage");
        // Views must exist before bindListeners, and bindListeners runs before preferences load,
        // so the restore calls below go through onCheckedChanged.
        initViews();
        bindListeners();
        initHelper();
        context = this;
        // app and prefsEditor must be set before the restore calls below, because the gesture
        // branch of onCheckedChanged uses both.
        app = MAppliction.getInstance();
        app.setPushSwitchListener(this);
        app.setSettingHandler(handler);
        prefs = this.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        refreshNightModeText();
        // Walking the storage tree can be slow, so it runs on a worker thread and hands the text
        // to the handler with message 0.
        new Thread() {
            public void run() {
                cacheSizeText = getCacheSize();
                handler.sendEmptyMessage(0);
            }

        }.start();
        if (firstLaunch) {
            //设置是显示的默认城市
            firstLaunch = false;
            String city = getCityName();
            if (city == null) {
                cityNameText.setText("设置城市以便获得更精准的数据");
            } else {
                cityNameText.setText(city);
            }
        }
        refreshPicQualityText();
        restoreGestureState();
        startHelper();
        restoreTuijianState();
        // A missing wifidown entry defaults to checked.
        wifiDownToggle.setChecked(SpUtil.getBooleanValueFromSP("wifidown", true));
        // 登陆状态变化监听
        LoginStateManager.getInstance().addListener(this);
        UpdateAndInstall.INSTANCE.realUpdate(this, false);
    }

    @Override
    protected void onDestroy() {
        // Listeners are cleared before the helper is released and the base class tears down.
        clearListeners();
        releaseHelper();
        super.onDestroy();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns result code 20 like the back row; true is returned for every key,
        // so none reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("name", "setting");
            setResult(20, intent);
            finish();
            overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
        }
        return true;
    }

    @Override
    protected boolean enableEvent() {
        return true;
    }

    /**
     * 登陆状态监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginStateEvent event) {
        // Either a logout or an account cancellation closes the screen.
        if (event.isLogout() || event.isAccountCancelled()) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("settings");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the system settings screen lands here; if notifications are still off,
        // push is forced off and saved.
        if (!PushPermissionUtil.isNotificationEnabled()) {
            setNewsPush(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("settings");
    }

    // 获取缓存大小
    public String getCacheSize() {
        // The size covers the whole external storage root, the same tree whose entries
        // clearAllCache deletes.
        String sdPath = Environment.getExternalStorageDirectory().toString() + "";
        File sdFile = new File(sdPath);
        return CacheUtil.formatFileSize(calcFileSize(sdFile));
    }

    /**
     * Sums file lengths recursively; a plain file or an empty or unreadable directory yields 0,
     * since listFiles returns null or nothing. Example: a folder with files of 100 and 50 bytes
     * and a subfolder holding 25 bytes gives 175.
     */
    public long calcFileSize(File file) {
        File fileArray[] = file.listFiles();
        long realSize = 0l;

        if (fileArray != null && fileArray.length != 0) {

            for (int i = 0; i < fileArray.length; i++) {
                if (fileArray[i].isDirectory()) {
                    realSize = realSize + calcFileSize(fileArray[i]);
                } else {
                    if (fileArray[i].exists()) {
                        realSize = realSize + fileArray[i].length();
                    }

                }
            }
        }

        return realSize;
    }

    /**
     * 读取文件大小，文件不存在时创建空文件
     */
    public long getFileLength(final File file) throws Exception {
        // available() on a fresh stream is used as the size; a missing file is created empty and
        // reported as 0.
        long size = 0;
        if (file.exists()) {
            final FileInputStream fis = new FileInputStream(file);
            size = fis.available();
            fis.close();
        } else {
            file.createNewFile();
        }
        return size;
    }

    /**
     * Counts non-directory entries across the whole tree: each level counts all its entries, then
     * each subdirectory adds its own count minus one for itself. Example: a.txt plus a subfolder
     * holding b and c gives 2 + 2 - 1 = 3; an empty or unreadable directory gives 0.
     */
    public long countFiles(File file) {
        long count = -1;
        File fileArray[] = file.listFiles();
        if (fileArray != null && fileArray.length != 0) {
            count = fileArray.length;
            for (int i = 0; i < fileArray.length; i++) {
                if (fileArray[i].isDirectory()) {
                    count = count + countFiles(fileArray[i]) - 1;
                }
            }
        } else {
            count = 0;
        }
        return count;
    }

    /**
     * Implemented by whatever registers through setLogoutListener; called with true when the
     * logout confirmation returns.
     */
    public interface LogoutListener {
        void onStateChanged(boolean logoutSuccess);
    }
}
