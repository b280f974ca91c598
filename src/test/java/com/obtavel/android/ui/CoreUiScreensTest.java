package com.obtavel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.renew.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoreUiScreensTest {

    static TextView findText(View view, CharSequence text) {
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
        assertEquals(7, list.getAdapter().getCount());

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

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), feedback.getString(R.string.emailerror)));
        assertTrue(feedback.findViewById(R.id.post).isClickable());
    }

    @Test
    public void theGuideSkipButtonLeavesForTheMainScreen() {
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();

        guide.findViewById(R.id.click_skip).performClick();

        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
