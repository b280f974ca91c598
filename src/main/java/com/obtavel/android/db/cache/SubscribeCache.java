/*
 * Caches subscription entries in the same database file as NewsCache, opened through its own
 * helper and a session held in a static field. Saves replace rows with a matching key, lookups go
 * by keyword with exact match or by name with substring match, and updateItem keeps the cached
 * subscribeId for an item whose name is already stored. Failures are swallowed and turn into empty
 * results.
 */
package com.obtavel.android.db.cache;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.db.greendao.gen.NewsDaoMaster;
import com.obtavel.android.db.greendao.gen.NewsDaoSession;
import com.obtavel.android.db.greendao.gen.SubscribeItemDao;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 资讯类型数据缓存
 */
public class SubscribeCache {

    /**
     * Built on first use and kept for later calls; it is separate from NewsCache's session
     * although both open the same file.
     */
    private static NewsDaoSession session;

    /**
     * 删除所有缓存
     */
    public static void clearAll() {
        try {
            AbstractDao dao = getSubscribeDao();
            if (dao != null) {
                // Empties the subscription table only.
                dao.deleteAll();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据关键字删除缓存资讯
     */
    public static void deleteByKey(String key) {
        try {
            // Matches keyword exactly, so only rows with that very key are deleted; an empty key
            // deletes nothing.
            List<SubscribeItem> items = findListByKey(key);
            if (items != null && !items.isEmpty()) {
                AbstractDao dao = getSubscribeDao();
                if (dao != null) {
                    dao.deleteInTx(items);
                }
            }
        } catch (Exception e) {
        }
    }

    private static NewsDaoSession getSession() {
        if (session == null) {
            NewsDaoMaster.UpgradeOpenHelper helper = new NewsDaoMaster.UpgradeOpenHelper(MAppliction.getInstance(), DbNames.articleDbName, null);
            SQLiteDatabase database = helper.getWritableDatabase();
            NewsDaoMaster newsDaoMaster = new NewsDaoMaster(database);
            session = newsDaoMaster.newSession();
        }
        return session;
    }

    private static SubscribeItemDao getSubscribeDao() {
        return getSession() != null ? getSession().getSubscribeItemDao() : null;
    }

    /**
     * 保存咨询列表
     */
    public static void saveAll(List<SubscribeItem> items) {
        try {
            if (items != null && !items.isEmpty()) {
                AbstractDao dao = getSubscribeDao();
                if (dao != null) {
                    // Rows whose key is already stored are replaced rather than duplicated.
                    dao.insertOrReplaceInTx(items);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获得所有缓存资讯
     */
    public static List<SubscribeItem> loadAll() {
         List<SubscribeItem> items = new ArrayList<SubscribeItem>();
        try {
            AbstractDao dao = getSubscribeDao();
            if (dao != null) {
                // The DAO's own list replaces the empty one; on failure the empty list is
                // returned, never null.
                items = dao.loadAll();
            }
        } catch (Exception e) {
        }
        return items;
    }

    /**
     * 根据name查找实体对象
     */
    public static SubscribeItem findByName(String name) {
        List<SubscribeItem> items = new ArrayList<SubscribeItem>();
        try {
            if (!TextUtils.isEmpty(name)) {
                AbstractDao dao = getSubscribeDao();
                if (dao != null) {
                    QueryBuilder builder = dao.queryBuilder();
                    // Substring match on name, so searching for news also finds entries whose name
                    // merely contains it, and only the first result is kept.
                    builder.where(SubscribeItemDao.Properties.name.like("%"
                            + name + "%"));
                    items = builder.list();
                }
            }
        } catch (Exception e) {
        }
        // Never returns null: with no match, an empty name or a failed search, the caller gets a
        // new blank SubscribeItem.
        SubscribeItem item = new SubscribeItem();
        if (items != null && items.size() > 0) {
            item = items.get(0);
        }
        return item;
    }

    /**
     * 根据keyword查找实体对象
     */
    public static List<SubscribeItem> findListByKey(String key) {
        List<SubscribeItem> items = new ArrayList<SubscribeItem>();
        try {
            if (!TextUtils.isEmpty(key)) {
                AbstractDao dao = getSubscribeDao();
                if (dao != null) {
                    QueryBuilder builder = dao.queryBuilder();
                    // Exact equality, unlike findByName's LIKE.
                    builder.where(SubscribeItemDao.Properties.keyword
                            .eq(key));
                    items = builder.list();
                }
            }
        } catch (Exception e) {
        }
        return items;
    }

    /**
     * 根据name更新实体对象，沿用缓存中的subscribeId
     */
    public static void updateItem(SubscribeItem item) {
        if (item != null) {
            try {
                AbstractDao dao = getSubscribeDao();
                if (dao != null) {
                    String keyword = item.getName();
                    if (StringUtils.isNotEmpty(keyword)) {
                        // Only a cached row whose name matches exactly supplies subscribeId.
                        // With no match, the item's own subscribeId is kept.
                        QueryBuilder builder = dao.queryBuilder();
                        builder.where(SubscribeItemDao.Properties.name.eq(keyword));
                        List<SubscribeItem> oldItems = builder.list();
                        if (oldItems != null && !oldItems.isEmpty()) {
                            item.setSubscribeId(oldItems.get(0).getSubscribeId());
                        }
                    }
                    // Runs even when name is empty, writing item as it stands.
                    dao.update(item);
                }
            } catch (Exception e) {
            }
        }

    }


}
