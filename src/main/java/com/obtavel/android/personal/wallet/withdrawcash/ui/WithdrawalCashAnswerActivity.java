/*
 * Shows one question and its answer, received as the "question" and "answer" intent extras, under
 * a fixed title. initData registers the activity and reads the extras before initViews, which
 * needs them to fill the text views. A missing or empty extra leaves that view's layout text in
 * place. The back button finishes the screen, and the tips icon opens the wallet prompt activity.
 */
package com.obtavel.android.personal.wallet.withdrawcash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.wallet_apply.ui.MainWalletPromptActivity;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.nettools.ZHActivity;

/*提现问题回答界面*/

public class WithdrawalCashAnswerActivity extends ZHActivity implements View.OnClickListener {

    private Button backButton;
    private TextView titleView;
    private TextView questionView;
    private TextView answerView;
    private String question;
    private String answer;
    private ImageView withdrawalTipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_wallet_withdrawal_cash_answer_layout);
        initData();
        initViews();
        setListeners();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Registered with the application object, the same way the withdrawal screen registers
        // itself.
        MAppliction.getInstance().addActivity(this);
        Intent intent = getIntent();
        question = intent.getStringExtra("question");
        answer = intent.getStringExtra("answer");
    }


    /**
     *初始化控件信息
     */
    private void initViews() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        titleView.setText("常见问题");
        titleView.setVisibility(View.VISIBLE);
        questionView = findViewById(R.id.question);
        answerView = findViewById(R.id.answer);
        withdrawalTipsView = findViewById(R.id.withdrawalTips);
        withdrawalTipsView.setVisibility(View.VISIBLE);
        // Only non-empty strings replace the text from the layout.
        if (StringUtil.isNotEmpty(question)) {
            questionView.setText(question);
        }
        if (StringUtil.isNotEmpty(answer)) {
            answerView.setText(answer);
        }
    }


    /**
     * 添加事件监听
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        withdrawalTipsView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.withdrawalTips:
                openWalletPrompt();
                break;
            default:
                break;
        }
    }


    /**
     * 打开钱包提示界面
     */
    private void openWalletPrompt() {
        // Started with no extras; this screen stays on the back stack beneath it.
        Intent intent = new Intent(this, MainWalletPromptActivity.class);
        startActivity(intent);
    }

}
