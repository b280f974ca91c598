/*
 * Drives the product search screen, which has a home list of history, hot-word and ranking
 * sections and a keyword suggestion list. Each list is shown through a MultiTypeAdapter that the
 * base class obtains from getDataAdapter and getSearchAdapter. The view model's
 * productSearchListResult rebuilds the home sections, and productSuggestResult refills the
 * suggestions. Tapping history, a hot word or submitting text leads to toSearchResultPage, and
 * submitted or suggested text is saved through onHistory. homeOpenTime and viewOpenTime time how
 * long each list is visible, and the durations are reported from onPause and onViewShow.
 */
package com.obtavel.android.searchnew.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obtavel.android.R
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.ItemSearchHistoryLayoutBinding
import com.obtavel.android.databinding.ItemSearchHotLayoutBinding
import com.obtavel.android.databinding.ItemSearchRankLayoutBinding
import com.obtavel.android.databinding.SearchHotItemV2Binding
import com.obtavel.android.db.bean.SearchHistoryBean
import com.obtavel.android.search.view.WrapLayout
import com.obtavel.android.searchnew.SearchHistoryCache
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.widget.roundview.RoundTextView
import analytics.AnalyticsTracker

@Route(path = "/search/product")
class ProductSearchActivityV2 : BaseSearchActivity() {
    /**
     * Used as the page label in duration reports and as sourcePage when a blank search opens the
     * category route.
     */
    override var pageName: String = "产品搜索首页"

    var searchKey = ""
    /**
     * This single instance backs the suggestion adapter. Observers clear and refill it in place so
     * the adapter sees the new rows.
     */
    private val searchList: java.util.ArrayList<SuggestContentWordInfo> = java.util.ArrayList()
    /**
     * Assigned only in getSearchAdapter, so loadSearchList checks isInitialized before using it.
     */
    lateinit var searchEquipOrderAdapter: AssocSearchAdapter


    /**
     * The last keyword sent for suggestions. It is attached to every duration report.
     */
    private var currentKeyWord = ""
    var homeOpenTime = 0L //关键词首页打开时间
    var viewOpenTime = 0L //联想词页打开时间
    var endTime = 0L

    private fun initTagView(context: Context, text: String): View {
        // Inflated with no parent. The text is set only when the layout root is a RoundTextView;
        // otherwise the view is returned without text.
        val roundTextView = layoutInflater.inflate(R.layout.search_history_item_v2, null)
        if (roundTextView is RoundTextView) {
            roundTextView.text = text
        }
        return roundTextView
    }

