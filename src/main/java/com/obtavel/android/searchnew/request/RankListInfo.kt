/*
 * Holds one ranked product entry for search results and derives its display state: View visibility
 * constants, drawables, joined subtitle text and the two halves of a presale tag. Most helpers
 * branch on priceTag, typeStatus or rankNum, and drawables are loaded through the application-wide
 * context from MAppliction.getInstance(). The class is Parcelable, and the Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so both must be changed together.
 */
package com.obtavel.android.searchnew.request

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.obtavel.android.MAppliction
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger

class RankListInfo(
    val skuId: Int,
    val spuId: Int,
    val productName: String,
    val pic: String,
    //比如健身，33人健身
    val mark: String,
    val price: String,
    //价格角标类型:0:不显示，1:显示单商城标，2:显示比价，3:显示预售
    val priceTag: Int,
    //只有2.3有意义
    val priceTagName: String,
    val formatStyle: Int,
    //比如 健身 | 跑步
    val subTitleArr: List<String>?,
    val isSpec: Int,
    val mallNavigateUrl: String,
    val navigateUrl: String,
    val rankNum: Int,
    val reviewNumStr: String?,
    val reviewScore: String?,
    val dataSourceInfo: DataSourceInfo?,
    val skuName: String,
    val skuPic: String,
    val mallSkuId: Long,
    val praiseScore: Float,
    val praiseScoreFormat: String,
    val productId: Int,
    val skuScore: String,
    val skuScoreNum: String,
    val skuStar: String,
    val skuType: Int,
    val subId: Int,
    val typeFixed: Int,
    val typeStatus: Int,
    val headTagTitle: String? = null,
    val bottomTagTitle: String? = null,
    val bottomTagDesc: String? = null,
    val conferenceInfo: ConferenceInfoDTO?
) : Parcelable{

    fun getSubTitleArrStr(): String? {
        // rs stays null when the list is null or empty, so callers can tell that there is no
        // subtitle; for example ["健身", "跑步"] builds "健身 | 跑步".
        var rs: String? = null

        subTitleArr?.let {
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, s ->
                    rs = if (rs == null) {
                        it[index]
                    } else {
                        "$rs | ${it[index]}"
                    }

                }
            }
        }

        return rs
    }

    //页面显示图标
    fun getTypeImg(): Drawable? {
        var rs: Drawable? = null
        // typeStatus 1, 2 and 3 pick the hot, praise and low-price icons; any other value returns
        // null.
        if (typeStatus == 1) {
            rs = ContextCompat.getDrawable(MAppliction.getInstance(), R.drawable.search_rank_product_hot)
        } else if (typeStatus == 2) {
            rs = ContextCompat.getDrawable(MAppliction.getInstance(), R.drawable.search_rank_product_koubei)
        } else if (typeStatus == 3) {
            rs = ContextCompat.getDrawable(MAppliction.getInstance(), R.drawable.search_rank_product_low)
        }

        return rs
    }

    //页面显示的内容
    fun contentText(): String {
        // Pairs with getTypeImg: the same typeStatus decides both the icon and the text, and
        // unknown types show empty text.
        return when (typeStatus) {
            //热门
            1 -> skuScore
            //专业口碑
            2 -> praiseScoreFormat
            //低价
            3 -> skuScore
            else -> ""
        }
    }

    fun getRankImg(): Drawable? {
        // Only ranks 1 to 3 get a medal icon, which matches the range where showRankTag returns
        // VISIBLE.
        return when (rankNum) {
            1 -> ContextCompat.getDrawable(MAppliction.getInstance(), R.drawable.icon_top1)
            2 -> ContextCompat.getDrawable(MAppliction.getInstance(), R.drawable.icon_top2)
            3 -> ContextCompat.getDrawable(MAppliction.getInstance(), R.drawable.icon_top3)
            else -> null
        }
    }

    fun isMallPrice(): Boolean {
        return priceTag == 2
    }

    fun isYushou(): Boolean {
        return priceTag == 3
    }

    fun showDownPrice(): Int {
        // Both conditions are needed: a compare-price tag (2) with a blank name stays GONE.
        return if (priceTag == 2 && priceTagName.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun showMark(): Int{
        return if(mark.isBlank()){
            View.GONE
        }else{
            View.VISIBLE
        }
    }    fun showScore(): Int{
        // Also hidden when star() is not positive, so a score of "0" or one that cannot be parsed
        // hides the score view; each call also logs through star().
        return if(reviewScore == null || reviewScore.isBlank() || !(star() > 0)){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    fun showComment(): Int{
        return if(reviewNumStr == null || reviewNumStr.isBlank()){
            View.GONE
        }else{
            View.VISIBLE
        }
    }

    fun showRankTag(): Int{
        // VISIBLE only for rankNum 1, 2 or 3; zero, negative and 4 or higher are GONE.
        return if(rankNum < 1 || rankNum >= 4){
            View.GONE
        }else{
            View.VISIBLE
        }
    }


    fun star(): Float {
        // The score is halved for a star count, so "9.0" gives 4.5; an empty or unparseable score
        // falls back to 0f.
        return if (TextUtils.isEmpty(reviewScore)) {
            0f
        } else {
            try {
                reviewScore!!.toFloat() / 2
            } catch (e: Exception) {
                0f
            }
        }.apply {
            // apply logs every result, including the 0f fallbacks, and returns the value
            // unchanged.
            AppLogger.t("$productName $reviewScore 对应星星分数为 $this")
        }
    }

    fun reviewScoreShow(): Boolean {
        // Treats an empty score and the literal texts "0.0" and "0" as no score.
        return !TextUtils.isEmpty(reviewScore) && reviewScore != "0.0" && reviewScore != "0"
    }

    fun getTagInfo(): String {
        // Joins the same way as getSubTitleArrStr but returns "" instead of null when there are no
        // items.
        return if (subTitleArr == null || subTitleArr.isEmpty()) {
            ""
        } else {
            subTitleArr.joinToString(" | ")
        }
    }

    fun showZidingyi():Boolean {
        return typeFixed == 2
    }

    fun bottomShow(): Boolean{
        return !TextUtils.isEmpty(bottomTagTitle) || !TextUtils.isEmpty(bottomTagDesc)
    }

    fun showHeadTagTitle(): Boolean{
        return !TextUtils.isEmpty(headTagTitle)
    }

    fun showSubTitle(): Boolean{
        // Relies on getSubTitleArrStr returning null for a null or empty list.
        return !TextUtils.isEmpty(getSubTitleArrStr())
    }

    //价格箭头显示逻辑
    fun showPriceJiantou(): Boolean{
        // Unlike showDownPrice this tests isEmpty, not isBlank, so a whitespace-only name makes
        // this true while showDownPrice returns GONE.
        return !TextUtils.isEmpty(priceTagName) && priceTag == 2
    }

    fun showPriceTag(): Boolean{
        return priceTag == 1 || priceTag == 2
    }

    fun getYushouDateStr(): String?{
        // For a presale tag split into exactly two parts, e.g. "A|B", returns "B"; with three or
        // more parts, or without presale, returns "".
        var rs: String? = ""
        if(priceTag == 3 && priceTagName.contains("|")){
            val list = priceTagName.split("\\|".toRegex())
            rs = if(list.size != 2){
                ""
            }else{
                list[1]
            }
        }

        return rs
    }

    fun getYushouDate(): String?{
        // Returns the text before the first "|", e.g. "A|B" gives "A", however many parts there
        // are; returns "" when not presale or when there is no separator.
        return if(priceTag == 3 && priceTagName.contains("|")){
            val list = priceTagName.split("\\|".toRegex())
            list[0]
        }else{
            ""
        }
    }

    /**
     * Reads values in the same order as writeToParcel. Null strings become "" for non-null fields,
     * while reviewNumStr and reviewScore stay nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(DataSourceInfo::class.java.classLoader),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(ConferenceInfoDTO::class.java.classLoader),
    ) {
    }

    /**
     * The write order here is the read order of the Parcel constructor; adding or moving a field
     * means editing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(skuId)
        parcel.writeInt(spuId)
        parcel.writeString(productName)
        parcel.writeString(pic)
        parcel.writeString(mark)
        parcel.writeString(price)
        parcel.writeInt(priceTag)
        parcel.writeString(priceTagName)
        parcel.writeInt(formatStyle)
        parcel.writeStringList(subTitleArr)
        parcel.writeInt(isSpec)
        parcel.writeString(mallNavigateUrl)
        parcel.writeString(navigateUrl)
        parcel.writeInt(rankNum)
        parcel.writeString(reviewNumStr)
        parcel.writeString(reviewScore)
        parcel.writeParcelable(dataSourceInfo, flags)
        parcel.writeString(skuName)
        parcel.writeString(skuPic)
        parcel.writeLong(mallSkuId)
        parcel.writeFloat(praiseScore)
        parcel.writeString(praiseScoreFormat)
        parcel.writeInt(productId)
        parcel.writeString(skuScore)
        parcel.writeString(skuScoreNum)
        parcel.writeString(skuStar)
        parcel.writeInt(skuType)
        parcel.writeInt(subId)
        parcel.writeInt(typeFixed)
        parcel.writeInt(typeStatus)
        parcel.writeString(headTagTitle)
        parcel.writeString(bottomTagTitle)
        parcel.writeString(bottomTagDesc)
        parcel.writeParcelable(conferenceInfo, flags)
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR when unparcelling; createFromParcel delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<RankListInfo> {
        override fun createFromParcel(parcel: Parcel): RankListInfo {
            return RankListInfo(parcel)
        }

        override fun newArray(size: Int): Array<RankListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
