/*
 * Parcelable share payload carrying text, image, video, URL and per-platform text fields so it can
 * travel between Android components. The Parcel constructor and writeToParcel handle the same
 * twenty fields in the same order, which lets CREATOR rebuild an equal copy on the receiving side.
 * Of the share interface methods, shareExplorerUrl returns shareUrl, shareSystemContent builds one
 * line from shareUrl, a string resource and content, and getShareCover and shareCommandInfo return
 * null. Everything else is plain getters and setters with no validation.
 */
package com.obtavel.android.share.component.core.model.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

import java.util.List;

public class ContentAdvanceShareModel implements Parcelable, ShareContent, IShareBaseModel, ShareCommandSource {
    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * the requested size filled with null.
     */
    public static final Creator<ContentAdvanceShareModel> CREATOR = new Creator<ContentAdvanceShareModel>() {
        @Override
        public ContentAdvanceShareModel createFromParcel(Parcel parcel) {
            return new ContentAdvanceShareModel(parcel);
        }

        @Override
        public ContentAdvanceShareModel[] newArray(int i) {
            return new ContentAdvanceShareModel[i];
        }
    };
    /**
     * type and pictureMode both start at 0 with the no-argument constructor and change only
     * through their setters or unparcelling.
     */
    private int type = 0;
    private String content;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String qrCodeUrl;
    private String miniProgramPath;
    private String posterUrl;
    private String pageName;
    /** 微博分享文字 */
    private String weiboText;
    /** 微信分享文字 */
    private String wechatText;
    /** qq分享文字 */
    private String qqText;
    private int pictureMode = 0;
    private String videoUrl;
    private String sourceUrl;
    private List<String> imageList;
    private String shareUrl;
    private long timestamp;
    private int shareMode;
    private String extra;

    public ContentAdvanceShareModel() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so adding, removing or reordering a field on one side without the other shifts every
     * later read and yields wrong values.
     */
    protected ContentAdvanceShareModel(Parcel in) {
        type = in.readInt();
        content = in.readString();
        title = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
        qrCodeUrl = in.readString();
        miniProgramPath = in.readString();
        posterUrl = in.readString();
        pageName = in.readString();
        weiboText = in.readString();
        wechatText = in.readString();
        qqText = in.readString();
        pictureMode = in.readInt();
        videoUrl = in.readString();
        sourceUrl = in.readString();
        // createStringArrayList pairs with writeStringList: a null list written on one side comes
        // back as null, and an empty one comes back as an empty ArrayList.
        imageList = in.createStringArrayList();
        shareUrl = in.readString();
        // timestamp is a long and must be read with readLong to match writeLong. Reading it with
        // readInt would take only part of its bytes and misalign every later field.
        timestamp = in.readLong();
        shareMode = in.readInt();
        extra = in.readString();
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setWeiboText(String weiboText) {
        this.weiboText = weiboText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWechatText(String wechatText) {
        this.wechatText = wechatText;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setPictureMode(int pictureMode) {
        this.pictureMode = pictureMode;
    }

    public void setQqText(String qqText) {
        this.qqText = qqText;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getShareMode() {
        return shareMode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getWeiboText() {
        return weiboText;
    }

    public int getType() {
        return type;
    }

    public String getWechatText() {
        return wechatText;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getPictureMode() {
        return pictureMode;
    }

    public String getQqText() {
        return qqText;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getContent() {
        return content;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public String getExtra() {
        return extra;
    }

    public String getPageName() {
        return pageName;
    }

    @Override
    public String shareExplorerUrl() {
        // Returns shareUrl unchanged, so the result is null until setShareUrl or unparcelling
        // supplies a value.
        return getShareUrl();
    }

    @Override
    public String shareSystemContent() {
        // The prefix comes from the application instance's resources, so callers need not pass a
        // Context.
        String prefix = MAppliction.getInstance().getResources().getString(R.string.share_sys_prefix);
        // Joins shareUrl, one space, the prefix and content, with no space between the last two.
        // For example, shareUrl "u", prefix "P:" and content "c" give "u P:c".
        return getShareUrl() + " " + prefix + getContent();
    }

    /**
     * Always returns null, as does shareCommandInfo below, so callers get no cover or command text
     * from this model.
     */
    @Override
    public String getShareCover() {
        return null;
    }

    @Override
    public String shareCommandInfo() {
        return null;
    }


    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Writes the same twenty fields in the order the Parcel constructor reads them; the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeString(qrCodeUrl);
        dest.writeString(miniProgramPath);
        dest.writeString(posterUrl);
        dest.writeString(pageName);
        dest.writeString(weiboText);
        dest.writeString(wechatText);
        dest.writeString(qqText);
        dest.writeInt(pictureMode);
        dest.writeString(videoUrl);
        dest.writeString(sourceUrl);
        dest.writeStringList(imageList);
        dest.writeString(shareUrl);
        dest.writeLong(timestamp);
        dest.writeInt(shareMode);
        dest.writeString(extra);
    }

    /**
     * 0 tells Android that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
