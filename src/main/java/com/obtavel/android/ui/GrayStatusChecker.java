package com.obtavel.android.ui;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.net.NetContent;

import h.a.x0.g_2;
import h.a.x0.o;

import org.json.JSONObject;

public class GrayStatusChecker {
    public static String grayCheckUrl ="http://lib.wap.portal.example/ipj/isGray.php";
    public static void fetchGrayStatus() {
        NetContent.getJsonObjectRx(grayCheckUrl)
                .M3(new o<JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONObject json) throws Exception {
                        if (json == null || !json.has("status")) {
                            return 1;
                        }
                        return json.optInt("status");
                    }
                })
                .n4(h.a.s0.d.a.c())
                .i6(new g_2<Integer>() {
                    @Override
                    public void accept(Integer gray) throws Exception {
                        MAppliction.getInstance().setSaturation(gray);
                    }
                }, new g_2<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        MAppliction.getInstance().setSaturation(1);
                    }
                });
    }

}
