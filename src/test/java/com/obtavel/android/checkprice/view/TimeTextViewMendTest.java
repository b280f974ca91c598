/*
 * Checks the countdown text. Sixty hours show as "60:00:00", so hours do not wrap at 24. Setting
 * the same countdown twice still leaves the text at "00:00:08" after one simulated second.
 */
package com.obtavel.android.checkprice.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeTextViewMendTest {

    @Test
    public void aCountdownOfSixtyHoursShowsSixtyHours() {
        TimeTextView view = new TimeTextView(RuntimeEnvironment.getApplication());
        // (60 × 3600 + 1) × 1000 = 216001000 ms, one second over sixty hours.
        view.setDownTime((60L * 3600 + 1) * 1000);
        assertEquals("60:00:00", view.getText().toString());
    }

    @Test
    public void aCountdownSetAgainStillTicksOnceASecond() {
        TimeTextView view = new TimeTextView(RuntimeEnvironment.getApplication());
        view.setDownTime(10_000);
        // The second call repeats the first while the first countdown may still be running.
        view.setDownTime(10_000);
        // Advances the main looper's clock by one second, so any tick due in that second runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00:08", view.getText().toString());
    }
}
