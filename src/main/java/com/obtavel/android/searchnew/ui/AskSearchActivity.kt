/*
 * Drives the question search screen: it fills a list with a search-history row and a guessed-words
 * row from one view-model result, shows live suggestions from another, and opens the result screen
 * for a chosen keyword. History keywords become tag views; the row builders measure each keyword
 * with a Paint and pack tags greedily into horizontal LinearLayouts, adding an expand/collapse
 * view that caps the block at two rows or four. Every route to a search (history tag, guessed
 * word, suggestion, typed query) ends in a doSearch overload, which starts the result activity
 * with the keyword, a source page and search type 4. Lifecycle callbacks time how long the home or
 * suggestion view stays visible and report it on pause. An EventBus subscription, registered in
 * initView and dropped in onDestroy, writes returned keywords back into the search box.
 */
package com.obtavel.android.searchnew.ui

import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtavel.android.R
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.databinding.ItemSearchHistoryLayoutNewBinding
import com.obtavel.android.databinding.ItemSearchHotLayoutBinding
import com.obtavel.android.databinding.ItemEquipSearchHotBinding
import com.obtavel.android.databinding.ItemEquipSearchLayoutBinding
import com.obtavel.android.db.bean.SearchHistoryBean
import com.obtavel.android.personal.dialog.widget.MyFlowLayout
import com.obtavel.android.search.view.WrapLayout
import com.obtavel.android.searchnew.SearchHistoryCache
import com.obtavel.android.searchnew.bean.WendaGuessInfo
import com.obtavel.android.util.ScreenUtil
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.widget.roundview.RoundTextView
import events.BackToLevelEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, so the screen can be opened by route as well as by
 * class.
 */
@Route(path = "/wenda/result")
class AskSearchActivity : BaseSearchActivity() {
    /**
     * Sent with every result-screen launch and passed to onHistory whenever a keyword is recorded;
     * initView sets the same value 4 on the search box directly.
     */
    private val searchType = 4
    /**
     * Assigned in getSearchAdapter; because it is lateinit, reading it before that call throws.
     */
    lateinit var searchEquipOrderAdapter: MultiTypeAdapter<WendaGuessInfo>
    /**
     * Backing list of the suggestion adapter; initObserver clears and refills it in place instead
     * of replacing it, then notifies the adapter.
     */
    private val searchList = ArrayList<WendaGuessInfo>()
    /**
     * Source page name sent with doSearch launches and with the click and stay reports.
     */
    override var pageName = "帮你选搜索首页"

    override val pageEventKey = "Keji_Event_QingDanOther_PageView"

    /**
     * Start time for the suggestion-view stay report in onPause; set in onResume when that view is
     * visible and in onViewShow.
     */
    var viewOpenTime = 0L
    var homeOpenTime = 0L
    var endTime = 0L
    var searchKey = ""
    /**
     * Last keyword sent for suggestions; both stay reports in onPause carry it.
     */
    private var currentKeyWord = ""
    /**
     * Flat variant for a WrapLayout: one tag per keyword, with no row limit and no expand view,
     * leaving wrapping to the container. Each view stores its list index as its tag, so the click
     * handler can look the keyword up again.
     */
    override fun addHistoryToList(historyView: WrapLayout, list: List<SearchHistoryBean>) {
        fun initTagView(content: String): View {
            // Inflated without a parent, so the layout's root params are not applied; if the root
            // is not a RoundTextView, the tag is added without text.
            val roundTextView = layoutInflater.inflate(R.layout.search_history_item_v2, null)
            if (roundTextView is RoundTextView) {
                roundTextView.text = content
            }
            return roundTextView
        }
        showLog("所有标签如下：${GsonUtil.toJson(list.map { it.keyword })}")
        // 1.把历史搜索添加到历史搜索里
        historyView.removeAllViews()
        // Views are cleared before this check, so an empty list leaves the container empty.
        if (list.isEmpty()) return
        val size = list.size
        for (i in 0 until size) {
            val content: String = list[i].keyword
            val hisView: View = initTagView(content)
            hisView.setTag(i)
            hisView.setOnClickListener {
                val position = hisView.tag as Int
                // The size check keeps a stored index from reading past the end of the list.
                if (list.size > position) {
                    doSearch(WendaGuessInfo("", list[position].keyword))
                    AnalyticsTracker.reportClick(
                        hisView.context,
                        "搜索记录",
                        pageName,
                        "",
                        list[position].keyword
                    )
                }
            }

            historyView.addView(hisView)
        }

        historyView.requestLayout()

    }

