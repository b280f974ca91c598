/*
 * Fills the help-choose home's question section and answer cards from QusitionBean data. The three
 * question methods differ only in how much of the list they pass to showQuestions: the first item,
 * the first two, or all of them. showQuestions rebuilds container o from that list. The two answer
 * methods fill cards D and E through showAnswer. Every tap goes through open, which hands a
 * non-empty URL to WebViewShouldUtil.handleUrl.
 */
package com.obtavel.android.helpchoose;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.databinding.HelpChooseActivityBinding;
import com.obtavel.android.databinding.HelpChooseMyAnswerBinding;
import com.obtavel.android.helpchoose.bean.QusitionBean;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

/**
 * Fills the help-choose home's own-questions section (one row per question: its title and answer
 * count) and its two answer cards (the question and the answer). A tap opens the item's page.
 */
public class QaViewHelper {

    public static void showOneQuestion(List<QusitionBean> list, HelpChooseActivityBinding binding,
                                       WebViewShouldUtil webUtil, LayoutInflater inflater, Activity activity,
                                       String sourcePage) {
        // subList(0, 1) throws IndexOutOfBoundsException on an empty list, so callers must pass at
        // least one question.
        showQuestions(list.subList(0, 1), binding, webUtil, inflater);
    }

    public static void showTwoQuestions(List<QusitionBean> list, HelpChooseActivityBinding binding,
                                        WebViewShouldUtil webUtil, LayoutInflater inflater, Activity activity,
                                        String sourcePage) {
        // Needs at least two items. A list of one throws IndexOutOfBoundsException from subList(0,
        // 2).
        showQuestions(list.subList(0, 2), binding, webUtil, inflater);
    }

    public static void showQuestionList(List<QusitionBean> list, HelpChooseActivityBinding binding,
                                        WebViewShouldUtil webUtil, LayoutInflater inflater, Activity activity,
                                        String sourcePage) {
        showQuestions(list, binding, webUtil, inflater);
    }

    public static void showFirstAnswer(QusitionBean answer, HelpChooseActivityBinding binding,
                                       WebViewShouldUtil webUtil, LayoutInflater inflater, Activity activity,
                                       String sourcePage) {
        showAnswer(answer, binding.D, webUtil);
    }

    public static void showSecondAnswer(QusitionBean answer, HelpChooseActivityBinding binding,
                                        WebViewShouldUtil webUtil, LayoutInflater inflater, Activity activity,
                                        String sourcePage) {
        showAnswer(answer, binding.E, webUtil);
    }

    private static void showQuestions(List<QusitionBean> list, HelpChooseActivityBinding binding,
                                      WebViewShouldUtil webUtil, LayoutInflater inflater) {
        // Old rows are removed first, so calling any show method again replaces the rows instead
        // of adding to them.
        binding.o.removeAllViews();
        for (QusitionBean question : list) {
            // Inflated without attaching, so the row takes its layout params from container o but
            // is added only after it is filled.
            View row = inflater.inflate(R.layout.help_choose_my_question_item, binding.o, false);
            ((TextView) row.findViewById(R.id.question_title)).setText(question.getQuestionTitle());
            String number = question.getAnswerNumber();
            ((TextView) row.findViewById(R.id.answer_number)).setText(
                    TextUtils.isEmpty(number) ? "" : number + "个回答");
            // The URL is read from the bean when the row is tapped, not when the row is built.
            row.setOnClickListener(v -> open(question.getNavigateUrl(), webUtil));
            binding.o.addView(row);
        }
    }

    private static void showAnswer(QusitionBean answer, HelpChooseMyAnswerBinding card, WebViewShouldUtil webUtil) {
        card.questionTitle.setText(answer.getQuestionTitle());
        card.answerContent.setText(answer.getAnswerContent());
        // Only view e of the card is clickable.
        card.e.setOnClickListener(v -> open(answer.getNavigateUrl(), webUtil));
    }

    private static void open(String url, WebViewShouldUtil webUtil) {
        // A null or empty URL makes the tap do nothing. webUtil is dereferenced only when there is
        // a URL.
        if (!TextUtils.isEmpty(url)) {
            webUtil.handleUrl(url);
        }
    }
}
