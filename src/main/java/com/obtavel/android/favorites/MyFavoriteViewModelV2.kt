/*
 * View-model for a three-tab favorites pager: initViewPager builds the product, content and
 * equipment fragments and attaches them to the bound pager and tab strip. loadOrderList and
 * createAlbum call the request object and report results through wantOrderList,
 * createAlbumLayoutShow, toast text or a sent event. Set binding before initViewPager, because the
 * view wiring goes through safe calls and silently skips when it is null.
 */
package com.obtavel.android.favorites

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.common.PersonalPagerAdapter
import com.obtavel.android.databinding.MyFavoriteBinding
import com.obtavel.android.equip.EquipCollectFragment
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.personalmain.view.PersonalPageFragment

class MyFavoriteViewModelV2 : GMVVMViewModel<MyFavoriteRequest>() {

    var binding: MyFavoriteBinding? = null
    /**
     * Only its size is used here, giving three tabs; the visible tab titles come from the separate
     * three-entry array given to setViewPager.
     */
    val list =
        arrayOf(
            "收藏夹产品页",
            "收藏文章/笔记标签页",
            "装备清单"
        )
    var temp = mutableListOf<Fragment>()

    fun initViewPager(
        support: FragmentManager,
        bundle: Bundle?,
    ) {
        // Positions 0 and 1 map to the product and content fragments and any higher position to
        // EquipCollectFragment; another prebuilt trio also goes in through setFragments.
        val pagerAdapter = PersonalPagerAdapter(support, list.size) {
            when (it) {
                0 -> {
                    MyFavoriteProductFragment().newInstance(bundle)
                }

                1 -> {
                    PersonalPageFragment.newInstance()
                }

                else -> {
                    EquipCollectFragment()
                }
            }
        }

        val fragments = arrayOf(
            MyFavoriteProductFragment().newInstance(bundle),
            PersonalPageFragment.newInstance(),
            EquipCollectFragment()
        )
        // Overwritten on every call, so it refers only to the newest trio.
        temp = fragments.toMutableList()

        pagerAdapter.setFragments(temp)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.tabLayout?.setViewPager(binding?.viewPager, arrayOf("产品","内容","装备清单"))
    }

    val wantOrderList: MutableLiveData<ArrayList<MyJoinOrderBean>> =
        MutableLiveData<ArrayList<MyJoinOrderBean>>(ArrayList())

    fun loadOrderList() {
        // On errcode "0" only a non-empty list is copied; otherwise errmsg is toasted and an empty
        // list is still emitted. For example, a failing errcode replaces wantOrderList with an
        // empty list.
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
        // A success code with non-null data hides the layout by setting -1 and sends the album id
        // and title tagged with type; null data, a non-zero code and a request error all toast the
        // same message.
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
