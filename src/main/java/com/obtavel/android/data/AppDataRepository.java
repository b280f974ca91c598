/*
 * Static data-access helpers used across the app. Favorites and browse history go through the
 * DBFav taken from the shared DBManager on each call. City names live in the city_name_pinyin
 * table, reached through BrowseHistoryDbHelper. Remote work (user info, images, the city list,
 * statistics pings) goes through NetConnect, the Volley-based NetContent, or a plain background
 * thread. Returned Cursors are left open, so the caller owns and must close them; the city list is
 * cached on disk by SaveProduct after the first non-blank download.
 */
package com.obtavel.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.umeng.analytics.AnalyticsConfig;
import com.obtavel.android.MAppliction;
import com.obtavel.android.db.BrowseHistoryDbHelper;
import com.obtavel.android.db.DBFav;
import com.obtavel.android.db.DBManager;
import com.obtavel.android.login.bean.ZolUserInfo;
import com.obtavel.android.login.router.LoginUrls;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.message.IntValueHolder;
import com.obtavel.android.messaging.api.ApiUrls;
import com.obtavel.android.message.vm.MessageViewModel;
import com.obtavel.android.save.SaveProduct;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.RequestParamUtil;
import com.obtavel.android.util.jsonparser.AppJsonParser;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AppDataRepository {
    /**
     * Fetched only when SaveProduct has no cached copy under the city key (see loadCityMap).
     */
    private static final String CITY_LIST_URL = "http://lib3.wap.portal.example/index.php?c=Android_Public_City&noParam=1";

    public static final String CITY_NAME_API_URL = "https://open-api.portal.example/api/v1/common.city.city.name";

    /**
     * String.format template whose four %s slots take, in order, a timestamp, the event name,
     * ip_ck and the page url.
     */
    public static final String PV_EVENT_FORMAT = "http://pvtest.portal.example/images/pvevents.gif?t=%s&event=%s&ip_ck=%s&url=%s";

    /**
     * Same as PV_EVENT_FORMAT with an osType slot inserted after the event.
     */
    public static final String PV_EVENT_OS_FORMAT = "http://pvtest.portal.example/images/pvevents.gif?t=%s&event=%s&osType=%s&ip_ck=%s&url=%s";

    /**
     * Shared by all static methods; each call asks it for the DBFav bound to the given context.
     */
    private static DBManager dbManager = DBManager.getInstance();
    /**
     * The version suffix is appended once at class load, so reportAppStat only fills sys, vs,
     * UserIMEI and osname (%s) and the integer state (%d); type is fixed at 3.
     */
    private static final String APP_STAT_URL_FORMAT = "http://apppv.portal.example/app_stat.gif?sys=%s&vs=%s&UserIMEI=%s&osname=%s&type=3&state=%d"
            + RequestParamUtil.getVersionParams();

    /**
     * Inserts only when getFavoriteFlag returns -1 for this title and publishTime pair. A
     * duplicate leaves the existing row untouched and returns false.
     */
    public static boolean addFavorite(String title, String publishTime, String detailUrl, String pic, String id,
                                      String newsType, Context context, int type, long favTime, String label, String label_new) {
        DBFav favorite = dbManager.getDbFav(context);
        boolean result = false;
        if (favorite.getFavoriteFlag(title, publishTime) == -1) {
            favorite.insertFavorite(title, publishTime, detailUrl, pic, id, newsType, type, favTime, label, label_new);
            result = true;
        }
        return result;
    }

    /**
     * Passes through getFavoriteFlag, where -1 means no stored favorite matches this title and
     * publish time.
     */
    public static int getFavId(String title, String publishTime, Context context) {
        DBFav favorite = dbManager.getDbFav(context);
        return favorite.getFavoriteFlag(title, publishTime);
    }

    public static void clearCityNames(Context context) {
        BrowseHistoryDbHelper dbHelper = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every row but keeps the table, so insertCityNames can refill it.
        db.execSQL("delete  from city_name_pinyin");
    }

    public static void clearFavorites(Context context) {
        dbManager.getDbFav(context).clearFaArticle();
    }

    public static void clearBrowseHistory(Context context) {
        dbManager.getDbFav(context).clearFavorite();
    }

    /**
     * Returns all city rows; the caller must close the cursor.
     */
    public static Cursor getCityNameCursor(Context context) {
        BrowseHistoryDbHelper dbh = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db_cityname_pinyin = dbh.getReadableDatabase();
        return db_cityname_pinyin.rawQuery("select * from city_name_pinyin", null);
    }

    public static ZolUserInfo loadUserInfo(Context context, String loginToken) throws Exception {
        String result = NetConnect.requestString(LoginUrls.GET_USER_INFO_URL + "?loginToken=" + loginToken + "&v="
                + DeviceInfo.getInstance().appVersionCode + "&sa=and");
        return AppJsonParser.parseUserInfo(result);
    }

    /**
     * BufferedHttpEntity reads the whole body into memory before decoding;
     * BitmapFactory.decodeStream returns null when the bytes are not a decodable image.
     */
    public static Bitmap loadBitmap(String url) throws Exception {
        HttpClient client = (HttpClient) NetConnect.createHttpClient();
        HttpGet request = new HttpGet(url);
        HttpResponse response = client.execute(request);
        HttpEntity entity = response.getEntity();
        BufferedHttpEntity httpEntity = new BufferedHttpEntity(entity);
        InputStream content = httpEntity.getContent();
        return BitmapFactory.decodeStream(content);
    }

    /**
     * An OutOfMemoryError while building the drawable is swallowed and null is returned, while
     * errors from opening the URL propagate. The finally block closes the stream even when
     * decoding fails.
     */
    public static BitmapDrawable loadDrawable(String url) throws Exception {
        BitmapDrawable pic = null;
        try {
            java.net.URL picurl = new URL(url);
            InputStream is = picurl.openStream();
            try {
                pic = new BitmapDrawable(is);
            } finally {
                is.close();
            }
        } catch (OutOfMemoryError e) {

        }
        return pic;
    }

    /**
     * Cache first: if a file exists under the city key it is read and the network is skipped.
     * Otherwise the list is downloaded and written only when non-blank, so an empty reply is never
     * cached. Returns null when the JSON is blank.
     */
    public static LinkedHashMap<String, LinkedHashMap<String, String>> loadCityMap(Context context)
            throws ClientProtocolException, IOException, JSONException {
        LinkedHashMap<String, LinkedHashMap<String, String>> map = null;
        SaveProduct cps = new SaveProduct(context);
        String key = cps.getCctiyKey();
        String json;
        if (cps.fileExists(key)) {
            json = cps.readFile(key);
        } else {
            json = NetConnect.requestStringWithContext(CITY_LIST_URL, context);
            if (StringUtils.isNotBlank(json)) {
                cps.writeFile(key, json);
            }
        }
        if (StringUtils.isNotBlank(json)) {
            map = AppJsonParser.parseCityList(json, context);
        }
        return map;
    }

    /**
     * The keyword is bound with a trailing %, so "Be" matches every name starting with "Be"; a %
     * or _ inside the keyword still acts as a wildcard.
     */
    public static Cursor queryCityByNamePrefix(Context context, String keyword) {
        String sql = "select * from city_name_pinyin where name_hanzi like ?";
        BrowseHistoryDbHelper dbh = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db_cityname_pinyin = dbh.getReadableDatabase();
        return db_cityname_pinyin.rawQuery(sql, new String[]{keyword + "%"});
    }

    /**
     * String.valueOf turns a null keyword into the text "null" instead of binding a SQL null.
     */
    public static Cursor queryCityByExactName(Context context, String keyword) {
        String sql = "select * from city_name_pinyin where name_hanzi = ?";
        BrowseHistoryDbHelper dbh = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db_cityname_pinyin = dbh.getReadableDatabase();
        return db_cityname_pinyin.rawQuery(sql, new String[]{String.valueOf(keyword)});
    }

    /**
     * Same prefix matching as queryCityByNamePrefix, but on the pinyin column; for example "ch"
     * finds every city whose pinyin starts with "ch".
     */
    public static Cursor queryCityByPinyinPrefix(Context context, String keyword) {
        String sql = "select * from city_name_pinyin where name_pinyin like ?";
        BrowseHistoryDbHelper dbh = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase db_cityname_pinyin = dbh.getReadableDatabase();
        return db_cityname_pinyin.rawQuery(sql, new String[]{keyword + "%"});
    }

    public static long countFavorites(Context context) {
        return dbManager.getDbFav(context).getMaxFavoriteRowNum();
    }

    public static Cursor getBrowseHistoryCursor(Context context) {
        return dbManager.getDbFav(context).queryFavoriteAdded();
    }

    /**
     * The version code is appended straight after "and", so a code of 123 yields "&vs=and123",
     * followed by RequestParamUtil's version parameters.
     */
    public static ZolUserInfo loadUserInfoByLogin(Context context, String loginToken) throws Exception {
        StringBuilder url = new StringBuilder(LoginUrls.GET_USER_INFO_URL) //
                .append("?loginToken=").append(loginToken) //
                .append("&vs").append("=").append("and").append(DeviceInfo.getInstance().appVersionCode) //
                .append(RequestParamUtil.getVersionParams());
        String result = NetConnect.requestString(url.toString());
        return AppJsonParser.parseUserInfo(result);
    }

    /**
     * All rows are inserted inside one transaction. A row that throws SQLException is logged and
     * skipped, and the transaction is still marked successful, so the remaining rows commit. A
     * SQLiteFullException at commit is swallowed, leaving the caller no signal.
     */
    public static void insertCityNames(Context context, List<ContentValues> datas) {
        BrowseHistoryDbHelper dbh = BrowseHistoryDbHelper.getInstance(context);
        SQLiteDatabase database = dbh.getWritableDatabase();
        database.beginTransaction();
        for (ContentValues cv : datas) {
            try {
                database.insertOrThrow("city_name_pinyin", null, cv);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        database.setTransactionSuccessful();
        try {
            database.endTransaction();
        } catch (SQLiteFullException e1) {
        }
    }

    /**
     * Fire-and-forget POST whose success and error listeners ignore the outcome. userId falls back
     * to "" when absent, and appending "" turns the sid into text.
     */
    public static void reportDeviceInfo(String channelId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("zolDeviceId", DeviceInfo.getInstance().channel);
        params.put("clientId", channelId);
        params.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        params.put("sid", UserInfoStore.getSid() + "");
        params.put("sa", "and");
        params.put("v", DeviceInfo.getInstance().appVersionCode);

        NetContent.postRequest(ApiUrls.APP_DEVICE_INFO_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }

        }, params);
    }

    /**
     * A channel value that is null or non-numeric makes parseInt throw NumberFormatException, so
     * id becomes 0. Returns the raw response body.
     */
    public static String reportInstall(int versionId, String imei, Context context) throws ClientProtocolException, IOException {
        int id = 0;
        try {
            id = Integer.parseInt(AnalyticsConfig.getChannel(context));
        } catch (NumberFormatException e) {
            id = 0;
        }
        return NetConnect.requestString(String.format("http://direct.wap.portal.example/install_stat.php?vs=%d&UserIMEI=%s&id=%d&type=3",
                versionId, imei, id));
    }

    /**
     * Builds the pv query with t as the current millis, url fixed to except_pv, an empty ref,
     * osType "and" and pushType set to openWayPv, then appends isPushOpen. Any exception is logged
     * and null is returned.
     */
    public static String sendPushPv(String token, String openWayPv, String isPushOpen) {
        String result = null;
        String http = "http://apppv.portal.example/pvhit.gif?";
        String content1 = "t=%s&url=%s&UserIMEI=%s&ref=&userid=%s&loginType=%s&osType=%s" + "&token=%s&pushType=%s";
        String osTypeValue = "and";
        String settingPvValue = "except_pv";
        String content2 = String.format(content1, System.currentTimeMillis() + "", settingPvValue,
                DeviceInfo.getInstance().channel, UserInfoStore.getUserId(), UserInfoStore.getAuthLoginType(), osTypeValue, token,
                openWayPv);
        String httpStr = http + content2;
        httpStr = httpStr + "&isPushOpen=" + isPushOpen;
        try {
            result = NetConnect.requestPv(httpStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Device fields are read on the calling thread and captured as finals for the new thread.
     * Request failures inside the thread are dropped silently.
     */
    public static void reportAppStat(Context context, int state) {
        final String userimei = DeviceInfo.getInstance().channel;
        final String vs = DeviceInfo.getInstance().appVersion;
        final String osname = DeviceInfo.getInstance().osVersion;
        final String sys = DeviceInfo.getInstance().androidModel;

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    NetConnect.requestString(String.format(APP_STAT_URL_FORMAT, sys, vs, userimei, osname, state));
                } catch (Exception e) {
                }
            }
        };
        thread.start();
    }

    public static int getUnsyncedCount(Context context) {
        return dbManager.getDbFav(context).resetFavoriteAddFlag();
    }

    /**
     * Returns at once when there is no client id. Otherwise it reports device info; without a user
     * id it posts IntValueHolder(0) on EventBus, and with one it loads notify settings and the
     * unread count through a fresh MessageViewModel. Any exception is swallowed.
     */
    public static void syncUserSession() {
        if (TextUtils.isEmpty(MAppliction.getInstance().getClientId())) {
            return;
        }
        try {
            reportDeviceInfo(MAppliction.getInstance().getClientId());
            if (TextUtils.isEmpty(UserInfoStore.getUserId())) {
                EventBus.getDefault().post(new IntValueHolder(0));
            } else {
                MessageViewModel messageViewModel = new MessageViewModel();
                messageViewModel.loadNotifySetting();
                messageViewModel.loadUnreadCount();
            }
        } catch (Exception e) {
        }
    }

    public static void saveBrowseRecord(String url,
                                        String detailUrl,
                                        int id,
                                        Context context,
                                        String type) {
        dbManager.getDbFav(context).updateFavorite(url, detailUrl, id, type);
    }
}
