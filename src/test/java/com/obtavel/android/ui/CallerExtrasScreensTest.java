/*
 * Opens screens with the extras their callers give them and checks what those extras produce:
 * shown text, requested orientation, a list height, visibility, layout bounds, and whether the
 * screen stays open. Where a launcher method exists, the Intent is taken from a plain Activity's
 * next started activity, so the screen gets exactly the extras that launcher writes. Otherwise the
 * Intent is built by hand. The gallery test alone runs a local server, whose picture list it polls
 * for before swiping.
 */
package com.obtavel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.renew.news.model.RelativeProduct;
import com.obtavel.android.ui.pictour.relativeproduct.RelativeProductListPopuleActivity;
import com.obtavel.android.ui.update.UpdateTipRecord;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.util.DensityUtils;

import com.obtavel.android.ui.pictour.GraphicShowActi;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.WebViewUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallerExtrasScreensTest {

    @Test
    public void updateDialogShowsTheMessageOfTheRecordItsCheckerHandsIt() {
        // The record goes in under "info". Only message and downUrl are set, and only the message
        // is checked against the update_content text.
        UpdateTipRecord info = UpdateTipRecord.create();
        info.message = "修复了已知问题";
        info.downUrl = "http://localhost/app.apk";
        Intent intent = new Intent().putExtra("info", info);

        UpdateDialog dialog = Robolectric.buildActivity(UpdateDialog.class, intent).setup().get();

        assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
    }

    @Test
    public void fullVideoOpensLandscapeForTheArticleVideoOfTheNewsPage() {
        com.obtavel.android.renew.news.model.NewsItem item = new com.obtavel.android.renew.news.model.NewsItem();
        // The video URL is set through setExtraSeventeen. The other extras are passed as given,
        // with playTime 0 and listPlayPosition -1.
        item.setExtraSeventeen("http://localhost/video.mp4");
        Intent intent = new Intent().putExtra("isVerticalVideo", false).putExtra("mNewsItem", item)
                .putExtra("videoId", "1").putExtra("playTime", 0).putExtra("listPlayPosition", -1)
                .putExtra("fromPageName", "renew.news.ui.NewsContentActivity");

        FullVideoActivity full = Robolectric.buildActivity(FullVideoActivity.class, intent).setup().get();

        // The test expects SENSOR_LANDSCAPE here, with isVerticalVideo set to false.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, full.getRequestedOrientation());
        assertFalse(full.isFinishing());
        // the player takes the room above its 返回, which keeps a place of its own
        assertEquals(List.of(), ScreenLook.findings(full.getWindow().getDecorView()));
    }

    @Test
    public void relativeProductsListSizesItselfToTheProductsStartHandsIt() {
        ArrayList<RelativeProduct> products = new ArrayList<>();
        for (String name : new String[]{"手机A", "手机B", "手机C"}) {
            RelativeProduct product = new RelativeProduct();
            product.setName(name);
            products.add(product);
        }
        Activity picture = Robolectric.buildActivity(Activity.class).setup().get();
        // start builds the Intent from the list, 0L and false. The caller's next started activity
        // is that Intent.
        RelativeProductListPopuleActivity.start(picture, products, 0L, false);

        RelativeProductListPopuleActivity list = Robolectric.buildActivity(RelativeProductListPopuleActivity.class,
                shadowOf(picture).getNextStartedActivity()).setup().get();

        View recycler = list.findViewById(R.id.mRecyclerView);
        assertEquals(View.VISIBLE, recycler.getVisibility());
        // The expected height is a fixed 270 dp converted to pixels by DensityUtils, checked
        // against the recycler's layout params after setup.
        assertEquals(DensityUtils.dpToPx(270), recycler.getLayoutParams().height);
    }

    @Test
    public void galleryAndFullPageWebOpenAsTheirLaunchersStartThem() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PicTourLauncher.start(feed, "77", "图赏", "http://localhost/pics", "1", true, "");
        // Only isFinishing is checked, so this line holds the launcher to producing an Intent the
        // gallery accepts through setup.
        assertFalse(Robolectric.buildActivity(GraphicShowActi.class, shadowOf(feed).getNextStartedActivity()).setup().get().isFinishing());

        // getNextStartedActivity removes each Intent it returns. Because the gallery Intent was
        // taken just above, the Intent read on the next line is the one openUrl starts for a URL
        // with openinnew=1.
        WebViewUtils.openUrl(feed, "http://localhost/page.html?openinnew=1");
        assertFalse(Robolectric.buildActivity(XBWebViewActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get().isFinishing());
    }

    /** Opened as the 消息 tab's 评论 row opens it: the back arrow is an icon in the title bar, the page takes the rest, one Back leaves. */
    @Test
    public void messageWebPageShowsItsBackArrowAsAnIconAndOneBackLeaves() {
        Activity messages = Robolectric.buildActivity(Activity.class).setup().get();
        XBWebViewActivity.startWithTitle(messages, "http://localhost/message/comment.html");
        XBWebViewActivity web = Robolectric.buildActivity(XBWebViewActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();

        View decor = web.getWindow().getDecorView();
        assertEquals(List.of(), ScreenLook.findings(decor));
        // Both bounds are read in screen coordinates, so the arrow and the page area can be
        // compared directly.
        android.graphics.Rect back = ScreenLook.onScreen(web.findViewById(R.id.back));
        android.graphics.Rect page = ScreenLook.onScreen(web.findViewById(R.id.webview_layout));
        // Each side of the arrow may be at most 48 dp. The width must be positive, so a collapsed
        // icon fails too. The Rect's text is the failure message.
        assertTrue(back.toString(), back.width() <= DensityUtils.dpToPx(48) && back.height() <= DensityUtils.dpToPx(48) && back.width() > 0);
        // The page must start at or below the arrow's bottom and take more than half the window.
        // For example, with a 1920 px decor it needs a height over 960 px.
        assertTrue(page.toString(), page.top >= back.bottom && page.height() > decor.getHeight() / 2);
        assertEquals(View.GONE, web.findViewById(R.id.reply_view).getVisibility());

        ScreenLook.pressBack(decor);
        assertTrue(web.isFinishing());
    }

    /** Swiped from a picture with no words to one with words, the gallery shows that picture's words again. */
    @Test
    public void galleryShowsTheWordsOfAPictureReachedFromOneWithout() throws Exception {
        // Three pictures, where b has an empty description. Moving to index 1 and then to 2
        // therefore goes from a picture without words to one with words.
        LoopbackServer server = LoopbackServer.startAnswering(
                "{\"num\":3,\"title\":\"图赏\",\"content\":\"简介\",\"list\":["
                        + "{\"name\":\"a\",\"images_src\":\"http://localhost/a.jpg\",\"description\":\"第一张\"},"
                        + "{\"name\":\"b\",\"images_src\":\"http://localhost/b.jpg\",\"description\":\"\"},"
                        + "{\"name\":\"c\",\"images_src\":\"http://localhost/c.jpg\",\"description\":\"第三张\"}]}");
        try {
            Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
            PicTourLauncher.start(feed, "77", "图赏", "http://localhost/pics", "1", false, "");
            GraphicShowActi gallery = Robolectric.buildActivity(GraphicShowActi.class, shadowOf(feed).getNextStartedActivity()).setup().get();
            ViewPager pager = gallery.findViewById(R.id.pictour_galley);
            // Polls for at most 100 rounds of 100 ms each, about ten seconds in all. Each round
            // idles the main looper so the server's reply can reach the adapter. The loop stops as
            // soon as three pages exist.
            for (int i = 0; i < 100 && (pager.getAdapter() == null || pager.getAdapter().getCount() < 3); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // Passing false skips the scroll, so the page change and its words update happen
            // before the check.
            pager.setCurrentItem(1, false);
            // Index 1 is picture b, whose empty description must leave the words view gone.
            assertEquals(View.GONE, gallery.findViewById(R.id.product_pic_content1).getVisibility());
            pager.setCurrentItem(2, false);
            // Index 2 is picture c, so the words view must show again with 第三张.
            TextView words = gallery.findViewById(R.id.product_pic_content1);
            assertEquals(View.VISIBLE, words.getVisibility());
            assertEquals("第三张", words.getText().toString());
        } finally {
            server.shutdown();
        }
    }
}
