/*
 * Builds a row of tab views from a channel bean's sub-channel list and swaps child fragments in a
 * container as tabs are picked. bind must be called first to supply the binding and child
 * FragmentManager; bindChannels then inflates one tab per sub-channel and selects a starting tab.
 * Fragments are made lazily per position, cached, and added to the manager with the position as
 * tag, so each later selection hides the current fragment and shows or adds the next. The current
 * tag is also used to pass visibility, hidden state and source page to the visible fragment.
 */
package com.obtavel.android.business.main.news

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obtavel.android.R
import com.obtavel.android.common.EventHelper
import com.obtavel.android.databinding.NewsChannelBinding
import com.obtavel.android.databinding.NewsTabItemBinding
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.renew.news.model.articlebean.MainSubChannelInfo
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.nettools.SourceNamed

class NewsChannelViewModel : GMVVMViewModel<Void?>(), View.OnClickListener {
    var binding: NewsChannelBinding? = null
    /**
     * A value of -1 means no page has been shown yet, so the first showPage finds no fragment to
     * hide.
     */
    var currentPageTag: Int = -1
    var fragmentManager: FragmentManager? = null
    private var channelType = 0
    lateinit var parentChannelBean: NewestChannelBean
    private var userVisible = false

    private val itemBindings = ArrayList<NewsTabItemBinding>()
    private val tabList = ArrayList<MainSubChannelInfo>()
    /**
     * Caches fragments by tab position so getPageFragment creates each one at most once.
     */
    private val pageList = HashMap<Int, Fragment>()
    /**
     * isFromBind is passed on as showPage's isFromNavBar flag, so a selection made by bindChannels
     * does not set the new fragment's user-visible hint.
     */
    private fun selectTab(position: Int, isFromBind: Boolean) {
        val prevTag = currentPageTag
        if (prevTag >= 0) {
            binding?.root?.context
        }
        showPage(position,isFromBind)
    }

