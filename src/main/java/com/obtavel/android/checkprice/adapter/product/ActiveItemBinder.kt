/*
 * Binds one activity entry into a list row: its name and description, a banner image loaded
 * through Glide, and a click handler that opens the entry's path and reports the click. The whole
 * list is kept so that a clicked entry's position can be turned into a tracking label through
 * ManualPositionLabel.
 */
package com.obtavel.android.checkprice.adapter.product

import com.bumptech.glide.Glide
import com.obtavel.android.R
import com.obtavel.android.checkprice.request.ActivityBean
import com.obtavel.android.databinding.ActivityItemBinding
import com.obtavel.android.stat.product.ProductEvents
import com.obtavel.android.util.WebViewShouldUtil

class ActiveItemBinder(
    private val list: List<ActivityBean>
) : (ActivityItemBinding, ActivityBean) -> Unit {
    override fun invoke(view: ActivityItemBinding, data: ActivityBean) = bind(view, data)

    fun bind(view: ActivityItemBinding, data: ActivityBean) {
        view.activeName.text = data.name
        view.activeDesc.text = data.explain
        // The placeholder is also used on error, so a failed or missing banner leaves the
        // placeholder showing.
        Glide.with(view.root.context)
            .load(data.bannerIcon)
            .placeholder(R.drawable.bplaceholder)
            .error(R.drawable.bplaceholder)
            .dontAnimate()
            .into(view.badgeImage)
        view.root.setOnClickListener {
            // Entries with a null or blank path get no action and no report.
            if (!data.path.isNullOrBlank()) {
                WebViewShouldUtil(it.context).openUrl(data.path)

                try {
                    // indexOf returns the first equal entry, so equal duplicates share a label,
                    // and an entry not found gives -1, which falls to the fourth label.
                    ProductEvents.reportProductHome(
                        it.context,
                        data.path,
                        ManualPositionLabel.label(list.indexOf(data))
                    )
                } catch (e: Exception) {
                    // reporting errors are ignored
                }

            }
        }
    }
}
