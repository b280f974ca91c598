package com.obtavel.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;

/**
 * The views of R.layout.help_choose_my_answer, one of the user's answers on the help-choose home:
 * e is the card itself.
 */
public class HelpChooseMyAnswerBinding {
    public final View e;
    public final TextView questionTitle;
    public final TextView answerContent;

    public HelpChooseMyAnswerBinding(View root) {
        e = root;
        questionTitle = root.findViewById(R.id.question_title);
        answerContent = root.findViewById(R.id.answer_content);
    }
}
