/*
 * Runs three input and picking widgets built straight in code. NoteContentEditText is driven
 * through its own InputConnection, as a soft keyboard would, to test its backspace listener and
 * its cursor limit. AutoCenterHorizontalScrollView gets a smaller adapter after a late tab was
 * picked and must still register a tap. SwiptRecyclerViewAdapterV2 is called directly to check its
 * lone add cell while empty.
 */
package com.obtavel.android.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.SwiptRecyclerViewAdapterV2;
import com.luck.picture.lib.adapter.PictureViewHolder;
import com.luck.picture.lib.databinding.SwiptRecyclerviewItemV2Binding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputAndPickerViewsTest {
    /**
     * The application context serves widgets that need no window; the grid test builds an activity
     * instead.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aBackspaceTheListenerConsumesLeavesTheTextAndOneItDeclinesDeletes() {
        NoteContentEditText edit = new NoteContentEditText(context);
        edit.setText("#tag");
        // The cursor sits at the end, after "g", so a one-character backspace would remove that
        // letter.
        edit.setSelection(4);
        final boolean[] consume = {true};
        // The listener's return value decides whether the backspace is consumed; the one-element
        // array lets the lambda see the flag change later.
        edit.setBackSpaceLisetener(() -> consume[0]);
        // deleteSurroundingText(1, 0) is the call a soft keyboard sends for backspace, so the
        // widget is tested through the connection it hands out.
        InputConnection connection = edit.onCreateInputConnection(new EditorInfo());

        connection.deleteSurroundingText(1, 0);
        assertEquals("#tag", edit.getText().toString());

        consume[0] = false;
        connection.deleteSurroundingText(1, 0);
        // Declined, the backspace goes through and "#tag" becomes "#ta".
        assertEquals("#ta", edit.getText().toString());
    }

    @Test
    public void withTheLimitOnAPlainCursorBeforeTheTagMovesBehindIt() {
        NoteContentEditText edit = new NoteContentEditText(context);
        edit.setText("#tag text");
        edit.setSelectionStart(true);

        edit.setSelection(1);

        // With the limit on, setSelection(1) leaves both ends at 2, one past the requested
        // position.
        assertEquals(2, edit.getSelectionStart());
        assertEquals(2, edit.getSelectionEnd());
    }

    @Test
    public void aTabStripGivenFewerTabsAfterALateTabWasPickedTakesATap() {
        AutoCenterHorizontalScrollView strip = new AutoCenterHorizontalScrollView(context);
        List<Integer> picked = new ArrayList<>();
        // Five tabs; the tap on child index 4, the last one, selects it.
        strip.setAdapter(tabs(5, picked));
        ((ViewGroup) strip.getChildAt(0)).getChildAt(4).performClick();

        // The strip gets a two-tab adapter while its last selection, index 4, lies beyond the new
        // count.
        strip.setAdapter(tabs(2, picked));
        ((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();

        // picked records every bind with selected true, so its last entry 1 shows the tap on the
        // second of two tabs took effect.
        assertEquals(Integer.valueOf(1), picked.get(picked.size() - 1));
    }

    /**
     * Each call makes a fresh adapter of plain TextViews; bindViewHolder records p whenever the
     * strip binds that tab as selected, which is how the taps are observed.
     */
    private AutoCenterHorizontalScrollView.ItemAdapter tabs(final int count, final List<Integer> picked) {
        return new AutoCenterHorizontalScrollView.ItemAdapter() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(int index) {
                // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(new TextView(context)) { };
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int p, boolean selected) {
                if (selected) {
                    picked.add(p);
                }
            }

            @Override
            public int getCount() {
                return count;
            }
        };
    }

    @Test
    public void pickedMediaGridShowsTheAddCellWhileEmptyAndItsTapAsksForPictures() {
        // The grid sizes its cells from the activity's window, as the publish screens hand it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwiptRecyclerViewAdapterV2 adapter = new SwiptRecyclerViewAdapterV2(activity);
        final int[] asked = {0};
        adapter.setOnAddPicClickListener(() -> asked[0]++);
        // With no media the count is 1, the add cell alone.
        assertEquals(1, adapter.getItemCount());

        // The view type of position 0 is passed so the add cell's kind of holder is created, then
        // bound at position 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // getBing returns the holder's binding, cast to the item layout's binding class.
        SwiptRecyclerviewItemV2Binding binding = (SwiptRecyclerviewItemV2Binding) ((PictureViewHolder) holder).getBing();

        assertEquals(View.VISIBLE, binding.addIcon.getVisibility());
        // The delete button is INVISIBLE, not GONE, so it keeps its space in the cell.
        assertEquals(View.INVISIBLE, binding.delete.getVisibility());
        binding.addIcon.performClick();
        assertEquals(1, asked[0]);
    }
}
