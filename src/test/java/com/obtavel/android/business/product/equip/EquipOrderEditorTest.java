/*
 * Opens the order editors through a protocol and through an ARouter route, then checks their first
 * screens, how chosen products are listed and what happens when sharing fails. It also exercises
 * EquipOrderBasicStrategy's select-all toggle on its own. A LoopbackServer answering "not json"
 * runs for each test, so every request the editor sends fails to parse. open() takes the intent
 * that navigation recorded on the shadow application, builds that activity and waits about 2 s for
 * background work.
 */
package com.obtavel.android.business.product.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.obtavel.android.R;
import com.obtavel.android.equip.addproduct.ChooseProductEvent;
import com.obtavel.android.equip.currency.cartlayoutlist.CurrencyListAdapter;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.util.protocol.ProductEquipOrderCreateProtocol;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class EquipOrderEditorTest {
    private LoopbackServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = LoopbackServer.startAnswering("not json");
        app = RuntimeEnvironment.getApplication();
        StaleCaches.pointARouterAt(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Fails the test if nothing was started or the wrong class was started. Each call uses up one
     * recorded intent.
     */
    private <T extends Activity> T open(Class<T> expected) throws InterruptedException {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Twenty rounds of a 100 ms sleep followed by a main looper idle, about 2 s in all.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theProtocolOpensTheOrderEditorWhichAsksForItsTheme() throws Exception {
        new ProductEquipOrderCreateProtocol().execute(app, new JSONObject("{\"themeId\":2,\"sourcePage\":\"首页\"}"));
        EquipOrderCreateOrEditV2Activity activity = open(EquipOrderCreateOrEditV2Activity.class);

        // A fresh editor is expected to show the share label with no count, a visible save button
        // and an empty list.
        assertEquals("去分享", ((TextView) activity.findViewById(R.id.submitButton)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveButton).getVisibility());
        assertTrue(((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter() instanceof CurrencyListAdapter);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }

    @Test
    public void theDiyRouteOpensTheDiyEditorOnTheme1() throws Exception {
        // Navigates by route path rather than by protocol; the route is resolved against the
        // application set up in setUp.
        ARouter.getInstance().build("/product/diyCreate").withInt("themeId", 1).navigation();
        DiyActivity activity = open(DiyActivity.class);

        assertEquals("DIY攒机", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((RecyclerView) activity.findViewById(R.id.rvList)).getAdapter() instanceof CurrencyListAdapter);
    }

    @Test
    public void chosenProductsGoUnderTheirCategoryAndSharingSendsThem() throws Exception {
        // Theme 3 matches the theme id carried by the event posted below.
        new ProductEquipOrderCreateProtocol().execute(app, new JSONObject("{\"themeId\":3}"));
        EquipOrderCreateOrEditV2Activity activity = open(EquipOrderCreateOrEditV2Activity.class);
        EquipProductInfo product = new Gson().fromJson(
                "{\"skuId\":101,\"skuName\":\"显卡\",\"subId\":\"5\",\"subName\":\"显卡类\",\"price\":\"100\","
                        + "\"skuNum\":1,\"isOptimal\":0,\"isBought\":0,\"reviewContent\":\"好\"}", EquipProductInfo.class);

        // The event is posted on the default EventBus while the editor is open, with one product
        // for theme 3.
        EventBus.getDefault().post(new ChooseProductEvent(Collections.singletonList(product), 3, "", "", ""));
        settle();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // One product gives two rows: a view type 1 row first, then a view type 2 row for the
        // product.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(2, list.getAdapter().getItemViewType(1));

        // The server answers no JSON, so the share request that the checked product makes fails.
        activity.findViewById(R.id.submitButton).performClick();
        settle();
        // The failure text is read from the view model field named totastInfo.
        assertEquals("分享失败！", activity.viewModel.totastInfo.getValue());
    }

    @Test
    public void selectAllOnTheBasicThemeTurnsOffAgainBesideALostProduct() {
        Gson gson = new Gson();
        ArrayList<Object> list = new ArrayList<>();
        list.add(gson.fromJson("{\"skuId\":1,\"skuStatus\":1,\"skuName\":\"P1\"}", EquipProductInfo.class));
        list.add(gson.fromJson("{\"skuId\":2,\"skuStatus\":2,\"skuName\":\"P2\"}", EquipProductInfo.class));
        EquipOrderBasicStrategy strategy = new EquipOrderBasicStrategy();
        // Product 1 has status 1 and product 2 has status 2, passed in an Object list.
        strategy.setData(list, true, new ArrayList<>(), 0, "");

        strategy.selectAll();
        // The first select-all selects only product 1, so the count is 1.
        assertEquals(1, strategy.getSelectedCount());
        strategy.selectAll();
        // A second select-all clears the selection to 0. The view model test keeps select-all on
        // in the same setup, while this strategy toggles it off.
        assertEquals(0, strategy.getSelectedCount());
    }
}
