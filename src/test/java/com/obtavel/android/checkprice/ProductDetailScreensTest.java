/*
 * Opens four screens under Robolectric and checks what each shows right after setup:
 * ProductDetailsActivity, ProductDetailSubActivity, ProductDetailNewActivity and
 * ProductCompareSelectActivity. Most detail tests start from productBundle, the extras a product
 * row sends. They then call the activity's show methods with hand-built beans in place of network
 * answers and read the result through view ids, AnsweredScreens.texts and ScreenLook positions.
 * Only the ask tab test starts a LoopbackServer, and it shuts that server down in a finally block.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.side.been.GoodThingDetailModel;
import com.obtavel.android.checkprice.model.ProductDetaiFloat;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductSpuLableItem;
import com.obtavel.android.checkprice.model.SeriesItem;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.model.SummaryB2CList;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.ui.ProductDetailSubActivity;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;

import com.obtavel.android.checkprice.ui.ProductDetailNewActivity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareSelectActivity;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.DeviceIdUtil;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailScreensTest {

    /**
     * Product 1234 in subcategory 57 with a name, plus false for intent_extra_data_ismore_product.
     * Each call builds a new Bundle, so tests that add keys do not affect one another.
     */
    private static Bundle productBundle() {
        ProductPlain product = new ProductPlain();
        product.setProID("1234");
        product.setSubcateID("57");
        product.setName("手机");
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data", product);
        bundle.putBoolean("intent_extra_data_ismore_product", false);
        return bundle;
    }

    @Test
    public void detailOpenedFromAProductRowShowsItsTitleBar() {
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(productBundle())).setup().get();

        // isFinishing being false means the activity did not close itself during create, start and
        // resume.
        assertFalse(detail.isFinishing());
        assertNotNull(detail.findViewById(R.id.head_view).findViewById(R.id.back));
    }

    @Test
    public void detailPageScrollsItsSectionsBelowTheTitleBarAndOneBackLeavesIt() {
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(productBundle())).setup().get();

        // The page's scroller holds the page: its one child holds the sections, the reviews among them,
        // and it takes the room under the title bar.
        ScrollView scroll = detail.findViewById(R.id.scrollView);
        assertEquals(1, scroll.getChildCount());
        // The reviews view must sit directly inside the scroller's only child.
        assertSame(scroll.getChildAt(0), detail.findViewById(R.id.product_reviewView).getParent());
        assertTrue(scroll.getHeight() > 0);
        // Positions are compared on screen, so the scroller's top must not lie above the title
        // bar's bottom.
        assertTrue(ScreenLook.onScreen(scroll).top >= ScreenLook.onScreen(detail.findViewById(R.id.head_view)).bottom);

        // The version picker opens on a tap; until then Back leaves the page.
        assertEquals(View.GONE, detail.findViewById(R.id.product_detail_spu_view).getVisibility());
        ScreenLook.pressBack(detail.getWindow().getDecorView());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void goodThingsAndVersionRowOpenInTheirSections() {
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(productBundle())).setup().get();
        SummaryRelate relate = new SummaryRelate();
        relate.setName("好物参考");
        List<GoodThingDetailModel> goods = new ArrayList<>();
        // Three goods, so the section's horizontal layout must hold three children.
        for (int i = 0; i < 3; i++) {
            GoodThingDetailModel good = new GoodThingDetailModel();
            good.setProName("好物" + i);
            goods.add(good);
        }
        relate.setGoodThingDetailModels(goods);
        detail.showRelateParams(relate);
        ProductSpuLableItem version = new ProductSpuLableItem();
        version.setTitle("12GB+256GB");
        // One version label, passed with true; the test checks only that the version row exists
        // afterwards.
        detail.showSpuLabels(List.of(version), true);

        View section = detail.findViewById(R.id.product_detail_side_good_root_layout);
        assertEquals("好物参考", ((TextView) section.findViewById(R.id.product_side_good_title)).getText().toString());
        assertEquals(3, ((ViewGroup) section.findViewById(R.id.produc_siede_good_horizontalscrollview_layout)).getChildCount());
        assertNotNull(detail.findViewById(R.id.select_lable));
    }

    /**
     * Each shop gets its name as both cnName and name, and the price 6899; the tests tell shops
     * apart by name only.
     */
    private static List<SummaryB2CItem> shops(String... names) {
        List<SummaryB2CItem> shops = new ArrayList<>();
        for (String name : names) {
            SummaryB2CItem shop = new SummaryB2CItem();
            shop.setCnName(name);
            shop.setName(name);
            shop.setPrice("6899");
            shops.add(shop);
        }
        return shops;
    }

    @Test
    public void priceSectionListsEveryShopAndTheLocalShopsOnTheScreenWidth() {
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(productBundle())).setup().get();
        SeriesItem series = new SeriesItem();
        series.setName("华为Mate 60 Pro");
        series.setPrice("6999");
        series.setContrastPic("");
        // The series header goes in first, with a null second argument, before the price list; the
        // other price and score tests follow the same order.
        detail.showSeriesSpu(series, null);
        SummaryB2CList prices = new SummaryB2CList();
        prices.setB2cDetail(shops("京东", "天猫", "苏宁易购"));
        prices.setShopDetail(shops("中关村数码店", "华强北旗舰店"));
        detail.showB2CSummary(prices);
        // Idling lets the list views lay out their rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // The page's scroll view lays out all three shops of the price list, not the first one only.
        ListView list = detail.findViewById(R.id.price_product_summary_b2c);
        // getChildCount counts laid-out rows, not adapter items, so this checks that the list got
        // enough height for all three.
        assertEquals(3, list.getChildCount());
        assertTrue(AnsweredScreens.texts(list).contains("苏宁易购"));
        // Both local shops lie within the screen's width.
        int width = detail.getWindow().getDecorView().getWidth();
        ViewGroup sale = detail.findViewById(R.id.product_detail_sale_layout);
        // The sale layout's last child is the second local shop.
        View lastShop = sale.getChildAt(sale.getChildCount() - 1);
        assertEquals("华强北旗舰店", ((TextView) lastShop.findViewById(R.id.shop_name)).getText().toString());
        Rect name = ScreenLook.onScreen(lastShop.findViewById(R.id.shop_name));
        // A name squeezed to zero width, or one running past the decor view's right edge, fails.
        assertTrue(name.width() > 0 && name.right <= width);
    }

    @Test
    public void priceSectionShownAgainListsItsLocalShopsOnce() {
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(productBundle())).setup().get();
        SeriesItem series = new SeriesItem();
        series.setName("华为Mate 60 Pro");
        series.setPrice("6999");
        series.setContrastPic("");
        detail.showSeriesSpu(series, null);
        SummaryB2CList prices = new SummaryB2CList();
        prices.setB2cDetail(shops("京东"));
        prices.setShopDetail(shops("中关村数码店", "华强北旗舰店"));
        detail.showB2CSummary(prices);
        // The second call with the same beans is the case under test.
        detail.showB2CSummary(prices);

        // The sale row and the two local shops, not a second copy of them.
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.product_detail_sale_layout)).getChildCount());
    }

    @Test
    public void scoreCoverWithARankTagAndNoScoreShowsTheTag() {
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtras(productBundle())).setup().get();
        SeriesItem series = new SeriesItem();
        series.setName("华为Mate 60 Pro");
        series.setPrice("6999");
        series.setContrastPic("");
        ProductDetaiFloat score = new ProductDetaiFloat();
        score.setRankTag("手机热度榜第1名");
        series.setProductDetaiFloat(score);
        // The float has a rank tag but no score set; the tag's text must appear somewhere in the
        // window.
        detail.showSeriesSpu(series, null);

        assertTrue(AnsweredScreens.texts(detail.getWindow().getDecorView()).contains("手机热度榜第1名"));
    }

    @Test
    public void subPageOpenedOnThePriceTabTitlesItselfAsThePriceList() {
        Bundle bundle = productBundle();
        bundle.putString("sourcePage", "product_detail");
        // The tab is named through its string resource, while the resulting title is compared with
        // a literal.
        bundle.putString("tab_able", RuntimeEnvironment.getApplication().getString(R.string.product_detail_tag_price));

        ProductDetailSubActivity sub = Robolectric.buildActivity(ProductDetailSubActivity.class,
                new Intent().putExtras(bundle)).setup().get();

        assertEquals("产品报价", ((TextView) sub.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void newDetailAndCompareSelectionOpenOnTheProductAndCategoryTheirCallersName() {
        // Extras named as a push sends them; the new detail page must not finish during setup.
        Intent detail = new Intent().putExtra("sourcePage", "push").putExtra("productId", "1234").putExtra("subcateId", "57").putExtra("skuId", "1");
        assertFalse(Robolectric.buildActivity(ProductDetailNewActivity.class, detail).setup().get().isFinishing());

        // The app's trackers put the device id in place as it starts; the comparison list asks with it.
        DeviceIdUtil.resolveId(null);
        // Only subcateId is given, and the selection screen must open on it without finishing.
        Intent select = new Intent().putExtra("subcateId", "57");
        assertFalse(Robolectric.buildActivity(ProductCompareSelectActivity.class, select).setup().get().isFinishing());
    }

    @Test
    public void askTabWhoseFirstPageIsOneOfThreeLeavesItsFooterOpenForTheNextPage() throws Exception {
        // The answer reports 3 pages and holds one question, so more pages remain after the first.
        LoopbackServer server = LoopbackServer.startAnswering("{\"totalPage\":3,\"bookList\":[{\"askid\":\"7\",\"title\":\"q\"}]}");
        try {
            Bundle bundle = productBundle();
            bundle.putString("tab_able", RuntimeEnvironment.getApplication().getString(R.string.product_detail_tag_ask));
            ProductDetailSubActivity sub = Robolectric.buildActivity(ProductDetailSubActivity.class,
                    new Intent().putExtras(bundle)).setup().get();

            RecyclerView list = sub.findViewById(R.id.mNewsRecyleView);
            // The same polling as awaitStatus, at most 100 rounds of 100 ms, but here waiting for
            // the adapter's footer to be added.
            for (int i = 0; i < 100 && ((LRecyclerViewAdapter) list.getAdapter()).getFooterCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, ((LRecyclerViewAdapter) list.getAdapter()).getFooterCount());
            // Normal, not TheEnd: page 1 of 3 leaves the footer ready to load the next page.
            assertEquals(LoadingFooter.State.Normal, LoadingFooterHelper.getLoadingState(list));
        } finally {
            // In finally so that the server stops even when an assertion above fails.
            server.shutdown();
        }
    }
}