    /**
     * Packs keywords into at most two rows when collapsed, or four when expanded; each row is a
     * horizontal LinearLayout added to historyView. A tag costs its measured text plus 24dp
     * padding plus a 10dp gap, and addedTagWidth starts at minus one gap so the first tag in a row
     * pays none. A keyword that does not fit ends the row and is retried on the next one, unless
     * the row is empty, in which case it is added capped to the row width. showMore is moved into
     * the row that closes the visible block.
     */
    private fun addHistoryToList3(
        historyView: LinearLayout,
        list: List<SearchHistoryBean>?,
        showMore: View
    ) {
        if (historyView.childCount > 0) {
            historyView.removeAllViews()
        }
        if (list.isNullOrEmpty()) {
            return
        }
        showLog("所有标签如下：${GsonUtil.toJson(list.map { it.keyword })}")
        // 1.把历史搜索添加到历史搜索里
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The row being filled; it is replaced by a fresh LinearLayout each time a row is
        // committed to historyView.
        var horizontalLineChildView = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        // 标签之间最小间距
        val minMargin = DensityUtil.dp2px(10f)
        // 标签内间距
        val paddingParams = DensityUtil.dp2px(24f)
        // 已添加标签所占宽度
        var addedTagWidth = -1.0f * minMargin
        // 展开按钮宽度
        val moreBtnWidth = DensityUtil.dp2px(30f)
        // One params object reused for every fixed-size square placement of showMore.
        val layoutParams2 = LinearLayout.LayoutParams(moreBtnWidth, moreBtnWidth)
        // 标签文本大小
        val fontSize = DensityUtil.sp2px(13f)
        // 每个标签行的标签个数
        val oneLineChildViewCount = ArrayList<Int>()

        // Measures keywords at the tag text size, so widths are known before any view is laid out.
        val paint = Paint().apply {
            textSize = fontSize.toFloat()
        }

        // 单行LinearLaout宽度 最小间隔  显示更多按钮宽度

        val oneLineTagMaxWidth = ScreenUtil.getScreenWidth() -  DensityUtil.dp2px(32f)
        showLog("单行标签宽度为 $oneLineTagMaxWidth" + " 展开按钮宽度为 $moreBtnWidth")
        var index = 0
        var currentTagViewWidth: Float
        // Each pass either places the keyword at index and advances, or commits the current row
        // without advancing. A keyword that overflows a non-empty row is therefore measured again
        // against an empty one.
        while (index >= 0 && index < list.size) {
            val historyBean = list[index]
            val textWidth = paint.measureText(historyBean.keyword)

            // Width this row may use. Inside the loop index is always below list.size, so only the
            // state and the committed rows decide. Collapsed with one row committed means the
            // second and last visible row, so room is kept for the expand view. Expanded with two
            // or more committed rows reserves room for the collapse view on rows three and four.
            val showMoreWidth = if (!isShowAllHistory && (oneLineChildViewCount.size == (1) && (index <= list.size - 1))) {
                showLog("标签 未展开 已添加一行 需要附加按钮位置")
                oneLineTagMaxWidth - minMargin - moreBtnWidth
            } else if (isShowAllHistory && (oneLineChildViewCount.size >= (2))) {
                showLog("标签 已展开 已添加${oneLineChildViewCount.size}行 需要附加按钮位置")
                oneLineTagMaxWidth - minMargin - moreBtnWidth
            } else {
                showLog("标签 完整一行")
                oneLineTagMaxWidth
            }
            // Example with a 984px row, 30px gap and 72px padding: a 200px keyword costs 302px.
            // The first one takes addedTagWidth from -30 to 272, the second to 574 and the third
            // to 876; a fourth would need 1178, so it moves to a new row.
            currentTagViewWidth = textWidth + paddingParams + minMargin
            showLog(
                "当前标签行宽度为=${showMoreWidth}" +
                        "， 已添加宽度为=${addedTagWidth},要增加文字宽度为=${currentTagViewWidth}"
            )
            // This sum equals addedTagWidth + currentTagViewWidth; a total exactly equal to the
            // allowance still fits.
            if ((textWidth + addedTagWidth + paddingParams + minMargin) <= showMoreWidth) {
                val tag = layoutInflater.inflate(R.layout.search_history_item_v2, null)
                if (tag is RoundTextView) {
                    tag.text = historyBean.keyword
                }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Only tags after the first in a row get the leading gap, matching the -minMargin
                // start of addedTagWidth.
                if (horizontalLineChildView.childCount > 0) {
                    params.marginStart = minMargin
                }
                // The bean itself is the view tag, so the click handler reads the keyword from the
                // clicked view rather than from a captured index.
                tag.tag = historyBean
                tag.setOnClickListener {
                    val bean: SearchHistoryBean =
                        it.tag as SearchHistoryBean
                    val keyword=bean.keyword
                    doSearch(WendaGuessInfo("", keyword))
                    AnalyticsTracker.reportClick(
                        it.context, "搜索记录", pageName, "", bean.keyword
                    )
                }
                showLog("行内 添加标签 ${historyBean.keyword}")
                horizontalLineChildView.addView(tag, params)
                addedTagWidth += (currentTagViewWidth)
                index++
                continue
            } else {
                // 该行第一个标签就超出了,添加后换行
                if (horizontalLineChildView.childCount == 0) {
                    // A keyword wider than an empty row is still placed, with maxWidth set to the
                    // row's allowance so the text view cannot exceed it; the row is then
                    // committed.
                    showLog("添加标签 ${historyBean.keyword} 自己超过一行，所以要添加此标签后 换行")
                    val view = layoutInflater.inflate(R.layout.search_history_item_v2, null)
                    if (view is RoundTextView) {
                        val tv: TextView = view
                        tv.text = historyBean.keyword
                        tv.maxWidth = showMoreWidth
                    }
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    view.setTag(historyBean)
                    view.setOnClickListener {
                        val bean: SearchHistoryBean =
                            it.tag as SearchHistoryBean
                        val keyword=bean.keyword
                         doSearch(WendaGuessInfo("", keyword))
                        AnalyticsTracker.reportClick(
                            it.context, "搜索记录", pageName, "", bean.keyword
                        )
                    }
                    showLog("单行标签 添加标签 ${historyBean.keyword} ")
                    horizontalLineChildView.addView(view, params)
                    // Only this overflow branch advances index; when the row already had tags, the
                    // current keyword stays for the next row.
                    ++index
                } else if (horizontalLineChildView.childCount > 0) {
                    showLog("添加标签 ${historyBean.keyword} 会超过一行，所以需要先换行，再添加标签")
                }
                // Collapsed: the expand view ends the second row only if keywords remain after it.
                // After an oversized final keyword, index already equals list.size and no expand
                // view is added.
                if (!isShowAllHistory) {
                    // 未展开时最多显示2行，第2行末尾加展开按钮
                    if (oneLineChildViewCount.size == (1) && (index <= list.size - 1)  ) {
                        // A view can have only one parent, and addView throws for a child that
                        // already has one, so showMore is detached from any earlier row first.
                        if (showMore.parent != null) {
                            (showMore.parent as ViewGroup).removeView(showMore)
                        }
                        showLog("标签 ${historyBean.keyword} 前 需要增加展开按钮")
                        if (horizontalLineChildView.childCount > 0) {
                            layoutParams2.marginStart =minMargin
                        }
                        horizontalLineChildView.addView(showMore, layoutParams2)
                    }
                } else {
                    // 展开状态,2-4行, 显示收起按钮
                       if ((oneLineChildViewCount.size == 2 && (index == list.size - 1))){
                        // 最后一行是最后一个标签,添加到末尾
                        if (showMore.parent != null) {
                            (showMore.parent as ViewGroup).removeView(showMore)
                        }
                        // Expanded, third row closing with exactly one keyword still unplaced:
                        // here the collapse view gets wrap-content params instead of the fixed
                        // square.
                        showLog("标签 ${historyBean.keyword} 前 需要增加收起按钮1")
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        if (horizontalLineChildView.childCount > 0) {
                            params.marginStart = minMargin
                        }
                        horizontalLineChildView.addView(showMore, params)
                    } else if (oneLineChildViewCount.size == (3)) {
                        //三行的时候，添加收起按钮
                        if (showMore.parent != null) {
                            (showMore.parent as ViewGroup).removeView(showMore)
                        }
                        // Expanded with three rows committed: the fourth row gets the collapse
                        // view, and the loop stops right after committing it.
                        showLog("标签 ${historyBean.keyword} 前 需要增加收起按钮2")
                        if (horizontalLineChildView.childCount > 0) {
                            layoutParams2.marginStart = minMargin
                        }
                        horizontalLineChildView.addView(showMore, layoutParams2)
                    }

                }
                // Rows after the first get a top gap of minMargin.
                if (oneLineChildViewCount.size > 0) {
                    layoutParams.topMargin = minMargin
                }
                showLog("添加标签 ${historyBean.keyword} 前 换行")
                historyView.addView(horizontalLineChildView, layoutParams)
                // Records the row's child count, including showMore if added; the list's size is
                // the committed row count that every check above reads.
                oneLineChildViewCount.add(horizontalLineChildView.childCount)
                showLog("重置行信息")
                horizontalLineChildView = LinearLayout(this).apply {
                    orientation = LinearLayout.HORIZONTAL
                }
                // Reset to minus one gap for the fresh row.
                addedTagWidth = -1.0f * minMargin
                if (isShowAllHistory) {
                    // Expanded stops at four rows and collapsed at two; keywords past the cap are
                    // not shown.
                    if (oneLineChildViewCount.size == 4) break
                } else {
                    if (oneLineChildViewCount.size == 2) break
                }
                continue
            }
        }
        // When the loop ends by running out of keywords, a partly filled row may remain and is
        // committed here. The collapse view is appended when expanded with at least two rows
        // before it; in the collapsed case with one row before it, only the log runs.
        if (horizontalLineChildView.childCount > 0) {
            // 处理最后一行
            showLog("标签 行不为空 需要添加当前行")
            // 未展开 且已添加一行
            if (!isShowAllHistory && (oneLineChildViewCount.size == (1))) {
                showLog("标签 行不为空 需要增加展开按钮")
                // 已全部展开，展开的行为第二行及第三行，添加收起
            } else if (isShowAllHistory && (oneLineChildViewCount.size >= (2))) {
                if (showMore.parent != null) {
                    (showMore.parent as ViewGroup).removeView(showMore)
                }
                showLog("标签 行不为空 需要增加收起按钮")
                if (horizontalLineChildView.childCount > 0) {
                    layoutParams2.marginStart = minMargin
                }
                horizontalLineChildView.addView(showMore, layoutParams2)
            }
            if (oneLineChildViewCount.size > 0) {
                layoutParams.topMargin = minMargin
            }
            showLog("标签 添加末行")
            historyView.addView(horizontalLineChildView, layoutParams)
        }
    }
    /**
     * Same greedy row packing as addHistoryToList3, but choices about the expand/collapse view use
     * pre, the full-width row count from addHistoryToListPre. Collapsed with more than two rows in
     * total, the expand view goes at the end of the second row. Expanded, room and the collapse
     * view go on the third row when there are exactly three rows, or on the fourth when there are
     * four or more.
     */
    private fun addHistoryToList4(
        historyView: LinearLayout,
        list: List<SearchHistoryBean>?,
        showMore: View
    ) {
        if (historyView.childCount > 0) {
            historyView.removeAllViews()
        }
        if (list.isNullOrEmpty()) {
            return
        }
        // 每行标签所占宽度，行数即其大小
        val pre=addHistoryToListPre(list)
        showLog("所有标签如下：${GsonUtil.toJson(list.map { it.keyword })}")
        // 1.把历史搜索添加到历史搜索里
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        var horizontalLineChildView = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        // 标签之间最小间距
        val minMargin = DensityUtil.dp2px(10f)
        // 标签内间距
        val paddingParams = DensityUtil.dp2px(24f)
        // 已添加标签所占宽度
        var addedTagWidth = -1.0f * minMargin
        // 展开按钮宽度
        val moreBtnWidth = DensityUtil.dp2px(30f)
        val layoutParams2 = LinearLayout.LayoutParams(moreBtnWidth, moreBtnWidth)
        // 标签文本大小
        val fontSize = DensityUtil.sp2px(13f)
        // 每个标签行的标签个数
        val oneLineChildViewCount = ArrayList<Int>()
        val paint = Paint().apply {
            textSize = fontSize.toFloat()
        }

        // 单行LinearLaout宽度 最小间隔  显示更多按钮宽度

        val oneLineTagMaxWidth = ScreenUtil.getScreenWidth() -  DensityUtil.dp2px(32f)
        showLog("单行标签宽度为 $oneLineTagMaxWidth" + " 展开按钮宽度为 $moreBtnWidth")
        var index = 0
        var currentTagViewWidth: Float
        while (index >= 0 && index < list.size) {
            val historyBean = list[index]
            val textWidth = paint.measureText(historyBean.keyword)

            // Collapsed, this check does not depend on the current row, so with more than two rows
            // in total both visible rows are narrowed by the gap plus the button width.
            val showMoreWidth = if (!isShowAllHistory && pre.size > 2) {
                showLog("标签 收起状态 且 总行数大于2时，需要增加展开按钮")
                oneLineTagMaxWidth - minMargin - moreBtnWidth
            } else if (isShowAllHistory) {
                // Example: pre.size 5 with three rows committed sets needHideTwo4L and narrows the
                // fourth row; pre.size 3 with two committed sets needHide3L and narrows the third.
                val needHideTwo4L=pre.size>=4&&oneLineChildViewCount.size==3
                val needHide3L=pre.size==3&&oneLineChildViewCount.size==2
                if (needHideTwo4L) {
                    showLog("标签 展开状态 需要增加收起按钮")
                    oneLineTagMaxWidth - minMargin - moreBtnWidth
                }else   if (needHide3L) {
                    showLog("标签 展开状态 需要增加收起按钮")
                    oneLineTagMaxWidth - minMargin - moreBtnWidth
                }else{
                    showLog("标签 展开状态 第${oneLineChildViewCount.size} 行")
                    oneLineTagMaxWidth
                }

            }  else {
                showLog("标签 完整一行")
                oneLineTagMaxWidth
            }
            currentTagViewWidth = textWidth + paddingParams + minMargin
            showLog(
                "当前标签行宽度为=${showMoreWidth}" +
                        "， 已添加宽度为=${addedTagWidth},要增加文字宽度为=${currentTagViewWidth}"
            )
            // Same fit test as in addHistoryToList3, compared against this row's allowance.
            val allTagWidth=(textWidth + addedTagWidth + paddingParams + minMargin)

            if (allTagWidth   <= (showMoreWidth)) {
                val tag = layoutInflater.inflate(R.layout.search_history_item_v2, null)
                if (tag is RoundTextView) {
                    tag.text = historyBean.keyword
                }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                if (horizontalLineChildView.childCount > 0) {
                    params.marginStart = minMargin
                }
                tag.tag = historyBean
                tag.setOnClickListener {
                    val bean: SearchHistoryBean =
                        it.tag as SearchHistoryBean
                    val keyword=bean.keyword
                        doSearch(WendaGuessInfo("", keyword))
                    AnalyticsTracker.reportClick(
                        it.context, "搜索记录", pageName, "", bean.keyword
                    )
                }
                showLog("行内 添加标签 ${historyBean.keyword}")
                horizontalLineChildView.addView(tag, params)
                addedTagWidth += (currentTagViewWidth)
                index++
                continue
            } else {
                // 该行第一个标签就超出了,添加后换行
                if (horizontalLineChildView.childCount == 0) {
                    showLog("添加标签 ${historyBean.keyword} 自己超过一行，所以要添加此标签后 换行")
                    val view = layoutInflater.inflate(R.layout.search_history_item_v2, null)
                    if (view is RoundTextView) {
                        val tv: TextView = view
                        tv.text = historyBean.keyword
                        tv.maxWidth = showMoreWidth
                    }
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    view.setTag(historyBean)
                    view.setOnClickListener {
                        val bean: SearchHistoryBean =
                            it.tag as SearchHistoryBean
                        val keyword=bean.keyword
                        doSearch(WendaGuessInfo("", keyword))
                        AnalyticsTracker.reportClick(
                            it.context, "搜索记录", pageName, "", bean.keyword
                        )
                    }
                    showLog("单行标签 添加标签 ${historyBean.keyword} ")
                    horizontalLineChildView.addView(view, params)
                    ++index
                } else if (horizontalLineChildView.childCount > 0) {
                    showLog("添加标签 ${historyBean.keyword} 会超过一行，所以需要先换行，再添加标签")
                }
                // Collapsed: the expand view ends the second row whenever the full-width pass
                // found more than two rows, whether or not index has reached the end.
                if (!isShowAllHistory) {
                    // 未展开时最多显示2行，总行数大于2时第2行末尾加展开按钮
                    if (oneLineChildViewCount.size == (1) && (pre.size > 2)) {
                        if (showMore.parent != null) {
                            (showMore.parent as ViewGroup).removeView(showMore)
                        }
                        showLog("标签 ${historyBean.keyword} 前 需要增加展开按钮")
                        if (horizontalLineChildView.childCount > 0) {
                            layoutParams2.marginStart =minMargin
                        }
                        horizontalLineChildView.addView(showMore, layoutParams2)
                    }
                } else {
                    // 展开状态,2-4行, 显示收起按钮
                    val needHideTwo4L=pre.size>=4&&oneLineChildViewCount.size==3
                    val needHide3L=pre.size==3&&oneLineChildViewCount.size==2

                    // The collapse view closes the last row the cap allows: row three of three, or
                    // row four when there are four or more.
                    if ( (needHide3L|| needHideTwo4L)) {
                        if (showMore.parent != null) {
                            (showMore.parent as ViewGroup).removeView(showMore)
                        }
                        showLog("标签 ${historyBean.keyword} 前 需要增加收起按钮1 "+needHideTwo4L+" "+needHide3L)
                              if (horizontalLineChildView.childCount > 0) {
                            layoutParams2.marginStart = minMargin
                        }
                        horizontalLineChildView.addView(showMore, layoutParams2)
                    }
                }
                if (oneLineChildViewCount.size > 0) {
                    layoutParams.topMargin = minMargin
                }
                showLog("添加标签 ${historyBean.keyword} 前 换行")
                historyView.addView(horizontalLineChildView, layoutParams)
                oneLineChildViewCount.add(horizontalLineChildView.childCount)
                showLog("重置行信息")
                horizontalLineChildView = LinearLayout(this).apply {
                    orientation = LinearLayout.HORIZONTAL
                }
                addedTagWidth = -1.0f * minMargin
                if (isShowAllHistory) {
                    if (oneLineChildViewCount.size == 4) break
                } else {
                    if (oneLineChildViewCount.size == 2) break
                }
                continue
            }
        }
        // The leftover partial row is committed under the same button rules as a row that
        // overflowed.
        if (horizontalLineChildView.childCount > 0) {

            // 处理最后一行
            showLog("标签 行不为空 需要添加当前行")
            // 未展开 且已添加一行
            if (!isShowAllHistory) {
                // Collapsed with one row before this one: the leftover row is the second row, and
                // it gets the expand view if the full-width pass counted more than two rows.
                if (oneLineChildViewCount.size == (1) && (pre.size > 2)) {
                    if (showMore.parent != null) {
                        (showMore.parent as ViewGroup).removeView(showMore)
                    }
                    showLog("标签 末行不为空 需要增加展开按钮")
                    if (horizontalLineChildView.childCount > 0) {
                        layoutParams2.marginStart = minMargin
                    }
                    horizontalLineChildView.addView(showMore, layoutParams2)
                }
            } else {
                // 已全部展开，展开的行为第二行及第三行，添加收起
                val needHideTwo4L=pre.size>=4&&oneLineChildViewCount.size==3
                val needHide3L=pre.size==3&&oneLineChildViewCount.size==2
                if (needHideTwo4L|| needHide3L) {
                    if (showMore.parent != null) {
                        (showMore.parent as ViewGroup).removeView(showMore)
                    }
                    showLog("标签 末行不为空 需要增加收起按钮")
                    if (horizontalLineChildView.childCount > 0) {
                        layoutParams2.marginStart = minMargin
                    }
                    horizontalLineChildView.addView(showMore, layoutParams2)

                }
            }
            if (oneLineChildViewCount.size > 0) {
                layoutParams.topMargin = minMargin
            }
            showLog("标签 添加末行")
            historyView.addView(horizontalLineChildView, layoutParams)
        }
    }

