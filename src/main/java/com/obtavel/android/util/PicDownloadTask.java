/*
 * Runnable that downloads one image from a URL with HttpDownloadPic and saves it to a file built
 * from a save directory and a file name. A downloading flag is set while run executes and is
 * cleared whether the download succeeds or throws, and exceptions are only logged.
 */
package com.obtavel.android.util;

import android.content.Context;

import com.obtavel.android.util.image.HttpDownloadPic;

import java.io.File;

import org.apache.http.client.ClientProtocolException;

public class PicDownloadTask implements Runnable, Comparable {
    /**
     * These start as empty strings until the constructor overwrites them.
     */
    private String savePath = "";
    private String fileName = "";
    private String url = "";
    private Context context;

    public PicDownloadTask(String savePath, String fileName, String url, Context context) {
        super();
        this.savePath = savePath;
        this.fileName = fileName;
        this.url = url;
        this.context = context;
    }

    private boolean downloading = false;

    public String getUrl() {
        return url;
    }

    public boolean isDownloading() {
        return downloading;
    }

    @Override
    public void run() {
        try {
            downloading = true;
            File file = new File(savePath, fileName);
            HttpDownloadPic httpFileDownloader = new HttpDownloadPic(context);
            httpFileDownloader.download(file, url);
            downloading = false;
        } catch (ClientProtocolException e) {
            downloading = false;
            e.printStackTrace();
        } catch (Exception e) {

            downloading = false;
            e.printStackTrace();
        }

    }

    /**
     * Reports every pair of tasks as equal, so an executor that orders by priority puts none of
     * them first.
     */
    @Override
    public int compareTo(Object another) {
        return 0;
    }

}
