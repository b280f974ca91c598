package com.obtavel.android.editor.bean;

/**
 * A shop activity of the goods being priced: its name and the page it is on.
 */
public class ActivityInfo {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
