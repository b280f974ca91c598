/*
 * Carries three separate lists of MessageBean, one per category named in the field comments,
 * through plain getters and setters. Each getter returns the list reference last set, or null if
 * its setter was never called; nothing here copies or filters the lists.
 */
package com.obtavel.android.renew.news.model.newbean;

import java.util.List;

public class XuangouZixunList {
    /**
     * 默认咨询
     */
    private List<MessageBean> defaultList; // 默认咨询列表

    /**
     * 我的消息
     */
    private List<MessageBean> messageList;

    /**
     * 问答相关
     */
    private List<MessageBean> questionsList;

    public List<MessageBean> getDefaultList() {
        return defaultList;
    }

    public List<MessageBean> getMessageList() {
        return messageList;
    }

    public List<MessageBean> getQuestionsList() {
        return questionsList;
    }

    public void setDefaultList(List<MessageBean> defaultList) {
        this.defaultList = defaultList;
    }

    public void setMessageList(List<MessageBean> messageList) {
        this.messageList = messageList;
    }

    public void setQuestionsList(List<MessageBean> questionsList) {
        this.questionsList = questionsList;
    }
}
