/*
 * Shows the user's collection accounts in a list where a row can be picked or deleted, and lets
 * the user add an Alipay account after a real-name check. AccountPresenter loads the accounts and
 * calls onAccountInfo, which refills the shared accounts list that the adapter displays. A load is
 * scheduled one second after every resume and after every successful delete request. Picking a row
 * returns its accountId to the caller with RESULT_OK and closes the screen.
 */
package com.obtavel.android.personal.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.personalmain.model.AccountPresenter;
import com.obtavel.android.personal.walletv2.AlipayConstants;
import com.obtavel.android.personal.walletv2.CollAccountInfo;
import com.obtavel.android.ui.emailweibo.RealNameInfo;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import com.obtavel.android.api.ApiUrls;

@Route(path = "/wallet/accountManger")
public class AccountManagerActivity extends ZHActivity implements AccountPresenter.AccountView {
    private AccountAdapter accountAdapter;
    private SlideRecyclerView accountList;
    private LinearLayout addAccountButton;
    /**
     * This is the same list instance handed to the adapter in onCreate. onAccountInfo changes it
     * in place so the adapter keeps seeing it, and adapter positions index into it.
     */
    private List<CollAccountInfo> accounts = new ArrayList<>();
    private AccountPresenter presenter;
    private String pageTitle = "收款账号管理页";
    private String sourcePage;

    private void loadAccountsDelayed() {
        // Schedules the load one second later on the current thread's looper. Each call adds its
        // own delayed load and none is cancelled, so quick resumes or deletes can trigger several
        // loads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadAccounts();
            }
        }, 1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        sourcePage = getIntent().getStringExtra("sourcePage");
        accountList = findViewById(R.id.rlv);
        addAccountButton = findViewById(R.id.llAdd);
        accountAdapter = new AccountAdapter(this, accounts, accountList);
        presenter = new AccountPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        accountList.setLayoutManager(layoutManager);
        accountList.setAdapter(accountAdapter);
        MAppliction.getInstance().addActivity(this);
        initListener();
    }

    @Override
    public void showRefreshStatus() {

    }

    private void onAccountSelected(RecyclerView.Adapter adapter, View view, int position) {
        Intent data = new Intent();
        // The position comes from the adapter and must be valid in accounts at click time.
        data.putExtra("accountId", accounts.get(position).getId());
        setResult(RESULT_OK, data);
        finish();
    }

    private void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        accountAdapter.setOnItemClickListener(
                (adapter, view, position) -> onAccountSelected(adapter, view, position));

        accountAdapter.setOnDeleteListener(new AccountAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View v, int position) {
                AnalyticsTracker.trackClick(AccountManagerActivity.this, "收款账号管理页删除按钮", pageTitle, "");
                // Deletion waits for confirmation. If building the request throws a JSONException,
                // it is printed and nothing is sent.
                new ConfirmDialog(AccountManagerActivity.this, new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            deleteAccount(position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
            }
        });
        addAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackClick(AccountManagerActivity.this, "收款账号管理页添加支付宝按钮", pageTitle, "");
                presenter.checkRealName();
            }
        });
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onAccountInfo(AccountInfo accountInfo) {
        // A null or empty list hides the list and shows the add button; otherwise the button is
        // hidden. After each load, adding is offered only when the user has no accounts.
        if (accountInfo.getUserCollectionAccountList() == null || accountInfo.getUserCollectionAccountList().size() <= 0) {
            accountList.setVisibility(View.GONE);
            addAccountButton.setVisibility(View.VISIBLE);
        } else {
            addAccountButton.setVisibility(View.GONE);
            accountList.setVisibility(View.VISIBLE);
            // Contents are replaced in place rather than by swapping lists, because the adapter
            // holds this instance.
            accounts.clear();
            accounts.addAll(accountInfo.getUserCollectionAccountList());
            accountAdapter.notifyDataSetChanged();
            accountList.closeMenu();
        }
    }

    /**
     * Posts userId (empty when none is stored), loginToken, the id of the account at position, and
     * v=and to the delete endpoint. On success the list reloads after a second. Errors are ignored
     * and the list stays as it was.
     */
    public void deleteAccount(int position) throws JSONException {
        JSONArray jayson=new JSONArray();
        JSONObject json=new JSONObject();
        json.put("userId", (!TextUtils.isEmpty(UserManager.getUserId()) ? UserManager.getUserId() : ""));
        json.put("loginToken", UserManager.getLoginToken());
        json.put("id", accounts.get(position).getId());
        json.put("v", "and");
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObj) {
                loadAccountsDelayed();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        NetContent.postJson(ApiUrls.DELETE_ACCOUNT_URL, listener, errorListener,
                json);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Reports the time since opemTime as the page stay. Any exception from this report is
            // dropped so it cannot interrupt the pause.
            AnalyticsTracker.reportPageStay(this, pageTitle, sourcePage, "", "", String.valueOf(System.currentTimeMillis() - opemTime));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate.
        loadAccountsDelayed();
    }

    @Override
    public void onRealNameResult(boolean isAuthentication, RealNameInfo realNameInfo) {
        // For a verified user, openAlipayActivity gets the name, ID number and this page as the
        // source. Otherwise a RealNameDialog tagged with this page's title is shown instead.
        if (isAuthentication) {
            Bundle bundle = new Bundle();
            bundle.putString("ALIPAY_NAME", realNameInfo.getName());
            bundle.putString("ALIPAY_ID_NUMBER", realNameInfo.getIdNumber());
            bundle.putString("sourcePage", "收款账号管理页面");
            AlipayConstants.openAlipayActivity(bundle);
        } else {
            RealNameDialog authHRDialog = new RealNameDialog(this, pageTitle);
            authHRDialog.show();
        }
    }
}
