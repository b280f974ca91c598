/*
 * Lists common questions in a RecyclerView, showing each entry's name as a title and hiding the
 * title view when the name is empty. Entries are Link objects; when
 * WithdrawJsonParser.parseQuestionList builds them, the name holds the question and the url holds
 * the answer text. Binding displays only the name. addQuestions appends to the list and
 * setQuestions replaces it, and each is followed by a full refresh.
 */
package com.obtavel.android.personal.wallet.withdrawcash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.model.text.Link;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;

/**
 * 常见问题
 */
public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder> {
    private final int viewType = 1;

    private Context context;
    /**
     * Public and replaceable by reference, so it can be null after construction or setQuestions;
     * getItemCount and onBindViewHolder tolerate that.
     */
    public ArrayList<Link> questions = new ArrayList<Link>();

    public QuestionListAdapter(Context context, ArrayList<Link> question) {
        this.context = context;
        this.questions = question;
    }

    /**
     * 追加数据
     */
    public void addQuestions(ArrayList<Link> questions) {
        // Creates the list when it is null so appending works; a null argument throws
        // NullPointerException.
        if (this.questions == null) {
            this.questions = new ArrayList<Link>();
        }
        this.questions.addAll(questions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (questions == null || questions.isEmpty()) ? 0 : questions.size();
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, final int position) {
        if (questions != null && questions.size() > 0) {
            Link questionItem = questions.get(position);
            // 标题
            String title = questionItem.getName();
            // url
            String url = questionItem.getUrl();
            // Hiding and clearing the title on an empty name keeps a recycled row from showing an
            // earlier question.
            if (StringUtils.isNotEmpty(title)) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(title);
            } else {
                holder.titleView.setVisibility(View.GONE);
                holder.titleView.setText("");
            }

        }
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        QuestionViewHolder questionViewHolder = null;
        // Only type 1, which getItemViewType always returns, is inflated.
        switch (viewType) {
            case 1:
                View questionView = LayoutInflater.from(context).inflate(R.layout.personal_wallet_withdrawal_cash_question_item, viewGroup, false);
                questionViewHolder = new QuestionViewHolder(questionView);
                break;
            default:
                break;
        }
        return questionViewHolder;
    }


    public void setQuestions(ArrayList<Link> questions) {
        if (this.questions == null) {
            this.questions = new ArrayList<Link>();
        }
        // Replaces the list reference without copying; passing null makes getItemCount report 0.
        this.questions = questions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.questionTitle);
        }

    }
}
