/*
 * Holds one composite search result: a non-null dataType string plus twelve nullable payload
 * fields, two of them lists.
 */
package com.obtavel.android.searchnew.request

import com.obtavel.android.equip.bean.EquipContentNew
import com.obtavel.android.subject.bean.SubjectContentBean

/**
 * Only subjectItemInfo defaults to null, so constructor calls must pass every other field, and
 * readers must null-check each payload.
 */
data class CompositeSearchResult(
    val dataType: String,
    val conferenceItemInfo: ConferenceItemInfo?,
    val contentItemInfo: ContentItemInfo?,
    val productItemInfo: ProductItemInfo?,
    val productCollectionItemInfo: List<ProductItemInfo>?,
    val manuaItemInfo: ManuaItemInfo?,
    val rankItemInfo: RankItemInfo?,
    val productRankItemInfo: ProductRankItemInfo?,
    val relatedSearch: List<RelatedSearch>?,
    val pkItemInfo: PkItemInfo?,
    val equipmentInfo: EquipContentNew?,
    val topBannerInfo: TopBannerInfo?,
    val subjectItemInfo: SubjectContentBean? = null
)
