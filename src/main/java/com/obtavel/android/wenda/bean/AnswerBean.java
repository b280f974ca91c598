/*
 * Holds one answer as plain data: its text, an id, a list of ProdectBean goods, picture data kept
 * as a single String, string-valued flags, a nickname and a user navigate URL. Each getter returns
 * its field as stored and each setter replaces it, with no checks or defaults, so unset fields
 * read as null.
 */
package com.obtavel.android.wenda.bean;

import java.util.List;

public class AnswerBean {

    private String answerContent;

    /**
     * The getter and setter pass the list reference itself, so changes made to the returned list
     * show up in the bean.
     */
    private List<ProdectBean> answerGoodsList;
    private String answerId;
    private String answerPicList;
    private String isCreativeTalent;
    private String isQuoteAnswer;
    private String nickName;
    private String userNavigateUrl;

    public String getAnswerContent() {
        return answerContent;
    }

    public List<ProdectBean> getAnswerGoodsList() {
        return answerGoodsList;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerPicList() {
        return answerPicList;
    }

    public String getIsCreativeTalent() {
        return isCreativeTalent;
    }

    public String getIsQuoteAnswer() {
        return isQuoteAnswer;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserNavigateUrl() {
        return userNavigateUrl;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerGoodsList(List<ProdectBean> answerGoodsList) {
        this.answerGoodsList = answerGoodsList;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswerPicList(String answerPicList) {
        this.answerPicList = answerPicList;
    }

    public void setIsCreativeTalent(String isCreativeTalent) {
        this.isCreativeTalent = isCreativeTalent;
    }

    public void setIsQuoteAnswer(String isQuoteAnswer) {
        this.isQuoteAnswer = isQuoteAnswer;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserNavigateUrl(String userNavigateUrl) {
        this.userNavigateUrl = userNavigateUrl;
    }
}
