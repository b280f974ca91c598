/*
 * Shows one product channel as a list: it reads its position and channel from the arguments, hands
 * a recycler view to the view model and loads the list once when the view is set up. Visibility is
 * tracked from both setUserVisibleHint and onUserVisibilityChanged. Each move into view records a
 * start time, and each move out of view, or a pause while visible, reports the time spent under
 * the channel title. An EventBus subscriber, registered in initView and removed in onDestroyView,
 * scrolls to the top and refreshes only while the fragment is visible.
 */
package com.obtavel.android.checkprice.ui.channel

import android.os.Bundle
import androidx.lifecycle.Observer
import com.obtavel.android.R
import com.obtavel.android.load.RefreshType
import com.obtavel.android.checkprice.model.CallBackTop
import com.obtavel.android.checkprice.request.ProductListData
import com.obtavel.android.checkprice.request.RecommendInfo
import com.obtavel.android.checkprice.vm.CSGProductChannelViewModel
import com.obtavel.android.databinding.CsgProductChannelFragmentBinding
import com.obtavel.android.editor.nui.logString
import com.obtavel.android.stat.product.ProductEvents
import com.obtavel.android.mvvm.core.MVVMFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductChannelFragment2 : MVVMFragment<CSGProductChannelViewModel, CsgProductChannelFragmentBinding>(),
    ChannelFragment {
    /**
     * Cached lazily from the arguments by getChannelInfo, so the Bundle is read at most once after
     * a value is found.
     */
    private var channelInfo: RecommendInfo? = null
    /**
     * -1 means not yet read. readChannelIndex only overwrites it when the "index" key exists, so
     * it can stay -1 and getChannelTitle will retry on each call.
     */
    private var channelIndex = -1
    private var visitTime: Long = 0
    private var visibleToUser = false
    private var hiddenToUser = true

    override fun getLayoutId(): Int = R.layout.csg_product_channel_fragment

    override fun initFragViewModel(): CSGProductChannelViewModel = CSGProductChannelViewModel()

    fun getChannelInfo(): RecommendInfo? {
        if (channelInfo == null) {
            if (arguments?.containsKey("channelInfo") == true) {
                channelInfo = arguments?.getSerializable("channelInfo") as RecommendInfo?
            }
        }
        return channelInfo
    }

    private fun getChannelTitle(): String {
        if (channelIndex == -1) {
            readChannelIndex()
        }
        // Index 0 gets a fixed title. Any other index uses the channel name plus a suffix, or an
        // empty string when there is no name.
        return if (channelIndex == 0) {
            "产品推荐页"
        } else {
            if (channelInfo == null) getChannelInfo()
            channelInfo?.name?.let { it + "频道页" } ?: ""
        }
    }

    private fun readChannelIndex() {
        if (arguments?.containsKey("index") == true) {
            channelIndex = arguments?.getInt("index") ?: 0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callbackTop(top: CallBackTop?) {
        "${channelInfo?.name} :: visibleToUser = $visibleToUser ,hiddenToUser = $hiddenToUser".logString("----->>>")
        // Only the fragment currently shown reacts, so one broadcast event refreshes just that
        // channel.
        if (visibleToUser) {
            binding.recyclerView.scrollToPosition(0)
            binding.recyclerView.startRefresh()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        getChannelInfo()
        readChannelIndex()
        // The first channel starts out as shown. hiddenToUser is otherwise only read by the log
        // line in callbackTop.
        if (channelIndex == 0) {
            hiddenToUser = false
        }
        // The index and channel are read first so the title passed here matches this channel.
        viewModel.initList(childFragmentManager, binding.recyclerView, getChannelTitle())
        observeProducts()
    }

    /**
     * 观察列表数据并触发首次加载。
     */
    private fun observeProducts() {
        // Each list the view model emits goes back to it for rendering.
        viewModel.listMutableLiveData.observe(this, Observer<ProductListData> { list ->
            viewModel.renderList(list)
        })
        // The channel is set before loadData so the first request uses this channel.
        viewModel.updateChannel(channelIndex, channelInfo)
        "默认网络请求".logString()
        viewModel.loadData(RefreshType.DEFAULT)
    }

    /**
     * isHidden 为 false: 变为显示, 记录开始时间
     * isHidden 为 true : 变为隐藏, 此前可见时上报停留时长
     */
    override fun onUserVisibilityChanged(isHidden: Boolean) {
        if (!isHidden) {
            markVisitStart()
        } else {
            //false -> true   显示 -> 隐藏     只记录真正显示的状态，隐藏状态不处理
            if (visibleToUser) {
                reportVisitDuration()
            }
        }
        // The state is updated after the check above, so that check still sees the previous
        // visibility.
        visibleToUser = !isHidden
        hiddenToUser = isHidden
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A pause while visible counts as leaving the page, and onResume restarts the timer, so time
     * in the background is not counted.
     */
    override fun onPause() {
        super.onPause()
        if (visibleToUser) {
            reportVisitDuration()
        }
    }

    override fun onResume() {
        super.onResume()
        if (visibleToUser) {
            markVisitStart()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only real changes act: visible to hidden reports, hidden to visible starts timing, and a
        // repeated value does nothing.
        if (visibleToUser && !isVisibleToUser) {
            reportVisitDuration()
        } else if (!visibleToUser && isVisibleToUser) {
            markVisitStart()
        }
        visibleToUser = isVisibleToUser
    }

    private fun reportVisitDuration() {
        try {
            // For example, a start at 10000 ms and a leave at 25000 ms report 15000 ms.
            val duration = System.currentTimeMillis() - visitTime
            val params = ProductEvents.buildProductDurationParams("", getChannelTitle(), "", duration)
            ProductEvents.reportProductPageView(context, params)
        } catch (e: Exception) {
        }
    }

    private fun markVisitStart() {
        visitTime = System.currentTimeMillis()
    }


    companion object {
        /**
         * Stores the keys that readChannelIndex and getChannelInfo later read back.
         */
        fun factory(index: Int, channel: RecommendInfo): ProductChannelFragment2 {
            val fragment = ProductChannelFragment2()
            val args = Bundle()
            args.putInt("index", index)
            args.putSerializable("channelInfo", channel)
            fragment.arguments = args
            return fragment
        }
    }
}
