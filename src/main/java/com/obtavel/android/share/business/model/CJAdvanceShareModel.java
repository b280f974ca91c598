/*
 * Holds the data for an event share card: title, description, nickname, QR code, a date string, a
 * share URL, detail lines and a list of games, each with a name and an image. It is Parcelable and
 * writes six strings and then two lists, which the Parcel constructor reads back in the same
 * order. shareSystemContent builds text from the share URL, a string resource prefix and the
 * title. shareExplorerUrl returns the share URL, while shareCommandInfo returns null.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

import java.util.ArrayList;

public class CJAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {
    private String userName;  //昵称
    private String qrCode; //二维码
    private String title; //标题名称
    private String describe; //内容描述
    /**
     * Starts as an empty list with room for four entries; setDetailList and the Parcel constructor
     * replace the reference, so it can end up null.
     */
    private ArrayList<String> mDetailList = new ArrayList<>(4); // 赛事信息
    private String sDate;
    /**
     * Like the detail list, this starts empty, but setGameList or a parcel read can replace it
     * with another list or null.
     */
    private ArrayList<GameInfo> mGameList = new ArrayList<>(4);
    private String shareUrl;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public ArrayList<String> getDetailList() {
        return mDetailList;
    }

    public void setDetailList(ArrayList<String> detailList) {
        mDetailList = detailList;
    }

    public String getDate() {
        return sDate;
    }

    public void setDate(String date) {
        sDate = date;
    }

    public ArrayList<GameInfo> getGameList() {
        return mGameList;
    }

    public void setGameList(ArrayList<GameInfo> gameList) {
        mGameList = gameList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The six strings go in the order title, describe, userName, qrCode, sDate, shareUrl, followed
     * by the detail list and then the game list; the Parcel constructor must keep exactly this
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeString(this.userName);
        dest.writeString(this.qrCode);
        dest.writeString(this.sDate);
        dest.writeString(this.shareUrl);
        dest.writeStringList(this.mDetailList);
        dest.writeTypedList(this.mGameList);
    }

    public CJAdvanceShareModel() {
    }

    protected CJAdvanceShareModel(Parcel in) {
        this.title = in.readString();
        this.describe = in.readString();
        this.userName = in.readString();
        this.qrCode = in.readString();
        this.sDate = in.readString();
        this.shareUrl = in.readString();
        // This overwrites the empty list from the field initializer, so a list written as null
        // comes back null and not empty.
        this.mDetailList = in.createStringArrayList();
        this.mGameList = in.createTypedArrayList(GameInfo.CREATOR);
    }

    public static final Creator<CJAdvanceShareModel> CREATOR = new Creator<CJAdvanceShareModel>() {
        @Override
        public CJAdvanceShareModel createFromParcel(Parcel source) {
            return new CJAdvanceShareModel(source);
        }

        @Override
        public CJAdvanceShareModel[] newArray(int size) {
            return new CJAdvanceShareModel[size];
        }
    };

    @Override
    public String shareSystemContent() {
        // Example: with share URL "u", prefix "P" and title "T" the result is "u PT". No space
        // goes between the prefix and the title, and string concatenation turns a null URL or
        // title into the text "null".
        String prefix = MAppliction.getInstance().getResources().getString(R.string
                .share_sys_prefix);
        //  分享URL + 空格 + 前缀 + 标题
        return getShareUrl() + " "
                + prefix
                + getTitle();
    }

    // 直接跳转到网页
    @Override
    public String shareExplorerUrl() {
        // Returns the share URL as set, or null if none was set.
        return getShareUrl();
    }

    @Override
    public String shareCommandInfo() {
        return null;
    }

    /**
     * One game entry; the public constructor takes the name first, and the parcel also holds the
     * name before the image.
     */
    public static class GameInfo implements Parcelable {
        private String img;
        private String name;

        public GameInfo(String name, String img) {
            this.name = name;
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.img);
        }

        /**
         * Reads name before img to match writeToParcel.
         */
        protected GameInfo(Parcel in) {
            this.name = in.readString();
            this.img = in.readString();
        }

        public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
            @Override
            public GameInfo createFromParcel(Parcel source) {
                return new GameInfo(source);
            }

            @Override
            public GameInfo[] newArray(int size) {
                return new GameInfo[size];
            }
        };
    }
}