    // 预先计算标签分行，返回 行号 -> 该行已占宽度
    private fun addHistoryToListPre(list: List<SearchHistoryBean>?):HashMap<Int,Float?> {
        // Runs the same greedy fit at full row width without creating views and returns a map from
        // row index to the width that row uses; the map's size is the total row count. A null or
        // empty list gives an empty map.
        if ( list.isNullOrEmpty()) {
            return HashMap<Int,Float?>()
        }
        showLog("所有标签如下：${GsonUtil.toJson(list.map { it.keyword })}")
        // 标签之间最小间距
        val minMargin = DensityUtil.dp2px(10f)
        // 标签内间距
        val paddingParams = DensityUtil.dp2px(24f)
        // 已添加标签所占宽度
        var addedTagWidth = -1.0f * minMargin
        // 展开按钮宽度
        val moreBtnWidth = DensityUtil.dp2px(30f)
        // 标签文本大小
        val fontSize = DensityUtil.sp2px(13f)
        // 每个标签行的标签个数
        val oneLineChildViewCount = ArrayList<Int>()
        val others = HashMap<Int,Float?>()
        val paint = Paint().apply {
            textSize = fontSize.toFloat()
        }

        // 单行LinearLaout宽度 最小间隔  显示更多按钮宽度

        val oneLineTagMaxWidth = ScreenUtil.getScreenWidth() -  DensityUtil.dp2px(32f)
        showLog("单行标签宽度为 $oneLineTagMaxWidth" + " 展开按钮宽度为 $moreBtnWidth")
        var index = 0
        var currentTagViewWidth: Float
        fun addTag(){
        }
        // 当前行已添加的标签个数
        var lineTagCount = 0
        // lineTagCount does the job of the row's child count in the view-building passes; it
        // decides whether an overflowing keyword starts a row on its own.
        while (index >= 0 && index < list.size) {
            val historyBean = list[index]
            val textWidth = paint.measureText(historyBean.keyword)
            currentTagViewWidth = textWidth + paddingParams + minMargin
            showLog(
                "当前标签行宽度为=${oneLineTagMaxWidth}" +
                        "， 已添加宽度为=${addedTagWidth},要增加文字宽度为=${currentTagViewWidth}"
            )
            val lineMaxWidth = oneLineTagMaxWidth.toFloat()

            if ((textWidth + addedTagWidth + paddingParams + minMargin) <= lineMaxWidth) {
                addTag()
                showLog("行内 添加标签 ${historyBean.keyword}")

                addedTagWidth += (currentTagViewWidth)
                index++
                lineTagCount++
                continue
            } else {
                // 该行第一个标签就超出了,添加后换行
                if (lineTagCount == 0) {
                    showLog("单行 添加标签 ${historyBean.keyword} 自己超过一行，所以要添加此标签后 换行")
                    addTag()
                    ++index
                    lineTagCount++
                    showLog("添加标签 ${historyBean.keyword} 后 换行")
                    // A keyword wider than an empty row records the row width minus one gap, since
                    // addedTagWidth is still -minMargin here; for example, 984 - 30 = 954.
                    others.put(oneLineChildViewCount.size, addedTagWidth + lineMaxWidth)
                    oneLineChildViewCount.add(lineTagCount)
                } else {
                    showLog("累加超过一行 添加标签 ${historyBean.keyword} 前 换行")
                    // The row is recorded without the overflowing keyword; index is not advanced,
                    // so that keyword is retried on a new row.
                    others.put(oneLineChildViewCount.size, addedTagWidth)
                    oneLineChildViewCount.add(lineTagCount)
                    showLog("重置行信息")
                }
                addedTagWidth = -1.0f * minMargin
                lineTagCount = 0
                continue
            }
        }
        // The final partial row is recorded so that the map size counts it.
        if (lineTagCount > 0) {
            showLog("累加末行标签 换行")
            others.put(oneLineChildViewCount.size, addedTagWidth)
            oneLineChildViewCount.add(lineTagCount)
        }
        showLog("标签行数据统计 ${GsonUtil.toJson(others)}")

        return others
    }


