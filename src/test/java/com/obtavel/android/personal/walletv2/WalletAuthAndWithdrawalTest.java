/*
 * Robolectric tests of the walletv2 auth and withdrawal pages, each opened by its route through
 * open, which supplies a source page and a business scene. setUp points ARouter at the application
 * and clears the active network before every test. The withdrawal test follows the account pick
 * onto AccountManagerActivity by feeding it account data directly. The SMS test shows
 * PhoneCodeDialog and drives it with DialogEvent posts on EventBus.
 */
package com.obtavel.android.personal.walletv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.manager.StaleCaches;
import com.obtavel.android.personal.account.AccountInfo;
import com.obtavel.android.personal.account.AccountManagerActivity;
import com.obtavel.android.util.RouterUtil;
import com.obtavel.android.widget.DialogEvent;
import com.obtavel.android.widget.PhoneCodeDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WalletAuthAndWithdrawalTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StaleCaches.pointARouterAt(app);
        // Setting no active network gives every test the same offline state.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens a wallet page by its route, as the wallet home does, with its source page and scene. */
    private <T extends Activity> T open(String path, Class<T> type) {
        Bundle bundle = new Bundle();
        bundle.putString("sourcePage", "我的钱包页");
        bundle.putString("businessScene", "1");
        // Navigation starts the activity on the application, so the intent is read back from the
        // application's shadow and then used to build the activity.
        RouterUtil.navigate(path, bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the page posted during setup, so the returned activity is settled.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theAuthPageEnablesSubmitOnlyWithNameIdAndTheAgreement() {
        WalletAuthActivity activity = open("/wallet/auth", WalletAuthActivity.class);
        // The businessScene "1" from open must reach the activity.
        assertEquals("1", activity.getBusinessScene());
        // Submit starts disabled with empty fields.
        assertFalse(activity.binding.tvAuthConfirm.isEnabled());

        activity.binding.tvPersonalName.setText("张三");
        activity.binding.tvPersonalId.setText("110101199001011234");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.ivClearName.getVisibility());
        // Name and id alone are not enough: submit stays disabled until the agreement is ticked.
        assertFalse(activity.binding.tvAuthConfirm.isEnabled());
        // submit is called on the view model directly, because the disabled button cannot be
        // clicked, to reach the agreement check and its toast.
        activity.getViewModel().submit(activity.binding.tvAuthConfirm);
        ShadowLooper.idleMainLooper();
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());

        activity.binding.ivAgree.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the agreement selects it, which together with the name and id enables submit.
        assertTrue(activity.binding.ivAgree.isSelected());
        assertTrue(activity.binding.tvAuthConfirm.isEnabled());
    }

    @Test
    public void theWithdrawalPageKeepsTwoDecimalsAndPicksItsAccountOnTheAccountPage() {
        WalletWithdrawalActivity activity = open("/wallet/withdrawal", WalletWithdrawalActivity.class);
        // Text shown for the estimated tax before any amount is entered.
        assertEquals("预计扣税00.00元", activity.binding.tvTaxAmount.getText().toString());

        // "12.345" becomes "12.34", which shows the third decimal is cut off rather than rounded
        // up to "12.35"; the view model's amount must match.
        activity.binding.tvWithdrawalAmountMoney.setText("12.345");
        ShadowLooper.idleMainLooper();
        assertEquals("12.34", activity.binding.tvWithdrawalAmountMoney.getText().toString());
        assertEquals("12.34", activity.getViewModel().getWithdrawalAmountData().getValue());
        // With only an amount entered, submit stays disabled.
        assertFalse(activity.binding.tvSubmit.isEnabled());

        activity.binding.llAccount.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        // The account pick must use request code 10001 and open AccountManagerActivity.
        assertEquals(10001, forResult.requestCode);
        assertEquals(AccountManagerActivity.class.getName(), forResult.intent.getComponent().getClassName());
        AccountManagerActivity accounts = Robolectric.buildActivity(AccountManagerActivity.class, forResult.intent).setup().get();

        ArrayList<CollAccountInfo> list = new ArrayList<>();
        list.add(new CollAccountInfo("7", "支付宝", "a***@example.com"));
        AccountInfo info = new AccountInfo();
        info.setUserCollectionAccountList(list);
        // Account data is handed to the page directly instead of arriving from a request, giving
        // it one account with id "7".
        accounts.onAccountInfo(info);
        RecyclerView rows = accounts.findViewById(R.id.rlv);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would find nothing.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // With an account present, the add-account row is hidden.
        assertEquals(View.GONE, accounts.findViewById(R.id.llAdd).getVisibility());
        // Tapping the row's content must return RESULT_OK with accountId "7" and finish the
        // account page.
        rows.getChildAt(0).findViewById(R.id.account_content).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(accounts).getResultCode());
        assertEquals("7", shadowOf(accounts).getResultIntent().getStringExtra("accountId"));
        assertTrue(accounts.isFinishing());
    }

    @Test
    public void theSmsDialogShowsTheCodeErrorThePageReportsAndClosesWhenTold() {
        WalletWithdrawalActivity activity = open("/wallet/withdrawal", WalletWithdrawalActivity.class);
        PhoneCodeDialog dialog = new PhoneCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", "短信验证");
        bundle.putString("dialog_phone", "138****0000");
        bundle.putString("dialog_phone_real", "13800000000");
        bundle.putString("businessCode", "applyWithdrawal");
        bundle.putString("dialog_confirm_event", "phoneConfirm_withdrawal");
        dialog.setArguments(bundle);
        // The arguments give the masked and the real phone number, the business code and the
        // confirm-event name the dialog uses.
        dialog.show(activity.getSupportFragmentManager(), "withdrawal");
        ShadowLooper.idleMainLooper();
        View root = dialog.getView();
        assertEquals("138****0000", ((TextView) root.findViewById(R.id.tv_dialog_phone)).getText().toString());
        // The code-error text starts hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_phone_code_error).getVisibility());

        // A "phone_code_err" event posted on EventBus must show its message in the error view.
        EventBus.getDefault().post(new DialogEvent("phone_code_err", "短信验证码已过期"));
        ShadowLooper.idleMainLooper();
        TextView error = root.findViewById(R.id.tv_phone_code_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("短信验证码已过期", error.getText().toString());

        // A "dialog_close" event must dismiss the dialog, so it is no longer added to the fragment
        // manager.
        EventBus.getDefault().post(new DialogEvent("dialog_close"));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }
}
