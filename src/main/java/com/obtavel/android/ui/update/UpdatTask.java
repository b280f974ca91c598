/*
 * Checks a server for a newer app version, downloads the package in the background, and prompts
 * the user either to install it or to update. A singleton obtained through newInstance holds the
 * current Activity, the download folder, the fetched version string and the chosen update model.
 * The check callbacks, downLoadAPK and the prompt helpers all share this state. hasUpdate runs the
 * automatic flow, which may download silently on Wi-Fi, while userCheckUpdate always prompts when
 * a newer version exists and re-enables the tapped view. A finished download is stored as
 * zolapk_<version>.apk in the folder, and both checks look for that file to skip a second
 * download.
 */
package com.obtavel.android.ui.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.obtavel.android.MAppliction;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.ui.UpdateDialog;
import com.obtavel.android.util.FeatureSwitch;
import com.obtavel.android.util.net.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * apk自更新处理类
 */
@Deprecated
public class UpdatTask {

    /**
     * The update model chosen by the last check, which is the newer of the saved and the fetched
     * one. The download thread compares against it to decide which install prompt to show.
     */
    private UpdateInfoModel currentInfo;
    private String mDownLoadUrl = "https://update.example/index.php?c=AppClient&a=Update";

    private Activity mActivity;
    /**
     * The download folder, ending in a slash, set once when the singleton is made. File names are
     * appended to it directly.
     */
    private static String fileName;
    private String version;
    private static UpdatTask instance;
    /**
     * The Wi-Fi download preference, reread from preferences on every newInstance call, with a
     * default of true.
     */
    private static boolean allowDownladWithWifi;

    private UpdatTask(Activity context) {
        mActivity = context;
    }

