/*
 * Parcelable record of an algorithm name with an integer factor and score; the parcel constructor
 * and writeToParcel share the order string, int, int, and CREATOR lets Android rebuild instances.
 */
package com.obtavel.android.searchnew.request

import android.os.Parcel
import android.os.Parcelable

data class DataSourceInfo(
    val alg:String,
    val factor:Int,
    val score:Int
):Parcelable {
    /**
     * A null string read back becomes an empty alg, because alg is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alg)
        parcel.writeInt(factor)
        parcel.writeInt(score)
    }

    class DataSourceInfoCreator internal constructor() :
        Parcelable.Creator<DataSourceInfo> {
        override fun createFromParcel(parcel: Parcel): DataSourceInfo {
            return DataSourceInfo(parcel)
        }

        override fun newArray(size: Int): Array<DataSourceInfo?> {
            return arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR = DataSourceInfoCreator()
    }
}
