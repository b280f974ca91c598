/*
 * Rebuilds and restyles a sliding tab strip whose titles come from a title list or a pager
 * adapter. Setting titles through l stores them in c and calls o. o clears d, inflates one
 * ItemTabTitleBinding per tab with a fixed height and edge-aware margins, hands each to c, then
 * calls F. F and e both end in E, which walks the children of d and restyles each tv_tab_title
 * against the selected index. g must not exceed the child count of d when E runs, which holds once
 * o has filled d.
 */
package com.obtavel.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.obtavel.android.R
import com.obtavel.android.databinding.ItemTabTitleBinding
import com.obtavel.android.util.DensityUtil
import java.util.Collections

class SlidingTabLayoutV2 : SlidingTabLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun showLog(info: String) {
        Log.e("STL_v2---->>>", "showLog: $info")
    }

    override fun E(selectPosition: Int) {
        // g holds the tab count, d the container of the tab views
        val totalTabCount = g
        // Loops over g children; the selected flag chooses between paired values: N or O for text
        // colour, and M or L for text size in pixels.
        for (index in 0 until totalTabCount) {
            val tabContainer = d.getChildAt(index)
            val selected = index == selectPosition
            val tvTabTitle = tabContainer.findViewById<TextView>(R.id.tv_tab_title)
            // Children without a tv_tab_title view are skipped rather than styled.
            tvTabTitle?.let { tabTitle ->
                tabTitle.isSelected = selected
                tabTitle.setTextColor(if (selected) N else O)
                tabTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (selected) M else L
                )
                // When Q is set the shown text is replaced by its upper-cased form, so the
                // original casing is gone for later passes.
                if (Q) {
                    tabTitle.text = tabTitle.text.toString().uppercase()
                }
                // 0: never bold, 1: bold only on the current tab, 2: always bold
                when (P) {
                    0 -> tabTitle.paint.isFakeBoldText = false
                    // Mode 1 compares with the field e, not with selectPosition; the two agree
                    // when the call comes from F or e, since both pass e.
                    1 -> tabTitle.paint.isFakeBoldText = index == e
                    2 -> tabTitle.paint.isFakeBoldText = true
                }
            }
        }
    }

    override fun F() {
        showLog("updateTabStyles $e")
        // Selection styling is applied to the current tab e here.
        E(e)
    }

    /**
     * Stores the index first, so this pass and any later F call restyle the same position.
     */
    override fun e(currentTab: Int) {
        this.e = currentTab
        E(this.e)
    }

    override fun l(titles: Array<out String>) {
        // A new list is built on each call, so earlier titles are dropped; a non-null c also makes
        // o read titles from this list instead of the adapter.
        c = ArrayList<String>()
        Collections.addAll(c, *titles)
        o()
    }

    override fun o() {
        showLog("notifyDataSetChanged $e")
        d.removeAllViews()
        // With no title list the count comes from the adapter of b, which must be non-null or the
        // !! throws.
        g = if (c == null) b.adapter!!.count else c!!.size
        val layoutInflater = LayoutInflater.from(context)
        val pxItemHeight = DensityUtil.dpToPx(26F)
        val pxFirstLastPaddingH = DensityUtil.dpToPx(16F)
        val pxItemMargin = DensityUtil.dpToPx(12F)
        for (index in 0 until g) {
            val tabItemBinding = ItemTabTitleBinding.inflate(layoutInflater)
            val itemLp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                pxItemHeight
            )
            // Example with three tabs: tab 0 gets start 16, tab 1 gets start 12, and tab 2 gets
            // start 12 and end 16 (each converted by dpToPx); a single tab gets 16 on both sides.
            itemLp.marginStart = if (index == 0) pxFirstLastPaddingH else pxItemMargin
            if (index == g - 1) itemLp.marginEnd = pxFirstLastPaddingH
            tabItemBinding.tabLayout.layoutParams = itemLp
            val pageTitle =
                if (c == null) b.adapter!!.getPageTitle(index) else c!![index]
            c(index, pageTitle.toString(), tabItemBinding.root)
        }
        // Restyles only after every tab view exists, so the selection held in e is shown again on
        // the rebuilt tabs.
        F()
    }

    private fun isDividerVisible(): Boolean {
        return false
    }
}
