/*
 * Reads the system's running-task list to name or match the top activity of recent tasks, and
 * checks whether an activity is still usable; each method is a standalone static check with no
 * shared state.
 */
package com.obtavel.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityUtils {
    /**
     * Returns the top activity of the task at index topActivityNum as ComponentName.toString().
     * The result is null when the list is null or too short: with one task, index 0 gives its top
     * activity and index 1 gives null.
     */
    public static String getTopActivityName(Activity activity, int maxTask, int topActivityNum) {
        String className = null;
        ActivityManager am = (ActivityManager) activity
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(maxTask);
        if (taskList != null && taskList.size() > topActivityNum) {

            className = taskList.get(topActivityNum).topActivity.toString();
        }
        return className;
    }

    /**
     * 判断一个Activity是否正在运行
     */
    public static boolean isActivityRunning(Activity activity, String... simpleClassNames) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of each of at most ten tasks is compared, so an activity lower in
        // a task's back stack never matches.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(10);
        boolean isRunning = false;
        if (taskList != null && !taskList.isEmpty() && simpleClassNames != null && simpleClassNames.length > 0) {
            for (ActivityManager.RunningTaskInfo info : taskList) {
                // getClassName is the fully qualified name, so the given strings must be in that
                // form to match; a null or empty name list yields false.
                String topClassName = info.topActivity.getClassName();
                for (String simpleName : simpleClassNames) {
                    //判断activity是否已经启动
                    if (topClassName.equals(simpleName)) {
                        isRunning = true;
                        break;
                    }
                }
                if (isRunning) {
                    break;
                }
            }
        }
        return isRunning;
    }

    /** True while the activity is neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
