// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: an
// ad placement, handed to the platform plug-in by the SDK.
package cn.ixdania.admobgensdk.ad;

import android.app.Activity;

public interface IADMobGenAd {
    boolean isDestroy();

    Activity getActivity();

    int getAdIndex();
}
