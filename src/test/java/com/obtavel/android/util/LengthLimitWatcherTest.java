/*
 * Tests LengthLimitWatcher attached as a text watcher on an EditText. With a limit of 5, setting
 * eight characters cuts the text to the first five, reports length 5 to the listener and toasts
 * the given message. With the limit switched off, the text is kept whole.
 */
package com.obtavel.android.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The plain Application stands in for the app's own, so the test does not run its start-up code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LengthLimitWatcherTest {

    @Test
    public void cutsTextAtTheLimitAndSaysSo() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        LengthLimitWatcher watcher = new LengthLimitWatcher(editText.getContext(), editText, 5, "too long");
        // A one-element array lets the lambda store the reported length; -1 shows that the
        // listener never ran.
        int[] reported = {-1};
        watcher.setOnLengthChangedListener(length -> reported[0] = length);
        editText.addTextChangedListener(watcher);

        // "abcdefgh" has 8 characters, 3 over the limit, so "abcde" must remain.
        editText.setText("abcdefgh");

        assertEquals("abcde", editText.getText().toString());
        assertEquals(5, reported[0]);
        assertEquals("too long", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void limitCanBeSwitchedOff() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        // This constructor takes no message, and the limit is switched off before the watcher is
        // attached.
        LengthLimitWatcher watcher = new LengthLimitWatcher(editText.getContext(), editText, 5);
        watcher.setLimitEnabled(false);
        editText.addTextChangedListener(watcher);

        editText.setText("abcdefgh");

        assertEquals("abcdefgh", editText.getText().toString());
    }
}
