/*
 * Sends one HTTP GET and returns the body read in full as UTF-8 text. A status outside 200 to 299
 * throws instead of reading the body, and the connection is closed whether the call succeeds or
 * fails.
 */
package com.obtavel.statistics.tools;

import android.content.Context;

import org.apache.http.client.ClientProtocolException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET for the statistics uploader.
 */
public final class NetConnect {

    /**
     * Applied separately to connecting and to each read, so a slow body can take longer in total.
     */
    private static final int TIMEOUT_MS = 15000;

    private NetConnect() {
    }

    /**
     * @return the response body (UTF-8)
     * @throws ClientProtocolException when the server answers with an error status
     * @throws IOException             when the request fails
     */
    public static String GetUrl(String url, Context context) throws ClientProtocolException, IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestMethod("GET");
        try {
            // This call sends the request and waits for the status line.
            int code = connection.getResponseCode();
            // For example, a 404 throws with the status and URL in the message.
            if (code < 200 || code >= 300) {
                throw new ClientProtocolException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream();
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every exception path, including the status check.
            connection.disconnect();
        }
    }
}
