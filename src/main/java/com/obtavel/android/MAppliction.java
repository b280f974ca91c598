/*
 * Application subclass that holds process-wide state and runs the app's start-up setup. onCreate
 * stores the singleton, sets up logging, routing, MMKV and device figures, and copies the screen
 * size into AppPaths. The heavier setup runs later through init(), which a static flag lets run
 * only once until resetInitialized clears it. In the main process, init() registers lifecycle
 * callbacks. They count resumed, paused and started activities for isForeground and for the
 * 30-second return-from-background launch report, and they drop destroyed activities and their
 * swipe-back layout. Many public static fields carry device and request values that other classes
 * read directly.
 */
package com.obtavel.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.tencent.mmkv.MMKV;
import com.obtavel.android.analytics.AppEvent;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.InitializeService;
import com.obtavel.android.manager.UmengHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.message.vm.MessageViewModel;
import com.obtavel.android.renew.news.model.CategoryNode;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.util.GlideCacheUtil;
import com.obtavel.android.util.JDADLoader;
import com.obtavel.android.util.image.AppPaths;
import com.android.volley.VolleyLog;
import com.obtavel.android.util.nettools.BaseFragmentActivity;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.SwipeBackLayout;
import com.obtavel.android.widget.webview.cachewebview.WebViewCacheInterceptor;
import com.obtavel.android.widget.webview.cachewebview.WebViewCacheManager;

import app.common.logging.core.logger.UnifyLogger;
import app.protocol.core.ProtocolRouter;
import app.protocol.route.ProtocolRouteLoader;
import com.obtavel.protocol_processor.ProtocolInitializer;

import f.c.a.g.d_2;
import f.c.a.g.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Application 单例
 *
 */
@SuppressLint("NewApi")
public class MAppliction extends Application {

    public final static String KEY_UPDATE_URL = "update_url";
    public final static String KEY_UPDATE_VERSION = "update_version";
    public final static String KEY_UPDATE_TITLE = "update_title";
    public final static String KEY_UPDATE_VER_NAME = "update_ver_name";
    public static boolean updateAvailable = false;
    public static int sDebugLevel = 0;
    public static int sLaunchMode = 1;
    public static int sScreenDensity = 0;
    public static int sLoadState = 0;
    /**
     * Static run-once guard for init(); it is volatile so that a reset made on one thread is seen
     * by init() on another.
     */
    private static volatile boolean initialized = false;
    private static MAppliction instance;
    /**
     * Incremented in onActivityResumed and onActivityPaused and never reset; isForeground compares
     * the two, and both stay 0 unless init() registered the main-process callbacks.
     */
    private static int resumeCount = 0;
    private static int pauseCount = 0;
    public static int loginRequestCode = 90002;
    public static int payRequestCode = 90003;
    /**
     * Set when the last started activity stops and cleared by the next start, which then checks
     * how long the app was away.
     */
    public static boolean returnedFromBackground = false;
    // 密钥占位
    private static byte[] keyBytes = new byte[24];
    /**
     * -1 means the width has not been read yet; getScreenWidth fills it once.
     */
    private static int cachedScreenWidth = -1;
    public static Map<String, String> sExtraParams = null;
    public static Map<String, String> sExtraHeaders = null;
    // Device and request values read by the older parsers and request builders
    // (see DeviceInfoManager for the same values with getters).
    public static String versonCode = "";
    public static String imei = "";
    public static String imsi = "";
    public static String cellId = "";
    /**
     * Build and locale values are captured once when the class loads, so a later locale change
     * does not show here.
     */
    public static String brand = Build.BRAND;
    public static String mode_name = Build.MODEL;
    public static String device = Build.DEVICE;
    public static String TerminalType = "phone";
    public static String osType = "Android";
    public static String softType = "android";
    public static String language = java.util.Locale.getDefault().getLanguage();
    /** Not readable by apps since Android 6; the fixed value Android itself reports. */
    public static String mac = "02:00:00:00:00:00";
    public static double longitude = 0;
    public static double latitude = 0;
    public static String CityName = "";
    /** Product id of the product page last opened (used by the review pages). */
    public static String producId = "";
    /** Host tables from the start-up config (zol_host / check_host). */
    public static Map<String, String> ZHostMap = null;
    public static Map<String, String> ZCheckMap = null;
    /** True while DownService is downloading an update. */
    public static boolean updateDownloading = false;
    private String sessionToken;
    private String clientId;
    private String deviceId;
    /** The picture-page reply being written, kept for the one document it belongs to. */
    private String replyDraft;
    private String replyDocId;
    private Handler handler = null;
    private List<CategoryNode> newsList;
    private SwipeBackLayout swipeBackLayout;
    /** Activities that registered through addActivity; each leaves when it is destroyed. */
    private final List<Activity> activityStack = new ArrayList<>();
    private Paint grayscalePaint;
    private int saturation = 1; //控制饱和度
    /**
     * Started minus stopped activities; when it falls to 0 the app is marked as being in the
     * background.
     */
    private int startedActivityCount = 0;
    /**
     * Wall-clock milliseconds at the moment startedActivityCount last fell to 0.
     */
    private long backgroundTimestamp;
    private boolean created;
    public String appChannel = "1";
    public List<String> pendingUrls = null;

