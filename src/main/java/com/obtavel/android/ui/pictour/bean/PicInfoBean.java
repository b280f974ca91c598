/*
 * Holds one first-level tab of a picture tour: an id, a display name, an int flag for the second
 * tab row, and the list of PicSkuList entries under it. Values go in and out only through the
 * plain setters and getters. The class implements Parcelable so that PicInfoBeanV2 can rebuild a
 * typed list of these through CREATOR.
 */
package com.obtavel.android.ui.pictour.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class PicInfoBean implements Parcelable {
  private String firstTabId;
  private String firstTabName;
  private int isHideSecondTab;
  private List<PicSkuList> secondList;

  public PicInfoBean() {
  }

  public String getFirstTabId() {
    return firstTabId;
  }

  public String getFirstTabName() {
    return firstTabName;
  }

  public int getIsHideSecondTab() {
    return isHideSecondTab;
  }

  public List<PicSkuList> getSecondList() {
    return secondList;
  }

  public void setFirstTabId(String firstTabId) {
    this.firstTabId = firstTabId;
  }

  public void setFirstTabName(String firstTabName) {
    this.firstTabName = firstTabName;
  }

  public void setIsHideSecondTab(int isHideSecondTab) {
    this.isHideSecondTab = isHideSecondTab;
  }

  public void setSecondList(List<PicSkuList> secondList) {
    this.secondList = secondList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
  }

  protected PicInfoBean(Parcel in) {
  }

  /**
   * PicInfoBeanV2 passes this CREATOR to createTypedArrayList, so writeToParcel and the Parcel
   * constructor must consume the same fields in the same order.
   */
  public static final Creator<PicInfoBean> CREATOR = new Creator<PicInfoBean>() {
    @Override
    public PicInfoBean createFromParcel(Parcel source) {
      return new PicInfoBean(source);
    }

    @Override
    public PicInfoBean[] newArray(int size) {
      return new PicInfoBean[size];
    }
  };
}
