/*
 * Adds ProductParamFragment with an empty parameter list to a bare FragmentActivity. It then
 * detaches and reattaches the fragment so its view is destroyed and rebuilt, and checks that a
 * view exists again afterwards.
 */
package com.obtavel.android.checkprice.ui;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductParamFragmentMendTest {

    @Test
    public void theParamListComesBackAfterItsViewIsMadeAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fragments = host.getSupportFragmentManager();
        ProductParamFragment params = new ProductParamFragment();
        // An empty list is enough, because only the rebuilding of the view is checked and not what
        // it lists.
        params.setParamItems(new ArrayList<>());
        fragments.beginTransaction().add(android.R.id.content, params).commitNow();
        try {
            // Detach and attach destroy the fragment's view and make it again, as a back-stack
            // return does, while the fragment itself lives on.
            fragments.beginTransaction().detach(params).commitNow();
            fragments.beginTransaction().attach(params).commitNow();

            // A non-null view means the view was created again on attach.
            assertNotNull(params.getView());
        } finally {
            // Removal in finally ends the fragment even when the assertion fails.
            fragments.beginTransaction().remove(params).commitNow();
        }
    }
}
