/*
 * Robolectric tests of the withdrawal screen and the withdrawal-records screen. Each test first
 * calls answer, which installs a Volley queue that returns one fixed JSON body with a 200 status
 * for every request. It then opens the activity and waits for the answered state. The @After
 * method stops that queue and unhooks it from the app.
 */
package com.obtavel.android.personal.wallet.withdrawcash.ui;

import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.useVolleyQueue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;
import com.obtavel.android.R;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalCashActivityTest {

    private RequestQueue answering;

    @After
    public void dropAnsweringQueue() throws Exception {
        // No null check here: both tests call answer before anything else, so the field is set.
        answering.stop();
        useVolleyQueue(null);
    }

    @Test
    public void aUserWithNoAccountAddsOneAndSeesIt() throws Exception {
        // Balance 12.5 and lowest withdrawal 10, in the fields the screen reads.
        answer("{\"cashBalance\":\"12.5\",\"lowestWithdrawalMoney\":\"10\"}");
        WithdrawalCashActivity withdrawal = Robolectric.buildActivity(WithdrawalCashActivity.class).setup().get();
        TextView balance = withdrawal.findViewById(R.id.personal_balance_reminder_message);
        // The answer says 12.5 but the screen must show "12.50", so this waits for the balance
        // formatted to two decimals.
        settle(() -> balance.getText().toString().contains("12.50"));
        assertTrue(balance.getText().toString().contains("12.50"));

        withdrawal.findViewById(R.id.personal_add_withdrawals_account_layout).performClick();
        // Tapping the add-account row must start AddAccountActivity for a result.
        ShadowActivity.IntentForResult add = shadowOf(withdrawal).getNextStartedActivityForResult();
        assertEquals(AddAccountActivity.class.getName(), add.intent.getComponent().getClassName());
        // Feeds the result back as if AddAccountActivity had returned RESULT_ADD_ACCOUNT with a
        // company and an account id.
        shadowOf(withdrawal).receiveResult(add.intent, WithdrawalCashActivity.RESULT_ADD_ACCOUNT,
                new Intent().putExtra("accountCompany", "支付宝账户").putExtra("accountId", "a@example.com"));

        // The returned account id must now show on the account row.
        assertEquals("a@example.com", ((TextView) withdrawal.findViewById(R.id.personal_add_withdrawals_account)).getText().toString());
    }

    @Test
    public void aUserWithNoRecordsSeesTheEmptyView() throws Exception {
        // A total page count of 0 stands for no records.
        answer("{\"totalPage\":0}");
        WithdrawalCashRecordsActivity records = Robolectric.buildActivity(WithdrawalCashRecordsActivity.class).setup().get();
        View empty = records.findViewById(R.id.no_content);
        settle(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** The app's Volley queue, answering every request with body. */
    private void answer(String body) throws Exception {
        answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                // The URL is ignored: every request gets the same body with a 200 status and no
                // headers.
                return new HttpResponse(200, Collections.emptyList(), body.getBytes(StandardCharsets.UTF_8));
            }
        }));
        answering.start();
        useVolleyQueue(answering);
    }
}
