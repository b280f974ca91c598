package com.obtavel.android.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.XBWebViewActivity;

import java.io.File;

/**
 * Opening links in the app's web pages, and the web pages' file chooser.
 */
public class WebViewUtils {

    /** A link asks for the full-screen web page with "openinnew=1". */
    public static boolean isOpenInNewPage(String url) {
        return !TextUtils.isEmpty(url) && url.contains("openinnew=1");
    }

    /** Opens the url in the app's web page: XBWebViewActivity when it asks for a new page, else MyWebActivity. */
    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, isOpenInNewPage(url) ? XBWebViewActivity.class : MyWebActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    /** Takes off the interfaces that the system WebView adds itself, which pages could call. */
    public static void removeWebViewJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Offers the gallery and the camera; the camera writes to the returned uri, which
     * onFileChooserResult hands back when the answer carries no data.
     */
    public static Uri openImageChooser(Activity activity, int requestCode) {
        File dir = new File(activity.getCacheDir(), "camera");
        dir.mkdirs();
        File photo = new File(dir, System.currentTimeMillis() + ".jpg");
        Uri cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, requestCode);
        return cameraUri;
    }

    public static void openVideoCapture(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), requestCode);
    }

    /** Hands the chosen file, or the camera's picture, to the page; nothing when cancelled. */
    public static void onFileChooserResult(Uri cameraUri, ValueCallback<Uri[]> callback, int resultCode, Intent intent) {
        if (callback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null && intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            } else if (cameraUri != null) {
                result = new Uri[]{cameraUri};
            }
        }
        callback.onReceiveValue(result);
    }

    /** The file path of a file or media-store uri, else null. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
