/*
 * Holds one page of subject listing data as plain mutable beans: a list of channels, a list of
 * feed cards, a list of tabs with ranked items, and page and item totals. Every class here only
 * stores and returns values through getters and setters, with no validation or derived logic, so
 * whatever a caller sets is exactly what later readers see. The nested types form a tree:
 * SubjectContent owns the ChannelBean, ListBean and TabListBean lists, a ListBean can carry
 * picture, normal and score records, and each tab item carries a score record and an icon. Unset
 * object fields stay null and unset numbers stay 0.
 */
package com.obtavel.android.subject.bean;

import java.util.List;

/**
 * Top-level container for one response; its three lists are independent, and nothing here links a
 * channel, a feed card and a tab to one another.
 */
public class SubjectContent {

    /**
     * Null until setChannel is called; getChannel hands back this same list reference, so changes
     * made through it are seen by every holder of this object.
     */
    private List<ChannelBean> channel;
    /**
     * totalPage and totalNumber are plain counters set from outside; nothing here checks that they
     * are non-negative or that totalNumber items fit in totalPage pages.
     */
    private int totalPage;
    private int totalNumber;
    /**
     * Feed cards for this page, null until setList is called; nothing here checks the size against
     * totalNumber.
     */
    private List<ListBean> list;
    /**
     * Tabs, each with its own ranked items; this bare name resolves to the nested
     * SubjectContent.TabListBean, not to the top-level TabListBean in the same package.
     */
    private List<TabListBean> tabList;

