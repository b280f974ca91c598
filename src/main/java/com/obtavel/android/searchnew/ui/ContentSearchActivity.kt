/*
 * Builds the content-search landing page as a multi-type list and drives a separate keyword
 * suggestion list. initObserver turns each contentSearchListResult into pageDataList entries
 * tagged 1, 2, 4 or 5, and getDataAdapter sends each entry to a load function that inflates child
 * views into that row's container. Typing flows from loadSearchList to getContentSuggestList, and
 * the contentSuggestResult observer refills searchList, which backs the AssocSearchAdapter made in
 * getSearchAdapter. Clicks open URLs through WebViewShouldUtil and log through savePageFuncEvent
 * with createMap. onViewShow, onPause and onResume share homeOpenTime and viewOpenTime to report
 * how long each view was shown.
 */
package com.obtavel.android.searchnew.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtavel.android.R
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.ItemContentSearchHotBinding
import com.obtavel.android.databinding.ItemSearchHistoryLayoutBinding
import com.obtavel.android.databinding.ItemSearchHotLayoutBinding
import com.obtavel.android.databinding.ItemSearchRankLayoutBinding
import com.obtavel.android.databinding.ItemSearchRecommendLayoutBinding
import com.obtavel.android.databinding.ItemSearchRecommendListLayoutBinding
import com.obtavel.android.databinding.ItemSearchVisitLayoutBinding
import com.obtavel.android.databinding.ItemSearchVisitListLayoutBinding
import com.obtavel.android.db.bean.SearchHistoryBean
import com.obtavel.android.manager.UserManager
import com.obtavel.android.search.view.WrapLayout
import com.obtavel.android.searchnew.SearchHistoryCache
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.ScreenUtil
import com.obtavel.android.util.WebViewShouldUtil
import analytics.AnalyticsTracker
import com.obtavel.android.widget.roundview.RoundTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.BackToLevelEvent

@Route(path = "/search/content")
class ContentSearchActivity:BaseSearchActivity() {

    /**
     * Assigned only in getSearchAdapter, so loadSearchList checks isInitialized before touching
     * it.
     */
    lateinit var searchEquipOrderAdapter: AssocSearchAdapter

    /**
     * Start time of the suggestion view, measured in System.currentTimeMillis.
     */
    var viewOpenTime:Long = 0
    /**
     * Start time of the landing view; onViewShow(false) and onResume reset it.
     */
    var homeOpenTime:Long = 0
    var endTime:Long = 0

    var searchKey: String = ""
    override var pageName: String = "内容搜索首页"
    override val pageFuncEventKey: String
        get() = "Keji_Event_Content_PageFunction"


    /**
     * The contentSuggestResult observer clears and refills this same instance instead of replacing
     * it, then notifies the adapter on filterManuTextImage.
     */
    private val searchList = ArrayList<SuggestContentWordInfo>()

    /**
     * Set on every loadSearchList call and sent with duration reports and several click events.
     */
    @JvmField
    var currentKeyWord: String = ""

    /**
     * The result arrives asynchronously through the contentSearchListResult observer in
     * initObserver, which rebuilds pageDataList.
     */
    override fun loadDataList() {
        viewModel.getContentSearchList(getFromType())
    }

