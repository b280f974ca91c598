/*
 * Shows a channel page built in code: an optional title, a horizontally scrolling row of sub
 * channel tabs and a content area holding one PlayPhoneFragment at a time. setSubChannelList must
 * be called before the view is created, because the tabs are built from it only then.
 * setShowHeader also updates a header already shown. Picking a tab recolours the row and replaces
 * the child fragment with the picked sub channel's content.
 */
package com.obtavel.android.publictry.ui.discount

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import callback.TemplateCallback
import com.obtavel.android.business.template.PlayPhoneFragment
import com.obtavel.android.renew.news.model.articlebean.MainSubChannelInfo
import com.obtavel.android.util.DensityUtil

/**
 * The "好价" (good price) channel: a header, a row of its sub channels, and the content list of
 * the one picked (the one marked isSelect, else the first), each a PlayPhoneFragment of its channel.
 */
class GoodPriceFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): GoodPriceFragment = GoodPriceFragment()
    }

    private var showHeader = true
    private var sourcePage = ""
    private var subChannels: List<MainSubChannelInfo> = emptyList()
    private var header: View? = null
    private var tabs: LinearLayout? = null
    /**
     * Index of the shown sub channel, -1 before any; it outlives the view, so a rebuilt view
     * returns to the same tab.
     */
    private var selected = -1
    /**
     * Generated per instance so the content container's id does not clash with other views on the
     * page.
     */
    private val contentId = View.generateViewId()

    fun setShowHeader(show: Boolean) {
        showHeader = show
        header?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSourcePage(sourcePage: String) {
        this.sourcePage = sourcePage
    }

    fun setSubChannelList(list: List<MainSubChannelInfo>) {
        subChannels = list
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        header = TextView(context).apply {
            text = "好价"
            textSize = 17f
            setTextColor(Color.parseColor("#222222"))
            gravity = Gravity.CENTER
            visibility = if (showHeader) View.VISIBLE else View.GONE
        }
        root.addView(header, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(48f))
        val tabRow = LinearLayout(context)
        tabs = tabRow
        root.addView(HorizontalScrollView(context).apply { addView(tabRow) })
        subChannels.forEachIndexed { index, info ->
            tabRow.addView(TextView(context).apply {
                text = info.name
                textSize = 14f
                setPadding(DensityUtil.dp2px(12f), DensityUtil.dp2px(8f), DensityUtil.dp2px(12f), DensityUtil.dp2px(8f))
                setOnClickListener { select(index) }
            })
        }
        // Height 0 with weight 1 lets the content area take all the height the header and tab row
        // leave.
        root.addView(FrameLayout(context).apply { id = contentId },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (subChannels.isNotEmpty()) {
            val current = selected
            // Reset so that select runs even when the kept index equals the one already held,
            // recolouring the new tab row and replacing the content. Example: with no earlier pick
            // and channels whose isSelect are 0, 1, 0, the second is shown; with none marked,
            // indexOfFirst gives -1 and the first is shown.
            selected = -1
            select(if (current in subChannels.indices) current
                else subChannels.indexOfFirst { it.isSelect == 1 }.coerceAtLeast(0))
        }
    }

    private fun select(index: Int) {
        if (index == selected) return
        selected = index
        tabs?.let { row ->
            for (i in 0 until row.childCount) {
                (row.getChildAt(i) as TextView).setTextColor(
                    Color.parseColor(if (i == index) "#27B2E7" else "#666666"))
            }
        }
        val info = subChannels[index]
        // Child 2 of the root is the content FrameLayout, after the header and the tab row.
        val content = (view as ViewGroup).getChildAt(2)
        // The activity is passed only if it implements TemplateCallback, otherwise null.
        childFragmentManager.beginTransaction().replace(content.id, PlayPhoneFragment.newInstance(
            info.channel.orEmpty(), info.channelPageName.orEmpty(), sourcePage, activity as? TemplateCallback
        ).also { it.autoRefreshState = true }).commit()
    }
}
