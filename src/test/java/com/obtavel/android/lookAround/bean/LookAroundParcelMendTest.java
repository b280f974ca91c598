/*
 * Round-trips LookAroundItem and LookAroundProductItem through a Parcel and checks that the fields
 * set before writing come back through CREATOR. A field read back in a different order from the
 * one writeToParcel used would shift the values after it, and these asserts catch that for the
 * fields they cover.
 */
package com.obtavel.android.lookAround.bean;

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
public class LookAroundParcelMendTest {

    @Test
    public void feedItemComesBackFromAParcelWithItsAuthorAndLikes() {
        LookAroundItem item = new LookAroundItem();
        item.setContentId("8812");
        item.setAuthorName("Lin");
        item.setContentTitle("A walk by the lake");
        item.setZanNumber(35);
        item.setIsZan(1);
        item.setContentType(1);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, createFromParcel would begin reading at the end of
        // the written data.
        parcel.setDataPosition(0);

        LookAroundItem back = LookAroundItem.CREATOR.createFromParcel(parcel);

        assertEquals("8812", back.getContentId());
        assertEquals("Lin", back.getAuthorName());
        assertEquals("A walk by the lake", back.getContentTitle());
        assertEquals(35, back.getZanNumber());
        assertEquals(1, back.getIsZan());
        assertEquals(1, back.getContentType());
    }

    @Test
    public void productItemComesBackFromAParcelWithItsProductAndJdFlag() {
        LookAroundProductItem item = new LookAroundProductItem();
        item.setId("1290211");
        item.setName("Phone X");
        item.setPrice("2999");
        item.setIsJd(1);
        // The flag is set to true, so a flag lost in the parcel would read back as false and fail
        // the test.
        item.setSelect(true);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        LookAroundProductItem back = LookAroundProductItem.CREATOR.createFromParcel(parcel);

        assertEquals("1290211", back.getId());
        assertEquals("Phone X", back.getName());
        assertEquals("2999", back.getPrice());
        assertEquals(1, back.getIsJd());
        assertTrue(back.isSelect());
    }
}
