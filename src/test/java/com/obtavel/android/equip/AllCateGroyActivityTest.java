/*
 * Checks the recently used group of the all-categories page. The test feeds the page's view model
 * a category list directly, taps an entry, then feeds the same list again. A LoopbackServer that
 * answers with text that is not JSON runs for the whole test and is shut down in finally.
 */
package com.obtavel.android.equip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtavel.android.equip.bean.AllCateBean;
import com.obtavel.android.equip.categories.AllCateGroyActivity;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.LoopbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AllCateGroyActivityTest {

    /** A category tapped on the all-categories page comes back first, under "最近常用", when page 1 loads again. */
    @Test
    public void aTappedCategoryIsListedFirstAsRecentlyUsed() throws Exception {
        // Clears MmkvStore so the recent group starts empty and no earlier test's picks show up.
        MmkvStore.clearAll();
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            AllCateGroyActivity page = Robolectric.buildActivity(AllCateGroyActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AllCateGroyActivity.class)).setup().get();
            // One group holding one subject, id 7; Gson maps the JSON keys onto AllCateBean.
            AllCateBean phones = new Gson().fromJson("{\"subjectClassName\":\"数码\",\"subjectList\":"
                    + "[{\"subjectId\":\"7\",\"subjectName\":\"手机\"}]}", AllCateBean.class);
            page.viewModel.allCateList.setValue(Arrays.asList(phones));
            ShadowLooper.idleMainLooper();
            // Without a measure and a layout the RecyclerView creates no children, so getChildAt
            // would return null.
            page.binding.recyclerView.measure(0, 0);
            page.binding.recyclerView.layout(0, 0, 1080, 1920);
            // Each row is a LinearLayout whose first child is the group title and whose later
            // children are its entries, so child 1 is the only subject.
            LinearLayout group = (LinearLayout) page.binding.recyclerView.getChildAt(0);
            group.getChildAt(1).performClick();

            // Setting the list again makes the page rebuild its rows with the tapped subject
            // added, and the layout is redone so the new first row exists.
            page.viewModel.allCateList.setValue(Arrays.asList(phones));
            ShadowLooper.idleMainLooper();
            page.binding.recyclerView.layout(0, 0, 1080, 1920);
            LinearLayout recent = (LinearLayout) page.binding.recyclerView.getChildAt(0);
            assertEquals("最近常用", ((TextView) recent.getChildAt(0)).getText().toString());
            assertEquals("手机", ((TextView) recent.getChildAt(1)).getText().toString());
        } finally {
            server.shutdown();
        }
    }
}
