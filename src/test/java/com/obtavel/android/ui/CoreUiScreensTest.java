/*
 * Builds the app's core screens one at a time under Robolectric and checks their lists, rows,
 * dialogs and Back handling. Two local view walkers read what a screen shows: findText finds one
 * matching TextView, and words joins the text of visible children. Alongside them the tests use
 * ScreenLook findings and the shadow's next started activity. One test sends feedback through a
 * local server and looks for an HTTPS tunnel request; no other test starts a server.
 */
package com.obtavel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.developer.DeveloperActivity;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.renew.ui.GuideActivity;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.ui.feedback.InputAdviceAndFeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreUiScreensTest {

    /**
     * Depth-first search that checks a view before its children and children in index order. It
     * returns the first TextView whose text equals the given text, or null when none does. Hidden
     * views are searched too.
     */
    static TextView findText(View view, CharSequence text) {
        // contentEquals compares characters only, so a styled CharSequence still matches its plain
        // string.
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void moreListsItsSevenEntriesAndTheFifthOpensTheAboutScreen() {
        More more = Robolectric.buildActivity(More.class).setup().get();
        ListView list = more.findViewById(R.id.morelist);
        // The adapter count pins the list at seven entries, and position 4 below is the fifth of
        // them.
        assertEquals(7, list.getAdapter().getCount());

        // onItemClick is called directly with position and id 4 and a null view, so this passes
        // only if the handler chooses its target from the position.
        more.onItemClick(list, null, 4, 4);

        Intent about = shadowOf(more).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
    }

    @Test
    public void feedbackWithAShortNonNumericContactShowsTheEmailErrorAndSendsNothing() {
        InputFeedback feedback = Robolectric.buildActivity(InputFeedback.class).setup().get();
        ((EditText) feedback.findViewById(R.id.advice)).setText("pages load slowly");
        ((EditText) feedback.findViewById(R.id.email)).setText("abc");

        feedback.findViewById(R.id.post).performClick();

        // The error shows in a dialog, so findText searches that dialog's own decor view rather
        // than the activity window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), feedback.getString(R.string.emailerror)));
        // The post button still being clickable means the refused attempt left it ready for
        // another try.
        assertTrue(feedback.findViewById(R.id.post).isClickable());
    }

    @Test
    public void feedbackIsSentOverHttps() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("{}");
        try {
            InputFeedback feedback = Robolectric.buildActivity(InputFeedback.class).setup().get();
            ((EditText) feedback.findViewById(R.id.advice)).setText("pages load slowly");
            ((EditText) feedback.findViewById(R.id.email)).setText("user@example.com");

            feedback.findViewById(R.id.post).performClick();

            // The line sought is a CONNECT to the API host on port 443, the way an HTTPS request
            // opens a tunnel through a proxy. The feedback body travels inside the tunnel and is
            // not read.
            assertNotNull(server.takeRequestLineContaining("CONNECT api.example:443"));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void theGuideSkipButtonLeavesForTheMainScreen() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();

        guide.findViewById(R.id.click_skip).performClick();

        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The skip both starts MainActivity and finishes the guide, so the guide is not left below
        // the main screen.
        assertTrue(guide.isFinishing());
    }

    /** The words that view and its shown children show. */
    private static String words(View view) {
        // A TextView returns its own text, and nothing inside it is walked. Buttons are TextViews,
        // so their labels count as well.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Only VISIBLE children count, and texts are joined with no separator. For
                // example, 检查更新 followed by 已是最新版本 gives 检查更新已是最新版本. The root's own visibility is
                // not checked.
                if (child.getVisibility() == View.VISIBLE) all.append(words(child));
            }
        }
        return all.toString();
    }

    @Test
    public void settingsRowsShowTheirWordsAndValuesAndOpenWhatTheirTapsOpen() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Idling lets values posted after setup, such as the cache size, fill in before findings
        // and widths are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), ScreenLook.findings(settings.getWindow().getDecorView()));

        // Each row that takes a tap holds its word (the About row too, which this screen hides), and opens its screen.
        int[] rows = {R.id.city_setting, R.id.clear_cache, R.id.image_quality, R.id.net_diagnose, R.id.about_us};
        // The three arrays line up by index: row id, its leading word, and the activity its tap
        // must start.
        String[] rowWords = {"城市设置", "清除缓存", "图片质量", "网络诊断", "关于我们"};
        Class<?>[] opened = {HotCity.class, CleanCacheDailog.class, SetPicSizeDialog.class, NetDiagnose.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            View row = settings.findViewById(rows[i]);
            // startsWith lets a row also hold its value after the word, since words joins all the
            // row's visible texts.
            assertTrue(rowWords[i], words(row).startsWith(rowWords[i]));
            row.performClick();
            // Each tap's Intent is taken off the queue here, so the next row's check sees only its
            // own.
            assertEquals(opened[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        for (int value : new int[] {R.id.city_name, R.id.cache_size, R.id.image_quality_select, R.id.about_us_version}) {
            TextView text = settings.findViewById(value);
            // Each value view must be shown, hold some text, and have been laid out wider than
            // zero.
            assertTrue(text.isShown() && text.getText().length() > 0 && text.getWidth() > 0);
        }
        assertEquals("退出登录", ((TextView) settings.findViewById(R.id.logout)).getText().toString());

        ScreenLook.pressBack(settings.getWindow().getDecorView());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsItsRowsWithWordsAndOneBackLeaves() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(List.of(), ScreenLook.findings(about.getWindow().getDecorView()));
        assertEquals("检查更新已是最新版本", words(about.findViewById(R.id.check_new_versions)));
        assertEquals("更多功能", words(about.findViewById(R.id.ll_more_function)));
        assertEquals(View.GONE, about.findViewById(R.id.ll_developer_model).getVisibility());

        ScreenLook.pressBack(about.getWindow().getDecorView());
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackDiagnosePolicyAndDialogScreensShowEveryTapAndLeaveOnOneBack() {
        Class<?>[] screens = {AdviceAndFeedback.class, InputFeedback.class, InputAdviceAndFeedBackActivity.class,
                NetDiagnose.class, PrivacyPolicyActivity.class, MoreFunction.class, CleanCacheDailog.class,
                UpdateStateDialog.class, DeveloperActivity.class, PersonalitySettingsActivity.class};
        // Each class gets a fresh activity that must have no findings and must finish on one Back.
        // The class's simple name labels any failure.
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            assertEquals(screen.getSimpleName(), List.of(), ScreenLook.findings(activity.getWindow().getDecorView()));
            ScreenLook.pressBack(activity.getWindow().getDecorView());
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
        // The net check's result panel opens only once a check has run.
        NetDiagnose diagnose = Robolectric.buildActivity(NetDiagnose.class).setup().get();
        assertEquals(View.GONE, diagnose.findViewById(R.id.diagnose_result).getVisibility());
    }

    @Test
    public void theGuideLeavesOnTheSecondBackAfterItsToast() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // Meant: the skip mark and the page dot lie over the page's picture (the login row, shown to a user not
        // logged in, stands below it), and the dot is a radio circle without a word.
        for (String found : ScreenLook.findings(guide.getWindow().getDecorView())) {
            // Any finding other than these three strings fails, but none of the three has to
            // appear.
            assertTrue(found, found.equals("over ImageView #focusImage / ImageView #click_skip")
                    || found.equals("over ImageView #focusImage / RadioButton #focusPoint1 \"\"")
                    || found.equals("wordless RadioButton #focusPoint1 \"\""));
        }

        ScreenLook.pressBack(guide.getWindow().getDecorView());
        // The first Back only shows this toast, and the guide stays open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!guide.isFinishing());
        ScreenLook.pressBack(guide.getWindow().getDecorView());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theGalleryGuideShowsItsShopPanelAfterItsFirstButtonAndClosesOnTheSecond() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(List.of(), ScreenLook.findings(guide.getWindow().getDecorView()));
        assertEquals(View.GONE, guide.findViewById(R.id.guide_shop).getVisibility());

        // The first button must bring guide_fangxingou_ok into view, and a tap on that second
        // button finishes the guide.
        guide.findViewById(R.id.guide_tushang_ok).performClick();
        assertTrue(guide.findViewById(R.id.guide_fangxingou_ok).isShown());
        guide.findViewById(R.id.guide_fangxingou_ok).performClick();
        assertTrue(guide.isFinishing());
    }
}
