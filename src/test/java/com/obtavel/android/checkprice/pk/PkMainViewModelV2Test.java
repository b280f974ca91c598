/*
 * Tests PkMainV2ViewModel against PkCacheDao, EventBus and a LoopbackServer, covering cache
 * paging, clearing a subcategory, pruning selections and failed requests. Results arrive as
 * LiveData, so watch registers a forever observer that sets a flag and await idles the main looper
 * until that flag is set. For this reason watch must run before the call that posts. The bean
 * helper is also used by PkMainV2ActivityTest.
 */
package com.obtavel.android.checkprice.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.obtavel.android.db.bean.PkCacheBean;
import com.obtavel.android.db.greendao.PkCacheDao;
import com.obtavel.android.manager.LoopbackServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PkMainViewModelV2Test {

    /**
     * Builds a cached product for subId and skuId; skuId also feeds two text fields, prefixed with
     * "p" and "Phone ", and every other constructor argument is fixed.
     */
    static PkCacheBean bean(String subId, String skuId) {
        return new PkCacheBean(subId, "", "p" + skuId, "", skuId, "Phone " + skuId, "", "¥", "1999", 1, false, 1);
    }

    /** Idles the main looper until the LiveData has been set, or 10 s pass. */
    static <T> T await(LiveData<T> data, boolean[] set) throws InterruptedException {
        for (int i = 0; i < 100 && !set[0]; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with "no value came" if nothing was posted within the polling window.
        assertTrue("no value came", set[0]);
        return data.getValue();
    }

    /**
     * A one-element array lets the lambda set a flag that the caller still reads.
     */
    static <T> boolean[] watch(LiveData<T> data) {
        boolean[] set = {false};
        data.observeForever(value -> set[0] = true);
        return set;
    }

    @Test
    public void theCacheLoadsNewestFirstOnePageAtATimeAndOnlyForItsSubcategory() throws Exception {
        // Saves eleven products for subcategory 57, s1 to s11, one call each; the product saved
        // next for 16 must stay off 57's page.
        for (int i = 1; i <= 11; i++) {
            PkCacheDao.INSTANCE.savePkList(Arrays.asList(bean("57", "s" + i)));
        }
        PkCacheDao.INSTANCE.savePkList(Arrays.asList(bean("16", "other")));
        // Saving a kept product again moves it to the top.
        PkCacheDao.INSTANCE.savePkList(Arrays.asList(bean("57", "s3")));

        // No SKU ids are given here, so the page comes only from the cache.
        PkMainViewModelV2 vm = new PkMainViewModelV2();
        boolean[] set = watch(vm.getData());
        vm.loadPkCache("57");
        List<PkCacheBean> page = await(vm.getData(), set);

        // With 11 products kept in 57, the first page must be exactly PAGE_SIZE long.
        assertEquals(PkMainViewModelV2.PAGE_SIZE, page.size());
        // s3 was saved last, so it leads, and s11, the newest of the rest, follows it.
        assertEquals("s3", page.get(0).getSkuId());
        assertEquals("s11", page.get(1).getSkuId());
        // Loading also records 57 as the DAO's last subcategory.
        assertEquals("57", PkCacheDao.INSTANCE.getLastSubId());
    }

    /**
     * Events received while this instance is registered with EventBus, in arrival order.
     */
    private final List<PkEvent> events = new ArrayList<>();

    @Subscribe
    public void onPkEvent(PkEvent event) {
        events.add(event);
    }

    @Test
    public void clearingASubcategoryDropsItsProductsAndOnlyTheProductSelections() throws Exception {
        PkCacheDao.INSTANCE.savePkList(Arrays.asList(bean("57", "a"), bean("57", "b")));
        PkMainViewModelV2 vm = new PkMainViewModelV2();
        // a matches a product that is cleared below and r does not; after the clear only r stays
        // selected.
        vm.getPkContainer().add(new PkMainViewModelV2.CheckData("a", 0));
        vm.getPkContainer().add(new PkMainViewModelV2.CheckData("r", 1));
        boolean[] set = watch(vm.getSelectedSkuIds());
        // Registered before the clear so the deletion event is caught, and unregistered in finally
        // so a failure leaves no subscriber behind.
        EventBus.getDefault().register(this);
        try {
            vm.clearPksBySubcate("57");
            assertEquals(Arrays.asList("r"), await(vm.getSelectedSkuIds(), set));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(PkCacheDao.INSTANCE.queryPkList("57").isEmpty());
        // The first event received must have the type pkDelSuccess.
        assertEquals("pkDelSuccess", events.get(0).getEventType());
    }

    @Test
    public void selectionsMissingFromTheirListAreDroppedAndAnEmptyListDropsThemAll() {
        PkMainViewModelV2 vm = new PkMainViewModelV2();
        // a and b carry 1 and c carries 2.
        vm.getPkContainer().addAll(Arrays.asList(new PkMainViewModelV2.CheckData("a", 1),
                new PkMainViewModelV2.CheckData("b", 1), new PkMainViewModelV2.CheckData("c", 2)));

        // Against a list holding only a, b is dropped and c, carrying 2 rather than 1, is kept.
        vm.updateSelectedSkus(Arrays.asList(bean("57", "a")), 1, 1);
        assertEquals(Arrays.asList("a", "c"), vm.buildSelectedSkuIds());

        // An empty list passed with 2 drops c, the only selection carrying 2, and leaves a.
        vm.updateSelectedSkus(new ArrayList<>(), 2, 1);
        assertEquals(Arrays.asList("a"), vm.buildSelectedSkuIds());
    }

    @Test
    public void failedRequestsGiveNoPriceCheckAndAnEmptyRecommendationList() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("");
        try {
            PkMainViewModelV2 vm = new PkMainViewModelV2();
            boolean[] most = watch(vm.getMostPkList());
            // The empty server answer must still give a non-null, empty recommendation list.
            vm.fetchRelatedProducts("57", "", "9", "", "", 3);
            List<PkCacheBean> list = await(vm.getMostPkList(), most);
            assertNotNull(list);
            assertTrue(list.isEmpty());
            assertNotNull(server.takeRequestLineContaining("CONNECT"));

            boolean[] check = watch(vm.getCheckPkResult());
            vm.checkSkuPrices("9", 1);
            // The price check must post null after its request fails.
            assertNull(await(vm.getCheckPkResult(), check));
        } finally {
            server.shutdown();
        }
    }
}
