/*
 * Callable for uploading one image in a batch, sharing a CountDownLatch with the other tasks so a
 * waiter can resume once each image is done. The file is chosen in order: compressed copy, Android
 * Q copy, then original path, and a content URI becomes the real path. There is no crop check. The
 * upload result is discarded and call returns null; a failed upload still counts down before its
 * exception is rethrown.
 */
package com.obtavel.android.csg.upload;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.lookaround.service.ImageUploader;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * 多张图片上传
 */
public class ImageUploadTask implements Callable {

    private int index;
    private LocalMedia media;
    /**
     * Shared by the batch; each call lowers it once, so it should start at the number of tasks
     * submitted.
     */
    private CountDownLatch latch;

    public ImageUploadTask(LocalMedia media, int index, CountDownLatch latch) {
        this.latch = latch;
        this.media = media;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        // Media that already has an upload URL skips the upload but still counts down below.
        if (TextUtils.isEmpty(media.getUploadUrl())) {
            String realPath;
            if (media.isCompressed()) {
                realPath = media.getCompressPath();
            } else {
                if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                    realPath = media.getPath();
                } else {
                    realPath = media.getAndroidQToPath();
                }
            }
            // Content URIs are replaced with the media's real path before the path is passed to
            // the uploader.
            if (MimeType.isContent(realPath)) {
                realPath = media.getRealPath();
            }
            // Upload failures still count down the latch and are then passed on to the caller.
            try {
                ImageUploader.upload(realPath);
            } catch (Exception e) {
                e.printStackTrace();
                latch.countDown();
                throw e;
            }
        }
        // Reached after a successful upload or a skip; the failure path already counted down and
        // left through the rethrow, so it does not count twice.
        latch.countDown();
        return null;
    }
}
