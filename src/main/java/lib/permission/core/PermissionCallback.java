package lib.permission.core;

/**
 * The outcome of a permission request made through PermissionRequester.
 */
public interface PermissionCallback {

    void onGranted(String permission);

    void onDenied(String permission);
}
