package com.obtavel.android.helpchoose

import android.content.Context
import com.obtavel.android.databinding.ItemInvitedMeQuestionLayoutBinding
import com.obtavel.android.util.WebViewShouldUtil

/**
 * Fills one "invited me" question row and opens its pages: the card opens the question, the
 * button its answer page (write an answer, or view it once answered). The callback gets the tapped
 * part: 0 the card, 1 the write-answer button, 2 the view-answer button.
 */
class InviteMeBindHelper {
    private var webUtil: WebViewShouldUtil? = null

    fun bindWebUtil(webUtil: WebViewShouldUtil) {
        this.webUtil = webUtil
    }

    fun bindQuestion(
        binding: ItemInvitedMeQuestionLayoutBinding,
        bean: InviteMeQuestionBean,
        onAnswerQuestionClick: (Context, Int) -> Unit
    ) {
        binding.questionTitle.text = bean.questionTitle
        binding.inviteText.text = bean.inviteText
        binding.answerButton.text = bean.buttonText
        binding.root.setOnClickListener {
            webUtil?.handleUrl(bean.navigateUrl)
            onAnswerQuestionClick(it.context, 0)
        }
        binding.answerButton.setOnClickListener {
            webUtil?.handleUrl(bean.buttonNavigateUrl)
            onAnswerQuestionClick(it.context, if (bean.isAnswered == 1) 2 else 1)
        }
    }
}
