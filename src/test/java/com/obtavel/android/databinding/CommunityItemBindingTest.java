/*
 * Inflates the community recommended item layout through DataBindingUtil and checks three things:
 * the generated binding class, the text bound from an item parsed out of JSON, and that a later
 * change to the item's like count reaches the view without another setItem call.
 */
package com.obtavel.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.model.newbean.DataParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunityItemBindingTest {

    @Test
    public void inflatedItemShowsItsLikeCountAndFollowsItsChange() {
        CommunityRecommItemMultiBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.community_recomm_item_multi, null, false);
        // inflate must hand back a CommunityItemBindingImpl for this layout, not some other
        // generated class.
        assertTrue(binding instanceof CommunityItemBindingImpl);

        // parseHotRecomm turns the one-element array into a list, and the test binds the ListBean
        // of its first entry, which has the title Phones and a like count of 12.
        CommunityBean.ListBean item = DataParser.parseHotRecomm(JSON.parseArray("[{\"title\":\"Phones\","
                + "\"commentUserName\":\"Li\",\"comment\":\"nice\",\"commentNumberFormat\":\"3\","
                + "\"praiseNumberFormat\":\"12\"}]")).get(0).getList();
        binding.setItem(item);
        // Bindings set through setItem are pending until the next frame, so executing them here
        // makes the text readable at once.
        binding.executePendingBindings();
        assertEquals("Phones", binding.viewText.getText().toString());
        assertEquals("12", binding.tagText.getText().toString());

        // The like count is an observable field: setting it again rebinds the view on its own.
        item.setPraiseNumberFormat("13");
        // The observable change schedules its rebind on the main looper, so idling the looper
        // applies 13 before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13", binding.tagText.getText().toString());
    }
}
