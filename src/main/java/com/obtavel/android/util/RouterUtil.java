package com.obtavel.android.util;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens ARouter pages by path (e.g. "/search/content"), passing the bundle as the extras.
 */
public final class RouterUtil {

    private RouterUtil() {
    }

    public static void navigate(String path) {
        navigate(path, null);
    }

    public static void navigate(String path, Bundle bundle) {
        if (path == null || path.isEmpty()) {
            return;
        }
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    /** Opens the page for a result delivered to {@code activity.onActivityResult}. */
    public static void navigate(Activity activity, String path, Bundle bundle, int requestCode) {
        if (path == null || path.isEmpty() || activity == null) {
            return;
        }
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }
}
