/*
 * Carries two NewsItem lists and a count kept as a string. Each getter swaps null for an empty
 * value, so callers can iterate or display without null checks.
 */
package com.obtavel.android.personal.bean;

import com.obtavel.android.renew.news.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class AllActivityBean {
    private List<NewsItem> list;
    private String num;
    private List<NewsItem> pics;

    public AllActivityBean() {

    }

    public List<NewsItem> getList() {
        // An unset list yields a new ArrayList on every call and is not saved back to the field,
        // so setList is the only way to store items.
        return list == null ? new ArrayList<NewsItem>() : list;
    }

    public String getNum() {
        // num stays a String, so an unset value reads as an empty string rather than zero.
        return num == null ? "" : num;
    }

    public List<NewsItem> getPics() {
        return pics == null ? new ArrayList<NewsItem>() : pics;
    }

    public void setList(List<NewsItem> list) {
        this.list = list;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPics(List<NewsItem> pics) {
        this.pics = pics;
    }
}
