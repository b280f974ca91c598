/*
 * Drives PkMainV2Activity as a caller would, reaching it through the "/pk/selectDetail" route with
 * a subcategory and comma-separated SKU ids. The tests check the kept-products list, the empty
 * state and the hand-off to product search. A LoopbackServer answering empty replies is started
 * before each test and shut down after it, so requests sent to it get no data. Kept products are
 * saved through PkCacheDao using the bean helper from PkMainViewModelV2Test.
 */
package com.obtavel.android.checkprice.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtavel.android.R;
import com.obtavel.android.business.product.compare.ProductPKSearchActivity;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.db.bean.PkCacheBean;
import com.obtavel.android.db.greendao.PkCacheDao;
import com.obtavel.android.manager.LoopbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PkMainV2ActivityTest {
    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        server = LoopbackServer.startAnswering("");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens "/pk/selectDetail" as the discussion editor does, then waits for the three lists to settle. */
    private PkMainV2Activity open(String subId, String skuIds) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 888 makes the navigation a start-for-result, which is why the shadow
        // reports it through getNextStartedActivityForResult.
        ARouter.getInstance().build("/pk/selectDetail").withString("pkType", "1").withString("sourcePage", "editor")
                .withString("sudId", subId).withString("skuId", skuIds).navigation(from, 888);
        // The route is not followed into its target; the started intent is captured and used to
        // build the activity under test.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(PkMainV2Activity.class.getName(), intent.getComponent().getClassName());
        PkMainV2Activity activity = Robolectric.buildActivity(PkMainV2Activity.class, intent).setup().get();
        // Polls at most 100 times at 100 ms, about 10 seconds, idling the main looper each time
        // until the history LiveData holds a value.
        for (int i = 0; i < 100 && activity.viewModel.getHistoryList().getValue() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle delivers anything posted by the update that ended the wait.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pickingTwoKeptProductsReturnsThemToTheCaller() throws Exception {
        // Three kept products in subcategory 57 are saved in one call, in the order c, b, a.
        PkCacheDao.INSTANCE.savePkList(Arrays.asList(PkMainViewModelV2Test.bean("57", "c"),
                PkMainViewModelV2Test.bean("57", "b"), PkMainViewModelV2Test.bean("57", "a")));

        PkMainV2Activity activity = open("57", "a,b");

        // All three kept products are listed, so the empty layout stays hidden.
        assertEquals(3, activity.binding.rvPkList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        // The count of 2 in the button label matches the two preselected ids, a and b.
        assertEquals("生成并添加对比 (2)", activity.binding.tvPkBegin.getText().toString());

        // Confirming must finish with RESULT_OK and put the picks under the "ids" extra as a JSON
        // list of PkCacheBean.
        activity.binding.tvPkBegin.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<PkCacheBean> picked = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("ids"),
                new TypeToken<List<PkCacheBean>>() {}.getType());
        assertEquals(2, picked.size());
        // b comes first in the returned picks, although a was named first in the skuIds argument.
        assertEquals("b", picked.get(0).getSkuId());
    }

    @Test
    public void anEmptyListShowsTheEmptyStateWithoutManageOrCompare() throws Exception {
        // Nothing is saved for subcategory 16 in this test, so the list is empty.
        PkMainV2Activity activity = open("16", "");

        assertEquals(View.VISIBLE, activity.binding.emptyLayout.getVisibility());
        // An empty list must hide both the right header action and the bottom bar.
        assertEquals(View.GONE, activity.binding.head.tvRight.getVisibility());
        assertEquals(View.GONE, activity.binding.bottomLayout.getVisibility());
        assertEquals("产品对比", activity.binding.head.tvTitle.getText().toString());
    }

    @Test
    public void theSearchButtonOpensTheProductSearchThatListsTheTypedKeyword() throws Exception {
        PkMainV2Activity activity = open("57", "");
        // The search button must start ProductPKSearchActivity, and its intent is reused to build
        // that screen.
        activity.binding.rtvAddProductSearch.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductPKSearchActivity.class.getName(), intent.getComponent().getClassName());

        ProductPKSearchActivity search = Robolectric.buildActivity(ProductPKSearchActivity.class, intent).setup().get();
        assertEquals("产品对比", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        // Searching with an empty box must leave the search screen open.
        search.findViewById(R.id.search_button).performClick();
        assertTrue(!search.isFinishing());
        // Drains whatever the empty search started, so the next read returns only what the keyword
        // search starts.
        while (shadowOf(search).getNextStartedActivity() != null) { }

        ((EditText) search.findViewById(R.id.et_search)).setText("耳机");
        search.findViewById(R.id.search_button).performClick();
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductMainListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("耳机", list.getStringExtra(ProductMainListActivity.EXTRA_KEYWORD));
        // The subcategory must travel from the search intent's subId extra into the product list's
        // subcategory extra.
        assertEquals(intent.getStringExtra("subId"), list.getStringExtra(ProductMainListActivity.EXTRA_SUBCATE_ID));
        assertTrue(search.isFinishing());
    }
}
