/*
 * Checks that PicShowFactory.openPicturLocal, called from a plain host activity with two addresses
 * and position "1", starts PicturShowActi. The viewer is then built from the recorded intent and
 * shows where it stands in the list.
 */
package com.obtavel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.ui.pictour.PicShowFactory;
import com.obtavel.android.ui.pictour.PicturShowActi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PicturShowActiTest {

    @Test
    public void pictureListOfAPageOpensOnTheTappedPicture() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PicShowFactory.openPicturLocal(new ArrayList<>(Arrays.asList("http://localhost/a.jpg", "http://localhost/b.jpg")),
                PicturShowActi.TYPE_LOCAL_LIST, "1", page);

        PicturShowActi pictures = Robolectric.buildActivity(PicturShowActi.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        // The position string is zero-based: "1" selects the second of two pictures, so the index
        // reads 2 and the total reads /2.
        assertEquals("/2", ((TextView) pictures.findViewById(R.id.total)).getText().toString());
        assertEquals("2", ((TextView) pictures.findViewById(R.id.pageindex)).getText().toString());
    }
}
