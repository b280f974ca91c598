/*
 * Robolectric tests for the product tab's screens, run against answers faked at the network layer.
 * answer() builds a Volley RequestQueue whose HTTP stack logs each URL into asked and answers from
 * part and body pairs (any other URL gets 404), then installs it as the app's queue through
 * useVolleyQueue. Two brand-page tests also start a MockWebServer on loopback and, through
 * reflection, point ApiClient's static client fields at it, putting them back to null in finally.
 * settle is given a condition to wait on while the screens work through their requests, and
 * asked() checks the logged URLs. After each test the queue is stopped and unhooked.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.texts;
import static com.obtavel.android.manager.AnsweredScreens.useVolleyQueue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.ui.ProductAllActivity;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.checkprice.ui.ProductMainMenuFragment;
import com.obtavel.android.checkprice.ui.manu.ManuDetailActivity;
import com.obtavel.android.databinding.HotSaleListLayoutBinding;
import com.obtavel.android.hotSale.ui.HotSaleListActivity;
import com.obtavel.android.hotSale.ui.HotSaleSubcateFragment;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.util.net.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The 产品 tab's jobs: its categories, the quick-product panel, a list's quick filters and sort popup, the hot-sale list, a brand's pages. */
@RunWith(RobolectricTestRunner.class)
public class ProductTabTest {

    private RequestQueue answering;
    /**
     * Volley's network threads add to this list while the test thread reads it, hence the
     * synchronized wrapper.
     */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    /**
     * Stopping the queue and passing null to useVolleyQueue keeps one test's fake answers from
     * reaching the next test.
     */
    @After
    public void dropAnsweringQueue() throws Exception {
        // This stays null in a test that never called answer().
        if (answering != null) {
            answering.stop();
        }
        useVolleyQueue(null);
    }

    @Test
    public void unansweredCategoriesFallBackToTheBundledOnesWithTheHotCategorySelected() throws Exception {
        // With no answer pairs given, every request gets a 404, so the screen must fall back to
        // the categories bundled with it.
        ProductAllActivity screen = openAllCategories();
        RecyclerView categories = screen.findViewById(R.id.main_category_view);
        // Waits until some URL containing that query part has been requested, so the assertions
        // run after that request has failed.
        settle(() -> asked("topSubId=9999"));

        // Six rows are expected from the bundled fallback.
        assertEquals(6, categories.getAdapter().getItemCount());
        // findFragment walks up from the list to the fragment that hosts it, and that fragment's
        // child manager must hold a ProductMainMenuFragment in fragment_container.
        FragmentManager classify = FragmentManager.findFragment(categories).getChildFragmentManager();
        assertTrue(classify.findFragmentById(R.id.fragment_container) instanceof ProductMainMenuFragment);
    }

    @Test
    public void aSideBarLetterOpensTheQuickProductPanelAndBackClosesItWithItsList() throws Exception {
        // Only the subcategory list is answered, with two letter groups holding one entry each;
        // every other request gets a 404.
        ProductAllActivity screen = openAllCategories("Subcate/List/V1",
                "{\"data\":{\"A\":[{\"id\":\"57\",\"name\":\"安卓手机\"}],\"B\":[{\"id\":\"16\",\"name\":\"笔记本电脑\"}]}}");
        View sideBar = screen.findViewById(R.id.product_classify_side_bar);
        RecyclerView panelList = screen.findViewById(R.id.fast_chare_recyclerview_view);
        settle(() -> panelList.getAdapter() != null);
        // The panel list has an adapter but must stay hidden until a letter is touched.
        assertFalse(panelList.isShown());

        long now = SystemClock.uptimeMillis();
        // A down event and an up event at x = 10 and half the bar's height, both with the same
        // timestamps, act as a tap on whichever letter is drawn at the bar's middle.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, sideBar.getHeight() / 2f, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, sideBar.getHeight() / 2f, 0));
        settle(() -> panelList.getChildCount() > 0);
        assertTrue(panelList.isShown());
        assertTrue(texts(panelList).contains("安卓手机"));

        // onKeyDown is called directly with a back key down event; the panel and its whole group
        // are expected to hide.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(() -> !panelList.isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.fast_chare_group).getVisibility());
    }

    @Test
    public void aBrandsProductListShowsTheQuickFilterRowWithTheBrandChecked() throws Exception {
        // One answer for the quick-params request: a brand block, one glossary term and two
        // parameter groups, each with a paramVal and its options.
        answer("csg.product.search.quickparams", "{\"data\":{\"manu\":{\"name\":\"品牌\",\"data\":[{\"id\":\"613\",\"name\":\"华为\"},"
                + "{\"id\":\"1795\",\"name\":\"小米\"}]},\"term\":[{\"type\":\"1\",\"name\":\"名词解释\"}],"
                + "\"parList\":[{\"name\":\"屏幕\",\"paramVal\":\"s1\",\"data\":[{\"id\":\"1\",\"name\":\"6.7英寸\"}]},"
                + "{\"name\":\"内存\",\"paramVal\":\"s2\",\"data\":[{\"id\":\"3\",\"name\":\"12GB\"}]}]}}");
        // The extras the brand page hands the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductMainListActivity.class)
                .putExtra(ProductMainListActivity.EXTRA_MANU_ID, "613")
                .putExtra(ProductMainListActivity.EXTRA_MANU_NAME, "华为")
                .putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, "57");
        ProductMainListActivity list = Robolectric.buildActivity(ProductMainListActivity.class, intent).setup().get();
        View quickFilters = list.findViewById(R.id.product_rl_quick_filter);
        // The quick filter row stays hidden until the answer is applied, so its turning VISIBLE is
        // the sign to go on.
        settle(() -> quickFilters.getVisibility() == View.VISIBLE);

