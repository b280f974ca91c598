/*
 * Keeps today's pull-to-refresh tips in a local greenDAO database and fetches new ones from the
 * server when none exist for the current day. loadRemoteTips first calls hasCachedTips, which
 * queries rows for today's formatted date and wipes the whole table when it finds none. Only then
 * does it request the remote list, filter it and write it back in one transaction. All database
 * access goes through a static session built on first use, and failures are swallowed or logged
 * instead of thrown.
 */
package com.obtavel.android.util;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.db.cache.DbNames;
import com.obtavel.android.db.greendao.gen.NewsDaoMaster;
import com.obtavel.android.db.greendao.gen.NewsDaoSession;
import com.obtavel.android.db.greendao.gen.RefreshTipsItemDao;
import com.obtavel.android.renew.news.model.RefreshTipsItem;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.json.JsonArray;
import app.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 首页下滑列表刷新提示功能类
 */
public class RefreshTipsCache {

    /**
     * Shared by every method and created on first use; it stays null if opening the database
     * fails, so later calls try again.
     */
    private static NewsDaoSession daoSession;

    private static void deleteAllTips () {
        try {
            AbstractDao refreshTipsDao = getRefreshTipsDao();
            if (refreshTipsDao != null) {
                refreshTipsDao.deleteAll();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Opens the database named by DbNames.refreshTipsDbName through the upgrade helper and builds
     * one session from it, returning null on failure.
     */
    private static NewsDaoSession getDaoSession() {
        try {
            if (daoSession == null) {
                NewsDaoMaster.UpgradeOpenHelper helper = new NewsDaoMaster.UpgradeOpenHelper(MAppliction.getInstance(), DbNames.refreshTipsDbName, null);
                SQLiteDatabase db = helper.getWritableDatabase();
                NewsDaoMaster daoMaster = new NewsDaoMaster(db);
                daoSession = daoMaster.newSession();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return daoSession;
    }

    private static RefreshTipsItemDao getRefreshTipsDao() {
        if (getDaoSession() != null) {
            return getDaoSession().getRefreshTipsItemDao();
        }

        return null;
    }

    /**
     * A miss also clears all stored tips, so rows from earlier days do not build up, and the
     * caller then loads fresh ones.
     */
    private static boolean hasCachedTips() {
        String currentDate = DateUtils2.formatDay(System.currentTimeMillis());
        ArrayList<RefreshTipsItem> tipsList = queryTipsByDate(currentDate);
        boolean cached = true;
        if (tipsList == null || tipsList.size() <= 0) {
            cached = false;
            deleteAllTips();
        }

        return cached;
    }

    /**
     * Null or empty lists are ignored; insertOrReplaceInTx overwrites rows that share a key
     * instead of failing on duplicates.
     */
    private static void saveTips(List<RefreshTipsItem> tipsList) {
        try {
            if (tipsList != null && !tipsList.isEmpty()) {
                AbstractDao tipsDao = getRefreshTipsDao();
                if (tipsDao != null) {
                    tipsDao.insertOrReplaceInTx(tipsList);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 查询指定日期的数据
     */
    public static ArrayList<RefreshTipsItem> queryTipsByDate(String date) {
        // Never returns null: an empty date, a missing DAO or any query error gives an empty list.
        ArrayList<RefreshTipsItem> tipsList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(date)) {
                AbstractDao tipsDao = getRefreshTipsDao();
                if (tipsDao != null) {
                    // LIKE with wildcards on both sides matches any requestDate that contains the
                    // date string, not only an exact match.
                    List<RefreshTipsItem> tempList=  tipsDao.queryBuilder().where(RefreshTipsItemDao.Properties.requestDate.like("%" + date + "%")).list();
                    if (tempList != null) {
                        tipsList.addAll(tempList);
                    }
                }
            }
        } catch (Exception ex) {

        }

        return tipsList;
    }

    /**
     * 从服务器请求'下滑刷新'提示数据
     */
    public static void loadRemoteTips() {
        // Skips the network call when tips for today are already stored.
        if (!hasCachedTips()) {
            String url = "https://lib.wap.portal.example/ipj/DocumentsRefreshData/document.php";
            NetContent.getStringWithPv(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        if (StringUtils.isNotEmpty(response.toString())) {
                            JsonObject dataObject = new JsonObject(response);
                            if (dataObject.has("list")) {
                                ArrayList<RefreshTipsItem> tipsList = new ArrayList<>();
                                JsonArray tipsArray = dataObject.getJsonArray("list");
                                for (int i = 0; i < tipsArray.length(); i++) {
                                    RefreshTipsItem tipsItem = new RefreshTipsItem();
                                    JsonObject tipsObject = tipsArray.getJsonObject(i);
                                    if (tipsObject.has("id")) {
                                        // The server's id value is stored as the tip text.
                                        tipsItem.setTipsText(tipsObject.getString("id"));
                                    }

                                    if (tipsObject.has("title")) {
                                        tipsItem.setTipsTitle(tipsObject.getString("title"));
                                    }

                                    // Each tip is stamped with today's formatted day.
                                    String timeString = DateUtils2.formatDay(System.currentTimeMillis());
                                    if (StringUtils.isNotEmpty(timeString)) {
                                        tipsItem.setTipsTime(timeString);
                                    }

                                    // Keeps only items whose trimmed title is non-empty and is not
                                    // the literal text null; for example, the titles Sale, a blank
                                    // title and null leave one item.
                                    if (!TextUtils.isEmpty(tipsItem.getTipsTitle())) {
                                        String tempTitle = tipsItem.getTipsTitle().trim();
                                        if (!TextUtils.isEmpty(tempTitle) && !"null".equals(tempTitle)) {
                                            tipsList.add(tipsItem);
                                        }
                                    }
                                }

                                // Nothing is written when every item was filtered out, and parse
                                // or network errors leave the cache unchanged.
                                if (tipsList.size() > 0) {
                                    saveTips(tipsList);
                                }
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }
}
