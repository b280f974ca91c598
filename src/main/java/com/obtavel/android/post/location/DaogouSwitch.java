/*
 * Holds one open or closed flag for the whole process, which a network call updates. getInstance
 * returns a single instance created lazily by the holder class. fetchState requests a JSON object
 * and copies its integer "data" into state only when the value is 0 or 1. Until then, and after
 * any error or out-of-range value, getState returns the earlier value, which starts as
 * STATE_CLOSED.
 */
package com.obtavel.android.post.location;

import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class DaogouSwitch {
    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 1;

    /**
     * volatile, so a value written on an io scheduler thread is visible to callers on other
     * threads.
     */
    private volatile int state = STATE_CLOSED;

    public static DaogouSwitch getInstance() {
        return DaogouSwitchHolder.INSTANCE;
    }

    public int getState() {
        return state;
    }

    /**
     * The JVM creates INSTANCE lazily and thread-safely the first time getInstance touches this
     * class.
     */
    private static class DaogouSwitchHolder {
        private static final DaogouSwitch INSTANCE = new DaogouSwitch();
    }

    public void fetchState() {
        NetContent.getJsonObjectRx("https://api.example/index.php?c=Article_Daogou_DaogouList&a=OpenClose")
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject object) throws Exception {
                        if (object != null) {
                            // optInt returns 0 when "data" is missing or not numeric, so such a
                            // response sets STATE_CLOSED.
                            int newState = object.optInt("data");
                            if (newState == STATE_CLOSED || newState == STATE_OPEN) {
                                state = newState;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored and state keeps its previous value.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
