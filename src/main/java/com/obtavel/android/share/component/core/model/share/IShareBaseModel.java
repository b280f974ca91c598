/*
 * Marker type for the share models that ShareConstructor can hold in its normal and advanced slots
 * and write to a Parcel.
 */
package com.obtavel.android.share.component.core.model.share;

import android.os.Parcelable;

public interface IShareBaseModel extends Parcelable {
}
