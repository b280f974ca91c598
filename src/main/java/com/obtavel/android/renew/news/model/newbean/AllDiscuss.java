/*
 * Data holder for a hot-discussion entry with title, link, popularity and a list of user strings.
 * It also builds a styled title and gives index-safe access to the first three users, so views can
 * bind each slot to a visibility flag and a value.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.List;

public class AllDiscuss {

    private String hotDiscussTitle;
    private String navigateUrl;
    private String popularity;
    private List<String> userList;

    /**
     * Returns null when there is no title; otherwise adds a fixed prefix whose separator gets its
     * own spans.
     */
    public SpannableString getDiscussTitle() {
        if(getHotDiscussTitle()==null)return null;
        SpannableString discussTitle = new SpannableString("热议 | " + getHotDiscussTitle());
        // Characters 2 to 5 of the prefix are " | ", the space, bar and space after the
        // two-character label; the RelativeSizeSpan of 1.0 leaves their size unchanged.
        discussTitle.setSpan(new RelativeSizeSpan(1.0f), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the separator from a hex string; Color.parseColor throws IllegalArgumentException
        // on a malformed value.
        discussTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#E6D3B8")), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return discussTitle;
    }

    public String getHotDiscussTitle() {
        return hotDiscussTitle;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getPopularity() {
        return popularity;
    }

    /**
     * Index-checked access: returns null when the list is null or too short, instead of throwing
     * IndexOutOfBoundsException.
     */
    public String getUser0(){
        if(userList!=null&&userList.size()>0){
            return userList.get(0);
        }
        return null;
    }
    public String getUser1(){
        if(userList!=null&&userList.size()>1){
            return userList.get(1);
        }
        return null;
    }
    public String getUser2(){
        if(userList!=null&&userList.size()>2){
            return userList.get(2);
        }
        return null;
    }

    public List<String> getUserList() {
        return userList;
    }

    public void setHotDiscussTitle(String hotDiscussTitle) {
        this.hotDiscussTitle = hotDiscussTitle;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setUserList(List<String> userList) {
        this.userList = userList;
    }
    /**
     * Uses the same size test as getUser0, so a view showing slot 0 only when this is true never
     * reads a user that is not there.
     */
    public boolean showUser0(){
        if(userList!=null&&userList.size()>0){
            return true;
        }
        return false;
    }
    public boolean showUser1(){
        if(userList!=null&&userList.size()>1){
            return true;
        }
        return false;
    }
    /**
     * True only for three or more users, e.g. a list of two gives true, true, false for slots 0 to
     * 2.
     */
    public boolean showUser2(){
        if(userList!=null&&userList.size()>2){
            return true;
        }
        return false;
    }
}
