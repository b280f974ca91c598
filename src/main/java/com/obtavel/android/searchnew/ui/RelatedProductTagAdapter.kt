/*
 * Supplies text tags for the products related to one content item, each fixed at tagHeight and
 * labelled with the goods name. onBindView builds the tag for index i and spaces every tag but the
 * first by marginStart. Its click handler opens a URL through the view model, then logs a
 * content-click statistic for the item's list position.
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

internal class RelatedProductTagAdapter(
    private val inflater: LayoutInflater,
    private val tagHeight: Int,
    private val marginStart: Int,
    private val relatedProductList: List<RelatedProductInfo>,
    private val viewModel: ContentListViewModel,
    private val info: ContentItemInfo,
    private val position: Int
) :
    FlexTags.TagAdapter2() {
    override fun getItemCount(): Int {
        return relatedProductList.size
    }

    override fun onBindView(view: View, i: Int) {
        val viewById = view.findViewById<TextView>(R.id.tv_tag_info)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight
        )
        if (i == 0) {
            params.marginStart = 0
        } else {
            params.marginStart = marginStart
        }
        viewById.layoutParams = params
        viewById.text = relatedProductList[i].goodsName
        viewById.setOnClickListener {
            // Open the product's own link if present, otherwise the content's link
            if (StringUtil.isNotEmpty(relatedProductList[i].navigateUrl)) {
                viewModel.webViewShouldUtil?.handleUrl(relatedProductList[i].navigateUrl)
            } else {
                viewModel.webViewShouldUtil?.handleUrl(info.contentNavigateUrl)
            }
            // The statistic is sent even when webViewShouldUtil is null. The position code is the
            // one-based list position followed by "01", so position 2 gives "301". A null
            // contentStyle is treated as 0, and a missing alg as an empty string.
            viewModel.itemContentClickStatics(
                view.context,
                ContentStatistics.getContentTypeName(info.contentStyle ?: 0),
                "${position + 1}01",
                info.contentId.toString(),
                "普通列表",
                "产品综述页",
                info.dataSourceInfo?.alg ?: ""
            )
        }
    }

    override fun onCreateView(parent: ViewGroup): View {
        val inflate = inflater.inflate(R.layout.item_link_product_tag, parent, false)
        return inflate
    }

}
