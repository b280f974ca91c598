/*
 * Checks that the preview screen gets one pager page for each selected media item, when the list
 * reaches it nested in a "bundle" extra the way the picker's route passes it. findPager walks the
 * built window's view tree to find the pager. The test then reads that pager's adapter count.
 */
package com.obtavel.android.media;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.entity.LocalMedia;
import com.obtavel.android.media.ui.MultiSelectorPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MultiSelectorPreviewActivityTest {

    /**
     * Searches depth-first: it returns the view itself if it is a ViewPager, otherwise the first
     * match among its descendants in child order, or null when the tree has none. A non-ViewGroup
     * leaf fails the instanceof check, so the loop body never runs for it.
     */
    static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void previewPagesThroughTheSelectionThePickerRoutesToIt() {
        ArrayList<LocalMedia> selections = new ArrayList<>();
        selections.add(new LocalMedia("/sdcard/DCIM/a.jpg", "image/jpeg"));
        selections.add(new LocalMedia("/sdcard/DCIM/b.jpg", "image/jpeg"));
        // What MultiMediaActivity.openPreview hands the route, under "bundle".
        Bundle bundle = new Bundle();
        // The list goes under "extra_result_media" inside the outer "bundle" extra. Two items go
        // in here, so the adapter must report 2 pages.
        bundle.putParcelableArrayList("extra_result_media", selections);

        MultiSelectorPreviewActivity preview = Robolectric.buildActivity(MultiSelectorPreviewActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();

        // If no pager is found, findPager returns null and this line throws NullPointerException.
        assertEquals(2, findPager(preview.getWindow().getDecorView()).getAdapter().getCount());
    }
}
