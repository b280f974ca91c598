/*
 * Holds one subscription entry as a greenDAO entity whose fields are filled by the full
 * constructor or by setters and read back through plain getters. After attachSession supplies a
 * NewsDaoSession, update, refresh and delete pass the object to the SubscribeItemDao taken from
 * that session, and they throw DaoException while it is detached. Some accessors share state:
 * getDesc and getDescription both read desc, and hasSubscribed and isSubscribed both return
 * subscribed.
 */
package com.obtavel.android.renew.news.model;

import com.obtavel.android.db.greendao.gen.SubscribeItemDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class SubscribeItem {

    /**
     * Boxed, so unlike the int fields it can be null.
     */
    private Long subscribeId;
    private String name;
    private String coverUrl;
    private String authorName;
    private String categoryId;
    private String categoryName;
    private String subtitle;
    private String icon;
    private String iconHot;
    private String linkUrl;
    private String desc;
    private String brief;
    private int count;
    private int hits;
    private boolean subscribed;
    private String pubDate;
    private String remark;
    private int orderNum;
    private String detailUrl;
    private String editor;
    private String avatar;
    private String videoUrl;
    private String website;
    private String extraA;
    private String extraB;
    private String extraC;
    /**
     * Starts at -1 under the no-argument constructor; the full constructor sets it from its
     * position argument.
     */
    private int position = -1;
    /**
     * Not a constructor parameter, so it stays null until setTags is called.
     */
    private List<String> tags;


    /**
     * Parameters follow the field order except that position comes before extraC, the reverse of
     * their declaration, so callers must pass them in this order; tags is not a parameter.
     */
    public SubscribeItem(Long subscribeId, String name, String coverUrl, String authorName, String categoryId,
                         String categoryName, String subtitle, String icon, String iconHot, String linkUrl,
                         String desc, String brief, int count, int hits, boolean subscribed, String pubDate,
                         String remark, int orderNum, String detailUrl, String editor, String avatar,
                         String videoUrl, String website, String extraA, String extraB, int position,
                         String extraC) {
        this.subscribeId = subscribeId;
        this.name = name;
        this.coverUrl = coverUrl;
        this.authorName = authorName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.subtitle = subtitle;
        this.icon = icon;
        this.iconHot = iconHot;
        this.linkUrl = linkUrl;
        this.desc = desc;
        this.brief = brief;
        this.count = count;
        this.hits = hits;
        this.subscribed = subscribed;
        this.pubDate = pubDate;
        this.remark = remark;
        this.orderNum = orderNum;
        this.detailUrl = detailUrl;
        this.editor = editor;
        this.avatar = avatar;
        this.videoUrl = videoUrl;
        this.website = website;
        this.extraA = extraA;
        this.extraB = extraB;
        // Overrides the -1 default with whatever was passed, 0 included.
        this.position = position;
        this.extraC = extraC;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getBrief() {
        return brief;
    }

    public String getExtraB() {
        return extraB;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtraA() {
        return extraA;
    }

    public void setExtraA(String extraA) {
        this.extraA = extraA;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * Returns the same value as isSubscribed; both read subscribed, and setSubscribed is the only
     * writer.
     */
    public boolean hasSubscribed() {
        return subscribed;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setSubscribeId(Long subscribeId) {
        this.subscribeId = subscribeId;
    }

    public Long getSubscribeId() {
        return subscribeId;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setExtraB(String extraB) {
        this.extraB = extraB;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Alias of getDesc; setDescription and setDesc both write the same desc field, so a change
     * through either pair shows in both.
     */
    public String getDescription() {
        return desc;
    }

    public void setDescription(String desc) {
        this.desc = desc;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getExtraC() {
        return extraC;
    }

    public void setExtraC(String extraC) {
        this.extraC = extraC;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getIconHot() {
        return iconHot;
    }

    public void setIconHot(String iconHot) {
        this.iconHot = iconHot;
    }

    /**
     * Attaches this entity to a DAO session.
     */
    public void attachSession(com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession) {
        // A null session clears subscribeDao too, after which update, refresh and delete throw
        // DaoException.
        this.daoSession = daoSession;
        subscribeDao = daoSession != null ? daoSession.getSubscribeItemDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Fails fast when attachSession was never called or was last called with null.
        if (subscribeDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the row for this entity through the DAO.
        subscribeDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (subscribeDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads field values from the database into this object, overwriting any changes made
        // through setters since the last write.
        subscribeDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (subscribeDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the row for this entity.
        subscribeDao.update(this);
    }

    /**
     * Leaves position at -1 and every other field at null, zero or false; the entity starts
     * detached.
     */
    public SubscribeItem() {
    }

    /**
     * Used to resolve relations
     */
    private transient com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient SubscribeItemDao subscribeDao;

}
