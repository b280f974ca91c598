/*
 * Caches news items, their images and a list of focus item urls in one database, offering writes,
 * lookups and deletions as static methods. Every path goes through getSession, which opens the
 * database lazily and keeps one session in a static field, and the three DAO getters hand out
 * tables from it. Saves write the items first, then their images, then run updateStatus to stamp
 * an OrderType code on the same rows by detail url. Focus membership lives in a separate table of
 * detail urls, which findTopArticles and findNonTopArticles use to split the items. Each public
 * method catches and drops exceptions, falling back to an empty result, null or zero.
 */
package com.obtavel.android.db.cache;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.db.cache.DbNames.OrderType;
import com.obtavel.android.db.greendao.gen.NewsDaoMaster;
import com.obtavel.android.db.greendao.gen.NewsDaoSession;
import com.obtavel.android.db.greendao.gen.NewsFocusItemDao;
import com.obtavel.android.db.greendao.gen.NewsImgDao;
import com.obtavel.android.db.greendao.gen.NewsItemDao;
import com.obtavel.android.renew.news.model.NewsFocusItem;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 资讯数据缓存
 */
public class NewsCache {

    /**
     * Built on the first getSession call and reused afterwards; nothing in this class resets it.
     */
    private static NewsDaoSession session;

    /**
     * 删除指定的缓存文章
     */
    public static void deleteItems(NewsItem... items) {
        // Null or empty varargs do nothing, and any failure in the delete is swallowed, so callers
        // get no sign of it.
        try {
            if (items != null && items.length > 0) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    dao.deleteInTx(items);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 删除所有缓存
     */
    public static void clearAll() {
        try {
            AbstractDao dao = getNewsDao();
            if (dao != null) {
                // Clears only the news item table; stored images and focus urls are left in place.
                dao.deleteAll();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 移除焦点资讯，返回移除的条数
     */
    public static int removeTopArticles() {
        int size = 0;
        try {
            // findTopArticles never returns null, so the size taken below is the number of focus
            // items found, counted even when no DAO was available and nothing was deleted.
            List<NewsItem> items = findTopArticles();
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
     * 根据关键字删除缓存资讯
     */
    public static void deleteByKeyword(String keyword) {
        try {
            // Matches any item whose detail url contains keyword, so a short keyword can remove
            // many items; an empty keyword finds and removes nothing.
            List<NewsItem> items = findByKeyword(keyword);
            if (items != null && !items.isEmpty()) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    dao.deleteInTx(items);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据时间删除缓存资讯
     */
    public static void deleteBefore(long time) {
        try {
            // Removes items whose cacheTime is at or below time, the boundary value included.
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

    /**
     * 移除非焦点资讯
     */
    public static void deleteNonTopArticles() {
        try {
            // findNonTopArticles returns nothing while the focus table is empty, so in that state
            // this removes no items at all.
            List<NewsItem> items = findNonTopArticles();
            if (items != null && items.size() > 0) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    dao.deleteInTx(items);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据id删除缓存资讯
     */
    public static int deleteById(String id) {
        int size = 0;
        try {
            // newsId is compared with LIKE and no added wildcards; the value returned is how many
            // rows matched.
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

    private static NewsDaoSession getSession() {
        if (session == null) {
            // getWritableDatabase creates or upgrades the file on first open, so the first call to
            // any method in this class does that disk work.
            NewsDaoMaster.UpgradeOpenHelper helper = new NewsDaoMaster.UpgradeOpenHelper(MAppliction.getInstance(), DbNames.articleDbName, null);
            SQLiteDatabase database = helper.getWritableDatabase();
            NewsDaoMaster newsDaoMaster = new NewsDaoMaster(database);
            session = newsDaoMaster.newSession();
        }
        return session;
    }

    /**
     * 获得资讯焦点图table
     */
    private static NewsFocusItemDao getFocusDao() {
        return getSession() != null ? getSession().getNewsFocusItemDao() : null;
    }

    /**
     * 获得资讯图片table
     */
    private static NewsImgDao getImgDao() {
        return getSession() != null ? getSession().getNewsImgDao() : null;
    }

    private static NewsItemDao getNewsDao() {
        return getSession() != null ? getSession().getNewsItemDao() : null;
    }

    /**
     * 存储焦点
     */
    private static void insertFocus(NewsFocusItem... items) {
        try {
            if (items != null && items.length > 0) {
                AbstractDao dao = getFocusDao();
                // A null DAO ends in an exception that the catch below drops, as does any insert
                // error.
                dao.insertOrReplaceInTx(items);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 存储图片
     */
    private static void insertImages(OrderType orderType, NewsImg... items) {
        try {
            if (items != null && items.length > 0) {
                AbstractDao dao = getImgDao();
                // DOWN replaces rows whose key is already stored; other order types do a plain
                // insert, so a key already present makes the batch throw and the images are not
                // saved.
                if (orderType == OrderType.DOWN) {
                    dao.insertOrReplaceInTx(items);
                } else {
                    dao.insertInTx(items);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 从偏移量起依次递减写入每条资讯后保存，返回最后的偏移量
     */
    public static int insertNewsWithOffset(List<NewsItem> items, OrderType orderType, int Offset) {
        try {
            if (items != null && !items.isEmpty()) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    // Each item gets a value one below the last and is changed in place: Offset
                    // 100 with three items gives 99, 98, 97 and returns 97.
                    for (int i = 0; i < items.size(); i++) {
                        Offset--;
                        items.get(i).setExtraTwentyTwo(Offset);
                    }
                    // Items are written before images and status because updateStatus matches rows
                    // by detail url, which must already be in the table; if this insert throws,
                    // the later steps are skipped but the decremented Offset is still returned.
                    if (orderType == OrderType.DOWN) {
                        dao.insertOrReplaceInTx(items);
                    } else {
                        dao.insertInTx(items);
                    }
                    // Images of every item are gathered into one batch, and each item's detail url
                    // goes into the list updateStatus uses, a null url included.
                    List<String> newsUrls = new ArrayList<>();
                    List<NewsImg> itemImgs = new ArrayList<>();
                    for (NewsItem item : items) {
                        List<NewsImg> imgs = item.getImages();
                        if (imgs != null && !imgs.isEmpty()) {
                            itemImgs.addAll(imgs);
                        }
                        newsUrls.add(item.getDetailUrl());
                    }
                    NewsImg[] imgs = itemImgs.toArray(new NewsImg[0]);
                    insertImages(orderType, imgs);
                    updateStatus(orderType, newsUrls);
                }
            }
        } catch (Exception e) {
        }
        return Offset;
    }

    /**
     * 保存资讯列表
     */
    public static void saveNews(List<NewsItem> items, OrderType orderType) {
        try {
            if (items != null && !items.isEmpty()) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    // Same order as insertNewsWithOffset without renumbering: items, then images,
                    // then the orderStatus stamp.
                    if (orderType == OrderType.DOWN) {
                        dao.insertOrReplaceInTx(items);
                    } else {
                        dao.insertInTx(items);
                    }
                    List<String> newsUrls = new ArrayList<>();
                    List<NewsImg> itemImgs = new ArrayList<>();
                    for (NewsItem item : items) {
                        List<NewsImg> imgs = item.getImages();
                        if (imgs != null && !imgs.isEmpty()) {
                            itemImgs.addAll(imgs);
                        }
                        newsUrls.add(item.getDetailUrl());
                    }
                    NewsImg[] imgs = itemImgs.toArray(new NewsImg[0]);
                    insertImages(orderType, imgs);
                    updateStatus(orderType, newsUrls);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 保存资讯，isFocus为true时同时记录为焦点
     */
    public static void saveNewsWithFocus(List<NewsItem> items, boolean isFocus) {
        try {
            if (items != null && !items.isEmpty()) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    // Always insert-or-replace whatever the caller's intent; images are then saved
                    // with DEFAULT, which takes the plain-insert branch.
                    dao.insertOrReplaceInTx(items);
                    List<NewsFocusItem> focus = new ArrayList<>();
                    List<NewsImg> itemImgs = new ArrayList<>();
                    for (NewsItem item : items) {
                        List<NewsImg> imgs = item.getImages();
                        if (imgs != null && !imgs.isEmpty()) {
                            itemImgs.addAll(imgs);
                        }
                        // Each focus row holds only the item's detail url, which findTopArticles
                        // matches against.
                        if (isFocus) {
                            NewsFocusItem focusItem = new NewsFocusItem();
                            focusItem.setFocusId(item.getDetailUrl());
                            focus.add(focusItem);
                        }
                    }
                    NewsImg[] imgs = itemImgs.toArray(new NewsImg[0]);
                    insertImages(OrderType.DEFAULT, imgs);
                    if (isFocus) {
                        NewsFocusItem[] dbFocus = focus.toArray(new NewsFocusItem[0]);
                        insertFocus(dbFocus);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获得所有缓存资讯
     */
    public static ArrayList<NewsItem> loadAll() {
        // Returns a new list, empty on failure, so callers may change it without touching the
        // DAO's own results.
        ArrayList<NewsItem> news = new ArrayList<NewsItem>();
        try {
            AbstractDao dao = getNewsDao();
            if (dao != null) {
                List<NewsItem> items = dao.loadAll();
                if (items != null) {
                    news.addAll(items);
                }
            }
        } catch (Exception e) {
        }
        return news;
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
                    // The keyword is wrapped in % on both sides, so this is a substring match on
                    // the detail url, not an equality test.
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
     * 根据times查找实体对象
     */
    public static List<NewsItem> findBefore(long times) {
        List<NewsItem> items = new ArrayList<NewsItem>();
        try {
            // The string form of a long is never empty, so this check always passes and the query
            // runs for any time, zero and negative values included.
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
     * 获得新闻资源
     */
    public static ArrayList<NewsItem> findPage(String keywords, int page) {
        ArrayList<NewsItem> news = new ArrayList<NewsItem>();
        try {
            if (!TextUtils.isEmpty(keywords)) {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    QueryBuilder builder = dao.queryBuilder();
                    // Rows with a higher orderStatus come first (DEFAULT 3, then DOWN 2, then UP
                    // 1), ties broken by ascending sortIndex, ten per call; page is passed
                    // straight in as the number of rows to skip, so page 2 skips two rows.
                    builder.where(NewsItemDao.Properties.keywords.like("%" + keywords + "%")).orderDesc(NewsItemDao.Properties.orderStatus).orderAsc(NewsItemDao.Properties.sortIndex).limit(10).offset(page);
                    List<NewsItem> items = builder.list();
                    if (items != null) {
                        news.addAll(items);
                    }
                }
            }
        } catch (Exception e) {
        }
        return news;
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
                    builder.where(NewsItemDao.Properties.newsId.like(id));
                    items = builder.list();
                }
            }
        } catch (Exception e) {
        }
        return items;
    }

    /**
     * 获得指定新闻id的图片
     */
    public static List<NewsImg> findImages(String key) {
        // Starts as null, so an empty key, a missing DAO or a failed query returns null rather
        // than an empty list, and callers must check for it.
        List<NewsImg> items = null;
        try {
            if (!TextUtils.isEmpty(key)) {
                AbstractDao dao = getImgDao();
                if (dao != null) {
                    QueryBuilder builder = dao.queryBuilder();
                    // Exact match on newsKey, unlike the LIKE lookups used for items.
                    builder.where(NewsImgDao.Properties.newsKey.eq(key));
                    items = builder.list();
                }
            }
        } catch (Exception e) {
        }
        return items;
    }

    /**
     * 获得焦点资讯
     */
    public static ArrayList<NewsItem> findTopArticles() {
        ArrayList<NewsItem> news = new ArrayList<NewsItem>();
        try {
            AbstractDao dao = getFocusDao();
            // loadAll reads every focus row only to test that one exists; with none, the list
            // stays empty and no raw query runs.
            if (dao != null && dao.loadAll().size() > 0) {
                AbstractDao newsDao = getNewsDao();
                if (newsDao != null) {
                    // queryRaw takes only the clause after the generated SELECT and FROM; the
                    // subquery names the focus table directly, and results come back by ascending
                    // position.
                    String sql = " WHERE " + NewsItemDao.Properties.detailUrl.columnName + " IN (SELECT " + NewsFocusItemDao.Properties.focusId.columnName + " FROM TOP_ARTICLE_FOCUS) ORDER BY " + NewsItemDao.Properties.position.columnName + " ASC ";
                    List<NewsItem> items = newsDao.queryRaw(sql);
                    if (items != null && !items.isEmpty()) {
                        news.addAll(items);
                    }
                }
            }
        } catch (Exception e) {
        }
        return news;
    }

    /**
     * 获得非焦点资讯
     */
    public static ArrayList<NewsItem> findNonTopArticles() {
        ArrayList<NewsItem> news = new ArrayList<NewsItem>();
        try {
            AbstractDao dao = getFocusDao();
            if (dao != null && dao.loadAll().size() > 0) {
                AbstractDao newsDao = getNewsDao();
                if (newsDao != null) {
                    // Same shape as findTopArticles, with NOT IN picking the items whose detail
                    // url is absent from the focus table.
                    String sql = " WHERE " + NewsItemDao.Properties.detailUrl.columnName + " NOT IN (SELECT " + NewsFocusItemDao.Properties.focusId.columnName + " FROM TOP_ARTICLE_FOCUS) ORDER BY " + NewsItemDao.Properties.position.columnName + " ASC ";
                    List<NewsItem> items = newsDao.queryRaw(sql);
                    if (items != null && !items.isEmpty()) {
                        news.addAll(items);
                    }
                }
            }
        } catch (Exception e) {
        }
        return news;
    }

    /**
     * 按详情地址批量更新排序状态
     */
    private static void updateStatus(OrderType orderType, List<String> newsUrls) {
        try {
            if (newsUrls != null && !newsUrls.isEmpty()) {
                String urlString = "";
                for (String url : newsUrls) {
                    // Each url is single-quoted with inner quotes doubled: urls a and b'c build
                    // 'a','b''c' once the trailing comma is cut below.
                    urlString += "'" + String.valueOf(url).replace("'", "''") + "',";
                }
                urlString = urlString.substring(0, urlString.length() - 1);
                // The stamp is the enum's number, so DOWN writes 2 to every item row whose detail
                // url is in the list.
                String sql = "UPDATE " + "TOP_ARTICLE SET " + NewsItemDao.Properties.orderStatus.columnName + " = " + orderType.getValue() + " WHERE " + NewsItemDao.Properties.detailUrl.columnName + " IN" + "(" + urlString + ")";
                Database db = getSession().getDatabase();
                // Runs on the session's own database; failures are printed and not rethrown.
                db.execSQL(sql);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据keyword更新实体对象
     */
    public static void updateNews(NewsItem news) {
        if (news != null) {
            try {
                AbstractDao dao = getNewsDao();
                if (dao != null) {
                    // The stored row is found by substring match on the detail url, so when
                    // several rows match, the first one returned is used.
                    String keyword = news.getDetailUrl();
                    if (StringUtils.isNotEmpty(keyword)) {
                        List<NewsItem> oldNews = findByKeyword(keyword);
                        if (oldNews != null && oldNews.size() > 0) {
                            NewsItem item = oldNews.get(0);
                            if (item != null) {
                                // news takes the stored author, overwriting whatever author it
                                // carried.
                                news.setAuthor(item.getAuthor());
                                // The stored row takes news's sort order and is written first, so
                                // when both are the same row, news's write is the one that remains.
                                item.setSortOrder(news.getSortOrder());
                                dao.update(item);
                                dao.update(news);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
