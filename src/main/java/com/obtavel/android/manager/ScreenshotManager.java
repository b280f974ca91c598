/*
 * Detects screenshots by watching the media store. startListening registers one ContentObserver
 * for the internal images URI and one for the external images URI. Each change runs
 * queryLatestImage on the main thread, which reads the newest image row and passes its path,
 * capture time and size to processNewImage. Only images that isScreenshot accepts and isDuplicate
 * has not seen produce an analytics event and a listener call. startTime limits matches to images
 * taken after listening began, and recentPaths holds the paths already reported.
 */
package com.obtavel.android.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** 监听截屏管理器 */
public class ScreenshotManager {

    /**
     * Columns requested below SDK 16, where width and height are not queried; the size is then
     * decoded from the file header instead.
     */
    private static final String[] PROJECTION_DATA = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN
    };
    private static final String[] PROJECTION_WITH_SIZE = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT
    };
    /**
     * Matched as substrings of the lowercased path, so "Screenshot_01.png" and "/Screen
     * Capture/a.jpg" both count.
     */
    private static final String[] SCREENSHOT_KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };
    private static final String TAG = "ScreenshotListenerManager";
    private static ScreenshotManager instance;
    private static Point screenSize;
    /**
     * Paths already reported, capped at 20 by isDuplicate; observer callbacks reach it through the
     * main-looper handler.
     */
    private final List<String> recentPaths = new ArrayList<>();
    /**
     * Given to both observers, so onChange and everything it calls run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private ScreenshotListener listener;
    private ScreenshotObserver externalObserver;
    private ScreenshotObserver internalObserver;
    /**
     * Epoch milliseconds when listening started; images dated earlier are ignored. It is reset to
     * 0 by stopListening.
     */
    private long startTime;

    private ScreenshotManager(Context context) {
        this.context = context;
        if (screenSize == null) {
            screenSize = getScreenSize();
        }
    }

    /**
     * Off the main looper, it builds an IllegalStateException whose message names the stack frame
     * at index 3, when the trace is that deep.
     */
    private static void ensureMainThread() {
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                String caller = null;
                if (stackTrace != null && stackTrace.length >= 4) {
                    caller = stackTrace[3].toString();
                }
                throw new IllegalStateException(new StringBuilder()
                        .append("Call the method must be in main thread: ")
                        .append(caller).toString());
            }
        } catch (Exception e) { }
    }

    /**
     * Returns true for a path already recorded; otherwise records it. At 20 entries the five
     * oldest are dropped first, so the list goes 20, 15, 16 and never exceeds 20.
     */
    private boolean isDuplicate(String path) {
        if (recentPaths.contains(path)) return true;
        if (recentPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                recentPaths.remove(0);
            }
        }
        recentPaths.add(path);
        return false;
    }

    /**
     * Every check must pass: taken at or after startTime and no more than 10 seconds before now,
     * sized within the screen rules below, a non-empty path, the app in the foreground, and a
     * keyword in the path.
     */
    private boolean isScreenshot(String path, long dateTaken, int width, int height) {
        if (dateTaken >= startTime && System.currentTimeMillis() - dateTaken <= 10 * 1000) {
            // With a 1080x2340 screen, a 1080x2340 image passes; 2340x1080 fails because its width
            // exceeds 1080; 1080x1080 fails because its height is at most 1080 and its width at
            // most 2340. The size test is skipped when the screen size is unknown.
            if (screenSize != null
                    && (width > screenSize.x || height > screenSize.y || height <= screenSize.x && width <= screenSize.y))
                return false;
            if (TextUtils.isEmpty(path)) return false;
            if (!MAppliction.getInstance().isForeground()) return false;//不在前台
            String lowPath = path.toLowerCase();
            for (String keyword : SCREENSHOT_KEYWORDS) {
                if (lowPath.contains(keyword)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * inJustDecodeBounds makes the decoder read only the header and allocate no pixels; the Point
     * takes whatever outWidth and outHeight it set.
     */
    private Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * Creates the single instance on first call with the application context, which is also when
     * the screen size is measured.
     */
    public static ScreenshotManager getInstance() {
        if (instance == null) {
            instance = new ScreenshotManager(MAppliction.getInstance());
        }
        return instance;
    }

    /**
     * Uses the real display size, including system bars, on API 17 and later. Earlier versions
     * call the raw-size getters by reflection, falling back to the plain width and height. If the
     * window service lookup throws, the Point stays 0,0.
     */
    private Point getScreenSize() {
        Point screenSize = null;
        try {
            screenSize = new Point();
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(screenSize);
            } else {
                try {
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    screenSize.set((Integer) mGetRawW.invoke(display),
                            (Integer) mGetRawH.invoke(display));
                } catch (Exception e) {
                    screenSize.set(display.getWidth(), display.getHeight());
                    e.printStackTrace();
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return screenSize;
    }

    /**
     * Only the first row, the most recently added image, is examined. Any exception is printed and
     * dropped, and the finally block closes the cursor on every path.
     */
    private void queryLatestImage(Uri contentUri) {
        Cursor cursor = null;

        try {
            ContentResolver contentResolver = this.context.getContentResolver();
            // Sorting by DATE_ADDED descending puts the newest image first, so each change
            // notification inspects just the latest image.
            cursor = contentResolver.query(contentUri,
                    Build.VERSION.SDK_INT < 16 ? PROJECTION_DATA : PROJECTION_WITH_SIZE,
                    null,
                    null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            int dataIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                int widthIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
                int heightIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
                String path = cursor.getString(dataIdx);
                long datetaken = cursor.getLong(dateTakenIdx);
                int widthVal;
                int heightVal;
                // getColumnIndex returns -1 for an absent column; in that case the size is read
                // from the file itself.
                if (widthIdx >= 0 && heightIdx >= 0) {
                    widthVal = cursor.getInt(widthIdx);
                    heightVal = cursor.getInt(heightIdx);
                } else {
                    Point size = this.getImageSize(path);
                    widthVal = size.x;
                    heightVal = size.y;
                }
                this.processNewImage(path, datetaken, widthVal, heightVal);
            } else {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                long datetaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN));
                Point size = this.getImageSize(path);
                this.processNewImage(path, datetaken, size.x, size.y);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * isScreenshot runs first, so isDuplicate records only accepted screenshots. The analytics
     * event fires even when no listener is set.
     */
    private void processNewImage(String path, long dateTaken, int width, int height) {
        try {
            if (isScreenshot(path, dateTaken, width, height) && !isDuplicate(path)) {
                MobclickAgent.onEvent(MAppliction.getInstance(), "Screenshots_Trigger");
                if (listener != null) {
                    listener.onScreenshotTaken(path);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void setListener(ScreenshotListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the history and stamping the start time before registering keeps images already in
     * the store from matching. The false flag limits each observer to its own URI, not descendant
     * URIs.
     */
    public void startListening() {

        try {
            ensureMainThread();
            recentPaths.clear();
            startTime = System.currentTimeMillis();
            internalObserver = new ScreenshotObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
            externalObserver = new ScreenshotObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
            this.context.getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
            this.context.getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);

        } catch (Exception ignored) {
        }
    }

    /**
     * The listener is cleared first, so callbacks still queued on the handler reach no one. Each
     * observer is unregistered in its own try so a failure on one still removes the other.
     */
    public void stopListening() {
        try {
            listener = null;
            ensureMainThread();
            if (internalObserver != null) {
                try {
                    context.getContentResolver().unregisterContentObserver(internalObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                internalObserver = null;
            }

            if (externalObserver != null) {
                try {
                    context.getContentResolver().unregisterContentObserver(externalObserver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                externalObserver = null;
            }

        } catch (Exception ignored) {
        }
        startTime = 0;
        recentPaths.clear();
    }

    /**
     * Keeps the URI it was registered for and queries that URI on each change, whatever selfChange
     * is.
     */
    private class ScreenshotObserver extends ContentObserver {
        private Uri uri;

        public ScreenshotObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            queryLatestImage(uri);
        }
    }

    /**
     * Gets the file path of each detected screenshot, called on the main thread.
     */
    public interface ScreenshotListener {
        void onScreenshotTaken(String path);
    }


}
