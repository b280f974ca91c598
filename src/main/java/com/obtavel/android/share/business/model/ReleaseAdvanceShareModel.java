/*
 * Carries the data for sharing a product conference release post as an Android Parcelable, so it
 * can travel inside an Intent or Bundle. Twenty-one strings and one string list are written first,
 * followed by the optional vote and preview sub-objects. The Parcel constructor reads them back in
 * exactly that order. VoteInfo nests a typed list of ParticipantsList entries, each rebuilt by its
 * own CREATOR. The ShareContent methods all return null, so this model supplies data only through
 * its getters.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

import java.util.List;

/**
 * Description : 产品座谈会发布会
 */

public class ReleaseAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {

    /**
     * Every field from here to conferenceDate is parcelled by position, not by name. A new field
     * must go into the same slot in both writeToParcel and the Parcel constructor.
     */
    private String id;
    private String title;
    private String describe;
    private String qrCode; //二维码链接
    private String imgSrc;
    private String topStr;
    private String bottomStr;
    private String imgBackSrc;

    /**
     * Written with writeStringList and read with createStringArrayList. A null list comes back
     * null, an empty list comes back empty, and the restored list is a new ArrayList rather than
     * the instance that was set.
     */
    private List<String> paramList;
    private String stitle;
    private String picSrc;//产品图片
    private String wapUrl;//分享出去的跳转h5地址
    private String userId;//发帖人id
    private String userName;//发帖人昵称
    private String userPic;//发帖人图标
    /**
     * These counts are held as already-formatted strings; nothing in this class parses or checks
     * them as numbers.
     */
    private String hasJoinNum;//已有人参加
    private String contentNumFormat;//内容数量
    private String discussNumFormat;//评论量
    private String viewerNum;//浏览量
    private String newProductNumFormat;//参展品数量
    private String backPic;//背景图
    /**
     * Stored as a plain string with no format enforced. It is the last flat field in the parcel
     * order, just before voteInfo.
     */
    private String conferenceDate;

    public String getConferenceDate() {
        return conferenceDate;
    }

    public void setConferenceDate(String conferenceDate) {
        this.conferenceDate = conferenceDate;
    }

    /**
     * A plain name/value pair that does not implement Parcelable, so this class's parcel code
     * carries no instance of it.
     */
    public static class MarketDateBean{
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    /**
     * 投票帖子子模块
     */
    private VoteInfo voteInfo;
    /**
     * 预告帖子子模块
     */
    private YuceInfo yuceInfo;
    /**
     * Leaves every field null. Restoring from a parcel goes through the Parcel constructor below
     * via CREATOR instead.
     */
    public ReleaseAdvanceShareModel() {
    }
    /**
     * 预告帖子子模块
     */
    public static class YuceInfo implements Parcelable {
        private String spuPic;
        private String spuName;

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public String getSpuPic() {
            return spuPic;
        }

        public void setSpuPic(String spuPic) {
            this.spuPic = spuPic;
        }

        public YuceInfo() {
        }

        /**
         * Reads spuPic and then spuName, mirroring writeToParcel; swapping the order on either
         * side would silently exchange the two values.
         */
        protected YuceInfo(Parcel in) {
            spuPic = in.readString();
            spuName = in.readString();
        }

        /**
         * Parcel.readParcelable looks up this static field to rebuild a YuceInfo. The outer class
         * resolves it through YuceInfo's class loader.
         */
        public static final Creator<YuceInfo> CREATOR = new Creator<YuceInfo>() {
            @Override
            public YuceInfo createFromParcel(Parcel in) {
                return new YuceInfo(in);
            }

            @Override
            public YuceInfo[] newArray(int size) {
                return new YuceInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(spuPic);
            dest.writeString(spuName);
        }
    }

    /**
     * 投票子模块
     */
    public static class VoteInfo implements Parcelable {
        private String voteTitle;//票选
        /**
         * Kept as its own string and not computed from participantsList, so the two can disagree.
         */
        private String voteNumber;//全部投票数
        private List<ParticipantsList> participantsList;

        /**
         * Returns the same static CREATOR instance, for callers that reach it through a method
         * instead of the field.
         */
        public static Creator<VoteInfo> getCREATOR() {
            return CREATOR;
        }

        public VoteInfo() {
        }

        /**
         * createTypedArrayList reads the count written by writeTypedList and rebuilds each entry
         * with ParticipantsList.CREATOR. A list written as null comes back null, and an empty one
         * comes back as an empty list.
         */
        protected VoteInfo(Parcel in) {
            voteTitle = in.readString();
            voteNumber = in.readString();
            participantsList = in.createTypedArrayList(ParticipantsList.CREATOR);
        }

        public static final Creator<VoteInfo> CREATOR = new Creator<VoteInfo>() {
            @Override
            public VoteInfo createFromParcel(Parcel in) {
                return new VoteInfo(in);
            }

            @Override
            public VoteInfo[] newArray(int size) {
                return new VoteInfo[size];
            }
        };

        public String getVoteTitle() {
            return voteTitle;
        }

        public void setVoteTitle(String voteTitle) {
            this.voteTitle = voteTitle;
        }

        public String getVoteNumber() {
            return voteNumber;
        }

        public void setVoteNumber(String voteNumber) {
            this.voteNumber = voteNumber;
        }

        /**
         * Returns the stored list itself, so changes made by the caller are what later gets
         * parcelled.
         */
        public List<ParticipantsList> getParticipantsList() {
            return participantsList;
        }

        public void setParticipantsList(List<ParticipantsList> participantsList) {
            this.participantsList = participantsList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(voteTitle);
            dest.writeString(voteNumber);
            // writeTypedList writes the size and then each element without its class name. That is
            // why the reader must name ParticipantsList.CREATOR explicitly and why every element
            // must be a ParticipantsList.
            dest.writeTypedList(participantsList);
        }
    }

