/*
 * Adapts a list of related products into FlexTags chips for one content item of a composite list.
 * FlexTags calls onCreateView to inflate a tag and onBindView to size it, label it and wire its
 * click. A click opens the product's link through the view model, or the item's own link when that
 * is empty, and then reports a content click.
 */
package com.obtavel.android.searchnew.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obtavel.android.R
import com.obtavel.android.csgstatistics.ContentStatistics
import com.obtavel.android.personal.dialog.widget.FlexTags
import com.obtavel.android.searchnew.request.ContentItemInfo
import com.obtavel.android.searchnew.request.RelatedProductInfo
import com.obtavel.android.util.StringUtil

class CompositeRelatedProductTagAdapter(
    private val inflater: LayoutInflater,
    private val tagHeight: Int,
    private val marginStart: Int,
    private val relatedProductList: List<RelatedProductInfo>,
    private val model: CompositeListViewModel,
    private val info: ContentItemInfo,
    private val position: Int
) : FlexTags.TagAdapter2() {
    override fun getItemCount(): Int {
        return relatedProductList.size
    }

    override fun onBindView(view: View, position: Int) {
        val tagText = view.findViewById<TextView>(R.id.tv_tag_info)!!
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            tagHeight
        )
        // Only the first tag loses its start margin, so tags sit flush to the left edge and are
        // spaced evenly after that.
        if (position == 0) {
            layoutParams.marginStart = 0
        } else {
            layoutParams.marginStart = marginStart
        }
        tagText.layoutParams = layoutParams
        tagText.text = relatedProductList[position].goodsName
        tagText.setOnClickListener { //点击跳转链接
            if (StringUtil.isNotEmpty(relatedProductList[position].navigateUrl)) {
                model.webViewShouldUtil?.handleUrl(relatedProductList[position].navigateUrl)
            } else {
                model.webViewShouldUtil?.handleUrl(info.contentNavigateUrl)
            }
            // Inside this lambda, position is the tag index, while this.position is the item
            // position; item position 2 gives the code "301".
            model.itemContentClickStatics(
                view.context,
                ContentStatistics.getContentTypeName(info.contentStyle ?: 0),
                "${this.position + 1}01",
                info.contentId.toString(),
                "普通列表",
                "产品综述页",
                info.dataSourceInfo?.alg ?: ""
            )
        }
    }

    override fun onCreateView(parent: ViewGroup): View {
        val itemView = inflater.inflate(
            R.layout.item_link_product_tag,
            parent,
            false
        )


        return itemView
    }
}
