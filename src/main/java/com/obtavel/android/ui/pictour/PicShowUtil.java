/*
 * Saves a displayed picture into the Pictures folder on a background thread, reporting start,
 * success and failure through short toasts. downlaod turns the picture address into a file name
 * and first tries the decoded copy under zolimagecache/big on external storage. It fetches the
 * address through ApiAccessor only when that decode returns null, then writes the bitmap as a JPEG
 * and asks the media scanner to index it. showWarn carries every message from the worker thread to
 * the activity's UI thread.
 */
package com.obtavel.android.ui.pictour;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.obtavel.android.R;
import com.obtavel.android.api.ApiAccessor;
import com.obtavel.android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 配图展示工具类
 *
 */
public class PicShowUtil {


    /**
     * Returns at once; the start message and each result message are posted from the new thread.
     */
    public static void downlaod(final String url,final Activity activity) {
        new Thread() {
            @SuppressLint("NewApi")
            public void run() {
                showWarn(activity.getString(R.string.picshow_start_download),activity);
                String fileName = url.replace("img.example", "");
                fileName = fileName.replace("http:", "");
                fileName = fileName.replaceAll("/", "");
                fileName = fileName.replaceAll(".jpg", "");
                // Without mounted external storage nothing is read or written, and only the
                // no-storage message is shown.
                boolean isHaveSD = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
                if (isHaveSD) {
                    String storagePath = android.os.Environment.getExternalStorageDirectory().toString();
                    Log.v("s1", storagePath);
                    final String HOTIMAGE = storagePath + "/zolimagecache/big";
                    try {
                        // 优先读取本地缓存，没有再从网络下载
                        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeFile(HOTIMAGE + "/" + fileName);
                        if (bmp == null) {
                            BitmapDrawable bd = ApiAccessor.getBitmapImage(url);
                            if (bd != null) {
                                bmp = bd.getBitmap();
                            }
                        }
                        int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
                        File path;
                        // Above API level 7 the system public Pictures directory is used; older
                        // levels get a Pictures folder at the storage root and also skip the media
                        // scan below.
                        if (sdkVersion > 7) {
                            path = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES);
                        } else {
                            File ppath = Environment.getExternalStorageDirectory();
                            path = new File(ppath, "Pictures");
                        }
                        File file = new File(path, fileName + ".jpg");
                        path.mkdirs();
                        file.createNewFile();
                        FileOutputStream fOut = new FileOutputStream(file);
                        // If compress or flush throws, saved stays false, so the finally block
                        // closes the stream and deletes the partial file before the catch shows
                        // the failure message. A null bmp, when neither the cache nor the network
                        // gave a picture, ends in the same path.
                        boolean saved = false;
                        try {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            fOut.flush();
                            saved = true;
                        } finally {
                            fOut.close();
                            if (!saved) {
                                file.delete();
                            }
                        }
                        if (sdkVersion > 7) {
                            // Indexing lets gallery apps list the new file; the callback only
                            // logs.
                            MediaScannerConnection.scanFile(activity,
                                    new String[]{file.toString()}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String path, Uri uri) {
                                            Log.i("ExternalStorage", "Scanned " + path + ":");
                                            Log.i("ExternalStorage", "-> uri=" + uri);
                                        }
                                    }
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showWarn(activity.getString(R.string.picshow_download_fail),activity);
                        return;
                    }
                    showWarn(activity.getString(R.string.picshow_save_phone),activity);
                } else {
                    showWarn(activity.getString(R.string.picshow_no_sdcard),activity);
                }
            }
        }.start();
    }

    /**
     * A Toast has to be shown from the UI thread, so the message is posted there.
     */
    private static void showWarn(final String info,final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
