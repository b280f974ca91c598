/*
 * Parses an atlas list whose JSON gives "num" before "list", and checks that the count, the page
 * value and the one list item all come through.
 */
package com.obtavel.android.model.pictour;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain Application stands in for the app's own, so none of the app's startup runs for this
 * parse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PicAtlasListMendTest {

    @Test
    public void countGivenBeforeTheListIsKept() {
        PicAtlasList atlas = PicAtlasList.parse("{\"num\":33,\"list\":[{\"id\":\"7\",\"title\":\"Cameras\"}]}");

        assertEquals(33, atlas.getNum());
        assertEquals(3, atlas.getPage());
        assertEquals(1, atlas.getList().size());
    }
}
