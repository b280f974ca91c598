/*
 * Checks that PersonalActionFragment keeps its current rows when a refresh brings no list. After
 * one REFRESH with a single CommunityDetailModel, a second REFRESH with null must leave the inner
 * adapter at one item. The fragment is added to a plain activity's content view with commitNow, so
 * its view exists before showActions is called.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.R;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.side.been.CommunityDetailModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalActionFragmentMendTest {

    @Test
    public void aRefreshThatBringsNoListKeepsTheActionsShown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalActionFragment actions = PersonalActionFragment.newInstance("u1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, actions).commitNow();

        // The list is mutable and holds one default model.
        actions.showActions(new ArrayList<>(List.of(new CommunityDetailModel())), RefreshType.REFRESH);
        // The input under test is null, not an empty list.
        actions.showActions(null, RefreshType.REFRESH);

        LRecyclerView list = actions.getView().findViewById(R.id.recyleView);
        // The inner adapter leaves out the LRecyclerView's wrapper rows, so 1 is exactly the model
        // shown first.
        assertEquals(1, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
    }
}
