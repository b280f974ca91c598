/*
 * Downloads one skin zip to a given path on a background thread, then unzips it in place through
 * SkinUtil. On success it posts a ContentType.NONE event so listeners can pick up the new skin.
 */
package com.obtavel.android.util.skin;

import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.ui.event.EventPublisher;
import com.obtavel.android.util.image.HttpDownloadPic;

import java.io.File;

public class SkinDownloadThread extends Thread {
    private final String LOG_TAG = "===Skin->" + SkinDownloadThread.class.getSimpleName();
    private String savePath = "";
    private String downloadUrl = "";
    /**
     * Static, so every instance shares it, and skin downloads and unzips run one at a time.
     */
    private static final Byte LOCK = 0;

    public SkinDownloadThread(String filePath, String url) {
        savePath = filePath;
        downloadUrl = url;
    }

    @Override
    public void run() {
        synchronized (LOCK) {
            try {
                // Empty arguments end the thread without downloading or posting anything.
                if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(downloadUrl)) {
                    return;
                }
                final File file = new File(savePath);
                final HttpDownloadPic httpDownloadPic = new HttpDownloadPic(MAppliction.getInstance());
                long count = httpDownloadPic.downloadFile(file, downloadUrl);
                // The event is posted only when bytes were downloaded and extraction succeeded.
                // Any exception is printed and swallowed, and no event follows.
                if (count > 0 && SkinUtil.unzipSkinPackage(savePath)) {
                    EventPublisher.postEvent(SkinUtil.getNoneSkinType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
