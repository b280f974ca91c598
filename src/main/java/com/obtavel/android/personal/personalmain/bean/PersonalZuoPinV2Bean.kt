/*
 * Adapts a works-list entry to the adapter's multi-type model: cardType decides whether the view
 * type comes from the nested content item or is the append-comment constant.
 */
package com.obtavel.android.personal.personalmain.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 个人中心作品V2 item
 */
class PersonalZuoPinV2Bean:MultiItemEntity {
    var cardType:Int = 0
        private set
    var contentItemInfo: PersonalZuoPinBean?=null
        private set
    var revirewItemInfo: RevirewItemInfo?=null
        private set

    override fun getItemType(): Int {
       return when(cardType){
            // Card type 1 defers to the content item's own itemType, and falls back to 0 when the
            // content item or its type is null.
            1-> contentItemInfo?.itemType?:0
            COMMENT_APPEND-> COMMENT_APPEND
            else-> 0
        }
    }
    fun isCommentType()= cardType== COMMENT_APPEND

    companion object{
        const val COMMENT_APPEND=200001
    }
}
