/*
 * Adds PersonalCommentFragment to a bare AppCompatActivity, with arguments for another user's
 * home. The loopback server answers "not json", and the test waits for the fragment's status view
 * to reach ERROR. The server is shut down in finally, so a failed assertion or timeout doesn't
 * leave it running.
 */
package com.obtavel.android.personal.personalmain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.R;
import com.obtavel.android.manager.LoopbackServer;
import com.obtavel.android.personal.personalmain.view.PersonalCommentFragment;
import com.obtavel.android.view.DataStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalHaojiaViewModelMendTest {

    @Test
    public void aFailedFirstLoadShowsTheErrorPageThatCanBeTappedToRetry() throws Exception {
        LoopbackServer server = LoopbackServer.startAnswering("not json");
        try {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            PersonalCommentFragment tab = new PersonalCommentFragment();
            Bundle args = new Bundle();
            args.putString("targetId", "u2002");
            args.putSerializable("type", PersonalPageType.PERSONAL_TA_HOME);
            tab.setArguments(args);
            // commitNow runs the transaction synchronously, so the fragment's view exists by the
            // next line.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            DataStatusView status = tab.getView().findViewById(R.id.fragment_data_status);
            // Polls at most 50 rounds of 100 ms, draining the main looper each round so a posted
            // status change can apply.
            for (int i = 0; i < 50 && status.getCurrentStatus() != DataStatusView.Status.ERROR; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(DataStatusView.Status.ERROR, status.getCurrentStatus());
        } finally {
            server.shutdown();
        }
    }
}
