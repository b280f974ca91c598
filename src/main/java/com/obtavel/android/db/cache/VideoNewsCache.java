/*
 * Caches video news items and their related tags in a database file of their own, mirroring
 * NewsCache with tags in place of images. insertVideoNews numbers the items upward from an offset,
 * writes them, then their tags, then stamps each row's orderStatus by detail url, and
 * loadAllSorted reads them back ordered by that stamp and sortIndex. One session, opened lazily by
 * getSession and kept in a static field, backs the DAO getters. Failures are caught inside each
 * public method and at most printed, so callers see empty lists, zero or null.
 */
package com.obtavel.android.db.cache;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.db.greendao.gen.NewsDaoMaster;
import com.obtavel.android.db.greendao.gen.NewsDaoSession;
import com.obtavel.android.db.greendao.gen.NewsImgDao;
import com.obtavel.android.db.greendao.gen.NewsItemDao;
import com.obtavel.android.db.greendao.gen.VideoNewsTagsDao;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.NewsTag;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 视频资讯数据缓存
 */
public class VideoNewsCache {

    /**
     * Created on the first call to getSession and reused; nothing here clears it.
     */
    private static NewsDaoSession session;

    /**
     * 根据id删除缓存资讯
     */
    public static int deleteById(String id) {
        int size = 0;
        try {
            // findById never returns null, so size is the match count, taken even when no DAO was
            // available to delete with.
            List<NewsItem> items = findById(id);
            if (items != null && !items.isEmpty()) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    dao.deleteInTx(items);
                }
            }
            size = items.size();
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * 根据时间删除缓存资讯
     */
    public static void deleteBefore(long time) {
        try {
            // Deletes items whose cacheTime is at or before time.
            List<NewsItem> items = findBefore(time);
            if (items != null && !items.isEmpty()) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    dao.deleteInTx(items);
                }
            }
        } catch (Exception e) {
        }
    }

    private static NewsImgDao getImgDao() {
        return getSession() != null ? getSession().getNewsImgDao() : null;
    }

    private static NewsDaoSession getSession() {
        if (session == null) {
            // Uses the video file name, so these rows are kept apart from NewsCache's even though
            // the same DAO classes are used.
            NewsDaoMaster.UpgradeOpenHelper helper = new NewsDaoMaster.UpgradeOpenHelper(MAppliction.getInstance(), DbNames.videoDbName, null);
            SQLiteDatabase database = helper.getWritableDatabase();
            NewsDaoMaster newsDaoMaster = new NewsDaoMaster(database);
            session = newsDaoMaster.newSession();
        }
        return session;
    }

    private static NewsItemDao getNewsDao() {
        return getSession() != null ? getSession().getNewsItemDao() : null;
    }

    private static VideoNewsTagsDao getTagDao() {
        return getSession() != null ? getSession().getVideoNewsTagsDao()
                : null;
    }

    /**
     * 从偏移量起依次递增写入每条资讯后保存，返回最后的偏移量
     */
    public static int insertVideoNews(List<NewsItem> items,
                                      DbNames.OrderType orderType, int heightOffset) {
        try {
            if (items != null && !items.isEmpty()) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    // Numbers rise by one per item and the items are changed in place:
                    // heightOffset 10 with three items gives 11, 12, 13 and returns 13.
                    for (int i = 0; i < items.size(); i++) {
                        heightOffset++;
                        items.get(i).setExtraTwentyTwo(heightOffset);
                    }
                    // DOWN replaces rows with a stored key; other order types plain-insert, where
                    // a duplicate key throws, skipping tags and status while the raised offset is
                    // still returned.
                    if (orderType == DbNames.OrderType.DOWN) {
                        dao.insertOrReplaceInTx(items);
                    } else {
                        dao.insertInTx(items);
                    }
                    List<String> newsUrls = new ArrayList<>();
                    List<NewsTag> itemTags = new ArrayList<>();
                    for (NewsItem item : items) {
                        // Tags from all items go out as one batch, and each detail url, null
                        // included, goes to updateStatus.
                        List<NewsTag> tags = item.getRelatedItems();
                        if (tags != null && !tags.isEmpty()) {
                            itemTags.addAll(tags);
                        }
                        newsUrls.add(item.getDetailUrl());
                    }
                    NewsTag[] tags = itemTags.toArray(new NewsTag[0]);
                    insertTags(orderType, tags);
                    updateStatus(orderType, newsUrls);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return heightOffset;
    }

    private static void insertTags(DbNames.OrderType orderType,
                                   NewsTag... items) {
        try {
            if (items != null && items.length > 0) {
                // A null DAO or an insert error, including a duplicate key on a plain insert, is
                // caught and dropped.
                AbstractDao dao = getTagDao();
                if (orderType == DbNames.OrderType.DOWN) {
                    dao.insertOrReplaceInTx(items);
                } else {
                    dao.insertInTx(items);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据keywords查找实体对象
     */
    public static List<NewsItem> findByKeyword(String keyword) {
        List<NewsItem> items = new ArrayList<NewsItem>();
        try {
            if (!TextUtils.isEmpty(keyword)) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    QueryBuilder builder = dao.queryBuilder();
                    // % on both sides, so any detail url containing keyword matches.
                    builder.where(NewsItemDao.Properties.detailUrl
                            .like("%" + keyword + "%"));
                    items = builder.list();
                }
            }
        } catch (Exception e) {
        }
        return items;
    }

    /**
     * 根据id查找实体对象
     */
    public static List<NewsItem> findById(String id) {
        List<NewsItem> items = new ArrayList<NewsItem>();
        try {
            if (!TextUtils.isEmpty(id)) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    QueryBuilder builder = dao.queryBuilder();
                    // LIKE with nothing added, so the whole newsId must match, with any % or _ in
                    // id acting as patterns.
                    builder.where(NewsItemDao.Properties.newsId.like( id));
                    items = builder.list();
                }
            }
        } catch (Exception e) {
        }
        return items;
    }

    /**
     * 根据times查找实体对象
     */
    public static List<NewsItem> findBefore(long times) {
        List<NewsItem> items = new ArrayList<NewsItem>();
        try {
            // Always true for a long, so the query runs for every time value.
            if (!TextUtils.isEmpty(times + "")) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    QueryBuilder builder = dao.queryBuilder();
                    builder.where(NewsItemDao.Properties.cacheTime.le(times));
                    items = builder.list();
                }
            }
        } catch (Exception e) {
        }
        return items;
    }

    /**
     * 获得所有缓存资讯
     */
    public static ArrayList<NewsItem> loadAllSorted() {
        ArrayList<NewsItem> news = new ArrayList<NewsItem>();
        try {
            AbstractDao dao = getNewsDao();
            if (dao != null) {
                QueryBuilder builder = dao.queryBuilder();
                // Highest orderStatus first (DEFAULT 3, DOWN 2, UP 1), and within each, descending
                // sortIndex, the reverse of the tie order NewsCache.findPage uses.
                List<NewsItem> items = builder
                        .orderDesc(NewsItemDao.Properties.orderStatus)
                        .orderDesc(NewsItemDao.Properties.sortIndex).list();
                if (items != null) {
                    news.addAll(items);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return news;
    }

    /**
     * 获得指定新闻id的标签
     */
    public static List<NewsTag> findTags(String key) {
        // Null, not an empty list, comes back for an empty key, a missing DAO or a failed query.
        List<NewsTag> items = null;
        try {
            if (!TextUtils.isEmpty(key)) {
                AbstractDao dao = getTagDao();
                if (dao != null) {
                    QueryBuilder builder = dao.queryBuilder();
                    builder.where(VideoNewsTagsDao.Properties.newsKey.eq(key));
                    items = builder.list();
                }
            }
        } catch (Exception e) {
        }
        return items;
    }

    /**
     * 根据keyword更新实体对象
     */
    public static void updateNews(NewsItem news) {
        if (news != null) {
            try {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    String keyword = news.getDetailUrl();
                    if (StringUtils.isNotEmpty(keyword)) {
                        // The stored row is only checked to exist; news itself is written
                        // unchanged and the matched row is not modified here.
                        List<NewsItem> oldNews = findByKeyword(keyword);
                        if (oldNews != null && oldNews.size() > 0) {
                            NewsItem item = oldNews.get(0);
                            if (item != null) {
                                dao.update(news);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 按详情地址批量更新排序状态
     */
    private static void updateStatus(DbNames.OrderType orderType,
                                     List<String> newsUrls) {
        try {
            if (newsUrls != null && !newsUrls.isEmpty()) {
                String urlString = "";
                for (String url : newsUrls) {
                    // Quotes each url and doubles inner quotes, then the trailing comma is cut:
                    // urls x and y build 'x','y'.
                    urlString += "'" + String.valueOf(url).replace("'", "''") + "',";
                }
                urlString = urlString.substring(0, urlString.length() - 1);
                // Writes the enum's number into the item table by name, so UP sets 1 on every row
                // whose detail url is in the list; errors are printed, not rethrown.
                String sql = "UPDATE "
                        + "TOP_ARTICLE SET "
                        + NewsItemDao.Properties.orderStatus.columnName
                        + " = "
                        + orderType.getValue()
                        + " WHERE "
                        + NewsItemDao.Properties.detailUrl.columnName
                        + " IN"
                        + "("
                        + urlString
                        + ")";
                Database db = getSession().getDatabase();
                db.execSQL(sql);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
