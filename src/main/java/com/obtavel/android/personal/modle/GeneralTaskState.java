package com.obtavel.android.personal.modle;

/**
 * The server's answer to a task report: info ("error", "ongoing" or done), its message and the
 * score it gave.
 */
public class GeneralTaskState {
    private String info;
    private String msg;
    private String score;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
