/*
 * Drives a paged list of followed hot products shown in a RecyclerView. setup must run before the
 * other methods: it stores the fragment and binding, builds the adapter over the private list,
 * maps each bean.type to a layout, and wires the refresh-layout callbacks to requestList.
 * requestList fetches one page through iRequest, turns it into BuyPhoneBean rows and publishes
 * them through collectList. updateList merges such rows into the adapter's backing list, adding
 * login and empty placeholders on page 1. pauseEvent reports the time elapsed since openTime to
 * analytics.
 */
package com.obtavel.android.follow.product

import analytics.AnalyticsUtil
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.common.AppConfig
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.FollowNofollowLayoutBinding
import com.obtavel.android.databinding.FollowNologinLayoutBinding
import com.obtavel.android.databinding.FollowProductHotListBinding
import com.obtavel.android.databinding.ItemFollowHotListEmptyBinding
import com.obtavel.android.databinding.ItemFollowProductHotListLayoutBinding
import com.obtavel.android.favorites.BuyPhoneBean
import com.obtavel.android.favorites.CollectProductListBean
import com.obtavel.android.favorites.MyFavoriteRequest
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.view.DataStatusView

/**
 * 我关注的热门产品
 */
class FollowProductHotListViewModel : GMVVMViewModel<MyFavoriteRequest>() {
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Set only in setup; updateList reads it, so calling updateList before setup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FollowProductHotListBinding
    lateinit var adapter: MultiTypeAdapter<BuyPhoneBean>
    private var fragment: Fragment? = null

    //当前页面来源
    var sourcePage: String? = null
    var pageName = "我关注热门产品列表"
    var filter: String? = "全部"
    val manageState = MutableLiveData(false)
    val selectedId = MutableLiveData<HashSet<String>>(HashSet())
    /**
     * The same instance is handed to the adapter, so it is changed in place and the adapter sees
     * it after notifyDataSetChanged.
     */
    private val list = ArrayList<BuyPhoneBean>()
    val pageState = MutableLiveData(DataStatusView.Status.LOADING)
    var page = 1
    var emptyText: String? = "您还未浏览产品"
    val enableLoadMore = MutableLiveData(true)
    /**
     * Holds only the rows of the last fetched page, not the accumulated list.
     */
    val collectList = MutableLiveData<ArrayList<BuyPhoneBean>>(ArrayList())

    /**
     * Sent with every page request as the second argument of getFollowProductCollect.
     */
    var priceChangeType = 0
    /**
     * Assigned before each request, so the response lambda compares totalPage against the page
     * just requested.
     */
    var currentPage = 1

    fun changePageState() {
        // Checks collectList, not the adapter's list, and only ever sets NO_DATA; the other states
        // are left to other code.
        if (null == collectList.value || collectList.value?.isEmpty() == true) {
            pageState.value = DataStatusView.Status.NO_DATA
        }
    }

    fun setup(fragment: Fragment, binding: FollowProductHotListBinding) {
        this.fragment = fragment
        this.binding = binding
        layoutManager = LinearLayoutManager(binding.root.context)
        adapter = object : MultiTypeAdapter<BuyPhoneBean>(
            list, ItemClickListener(binding)
        ) {
            // Each binding class gets its own setup; the row layout comes from getType, which
            // returns bean.type.
            override fun bindData(holder: BindingViewHolder, position: Int, bean: BuyPhoneBean) {
                val dataBinding = holder.binding
                when (dataBinding) {
                    is FollowNologinLayoutBinding -> {
                        dataBinding.setTip("登录后解锁您关注的产品")
                        dataBinding.setTitle("热门产品")
                        dataBinding.loginButton.setOnClickListener {
                            if (!DoubleUtils.isFastDoubleClick()) {
                                LoginUtil.toLogin()
                            }
                        }
                    }

                    is FollowNofollowLayoutBinding -> {
                        dataBinding.setTip(emptyText)
                        dataBinding.setTitle("热门产品")
                    }

                    is ItemFollowProductHotListLayoutBinding -> {
                        // Only 905 rows carrying a CollectProductListBean are bound; the bean is
                        // stored in the tags so goAndBuy can read it back from the clicked view.
                        if (bean.type == 905 && bean.data is CollectProductListBean) {
                            (bean.data as CollectProductListBean).run {
                                dataBinding.setProduct(this)
                                dataBinding.itemLayout.tag = this
                                dataBinding.buyButton.tag = this
                                dataBinding.buyButton.setOnClickListener {
                                    goAndBuy(it)
                                }
                            }
                        }
                    }

                    is ItemFollowHotListEmptyBinding -> {
                        dataBinding.refreshButton.setOnClickListener {
                            // Uses the defaults, so it reloads page 1 with type 0.
                            requestList()
                        }
                    }
                }
            }

            override fun getType(position: Int, bean: BuyPhoneBean): Int {
                return bean.type
            }
        }
        // The type numbers here must match those built in requestList and updateList: 905 product,
        // 906 end footer, 901 login prompt, 903 empty state.
        adapter.addType(905, R.layout.item_follow_product_hot_list_layout)
        adapter.addType(906, R.layout.layout_recyclerview_list_footer_end_v2)
        adapter.addType(901, R.layout.follow_nologin_layout)
        adapter.addType(903, R.layout.item_follow_hot_list_empty)
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.F(true)
        binding.refreshLayout.d0(false)
        binding.refreshLayout.u(false)
        binding.refreshLayout.s(false)
        binding.refreshLayout.K {
            // The first lambda reloads page 1, and the second asks for the page after currentPage;
            // the second argument only shows up in the log.
            requestList(1, 2)
        }
        binding.refreshLayout.Q {
            requestList(currentPage + 1, 3)
        }
    }

