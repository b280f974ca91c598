/*
 * Drives several equipment screens under Robolectric: the space picker and its manage, delete and
 * add-name flows, the more view, the drafts and theme protocols, and the theme order dialog. Each
 * test builds its own activity from an intent. Signed-in state goes through UserInfoStore, and
 * logOut empties it after every test so a stored session does not carry into the next one. Lists
 * are measured and laid out by hand with layOut before their children are read.
 */
package com.obtavel.android.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.equip.bean.EquipSetBean;
import com.obtavel.android.equip.bean.SpaceBean;
import com.obtavel.android.equip.view.ThemeOrderDialog;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.protocol.EquipDraftProtocol;
import com.obtavel.android.util.protocol.ProductEquipOrderCreateProtocol;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import events.FinishActivityEvent;

@RunWith(RobolectricTestRunner.class)
public class EquipScreensTest {

    @After
    public void logOut() {
        UserInfoStore.saveSession("");
    }

    /**
     * Builds a SpaceBean; in these tests type 1 marks the default space and type 0 one of the
     * user's own.
     */
    private static SpaceBean space(int id, String name, int type) {
        SpaceBean bean = new SpaceBean();
        bean.setSpaceId(id);
        bean.setSpaceName(name);
        bean.setSpaceType(type);
        return bean;
    }