    /**
     * 投票参与对象列表
     */
    public static class ParticipantsList implements Parcelable {
        private String photo;

        public static Creator<ParticipantsList> getCREATOR() {
            return CREATOR;
        }

        public ParticipantsList() {
        }

        protected ParticipantsList(Parcel in) {
            photo = in.readString();
        }

        public static final Creator<ParticipantsList> CREATOR = new Creator<ParticipantsList>() {
            @Override
            public ParticipantsList createFromParcel(Parcel in) {
                return new ParticipantsList(in);
            }

            @Override
            public ParticipantsList[] newArray(int size) {
                return new ParticipantsList[size];
            }
        };

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(photo);
        }
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format: the Parcel constructor reads the same 24 slots in the
     * same sequence. Any mismatch shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeString(this.qrCode);
        dest.writeString(this.imgSrc);
        dest.writeString(this.topStr);
        dest.writeString(this.bottomStr);
        dest.writeString(this.imgBackSrc);
        dest.writeStringList(this.paramList);
        dest.writeString(this.stitle);
        dest.writeString(this.picSrc);
        dest.writeString(this.wapUrl);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPic);
        dest.writeString(this.hasJoinNum);
        dest.writeString(this.contentNumFormat);
        dest.writeString(this.discussNumFormat);
        dest.writeString(this.viewerNum);
        dest.writeString(this.newProductNumFormat);
        dest.writeString(this.backPic);
        dest.writeString(this.conferenceDate);
        // writeParcelable records the class name before the content and writes a null marker when
        // the object is null. Either sub-object may therefore be absent.
        dest.writeParcelable(this.voteInfo, flags);
        dest.writeParcelable(this.yuceInfo, flags);
    }

    /**
     * For example, a model whose voteInfo is null has a null marker in slot 23. readParcelable
     * returns null for it, and yuceInfo is still read correctly from slot 24.
     */
    protected ReleaseAdvanceShareModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.describe = in.readString();
        this.qrCode = in.readString();
        this.imgSrc = in.readString();
        this.topStr = in.readString();
        this.bottomStr = in.readString();
        this.imgBackSrc = in.readString();
        this.paramList = in.createStringArrayList();
        this.stitle = in.readString();
        this.picSrc = in.readString();
        this.wapUrl = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPic = in.readString();
        this.hasJoinNum = in.readString();
        this.contentNumFormat = in.readString();
        this.discussNumFormat = in.readString();
        this.viewerNum = in.readString();
        this.newProductNumFormat = in.readString();
        this.backPic = in.readString();
        this.conferenceDate = in.readString();
        // The class loader given here resolves the class name stored by writeParcelable. Without
        // an app class loader, the framework could not find these nested app classes.
        this.voteInfo = in.readParcelable(VoteInfo.class.getClassLoader());
        this.yuceInfo = in.readParcelable(YuceInfo.class.getClassLoader());
    }

    /**
     * Used when an Intent or Bundle is unpacked to rebuild the model; newArray lets arrays of
     * models be restored.
     */
    public static final Parcelable.Creator<ReleaseAdvanceShareModel> CREATOR = new Parcelable.Creator<ReleaseAdvanceShareModel>() {
        @Override
        public ReleaseAdvanceShareModel createFromParcel(Parcel source) {
            return new ReleaseAdvanceShareModel(source);
        }

        @Override
        public ReleaseAdvanceShareModel[] newArray(int size) {
            return new ReleaseAdvanceShareModel[size];
        }
    };

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getNewProductNumFormat() {
        return newProductNumFormat;
    }

    public void setNewProductNumFormat(String newProductNumFormat) {
        this.newProductNumFormat = newProductNumFormat;
    }

    public String getContentNumFormat() {
        return contentNumFormat;
    }

    public void setContentNumFormat(String contentNumFormat) {
        this.contentNumFormat = contentNumFormat;
    }

    public String getDiscussNumFormat() {
        return discussNumFormat;
    }

    public void setDiscussNumFormat(String discussNumFormat) {
        this.discussNumFormat = discussNumFormat;
    }

    public String getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(String viewerNum) {
        this.viewerNum = viewerNum;
    }

    public String getHasJoinNum() {
        return hasJoinNum;
    }

    public void setHasJoinNum(String hasJoinNum) {
        this.hasJoinNum = hasJoinNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public void setParamList(List<String> paramList) {
        this.paramList = paramList;
    }

    public List<String> getParamList() {
        return paramList;
    }

    public String getImgBackSrc() {
        return imgBackSrc;
    }

    public void setImgBackSrc(String imgBackSrc) {
        this.imgBackSrc = imgBackSrc;
    }

    public String getBottomStr() {
        return bottomStr;
    }

    public void setBottomStr(String bottomStr) {
        this.bottomStr = bottomStr;
    }

    public String getTopStr() {
        return topStr;
    }

    public void setTopStr(String topStr) {
        this.topStr = topStr;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setYuceInfo(YuceInfo yuceInfo) {
        this.yuceInfo = yuceInfo;
    }

    public YuceInfo getYuceInfo() {
        return yuceInfo;
    }

    public void setVoteInfo(VoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }

    public VoteInfo getVoteInfo() {
        return voteInfo;
    }


    /**
     * The three ShareContent methods return null, so callers get no explorer URL, command text or
     * system share text from this model and must handle null.
     */
    @Override
    public String shareExplorerUrl() {
        return null;
    }

    @Override
    public String shareCommandInfo() {
        return null;
    }

    @Override
    public String shareSystemContent() {
        return null;
    }

}
