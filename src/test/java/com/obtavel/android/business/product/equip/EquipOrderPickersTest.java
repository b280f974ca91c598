/*
 * Tests each picker screen on its own, built directly from an intent, and checks what it hands
 * back. The topic chooser is fed category data through its view model's LiveData, laid out by
 * hand, and tapped; the result code and extras are then read from the shadow activity. The
 * add-product page is opened with one held product and theme 3. This test object registers itself
 * on the default EventBus around the confirm click, and onChosen stores the posted
 * ChooseProductEvent in posted for the assertions.
 */
package com.obtavel.android.business.product.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obtavel.android.R;
import com.obtavel.android.equip.addproduct.AddProductAllActivity;
import com.obtavel.android.equip.addproduct.ChooseProductEvent;
import com.obtavel.android.equip.bean.AllCateBean;
import com.obtavel.android.equip.bean.CateBean;
import com.obtavel.android.equip.topic.ChooseTopicActivity;
import com.obtavel.android.manager.LoopbackServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

/** The two pages the order editor opens for a result: the topic chooser and the add-product page. */
@RunWith(RobolectricTestRunner.class)
public class EquipOrderPickersTest {
    private LoopbackServer server;
    private Application app;
    /**
     * Stays null unless a ChooseProductEvent is delivered while this object is registered.
     */
    private ChooseProductEvent posted;

    @Before
    public void setUp() throws Exception {
        server = LoopbackServer.startAnswering("not json");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Must be public and annotated for EventBus to find it on register. With the default thread
     * mode, it runs on the posting thread during the click.
     */
    @Subscribe
    public void onChosen(ChooseProductEvent event) {
        posted = event;
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTopicTappedInItsCategoryIsHandedBackToTheEditor() throws Exception {
        ChooseTopicActivity activity = Robolectric.buildActivity(ChooseTopicActivity.class,
                new Intent(app, ChooseTopicActivity.class)).setup().get();
        CateBean topic = new CateBean();
        topic.setSubjectId("7");
        topic.setSubjectName("手机");
        AllCateBean cate = new AllCateBean();
        cate.setSubjectClassName("数码");
        cate.setSubjectList(Collections.singletonList(topic));
        // Data is set directly on the LiveData instead of being loaded from the server.
        activity.viewModel.allCateList.setValue(Collections.singletonList(cate));
        settle();

        RecyclerView list = activity.findViewById(R.id.cateListView);
        // Measuring and laying out, here at 1080 by 1920, makes the RecyclerView create its child
        // rows. Without it, getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // The second child of the first row is the view for the single topic.
        row.getChildAt(1).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("7", shadow.getResultIntent().getStringExtra("subjectId"));
        assertEquals("手机", shadow.getResultIntent().getStringExtra("subjectName"));
    }

    @Test
    public void theAddProductPageHandsBackTheCheckedProductsAndCloses() throws Exception {
        EquipProductInfo held = new Gson().fromJson("{\"skuId\":101,\"skuName\":\"显卡\",\"subId\":\"5\"}",
                EquipProductInfo.class);
        Intent intent = new Intent(app, AddProductAllActivity.class);
        intent.putExtra("sourcePage", "清单编辑页");
        // The held product travels as a parcelable list extra, which requires EquipProductInfo to
        // be Parcelable.
        intent.putParcelableArrayListExtra("selectedAllProduct", new ArrayList<>(Collections.singletonList(held)));
        intent.putExtra("ThemeId", 3);
        AddProductAllActivity activity = Robolectric.buildActivity(AddProductAllActivity.class, intent).setup().get();
        settle();
        // Registering only after settle() means only an event posted by the confirm click is
        // captured.
        EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.tvConfirm).performClick();
            settle();
        } finally {
            // Unregistering in finally keeps the process-wide default bus from holding this test
            // object after a failed assertion.
            EventBus.getDefault().unregister(this);
        }
        // The theme posted back is the ThemeId extra, and the list is the held product.
        assertEquals(3, posted.getThemeType());
        assertEquals(101, posted.getProductList().get(0).getSkuId());
        assertTrue(activity.isFinishing());
    }
}