    /**
     * Returns the stored reference rather than a copy, and returns null when nothing was set, so
     * callers must null-check before iterating.
     */
    public List<ChannelBean> getChannel() {
        return channel;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    /**
     * Returns whatever was last set, or 0 if setTotalPage was never called; a 0 here cannot be
     * told apart from an explicit zero.
     */
    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Stores the given list as is: passing null clears it, and later edits to the caller's list
     * show through this object because no copy is made.
     */
    public void setChannel(List<ChannelBean> channel) {
        this.channel = channel;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Same by-reference rule as setChannel: the tab list is shared with the caller, not copied.
     */
    public void setTabList(List<TabListBean> tabList) {
        this.tabList = tabList;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * A channel reduced to an id and a display name; id is 0 and name is null until set, so a
     * default ChannelBean looks like a channel with id 0.
     */
    public static class ChannelBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A tab with its own list of ranked items. Within this file the name refers to this nested
     * class; code elsewhere in the package that writes TabListBean gets the separate top-level
     * class, whose items have a different field set.
     */
    public static class TabListBean {
        private int tabId;
        private String tabName;
        /**
         * Items under this tab; null until setTabItemList is called, and returned by reference
         * from getTabItemList.
         */
        private List<TabItemListBean> tabItemList;

        public int getTabId() {
            return tabId;
        }

        public List<TabItemListBean> getTabItemList() {
            return tabItemList;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabId(int tabId) {
            this.tabId = tabId;
        }

        public void setTabItemList(List<TabItemListBean> tabItemList) {
            this.tabItemList = tabItemList;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        /**
         * One ranked item inside a tab. Counts and dates are kept as strings, so hotNum and
         * subjectDate are shown or compared as text, and any numeric or date use needs parsing by
         * the caller.
         */
        public static class TabItemListBean {
            private int subjectId;
            private String subjectName;
            private String subjectDate;
            private String kejiKeyContentType;
            private String navigateUrl;
            /**
             * hotNum is text, while rank below is an int that defaults to 0 when unset; the two
             * are independent, and nothing here orders items by either.
             */
            private String hotNum;
            private int rank;
            /**
             * iconTop is a plain string held separately from the icon object below; nothing here
             * keeps the two consistent.
             */
            private String iconTop;
            /**
             * May be null when no score record was set; callers reading alg, factor or score must
             * null-check first.
             */
            private DataSourceInfoBean dataSourceInfo;
            private IconBean icon;
            /**
             * isTop is an int flag rather than a boolean, and this class gives no meaning to
             * particular values.
             */
            private int isTop;
            private int activityType;
            /**
             * subjectType and iconTop exist on this item type but not on TabListBean.TabItemList,
             * so code that copies items between the two drops these fields.
             */
            private int subjectType;

            public int getActivityType() {
                return activityType;
            }

            public DataSourceInfoBean getDataSourceInfo() {
                return dataSourceInfo;
            }

            public String getHotNum() {
                return hotNum;
            }

            public IconBean getIcon() {
                return icon;
            }

            public String getIconTop() {
                return iconTop;
            }

            public int getIsTop() {
                return isTop;
            }

            public String getKejiKeyContentType() {
                return kejiKeyContentType;
            }

            public String getNavigateUrl() {
                return navigateUrl;
            }

            public int getRank() {
                return rank;
            }

            public String getSubjectDate() {
                return subjectDate;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public int getSubjectType() {
                return subjectType;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            public void setDataSourceInfo(DataSourceInfoBean dataSourceInfo) {
                this.dataSourceInfo = dataSourceInfo;
            }

            public void setHotNum(String hotNum) {
                this.hotNum = hotNum;
            }

            public void setIcon(IconBean icon) {
                this.icon = icon;
            }

            public void setIconTop(String iconTop) {
                this.iconTop = iconTop;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public void setKejiKeyContentType(String kejiKeyContentType) {
                this.kejiKeyContentType = kejiKeyContentType;
            }

            public void setNavigateUrl(String navigateUrl) {
                this.navigateUrl = navigateUrl;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setSubjectDate(String subjectDate) {
                this.subjectDate = subjectDate;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setSubjectType(int subjectType) {
                this.subjectType = subjectType;
            }

            /**
             * score is an int here, whereas ListBean.DataSourceInfoBeanX keeps score as a double;
             * the two types share field names but are not interchangeable, and a fractional score
             * cannot be stored in this one.
             */
            public static class DataSourceInfoBean {
                private String alg;
                private int factor;
                private int score;

                public String getAlg() {
                    return alg;
                }

                public int getFactor() {
                    return factor;
                }

                public int getScore() {
                    return score;
                }

                public void setAlg(String alg) {
                    this.alg = alg;
                }

                public void setFactor(int factor) {
                    this.factor = factor;
                }

                public void setScore(int score) {
                    this.score = score;
                }
            }

            /**
             * type is an int here, while TabListBean.TabItemList.IconDTO stores type as a String,
             * so icon data moved between them needs conversion.
             */
            public static class IconBean {
                private int type;
                private String text;

                public String getText() {
                    return text;
                }

                public int getType() {
                    return type;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * One feed card. It has slots for both picItemInfo and normalItemInfo, and nothing here
     * enforces that exactly one is set or that the filled slot matches itemCardType, so readers
     * must null-check the one they use.
     */
    public static class ListBean {

        private String kejiKeyContentType;
        private String navigateUrl;
        /**
         * The hot, member, content and viewer counts are strings, not ints, so values such as an
         * empty string can be stored and must be handled by whoever displays or compares them.
         */
        private String subjectHotNum;
        /**
         * Uses DataSourceInfoBeanX, whose score is a double, not the int-scored DataSourceInfoBean
         * used by tab items.
         */
        private DataSourceInfoBeanX dataSourceInfo;
        private String publishDateStr;
        private int subjectId;
        private String subjectName;
        private int activityType;
        private String subjectMemberNum;
        private String subjectContentNum;
        private String subjectViewerNum;
        /**
         * A plain int with no constants or checks in this class; any value, including the default
         * 0, can be stored.
         */
        private int itemCardType;
        private PicItemInfoBean picItemInfo;
        private NormalItemInfoBean normalItemInfo;

        public int getActivityType() {
            return activityType;
        }

        public DataSourceInfoBeanX getDataSourceInfo() {
            return dataSourceInfo;
        }

        public int getItemCardType() {
            return itemCardType;
        }

        public String getKejiKeyContentType() {
            return kejiKeyContentType;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public NormalItemInfoBean getNormalItemInfo() {
            return normalItemInfo;
        }

        public PicItemInfoBean getPicItemInfo() {
            return picItemInfo;
        }

        public String getPublishDateStr() {
            return publishDateStr;
        }

        public String getSubjectContentNum() {
            return subjectContentNum;
        }

        public String getSubjectHotNum() {
            return subjectHotNum;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectMemberNum() {
            return subjectMemberNum;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectViewerNum() {
            return subjectViewerNum;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setDataSourceInfo(DataSourceInfoBeanX dataSourceInfo) {
            this.dataSourceInfo = dataSourceInfo;
        }

        public void setItemCardType(int itemCardType) {
            this.itemCardType = itemCardType;
        }

        public void setKejiKeyContentType(String kejiKeyContentType) {
            this.kejiKeyContentType = kejiKeyContentType;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setNormalItemInfo(NormalItemInfoBean normalItemInfo) {
            this.normalItemInfo = normalItemInfo;
        }

        public void setPicItemInfo(PicItemInfoBean picItemInfo) {
            this.picItemInfo = picItemInfo;
        }

        public void setPublishDateStr(String publishDateStr) {
            this.publishDateStr = publishDateStr;
        }

        public void setSubjectContentNum(String subjectContentNum) {
            this.subjectContentNum = subjectContentNum;
        }

        public void setSubjectHotNum(String subjectHotNum) {
            this.subjectHotNum = subjectHotNum;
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

        public void setSubjectViewerNum(String subjectViewerNum) {
            this.subjectViewerNum = subjectViewerNum;
        }

        /**
         * Picture-post payload: the same discussion fields as NormalItemInfoBean plus picListInfo,
         * a list of images. Its author type is UserInfoBeanX, which has the same fields as
         * NormalItemInfoBean.UserInfoBean but is a different class.
         */
        public static class PicItemInfoBean {
            private int discussId;
            private String firstStr;
            private String discussNavigateUrl;
            private String content;
            private String title;
            private UserInfoBeanX userInfo;
            /**
             * May be null or empty; nothing here requires at least one picture for a picture post.
             */
            private List<PicListInfoBean> picListInfo;

            public String getContent() {
                return content;
            }

            public int getDiscussId() {
                return discussId;
            }

            public String getDiscussNavigateUrl() {
                return discussNavigateUrl;
            }

            public String getFirstStr() {
                return firstStr;
            }

            public List<PicListInfoBean> getPicListInfo() {
                return picListInfo;
            }

            public String getTitle() {
                return title;
            }

            public UserInfoBeanX getUserInfo() {
                return userInfo;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDiscussId(int discussId) {
                this.discussId = discussId;
            }

            public void setDiscussNavigateUrl(String discussNavigateUrl) {
                this.discussNavigateUrl = discussNavigateUrl;
            }

            public void setFirstStr(String firstStr) {
                this.firstStr = firstStr;
            }

            public void setPicListInfo(List<PicListInfoBean> picListInfo) {
                this.picListInfo = picListInfo;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserInfo(UserInfoBeanX userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * userId is a String while sid and userLevel are ints; no relation between sid and
             * userId is defined or checked here.
             */
            public static class UserInfoBeanX {
                private String photo;
                private int sid;
                private String nickName;
                private String userId;
                private int userLevel;
                private String personalUrl;
                private String userNavigateUrl;

                public String getNickName() {
                    return nickName;
                }

                public String getPersonalUrl() {
                    return personalUrl;
                }

                public String getPhoto() {
                    return photo;
                }

                public int getSid() {
                    return sid;
                }

                public String getUserId() {
                    return userId;
                }

                public int getUserLevel() {
                    return userLevel;
                }

                public String getUserNavigateUrl() {
                    return userNavigateUrl;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setPersonalUrl(String personalUrl) {
                    this.personalUrl = personalUrl;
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

                public void setUserNavigateUrl(String userNavigateUrl) {
                    this.userNavigateUrl = userNavigateUrl;
                }
            }

            /**
             * One image entry. scaleValue is stored alongside width and height but never derived
             * from them or checked against them, and widths or heights of 0 are accepted.
             */
            public static class PicListInfoBean {
                private String picUrl;
                private String picSrc;
                private double scaleValue;
                private int width;
                private int height;

                public int getHeight() {
                    return height;
                }

                public String getPicSrc() {
                    return picSrc;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public double getScaleValue() {
                    return scaleValue;
                }

                public int getWidth() {
                    return width;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setPicSrc(String picSrc) {
                    this.picSrc = picSrc;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setScaleValue(double scaleValue) {
                    this.scaleValue = scaleValue;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }

        /**
         * score is a double here, so fractional scores survive, unlike the int score in
         * DataSourceInfoBean.
         */
        public static class DataSourceInfoBeanX {
            private String alg;
            private int factor;
            private double score;

            public String getAlg() {
                return alg;
            }

            public int getFactor() {
                return factor;
            }

            public double getScore() {
                return score;
            }

            public void setAlg(String alg) {
                this.alg = alg;
            }

            public void setFactor(int factor) {
                this.factor = factor;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }


        /**
         * Text-post payload: discussion id, link, first line, body and title plus an author; it
         * has no picture list, unlike PicItemInfoBean.
         */
        public static class NormalItemInfoBean {
            private int discussId;
            private String discussNavigateUrl;
            private String firstStr;
            private String content;
            private String title;
            /**
             * May be null; its type is the nested UserInfoBean, which cannot be assigned to or
             * from PicItemInfoBean's UserInfoBeanX.
             */
            private UserInfoBean userInfo;

            public String getContent() {
                return content;
            }

            public int getDiscussId() {
                return discussId;
            }

            public String getDiscussNavigateUrl() {
                return discussNavigateUrl;
            }

            public String getFirstStr() {
                return firstStr;
            }

            public String getTitle() {
                return title;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDiscussId(int discussId) {
                this.discussId = discussId;
            }

            public void setDiscussNavigateUrl(String discussNavigateUrl) {
                this.discussNavigateUrl = discussNavigateUrl;
            }

            public void setFirstStr(String firstStr) {
                this.firstStr = firstStr;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * Same fields and accessors as UserInfoBeanX; the two are separate classes, so an
             * author object from one payload type cannot be reused in the other without copying
             * each field.
             */
            public static class UserInfoBean {
                private String photo;
                private int sid;
                private String nickName;
                private String userId;
                private int userLevel;
                private String personalUrl;
                private String userNavigateUrl;

                public String getNickName() {
                    return nickName;
                }

                public String getPersonalUrl() {
                    return personalUrl;
                }

                public String getPhoto() {
                    return photo;
                }

                public int getSid() {
                    return sid;
                }

                public String getUserId() {
                    return userId;
                }

                public int getUserLevel() {
                    return userLevel;
                }

                public String getUserNavigateUrl() {
                    return userNavigateUrl;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setPersonalUrl(String personalUrl) {
                    this.personalUrl = personalUrl;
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

                public void setUserNavigateUrl(String userNavigateUrl) {
                    this.userNavigateUrl = userNavigateUrl;
                }
            }
        }

    }
}
