/*
 * Robolectric tests for the hot-sale list. One test launches the tabs page from a card while a
 * loopback server answers with the text "not json". The other test binds a single adapter row
 * directly. The server is started before each test and shut down after it.
 */
package com.obtavel.android.hotSale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.obtavel.android.databinding.HotSaleListItemBinding;
import com.obtavel.android.databinding.HotSaleListLayoutBinding;
import com.obtavel.android.hotSale.adapter.HotSaleListAdapter;
import com.obtavel.android.hotSale.bean.HotSaleItem;
import com.obtavel.android.hotSale.ui.HotSaleListActivity;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.view.DataStatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HotSaleListActivityTest {
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = LoopbackServer.startAnswering("not json");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void hotSaleCardOpensTheTabsPageWhichFallsBackToErrorWhenTheTabsCannotLoad() throws Exception {
        Activity news = Robolectric.buildActivity(Activity.class).setup().get();
        // startForSubcate with subcategory 57 starts the activity from a bare host, and the
        // started intent is then used to build the activity.
        HotSaleListActivity.startForSubcate(news, "57");
        HotSaleListActivity list = Robolectric.buildActivity(HotSaleListActivity.class,
                shadowOf(news).getNextStartedActivity()).setup().get();
        // The layout's binding is recovered from the first child of the content frame.
        HotSaleListLayoutBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0));

        assertEquals(View.VISIBLE, binding.titleBar.icon.getVisibility());
        // The tabs load off the main thread, so the loop polls up to 100 times at 100 ms each,
        // about ten seconds at most. It idles the main looper on each pass so that results posted
        // back are applied.
        for (int i = 0; i < 100 && binding.getTabModel().dataStatus.get() == DataStatusView.Status.LOADING; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With an unparsable reply the status ends in the error state and no pager adapter is set.
        assertEquals(DataStatusView.Status.ERROR, binding.getTabModel().dataStatus.get());
        assertNull(binding.pager.getAdapter());
    }

    /** A row whose editor name is missing shows the recommendation after the colon. */
    @Test
    public void aRowWithoutEditorNameShowsItsRecommendation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HotSaleItem item = new HotSaleItem();
        item.setProductName("华为Mate 60 Pro");
        item.setEditorRecomment("旗舰影像");
        HotSaleListAdapter adapter = new HotSaleListAdapter(activity);
        adapter.setData(Collections.singletonList(item));
        // A FrameLayout serves as the parent, and view type 0 is used.
        BindingViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // With no editor name set, the text starts with the full-width colon, followed by the
        // recommendation.
        assertEquals("：旗舰影像", ((HotSaleListItemBinding) holder.getBinding()).tvName.getText().toString());
    }
}