    override fun getDataAdapter(): MultiTypeAdapter<SearchListData> {
        // pageDataList is passed by reference, so initObserver and the clear-history handler
        // change the shown rows by mutating it and then notifying. Row clicks do nothing here.
        val dataAdapter = object : MultiTypeAdapter<SearchListData>(pageDataList, { _, _ -> }) {
            override fun bindData(
                holder: BindingViewHolder,
                position: Int,
                data: SearchListData
            ) {
                // Type codes 1, 2 and 3 match the addType registrations below and the section
                // order built in initObserver. Any other type is left unbound.
                when (data.type) {
                    1 -> {
                        loadProductSearchHistory(
                            holder.binding as ItemSearchHistoryLayoutBinding,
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
                    3 -> loadSearchRankData(
                        holder.binding as ItemSearchRankLayoutBinding,
                        position,
                        data
                    )
                }
            }

            override fun getType(position: Int, data: SearchListData): Int {
                return data.type
            }
        }
        dataAdapter.addType(1, R.layout.item_search_history_layout)
        dataAdapter.addType(2, R.layout.item_search_hot_layout)
        dataAdapter.addType(3, R.layout.item_search_rank_layout)
        return dataAdapter
    }

    override fun getSearchAdapter(): MultiTypeAdapter<SuggestContentWordInfo> {
        // A suggestion tap saves firstContent followed by content as history with source 2, then
        // lets WebViewShouldUtil handle the suggestion's navigateUrl.
        searchEquipOrderAdapter = AssocSearchAdapter(this, searchList) { t, position ->
            //联想词点击
            //保存历史
            onHistory(2, "${t?.firstContent}${t?.content}")
            WebViewShouldUtil(this@ProductSearchActivityV2).handleUrl(t?.navigateUrl)
        }
        // The string passed to this listener is also saved as source-2 history.
        searchEquipOrderAdapter.setListener {
            //保存历史
            onHistory(2, it)
        }
        searchEquipOrderAdapter.setDefaultLayout(R.layout.associate_search_item)
        return searchEquipOrderAdapter
    }

    override fun initObserver() {
        // The list is cleared first, so a null result leaves the home list empty. Sections are
        // added in the fixed order history, hot words, rankings, and each is added only when its
        // list is non-empty.
        viewModel.productSearchListResult.observe(this, {
            pageDataList.clear()
            it?.let { it ->

                if (!it.historyList.isNullOrEmpty()) {
                    pageDataList.add(SearchListData(1, it.historyList!!))
                }
                //热门搜索
                if (!it.guessWords.isNullOrEmpty()) {
                    pageDataList.add(SearchListData(2, it.guessWords!!))
                }
                //排行榜
                if (!it.rankList.isNullOrEmpty()) {
                    pageDataList.add(SearchListData(3, it.rankList!!))
                }

            }
            // The loading view is hidden only once at least one section exists. It is never shown
            // again from here.
            if (pageDataList.isNotEmpty() && binding.deviceLoading.visibility != View.GONE) {
                binding.deviceLoading.visibility = View.GONE
            }
            binding.filterManuText.adapter?.notifyDataSetChanged()
        })
        viewModel.productSuggestResult.observe(this, {
            // Null entries are dropped. The expanded app bar is hidden only when at least one
            // suggestion remains.
            searchList.clear()
            if (it != null) {
                searchList.addAll(it.filterNotNull())
            }
            //有联想词时隐藏该视图
            if (searchList.isNotEmpty() && binding.appBarExpanded.visibility != View.GONE) {
                binding.appBarExpanded.visibility = View.GONE
            }
            binding.filterManuTextImage.adapter?.notifyDataSetChanged()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun loadDataList() {
        // The response arrives through productSearchListResult in initObserver.
        viewModel.getProductSearchList()
    }

    private fun loadProductSearchHistory(
        dataBinding: ItemSearchHistoryLayoutBinding,
        position: Int,
        data: SearchListData
    ) {
        // Clearing empties the tag views and the history cache, then removes only the type-1 row
        // so the other sections keep their bindings.
        dataBinding.clearHistory.setOnClickListener {
            //清空
            dataBinding.searchHistoryView.removeAllViews()
            SearchHistoryCache.clearHistory()
            pageDataList.find {
                it.type == 1

            }?.let {
                // The index is read before removal, because indexOf returns -1 once the row is
                // gone.
                val indexOf = pageDataList.indexOf(it)
                pageDataList.remove(it)
                binding.filterManuText.adapter?.notifyItemRemoved(indexOf)
            }
        }

        // A new "more" view is inflated on every bind. Each tap flips isShowAllHistory and redraws
        // the tags.
        val moreView = layoutInflater.inflate(R.layout.search_more_view_v2, null)

        moreView.setOnClickListener {

            isShowAllHistory = !isShowAllHistory
            updateHistoryList(moreView, this, dataBinding, data)

        }
        updateHistoryList(moreView, this, dataBinding, data)
    }

    /**
     * 刷新历史记录列表及“更多”按钮状态
     */
    private fun updateHistoryList(
        showMoreView: View,
        activity: ProductSearchActivityV2,
        historyBinding: ItemSearchHistoryLayoutBinding,
        data: SearchListData
    ) {
        // The selected state mirrors isShowAllHistory so the button matches the current expand
        // state.
        showMoreView.isSelected = activity.isShowAllHistory
        activity.addHistoryToList(
            historyBinding.searchHistoryView,
            data.data as List<SearchHistoryBean>
        )
        activity.showLoadMore(historyBinding.searchHistoryView, showMoreView)
    }

    /**
     * 加载热门列表
     *
     */
    private fun loadSearchHotData(
        dataBinding: ItemSearchHotLayoutBinding,
        position: Int,
        data: SearchListData
    ) {
        // Two-column grid. A new adapter is attached on every bind.
        dataBinding.hotList.layoutManager = GridLayoutManager(dataBinding.root.context, 2)
        dataBinding.hotList.adapter =
            object :
                MultiTypeAdapter<GuessWord>(data.data as ArrayList<GuessWord>,
                    { t, position ->
                        toSearchResultPage(2, t.word, "", "")
                    }) {
                override fun bindData(
                    holder: BindingViewHolder,
                    position: Int,
                    data: GuessWord
                ) {
                    (holder.binding as SearchHotItemV2Binding).setHotData(data)
                }
            }.apply {
                setDefaultLayout(R.layout.search_hot_item_v2)
            }
    }

    /**
     * 加载排名列表
     */
    private fun loadSearchRankData(
        dataBinding: ItemSearchRankLayoutBinding,
        position: Int,
        data: SearchListData
    ) {
        dataBinding.rankList.layoutManager =
            LinearLayoutManager(dataBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
        dataBinding.rankList.adapter = SearchProductRankAdapter().apply {
            setData(data.data as List<RankGroup>)
        }
    }

    override fun addHistoryToList(historyView: WrapLayout, list: List<SearchHistoryBean>) {
        historyView.removeAllViews()
        if (list.isNotEmpty()) {
            for (index in 0 until list.size) {
                val historyItemText = list[index].keyword
                initTagView(this, historyItemText).apply {
                    // Each tag stores its own index. The click handler reads the keyword back from
                    // the list through that index.
                    tag = index
                    historyView.addView(this)
                    setOnClickListener {
                        val tagIndex = tag as Int
                        // Guards against an index past the end of the list.
                        if (list.size > tagIndex) {
                            val historyTag = list[tagIndex].keyword
                            toSearchResultPage(2, historyTag, "", "")
                        }
                    }
                }
            }
        }
    }


    override fun loadSearchList(keyword: String) {
        // The highlight key is updated only after the adapter exists, but the suggestion request
        // is sent either way.
        if (::searchEquipOrderAdapter.isInitialized) {
            searchEquipOrderAdapter.setKey(keyword)
        }
        currentKeyWord = keyword
        viewModel.getProductSuggestList(keyword)
    }

    override fun onSearch(editText: EditText, keyWord: String?, defaultKeyword: String) {
        KeyboardUtils.hideSoftInput(this, editText)
        // Falls back to defaultKeyword when the input is null or blank. For example, input "  "
        // with default "phone" searches "phone". A null input with a blank default yields "",
        // which opens the category route instead of a search.
        val search = if ((keyWord == null || keyWord.isBlank())) {
            if (defaultKeyword.isNotBlank()) {
                defaultKeyword
            } else {
                ""
            }
        } else {
            keyWord
        }
        // Stored before branching so onPause reports the keyword, even when it is blank.
        searchKeyWord = search
        if (search.isBlank()) {
            ARouter.getInstance().build("/product/allCategory").withString("sourcePage", pageName)
                .navigation()
        } else {
            onHistory(2, search)
            toSearchResultPage(2, search, "", "")
        }

    }

    override fun onPause() {
        super.onPause()
        //当前界面为联想词页面
        if (binding.filterManuTextImage.visibility == View.VISIBLE) {
            val l = System.currentTimeMillis() - viewOpenTime
            AnalyticsTracker.reportPageDuration(
                this,
                "产品搜索联想词页",
                pageName,
                currentKeyWord,
                "",
                l.toString()
            )
        } else {
            //当前页面搜索
            val pageEvent = HashMap(getDefaultPageEvent())
            pageEvent["Keji_Key_SearchKeyWord"] = searchKeyWord
            savePageEvent(pageEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        // The home timer always restarts on resume. The suggestion timer restarts only when the
        // suggestion list is visible, so the time spent away is not counted.
        homeOpenTime = System.currentTimeMillis()
        if (binding.filterManuTextImage.visibility == View.VISIBLE) {
            viewOpenTime = System.currentTimeMillis()
        }

    }

    override fun onViewShow(show: Boolean) {
        if (show) {
            // Showing suggestions starts their timer and reports the home duration. For example,
            // homeOpenTime 10000 and now 13500 report "3500".
            viewOpenTime = System.currentTimeMillis()
            val openTime = (System.currentTimeMillis() - homeOpenTime)
            AnalyticsTracker.reportPageDuration(
                this,
                pageName,
                sourcePage,
                currentKeyWord,
                "",
                openTime.toString()
            )

        } else {
            // Hiding suggestions reports their duration since viewOpenTime, then restarts the home
            // timer for the next home interval.
            val closeTime = (System.currentTimeMillis() - viewOpenTime)
            AnalyticsTracker.reportPageDuration(
                this,
                "产品搜索联想词页",
                "产品搜索首页",
                currentKeyWord,
                "",
                closeTime.toString()
            )
            homeOpenTime = System.currentTimeMillis()
        }
    }


}
