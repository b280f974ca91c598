/*
 * Checks, under Robolectric, the path from the main screen's publish button through the guide
 * screen to the publish menu, and from each menu entry to its editor. Every test reads started
 * screens through next(), which takes them from the shadow application's queue and drops intents
 * for other screens, so the checks depend on the order the screens were started. setUp calls
 * StaleCaches.pointARouterAt and freshEventBus before any activity is built. The login tests store
 * a session through UserInfoStore first.
 */
package com.obtavel.android.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.editor.ui.AskGuideActivity;
import com.obtavel.android.editor.ui.AskSelectActivity;
import com.obtavel.android.editor.ui.EditorContentActivity;
import com.obtavel.android.editor.ui.EditorSubjectActivity;
import com.obtavel.android.equip.EquipThemeChoiceActivity;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.ui.v750.RouterBookActivity;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.wenda.AskContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The tab bar's publish button and the publish menu (AskSelectActivity) that it opens. */
@RunWith(RobolectricTestRunner.class)
public class PublishMenuTest {
    /**
     * Robolectric's application; its shadow's started-activity queue is where next() reads the
     * screens opened during a test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both calls run before each test builds anything, so routing and event delivery start
        // from the same state in every test.
        StaleCaches.pointARouterAt(app);
        StaleCaches.freshEventBus();
    }

    /** The next started screen, skipping what the main screen's own start opened. */
    private Intent next(Class<?> expected) {
        Intent intent;
        // Pops intents one at a time. Any intent for another screen, or with no component, is
        // dropped for good, so asking for screens out of their start order fails.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Reached once the queue is empty without a match.
        throw new AssertionError(expected.getSimpleName() + " was not opened");
    }

    @Test
    public void loggedInThePublishButtonOpensTheMenuTheFirstTimeThroughItsGuide() {
        // A non-empty session is the logged-in case here; the empty session in the next test is
        // the logged-out case.
        UserInfoStore.saveSession("session-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup so the tab bar is ready before the tap.
        ShadowLooper.idleMainLooper();
        View add = main.findViewById(R.id.llAdd);

        add.performClick();
        // The guide is built from the very intent the tap started, so it sees the same extras.
        AskGuideActivity guide = Robolectric.buildActivity(AskGuideActivity.class, next(AskGuideActivity.class)).setup().get();
        guide.findViewById(R.id.ask_button).performClick();
        next(AskSelectActivity.class);
        // Opening the menu also finishes the guide.
        assertTrue(guide.isFinishing());

        // Past the tab bar's guard against a double tap: the guide is not shown again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        add.performClick();
        next(AskSelectActivity.class);
        // The second tap started nothing else, in particular no second guide.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loggedOutTheGuidesButtonWaitsForTheLoginAndThenOpensTheMenu() {
        UserInfoStore.saveSession("");
        AskGuideActivity guide = Robolectric.buildActivity(AskGuideActivity.class).setup().get();
        // Advances the main looper's clock by one second before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        guide.findViewById(R.id.ask_button).performClick();
        // Without a session the tap leaves the guide open and starts the login for a result
        // instead.
        assertFalse(guide.isFinishing());
        Intent login = shadowOf(guide).getNextStartedActivityForResult().intent;
        // Returning RESULT_OK for that same login intent is what lets the guide go on to the menu
        // and then finish.
        shadowOf(guide).receiveResult(login, Activity.RESULT_OK, new Intent());
        next(AskSelectActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void eachMenuEntryOpensItsEditorAsFromTheBottomBarsPlus() {
        AskSelectActivity menu = Robolectric.buildActivity(AskSelectActivity.class).setup().get();
        // The source label that every entry is expected to pass on to its editor.
        String source = "首页底导航加号";

        menu.findViewById(R.id.edit_subject_view).performClick();
        assertEquals(source, next(EditorSubjectActivity.class).getStringExtra("sourcePage"));
        // The menu finishes after the first pick, but its views still answer clicks, so the later
        // entries are checked on the same instance.
        assertTrue(menu.isFinishing());
        menu.findViewById(R.id.edit_content_view).performClick();
        assertEquals(source, next(EditorContentActivity.class).getStringExtra("sourcePage"));
        menu.findViewById(R.id.write_question_view).performClick();
        // The question editor gets the label inside a Bundle extra named bundle, not as a
        // top-level extra.
        assertEquals(source, next(AskContentActivity.class).getBundleExtra("bundle").getString("sourcePage"));
        menu.findViewById(R.id.filter_manu_text).performClick();
        assertEquals(source, next(EquipThemeChoiceActivity.class).getStringExtra("sourcePage"));
        menu.findViewById(R.id.route_book_view).performClick();
        // The route book entry is only checked for opening, not for a source label.
        next(RouterBookActivity.class);
    }
}
