/*
 * Serializable result of a sign-in, holding two message strings and seven integer counters with
 * plain accessors and a toString. The int fields default to 0, so a value never set reads the same
 * as a real zero, while info and msg stay null until set.
 */
package com.obtavel.android.personal.modle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields makes copies serialized earlier fail to deserialize.
 */
public class SignInformation implements Serializable {

    /**
     * info : 签到提示信息
     * msg : 签到结果信息
     * signKeep : 连续签到天数
     * signTotal : 总签到天数
     * signOrder : 当前签到时间排名序号
     * signScore : 签到积分数额
     * nextSignScore : 下次签到积分数额
     * userScore : 用户总积分
     * clientScore : 可用积分
     */

    private String info;
    private String msg;
    /**
     * signKeep and signTotal are set independently; nothing here keeps signKeep at or below
     * signTotal.
     */
    private int signKeep;
    private int signTotal;
    private int signOrder;
    private int signScore;
    private int nextSignScore;
    private int userScore;
    private int clientScore;

    public int getClientScore() {
        return clientScore;
    }

    public String getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public int getNextSignScore() {
        return nextSignScore;
    }

    public int getSignKeep() {
        return signKeep;
    }

    public int getSignOrder() {
        return signOrder;
    }

    public int getSignScore() {
        return signScore;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setClientScore(int clientScore) {
        this.clientScore = clientScore;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNextSignScore(int nextSignScore) {
        this.nextSignScore = nextSignScore;
    }

    public void setSignKeep(int signKeep) {
        this.signKeep = signKeep;
    }

    public void setSignOrder(int signOrder) {
        this.signOrder = signOrder;
    }

    public void setSignScore(int signScore) {
        this.signScore = signScore;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    /**
     * Lists all nine fields in declaration order, so the output is a full snapshot for logging.
     */
    @Override
    public String toString() {
        return "SignInformation{" +
                "info='" + info + '\'' +
                ", msg='" + msg + '\'' +
                ", signKeep=" + signKeep +
                ", signTotal=" + signTotal +
                ", signOrder=" + signOrder +
                ", signScore=" + signScore +
                ", nextSignScore=" + nextSignScore +
                ", userScore=" + userScore +
                ", clientScore=" + clientScore +
                '}';
    }
}
