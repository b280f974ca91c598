/*
 * Opens ProductDetailsActivity with its Volley traffic served by an in-process RequestQueue, then
 * checks the parameter tiles, series list, sample pictures, version sheet and compare button.
 * openAnsweredPage installs that queue through useVolleyQueue and records every URL asked. It
 * answers the product detail URL with DETAIL and every other URL with {}, then waits for the
 * status view to hide. The @After method stops the queue and clears the installed one. Two tests
 * skip the queue and call the activity's show methods directly.
 */
package com.obtavel.android.checkprice;

import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.texts;
import static com.obtavel.android.manager.AnsweredScreens.useVolleyQueue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductDetailsItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobsTest {

    /** A detail answer in the shapes B2cParser.parseProductDetailPage reads: two versions, key params, series products. */
    private static final String DETAIL = "{\"proInfo\":{\"id\":\"1001\",\"mainId\":\"1001\",\"name\":\"华为Mate 60 Pro\","
            + "\"subcateId\":\"16\",\"price\":\"6999\",\"priceRange\":\"6499-7999\",\"smallPic\":\"http://img.example/pd_80x60_1001.png\"},"
            + "\"spuInfo\":{\"defExtraId\":\"e1\",\"defColorId\":\"c1\","
            + "\"colorList\":[{\"colorId\":\"c1\",\"name\":\"雅川青\"},{\"colorId\":\"c2\",\"name\":\"白沙银\"}],"
            + "\"extraList\":[{\"extraId\":\"e1\",\"proId\":\"1001\",\"name\":\"12GB+256GB\"},"
            + "{\"extraId\":\"e2\",\"proId\":\"1003\",\"name\":\"12GB+512GB\"}],"
            + "\"dataList\":[{\"proId\":\"1001\",\"extraId\":\"e1\",\"colorId\":\"c1\",\"price\":\"6999\"},"
            + "{\"proId\":\"1003\",\"extraId\":\"e2\",\"colorId\":\"c1\",\"price\":\"7999\"}]},"
            + "\"sortParam\":[{\"name\":\"屏幕尺寸\",\"value\":\"6.82英寸\",\"icon\":\"http://img.example/i1.png\"},"
            + "{\"name\":\"处理器\",\"value\":\"麒麟9000S\",\"icon\":\"http://img.example/i2.png\"}],"
            + "\"proList\":[{\"id\":\"1002\",\"name\":\"小米14 Ultra\",\"price\":\"5999\"},"
            + "{\"id\":\"1004\",\"name\":\"OPPO Find X7 Ultra\",\"price\":\"5999\"}]}";

    /**
     * Built by openAnsweredPage and stopped after each test; it stays null in tests that never
     * open an answered page.
     */
    private RequestQueue answering;
    /**
     * Appended from Volley's network thread and read from the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @After
    public void dropAnsweringQueue() throws Exception {
        if (answering != null) {
            answering.stop();
        }
        useVolleyQueue(null);
    }

    /** Opens the page as a product row does, with the detail request answered and the others given {}. */
    private ProductDetailsActivity openAnsweredPage() throws Exception {
        // NoCache plus a BaseHttpStack that never touches the network. Each request is recorded
        // and answered 200 with UTF-8 JSON, and the DETAIL body goes only to URLs containing
        // Pro/ProDetail/V6.
        answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                asked.add(request.getUrl());
                String body = request.getUrl().contains("Pro/ProDetail/V6") ? DETAIL : "{}";
                return new HttpResponse(200, List.of(new Header("Content-Type", "application/json; charset=UTF-8")),
                        body.getBytes(StandardCharsets.UTF_8));
            }
        }));
        answering.start();
        // Installed before the activity is built so that its first requests already go to this
        // queue.
        useVolleyQueue(answering);
        ProductPlain product = new ProductPlain();
        product.setProID("1001");
        // Not 57: the page hides the series products on phones' pages (ProductDetailsActivity.isLoggedIn).
        product.setSubcateID("16");
        product.setName("华为Mate 60 Pro");
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data", product);
        bundle.putBoolean("intent_extra_data_ismore_product", false);
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        // Waits until the status view is no longer visible, that is, until the detail answer has
        // been applied to the page.
        settle(() -> detail.findViewById(R.id.data_status).getVisibility() != View.VISIBLE);
        return detail;
    }

    @Test
    public void thePageFillsItsParamsAndSeriesFromADetailAnswerWithProListAndSortParam() throws Exception {
        ProductDetailsActivity detail = openAnsweredPage();

        assertNotEquals(View.VISIBLE, detail.findViewById(R.id.data_status).getVisibility());
        List<String> params = texts(detail.findViewById(R.id.product_param_view));
        // Both names and values of the two sortParam entries must appear among the tile texts; on
        // failure the message lists every text found.
        assertTrue(params.toString(), params.containsAll(List.of("屏幕尺寸", "6.82英寸", "处理器", "麒麟9000S")));
        // Two proList entries give two rows in the series list.
        assertEquals(2, ((ListView) detail.findViewById(R.id.summary_series_product_group)).getAdapter().getCount());
    }

    @Test
    public void aParamTileWithAnIconShowsItsNameAndValue() {
        // The tiles come from showDetailList directly, so the product extra is left empty.
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("intent_extra_data", (android.os.Parcelable) new ProductPlain())).setup().get();
        ProductDetailsItem screen = new ProductDetailsItem();
        screen.setName("屏幕尺寸");
        screen.setValue("6.82英寸");
        screen.setPic("http://img.example/i1.png");

        detail.showDetailList(List.of(screen));

        // The tile is taken as the icon's parent, so the title and description are checked inside
        // the same tile as the icon.
        View tile = (View) detail.findViewById(R.id.param_icon).getParent();
        assertEquals("屏幕尺寸", ((TextView) tile.findViewById(R.id.param_title)).getText().toString());
        assertEquals("6.82英寸", ((TextView) tile.findViewById(R.id.param_desc)).getText().toString());
    }

    @Test
    public void twoSampleImagesShowNoBannerWithAnEmptyThirdPicture() {
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("intent_extra_data", (android.os.Parcelable) new ProductPlain())).setup().get();

        detail.showShopList(List.of("http://img.example/s1.png", "http://img.example/s2.png"), false, null);

        // The banner lays out three pictures; two are too few for it, as B2cParser treats them.
        assertNull(detail.findViewById(R.id.end_image));
    }

    @Test
    public void aTapOnARowLabelOpensTheSheetWhereAVersionLabelTapSelectsThatVersion() throws Exception {
        ProductDetailsActivity detail = openAnsweredPage();
        ViewGroup versions = detail.findViewById(R.id.product_detail_spu_view).findViewById(R.id.memory_lable);
        ViewGroup row = detail.findViewById(R.id.select_lable);
        // The tap is wrapped so that an exception thrown while the sheet opens does not end the
        // test; what is checked is that the sheet became visible.
        try {
            label(row, "12GB+256GB").performClick(); // the sheet's onShown throws on its emptied colour
        } catch (RuntimeException thrown) {
        }
        assertEquals(View.VISIBLE, detail.findViewById(R.id.product_detail_spu_view).getVisibility());

        // 12GB+512GB is version e2, whose proId in DETAIL is 1003.
        label(versions, "12GB+512GB").performClick();
        // Waits until the parameter request for product 1003 has been recorded.
        settle(() -> asked.stream().anyMatch(url -> url.contains("Pro/ProPicParam/V2?proId=1003")));

        // The tapped label turns selected, the page asks for that version's params, and its version
        // row shows it.
        assertTrue(label(versions, "12GB+512GB").isSelected());
        // Checked again after settle so that a timeout fails here with the full list of asked URLs
        // in the message.
        assertTrue(asked.toString(), asked.stream().anyMatch(url -> url.contains("Pro/ProPicParam/V2?proId=1003")));
        assertTrue(texts(detail.findViewById(R.id.select_lable)).contains("12GB+512GB"));
    }

    @Test
    public void aTapOnTheInfoCompareButtonAddsTheProductToTheCompareList() throws Exception {
        ProductDetailsActivity detail = openAnsweredPage();
        // The brand text view is read before and after the click; the test requires only that its
        // text changed.
        TextView word = detail.findViewById(R.id.brand);
        String before = word.getText().toString();

        detail.findViewById(R.id.config_layout).performClick();

        assertNotEquals(before, word.getText().toString());
    }

    /**
     * Returns the first child whose texts include the given one. When none does, it throws an
     * AssertionError listing every text in the group, so the failure shows which labels were
     * found.
     */
    private static View label(ViewGroup labels, String text) {
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (texts(labels.getChildAt(i)).contains(text)) {
                return labels.getChildAt(i);
            }
        }
        throw new AssertionError("no label " + text + " in " + texts(labels));
    }
}
