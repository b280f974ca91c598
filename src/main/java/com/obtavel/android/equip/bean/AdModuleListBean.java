/*
 * Holds one banner entry (id, picture, navigate URL) and exposes it through BannerItem, so banner
 * code can read it without knowing this type.
 */
package com.obtavel.android.equip.bean;

import com.obtavel.android.publictry.banner.BannerItem;

/**
 * 类描述：首页banner 对象
 */
public class AdModuleListBean implements BannerItem {

    private int moduleId;
    private String modulePic;
    private String navigateUrl;

    public int getModuleId() {
        return moduleId;
    }

    public String getModulePic() {
        return modulePic;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModulePic(String modulePic) {
        this.modulePic = modulePic;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    @Override
    public String pic() {
        return modulePic;
    }

    @Override
    public String picUrl() {
        return navigateUrl;
    }

}
