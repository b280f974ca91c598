// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: turns
// the autoplay policy of a video option into the play policy of the ad.
package cn.ixdania.admobgensdk.gdt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qq.e.ads.cfg.VideoOption;

public class VideoPolicyUtil {
    /** The ad's play policies. */
    static final int PLAY_AUTO = 1;
    static final int PLAY_MANUAL = 2;

    public static int convertVideoPolicy(int autoPlayPolicy, Context context) {
        if (autoPlayPolicy == VideoOption.AUTO_PLAY_ALWAYS) {
            return PLAY_AUTO;
        }
        if (autoPlayPolicy == VideoOption.AUTO_PLAY_WIFI && isOnWifi(context)) {
            return PLAY_AUTO;
        }
        return PLAY_MANUAL;
    }

    private static boolean isOnWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
