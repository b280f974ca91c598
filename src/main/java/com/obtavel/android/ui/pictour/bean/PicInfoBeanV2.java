/*
 * Wraps the list of first-level PicInfoBean tabs so that the whole tree can cross a Parcel as one
 * object. writeToParcel writes the list, and the Parcel constructor reads it back in the same
 * form.
 */
package com.obtavel.android.ui.pictour.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class PicInfoBeanV2 implements Parcelable {
  private List<PicInfoBean> firstList;

  public PicInfoBeanV2() {
  }


  @Override
  public int describeContents() {
    return 0;
  }

  public List<PicInfoBean> getFirstList() {
    return firstList;
  }

  public void setFirstList(List<PicInfoBean> firstList) {
    this.firstList = firstList;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // writeTypedList writes the element count and then each element through its own writeToParcel,
    // or -1 when the list is null.
    dest.writeTypedList(firstList);
  }

  protected PicInfoBeanV2(Parcel in) {
    // Reads what writeTypedList wrote, so a null list comes back as null and an empty list comes
    // back as an empty ArrayList.
    this.firstList = in.createTypedArrayList(PicInfoBean.CREATOR);
  }

  public static final Creator<PicInfoBeanV2> CREATOR = new Creator<PicInfoBeanV2>() {
    @Override
    public PicInfoBeanV2 createFromParcel(Parcel source) {
      return new PicInfoBeanV2(source);
    }

    @Override
    public PicInfoBeanV2[] newArray(int size) {
      return new PicInfoBeanV2[size];
    }
  };
}
