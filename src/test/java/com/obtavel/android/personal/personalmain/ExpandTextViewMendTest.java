/*
 * Checks that tapping the state label inside an ExpandTextView expands the text and reports true
 * to its expand listener.
 */
package com.obtavel.android.personal.personalmain;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.view.ExpandTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandTextViewMendTest {

    @Test
    public void tappingTheLabelExpandsTheTextAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExpandTextView view = new ExpandTextView(activity);
        // A one-element array lets the lambda record the value. A plain local boolean can't be
        // assigned from inside a lambda.
        boolean[] told = {false};
        view.setExpandStatusListener(expand -> told[0] = expand);
        view.setText("一段很长的正文");

        // The label is found by id within the view itself, so the constructor must already have
        // built the child with that id.
        view.findViewById(R.id.textState).performClick();

        assertTrue(view.isExpand());
        assertTrue(told[0]);
    }
}