        // The brand text comes from the brand name in the extras, and the first filter slot takes
        // the name of the first parList group.
        assertEquals("华为", ((TextView) list.findViewById(R.id.filter_manu_text)).getText().toString());
        assertEquals("屏幕", ((TextView) list.findViewById(R.id.filter_first_text)).getText().toString());
        // The term list is waited for on its own, because the filter row showing does not by
        // itself mean the term has been shown.
        settle(() -> texts(list.findViewById(R.id.product_main_list_knowledge)).contains("名词解释"));
        assertTrue(texts(list.findViewById(R.id.product_main_list_knowledge)).contains("名词解释"));
    }

    @Test
    public void theSortPopupsCommentOptionReloadsTheListByItsSortCode() throws Exception {
        // No pairs are given, so every request gets a 404, but every URL is still logged for
        // asked().
        answer();
        PriceMainChildMenuItem category = new PriceMainChildMenuItem();
        category.setSubcateId("57");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProductMainListActivity.startWithType(from, category, 0);
        ProductMainListActivity list = Robolectric.buildActivity(ProductMainListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The first load of the list for subcategory 57 is expected with orderBy=1.
        settle(() -> asked("productlist?subcateId=57&orderBy=1"));

        // hot_layout opens the sort popup, whose comment option must then be showing.
        list.findViewById(R.id.hot_layout).performClick();
        View byComment = list.findViewById(R.id.comment_on_filter);
        assertTrue(byComment.isShown());
        byComment.performClick();
        // After the comment option is chosen, the reload is expected with orderBy=5 and the popup
        // closed.
        settle(() -> asked("orderBy=5"));

        assertTrue(asked("productlist?subcateId=57&orderBy=5"));
        assertFalse(byComment.isShown());
    }

    @Test
    public void theHotSaleBannerOpensAPagePerSubcategoryOnTheOneAskedFor() throws Exception {
        // The banner lists two subcategories, 57 then 16, and the list request returns an empty
        // list for either one.
        answer("HotSale/Banner/V1", "{\"data\":[{\"subcateId\":\"57\",\"subcateName\":\"手机\",\"plf\":\"1\"},"
                + "{\"subcateId\":\"16\",\"subcateName\":\"笔记本\",\"plf\":\"1\"}]}", "HotSale/List/V1", "{\"data\":{\"title\":\"热销榜\",\"list\":[]}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Asking for "16", the second banner entry, means the pager is expected to settle on page
        // index 1.
        HotSaleListActivity.startForSubcatePlf(from, "16", "1");
        HotSaleListActivity hotSale = Robolectric.buildActivity(HotSaleListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The data binding is taken from the first child of the content frame, which is where the
        // binding's root view sits.
        HotSaleListLayoutBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) hotSale.findViewById(android.R.id.content)).getChildAt(0));
        ViewPager pager = binding.pager;
        settle(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);

        assertEquals(2, pager.getAdapter().getCount());
        List<Fragment> pages = hotSale.getSupportFragmentManager().getFragments();
        // The fragment added last must be a HotSaleSubcateFragment and must actually be added, not
        // merely created.
        assertTrue(pages.get(pages.size() - 1) instanceof HotSaleSubcateFragment);
        assertTrue(pages.get(pages.size() - 1).isAdded());
    }

    @Test
    public void aBrandsSecondPageOfProductsIsAskedForAsPageTwo() throws Exception {
        // The Volley queue is faked as well, so any Volley request made by the brand page gets a
        // 404 instead of leaving the test.
        answer();
        List<String> pages = Collections.synchronizedList(new ArrayList<>());
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The brand detail answer gives the brand's name and one subcategory for brand
                // 613.
                if (path.contains("csg.product.manu.detail")) {
                    return new MockResponse().setBody("{\"errcode\":\"0\",\"data\":{\"manuInfo\":{\"manuName\":\"华为\"},"
                            + "\"subList\":[{\"subId\":\"57\",\"name\":\"手机\",\"manuId\":\"613\"}]}}");
                }
                if (path.contains("csg.product.manu.productlist")) {
                    // Logs the page query parameter of each product list request, in order.
                    pages.add(request.getRequestUrl().queryParameter("page"));
                    // totalPage is 2, so the screen has a second page to ask for after the first
                    // one.
                    return new MockResponse().setBody("{\"errcode\":\"0\",\"data\":{\"totalNumber\":2,\"totalPage\":2,"
                            + "\"list\":[{\"productId\":\"1001\",\"productName\":\"华为Mate 60 Pro\",\"price\":\"6999\"}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system choose a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Field client = ApiClient.class.getDeclaredField("client");
        Field gsonClient = ApiClient.class.getDeclaredField("gsonClient");
        client.setAccessible(true);
        gsonClient.setAccessible(true);
        // Both fields are static, so they are read and written with a null receiver; gsonClient is
        // rebuilt with its base URL pointing at the mock server, and client is then given that
        // same instance.
        gsonClient.set(null, ApiClient.getGsonClient().newBuilder().baseUrl(server.url("/")).build());
        client.set(null, gsonClient.get(null));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManuDetailActivity.class)
                    .putExtra("manuId", "613").putExtra("subId", "57");
            Robolectric.buildActivity(ManuDetailActivity.class, intent).setup();
            // The first wait ends once two pages have been asked for.
            settle(() -> pages.size() >= 2);
            // The second wait uses a condition that never holds, so it only lets time pass up to
            // its bound, which gives a third page request the chance to arrive and fail the exact
            // list check.
            settle(() -> false, 30);

            assertEquals(List.of("1", "2"), pages);
        } finally {
            // Clearing both static fields and shutting the server down in finally keeps the mock
            // server's address out of later tests, even if an assertion fails.
            client.set(null, null);
            gsonClient.set(null, null);
            server.shutdown();
        }
    }

    @Test
    public void aBrandsPageShowsItsNameWhenItsSubcategoriesComeAsAnObject() throws Exception {
        answer();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Here subList comes as an object keyed by id and is placed before manuInfo; the
                // page must still show the brand name.
                if (request.getPath().contains("csg.product.manu.detail")) {
                    // The subcategories as an object by id, ahead of the brand's header.
                    return new MockResponse().setBody("{\"errcode\":\"0\",\"data\":{\"subList\":{\"57\":{\"subId\":\"57\",\"name\":\"手机\"},"
                            + "\"16\":{\"subId\":\"16\",\"name\":\"笔记本\"}},\"manuInfo\":{\"manuName\":\"华为\"}}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        Field client = ApiClient.class.getDeclaredField("client");
        Field gsonClient = ApiClient.class.getDeclaredField("gsonClient");
        client.setAccessible(true);
        gsonClient.setAccessible(true);
        gsonClient.set(null, ApiClient.getGsonClient().newBuilder().baseUrl(server.url("/")).build());
        client.set(null, gsonClient.get(null));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManuDetailActivity.class)
                    .putExtra("manuId", "613").putExtra("subId", "57");
            View page = Robolectric.buildActivity(ManuDetailActivity.class, intent).setup().get().getWindow().getDecorView();
            settle(() -> texts(page).contains("华为"));

            assertTrue(texts(page).contains("华为"));
        } finally {
            client.set(null, null);
            gsonClient.set(null, null);
            server.shutdown();
        }
    }

    /** Opens the categories by their route, as the program does, with its requests answered by URL part (others 404). */
    private ProductAllActivity openAllCategories(String... answers) throws Exception {
        // The pairs go to answer() before navigation, so the screen's first requests already meet
        // the fake queue.
        answer(answers);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StaleCaches.pointARouterAt(from.getApplication());
        // Navigating with the activity as context makes ARouter start the target activity, and the
        // shadow records that intent; assertNotNull fails the test if the route did not lead to an
        // activity start.
        ARouter.getInstance().build("/product/allCategory").navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(ProductAllActivity.class, intent).setup().get();
    }

    /** The app's Volley queue, answering each URL that holds a given part with the body after it (others 404). */
    private void answer(String... partsAndBodies) throws Exception {
        // NoCache makes every request go to the stack below, so each one is logged and answered
        // afresh.
        answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, java.util.Map<String, String> headers) {
                asked.add(request.getUrl());
                // The arguments are read as pairs of URL part and body, so their count must be
                // even; the first part contained in the URL wins, so more specific parts must come
                // first.
                for (int i = 0; i < partsAndBodies.length; i += 2) {
                    if (request.getUrl().contains(partsAndBodies[i])) {
                        // A match answers 200 with a JSON content type in UTF-8 and the paired
                        // body encoded as UTF-8.
                        return new HttpResponse(200, Collections.singletonList(new Header("Content-Type", "application/json; charset=UTF-8")),
                                partsAndBodies[i + 1].getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Unmatched URLs get a 404 with a body of "{}".
                return new HttpResponse(404, Collections.emptyList(), "{}".getBytes(StandardCharsets.UTF_8));
            }
        }));
        // The queue's threads are started before the queue is handed to the app, so requests added
        // to it are processed.
        answering.start();
        useVolleyQueue(answering);
    }

    private boolean asked(String part) {
        // Streaming over a synchronized list needs its lock held by hand, since the wrapper only
        // guards single calls; the method returns true if any logged URL contains the part.
        synchronized (asked) {
            return asked.stream().anyMatch(url -> url.contains(part));
        }
    }
}
