/*
 * View-model for a two-tab pager screen: initViewPager fills the bound pager and tab strip with
 * fragments, while loadOrderList and createAlbum call the request object and report results
 * through LiveData, toast text or an event. Assign binding before initViewPager, since each view
 * access uses safe calls and does nothing when it is null.
 */
package com.obtavel.android.favorites

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.common.PersonalPagerAdapter
import com.obtavel.android.databinding.MyCollectBinding
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.ui.PersonalListFragment

class MyCollectViewModel : GMVVMViewModel<MyFavoriteRequest>() {

    var binding: MyCollectBinding? = null
    /**
     * Its size sets the tab count, its entries are the tab titles, and entry 0 is also passed to
     * the first fragment.
     */
    val list = arrayOf("我赞过的", "我收藏的")
    var temp = mutableListOf<Fragment>()

    fun initViewPager(
        support: FragmentManager,
        bundle: Bundle?,
    ) {
        // Position 0 maps to the list fragment and every other position to MyCollectFragment; a
        // separately built pair also goes in through setFragments.
        val pagerAdapter = PersonalPagerAdapter(support, list.size) {
            when (it) {
                0 -> {
                    PersonalListFragment.newInstance(list[0])
                }

                else -> {
                    MyCollectFragment().newInstance(bundle)
                }
            }
        }

        val fragments = arrayOf(
            PersonalListFragment.newInstance(list[0]),
            MyCollectFragment().newInstance(bundle)
        )
        // Replaced on each call, so temp holds only the latest pair.
        temp = fragments.toMutableList()

        pagerAdapter.setFragments(temp)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.tabLayout?.setViewPager(binding?.viewPager, list)
    }

    val wantOrderList: MutableLiveData<ArrayList<MyJoinOrderBean>> =
        MutableLiveData<ArrayList<MyJoinOrderBean>>(ArrayList())

    fun loadOrderList() {
        // With errcode "0", a non-empty list is copied and a null or empty one gives an empty
        // result. Any other errcode toasts errmsg and still emits an empty list, which clears
        // wantOrderList.
        observe((iRequest as MyFavoriteRequest).getAlbumListForBought()).map {
            var list = ArrayList<MyJoinOrderBean>()
            if (it.errcode == "0") {
                it.data.list?.let { order -> if (order.isEmpty()) null else order }
                    ?.let { order ->
                        list.addAll(order)
                    }
            } else {
                totastInfo.setValue(it.errmsg)
            }
            return@map list
        }.subscribe({
            wantOrderList.value = it
        }, {
            totastInfo.value = "加载清单失败"
        }).run {
            doRequest(this)
        }
    }

    val createAlbumLayoutShow = MutableLiveData<Int>(0)
    fun createAlbum(
        title: String,
        desc: String,
        type: Int,
    ) {
        // Only a success code with non-null data sets createAlbumLayoutShow to -1 and sends an
        // AlbumResultEvent carrying the caller's type unchanged; every other outcome shows the
        // same failure toast.
        observeV2((iRequest as MyFavoriteRequest).createAlbum(title, desc), {
            if (it.errcode == "0") {
                if (it.data != null) {
                    createAlbumLayoutShow.value = -1
                    val event = AlbumResultEvent(
                        type,
                        CreateAlbumResult(
                            it.data?.albumId,
                            it.data?.albumTitle,
                        )
                    )
                    sendEvent(event)
                } else {
                    totastInfo.value = "创建清单失败"
                }
            } else {
                totastInfo.value = "创建清单失败"
            }
        }, {
            totastInfo.value = "创建清单失败"
        })
    }

}
