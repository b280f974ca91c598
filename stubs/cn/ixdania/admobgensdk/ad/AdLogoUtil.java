// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: the
// default skip button of a splash ad.
package cn.ixdania.admobgensdk.ad;

import android.content.Context;
import android.widget.TextView;

public class AdLogoUtil {
    public static TextView getDefaultJumpView(Context context) {
        TextView skip = new TextView(context);
        skip.setText("跳过");
        return skip;
    }
}
