/*
 * Holds the fields of a detail page response: identifiers, text, merchant and author data, an
 * image list, and like and comment counts. Most strings start as empty strings and the image list
 * as an empty ArrayList, so reads of those fields give a non-null value unless a setter stores
 * null. author, authPic and proName start as null.
 */
package com.obtavel.android.side.been;

import java.util.ArrayList;
import java.util.List;

/**
 * 种草详情页接口model
 */
public class GoodThingDetailModel {

    /**
     * Three distinct int codes, 0, 1 and 2, named for no image, a big image and nine images. No
     * field in this class holds them, since type is a String.
     */
    public static final int NO_IMG = 0;
    public static final int BIG_IMG = 1;
    public static final int NINE_IMG = 2;
    private String id = "";
    private String title = "";
    private String type = "";
    private String content = "";
    private String merchantName = "";
    private String docUrl = "";
    private String author;
    private String authPic;
    private String proName;
    private String mouldTypeName = "";
    private List<String> imgList = new ArrayList<>();
    private int zanNum;
    private int commentNum;
    private String tag = "";

    public String getAuthPic() {
        return authPic;
    }

    public String getAuthor() {
        return author;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this model.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMouldTypeName() {
        return mouldTypeName;
    }

    public String getProName() {
        return proName;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * zanNum and commentNum are ints and read as 0 when never set.
     */
    public int getZanNum() {
        return zanNum;
    }


    public void setAuthPic(String authPic) {
        this.authPic = authPic;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMouldTypeName(String mouldTypeName) {
        this.mouldTypeName = mouldTypeName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

}
