package com.obtavel.android.helpchoose;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.obtavel.android.common.BindingViewHolder;
import com.obtavel.android.common.MultiTypeAdapter;
import com.obtavel.android.databinding.HelpChooseOtherAnswerBinding;
import com.obtavel.android.helpchoose.bean.QusitionBean;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A list of answers (rows of R.layout.help_choose_other_answer). With show type 1 (the question
 * search results) each row also shows its question's title, the searched keyword marked in it.
 * Tapping a row calls the item callback and opens the answer's page. The question, user, activity
 * and listener that the constructor takes are not needed for that.
 */
public class AnswerListAdapter extends MultiTypeAdapter<QusitionBean> {

    private final Function2<QusitionBean, Integer, Unit> onItemClick;
    private int showType;
    private String keyword;
    private String sourcePage = "";
    private String pageName = "";

    public AnswerListAdapter(String questionId, String userId, Activity activity, Object listener,
                             List<QusitionBean> list, Function2<QusitionBean, Integer, Unit> onItemClick) {
        super(list, onItemClick);
        this.onItemClick = onItemClick;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void bindData(@NonNull BindingViewHolder holder, int position, QusitionBean data) {
        HelpChooseOtherAnswerBinding binding = (HelpChooseOtherAnswerBinding) holder.getBinding();
        binding.setData(data);
        binding.executePendingBindings();
        binding.questionTitle.setVisibility(showType == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.questionTitle.setText(markKeyword(data.getQuestionTitle()));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(data, holder.getBindingAdapterPosition());
            }
            if (!TextUtils.isEmpty(data.getNavigateUrl())) {
                new WebViewShouldUtil(v.getContext()).handleUrl(data.getNavigateUrl());
            }
            AnalyticsTracker.reportClick(v.getContext(), "回答", pageName, sourcePage, data.getAnswerId());
        });
    }

    /** The title with each occurrence of the keyword in the app's blue. */
    private CharSequence markKeyword(String title) {
        if (title == null || TextUtils.isEmpty(keyword)) {
            return title;
        }
        SpannableString marked = new SpannableString(title);
        int from = title.indexOf(keyword);
        while (from >= 0) {
            marked.setSpan(new ForegroundColorSpan(Color.parseColor("#27B2E7")), from, from + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = title.indexOf(keyword, from + keyword.length());
        }
        return marked;
    }
}
