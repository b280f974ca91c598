/*
 * Holds a user's counters as ints plus a sign-in Boolean, with plain accessors and a toString.
 * Unset ints read 0, while isSignIn stays null until set, so unboxing getIsSignIn() into a boolean
 * on a fresh instance throws a NullPointerException.
 */
package com.obtavel.android.personal.modle;

public class UserStatisticsNum {

    private int collectNum;
    private int fbNum;
    private int readNum;
    private int walletNum;
    private int scoreNum;
    private int completeTaskNum;
    /**
     * true 已签到，false未签到
     */
    private Boolean isSignIn;
    private int likeNum;

    public int getCollectNum() {
        return collectNum;
    }

    public int getCompleteTaskNum() {

        return completeTaskNum;
    }

    public int getFbNum() {
        return fbNum;
    }

    /**
     * Returns the boxed value as stored, null included.
     */
    public Boolean getIsSignIn() {
        return isSignIn;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public int getWalletNum() {
        return walletNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setCompleteTaskNum(int completeTaskNum) {
        this.completeTaskNum = completeTaskNum;
    }

    public void setFbNum(int fbNum) {
        this.fbNum = fbNum;
    }

    public void setIsSignIn(Boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public void setWalletNum(int walletNum) {
        this.walletNum = walletNum;
    }

    /**
     * Leaves out readNum and walletNum, so logs show only the six values listed here.
     */
    @Override
    public String toString() {
        return "UserStatisticsNum{" +
                "collectNum=" + collectNum +
                ", fbNum=" + fbNum +
                ", scoreNum=" + scoreNum +
                ", completeTaskNum=" + completeTaskNum +
                ", isSignIn=" + isSignIn +
                ", likeNum=" + likeNum +
                '}';
    }
}
