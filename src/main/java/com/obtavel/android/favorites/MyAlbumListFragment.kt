/*
 * Shows a list backed by WantOrderListViewModel. initView binds the view model, observes its
 * LiveData and starts the first load. List changes go back to updateList, and the load-more flag
 * toggles the refresh layout. Total counts are rebroadcast over EventBus as a
 * ProductMangeStateEvent tagged 3, with a flag for whether the list has items. Incoming
 * FavoriteRefreshEvent messages either reload or patch the list, and time on the page is reported
 * when the view is destroyed.
 */
package com.obtavel.android.favorites

import android.os.Bundle
import androidx.lifecycle.Observer
import com.obtavel.android.R
import com.obtavel.android.analytics2.MineEvents
import com.obtavel.android.databinding.WantOrderListBinding
import com.obtavel.android.mvvm.core.MVVMFragment
import com.obtavel.android.util.net.converter.JsonParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyAlbumListFragment : MVVMFragment<WantOrderListViewModel, WantOrderListBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.initView(this, binding)
        viewModel.wantOrderList.observe(this, object : Observer<ArrayList<BuyPhoneBean>> {
            override fun onChanged(value: java.util.ArrayList<BuyPhoneBean>?) {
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
                        3, !viewModel.wantOrderList.value.isNullOrEmpty(), value!!
                    )
                )
            }
        })
        // changePageState runs before loadList, so page state is set before any data arrives. The
        // first load passes 1 explicitly, while refresh events use loadList's default argument.
        viewModel.changePageState()
        viewModel.loadList(1)
    }

    override fun initFragViewModel(): WantOrderListViewModel = WantOrderListViewModel()

    override fun enableEvent(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_want_order_list_layout

    fun onManage(managing: Boolean = true) {
        viewModel.onManage(managing)
    }

    override fun onResume() {
        super.onResume()
        // Re-announces the has-items flag with an empty count map on every resume, so receivers
        // see the current state even when totalNum has not changed.
        EventBus.getDefault().post(
            ProductMangeStateEvent(
                3, !viewModel.wantOrderList.value.isNullOrEmpty(), hashMapOf()
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Elapsed milliseconds since openTime, which comes from the base class, measured at view
        // teardown.
        val duration = System.currentTimeMillis() - openTime
        MineEvents.reportMinePageView(
            requireContext(),
            MineEvents.buildPageDurationParams("收藏夹清单列表", "我的收藏夹", duration)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: FavoriteRefreshEvent) {
        showLog("清单列表 刷新事件 ${JsonParser.toJson(event)}")
        // Types 1, 11, 3 and 31 trigger a full reload, and type 2 passes its data to updateAlbum;
        // every other type is ignored.
        when (event.type) {
            1, 11, 3, 31 -> {
                viewModel.loadList()
            }

            2 -> {
                viewModel.updateAlbum(event.data)
            }

            else -> {}
        }
    }

}
