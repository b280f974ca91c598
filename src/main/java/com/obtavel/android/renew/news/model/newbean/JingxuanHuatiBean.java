package com.obtavel.android.renew.news.model.newbean;

import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.R;
import com.obtavel.android.util.WebViewShouldUtil;

/**
 * One topic item: subject name and short name, member count, link, an optional picture, conference
 * status and an author. All fields are plain values set through setters, and nothing here checks
 * them.
 */
public class JingxuanHuatiBean {
    private ConferenceStatusInfoBean conferenceStatusInfo;
    private String navigateUrl;
    private PicListInfoBean picListInfo;
    private String shortSubjectName;
    private int subjectId;
    private String subjectMemberNum;
    private String subjectName;
    private String subjectNameKeyword;
    private UserInfoBean userInfo;

    public ConferenceStatusInfoBean getConferenceStatusInfo() {
        return this.conferenceStatusInfo;
    }

    public String getNavigateUrl() {
        return this.navigateUrl;
    }

    public PicListInfoBean getPicListInfo() {
        return this.picListInfo;
    }

    public String getShortSubjectName() {
        return this.shortSubjectName;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public String getSubjectMemberNum() {
        return this.subjectMemberNum;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public String getSubjectNameKeyword() {
        return this.subjectNameKeyword;
    }

    public UserInfoBean getUserInfo() {
        return this.userInfo;
    }

    public void setConferenceStatusInfo(ConferenceStatusInfoBean conferenceStatusInfoBean) {
        this.conferenceStatusInfo = conferenceStatusInfoBean;
    }

    public void setNavigateUrl(String str) {
        this.navigateUrl = str;
    }

    public void setPicListInfo(PicListInfoBean picListInfoBean) {
        this.picListInfo = picListInfoBean;
    }

    public void setShortSubjectName(String str) {
        this.shortSubjectName = str;
    }

    public void setSubjectId(int i) {
        this.subjectId = i;
    }

    public void setSubjectMemberNum(String str) {
        this.subjectMemberNum = str;
    }

    public void setSubjectName(String str) {
        this.subjectName = str;
    }

    public void setSubjectNameKeyword(String str) {
        this.subjectNameKeyword = str;
    }

    public void setUserInfo(UserInfoBean userInfoBean) {
        this.userInfo = userInfoBean;
    }

    /**
     * True only when a picture block exists and its URL is non-empty. A null block, a null URL or
     * "" all give false, so callers can test this before reading the picture.
     */
    public boolean showPicUrl() {
        PicListInfoBean picListInfo = getPicListInfo();
        // The null check must stay first, because peekPicUrl reads the field of its argument
        // directly and would throw on a null block.
        return picListInfo != null && !TextUtils.isEmpty(PicListInfoBean.peekPicUrl(picListInfo));
    }

    public static class ConferenceStatusInfoBean {
        private int conferenceStatus;
        private String conferenceStatusIcon;
        private String conferenceStatusName;

        public int getConferenceStatus() {
            return this.conferenceStatus;
        }

        public String getConferenceStatusIcon() {
            return this.conferenceStatusIcon;
        }

        public String getConferenceStatusName() {
            return this.conferenceStatusName;
        }

        public void setConferenceStatus(int i) {
            this.conferenceStatus = i;
        }

        public void setConferenceStatusIcon(String str) {
            this.conferenceStatusIcon = str;
        }

        public void setConferenceStatusName(String str) {
            this.conferenceStatusName = str;
        }

        /**
         * This depends on the icon text alone, not on conferenceStatus. A null or empty icon hides
         * the live marker whatever the status number is.
         */
        public boolean showLive() {
            return !TextUtils.isEmpty(conferenceStatusIcon);
        }
    }

    public static class PicListInfoBean {
        private int height;
        private int originalHeight;
        private int originalWidth;
        private String picUrl;
        private float scaleValue;
        private int width;
        /**
         * A static read of picUrl that returns the same value as getPicUrl(). The caller must pass
         * a non-null block.
         */
        static String peekPicUrl(PicListInfoBean picListInfoBean) {
            return picListInfoBean.picUrl;
        }
        public int getHeight() {
            return this.height;
        }

        public int getOriginalHeight() {
            return this.originalHeight;
        }

        public int getOriginalWidth() {
            return this.originalWidth;
        }

        public String getPicUrl() {
            return this.picUrl;
        }

        public float getScaleValue() {
            return this.scaleValue;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int i) {
            this.height = i;
        }

        public void setOriginalHeight(int i) {
            this.originalHeight = i;
        }

        public void setOriginalWidth(int i) {
            this.originalWidth = i;
        }

        public void setPicUrl(String str) {
            this.picUrl = str;
        }

        public void setScaleValue(float f) {
            this.scaleValue = f;
        }

        public void setWidth(int i) {
            this.width = i;
        }
    }

    public static class UserInfoBean {
        private int isCreativeTalent;
        private String navigateUrl;
        private String nickName;
        private String photo;
        private int sid;
        private String userId;
        private int userLevel;

        public int getIsCreativeTalent() {
            return this.isCreativeTalent;
        }

        public String getNavigateUrl() {
            return this.navigateUrl;
        }

        public String getNickName() {
            return this.nickName;
        }

        public String getPhoto() {
            return this.photo;
        }

        public int getSid() {
            return this.sid;
        }

        public String getUserId() {
            return this.userId;
        }

        public int getUserLevel() {
            return this.userLevel;
        }

        /**
         * Click handler for the author's avatar and name. Clicks on any other view id do nothing.
         */
        public void onClick(View view) {
            // Without a context no page can be opened, so the click is dropped.
            if (view == null || view.getContext() == null) {
                return;
            }

            // Taps that come too soon after the last one are ignored, so a single tap opens the
            // page once.
            if (DoubleUtils.isFastDoubleClick())
                return;
            if (view.getId() == R.id.iv_photo || view.getId() == R.id.tv_name){
                // This opens the author's navigateUrl, not the topic's navigateUrl on the outer
                // bean.
                new WebViewShouldUtil(view.getContext()).handleUrl(navigateUrl);
            }
        }

        public void setIsCreativeTalent(int i) {
            this.isCreativeTalent = i;
        }

        public void setNavigateUrl(String str) {
            this.navigateUrl = str;
        }

        public void setNickName(String str) {
            this.nickName = str;
        }

        public void setPhoto(String str) {
            this.photo = str;
        }

        public void setSid(int i) {
            this.sid = i;
        }

        public void setUserId(String str) {
            this.userId = str;
        }

        public void setUserLevel(int i) {
            this.userLevel = i;
        }
    }
}
