/*
 * Robolectric tests of MainWalletActivity and its header card. openWallet installs a Volley queue
 * that answers only the wallet-index URL with SUMMARY, opens the activity and waits for the header
 * card. The first test checks the texts and the row order, then each title-bar and apply row's
 * target activity, and finally the back press. The second drives MainWalletHeadeView directly with
 * updateSummary. The @After method stops and unhooks whichever queue a test created.
 */
package com.obtavel.android.personal.wallet.wallet_apply.ui;

import static com.obtavel.android.manager.AnsweredScreens.settle;
import static com.obtavel.android.manager.AnsweredScreens.texts;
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
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.ScreenLook;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletSummary;
import com.obtavel.android.personal.wallet.wallet_apply.view.MainWalletHeadeView;
import com.obtavel.android.personal.wallet.withdrawcash.ui.WithdrawalCashQuestionsActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet home as the 我的 tab opens it: its title-bar and apply rows, and the header card of the answered summary above its detail rows. */
@RunWith(RobolectricTestRunner.class)
public class MainWalletActivityTest {

    /**
     * Answer for the wallet-index URL: a summary with balance, totals and activity text, plus one
     * detail row whose info text is used to locate it in the list.
     */
    private static final String SUMMARY = "{\"summary\":{\"balance\":\"123.45\",\"cumulativeIncome\":\"300.00\","
            + "\"cumulativeWithdrawal\":\"176.55\",\"expectedReturn\":\"5.00\",\"activityInfo\":\"返利到账后可提现\"},\"details\":[{\"increase\":true,"
            + "\"title\":\"返利到账\",\"info\":\"小米手机返利\",\"time\":\"12-01 10:20\",\"statusName\":\"已到账\",\"price\":\"10.00\"}]}";

    private RequestQueue answering;

    @After
    public void dropAnsweringQueue() throws Exception {
        // Null check because the header-card test creates no queue.
        if (answering != null) answering.stop();
        useVolleyQueue(null);
    }

    @Test
    public void rowsShowTheirWordsApartAndEachTapOpensItsScreen() throws Exception {
        // A session value is stored before the wallet opens, so it is in place when the page
        // starts.
        MmkvStore.putValue("Ssid", "s1");
        MainWalletActivity wallet = openWallet();
        View decor = wallet.getWindow().getDecorView();

        assertEquals(List.of(), ScreenLook.findings(decor));
        assertTrue(texts(decor).containsAll(List.of("活动说明", "客服", "返利申请", "我的申请", "累计收益", "小米手机返利")));
        // the header card heads the list: the detail row is the list's last row
        android.view.ViewGroup list = wallet.findViewById(R.id.recyle);
        // Because the header card is the list's first row, the single detail row must be the last
        // child.
        assertTrue(texts(list.getChildAt(list.getChildCount() - 1)).contains("小米手机返利"));
        // Each clickable row is mapped to the activity it should start; Map.of gives no iteration
        // order, which is fine because each pass reads and consumes its own started intent.
        Map<Integer, Class<?>> opens = Map.of(R.id.act_info, MainWalletPromptActivity.class,
                R.id.act_cs, WithdrawalCashQuestionsActivity.class,
                R.id.apply, RebateApplyActivity.class,
                R.id.apply_my, MyApplyActivity.class);
        for (Map.Entry<Integer, Class<?>> row : opens.entrySet()) {
            // Each row must show non-empty text before it is tapped.
            assertTrue(((TextView) wallet.findViewById(row.getKey())).getText().length() > 0);
            wallet.findViewById(row.getKey()).performClick();
            Intent next = shadowOf(wallet).getNextStartedActivity();
            assertEquals(row.getValue().getName(), next.getComponent().getClassName());
        }

        // A back press through the decor view must finish the wallet.
        ScreenLook.pressBack(decor);
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void theHeaderCardShowsItsDetailRowsWhenASummaryWithDetailsFollowsOneWithout() {
        // A plain Activity serves only as the context for the header view.
        MainWalletHeadeView header = new MainWalletHeadeView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        WalletSummary summary = new WalletSummary();
        // The same summary is passed twice, first without details and then with them, so the
        // second call must undo what the first hid.
        header.updateSummary(summary, false);

        header.updateSummary(summary, true);

        assertEquals(View.VISIBLE, header.findViewById(R.id.shou_yi_ming_xi_layout).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.no_info).getVisibility());
    }

    /** Opens the wallet with the summary answered (the apply list not, so no guide opens) and waits for its header card. */
    private MainWalletActivity openWallet() throws Exception {
        answering = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                boolean index = request.getUrl().contains("CashBack/WalletIndex");
                return new HttpResponse(index ? 200 : 404, Collections.emptyList(),
                        (index ? SUMMARY : "{}").getBytes(StandardCharsets.UTF_8));
            }
        }));
        answering.start();
        useVolleyQueue(answering);
        MainWalletActivity wallet = Robolectric.buildActivity(MainWalletActivity.class).setup().get();
        // temp_layout appears once the answered summary has produced the header card.
        settle(() -> wallet.findViewById(R.id.temp_layout) != null);
        return wallet;
    }
}