    /**
     * Measures at exactly 1080×1920 and lays out so the RecyclerView binds its visible rows; it is
     * run again after any change that rebinds the grid.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void spacePageShowsTheCallersSpacesAndManageModePicksOnlyOwnSpaces() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EquipSpaceListActivity.class);
        // Spaces go in as a Serializable ArrayList under tabList, the same key the screen returns
        // them under.
        intent.putExtra("tabList", new ArrayList<>(Arrays.asList(space(1, "客厅", 1), space(2, "书房", 0))));
        EquipSpaceListActivity activity = Robolectric.buildActivity(EquipSpaceListActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.param_filter_item);
        layOut(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Rows keep the order of the extra, so child 1 is the second space.
        assertEquals("书房", ((TextView) grid.getChildAt(1).findViewById(R.id.space_name)).getText().toString());
        assertEquals("选择空间", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());

        // The action text switches to manage mode; idling runs what the switch posted before the
        // title is read again.
        activity.findViewById(R.id.action_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("管理空间", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.question_content).getVisibility());
        layOut(grid);
        // The default space (type 1) cannot be picked; the own one can.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        // Only one space counts as selected, because the tap on the default space did not select
        // it.
        assertEquals("1", ((TextView) activity.findViewById(R.id.pop_list_layout)).getText().toString());

        // Leaving hands the list back under "tabList".
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Both spaces come back, since selecting alone removes none.
        assertEquals(2, ((ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("tabList")).size());
    }

    @Test
    public void theDeleteDialogsDeleteButtonRemovesTheSelectedSpace() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EquipSpaceListActivity.class);
        intent.putExtra("tabList", new ArrayList<>(Arrays.asList(space(1, "客厅", 1), space(2, "书房", 0))));
        EquipSpaceListActivity activity = Robolectric.buildActivity(EquipSpaceListActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.param_filter_item);
        // Switches to manage mode and selects the user's own space in the second row before asking
        // to delete it.
        activity.findViewById(R.id.action_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(grid);
        grid.getChildAt(1).performClick();
        // This view opens the confirmation dialog, which is then read back as the latest dialog.
        activity.findViewById(R.id.device_loading).performClick();

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView ok = dialog.findViewById(R.id.tv_ok);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        ("删除".contentEquals(ok.getText()) ? ok : cancel).performClick();
        // Two spaces minus the selected one leaves one row.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void moreViewSetsUpWithTheCollectOrTheShareLayout() {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // Both layout types checked, 0 and 2, must end up with a dialog_share view.
        for (int layoutType : new int[]{0, 2}) {
            com.obtavel.android.equip.view.EquipListMoreView more = new com.obtavel.android.equip.view.EquipListMoreView(host);
            more.setup(host, 1, 2, 0, null, layoutType, "清单", null, null);
            assertNotNull(more.findViewById(R.id.dialog_share));
            // Unregisters the view from the default EventBus so no subscription outlives the loop
            // round.
            EventBus.getDefault().unregister(more);
        }
    }

    @Test
    public void spaceNameCounterTurnsRedAtFiveCharactersAndABlankNameKeepsThePanelOpen() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EquipSpaceListActivity.class);
        intent.putExtra("tabList", new ArrayList<>(Arrays.asList(space(2, "书房", 0))));
        EquipSpaceListActivity activity = Robolectric.buildActivity(EquipSpaceListActivity.class, intent).setup().get();
        // The add button opens the naming panel.
        activity.findViewById(R.id.add_space_button).performClick();
        View panel = activity.findViewById(R.id.content_fragment);
        assertEquals(View.VISIBLE, panel.getVisibility());

        TextView name = activity.findViewById(R.id.equipment_result);
        TextView counter = activity.findViewById(R.id.error_message);
        // At five characters the counter shows 5 and turns #FF5252; at three characters it goes
        // back to #979BA5.
        name.setText("abcde");
        assertEquals("5", counter.getText().toString());
        assertEquals(Color.parseColor("#FF5252"), counter.getCurrentTextColor());
        name.setText("abc");
        assertEquals(Color.parseColor("#979BA5"), counter.getCurrentTextColor());

        // A name made only of spaces is refused, so confirm leaves the panel open; cancel is what
        // hides it.
        name.setText("   ");
        activity.findViewById(R.id.confirm_button).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.cancel_button).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void draftsProtocolOpensTheDraftsForASignedInUserAndTheListShowsNoDataWhenItCannotLoad() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // With a non-empty session the protocol opens the drafts screen directly.
        UserInfoStore.saveSession("s");
        // The protocol takes the calling context and a JSON object of parameters, here only
        // sourcePage.
        new EquipDraftProtocol().execute(caller, new JSONObject("{\"sourcePage\":\"我的\"}"));
        Intent opened = shadowOf(caller).getNextStartedActivity();
        assertEquals(EquipDraftActivity.class.getName(), opened.getComponent().getClassName());

        EquipDraftActivity drafts = Robolectric.buildActivity(EquipDraftActivity.class, opened).setup().get();
        assertEquals("草稿箱", ((TextView) drafts.findViewById(R.id.title_text)).getText().toString());
        DataStatusView status = drafts.findViewById(R.id.draft_status);
        // Polls up to 50 times, 100 ms apart (about 5 s), running main-looper tasks each round,
        // until the failed load shows the status view.
        for (int i = 0; i < 50 && status.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(DataStatusView.Status.NO_DATA, status.getCurrentStatus());

        TextView manage = drafts.findViewById(R.id.edit_button);
        // The edit button toggles management mode: its text becomes 完成 and the edit bar appears.
        manage.performClick();
        assertEquals("完成", manage.getText().toString());
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.draft_edit_bar).getVisibility());
    }

    @Test
    public void draftsProtocolAsksASignedOutUserToSignInFirst() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new EquipDraftProtocol().execute(caller, new JSONObject("{}"));
        Intent opened = shadowOf(caller).getNextStartedActivity();
        // Passes if nothing was started, or if what was started is not the drafts screen.
        assertFalse(opened != null && EquipDraftActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    @Test
    public void draftsProtocolFromTheApplicationAsksASignedOutUserToSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StaleCaches.pointARouterAt(app);
        // Here the caller is the application itself; the test expects something to be started from
        // it, and not the drafts screen.
        new EquipDraftProtocol().execute(app, new JSONObject("{}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertFalse(EquipDraftActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    @Test
    public void themeProtocolOpensTheThemeChoiceWhichAFinishEventCloses() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // isSelectTheme 1 with a subject sends the protocol to the theme choice, and subjectId is
        // carried over as an extra.
        new ProductEquipOrderCreateProtocol().execute(caller,
                new JSONObject("{\"isSelectTheme\":1,\"subjectId\":\"9\",\"subjectName\":\"装机\"}"));
        Intent opened = shadowOf(caller).getNextStartedActivity();
        assertEquals(EquipThemeChoiceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9", opened.getStringExtra("subjectId"));

        EquipThemeChoiceActivity themes = Robolectric.buildActivity(EquipThemeChoiceActivity.class, opened).setup().get();
        assertNotNull(themes.findViewById(R.id.theme_recycler));
        // Posting the event on the default bus finishes the screen at once, with no looper idling.
        EventBus.getDefault().post(new FinishActivityEvent());
        assertTrue(themes.isFinishing());
    }

    @Test
    public void themeDialogCreatesOnlyOnceEveryAttributeHasAChoice() {
        EquipThemeChoiceActivity themes = Robolectric.buildActivity(EquipThemeChoiceActivity.class).setup().get();
        // One theme with one attribute, budget, which offers a single value with id 5.
        EquipSetBean theme = new EquipSetBean();
        theme.setThemeId(3);
        theme.setThemeName("游戏");
        EquipSetBean.ThemeAttrListDTO attr = new EquipSetBean.ThemeAttrListDTO();
        attr.setAttrKey("budget");
        EquipSetBean.ThemeAttrListDTO.AttrValListDTO value = new EquipSetBean.ThemeAttrListDTO.AttrValListDTO();
        value.setValId(5);
        value.setValName("五千");
        attr.setAttrValList(new ArrayList<>(Arrays.asList(value)));
        theme.setThemeAttrList(new ArrayList<>(Arrays.asList(attr)));

        // The dialog shares the activity's view model, which is where the pick is stored.
        ThemeOrderDialog dialog = new ThemeOrderDialog(themes, themes.viewModel, "9", "装机", "", "");
        dialog.bindTheme(theme);
        dialog.show();
        View confirm = dialog.findViewById(R.id.theme_order_confirm);
        // Confirm stays disabled while any attribute has no value picked.
        assertFalse(confirm.isEnabled());
        // The attribute's row of options is the second child of the attrs container, and its first
        // child is the only option.
        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(R.id.theme_order_attrs)).getChildAt(1);
        row.getChildAt(0).performClick();
        assertTrue(confirm.isEnabled());
        // themeCache maps the attribute key to the id of the picked value.
        assertEquals(5, themes.viewModel.themeCache.get("budget"));

        // Confirming closes the dialog and also finishes the theme screen.
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(themes.isFinishing());
    }
}
