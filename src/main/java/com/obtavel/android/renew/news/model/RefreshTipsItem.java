package com.obtavel.android.renew.news.model;

import com.obtavel.android.db.greendao.gen.RefreshTipsItemDao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity managed by greenDAO, holding three strings. delete, refresh and update require a prior
 * attachSession with a non-null session; otherwise they throw DaoException.
 */
public class RefreshTipsItem {

    private String tipsTitle;
    private String tipsText;
    private String tipsTime;

    public RefreshTipsItem(String tipsTitle, String tipsText, String tipsTime) {
        this.tipsTitle = tipsTitle;
        this.tipsText = tipsText;
        this.tipsTime = tipsTime;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public String getTipsText() {
        return tipsText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public String getTipsTime() {
        return tipsTime;
    }

    public void setTipsTime(String tipsTime) {
        this.tipsTime = tipsTime;
    }

    /**
     * Attaches this entity to a DAO session.
     */
    public void attachSession(com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears tipsDao, detaching the entity so its active operations throw.
        tipsDao = daoSession != null ? daoSession.getRefreshTipsItemDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (tipsDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        tipsDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (tipsDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        tipsDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (tipsDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        tipsDao.update(this);
    }

    /**
     * No-argument constructor; all three fields stay null until set.
     */
    public RefreshTipsItem() {
    }

    /**
     * Used to resolve relations
     */
    private transient com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient RefreshTipsItemDao tipsDao;

}
