/*
 * Checks that FlexTags, when handed one adapter, then another, then the first again, ends up
 * showing the first adapter's item count. The helper builds stub adapters whose only difference is
 * how many blank views they report.
 */
package com.obtavel.android.personal.dialog.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlexTagsMendTest {

    /** Switching to another adapter and back shows the first adapter's tags again. */
    @Test
    public void switchingBackToAnEarlierAdapterShowsItsTags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlexTags tags = new FlexTags(activity);
        activity.setContentView(tags);
        FlexTags.TagAdapter2 one = tags(1);
        FlexTags.TagAdapter2 two = tags(2);

        // Sets three adapters in turn, one, two, then one again. The view must rebuild from the
        // adapter set last instead of keeping the second adapter's two children, so exactly 1
        // child is expected.
        tags.setAdapter(one);
        tags.setAdapter(two);
        tags.setAdapter(one);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tags.getChildCount());
    }

    /**
     * Returns an adapter that reports count items, each a blank View whose bind does nothing, so
     * only the child count can differ.
     */
    private static FlexTags.TagAdapter2 tags(int count) {
        return new FlexTags.TagAdapter2() {
            @Override
            public View onCreateView(ViewGroup container) {
                return new View(container.getContext());
            }

            @Override
            public void onBindView(View view, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        };
    }
}
