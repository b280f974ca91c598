/*
 * Fetches one URL in a single pass into saveDir/fileName, replacing any earlier content, then
 * reports onSuccess with that file or onFailure with the IOException. It runs on a pool thread, so
 * listener calls arrive on that thread. The input stream and file are closed in finally whichever
 * way the download ends.
 */
package com.obtavel.android.util.download;

import android.os.Build;

import com.obtavel.android.util.net.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 单线程下载任务
 */
public class DownloadRunnable implements Runnable {
    private static final String TAG = "DownloadRunnable";

    public static final int CONNECT_TIMEOUT = 20000;
    public static final int READ_TIMEOUT = 20000;

    private String url;
    private File saveDir;
    private String fileName;
    private DownloadListener2 listener;
    private long downloadedBytes;

    public DownloadRunnable(File saveDir, String fileName, String url, DownloadListener2 listener) {
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.url = url;
        this.listener = listener;
    }

    /**
     * 打开网络下载连接
     *
     * @param urlString 下载地址
     * @return 网络下载连接
     * @throws IOException 输入输出错误
     */
    private static HttpURLConnection openConnection2(String urlString) throws IOException {
        // Keep-alive is turned off only on platform versions before Froyo; the setting is a
        // JVM-wide system property, so it affects every later connection in the process.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
        // Both limits are 20000 ms: one for establishing the connection, one for each blocking
        // read.
        HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        return connection;
    }

    @Override
    public void run() {
        byte[] buf = new byte[1024 * 10];
        InputStream in = null;
        RandomAccessFile raf = null;
        try {
            in = openConnection2(url).getInputStream();
            File workingArea = new File(saveDir, fileName);
            // Mode "rwd" makes each write update the file content on storage synchronously, not
            // just in a buffer.
            raf = new RandomAccessFile(workingArea, "rwd");
            // Any earlier content of the file is discarded; writing starts at offset 0.
            raf.setLength(0);
            raf.seek(0);
            int len;
            // read returns -1 only at end of stream; each chunk is written at the current file
            // pointer, so chunks land back to back.
            while ((len = in.read(buf)) != -1) {
                raf.write(buf, 0, len);
                downloadedBytes += len;
            }
            // Reached only after the whole stream was read without an IOException.
            listener.onSuccess(workingArea);
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is reported here; any other exception leaves run without a listener
            // call, though finally still closes the streams.
            listener.onFailure(e);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(raf);
        }
    }
}
