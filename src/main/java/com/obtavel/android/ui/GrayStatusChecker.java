/*
 * Fetches a JSON status from a fixed URL and applies it as the application-wide saturation value
 * on the Android main thread. The map step turns the response into an integer, falling back to 1
 * when the body is null or has no "status" key. Any error in the request or the mapping also
 * applies 1, so one of the two subscribers sets a value each time this runs.
 */
package com.obtavel.android.ui;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public class GrayStatusChecker {
    public static String grayCheckUrl ="http://lib.wap.portal.example/ipj/isGray.php";
    public static void fetchGrayStatus() {
        NetContent.getJsonObjectRx(grayCheckUrl)
                .map(new Function<JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONObject json) throws Exception {
                        if (json == null || !json.has("status")) {
                            return 1;
                        }
                        // optInt yields 0 when "status" exists but cannot be read as a number,
                        // e.g. {"status":"x"} gives 0, not the fallback 1.
                        return json.optInt("status");
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer gray) throws Exception {
                        // Runs on the main thread because of the observeOn step above, so the
                        // application object is touched from the UI thread.
                        MAppliction.getInstance().setSaturation(gray);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network and parse failures end here and use the same value as a missing
                        // "status" key.
                        MAppliction.getInstance().setSaturation(1);
                    }
                });
    }

}
