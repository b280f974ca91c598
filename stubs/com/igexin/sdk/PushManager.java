// Stand-in for the Getui push SDK (com.igexin), which the registry does not serve: there is no push
// server here, so nothing is registered, tagged or reported outside the process.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
    }

    /** Returns false: no tag is bound. */
    public boolean setTag(Context context, Tag[] tags, String sn) {
        return false;
    }

    /** Returns false: no feedback is sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
