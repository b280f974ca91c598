/*
 * Exercises the product screens using intents built by hand. It covers paging through the big
 * picture viewer's gallery, how the product list reacts to an unreadable answer from a
 * LoopbackServer, and the filter screen. The filter screen reads filter groups that SaveProduct
 * has already written to its cache file. Both filter tests wait in 100 ms steps, idling the main
 * looper, until the expandable list has an adapter. They then drive its child click listener and
 * submit button and read the result intent.
 */
package com.obtavel.android.ui.produ;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Gallery;

import com.obtavel.android.R;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.save.SaveProduct;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {

    @Test
    public void bigPictureScreenOpensOnTheGivenImageAndTheRightArrowPagesOn() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(
                "http://img.example/a_100x75.jpg", "http://img.example/b_100x75.jpg", "http://img.example/c_100x75.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProdViewImageActi.class)
                .putExtra("mImageUrlList", urls).putExtra("title", "phone").putExtra("position", 1);
        ProdViewImageActi activity = Robolectric.buildActivity(ProdViewImageActi.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Gallery gallery = activity.findViewById(R.id.gallery_view);
        // The adapter holds all three addresses, and the selection starts at position 1.
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals(1, gallery.getSelectedItemPosition());

        activity.findViewById(R.id.product_bpic_rightpage).performClick();
        // The right arrow moves the selection forward by one, from 1 to 2.
        assertEquals(2, gallery.getSelectedItemPosition());
        // At the last image the right arrow stays put.
        activity.findViewById(R.id.product_bpic_rightpage).performClick();
        assertEquals(2, gallery.getSelectedItemPosition());
    }

    @Test
    public void productListTellsTheUserThereIsNoDataWhenTheListCannotBeRead() throws Exception {
        // The server answers with text that is not JSON, so parsing the list fails.
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductList_PromActivity.class)
                    .putExtra("subcatid", "57").putExtra("title", "Phones").putExtra("manuId", "-1");
            ProductList_PromActivity activity = Robolectric.buildActivity(ProductList_PromActivity.class, intent).setup().get();
            // Polls up to 100 times at 100 ms each, about ten seconds, and stops as soon as any
            // toast appears.
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("暂无数据,请返回!", ShadowToast.getTextOfLatestToast());
            // Besides the toast, the progress bar must be hidden once the failure has been
            // handled.
            assertEquals(View.GONE, activity.findViewById(R.id.prod_progressbar).getVisibility());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void filterScreenListsTheCachedFilterGroupsWithAnAllEntryFirst() throws Exception {
        SaveProduct save = new SaveProduct(RuntimeEnvironment.getApplication());
        // The cache name is derived from category 57 and manufacturer -1, the same values passed
        // below as extras, so the screen finds this content.
        save.saveFile(save.getProdHiseaName("57", "-1"),
                "[{\"key\":\"priceId\",\"val\":\"Price\",\"list\":[{\"key\":\"1\",\"val\":\"Under 1000\"}]}]");
        // ProductList_PromActivity opens the filter with these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Prod_SearchActi.class)
                .putExtra("subcatid", "57").putExtra("manuid", "-1").putExtra("lbname", "筛选");
        Prod_SearchActi activity = Robolectric.buildActivity(Prod_SearchActi.class, intent).setup().get();
        ExpandableListView list = activity.findViewById(R.id.prod_catesub_explist2);
        for (int i = 0; i < 100 && list.getExpandableListAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // One cached group gives one group row; its single option plus the added all entry makes 2
        // children.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void filterSubmitGivesEachBrandPickItsOwnParameterAfterAnOrdinaryGroup() throws Exception {
        SaveProduct save = new SaveProduct(RuntimeEnvironment.getApplication());
        // Two groups: an ordinary size group with one option, then a group whose val is manuid
        // with brands 3 and 4. Once the all entry is placed first, brand 3 is child 1 and brand 4
        // is child 2.
        save.saveFile(save.getProdHiseaName("57", "-1"),
                "[{\"key\":\"size\",\"val\":\"Size\",\"list\":[{\"key\":\"5\",\"val\":\"5\"}]},"
                        + "{\"key\":\"brand\",\"val\":\"manuid\",\"list\":[{\"key\":\"3\",\"val\":\"3\"},{\"key\":\"4\",\"val\":\"4\"}]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Prod_SearchActi.class)
                .putExtra("subcatid", "57").putExtra("manuid", "-1").putExtra("lbname", "筛选");
        Prod_SearchActi activity = Robolectric.buildActivity(Prod_SearchActi.class, intent).setup().get();
        ExpandableListView list = activity.findViewById(R.id.prod_catesub_explist2);
        for (int i = 0; i < 100 && list.getExpandableListAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Group 0, child 1 picks size 5, because child 0 of every group is the all entry.
        activity.childClickListener.onChildClick(list, null, 0, 1, 0);
        // "全部" first, then a brand: the brand left unpicked stays in the query under manuId.
        activity.childClickListener.onChildClick(list, null, 1, 0, 0);
        activity.childClickListener.onChildClick(list, null, 1, 1, 0);
        // Submitting sets the activity result, and the built query goes into the "urlflag" extra.
        activity.findViewById(R.id.highsubmit_button).performClick();

        // Expected: the category, size 5 under paramVal and brand 4 under manuId, each field
        // introduced by a ^.
        assertEquals("^subcateId=57^paramVal=5^manuId=4",
                shadowOf(activity).getResultIntent().getStringExtra("urlflag"));
    }
}
