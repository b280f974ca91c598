/*
 * Base for the article card types in a news list: it holds the fields the cards share, picks
 * images and dates for display, and wires the click on a card view. setViewOnClick installs a
 * listener that first records the article in the reading history, then hands the view to onClick,
 * which each concrete subclass must implement. getImage drives getVisible, so a card with no
 * usable image gets its image view hidden.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.model.ChannelInfo;
import com.obtavel.android.util.DateUtils2;

import java.util.List;

/**
 * 文章的抽象类
 */
public abstract class ArticleMoreTypeBean {

    private String topSite;
    private String stitle;

    private String id;

    private String imgsrc;
    public String author;
    private String authorPic;
    private String bigPicture;
    /**
     * Defaults to "4:3" until setScal replaces it.
     */
    public String scal = "4:3";
    public String sdate;
    public List<String> pics;

    private String listStyle;
    private String userId;

    private String statuistics;

    private String pcClassId;

    private ChannelInfo articleUserInfo;

    private boolean isJumpUserCenter;

    public ChannelInfo getArticleUserInfo() {
        return articleUserInfo;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorPic() {
        return authorPic;
    }

    public String getBigPicture() {
        // Falls back to imgsrc when no large picture is set, so the result may still be null or
        // empty.
        if (TextUtils.isEmpty(bigPicture)) {
            return imgsrc;
        }
        return bigPicture;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        // Prefers imgsrc when it is non-empty, then the first entry of pics if that is non-empty;
        // for example imgsrc "" with pics ["a", "b"] yields "a", while pics ["", "b"] yields null
        // because only the first entry is checked.
        if (imgsrc != null && imgsrc.length() > 0) {
            return imgsrc;
        }
        if (pics != null && pics.size() > 0) {
            if (!TextUtils.isEmpty(pics.get(0))) {
                return pics.get(0);
            }
        }
        return null;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getListStyle() {
        return listStyle;
    }

    public String getPcClassId() {
        return pcClassId;
    }

    public List getPics() {
        // Returns the list only when it has at least three entries; with two or fewer, or with no
        // list, the result is null.
        if (pics != null && pics.size() >= 3) {
            return pics;
        } else {
            return null;
        }
    }

    public String getScal() {
        return scal;
    }

    public String getSdate() {
        // Null or empty dates are returned as they are instead of being passed to the formatter;
        // any other value goes through DateUtils2.formatShortDateTime.
        return TextUtils.isEmpty(sdate) ? sdate : DateUtils2.formatShortDateTime(sdate);
    }

    public String getSdateTo() {
        // Same empty check as getSdate, but formats with DateUtils2.formatDateTo.
        return TextUtils.isEmpty(sdate) ? sdate : DateUtils2.formatDateTo(sdate);
    }

    public String getStatuistics() {
        return statuistics;
    }

    public String getStitle() {
        return stitle;
    }

    public String getTopSite() {
        return topSite;
    }

    public String getUserId() {
        return userId;
    }

    public void setArticleUserInfo(ChannelInfo articleUserInfo) {
        this.articleUserInfo = articleUserInfo;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorPic(String authorPic) {
        this.authorPic = authorPic;
    }

    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setJumpUserCenter(boolean jumpUserCenter) {
        isJumpUserCenter = jumpUserCenter;
    }

    public void setListStyle(String listStyle) {
        this.listStyle = listStyle;
    }

    public void setPcClassId(String pcClassId) {
        this.pcClassId = pcClassId;
    }

    public void setScal(String scal) {
        this.scal = scal;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setStatuistics(String statuistics) {
        this.statuistics = statuistics;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public void setTopSite(String topSite) {
        this.topSite = topSite;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVisible() {
        // GONE exactly when getImage finds no usable image, VISIBLE otherwise.
        if (getImage() == null) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public  void setViewOnClick(View view) {
        // The listener is not set when the view or its context is null.
        if (view == null || view.getContext() == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is written before the subclass handler runs, using the id, title and
                // imgsrc of this item with the other fields left empty.
                ApiUrls.insertArticleHistory(view.getContext(), getId(), getStitle(), "", getImgsrc(), "", "");
                // Calls the subclass handler with the view the listener was installed on, which is
                // the view that was clicked.
                ArticleMoreTypeBean.this.onClick(view);
            }
        });
    }
    /**
     * 用户点击事件
     * @param v
     */
    public void onUserClick(View v) {
        // Opens the user's home page for userId; v must not be null, since its context is read
        // without a check.
        PersonalMainHomeActivity.launch(v.getContext(), getUserId());
    }

    /**
     * 点击事件的处理
     * @param v
     */
    public abstract void onClick(View v);

    public boolean isJumpUserCenter() {
        return isJumpUserCenter;
    }
}
