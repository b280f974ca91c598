/*
 * Groups two QusitionBean lists, a GoodAnswerBean that has its own list, navigation entries, guide
 * text and icon strings, and two int codes behind plain getters and setters with no checks.
 * Getters return the stored references, so changing a list read from the bean changes the bean's
 * contents too. Unset fields read as null for objects and as 0 for reasonType and type.
 */
package com.obtavel.android.helpchoose.bean;

import java.util.List;

public class AskBeanInfo {

    /**
     * Despite the List suffix this holds a single GoodAnswerBean; its entries are reached through
     * getList().
     */
    private GoodAnswerBean goodAnswerList;
    private String guideDesc;
    private String guideIcon;
    private List<QusitionBean> myAnswerList;
    private List<QusitionBean> myQustionList;
    private List<NavigationBean> navigationList;
    /**
     * Both codes are raw ints, and this class gives their values no meaning.
     */
    private int reasonType;
    private int type;

    public GoodAnswerBean getGoodAnswerList() {
        return goodAnswerList;
    }

    public String getGuideDesc() {
        return guideDesc;
    }

    public String getGuideIcon() {
        return guideIcon;
    }

    public List<QusitionBean> getMyAnswerList() {
        return myAnswerList;
    }

    public List<QusitionBean> getMyQustionList() {
        return myQustionList;
    }

    public List<NavigationBean> getNavigationList() {
        return navigationList;
    }

    public int getReasonType() {
        return reasonType;
    }

    public int getType() {
        return type;
    }

    public void setGoodAnswerList(GoodAnswerBean goodAnswerList) {
        this.goodAnswerList = goodAnswerList;
    }

    public void setGuideDesc(String guideDesc) {
        this.guideDesc = guideDesc;
    }

    public void setGuideIcon(String guideIcon) {
        this.guideIcon = guideIcon;
    }

    public void setMyAnswerList(List<QusitionBean> myAnswerList) {
        this.myAnswerList = myAnswerList;
    }

    public void setMyQustionList(List<QusitionBean> myQustionList) {
        this.myQustionList = myQustionList;
    }

    public void setNavigationList(List<NavigationBean> navigationList) {
        this.navigationList = navigationList;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