    /**
     * 下载保存APK
     *
     * @param path        下载路径
     * @param version     the version
     * @param downloadUrl the download url
     */
    private void downLoadAPK(final String path, String version, String downloadUrl) {
        AppLog.INSTANCE.log("开始下载....");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Data goes into a .bak file first and is renamed only after the whole body is
                // written. That way the .apk name the checks look for never points at a partial
                // file.
                String apkName = "zolapk_" + version;
                String tmpapk = apkName + ".bak";
                InputStream is = null;
                FileOutputStream outputStream = null;
                try {
                    URL url = new URL(downloadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    // Requesting an unencoded body keeps the reported content length equal to the
                    // bytes read. That length is only logged.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    File file = new File(path, tmpapk);
                    is = conn.getInputStream();
                    long totalLength;
                    // getContentLengthLong exists from API 24, and older devices fall back to the
                    // int getter. Either one returns -1 when the length is unknown.
                    if (Build.VERSION.SDK_INT >= 24) {
                        totalLength = conn.getContentLengthLong();
                    } else {
                        totalLength = conn.getContentLength();
                    }
                    AppLog.INSTANCE.log("文件长度为" + totalLength + "....");
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // A leftover .bak from an earlier attempt is removed so that createNewFile
                    // returns true. If it still returns false, nothing is written and no prompt
                    // appears.
                    if (file.exists()) {
                        file.delete();
                    }
                    boolean created = file.createNewFile();
                    if (created) {
                        outputStream = new FileOutputStream(
                                file);
                        int byteC;
                        byte[] buffer = new byte[512];
                        while ((byteC = is.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, byteC);
                        }
                        outputStream.flush();
                        outputStream.close();
                        is.close();
                        AppLog.INSTANCE.log("下载成功，重命名....");
                        // path ends with a slash, so this yields <folder>/zolapk_<version>.apk,
                        // the name the update checks test for.
                        file.renameTo(new File(path + apkName + ".apk"));
                        // The prompt is posted to the UI thread. When the downloaded version
                        // matches currentInfo, that model is shown. Otherwise, as with
                        // justUpdate's fixed version, a test model is built and shown instead.
                        mActivity.runOnUiThread(() -> {
                            if (currentInfo != null && version.equals(String.valueOf(currentInfo.version))) {
                                tipInstallNewApk(currentInfo);
                            } else {
                                showTestUpdate();
                            }
                        });
                    }
                    AppLog.INSTANCE.log("下载结束了....");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(outputStream);
                    IoUtils.closeQuietly(is);
                }
            }

            private void showTestUpdate() {
                // Reuses the saved model but overrides version, tips and message before showing
                // the install prompt.
                UpdateInfoModel infoModel = UpdateInfoModel.readOldInfoModel();
                infoModel.version = 8001;
                infoModel.tips = 0;
                infoModel.message = "自动更新测试";
                tipInstallNewApk(infoModel);
            }
        }).start();
    }

    private static String initApkPath() {
        fileName = Util.getSdPath() + "/zolapp/";
        return null;
    }

    /**
     * 构造新实例
     *
     * @param activity 用于弹出提示框的Activity
     * @return the updat task
     */
    public static UpdatTask newInstance(Activity activity) {
        // The first call creates the instance and sets the download folder. Later calls reuse it
        // and only swap in the new Activity, so prompts open from the latest caller.
        if (instance == null) {
            instance = new UpdatTask(activity);
            initApkPath();
        }
        instance.mActivity = activity;
        allowDownladWithWifi = SpUtil.getBooleanValueFromSP("wifidown", Boolean.TRUE);
        return instance;
    }

    private void tipInstallNewApk(UpdateInfoModel responeString) {
        // The install prompt is shown only when the update feature switch is on. The update dialog
        // below has no such check.
        if (FeatureSwitch.isEnabled(FeatureSwitch.FeatureKey.UPDATE)) {
            Intent intent = new Intent(mActivity, UpdateInstallTipDialog.class);
            intent.putExtra("info", responeString);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 显示更新提示框.
     *
     * @param model the model
     */
    private void tipNewVersionEnable(UpdateInfoModel model) {
        Intent intent2 = new Intent(mActivity, UpdateDialog.class);
        intent2.putExtra("info", model);
        mActivity.startActivity(intent2);
    }

    /**
     * 后台检查更新，结果在回调中处理
     *
     * @return 始终为 false
     */

    public boolean hasUpdate() {
        // The check is asynchronous: this method returns before the response arrives, and the
        // result acts only through the callback.
        new UpdateCheckTask(mDownLoadUrl) {
            @Override
            public void onResponse(final String json) {
                AppLog.INSTANCE.log("update response " + json);
                try {
                    final JSONObject obb = new JSONObject(json);
                    version = obb.optString("version");
                    String lvers = Util.getVersion();
                    boolean hasNew = false;
                    // Both versions must have exactly three dot-separated parts, or nothing
                    // happens. Parts are compared left to right, and the first differing part
                    // decides. For example, server 7.6.0 against installed 7.5.9 stops at the
                    // second part with 6 > 5, so hasNew is true. Equal versions leave hasNew
                    // false.
                    String[] serverVersion = version.split("\\.");
                    String[] currentVersion = lvers.split("\\.");
                    if (currentVersion.length != 3 || serverVersion.length != 3) {
                        return;
                    }

                    for (int i = 0; i < 3; i++) {
                        int cur = Integer.parseInt(currentVersion[i]);
                        int svr = Integer.parseInt(serverVersion[i]);
                        if (svr > cur) {
                            hasNew = true;
                            break;
                        } else if (svr < cur) {
                            hasNew = false;
                            break;
                        }
                    }

                    if (hasNew) {
                        SharedPreferences sp = mActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // Records a pending update, keyed by user id.
                        editor.putBoolean("have_new_version" + UserManager.getInstance().userId, true);
                        editor.commit();
                        UpdateInfoModel oldInfo = UpdateInfoModel.readOldInfoModel();
                        UpdateInfoModel newInfo = new UpdateInfoModel(json);
                        // Only a fetched model with a higher version number is saved and used.
                        // Otherwise the saved model stays current; for example, fetched 750
                        // against saved 760 keeps 760.
                        if (newInfo.version > oldInfo.version) {
                            newInfo.saveToJosnString();
                            currentInfo = newInfo;
                        } else {
                            currentInfo = oldInfo;
                        }
                        // An already downloaded package skips the download and goes straight to
                        // the install prompt, but only if the model asks for a dialog.
                        if (Util.fileIsExist(fileName + "zolapk_"
                                + currentInfo.version + ".apk")) {
                            if (currentInfo.needPopUpdateDialog()) {
                                tipInstallNewApk(currentInfo);
                            }
                        } else {
                            if (currentInfo.needPopUpdateDialog()) {
                                // Without Wi-Fi, or with Wi-Fi downloads turned off, the user gets
                                // the update dialog instead of a silent download.
                                if (Util.isWifi(MAppliction.getInstance()) && allowDownladWithWifi) {

                                    downLoadAPK(fileName, currentInfo.version + "", currentInfo.downUrl);
                                } else {
                                    tipNewVersionEnable(currentInfo);
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLog.INSTANCE.log("update response error " + e.getMessage());
                }
            }

        }.request();
        // The caller always gets false; the real answer only shows up later as a prompt.
        return false;
    }

    /**
     * 强制更新，跳过版本校验直接下载，用于调试
     */
    public void justUpdate() {
        // Uses a fixed version and address, so unless currentInfo has that same version, the
        // finished download shows the test prompt.
        downLoadAPK(fileName, "8001", "https://apps.example/down.php?softid=20061&subcateid=73&site=11&server=111&w=0&m=0&downloader=0");
    }

    /**
     * User check update.
     *
     * @param view the view
     */
    public void userCheckUpdate(View view) {
        new UpdateCheckTask(mDownLoadUrl) {
            @Override
            public void onResponse(final String json) {
                try {
                    JSONObject obb;
                    obb = new JSONObject(json);
                    version = obb.optString("version");
                    String lvers = Util.getVersion();
                    boolean hasNew = false;
                    String[] serverVersion = version.split("\\.");
                    String[] currentVersion = lvers.split("\\.");
                    if (currentVersion.length != 3 || serverVersion.length != 3) {
                        return;
                    }

                    for (int i = 0; i < 3; i++) {
                        int cur = Integer.parseInt(currentVersion[i]);
                        int svr = Integer.parseInt(serverVersion[i]);
                        if (svr > cur) {
                            hasNew = true;
                            break;
                        } else if (svr < cur) {
                            hasNew = false;
                            break;
                        }
                    }

                    // Unlike hasUpdate, a found update always prompts here. It ignores
                    // needPopUpdateDialog and the Wi-Fi setting, and never starts a download.
                    if (hasNew) {//有新版本
                        SharedPreferences sp = mActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("have_new_version" + UserManager.getInstance().userId, true);
                        editor.commit();
                        UpdateInfoModel oldInfo = UpdateInfoModel.readOldInfoModel();
                        UpdateInfoModel newInfo = new UpdateInfoModel(json);
                        if (newInfo.version > oldInfo.version) {
                            newInfo.saveToJosnString();
                            currentInfo = newInfo;
                        } else {
                            currentInfo = oldInfo;
                        }
                        if (Util.fileIsExist(fileName + "zolapk_"
                                + currentInfo.version + ".apk")) {
                            tipInstallNewApk(currentInfo);
                        } else {
                            tipNewVersionEnable(currentInfo);
                        }

                    } else {//没有新版本
                        // A manual check that finds no newer version clears the per-user flag,
                        // which hasUpdate never does.
                        SharedPreferences preferences = mActivity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("have_new_version" + UserManager.getInstance().userId, false);
                        editor.commit();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs even after the early return for malformed versions, so the view becomes
                    // clickable again whenever a response arrives.
                    view.setClickable(true);
                }
            }
        }.request();
    }

}
