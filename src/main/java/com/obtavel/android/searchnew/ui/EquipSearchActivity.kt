/*
 * Runs the equipment-list search page. When idle it shows search history and recommended words,
 * while typing it shows suggestions, and any chosen keyword is handed to
 * EquipOrderSearchResultActivity. The view model's equipSearchListResult fills pageDataList (type
 * 1 is history, type 2 is recommended words), and equipSuggestResult fills searchList. The
 * adapters built here read those lists, so each observer clears the list, refills it, then
 * notifies. A typed non-blank query, a suggestion, a history tag and a recommended word without a
 * URL all end in doSearch. History tags are packed by hand into rows of horizontal LinearLayouts,
 * with one expand/collapse view whose place depends on isShowAllHistory and on the row count.
 */
package com.obtavel.android.searchnew.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtavel.android.R
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.ItemEquipSearchHotBinding
import com.obtavel.android.databinding.ItemEquipSearchLayoutBinding
import com.obtavel.android.databinding.ItemSearchHistoryLayoutNewBinding
import com.obtavel.android.databinding.ItemSearchHotLayoutBinding
import com.obtavel.android.db.bean.SearchHistoryBean
import com.obtavel.android.equip.EquipOrderSearchResultActivity
import com.obtavel.android.equip.EquipRequestCodes
import com.obtavel.android.equip.bean.EquipOrderGuessInfo
import com.obtavel.android.personal.dialog.widget.MyFlowLayout
import com.obtavel.android.search.view.WrapLayout
import com.obtavel.android.searchnew.SearchHistoryCache
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.ScreenUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.widget.roundview.RoundTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.BackToLevelEvent

/**
 * ARouter maps the "/search/equip" path to this activity, so navigation by that path opens this
 * page.
 */
@Route(path = "/search/equip")
class EquipSearchActivity : BaseSearchActivity() {

    /**
     * The same name is sent as the "sourceName" extra on every result page opened by doSearch.
     */
    override var pageName = "清单搜索首页"

    /**
     * Given to the search field and to every onHistory call, so recorded history and the edit view
     * share this value; doSearch sends its own searchType extra of 2.
     */
    private val searchType = 3

    var searchKey = ""

    /**
     * Key reported for page views; the event itself is saved in onPause through the base class.
     */
    override val pageEventKey: String
        get() = "Keji_Event_QingDanOther_PageView"

