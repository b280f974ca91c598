package com.obtavel.android.editor.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A product linked to a post, answer or equipment list: a catalogue product (isJd 0, with product,
 * spu and sku ids) or a JD or mall product found from a link (isJd 1), with the score the author
 * gives it (1 to 5), the mall it comes from and, from the server, its card. The card is not
 * carried in a Parcel.
 */
data class RelatedProductInfo @JvmOverloads constructor(
    val id: String? = "",
    val name: String? = "",
    val productId: String? = "",
    val price: String? = "",
    val skuId: String? = "",
    val skuName: String? = "",
    val skuPic: String? = "",
    val spuId: String? = "",
    val spuName: String? = "",
    val mark: String? = "",
    val isJd: Int = 0,
    var score: Int = 5,
    var scoreTip: String? = "",
    val platformIcon: String? = "",
    val linkName: String? = "",
    val linkType: Int = 0,
    val dataFrom: String? = null,
    val mallIcon: String? = null,
    val dataFromName: String? = null,
    val mallShopName: String? = null,
    val mallPriceTagText: String? = null,
    val mallMark: String? = null,
    val mallSkuPrice: String? = null,
    val subcateId: String? = "",
    val cardInfo: CardInfo? = null,
) : Parcelable {

    fun getScoreValue(): Float = score.toFloat()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(id, name, productId, price, skuId, skuName, skuPic, spuId, spuName, mark).forEach(dest::writeString)
        dest.writeInt(isJd)
        dest.writeInt(score)
        listOf(scoreTip, platformIcon, linkName).forEach(dest::writeString)
        dest.writeInt(linkType)
        listOf(dataFrom, mallIcon, dataFromName, mallShopName, mallPriceTagText, mallMark, mallSkuPrice, subcateId)
            .forEach(dest::writeString)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RelatedProductInfo> {
            override fun createFromParcel(source: Parcel): RelatedProductInfo = RelatedProductInfo(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readInt(), source.readInt(),
                source.readString(), source.readString(), source.readString(), source.readInt(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
            )

            override fun newArray(size: Int): Array<RelatedProductInfo?> = arrayOfNulls(size)
        }
    }
}
