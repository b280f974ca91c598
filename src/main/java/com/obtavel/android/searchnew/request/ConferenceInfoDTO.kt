/*
 * Lets a conference's type, title and summary be written to and rebuilt from an Android Parcel;
 * the public static CREATOR field, exposed by @JvmField, is what Android looks up to unmarshal
 * instances.
 */
package com.obtavel.android.searchnew.request

import android.os.Parcel
import android.os.Parcelable

class ConferenceInfoDTO() : Parcelable {
    var type = 0

    var title: String? = null
    var summary: String? = null

    /**
     * The read order must match writeToParcel exactly (int, title, summary), or every field
     * shifts.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        title = parcel.readString()
        summary = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(title)
        dest.writeString(summary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ConferenceInfoCreator()
    }

    class ConferenceInfoCreator internal constructor() :
        Parcelable.Creator<ConferenceInfoDTO> {
        override fun createFromParcel(parcel: Parcel): ConferenceInfoDTO {
            return ConferenceInfoDTO(parcel)
        }

        override fun newArray(size: Int): Array<ConferenceInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
