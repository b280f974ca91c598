/*
 * Extends ProductRankResult with rankId, rankFixed, rankFixedStatus, subId and navigateUrl, and
 * replaces the parent's Parcelable logic. writeToParcel writes the sequence int, string, int, int,
 * int, string. The Parcel constructor reads back exactly that sequence.
 */
package com.obtavel.android.searchnew.request

import android.os.Parcel
import android.os.Parcelable

class ProductRankResult1(val rankId: Int, name: String,
                         val rankFixed: Int,
                         val rankFixedStatus: Int,
                         val subId: Int,
                         val navigateUrl: String,
                         list: MutableList<RankListInfo>? = mutableListOf()) : ProductRankResult(name, list ?: mutableListOf()) {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "", ) {
    }

    // Field order must match the Parcel constructor above
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rankId)
        parcel.writeString(name)
        parcel.writeInt(rankFixed)
        parcel.writeInt(rankFixedStatus)
        parcel.writeInt(subId)
        parcel.writeString(navigateUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This class has its own CREATOR, so unparcelling through it builds a ProductRankResult1 and
     * not the base type.
     */
    companion object CREATOR : Parcelable.Creator<ProductRankResult1> {
        override fun createFromParcel(parcel: Parcel): ProductRankResult1 {
            return ProductRankResult1(parcel)
        }

        override fun newArray(size: Int): Array<ProductRankResult1?> {
            return arrayOfNulls(size)
        }
    }
}
