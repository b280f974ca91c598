/*
 * Holds the three int codes, 0, 1 and 2, for a review status.
 */
package com.obtavel.android.equip.bean;

public class ExamineStatus {

    /**
     * 0：审核中，1：通过，2：拒绝
     */
    public static final int SHENHEZHONG = 0;
    public static final int TONGGUO = 1;
    public static final int REJUST = 2;
}
