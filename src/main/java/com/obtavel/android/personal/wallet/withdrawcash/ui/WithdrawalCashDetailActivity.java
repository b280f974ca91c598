/*
 * Shows one withdrawal request. onCreate reads the request id from the launching Intent, finds the
 * views, then asks the server for that request's details. The reply fills the account, company,
 * date and amount text. It then passes presentStatus to updateStatus, which picks the step labels
 * and the current position and hands them to setupProgress to draw the StepViewLayout. The id must
 * be read before loadDetail runs, and the views must be found before any reply arrives, because
 * both the request and its callback use them.
 */
package com.obtavel.android.personal.wallet.withdrawcash.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.wallet.withdrawcash.view.StepViewLayout;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.wallet.withdraw.api.WithdrawApi;

import org.json.JSONObject;

/**
 * 提现详情
 *
 */
public class WithdrawalCashDetailActivity extends ZHActivity
        implements View.OnClickListener {

    private Button backButton;
    private TextView titleView;

    private StepViewLayout stepView;
    private TextView tipsView;
    private TextView cashNumView;

    private TextView accountIdView;
    private TextView accountCompanyView;
    private TextView accountDateView;

    /**
     * Extra key under which callers pass the request id; the records screen puts the same literal
     * "cashId".
     */
    public static final String CASH_ID_EXTRA = "cashId";
    /**
     * Request id taken from the Intent; loadDetail returns early when StringUtils.isEmpty reports
     * it empty.
     */
    String cashId = "";

    private void initViews() {
        MAppliction.getInstance().attachSwipeBack(this);

        backButton = findViewById(R.id.back);

        titleView = findViewById(R.id.title);
        titleView.setText("提现详情");
        titleView.setVisibility(View.VISIBLE);

        stepView = findViewById(R.id.step_view);
        tipsView = findViewById(R.id.tips);

        cashNumView = findViewById(R.id.withdrawal_cash_num);

        accountIdView = findViewById(R.id.account_id);
        accountCompanyView = findViewById(R.id.account_company);
        accountDateView = findViewById(R.id.account_date);
    }

    /**
     * Maps the server's presentStatus code to three step labels and the index of the step to
     * highlight. "0" gives position 1 (pending review), "1" gives position 2 with the success
     * label, and "2" gives position 2 with the last label swapped for the failure text. Any other
     * non-empty code keeps position 0 and the success labels and leaves the tips view as it was.
     */
    private void updateStatus(String status) {
        if (StringUtils.isNotEmpty(status)) {
            String[] steps = {"已提交", "待审核", "提现成功"};
            int position = 0;
            if (status.equals("0")) {
                position = 1;// 待审核
                tipsView.setVisibility(View.GONE);
            } else if (status.equals("1")) {
                position = 2;// 提现成功
                tipsView.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                position = 2;// 提现失败
                steps = new String[]{"已提交", "待审核", "提现失败"};
                // Only the failure state shows the tip, whose text loadDetail has already filled
                // from the qq field when one was sent.
                tipsView.setVisibility(View.VISIBLE);
            }

            setupProgress(steps, position, status);
        }
    }

    /**
     * Draws the progress bar. The completing position reaches stepView whenever the array is
     * non-empty and checkPosition is not negative. Labels, colours and icons are set only when
     * checkPosition falls inside the array and there are more than two steps. The three-step
     * arrays from updateStatus, with positions 0 to 2, pass both checks for every status.
     */
    private void setupProgress(String[] stepsBeanList, int checkPosition,
                               String status) {

        int steps = stepsBeanList.length;
        if (steps <= 0 || checkPosition < 0) {
            return;
        }
        stepView.setComplectingPosition(checkPosition);
        if (checkPosition >= steps || steps <= 2) {
            return;
        }

        // 当前步骤、已完成步骤与未完成步骤各用不同的图标
        Drawable[] drawables = new Drawable[steps];
        // Worked example: status "0" gives position 1, so the icons are done, current, not done;
        // status "2" gives position 2, so they are done, done, failed.
        for (int i = 0; i < steps; i++) {
            if (i == checkPosition) {
                // The current step takes the failure icon only when the request failed; otherwise
                // it takes the in-progress icon.
                if (status.equals("2")) {
                    drawables[i] = ContextCompat.getDrawable(this,
                            R.drawable.icon_tixianxiangqing_jindu_shibai);
                } else {
                    drawables[i] = ContextCompat.getDrawable(this,
                            R.drawable.icon_tixianxiangqing_jindu_dangqiang);
                }
            } else if (i < checkPosition) {
                drawables[i] = ContextCompat.getDrawable(this,
                        R.drawable.icon_tixianxiangqing_jindu_yiwancheng);
            } else {
                drawables[i] = ContextCompat.getDrawable(this,
                        R.drawable.icon_tixianxiangqing_jindu_weiwancheng);
            }

        }

        // setSteps returns the view so the setters can be chained; completed parts use the first
        // colour of each pair and pending parts the second.
        stepView.setSteps(stepsBeanList, checkPosition)
                .setTextSize(12)
                .setCompletedLineColor(getResources().getColor(
                        R.color.color_0888F5))
                .setUncompletedLineColor(getResources().getColor(
                        R.color.color_e6e6e6))
                .setCompletedTextColor(getResources().getColor(
                        R.color.color_333333))
                .setUncompletedTextColor(getResources().getColor(
                        R.color.color_999999))
                // 设置icon图标
                .setStepIcons(drawables);
    }

    /**
     * Requests the detail for cashId with the stored ssid and fills the views from the JSON reply.
     * Each field is checked with has and read with optString, and a view is overwritten only when
     * the value is non-empty, so absent or blank fields keep the layout's text. The error listener
     * is empty, so a failed request leaves the screen as laid out.
     */
    private void loadDetail() {
        if (StringUtils.isEmpty(cashId)) {
            return;
        }

        String url = WithdrawApi.getDetailUrl(UserInfoStore.getSsid(), cashId);
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (StringUtils.isNotEmpty(response)) {
                    try {
                        // A body that is not a JSON object throws here; the catch below prints it,
                        // and no view is changed.
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.has("qq")) {
                            String qq = jsonObject.optString("qq");
                            if (StringUtils.isNotEmpty(qq)) {
                                // The string resource is a format pattern; String.format puts the
                                // qq value into its placeholder.
                                String tip =
                                        WithdrawalCashDetailActivity.this.getResources().getString(R.string.personal_withdrawal_cash_fail_tip);
                                tip = String.format(tip, qq);
                                tipsView.setText(tip);
                            }
                        }

                        if (jsonObject.has("account")) {
                            String account = jsonObject.optString("account");
                            if (StringUtils.isNotEmpty(account)) {
                                accountIdView.setText(account);
                            }
                        }

                        if (jsonObject.has("companyName")) {
                            String companyName = jsonObject.optString("companyName");
                            if (StringUtils.isNotEmpty(companyName)) {
                                accountCompanyView.setText(companyName);
                            }
                        }

                        if (jsonObject.has("date")) {
                            String date = jsonObject.optString("date");
                            if (StringUtils.isNotEmpty(date)) {
                                accountDateView.setText(date);
                            }
                        }

                        if (jsonObject.has("price")) {
                            String price = jsonObject.optString("price");
                            if (StringUtils.isNotEmpty(price)) {
                                cashNumView.setText(price);
                            }
                        }

                        // Status is handled last, after the tip text is set, so a failure reply
                        // makes the tip visible already filled.
                        if (jsonObject.has("presentStatus")) {
                            String status = jsonObject.optString("presentStatus");
                            if (StringUtils.isNotEmpty(status)) {
                                updateStatus(status);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void readCashIdFromIntent() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is missing, which replaces the empty default.
        cashId = intent.getStringExtra(CASH_ID_EXTRA);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. cashId must be read before loadDetail uses it, initViews must run
        // before the request so the callback's views exist, and bindListeners needs backButton
        // from initViews.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.personal_wallet_withdrawal_cash_detail_layout);

        readCashIdFromIntent();

        initViews();

        loadDetail();

        bindListeners();
    }
}
