/*
 * Holds one product SKU entry. Gson fills it, with storeIcon mapped from the JSON key JDicon, and
 * Android components pass it to each other as a Parcelable. Its getters and show methods turn the
 * raw integer flags and strings into drawable resource ids, View visibility constants and display
 * text for a list item. skuLoss, which is true when skuStatus is 2, gates several of them, so an
 * offline SKU hides its good rate and comment action and shows the unselectable icon. The Parcel
 * constructor and writeToParcel must keep the same field order and types.
 */
package com.obtavel.android.business.product.equip

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import com.obtavel.android.R

data class EquipProductInfo(
    var reviewId: String,

    /**服务方案Id*/
    val subId: String,

    /**服务方案名称*/
    val subName: String,

    /**	产品id*/
    val productId: String,

    /**skuId*/
    val skuId: Int,

    /**sku名称*/
    val skuName: String,

    /**skuPic	sku图片*/
    val skuPic: String,

    /**sku（0）|sku下线 (2）*/
    var skuStatus: Int,

    /**sku库存数量*/
    var skuNum: Int? = 0,

    /**是否为此组别最优方案*/
    var isOptimal: Int?,

    /**用户是否购买的sku*/
    var isBoughtBySku: Int,

    /**用户是否浏览的sku*/
    val isBrowseBySku: Int,

    /**用户是否收藏的sku*/
    val isCollectBySku: Int,

    /**sku标识*/
    val mark: String,

    /**sku优惠价格*/
    val price: String?,

    val formatStyle: Int,

    /** 是否为锁定最近成交价产品*/
    val priceTag: Int,

    /** 标签名称*/
    val priceTagName: String,

    /**好评度*/
    val reviewGoodRate: String,

    /**跳转全网比价地址*/
    val navigateUrl: String,

    /**导购人数*/
    var skuImportNumStr: String? = "",

    /**评论*/
    var reviewContent: String? = "",

    /**评论评分*/
    var reviewScore: String? = "",

    /**评论评分名称*/
    var reviewScoreName: String? = "",

    @SerializedName(value = "JDicon")
    var storeIcon: String? = "",

    /**智能推荐简要说明小图标地址*/
    var smallIcon: String? = "",

    /**智能推荐简要说明小图标类型*/
    var smallIconType: Int? = 1,

    var isBought:Int ? = 0,

    val quoteContentId:Int ? = 0,

    /**是否被选中*/
    var select: Boolean = false,

    /**是否为多选 快速选配 0 单选 1多选*/
    var choose : Int = 0,

    /** 是否是评测体验*/
    var isEvaluate : Boolean = false,

    var isChoosed : Boolean = false,

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any field added to one side
     * must go into the same slot on the other. Nullable strings written as null come back as empty
     * strings, so a null price or reviewContent does not survive a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
        )

    val evaluate: Boolean
        get() = isEvaluate

    val reviewContentInfo: String
        get() {
            // Null or blank content yields an empty string; otherwise surrounding whitespace is
            // trimmed.
            return if (reviewContent.isNullOrBlank()) "" else reviewContent!!.trim()
        }

    val reviewScores: Float
        get() {
            // Null, empty or unparsable scores count as 0, so "abc" gives 0F while "4" gives 4F.
            return reviewScore?.toFloatOrNull()?:0F
        }

    val reviewScoreStr: String
        get() {
            // Matches exact float values only, so "4.5" or "0" gives an empty label; each whole
            // score from 1 to 5 maps to one fixed label.
            return when (reviewScores) {
                1f -> "烂到家"
                2f -> "踩到坑"
                3f -> "凑合吧"
                4f -> "还不错"
                5f -> "闭眼入"
                else -> ""
            }
        }

    val selectState: Int
        get() {
            // An offline SKU always shows ic_select_none whatever select holds; otherwise select
            // picks between the yes and no icons.
            return if (skuLoss()) R.drawable.ic_select_none else if (select) R.drawable.ic_select_yes else R.drawable.ic_select_no
        }

    fun showComment(): Boolean {
        // A positive score, isBought equal to 1 or non-blank review text each count as existing
        // comment content.
        return reviewScores > 0F || isBought == 1 || !reviewContent.isNullOrBlank()
    }

    fun showActiveIcon(): Int {
        // Only smallIconType 2 shows the active icon, and showUserIcon covers null and 1, so any
        // other value such as 3 hides both icons.
        return if(smallIconType == 2) View.VISIBLE else View.GONE
    }

    val tagImage: Int
        get() {
            // Checks in the order bought, collected, browsed, so an SKU that is both bought and
            // collected shows only the bought tag; 0 means no tag drawable.
            if (isBoughtBySku == 1)
                return R.drawable.ic_tag_bought
            else if (isCollectBySku == 1)
                return R.drawable.ic_tag_collect
            else if (isBrowseBySku == 1)
                return R.drawable.ic_tag_browse
            return 0
        }

    fun showCommentAction(): Boolean {
        // Offered only for an online SKU with no comment content, making it the complement of
        // showComment for online items.
        return !skuLoss() && !showComment()
    }

    fun showGoodRate(): Int {
        // Stays hidden for offline SKUs even when reviewGoodRate has text.
        return if (skuLoss()) View.GONE else (if (reviewGoodRate.isNotBlank()) View.VISIBLE else View.GONE)
    }

    fun showStoreIcon(): Int {
        return if (storeIcon.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun showUserIcon(): Int {
        return if (smallIconType == null || smallIconType == 1) View.VISIBLE else View.GONE
    }

     fun skuLoss(): Boolean {
        return skuStatus == 2
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reviewId)
        parcel.writeString(subId)
        parcel.writeString(subName)
        parcel.writeString(productId)
        parcel.writeInt(skuId)
        parcel.writeString(skuName)
        parcel.writeString(skuPic)
        parcel.writeInt(skuStatus)
        // A null skuNum or isOptimal is written as 0 and a null smallIconType as 1, so the reader
        // gets those defaults instead of null.
        parcel.writeInt(skuNum ?: 0)
        parcel.writeInt(isOptimal ?: 0)
        parcel.writeInt(isBoughtBySku)
        parcel.writeInt(isBrowseBySku)
        parcel.writeInt(isCollectBySku)
        parcel.writeString(mark)
        parcel.writeString(price)
        parcel.writeInt(formatStyle)
        parcel.writeInt(priceTag)
        parcel.writeString(priceTagName)
        parcel.writeString(reviewGoodRate)
        parcel.writeString(navigateUrl)
        parcel.writeString(skuImportNumStr)
        parcel.writeString(reviewContent)
        parcel.writeString(reviewScore)
        parcel.writeString(reviewScoreName)
        parcel.writeString(storeIcon)
        parcel.writeString(smallIcon)
        parcel.writeInt(smallIconType?:1)
        // isBought and quoteContentId use writeValue, which keeps null, and they are read back
        // through readValue with a cast to Int.
        parcel.writeValue(isBought)
        parcel.writeValue(quoteContentId)
        // Each boolean is stored as one byte, 1 for true and 0 for false, matching the readByte !=
        // 0 checks.
        parcel.writeByte(if (select) 1 else 0)
        parcel.writeInt(choose)
        parcel.writeByte(if (isEvaluate) 1 else 0)
        parcel.writeByte(if (isChoosed) 1 else 0)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by name to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EquipProductInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<EquipProductInfo> {
        override fun createFromParcel(parcel: Parcel): EquipProductInfo {
            return EquipProductInfo(parcel)
        }

        override fun newArray(size: Int): Array<EquipProductInfo?> {
            // Returns an array of nulls of the requested size for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
