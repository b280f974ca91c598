/*
 * Holds one content entry with subject and content ids, a product count, a title, a picture, and a
 * list of related tags. Each tag carries an id, a title, a member-count text, a type and a
 * navigation URL. relatedTag() gives a display shortcut to the first tag's title.
 */
package com.obtavel.android.equip.bean;

import java.util.List;

public class EquipUseBean {

    private int subjectId;
    private int contentId;
    private int productCount;
    private String contentTitle;
    private String catePic;
    private List<RelatedTagDTO> relatedTag;

    public String getCatePic() {
        return catePic;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getProductCount() {
        return productCount;
    }

    /**
     * Unlike relatedTag(), this returns the list as held, which may be null.
     */
    public List<RelatedTagDTO> getRelatedTag() {
        return relatedTag;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setCatePic(String catePic) {
        this.catePic = catePic;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setRelatedTag(List<RelatedTagDTO> relatedTag) {
        this.relatedTag = relatedTag;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Returns the first tag's title, or "" when the list is null or empty. Example: tags [A, B]
     * give A's title, and an empty list gives "". The result can still be null if the first tag's
     * title was never set.
     */
    public String relatedTag() {
        return relatedTag != null && relatedTag.size() > 0 ? relatedTag.get(0).getTagTitle() : "";
    }

    /**
     * A tag with its own navigation URL; relatedTag() reads only the first tag's title.
     */
    public static class RelatedTagDTO {

        private int tagId;
        private String tagTitle;
        private String memberNumText;
        private int tagType;
        private String navigeteUrl;

        public String getMemberNumText() {
            return memberNumText;
        }

        public String getNavigeteUrl() {
            return navigeteUrl;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagTitle() {
            return tagTitle;
        }

        public int getTagType() {
            return tagType;
        }

        public void setMemberNumText(String memberNumText) {
            this.memberNumText = memberNumText;
        }

        public void setNavigeteUrl(String navigeteUrl) {
            this.navigeteUrl = navigeteUrl;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagTitle(String tagTitle) {
            this.tagTitle = tagTitle;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }
    }
}