    /**
     * Starts the result screen with the whole WendaGuessInfo as keyWord, pageName as the source
     * page and search type 4. History tags, guessed words and typed searches use this overload;
     * suggestion taps use the two-argument one.
     */
    fun doSearch(info: WendaGuessInfo) {
        val intent = Intent(this, AskSearchResultActivity::class.java).apply {
            putExtra("keyWord", info)
            putExtra("sourcePage", pageName)
            putExtra("searchType", searchType)
        }
        startActivity(intent)
    }

    /**
     * Binds the history row. Each bind creates a fresh showMore view whose click flips
     * isShowAllHistory and rebuilds the tags through addHistoryToList3 from the same data.
     * showMore's selected state is set to the expanded flag before every rebuild.
     */
    private fun loadWendaSearchHistory(
        itemBinding: ItemSearchHistoryLayoutNewBinding, position: Int,data : SearchListData
    ) {

        fun  updateHistoryList(showMore: View,data : SearchListData) {
            showMore.isSelected = isShowAllHistory
            // Type-1 rows are built in initObserver from historyList, which this unchecked cast
            // assumes holds SearchHistoryBean items.
            addHistoryToList3(itemBinding.searchHistoryView, data.data as List<SearchHistoryBean>?, showMore)
        }
        // Clearing removes the tag views at once, empties the cache, then reloads through
        // loadDataList; a result with empty history adds no history row in initObserver.
        itemBinding.clearButton.setOnClickListener {
            itemBinding.searchHistoryView.removeAllViews()
            SearchHistoryCache.SearchHistoryHolder.clearHistory()
            loadDataList()
            AnalyticsTracker.reportClick(it.context, "删除搜索记录", pageName, "", "null")
        }
        val showMore = layoutInflater.inflate(R.layout.search_more_view_v2, null).apply {
            setOnClickListener {
                isShowAllHistory = !isShowAllHistory
                updateHistoryList(this,data)
            }
        }
        updateHistoryList(showMore,data)

    }

