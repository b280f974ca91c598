package com.obtavel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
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

@RunWith(RobolectricTestRunner.class)
public class CallerExtrasScreensTest {

    @Test
    public void updateDialogShowsTheMessageOfTheRecordItsCheckerHandsIt() {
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
        item.setExtraSeventeen("http://localhost/video.mp4");
        Intent intent = new Intent().putExtra("isVerticalVideo", false).putExtra("mNewsItem", item)
                .putExtra("videoId", "1").putExtra("playTime", 0).putExtra("listPlayPosition", -1)
                .putExtra("fromPageName", "renew.news.ui.NewsContentActivity");

        FullVideoActivity full = Robolectric.buildActivity(FullVideoActivity.class, intent).setup().get();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, full.getRequestedOrientation());
        assertFalse(full.isFinishing());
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
        RelativeProductListPopuleActivity.start(picture, products, 0L, false);

        RelativeProductListPopuleActivity list = Robolectric.buildActivity(RelativeProductListPopuleActivity.class,
                shadowOf(picture).getNextStartedActivity()).setup().get();

        View recycler = list.findViewById(R.id.mRecyclerView);
        assertEquals(View.VISIBLE, recycler.getVisibility());
        assertEquals(DensityUtils.dpToPx(270), recycler.getLayoutParams().height);
    }

    @Test
    public void galleryAndFullPageWebOpenAsTheirLaunchersStartThem() {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PicTourLauncher.start(feed, "77", "图赏", "http://localhost/pics", "1", true, "");
        assertFalse(Robolectric.buildActivity(GraphicShowActi.class, shadowOf(feed).getNextStartedActivity()).setup().get().isFinishing());

        WebViewUtils.openUrl(feed, "http://localhost/page.html?openinnew=1");
        assertFalse(Robolectric.buildActivity(XBWebViewActivity.class, shadowOf(feed).getNextStartedActivity()).setup().get().isFinishing());
    }
}
