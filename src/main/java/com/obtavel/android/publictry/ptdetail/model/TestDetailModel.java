/*
 * Serializable detail record for one trial: title, forum ids, linked product info, stage, price,
 * intro texts, counts, apply flags and remaining time.
 */
package com.obtavel.android.publictry.ptdetail.model;

import java.io.Serializable;

public class TestDetailModel implements Serializable {

    public String title;
    public String bookId;
    public String boardId;
    public String bbsId;
    public TestB2CModel b2cInfo;
    public String pic;
    public String stageMark;
    public String stageMsg;
    public String price;
    public String actIntro;
    public String appMsg;
    public String proIntro;
    public String replyNum;
    public String tryNum;
    public String tryId;
    public boolean showApplyBtn;
    public boolean canApply;
    public String signTotal;
    /**
     * The raw remaining time sits beside the ready-to-show remainTimeFormat. Nothing in this class
     * keeps the two in step.
     */
    public long remainTime;
    public String remainTimeFormat;
    public String thirdTag;
}