    /**
     * 设置图片饱和度
     */
    private void applySaturationFilter() {

        // Builds a new Paint on every call, so setSaturation has to call this for a new value to
        // take effect; a saturation of 0 maps colours to grey, and 1 leaves them unchanged.
        grayscalePaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        grayscalePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * 初始化推送服务
     */
    private void initPush() {
        // Debug log lines from the push SDK reach this callback and are dropped.
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {
            @Override
            public void log(String s) {

            }
        });
    }

    /**
     * 初始化日志工具
     */
    private void initLogger() {
        // Uses the static instance, so onCreate must assign it before calling this.
        UnifyLogger.init(instance);
    }

    private void initOneKeyLogin(Context context) {

        // Exceptions from either call are swallowed, so a failure in the one-key login setup does
        // not stop the rest of init().
        try {
            f.c.a.a.b().g(context, "YOUR_ONE_KEY_APP_ID", new e_2() {
                @Override
                public void a(int code, String result) {
                    if (EnvConfigHolder.INSTANCE.getLogConfig2().isLogEnabled()) {
                        Log.e("Shanyan", "初始化： code==" + code + "   result==" + result);
                    }
                }
            });
            // The second call is made only while UserInfoStore holds no ssid, either null or
            // empty.
            if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
                f.c.a.a.b().e(new d_2() {
                    @Override
                    public void a(int code, String result) {
                        Log.e("Shanyan", "号码： code==" + code + "   result==" + result);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * @return true 前台 ， false 后台
     */
    public static boolean isForeground() {
        // Example: three resumes and two pauses give 3 > 2, so true. While one activity has paused
        // and the next has not yet resumed, the counts are equal and the result is false.
        return resumeCount > pauseCount;
    }

    private void loadAds() {
        JDADLoader.loadAd();
    }

    private void initVideoPlayer() {
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .build();
        VideoViewManager.setConfig(config);
    }

    private void enableStrictMode() {
        try {
            StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(vmPolicyBuilder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                vmPolicyBuilder.detectFileUriExposure();
            }
        } catch (RuntimeException e) {
        }
    }

    public static boolean isMainProcess(Context context) {
        // Returns false when the process name cannot be found, because getProcessName then returns
        // null.
        String processName = getProcessName(context, android.os.Process.myPid());
        String mainProcessName = "com.obtavel.android";
        return processName != null && processName.equals(mainProcessName);
    }

    public static MAppliction getInstance() {
        return instance;
    }

    public String getSsid() {
        return UserInfoStore.getSsid();
    }

    /** The device's location, terminal and network figures as query parameters, each led by "&". */
    public String getInfoForGetRequest() {
        // Values are appended as they are, and doubles print in Java's form, so a longitude of 0
        // becomes "&LONGITUDE=0.0". cellId fills both STATION_ID and COMMUNITY_CODE.
        return "&LONGITUDE=" + longitude + "&LATITUDE=" + latitude + "&TERMINAL_TYPE=" + TerminalType
                + "&OS_TYPE=" + osType + "&STATION_ID=" + cellId + "&COMMUNITY_CODE=" + cellId
                + "&IMEI_CODE=" + imei + "&IMSI_CODE=" + imsi + "&MAC_ADDRESS=" + mac;
    }

    /** False while "no pictures on mobile data" is on and the device is not on wifi. */
    public boolean canLoadImage() {
        return com.obtavel.android.manager.PhotoShowSettings.getInstance().isPhotoShowEnabled();
    }

    /** Lets the activity be closed by swiping from the left edge. */
    public void setSlidingFinish(Activity activity) {
        attachSwipeBack(activity);
    }

    private boolean loginState;
    private boolean accountState;

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public boolean getLoginState() {
        return loginState;
    }

    public void setAccountState(boolean accountState) {
        this.accountState = accountState;
    }

    public boolean getAccountState() {
        return accountState;
    }

    public static String getExternalStoragePath(String child) {
        // Returns "" when external storage is not mounted; otherwise the child "logs", for
        // example, yields the storage root path followed by /logs.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? new File(Environment.getExternalStorageDirectory().getPath(), child).getPath() : "";
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; null is then passed back, and isMainProcess
        // treats that as not being the main process.
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * 初始化一些配置
     */
    public void init() {
        // init() reads the static instance, so it must run after onCreate. The flag is set before
        // any setup, so if a step throws, later calls still return here until resetInitialized
        // clears it.
        if (initialized) {
            return;
        }
        initialized = true;
        preInit();
        UnifyLogger.init(instance);
        VolleyLog.DEBUG = EnvConfigHolder.INSTANCE.getLogConfig2().isLogEnabled();
        initPush();
        applySaturationFilter();
        DeviceInfo.getInstance().init(instance);
        loadAds();
        initVideoPlayer();
        enableStrictMode();
        WebViewCacheManager.getInstance().init(new WebViewCacheInterceptor.Builder(this));
        f.c.a.a.b().o(false);
        initOneKeyLogin(getApplicationContext());
        // Lifecycle tracking and the initialize service start only in the main process; other
        // processes get only the WebView directory suffix below.
        if (isMainProcess(this)) { // 只在APP的主进程中执行的初始化
            InitializeService.startInit(getApplicationContext());
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity activity) {
                    startedActivityCount++;
                    if (returnedFromBackground) {
                        returnedFromBackground = false;
                        long passedTime = System.currentTimeMillis() - backgroundTimestamp;
                        // Example: stopping at t and starting again at t + 45000 ms gives 45000 >
                        // 30000, so the app-start and launch events are sent; a return within 30 s
                        // sends nothing.
                        if (passedTime > 30000L) {
                            PresetEvents.reportAppStart();
                            AppEvent.sendAppLaunch();
                        }
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    startedActivityCount--;
                    if (startedActivityCount == 0) {
                        returnedFromBackground = true;
                        backgroundTimestamp = System.currentTimeMillis();
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    resumeCount++;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    pauseCount++;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity,
                                                        Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Removing the activity here keeps activityStack from holding destroyed
                    // activities; remove does nothing for an activity that was never added.
                    activityStack.remove(activity);
                    if (activity instanceof ZHActivity || activity instanceof BaseFragmentActivity) {
                        // Only the most recent swipe-back layout is tracked. It is dropped when
                        // the activity it was built on is destroyed, so the field does not keep
                        // that activity alive.
                        if (swipeBackLayout != null &&
                                ((Activity) swipeBackLayout.getContext()) == activity) {
                            swipeBackLayout = null;
                        }
                    }
                }
            });
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    // From Android 9 on, WebView in separate processes of one app must use
                    // different data directories, so each non-main process uses its own name as
                    // the suffix; exceptions are ignored.
                    WebView.setDataDirectorySuffix(Application.getProcessName());
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * 是否被系统初始化了onCreate的Public方法
     *
     * @return true or false 是否初始化了
     */
    public boolean isCreated() {
        // True once onCreate has reached its end, unless setCreated changes it.
        return this.created;
    }

    /**
     * 同步推送状态
     *
     * @param pushFlag 推送开关
     */
    public void syncPushStatus(final boolean pushFlag) {
        // Skipped while no client id is set. The work runs on a new thread and any exception is
        // dropped; true sends "1" and false sends "0".
        if (!TextUtils.isEmpty(clientId)) {
            Thread t = new Thread() {
                public void run() {
                    try {
                        MessageViewModel vm = new MessageViewModel();
                        vm.deleteMessage(pushFlag ? "1" : "0");
                    } catch (Exception e) {
                    }
                }
            };
            t.start();
        }
    }

    /**
     * 设置application是否创建
     *
     * @param created
     */
    public void setCreated(boolean created) {
        this.created = created;
    }

    /**
     * 更新手势开关
     */
    public void refreshGestureState() {
        if (swipeBackLayout != null) {
            // Applies the current stored setting to the tracked layout only; layouts attached to
            // earlier activities keep their old setting.
            swipeBackLayout.setEnableGesture(isGestureEnabled());
        }
    }

    /**
     * 设置饱和度
     *
     * @param saturation
     */
    public void setSaturation(int saturation) {
        this.saturation = saturation;
        applySaturationFilter();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setNewsList(List<CategoryNode> list) {
        this.newsList = list;
    }

    public void savePushSwitch(boolean enabled) {
        // Stores the switch twice, as a string and as an int, and commit() writes synchronously;
        // getPushNotifyState reads both.
        getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit()
                .putString("push_notify_on_off", enabled ? "1" : "0")
                .putInt("push_on_off", enabled ? 1 : 0)
                .commit();
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void attachSwipeBack(Activity activity) {
        // Each call replaces the tracked layout, so refreshGestureState and onActivityDestroyed
        // act only on the latest activity.
        this.swipeBackLayout = new SwipeBackLayout(activity);
        swipeBackLayout.attachToActivity(activity);
        swipeBackLayout.setEdgeTrackingEnabled(1);
        swipeBackLayout
                .setEdgeSize(AppPaths.counter);
        swipeBackLayout.setEnableGesture(this.isGestureEnabled());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // MultiDex must be installed here, before onCreate, so that classes in secondary dex
            // files can load; a RuntimeException from it is ignored.
            MultiDex.install(this);
        } catch (RuntimeException multiDexException) {

        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Each call replaces the configuration with defaults, including a font scale of 1, so the
        // system font size setting does not scale text in the app.
        Configuration config = new Configuration();
        config.setToDefaults();

        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public synchronized void resetInitialized() {
        // Lets the next init() call run the full setup again.
        this.initialized = false;
    }

    public boolean isGestureEnabled() {
        // A stored 1, or no stored value, means enabled; any other int disables the gesture.
        return this.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("gesture_off", 1) == 1;
    }

    public int getStartedActivityCount() {
        return startedActivityCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initLogger, UmengHelper and the later init() all use the
        // instance.
        instance = this;
        initLogger();
        UmengHelper.preInitUmeng(instance);
        // app路由模块初始化
        ProtocolRouter.getInstance().init(this);
        ProtocolRouter.getInstance().loadRoutes(new ProtocolRouteLoader());
        ProtocolRouter.getInstance().loadRoutes(new ProtocolInitializer()::initProcotol);
        // ARouter finds its route tables through the calls that the build registers in loadRouterMap
        ARouter.init(this);

        // mmkv初始化
        MMKV.initialize(this);
        // MMKV.initialize must come before MmkvStore and any other MMKV use.
        MmkvStore.getInstance();
        com.obtavel.android.manager.DeviceInfoManager info = com.obtavel.android.manager.DeviceInfoManager.getInstance();
        versonCode = info.versonCode;
        imei = info.imei;
        // The display's width and height in pixels, which the dialogs, parsers and pages sized to the screen read.
        AppPaths.counter = getResources().getDisplayMetrics().widthPixels;
        AppPaths.maxCounter = getResources().getDisplayMetrics().heightPixels;
        // Set last, so isCreated() is true only after every step above has finished without
        // throwing.
        this.created = true; //application is created
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Frees Glide's memory cache when memory is low; any exception is ignored so that this
            // callback cannot crash the app.
            System.gc();
            GlideCacheUtil.clearMemoryCache();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try {
            // Hands the trim level on to GlideCacheUtil; exceptions are ignored.
            GlideCacheUtil.trimMemory(level);
        } catch (Exception ignore) {
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public List<CategoryNode> getNewsList() {
        return newsList;
    }

    public byte[] getKeyBytes() {
        return keyBytes;
    }

    /** Same as {@link #getKeyBytes()}: the key used to encrypt the saved password. */
    public byte[] getKeyGen() {
        return keyBytes;
    }

    /**
     * 获取推送通知状态
     */
    public String getPushNotifyState() {
        // A logged-out user always gets "0". Otherwise the int switch must be 1 before the string
        // value is used; for example, after savePushSwitch(true) with a user id set, this returns
        // "1".
        if (TextUtils.isEmpty(UserInfoStore.getUserId())) {
            return "0";
        } else {
            SharedPreferences sp = getSharedPreferences("Settings",
                    Context.MODE_PRIVATE);
            int pushSwitch = sp.getInt("push_on_off", 0);
            String onoff = "0";
            if (pushSwitch == 1) {
                onoff = sp.getString("push_notify_on_off", "0");
            }
            return onoff;
        }
    }

    public String getClientId() {
        return clientId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getDeviceIdString() {
        return deviceId;
    }

    public String getReplyDraft() {
        return replyDraft;
    }

    public void setReplyDraft(String replyDraft) {
        this.replyDraft = replyDraft;
    }

    public String getReplyDocId() {
        return replyDocId;
    }

    public void setReplyDocId(String replyDocId) {
        this.replyDocId = replyDocId;
    }

    public int getScreenWidth(Activity activity) {
        // Read once from the first activity passed in and then reused, even if the display width
        // changes later, for example on rotation.
        if (cachedScreenWidth <= 0) {
            cachedScreenWidth = activity.getWindowManager()
                    .getDefaultDisplay().getWidth();
        }
        return cachedScreenWidth;
    }

    /** Whether the user has granted the precise location permission. */
    public boolean isLocationAllowed() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    private void preInit() {
    }

}
