/*
 * Holds one news entry as a greenDAO entity that is also Serializable; its scalar fields are
 * filled either by the full constructor or by setters and read back through getters. After
 * attachSession supplies a NewsDaoSession, update, refresh and delete pass the object to the
 * NewsItemDao taken from that session. On first call, loadImages and loadRelatedItems query their
 * lists by detailUrl and cache the result in images and relatedItems until clearImages or
 * clearRelatedItems resets it. getImages and getRelatedItems read only that cache and never query.
 * The session fields are transient, so a deserialized copy starts detached and must be attached
 * again before any DAO call.
 */
package com.obtavel.android.renew.news.model;

import com.obtavel.android.db.greendao.gen.NewsItemDao;
import com.obtavel.android.db.setting.font.FontSize;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class NewsItem implements Serializable {
    /**
     * Fixed so that serialized copies keep matching this class; changing it makes previously
     * serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8940196742313994980L;
    private String newsId;
    private String columnId;
    private int commentCount;
    private String title;
    private String source;
    /**
     * Starts at -1 when the no-argument constructor is used; the full constructor overwrites it
     * with whatever status is passed, including 0.
     */
    private int status = -1;
    private int sortOrder;
    private String author;
    private String time;
    private String editor;
    private String keywords;
    private String brief;
    private String thumbnail;
    /**
     * Unlike every other field, link is public, so code can read or write it directly as well as
     * through getLink and setLink.
     */
    public String link;
    private String label;
    private String pubDate;
    private int type = 0;
    private String shareText;
    private String category;
    private String subtitle;
    private String coverUrl;
    private String videoUrl;
    private int viewCount;
    private String commentUrl;
    private String playUrl;
    private String thumbnailSmall;
    private String channelName;
    private String shortTitle;
    private String iconUrl;
    private String logoUrl;
    private int pageIndex;
    private int likeCount;
    private String extraOne;
    private String extraTwo;
    private boolean hot;
    private String extraThree;
    private String extraFour;
    private String extraFive;
    private String extraSix;
    private String extraSeven;
    private String extraEight;
    private String extraNine;
    private String extraTen;
    private String extraEleven;
    private String extraTwelve;
    private String extraThirteen;
    private String extraFourteen;
    private String extraFifteen;
    private String extraSixteen;
    private String extraSeventeen;
    private int sortIndex;
    private String extraEighteen;
    private boolean visible;
    private boolean commentEnabled;
    private boolean pushed;
    private long timestamp;
    private String extraNineteen;
    /**
     * Starts as an empty string, not null, under the no-argument constructor; the full constructor
     * and setContent can still store null, so getContent may return null.
     */
    private String content = "";
    private String extraTwenty;
    private String extraTwentyOne;
    /**
     * A boxed Long, unlike the int counters, so it can be null; getFavoriteCount returns null as
     * stored, and unboxing that into a long throws NullPointerException.
     */
    private Long favoriteCount;
    private int extraTwentyTwo;
    private String extraTwentyThree;
    private String extraTwentyFour;
    private String extraTwentyFive;
    private String extraTwentySix;
    private String extraTwentySeven;
    private String detailUrl;
    /**
     * Starts at the value of FontSize.DEFAULT under the no-argument constructor; the full
     * constructor replaces it with its fontSize argument.
     */
    private int fontSize = FontSize.DEFAULT.getValue();
    private String extraTwentyEight;
    private String extraTwentyNine;
    private boolean flagged;
    private String extraThirty;
    private String extraThirtyOne;
    private String extraThirtyTwo;
    private String extraThirtyThree;
    private String extraThirtyFour;
    private String extraThirtyFive;
    private String extraThirtySix;
    private String extraThirtySeven;
    private String extraThirtyEight;
    /**
     * summary, picUrl, shareUrl and the five lists below are not parameters of the full
     * constructor, so they stay null until their setters run or, for images and relatedItems,
     * until a load method fills them.
     */
    private String summary;
    private String picUrl;
    private String shareUrl;
    private List<String> tags;
    private List<String> commentList;
    private List<String> imageList;
    /**
     * Cache behind loadImages: null means not yet loaded or cleared, while any non-null value, an
     * empty list included, is returned by loadImages without a new query.
     */
    private List<NewsImg> images;
    /**
     * Cache behind loadRelatedItems, with the same null-means-unloaded rule as images.
     */
    private List<NewsTag> relatedItems;
    /**
     * Used to resolve relations
     */
    private transient com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession;
    /**
     * Used for active entity operations.
     */
    private transient NewsItemDao newsItemDao;

    public boolean isVisible() {
        return visible;
    }

    /**
     * The relation queries in this class key on detailUrl, not on this id.
     */
    public String getNewsId() {
        return newsId;
    }

    /**
     * Replaces the cache directly, so a later loadImages returns this list without querying;
     * passing null makes the next loadImages query again.
     */
    public void setImages(List<NewsImg> images) {
        this.images = images;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getType() {
        return type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setExtraTen(String extraTen) {
        this.extraTen = extraTen;
    }

    public String getExtraSixteen() {
        return extraSixteen;
    }

    /**
     * Maps null to an empty string, as getExtraTwentySeven, getExtraThirtyFive and
     * getExtraThirtyEight also do; the other String getters return null as stored.
     */
    public String getExtraTwentySix() {
        return extraTwentySix == null ? "" : extraTwentySix;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setExtraNine(String extraNine) {
        this.extraNine = extraNine;
    }

    public String getExtraSeven() {
        return extraSeven;
    }

    public String getLink() {
        return link;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setExtraEleven(String extraEleven) {
        this.extraEleven = extraEleven;
    }

    public String getAuthor() {
        return author;
    }

    public String getExtraTwentyEight() {
        return extraTwentyEight;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<NewsImg> loadImages() {
        // Loads only when nothing is cached; once images is set, the list is returned even if the
        // entity has since been detached.
        if (images == null) {
            // A detached entity with nothing cached cannot load, so this throws DaoException
            // instead of returning null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queries by detailUrl, not by newsId, so images are matched to this entry through its
            // detail URL; a null detailUrl is passed to findByKey as is.
            List<NewsImg> imagesNew = daoSession.getNewsImgDao().findByKey(getDetailUrl());
            // The query runs outside the lock so that it does not hold this object's monitor; if
            // two threads load at once, both query, and the second null check keeps whichever
            // result is stored first and discards the other.
            synchronized (this) {
                if (images == null) {
                    images = imagesNew;
                }
            }
        }
        // Still null if the query itself returned null, in which case the next call queries again.
        return images;
    }

    /**
     * Leaves every field at its declared default: status -1, type 0, content empty, fontSize from
     * FontSize.DEFAULT, and all others null, zero or false; the entity starts detached.
     */
    public NewsItem() {
    }

    public String getExtraTwentyNine() {
        return extraTwentyNine;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Returns the cache without loading, so it is null until loadImages or setImages fills it;
     * call loadImages to run the query.
     */
    public List<NewsImg> getImages() {
        return images;
    }

    /**
     * Follows the same lazy pattern as loadImages, but queries the session's getVideoNewsTagsDao
     * through findByNewsKey, again keyed by detailUrl.
     */
    public List<NewsTag> loadRelatedItems() {
        if (relatedItems == null) {
            if (daoSession == null) {
                // Thrown only when nothing is cached; a cached list is returned even while
                // detached.
                throw new DaoException("Entity is detached from DAO context");
            }
            List<NewsTag> relatedItemsNew = daoSession.getVideoNewsTagsDao().findByNewsKey(getDetailUrl());
            // The second null check under the lock keeps the first stored result when two loads
            // overlap.
            synchronized (this) {
                if (relatedItems == null) {
                    relatedItems = relatedItemsNew;
                }
            }
        }
        return relatedItems;
    }


    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setExtraSeventeen(String extraSeventeen) {
        this.extraSeventeen = extraSeventeen;
    }

    public String getTime() {
        return time;
    }

    /**
     * Reads the cache only; it stays null until loadRelatedItems or setRelatedItems fills it.
     */
    public List<NewsTag> getRelatedItems() {
        return relatedItems;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setExtraThirtyOne(String extraThirtyOne) {
        this.extraThirtyOne = extraThirtyOne;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getExtraFourteen() {
        return extraFourteen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Attaches this entity to a DAO session.
     */
    public void attachSession(com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession) {
        // The session lets loadImages and loadRelatedItems reach other DAOs; passing null clears
        // both fields and detaches the entity.
        this.daoSession = daoSession;
        // update, refresh and delete check newsItemDao; it is null whenever the session is null.
        newsItemDao = daoSession != null ? daoSession.getNewsItemDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     **/
    public void update() {
        // Fails fast with DaoException when attachSession was never called or was last called with
        // null.
        if (newsItemDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values through the DAO to the row for this entity.
        newsItemDao.update(this);
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getSource() {
        return source;
    }

    public void setExtraThirtyFive(String extraThirtyFive) {
        this.extraThirtyFive = extraThirtyFive;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getExtraThirteen() {
        return extraThirteen;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getExtraTen() {
        return extraTen;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getExtraNine() {
        return extraNine;
    }

    public void setPushed(boolean pushed) {
        this.pushed = pushed;
    }

    public String getExtraThirtyFive() {
        // Null is mapped to an empty string only on read; the stored field stays null.
        return extraThirtyFive == null ? "" : extraThirtyFive;
    }

    public String getExtraEleven() {
        return extraEleven;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSummary() {
        return summary;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtraSeventeen() {
        return extraSeventeen;
    }

    public String getExtraThirtyOne() {
        return extraThirtyOne;
    }

    public void setExtraOne(String extraOne) {
        this.extraOne = extraOne;
    }

    public void setExtraFour(String extraFour) {
        this.extraFour = extraFour;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     **/
    public void refresh() {
        // Same detached check as update and delete.
        if (newsItemDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads field values from the database into this object, overwriting any changes made
        // through setters since the last write.
        newsItemDao.refresh(this);
    }

    public void setExtraThree(String extraThree) {
        this.extraThree = extraThree;
    }

    public String getPubDate() {
        return pubDate;
    }

    /**
     * Synchronized on this object, the same lock loadImages takes when storing, so a reset cannot
     * interleave with that store; the next loadImages call queries again.
     */
    public synchronized void clearImages() {
        this.images = null;
    }

    public void setExtraFive(String extraFive) {
        this.extraFive = extraFive;
    }

    /**
     * Same lock and reset rule as clearImages, applied to relatedItems.
     */
    public synchronized void clearRelatedItems() {
        this.relatedItems = null;
    }

    public void setExtraTwo(String extraTwo) {
        this.extraTwo = extraTwo;
    }

    public int getStatus() {
        return status;
    }

    public void setExtraThirtyThree(String extraThirtyThree) {
        this.extraThirtyThree = extraThirtyThree;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isPushed() {
        return pushed;
    }

    public void setExtraThirtyFour(String extraThirtyFour) {
        this.extraThirtyFour = extraThirtyFour;
    }

    public void setExtraTwentyThree(String extraTwentyThree) {
        this.extraTwentyThree = extraTwentyThree;
    }

    public String getCategory() {
        return category;
    }

    public void setExtraTwenty(String extraTwenty) {
        this.extraTwenty = extraTwenty;
    }

    public void setExtraTwentyTwo(int extraTwentyTwo) {
        this.extraTwentyTwo = extraTwentyTwo;
    }

    public boolean isCommentEnabled() {
        return commentEnabled;
    }

    public void setExtraEighteen(String extraEighteen) {
        this.extraEighteen = extraEighteen;
    }

    public void setExtraThirtyTwo(String extraThirtyTwo) {
        this.extraThirtyTwo = extraThirtyTwo;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     **/
    public void delete() {
        // Same detached check as update and refresh.
        if (newsItemDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Removes the entity's row through the DAO; the cached images and relatedItems lists are
        // not cleared here.
        newsItemDao.delete(this);
    }

    public String getContent() {
        return content;
    }

    public void setExtraSix(String extraSix) {
        this.extraSix = extraSix;
    }

    public void setExtraTwentyFive(String extraTwentyFive) {
        this.extraTwentyFive = extraTwentyFive;
    }

    public String getExtraThirtyThree() {
        return extraThirtyThree;
    }

    public String getExtraOne() {
        return extraOne;
    }

    public void setExtraTwentyOne(String extraTwentyOne) {
        this.extraTwentyOne = extraTwentyOne;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getExtraThirtyFour() {
        return extraThirtyFour;
    }

    public String getExtraFour() {
        return extraFour;
    }

    public void setFavoriteCount(Long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getExtraTwenty() {
        return extraTwenty;
    }

    public String getExtraThree() {
        return extraThree;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setExtraFifteen(String extraFifteen) {
        this.extraFifteen = extraFifteen;
    }

    public String getExtraEighteen() {
        return extraEighteen;
    }

    public String getExtraFive() {
        return extraFive;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getExtraSix() {
        return extraSix;
    }

    public String getExtraTwo() {
        return extraTwo;
    }

    public void setThumbnailSmall(String thumbnailSmall) {
        this.thumbnailSmall = thumbnailSmall;
    }

    public void setExtraThirtySix(String extraThirtySix) {
        this.extraThirtySix = extraThirtySix;
    }

    public String getExtraTwentyOne() {
        return extraTwentyOne;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setExtraEight(String extraEight) {
        this.extraEight = extraEight;
    }

    public Long getFavoriteCount() {
        return favoriteCount;
    }

    public String getExtraTwentyThree() {
        return extraTwentyThree;

    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtraNineteen(String extraNineteen) {
        this.extraNineteen = extraNineteen;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * The only extra value stored as an int, so it reads 0 rather than null when never set.
     */
    public int getExtraTwentyTwo() {
        return extraTwentyTwo;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public void setExtraThirty(String extraThirty) {
        this.extraThirty = extraThirty;
    }

    public void setExtraTwelve(String extraTwelve) {
        this.extraTwelve = extraTwelve;
    }

    public String getThumbnailSmall() {
        return thumbnailSmall;
    }

    public String getExtraTwentyFive() {
        return extraTwentyFive;
    }

    public void setCommentList(List<String> commentList) {
        this.commentList = commentList;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getBrief() {
        return brief;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setExtraThirtyEight(String extraThirtyEight) {
        this.extraThirtyEight = extraThirtyEight;
    }

    public String getExtraThirty() {
        return extraThirty;
    }

    public String getExtraFifteen() {
        return extraFifteen;
    }

    public void setExtraTwentySeven(String extraTwentySeven) {
        this.extraTwentySeven = extraTwentySeven;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public List<String> getCommentList() {
        return commentList;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getExtraThirtySix() {
        return extraThirtySix;
    }

    public void setExtraThirtySeven(String extraThirtySeven) {
        this.extraThirtySeven = extraThirtySeven;
    }

    public void setExtraTwentySix(String extraTwentySix) {
        this.extraTwentySix = extraTwentySix;
    }

    public String getShareText() {
        return shareText;
    }

    public String getExtraEight() {
        return extraEight;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }


    public String getExtraThirtyTwo() {
        return extraThirtyTwo;
    }

    public String getExtraNineteen() {
        return extraNineteen;
    }

    public void setExtraTwentyFour(String extraTwentyFour) {
        this.extraTwentyFour = extraTwentyFour;
    }

    public void setExtraTwentyEight(String extraTwentyEight) {
        this.extraTwentyEight = extraTwentyEight;
    }

    @Override
    public String toString() {
        // Returns detailUrl, the same value loadImages and loadRelatedItems use as their query
        // key; it is null when no detail URL was set.
        return detailUrl;
    }

    public String getExtraTwentySeven() {
        // Empty string on null, like getExtraTwentySix.
        return extraTwentySeven == null ? "" : extraTwentySeven;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setExtraTwentyNine(String extraTwentyNine) {
        this.extraTwentyNine = extraTwentyNine;
    }

    public String getEditor() {
        return editor;
    }

    public String getExtraTwelve() {
        return extraTwelve;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setRelatedItems(List<NewsTag> relatedItems) {
        this.relatedItems = relatedItems;
    }

    public String getExtraThirtySeven() {
        return extraThirtySeven;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setExtraFourteen(String extraFourteen) {
        this.extraFourteen = extraFourteen;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setExtraSixteen(String extraSixteen) {
        this.extraSixteen = extraSixteen;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getExtraTwentyFour() {
        return extraTwentyFour;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setExtraSeven(String extraSeven) {
        this.extraSeven = extraSeven;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isHot() {
        return hot;
    }

    public String getExtraThirtyEight() {
        // Empty string on null, like getExtraTwentySix.
        return extraThirtyEight == null ? "" : extraThirtyEight;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setExtraThirteen(String extraThirteen) {
        this.extraThirteen = extraThirteen;
    }

    /**
     * Parameters follow the field declaration order from newsId through extraThirtyEight, so
     * swapping two adjacent String or int arguments compiles silently; every argument overwrites
     * its field, including the defaults of status, type, content and fontSize.
     */
    public NewsItem(String newsId, String columnId, int commentCount,
            String title, String source, int status, int sortOrder, String author,
            String time, String editor, String keywords, String brief,
            String thumbnail, String link, String label, String pubDate, int type,
            String shareText, String category, String subtitle, String coverUrl,
            String videoUrl, int viewCount, String commentUrl, String playUrl,
            String thumbnailSmall, String channelName, String shortTitle,
            String iconUrl, String logoUrl, int pageIndex, int likeCount,
            String extraOne, String extraTwo, boolean hot, String extraThree,
            String extraFour, String extraFive, String extraSix, String extraSeven,
            String extraEight, String extraNine, String extraTen,
            String extraEleven, String extraTwelve, String extraThirteen,
            String extraFourteen, String extraFifteen, String extraSixteen,
            String extraSeventeen, int sortIndex, String extraEighteen,
            boolean visible, boolean commentEnabled, boolean pushed,
            long timestamp, String extraNineteen, String content,
            String extraTwenty, String extraTwentyOne, Long favoriteCount,
            int extraTwentyTwo, String extraTwentyThree, String extraTwentyFour,
            String extraTwentyFive, String extraTwentySix,
            String extraTwentySeven, String detailUrl, int fontSize,
            String extraTwentyEight, String extraTwentyNine, boolean flagged, String extraThirty,
            String extraThirtyOne, String extraThirtyTwo, String extraThirtyThree,
            String extraThirtyFour, String extraThirtyFive, String extraThirtySix,
            String extraThirtySeven, String extraThirtyEight) {
        this.newsId = newsId;
        this.columnId = columnId;
        this.commentCount = commentCount;
        this.title = title;
        this.source = source;
        // Overrides the -1 default with the passed value.
        this.status = status;
        this.sortOrder = sortOrder;
        this.author = author;
        this.time = time;
        this.editor = editor;
        this.keywords = keywords;
        this.brief = brief;
        this.thumbnail = thumbnail;
        this.link = link;
        this.label = label;
        this.pubDate = pubDate;
        // Overrides the 0 default with the passed value.
        this.type = type;
        this.shareText = shareText;
        this.category = category;
        this.subtitle = subtitle;
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
        this.viewCount = viewCount;
        this.commentUrl = commentUrl;
        this.playUrl = playUrl;
        this.thumbnailSmall = thumbnailSmall;
        this.channelName = channelName;
        this.shortTitle = shortTitle;
        this.iconUrl = iconUrl;
        this.logoUrl = logoUrl;
        this.pageIndex = pageIndex;
        this.likeCount = likeCount;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.hot = hot;
        this.extraThree = extraThree;
        this.extraFour = extraFour;
        this.extraFive = extraFive;
        this.extraSix = extraSix;
        this.extraSeven = extraSeven;
        this.extraEight = extraEight;
        this.extraNine = extraNine;
        this.extraTen = extraTen;
        this.extraEleven = extraEleven;
        this.extraTwelve = extraTwelve;
        this.extraThirteen = extraThirteen;
        this.extraFourteen = extraFourteen;
        this.extraFifteen = extraFifteen;
        this.extraSixteen = extraSixteen;
        this.extraSeventeen = extraSeventeen;
        this.sortIndex = sortIndex;
        this.extraEighteen = extraEighteen;
        this.visible = visible;
        this.commentEnabled = commentEnabled;
        this.pushed = pushed;
        this.timestamp = timestamp;
        this.extraNineteen = extraNineteen;
        // A null argument here replaces the empty-string default.
        this.content = content;
        this.extraTwenty = extraTwenty;
        this.extraTwentyOne = extraTwentyOne;
        this.favoriteCount = favoriteCount;
        this.extraTwentyTwo = extraTwentyTwo;
        this.extraTwentyThree = extraTwentyThree;
        this.extraTwentyFour = extraTwentyFour;
        this.extraTwentyFive = extraTwentyFive;
        this.extraTwentySix = extraTwentySix;
        this.extraTwentySeven = extraTwentySeven;
        // This value becomes the lookup key for loadImages and loadRelatedItems.
        this.detailUrl = detailUrl;
        // Overrides the FontSize.DEFAULT value with the passed size.
        this.fontSize = fontSize;
        this.extraTwentyEight = extraTwentyEight;
        this.extraTwentyNine = extraTwentyNine;
        this.flagged = flagged;
        this.extraThirty = extraThirty;
        this.extraThirtyOne = extraThirtyOne;
        this.extraThirtyTwo = extraThirtyTwo;
        this.extraThirtyThree = extraThirtyThree;
        this.extraThirtyFour = extraThirtyFour;
        this.extraThirtyFive = extraThirtyFive;
        this.extraThirtySix = extraThirtySix;
        this.extraThirtySeven = extraThirtySeven;
        this.extraThirtyEight = extraThirtyEight;
    }
}
