package com.obtavel.android.util.image;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (pictures, skin packages) to a given path, replacing what was there.
 */
public class HttpDownloadPic {

    private static final int TIMEOUT_MS = 15_000;

    /** The context the pages pass in; a download needs none. */
    public HttpDownloadPic(Context context) {
    }

    /**
     * Saves the url's body to the file, making its folder; the number of bytes written. A failed
     * or non-200 answer throws IOException and leaves no file behind.
     */
    public long downloadFile(File file, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long count = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    count += n;
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            return count;
        } finally {
            connection.disconnect();
        }
    }

    public long downloadToFile(File file, String url) throws IOException {
        return downloadFile(file, url);
    }

    public long downloadPic(File file, String url) throws IOException {
        return downloadFile(file, url);
    }

    public long download(File file, String url) throws IOException {
        return downloadFile(file, url);
    }
}
