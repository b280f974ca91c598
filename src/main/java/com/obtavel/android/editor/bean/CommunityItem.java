/*
 * Holds one community in a selectable list, with its category name, id, name, picture and
 * navigation URL. Selection is kept twice: a plain boolean for code and an ObservableField for
 * data-bound views, and setSelect writes both.
 */
package com.obtavel.android.editor.bean;

import androidx.databinding.ObservableField;

public class CommunityItem {
    private String cateName;
    private String communityId;
    private String communityName;
    private String communityPic;
    private String navigateUrl;
    private boolean isSelect;

    /**
     * Holds null until setSelect is first called, so a binding that reads it earlier sees no value
     * rather than false.
     */
    public ObservableField<Boolean> isSelectObservable = new ObservableField<>();

    public String getCateName() {
        return cateName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityPic() {
        return communityPic;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCommunityPic(String communityPic) {
        this.communityPic = communityPic;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setSelect(boolean select) {
        isSelectObservable.set(select);
        isSelect = select;
    }
}
