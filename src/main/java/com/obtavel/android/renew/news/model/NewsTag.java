/*
 * Represents a video news tag with an id, a name and a value, and lets the tag delete, refresh or
 * update its own database row through a DAO it gets from an attached session. attachSession must
 * be called before delete, refresh or update; otherwise each of them throws DaoException. The
 * session and DAO fields are transient, so a serialized and restored tag has them null and needs
 * attachSession again.
 */
package com.obtavel.android.renew.news.model;

import com.obtavel.android.db.greendao.gen.NewsDaoSession;
import com.obtavel.android.db.greendao.gen.VideoNewsTagsDao;

import java.io.Serializable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 视频资讯标签类
 */

public class NewsTag implements Serializable {
    private static final long serialVersionUID = -8940196742303994980L;
    /**
     * 标签id
     */
    private Long tagId;
    /**
     * 标签名称
     */
    private String tagName;
    /**
     * 标签值
     */
    private String tagValue;

    /**
     * 用来实现增删改查的DAO
     */
    private transient VideoNewsTagsDao tagsDao;
    private transient NewsDaoSession daoSession;

    public NewsTag() {
    }

    public NewsTag(Long tagId, String tagName, String tagValue) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.tagValue = tagValue;
    }

    public void attachSession(NewsDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the tag: both fields become null and later DAO calls throw.
        tagsDao = daoSession != null ? daoSession.getVideoNewsTagsDao()
                : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. */
    public void delete() {
        if (tagsDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        tagsDao.delete(this);
    }

    public Long getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagValue() {
        return tagValue;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. */
    public void refresh() {
        if (tagsDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the field values of this object from its database row.
        tagsDao.refresh(this);
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. */
    public void update() {
        if (tagsDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes this object's current field values to its existing row.
        tagsDao.update(this);
    }
}
