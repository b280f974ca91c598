package com.obtavel.android.wenda.bean;

import com.obtavel.android.editor.bean.RelatedProductInfo;

import java.util.List;

/**
 * The ask page's start data (getAskInfo): the user's recent subcategories, the label shortcuts
 * that go into the question text, products to relate, and a question text to start from.
 */
public class AskBean {

    private List<SubHistoryList> subHistoryList;
    private List<QustionsLabel> qustionsLabel;
    private List<RelatedProductInfo> skuList;
    private String questionContent;

    public List<SubHistoryList> getSubHistoryList() {
        return subHistoryList;
    }

    public List<QustionsLabel> getQustionsLabel() {
        return qustionsLabel;
    }

    public List<RelatedProductInfo> getSkuList() {
        return skuList;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    /** A subcategory the question is asked in. */
    public static class SubHistoryList {
        private String subId;
        private String subName;

        public SubHistoryList() {
        }

        public SubHistoryList(String subId, String subName) {
            this.subId = subId;
            this.subName = subName;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }
    }

    /** A label that a tap inserts into the question text as "name：". */
    public static class QustionsLabel {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }
    }
}
