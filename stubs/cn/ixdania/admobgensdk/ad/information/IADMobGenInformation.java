// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: an
// information (feed) ad.
package cn.ixdania.admobgensdk.ad.information;

import android.view.View;

public interface IADMobGenInformation {
    View getInformationAdView();

    void render();

    void destroy();
}
