package com.obtavel.android.bbs.cache;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a form as multipart/form-data: each text field as a part, and each file under its key, with
 * its own name as the file name. Answers the response body.
 */
public class MultipartUploader {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final MediaType TEXT_UTF8 = MediaType.parse("text/plain; charset=UTF-8");

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * @param utf8 whether the text parts declare their charset (UTF-8)
     */
    public static String upload(String url, Map<String, String> params, Map<String, File> files, boolean utf8)
            throws IOException {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue() == null ? "" : entry.getValue();
                if (utf8) {
                    builder.addFormDataPart(entry.getKey(), null, RequestBody.create(value, TEXT_UTF8));
                } else {
                    builder.addFormDataPart(entry.getKey(), value);
                }
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, OCTET_STREAM));
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        }
    }

    /**
     * The same form post, for callers that send fields only.
     */
    public static String post(String url, Map<String, String> params, Map<String, File> files, boolean utf8)
            throws IOException {
        return upload(url, params, files, utf8);
    }
}
