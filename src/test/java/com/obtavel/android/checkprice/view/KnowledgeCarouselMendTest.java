/*
 * Checks that the knowledge carousel's auto-scroll keeps going once the pager sits on its last
 * page. A container holding a ViewPager and a PagerIndicator under the ids the carousel is set up
 * with is made the activity's content. The carousel then gets two items, the pager is moved to its
 * last page, and the main looper is run for three seconds. The pager is expected at item 100
 * afterwards.
 */
package com.obtavel.android.checkprice.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.knowledge.bean.ColumnInfo;
import com.obtavel.android.widget.PagerIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeCarouselMendTest {

    @Test
    public void autoScrollGoesOnFromTheLastPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(R.id.view_pager);
        container.addView(pager);
        PagerIndicator indicator = new PagerIndicator(activity, null);
        indicator.setId(R.id.viewpage_indicator);
        container.addView(indicator);
        // The container is made the content view so both views are attached to the window before
        // the carousel uses them.
        activity.setContentView(container);

        KnowledgeCarousel carousel = new KnowledgeCarousel(activity);
        carousel.setupViewPager(container, null);
        carousel.setItems(Arrays.asList(new ColumnInfo(), new ColumnInfo()));
        // The last page is taken from the adapter's count, whatever the carousel makes of two
        // items.
        int lastPage = pager.getAdapter().getCount() - 1;
        // false moves to the page at once, with no smooth scroll still running when the clock is
        // advanced.
        pager.setCurrentItem(lastPage, false);

        // Runs main-looper tasks due within the next 3000 ms of simulated time, letting any
        // scheduled auto-scroll step fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertEquals(100, pager.getCurrentItem());
    }
}
