/*
 * Exercises the feed adapters on bare RecyclerViews laid out by hand at 1080 by 1920. The tests
 * cover five cases: an unknown content style still gets a row, clicks after a prepend report the
 * row's current position, and expanding a goods card shows the rest and counts none left. A
 * cleared click listener must not be called, and pulling down an LRecyclerView opens its refresh
 * header. Each plain Activity serves as a Context and records started activities. layOut must
 * follow every data change, so rows are bound before they are clicked.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.SubscribeItemGoodsBinding;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.renew.news.model.newbean.GoodsBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.video.model.VideoDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedAdaptersMendTest {

    /**
     * Measures and lays out at exactly 1080 by 1920 with no window, which makes the list create
     * and bind its rows. Calling it again after a data change rebinds them.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aFeedItemOfAnUnknownContentStyleGetsARowInsteadOfACrash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ContentBean item = new ContentBean();
        // The test treats content style 4 as unknown, and one row must still be produced for it.
        item.setContentStyle(4);
        NewsCardAdapter adapter = new NewsCardAdapter();
        adapter.setData(new ArrayList<>(Arrays.asList(item)));
        list.setAdapter(adapter);

        layOut(list);

        assertEquals(1, list.getChildCount());
    }

    @Test
    public void tappingAVideoAfterOthersWerePrependedOpensItAtItsCurrentIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        VideoDataModel first = new VideoDataModel();
        first.setId("1");
        VideoListAdapter adapter = new VideoListAdapter(0);
        adapter.setData(new ArrayList<>(Arrays.asList(first)));
        list.setAdapter(new LRecyclerViewAdapter(activity, adapter));
        layOut(list);
        // The wrapper may add header rows, so the video row is taken at the last adapter position,
        // item count minus one, not at position 0.
        View firstRow = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;

        VideoDataModel newer = new VideoDataModel();
        newer.setId("2");
        List<VideoDataModel> prepended = new ArrayList<>(Arrays.asList(newer));
        // Prepending moves the original video from index 0 to 1. The kept row view must report 1,
        // not the index it had when it was first bound.
        adapter.prependData(prepended);
        layOut(list);
        firstRow.performClick();

        // The started Intent's INDEX extra carries the position; -1 would mean the extra was
        // missing.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("INDEX", -1));
    }

    @Test
    public void showingMoreGoodsAddsOnlyTheUnshownOnesAndCountsWhatIsLeft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<GoodsBean> goods = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            GoodsBean item = new GoodsBean();
            item.setContentId(String.valueOf(i));
            goods.add(item);
        }
        SubscribeContentBean card = new SubscribeContentBean();
        // A style-5 card with five goods lets the expanded count be checked against the full
        // total.
        card.setContentStyle(5);
        card.setGoods(goods);
        SubscribeContentAdapter adapter = new SubscribeContentAdapter();
        adapter.appendData(new ArrayList<>(Arrays.asList(card)));
        list.setAdapter(adapter);
        layOut(list);
        SubscribeItemGoodsBinding row = (SubscribeItemGoodsBinding)
                ((BindingViewHolder) list.getChildViewHolder(list.getChildAt(0))).getBinding();

        // Clicking the container expands the card. Afterwards all five goods are listed and the
        // remaining count reads 0, which shows already-shown goods were not added twice.
        row.container.performClick();

        assertEquals(5, row.recyclerView.getAdapter().getItemCount());
        assertEquals("余下0条", row.titleText.getText().toString());
    }

    @Test
    public void aListRowTappedAfterItemsWerePrependedReportsItsCurrentPositionAndAClearedListenerIsNotCalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        VideoDataModel first = new VideoDataModel();
        first.setId("1");
        VideoListAdapter adapter = new VideoListAdapter(0);
        adapter.setData(new ArrayList<>(Arrays.asList(first)));
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(activity, adapter);
        final List<Integer> clicked = new ArrayList<>();
        wrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked.add(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        list.setAdapter(wrapper);
        layOut(list);
        View firstRow = list.findViewHolderForAdapterPosition(wrapper.getItemCount() - 1).itemView;

        VideoDataModel newer = new VideoDataModel();
        newer.setId("2");
        adapter.prependData(new ArrayList<>(Arrays.asList(newer)));
        layOut(list);
        // The first click, after the prepend, must record 1. The second comes after the listener
        // is cleared and must record nothing, so the list ends as just [1].
        firstRow.performClick();
        wrapper.setOnItemClickListener(null);
        layOut(list);
        firstRow.performClick();

        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void pullingAListWithNoScrollListenerOpensItsRefreshHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LRecyclerView list = new LRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        VideoListAdapter adapter = new VideoListAdapter(0);
        adapter.setData(new ArrayList<>(Arrays.asList(new VideoDataModel())));
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(activity, adapter);
        list.setAdapter(wrapper);
        layOut(list);

        long now = SystemClock.uptimeMillis();
        // A down at y 100 and a move to y 400 make a 300 pixel pull with no scroll listener set.
        // The header's visible height must then be positive.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, 400, 0));

        assertTrue(wrapper.getRefreshHeader().getVisibleHeight() > 0);
    }
}