    /**
     * The numbers in addType, bindData and initObserver must match, because bindData casts
     * holder.binding to the binding class of the layout registered for that number. A mismatch
     * throws ClassCastException at bind time.
     */
    override fun getDataAdapter(): MultiTypeAdapter<SearchListData> {
        val dataAdapter = object :
            MultiTypeAdapter<SearchListData>(pageDataList, { _, _ -> }) {
            override fun bindData(holder: BindingViewHolder, position: Int, data: SearchListData) {
                when (data.type) {
                    1 -> { //搜索历史
                        loadProductSearchHistory(
                            holder.binding as ItemSearchHistoryLayoutBinding,
                            position,
                            data
                        )
                    }
                    2 -> { //搜索热词
                        loadSearchHotData(
                            holder.binding as ItemSearchHotLayoutBinding,
                            position,
                            data
                        )
                    }
                    4 -> {//足迹
                        loadFootPrintLayout(
                            holder.binding as ItemSearchVisitLayoutBinding,
                            position,
                            data
                        )
                    }
                    5 -> {//选购推荐
                        loadBuyRecommendLayout(
                            holder.binding as ItemSearchRecommendLayoutBinding,
                            position,
                            data
                        )
                    }
                }
            }

            // The value returned here picks the layout registered under the same number in the
            // apply block below.
            override fun getType(position: Int, data: SearchListData): Int {
                return data.type
            }
        }.apply {
            addType(
                1,
                R.layout.item_search_history_layout
            )
            addType(
                2,
                R.layout.item_search_hot_layout
            )
            addType(
                3,
                R.layout.item_search_rank_layout_topic
            )
            addType(
                4,
                R.layout.item_search_visit_layout
            )

            addType(
                5,
                R.layout.item_search_recommend_layout
            )

        }
        return dataAdapter
    }

    /**
     * Renders the buy-recommendation section as a vertical stack of rows, ranked 1-based by
     * insertion order.
     */
    private fun loadBuyRecommendLayout(
        binding: ItemSearchRecommendLayoutBinding,
        position: Int,
        data: SearchListData
    ) {
        // Unchecked cast that holds because initObserver only wraps buyDiversionList under type 5.
        val buyList = data.data as List<BuyDiversion>
        val buyLayout = binding.recommendLayout
        // A recycled holder still holds the children from its last bind, so they are cleared
        // before new rows are added.
        if (buyLayout.childCount > 0) {
            buyLayout.removeAllViews()
        }
        val inflater = LayoutInflater.from(this)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        buyList.forEach {
            val view = inflater.inflate(R.layout.item_search_recommend_list_layout, null)
            val bindLayout = ItemSearchRecommendListLayoutBinding.bind(view)
            // The first row hides its top divider. The bottom divider is hidden for any item equal
            // to buyList.last(), since == compares by equality.
            bindLayout.topLine.visibility = if (buyLayout.childCount == 0) View.GONE else View.VISIBLE
            bindLayout.bottomLine.visibility = if (it == buyList.last()) View.GONE else View.VISIBLE
            // Writes the rank onto the data object before binding. Because childCount grows by one
            // per addView, the third item gets "3".
            it.rankIndex = (buyLayout.childCount + 1).toString()
            bindLayout.setData(it)
            // The listener re-reads the bound data from the clicked view's binding rather than
            // capturing the loop item, and does nothing if either is null.
            bindLayout.root.setOnClickListener { clickedView ->
                val itemBinding = DataBindingUtil.bind<ItemSearchRecommendListLayoutBinding>(clickedView)
                itemBinding?.also {
                    val diversionInfo = itemBinding.data
                    diversionInfo?.also {
                        WebViewShouldUtil(clickedView.context).handleUrl(it.contentNavigateUrl)
                        savePageFuncEvent(createMap(diversionInfo.contentId,"选购推荐"))
                    }
                }
            }
            buyLayout.addView(view, layoutParams)
        }
    }

