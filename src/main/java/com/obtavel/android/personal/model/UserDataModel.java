/*
 * Serializable profile record with public fields and no accessors. The counts mix types:
 * articleCount is an int while attentionCount and fansCount are strings, and identification nests
 * another Serializable object.
 */
package com.obtavel.android.personal.model;

import java.io.Serializable;

public class UserDataModel implements Serializable {
    public int type;
    public String userId;
    public String nickName;
    public int articleCount;
    public String photo;
    public String backPic;//背景图
    public String attentionCount;
    public String fansCount;
    public Identification identification;
    public String brief;
    /**
     * 是否关注
     */
    public boolean isFollow;
}
