// Stand-in for XXPermissions (com.hjq.permissions, not served): a hook around a permission
// request, such as an explanation shown first. The stand-in only keeps it.
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