    /**
     * Renders the footprint section, with a separate layout path for exactly one entry versus
     * several.
     */
    private fun loadFootPrintLayout(
        binding: ItemSearchVisitLayoutBinding,
        position: Int,
        data: SearchListData
    ) {
        val footPrintList = data.data as List<FootPrint>
        val visitLayout = binding.visitLayout
        if (visitLayout.childCount > 0) {
            visitLayout.removeAllViews()
        }
        val inflater = LayoutInflater.from(this)
        // A single entry is inflated without a parent and given explicit params so it nearly fills
        // the screen width.
        if (footPrintList.size == 1) {
            val view = inflater.inflate(R.layout.item_search_visit_list_layout, null)
            val bind = ItemSearchVisitListLayoutBinding.bind(view)
            bind.setData(footPrintList[0])
            bind.root.setOnClickListener { clickedView ->
                val itemBinding = DataBindingUtil.bind<ItemSearchVisitListLayoutBinding>(clickedView)
                itemBinding?.also {
                    val printInfo = itemBinding.data
                    printInfo?.also {
                        WebViewShouldUtil(clickedView.context).handleUrl(printInfo.navigateUrl)
                        savePageFuncEvent(createMap(printInfo.skuId,"我的足迹"))
                    }
                }
            }
            // Width is screen width minus 32dp. On a 1080px screen at density 3 that is 1080 − 96
            // = 984px, with 30px margins on each side.
            val layoutParams =
                LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() - DensityUtil.dp2px(32f), ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.marginStart = DensityUtil.dp2px(10f)
            layoutParams.marginEnd = DensityUtil.dp2px(10f)
            visitLayout.addView(view, layoutParams)
        } else {
            // With several entries, each one is inflated against visitLayout without attaching, so
            // the layout params from the XML root apply.
            footPrintList.forEach {
                val footPrintBind =
                    ItemSearchVisitListLayoutBinding.inflate(inflater, visitLayout, false)
                footPrintBind.setData(it)
                footPrintBind.root.setOnClickListener { clickedView ->
                    val itemBinding = DataBindingUtil.bind<ItemSearchVisitListLayoutBinding>(clickedView)
                    itemBinding?.also {
                        val print = itemBinding.data
                        print?.also {
                            WebViewShouldUtil(clickedView.context).handleUrl(print.navigateUrl)
                            savePageFuncEvent(createMap(print.skuId,"我的足迹"))
                        }
                    }
                }
                visitLayout.addView(footPrintBind.root)
            }
        }
    }


    /**
     * Wires the clear button and a freshly inflated "more" toggle, then renders the history tags
     * once.
     */
    private fun loadProductSearchHistory(
        binding: ItemSearchHistoryLayoutBinding,
        position: Int,
        data: SearchListData
    ) {
        // Clearing resets the expand flag, empties the tag view and the cache, then reloads. The
        // observer then rebuilds the page without a history section.
        binding.clearHistory.setOnClickListener {
            isShowAllHistory = false
            binding.searchHistoryView.removeAllViews()

            SearchHistoryCache.SearchHistoryHolder.clearHistory()
            loadDataList()
        }
        //展开更多
        val more = layoutInflater.inflate(R.layout.search_more_view_v2, null)
        // Each tap flips isShowAllHistory and re-renders with the same "more" view.
        more.setOnClickListener {
            isShowAllHistory = !isShowAllHistory
            updateHistoryList(more, this,binding, data)
        }
        updateHistoryList(more, this, binding, data)
    }

    /**
     * Keeps the toggle's selected state in step with isShowAllHistory, then rebuilds every tag
     * before showLoadMore places the toggle.
     */
    private fun updateHistoryList(
        more: View,
        activity: ContentSearchActivity,
        binding: ItemSearchHistoryLayoutBinding,
        data: SearchListData
    ) {
        more.isSelected = activity.isShowAllHistory
        activity.addHistoryToList(binding.searchHistoryView, data.data as List<SearchHistoryBean>)
        activity.showLoadMore(binding.searchHistoryView, more)
    }

