package com.obtavel.android.lookAround.bean;

import static org.junit.Assert.assertEquals;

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
        parcel.setDataPosition(0);

        LookAroundItem back = LookAroundItem.CREATOR.createFromParcel(parcel);

        assertEquals("8812", back.getContentId());
        assertEquals("Lin", back.getAuthorName());
        assertEquals("A walk by the lake", back.getContentTitle());
        assertEquals(35, back.getZanNumber());
        assertEquals(1, back.getIsZan());
        assertEquals(1, back.getContentType());
    }

}
