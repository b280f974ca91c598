/*
 * Checks the game list screen: how GameListProtocol opens it, its tabs and fragments, and how its
 * quick-filter bar and filter drawer behave, including rows that are null. It also tests
 * ProductFilterUtils.getQuickParamVal and GameMainViewModel.parseFilterParams on their own. row(),
 * named() and value() build filter rows of two values each. In each value the key equals the
 * paramVal, so the text shown is the value itself.
 */
package com.obtavel.android.checkprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.newcheckprice.game.GameProductFragment;
import com.obtavel.android.checkprice.ui.FilterPanelFragment;
import com.obtavel.android.checkprice.ui.GameMainListActivity;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.checkprice.vm.GameMainViewModel;
import com.obtavel.android.util.protocol.GameListProtocol;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameListScreenTest {

    @Test
    public void theGameListProtocolOpensTheGameListWithItsParamVal() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The protocol starts the screen from a plain activity; the started intent is then checked
        // for both extras and used to build the screen.
        new GameListProtocol().execute(from, new JSONObject("{\"paramVal\":\"p1\",\"sourcePage\":\"home\"}"));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals("p1", intent.getStringExtra(GameMainListActivity.PARAM_VAL_KEY));
        assertEquals("home", intent.getStringExtra("sourcePage"));

        // No server is started here, so only state built during setup is asserted.
        GameMainListActivity games = Robolectric.buildActivity(GameMainListActivity.class, intent).setup().get();

        SegmentTabLayout tabs = games.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("近期热门", tabs.getTitleView(0).getText().toString());
        assertTrue(games.findViewById(R.id.more_filter_view).isSelected());
        assertTrue(games.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof GameProductFragment);
        assertTrue(games.getSupportFragmentManager().findFragmentById(R.id.filter_frame_layout) instanceof FilterPanelFragment);
    }

    @Test
    public void aValueTappedInTheDrawerShowsOnTheScreensQuickFilter() {
        // An empty paramVal extra is enough to build the screen.
        Intent intent = new Intent().putExtra(GameMainListActivity.PARAM_VAL_KEY, "");
        GameMainListActivity games = Robolectric.buildActivity(GameMainListActivity.class, intent).setup().get();
        FilterPanelFragment panel = (FilterPanelFragment) games.getSupportFragmentManager().findFragmentById(R.id.filter_frame_layout);
        // The screen and the drawer each get their own list from separate row() calls, so they do
        // not share ProductFilterItem objects.
        games.showQuickParam(Arrays.asList(named("类型", row("rpg", false, "act", false))));
        panel.showQuickParam(Arrays.asList(named("类型", row("rpg", false, "act", false))));
        // Idling lets the drawer's lists lay out, so the view holder below exists.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup rows = panel.getView().findViewById(R.id.panel_rows);
        // Child 1 of the panel rows is the RecyclerView of values for the first row. Position 1 in
        // it is "act".
        RecyclerView values = (RecyclerView) rows.getChildAt(1);
        values.findViewHolderForAdapterPosition(1).itemView.performClick();

        ViewGroup bar = games.findViewById(R.id.quick_filter_container);
        // The tap in the drawer is expected to change the screen's quick button label from the row
        // name to "act".
        assertEquals("act", ((TextView) bar.getChildAt(0).findViewById(R.id.filter_text)).getText().toString());
    }

    @Test
    public void theQuickParamValJoinsTheCheckedValuesOfEveryRow() {
        // Rows [a checked, b], null and [c checked, d] give "a-c": the checked values are joined
        // with "-" and the null row is skipped. A null list gives "".
        assertEquals("a-c", ProductFilterUtils.getQuickParamVal(Arrays.asList(row("a", true, "b", false), null, row("c", true, "d", false))));
        assertEquals("", ProductFilterUtils.getQuickParamVal(null));
    }

    @Test
    public void aQuickFilterListWithANullEntryStillGivesItsOtherFilters() {
        // parList starts with a null entry. The result is a raw Map, so the quick list is cast
        // unchecked.
        Map filters = GameMainViewModel.parseFilterParams(
                "{\"parList\":[null,{\"name\":\"类型\",\"isHide\":0,\"data\":[{\"paramVal\":\"rpg\",\"key\":\"RPG\"}]}]}", "", "", "");
        List<ProductFilterItem> quick = (List<ProductFilterItem>) filters.get("quick_param_list");
        assertEquals(1, quick.size());
        assertEquals("类型", quick.get(0).getName());
        // all_quick_hide is false because the one real entry has isHide 0.
        assertEquals(false, filters.get("all_quick_hide"));
    }

    /**
     * Returns a row with two values in the given order and each value's check state; the name is
     * set separately through named().
     */
    private static ProductFilterItem row(String first, boolean firstChecked, String second, boolean secondChecked) {
        List<ProductSearchParamBean> data = new ArrayList<>();
        data.add(value(first, firstChecked));
        data.add(value(second, secondChecked));
        ProductFilterItem item = new ProductFilterItem();
        item.setData(data);
        return item;
    }

    private static ProductFilterItem named(String name, ProductFilterItem item) {
        item.setName(name);
        return item;
    }

    private static ProductSearchParamBean value(String paramVal, boolean check) {
        ProductSearchParamBean bean = new ProductSearchParamBean();
        bean.setParamVal(paramVal);
        bean.setKey(paramVal);
        bean.setCheck(check);
        return bean;
    }

    @Test
    public void aSecondTapOnAQuickButtonWorksWhenTheBarHoldsANullEntry() {
        Intent intent = new Intent().putExtra(GameMainListActivity.PARAM_VAL_KEY, "");
        GameMainListActivity games = Robolectric.buildActivity(GameMainListActivity.class, intent).setup().get();
        // Child 0 of the bar is read as the button for the named row, so the null entry is
        // expected to add no button.
        games.showQuickParam(Arrays.asList(null, named("类型", row("rpg", false, "act", false))));
        View button = ((ViewGroup) games.findViewById(R.id.quick_filter_container)).getChildAt(0).findViewById(R.id.filter_layout);
        button.performClick();
        // The first tap opens the popup list.
        assertEquals(View.VISIBLE, games.findViewById(R.id.pop_listview_layout).getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the second tap, the button still shows the row name, since no value was chosen.
        assertEquals("类型", ((TextView) button.findViewById(R.id.filter_text)).getText().toString());
    }

    @Test
    public void clearingTheFiltersResetsTheQuickButtonsWhenTheBarHoldsANullEntry() {
        Intent intent = new Intent().putExtra(GameMainListActivity.PARAM_VAL_KEY, "");
        GameMainListActivity games = Robolectric.buildActivity(GameMainListActivity.class, intent).setup().get();
        ProductFilterItem type = named("类型", row("rpg", true, "act", false));
        // rpg is both checked and listed as the selected param before clearing.
        type.setSelectParam(new ArrayList<>(Arrays.asList(type.getData().get(0))));
        games.showQuickParam(Arrays.asList(null, type));
        games.onFilterCleared(true, "");
        // Clearing sets the row's selectParam to null and puts the row name back on its button.
        assertEquals(null, type.getSelectParam());
        assertEquals("类型", ((TextView) games.findViewById(R.id.quick_filter_container).findViewById(R.id.filter_text)).getText().toString());
    }
}
