/*
 * Keeps a set of question ids in its own database file, so callers can record an id, test whether
 * it is stored, or load every stored id at once. The three public methods reach the table through
 * getBbsDao, which opens the database lazily on first use and then reuses one session held in a
 * static field. Empty ids are ignored by both exists and saveItem.
 */
package com.obtavel.android.db.cache;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.bbs.model.BBSInterlocutionItem;
import com.obtavel.android.db.greendao.gen.BBSInterlocutionItemDao;
import com.obtavel.android.db.greendao.gen.NewsDaoMaster;
import com.obtavel.android.db.greendao.gen.NewsDaoSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 问答缓存
 */
public class BbsQaCache {
    /**
     * Created on the first getSession call and shared by every later call; nothing in this class
     * resets it.
     */
    private static NewsDaoSession session;

    private static NewsDaoSession getSession() {
        if (session == null) {
            NewsDaoMaster.UpgradeOpenHelper helper = new NewsDaoMaster.UpgradeOpenHelper(MAppliction.getInstance(), DbNames.bbsQaDbName, null);
            SQLiteDatabase database = helper.getWritableDatabase();
            NewsDaoMaster newsDaoMaster = new NewsDaoMaster(database);
            session = newsDaoMaster.newSession();
        }
        return session;
    }

    private static BBSInterlocutionItemDao getBbsDao() {
        return getSession() != null ? getSession().getBbsInterlocutionItemDao() : null;
    }

    /**
     * 判断id是否存在
     */
    public static boolean exists(String id) {
        boolean result = false;
        if (!TextUtils.isEmpty(id)) {
            AbstractDao bbsDao = getBbsDao();
            if (bbsDao != null) {
                QueryBuilder builder = bbsDao.queryBuilder();
                // LIKE with no wildcards added, so a plain id matches only an equal askid, while
                // any % or _ inside id still act as LIKE patterns.
                builder.where(BBSInterlocutionItemDao.Properties.askid.like(id));
                long count = builder.buildCount().count();
                if (count > 0L) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 保存id
     */
    public static void saveItem(String id) {
        if (!TextUtils.isEmpty(id)) {
            AbstractDao bbsDao = getBbsDao();
            if (bbsDao != null) {
                BBSInterlocutionItem qaItem = new BBSInterlocutionItem();
                qaItem.setAskid(id);
                // Both fields get the same id, and insertOrReplaceInTx replaces a row whose key is
                // already stored rather than failing.
                qaItem.setId(id);
                bbsDao.insertOrReplaceInTx(qaItem);
            }
        }
    }

    /**
     * 读取缓存到缓存池
     */
    public static Map<String, String> loadAllAsMap() {
        Map<String, String> items = new HashMap<String, String>();
        AbstractDao bbsDao = getBbsDao();
        if (bbsDao != null) {
            List<BBSInterlocutionItem> itemss = bbsDao.queryBuilder().list();
            if (itemss != null && !itemss.isEmpty()) {
                for (BBSInterlocutionItem qaItem : itemss) {
                    // Key and value are both askid, so the map works as a set: duplicate askids
                    // collapse into one entry, and an empty table gives an empty map, never null.
                    items.put(qaItem.getAskid(), qaItem.getAskid());
                }
            }
        }
        return items;
    }
}
