package com.obtavel.android.renew.news.model;

import com.obtavel.android.db.greendao.gen.NewsFocusItemDao;

import org.greenrobot.greendao.DaoException;

/**
 * Entity managed by greenDAO. Its delete, refresh and update calls work only after attachSession
 * has been given a non-null session; otherwise they throw DaoException.
 */
public class NewsFocusItem {

    private String focusId;

    public NewsFocusItem(String focusId) {
        this.focusId = focusId;
    }

    public String getFocusId() {
        return focusId;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    /**
     * Attaches this entity to a DAO session.
     */
    public void attachSession(com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: the DAO reference is cleared along with the session,
        // so later delete, refresh or update calls throw.
        focusDao = daoSession != null ? daoSession.getNewsFocusItemDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (focusDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        focusDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (focusDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        focusDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (focusDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        focusDao.update(this);
    }

    /**
     * No-argument constructor; focusId stays null until set.
     */
    public NewsFocusItem() {
    }

    /**
     * Used to resolve relations
     */
    private transient com.obtavel.android.db.greendao.gen.NewsDaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient NewsFocusItemDao focusDao;

}
