/*
 * Checks the community search and list screens. The search field must end left of the cancel
 * button, with the first list below the search row. A bound search result must place its name to
 * the right of its icon. On the list screen, the topic tabs must stand left of the content list,
 * with both below the search field. listsBeside collects the RecyclerView siblings of a view, in
 * child order, for these checks.
 */
package com.obtavel.android.community;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.community.adapter.CommunitySearchAdapter;
import com.obtavel.android.community.bean.CommunitySubjectBean;
import com.obtavel.android.databinding.ItemCommunitySearchResultBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    @Test
    public void searchRowAndListsLieBesideAndBelowEachOther() {
        CommunitySearchActivity search = Robolectric.buildActivity(CommunitySearchActivity.class).setup().get();
        CommunityListActivity list = Robolectric.buildActivity(CommunityListActivity.class).setup().get();
        // Runs any work posted to the main looper during setup, so both screens are laid out
        // before positions are read.
        ShadowLooper.idleMainLooper();

        View row = search.findViewById(R.id.rl_search);
        View field = search.findViewById(R.id.search);
        assertTrue(field.getWidth() > 0 && field.getRight() <= search.findViewById(R.id.cancel).getLeft());
        // listsBeside returns siblings in the parent's child order, so get(0) is the first
        // RecyclerView in that parent.
        assertTrue(listsBeside(row).get(0).getTop() >= row.getBottom());

        // A result row sets its name beside its icon, not under it.
        CommunitySearchAdapter adapter = new CommunitySearchAdapter();
        CommunitySubjectBean bean = new CommunitySubjectBean();
        bean.setName("手机摄影");
        adapter.setData(Collections.singletonList(bean));
        // The search row only serves as the parent the holder's view is inflated against.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder((ViewGroup) row, 0);
        adapter.onBindViewHolder(holder, 0);
        // The second spec, 0, is an UNSPECIFIED spec of size 0, so the row takes as much height as
        // its content needs.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(row.getWidth(), View.MeasureSpec.EXACTLY), 0);
        // Without this layout call the child views would have no positions to compare.
        holder.itemView.layout(0, 0, row.getWidth(), holder.itemView.getMeasuredHeight());
        ItemCommunitySearchResultBinding result = (ItemCommunitySearchResultBinding) ((BindingViewHolder) holder).getBinding();
        Rect name = new Rect(0, 0, result.timeText.getWidth(), result.timeText.getHeight());
        // Turns timeText's own bounds into itemLayout's coordinates, so they can be compared with
        // the icon's position in that layout.
        result.itemLayout.offsetDescendantRectToMyCoords(result.timeText, name);
        // The text must have a width and start at or right of the icon's right edge.
        assertTrue(name.width() > 0 && name.left >= result.iconImage.getRight());

        // The topic tabs stand beside the content list they scroll, both below the search field.
        View searchField = list.findViewById(R.id.search);
        List<View> lists = listsBeside(searchField);
        // Needs at least two RecyclerViews beside the search field: the first must end left of the
        // second, and the second must start below the field.
        assertTrue(lists.get(0).getRight() <= lists.get(1).getLeft() && lists.get(1).getTop() >= searchField.getBottom());
    }

    /**
     * Collects the RecyclerView children of the view's parent, the view itself included if it is
     * one; the list is empty when there are none, so callers that index into it would throw.
     */
    private static List<View> listsBeside(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        List<View> lists = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof RecyclerView) lists.add(parent.getChildAt(i));
        }
        return lists;
    }
}
