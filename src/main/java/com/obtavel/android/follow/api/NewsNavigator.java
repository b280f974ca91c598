/*
 * Chooses and launches the screen for a news or feed item. Three helpers sort raw type strings
 * into normal, live and topic codes, and the two start methods use them to pick a detail activity.
 * openArticle first records the item as viewed and reports its exposure links. It then switches on
 * item.getCommentCount() as a numeric type code, either building its own intent or filling a
 * shared one with the extra keys declared here. Several NewsItem getters carry values unrelated to
 * their names, such as getAuthor as the article ID and getTitle as the interface URL.
 */
package com.obtavel.android.follow.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.assemble.AssembleDetailsActivity;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.manager.AppInitializer;
import com.obtavel.android.personal.ui.NewCalenderDetailActivity;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.ContentDetailActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.android.renew.news.ui.NewsContentGoodToSayActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.AppInstallUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.UrlReporter;

import java.util.HashMap;

public class NewsNavigator {
    /**
     * Intent extra keys written by the methods below. Changing a value changes the key under which
     * the data is put into the intent.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MEDIA_ID = "mediaId";
    public static final String EXTRA_TEXT_LENGTH = "textLength";
    public static final String EXTRA_ADS_ID = "AdsID";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_ARTICLE_ID = "articleID";
    public static final String EXTRA_ARTICLE_TITLE = "articleTitle";
    public static final String EXTRA_HEAD_TITLE = "headTitle";
    public static final String EXTRA_PC_CLASS_ID = "pcClassId";
    public static final String EXTRA_CONTENT_URL = "content_url"; // 新闻文章详情链接
    public static final String EXTRA_BOARD_ID = "boardid";
    public static final String EXTRA_BOOK_ID = "bookid";
    public static final String EXTRA_BBS = "bbs";
    public static final String EXTRA_WDATE = "wdate";

    /**
     * Bundle keys for the product detail route that types 28 and 35 build.
     */
    public static final String EXTRA_DATA = "intent_extra_data";
    public static final String EXTRA_DATA_IS_MORE_PRODUCT = "intent_extra_data_ismore_product";

    // 下沉页面背景图片、宽、高、视频地址
    public static final String EXTRA_IMG_SRC_URL = "imgsrcUrl";
    /**
     * Width and height are put as int extras, and only for type 9.
     */
    public static final String EXTRA_IMG_SRC_WIDTH = "imgsrcWidth";
    public static final String EXTRA_IMG_SRC_HEIGHT = "imgsrcHeight";
    public static final String EXTRA_VIDEO_URL = "videoUrl";

    public static final String EXTRA_SOURCE_PAGE = "sourcePage";
    public static final String EXTRA_INTERFACE_URL = "interfaceUrl";
    public static final String EXTRA_GO_BOTTOM_WEB_URL = "go_bottom_web_Url";

    /**
     * Null or empty input gives false. Matching is by exact text, so "11" passes but "011" or " 1"
     * does not.
     */
    public static boolean isNormalNewsType(String rawType) {
        return !TextUtils.isEmpty(rawType) && (rawType.equals("0") || rawType.equals("1")
                || rawType.equals("3") || rawType.equals("4") || rawType.equals("11")
                || rawType.equals("17") || rawType.equals("23") || rawType.equals("24") ||
                rawType.equals("25") || rawType.equals("26"));
    }

    public static boolean isLiveType(String rawType) {
        return !TextUtils.isEmpty(rawType) && rawType.equals("5");
    }

    public static boolean isTopicType(String rawType) {
        return !TextUtils.isEmpty(rawType) && rawType.equals("38");
    }

