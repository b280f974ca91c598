/*
 * Holds one detail record as eight plain fields, one of them a NewsItem list, through matching
 * getters and setters with no defaults or checks. Unlike the list beans beside it, every getter
 * returns the field as stored, so an unset value reads as null.
 */
package com.obtavel.android.personal.bean;

import com.obtavel.android.renew.news.model.NewsItem;

import java.util.List;

public class NewsDetail{
    private String id;
    private String imgSrc;
    private List<NewsItem> newlist;
    private String saddress;
    private String sdate;
    private String sdesc;
    private String status;
    private String stitle;

    public NewsDetail(){

    }

    public String getId() {
        return id;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    /**
     * Returns null when setNewlist was never called, so callers must check for null before
     * iterating.
     */
    public List<NewsItem> getNewlist() {
        return newlist;
    }

    public String getSaddress() {
        return saddress;
    }

    public String getSdate() {
        return sdate;
    }

    public String getSdesc() {
        return sdesc;
    }

    public String getStatus() {
        return status;
    }

    public String getStitle() {
        return stitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setNewlist(List<NewsItem> newlist) {
        this.newlist = newlist;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setSdesc(String sdesc) {
        this.sdesc = sdesc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }
}
