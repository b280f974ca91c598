package com.obtavel.android.bbs.model;

/**
 * A brand of the bbs sub page, or the index row (a letter) heading a group of brands: name,
 * picture, board, whether the user likes it and the index key it is grouped under.
 */
public class BbsSupageBrandItem {

    private String bbs;
    private String boardId;
    private String id;
    private String index;
    private boolean indexRow;
    private String isLike;
    private String name;
    private String pic_url;

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(boolean indexRow) {
        this.indexRow = indexRow;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
