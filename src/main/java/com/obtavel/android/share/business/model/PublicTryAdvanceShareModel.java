/*
 * Holds a user name, a portrait, a logo, an invitation code, and description, explanation,
 * download and command strings for a share, and passes them between components as a Parcelable.
 * The command string serves as both the share command and the explorer URL returned through
 * ShareContent, while system content is null. writeToParcel and the Parcel constructor behind
 * CREATOR move the eight strings in one fixed order, starting with userName and ending with
 * command.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

public class PublicTryAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {
    private String command;
    private String describe;
    private String download;
    private String explain;
    private String invitationCode;
    private String logo;
    private String portrait;
    private String userName;

    public String getCommand() {
        return command;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDownload() {
        return download;
    }

    public String getExplain() {
        return explain;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getLogo() {
        return logo;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getUserName() {
        return userName;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    @Override
    public String shareCommandInfo() {
        return command;
    }

    @Override
    public String shareExplorerUrl() {
        return command;
    }

    @Override
    public String shareSystemContent() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.portrait);
        dest.writeString(this.describe);
        dest.writeString(this.logo);
        dest.writeString(this.invitationCode);
        dest.writeString(this.explain);
        dest.writeString(this.download);
        dest.writeString(this.command);
    }

    public PublicTryAdvanceShareModel() {
    }

    /**
     * Each readString takes the next value in the stream. Reordering any line here without the
     * matching change in writeToParcel swaps the field values silently.
     */
    protected PublicTryAdvanceShareModel(Parcel in) {
        this.userName = in.readString();
        this.portrait = in.readString();
        this.describe = in.readString();
        this.logo = in.readString();
        this.invitationCode = in.readString();
        this.explain = in.readString();
        this.download = in.readString();
        this.command = in.readString();
    }

    /**
     * Runtime entry point for unmarshalling. createFromParcel forwards to the protected
     * constructor, and newArray returns an empty typed array of the requested size.
     */
    public static final Creator<PublicTryAdvanceShareModel> CREATOR = new Creator<PublicTryAdvanceShareModel>() {
        @Override
        public PublicTryAdvanceShareModel createFromParcel(Parcel source) {
            return new PublicTryAdvanceShareModel(source);
        }

        @Override
        public PublicTryAdvanceShareModel[] newArray(int size) {
            return new PublicTryAdvanceShareModel[size];
        }
    };


}
