/*
 * Plain holder with no defaults: every list, the question and the product stay null until their
 * setters run, so readers must allow for null. The replies list accepts any ListItem, so it can
 * mix reply rows with other row kinds.
 */
package com.obtavel.android.bbs.model.reply;

import com.obtavel.android.checkprice.model.ProductPlain;

import java.util.ArrayList;
import java.util.List;

/**
 * A question's reply page: the question, its replies, other questions, the product it is about
 * and that product on other platforms.
 */
public class ThreadDetail {

    private ForumInfo ask;
    private List<TopicItem2> otherAsks;
    /**
     * Declared as an ArrayList rather than a List, so callers must pass and receive that exact
     * type.
     */
    private ArrayList<ProductItem2> otherPlatforms;
    private ProductPlain product;
    private List<ListItem> replies;

    public ForumInfo getAsk() {
        return ask;
    }

    public void setAsk(ForumInfo ask) {
        this.ask = ask;
    }

    public List<TopicItem2> getOtherAsks() {
        return otherAsks;
    }

    public void setOtherAsks(List<TopicItem2> otherAsks) {
        this.otherAsks = otherAsks;
    }

    public ArrayList<ProductItem2> getOtherPlatforms() {
        return otherPlatforms;
    }

    public void setOtherPlatforms(ArrayList<ProductItem2> otherPlatforms) {
        this.otherPlatforms = otherPlatforms;
    }

    public ProductPlain getProduct() {
        return product;
    }

    public void setProduct(ProductPlain product) {
        this.product = product;
    }

    public List<ListItem> getReplies() {
        return replies;
    }

    public void setReplies(List<ListItem> replies) {
        this.replies = replies;
    }
}