    /**
     * Any exception thrown while launching is printed and swallowed, so the caller gets no sign
     * that the launch failed.
     */
    public static void openCalenderDetail(Context context, String id, String title) {
        try {
            Intent intent = new Intent(context, NewCalenderDetailActivity.class);
            intent.putExtra("EVENT_ID", id);
            intent.putExtra("EVENT_TITLE", title);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only type "5" changes where the intent goes: both normal types and unknown ones open
     * NewsDetailActivity. The caller's intent is changed in place and keeps its extras.
     */
    public static void startNewsDetail(Context context, Intent intent, String rawType) {
        try {
            if (isNormalNewsType(rawType)) {
                intent.setClass(context, NewsDetailActivity.class);
            } else if (isLiveType(rawType)) {
                intent.setClass(context, NewsLiveDetailActivity.class);
            } else {
                intent.setClass(context, NewsDetailActivity.class);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike startNewsDetail, unrecognised types go to NewsContentActivity here. The result comes
     * back to the given activity under requestCode.
     */
    public static void startNewsDetailForResult(AppCompatActivity context, Intent intent,
                                                String rawType, int requestCode) {
        try {
            if (isNormalNewsType(rawType)) {
                intent.setClass(context, NewsDetailActivity.class);
            } else if (isLiveType(rawType)) {
                intent.setClass(context, NewsLiveDetailActivity.class);
            } else {
                intent.setClass(context, NewsContentActivity.class);
            }
            context.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The numeric type from getCommentCount picks the screen. Codes not matched below, including
     * 9, go through startNewsDetail, and only that default path writes article history.
     */
    public static void openArticle(Context mContext, NewsItem item) {
        if (item == null) {
            return;

        }
        // Creates the shared map on first use. The detail URL is stored as both key and value, so
        // the map acts as a set of articles already opened.
        if (AppInitializer.getInstance().appInfoMap == null) {
            AppInitializer.getInstance().appInfoMap = new HashMap<String, String>();
        }
        AppInitializer.getInstance().appInfoMap.put(item.getDetailUrl(), item.getDetailUrl());
        ApiUrls.insertViewedArticle(mContext, item.getDetailUrl());
        // The whole exposure string is passed unchanged, and only when it is non-empty.
        String exposureLinks = item.getExtraThirty();
        if (StringUtils.isNotEmpty(exposureLinks)) {
            UrlReporter.requestSplitUrls(exposureLinks);
        }
        // This base intent is used only by types 30, 32, 33, 34 and the default path. The other
        // branches build their own intents and ignore it. The type goes in as text, so code 9
        // becomes "9".
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ARTICLE_ID, item.getAuthor());
        intent.putExtra(EXTRA_ARTICLE_TITLE, item.getNewsId());
        intent.putExtra(EXTRA_TYPE, "" + item.getCommentCount());
        intent.putExtra(EXTRA_INTERFACE_URL, item.getTitle());
        intent.putExtra(EXTRA_PC_CLASS_ID, item.getExtraTwentyFive());
        intent.putExtra(EXTRA_MEDIA_ID, item.getExtraOne());
        // Build.VERSION.SDK is text and is parsed here. At level 4 or below, type 6 does nothing.
        if (item.getCommentCount() == 6) {
            // 图集
            if (Integer.valueOf(Build.VERSION.SDK) > 4) {
                PicTourLauncher.open(mContext, item.getAuthor(),
                        item.getNewsId(), item.getThumbnail(),
                        "1", true, item.getExtraTwentyFive());
            }
        } else if (item.getCommentCount() == 18) {
            //18为网址跳转
            if (AppInstallUtil.isJdAppInstalled(mContext) && !TextUtils.isEmpty(item.link)) {
                // Used when isJdAppInstalled is true and item.link is non-empty: the link is
                // opened with a generic view intent. Otherwise the thumbnail URL is opened as a
                // web page.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(item.link));
                mContext.startActivity(i);
            } else {
                String url = item.getThumbnail();
                Intent web = new Intent();
                web.putExtra(EXTRA_URL, url);
                web.putExtra(EXTRA_TEXT_LENGTH, 20);
                web.putExtra(EXTRA_ADS_ID, item.getAuthor());
                // The text "openinnew=1" anywhere in the URL selects XBWebViewActivity; a null or
                // empty URL goes to MyWebActivity.
                if (!TextUtils.isEmpty(url) && url.contains("openinnew=1")) {
                    web.setClass(mContext, XBWebViewActivity.class);
                } else {
                    web.setClass(mContext, MyWebActivity.class);
                }
                mContext.startActivity(web);
            }
        } else if (item.getCommentCount() == 10) {
            // bbs
            Intent bbs = new Intent(mContext, BBSContentActivity.class);
            // Joining with "" turns each value into text, so a null getter result arrives as the
            // text "null".
            bbs.putExtra(EXTRA_BOARD_ID, "" + item.getThumbnailSmall());
            bbs.putExtra(EXTRA_BOOK_ID, "" + item.getChannelName());
            bbs.putExtra(EXTRA_BBS, "" + item.getPlayUrl());
            bbs.putExtra(EXTRA_WDATE, "" + item.getColumnId());
            mContext.startActivity(bbs);
        }
        // 问答
        else if (item.getCommentCount() == 27) {
            Intent intentAsk = new Intent(mContext, BBSReplyListActivity.class);
            intentAsk.putExtra("key_ask_id", item.getExtraTwentyOne());
            mContext.startActivity(intentAsk);
        } else if (item.getCommentCount() == 28) {
            // Types 28 and 35 run the same code. They open the product route through ARouter,
            // without the context, using getAuthor as the product ID.
            ProductPlain data = new ProductPlain();
            data.setProID(item.getAuthor());
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_DATA, data);
            bundle.putBoolean(EXTRA_DATA_IS_MORE_PRODUCT, false);
            ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
        } else if (item.getCommentCount() == 29) {
            Intent intentActPage = new Intent(mContext, NewsContentGoodToSayActivity.class);
            intentActPage.putExtra("key_hs_id", item.getAuthor());
            intentActPage.putExtra("key_hs_url", item.getThumbnail());
            mContext.startActivity(intentActPage);
        } else if (item.getCommentCount() == 30) {
            // The base intent's extras are kept, and the source page is added only for this type.
            intent.setClass(mContext, AssembleDetailsActivity.class);
            intent.putExtra(EXTRA_SOURCE_PAGE, item.getExtraThirtyEight());
            mContext.startActivity(intent);
        } else if (item.getCommentCount() == 31) {
            // Always uses MyWebActivity, with no "openinnew=1" check, unlike type 18.
            String url = item.getThumbnail();
            Intent web = new Intent(mContext,
                    MyWebActivity.class);
            web.putExtra(EXTRA_URL, url);
            web.putExtra(EXTRA_TEXT_LENGTH, 20);
            web.putExtra(EXTRA_ADS_ID, item.getAuthor());
            mContext.startActivity(web);
        } else if (item.getCommentCount() == 32) {

            // Types 32 and 33 open ContentDetailActivity with only the base extras.
            intent.setClass(mContext, ContentDetailActivity.class);
            mContext.startActivity(intent);
        } else if (item.getCommentCount() == 33) {

            intent.setClass(mContext, ContentDetailActivity.class);
            mContext.startActivity(intent);
        } else if (item.getCommentCount() == 34) {
            // 文章跳转
            intent.setClass(mContext, ContentDetailActivity.class);
            // This rewrites the article ID and type with the same values, but swaps the interface
            // URL from getTitle to getThumbnail.
            intent.putExtra(EXTRA_ARTICLE_ID, item.getAuthor());
            intent.putExtra(EXTRA_TYPE, String.valueOf(item.getCommentCount()));
            intent.putExtra(EXTRA_INTERFACE_URL, item.getThumbnail());
            mContext.startActivity(intent);
        } else if (item.getCommentCount() == 35) {
            ProductPlain data = new ProductPlain();
            data.setProID(item.getAuthor());
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_DATA, data);
            bundle.putBoolean(EXTRA_DATA_IS_MORE_PRODUCT, false);
            ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
        } else {
            // 下沉视频
            if (item.getCommentCount() == 9) {
                // Only type 9 adds the background image URL, size and video URL.
                int width = item.getPageIndex();
                int height = item.getLikeCount();
                intent.putExtra(EXTRA_IMG_SRC_URL, item.getTime());
                intent.putExtra(EXTRA_IMG_SRC_WIDTH, width);
                intent.putExtra(EXTRA_IMG_SRC_HEIGHT, height);
                intent.putExtra(EXTRA_VIDEO_URL, item.getExtraSeventeen());
            }
            intent.putExtra(EXTRA_CONTENT_URL, item.getTitle());
            // Codes in isNormalNewsType, and any code not handled above, open NewsDetailActivity;
            // "5" opens NewsLiveDetailActivity.
            startNewsDetail(mContext, intent, "" + item.getCommentCount());
            // startNewsDetail swallows launch exceptions, so the history entry is written even
            // when the screen did not open.
            ApiUrls.insertArticleHistory(mContext, item.getAuthor(), item.getNewsId(), item.getColumnId(),
                    item.getTime(), item.getEditor(), item.getKeywords());
        }

    }
}
