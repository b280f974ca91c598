// Stand-in for XXPermissions (com.hjq.permissions, not served): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions that are granted, and whether that is every one asked for. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions that are denied; never is true when Android will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
