/*
 * Exercises the content editor screen, opened the way its route delivers it. open adds a source
 * page extra and, when one is given, the bundle holding a productList array, then idles the main
 * looper so startup work finishes. The tests check that products handed in are deduplicated by sku
 * into view model entries and cards, and that removing cards updates both and switches the example
 * content. They also check that typing a title shows the panel with the remaining count, and that
 * with hot topics the window shows no findings and Back asks before leaving.
 */
package com.obtavel.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.manager.AnsweredScreens;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.editor.ui.EditorContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EditorContentActivityTest {

    private static RelatedProductInfo product(String skuId, String mark) {
        // The fifth argument is the sku the tests repeat to check deduplication, and the last is
        // the mark shown in the old price text; the name is Phone followed by the sku.
        return new RelatedProductInfo("", "Phone " + skuId, "1", "999", skuId, "", "", "", "", mark);
    }

    /** Opens "/csg/edit/content" with the route's "bundle" extra, as ARouter's injector reads it. */
    private static EditorContentActivity open(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorContentActivity.class)
                .putExtra("sourcePage", "首页底导航加号");
        // Without a bundle the activity opens with no products.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        EditorContentActivity activity = Robolectric.buildActivity(EditorContentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void productsHandedOnShowOneCardEachWithoutRepeats() {
        Bundle bundle = new Bundle();
        // s1 appears twice with the same mark, so one of its entries must be dropped, leaving s1
        // then s2.
        bundle.putParcelableArray("productList", new RelatedProductInfo[]{
                product("s1", "¥"), product("s2", "$"), product("s1", "¥")});

        EditorContentActivity activity = open(bundle);

        assertEquals(2, activity.viewModel.relatedProducts.size());
        assertEquals(2, activity.binding.addProductView.productList.getChildCount());
        // The second card belongs to s2 and must show its $ mark.
        TextView mark = activity.binding.addProductView.productList.getChildAt(1)
                .findViewById(com.obtavel.android.R.id.old_price_text);
        assertEquals("$", mark.getText().toString());
    }

    @Test
    public void aRepeatedProductAmongThreeGetsNoCardOfItsOwn() {
        Bundle bundle = new Bundle();
        // There are four entries with s1 repeated at the end, and the three distinct skus must
        // give three entries and three cards.
        bundle.putParcelableArray("productList", new RelatedProductInfo[]{
                product("s1", "¥"), product("s2", "$"), product("s3", "€"), product("s1", "¥")});

        EditorContentActivity activity = open(bundle);

        assertEquals(3, activity.viewModel.relatedProducts.size());
        assertEquals(3, activity.binding.addProductView.productList.getChildCount());
    }

    @Test
    public void removingCardsKeepsTheRestAndTheLastRemovalBringsBackTheExample() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("productList", new RelatedProductInfo[]{product("s1", "¥"), product("s2", "$")});
        EditorContentActivity activity = open(bundle);
        // cards holds one child per related product, in the view model's order.
        android.widget.LinearLayout cards = activity.binding.addProductView.productList;

        // second_image removes its card. Removing s1 leaves s2 as the only entry and sets
        // contentVisibility to GONE.
        cards.getChildAt(0).findViewById(com.obtavel.android.R.id.second_image).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cards.getChildCount());
        assertEquals("s2", activity.viewModel.relatedProducts.get(0).getSkuId());
        assertEquals(Integer.valueOf(android.view.View.GONE), activity.viewModel.contentVisibility.getValue());

        // Removing the last card empties the list and sets contentVisibility back to VISIBLE.
        cards.getChildAt(0).findViewById(com.obtavel.android.R.id.second_image).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, cards.getChildCount());
        assertTrue(activity.viewModel.relatedProducts.isEmpty());
        assertEquals(Integer.valueOf(android.view.View.VISIBLE), activity.viewModel.contentVisibility.getValue());
    }

    @Test
    public void typingATitleOpensThePanelAndClearingItClosesIt() {
        EditorContentActivity activity = open(null);

        // A non-empty title shows the panel, and titleLimitText must read 27 for the
        // eight-character title My phone.
        activity.binding.titleEdit.setText("My phone");
        ShadowLooper.idleMainLooper();
        assertTrue(activity.viewModel.panelVisible.getValue());
        assertEquals("27", activity.viewModel.titleLimitText.getValue());

        // Emptying the title hides the panel again.
        activity.binding.titleEdit.setText("");
        ShadowLooper.idleMainLooper();
        assertFalse(activity.viewModel.panelVisible.getValue());
    }

    /** With hot topics: title, body, chips, word count and add row lie apart; one Back asks before leaving. */
    @Test
    public void laysOutItsFieldsApartAndBackAsksBeforeLeaving() {
        EditorContentActivity activity = open(null);
        java.util.List<SubjectItem> topics = new java.util.ArrayList<>();
        // Each topic's id and name are the same string, and the chips are expected to show each
        // name after "# ".
        for (String name : new String[]{"骑行装备话题", "露营好物"}) {
            SubjectItem topic = new SubjectItem();
            topic.setId(name);
            topic.setName(name);
            topics.add(topic);
        }
        // Setting hotSubjectList directly supplies the topics without a request, and idling lets
        // the observer build the chips.
        activity.viewModel.hotSubjectList.setValue(topics);
        ShadowLooper.idleMainLooper();

        android.view.View decor = activity.getWindow().getDecorView();
        assertTrue(AnsweredScreens.texts(decor).containsAll(java.util.List.of("# 骑行装备话题", "# 露营好物", "添加商品", "发布")));
        // The window's texts must include both chips, the add product row and the publish text,
        // and ScreenLook.findings must return an empty list.
        assertEquals(java.util.List.of(), ScreenLook.findings(decor));

        // A single Back press must open the confirm dialog and leave the activity running instead
        // of finishing it.
        ScreenLook.pressBack(decor);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(AnsweredScreens.texts(dialog.getWindow().getDecorView()).contains("是否退出当前发布？"));
        assertFalse(activity.isFinishing());
    }
}
