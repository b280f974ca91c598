/*
 * Fetches an image from a URL and encodes its bytes with CodecUtil into a text field. It posts
 * that field with the user's openid to a fixed avatar endpoint through MultipartUploader and
 * returns the uploader's result.
 */
package com.obtavel.android.util;

import com.obtavel.android.bbs.cache.MultipartUploader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AvatarUploader {
    private static final String SET_AVATAR_URL = "http://lib.wap.example/bbs/myv2/setAvatar.php";

    public static String uploadAvatar(String url, String openId) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", openId);
        InputStream inputStream = new URL(url).openStream();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        byte[] data = new byte[1024];
        int len = 0;
        // The whole image is buffered in memory in 1 KB reads; the input stream is closed even if
        // a read throws, and the IOException still propagates.
        try {
            while ((len = inputStream.read(data)) != -1){
                byteArrayOutputStream.write(data, 0, len);
            }
        } finally {
            inputStream.close();
        }
        params.put("photo", new String(CodecUtil.encode(byteArrayOutputStream.toByteArray()), "UTF-8"));
        return MultipartUploader.upload(SET_AVATAR_URL, params, null, true);
    }
}
