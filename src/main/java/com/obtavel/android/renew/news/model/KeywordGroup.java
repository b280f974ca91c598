/*
 * A named group of keyword strings, marked Serializable. The keywords field starts as an empty
 * list and has no setter, so callers add keywords through the list that getKeywords returns. The
 * two-argument constructor sets only the id and name.
 */
package com.obtavel.android.renew.news.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeywordGroup implements Serializable {
    private String groupId;
    private String groupName;
    private List<String> keywords = new ArrayList<String>();

    public KeywordGroup() {

    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public KeywordGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }
    
}
