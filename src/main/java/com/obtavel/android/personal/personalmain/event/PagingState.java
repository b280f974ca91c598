/*
 * Holds a total, a page and a page count plus an optional title, all mutable through setters. No
 * relation among the numbers is checked, so page may exceed pageCount or be negative.
 */
package com.obtavel.android.personal.personalmain.event;

public class PagingState {

    private String title;

    private int total;
    private int page;
    private int pageCount;

    /**
     * Leaves title null, so getTitle returns null until setTitle is called; the four-argument
     * constructor sets all four fields.
     */
    public PagingState(int total, int page, int pageCount){
        this.total = total;
        this.page = page;
        this.pageCount = pageCount;
    }

    public PagingState(int total, int page, int pageCount, String title){
        this.total = total;
        this.page = page;
        this.pageCount = pageCount;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
