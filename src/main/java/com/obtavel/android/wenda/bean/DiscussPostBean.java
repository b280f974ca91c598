/*
 * Holds the data for a posted discussion entry: answer, discussion and question ids, a callback
 * data string, a string flag, two navigate URLs, a button description and a list of ProdectBean
 * goods. It carries the same fields as AnswerPostBean. The accessors only read and write fields,
 * with no checks, so anything unset is null.
 */
package com.obtavel.android.wenda.bean;

import java.util.List;

public class DiscussPostBean {

    private String answerId;
    private String callbackData;
    private String discussId;
    private String isCreativeTalent;
    private String navigateUrl;
    private String questionId;
    private String userNavigateUrl;
    private String viewButtonDesc;

    /**
     * Kept by reference: the setter stores the given list and the getter returns that same object,
     * so changes to it are shared with the bean.
     */
    private List<ProdectBean> answerGoodsList;

    public List<ProdectBean> getAnswerGoodsList() {
        return answerGoodsList;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getCallbackData() {
        return callbackData;
    }

    public String getDiscussId() {
        return discussId;
    }

    public String getIsCreativeTalent() {
        return isCreativeTalent;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public String getViewButtonDesc() {
        return viewButtonDesc;
    }

    public void setAnswerGoodsList(List<ProdectBean> answerGoodsList) {
        this.answerGoodsList = answerGoodsList;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setCallbackData(String callbackData) {
        this.callbackData = callbackData;
    }

    public void setDiscussId(String discussId) {
        this.discussId = discussId;
    }

    public void setIsCreativeTalent(String isCreativeTalent) {
        this.isCreativeTalent = isCreativeTalent;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }

    public void setViewButtonDesc(String viewButtonDesc) {
        this.viewButtonDesc = viewButtonDesc;
    }

   }
