/*
 * Supplies tag views for a list of related equipment products, each shown as a fixed-height text
 * tag labelled with its SKU name. onCreateView inflates item_link_product_tag, and onBindView
 * fills the tag for index i. A click sends a URL to the view model's webViewShouldUtil. It prefers
 * the product's own link and falls back to the link of the parent equipment content.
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

internal class RelatedEquipTagAdapter(
    private val inflater: LayoutInflater,
    private val tagHeight: Int,
    private val marginStart: Int,
    private val relatedProductList: List<EquipContentNew.ProductListBean>,
    private val viewModel: ContentListViewModel,
    private val info: EquipContentNew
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
        // Only the first tag has no start margin, so the row starts flush and each later tag is
        // spaced by marginStart.
        if (i == 0) {
            params.marginStart = 0
        } else {
            params.marginStart = marginStart
        }
        viewById.layoutParams = params
        viewById.text = relatedProductList[i].skuName
        viewById.setOnClickListener {
            // If webViewShouldUtil is null, the safe call makes the click do nothing.
            if (StringUtil.isNotEmpty(relatedProductList[i].navigateUrl)) {
                viewModel.webViewShouldUtil?.handleUrl(relatedProductList[i].navigateUrl)
            } else {
                viewModel.webViewShouldUtil?.handleUrl(info.navigateUrl)
            }
        }
    }

    override fun onCreateView(parent: ViewGroup): View {
        val inflate = inflater.inflate(R.layout.item_link_product_tag, parent, false)
        return inflate
    }

}
