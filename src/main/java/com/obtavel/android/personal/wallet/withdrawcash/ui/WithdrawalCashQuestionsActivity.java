/*
 * Lists common withdrawal questions and shows a customer-service QQ number, both fetched from a
 * fixed URL. initViews wires the list to a QuestionListAdapter wrapped in an LRecyclerViewAdapter
 * with a loading footer. loadQuestions replaces the questions field with the parsed list, and
 * tapping a row opens WithdrawalCashAnswerActivity with that row's question and answer. The
 * questions field is shared by the response callback and the click handler, so a click before the
 * reply arrives finds the initial empty list and opens nothing.
 */
package com.obtavel.android.personal.wallet.withdrawcash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.personal.wallet.withdrawcash.adapter.QuestionListAdapter;
import com.obtavel.android.wallet.withdraw.api.WithdrawApi;
import com.obtavel.android.wallet.withdraw.api.WithdrawJsonParser;
import com.obtavel.android.model.text.Link;

import java.util.ArrayList;
import java.util.Map;

public class WithdrawalCashQuestionsActivity extends ZHActivity
        implements View.OnClickListener {

    private Button backButton;
    private TextView titleView;
    private TextView qqView;

    private NewsRecyleView recyclerView;
    protected QuestionListAdapter questionAdapter;
    protected LRecyclerViewAdapter lRecyclerAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Given to the adapter at construction and read by the click handler; loadQuestions reassigns
     * it, and it becomes null when the parsed map has no "list" entry.
     */
    public ArrayList<Link> questions = new ArrayList<>();

    private void initViews() {
        MAppliction.getInstance().attachSwipeBack(this);

        backButton = findViewById(R.id.back);

        titleView = findViewById(R.id.title);
        titleView.setText("建议反馈");
        titleView.setVisibility(View.VISIBLE);

        qqView = findViewById(R.id.mCustomerServiceQQ);

        recyclerView = findViewById(R.id.mRecyclerView);
        // Pull-to-refresh is off, so the single request in loadQuestions is the only thing that
        // fills the list.
        recyclerView.setPullRefreshEnabled(false);
        questionAdapter = new QuestionListAdapter(this, questions);
        lRecyclerAdapter = new LRecyclerViewAdapter(this, questionAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(lRecyclerAdapter);
        AdapterPositionHelper.addFooter(recyclerView,
                new LoadingFooter(this));
    }

    private void loadQuestions() {
        NetContent.getStringWithPv(WithdrawApi.QA_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (StringUtils.isNotEmpty(response)) {
                            // The parser's map carries "customerServiceQQ" and "list" entries; a
                            // null or empty map leaves the screen unchanged.
                            Map<String, Object> map = WithdrawJsonParser.parseQuestionList(response);
                            if (map != null && !map.isEmpty()){
                                // The cast expects a String; a missing entry gives null, which
                                // TextView shows as empty text.
                                String qq = (String) map.get("customerServiceQQ");
                                qqView.setText(qq);

                                // The field is replaced, not filled, so the new list is handed to
                                // the adapter through setQuestions, and the click handler reads
                                // the same object.
                                questions = (ArrayList<Link>) map.get("list");
                                if (questions != null && questions.size() > 0) {
                                    questionAdapter.setQuestions(questions);
                                    // Questions arrive in a single reply with no further pages, so
                                    // the footer goes straight to TheEnd.
                                    LoadingFooterHelper.setFooterState(recyclerView,
                                            LoadingFooter.State.TheEnd);
                                }
                            }

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);

        // A Link carries the question text in its name and the answer in its url; these go out as
        // extras keyed "question" and "answer".
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // The check covers a null list after a reply without one and a position beyond the
                // list's end.
                if (questions != null && questions.size() > position){
                    Link quest = questions.get(position);
                    String question = quest.getName();
                    String answer = quest.getUrl();
                    Intent intent = new Intent(WithdrawalCashQuestionsActivity.this,
                            WithdrawalCashAnswerActivity.class);
                    intent.putExtra("question", question);
                    intent.putExtra("answer", answer);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        // Scrolling triggers nothing: no further page is requested at the bottom and no refresh
        // starts.
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onBottom() {
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onRefresh() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before loadQuestions and bindListeners, because the callback writes
        // to qqView and the adapter, and the listeners attach to backButton and lRecyclerAdapter.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.personal_wallet_withdrawal_cash_question_layout);

        initViews();

        loadQuestions();

        bindListeners();
    }
}
