/*
 * Provides a shared search screen: a text box, a data list filled by loadDataList and a suggestion
 * list filled by loadSearchList, with subclasses supplying the adapters, observers and history
 * layout. initView wires the edit listener, keyboard and clicks, then runs initPageData,
 * initObserver, initDataList and initSearchList in that order, so intent extras are applied before
 * the lists get their adapters. Each input change goes through onInputChange to updateSearchList.
 * For non-blank text that method shows the suggestion list; for blank text it clears and hides it,
 * and isrlvShow keeps onViewShow limited to real visibility changes. Navigation to results goes
 * through toSearchResultPage.
 */
package com.obtavel.android.searchnew.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtavel.android.R
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.ActivityContentSearchBinding
import com.obtavel.android.db.bean.SearchHistoryBean
import com.obtavel.android.personal.qrcode.ui.CaptureActivity
import com.obtavel.android.search.view.WrapLayout
import com.obtavel.android.searchnew.SearchHistoryCache
import com.obtavel.android.searchnew.bean.SearchKeyBean
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.nettools.BaseBVMActivity
import com.obtavel.android.widget.roundview.RoundTextView
import searchroute.SearchIntentKeys

/**
 * Acts as its own edit and view-show listener; the abstract members are the parts each concrete
 * search screen must provide.
 */
