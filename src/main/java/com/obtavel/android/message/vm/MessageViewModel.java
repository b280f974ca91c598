/*
 * Sends the logged-in user's message requests through the inherited iRequest and routes each reply
 * to a different place. Message lists land in the two LiveData fields, the unread count is posted
 * on the default EventBus, and the notify setting is written into MAppliction. Every call reads
 * the user id, ssid or login token from UserInfoStore at the moment it runs, so a call made before
 * those values are set uses whatever the store holds then. The mark-read, switch-update and delete
 * calls send a request, and their handlers keep nothing from the reply.
 */
package com.obtavel.android.message.vm;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.message.bean.MessageItem;
import com.obtavel.android.message.bean.MessagePreset;
import com.obtavel.android.message.IntValueHolder;
import com.obtavel.android.messaging.api.ApiUrls;
import com.obtavel.android.messaging.api.MessageParser;
import com.obtavel.android.messaging.request.MessageRequest;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageViewModel extends MVVMViewModel<MessageRequest> {
    /**
     * Holds the list stored under the "preset" key by loadMessages, replaced whole on each load
     * whose parsed map carries that key.
     */
    public MutableLiveData<List<MessagePreset>> messagePresets = new MutableLiveData<>();
    /**
     * Holds the list stored under the "chat" key by loadMessages, replaced whole only when that
     * key is present.
     */
    public MutableLiveData<List<MessageItem>> messageItems = new MutableLiveData<>();

    public static void createInstance() {
        MessageViewModel viewModel = new MessageViewModel();
    }

    public void markMessageRead(String messageId) {
        // The arguments go in the order URL constant, user id, ssid, message id, which must match
        // the markRead request method.
        observe(iRequest.markRead(ApiUrls.MARK_READ, UserInfoStore.getUserId(), UserInfoStore.getSsid(), messageId)).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> baseResult) throws Throwable {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
            }
        });
    }

    public void loadNotifySetting() {
        // The login token comes before the user id, so the placeholders in ApiUrls.NOTIFY_SETTING
        // must take them in that order.
        String url = String.format(ApiUrls.NOTIFY_SETTING, UserInfoStore.getLoginToken(), UserInfoStore.getUserId());
        // Adding the subscription to compositeDisposable ties it to that composite, so it is
        // disposed when the composite is disposed or cleared.
        compositeDisposable.add(observe(iRequest.getJson(url)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                try {
                    // The org.json parse only checks for a "data" key; a non-JSON body throws
                    // JSONException, which is printed and leaves the push setting unchanged.
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("data")) {
                        // Reparses the body with fastjson to read the nested "data.isNotify"
                        // value.
                        int isNotify = JSON.parseObject(s).getJSONObject("data").getInteger("isNotify");
                        // A value of 1 enables push and 0 disables it. Any other value leaves both
                        // the saved switch and the push status as they were. In each branch the
                        // switch is saved before the status is synced.
                        if (isNotify == 1) {
                            MAppliction.getInstance().savePushSwitch(true);
                            MAppliction.getInstance().syncPushStatus(true);
                        } else if (isNotify == 0) {
                            MAppliction.getInstance().savePushSwitch(false);
                            MAppliction.getInstance().syncPushStatus(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
            }
        }));
    }

    /** Sends the push switch ("1" on, "0" off) of the logged-in user to the server. */
    public void updatePushNotifySwitch(String isNotify) {
        // isNotify is the third format argument, after the token and the user id.
        String url = String.format(ApiUrls.NOTIFY_SETTING_UPDATE, UserInfoStore.getLoginToken(), UserInfoStore.getUserId(), isNotify);
        observe(iRequest.getJson(url)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
            }
        });
    }

    public void loadUnreadCount() {
        String url = String.format(ApiUrls.UNREAD_COUNT, UserInfoStore.getLoginToken(), UserInfoStore.getUserId());
        observe(iRequest.getJson(url)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                // Uses the same two-parser pattern as loadNotifySetting; a body without "data"
                // posts nothing.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("data")) {
                        int unreadCount = JSON.parseObject(s).getJSONObject("data").getInteger("unreadCount");
                        // The count is not stored here; only EventBus subscribers for
                        // IntValueHolder receive it.
                        EventBus.getDefault().post(new IntValueHolder(unreadCount));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });
    }

    public void loadMessages() {
        // The user id comes before the ssid, matching the placeholder order of
        // ApiUrls.MESSAGE_LIST.
        String uri = String.format(ApiUrls.MESSAGE_LIST, UserInfoStore.getUserId(), UserInfoStore.getSsid());
        compositeDisposable.add(observe(iRequest.getMessages(uri)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String input) throws Throwable {
                // The parser returns a raw Map. When it is null, neither LiveData changes.
                Map dataMap = MessageParser.parseMessageMap(input);

                // LiveData.setValue must run on the main thread, so the results from observe(...)
                // have to arrive there.
                if (dataMap != null) {
                    if (dataMap.containsKey("preset")) {
                        // The unchecked cast depends on the parser putting a List<MessagePreset>
                        // under "preset". Because of erasure, a wrong element type only fails
                        // later, when an observer reads an element.
                        messagePresets.setValue((List<MessagePreset>) dataMap.get("preset"));
                    }

                    if (dataMap.containsKey("chat")) {
                        messageItems.setValue((List<MessageItem>) dataMap.get("chat"));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // When the request or the parse fails, the trace is printed and both LiveData keep
                // their previous values.
                throwable.printStackTrace();
            }
        }));
    }

    public void deleteMessage(String messageId) {
        // This request takes the login token rather than the ssid, in the order URL, user id,
        // token, message id.
        observe(iRequest.deleteMessage(ApiUrls.DELETE_MESSAGE, UserInfoStore.getUserId(), UserInfoStore.getLoginToken(), messageId)).subscribe(new Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> baseResult) throws Throwable {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });
    }
}
