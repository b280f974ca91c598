/*
 * Builds one greenDAO session over a single Database and gives it seven DAOs, each tied to its own
 * entity class. The constructor copies each DAO's config from the shared map and gives the copy an
 * identity scope of the requested type. It then creates the DAO over that copy and registers the
 * DAO under its entity class, so the base session can route generic entity calls to it. The
 * configs are kept as fields so clearAllIdentityScopes can empty every DAO's cache, and the
 * getters hand out the same DAO instances for the session's whole life.
 */
package com.obtavel.android.db.greendao.gen;

import com.obtavel.android.bbs.model.BBSInterlocutionItem;
import com.obtavel.android.renew.news.model.NewsFocusItem;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.RefreshTipsItem;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.model.NewsTag;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class NewsDaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each one holds the identity scope (entity cache) its DAO uses, so
     * clearing a config here clears what that DAO has cached.
     */
    private final DaoConfig bbsInterlocutionItemConfig;
    private final DaoConfig newsFocusItemConfig;
    private final DaoConfig newsImgConfig;
    private final DaoConfig newsItemConfig;
    private final DaoConfig refreshTipsItemConfig;
    private final DaoConfig subscribeItemConfig;
    private final DaoConfig videoNewsTagsConfig;

    private final BBSInterlocutionItemDao bbsInterlocutionItemDao;
    private final NewsFocusItemDao newsFocusItemDao;
    private final NewsImgDao newsImgDao;
    private final NewsItemDao newsItemDao;
    private final RefreshTipsItemDao refreshTipsItemDao;
    private final SubscribeItemDao subscribeItemDao;
    private final VideoNewsTagsDao videoNewsTagsDao;

    /**
     * daoConfigMap must hold an entry for each of the seven DAO classes below; a missing key makes
     * get return null and the clone call throw. Cloning leaves the shared map's configs untouched,
     * so each session built from the same map gets its own identity scopes.
     */
    public NewsDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        bbsInterlocutionItemConfig = daoConfigMap.get(BBSInterlocutionItemDao.class).clone();
        bbsInterlocutionItemConfig.initIdentityScope(type);

        newsFocusItemConfig = daoConfigMap.get(NewsFocusItemDao.class).clone();
        newsFocusItemConfig.initIdentityScope(type);

        newsImgConfig = daoConfigMap.get(NewsImgDao.class).clone();
        newsImgConfig.initIdentityScope(type);

        newsItemConfig = daoConfigMap.get(NewsItemDao.class).clone();
        newsItemConfig.initIdentityScope(type);

        refreshTipsItemConfig = daoConfigMap.get(RefreshTipsItemDao.class).clone();
        refreshTipsItemConfig.initIdentityScope(type);

        subscribeItemConfig = daoConfigMap.get(SubscribeItemDao.class).clone();
        subscribeItemConfig.initIdentityScope(type);

        videoNewsTagsConfig = daoConfigMap.get(VideoNewsTagsDao.class).clone();
        videoNewsTagsConfig.initIdentityScope(type);

        // Each DAO receives its own cloned config, so the cache it fills is the one
        // clearAllIdentityScopes empties.
        bbsInterlocutionItemDao = new BBSInterlocutionItemDao(bbsInterlocutionItemConfig, this);
        newsFocusItemDao = new NewsFocusItemDao(newsFocusItemConfig, this);
        newsImgDao = new NewsImgDao(newsImgConfig, this);
        newsItemDao = new NewsItemDao(newsItemConfig, this);
        refreshTipsItemDao = new RefreshTipsItemDao(refreshTipsItemConfig, this);
        subscribeItemDao = new SubscribeItemDao(subscribeItemConfig, this);
        videoNewsTagsDao = new VideoNewsTagsDao(videoNewsTagsConfig, this);

        // Registration is keyed by entity class so the base session's generic entity calls find
        // the right DAO; NewsTag entities go to VideoNewsTagsDao, the one pairing whose names
        // differ.
        registerDao(BBSInterlocutionItem.class, bbsInterlocutionItemDao);
        registerDao(NewsFocusItem.class, newsFocusItemDao);
        registerDao(NewsImg.class, newsImgDao);
        registerDao(NewsItem.class, newsItemDao);
        registerDao(RefreshTipsItem.class, refreshTipsItemDao);
        registerDao(SubscribeItem.class, subscribeItemDao);
        registerDao(NewsTag.class, videoNewsTagsDao);
    }
    
    /**
     * Empties the cache of all seven configs, so later queries build fresh objects from the
     * database instead of returning instances cached earlier; stored rows are not touched.
     */
    public void clearAllIdentityScopes() {
        bbsInterlocutionItemConfig.clearIdentityScope();
        newsFocusItemConfig.clearIdentityScope();
        newsImgConfig.clearIdentityScope();
        newsItemConfig.clearIdentityScope();
        refreshTipsItemConfig.clearIdentityScope();
        subscribeItemConfig.clearIdentityScope();
        videoNewsTagsConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance made in the constructor, never a new one.
     */
    public BBSInterlocutionItemDao getBbsInterlocutionItemDao() {
        return bbsInterlocutionItemDao;
    }

    public NewsFocusItemDao getNewsFocusItemDao() {
        return newsFocusItemDao;
    }

    public NewsImgDao getNewsImgDao() {
        return newsImgDao;
    }

    public NewsItemDao getNewsItemDao() {
        return newsItemDao;
    }

    public RefreshTipsItemDao getRefreshTipsItemDao() {
        return refreshTipsItemDao;
    }

    public SubscribeItemDao getSubscribeItemDao() {
        return subscribeItemDao;
    }

    public VideoNewsTagsDao getVideoNewsTagsDao() {
        return videoNewsTagsDao;
    }

}
