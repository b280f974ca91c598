/*
 * Checks a card binding that is reused for a second item. When the new content has an empty
 * coverImage, the cover left by the earlier item must be cleared, and the new title must still be
 * bound.
 */
package com.obtavel.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.obtavel.android.R;
import com.obtavel.android.business.template.ContentDetailInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemModelCardLayoutBindingMendTest {

    @Test
    public void aReusedCardWithoutACoverDropsThePreviousCardsCover() {
        ItemModelCardLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_model_card_layout, null, false);
        // The card shows the cover of the item it was bound to before.
        binding.cardContainer.setImageDrawable(new ColorDrawable(Color.RED));

        // Gson builds content with contentId 2, the title Second and an empty coverImage, and the
        // empty cover is the case under test.
        binding.setContentInfo(new Gson().fromJson("{\"contentId\":2,\"coverImage\":\"\",\"contentTitle\":\"Second\"}",
                ContentDetailInfo.class));
        binding.executePendingBindings();

        assertEquals("Second", binding.contentTitle.getText().toString());
        // The red drawable set above must be gone, not kept over from the earlier bind.
        assertNull(binding.cardContainer.getDrawable());
    }
}
