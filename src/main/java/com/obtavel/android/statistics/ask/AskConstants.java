/*
 * Holds the fixed strings that ask events use for module, channel, page, section and key values.
 * Each field is a compile-time constant, so callers get the literal value inlined. Several entries
 * form pairs or prefixes rather than standalone names.
 */
package com.obtavel.android.statistics.ask;

/**
 * 问答相关常量.
 */

public class AskConstants {

    // tag
    public static final String askTag = "ask";


    //问答频道
    public static final String questionChannel = "question_channel";

    //相关提问答详情
    public static final String answerDetail = "answer_detail";

    //提问列表
    public static final String questionList = "question_list";

    //提问列表热门专区
    public static final String topHotAera = "top_hotaera";

    //提问列表提问项
    public static final String questionItem = "question_item";

    //提问
    public static final String askQuestion = "ask_question";

    //回答
    public static final String answerQuestion = "answer_question";

    //我的提问
    public static final String myAsk = "my_ask";

    //提问答列表
    public static final String answerList = "answer_list";

    //提问答列表本地模块
    public static final String answerListLocalPrefix = "answer_list_local_";

    //歪楼
    public static final String fromQuestionId = "from_question_id";
    /**
     * Paired with fromQuestionId, these give the same question id separate from_ and to_ keys.
     */
    public static final String toQuestionId = "to_question_id";

    //相关提问
    public static final String relatedQuestion = "related_question";

    /**
     * Like answerListLocalPrefix, this ends in "_local_" with a trailing underscore, unlike the
     * plain page and section names above.
     */
    public static final String relatedQuestionLocalPrefix = "related_question_local_";

}
