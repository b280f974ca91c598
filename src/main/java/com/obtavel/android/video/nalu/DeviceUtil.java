/*
 * Reads the device model string and matches it against caller-given fragments.
 */
package com.obtavel.android.video.nalu;

import android.os.Build;
import android.text.TextUtils;

/**
 * @Description: 手机型号相关工具类
 */
public class DeviceUtil {

    /**
     * 获取设备型号，例HUAWEI HUAWEI MT7-UL00
     *
     * @return
     */
    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            // An empty or null Build.MODEL yields null, which isModelMatch treats as no match.
            return null;
        }
        return model.trim();
    }

    /**
     * 传入手机型号进行对应
     *
     * @return
     */
    public static boolean isModelMatch(String... brands) {
        String model = getDeviceModel();
        if (brands == null || model == null) {
            return false;
        }
        for (String brand : brands) {
            // Case-sensitive substring test: model MT7-UL00 matches "MT7" but not "mt7"; an empty
            // fragment matches any model.
            int index = model.indexOf(brand);
            if (index != -1) {
                return true;
            }
        }
        return false;
    }

}
