/*
 * Holds a QusitionBean list together with a lastUnQuestionId string; both are stored and returned
 * as given, with no checks.
 */
package com.obtavel.android.helpchoose.bean;

import java.util.List;

public class GoodAnswerBean {

    private String lastUnQuestionId;
    private List<QusitionBean> list;

    public String getLastUnQuestionId() {
        return lastUnQuestionId;
    }

    public List<QusitionBean> getList() {
        return list;
    }

    public void setLastUnQuestionId(String lastUnQuestionId) {
        this.lastUnQuestionId = lastUnQuestionId;
    }

    public void setList(List<QusitionBean> list) {
        this.list = list;
    }
}
