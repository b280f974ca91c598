package com.obtavel.permissions.util;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import lib.permission.core.PermissionCallback;

/**
 * Asks for the one permission a screen needs before an action, and reports the outcome to its
 * {@link PermissionCallback} ({@code permissionSuccessful} / {@code permissionFail}):
 * {@link #requestPermission()} for writing to storage (saving a download), {@link #request()} for
 * the camera (opening the scanner). Call {@link #release()} when done.
 */
public class PermissionsHelper {

    private final PermissionRequester requester;

    public PermissionsHelper(FragmentActivity activity) {
        this(activity, null);
    }

    public PermissionsHelper(FragmentActivity activity, PermissionCallback callback) {
        requester = new PermissionRequester(activity, callback);
    }

    public void setPermissionCallback(PermissionCallback callback) {
        requester.setCallback(callback);
    }

    /** Storage permission, needed to save files before Android 10. */
    public void requestPermission() {
        requester.requestPermission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Camera permission. */
    public void request() {
        requester.requestPermission(Manifest.permission.CAMERA);
    }

    /** Cancels a pending request; the callback is not called any more. */
    public void release() {
        requester.cancelRequest();
        requester.setCallback(null);
    }
}
