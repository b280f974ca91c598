/*
 * Checks that updating one subscribe item in SubscribeCache changes only the row with that item's
 * id. The other saved item's name contains the updated item's name, and that item must stay as it
 * was.
 */
package com.obtavel.android.db.cache;

import static org.junit.Assert.assertEquals;

import com.obtavel.android.renew.news.model.SubscribeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscribeCacheMendTest {

    private static SubscribeItem item(long id, String name) {
        SubscribeItem item = new SubscribeItem();
        item.setSubscribeId(id);
        item.setName(name);
        return item;
    }

    @Test
    public void updatingAnItemLeavesTheItemWhoseNameContainsItsName() throws Exception {
        // the session is kept for the process: open this test's own database
        Field session = SubscribeCache.class.getDeclaredField("session");
        session.setAccessible(true);
        session.set(null, null);
        // Item 1's name "112_1" contains item 2's name "12_1", and the update to item 2 must leave
        // item 1 untouched.
        SubscribeCache.saveAll(Arrays.asList(item(1L, "112_1"), item(2L, "12_1")));

        SubscribeItem followed = item(2L, "12_1");
        followed.setSubscribed(true);
        SubscribeCache.updateItem(followed);

        List<SubscribeItem> all = SubscribeCache.loadAll();
        // Both rows must remain, in save order, with their names unchanged.
        assertEquals(2, all.size());
        assertEquals("112_1", all.get(0).getName());
        assertEquals("12_1", all.get(1).getName());
    }
}
