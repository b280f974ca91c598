/*
 * Produces a device identifier and keeps it in the private "Settings" preferences under "UUID". On
 * first use it tries UMUtils.getUMId, then the UTDevice id, then a random UUID. It filters out
 * placeholder-like values, saves the result and copies it into DeviceInfo.channel. Later calls
 * read the saved value back, and resolveId uses this path only when the caller passes an empty id.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.commonsdk.utils.UMUtils;
import com.ut.device.UTDevice;
import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.DeviceInfo;

import java.util.UUID;

public class DeviceIdUtil {

  public static String resolveId(String defaultId) {
    if (TextUtils.isEmpty(defaultId)) {
      return getDeviceId(MAppliction.getInstance());
    }
    return defaultId;
  }

  /**
   * Returns an empty string, not null, when nothing has been saved; getDeviceId takes that as the
   * first-run signal.
   */
  public static String getStoredUuid() {
    return MAppliction.getInstance().getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("UUID", "");
  }

  private static String generateUuid() {
    return UUID.randomUUID().toString();
  }

  private static String readUtdid() {
    String utdid = null;
    try {
      // Any exception from the SDK is swallowed, so the caller falls through to a random UUID.
      utdid = UTDevice.getUtdid(MAppliction.getInstance());
    } catch (Exception e) {
    }
    return utdid;
  }

  public static String getDeviceId(Context context) {
    String deviceId;
    if (TextUtils.isEmpty(getStoredUuid())) {
      // 先在Preference找，没就取
      deviceId = UMUtils.getUMId(context);
      if (TextUtils.isEmpty(deviceId)) {
        deviceId = readUtdid();
      }
      // If both sources give an empty id, a random UUID is used before filtering, and an id the
      // filter rejects is also replaced by a fresh UUID.
      deviceId = sanitizeId(TextUtils.isEmpty(deviceId) ? generateUuid() : deviceId);
      saveUuid(deviceId);
      DeviceInfo.getInstance().channel = deviceId;
    } else {
      DeviceInfo.getInstance().channel = getStoredUuid();
    }

    return DeviceInfo.getInstance().channel;
  }

  private static void saveUuid(String deviceId) {
    SharedPreferences.Editor editor = MAppliction.getInstance()
            .getSharedPreferences("Settings", Context.MODE_PRIVATE)
            .edit();
    editor.putString("UUID", deviceId);
    // commit writes synchronously; apply, used from API 9 on, writes in the background.
    if (Build.VERSION.SDK_INT < 9) {
      editor.commit();
    } else {
      editor.apply();
    }
  }

  /**
   * 过滤错误id
   */
  private static String sanitizeId(final String deviceId) {
    String cloneId = deviceId;
    if (TextUtils.isEmpty(cloneId)) {
      cloneId = generateUuid();
    }
    // An id equal to one of these literals, or containing a run of six zeros or "000-000", is
    // treated as invalid.
    if (!TextUtils.isEmpty(cloneId) && (

            cloneId.equals("000000000000000") ||
                    cloneId.equals("0") ||
                    cloneId.equals("111111111111111") ||
                    cloneId.equals("812345678912345") ||
                    cloneId.contains("000000") ||
                    cloneId.contains("000-000"))) {
      return generateUuid();
    }
    return cloneId;
  }

}