    private fun showPage(position: Int,isFromNavBar: Boolean) {
        // Used as the source name when no page is shown yet or the shown page is not a
        // BaseListFragment.
        var prevSourceName = parentChannelBean.name + "首页"
        val manager = fragmentManager ?: return
        val transaction = manager.beginTransaction()
        val currentTag = manager.findFragmentByTag(currentPageTag.toString())
        if (currentTag != null) {
            if (currentTag is BaseListFragment) {
                prevSourceName = currentTag.currentPageName
            }
            transaction.hide(currentTag)
        }
        // The tag must change before the lookup below, which searches for the incoming page.
        currentPageTag = position
        val nextTag = manager.findFragmentByTag(currentPageTag.toString())
        if (nextTag == null) {
            val fragment = getPageFragment(position)
            if (fragment is BaseListFragment) {
                // Prefixes the page name with the parent channel, e.g. parent "A" and page name
                // "B" give "A首页-B".
                fragment.currentPageName = parentChannelBean.name + "首页-" + fragment.currentPageName
                fragment.setCurrentSourceName(prevSourceName)
                // Auto refresh is turned on only when switching away from an existing page, not
                // for the first page shown.
                if (currentTag != null) {
                    fragment.setAutoRefreshState(true)
                }
            }
            // Only selections from a tab click set the user-visible hint here.
            if (!isFromNavBar) {
                fragment.setUserVisibleHint(true)
            }
            transaction.add(R.id.fl_container, fragment, currentPageTag.toString())
        } else {
            if (nextTag is SourceNamed) {
                nextTag.setCurrentSourceName(prevSourceName)
            }
            transaction.show(nextTag)
        }
        // Allows the commit even after the host state is saved, at the cost of the change being
        // lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Picks a factory by the tab's channel string; any unknown channel falls back to the interview
     * factory. An invalid position throws from tabList.get.
     */
    private fun getPageFragment(position: Int): Fragment {
        if (!pageList.containsKey(position) || pageList[position] == null) {
            when (tabList.get(position).channel) {


                "contentNewsOnlineView" -> {
                    pageList.put(
                        position,
                        ContentNewsFactory.create(tabList.get(position), channelType)
                    )
                }

                "contentNewsInterview" -> pageList.put(
                    position,
                    InterviewFactory.create(tabList.get(position), channelType)
                )

                "contentNews24h" -> pageList.put(
                    position,
                    News24hFactory.create(tabList.get(position), channelType)
                )

                else -> pageList.put(
                    position,
                    InterviewFactory.create(tabList.get(position), channelType)
                )
            }
        }
        // Every branch above stores a fragment, so the entry is present here.
        return pageList[position]!!
    }


    /**
     * Forwards the hidden state only to the fragment currently shown.
     */
    fun dispatchHiddenChanged(hidden: Boolean) {
        val manager = fragmentManager ?: return
        val currentTag = manager.findFragmentByTag(currentPageTag.toString())
        currentTag?.onHiddenChanged(hidden)
    }

    fun setChannelType(channelType: Int) {
        this.channelType = channelType
    }

    /**
     * The source page is set only if the shown fragment implements EventHelper.
     */
    fun propagateSourcePage(sourcePage: String) {
        val manager = fragmentManager ?: return
        val currentTag = manager.findFragmentByTag(currentPageTag.toString())
        if (currentTag is EventHelper) {
            (currentTag as EventHelper).setSourcePage(sourcePage)
        }
    }

    /**
     * Returns an empty string when there is no manager, no shown fragment, or the fragment is not
     * an EventHelper.
     */
    val pageName: String
        get() {
            val manager = fragmentManager ?: return ""
            val currentTag = manager.findFragmentByTag(currentPageTag.toString())
            return if (currentTag != null) {
                val currentHelper: EventHelper
                if (currentTag is EventHelper) {
                    currentHelper = currentTag
                    currentHelper.getPageName()
                } else ""
            } else ""
        }

    /**
     * Highlights the clicked tab and clears the rest; if the view matches no tab, position 0 is
     * selected.
     */
    override fun onClick(clickView: View) {
        var selectPosition = 0
        //改变选中状态
        //点击的哪个，就是哪个
        for ((index, itemBinding) in itemBindings.withIndex()) {

            if (itemBinding.root == clickView) {
                itemBinding.setSelected(true)
                selectPosition = index
            } else {
                itemBinding.setSelected(false)
            }

        }
//在处理切换
        selectTab(selectPosition, false)
    }

    /**
     * The flag is stored even when no manager is set; the hint goes only to the shown fragment.
     */
    fun setUserVisible(userVisible: Boolean) {
        this.userVisible = userVisible
        val manager = fragmentManager ?: return
        val currentTag = manager.findFragmentByTag(currentPageTag.toString())
        currentTag?.setUserVisibleHint(userVisible)
    }

    fun getChannelType(): Int {
        return channelType
    }

    /**
     * channelType is read when a fragment is created, so a change affects only pages not yet
     * built.
     */
    fun updateChannelType(newType: Int) {
        this.channelType = newType
    }

    /**
     * parentChannelBean is set before the binding check so showPage can always use it; old tab
     * views and lists are then cleared and rebuilt.
     */
    fun bindChannels(context: Context, channel: NewestChannelBean) {

        this.parentChannelBean = channel
        val binding = binding
        if (binding == null) return
        if (binding.contentFragment.childCount > 0) {
            binding.contentFragment.removeAllViews()
        }
        if (tabList.size > 0) {
            tabList.clear()
        }
        itemBindings.clear()
        tabList.addAll(channel.list)

        if (tabList.isNotEmpty()) {
            // With three or fewer tabs the tab row is centered horizontally.
            if (tabList.size <= 3) {
                //需要剧中
                val contentParams = binding.contentFragment.getLayoutParams() as FrameLayout.LayoutParams
                contentParams.gravity = Gravity.CENTER_HORIZONTAL
                binding.contentFragment.setLayoutParams(contentParams)
            }
            for (tab in tabList) {

                val newsTabItemBinding = DataBindingUtil.inflate<NewsTabItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_news_tab_layout,
                    null,
                    false
                )
                // A tab starts highlighted only when its isSelect is exactly 1.
                newsTabItemBinding.setSelected(tab.isSelect == 1)
                newsTabItemBinding.setName(tab.name)
                newsTabItemBinding.getRoot().setOnClickListener(this)
                itemBindings.add(newsTabItemBinding)
                val itemView = newsTabItemBinding.getRoot()
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Each tab gets 5dp of margin on both sides.
                params.marginStart = DensityUtil.dp(5f)
                params.marginEnd = DensityUtil.dp(5f)
                binding.contentFragment.addView(itemView, params)

            }
            // The first tab with isSelect above zero is opened, else tab 0; e.g. isSelect values
            // 0, 2, 1 open index 1.
            val activeTab = tabList.firstOrNull { it.isSelect > 0 }
            selectTab(if (activeTab == null) 0 else tabList.indexOf(activeTab), true)
        }
    }

    /**
     * Must run before bindChannels, which does nothing without a binding, and before showPage,
     * which needs the manager.
     */
    fun bind(binding: NewsChannelBinding?,childFragmentManager:FragmentManager) {
        this.binding = binding
        this.fragmentManager = childFragmentManager
    }


}