    /**
     * Binds the guessed-words row as a two-column grid. A word with a blank navigateUrl runs a
     * keyword search on its title; otherwise the URL is handed to WebViewShouldUtil. Every tap is
     * reported under the same click name either way.
     */
    private fun loadSearchHotData(
        itemBinding: ItemSearchHotLayoutBinding,
        position: Int,
        data : SearchListData
    ) {
        itemBinding.hotList.layoutManager = GridLayoutManager(itemBinding.root.context, 2)
        val searchHotOrderAdapter = object : MultiTypeAdapter<EquipRecommendWord>(
            data.data as ArrayList<EquipRecommendWord>, { searchHotData, pos ->
                    if (searchHotData.navigateUrl.isNullOrBlank()) {
                        doSearch(WendaGuessInfo("", searchHotData.title))
                    } else {
                        WebViewShouldUtil(itemBinding.root.context).handleUrl(searchHotData.navigateUrl)
                    }
                    AnalyticsTracker.reportClick(itemBinding.root.context, "猜你想搜", pageName, "", searchHotData.title)


            }) {
            override fun bindData(holder: BindingViewHolder, i: Int, data: EquipRecommendWord) {
                (holder.binding as ItemEquipSearchHotBinding).hotData = data
            }
        }
        searchHotOrderAdapter.setDefaultLayout(R.layout.item_equip_search_hot)
        itemBinding.hotList.adapter = searchHotOrderAdapter
    }

