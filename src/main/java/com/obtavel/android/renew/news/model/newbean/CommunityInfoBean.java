/*
 * Holds one community class (its id and name) and a list of community entries, and turns clicks on
 * three item views into opening the address of the matching entry. onClick maps each view id to a
 * fixed list position and hands that entry's address to WebViewShouldUtil, using the clicked
 * view's context. The nested CommunityListBean carries each entry's text, picture and address.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

public class CommunityInfoBean {

    private int communityClassId;

    private String communityClassName;

    private List<CommunityListBean> communityList;


    public int getCommunityClassId() {
        return communityClassId;
    }

    public String getCommunityClassName() {
        return communityClassName;
    }

    public List<CommunityListBean> getCommunityList() {
        return communityList;
    }

    public void setCommunityClassId(int communityClassId) {
        this.communityClassId = communityClassId;
    }

    public void setCommunityClassName(String communityClassName) {
        this.communityClassName = communityClassName;
    }

    public void setCommunityList(List<CommunityListBean> communityList) {
        this.communityList = communityList;
    }

    /**
     * Does nothing for a null view, a view without a context, or any view id other than the three
     * item ids. A click is acted on only when the list has an entry at that position, the entry is
     * non-null, and its address is neither null nor empty.
     */
    public void onClick(View view){
        if (view==null || view.getContext() == null){
            return;
        }
        switch (view.getId()){
            // Positions are fixed: item1 opens index 0, item2 opens index 1 and item3 opens index
            // 2. With a two-entry list, a click on item3 fails the size check (2 < 3) and is
            // ignored.
            case R.id.shequ_item1:
                // Reads the nested class's private field directly, which Java allows from the
                // enclosing class.
                if (communityList!=null && communityList.size()>=1 && communityList.get(0)!=null && communityList.get(0).communityNavigateUrl!=null && !communityList.get(0).communityNavigateUrl.isEmpty()){
                    new WebViewShouldUtil(view.getContext()).handleUrl(communityList.get(0).communityNavigateUrl);
                }
                break;
            case R.id.shequ_item2:
                if (communityList!=null && communityList.size()>=2 && communityList.get(1)!=null && communityList.get(1).communityNavigateUrl!=null && !communityList.get(1).communityNavigateUrl.isEmpty()){
                    new WebViewShouldUtil(view.getContext()).handleUrl(communityList.get(1).communityNavigateUrl);
                }
                break;
            case R.id.shequ_item3:
                if (communityList!=null && communityList.size()>=3 && communityList.get(2)!=null && communityList.get(2).communityNavigateUrl!=null && !communityList.get(2).communityNavigateUrl.isEmpty()){
                    new WebViewShouldUtil(view.getContext()).handleUrl(communityList.get(2).communityNavigateUrl);
                }
                break;
        }
    }

    /**
     * One community entry with description text, name, picture and navigation address; the
     * enclosing onClick reads only the address.
     */
    public static class CommunityListBean {

        private String communityDescText;
        private String communityName;
        private String communityNavigateUrl;
        private String communityPicture;

        public String getCommunityDescText() {
            return communityDescText;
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

        public void setCommunityDescText(String communityDescText) {
            this.communityDescText = communityDescText;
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
