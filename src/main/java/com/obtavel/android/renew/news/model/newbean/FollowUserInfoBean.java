/*
 * Holds a followed user's photo, nickname, navigation address and unread count. The count is
 * mirrored into two observables for data binding: its text and a flag that decides whether it
 * shows. A click opens the user's address and clears the count.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obtavel.android.util.WebViewShouldUtil;

public class FollowUserInfoBean {

    private String photo;
    private String nickName;
    private String unreadNum;
    private ObservableField<String> unreadNumObservableField = new ObservableField<>("0");
    private ObservableBoolean showNumObservableBoolean = new ObservableBoolean(false);

    public ObservableBoolean getShowNumObservableBoolean() {
        return showNumObservableBoolean;
    }

    /**
     * Replacing an observable swaps the object that setUnreadNum updates, so bindings to the old
     * object no longer see changes.
     */
    public void setShowNumObservableBoolean(ObservableBoolean showNumObservableBoolean) {
        this.showNumObservableBoolean = showNumObservableBoolean;
    }

    public String getUnreadNum() {
        return unreadNum;
    }

    public ObservableField<String> getUnreadNumObservableField() {
        return unreadNumObservableField;
    }

    public void setUnreadNumObservableField(ObservableField<String> unreadNumObservableField) {
        this.unreadNumObservableField = unreadNumObservableField;
    }

    /**
     * Keeps the plain field and both observables in step. The flag is true only for a non-empty
     * value other than "0": "3" shows the count, while null, "" or "0" hide it.
     */
    public void setUnreadNum(String unreadNum) {
        this.unreadNumObservableField.set(unreadNum);
        this.showNumObservableBoolean.set(!TextUtils.isEmpty(unreadNum) && !"0".equals(unreadNum));
        this.unreadNum = unreadNum;
    }


    private String userNavigateUrl;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    /**
     * Opens the address through WebViewShouldUtil, then calls setUnreadNum("0"), which sets the
     * text to "0" and hides the count.
     */
    public void onClick(View view){
        if (view == null){
            return;
        }
        new WebViewShouldUtil(view.getContext()).handleUrl(this.getUserNavigateUrl());
        setUnreadNum("0");
    }
}
