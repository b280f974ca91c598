/*
 * Wraps one category list so it can travel in a Bundle as a Parcelable. writeToParcel writes the
 * whole ArrayList as one Serializable, which needs ProductClassicTypeBean to stay Serializable.
 */
package com.obtavel.android.checkprice.newBean

import android.os.Parcel
import android.os.Parcelable

/**
 * One page of the channel's category pager: up to ten categories, handed to its fragment.
 */
class MyClassicData(private val classicTypeList: ArrayList<ProductClassicTypeBean>) : Parcelable {

    fun getClassicTypeList(): List<ProductClassicTypeBean> = classicTypeList

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(classicTypeList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyClassicData> {
        /**
         * A null or non-list value yields an empty list. The element type is not checked at run
         * time, which is why the unchecked warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MyClassicData =
            MyClassicData(parcel.readSerializable() as? ArrayList<ProductClassicTypeBean> ?: arrayListOf())

        override fun newArray(size: Int): Array<MyClassicData?> = arrayOfNulls(size)
    }
}
