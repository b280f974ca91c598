/*
 * Checks TipDialogV2 as the account page builds its sign-off reminder: the title and content land
 * in des and dialog_context, and confirm and cancel each call one listener method before the
 * dialog closes. reminder takes the title as a parameter so the second test can pass an empty one.
 */
package com.obtavel.android.lookAround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookAround.dialog.TipDialogV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipDialogV2Test {

    /**
     * JUnit creates a new instance per test, so each test gets its own list; entries keep the
     * order of the calls.
     */
    private final List<String> calls = new ArrayList<>();

    /** Built the way the account page builds its sign-off reminder. */
    private TipDialogV2 reminder(Activity activity, String title) {
        return new TipDialogV2.Builder(activity).setTitle(title).setTitleSize(17).setContent("注销后数据无法恢复")
                .setOkText("确定").setCancelText("取消")
                .setListener(new TipDialogListener() {
                    @Override
                    public void dialogOk() {
                        calls.add("ok");
                    }

                    @Override
                    public void dialogCancel() {
                        calls.add("cancel");
                    }
                }).build();
    }

    @Test
    public void showsTheReminderAndOkCallsTheListenerThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialogV2 dialog = reminder(activity, "注销提示");
        dialog.show();

        assertEquals("注销提示", ((TextView) dialog.findViewById(R.id.des)).getText().toString());
        assertEquals("注销后数据无法恢复", ((TextView) dialog.findViewById(R.id.dialog_context)).getText().toString());
        // With both an OK and a cancel text set, the vertical divider between the buttons is
        // VISIBLE.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_ver_line).getVisibility());

        ((TextView) dialog.findViewById(R.id.confirm)).performClick();

        // One "ok" and nothing else: the dismiss after confirm must not also report a cancel.
        assertEquals(List.of("ok"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyTitleKeepsTheLayoutsTextAndCancelCallsDialogCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialogV2 dialog = reminder(activity, "");
        dialog.show();

        // Passing an empty title leaves des with no text.
        assertEquals("", ((TextView) dialog.findViewById(R.id.des)).getText().toString());
        // The listener must get dialogCancel once, and the dialog must be closed afterwards.
        dialog.findViewById(R.id.cancel).performClick();

        assertEquals(List.of("cancel"), calls);
        assertFalse(dialog.isShowing());
    }
}
