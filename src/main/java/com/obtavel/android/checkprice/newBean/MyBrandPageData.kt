/*
 * Wraps a list of BrandInfo as a banner item that can travel through a Parcel. The list is written
 * with writeList and read back with readArrayList using BrandInfo's class loader.
 */
package com.obtavel.android.checkprice.newBean

import android.os.Parcel
import android.os.Parcelable
import com.obtavel.android.checkprice.request.BrandInfo
import com.obtavel.android.publictry.banner.BannerItem

class MyBrandPageData : BannerItem, Parcelable {
    override fun pic(): String {
        return ""
    }

    override fun picUrl(): String {
        return ""
    }

    var brands: MutableList<BrandInfo> = mutableListOf()

    constructor(list: MutableList<BrandInfo>) {
        this.brands = list
    }

    constructor(parcel: Parcel) {
        // If the parcel's list reads as null, or as something other than an ArrayList, the result
        // is an empty list instead of an exception.
        @Suppress("UNCHECKED_CAST")
        brands = (parcel.readArrayList(BrandInfo::class.java.classLoader) as? ArrayList<BrandInfo>)
            ?: mutableListOf()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(brands)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyBrandPageData> {
        override fun createFromParcel(parcel: Parcel): MyBrandPageData {
            return MyBrandPageData(parcel)
        }

        override fun newArray(size: Int): Array<MyBrandPageData?> {
            return arrayOfNulls(size)
        }
    }
}
