package com.obtavel.android.manager;

import androidx.core.app.JobIntentService;
import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Static caches of the libraries that outlive one Robolectric test, with its application context and
 * its folders: emptied so that each test starts as a freshly started app does.
 */
public class StaleCaches {

    /** JobIntentService's per-service enqueuers, which keep the JobScheduler they first got. */
    public static void clearJobEnqueuers() throws Exception {
        clear(JobIntentService.class, "sClassWorkEnqueuer");
    }

    /** FileProvider's path roots, read once from the folders of the test that first used it. */
    public static void clearFileProviderRoots() throws Exception {
        clear(FileProvider.class, "sCache");
    }

    /** ARouter starts the screens that a context-less navigation opens from the application of the first test. */
    public static void pointARouterAt(android.content.Context app) throws Exception {
        Field field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        field.setAccessible(true);
        field.set(null, app);
    }

    /** The default EventBus, where the screens of earlier tests, never destroyed, stay registered. */
    public static void freshEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
    }
}
