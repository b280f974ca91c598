/*
 * Holds one assembled configuration as shown in lists: ids, author nickname and photo, title,
 * description, time, price, like count, category data, an image, a delete id, an int type and a
 * check flag, plus the products it contains. Text values are kept as strings exactly as given. The
 * product list is held by reference. Every reference starts null, type starts at 0 and check
 * starts false, so a freshly built item is unselected.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;

/**
 * An assembled configuration (a DIY build): its author, price, likes and the products it is made of.
 */
public class PriceAssembleItem {
    private String mainId;
    private String userId;
    private String nickName;
    private String photo;
    private String title;
    private String description;
    private String time;
    /**
     * price and likeNum are strings, so sorting or summing them needs parsing first; compared as
     * text, "100" comes before "99".
     */
    private String price;
    private String likeNum;
    private String cateID;
    private String cateName;
    private String cateImage;
    private String image;
    /**
     * Kept apart from mainId; nothing here ties the two ids together or keeps them in step.
     */
    private String deleteId;
    private int type;
    /**
     * Selection flag for this item alone. It changes only through setCheck, so selecting every
     * item means calling it on each one.
     */
    private boolean check;
    /**
     * getList and setList pass the same ArrayList in and out without copying, so edits through
     * either reference are seen by the other.
     */
    private ArrayList<ProductPlain> list;

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getCateID() {
        return cateID;
    }

    public void setCateID(String cateID) {
        this.cateID = cateID;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getCateImage() {
        return cateImage;
    }

    public void setCateImage(String cateImage) {
        this.cateImage = cateImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDeleteId() {
        return deleteId;
    }

    public void setDeleteId(String deleteId) {
        this.deleteId = deleteId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ArrayList<ProductPlain> getList() {
        return list;
    }

    public void setList(ArrayList<ProductPlain> list) {
        this.list = list;
    }
}
