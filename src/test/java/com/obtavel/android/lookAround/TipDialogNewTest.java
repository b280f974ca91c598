/*
 * Checks TipDialogNew as its Builder makes it. The tests cover which views show, that tv_ok and
 * tv_cancel each call one TipDialogListener method and then close the dialog, and that listeners
 * written with dialogOk and dialogCancel also answer onConfirm and onCancel. A recorder listener
 * writes "ok" or "cancel" into calls, so each assert sees both which method ran and how often.
 */
package com.obtavel.android.lookAround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookAround.dialog.TipDialogNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipDialogNewTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list;
     * entries keep the order of the calls.
     */
    private final List<String> calls = new ArrayList<>();

    private TipDialogListener recorder() {
        return new TipDialogListener() {
            @Override
            public void dialogOk() {
                calls.add("ok");
            }

            @Override
            public void dialogCancel() {
                calls.add("cancel");
            }
        };
    }

    /** Built the way the question page's delete confirmation builds it. */
    private TipDialogNew questionDeleteDialog(Activity activity) {
        // Only the title is read back. The message and cancel texts matter here for being
        // non-empty, which is what makes tv_message and tv_cancel show.
        return new TipDialogNew.Builder(activity)
                .setOkTextColorByName("#FF666D7D")
                .setOkText("确定要删除吗？")
                .setHeight(145)
                .setTitle("选购提问删除后无法撤回，请谨慎操作。")
                .setCancelText("确定")
                .setMessage("再想想")
                .setListener(recorder())
                .build();
    }

    @Test
    public void okButtonCallsTheListenerThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialogNew dialog = questionDeleteDialog(activity);
        dialog.show();

        TextView title = dialog.findViewById(R.id.tv_title);
        TextView message = dialog.findViewById(R.id.tv_message);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        assertEquals("选购提问删除后无法撤回，请谨慎操作。", title.getText().toString());
        // Both views are VISIBLE because their texts were set; in the third test, leaving them out
        // keeps both GONE.
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // The click runs at once: the listener is called and the dialog dismissed before the next
        // line.
        dialog.findViewById(R.id.tv_ok).performClick();

        // Exactly one "ok" and no "cancel": closing after OK must not also report a cancel.
        assertEquals(List.of("ok"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelButtonCallsDialogCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialogNew dialog = questionDeleteDialog(activity);
        dialog.show();

        dialog.findViewById(R.id.tv_cancel).performClick();

        // Only "cancel": the dismiss that follows must not add a second entry.
        assertEquals(List.of("cancel"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutMessageOrCancelTextThoseViewsStayHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only a title and no listener: the dialog must still build and show with nothing
        // recorded.
        TipDialogNew dialog = new TipDialogNew.Builder(activity).setTitle("Title").build();
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.tv_message).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertTrue(dialog.isShowing());
    }

    /** TipDialog calls onConfirm and onCancel; callers that implement dialogOk/dialogCancel still get them. */
    @Test
    public void tipDialogReachesListenersWrittenWithTheOlderNames() {
        TipDialogListener listener = recorder();
        // The listener is called directly, with no dialog, the way TipDialog calls it. The
        // expected list requires onConfirm to land in dialogOk and onCancel in dialogCancel, in
        // that order.
        listener.onConfirm();
        listener.onCancel();

        assertEquals(List.of("ok", "cancel"), calls);
    }
}
