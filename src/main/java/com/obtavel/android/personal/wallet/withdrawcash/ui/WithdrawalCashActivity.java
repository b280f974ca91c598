/*
 * Runs the withdrawal screen. loadData fetches the selectable amounts, the saved payout accounts,
 * the minimum withdrawal and the cash balance, then fills the views; if the request or the parse
 * fails, it falls back to a fixed list of amounts. The user fills the amount field by tapping a
 * grid amount or "withdraw all", and picks an account through activities started for a result.
 * onActivityResult applies each added, changed or to-be-deleted account to the static accountList
 * and to the account views. After each change, the confirm button's background is recomputed from
 * whether both the account text and the amount text are non-empty. Confirming posts a signed
 * request and, on success, reloads the data and opens the detail screen.
 */
package com.obtavel.android.personal.wallet.withdrawcash.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.personal.wallet.withdrawcash.adapter.PriceListAdapter;
import com.obtavel.android.wallet.withdraw.api.WithdrawApi;
import com.obtavel.android.wallet.withdraw.api.WithdrawJsonParser;
import com.obtavel.android.model.text.AccountItem;
import com.obtavel.android.model.text.TextHolder;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.wallet.wallet_apply.d.EmptyWalletState;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*提现界面*/

public class WithdrawalCashActivity extends ZHActivity implements View.OnClickListener {

    private Button backButton;                               //返回键
    private TextView titleView;                             //标题
    private ImageView customerServiceView;                        //客服
    private ImageView withdrawalRecordsView;                          //提现记录
    /**
     * Parsed from the "cashBalance" value in loadData. Grid taps compare against it, and withdraw
     * all compares it with lowestWithdrawalMoney.
     */
    private double cashBalance = 0.0;                                 //可提现金额
    /**
     * Holds 50.0 until loadData parses "lowestWithdrawalMoney"; only the withdraw-all handler
     * checks it.
     */
    private double lowestWithdrawalMoney = 50.0;                                //最小的提现数量
    private RelativeLayout addAccountLayout;                      //添加提现账号父布局
    private TextView accountMessageView;                               //添加提现账号后的提示
    /**
     * Its text is the account id sent with the confirm request. Empty text means no account, and
     * the confirm button stays gray.
     */
    private TextView accountView;                               //提现账户
    /**
     * Its text is sent as the cash amount on confirm. The grid and withdraw-all handlers write it
     * as a two-decimal string.
     */
    private TextView cashNumView;                                 //提现金额
    private TextView withdrawAllView;                                 //全部提现按钮

    private TextView balanceReminderView;                                 //余额提醒
    private GridView priceGridView;                               //按钮显示区域
    private PriceListAdapter priceAdapter;                       //金额列表的适配器
    private Button confirmButton;                            //确认提现按钮
    private ArrayList<TextHolder> priceList = new ArrayList<>();                           //存储金额的列表
    /**
     * -1 means no grid cell is highlighted; withdraw all resets it to -1.
     */
    private int selectedPricePosition = -1;                                             //点击的金额对应的position
    /**
     * Index into accountList of the displayed account. It is passed to the account list screen and
     * reset to 0 when the displayed account is deleted.
     */
    private int selectedAccountPosition = 0;                                              //存放的提现选择的账户列表的position
    /**
     * Set from the RESULT_DELETE_ACCOUNT extra; -1 means no usable index came back.
     */
    private int deletePosition = -1;                                             //提现界面删除账户返回的position
    /**
     * Created lazily on the first delete prompt and reused for later ones.
     */
    private DeleteAccountDialog deleteAccountDialog;                                 //删除账户对话框
    private final int clickInterval = 1000;
    /**
     * One flag shared by the customer-service, add-account, confirm, withdraw-all and records
     * handlers. A tap on any of them blocks all five for 1000 ms.
     */
    private boolean clickable = true;                                                //为了防止点击事件的重复触发

