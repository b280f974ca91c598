/*
 * Stores one board record with several alias accessors. getBbs and getBbsId read bbs, getBrandId
 * and getPinpaiId read brandId, and getCollectDate, getCollectTime and getCreateTime all read
 * collectDate, so callers can use their own names for one value. Setters often carry a name other
 * than their field, such as setStatus for storeFlag and setPostDate for wdate.
 */
package com.obtavel.android.bbs.model;

/**
 * A followed or collected board (bbs_store rows and the collect sync): ids, names, title, dates,
 * type and the store flag (1 collected, 0 not).
 */
public class BbsBoard {

    private String bbs;
    private String bbsName;
    private String boardId;
    private String boardName;
    private String bookId;
    private String brandId;
    private String collectDate;
    private String productId;
    /**
     * storeFlag and syncFlag are ints that default to 0, so a board built without setStatus reads
     * as not collected.
     */
    private int storeFlag;
    private String title;
    private String type;
    private String userId;
    private String wdate;
    /**
     * syncFlag can be set but has no getter in this class.
     */
    private int syncFlag;

    public String getBbs() {
        return bbs;
    }

    public String getBbsId() {
        return bbs;
    }

    public void setBbsId(String bbs) {
        this.bbs = bbs;
    }

    public String getBbsName() {
        return bbsName;
    }

    public void setBbsName(String bbsName) {
        this.bbsName = bbsName;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getPinpaiId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setPinpaiId(String brandId) {
        this.brandId = brandId;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public String getCollectTime() {
        return collectDate;
    }

    /**
     * getCreateTime returns the collection date, because the class has no separate createTime
     * field.
     */
    public String getCreateTime() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getStoreFlag() {
        return storeFlag;
    }

    /**
     * setStatus is the only writer of storeFlag, and getStoreFlag reads it back.
     */
    public void setStatus(int storeFlag) {
        this.storeFlag = storeFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWdate() {
        return wdate;
    }

    /**
     * wdate is written only through setPostDate and read only through getWdate.
     */
    public void setPostDate(String wdate) {
        this.wdate = wdate;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }
}
