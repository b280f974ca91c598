/*
 * Tracks a paging position and whether more pages remain; both fields can be changed through their
 * setters.
 */
package com.obtavel.android.community.model;

public class PageState {
    private int page;
    private boolean hasMore;

    public PageState(int page, boolean hasMore) {
        this.page = page;
        this.hasMore = hasMore;
    }

    public int getPage() {
        return page;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