    fun requestList(page: Int = 1, type: Int = 0) {
        showLog("更新列表内容 type= $type")
        currentPage = page
        doRequest(
            observe(
                iRequest.getFollowProductCollect(page, priceChangeType)
            ).c4 {
                // This local list shadows the field and holds only the rows of this page.
                val list = ArrayList<BuyPhoneBean>()
                // Any errcode other than "0" shows errmsg and yields an empty list.
                if (it.errcode == "0") {
                    if (null != it.data.hotProductInfo) {
                        val hotProductInfo = it.data.hotProductInfo!!
                        val listInfo = hotProductInfo.list
                        if (!listInfo.isNullOrEmpty()) {
                            // Example: totalPage 3 with currentPage 2 gives true; with currentPage
                            // 3 it gives false, and the 906 end footer is appended after the rows.
                            enableLoadMore.value =
                                (hotProductInfo.totalPage > currentPage)
                            val result = listInfo.map { item ->
                                BuyPhoneBean(905, item)
                            }
                            list.addAll(result)
                            if (list.isNotEmpty() && enableLoadMore.value == false) {
                                list.add(BuyPhoneBean(906, ""))
                            }
                        }
                    }
                } else {
                    totastInfo.value = it.errmsg
                }
                list
            }.H6({
                collectList.value = it
            }, {
                totastInfo.value = "获取失败"
                // Steps the counter back, so the next load-more again asks for currentPage + 1,
                // the page that was not received.
                currentPage -= 1
            })
        )
    }

    fun updateList(list: ArrayList<BuyPhoneBean>?) {
        // Page 1 replaces the backing list; later pages are appended to it.
        if (currentPage == 1) {
            binding.refreshLayout.m()
            this.list.clear()
            // The user counts as logged in only if both checks pass; otherwise a 901 login row
            // leads the list.
            if (LoginUtil.isLogin() && AppConfig.ServerConfig.getInstance().isLoginValid()
            ) {
                // Example: logged in with no rows gives [903]; logged out with no rows gives [901,
                // 903]; logged out with rows gives [901, rows].
                if (list == null || list.isEmpty()) {
                    this.list.add(BuyPhoneBean(903, ""))
                }
            } else {
                this.list.add(BuyPhoneBean(901, ""))
                if (list == null || list.isEmpty()) {
                    this.list.add(BuyPhoneBean(903, ""))
                }
            }
        } else {
            binding.refreshLayout.e0()
        }
        if (list != null && list.isNotEmpty()) {
            this.list.addAll(list)
        }
        adapter.notifyDataSetChanged()
        changePageState()
    }

    /**
     * Passed to the adapter as its item click handler; it opens navigateUrl only when skuStatus is
     * 1 and the click is not a fast repeat.
     */
    private class ItemClickListener(private val binding: FollowProductHotListBinding) :
        (BuyPhoneBean, Int) -> Unit {
        override fun invoke(bean: BuyPhoneBean, position: Int) {
            if (bean.type == 905 && bean.data is CollectProductListBean) {
                (bean.data as CollectProductListBean)?.run {
                    // per-position key for the double-click guard
                    if (skuStatus == 1 && !DoubleUtils.isFastDoubleClick(binding.recyclerView.id + position)) {
                        WebViewShouldUtil(binding.root.context).handleUrl(navigateUrl)
                    }
                }
            }
        }
    }

    /**
     * 点击跳转
     */
    fun goAndBuy(view: View) {
        // The tag was set on buyButton in bindData; views without a CollectProductListBean tag are
        // ignored.
        val tag = view.tag
        if (tag is CollectProductListBean) {
            if (!DoubleUtils.isFastDoubleClick()) {
                val webViewShouldUtil = WebViewShouldUtil(view.context)
                // Opens shopNavigateUrl through open, while a row click uses navigateUrl through
                // handleUrl.
                webViewShouldUtil.open(tag.shopNavigateUrl)
            }
        }
    }

    /**
     * 离开事件
     */
    fun pauseEvent(context: Context, find: String?) {
        // Milliseconds since openTime, which is inherited from the base view model.
        val stayTime = System.currentTimeMillis() - openTime
        // A null or blank sourcePage falls back to the fixed label; a null find gives "&item=null"
        // through the string template.
        if (null == sourcePage || sourcePage?.isBlank() == true) {
            AnalyticsUtil.report(
                context, AnalyticsUtil.buildEvent(
                    pageName, "收藏产品标签页", "&item=${find}", stayTime
                )
            )
        } else {
            AnalyticsUtil.report(
                context, AnalyticsUtil.buildEvent(
                    pageName, sourcePage, "&item=${find}", stayTime
                )
            )
        }
    }
}
