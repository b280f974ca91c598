/*
 * Checks the picture pager of the detail page and two pieces of LookAroundParser and
 * LookAroundUrls. A parsed page pushed into the view model fills the pager, an error reply keeps
 * its code, and a shop link survives being put into a query.
 */
package com.obtavel.android.lookAround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.lookaround.api.LookAroundParser;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookAround.ui.LookAroundPictureDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LookAroundPicturesTest {

    @Test
    public void contentShowsItsPicturesInThePager() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("contentId", "c1");
        bundle.putInt("originType", 2);
        LookAroundPictureDetailActivity activity = Robolectric.buildActivity(LookAroundPictureDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookAroundPictureDetailActivity.class).putExtra("bundle", bundle)).setup().get();
        // a page as LookAroundPictureDetailViewModel.loadData hands it on
        activity.viewModel.pictureListLiveData.setValue(LookAroundParser.parsePictureItems("{\"errcode\":\"0\",\"data\":{\"totalPage\":1,\"list\":["
                + "{\"contentId\":\"c1\",\"contentTitle\":\"逛一逛图文一\",\"contentPicList\":["
                + "{\"picId\":\"p1\",\"picWidth\":400,\"picHeight\":300,\"picUrl\":\"http://localhost/1.jpg\"},"
                + "{\"picId\":\"p2\",\"picWidth\":400,\"picHeight\":600,\"picUrl\":\"http://localhost/2.jpg\"}]}]}}").getData());
        // Ten rounds of sleeping 50 ms and advancing the main looper's clock by 50 ms give work
        // done off the main thread about half a second to post its results back.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }

        ViewPager pager = activity.findViewById(R.id.banner_image);
        // The one item holds two pictures, so there are two pages. The expected height follows the
        // tallest ratio: p2 is 400 by 600, so a 1080-wide pager must be 1620 high, where p1's 300
        // would give only 810.
        assertEquals(2, pager.getAdapter().getCount());
        // sized for the tallest picture at the screen's width
        assertEquals(pager.getWidth() * 600 / 400, pager.getLayoutParams().height);
        // isShown also needs every parent to be visible, so a hidden container would fail here.
        assertTrue(pager.isShown());
    }

    /** An error reply without data keeps its code, so the page can show the error. */
    @Test
    public void anErrorReplyWithoutDataKeepsItsCode() {
        // The reply has no data object, so only getErrcode is read; it must still return "1001".
        assertEquals("1001", LookAroundParser.parsePictureItems("{\"errcode\":\"1001\",\"errmsg\":\"内容已删除\"}").getErrcode());
    }

    /** A shop link with a query of its own reaches the recognition request whole. */
    @Test
    public void aShopLinkWithItsOwnQueryIsSentWhole() {
        String link = "https://item.m.example/100.html?utm=share&sku=100";
        // getQueryParameter decodes the value, so the link comes back equal only if discernJdUrl
        // encoded it. Left raw, "&sku=100" would become a parameter of its own and jdUrl would end
        // at "utm=share".
        assertEquals(link, Uri.parse(LookAroundUrls.discernJdUrl(link)).getQueryParameter("jdUrl"));
    }
}