    /**
     * Delivered on the main thread because it writes into the search box; events arrive only
     * between the register in initView and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchContentEvent(event: BackToLevelEvent) {
        binding.searchEdit.binding.etSearch.setText(event.keyword)
    }

    /**
     * Used for suggestion taps, which pass their own source page name.
     */
    fun doSearch(info: WendaGuessInfo, sourcePage: String) {
        val intent = Intent(this, AskSearchResultActivity::class.java).apply {
            putExtra("keyWord", info)
            putExtra("sourcePage", sourcePage)
            putExtra("searchType", searchType)
        }
        startActivity(intent)
    }

    /**
     * Adapter for the home list: the view type equals SearchListData.type, 1 for history and 2 for
     * guessed words, each with its own layout. The item click callback is empty because each row
     * binds its own clicks.
     */
    override fun getDataAdapter(): MultiTypeAdapter<SearchListData> {
        val adapter = object : MultiTypeAdapter<SearchListData>(pageDataList, { _, _ ->

        }) {
            override fun bindData(holder: BindingViewHolder, i: Int, data: SearchListData) {
                when (data.type) {
                    1 -> {
                        loadWendaSearchHistory(holder.binding as ItemSearchHistoryLayoutNewBinding, i,data)
                    }

                    2 -> {
                        loadSearchHotData(holder.binding as ItemSearchHotLayoutBinding, i,data)
                    }

                }
            }

            override fun getType(position: Int, data: SearchListData): Int {
                return data.type
            }
        }
        adapter.addType(1, R.layout.item_search_history_layout_new)
        adapter.addType(2, R.layout.item_search_hot_layout)

        return adapter
    }

