package com.obtavel.android.personal.modle;

import java.util.List;

/**
 * One page of the user's comments: the comments and the page the server names.
 */
public class PersonalComment {
    private List<CommentItem> data;
    private String page;

    public List<CommentItem> getData() {
        return data;
    }

    public void setData(List<CommentItem> data) {
        this.data = data;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
