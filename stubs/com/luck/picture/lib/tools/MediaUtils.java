// Stand-in for PictureSelector's MediaUtils as the customised build the project was built on had it
// (that build is not served): the served members, which the served library calls (sizes of images,
// videos and audio, long images, the camera's duplicates in the media store, paging bundles), and the
// customised build's getImageSizeForUri.
package com.luck.picture.lib.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;

import java.io.File;
import java.io.InputStream;

public class MediaUtils {
    /** An image this many times taller than wide shows as a long image. */
    private static final int LONG_IMAGE_RATIO = 3;
    /** Only a camera image this recent counts as the camera's own copy of a shot. */
    private static final long CAMERA_COPY_SECONDS = 1;

    public static boolean isLongImg(LocalMedia media) {
        return media != null && isLongImg(media.getWidth(), media.getHeight());
    }

    public static boolean isLongImg(int width, int height) {
        return width > 0 && height > 0 && height > width * LONG_IMAGE_RATIO;
    }

    /** Width and height of an image at a path or content URI; 0 where it can't be read. */
    public static MediaExtraInfo getImageSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        int[] size = isContent(path) ? getImageSizeForUri(context, Uri.parse(path)) : getImageSizeForUri(path);
        info.setWidth(size[0]);
        info.setHeight(size[1]);
        return info;
    }

    public static MediaExtraInfo getImageSize(String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        int[] size = getImageSizeForUri(path);
        info.setWidth(size[0]);
        info.setHeight(size[1]);
        return info;
    }

    /** {width, height} of the image behind a URI, {0, 0} where it can't be opened or decoded. */
    public static int[] getImageSizeForUri(Context context, Uri uri) {
        BitmapFactory.Options options = boundsOnly();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception | OutOfMemoryError e) {
            return new int[]{0, 0};
        }
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** {width, height} of the image file at path, {0, 0} where it can't be decoded. */
    public static int[] getImageSizeForUri(String path) {
        BitmapFactory.Options options = boundsOnly();
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.decodeFile(path, options);
        }
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Width, height (as shown, rotation applied) and duration of a video. */
    public static MediaExtraInfo getVideoSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setSource(retriever, context, path);
            int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            boolean turned = rotation == 90 || rotation == 270;
            info.setWidth(turned ? height : width);
            info.setHeight(turned ? width : height);
            info.setDuration(parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (Exception e) {
            // unreadable: sizes stay 0
        } finally {
            release(retriever);
        }
        return info;
    }

    /** Duration of an audio file. */
    public static MediaExtraInfo getAudioSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            setSource(retriever, context, path);
            info.setDuration(parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        } catch (Exception e) {
            // unreadable: duration stays 0
        } finally {
            release(retriever);
        }
        return info;
    }

    /** Removes the image with this id from the media store. */
    public static void removeMedia(Context context, int id) {
        try {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            // nothing to remove
        }
    }

    /**
     * The id of the image the system camera has just put into DCIM/Camera (added within the last
     * CAMERA_COPY_SECONDS), or -1: the copy of a shot that the picker keeps under its own path.
     */
    public static int getDCIMLastImageId(Context context) {
        long since = System.currentTimeMillis() / 1000 - CAMERA_COPY_SECONDS;
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + " like ? AND " + MediaStore.Images.Media.DATE_ADDED + ">=?",
                new String[]{"%DCIM/Camera%", String.valueOf(since)},
                MediaStore.Images.Media._ID + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            // no readable media store
        }
        return -1;
    }

    /** The bucket (folder) id of the newest file in DCIM/Camera, or -1. */
    public static long getCameraFirstBucketId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.BUCKET_ID},
                MediaStore.MediaColumns.DATA + " like ?", new String[]{"%DCIM/Camera%"},
                MediaStore.MediaColumns._ID + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            // no readable media store
        }
        return -1;
    }

    /** Query arguments for one page of media, newest first. */
    public static Bundle createQueryArgsBundle(String selection, String[] selectionArgs, int limit, int offset) {
        Bundle args = new Bundle();
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Files.FileColumns._ID});
        args.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
        args.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
        args.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
        return args;
    }

    /** Deletes a camera output: the media-store entry of a content URI, else the file. */
    public static void deleteCamera(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isContent(path)) {
            deleteUri(context, Uri.parse(path));
        } else {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static void deleteUri(Context context, Uri uri) {
        try {
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            // already gone or not ours
        }
    }

    private static BitmapFactory.Options boundsOnly() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        return options;
    }

    private static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    private static void setSource(MediaMetadataRetriever retriever, Context context, String path) {
        if (isContent(path)) {
            retriever.setDataSource(context, Uri.parse(path));
        } else {
            retriever.setDataSource(path);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            // already released
        }
    }

    private static int parseInt(String value) {
        return (int) parseLong(value);
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