    /**
     * Adapter for live suggestions over searchList. A tap records the title in history through
     * onHistory and opens the result screen with the suggestion page as source. The binding type
     * check leaves views of other layouts untouched.
     */
    override fun getSearchAdapter(): MultiTypeAdapter<*> {
        searchEquipOrderAdapter =
            object : MultiTypeAdapter<WendaGuessInfo>(searchList, { data, pos ->
                onHistory(searchType, data.questionTitle)
                doSearch(data, "帮你选搜索联想词页")
            }) {
                override fun bindData(holder: BindingViewHolder, i: Int, data: WendaGuessInfo) {
                    if (holder.binding is ItemEquipSearchLayoutBinding) {
                        (holder.binding as? ItemEquipSearchLayoutBinding)?.titleText?.text = data.questionTitle
                    }
                }

            }
        searchEquipOrderAdapter
            .setDefaultLayout(R.layout.item_equip_search_layout)
        return searchEquipOrderAdapter
    }

    /**
     * Each observer rebuilds its backing list in place on every emission. The home list gets the
     * history row before the guessed-words row and skips either one when it is empty; the
     * suggestion list drops null entries. A null emission leaves the list empty.
     */
    override fun initObserver() {
        (viewModel as BaseSearchViewModel).wendaSearchListResult.observe(this) {
            pageDataList.clear()
            it?.let {
                if (!it.historyList.isNullOrEmpty()) {
                    pageDataList.add(SearchListData(1, it.historyList))
                }

                if (!it.guessWords.isNullOrEmpty()) {
                    pageDataList.add(SearchListData(2, it.guessWords))
                }
            }

            // Once there is something to list, the loading view is hidden.
            if (pageDataList.isNotEmpty() && binding.deviceLoading.visibility != View.GONE) {
                binding.deviceLoading.visibility = View.GONE
            }
            binding.filterManuText.adapter?.notifyDataSetChanged()
        }

        (viewModel as BaseSearchViewModel).wendaSuggestResult.observe(this) {
            searchList.clear()
            it?.let {
                searchList.addAll(it.filterNotNull())
            }

            // appBarExpanded is hidden once suggestions exist; an empty result leaves its
            // visibility unchanged.
            if (searchList.isNotEmpty() && binding.appBarExpanded.visibility != View.GONE) {
                binding.appBarExpanded.visibility = View.GONE
            }
            binding.filterManuTextImage.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The isRegistered guard keeps unregister from running for a subscriber that was never
     * registered.
     */
    override fun onDestroy() {

        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Registers with EventBus before super.initView. EventBus rejects a second register of the
     * same subscriber, so this must run only once per instance.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        binding.searchEdit.searchType = 4
        binding.deviceLoading.visibility = View.GONE
        binding.errorMessage.text = "问题超纲啦～\n快来提问，达人极速应答"

        binding.appBarExpanded.visibility = View.GONE
        binding.handler.text = "问题超纲啦～\n快来提问，达人极速应答"
        binding.filterManuView.setImageResource(R.drawable.icon_content_search_empty)
        super.initView(savedInstanceState)
    }

    /**
     * Requests history and guessed words; the result arrives through wendaSearchListResult in
     * initObserver.
     */
    override fun loadDataList() {
        viewModel.getWendaSearchList()
    }

    /**
     * Keeps the keyword for the stay reports; suggestions arrive through wendaSuggestResult.
     */
    override fun loadSearchList(keyWord: String) {
        currentKeyWord=keyWord
        viewModel.getWendaSuggestList(keyWord)
    }

    /**
     * If the suggestion view is visible when the screen resumes, its stay timer restarts, so
     * onPause measures only this visible span.
     */
    override fun onResume() {
        super.onResume()
        homeOpenTime = System.currentTimeMillis()
        if (binding.filterManuTextImage.visibility == View.VISIBLE) {
            viewOpenTime = System.currentTimeMillis()
        }
    }

    /**
     * Sends one stay report per pause. When the suggestion view is visible, it reports the time
     * since viewOpenTime; otherwise it reports the home page using sourcePage and wasteTime.
     */
    override fun onPause() {
        super.onPause()
        if (binding.filterManuTextImage.visibility == View.VISIBLE) {
            val waste = System.currentTimeMillis() - viewOpenTime
            AnalyticsTracker.reportPageStay(
                this,
                "帮你选搜索联想词页",
                pageName,
                currentKeyWord,
                "",
                waste.toString()
            )
        } else {
            AnalyticsTracker.reportPageStay(
                this,
                "帮你选搜索首页",
                sourcePage,
                currentKeyWord,
                "",
                wasteTime.toString()
            )
        }
    }

    override fun onScanClick() {
        super.onScanClick()
        AnalyticsTracker.reportClick(this, "扫一扫", pageName, "", "null")
    }

    /**
     * Falls back to currentKeyword when the typed text is null or blank: textTemp "  " with
     * currentKeyword "phone" searches "phone". When both are blank, nothing is recorded, launched
     * or reported.
     */
    override fun onSearch(editText: EditText, textTemp: String?, currentKeyword: String) {
        KeyboardUtils.hideKeyboard(this, editText)
        var keyWord = textTemp
        if (keyWord.isNullOrBlank()) {
            keyWord = if (!currentKeyword.isBlank()) {
                currentKeyword
            } else {
                ""
            }
        }
        // searchKeyWord is set even when the search is skipped, so it can become an empty string.
        searchKeyWord = keyWord
        if (!keyWord.isBlank()) {
            onHistory(searchType, keyWord)
            doSearch(WendaGuessInfo("", keyWord))

            AnalyticsTracker.reportClick(this, "搜索", pageName, "", keyWord)
        }
    }

    /**
     * Starts the suggestion stay timer when content is shown; a hide leaves the timer alone.
     */
    override fun onViewShow(isContentNeedShow: Boolean) {
        if (isContentNeedShow) {
            viewOpenTime = System.currentTimeMillis()
        }
    }

    /**
     * Trims a MyFlowLayout to its first two rows when collapsed or its first four when expanded,
     * then appends showMore. The work is posted, so it runs later on the UI thread rather than
     * inside the caller.
     */
    fun showLoadMore(historyView: MyFlowLayout, showMore: View) {
        historyView.post {
            try {
                if (!isShowAllHistory) {
                    val firstTwoRowsCount = historyView.getRow(0).count + historyView.getRow(1).count

                    // Example: with rows of 3 and 4 tags among 10 children, the first 7 stay and
                    // the last 3 are removed.
                    historyView.removeViews(firstTwoRowsCount, historyView.childCount - firstTwoRowsCount)
                } else {
                    val firstTwoRowsCount = historyView.getRow(0).count + historyView.getRow(1).count
                    val thirdRowCount = historyView.getRow(2).count
                    val fourthRowCount = historyView.getRow(3).count
                    historyView.removeViews(firstTwoRowsCount + thirdRowCount + fourthRowCount, historyView.childCount - (firstTwoRowsCount + thirdRowCount + fourthRowCount))
                }

            } catch (e: Exception) {
            }
            // showMore is appended even when trimming failed, since any exception from the row
            // lookups or removal is discarded; it must not already have a parent here.
            historyView.addView(showMore)
        }
    }
}
