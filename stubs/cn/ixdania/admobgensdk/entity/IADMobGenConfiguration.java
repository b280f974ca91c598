// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve: the
// placement ids of one platform.
package cn.ixdania.admobgensdk.entity;

public interface IADMobGenConfiguration {
    String getSplashId(int index);

    String getNativeUnifiedId(int index);

    String getRewardVodId(int index);
}
