/*
 * Carries one post with every field any of its lists may fill, so a single item may have only some
 * fields set; unset ones stay null, false or 0. Most fields pair a getter and a setter that store
 * and return the value unchanged. The activity sign-up times, actType, author, bbsNameEn, id,
 * isLike, name, replyTime, toptype and primaryKey have setters only. The pictures, replies, top
 * boards, product and web entry are held as references, not copies.
 */
package com.obtavel.android.bbs.model;

import com.obtavel.android.checkprice.model.ProductPlain;

import java.util.ArrayList;

/**
 * One bbs post as the lists, the activity lists, the favourites and the local post tables hold
 * it: its ids (book, board, bbs), title, author, counts, times, pictures, replies, product and
 * activity fields.
 */
public class BBSPostItem {

    /**
     * Counts, times and flags such as actSignTotalNum, actStatus, good, watch, readed and
     * reply_count are all Strings. Any arithmetic or comparison on them needs parsing by the
     * caller, which has to handle null and non-numeric text.
     */
    private String actEndTime;
    private String actSignTotalNum;
    private String actStartTime;
    private String actStatus;
    private String activityId;
    private String bbsCName;
    private String bbsId;
    private String bbsName;
    /**
     * bbsh5Info, productPlain and the three lists start null, and their getters return them as
     * set, so callers check for null before reading entries.
     */
    private BbsH5Info bbsh5Info;
    private String boardId;
    private String boardName;
    private String bookId;
    private String content;
    private String good;
    private String icon_url;
    /**
     * The list setters keep the caller's ArrayList itself, and the getters hand that same list
     * back. Adding to or clearing the list on either side changes what the item shows.
     */
    private ArrayList<String> imageArrayList;
    /**
     * isAdmin and checked are primitives and start false. isAdmin is read through getIsAdmin
     * rather than isAdmin.
     */
    private boolean isAdmin;
    private String layoutType;
    private String manuId;
    /**
     * posted_time, createTime and replyTime are three separate fields, so setting one leaves the
     * others unchanged. Only posted_time and createTime can be read back.
     */
    private String posted_time;
    private ProductPlain productPlain;
    private String productid;
    private String readed;
    private ArrayList<BBSReplyItem> replyItemArrayList;
    private String reply_count;
    private String title;
    private ArrayList<BBSTopItem> topItemArrayList;
    private String userGrade;
    private String userIcon;
    private String userId;
    private String userName;
    private String watch;
    /**
     * primaryKey is a String, unlike the int id below, and neither has a getter here.
     */
    private String primaryKey;
    private boolean checked;
    private String actSignEndTime;
    private String actSignStartTime;
    private String actType;
    private String author;
    private String bbsNameEn;
    private String createTime;
    /**
     * id is the only int identifier. bbsId, boardId, bookId, activityId, productid and manuId are
     * Strings, so none of them compares with id without conversion.
     */
    private int id;
    private String isLike;
    private String name;
    private String replyTime;
    private String toptype;

    public String getActEndTime() {
        return actEndTime;
    }

    public void setActEndTime(String actEndTime) {
        this.actEndTime = actEndTime;
    }

    public String getActSignTotalNum() {
        return actSignTotalNum;
    }

    public void setActSignTotalNum(String actSignTotalNum) {
        this.actSignTotalNum = actSignTotalNum;
    }

    public String getActStartTime() {
        return actStartTime;
    }

    public void setActStartTime(String actStartTime) {
        this.actStartTime = actStartTime;
    }

    public String getActStatus() {
        return actStatus;
    }

    public void setActStatus(String actStatus) {
        this.actStatus = actStatus;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBbsCName() {
        return bbsCName;
    }

    public void setBbsCName(String bbsCName) {
        this.bbsCName = bbsCName;
    }

    public String getBbsId() {
        return bbsId;
    }

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }

    public String getBbsName() {
        return bbsName;
    }

    public void setBbsName(String bbsName) {
        this.bbsName = bbsName;
    }

    public BbsH5Info getBbsh5Info() {
        return bbsh5Info;
    }

    public void setBbsh5Info(BbsH5Info bbsh5Info) {
        this.bbsh5Info = bbsh5Info;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public ArrayList<String> getImageArrayList() {
        return imageArrayList;
    }

    public void setImageArrayList(ArrayList<String> imageArrayList) {
        this.imageArrayList = imageArrayList;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getManuId() {
        return manuId;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public String getPosted_time() {
        return posted_time;
    }

    public void setPosted_time(String posted_time) {
        this.posted_time = posted_time;
    }

    /**
     * productPlain is a type from the checkprice package, which ties this post model to that
     * package.
     */
    public ProductPlain getProductPlain() {
        return productPlain;
    }

    public void setProductPlain(ProductPlain productPlain) {
        this.productPlain = productPlain;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getReaded() {
        return readed;
    }

    public void setReaded(String readed) {
        this.readed = readed;
    }

    public ArrayList<BBSReplyItem> getReplyItemArrayList() {
        return replyItemArrayList;
    }

    public void setReplyItemArrayList(ArrayList<BBSReplyItem> replyItemArrayList) {
        this.replyItemArrayList = replyItemArrayList;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * topItemArrayList holds BBSTopItem boards, which are Parcelable, though this item itself is
     * not.
     */
    public ArrayList<BBSTopItem> getTopItemArrayList() {
        return topItemArrayList;
    }

    public void setTopItemArrayList(ArrayList<BBSTopItem> topItemArrayList) {
        this.topItemArrayList = topItemArrayList;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWatch() {
        return watch;
    }

    public void setWatch(String watch) {
        this.watch = watch;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * From here on the setters have no matching getter, except the setCreateTime and getCreateTime
     * pair, so the values they store stay inside the item.
     */
    public void setActSignEndTime(String actSignEndTime) {
        this.actSignEndTime = actSignEndTime;
    }

    public void setActSignStartTime(String actSignStartTime) {
        this.actSignStartTime = actSignStartTime;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * bbsNameEn is separate from bbsName and bbsCName, and each setter fills only its own field.
     */
    public void setBbsNameEn(String bbsNameEn) {
        this.bbsNameEn = bbsNameEn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setToptype(String toptype) {
        this.toptype = toptype;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
