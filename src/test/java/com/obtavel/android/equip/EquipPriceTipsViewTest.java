/*
 * Shows the price tips dialog from a bare view in a plain activity, then checks that the dialog
 * displays the given text and that its close button dismisses it.
 */
package com.obtavel.android.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.equip.view.EquipPriceTipsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EquipPriceTipsViewTest {

    @Test
    public void priceTipsShowTheGivenTextUntilClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Any view serves as the anchor; the dialog is read back through
        // ShadowDialog.getLatestDialog, since showTips returns nothing that is used here.
        EquipPriceTipsView.showTips(new View(activity), "价格以下单时为准");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("价格以下单时为准", ((TextView) dialog.findViewById(R.id.tips_text)).getText().toString());
        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());
    }
}
