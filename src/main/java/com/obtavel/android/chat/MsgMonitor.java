package com.obtavel.android.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.Response;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.message.state.MessageStatus;
import com.obtavel.android.messaging.api.ApiUrls;
import com.obtavel.android.util.net.NetContent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Checks the signed-in user's unread messages, once or every minute while started, and posts the
 * count as a MessageStatus. Signed out, nothing is asked.
 */
public class MsgMonitor {

    private static final long PERIOD_MS = 60 * 1000;

    private static final MsgMonitor INSTANCE = new MsgMonitor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable periodic = new Runnable() {
        @Override
        public void run() {
            runOnce();
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public static MsgMonitor getInstance() {
        return INSTANCE;
    }

    /** Checks now and then every minute; a second call restarts the period. */
    public void startPeriodic() {
        handler.removeCallbacks(periodic);
        handler.post(periodic);
    }

    public void stop() {
        handler.removeCallbacks(periodic);
    }

    public void runOnce() {
        if (TextUtils.isEmpty(UserInfoStore.getUserId())) {
            return;
        }
        String url = String.format(ApiUrls.UNREAD_COUNT, UserInfoStore.getLoginToken(), UserInfoStore.getUserId());
        NetContent.requestString(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject data = parseData(response);
                if (data != null) {
                    int count = data.optInt("unreadCount");
                    MessageStatus status = new MessageStatus();
                    status.setHasMsg(count > 0);
                    status.setMsgNum(count);
                    MsgHolder.setCurrent(status);
                    EventBus.getDefault().post(status);
                }
            }
        }, error -> { });
    }

    private static JSONObject parseData(String response) {
        try {
            return new JSONObject(response).optJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }
}
