package lib.permission.core;

/**
 * The outcome of a permission request made through PermissionRequester, which calls onGranted or
 * onDenied. Pages implement those, or the onPermissionGranted and onPermissionDenied forms that
 * they hand on to.
 */
public interface PermissionCallback {

    default void onGranted(String permission) {
        onPermissionGranted(permission);
    }

    default void onDenied(String permission) {
        onPermissionDenied(permission);
    }

    default void onPermissionGranted(String permission) {
        permissionSuccessful(permission);
    }

    default void onPermissionDenied(String permission) {
        permissionFail(permission);
    }

    /** Form used with PermissionsHelper. */
    default void permissionSuccessful(String permission) {
    }

    default void permissionFail(String permission) {
    }
}
