/*
 * Parcelable base class holding a name and a list of RankListInfo. writeToParcel writes the name
 * and then the typed list, and the Parcel constructor reads them back in that same order. If a
 * read returns null, the constructor substitutes an empty string or an empty ArrayList.
 */
package com.obtavel.android.searchnew.request

import android.os.Parcel
import android.os.Parcelable

/**
 * It is open so ProductRankResult1 can extend it and override writeToParcel.
 */
open class ProductRankResult(val name: String, val list: MutableList<RankListInfo> = mutableListOf()) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createTypedArrayList(RankListInfo.CREATOR)?:ArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductRankResult> {
        override fun createFromParcel(parcel: Parcel): ProductRankResult {
            return ProductRankResult(parcel)
        }

        override fun newArray(size: Int): Array<ProductRankResult?> {
            return arrayOfNulls(size)
        }
    }
}
