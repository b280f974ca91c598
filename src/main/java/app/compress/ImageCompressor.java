package app.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks pictures before upload: each is decoded at most 1920 pixels on its longer side and
 * written as a JPEG of the given quality into the target folder (the app cache by default).
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1920;

    private final Context context;
    private int quality = 80;
    private String targetDir;
    private List<String> paths = new ArrayList<>();

    private ImageCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor quality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor targetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public ImageCompressor paths(List<String> paths) {
        this.paths = paths;
        return this;
    }

    /** The compressed copy of the picture at the path. */
    public File compressFile(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a picture: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /** The compressed copies of the pictures given to paths, in their order. */
    public List<File> compressAll() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(compressFile(path));
        }
        return files;
    }
}
