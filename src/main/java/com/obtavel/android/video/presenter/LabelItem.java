/*
 * Plain holder for a label's title, link and count, with getters and setters.
 */
package com.obtavel.android.video.presenter;

public class LabelItem {
    private String title;
    private String link;
    private int count;

    /**
     * count stays at its default of 0 with this constructor.
     */
    public LabelItem(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public LabelItem(String title, String link, int count) {
        this.title = title;
        this.count = count;
        this.link = link;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
