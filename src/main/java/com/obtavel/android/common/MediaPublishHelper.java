package com.obtavel.android.common;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Readies the picked media for a publish: a media that only has a content URI (Android Q and
 * later) is copied into a file in the activity's cache, whose path becomes its Android Q path, so
 * it can be compressed and uploaded as a file. The copies are deleted when the publish ends.
 */
public class MediaPublishHelper {

    public static final MediaPublishHelper instance = new MediaPublishHelper();

    private final List<File> copies = new ArrayList<>();

    /** Returns the media in the same order, each with a file path to read; null gives an empty list. */
    public List<LocalMedia> prepareMedia(Activity activity, List<LocalMedia> medias) {
        List<LocalMedia> prepared = new ArrayList<>();
        if (medias == null) {
            return prepared;
        }
        for (LocalMedia media : medias) {
            String path = media.getPath();
            if (path != null && path.startsWith("content://") && TextUtils.isEmpty(media.getAndroidQToPath())
                    && (TextUtils.isEmpty(media.getRealPath()) || !new File(media.getRealPath()).exists())) {
                File copy = copyToCache(activity, Uri.parse(path));
                if (copy != null) {
                    media.setAndroidQToPath(copy.getAbsolutePath());
                }
            }
            prepared.add(media);
        }
        return prepared;
    }

    /** Deletes the copies made for the publish that just ended. */
    public void onPublishFinished(Activity activity) {
        synchronized (copies) {
            for (File copy : copies) {
                copy.delete();
            }
            copies.clear();
        }
    }

    private File copyToCache(Activity activity, Uri uri) {
        File dir = new File(activity.getCacheDir(), "publish");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                copy.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            copy.delete();
            return null;
        }
        synchronized (copies) {
            copies.add(copy);
        }
        return copy;
    }
}
