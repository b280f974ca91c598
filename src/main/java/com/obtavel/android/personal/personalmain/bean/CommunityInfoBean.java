/*
 * Data holder for a list of communities plus a URL for the full list; each ListBean carries one
 * community's picture, navigation URL, name and id. ListBean.onClick lets a layout bind a click
 * straight to the bean, which passes the community's URL to a WebViewShouldUtil built from the
 * clicked view's context.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.view.View;

import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

public class CommunityInfoBean {

    private String communityListNavigateUrl;
    private List<ListBean> list;

    public String getCommunityListNavigateUrl() {
        return communityListNavigateUrl;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCommunityListNavigateUrl(String communityListNavigateUrl) {
        this.communityListNavigateUrl = communityListNavigateUrl;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so an entry holds no reference to an outer bean and can be created on
     * its own.
     */
    public static class ListBean {

        private String communityPicture;
        private String communityNavigateUrl;
        private String communityName;
        private int communityId;

        public int getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityNavigateUrl() {
            return communityNavigateUrl;
        }

        public String getCommunityPicture() {
            return communityPicture;
        }

        public void onClick(View v) {
            // A null view has no context, so the click is dropped.
            if (null == v) return;
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(v.getContext());
            // The URL is read when the click happens, so a later setCommunityNavigateUrl changes
            // where the next click leads.
            webViewShouldUtil.handleUrl(getCommunityNavigateUrl());
        }


        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public void setCommunityNavigateUrl(String communityNavigateUrl) {
            this.communityNavigateUrl = communityNavigateUrl;
        }

        public void setCommunityPicture(String communityPicture) {
            this.communityPicture = communityPicture;
        }
    }
}
