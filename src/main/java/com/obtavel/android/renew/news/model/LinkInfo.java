/*
 * Plain holder for a linked item's id, link, title, author and image strings, each with a getter
 * and setter. Nothing is validated or given a default, so every field stays null until it is set.
 */
package com.obtavel.android.renew.news.model;

public class LinkInfo {
    private String id;
    private String link;
    private String title;
    private String author;
    private String image;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getId() {
        return id;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
