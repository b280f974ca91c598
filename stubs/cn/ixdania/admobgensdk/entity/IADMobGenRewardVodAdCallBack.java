// Stand-in for the ADMobGen ads SDK (cn.ixdania.admobgensdk), which the registry does not serve.
package cn.ixdania.admobgensdk.entity;

public interface IADMobGenRewardVodAdCallBack {
    void onADFailed(String error);
}
