/*
 * Checks a server for a newer app version, then offers an install, downloads the package, or
 * prompts the user. A singleton holds the current Activity, the download directory and the
 * wifi-download preference, all set through getInstance, which must run before either check. Both
 * checks send a GET, parse the JSON reply in the response callback and compare dotted three-part
 * versions. They then record a have_new_version flag in the Settings preferences and choose
 * between the stored and the received UpdateTipRecord. The automatic check may download in a
 * background thread on wifi; the button check goes straight to an install prompt or dialog.
 */
package com.obtavel.android.ui.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.ui.UpdateDialog;
import com.obtavel.android.util.PopupQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {
    private UpdateChecker() {
    }

    /**
     * Assigned in the check callbacks and read by the download thread for the final file name, so
     * it must be set before downloadApk runs.
     */
    private UpdateTipRecord updateInfo;
    /**
     * Static and set once by initSavePath when the first instance is made; it ends in a slash, so
     * file names are appended directly.
     */
    private static String savePath;

    /**
     * Replaced on every getInstance call, so dialogs and the Settings preferences use the Activity
     * passed most recently.
     */
    private static Activity activity;

    private static UpdateChecker instance;

    /**
     * Reread from the wifidown preference, default true, on every getInstance call.
     */
    private static boolean wifiDownload;

    private String updateUrl = "https://download.example/index.php?c=Client&a=Update";

    private String latestVersion;

    /**
     * Streams the package into a .bak file, then renames it to zolapk_<version>.apk only after the
     * copy completes without throwing; that .apk name is the file the checks look for. The rename
     * takes updateInfo.version, not the version argument. Failures are only printed, and the
     * thread reports nothing back.
     */
    private void downloadApk(final String version, final String url) {
        Thread downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {

                String fileName = "zolapk" + "_" + version + ".bak";

                try {
                    URL downUrl = new URL(url);
                    HttpURLConnection httpConnection = (HttpURLConnection) downUrl.openConnection();
                    // "identity" asks the server for an uncompressed body, so the bytes copied are
                    // the package itself.
                    httpConnection.setRequestProperty("Accept-Encoding", "identity");

                    String filename = savePath + fileName;
                    File file = new File(filename);
                    InputStream is = null;
                    try {
                    is = httpConnection.getInputStream();

                    File orienDir = new File(savePath);
                    orienDir.mkdirs();
                    // Removes any earlier .bak file so createNewFile can succeed; if createNewFile
                    // returns false, nothing is written.
                    if (file.exists()) {
                        file.delete();
                    }
                    if (file.createNewFile()) {
                        OutputStream output = new FileOutputStream(file);
                        try {
                        byte[] buffer = new byte[512];
                        int bytesReads = 0;
                        while ((bytesReads = is.read(buffer)) != -1) {
                            output.write(buffer, 0, bytesReads);
                        }
                        output.flush();
                        } finally {
                        output.close();
                        }

                        file.renameTo(new File(savePath + "zolapk" + "_" + updateInfo.version + ".apk"));
                    }
                    } finally {
                        // Closes the stream and releases the connection even when the copy throws.
                        if (is != null) {
                            is.close();
                        }
                        httpConnection.disconnect();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        downloadThread.start();
    }

    /**
     * Always returns null; its effect is the savePath assignment.
     */
    private static String initSavePath() {
        savePath = CommonUtil.getExternalStoragePath() + "/zolapp/";

        return null;
    }

    /**
     * Creates the instance and save path only on first use, but every call overwrites activity and
     * rereads wifidown.
     */
    public static UpdateChecker getInstance(Activity act) {
        if (instance == null) {
            instance = new UpdateChecker();
            initSavePath();
        }
        activity = act;
        wifiDownload = ConfigPrefs.getBooleanWithDefault("wifidown", true);
        return instance;
    }

    /**
     * 启动activity 提示安装更新
     */
    private void showInstallTip(UpdateTipRecord info) {
        // The install prompt appears only when PopupQueue allows the UPDATE type; otherwise this
        // check ends with no visible result.
        if (PopupQueue.canShow(PopupQueue.PopupType.UPDATE)) {
            Intent it = new Intent(activity, UpdateInstallTipDialog.class);
            it.putExtra("info", info);
            activity.startActivity(it);
        }
    }

    /**
     * Unlike showInstallTip, this starts the dialog without consulting PopupQueue.
     */
    private void showUpdateDialog(UpdateTipRecord info) {
        Intent dialogIntent = new Intent(activity, UpdateDialog.class);
        dialogIntent.putExtra("info", info);
        activity.startActivity(dialogIntent);
    }

    /**
     * Requests the latest version; the result is handled asynchronously.
     *
     * @return always false.
     */

    public boolean checkUpdate() {

        // onSuccess runs later, when the response arrives, after checkUpdate has already returned.
        SimpleApiRequest request = new SimpleApiRequest(updateUrl) {

            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject updateRecord = new JSONObject(content);

                    // optString gives an empty string when "version" is missing. That splits into
                    // one part, fails the three-part test below and leaves needUpdate false.
                    latestVersion = updateRecord.optString("version");
                    String curVersion = CommonUtil.getAppVersion();

                    String[] curVer = curVersion.split("\\.");
                    String[] lastVer = latestVersion.split("\\.");
                    boolean needUpdate = false;
                    // Compares major, minor and patch in order, and the first part that differs
                    // decides. Example: current 2.3.9 against latest 2.4.0 stops at index 1 with 4
                    // > 3, so needUpdate is true. Equal versions loop without a break and stay
                    // false. A non-numeric part throws NumberFormatException, which is not a
                    // JSONException, so it propagates out of this callback.
                    if (curVer.length == 3 && lastVer.length == 3){
                        for (int i = 0; i < 3; i++) {
                            int curInt = Integer.parseInt(curVer[i]);
                            int lastInt = Integer.parseInt(lastVer[i]);
                            if (lastInt > curInt) {
                                needUpdate = true;
                                break;
                            } else if(lastInt < curInt){
                                needUpdate = false;
                                break;
                            }
                        }
                    }
                    // The flag's key ends with DeviceInfo's appVersion, so each installed version
                    // has its own flag.
                    if (needUpdate) {
                        SharedPreferences sp = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("have_new_version" + DeviceInfo.getInstance().appVersion, true);
                        editor.commit();

                        // 检查一下本地和远程读下来的版本哪一个更新

                        UpdateTipRecord localVersion = null;
                        UpdateTipRecord remoteVersion = null;

                        // The remote record is saved and used only when its numeric version is
                        // strictly higher. On a tie or a lower value, the stored record is used.
                        localVersion = UpdateTipRecord.create();
                        //得到的info 包含下载链接，版本信息
                        remoteVersion = new UpdateTipRecord(content);
                        if (remoteVersion.version > localVersion.version) {
                            remoteVersion.save();
                            updateInfo = remoteVersion;
                        } else {
                            updateInfo = localVersion;
                        }
                        //检查安装包文件是否存在
                        boolean fileExists = CommonUtil.fileExists(savePath + "zolapk" + "_" + updateInfo.version + ".apk");
                        //存在已安装包
                        if (fileExists) {
                            if (updateInfo.shouldShowTip()) {
                                showInstallTip(updateInfo);
                            }
                        } else {
                            // Both branches depend on shouldShowTip, so a suppressed tip leads to
                            // no action. Silent download needs wifi and the wifidown setting;
                            // otherwise the dialog is shown.
                            if (updateInfo.shouldShowTip()) {
                                if (CommonUtil.isWifiConnected(MAppliction.getInstance()) && wifiDownload) {
                                    //------------静默下载----------
                                    downloadApk(updateInfo.version + "",
                                            updateInfo.downUrl);
                                } else {
                                    showUpdateDialog(updateInfo);
                                }

                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        request.execute();

        return false;
    }

    /**
     * Manual variant of checkUpdate. When no update is found, it writes the have_new_version flag
     * as false. It ignores shouldShowTip and the wifi setting. button.setClickable(true) is
     * reached only after a successful reply with three-part versions. After invalid JSON, a
     * malformed version, a network error or no connectivity, the button keeps its state.
     */
    public void checkUpdateFromButton(final View button) {
        SimpleApiRequest request = new SimpleApiRequest(updateUrl) {

            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject updateRecord = new JSONObject(content);

                    latestVersion = updateRecord.optString("version");
                    String curVersion = CommonUtil.getAppVersion();

                    String[] curVer = curVersion.split("\\.");
                    String[] lastVer = latestVersion.split("\\.");
                    boolean needUpdate = false;
                    if (curVer.length == 3 && lastVer.length == 3) {
                        for (int i = 0; i < 3; i++) {
                            int curInt = Integer.parseInt(curVer[i]);
                            int lastInt = Integer.parseInt(lastVer[i]);
                            if (lastInt > curInt) {
                                needUpdate = true;
                                break;
                            } else if (lastInt < curInt) {
                                needUpdate = false;
                                break;
                            }
                        }
                    } else {
                        // Returns here without touching the flag or the button, unlike
                        // checkUpdate, which simply goes on with needUpdate false.
                        return;
                    }
                    if (needUpdate) {
                        SharedPreferences sp = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("have_new_version" + DeviceInfo.getInstance().appVersion, true);
                        editor.commit();

                        UpdateTipRecord localVersion = null;
                        UpdateTipRecord remoteVersion = null;

                        localVersion = UpdateTipRecord.create();
                        remoteVersion = new UpdateTipRecord(content);
                        if (remoteVersion.version > localVersion.version) {
                            remoteVersion.save();
                            updateInfo = remoteVersion;
                        } else {
                            updateInfo = localVersion;
                        }

                        boolean fileExists = CommonUtil.fileExists(savePath + "zolapk" + "_" + updateInfo.version + ".apk");
                        if (fileExists) {
                            showInstallTip(updateInfo);
                        } else {
                            showUpdateDialog(updateInfo);
                        }

                    } else {
                        SharedPreferences sp = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("have_new_version" + DeviceInfo.getInstance().appVersion, false);
                        editor.commit();
                    }
                    button.setClickable(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        request.execute();
    }

}
