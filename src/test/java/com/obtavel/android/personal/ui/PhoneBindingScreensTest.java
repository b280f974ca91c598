/*
 * Covers the registration, phone-binding and scan-login screens. The first test builds each of
 * eight activities with an empty intent, expects ScreenLook to report nothing in its window, and
 * expects one back press to finish it. Other tests check that the password field keeps a typed
 * space and that a null send-code reply re-enables the get-code button during a running countdown
 * in both binding screens. They also check that an article of type 3 starts no activity when
 * tapped, and that another user's home page reports only the overlap of its two back arrows.
 */
package com.obtavel.android.personal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.modle.ArticleDataModel;
import com.obtavel.android.personal.v760.adapter.ArticleListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneBindingScreensTest {

    @Test
    public void registerBindingAndScanLoginScreensShowTheirFieldsAndButtonsApartAndOneBackLeavesThem() {
        // Each screen is checked in turn, and its simple name labels the assertions, so a failure
        // names the screen.
        List<Class<? extends Activity>> screens = List.of(Register.class, RegisterCheckPhone.class, RegisterNick.class,
                MessageRegisterActivity.class, BindingPhoneNumberActivity.class, ModifyBindingPhoneNumberActivity.class,
                QRCodeLoginActivity.class, QRCodeFailActivity.class);
        // No one is logged in (the scan-login prompt names the logged-in user).
        UserInfoStore.saveUsername("");
        for (Class<? extends Activity> screen : screens) {
            // The empty intent gives each screen no extras.
            Activity activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
            View decor = activity.getWindow().getDecorView();
            assertEquals(screen.getSimpleName(), List.of(), ScreenLook.findings(decor));
            // A single back press must be enough to finish the screen.
            ScreenLook.pressBack(decor);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void aPasswordTakesASpaceBetweenItsWords() {
        Register register = Robolectric.buildActivity(Register.class, new Intent()).setup().get();
        EditText password = register.findViewById(R.id.password);
        // The text is appended in three steps so the space is typed on its own; a filter that
        // drops spaces would leave abcd.
        password.append("ab");
        password.append(" ");
        password.append("cd");
        assertEquals("ab cd", password.getText().toString());
    }

    @Test
    public void aFailedCodeRequestLetsTheUserAskForANewCodeAtOnce() {
        BindingPhoneNumberActivity activity = Robolectric.buildActivity(BindingPhoneNumberActivity.class, new Intent()).setup().get();
        View getCode = activity.findViewById(R.id.get_message_code);
        // Starting the timer disables the button, as the next assertion confirms, so any later
        // enable must come from the failure handling, not the timer running out.
        activity.countDownTimer.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(getCode.isEnabled());

        // A null response is the failed-request case; the phone number is passed as the number
        // that was asked for.
        activity.handleSendCodeResponse(null, "13800000000");
        shadowOf(Looper.getMainLooper()).idle();

        // The button is enabled again while the countdown is still running.
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void aCodeReplyThatIsNotJsonLetsTheUserAskForANewCodeAtOnce() {
        VerificationOldPhoneNumber activity = Robolectric.buildActivity(VerificationOldPhoneNumber.class, new Intent()).setup().get();
        View getCode = activity.findViewById(R.id.get_message_code);
        // As in the binding screen, the running timer holds the button disabled before the reply
        // arrives.
        activity.countDownTimer.start();
        shadowOf(Looper.getMainLooper()).idle();

        // A reply that is not JSON fails in Volley and arrives as null.
        activity.handleSendCodeResponse(null, "13800000000");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(getCode.isEnabled());
    }

    @Test
    public void aHomePageArticleOfNoKnownTypeOpensNothingOnATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDataModel article = new ArticleDataModel();
        // Type 3 with a doc id; even with an id, the tap must open nothing.
        article.setType(3);
        article.setDocId("9001");
        ArticleListAdapter adapter = new ArticleListAdapter();
        adapter.setData(new ArrayList<>(List.of(article)));
        // A FrameLayout parent and view type 0 let the holder be created and bound outside any
        // RecyclerView.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);

        row.itemView.performClick();

        // The application shadow records every start, so null means the tap started nothing.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anotherUsersHomePageShowsItsHeaderApartSaveTheCrossFadingBackArrows() {
        Intent intent = new Intent().putExtra(NewsPersonalHomeActivity.KEY_USER_ID, "u2002");
        NewsPersonalHomeActivity activity = Robolectric.buildActivity(NewsPersonalHomeActivity.class, intent).setup().get();
        // The only allowed finding is the back button image overlapping the gray back image,
        // because the two arrows cross-fade in the same place.
        assertEquals(List.of("over AppCompatImageView #bac_btn / AppCompatImageView #iv_back_gray"),
                ScreenLook.findings(activity.getWindow().getDecorView()));
    }
}
