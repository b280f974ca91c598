/*
 * Carries a list of messages, each a content string paired with a navigation URL, together with an
 * int nextStepSec returned with the batch.
 */
package com.obtavel.android.equip.bean;

import java.util.List;

/**
 * 精选消息
 */
public class JingXuanMsg {

    /**
     * Null until setList runs, so callers should check it before iterating.
     */
    private List<JingXuanMsgBean> list;
    private int nextStepSec;

    public List<JingXuanMsgBean> getList() {
        return list;
    }

    public int getNextStepSec() {
        return nextStepSec;
    }

    public void setList(List<JingXuanMsgBean> list) {
        this.list = list;
    }

    public void setNextStepSec(int nextStepSec) {
        this.nextStepSec = nextStepSec;
    }

    /**
     * One message entry, pairing its content with a navigation URL.
     */
    public static class JingXuanMsgBean {

        private String content;
        private String navigateUrl;

        public String getContent() {
            return content;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }
    }
}
