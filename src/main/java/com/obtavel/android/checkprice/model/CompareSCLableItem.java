/*
 * Holds one entry in a related-comparison list: the ids that identify it, a hot flag, a
 * subcategory id and the names for its two sides. The side names can come either nested in a
 * TitleDTO or as flat fields, and the getters pick which to use on each call. Nothing here
 * validates or converts the values.
 */
package com.obtavel.android.checkprice.model;

/**
 * One related-comparison entry. getLeft and getRight read the nested title, or the own left and
 * right fields where no title is set.
 */
public class CompareSCLableItem {

    private String pkIds;
    private String isHot;
    private String pkSkuIds;
    /**
     * Once set, title wins for both sides even where its own value is null. For example, a title
     * whose left is null, plus setLeft("A"), makes getLeft() return null.
     */
    private TitleDTO title;
    private String left;
    private String right;
    private String subcateId;

    public String getIsHot() {
        return isHot;
    }

    public String getLeft() {
        // Reads the title; without one, the name that setLeft stored.
        return getTitle() != null ? getTitle().getLeft() : left;
    }

    public String getPkIds() {
        return pkIds;
    }

    public String getPkSkuIds() {
        return pkSkuIds;
    }

    public String getRight() {
        // Same rule as getLeft.
        return getTitle() != null ? getTitle().getRight() : right;
    }


    public String getSubcateId() {
        return subcateId;
    }

    public TitleDTO getTitle() {
        return title;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setPkIds(String pkIds) {
        this.pkIds = pkIds;
    }

    public void setPkSkuIds(String pkSkuIds) {
        this.pkSkuIds = pkSkuIds;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    public void setTitle(TitleDTO title) {
        this.title = title;
    }

    /**
     * Plain pair of side names with no checks. The outer item never creates one itself, so it
     * exists only after setTitle.
     */
    public static class TitleDTO {
        private String left;
        private String right;

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }
}
