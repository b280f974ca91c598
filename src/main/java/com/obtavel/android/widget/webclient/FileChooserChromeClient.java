/*
 * Handles file uploads and geolocation prompts for a WebView. When a page asks for files, the
 * pending WebView callback is stored and take() starts a chain of permission requests. Each grant
 * leads to the next request or opens an image chooser or a video capture, started with
 * FILECHOOSER_RESULTCODE or VIDEO_REQUEST. The host activity must pass its onActivityResult calls
 * here, where the result goes to whichever callback is pending. Progress, title and touch-icon
 * events are forwarded to empty WebChromeListener hooks for subclasses.
 */
package com.obtavel.android.widget.webclient;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.util.WebViewUtils;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;

import java.io.File;

public class FileChooserChromeClient extends WebChromeClient implements WebChromeListener {

    public AppCompatActivity mContext;

    private PermissionRequester permissionRequester;

    /**
     * Uri returned by WebViewUtils.openImageChooser. It is handed back when the chooser result
     * carries no picked file.
     */
    private Uri cameraImageUri;

    public static final int FILECHOOSER_RESULTCODE = 10;

    /**
     * 录制视频
     */
    public static final int VIDEO_REQUEST = 11;

    /**
     * Single-uri callback, set by the openFileChooser overloads.
     */
    private ValueCallback<Uri> filePathCallback;

    /**
     * Array callback, set by onShowFileChooser. When both callbacks are set, results go to this
     * one.
     */
    private ValueCallback<Uri[]> filePathsCallback;

    /**
     * 上次操作时间，防止被反复调用
     */
    private long lastRequestTime;

    public FileChooserChromeClient(AppCompatActivity context) {
        this.mContext = context;
    }

    /**
     * Request codes other than the two started here are ignored, and nothing happens if no
     * callback is pending.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (filePathCallback == null && filePathsCallback == null) {
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            if (filePathsCallback != null) {
                if (requestCode != FILECHOOSER_RESULTCODE || filePathsCallback == null) {
                    return;
                }
                // The multi-file answer is built by WebViewUtils from the result code, the intent
                // and cameraImageUri.
                WebViewUtils.onFileChooserResult(cameraImageUri, filePathsCallback, resultCode, intent);
            } else if (filePathCallback != null) {
                if (result != null) {
                    String path = WebViewUtils.getPathFromUri(mContext.getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    filePathCallback.onReceiveValue(uri);
                } else {
                    filePathCallback.onReceiveValue(cameraImageUri);
                }
                filePathCallback = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {
            if (filePathCallback == null && filePathsCallback == null) {
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                result = intent.getData();
            }
            if (filePathsCallback != null) {
                // On success the page gets a one-element array holding the returned uri. Otherwise
                // it gets an empty array, or Uri.EMPTY on the single-uri path, so the page is
                // always answered.
                if (resultCode == Activity.RESULT_OK) {
                    filePathsCallback.onReceiveValue(new Uri[]{result});
                    filePathsCallback = null;
                } else {
                    filePathsCallback.onReceiveValue(new Uri[]{});
                    filePathsCallback = null;
                }
            } else if (filePathCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                } else {
                    filePathCallback.onReceiveValue(Uri.EMPTY);
                    filePathCallback = null;
                }

            }
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        askForLocation(mContext, origin, callback);
    }

    /** Asks the user whether the page at origin may have the location, and tells the WebView. */
    public static void askForLocation(Context context, final String origin, final GeolocationPermissions.Callback callback) {
        // The dialog cannot be dismissed without pressing a button, so the callback is invoked
        // exactly once per prompt.
        new AlertDialog.Builder(context)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The third argument false means the choice is not retained, so the origin
                        // will be asked again next time.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The plain hook runs before the base implementation; onReceivedTitle follows the same
        // order.
        onProgressChanged(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        onReceivedTitle(title);
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(int newProcess) {

    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onReceivedTouchIconUrl(String iconUrl) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathsCallback, FileChooserParams fileChooserParams) {
        this.filePathsCallback = filePathsCallback;
        String[] acceptType = fileChooserParams.getAcceptTypes();
        if (acceptType != null && acceptType.length > 0) {
            take(acceptType[0]);
        }
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.filePathCallback = uploadMsg;
        take("");
    }

    public void take(final String acceptType) {
        try {
            permissionRequester = new PermissionRequester(mContext);
            permissionRequester.setCallback(new PermissionCallback() {
                @Override
                public void onPermissionGranted(String permission) {
                    if (Manifest.permission.CAMERA.equals(permission)) {
                        permissionRequester.requestWriteExternalStorage();
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                            || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        //防止重复调用
                        if (System.currentTimeMillis() - lastRequestTime < 1000) {
                            return;
                        }
                        lastRequestTime = System.currentTimeMillis();
                        if (!TextUtils.isEmpty(acceptType) && acceptType.equals("video/*")) {
                            permissionRequester.requestStorage();
                        } else {
                            // The returned uri is kept for onActivityResult to use when no file is
                            // picked.
                            cameraImageUri = WebViewUtils.openImageChooser(mContext, FILECHOOSER_RESULTCODE);
                        }
                    } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                        WebViewUtils.openVideoCapture(mContext, VIDEO_REQUEST);
                    }
                }

                @Override
                public void onPermissionDenied(String permission) {
                    // The pending chooser gets an empty answer, or the WebView refuses later ones.
                    if (filePathsCallback != null) {
                        filePathsCallback.onReceiveValue(null);
                        filePathsCallback = null;
                    } else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }
            });
            // The chain always starts with the camera permission, whatever the accept type.
            permissionRequester.requestPermission(Manifest.permission.CAMERA);
        } catch (Exception e) {
        }
    }

    /**
     * Same as the one-argument form, but the accept type is passed on to take.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        this.filePathCallback = uploadMsg;
        take(acceptType);
    }


    /**
     * Behaves as the two-argument form.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        this.filePathCallback = uploadMsg;
        take(acceptType);
    }

}
