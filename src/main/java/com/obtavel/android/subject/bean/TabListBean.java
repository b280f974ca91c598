/*
 * Describes one tab and its ranked subject items as mutable beans with plain getters and setters
 * and no logic of their own. TabListBean holds an id, a name and a list of TabItemList entries;
 * each entry carries subject fields, a DataSourceInfoDTO score record and an IconDTO. This
 * top-level type is the one SubjectData's tab list refers to, and it differs from
 * SubjectContent.TabListBean: its items lack iconTop and subjectType, and IconDTO.type is a String
 * where IconBean.type is an int, so moving data between them needs field-by-field copying with
 * conversion.
 */
package com.obtavel.android.subject.bean;

import java.util.List;

public class TabListBean {

    private int tabId;
    private String tabName;
    /**
     * Null until setTabItemList is called; both accessors pass the list by reference, so edits
     * made through either side are shared.
     */
    private List<TabItemList> tabItemList;

    public int getTabId() {
        return tabId;
    }

    public List<TabItemList> getTabItemList() {
        return tabItemList;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTabItemList(List<TabItemList> tabItemList) {
        this.tabItemList = tabItemList;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public static class TabItemList{

        private int subjectId;
        private String subjectName;
        private String subjectDate;
        private String kejiKeyContentType;
        private String navigateUrl;
        /**
         * hotNum is kept as text, so any numeric comparison needs parsing by the caller; rank is a
         * separate int that defaults to 0.
         */
        private String hotNum;
        private int rank;
        private DataSourceInfoDTO dataSourceInfo;
        private IconDTO icon;
        /**
         * isTop is an int flag, and no values are given meaning here.
         */
        private int isTop;
        private int activityType;


        public int getActivityType() {
            return activityType;
        }

        public DataSourceInfoDTO getDataSourceInfo() {
            return dataSourceInfo;
        }

        public String getHotNum() {
            return hotNum;
        }

        public IconDTO getIcon() {
            return icon;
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

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setDataSourceInfo(DataSourceInfoDTO dataSourceInfo) {
            this.dataSourceInfo = dataSourceInfo;
        }

        public void setHotNum(String hotNum) {
            this.hotNum = hotNum;
        }

        public void setIcon(IconDTO icon) {
            this.icon = icon;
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

        /**
         * factor and score are ints that default to 0 when unset; a fractional score cannot be
         * held here.
         */
        public static class DataSourceInfoDTO {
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
         * type is a String here, so a value such as "1" is compared as text, not as the number 1,
         * and null is possible when unset.
         */
        public static class IconDTO {
            private String type;
            private String text;

            public String getText() {
                return text;
            }

            public String getType() {
                return type;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

    }
}
