/*
 * Checks that touching the fast letter bar in its second row reports the second letter. The bar
 * holds the 26 letters A to Z, is laid out 40 px wide and 520 px high, and gets a single
 * ACTION_DOWN at y = 30. The listener records each letter it is given.
 */
package com.obtavel.android.checkprice.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductFastCharacterViewMendTest {

    @Test
    public void touchingTheSecondRowReportsTheSecondLetter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductFastCharacterView bar = new ProductFastCharacterView(activity);
        // 26 letters share the bar's height, so the row height depends on this count.
        bar.setList(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
        final List<String> reported = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(new ProductFastCharacterView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                reported.add(s);
            }

            @Override
            public void onTouchReleased() {
            }
        });
        // layout() gives the bar its size directly, without a parent or measure pass, so the row
        // height comes only from these bounds.
        bar.layout(0, 0, 40, 520);

        long now = SystemClock.uptimeMillis();
        // Rows are 20 px high, so y = 30 lies in the row of "B".
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 30, 0);
        // dispatchTouchEvent sends the event through the view's own touch handling, as a real
        // touch would.
        bar.dispatchTouchEvent(down);
        // The event is recycled once it has been sent, since MotionEvent.obtain takes it from a
        // shared pool.
        down.recycle();

        // A single down event must report exactly one letter, and that letter must be "B".
        assertEquals(Arrays.asList("B"), reported);
    }
}