    public static final String EXTRA_CHANGE_POSITION = "changePosition";
    public static final String EXTRA_DELETE_POSITION = "detetePosition";
    public static final String EXTRA_ACCOUNT_COMPANY = "accountCompany";
    public static final String EXTRA_ACCOUNT_ID = "accountId";
    /**
     * Both startActivityForResult calls pass the literal 100, which equals this value.
     * onActivityResult switches on the result code only.
     */
    public static final int REQUEST_CODE_ACCOUNT = 100;
    public static final int RESULT_ADD_ACCOUNT = 101;
    public static final int RESULT_CHANGE_ACCOUNT = 102;
    public static final int RESULT_DELETE_ACCOUNT = 103;
    /**
     * Static, so it outlives this activity instance. loadData replaces it, onActivityResult
     * inserts at index 0, and the delete callback removes from it.
     */
    public static ArrayList<AccountItem> accountList = new ArrayList<>();             //账户对应的列表对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initViews, whose findViewById calls need the inflated
        // layout. initListeners comes last because it uses the fields initViews fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_wallet_withdrawal_cash_layout);
        registerActivity();
        initViews();
        initListeners();
    }


    private void registerActivity() {
        // Adds this activity to the application object's activity list.
        MAppliction.getInstance().addActivity(this);
    }


    /**
     * 页面点击事件的监听处理
     */
    private void initListeners() {
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        customerServiceView.setOnClickListener(this);
        withdrawalRecordsView.setOnClickListener(this);
        withdrawAllView.setOnClickListener(this);
        addAccountLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // A tapped grid amount is copied into the amount field and compared with cashBalance. For
        // example, "5" with a balance of 3.2 shows "5.00", the insufficient-balance message with
        // "3.20", and a gray confirm button.
        priceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (priceList != null) {
                    int size = priceList.size();
                    if (size > 0) {
                        selectedPricePosition = position;
                        // The adapter marks the tapped cell by index once the grid redraws.
                        priceAdapter.setSelectedIndex(selectedPricePosition);
                        priceAdapter.notifyDataSetChanged();
                        TextHolder textHolder = priceList.get(position);
                        if (textHolder != null) {
                            String priceStr = textHolder.getText();
                            if (StringUtil.isNotEmpty(priceStr)) {
                                try {
                                    // An unparseable price text throws here and is caught below.
                                    // The highlight has already moved, but the amount field and
                                    // message stay unchanged.
                                    Double withdrawCash = Double.valueOf(priceStr);
                                    // Always two decimals, e.g. "5" shows as "5.00". The separator
                                    // is always a dot.
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                    String formattedCash = decimalFormat.format(withdrawCash);
                                    cashNumView.setText(formattedCash);
                                    String balanceStr = decimalFormat.format(cashBalance);
                                    if (withdrawCash <= cashBalance) {            //此时可提现金额足够
                                        String reminderMessage = String.format(getString(R.string.personal_portable_message), balanceStr);
                                        balanceReminderView.setText(reminderMessage);
                                        balanceReminderView.setTextColor(Color.parseColor("#999999"));
                                        // Read after the amount field is set, so priceString is
                                        // the value just formatted; the button turns blue only if
                                        // an account is also shown.
                                        String withdrawAccountStr = accountView.getText().toString();
                                        String priceString = cashNumView.getText().toString();
                                        if (StringUtil.isNotEmpty(withdrawAccountStr) && StringUtil.isNotEmpty(priceString)) {
                                            confirmButton.setBackgroundResource(R.drawable.personal_blue_corner_shape);
                                        } else {
                                            confirmButton.setBackgroundResource(R.drawable.personal_gray_corner_shape);
                                        }
                                    } else {
                                        // This message resource differs from the one the
                                        // withdraw-all below-minimum branch uses.
                                        String reminderMessage = String.format(getString(R.string.personal_balance_reminder_message_02), balanceStr);
                                        balanceReminderView.setText(reminderMessage);
                                        balanceReminderView.setTextColor(Color.parseColor("#FF5A5A"));
                                        confirmButton.setBackgroundResource(R.drawable.personal_gray_corner_shape);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * 初始化页面的控件
     */
    private void initViews() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        titleView.setText("提现");
        titleView.setVisibility(View.VISIBLE);
        customerServiceView = findViewById(R.id.customerService);
        customerServiceView.setVisibility(View.VISIBLE);
        withdrawalRecordsView = findViewById(R.id.withdrawalRecords);
        withdrawalRecordsView.setVisibility(View.VISIBLE);

        addAccountLayout = findViewById(R.id.personal_add_withdrawals_account_layout);
        accountMessageView = findViewById(R.id.personal_add_withdrawals_account_message);
        accountView = findViewById(R.id.personal_add_withdrawals_account);
        cashNumView = findViewById(R.id.personal_withdraw_cash_num);
        withdrawAllView = findViewById(R.id.personal_withdraw_all_cash);
        balanceReminderView = findViewById(R.id.personal_balance_reminder_message);
        priceGridView = findViewById(R.id.gridView);                                          //展示金额的网格控件
        confirmButton = findViewById(R.id.personal_confirm_withdraw_cash);
        // Starts the info request once the views it fills have been found; the grid adapter is
        // attached right after.
        loadData();
        // The adapter gets priceList as it is now. loadData's success path later hands it the
        // parsed list through setPrices.
        priceAdapter = new PriceListAdapter(this, priceList);
        priceGridView.setAdapter(priceAdapter);
    }


    /**
     * 初始化金额需要的数据和账户的数据
     */
    private void loadData() {
        // Requests the withdrawal info for the current user id. An empty body, a null or empty
        // parse result and a Volley error all end in setDefaultPriceList.
        String url = WithdrawApi.getOperationUrl(UserManager.getUserId());
        NetContent.requestString(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String jsonStr) {
                if (StringUtil.isNotEmpty(jsonStr)) {
                    Map<String, Object> map = WithdrawJsonParser.parseWithdrawInfo(jsonStr);
                    if (map == null || map.isEmpty()) {
                        setDefaultPriceList();
                        return;
                    }

                    // Replaces the field with the parsed list, so later grid taps index into this
                    // list. A missing entry becomes an empty list rather than null.
                    priceList = (ArrayList<TextHolder>) map.get("priceNumList");
                    if (priceList == null) {
                        priceList = new ArrayList<>();
                    }
                    priceAdapter.setPrices(priceList);

                    // Empties the old shared list before the field points at the parsed one, or at
                    // a new empty list when none was parsed.
                    accountList.clear();
                    accountList = (ArrayList<AccountItem>) map.get("accountList");
                    if (accountList == null) {
                        accountList = new ArrayList<>();
                    }
                    // The first account is shown. With no accounts, the prompt text resource is
                    // restored and the account view emptied and hidden, which keeps confirm gray.
                    if (accountList != null && accountList.size() > 0) {
                        accountView.setVisibility(View.VISIBLE);
                        AccountItem item = accountList.get(0);
                        accountMessageView.setText(item.getAccountCompany());
                        accountView.setText(item.getAccountId());
                    } else {
                        accountMessageView.setText(R.string.personal_add_withdrawals_account_message);
                        accountView.setText("");
                        accountView.setVisibility(View.GONE);
                    }
                    // The two numbers are parsed in order. If the minimum parses but "cashBalance"
                    // is missing or not numeric, the minimum is updated, the balance keeps its old
                    // value, and the reminder text is not set.
                    try {
                        String number = (String) map.get("lowestWithdrawalMoney");
                        lowestWithdrawalMoney = Double.valueOf(number);
                        cashBalance = Double.valueOf((String) map.get("cashBalance"));
                        DecimalFormat df = new DecimalFormat("0.00");
                        // For example, a balance of 1234.5 becomes "1234.50".
                        String balanceStr = df.format(cashBalance);
                        String portableMessage = String.format(getString(R.string.personal_portable_message), balanceStr);
                        balanceReminderView.setText(portableMessage);
                        balanceReminderView.setTextColor(Color.parseColor("#999999"));
                    } catch (Exception e) {
                    }
                } else {
                    setDefaultPriceList();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the default amounts are shown; balance, minimum and accounts
                // keep their previous values.
                setDefaultPriceList();
            }
        });
    }


    /**
     * 完成金额列表的设置工作
     */
    private void setDefaultPriceList() {
        // Clears and refills the current list object in place, then asks the adapter to redraw.
        // The eight amounts are strings that are parsed as numbers on tap.
        priceList.clear();
        priceList.add(new TextHolder("1"));
        priceList.add(new TextHolder("5"));
        priceList.add(new TextHolder("10"));
        priceList.add(new TextHolder("20"));
        priceList.add(new TextHolder("30"));
        priceList.add(new TextHolder("50"));
        priceList.add(new TextHolder("100"));
        priceList.add(new TextHolder("500"));
        priceAdapter.notifyDataSetChanged();
    }


    /**
     * 发送确认提现的网络请求
     */
    private void confirmWithdrawal(String cash, String account, String type) {
        // Posts the signed parameters. The server's msg is shown as a toast whatever the status.
        NetContent.postJson("https://api.example/CashBack/ConfirmWithdrawal/V1", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (StringUtil.isNotEmpty(response.toString()))                 //如果此次请求正确
                {
                    // optString yields an empty string for an absent key, so a missing status
                    // simply fails the "0" comparison.
                    String status = response.optString("status");
                    String msg = response.optString("msg");
                    String cashId = response.optString("cashId");
                    Toast.makeText(WithdrawalCashActivity.this, msg, Toast.LENGTH_SHORT).show();
                    // Success needs status "0" and a non-empty cashId. The EventBus post informs
                    // subscribers of the wallet change, loadData refreshes balance and lists, and
                    // the detail screen receives the cashId.
                    if (status.equals("0") && StringUtil.isNotEmpty(cashId)) {
                        EventBus.getDefault().post(new EmptyWalletState());
                        loadData();
                        Intent intent = new Intent(WithdrawalCashActivity.this, WithdrawalCashDetailActivity.class);
                        intent.putExtra("cashId", cashId);
                        startActivity(intent);

                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network failures are reported to the user with a short message.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(WithdrawalCashActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }, buildWithdrawalParams(cash, account, type));
    }

    /**
     * 构建确认提现的请求参数
     */
    private JSONObject buildWithdrawalParams(String cash, String account, String type) {
        // The type argument goes out as payType; the confirm handler passes "1".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payAccount", account);
            jsonObject.put("payType", type);
            jsonObject.put("cashAmount", cash);
            jsonObject.put("uid", UserManager.getUserId());
            jsonObject.put("ci", "and642");
            jsonObject.put("version", "1");
            // The object returned by RequestSigner.sign is the one sent. If a put or the signing
            // throws, the exception is swallowed and the object built so far is returned as it
            // stands.
            jsonObject = RequestSigner.sign(jsonObject);
        } catch (Exception e) {
        }
        return jsonObject;
    }


    /**
     * 构建删除账号的请求参数
     */
    private JSONObject buildDeleteAccountParams(AccountItem item) {
        // Same envelope as the withdrawal parameters plus isDel "1". With a null item, the account
        // fields are left out.
        JSONObject jsonObject = new JSONObject();
        try {
            if (item != null) {
                jsonObject.put("payAccount", item.getAccountId());
                jsonObject.put("payType", item.getPayType());
            }
            jsonObject.put("uid", UserManager.getUserId());
            jsonObject.put("isDel", "1");
            jsonObject.put("ci", "and642");
            jsonObject.put("version", "1");
            jsonObject = RequestSigner.sign(jsonObject);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * 删除弹出框
     */
    public void showDeleteAccountDialog(final int position, final String accountId, final String accountCompany) {
        if (deleteAccountDialog == null) {
            deleteAccountDialog = new DeleteAccountDialog(WithdrawalCashActivity.this);
        }
        // The account text is set right after show. Each call installs a new listener that
        // captures this call's position, id and company.
        deleteAccountDialog.show();
        deleteAccountDialog.setAccountInfo(accountId, accountCompany);
        deleteAccountDialog.setOnClickListener(new DeleteAccountDialog.DeleteDialogClickListener() {
            @Override
            public void onClick(int id) {
                switch (id) {
                    // Any other button id falls through to dismissing the dialog. The sure case
                    // re-checks position against the current list size because the list can change
                    // while the dialog is open.
                    case R.id.sure:
                        if (position != -1 && accountList != null && accountList.size() > position) {
                            AccountItem item = accountList.get(position);
                            NetContent.postJson("https://api.example/CashBack/UserWithdrawalAccount/V1", new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    if (StringUtil.isNotEmpty(response.toString()))                 //如果此次请求正确
                                    {
                                        String status = response.optString("status");
                                        String msg = response.optString("msg");
                                        Toast.makeText(WithdrawalCashActivity.this, msg, Toast.LENGTH_SHORT).show();
                                        if (status.equals("0")) {
                                            // Removes the item fetched before the request was
                                            // sent, not whatever now sits at that index.
                                            accountList.remove(item);
                                            String accountStr = accountView.getText().toString();
                                            String companyStr = accountMessageView.getText().toString();
                                            // The display moves to the new first account only when
                                            // the deleted account is the one shown, with both id
                                            // and company text matching. Otherwise the views are
                                            // left as they are.
                                            if (StringUtil.isNotEmpty(accountStr) && StringUtil.isNotEmpty(companyStr) && StringUtil.isNotEmpty(accountId) && StringUtil.isNotEmpty(accountCompany)) {
                                                if (accountStr.equals(accountId) && companyStr.equals(accountCompany)) {
                                                    selectedAccountPosition = 0;
                                                    int size = accountList.size();
                                                    // A remaining account with an empty company or id is
                                                    // treated like no account: the prompt text is shown
                                                    // and the account view is emptied and hidden.
                                                    if (size > 0) {
                                                        AccountItem accountItem = accountList.get(0);
                                                        String company = accountItem.getAccountCompany();
                                                        String account = accountItem.getAccountId();
                                                        if (StringUtil.isNotEmpty(company) && StringUtil.isNotEmpty(account)) {
                                                            accountMessageView.setText(company);
                                                            accountView.setText(account);
                                                            accountView.setVisibility(View.VISIBLE);
                                                        } else {
                                                            accountMessageView.setText("请添加提现账户");
                                                            accountView.setText("");
                                                            accountView.setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        accountMessageView.setText("请添加提现账户");
                                                        accountView.setText("");
                                                        accountView.setVisibility(View.GONE);
                                                    }

                                                    // Recomputed because the shown account may have just
                                                    // become empty.
                                                    String accountText = accountView.getText().toString();
                                                    String priceString = cashNumView.getText().toString();
                                                    if (StringUtil.isNotEmpty(accountText) && StringUtil.isNotEmpty(priceString)) {
                                                        confirmButton.setBackgroundResource(R.drawable.personal_blue_corner_shape);
                                                    } else {
                                                        confirmButton.setBackgroundResource(R.drawable.personal_gray_corner_shape);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }, buildDeleteAccountParams(item));

                        }
                        break;
                }
                // Runs for every button id, right after the delete request is sent and before its
                // response arrives.
                if (deleteAccountDialog != null && deleteAccountDialog.isShowing()) {
                    deleteAccountDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.customerService:
                // The flag is cleared here, and a Handler sets it back 1000 ms later. For example,
                // two taps 300 ms apart open the screen once.
                if (!this.clickable) {
                    return;
                } else {
                    this.clickable = false;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            WithdrawalCashActivity.this.clickable = true;
                        }
                    }, 1000);       //1秒后恢复点击
                }
                Intent questionsIntent = new Intent(this, WithdrawalCashQuestionsActivity.class);
                startActivity(questionsIntent);
                break;
            case R.id.personal_add_withdrawals_account_layout:                                            //处理添加账号点击事件
                if (!this.clickable) {
                    return;
                } else {
                    this.clickable = false;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            WithdrawalCashActivity.this.clickable = true;
                        }
                    }, 1000);       //1秒后恢复点击
                }
                // With saved accounts, the list screen opens with the current position; with none,
                // the add screen opens directly. Both return through onActivityResult.
                if (accountList != null && accountList.size() > 0) {
                    Intent intent = new Intent(this, AccountListPopuleActivity.class);
                    intent.putExtra(EXTRA_CHANGE_POSITION, selectedAccountPosition);
                    startActivityForResult(intent, 100);
                } else {
                    Intent addIntent = new Intent(this, AddAccountActivity.class);
                    startActivityForResult(addIntent, 100);
                }
                break;
            case R.id.personal_confirm_withdraw_cash:                                                //点击确认提现按钮后触发的事件
                if (!this.clickable) {
                    return;
                } else {
                    this.clickable = false;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            WithdrawalCashActivity.this.clickable = true;
                        }
                    }, 1000);       //1秒后恢复点击
                }
                String priceText = cashNumView.getText().toString();
                String accountText = accountView.getText().toString();
                // The account is checked before the amount, so with both empty only the account
                // toast shows.
                if (StringUtil.isEmpty(accountText)) {
                    Toast.makeText(this, "请填写提现账户信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(priceText)) {
                    Toast.makeText(this, "请填写正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isNotEmpty(priceText) && StringUtil.isNotEmpty(accountText) && StringUtil.isNotEmpty("1")) {
                    confirmWithdrawal(priceText, accountText, "1");
                }
                break;
            case R.id.personal_withdraw_all_cash:                                                   //点击全部提现触发的事件
                if (!this.clickable) {
                    return;
                } else {
                    this.clickable = false;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            WithdrawalCashActivity.this.clickable = true;
                        }
                    }, 1000);       //1秒后恢复点击
                }
                DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String formattedBalance = decimalFormat.format(cashBalance);               //格式化金额，保留两位小数
                // For example, a balance of 62.5 with a minimum of 50 fills the amount with
                // "62.50". A balance of 30 leaves the amount field as it was and shows the
                // below-minimum message with "30.00" and a gray button.
                if (cashBalance >= lowestWithdrawalMoney) {                                                   //可提现金额满足要求
                    cashNumView.setText(formattedBalance);
                    String portableMessage = String.format(getString(R.string.personal_portable_message), formattedBalance);
                    balanceReminderView.setText(portableMessage);
                    balanceReminderView.setTextColor(Color.parseColor("#999999"));

                    String withdrawAccountStr = accountView.getText().toString();
                    String priceString = cashNumView.getText().toString();
                    if (StringUtil.isNotEmpty(withdrawAccountStr) && StringUtil.isNotEmpty(priceString)) {
                        confirmButton.setBackgroundResource(R.drawable.personal_blue_corner_shape);
                    } else {
                        confirmButton.setBackgroundResource(R.drawable.personal_gray_corner_shape);
                    }
                } else {
                    String portableMessage = String.format(getString(R.string.personal_balance_reminder_message), formattedBalance);
                    balanceReminderView.setText(portableMessage);
                    balanceReminderView.setTextColor(Color.parseColor("#FF5A5A"));
                    confirmButton.setBackgroundResource(R.drawable.personal_gray_corner_shape);
                }
                // The grid highlight is cleared in both branches.
                selectedPricePosition = -1;
                priceAdapter.setSelectedIndex(selectedPricePosition);
                priceAdapter.notifyDataSetChanged();
                break;
            case R.id.withdrawalRecords:
                if (!this.clickable) {
                    return;
                } else {
                    this.clickable = false;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            WithdrawalCashActivity.this.clickable = true;
                        }
                    }, 1000);       //1秒后恢复点击
                }
                Intent recordsIntent = new Intent(this, WithdrawalCashRecordsActivity.class);
                startActivity(recordsIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch looks only at resultCode; each branch reads its extras from data.
        if (resultCode == RESULT_ADD_ACCOUNT)                    //加载更新之前添加得到的账户数据
        {
            String companyStr = data.getStringExtra(EXTRA_ACCOUNT_COMPANY);
            String accountStr = data.getStringExtra(EXTRA_ACCOUNT_ID);
            // Both extras must be non-empty. The new account goes to index 0 of the shared list
            // and becomes the displayed account.
            if (StringUtil.isNotEmpty(accountStr) && StringUtil.isNotEmpty(companyStr)) {
                AccountItem accountItem = new AccountItem();
                accountItem.setAccountCompany(companyStr);
                accountItem.setAccountId(accountStr);
                accountList.add(0, accountItem);
                accountMessageView.setText(companyStr);
                accountView.setText(accountStr);
                accountMessageView.setVisibility(View.VISIBLE);
                accountView.setVisibility(View.VISIBLE);
                String accountText = accountView.getText().toString();
                String priceString = cashNumView.getText().toString();
                if (StringUtil.isNotEmpty(accountText) && StringUtil.isNotEmpty(priceString)) {
                    confirmButton.setBackgroundResource(R.drawable.personal_blue_corner_shape);
                } else {
                    confirmButton.setBackgroundResource(R.drawable.personal_gray_corner_shape);
                }
            }
        } else if (resultCode == RESULT_CHANGE_ACCOUNT) {                  //更新选择的提现账户对象
            // A missing extra yields -1, and an out-of-range index leaves the display unchanged.
            // The stored position keeps the returned value in either case.
            selectedAccountPosition = data.getIntExtra(EXTRA_CHANGE_POSITION, -1);
            if (selectedAccountPosition != -1 && accountList != null && accountList.size() > selectedAccountPosition) {
                AccountItem item = accountList.get(selectedAccountPosition);
                String company = item.getAccountCompany();
                String account = item.getAccountId();
                accountMessageView.setVisibility(View.VISIBLE);
                accountView.setVisibility(View.VISIBLE);
                accountMessageView.setText(company);
                accountView.setText(account);
                String accountText = accountView.getText().toString();
                String priceString = cashNumView.getText().toString();
                if (StringUtil.isNotEmpty(accountText) && StringUtil.isNotEmpty(priceString)) {
                    confirmButton.setBackgroundResource(R.drawable.personal_blue_corner_shape);
                } else {
                    confirmButton.setBackgroundResource(R.drawable.personal_gray_corner_shape);
                }
            }
        } else if (resultCode == RESULT_DELETE_ACCOUNT)                 //在提现界面删除账户的返回数据事件
        {
            // Deletion is not done here. This branch opens the confirmation dialog for the account
            // at that index, and the dialog sends the delete request.
            deletePosition = data.getIntExtra(EXTRA_DELETE_POSITION, -1);
            if (deletePosition != -1 && accountList != null && accountList.size() > deletePosition) {
                AccountItem item = accountList.get(deletePosition);
                String company = item.getAccountCompany();
                String account = item.getAccountId();
                showDeleteAccountDialog(deletePosition, account, company);
            }
        }
    }
}
