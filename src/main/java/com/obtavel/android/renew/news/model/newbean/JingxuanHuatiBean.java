/*
 * Holds the data for one topic item, parsed into plain fields and three nested beans: conference
 * status, picture and user. Each getter returns its field as stored, so a nested bean is null
 * until its setter is called. The outer class decides whether a picture can be shown by reading
 * the picture bean's URL through the static accessor `peekPicUrl`. `ConferenceStatusInfoBean`
 * decides whether to show its live marker from its icon alone. `UserInfoBean.onClick` sends taps
 * on the photo or name views to `WebViewShouldUtil` with the user's own URL.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.R;
import com.obtavel.android.util.WebViewShouldUtil;

public class JingxuanHuatiBean {
    private ConferenceStatusInfoBean conferenceStatusInfo;
    /**
     * This topic-level URL is separate from `UserInfoBean.navigateUrl`, which is the one
     * `UserInfoBean.onClick` opens.
     */
    private String navigateUrl;
    private PicListInfoBean picListInfo;
    private String shortSubjectName;
    /**
     * Primitive int, so it reads 0 when never set, not null.
     */
    private int subjectId;
    /**
     * Kept as a String, so nothing here parses or checks it as a number.
     */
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

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPicListInfo(PicListInfoBean picListInfoBean) {
        this.picListInfo = picListInfoBean;
    }

    public void setShortSubjectName(String shortSubjectName) {
        this.shortSubjectName = shortSubjectName;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectMemberNum(String subjectMemberNum) {
        this.subjectMemberNum = subjectMemberNum;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectNameKeyword(String subjectNameKeyword) {
        this.subjectNameKeyword = subjectNameKeyword;
    }

    public void setUserInfo(UserInfoBean userInfoBean) {
        this.userInfo = userInfoBean;
    }

    /**
     * Returns true only when a picture bean exists and its `picUrl` is neither null nor empty. For
     * example, a bean with `picUrl` "" gives false, and no bean at all also gives false.
     */
    public boolean showPicUrl() {
        PicListInfoBean picListInfo = getPicListInfo();
        // The null test must come first, because `peekPicUrl` dereferences its argument directly
        // and would throw on a null bean.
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

        public void setConferenceStatus(int conferenceStatus) {
            this.conferenceStatus = conferenceStatus;
        }

        public void setConferenceStatusIcon(String conferenceStatusIcon) {
            this.conferenceStatusIcon = conferenceStatusIcon;
        }

        public void setConferenceStatusName(String conferenceStatusName) {
            this.conferenceStatusName = conferenceStatusName;
        }

        /**
         * Depends only on the icon string, not on `conferenceStatus`. A status of 1 with a null
         * icon still returns false.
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
        /**
         * Stored as given; nothing in this class computes it from the width and height fields.
         */
        private float scaleValue;
        private int width;
        /**
         * Package-private static accessor that reads the field directly rather than through
         * `getPicUrl`. It throws `NullPointerException` when passed null, so callers check for
         * null first, as `showPicUrl` does.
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

        public void setHeight(int height) {
            this.height = height;
        }

        public void setOriginalHeight(int originalHeight) {
            this.originalHeight = originalHeight;
        }

        public void setOriginalWidth(int originalWidth) {
            this.originalWidth = originalWidth;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setScaleValue(float scaleValue) {
            this.scaleValue = scaleValue;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    public static class UserInfoBean {
        private int isCreativeTalent;
        private String navigateUrl;
        private String nickName;
        private String photo;
        /**
         * `sid` is an int while `userId` is a String; the two are set independently.
         */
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
         * Does nothing for a null view or a view without a context. It then drops rapid repeat
         * taps. Only views with id `iv_photo` or `tv_name` open `navigateUrl`; taps on views with
         * any other id are ignored.
         */
        public void onClick(View view) {
            if (view == null || view.getContext() == null) {
                return;
            }

            // The repeat-tap check runs before the id test, so it is consulted even for taps on
            // views that would otherwise be ignored.
            if (DoubleUtils.isFastDoubleClick())
                return;
            if (view.getId() == R.id.iv_photo || view.getId() == R.id.tv_name){
                // A new `WebViewShouldUtil` is built on each tap from the tapped view's context.
                // What happens with a null or empty `navigateUrl` is left to `handleUrl`.
                new WebViewShouldUtil(view.getContext()).handleUrl(navigateUrl);
            }
        }

        public void setIsCreativeTalent(int isCreativeTalent) {
            this.isCreativeTalent = isCreativeTalent;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }
    }
}
