/*
 * Describes one related tag by its title, type and navigation URL, all Strings stored without
 * checks.
 */
package com.obtavel.android.publictry.ui.photography.bean;

public class RelatedTagInfo {

    /**
     * Each field reads null until set, and the setters accept null or empty Strings as they are.
     */
    private String navigeteUrl;
    private String tagTitle;
    private String tagType;

    public String getNavigeteUrl() {
        return navigeteUrl;
    }

    public void setNavigeteUrl(String navigeteUrl) {
        this.navigeteUrl = navigeteUrl;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}
