/*
 * Holds one item's display data, with helpers that choose a description and turn blank contact
 * fields into empty strings.
 */
package com.obtavel.android.searchnew.request

data class ManuaItemInfo(
    val name: String,
    val pic: String,
    val keFuDianHua: String?,
    val repairAddress: String?,
    var navigateUrl: String?,
    var rankList: List<RankListInfo>? = arrayListOf(),
    val relSubList: List<RelSubListItem>?,
    val isMallInfo: Int?,
    val mallShopName: String?,
    val mallShopLink: String?,
    var selectTabIndex: Int = 0,
    var selectRankIndex: Int = 0,
    val manuId: Int,
    val dataSourceInfo: DataSourceInfo?,
    val dataFromName: String,
    val manuButtonName: String?
) {

    /**
     * Returns mallShopName only when isMallInfo is exactly 1; any other value, including null,
     * falls back to keFuDianHua, which may itself be null.
     */
    fun getDes(): String? {
        return if (isMallInfo == 1) {
            mallShopName
        } else {
            keFuDianHua
        }
    }

    /**
     * A null, empty or whitespace-only keFuDianHua becomes "", so the result is never null.
     */
    fun getPhone(): String {
        return if (!keFuDianHua.isNullOrBlank()) {
            keFuDianHua
        } else {
            ""
        }
    }

    /**
     * Applies the same blank-to-empty rule as getPhone to repairAddress.
     */
    fun getRepair(): String {
        return if (!repairAddress.isNullOrBlank()) {
            repairAddress
        } else {
            ""
        }
    }
}
