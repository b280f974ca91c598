/*
 * Describes one navigation button with an int id, a display name, a picture string and a
 * navigation URL. It has plain getters and setters only; unset strings stay null and the id stays
 * 0.
 */
package com.obtavel.android.equip.bean;

public class NavigateButtonListBean {

    private int buttonId;
    private String buttonName;
    private String buttonPic;
    private String navigateUrl;

    public int getButtonId() {
        return buttonId;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonPic() {
        return buttonPic;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setButtonId(int buttonId) {
        this.buttonId = buttonId;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonPic(String buttonPic) {
        this.buttonPic = buttonPic;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }
}
