/*
 * Collects search URL builders, a search history store and text formatting helpers. History lives
 * in the search_history table of the browse-history database. saveSearchHistory inserts a keyword
 * or refreshes its time, then trims the table to the 20 newest rows. getSearchHistory reads it
 * newest first and clearSearchHistory empties it. Channel helpers read the selection from
 * SearchChannel and map it to a display name or a number. The count and price formatters parse a
 * numeric string and switch to a ten-thousand unit at 10000, using string resources from the
 * application instance.
 */
package com.obtavel.android.parser;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.db.BrowseHistoryDbHelper;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.parser.SearchChannel.SearchType;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.search.model.SearchItem;
import com.obtavel.android.search.model.SearchKey;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/***********************************************
 * 功能: 搜索相关的常量及工具方法
 *
 ***********************************************/
public class SearchUtils {

    /**
     * All URL constants here are built when the class loads, so the app version code and
     * configured base URL are captured once, not per call. APP_SEARCH_URL keeps three %s slots,
     * which getAppSearchUrl fills in order: type, encoded keyword, page.
     */
    public static final String BASE_URL = "http://lib.wap.portal.example";
    /**
     * 产品搜索URL
     */
    private static final String PRODUCT_SEARCH_URL = "http://lib3.wap.portal.example/index.php?c=Pro_List&noParam=1&keyword=";
    /**
     * 搜索 下拉联想 关键字URL
     */
    private static final String SEARCH_KEYWORDS_URL = "https://lib3.wap.portal.example/index.php?c=Pro_Searchkeywords&noParam=1&keyword=";
    /**
     * 新闻搜索URL
     */
    private static final String APP_SEARCH_URL = BASE_URL
            + "/ipj/appSearch/?v=4.0&wdtype=%s&wd=%s&page=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;
    /**
     * 拉取文章关键字URL
     */
    private static final String ARTICLE_KEYWORD_URL = "http://apicloud.portal.example/index.php?c=Article_KeyWord_V3&vs=and"
            + DeviceInfo.getInstance().appVersionCode;
    /**
     * 联想搜新闻关
     */
    private static final String KEYWORD_SEARCH_URL = "http://apicloud.portal.example/Pro/SearchKeyword/V1?ci=and710&%s&vs=and"
            + DeviceInfo.getInstance().appVersionCode;

    /**
     * Public, so other classes use this prebuilt URL directly; its version suffix is fixed at
     * class load like the rest.
     */
    public static final String VIDEO_DOWNLOAD_URL = "http://apicloud.portal.example/index.php?c=Article_VideoDownload_V1&vs=and"
            + DeviceInfo.getInstance().appVersionCode;

    /**
     * 获取广告接口URL
     */
    public static final String ADS_URL = String.format(NewsAccessor.APP_ADS_URL,
            "app_search_hot_search_toplink,app_search_bottom_banner");

    /**
     * 搜索排行榜URL
     */
    public static final String SEARCH_RANK_URL = EnvConfigHolder.INSTANCE.getConfig().getBaseUrl()
            + "/api/v1/csg.rank.searchranklist?sa=and&v=" + DeviceInfo.getInstance().appVersionCode;

