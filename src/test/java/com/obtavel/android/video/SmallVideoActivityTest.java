/*
 * Robolectric tests of SmallVideoActivity, mostly opened by openFromLink the way
 * VideoDetailProtocol opens it from a web page. The tests cover the title and author text,
 * back-arrow closing, an empty video list, the data-bound follow button and goods entry, and the
 * tip shown on a mobile network. They also cover the goods panel's layout, back closing that panel
 * before the page, and a tapped good opening its detail address. The helpers find the data binding
 * above a view, compute on-screen rectangles and search the view tree for a text.
 */
package com.obtavel.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.databinding.SmallVideoDetailBinding;
import com.obtavel.android.util.protocol.VideoDetailProtocol;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.video.videoFloat.bean.ProductInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SmallVideoActivityTest {

    @Test
    public void videoDetailProtocolOpensThePlayerOnItsVideo() throws Exception {
        SmallVideoActivity video = openFromLink();

        View root = video.getWindow().getDecorView();
        assertTrue(shows(root, "Unboxing the phone"));
        // The author "Lin" from the link is shown with an "@" before it.
        assertTrue(shows(root, "@Lin"));
    }

    @Test
    public void theBackArrowClosesThePage() throws Exception {
        SmallVideoActivity video = openFromLink();

        video.findViewById(R.id.iv_back).performClick();

        assertTrue(video.isFinishing());
    }

    @Test
    public void anEmptyVideoListStillOpensThePageAndItsBackArrowClosesIt() {
        // INDEX 0 with an empty DATA list opens the page directly, without the protocol.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallVideoActivity.class)
                .putExtra("INDEX", 0).putExtra("DATA", new ArrayList<VideoDataModel>());
        SmallVideoActivity video = Robolectric.buildActivity(SmallVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        video.findViewById(R.id.iv_back).performClick();

        assertTrue(video.isFinishing());
    }

    @Test
    public void theAuthorPictureFollowButtonAndGoodsEntryShowTheirFields() throws Exception {
        SmallVideoActivity video = openFromLink();
        View follow = video.findViewById(R.id.fllow);
        View goods = video.findViewById(R.id.goods_list);
        SmallVideoDetailBinding page = bindingAbove(follow);
        VideoDataModel model = page.getVideoData();

        // the author's picture is loading into the avatar
        assertNotNull(video.findViewById(R.id.iv_avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertTrue(follow.isClickable());
        assertEquals(View.GONE, goods.getVisibility());
        // Setting the observable fields and then executePendingBindings applies them
        // synchronously: following makes the button unclickable, and the goods entry becomes
        // visible.
        model.fllowStatus.set(true);
        model.recommGoodVisible.set(View.VISIBLE);
        page.executePendingBindings();
        assertFalse(follow.isClickable());
        assertEquals(View.VISIBLE, goods.getVisibility());
    }

    @Test
    public void onAMobileNetworkTheTipAsksFirstAndItsExitClosesThePage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network is set before the page opens, so the page sees it from the
        // start.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        SmallVideoActivity video = openFromLink();
        Dialog tip = ShadowDialog.getLatestDialog();

        assertTrue(tip.isShowing());
        // Only non-empty texts are checked, not their wording.
        assertFalse(((TextView) tip.findViewById(R.id.tv_content)).getText().toString().isEmpty());
        assertFalse(((TextView) tip.findViewById(R.id.bt_confirm)).getText().toString().isEmpty());
        TextView exit = tip.findViewById(R.id.bt_cancel);
        assertFalse(exit.getText().toString().isEmpty());
        exit.performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void theGoodsEntryListsEachGoodInAPanelOverTheVideoThatBackClosesFirst() throws Exception {
        SmallVideoActivity video = openFromLink();
        View entry = video.findViewById(R.id.goods_list);
        Field goods = VideoDataModel.class.getDeclaredField("recommGoods");
        goods.setAccessible(true);
        // The goods list is written by reflection onto the model that the page is bound to, before
        // the entry is tapped.
        goods.set(bindingAbove(entry).getVideoData(), Arrays.asList(good("商品一", "1999"), good("商品二", "2999")));
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard error is captured while the panel opens, so an IndexOutOfBoundsException that
        // is printed rather than thrown still fails the test; the finally block restores the
        // stream.
        System.setErr(new PrintStream(printed, true));
        try {
            entry.performClick();
            // One second of idling lets delayed posts and animations finish before positions are
            // measured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            System.setErr(err);
        }

        assertFalse(printed.toString(), printed.toString().contains("IndexOutOfBoundsException"));
        Rect panel = onScreen(video.findViewById(R.id.bootom_view));
        Rect back = onScreen(video.findViewById(R.id.iv_back));
        // Starting one pixel above the panel's top lets the first text sit at the top; each later
        // text must then be strictly lower than the one before.
        int above = panel.top - 1;
        // each name over its price, the second good's row below the first's
        for (String text : new String[]{"商品一", "1999", "商品二", "2999"}) {
            Rect at = onScreen(showing(video.getWindow().getDecorView(), text));
            // Each text must lie inside the panel, below the previous text and clear of the back
            // arrow.
            assertTrue(text + " at " + at + ", panel " + panel, panel.contains(at) && at.top > above && !Rect.intersects(at, back));
            above = at.top;
        }
        // true means the activity handled the back key itself; the panel hides while the page
        // stays open.
        assertTrue(video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(video.findViewById(R.id.float_product_list_view).isShown());
        assertFalse(video.isFinishing());
    }

    @Test
    public void tappingAGoodInThePanelOpensThatGood() throws Exception {
        SmallVideoActivity video = openFromLink();
        View entry = video.findViewById(R.id.goods_list);
        ProductInfo first = good("商品一", "1999");
        first.setDetailWebUrl("taobao://item?id=1");
        ProductInfo second = good("商品二", "2999");
        second.setDetailWebUrl("taobao://item?id=2");
        Field goods = VideoDataModel.class.getDeclaredField("recommGoods");
        goods.setAccessible(true);
        goods.set(bindingAbove(entry).getVideoData(), Arrays.asList(first, second));
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (shadowOf(video).getNextStartedActivity() != null) ;

        View row = showing(video.getWindow().getDecorView(), "商品二");
        // Walks up from the text to the RecyclerView's direct child, the item view that takes the
        // click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        Intent opened = shadowOf(video).getNextStartedActivity();
        assertNotNull(opened);
        // The second row opens the second good's detail address, not the first's.
        assertEquals("taobao://item?id=2", opened.getDataString());
    }

    private static ProductInfo good(String name, String price) {
        ProductInfo good = new ProductInfo();
        good.setName(name);
        good.setPrice(price);
        return good;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The rectangle spans from the view's on-screen origin across its width and height.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Opens the player the way a web page's video.detail link does. */
    private static SmallVideoActivity openFromLink() throws Exception {
        // The JSON fields here are the ones the page later shows; the intent the protocol starts
        // is then replayed into a real SmallVideoActivity.
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        new VideoDetailProtocol().execute(web, new JSONObject()
                .put("contentId", "42").put("title", "Unboxing the phone").put("author", "Lin")
                .put("authorPic", "http://localhost/lin.jpg")
                .put("videoUrl", "http://localhost/v.mp4").put("sourcePage", "web"));
        Intent intent = shadowOf(web).getNextStartedActivity();

        SmallVideoActivity video = Robolectric.buildActivity(SmallVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return video;
    }

    private static SmallVideoDetailBinding bindingAbove(View view) {
        // The view must lie inside a data-bound layout, because the loop has no other stop.
        while (DataBindingUtil.getBinding(view) == null) {
            view = (View) view.getParent();
        }
        return DataBindingUtil.getBinding(view);
    }

    private static boolean shows(View view, String text) {
        return showing(view, text) != null;
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals the given
     * one exactly, or null if none does; contentEquals compares any CharSequence, including styled
     * text.
     */
    private static View showing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View shown = showing(group.getChildAt(i), text);
                if (shown != null) return shown;
            }
        }
        return null;
    }
}
