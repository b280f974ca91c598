/*
 * Handles callbacks from the push SDK's intent service. A new client id is stored, and when it is
 * not blank the device is reported and user tags are bound. Transparent messages are parsed as
 * PushMessageItem JSON and their badge count is posted on the EventBus. Command results are routed
 * by action code, notification arrival and clicks are only logged, and the online-state and pid
 * callbacks do nothing.
 */
package com.obtavel.android.push;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.obtavel.android.MAppliction;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.message.IntValueHolder;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.message.bean.PushMessageItem;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ZOLGTIntentService extends GTIntentService {

    /**
     * Overwritten on every client-id callback, even a blank one; null until the first one arrives.
     */
    public static String currentClientId = null;

    private static final String TAG = "GetuiSdkDemo";

    public static String pushTaskIdKey = "getui_push_task_id";

    public static String pushMessageIdKey = "getui_push_message_id";

    /** The task and message ids of the push whose notification is shown, for the SDK's feedback. */
    public static String taskId;

    public static String messageId;

    private static int counter;

    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMessage) {
        feedbackCmdMessage.getAppid();
        feedbackCmdMessage.getTaskId();
        feedbackCmdMessage.getActionId();
        feedbackCmdMessage.getResult();
        feedbackCmdMessage.getTimeStamp();
        feedbackCmdMessage.getClientId();
    }

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMessage) {
        setTagCmdMessage.getSn();
        Integer.valueOf(setTagCmdMessage.getCode()).intValue();
    }

    /**
     * Binds two tags, the app version code and the device brand, both read from DeviceInfo. The
     * current time in milliseconds, as a string, is the third argument, so separate calls normally
     * pass different values.
     */
    public void bindUserTags() {
        String[] strArr = {DeviceInfo.getInstance().appVersionCode, DeviceInfo.getInstance().brand};
        Tag[] tagArr = new Tag[2];
        for (int i = 0; i < 2; i++) {
            Tag tag = new Tag();
            tag.setName(strArr[i]);
            tagArr[i] = tag;
        }
        PushManager.getInstance().setTag(this, tagArr, String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gTNotificationMessage) {
        Logger.logInfoDashTag("GetuionNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gTNotificationMessage) {
        Logger.logInfoDashTag("GetuionNotificationMessageClicked");
    }

    @Override
    public void onReceiveClientId(final Context context, final String clientId) {
        Logger.logInfo("Getui", clientId);
        currentClientId = clientId;
        // A blank id is still kept in currentClientId but is not given to the application,
        // reported or used for tags.
        if (StringUtils.isNotBlank(clientId)) {
            MAppliction.getInstance().setClientId(clientId);
            // Each report runs on its own new thread, so this callback returns without waiting for
            // it. Any exception is printed and dropped, and a failure stops neither the other
            // report nor bindUserTags.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AppDataRepository.sendPushPv(clientId, "GETUI", MAppliction.getInstance().getPushNotifyState());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AppDataRepository.reportDeviceInfo(clientId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            bindUserTags();
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gTCmdMessage) {
        // Action 10009 goes to handleSetTagResult and 10006 goes to handleFeedbackResult, each
        // after a cast to the matching message type; every other action is ignored.
        int action = gTCmdMessage.getAction();
        if (action != 10009) {
            if (action != 10006) {
                return;
            }
            handleFeedbackResult((FeedbackCmdMessage) gTCmdMessage);
            return;
        }
        handleSetTagResult((SetTagCmdMessage) gTCmdMessage);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gTTransmitMessage) {
        // A null payload is ignored, and so is one that is blank once decoded with the platform's
        // default charset. Otherwise the text is parsed with fastjson and the attachment's badge
        // is posted to the default EventBus as an IntValueHolder.
        byte[] payload = gTTransmitMessage.getPayload();
        if (payload != null) {
            String json = new String(payload);
            if (StringUtils.isNotBlank(json)) {
                PushMessageItem pushMessageItem = JSON.parseObject(json, PushMessageItem.class);
                EventBus.getDefault().post(new IntValueHolder(pushMessageItem.getAttachment().getBadge()));
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