    /**
     * 保存搜索历史到数据库的方法
     */
    public static void saveSearchHistory(Context mContext, SearchItem item) {

        // A null item or context returns before the database is touched, so the trim step is
        // skipped in that case.
        if (item == null || mContext == null)
            return;

        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();

            String selection = "keywords = ?";
            String[] selectionArgs = { item.getKeywords() };
            // Looking up the keyword decides update versus insert, so each keyword keeps a single
            // row and a repeated search only moves its time forward.
            c = db.query("search_history", null, selection, selectionArgs, null, null, null);

            ContentValues values = new ContentValues();
            values.put("keywords", item.getKeywords());
            values.put("attribute", item.getAttribute());
            // time holds epoch milliseconds as a string; getSearchHistory and trimSearchHistory
            // both order by this column.
            values.put("time", Calendar.getInstance().getTimeInMillis() + "");

            if (c.getCount() > 0) {
                db.update("search_history", values, selection, selectionArgs);
            } else {
                db.insert("search_history", null, values);
            }

            // Without this call endTransaction rolls back, which is what happens when any step
            // above throws.
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.endTransaction();
            }
            // 去数据查询历史记录，限制20条，获取失效的历史记录删除
            trimSearchHistory();
        }
    }

    // 删除历史记录
    public static void clearSearchHistory(Context mContext) {
        if (mContext == null)
            return;

        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        // Removes every row, with no where clause and no transaction.
        db.delete("search_history", null, null);
    }

    // 去数据查询历史记录，限制20条，获取失效的历史记录删除
    private static void trimSearchHistory() {
        // Takes the application instance as context, so no caller context is needed here.
        Context mContext = MAppliction.getInstance();

        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(mContext);
        SQLiteDatabase db = null;

        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            // Keeps only the 20 newest rows. With 23 rows, offset 20 picks the three oldest by
            // time and their keywords are deleted; with 20 or fewer rows the count test fails and
            // nothing is removed.
            db.execSQL("delete from search_history where (select count(keywords) from search_history)> 20 and keywords in "
                    + "(select keywords from search_history order by time desc "
                    + "limit (select count(keywords) from search_history) offset 20)");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                // Errors from endTransaction are swallowed so this method, called from
                // saveSearchHistory's finally block, does not throw from there.
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
    }

    public static String getProductSearchUrl(String keyword) {
        // The keyword is appended as given, with no encoding.
        return PRODUCT_SEARCH_URL + keyword;
    }

    /**
     * 获取SKU搜索URL
     *
     * @param keyword
     * @return
     */
    public static String getSkuSearchUrl(String keyword) {
        // Built per call from the current base URL, with the keyword appended unencoded.
        return EnvConfigHolder.INSTANCE.getConfig().getBaseUrl() + "/api/v1/csg.product.search.searchskulist?keyword=" + keyword;
    }

    /**
     * 获取新闻搜索url
     *
     * @return
     */
    public static String getAppSearchUrl(String wdtype, String wd, int pageIndex) {
        try {
            // If encoding fails the raw keyword is used; a keyword such as "tv box" becomes
            // "tv+box".
            wd = URLEncoder.encode(wd, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: wdtype "1", encoded wd "tv+box" and page 2 give
        // ...wdtype=1&wd=tv+box&page=2&vs=and followed by the version code.
        String url = String.format(APP_SEARCH_URL, wdtype, wd, pageIndex);
        // A second version parameter is added after the one already in the template.
        url += "&and=vs=and" + DeviceInfo.getInstance().appVersionCode;
        return url;
    }

    /**
     * 获取当前搜索频道名称
     *
     * @return
     */
    public static String getCurrentChannelName() {
        SearchType type = SearchChannel.getInstance().getType();
        // Starts at the NEWS label, so a null type also gives 综合.
        String text = "综合";
        if (type == SearchType.NEWS) {
            text = "综合";
        } else if (type == SearchType.PRODUCT) {
            text = "产品";
        } else if (type == SearchType.BBS) {
            text = "论坛";
        } else if (type == SearchType.BBS_INTERLOCUTION) {
            text = "问答";
        } else if (type == SearchType.SHOPPING) {
            text = "商城";
        }
        return text;
    }

    /**
     * 获取当前搜索频道索引位置
     */
    public static int indexOfCurrentChannel(String[] names) {
        // Returns 0 when names is null or has no match, which looks the same as a real match at
        // position 0.
        int index = 0;
        String name = SearchUtils.getCurrentChannelName();
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                if (!TextUtils.isEmpty(name) && name.equals(names[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 搜索历史记录
     *
     * @param context
     * @return
     */
    public static List<SearchItem> getSearchHistory(Context context) {
        // A null context gives null, but an empty table or a failed read gives an empty list.
        if (context == null) {
            return null;
        }

        List<SearchItem> historyList = new ArrayList<SearchItem>();
        SQLiteOpenHelper helper = BrowseHistoryDbHelper.getInstance(context);
        // Locks the shared helper instance, so concurrent calls to this method are serialized; the
        // other history methods here take no lock.
        synchronized (helper) {
            try {
                SQLiteDatabase db = helper.getReadableDatabase();
                Cursor cursor = db.query("search_history", null, null, null, null, null, "time desc");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        SearchItem item = new SearchItem();
                        item.setKeywords(cursor.getString(cursor.getColumnIndex("keywords")));
                        // The attribute is set to the channel selected now, not read from the
                        // attribute column stored with the row.
                        item.setAttribute(getCurrentChannelName());

                        historyList.add(item);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return historyList;
    }

    /**
     * 获取文章关键字URL
     *
     * @return
     */
    public static String getArticleKeywordUrl() {
        return String.format(ARTICLE_KEYWORD_URL, getCurrentChannelType());
    }

    private static int getCurrentChannelType() {
        SearchType type = SearchChannel.getInstance().getType();
        // Maps the channel to a number: NEWS 1, PRODUCT 2, SHOPPING 4, BBS 5, BBS_INTERLOCUTION 6;
        // a null type also gives 1.
        int text = 1;
        if (type == SearchType.PRODUCT) {
            text = 2;
        } else if (type == SearchType.NEWS) {
            text = 1;
        } else if (type == SearchType.BBS) {
            text = 5;
        } else if (type == SearchType.SHOPPING) {
            text = 4;
        } else if (type == SearchType.BBS_INTERLOCUTION) {
            text = 6;
        }
        return text;
    }

    /**
     * 高亮显示关键字
     *
     * @param keyList
     * @param spannableStringBuilder
     * @param textView
     */
    public static void highlightKeywords(ArrayList<SearchKey> keyList, SpannableStringBuilder spannableStringBuilder,
            TextView textView) {
        // Returns without touching the view when either the view or the builder is null.
        if (textView == null || spannableStringBuilder == null) {
            return;
        }

        if (keyList != null && keyList.size() > 0) {
            for (int t = 0; t < keyList.size(); t++) {
                SearchKey searchKey = keyList.get(t);
                String key = searchKey.getKey();
                // position plus the key length must lie within the builder's text, or setSpan
                // throws IndexOutOfBoundsException.
                int position = searchKey.getPosition();
                // 关键字高亮显示
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12 + 5, true), position, key.length() + position,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The same range gets a 17 dip size span and a fixed colour span;
                // EXCLUSIVE_EXCLUSIVE stops the spans from growing when text is inserted at their
                // edges.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f92919")), position,
                        key.length() + position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The view is set even when keyList is null or empty, showing the text without styling.
        textView.setText(spannableStringBuilder);
    }

    /**
     * 高亮显示关键字
     *
     * @param keyList
     * @param textView
     * @param source
     */
    public static void setHighlightText(ArrayList<SearchKey> keyList, TextView textView, String source) {
        // An empty source or a null key list leaves the text view unchanged.
        if (TextUtils.isEmpty(source) || keyList == null)
            return;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(source);
        highlightKeywords(keyList, spannableStringBuilder, textView);
    }

    /**
     * 搜索 格式化显示格式
     *
     * @param num 要格式化的字符串
     * @return
     */
    public static String formatCompactCount(String num) {
        // Unparseable input leaves count at 0, so the result is "0". Example: "25300" gives "2.5"
        // plus the price_wan string, while "980" is returned unchanged.
        float count = 0;
        try {
            count = Float.parseFloat(num);
        } catch (Exception e) {
        }

        if (count >= 10000) {
            num = new DecimalFormat("###0.0").format(count / 10000)
                    + MAppliction.getInstance().getResources().getString(R.string.price_wan);
        } else if (count == 0) {
            num = "0";
        }
        return num;
    }

    /**
     * 搜索 产品数量 格式化显示格式
     *
     * @param num 要格式化的字符串
     * @return
     */
    public static String formatProductCount(String num) {
        // Three outcomes. At 10000 or more, the count is shown in ten-thousands with one decimal
        // inside search_product_number. Zero or unparseable input gives
        // search_product_null_number. Anything else puts the original string into
        // search_product_number.
        float count = 0;
        try {
            count = Float.parseFloat(num);
        } catch (Exception e) {
        }

        String result = "";

        if (count >= 10000) {
            result = new DecimalFormat("###0.0").format(count / 10000);
            result = String.format(MAppliction.getInstance().getString(R.string.search_product_number), result);
        } else if (count == 0) {
            result = MAppliction.getInstance().getString(R.string.search_product_null_number);
        } else {
            result = String.format(MAppliction.getInstance().getString(R.string.search_product_number), num);
        }
        return result;
    }

    /***** 产品搜索格式化价格 *****/
    public static String formatPriceText(String num) {
        // Example: "123456" becomes "12.35" plus price_wan, then wrapped in rmb_symbol. "0" or
        // unparseable input gives 暂无报价. "99.5" is wrapped as given.
        float count = 0;
        try {
            count = Float.parseFloat(num);
        } catch (Exception e) {
        }
        if (count >= 10000) {
            num = new DecimalFormat("###0.00").format(count / 10000)
                    + MAppliction.getInstance().getResources().getString(R.string.price_wan);
            num = String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), num);
        } else if (count == 0) {
            num = "暂无报价";
        } else {
            num = String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), num);
        }
        return num;
    }

    /**
     * 关键字联想索引
     *
     * @param names    list
     * @param keywords key
     * @return
     */
    public static int indexOfKeyword(String[] names, String keywords) {
        // 索引默认是0
        int index = 0;
        // Same first-match search as indexOfCurrentChannel; empty keywords never match, so the
        // result stays 0.
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                if (!TextUtils.isEmpty(keywords) && keywords.equals(names[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 获取联想搜索URL
     *
     * @return
     */
    public static String getKeywordSearchUrl() {
        // The signing parameters from RequestSigner fill the one %s slot on each call, while the
        // rest of the URL was fixed at class load.
        return String.format(KEYWORD_SEARCH_URL, RequestSigner.buildSignParams());
    }
}
