/*
 * Extends SlidingTabLayout so that each tab is built from an ItemTabBinding layout with a fixed
 * height and margins, and is restyled by text color, size and bold. notifyDataSetChanged rebuilds
 * all tab views from mTitles, or from the pager adapter's page titles when mTitles is null, and
 * then calls updateTabStyles. updateTabStyles restyles the tabs through updateTabSelection for
 * mCurrentTab. setCurrentTab restyles the tabs and moves the pager, while l replaces the titles
 * and rebuilds.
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
import com.obtavel.android.databinding.ItemTabBinding
import com.obtavel.android.util.DensityUtil
import java.util.Arrays
import java.util.Collections

class SlidingTabLayoutV3 : SlidingTabLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 是否展示自定义模式
     */
    private fun isCustomTabEnabled() = false

    private fun logDebug(message: String) {
        Log.e("STL_v2---->>>", "showLog: $message")
    }

    override fun updateTabSelection(position: Int) {
        (0 until mTabCount).forEachIndexed { index, _ ->
            mTabsContainer.getChildAt(index).let { tabView ->
                val selected = (index == position)
                val textView =
                    tabView.findViewById<TextView?>(R.id.tv_tab_title)
                textView?.let {
                    it.isSelected = selected
                    it.setTextColor(if (selected) mTextSelectColor else mTextUnselectColor)

                    // The size is set with COMPLEX_UNIT_PX, so the chosen value is used as raw
                    // pixels.
                    it.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        (if (selected) M else L).toFloat()
                    )

                    if (mTextAllCaps) {
                        // Upper-casing rewrites the stored text, so it runs again on every
                        // restyle, and text that is already upper case stays unchanged.
                        it.text = it.text.toString().uppercase()
                    }
                    // A value of 0 never bolds and 2 always bolds. A value of 1 bolds only the tab
                    // at mCurrentTab, and any other value leaves the paint as it was.
                    when (mTextBold) {
                        0 -> it.paint.setFakeBoldText(false)
                        1 -> it.paint.setFakeBoldText(index == mCurrentTab)
                        2 -> it.paint.setFakeBoldText(true)
                    }
                }
            }
        }
    }

    override fun updateTabStyles() {
        logDebug("updateTabStyles $mCurrentTab")
        // Colors and text size mark mCurrentTab as selected.
        updateTabSelection(mCurrentTab)
    }

    override fun setCurrentTab(position: Int) {
        // Stores the index, restyles the tabs and moves the attached pager, if any.
        mCurrentTab = position
        updateTabSelection(position)
        mViewPager?.currentItem = position
    }

    override fun l(tabTitles: Array<String>) {
        // The titles are copied into a new list, so later writes to the caller's array do not
        // change the tabs.
        this.mTitles = ArrayList()
        Collections.addAll(
            this.mTitles,
            *Arrays.copyOf(tabTitles, tabTitles.size)
        )
        notifyDataSetChanged()
    }

    override fun notifyDataSetChanged() {
        logDebug("notifyDataSetChanged $mCurrentTab")
        // The old tab views are dropped, and new ones are inflated on every call.
        mTabsContainer.removeAllViews()
        mTabCount = if (mTitles == null) mViewPager.adapter!!.count else mTitles!!.size
        val layoutInflater = LayoutInflater.from(context)

        // Tabs are 26dp tall. The first tab has a 16dp start margin, each later tab has 12dp, and
        // the last tab also has a 16dp end margin. With three tabs, the start margins are 16, 12
        // and 12dp, and the third tab ends with 16dp.
        val tabViewHeight = DensityUtil.dp2px(26f)
        val startMargin = DensityUtil.dp2px(16f)
        val commonMargin = DensityUtil.dp2px(12f)
        for (i in 0 until mTabCount) {
            val itemBinding = ItemTabBinding.inflate(layoutInflater)

            val lp_width = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, tabViewHeight
            )
            lp_width.setMarginStart(if (i == 0) startMargin else commonMargin)
            if (i == mTabCount - 1) lp_width.setMarginEnd(startMargin)
            itemBinding.tabLayout.setLayoutParams(lp_width)

            val tabTitle: CharSequence? =
                if (mTitles == null) mViewPager.adapter!!.getPageTitle(i) else mTitles!![i]
            // A null page title becomes the text "null" through toString().
            addTab(i, tabTitle.toString(), itemBinding.root)
        }
        // Restyling runs after every tab has been added, so updateTabSelection finds a child for
        // each index.
        updateTabStyles()
    }

}
