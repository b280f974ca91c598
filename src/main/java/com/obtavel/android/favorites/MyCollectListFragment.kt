/*
 * Displays the collection list and leaves loading, updating and management to
 * CollectProductListViewModel, while this class wires LiveData and EventBus to it. initView
 * registers the observers and then starts the first load. List data goes back into the view model,
 * the load-more flag goes into the refresh layout, and count maps go out as ProductMangeStateEvent
 * posts. EventBus events from other screens become view model calls on the main thread.
 */
package com.obtavel.android.favorites

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.obtavel.android.R
import com.obtavel.android.analytics2.MineEvents
import com.obtavel.android.databinding.FragmentCollectProductListLayoutBinding
import com.obtavel.android.mvvm.core.MVVMFragment
import com.obtavel.android.util.net.converter.JsonParser.ItemJsonUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

class MyCollectListFragment :
    MVVMFragment<CollectProductListViewModel, FragmentCollectProductListLayoutBinding>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun refreshList(event: FavoriteRefreshEvent) {
        showLog("收藏列表 刷新事件 ${ItemJsonUtil.toJson(event)}")
        // Types not listed here do nothing, and types 1 and 6 both reload the whole list.
        when (event.type) {
            1, 6 -> {
                viewModel.loadList()
            }
            5 -> {
                viewModel.updateCollect(event.data)
            }
            2 -> {
                viewModel.updateAlbum(event.data)
            }
            31 -> {
                viewModel.updateAlbumState(event.data)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectProductSpec(event: ProductSpecSelectEvent) {
        // Nothing is applied when the selection was cancelled or carried no info.
        if (event.selectResult && event.info != null) {
            viewModel.updateSpec(event.info!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinAlbum(event: AlbumResultEvent) {
        showLog("收藏列表 接收清单数据 ${ItemJsonUtil.toJson(event)}")
        // Events whose joinType differs from collectType are ignored, so only joins tagged with
        // collectType are applied.
        if (event.joinType == AlbumResultEvent.collectType && event.albumInfo != null) {
            viewModel.joinToAlbum(event.albumInfo!!)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.initView(this, binding)
        viewModel.collectList.observe(this, Observer<ArrayList<BuyPhoneBean>> { value ->
            viewModel.updateList(value)
        })
        viewModel.enableLoadMore.observe(this, Observer<Boolean> { v ->
            binding.collectRefreshLayout.setEnableLoadMore(v)
        })
        viewModel.totalNum.observe(this, Observer<HashMap<Int, Int>> {
            // The edit control is offered only when the current list has at least one item.
            val showEdit = !viewModel.collectList.value.isNullOrEmpty()
            EventBus.getDefault().post(ProductMangeStateEvent(2, showEdit, it))
        })
        // The observers above are registered before this first load, so its results reach them.
        viewModel.changePageState()
        viewModel.loadList(1)
    }

    override fun initFragViewModel(): CollectProductListViewModel {
        return CollectProductListViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_collect_product_list_layout
    }

    override fun enableEvent(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The milliseconds since openTime are reported as this page's viewing duration.
        val duration = System.currentTimeMillis() - openTime
        MineEvents.reportMinePageView(
            requireContext(),
            MineEvents.buildPageDurationParams(
                "收藏夹收藏列表",
                "我的收藏夹",
                duration
            )
        )
    }

    fun onManage(managing: Boolean = true) {
        viewModel.onManage(managing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // On each resume this posts the current edit visibility together with an empty count map.
        val showEdit = !viewModel.collectList.value.isNullOrEmpty()
        val map = HashMap<Int, Int>()
        EventBus.getDefault().post(ProductMangeStateEvent(2, showEdit, map))
    }
}