    /**
     * Registers with EventBus so searchContentEvent can receive BackToLevelEvent; onDestroy undoes
     * this. The loading and empty-state views are configured here before super.initView runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //第一次进入，绑定一次事件
        EventBus.getDefault().register(this)
        binding.searchEdit.searchType = searchType
        // Both the loading view and appBarExpanded start hidden. The observers below only ever set
        // them to GONE again, so no code in this class makes them visible.
        binding.deviceLoading.visibility = View.GONE
        binding.errorMessage.text = "抱歉，没有找到相关内容"
        binding.appBarExpanded.visibility = View.GONE
        binding.handler.text = "抱歉，没有找到相关内容"
        binding.filterManuView.setImageResource(R.drawable.icon_content_search_empty)
        super.initView(savedInstanceState)
    }

    /**
     * Observes two view-model streams. Each observer clears its backing list first, refills it
     * from the new value, then tells the bound adapter the whole data set changed.
     */
    override fun initObserver() {
        (viewModel as BaseSearchViewModel).let { vm ->
            vm.equipSearchListResult.observe(this) {
                // Cleared before the null check, so a null result leaves the idle page empty
                // rather than showing stale rows.
                pageDataList.clear()
                if (it != null) {
                    // History is added before guess words, so when both exist the history row is
                    // always above the recommended-words row; an empty or null list adds no row at
                    // all.
                    if (it.historyList != null && it.historyList!!.isNotEmpty()) {
                        pageDataList.add(SearchListData(1, it.historyList!!))
                    }
                    if (!it.guessWords.isNullOrEmpty()) {
                        pageDataList.add(SearchListData(2, it.guessWords!!))
                    }
                }
                // The loading view is hidden only once something is present, and only when it is
                // not already GONE.
                if (pageDataList.isNotEmpty() && binding.deviceLoading.visibility != View.GONE)
                    binding.deviceLoading.visibility = View.GONE
                // A full refresh is used because the list is rebuilt from scratch on every
                // emission.
                binding.filterManuText.adapter?.notifyDataSetChanged()
            }
            vm.equipSuggestResult.observe(this) {
                // An empty or null suggestion result clears the list, so old suggestions never
                // linger under a new keyword.
                searchList.clear()
                if (it != null) {
                    // Null entries are dropped, so bindData and the click handler can read
                    // contentTitle from each item without null checks.
                    searchList.addAll(it.filterNotNull())
                }
                if (searchList.isNotEmpty() && binding.appBarExpanded.visibility != View.GONE)
                    binding.appBarExpanded.visibility = View.GONE
                binding.filterManuTextImage.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the adapter over pageDataList. The row click lambda is empty, so tapping a row does
     * nothing. Interaction comes only from the views that loadEquipSearchHistory and
     * loadSearchHotData set up inside each row.
     */
    override fun getDataAdapter(): MultiTypeAdapter<SearchListData> {
        return object :
            MultiTypeAdapter<SearchListData>(pageDataList,
                { data, position ->

                }
            ) {
            // The view type is the SearchListData type itself, and the apply block below maps it
            // to a layout.
            override fun getType(position: Int, data: SearchListData): Int {
                return data.type
            }

            override fun bindData(
                holder: BindingViewHolder,
                position: Int,
                data: SearchListData
            ) {
                // A type other than 1 or 2 is bound to nothing, and its row stays as inflated.
                when (data.type) {
                    1 -> {
                        // This cast depends on addType mapping type 1 to
                        // item_search_history_layout_new; changing either one alone breaks binding
                        // with a ClassCastException.
                        loadEquipSearchHistory(
                            holder.binding as ItemSearchHistoryLayoutNewBinding,
                            position,
                            data
                        )
                    }
                    2 -> {
                        loadSearchHotData(
                            holder.binding as ItemSearchHotLayoutBinding,
                            position,
                            data
                        )
                    }
                }
            }

        }.apply {
            // These two mappings must stay in step with the when branches in bindData.
            this.addType(1, R.layout.item_search_history_layout_new)
            this.addType(2, R.layout.item_search_hot_layout)
        }
    }

    /**
     * Besides returning the adapter, this assigns the lateinit searchEquipOrderAdapter. A tapped
     * suggestion is recorded in history by its contentTitle first, then searched with the whole
     * EquipOrderGuessInfo.
     */
    override fun getSearchAdapter(): MultiTypeAdapter<*> {
        searchEquipOrderAdapter = object : MultiTypeAdapter<EquipOrderGuessInfo>(searchList, { data, position ->
            onHistory(searchType, data.contentTitle)
            doSearch(data)
        }) {

            override fun bindData(
                holder: BindingViewHolder,
                position: Int,
                data: EquipOrderGuessInfo
            ) {
                // Only the item_equip_search_layout binding gets a title; setDefaultLayout below
                // makes that the layout for every item.
                when (holder.binding) {
                    is ItemEquipSearchLayoutBinding -> {
                        (holder.binding as ItemEquipSearchLayoutBinding).titleText.text =
                            data.contentTitle
                    }
                }
            }
        }
        searchEquipOrderAdapter.setDefaultLayout(R.layout.item_equip_search_layout)
        return searchEquipOrderAdapter

    }

    /**
     * Accessing this before getSearchAdapter has run throws UninitializedPropertyAccessException.
     */
    lateinit var searchEquipOrderAdapter: MultiTypeAdapter<EquipOrderGuessInfo>
    /**
     * Backing list for the suggestion adapter; only the equipSuggestResult observer changes it.
     */
    private val searchList = arrayListOf<EquipOrderGuessInfo>()

    /**
     * Also called after history is cleared, so the idle page is rebuilt from whatever the view
     * model then returns.
     */
    override fun loadDataList() {
        viewModel.getEquipSearchList()
    }

    private var currentKeyWord = ""
    /**
     * Keeps the last keyword sent for suggestions before asking the view model for them.
     */
    override fun loadSearchList(keyword: String) {
        currentKeyWord = keyword
        viewModel.getEquipSuggestList(keyword)
    }

    /**
     * The isRegistered check keeps unregister from running for a subscriber that is not
     * registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 页面恢复显示的时间
    var homeOpenTime = 0L

    // 进入视图的时间
    var viewOpenTime = 0L
    var endTime = 0L
    /**
     * homeOpenTime is reset on every resume. viewOpenTime is reset only when the suggestion list
     * is visible at that moment; otherwise onViewShow sets it later.
     */
    override fun onResume() {
        super.onResume()
        homeOpenTime = System.currentTimeMillis()
        // 如果是搜索联想界面，记录进入时间
        if (binding.filterManuTextImage.visibility == View.VISIBLE) {
            viewOpenTime = System.currentTimeMillis()
        }
    }

    /**
     * Every pause saves the default page event built by the base class.
     */
    override fun onPause() {
        super.onPause()
        savePageEvent(getDefaultPageEvent())
    }

    /**
     * Only showing the suggestion view resets viewOpenTime; hiding it leaves the last value in
     * place.
     */
    override fun onViewShow(isSearchViewShow: Boolean) {
        if (isSearchViewShow) {
            viewOpenTime = System.currentTimeMillis()
        }
    }

    /**
     * Hides the keyboard first, then picks the keyword. A blank typed keyword falls back to
     * defaultKeyword; for example, keyword "  " with default "abc" searches "abc". If both are
     * blank the page closes.
     */
    override fun onSearch(editText: EditText, keyword: String?, defaultKeyword: String) {
        KeyboardUtils.hideKeyboard(this, editText)
        var key = keyword
        if (keyword.isNullOrBlank()) {
            key = if (defaultKeyword.isNotBlank()) defaultKeyword else ""
        }
        // searchKeyWord is updated even when the result is blank, just before finish.
        searchKeyWord = key ?: ""
        if (key.isNullOrBlank()) {
            finish()
        } else {
            // A typed or default keyword is recorded in history before the result page opens.
            onHistory(searchType, key)
            doSearch(EquipOrderGuessInfo("", key))
        }
    }

    /**
     * Every search from this page ends here. The whole EquipOrderGuessInfo travels as the
     * "keyWord" extra, so its type must be one that Intent.putExtra accepts. The result comes back
     * under SEARCH_RESULT_REQUEST_CODE.
     */
    fun doSearch(info: EquipOrderGuessInfo) {
        val intent = Intent(this, EquipOrderSearchResultActivity::class.java)
        intent.putExtra("keyWord", info)
        intent.putExtra("sourceName", pageName)
        intent.putExtra("searchType", 2)
        startActivityForResult(intent, EquipRequestCodes.SEARCH_RESULT_REQUEST_CODE)
    }

    /**
     * Runs on every bind of a type 1 row. Each call wires the clear button again and inflates a
     * fresh expand/collapse view for that row.
     */
    private fun loadEquipSearchHistory(
        q: ItemSearchHistoryLayoutNewBinding,
        position: Int,
        data: SearchListData
    ) {
        // Clearing removes the tags at once, empties SearchHistoryHolder, and reloads the page
        // data so the observer rebuilds pageDataList.
        q.clearButton.setOnClickListener {
            q.searchHistoryView.removeAllViews()
            SearchHistoryCache.SearchHistoryHolder.clear()
            loadDataList()
        }
        // 更多历史记录的view
        val showMoreView =
            layoutInflater.inflate(R.layout.search_more_view_v2, null).apply {
                setOnClickListener {
                    // Each tap flips the shared isShowAllHistory flag and rebuilds the same row's
                    // tags with this same view.
                    isShowAllHistory = !isShowAllHistory
                    updateHistoryList(this, this@EquipSearchActivity, q, data)
                }
            }
        // First layout of the history tags, using the current isShowAllHistory state.
        updateHistoryList(showMoreView, this@EquipSearchActivity, q, data)
    }

    /**
     * The view's selected state is set to match isShowAllHistory before the rows are rebuilt.
     * data.data is cast to a list of SearchHistoryBean without any element check.
     */
    private fun updateHistoryList(
        showMoreView: View,
        equipSearchActivity: EquipSearchActivity,
        q: ItemSearchHistoryLayoutNewBinding,
        data: SearchListData
    ) {
        showMoreView.isSelected = equipSearchActivity.isShowAllHistory
        equipSearchActivity.addHistoryToList3(
            q.searchHistoryView,
            data.data as List<SearchHistoryBean>?,
            showMoreView
        )
    }

    /**
     * Runs on every bind of a type 2 row and sets a new two-column GridLayoutManager and a new
     * adapter each time.
     */
    private fun loadSearchHotData(
        s: ItemSearchHotLayoutBinding,
        position: Int,
        data: SearchListData
    ) {
        s.hotList.layoutManager = GridLayoutManager(s.root.context, 2)
        // The cast is unchecked for elements, so a list holding other types fails only when an
        // item is read as EquipRecommendWord.
        val searchHotAdapter = object :
            MultiTypeAdapter<EquipRecommendWord>(data.data as ArrayList<EquipRecommendWord>,
                { it, position ->
                    if (it.navigateUrl.isNullOrBlank()) {
                        // A word with a blank navigateUrl is searched by its title; otherwise the
                        // URL goes to WebViewShouldUtil. Neither path records history.
                        this@EquipSearchActivity.doSearch(EquipOrderGuessInfo("", it.title))
                    } else {
                        WebViewShouldUtil(s.root.context).handleUrl(it.navigateUrl)
                    }
                }
            ) {
            override fun bindData(holder: BindingViewHolder, position: Int, data: EquipRecommendWord) {
                val item = holder.binding as ItemEquipSearchHotBinding
                // Only the data-binding variable is set; the item layout reads its fields.
                item.hotData = data
            }
        }
        searchHotAdapter.setDefaultLayout(R.layout.item_equip_search_hot)
        s.hotList.adapter = searchHotAdapter
    }

    /**
     * Lays out one tag per history entry in a WrapLayout. Each tag view stores its index in tag,
     * so the shared listener knows which entry was tapped.
     */
    override fun addHistoryToList(historyView: WrapLayout, list: List<SearchHistoryBean>) {
        showLog("所有标签如下：${GsonUtil.toJson(list.map { it.keyword })}")
        // 去掉所有已添加标签
        historyView.removeAllViews()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val showHistoryView: View = initTagView(
                    this,
                    list[i].keyword
                )
                showHistoryView.tag = i
                showHistoryView.setOnClickListener {
                    val index = it.tag as Int
                    // The size check skips the tap if the stored index no longer falls inside
                    // list.
                    if (list.size > index) {
                        val bean = list[index]
                        doSearch(EquipOrderGuessInfo("", bean.keyword))
                    }
                }
                historyView.addView(showHistoryView)
            }
            historyView.requestLayout()
        }
    }

    /**
     * 流布局排列标签
     */
    fun addHistoryToList2(historyView: MyFlowLayout, list: List<SearchHistoryBean>) {
        // 去掉所有已添加标签
        historyView.removeAllViews()
        // The line limits and expand state are set on the layout before any tag is added.
        historyView.maxLines = 4
        historyView.minLines = 2
        historyView.expandState = isShowAllHistory
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val showHistoryView: View = initTagView2(
                    this,
                    list[i].keyword
                )
                // As in addHistoryToList, the index kept in tag lets one listener per view find
                // its own entry.
                showHistoryView.tag = i
                showHistoryView.setOnClickListener {
                    val index = it.tag as Int
                    if (list.size > index) {
                        val bean = list[index]
                        doSearch(EquipOrderGuessInfo("", bean.keyword))
                    }
                }
                historyView.addView(showHistoryView)
            }
            historyView.requestLayout()
        }
    }

    /**
     * Packs history tags greedily into rows of horizontal LinearLayouts, measuring text with a
     * Paint instead of laying views out. A tag that does not fit closes the current row and is
     * tried again on the next one. Collapsed, it shows at most 2 rows with the expand view on row
     * 2 when tags remain. Expanded, it shows at most 4 rows with the collapse view from row 3 on.
     * Entries beyond the row limit are not shown.
     */
    private fun addHistoryToList3(
        searchHistoryView: LinearLayout,
        searchList: List<SearchHistoryBean>?,
        showMoreView: View
    ) {
        // 去掉所有已添加标签
        if (searchHistoryView.childCount > 0) {
            // Called again on every expand/collapse tap, so old rows must go before new ones are
            // built.
            searchHistoryView.removeAllViews()
        }
        if (!searchList.isNullOrEmpty()) {
            showLog("所有标签如下：${GsonUtil.toJson(searchList.map { it.keyword })}")
            // Template for row params. Each row is added with a copy made by the LayoutParams copy
            // constructor, so setting topMargin later does not change rows already added.
            val linearLayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            var childLinearLayout =
                LinearLayout(this).apply {
                    this.orientation = LinearLayout.HORIZONTAL
                }
            // 行间距
            val verticalSpace = DensityUtil.dp2px(10f)
            // 一个标签离下一个标签之间的距离
            val horizontalSpace = DensityUtil.dp2px(10f)
            // 标签图标的间距
            val tagIconSpace = DensityUtil.dp2px(24f) * 1.0f
            // 当前行已经添加的控件的总长度
            var childLength = -horizontalSpace * 1.0f
            // One entry per finished row, holding that row's tag count. Its size is the number of
            // finished rows, which decides row width, button placement and when to stop.
            val rowArray = arrayListOf<Int>()
            val moreLayoutParams =
                LinearLayout.LayoutParams(DensityUtil.dp2px(30f), DensityUtil.dp2px(30f))
            // Text is measured at 13sp, and each tag is taken to be text width plus tagIconSpace,
            // with horizontalSpace between tags.
            val paint = Paint()
            paint.textSize = DensityUtil.sp2px(13f).toFloat()
            // 当前行添加的控件数量
            var childCount = 0
            // 单行的宽度
            val rowWidth = ScreenUtil.getScreenWidth() - DensityUtil.dp2px(32f)
            showLog("单行标签宽度为 $rowWidth 展开按钮宽度为 ${moreLayoutParams.width}")
            var i = 0
            // i advances only when a tag is placed. A tag that does not fit a non-empty row stays
            // at index i and is retried on the fresh row.
            while ((i) in searchList.indices) {
                val pos = i
                val searchHistoryBean = searchList[pos]
                val keyWordWidth = paint.measureText(searchHistoryBean.keyword)
                // 当前行可用的宽度
                val currentRowWidth = if (!isShowAllHistory && rowArray.size == 1 && i <= searchList.size - 1) {
                    showLog("标签 未展开 已添加一行 需要附加按钮位置")
                    rowWidth - (horizontalSpace + moreLayoutParams.width)
                } else if (isShowAllHistory && rowArray.size >= 2) {
                    showLog("标签 已展开 已添加${rowArray.size}行 需要附加按钮位置")
                    rowWidth - (horizontalSpace + moreLayoutParams.width)
                } else {
                    showLog("标签 完整一行")
                    rowWidth
                }
                showLog("当前标签行宽度为=$currentRowWidth， 已添加宽度为=$childLength,要增加文字宽度为=${keyWordWidth + tagIconSpace + horizontalSpace}")
                // childLength starts at -horizontalSpace, so the first tag costs no leading gap.
                // With spacing 30, icon 72 and text 100: 100 - 30 + 72 + 30 = 172 ≤ 1000, so it
                // fits and childLength becomes 172. A second 100-wide tag reaches 374.
                if (keyWordWidth + childLength + tagIconSpace + horizontalSpace <= currentRowWidth) {
                    val roundTextView =
                        layoutInflater.inflate(R.layout.search_history_item_v2, null)
                    if (roundTextView is RoundTextView) {
                        roundTextView.text = searchHistoryBean.keyword
                    }
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The start margin is added only between tags, which matches the spacing
                    // already counted in childLength.
                    if (childCount > 0) {
                        params.marginStart = horizontalSpace
                    }
                    // The bean is kept in the view's tag, and the click reads its keyword from
                    // there.
                    roundTextView.tag = searchHistoryBean
                    roundTextView.setOnClickListener {
                        val keyWord = (it.tag as SearchHistoryBean).keyword
                        doSearch(EquipOrderGuessInfo("", keyWord))
                    }
                    showLog("行内 添加标签 ${searchHistoryBean.keyword}")
                    childLinearLayout.addView(roundTextView, params)
                    childLength += keyWordWidth + tagIconSpace + horizontalSpace
                    i += 1
                    childCount++
                } else {
                    // A tag wider than an empty row is still placed, with maxWidth capped to the
                    // row width, and the row closes right after it. Without this branch the tag
                    // would never fit, and only empty rows would be closed.
                    if (childCount == 0) {
                        showLog("添加标签 ${searchHistoryBean.keyword} 自己超过一行，所以要添加此标签后 换行")
                        val roundTextView =
                            layoutInflater.inflate(R.layout.search_history_item_v2, null)
                        if (roundTextView is RoundTextView) {
                            roundTextView.text = searchHistoryBean.keyword
                            roundTextView.maxWidth = currentRowWidth
                        }
                        roundTextView.tag = searchHistoryBean
                        roundTextView.setOnClickListener {
                            val keyWord = (it.tag as SearchHistoryBean).keyword
                            doSearch(EquipOrderGuessInfo("", keyWord))
                        }
                        showLog("单行标签 添加标签 ${searchHistoryBean.keyword} ")
                        childLinearLayout.addView(
                            roundTextView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                        i++
                        childCount++
                    } else if (childCount > 0) {
                        showLog("添加标签 ${searchHistoryBean.keyword} 会超过一行，所以需要先换行，再添加标签")
                    }
                    // In expanded mode the collapse view goes on the third row when it closes on
                    // the last entry, or on the fourth row. Collapsed mode puts the expand view on
                    // the second row.
                    if (isShowAllHistory) {
                        // rowArray.size of 2 means the row being closed is the third one.
                        if (rowArray.size == 2 && i == (searchList.size - 1)) {
                            // A View can have only one parent, and addView throws if it already
                            // has one, so the view is first detached from the row that held it
                            // before.
                            if (showMoreView.parent != null) {
                                (showMoreView.parent as ViewGroup).removeView(showMoreView)
                            }
                            showLog("标签 ${searchHistoryBean.keyword} 前 需要增加收起按钮1")
                            val moreLlParam = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            if (childCount > 0) {
                                moreLlParam.marginStart = horizontalSpace
                            }
                            childLinearLayout.addView(showMoreView, moreLlParam)
                        } else if (rowArray.size == 3) {
                            if (showMoreView.parent != null) {
                                (showMoreView.parent as ViewGroup).removeView(showMoreView)
                            }
                            showLog("标签 ${searchHistoryBean.keyword} 前 需要增加收起按钮2")
                            if (childCount > 0) {
                                moreLayoutParams.marginStart = horizontalSpace
                            }
                            childLinearLayout.addView(showMoreView, moreLayoutParams)
                        }
                    } else {
                        // When the second row closes and i is still a valid index, tags remain
                        // hidden, so the expand view is added to that row.
                        if (rowArray.size == 1 && i <= searchList.size - 1) {
                            if (showMoreView.parent != null) {
                                (showMoreView.parent as ViewGroup).removeView(showMoreView)
                            }
                            showLog("标签 ${searchHistoryBean.keyword} 前 需要增加展开按钮")
                            if (childCount > 0) {
                                moreLayoutParams.marginStart = horizontalSpace
                            }
                            childLinearLayout.addView(showMoreView, moreLayoutParams)
                        }
                    }
                    // Every row after the first gets a top margin of verticalSpace.
                    if (rowArray.size > 0) {
                        linearLayoutParams.topMargin = verticalSpace
                    }
                    showLog("添加标签 ${searchHistoryBean.keyword} 前 换行")
                    searchHistoryView.addView(childLinearLayout, LinearLayout.LayoutParams(linearLayoutParams))
                    // The finished row's count is recorded before the counters reset.
                    rowArray.add(childCount)
                    childCount = 0
                    showLog("重置行信息")
                    childLength = -horizontalSpace * 1.0f
                    childLinearLayout = LinearLayout(this).apply {
                        this.orientation = LinearLayout.HORIZONTAL
                    }
                    // Expanded stops after 4 rows and collapsed after 2. Entries left over are not
                    // shown, and the trailing-row block below is skipped because the fresh row is
                    // empty.
                    if (isShowAllHistory && rowArray.size == 4) {
                        break
                    }
                    if (!isShowAllHistory && rowArray.size == 2) {
                        break
                    }
                }
            }
            // Adds the last, partly filled row. Collapsed with one finished row, that second row
            // holds every remaining tag, so no expand view is added. Expanded with two or more
            // finished rows, it gets the collapse view.
            if (childLinearLayout.childCount > 0) {
                showLog("标签 行不为空 需要添加当前行")
                if (!isShowAllHistory && rowArray.size == 1) {
                    showLog("标签 行不为空 需要增加展开按钮")
                } else if (isShowAllHistory && rowArray.size >= 2) {
                    if (showMoreView.parent != null) {
                        (showMoreView.parent as ViewGroup).removeView(showMoreView)
                    }
                    showLog("标签 行不为空 需要增加收起按钮")
                    if (childCount > 0) {
                        moreLayoutParams.marginStart = horizontalSpace
                    }
                    childLinearLayout.addView(showMoreView, moreLayoutParams)
                }
                // The trailing row gets the same top margin as other non-first rows, unless it is
                // the only row.
                if (rowArray.size > 0) {
                    linearLayoutParams.topMargin = verticalSpace
                }
                showLog("标签 添加末行")
                searchHistoryView.addView(childLinearLayout, LinearLayout.LayoutParams(linearLayoutParams))
            }
        }
    }

    /**
     * 先统计总行数，再按行数决定展开/收起按钮的位置
     */
    private fun addHistoryToList4(
        searchHistoryView: LinearLayout,
        searchList: List<SearchHistoryBean>?,
        showMoreView: View
    ) {
        // 去掉所有已添加标签
        if (searchHistoryView.childCount > 0) {
            // Rows from an earlier call are removed before rebuilding.
            searchHistoryView.removeAllViews()
        }
        if (!searchList.isNullOrEmpty()) {
            // 行号 -> 该行标签的总宽度
            val rowMap = addHistoryToListPre(searchList)
            showLog("所有标签如下：${GsonUtil.toJson(searchList.map { it.keyword })}")
            val linearLayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            var childLinearLayout =
                LinearLayout(this).apply {
                    this.orientation = LinearLayout.HORIZONTAL
                }
            // 标签之间的距离，同时也是行间距
            val horizontalSpace = DensityUtil.dp2px(10f)
            val tagIconSpace = DensityUtil.dp2px(24f) * 1.0f
            // A row starts at -horizontalSpace, so its first tag carries no leading gap.
            val initLength = -horizontalSpace * 1.0f
            val moreSize = DensityUtil.dp2px(30f)
            val moreLayoutParams = LinearLayout.LayoutParams(moreSize, moreSize)
            val paint = Paint()
            paint.textSize = DensityUtil.sp2px(13f).toFloat()
            val rowArray = arrayListOf<Int>()
            val rowWidth = ScreenUtil.getScreenWidth() - DensityUtil.dp2px(32f)
            showLog("单行标签宽度为 $rowWidth 展开按钮宽度为 $moreSize")
            // 当前行已经添加的控件的总长度
            var childLength = initLength
            // 当前行添加的控件数量
            var childCount = 0
            var i = 0
            while (i in searchList.indices) {
                val searchHistoryBean = searchList[i]
                val keyWordWidth = paint.measureText(searchHistoryBean.keyword)
                // Collapsed with more than 2 total rows, every row, the first included, is
                // narrowed by spacing plus button size; with 1000, 30 and 90 that is 880.
                // Expanded, only the row that will hold the collapse view is narrowed.
                val currentRowWidth = if (!isShowAllHistory && rowMap.size > 2) {
                    showLog("标签 收起状态 且 总行数大于2时，需要增加展开按钮")
                    rowWidth - horizontalSpace - moreSize
                } else if (isShowAllHistory) {
                    // isFourthRow is true while building row index 3 when there are at least 4
                    // rows; isThirdRow is true while building row index 2 when there are exactly
                    // 3.
                    val isFourthRow = rowMap.size >= 4 && rowArray.size == 3
                    val isThirdRow = rowMap.size == 3 && rowArray.size == 2
                    if (isFourthRow || isThirdRow) {
                        showLog("标签 展开状态 需要增加收起按钮")
                        rowWidth - horizontalSpace - moreSize
                    } else {
                        showLog("标签 展开状态 第${rowArray.size} 行")
                        rowWidth
                    }
                } else {
                    showLog("标签 完整一行")
                    rowWidth
                }
                val tagWidth = keyWordWidth + tagIconSpace + horizontalSpace
                showLog("当前标签行宽度为=$currentRowWidth， 已添加宽度为=$childLength,要增加文字宽度为=$tagWidth")
                // Same fit test as addHistoryToList3. A tag that fits is placed and the loop moves
                // to the next entry without closing the row.
                if (keyWordWidth + childLength + tagIconSpace + horizontalSpace <= currentRowWidth) {
                    val roundTextView =
                        layoutInflater.inflate(R.layout.search_history_item_v2, null)
                    if (roundTextView is RoundTextView) {
                        roundTextView.text = searchHistoryBean.keyword
                    }
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    if (childCount > 0) {
                        params.marginStart = horizontalSpace
                    }
                    roundTextView.tag = searchHistoryBean
                    roundTextView.setOnClickListener {
                        val keyWord = (it.tag as SearchHistoryBean).keyword
                        doSearch(EquipOrderGuessInfo("", keyWord))
                    }
                    showLog("行内 添加标签 ${searchHistoryBean.keyword}")
                    childLinearLayout.addView(roundTextView, params)
                    childLength += tagWidth
                    i++
                    childCount++
                    continue
                }
                // An oversized tag on an empty row is placed with capped width and closes the row
                // by itself; otherwise the tag at i is retried on the next row.
                if (childCount == 0) {
                    showLog("添加标签 ${searchHistoryBean.keyword} 自己超过一行，所以要添加此标签后 换行")
                    val roundTextView =
                        layoutInflater.inflate(R.layout.search_history_item_v2, null)
                    if (roundTextView is RoundTextView) {
                        roundTextView.text = searchHistoryBean.keyword
                        roundTextView.maxWidth = currentRowWidth
                    }
                    roundTextView.tag = searchHistoryBean
                    roundTextView.setOnClickListener {
                        val keyWord = (it.tag as SearchHistoryBean).keyword
                        doSearch(EquipOrderGuessInfo("", keyWord))
                    }
                    showLog("单行标签 添加标签 ${searchHistoryBean.keyword} ")
                    childLinearLayout.addView(
                        roundTextView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    i++
                    childCount++
                } else if (childCount > 0) {
                    showLog("添加标签 ${searchHistoryBean.keyword} 会超过一行，所以需要先换行，再添加标签")
                }
                // Collapsed, the expand view is placed on the second row only when the pre-pass
                // counted more than 2 rows.
                if (!isShowAllHistory) {
                    if (rowArray.size == 1 && rowMap.size > 2) {
                        if (showMoreView.parent != null) {
                            (showMoreView.parent as ViewGroup).removeView(showMoreView)
                        }
                        showLog("标签 ${searchHistoryBean.keyword} 前 需要增加展开按钮")
                        if (childCount > 0) {
                            moreLayoutParams.marginStart = horizontalSpace
                        }
                        childLinearLayout.addView(showMoreView, moreLayoutParams)
                    }
                } else {
                    val isFourthRow = rowMap.size >= 4 && rowArray.size == 3
                    val isThirdRow = rowMap.size == 3 && rowArray.size == 2
                    if (isFourthRow || isThirdRow) {
                        if (showMoreView.parent != null) {
                            (showMoreView.parent as ViewGroup).removeView(showMoreView)
                        }
                        showLog("标签 ${searchHistoryBean.keyword} 前 需要增加收起按钮1 $isFourthRow $isThirdRow")
                        if (childCount > 0) {
                            moreLayoutParams.marginStart = horizontalSpace
                        }
                        childLinearLayout.addView(showMoreView, moreLayoutParams)
                    }
                }
                // Row spacing reuses horizontalSpace as the top margin once a row has been added.
                if (rowArray.size > 0) {
                    linearLayoutParams.topMargin = horizontalSpace
                }
                showLog("添加标签 ${searchHistoryBean.keyword} 前 换行")
                searchHistoryView.addView(childLinearLayout, linearLayoutParams)
                rowArray.add(childCount)
                showLog("重置行信息")
                childLinearLayout = LinearLayout(this).apply {
                    this.orientation = LinearLayout.HORIZONTAL
                }
                childCount = 0
                // Stops at 4 rows when expanded and 2 when collapsed, before childLength is reset
                // for another row.
                if (if (isShowAllHistory) rowArray.size == 4 else rowArray.size == 2) {
                    break
                }
                childLength = initLength
            }
            // The trailing row gets the same button rules as rows closed inside the loop.
            if (childLinearLayout.childCount > 0) {
                showLog("标签 行不为空 需要添加当前行")
                if (!isShowAllHistory) {
                    if (rowArray.size == 1 && rowMap.size > 2) {
                        if (showMoreView.parent != null) {
                            (showMoreView.parent as ViewGroup).removeView(showMoreView)
                        }
                        showLog("标签 末行不为空 需要增加展开按钮")
                        if (childCount > 0) {
                            moreLayoutParams.marginStart = horizontalSpace
                        }
                        childLinearLayout.addView(showMoreView, moreLayoutParams)
                    }
                } else {
                    val isFourthRow = rowMap.size >= 4 && rowArray.size == 3
                    val isThirdRow = rowMap.size == 3 && rowArray.size == 2
                    if (isFourthRow || isThirdRow) {
                        if (showMoreView.parent != null) {
                            (showMoreView.parent as ViewGroup).removeView(showMoreView)
                        }
                        showLog("标签 末行不为空 需要增加收起按钮")
                        if (childCount > 0) {
                            moreLayoutParams.marginStart = horizontalSpace
                        }
                        childLinearLayout.addView(showMoreView, moreLayoutParams)
                    }
                }
                if (rowArray.size > 0) {
                    linearLayoutParams.topMargin = horizontalSpace
                }
                showLog("标签 添加末行")
                searchHistoryView.addView(childLinearLayout, linearLayoutParams)
            }
        }
    }

    /**
     * 预排列标签，统计每一行已占用的宽度
     */
    private fun addHistoryToListPre(searchList: List<SearchHistoryBean>?): HashMap<Int, Float> {
        // 统计阶段不实际添加标签
        fun addTag() {}

        // Dry run of the same packing at full rowWidth, with no room kept for a button. It returns
        // row index to used width, with keys 0, 1, 2 in order because each key is rowArray.size
        // taken before the add. Null or empty input gives an empty map, so callers see 0 rows.
        if (!searchList.isNullOrEmpty()) {
            showLog("所有标签如下：${GsonUtil.toJson(searchList.map { it.keyword })}")
            val horizontalSpace = DensityUtil.dp2px(10f)
            val tagIconSpace = DensityUtil.dp2px(24f) * 1.0f
            val initLength = -horizontalSpace * 1.0f
            val moreSize = DensityUtil.dp2px(30f)
            val paint = Paint()
            paint.textSize = DensityUtil.sp2px(13f).toFloat()
            val rowArray = arrayListOf<Int>()
            val rowMap = HashMap<Int, Float>()
            val rowWidth = ScreenUtil.getScreenWidth() - DensityUtil.dp2px(32f)
            showLog("单行标签宽度为 $rowWidth 展开按钮宽度为 $moreSize")
            var childLength = initLength
            var childCount = 0
            var i = 0
            while (i in searchList.indices) {
                val searchHistoryBean = searchList[i]
                val keyWordWidth = paint.measureText(searchHistoryBean.keyword)
                val tagWidth = keyWordWidth + tagIconSpace + horizontalSpace
                showLog("当前标签行宽度为=$rowWidth， 已添加宽度为=$childLength,要增加文字宽度为=$tagWidth")
                // Only the full rowWidth is tested here, so rows are counted without the button
                // reservation the render pass applies.
                if (keyWordWidth + childLength + tagIconSpace + horizontalSpace <= rowWidth) {
                    addTag()
                    showLog("行内 添加标签 ${searchHistoryBean.keyword}")
                    childLength += tagWidth
                    i++
                    childCount++
                    continue
                }
                if (childCount == 0) {
                    showLog("单行 添加标签 ${searchHistoryBean.keyword} 自己超过一行，所以要添加此标签后 换行")
                    addTag()
                    i++
                    childCount++
                    showLog("添加标签 ${searchHistoryBean.keyword} 后 换行")
                    // An oversized tag alone on a row is stored as rowWidth plus initLength; with
                    // rowWidth 1000 and spacing 30 that is 970.
                    rowMap[rowArray.size] = childLength + rowWidth
                    rowArray.add(childCount)
                } else {
                    showLog("累加超过一行 添加标签 ${searchHistoryBean.keyword} 前 换行")
                    // A full row is recorded with its used width. i is not advanced, so the same
                    // tag opens the next row.
                    rowMap[rowArray.size] = childLength
                    rowArray.add(childCount)
                    showLog("重置行信息")
                }
                childLength = initLength
                childCount = 0
            }
            // The last partial row is recorded here; for example, three short tags that all fit
            // give a single entry at key 0 and a row count of 1.
            if (childCount > 0) {
                showLog("累加末行标签 换行")
                rowMap[rowArray.size] = childLength
                rowArray.add(childCount)
            }
            showLog("标签行数据统计 ${GsonUtil.toJson(rowMap)}")
            return rowMap
        }
        return HashMap()
    }

    /**
     * Runs on the main thread for each posted BackToLevelEvent and writes its keyword into the
     * search field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchContentEvent(event: BackToLevelEvent) {
        binding.searchEdit.binding.etSearch.setText(event.keyword)
    }


    /**
     * Posted so it runs after layout, when the flow layout's rows are known. Expanded, it keeps
     * the first four rows; collapsed, the first two. It then appends showMoreView.
     */
    fun showLoadMore(historyView: MyFlowLayout, showMoreView: View) {
        historyView.post {
            // 计算height，判断是否需要去掉部分历史记录
            if (isShowAllHistory) {
                try {
                    // Children after the first four rows are removed, starting at the sum of those
                    // rows' counts.
                    val totalCount = historyView.getRow(0).count + historyView.getRow(1).count +
                        historyView.getRow(2).count + historyView.getRow(3).count
                    // 不足4行时这里会抛出异常，不再删除
                    historyView.getRow(2).count
                    historyView.getRow(3).count
                    historyView.removeViews(
                        totalCount,
                        historyView.childCount - totalCount
                    )
                } catch (e: Exception) {
                }
            } else {
                try {
                    // Collapsed keeps only the children of the first two rows.
                    val totalCount = historyView.getRow(0).count + historyView.getRow(1).count
                    historyView.removeViews(
                        totalCount,
                        historyView.childCount - totalCount
                    )
                } catch (e: java.lang.Exception) {
                }
            }
            // The button is appended in every case, even when trimming was skipped because of an
            // exception.
            historyView.addView(showMoreView)
        }
    }

    /**
     * Posted to run after layout. When there are more than 2 rows it trims the last visible row
     * (the second when collapsed, the fourth when expanded with over 4 rows) so showMoreView fits,
     * then appends it. With 2 rows or fewer nothing changes and no button is added.
     */
    fun showLoadMore2(historyView: WrapLayout, showMoreView: View) {
        historyView.post {
            // 计算height，判断是否需要去掉部分历史记录
            if (historyView.numRows > 2) {
                if (isShowAllHistory) {
                    // Expanded with 3 or 4 rows, nothing is trimmed, but the button is still
                    // appended below.
                    if (historyView.numRows > 4) {
                        // Space kept for the button, equal to the 30dp button size used by the
                        // row-building methods.
                        val tempWidth = DensityUtil.dp2px(30f)
                        val childCount = historyView.childCount
                        val child1Count = historyView.getRowChildCount(0)
                        val child2Count = historyView.getRowChildCount(1)
                        val child3Count = historyView.getRowChildCount(2)
                        val child4Count = historyView.getRowChildCount(3)
                        // Children in the first four rows, which is also the index just after the
                        // fourth row.
                        val rowFristCount = child1Count + child2Count + child3Count + child4Count
                        val rootWidth = historyView.width
                        val horizontalSpace = historyView.horizontalSpacing
                        // 删除最后一行多余的控件
                        if (child4Count == 1) {
                            try {
                                val lastRoundTextView =
                                    historyView.getChildAt(rowFristCount - 1) as RoundTextView
                                if ((rootWidth - horizontalSpace * 2 - tempWidth) < lastRoundTextView.width) {
                                    lastRoundTextView.maxWidth =
                                        rootWidth - horizontalSpace * 2 - tempWidth
                                }
                                historyView.removeViews(
                                    rowFristCount,
                                    childCount - rowFristCount
                                )
                            } catch (e: Exception) {
                                // 计算有偏差时忽略
                            }
                        } else {
                            var tempChidWidth = 0
                            // Index of the first child on the fourth row.
                            var moreViewIndex = rowFristCount - child4Count
                            for (i in 0 until child4Count) {
                                val roundTextView =
                                    historyView.getChildAt(rowFristCount - child4Count + i) as RoundTextView
                                val childWidth = roundTextView.width
                                // Walks the fourth row while each child plus spacing and button
                                // still fits. With widths 200, 300, 600 and root 1000: 320 fits
                                // (index start), 650 fits (index start+1), 1280 does not. Removal
                                // then starts at start+1, keeping one child. When every child
                                // fits, the index moves past the row.
                                if (tempChidWidth + childWidth + horizontalSpace + tempWidth <= rootWidth) {
                                    moreViewIndex =
                                        if (i == (child4Count - 1)) {
                                            rowFristCount - child4Count + i + 1
                                        } else {
                                            rowFristCount - child4Count + i
                                        }
                                    tempChidWidth = tempChidWidth + childWidth + horizontalSpace
                                } else {
                                    break
                                }
                            }
                            try {
                                historyView.removeViews(
                                    moreViewIndex,
                                    childCount - moreViewIndex
                                )
                            } catch (e: Exception) {
                                // 计算有偏差时忽略
                            }
                        }
                    }
                } else {
                    // Collapsed: same trimming, applied to the second row.
                    val tempWidth = DensityUtil.dp2px(30f)
                    val childCount = historyView.childCount
                    val child1Count = historyView.getRowChildCount(0)
                    val child2Count = historyView.getRowChildCount(1)
                    val rowFristCount = child1Count + child2Count
                    val rootWidth = historyView.width
                    val horizontalSpace = historyView.horizontalSpacing
                    // 删除最后一行多余的控件
                    if (child2Count == 1) {
                        try {
                            val lastRoundTextView =
                                historyView.getChildAt(rowFristCount - 1) as RoundTextView
                            lastRoundTextView.maxWidth =
                                rootWidth - horizontalSpace * 2 - tempWidth
                            historyView.removeViews(
                                rowFristCount,
                                childCount - rowFristCount
                            )
                        } catch (e: Exception) {
                            // 计算有偏差时忽略
                        }
                    } else {
                        var tempChidWidth = 0
                        var moreViewIndex = child1Count
                        // Walks the second row and advances moreViewIndex while each child still
                        // leaves room for the button.
                        for (i in 0 until child2Count) {
                            val roundTextView =
                                historyView.getChildAt(child1Count + i) as RoundTextView
                            val childWidth = roundTextView.width
                            if (tempChidWidth + childWidth + horizontalSpace + tempWidth <= rootWidth) {
                                moreViewIndex =
                                    if (i == (child2Count - 1)) {
                                        child1Count + i + 1
                                    } else {
                                        child1Count + i
                                    }
                                tempChidWidth = tempChidWidth + childWidth + horizontalSpace
                            } else {
                                // The first child that does not fit is kept with its width capped,
                                // and everything after it is removed. With 200, 300, 600 in a
                                // 1000-wide row, the 600 child stays, capped to 850.
                                moreViewIndex = child1Count + i + 1
                                try {
                                    roundTextView.maxWidth =
                                        rootWidth - horizontalSpace * 2 - tempWidth
                                    historyView.removeViews(
                                        child1Count + i + 1,
                                        childCount - (child1Count + i + 1)
                                    )
                                } catch (e: Exception) {
                                    // 计算有偏差时忽略
                                }
                                break
                            }
                        }
                        // After the early removal, childCount - moreViewIndex is 0, so this
                        // removes nothing. If the whole row fit, it removes every row after the
                        // second.
                        try {
                            historyView.removeViews(moreViewIndex, historyView.childCount - moreViewIndex)
                        } catch (e: Exception) {
                            // 计算有偏差时忽略
                        }
                    }
                }
                // 添加按钮
                historyView.addView(showMoreView)
            }
        }
    }

    /**
     * Inflated without a parent, so the params come from the caller's addView. Text is set only
     * when the inflated root is a RoundTextView.
     */
    private fun initTagView(
        searchActivity: EquipSearchActivity,
        keyWord: String
    ): View {
        val searchView =
            searchActivity.layoutInflater.inflate(R.layout.search_history_item_v2, null)
        if (searchView is RoundTextView) {
            searchView.text = keyWord
        }
        return searchView
    }

    /**
     * Builds the same tag view as initTagView, for the MyFlowLayout path in addHistoryToList2.
     */
    private fun initTagView2(
        searchActivity: EquipSearchActivity,
        keyWord: String
    ): View {
        val searchView2 =
            searchActivity.layoutInflater.inflate(R.layout.search_history_item_v2, null)
        if (searchView2 is RoundTextView) {
            searchView2.text = keyWord
        }
        return searchView2
    }

}
