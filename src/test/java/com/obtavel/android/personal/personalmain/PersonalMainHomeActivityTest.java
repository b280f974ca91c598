/*
 * Starts screens through their static launch helpers from a plain activity, captures the started
 * intent with the shadow, and builds the real activity from it. This way the extras are exactly
 * the ones launch puts. The community test skips the activity and drives CommunityPreviewAdapter
 * directly on a six-item list.
 */
package com.obtavel.android.personal.personalmain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.databinding.PersonalShequItemBinding;
import com.obtavel.android.personal.personalmain.adapter.CommunityPreviewAdapter;
import com.obtavel.android.personal.personalmain.bean.CommunityInfoBean;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalMainHomeActivityTest {

    @Test
    public void anotherUsersHomeOpensAsTheirPageWithItsBarBelowTheStatusBar() {
        Activity author = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalMainHomeActivity.launch(author, "1001", "news_detail");

        PersonalMainHomeActivity home = Robolectric.buildActivity(PersonalMainHomeActivity.class,
                shadowOf(author).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ta的主页", ((TextView) home.findViewById(R.id.text_view)).getText().toString());
        // The top bar must be exactly 44dp. DensityUtils converts that to pixels, so the expected
        // number follows the test device's density.
        assertEquals(DensityUtils.dpToPx(44f), home.findViewById(R.id.top_layout).getLayoutParams().height);
    }

    @Test
    public void followListOpensForTheUserAndListItsCallerNames() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalFollowListActivity.launch(home, PersonalPageType.PERSONAL_TA_FOLLOW, "1001", "personal_home");

        // This checks only that the follow list does not finish itself on the extras launch gave
        // it.
        assertFalse(Robolectric.buildActivity(PersonalFollowListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get().isFinishing());
    }

    /** With more than five communities, the last of the five cards shown leads on to the full list. */
    @Test
    public void communityPreviewOfMoreThanFiveLeadsOnToTheFullList() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        List<CommunityInfoBean.ListBean> six = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            six.add(new CommunityInfoBean.ListBean());
        }
        CommunityPreviewAdapter adapter = new CommunityPreviewAdapter();
        adapter.setData(six);

        // The FrameLayout only supplies a parent and context for inflation, and 0 is the view type
        // passed.
        RecyclerView.ViewHolder fifth = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        // Position 4 is the fifth card, the last one shown when there are six items. Its titleText
        // must be visible.
        adapter.onBindViewHolder(fifth, 4);

        // The cast assumes the adapter creates a BindingViewHolder over PersonalShequItemBinding.
        // Any other holder type fails here with ClassCastException.
        PersonalShequItemBinding binding = (PersonalShequItemBinding) ((BindingViewHolder) fifth).getBinding();
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
    }
}
