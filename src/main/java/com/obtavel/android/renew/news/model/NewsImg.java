package com.obtavel.android.renew.news.model;

import com.obtavel.android.db.greendao.gen.NewsImgDao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity managed by greenDAO. id is a boxed Long, so it can be null, and unboxing it without a
 * check throws NullPointerException. delete, refresh and update need a prior attachSession call.
 */
public class NewsImg {

    private Long id;
    private String imgUrl;
    private String imgAlt;

    public NewsImg(Long id, String imgUrl, String imgAlt) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.imgAlt = imgAlt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgAlt() {
        return imgAlt;
    }

    public void setImgAlt(String imgAlt) {
        this.imgAlt = imgAlt;
    }

    /**
     * Attaches this entity to a DAO session.
     */
    public void attachSession(com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears imgDao too, so the entity is detached and the active operations
        // throw DaoException.
        imgDao = daoSession != null ? daoSession.getNewsImgDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (imgDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        imgDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (imgDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        imgDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (imgDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        imgDao.update(this);
    }

    /**
     * No-argument constructor; every field stays null until set.
     */
    public NewsImg() {
    }

    /**
     * Used to resolve relations
     */
    private transient com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient NewsImgDao imgDao;

}
