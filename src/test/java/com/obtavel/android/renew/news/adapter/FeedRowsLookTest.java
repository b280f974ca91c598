/*
 * Checks that news list rows and article feed cards show their title text and leave ScreenLook
 * with no findings once they are bound and laid out at the display width. A MockWebServer, set as
 * the HTTP proxy, answers every picture request with one small PNG, so image loads finish without
 * a network. Each row is placed in a FrameLayout on a plain activity and measured again until its
 * findings clear. Rows for NewsListAdapter come from newsItem, and ArticleListAdapter beans are
 * filled by reflection. Setup and teardown must pair up, because the proxy properties and Glide's
 * threads are process-wide.
 */
package com.obtavel.android.renew.news.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.HomePageMediaNewsListActivity;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.ArticleListAdapter;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Feed rows, bound with their data and laid out at the screen's width, show their views apart. */
@RunWith(RobolectricTestRunner.class)
public class FeedRowsLookTest {

    /**
     * This is the body every picture request receives. An image decoder needs real PNG bytes, so
     * the data is fixed here rather than generated.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * Every image field gets this picture address. Its host is never resolved, because the proxy
     * settings send the request to the local server.
     */
    private static final String IMAGE = "http://img.example/picture.png";

    private final MockWebServer pictures = new MockWebServer();
    private Activity activity;
    private RecyclerView list;

