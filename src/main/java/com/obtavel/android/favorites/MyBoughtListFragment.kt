/*
 * Shows the bought-items list from MyBuyListViewModel and keeps it in step with events posted
 * elsewhere. initView styles the status bar, binds the view model and observes buyList,
 * enableLoadMore and totalNum, then sets page state and loads. Counts are rebroadcast as a
 * ProductMangeStateEvent tagged 1 with a has-items flag, mirroring the album list's tag 3. Most
 * behaviour arrives through main-thread EventBus subscribers, which filter each event and hand
 * accepted payloads to a matching view-model method. Activity results are forwarded to the view
 * model as received.
 */
package com.obtavel.android.favorites

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.obtavel.android.R
import com.obtavel.android.analytics2.MineEvents
import com.obtavel.android.databinding.FragmentFavoriteBuyLayoutBinding
import com.obtavel.android.mvvm.core.MVVMFragment
import com.obtavel.android.util.net.converter.JsonParser
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyBoughtListFragment : MVVMFragment<MyBuyListViewModel, FragmentFavoriteBuyLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏样式
        ImmersionBar.with(this).statusBarDarkFont(true)
            .keyboardEnable(true)
            .keyboardMode(18).init()
        viewModel.initView(this, binding)
        viewModel.buyList.observe(this, object : Observer<List<BuyPhoneBean>> {
            override fun onChanged(value: List<BuyPhoneBean>?) {
                // Logs the size of each emission before updateList receives it.
                showLog("获取到 ${value!!.size} 条购买设备数据")
                viewModel.updateList(value)
            }
        })
        viewModel.enableLoadMore.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean?) {
                binding.refreshLayout.setEnableLoadMore(value!!)
            }
        })
        viewModel.totalNum.observe(this, object : Observer<HashMap<Int, Int>> {
            override fun onChanged(value: HashMap<Int, Int>?) {
                EventBus.getDefault().post(
                    ProductMangeStateEvent(
                        1, !viewModel.buyList.value.isNullOrEmpty(), value!!
                    )
                )
            }
        })
        viewModel.changePageState()
        viewModel.loadList()
    }

    override fun initFragViewModel(): MyBuyListViewModel = MyBuyListViewModel()

    override fun enableEvent(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_favorite_buy_layout

    fun onManage(managing: Boolean = true) {
        viewModel.onManage(managing)
    }

    override fun onResume() {
        super.onResume()
        // Uses the same empty-map rebroadcast as the album list, tagged 1, so the has-items flag
        // is refreshed on every resume.
        EventBus.getDefault().post(
            ProductMangeStateEvent(
                1, !viewModel.buyList.value.isNullOrEmpty(), hashMapOf()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val duration = System.currentTimeMillis() - openTime
        MineEvents.reportMinePageView(
            requireContext(),
            MineEvents.buildPageDurationParams("收藏夹买过列表", "我的收藏夹", duration)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun joinAlbum(event: AlbumResultEvent) {
        showLog("买过列表 接收清单数据 ${JsonParser.toJson(event)}")
        // Only events whose joinType equals boughtType are handled, and a null albumInfo is
        // skipped, so join results aimed at other lists are dropped here.
        if (event.joinType == AlbumResultEvent.boughtType) {
            event.albumInfo?.let {
                viewModel.joinToAlbum(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: FavoriteRefreshEvent) {
        showLog("买过列表 刷新事件 ${JsonParser.toJson(event)}")
        // Types 1 and 6 reload the list. Types 2, 31 and 4 pass event.data to separate view-model
        // update methods, and anything else is ignored. Unlike the album list, type 31 updates in
        // place here rather than reloading.
        when (event.type) {
            1, 6 -> {
                viewModel.loadList()
            }

            2 -> {
                viewModel.updateAlbum(event.data)
            }

            31 -> {
                viewModel.updateAlbumState(event.data)
            }

            4 -> {
                viewModel.updateBoughtState(event.data)
            }

            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectProductSpec(event: ProductSpecSelectEvent) {
        // A false selectResult or a null info leaves the list untouched.
        if (event.selectResult) {
            event.info?.let {
                viewModel.updateSpec(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPriceInput(event: EditPriceInputEvent) {
        // Only state 2 reaches updatePrice; events with any other state are ignored.
        if (event.state == 2) {
            viewModel.updatePrice(event.result)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addProductInfo(event: EditProductBuyInfoEvent) {
        // All three checks must pass: bought input type, a non-null and non-empty map, and the
        // boughtCompleteType state.
        if (event.isBoughtInputType && !event.map.isNullOrEmpty() && event.state == EditProductBuyInfoEvent.boughtCompleteType) {
            viewModel.completeBoughtInfo(event.map)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request and result code is passed on without any filtering in this fragment.
        viewModel.onResult(requestCode, resultCode, data)
    }
}
