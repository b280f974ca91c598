/*
 * A single Robolectric test that opens SignInformationDialog as an activity, passing a
 * SignInformation under the "signInformation" extra, and reads the total-score text.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.personal.modle.SignInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInformationDialogTest {

    @Test
    public void theTotalScoreAddsTheRewardToTheSignScore() {
        SignInformation sign = new SignInformation();
        sign.setSignScore(5);
        sign.setClientScore(3);
        SignInformationDialog dialog = Robolectric.buildActivity(SignInformationDialog.class,
                new Intent().putExtra("signInformation", sign)).setup().get();

        // The sign score 5 plus the client score 3 must show as "8".
        assertEquals("8", ((TextView) dialog.findViewById(R.id.get_sign_total_score_msg)).getText().toString());
    }
}