    /**
     * Rebuilds every history tag from scratch. Each tag stores its index in view.tag so the click
     * handler can find its keyword.
     */
    override fun addHistoryToList(historyView: WrapLayout, list: List<SearchHistoryBean>) {
        fun initTagView(keyword: String): View {
            val roundTextView = layoutInflater.inflate(R.layout.search_history_item_v2, null)
            // If the inflated root is not a RoundTextView, the tag is still added but shows no
            // text.
            if (roundTextView is RoundTextView) {
                roundTextView.text = keyword
            }
            return roundTextView
        }
        historyView.removeAllViews()
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val view = initTagView(list[i].keyword)
                view.tag = i
                view.setOnClickListener {
                    val position = view.tag as Int
                    // Bounds check on the stored index before reading the list. The logged event
                    // carries currentKeyWord, not the tapped keyword.
                    if (list.size > position) {
                        toSearchResultPage(getFromType(), list[position].keyword, "", "")
                        savePageFuncEvent(createMap(currentKeyWord, "搜索记录"))
                    }
                }
                historyView.addView(view)
            }
        }
    }

    /**
     * 搜索热词、猜你喜欢
     */
    private fun loadSearchHotData(
        binding: ItemSearchHotLayoutBinding,
        position: Int,
        data: SearchListData
    ) {
        // Two-column grid. A new adapter is built on every bind over the section's GuessContent
        // list.
        binding.hotList.layoutManager = GridLayoutManager(binding.root.context, 2)
        val hotAdapter = object :
            MultiTypeAdapter<GuessContent>(
                data.data as ArrayList<GuessContent>,
                { data, position ->
                    WebViewShouldUtil(binding.root.context)
                        .handleUrl(data.navigateUrl)
                    // Logs with currentKeyWord rather than the tapped item.
                    savePageFuncEvent(createMap(currentKeyWord,"猜你想搜"))
                }) {
            override fun bindData(
                holder: BindingViewHolder,
                position: Int,
                data: GuessContent
            ) {
                val hotLayoutBinding = holder.binding as ItemContentSearchHotBinding
                hotLayoutBinding.setData(data)
            }
        }
        hotAdapter.setDefaultLayout(R.layout.item_content_search_hot)
        binding.hotList.adapter = hotAdapter
    }

    private fun loadSearchRankData(
        binding: ItemSearchRankLayoutBinding,
        position: Int,
        data: SearchListData
    ) {
        binding.rankList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL
            , false)
        binding.rankList.adapter = SearchContentTopicRankAdapter().apply {
            setData(data.data as List<ContentRankGroup>)
        }
    }

    /**
     * Suppressed because both observers refresh their whole list with notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initObserver() {
        // pageDataList is cleared even when the result is null, leaving an empty page. Sections
        // are added in the fixed order history, guess, footprint, recommendation, and empty ones
        // are skipped.
        viewModel.contentSearchListResult.observe(this) {
            pageDataList.clear()
            it?.also {
                val historyList = it.historyList
                if (!historyList.isNullOrEmpty()) {
                    pageDataList.add(SearchListData(1, historyList))
                }
                val guessList = it.guessList
                if (!guessList.isNullOrEmpty()) {
                    pageDataList.add(SearchListData(2, guessList))
                }
                val footPrint = it.footPrint
                if (!footPrint.isNullOrEmpty()) {
                    pageDataList.add(SearchListData(4, footPrint))
                }
                val buyRecommend = it.buyDiversionList
                if (!buyRecommend.isNullOrEmpty()) {
                    pageDataList.add(SearchListData(5, buyRecommend))
                }
            }
            // The loading view is hidden only when at least one section exists.
            if (!pageDataList.isNullOrEmpty()) {
                if (binding.deviceLoading.visibility != View.GONE) {
                    binding.deviceLoading.visibility = View.GONE
                }
            }
            binding.filterManuText.adapter?.notifyDataSetChanged()
        }
        // Null suggestions are dropped with filterNotNull. appBarExpanded is hidden only when
        // entries remain.
        viewModel.contentSuggestResult.observe(this) {
            searchList.clear()
            it?.also {
                searchList.addAll(it.filterNotNull())
            }
            if (!searchList.isNullOrEmpty()) {
                if (binding.appBarExpanded.visibility != View.GONE) {
                    binding.appBarExpanded.visibility = View.GONE
                }
            }
            binding.filterManuTextImage.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Passes the keyword to the suggestion adapter if it exists, stores it for analytics, and
     * requests suggestions.
     */
    override fun loadSearchList(keyword: String) {
        if(::searchEquipOrderAdapter.isInitialized) {
            searchEquipOrderAdapter.setKey(keyword)
        }
        currentKeyWord = keyword
        viewModel.getContentSuggestList(keyword)
    }

    /**
     * The typed key wins unless it is null or blank; then defaultKeyword is used. For example, key
     * "  " with default "phone" searches "phone". If both are blank, the search string is empty
     * and the activity finishes.
     */
    override fun onSearch(editText: EditText, key: String?, defaultKeyword: String) {
        KeyboardUtils.hideKeyboard(this, editText)
        val search = if (key.isNullOrBlank()) {
            if (defaultKeyword.isNotBlank()) defaultKeyword else ""
        } else {
            key
        }
        searchKeyWord = search
        if (search.isNotBlank()) {
            // The chosen term is recorded in history with type 1 before opening the results page.
            onHistory(1, search)
            toSearchResultPage(getFromType(), search.toString(), "", "")
        } else {
            finish()
        }
    }

    /**
     * Item clicks record firstContent followed by content as a history entry, then open the item's
     * navigateUrl. The separate listener records whatever string the adapter passes back.
     */
    override fun getSearchAdapter(): MultiTypeAdapter<SuggestContentWordInfo> {
        searchEquipOrderAdapter = AssocSearchAdapter(
            this, searchList
        ){ item, _ ->
            onHistory(1, "${item?.firstContent}${item?.content}")
            WebViewShouldUtil(this).handleUrl(item?.navigateUrl)
        }
        searchEquipOrderAdapter.setListener {
            onHistory(1,it)
        }
        searchEquipOrderAdapter.setDefaultLayout(R.layout.associate_search_item)
        return searchEquipOrderAdapter
    }

    /**
     * Registers for EventBus and sets up the empty-state texts, image and hidden views before
     * handing over to super.initView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        binding.searchEdit.searchType = 1
        //默认隐藏Loading
        binding.deviceLoading.visibility = View.GONE
        binding.errorMessage.text = "抱歉，没有找到相关内容"
        binding.appBarExpanded.visibility = View.GONE
        binding.handler.text = "抱歉，没有找到相关内容"
        binding.filterManuView.setImageResource(R.drawable.icon_content_search_empty)
        super.initView(savedInstanceState)
    }

    /**
     * Showing the view closes the landing-page interval and starts the suggestion timer. Hiding it
     * does the reverse. For example, homeOpenTime 10,000 and show at 25,000 reports "15000".
     */
    override fun onViewShow(show: Boolean) {
        if(show){
            viewOpenTime = System.currentTimeMillis()
            val duration = System.currentTimeMillis() - homeOpenTime
            AnalyticsTracker.reportPageDuration(this, pageName, sourcePage, currentKeyWord, "", duration.toString())
        }else{
            val duration = System.currentTimeMillis() - viewOpenTime
            AnalyticsTracker.reportPageDuration(this, "内容搜索联想词页", "内容搜索首页", currentKeyWord, "", duration.toString())
            homeOpenTime = System.currentTimeMillis()
        }
    }

    /**
     * Delivered on the main thread while registered from initView. It copies the event's keyword
     * into the search box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchContentEvent(event:BackToLevelEvent){
        binding.searchEdit.binding.etSearch.setText(event.keyword)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when still registered, which pairs with the register call in initView.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * If the suggestion list is visible, its elapsed time is reported. Otherwise a copy of the
     * default page event is saved with the current searchKeyWord added.
     */
    override fun onPause() {
        super.onPause()
        if(binding.filterManuTextImage.visibility == View.VISIBLE){
            val duration = System.currentTimeMillis() - viewOpenTime
            AnalyticsTracker.reportPageDuration(this, "内容搜索联想词页", pageName, currentKeyWord, "", duration.toString())
        }else{
            savePageEvent(HashMap(getDefaultPageEvent()).apply {
                put("Keji_Key_SearchKeyWord",searchKeyWord)
            })
        }
    }


    /**
     * Restarts the landing timer on every resume, and the suggestion timer only when the
     * suggestion list is visible.
     */
    override fun onResume() {
        super.onResume()
        homeOpenTime = System.currentTimeMillis()
        if(binding.filterManuTextImage.visibility == View.VISIBLE){
            viewOpenTime = System.currentTimeMillis()
        }
    }

    /**
     * Builds the map passed to savePageFuncEvent. Callers pass a content id, a sku id or the
     * current keyword as the first argument, and all of them end up under the same content-id key.
     */
    fun createMap(contentId: String,function:String): Map<String, String> {
        val map = HashMap<String, String>()
        map["Keji_Key_ContentID"] = contentId
        map["Keji_Key_UserID"] = UserManager.getUserid()
        map["Keji_Key_PageFunctionName"] = function
        map["Keji_Key_PageName"] = pageName
        return map
    }

}