abstract class BaseSearchActivity : BaseBVMActivity<ActivityContentSearchBinding, BaseSearchViewModel>(), OnEditListener,
    OnViewShowListener {
    /**
     * Read from the FROM_TYPE extra on every intent, default 0; exposed through getFromType.
     */
    private var fromType = 0
    /**
     * When true and a search key arrives, the key only becomes the hint and the flag is reset to
     * false.
     */
    var isIntoMain: Boolean = false
    /**
     * True while the suggestion list is shown, so onViewShow(true) fires once per switch from
     * hidden to shown.
     */
    var isrlvShow = false
    /**
     * While false, showLoadMore trims the history to two rows before adding the more button.
     */
    protected var isShowAllHistory = false
    protected val pageDataList = ArrayList<SearchListData>()
    var searchKeyWord: String = ""

    fun getFromType() = fromType

    abstract fun getDataAdapter(): MultiTypeAdapter<SearchListData>
    override val pageEventKey: String
        get() = "Keji_Event_Search_PageView"

    override fun initView(savedInstanceState: Bundle?) {
        statusBarConfig.create(R.color.white, true).target(R.id.ll_search_bar)
            .setColor(R.color.white)
            .start()
        // editListener is open, so a subclass can route edit events elsewhere; by default they
        // come back to this activity.
        binding.searchEdit.onEditListener = editListener
        KeyboardUtils.showKeyboard(this, binding.searchEdit.binding.etSearch)
        SearchHistoryCache.bindHistory(this)
        binding.answerProduct.setOnClickListener {
            KeyboardUtils.hideKeyboard(this@BaseSearchActivity, it)
            finishPage()
        }
        (binding.paramFilterItem).setOnClickListener {
            val editText = binding.searchEdit.findViewById<EditText>(R.id.et_search)!!
            val string = editText.text?.toString()
            // Passes the current text, possibly null, together with the search box's default
            // keyword.
            onSearch(
                editText,
                string,
                binding.searchEdit.getDefaultKeyword()
            )
        }

        initPageData(intent)
        initObserver()
        initDataList()
        initSearchList()
    }

    open val editListener: OnEditListener
        get() = this


    private fun initDataList() {
        binding.filterManuText.apply {
            // Touching the list hides the keyboard and drops focus; returning false lets the list
            // still scroll and handle clicks.
            setOnTouchListener { v, event ->
                KeyboardUtils.hideKeyboard(v.context, v)
                binding.searchEdit.binding.etSearch.clearFocus()
                false
            }
            layoutManager = LinearLayoutManager(this@BaseSearchActivity)
            adapter = getDataAdapter()
        }
        // Called after the adapter is set, so loaded items have a list to land in.
        loadDataList()
    }

    abstract fun loadDataList()

    /**
     * 添加显示 更多按钮 的 布局
     */
    abstract fun addHistoryToList(
        rvListHistory: WrapLayout,
        data: List<SearchHistoryBean>
    )

    /**
     * The LinearLayout variant appends the button unconditionally, with no row trimming.
     */
    open fun showLoadMore(historyView: LinearLayout, showMoreView: View) {
        historyView.addView(showMoreView)
    }

    open fun showLoadMore(historyView: WrapLayout, showMoreView: View) {
        // Posted so that row counts and child widths are read after the layout has been measured.
        historyView.post {
            // Nothing changes for two rows or fewer; with more rows the button is added even when
            // all history is shown.
            if (historyView.numRows > 2) {
                if (!isShowAllHistory) {
                    // Space reserved on the second row for the more button.
                    val tvShowWidth = DensityUtil.dpToPx(30f)
                    val childCount = historyView.childCount
                    val firstRowNum = historyView.getRowChildCount(0)
                    val secondRowNum = historyView.getRowChildCount(1)
                    val endNum = firstRowNum + secondRowNum
                    val width = historyView.width
                    val hSpace = historyView.horizontalSpacing

                    try {
                        // Walks the second row, adding each child's width plus spacing, and keeps
                        // children while the running total plus the reserved space fits. Example:
                        // width 1000, spacing 10, reserve 90, children 300 each: after the first
                        // child 310+90=400 fits, after the second 620+90=710 fits, after the third
                        // 930+90=1020 does not, so two children stay and everything after them is
                        // removed.
                        if (secondRowNum != 1) {
                            var currentHeight = 0
                            var endIndex: Int = firstRowNum
                            for (i in 0 until secondRowNum) {
                                val child =
                                    historyView.getChildAt(firstRowNum + i) as RoundTextView
                                val childWidth = child.width
                                currentHeight += childWidth + hSpace
                                if (currentHeight + tvShowWidth > width) {
                                    break
                                } else {
                                    endIndex = firstRowNum + i + 1
                                    if (i == secondRowNum - 1) endIndex = endNum
                                }
                            }
                            //移除第二排 超出可显示宽度的View
                            historyView.removeViews(endIndex, childCount - endIndex)
                        } else {
                            // With a single child on the second row, its maxWidth is capped so
                            // that it and the button share the row; all children after it are
                            // removed.
                            val lastChild = historyView.getChildAt(endNum - 1) as RoundTextView
                            lastChild.maxWidth = width - hSpace * 2 - tvShowWidth
                            historyView.removeViews(endNum, childCount - endNum)
                        }
                    } catch (e: Exception) {
                    }
                }
                //添加点击按钮
                historyView.addView(showMoreView)
            }

        }
    }

    /**
     * Removes the entry from the cache by position and keyword, then reloads the data list to
     * reflect it.
     */
    protected fun onHistory(pos: Int, keyword: String) {
        SearchHistoryCache.removeHistory(pos, keyword)
        loadDataList()
    }

    /**
     * Shared by onCreate and onNewIntent; a null intent changes nothing.
     */
    private fun initPageData(mIntent: Intent?, isOnNewIntent: Boolean = false) {
        mIntent ?: return
        val sKey = mIntent.getStringExtra("searchKey")
        fromType = mIntent.getIntExtra(SearchIntentKeys.FROM_TYPE, 0)
        isIntoMain = mIntent.getBooleanExtra("isIntoMain", false)
        // The search box loads its own data only when not entering from the main screen.
        if (!isIntoMain) {
            binding.searchEdit.loadData()
        }
        // A non-blank key either becomes the hint (main-screen entry) or is written into the box;
        // with no key, only a new intent clears the text.
        if (!sKey.isNullOrBlank()) {
            if (isIntoMain) {
                AppLogger.log("init isIntoMain: $isIntoMain")
                binding.searchEdit.binding.etSearch.hint = sKey
                isIntoMain = false
                return
            }
            onSearchResultBack(sKey)
        } else if (isOnNewIntent) binding.searchEdit.binding.etSearch.setText("")
    }

    private fun onSearchResultBack(sKey: String) {
        binding.searchEdit.updateUI(sKey)
    }

    override fun providerVMClass(): Class<BaseSearchViewModel> = BaseSearchViewModel::class.java


    /**
     * Reused instances reread the extras, with isOnNewIntent set so that a missing key clears the
     * search text.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initPageData(intent, true)
    }


    override fun getViewBinding(): ActivityContentSearchBinding {
        return ActivityContentSearchBinding.inflate(layoutInflater)
    }

    /**
     * The search block click behaves like the back button.
     */
    override fun onSearchBlockClick() {
        onBackPressed()
    }

    override fun onScanClick() {
        startActivity(Intent(this, CaptureActivity::class.java))
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Every text change from the edit listener is routed here.
     */
    override fun onInputChange(data: String) {
        updateSearchList(data)
    }

    private fun updateSearchList(keyword: String?) {
        // Blank input clears the suggestion adapter's data, reports the list hidden and collapses
        // appBarExpanded if it is visible.
        val visibility = if (keyword.isNullOrBlank()) {
            (binding.filterManuTextImage.adapter as MultiTypeAdapter<*>).let {
                it.data.clear()
                it.notifyDataSetChanged()
            }
            isrlvShow = false
            onViewShow(false)
            binding.appBarExpanded.run {
                if (this.visibility != View.GONE)
                    this.visibility = View.GONE
            }
            View.GONE
        } else {
            // onViewShow(true) is sent only on the first non-blank input after the list was
            // hidden.
            if (!isrlvShow) {
                onViewShow(true)
                isrlvShow = true
            }
            loadSearchList(keyword)
            View.VISIBLE
        }
        // Applied after either branch, so the list visibility always follows whether the keyword
        // is blank.
        binding.filterManuTextImage.visibility = visibility
    }

    /**
     * 当输入文本有变化时会触发该方法
     */
    abstract fun loadSearchList(keyword: String)

    /**
     * Open so a subclass can set up the suggestion list differently; the default mirrors the data
     * list's touch handling.
     */
    open fun initSearchList() {
        binding.filterManuTextImage.apply {
            setOnTouchListener { v, event ->
                KeyboardUtils.hideKeyboard(v.context, v)
                binding.searchEdit.binding.etSearch.clearFocus()
                false
            }
            layoutManager = LinearLayoutManager(this@BaseSearchActivity)
            adapter = getSearchAdapter()
        }
    }

    abstract fun getSearchAdapter(): MultiTypeAdapter<*>?

    abstract fun initObserver()

    /**
     * Opens the result page with the source type, this page's name as sourcePage, and a
     * SearchKeyBean holding keyword, subcateId and manuId.
     */
    fun toSearchResultPage(
        byType: Int,
        keyword: String,
        subcateId: String,
        manuId: String
    ) {
        // A blank keyword opens nothing.
        if (keyword.isBlank()) return
        val bundle = Bundle().apply {
            putInt(SearchIntentKeys.FROM_TYPE, byType)
            putString("sourcePage", pageName)
            putParcelable(
                SearchIntentKeys.SEARCH_KEY,
                SearchKeyBean(keyword, subcateId, manuId)
            )
        }
        SearchIntentKeys.start(this, bundle)
    }

}
