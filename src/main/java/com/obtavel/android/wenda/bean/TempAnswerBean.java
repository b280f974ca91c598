/*
 * Holds one answer: its text, its id as a String, its pictures and a list of ProdectBean goods
 * linked to it.
 */
package com.obtavel.android.wenda.bean;

import java.util.List;

public class TempAnswerBean {

    private String answerContent;

    private String answerId;

    /**
     * Pictures are kept as a single String, unlike answerGoodsList, so any splitting into separate
     * items is up to the code that reads it.
     */
    private String picList;

    private List<ProdectBean> answerGoodsList;

    public String getAnswerContent() {
        return answerContent;
    }

    public List<ProdectBean> getAnswerGoodsList() {
        return answerGoodsList;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getPicList() {
        return picList;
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

    public void setPicList(String picList) {
        this.picList = picList;
    }
}
