/*
 * Supplies FlexTags with one tag per related product of an equip item. onCreateView inflates the
 * tag layout, and onBindView sizes and spaces the tag and shows the product's skuName. A click
 * hands a URL to the model's webViewShouldUtil, and nothing happens when that is null.
 */
package com.obtavel.android.searchnew.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obtavel.android.R
import com.obtavel.android.equip.bean.EquipContentNew
import com.obtavel.android.personal.dialog.widget.FlexTags
import com.obtavel.android.util.StringUtil

class CompositeRelatedEquipTagAdapter(
    private val inflater: LayoutInflater,
    private val tagHeight: Int,
    private val marginStart: Int,
    private val relatedProductList: List<EquipContentNew.ProductListBean>,
    private val model: CompositeListViewModel,
    private val info: EquipContentNew
) : FlexTags.TagAdapter2() {
    override fun getItemCount(): Int {
        return relatedProductList.size
    }

    /**
     * Same layout as the first tag adapter: the first tag has no start margin, and the rest use
     * marginStart.
     */
    override fun onBindView(view: View, position: Int) {
        // The !! makes a layout without tv_tag_info fail here with a NullPointerException.
        val tagText = view.findViewById<TextView>(R.id.tv_tag_info)!!
        // New params on every bind replace those from the layout file: the width wraps the text
        // and the height is fixed at tagHeight.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            tagHeight
        )
        if (position == 0) {
            layoutParams.marginStart = 0
        } else {
            layoutParams.marginStart = marginStart
        }
        tagText.layoutParams = layoutParams
        tagText.text = relatedProductList[position].skuName
        // Falls back to info.navigateUrl when the product's URL is empty. Unlike the content
        // adapter, no click statistics are sent.
        tagText.setOnClickListener {
            if (!StringUtil.isNotEmpty(relatedProductList[position].navigateUrl)) {
                model.webViewShouldUtil?.handleUrl(info.navigateUrl)
            } else {
                model.webViewShouldUtil?.handleUrl(relatedProductList[position].navigateUrl)
            }
        }
    }

    override fun onCreateView(parent: ViewGroup): View {
        // attachToRoot is false, so the view is returned unattached.
        val itemView = inflater.inflate(
            R.layout.item_link_product_tag,
            parent,
            false
        )

        return itemView
    }
}
