/*
 * Checks that PersonalListViewModel2 adds a later page to its list without repeating rows. A
 * default load of two beans followed by an up load of one bean must leave three rows in the
 * adapter on the binding's recycler view. A real activity with an attached fragment hosts the
 * model while a loopback server answers requests with an empty JSON object.
 */
package com.obtavel.android.personal.personalmain.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtavel.android.databinding.PersonalSublistViewBinding;
import com.obtavel.android.load.RefreshType;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.personal.personalmain.bean.PersonalSubListBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalListViewModel2MendTest {

    @Test
    public void theNextPageIsListedOnce() throws Exception {
        // The server is shut down in the finally block, so it stops even when the assertion fails.
        LoopbackServer server = LoopbackServer.startAnswering("{}");
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            Fragment fragment = new Fragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "list").commitNow();
            PersonalSublistViewBinding binding = PersonalSublistViewBinding.inflate(activity.getLayoutInflater());
            // commitNow attaches the fragment before the model is built, so the model receives a
            // fragment that is already added.
            PersonalListViewModel2 model = new PersonalListViewModel2(binding, activity, "u1", fragment, null, 0);

            // Two rows from the DEFAULT load plus one from the UP load give the expected 3;
            // repeating the first page would give 5 or more.
            model.showList(RefreshType.DEFAULT, new ArrayList<>(Arrays.asList(new PersonalSubListBean(), new PersonalSubListBean())), 3);
            model.showList(RefreshType.UP, Arrays.asList(new PersonalSubListBean()), 3);

            assertEquals(3, ((BaseQuickAdapter<?, ?>) binding.recyclerView.getAdapter()).getData().size());
            model.destroy();
        } finally {
            server.shutdown();
        }
    }
}
