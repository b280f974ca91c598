/*
 * Fetches, downloads and locates a single cached image for an overlay ad page. fetchAdImage does
 * nothing once a per-version shown flag is set in SharedPreferences; otherwise it queries a remote
 * endpoint and downloads the returned image only when the current time lies strictly between the
 * returned up and down times. downloadAdImage prepares the file on an io thread and hands it to
 * HttpDownloadPic. isAdFileReady and getAdFile let callers check for and open that same file,
 * since every path here shares the one filePath computed when the class loads.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.util.image.HttpDownloadPic;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.Date;

import org.json.JSONObject;

/**
 * 蒙层广告页的工具类
 */

public class MengcengAdCache {

    /**
     * Set once in the static block and read by every method, so each new download replaces the
     * previous ad image at the same location.
     */
    private static String filePath = "";

    static {
        // Uses an AppFiles folder on external storage when it is mounted, otherwise the app's
        // internal files directory; both get the same relative suffix.
        filePath = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/AppFiles" :
                MAppliction.getInstance().getApplicationContext().getFilesDir().getAbsolutePath();
        filePath += "/mengceng/ad.tev";
    }

    /**
     * 静默下载广告页图片
     *
     * @param url 图片的地址
     */
    private static void downloadAdImage(final String url) {
        try {
            io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(io.reactivex.ObservableEmitter<File> emitter) throws Exception {
                    // An existing file is deleted before the new download; when the file is
                    // missing, its parent directories are created so the download has somewhere to
                    // write.
                    File file = new File(filePath);
                    if (!file.exists()) {
                        File parent = file.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                    } else {
                        file.delete();
                    }
                    emitter.onNext(file);
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.functions.Consumer<File>() {
                @Override
                public void accept(File file) throws Exception {
                    // No observeOn is set, so this runs on the io scheduler too, and the download
                    // is started off the main thread.
                    new HttpDownloadPic(MAppliction.getInstance()).downloadToFile(file, url);
                }
            });
        } catch (Exception r) {
        }
    }

    /**
     * 获取缓存广告文件
     */
    public static File getAdFile() {
        return new File(filePath);
    }

    /**
     * 检查是否有缓存文件
     */
    public static boolean isAdFileReady() {
        File file = getAdFile();
        // A zero-length file counts as not ready, as does a missing one.
        return null != file && file.exists() && file.length() > 0;
    }

    /**
     * 判断6.0.0上是否显示过蒙层广告
     */
    private static boolean isAdShownBefore() {
        SharedPreferences sp = MAppliction.getInstance().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // The key ends with the current appVersionCode, so each version code has its own flag; it
        // reads false until something writes it.
        boolean isShown = sp.getBoolean("key_mengceng_show_6.0.0" + DeviceInfo.getInstance().appVersionCode, false);
        return isShown;
    }

    /**
     * 调取接口判断是否有活动
     */
    public static void fetchAdImage() {
        if (isAdShownBefore()) {
            return;
        }
        NetContent.getJsonObject("https://api.example/Article/PullDownPic/V1?ci=and781", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (null != response) {
                    JSONObject data = response.optJSONObject("data");
                    if (null != data) {
                        String imageUrl = data.optString("imgsrc");
                        String upTime = data.optString("uptime");
                        String downTime = data.optString("downtime");
                        // optString returns an empty string for a missing key, so a response
                        // lacking any of the three fields stops here.
                        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(upTime) && !TextUtils.isEmpty(downTime)) {
                            Date upDate = DateFormatUtils.parseDate(upTime);
                            Date downDate = DateFormatUtils.parseDate(downTime);
                            Date cur = new Date();
                            // Both bounds are exclusive, so a current time exactly at uptime or
                            // downtime does not download; a date that parses to null also skips
                            // the download.
                            if (null != upDate && null != downDate && cur.after(upDate) && cur.before(downDate)) {
                                downloadAdImage(imageUrl);
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

}
