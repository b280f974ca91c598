/*
 * Opens NewUserTipDialog with a percent-encoded scheme extra, as a clipboard token hands it. The
 * tests check the message shown for a product token, that the dialog stays open for an article
 * token holding only an id, and that its card holds its message and both buttons within its bounds
 * and finishes on back. The layout test runs in native graphics mode, so views are measured with
 * real text metrics for ScreenLook to judge.
 */
package com.obtavel.android.renew.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.ScreenLook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewUserTipDialogTest {

    @Test
    public void clipboardTokenOfAProductOpensTheTipAsTheProductPrompt() {
        Intent intent = new Intent().putExtra("scheme", "zolapp%3A%2F%2Fproduct.detail%3FproId%3D1");

        NewUserTipDialog dialog = Robolectric.buildActivity(NewUserTipDialog.class, intent).setup().get();

        assertEquals("检测到【产品】口令，是否立即打开查看？",
                ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
    }

    @Test
    public void articleTokenWithOnlyItsIdOpensTheTip() {
        Intent intent = new Intent().putExtra("scheme", "zolapp%3A%2F%2Fnewscontent.native.news%2F8800");

        NewUserTipDialog dialog = Robolectric.buildActivity(NewUserTipDialog.class, intent).setup().get();

        // An activity that is still not finishing after setup shows that the token was accepted.
        assertFalse(dialog.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTipsCardHoldsItsMessageAndBothWordsWithoutCoveringThem() {
        Intent intent = new Intent().putExtra("scheme", "zolapp%3A%2F%2Fproduct.detail%3FproId%3D1");
        NewUserTipDialog dialog = Robolectric.buildActivity(NewUserTipDialog.class, intent).setup().get();
        View decor = dialog.getWindow().getDecorView();

        assertEquals(List.of(), ScreenLook.findings(decor));
        // Screen rectangles let containment be checked across the view tree. Each text view must
        // have a nonzero width and height and lie fully inside the card.
        Rect card = ScreenLook.onScreen(dialog.findViewById(R.id.bg));
        for (int id : new int[]{R.id.update_content, R.id.bt_cancel, R.id.bt_open}) {
            Rect words = ScreenLook.onScreen(dialog.findViewById(id));
            assertTrue(words + " in " + card, words.width() > 0 && words.height() > 0 && card.contains(words));
        }
        // The back press goes through the decor view, as a key event would, and must leave the
        // dialog finishing.
        ScreenLook.pressBack(decor);
        assertTrue(dialog.isFinishing());
    }
}
