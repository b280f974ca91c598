/*
 * Runs the app's startup sequence. init first hands the context to the static network helper and
 * starts a background thread that fills appInfoMap. It then triggers two news requests and reports
 * whether this app version is a new install. Last, it refreshes the Wi-Fi flag, the photo and
 * debug settings singletons, the share SDK keys, the network cache and the network listener. The
 * install report keeps its state in the "Settings" and "Active_info" preferences, keyed by version
 * name, so it is sent once per version until it succeeds. Both initialize services reach init
 * through the shared instance.
 */
package com.obtavel.android.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.obtavel.android.MAppliction;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.receiver.NetworkReceiver;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.share.component.core.ShareConfig;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class AppInitializer {
    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static AppInitializer instance;

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                instance = new AppInitializer();
            }
        }
        return instance;
    }

    /**
     * Stays null until the thread started by loadAppInfoAsync finishes, so code that reads it
     * right after init may still see null.
     */
    public Map<String, String> appInfoMap = null;

    /**
     * Moves the load to its own thread so init goes on without waiting for it; the result is
     * simply assigned to the public field.
     */
    private void loadAppInfoAsync(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                appInfoMap = ApiUrls.loadViewedArticleIds(context);
            }
        }).start();
    }

    /**
     * Registers the share SDK against the application instance and sets the WeChat, QQ/Qzone and
     * Weibo keys from ShareConfig; being static, it can run outside init.
     */
    public static void initShareSdk() {
        UMShareAPI.get(MAppliction.getInstance());
        PlatformConfig.setWeixin(ShareConfig.WEIXIN_APP_ID, ShareConfig.WEIXIN_APP_SECRET);
        PlatformConfig.setQQZone(ShareConfig.QQ_APP_ID, ShareConfig.QQ_APP_KEY);
        PlatformConfig.setQQFileProvider("com.tencent.zol.fileprovider");
        PlatformConfig.setSinaWeibo(ShareConfig.WEIBO_APP_ID, ShareConfig.WEIBO_APP_SECRET,
                ShareConfig.HELP_URL);
    }


    /**
     * Stores active_user_type. For a version whose "Settings" entry, keyed by the version name, is
     * still 1 (the default), it reports the install with the package version code and channel. A
     * reply of exactly "0" stores "0" and any other reply stores "1", then the entry is set to 0
     * so later launches skip the report. A network failure leaves the entry at 1, so the report is
     * tried again on the next run. After that, each call stores "1".
     */
    private void reportActiveUserType() {
        Context context = MAppliction.getInstance();
        final SharedPreferences spActiveInfo = context.getSharedPreferences("Active_info",
                Context.MODE_PRIVATE);
        String active_user_type = "1";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        int currentVersionCode = 0;
        String currentVersionName = DeviceInfo.getInstance().appVersion;
        final SharedPreferences spFirstRun = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        // Example: on the first launch of version "8.0.00" the missing key reads as 1 and the
        // report runs; after success the key "8.0.00" holds 0.
        if (spFirstRun.getInt(currentVersionName, 1) == 1) {
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                currentVersionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, the report is still sent, with version code 0.
                e.printStackTrace();
            }
            try {
                String strResult = AppDataRepository.reportInstall(currentVersionCode, DeviceInfo.getInstance().channel, context);
                if (StringUtils.isNotBlank(strResult) && strResult.equals("0")) {
                    active_user_type = "0";
                }
                spActiveInfo.edit().putString("active_user_type", active_user_type).commit();
                spFirstRun.edit().putInt(currentVersionName, 0).commit();
            } catch (ClientProtocolException e) {
                spFirstRun.edit().putInt(currentVersionName, 1).commit();
                e.printStackTrace();
            } catch (IOException e) {
                spFirstRun.edit().putInt(currentVersionName, 1).commit();
                e.printStackTrace();
            }
        } else {
            spActiveInfo.edit().putString("active_user_type", active_user_type).commit();
        }
    }

    /**
     * Steps run one after another on the calling thread; only the appInfoMap load runs elsewhere.
     * A null context skips every step.
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        // set static context for use of static method
        NetConnect.setContext(context);

        // app domain store util
        loadAppInfoAsync(context);

        NewsAccessor.getZCheck(context);

        NewsAccessor.getCommentTipInfo();

        // The install report runs synchronously, so init waits for its network call to finish or
        // fail.
        reportActiveUserType();


        // set network status at boot
        NetworkMonitor.getInstance().updateWifiState();

        // load photo show preference
        PhotoShowSettings.getInstance().reload(context);

        initShareSdk();

        NetContent.clearCache();

        // initialize network status handler
        NetworkReceiver.registerNetworkListener(context);

        // Loaded with the application instance, not the passed context; when save_log_to_local is
        // stored, this also starts the local log writer.
        SettingsFlags.getInstance().load(MAppliction.getInstance());
    }
}
