/*
 * Callable that uploads one picked image unless it already has an upload URL. It picks the local
 * file in order of preference: cropped copy, compressed copy, Android Q copy, then original path.
 * A content URI is swapped for the media's real path. It returns the uploader's result, or null
 * both when the upload is skipped and when it fails, so callers cannot tell those apart.
 */
package com.obtavel.android.csg.upload;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.lookaround.service.ImageUploader;

import java.util.concurrent.Callable;

/**
 * 图片上传
 */
public class ImageCutUploadTask implements Callable {

    private LocalMedia media;

    public ImageCutUploadTask(LocalMedia media) {
        this.media = media;
    }

    @Override
    public BaseResult<String> call() throws Exception {
        // A non-empty upload URL means the image was already sent; the method skips to returning
        // null.
        if (TextUtils.isEmpty(media.getUploadUrl())) {
            String realPath;
            // The crop check comes first, so a cropped image uploads its crop even when a
            // compressed copy also exists.
            if (media.isCut()) {
                realPath = media.getCutPath();
            } else {
                if (media.isCompressed()) {
                    realPath = media.getCompressPath();
                } else if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                    realPath = media.getPath();
                } else {
                    realPath = media.getAndroidQToPath();
                }
            }
            // The uploader gets a file path, so a content URI is replaced with the media's real
            // path.
            if (MimeType.isContent(realPath)) {
                realPath = media.getRealPath();
            }
            try {
                BaseResult<String> result = ImageUploader.upload(realPath);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