    /** Pictures (covers, logos, avatars) are answered with a small PNG through the proxy settings. */
    @Before
    public void answerPictures() throws Exception {
        // The dispatcher ignores what was asked and answers each request with the same PNG, so any
        // picture path works.
        pictures.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
            }
        });
        // Port 0 lets the system pick a free port, which getPort then reads back for the proxy
        // setting.
        pictures.start(InetAddress.getByName("127.0.0.1"), 0);
        // These JVM-wide properties send plain http connections that honour the standard proxy
        // settings through the mock server. stopPictures clears them, so later tests reach their
        // own addresses.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(pictures.getPort()));
        // The bare activity supplies the context and the window the rows are shown in. The
        // RecyclerView serves only as the parent passed to onCreateViewHolder and never holds the
        // rows.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
    }

    /** Glide's loads still running would answer into the next test's screens: its threads end with the test. */
    @After
    public void stopPictures() throws Exception {
        Glide.tearDown();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        pictures.shutdown();
    }

    @Test
    public void newsListRowsOfEachTypeShowTitlePictureAuthorTimeAndCountsApart() throws Exception {
        // status -> row type: 1 default, 2 big picture, 12 topic, 15 answer, 17/18 dynamic, 4 road block,
        // 14 media package; status -1 with comment count 35 is the product row. Channel "10" shows each row's
        // media header (logo, name, subscribe state) whatever the user follows.
        int[][] kinds = {{1, 0}, {2, 0}, {12, 0}, {15, 0}, {17, 0}, {18, 0}, {-1, 35}, {4, 0}, {14, 0}};
        ArrayList<NewsItem> items = new ArrayList<>();
        for (int[] kind : kinds) {
            items.add(newsItem(kind[0], kind[1]));
        }
        NewsListAdapter adapter = new NewsListAdapter(activity, items, "10");
        for (int i = 0; i < items.size(); i++) {
            // Each row is created and bound directly for its own view type, outside RecyclerView's
            // layout pass, so exactly one row is on screen per check.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder((NewsListAdapter.BaseViewHolder) row, i);
            View shown = layOut(row.itemView);
            assertTrue(texts(shown).contains("新款手机评测：续航与影像全面升级"));
            // The message names the status and the comment count, so a failure such as status -1
            // with 35 comments points to its row type.
            assertEquals("status " + kinds[i][0] + "/" + kinds[i][1], List.of(), ScreenLook.findings(shown));
        }
    }

    /** A tap on a row's media header opens that media's page. */
    @Test
    public void aTapOnARowsMediaHeaderOpensItsMediaPage() throws Exception {
        // A single default row with status 1. Its extraOne value "77" is what the media page must
        // receive as media_id.
        NewsListAdapter adapter = new NewsListAdapter(activity, new ArrayList<>(List.of(newsItem(1, 0))), "10");
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder((NewsListAdapter.BaseViewHolder) row, 0);

        // The click needs no layout. The header's listener starts an activity from the test
        // activity, and the shadow records that intent as the next started one.
        row.itemView.findViewById(R.id.technology_num_header_media_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageMediaNewsListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("media_id"));
    }

    @Test
    public void feedCardsOfEachKindShowCoverTitleAuthorAndCountApart() throws Exception {
        // These are simple class names, resolved below in the articlebean package. Each one
        // becomes one card.
        String[] beans = {"NormalArticleBean", "AskArticleBean", "AssembleArticleBean", "GoodStuffArticleBean",
                "GoodThingsSayArticleBean", "PictureArticleBean", "PictureBrowseBean", "SingleVideoArticleBean",
                "VideoArticleBean", "WebArticleBean", "SmallVideoBean", "VoteArticleBean"};
        for (String bean : beans) {
            // A fresh adapter per bean keeps each card at position 0 with its own view type.
            ArticleListAdapter adapter = new ArticleListAdapter();
            adapter.appendItems(List.of(filled(Class.forName("com.obtavel.android.renew.news.model.articlebean." + bean))));
            RecyclerView.ViewHolder card = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
            adapter.onBindViewHolder(card, 0);
            View shown = layOut(card.itemView);
            // filled gives each String field its own name plus a fixed suffix, so the stitle and
            // author fields turn into these two texts.
            assertTrue(bean, texts(shown).containsAll(List.of("stitle文字", "author文字")));
            assertEquals(bean, List.of(), ScreenLook.findings(shown));
        }
    }

    /** The row on the screen, at the screen's width and its own height, once its pictures have loaded. */
    private View layOut(View row) throws Exception {
        // Setting the frame as the content view attaches the row to the activity's window before
        // it is measured.
        FrameLayout screen = new FrameLayout(activity);
        screen.addView(row);
        activity.setContentView(screen);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // settle calls this lambda, with 150 as its limit, until it reports no findings. Each call
        // measures again, so size changes after pictures arrive are picked up. The height is
        // unspecified, so the row takes its own height. The last layout stays even if findings
        // remain, and the caller then asserts on them.
        settle(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            screen.layout(0, 0, width, screen.getMeasuredHeight());
            return ScreenLook.findings(screen).isEmpty();
        }, 150);
        return screen;
    }

    /**
     * Status and commentCount choose the row type. newsId holds the title text, columnId holds a
     * date-time, and time, coverUrl, extraFour and extraEleven all hold the picture address.
     */
    private static NewsItem newsItem(int status, int commentCount) {
        NewsItem item = new NewsItem();
        item.setStatus(status);
        item.setCommentCount(commentCount);
        item.setNewsId("新款手机评测：续航与影像全面升级");
        item.setColumnId("2026-12-14 10:20:00");
        item.setExtraFive("媒体来源");
        item.setExtraOne("77");
        item.setExtraThree("作者名");
        item.setExtraNine("用户名");
        item.setExtraSixteen("热评内容");
        item.setExtraFifteen("2999");
        item.setExtraThirtySix("12");
        item.setExtraThirtySeven("98%");
        item.setLabel("热");
        item.setContent("1");
        item.setSortOrder(12);
        item.setHot(true);
        item.setTime(IMAGE);
        item.setCoverUrl(IMAGE);
        item.setExtraFour(IMAGE);
        item.setExtraEleven(IMAGE);
        return item;
    }

    /** A card bean with each text field holding its name (pictures: a picture's address). */
    private static Object filled(Class<?> type) throws Exception {
        // Needs an accessible no-argument constructor; newInstance throws otherwise.
        Object bean = type.getDeclaredConstructor().newInstance();
        // Walks up through the superclasses so that inherited fields are filled too, stopping
        // before Object.
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static and final String fields are left untouched. Only instance fields that can
                // be reassigned are written.
                if (f.getType() == String.class && (f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0) {
                    f.setAccessible(true);
                    // Matching is case-insensitive for "pic" but not for the "img" prefix. For
                    // example, imgUrl gets IMAGE, coverPic gets IMAGE, and stitle gets "stitle"
                    // followed by the suffix.
                    boolean picture = f.getName().startsWith("img") || f.getName().toLowerCase().contains("pic");
                    f.set(bean, picture ? IMAGE : f.getName() + "文字");
                }
            }
        }
        return bean;
    }
}
