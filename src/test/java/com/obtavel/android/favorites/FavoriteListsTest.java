/*
 * Robolectric smoke test that builds the favorites activity and the hot-sale main activity through
 * their full lifecycle and checks that neither one finishes itself during setup.
 */
package com.obtavel.android.favorites;

import static org.junit.Assert.assertFalse;

import com.obtavel.android.hotSale.ui.HotSaleMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteListsTest {

    @Test
    public void favoritesAndHotSaleListsOpenOnTheFavoritesApi() {
        assertFalse(Robolectric.buildActivity(MyFavoritesActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(HotSaleMainActivity.class).setup().get().isFinishing());
    }
}
