package com.obtavel.android.editor.ui;

import com.hjq.permissions.IPermissionInterceptor;

/**
 * The hook that the app's permission requests hand to XXPermissions; it adds nothing to the
 * request.
 */
public class PermissionInterceptor implements IPermissionInterceptor {
}
