package com.obtavel.android.business.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import callback.TemplateCallback
import com.obtavel.android.R
import com.obtavel.android.business.main.news.ListDataBean
import com.obtavel.android.common.EventHelper
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding
import com.obtavel.android.util.WebViewShouldUtil

/**
 * A template list channel ("玩手机" and the like): ModelListViewModel's two-column content grid of
 * the channel, headed by the phone card of this device, reporting its scrolling to the hosting
 * page (TemplateCallback).
 */
class PlayPhoneFragment : Fragment(), EventHelper {

    companion object {
        fun newInstance(
            channel: String,
            pageName: String,
            sourcePage: String,
            callback: TemplateCallback?
        ): PlayPhoneFragment = PlayPhoneFragment().also {
            it.arguments = Bundle().apply {
                putString("channel", channel)
                putString("pageName", pageName)
                putString("sourcePage", sourcePage)
            }
            it.callback = callback
        }
    }

    var callback: TemplateCallback? = null

    /** How the page shows its channel: 1 as the whole page of TemplateListActivity. */
    var pageShowType = 0

    /** Loads the first page as soon as the view is made. */
    var autoRefreshState = false

    private var sourcePage = ""
    private lateinit var viewModel: ModelListViewModel

    override fun getPageName(): String = arguments?.getString("pageName").orEmpty()

    override fun getSourcePage(): String = sourcePage

    override fun setSourcePage(sourcePage: String) {
        this.sourcePage = sourcePage
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sourcePage = arguments?.getString("sourcePage").orEmpty()
        val binding: IncludeListEmptyLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.include_list_empty_layout, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = ViewModelProvider(this)[ModelListViewModel::class.java]
        viewModel.pageEventKey = arguments?.getString("channel").orEmpty()
        viewModel.answerProduct = this
        viewModel.initListView(binding, binding)
        viewModel.initListState(viewLifecycleOwner, binding)
        viewModel.contentFragment.observe(viewLifecycleOwner) { showPage(it) }
        // The phone card may come after the first page: that page is shown again with it.
        viewModel.filterManuView.observe(viewLifecycleOwner) {
            val firstPage = viewModel.contentFragment.value
            if (viewModel.currentPage == 1 && firstPage != null) showPage(firstPage)
        }
        var scrollY = 0f
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollY += dy
                callback?.onContentScrolled(scrollY)
            }
        })
        if (autoRefreshState) {
            viewModel.onRefresh()
        }
        return binding.root
    }

    private fun showPage(result: ContentListResult) {
        val rows = ArrayList<ListDataBean<CommonContentData>>()
        // The phone card heads the first page.
        val head = viewModel.filterManuView.value
        if (viewModel.currentPage == 1 && head != null) {
            rows.add(ListDataBean(ModelListViewModel.errorMessage, CommonContentData("", null, 0, head)))
        }
        result.list.forEach { rows.add(ListDataBean(it.getContentListType(), it)) }
        viewModel.updateList(rows, result.totalPage)
    }

    /** The title's "手机天梯榜" link: opens the phone card's ranking page. */
    fun openRankList() {
        WebViewShouldUtil(context).handleUrl(viewModel.filterManuView.value?.rightTitleNavigateUrl)
    }
}
