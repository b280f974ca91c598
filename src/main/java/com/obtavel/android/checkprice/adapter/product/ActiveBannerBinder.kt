/*
 * Fills an included banner layout from one activity entry, loading its icon with Glide, and on
 * click opens the entry's path and reports the click. The constructor's list only supplies the
 * entry's position for the report label.
 */
package com.obtavel.android.checkprice.adapter.product

import com.bumptech.glide.Glide
import com.obtavel.android.R
import com.obtavel.android.checkprice.request.ActivityBean
import com.obtavel.android.databinding.IncludeActivityChannelLayoutBinding
import com.obtavel.android.stat.product.ProductEvents
import com.obtavel.android.util.WebViewShouldUtil

/**
 * 活动入口 Banner 绑定器。
 */
internal class ActiveBannerBinder(private val list: List<ActivityBean>) {

    fun bind(view: IncludeActivityChannelLayoutBinding, data: ActivityBean) {
        view.nameText.text = data.name
        view.descText.text = data.explain
        Glide.with(view.root.context)
            .load(data.bannerIcon)
            .placeholder(R.drawable.bplaceholder)
            .error(R.drawable.bplaceholder)
            .dontAnimate()
            .into(view.badgeImage)
        view.root.setOnClickListener { v ->
            val path = data.path
            // A null or blank path leaves the click without effect: no navigation and no report.
            if (!path.isNullOrBlank()) {
                WebViewShouldUtil(v.context).handleUrl(data.path)
                try {
                    // indexOf matches by equality, so an entry absent from the list yields -1,
                    // which gets the same label as the fourth position.
                    val index = list.indexOf(data)
                    ProductEvents.reportProductHome(
                        v.context,
                        data.path,
                        PositionLabelMapper.label(index)
                    )
                } catch (_: Exception) {
                }
            }
        }
    }
}
