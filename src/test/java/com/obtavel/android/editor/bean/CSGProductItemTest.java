/*
 * Writes a CSGProductItem into an Android Parcel and reads it back, checking that the name, the
 * isJd flag, the shop icon and the selection survive. Robolectric supplies a working Parcel, and a
 * plain Application is configured, so the test needs none of the app's own start-up.
 */
package com.obtavel.android.editor.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CSGProductItemTest {

    @Test
    public void itemComesBackFromAParcelWithItsProductAndShop() {
        CSGProductItem item = new CSGProductItem();
        item.setName("Phone X");
        item.setIsJd(1);
        item.setShopIcon("https://icons.example/shop.png");
        item.setSelect(true);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would begin reading after the written
        // data.
        parcel.setDataPosition(0);

        CSGProductItem back = CSGProductItem.CREATOR.createFromParcel(parcel);

        assertEquals("Phone X", back.getName());
        assertEquals(1, back.getIsJd());
        assertEquals("https://icons.example/shop.png", back.getShopIcon());
        assertTrue(back.isSelect());
    }
}
