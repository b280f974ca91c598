/*
 * Checks that the expandable text view's measured height covers two lines when its text is about
 * 1.6 times wider than the space it gets. The width is worked out with a TextPaint of the same
 * size as the view's text, then passed to the view as an exact measure spec.
 */
package com.obtavel.android.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.TextPaint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandInnerTextTest {

    @Test
    public void textOfOneAndAHalfWidthsTakesTwoLines() {
        ExpandInnerText view = new ExpandInnerText(RuntimeEnvironment.getApplication());
        view.setExampleDimension(10f);
        view.setExampleString("abcdefghijklmnop");
        TextPaint paint = new TextPaint();
        paint.setTextSize(10f);
        // The full text's width divided by 1.6 gives a width the text needs more than one line
        // for, but less than three.
        int available = (int) (paint.measureText("abcdefghijklmnop") / 1.6f);

        view.measure(View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // 20 px is two lines at the text size of 10 set on the view.
        assertEquals(20, view.getMeasuredHeight());
    }
}
