/*
 * Describes one second-level tab: a color string, a picture count, the pictures themselves, the
 * tab id and name, and two optional blocks, ShowData and UsedSkuDefaultInfo. The showGameInfo and
 * showProductInfo methods test only whether those blocks are set. The nested PicListDTO carries
 * one picture's ids, sort value, three URLs, size text and original flag, and is Parcelable so
 * picList can be parceled as a typed list. In both classes the Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package com.obtavel.android.ui.pictour.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class PicSkuList implements Parcelable {
  private String colorValue;
  private int picNum;
  private List<PicListDTO> picList;
  private String secondTabId;
  private String secondTabName;
  private List<Integer> usedSkuIds;
  private ShowData showData;
  private UsedSkuDefaultInfo usedSkuDefaultInfo;

  public String getColorValue() {
    return colorValue;
  }

  public List<PicListDTO> getPicList() {
    return picList;
  }

  public int getPicNum() {
    return picNum;
  }

  public String getSecondTabId() {
    return secondTabId;
  }

  public String getSecondTabName() {
    return secondTabName;
  }

  public ShowData getShowData() {
    return showData;
  }

  public UsedSkuDefaultInfo getUsedSkuDefaultInfo() {
    return usedSkuDefaultInfo;
  }

  public List<Integer> getUsedSkuIds() {
    return usedSkuIds;
  }

  public void setColorValue(String colorValue) {
    this.colorValue = colorValue;
  }

  public void setPicList(List<PicListDTO> picList) {
    this.picList = picList;
  }

  public void setPicNum(int picNum) {
    this.picNum = picNum;
  }

  public void setSecondTabId(String secondTabId) {
    this.secondTabId = secondTabId;
  }

  public void setSecondTabName(String secondTabName) {
    this.secondTabName = secondTabName;
  }

  public void setShowData(ShowData showData) {
    this.showData = showData;
  }

  public void setUsedSkuDefaultInfo(UsedSkuDefaultInfo usedSkuDefaultInfo) {
    this.usedSkuDefaultInfo = usedSkuDefaultInfo;
  }

  public void setUsedSkuIds(List<Integer> usedSkuIds) {
    this.usedSkuIds = usedSkuIds;
  }


  /**
   * A title and content pair, not Parcelable; showGameInfo checks only whether an instance is
   * present, not its contents.
   */
  public static class ShowData {
    private String content;
    private String title;

    public String getContent() {
      return content;
    }

    public String getTitle() {
      return title;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setTitle(String title) {
      this.title = title;
    }
  }

  public static class PicListDTO implements Parcelable {
    private int picId;
    private int tagId;
    private int sort;
    private String picUrl;
    private String picSmallUrl;
    private String picOriginalUrl;
    private String originalPicSize;
    private boolean isOriginal;
    private String uniqueId;


    public PicListDTO() {
    }

    /**
     * Sets only the two URLs, so the ints stay 0, isOriginal stays false, and the other strings
     * stay null.
     */
    public PicListDTO(String picUrl, String picOriginalUrl) {
      this.picUrl = picUrl;
      this.picOriginalUrl = picOriginalUrl;
    }

    public String getOriginalPicSize() {
      return originalPicSize;
    }

    public int getPicId() {
      return picId;
    }

    public String getPicOriginalUrl() {
      return picOriginalUrl;
    }

    public String getPicSmallUrl() {
      return picSmallUrl;
    }

    public String getPicUrl() {
      return picUrl;
    }

    public int getSort() {
      return sort;
    }

    public int getTagId() {
      return tagId;
    }

    public boolean isOriginal() {
      return isOriginal;
    }

    public String getUniqueId() {
      return uniqueId;
    }

    public void setOriginal(boolean original) {
      isOriginal = original;
    }

    public void setOriginalPicSize(String originalPicSize) {
      this.originalPicSize = originalPicSize;
    }

    public void setPicId(int picId) {
      this.picId = picId;
    }

    public void setPicOriginalUrl(String picOriginalUrl) {
      this.picOriginalUrl = picOriginalUrl;
    }

    public void setPicSmallUrl(String picSmallUrl) {
      this.picSmallUrl = picSmallUrl;
    }

    public void setPicUrl(String picUrl) {
      this.picUrl = picUrl;
    }

    public void setSort(int sort) {
      this.sort = sort;
    }

    public void setTagId(int tagId) {
      this.tagId = tagId;
    }

    public void setUniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
      // Parcel keeps no field names, so this sequence must match the reads in the Parcel
      // constructor one for one. Inserting a field on one side only shifts every later read.
      dest.writeInt(this.picId);
      dest.writeInt(this.tagId);
      dest.writeInt(this.sort);
      dest.writeString(this.picUrl);
      dest.writeString(this.picSmallUrl);
      dest.writeString(this.picOriginalUrl);
      dest.writeString(this.originalPicSize);
      // Stored as a single byte, 1 or 0; the reader treats any nonzero byte as true.
      dest.writeByte(this.isOriginal ? (byte) 1 : (byte) 0);
      dest.writeString(this.uniqueId);
    }

    protected PicListDTO(Parcel in) {
      this.picId = in.readInt();
      this.tagId = in.readInt();
      this.sort = in.readInt();
      this.picUrl = in.readString();
      this.picSmallUrl = in.readString();
      this.picOriginalUrl = in.readString();
      this.originalPicSize = in.readString();
      this.isOriginal = in.readByte() != 0;
      this.uniqueId = in.readString();
    }

    public static final Creator<PicListDTO> CREATOR = new Creator<PicListDTO>() {
      @Override
      public PicListDTO createFromParcel(Parcel source) {
        return new PicListDTO(source);
      }

      @Override
      public PicListDTO[] newArray(int size) {
        return new PicListDTO[size];
      }
    };
  }

  public PicSkuList() {
  }

  /**
   * Returns true as soon as showData is set, even when its title and content are both null.
   */
  public boolean showGameInfo() {
    return showData != null;
  }

  /**
   * Depends only on whether usedSkuDefaultInfo is non-null, not on any of its values.
   */
  public boolean showProductInfo() {
    return usedSkuDefaultInfo != null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes colorValue, picNum, picList, secondTabId and secondTabName in that order; the Parcel
   * constructor below reads them back in the same order.
   */
  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    dest.writeString(this.colorValue);
    dest.writeInt(this.picNum);
    // Each picture is written through PicListDTO.writeToParcel; a null picList is read back as
    // null.
    dest.writeTypedList(this.picList);
    dest.writeString(this.secondTabId);
    dest.writeString(this.secondTabName);
  }

  protected PicSkuList(Parcel in) {
    this.colorValue = in.readString();
    this.picNum = in.readInt();
    this.picList = in.createTypedArrayList(PicListDTO.CREATOR);
    this.secondTabId = in.readString();
    this.secondTabName = in.readString();
  }

  public static final Creator<PicSkuList> CREATOR = new Creator<PicSkuList>() {
    @Override
    public PicSkuList createFromParcel(Parcel source) {
      return new PicSkuList(source);
    }

    @Override
    public PicSkuList[] newArray(int size) {
      return new PicSkuList[size];
    }
  };
}
