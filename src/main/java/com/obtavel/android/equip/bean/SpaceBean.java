/*
 * Models one space, with ids, names, icon URLs, status codes and timestamps, and is Serializable.
 * Three ObservableBoolean fields give data binding live flags. setSelected and setShowStatus copy
 * the selection flag and the show-status result into their observables. No other setter changes
 * isNewCreate. isDefaultSpace and showStatus turn the int codes into booleans.
 */
package com.obtavel.android.equip.bean;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

public class SpaceBean implements Serializable {

    /**
     * The observables start false. Bound views see later set() calls, but a view bound to an
     * instance that a setter has replaced keeps watching the old object.
     */
    private ObservableBoolean isNewCreate = new ObservableBoolean(false);
    private ObservableBoolean isSelectedObservable = new ObservableBoolean(false);
    private ObservableBoolean isXuanzeYincangObservable = new ObservableBoolean(false);
    private int spaceId;
    private String spaceName;
    private String iconUrl;
    private String ashIconUrl;
    private int showStatus;
    private int contentId;
    private int contentType;
    private int spaceType;//0 自建 1 默认
    private int dataStatus;
    private String createdAt;
    private String updatedAt;
    private int sid;
    /**
     * A plain copy of isSelectedObservable's value. setSelected is the only method here that
     * changes both, so setting the observable through its getter alone makes the two differ.
     */
    private boolean isSelected = false;

    public String getAshIconUrl() {
        return ashIconUrl;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ObservableBoolean getIsNewCreate() {
        return isNewCreate;
    }

    public ObservableBoolean getIsSelectedObservable() {
        return isSelectedObservable;
    }

    public ObservableBoolean getIsXuanzeYincangObservable() {
        return isXuanzeYincangObservable;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getSid() {
        return sid;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public int getSpaceType() {
        return spaceType;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * True only for spaceType 1; 0 and any other value count as not default.
     */
    public boolean isDefaultSpace() {
        return spaceType == 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAshIconUrl(String ashIconUrl) {
        this.ashIconUrl = ashIconUrl;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsNewCreate(ObservableBoolean isNewCreate) {
        this.isNewCreate = isNewCreate;
    }

    public void setIsSelectedObservable(ObservableBoolean isSelectedObservable) {
        this.isSelectedObservable = isSelectedObservable;
    }

    public void setIsXuanzeYincangObservable(ObservableBoolean isXuanzeYincangObservable) {
        this.isXuanzeYincangObservable = isXuanzeYincangObservable;
    }

    /**
     * Updates the plain flag and the observable together, so code calling isSelected() and bound
     * views agree.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        isSelectedObservable.set(selected);
    }

    public void setShowStatus(int showStatus) {
        // The field must be stored before showStatus() runs, because the observable takes its
        // value from it. Example: setShowStatus(1) sets the observable true, while 0 or 2 sets it
        // false.
        this.showStatus = showStatus;
        isXuanzeYincangObservable.set(showStatus());
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setSpaceType(int spaceType) {
        this.spaceType = spaceType;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * True only when showStatus is 1.
     */
    public boolean showStatus() {
        return showStatus == 1;
    }
}
