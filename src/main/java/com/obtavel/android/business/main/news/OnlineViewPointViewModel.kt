/*
 * Drives the viewpoint list for one sub-channel. loadList fetches a page for the subChannelInfo
 * channel through iRequest and publishes it to resultLiveData. onBindView fills each row's
 * binding, attaches a click listener that dispatches on the clicked view's id, and reports an
 * exposure event. Praise and collect clicks pass through runIfLoggedIn, go through the presenter
 * created in setItemLayout, and may play a Lottie animation before the bean's state is updated.
 * pageInfo supplies the page fields of every tracking event.
 */
package com.obtavel.android.business.main.news

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtavel.android.R
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.csgstatistics.ContentStatistics
import com.obtavel.android.databinding.ItemNewsViewPointLayoutBinding
import com.obtavel.android.manager.UserManager
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.renew.news.model.articlebean.MainSubChannelInfo
import com.obtavel.android.util.WebViewShouldUtil
import statistics.ContentEventTracker
import tracking.PraiseTracker
import tracking.Tracker

/**
 * 观点
 */
class OnlineViewPointViewModel : BaseRefreshModel<NewsRequest, OnlineViewPointInfo>() {
    /**
     * Created only in setItemLayout. Until then every presenter?. call in the click handlers does
     * nothing.
     */
    private var presenter: ViewPointPresenter? = null

    /**
     * 观点频道数据
     */
    val resultLiveData: MutableLiveData<OnlineViewPointResult> = MutableLiveData()

    /**
     * 子频道信息
     */
    var subChannelInfo: MainSubChannelInfo? = null
    /**
     * Source of pageName and sourcePage for every tracking event. When it is null, those fields
     * are sent as empty strings.
     */
    var pageInfo: EventHelper? = null

    /**
     * Registers the single row layout under view type 1 and turns off pull-to-refresh.
     */
    override fun setItemLayout() {
        presenter = ViewPointPresenter()
        adapter?.addType(1, R.layout.item_news_view_point_layout)
        setEnablePullRefresh(false)
    }

    /**
     * Does nothing while subChannelInfo is null, so it must be set before the first page is
     * requested.
     */
    override fun loadList(page: Int) {
        subChannelInfo?.apply {
            // The first lambda publishes the response data only when errcode is "0". Any other
            // code, and the error lambda, publish an OnlineViewPointResult with an empty list, so
            // observers still receive a value.
            observe(iRequest.getViewPointList(channel, page)).H6({ it ->
                resultLiveData.value = (if (it.errcode == "0") it.data else OnlineViewPointResult(
                    ArrayList<OnlineViewPointInfo>()))
            }, { error ->
                resultLiveData.value = (OnlineViewPointResult(ArrayList<OnlineViewPointInfo>()))
            })
        }
    }

    override fun onBindView(
        holder: BindingViewHolder,
        item: ListDataBean<OnlineViewPointInfo>,
        position: Int,
    ) {
        super.onBindView(holder, item, position)
        val binding = holder.binding
        // Rows whose binding is of another type keep only what the superclass bound.
        if (binding is ItemNewsViewPointLayoutBinding) {
            item.bean?.apply {
                // Only the first row shows the divider.
                binding.divider.visibility = if (position == 0) View.VISIBLE else View.GONE
                binding.bindBean = this
                // One listener serves every clickable child of the row. The when on the view id
                // picks the action, and ids not listed have no effect.
                binding.onItemClick = View.OnClickListener {
                    when (it.id) {
                        R.id.riv_author_icon,
                        R.id.tv_author_name,
                        R.id.iv_author_tag,
                        -> {//头像，昵称，个人标签
                            // Avatar, name and tag all open userNavigateUrl, using the context of
                            // the view model's binding rather than the row's context.
                            WebViewShouldUtil(this@OnlineViewPointViewModel.binding?.root?.context).load(userNavigateUrl)
                        }
                        /**
                         * 点赞
                         */
                        R.id.iv_zan -> runIfLoggedIn {
                            // Read before the request is sent, so the request and the tracking
                            // check below both use the praise state from the moment of the click.
                            val praiseCurrent = isPraise
                            presenter?.praise(contentId, praiseCurrent) { praiseCount, praiseResult ->
                                when (praiseResult) {
                                    // A result of 1 plays the praise animation and updates the
                                    // state only in its completion callback. Any other result
                                    // updates the state at once. The count is updated right after
                                    // the when in both cases.
                                    1 -> {
                                        when (it) {
                                            is LottieAnimationView -> {
                                                presenter?.playAnimation(it, "community_zan.json") {
                                                    updatePraiseState(praiseResult)
                                                }
                                            }
                                            else -> {
                                                // When the click came from a view that is not a
                                                // LottieAnimationView, the row's lav_zan view is
                                                // looked up. If it is absent, neither the animation
                                                // nor updatePraiseState runs here.
                                                binding.root.findViewById<LottieAnimationView>(R.id.lav_zan)
                                                    ?.apply {
                                                        presenter?.playAnimation(this, "community_zan.json") {
                                                            updatePraiseState(praiseResult)
                                                        }
                                                    }
                                            }
                                        }
                                    }
                                    else -> {
                                        updatePraiseState(praiseResult)
                                    }
                                }
                                updatePraiseNum(praiseCount)
                            }
                            //点赞埋点，仅在点赞前未点赞时上报
                            praiseCurrent.takeIf { current -> current == 0 }?.apply {
                                // Reported only when praiseCurrent was 0, so removing a praise is
                                // never tracked. contentStyle defaults to 0 for the type name
                                // here, but to 1 elsewhere in this class.
                                trackPraise(it.context,
                                    pageInfo?.pageName ?: "",
                                    contentId,
                                    ContentStatistics.getContentTypeName(contentStyle ?: 0))
                            }
                        }
                        /**
                         * 评论
                         */
                        R.id.iv_comment,
                        R.id.tv_comment,
                        -> {
                            WebViewShouldUtil(this@OnlineViewPointViewModel.binding?.root?.context).load(commentNavigateUrl)
                        }
                        /**
                         * 收藏
                         */
                        R.id.iv_collect -> runIfLoggedIn {
                            // Follows the praise flow, except that state 1 animates only when the
                            // clicked view is itself a LottieAnimationView. The state update waits
                            // for the animation callback, while the count updates immediately.
                            presenter?.collect(contentId, isCollect) { count, state ->
                                when (state) {
                                    1 -> {
                                        if (it is LottieAnimationView) {
                                            presenter?.playAnimation(it, "community_collect.json") {
                                                updateCollectState(state)
                                            }
                                        }
                                    }
                                    else -> updateCollectState(state)
                                }
                                updateCollectNum(count)
                            }
                            //收藏埋点
                            when (isCollect) {
                                // An isCollect of 0 reports a collect; any other value reports a
                                // cancel. contentStyle defaults to 1.
                                0 -> {
                                    trackCollect(it.context,
                                        pageInfo?.pageName ?: "",
                                        contentId,
                                        contentStyle ?: 1)
                                }
                                else -> {
                                    trackCancelCollect(it.context,
                                        pageInfo?.pageName ?: "",
                                        contentId,
                                        contentStyle ?: 1)
                                }
                            }
                        }
                    }
                }
                holder.itemView.context.apply {
                    // Reported on every bind, so a row that is bound again after scrolling reports
                    // again. The position tag is the row index plus one followed by "01": position
                    // 0 gives "101", and position 4 gives "501".
                    ContentEventTracker.reportExposure(this,
                        ContentEventTracker.buildExposureEvent(pageInfo?.pageName ?: "",
                            pageInfo?.sourcePage ?: "",
                            "",
                            "",
                            ContentStatistics.getContentTypeName(contentStyle ?: 1),
                            "${position + 1}01",
                            "$contentId",
                            "普通列表",
                            dataSourceInfo?.alg ?: ""))
                }
            }
        }
    }

    /**
     * 用户登录判断
     */
    private fun runIfLoggedIn(block: () -> Unit) {
        // Runs the action only for a logged-in user. Otherwise the action is dropped and the app
        // routes to "/login/activity", so the user must tap again after logging in.
        if (LoginUtil.isLogin()) {
            block.invoke()
        } else {
            ARouter.getInstance().build("/login/activity").navigation()
        }
    }

    /**
     * Converts the numeric presentationType to a content type name and adds the current user id
     * before reporting.
     */
    private fun trackCollect(
        context: Context,
        pageId: String,
        articleId: String,
        presentationType: Int,
    ) {
        Tracker.reportCollect(context,
            Tracker.buildCollectEvent(ContentStatistics.getContentTypeName(presentationType),
                pageId,
                articleId,
                UserManager.getUserId()))
    }

    /**
     * Builds the cancel event with the same arguments as trackCollect.
     */
    private fun trackCancelCollect(
        context: Context,
        pageId: String,
        articleId: String,
        presentationType: Int,
    ) {
        Tracker.reportCancelCollect(context,
            Tracker.buildCancelCollectEvent(ContentStatistics.getContentTypeName(presentationType),
                pageId,
                articleId,
                UserManager.getUserId()))
    }

    /**
     * Unlike the collect helpers, it receives presentationType already converted to a name. The
     * last event argument is always an empty string.
     */
    private fun trackPraise(
        context: Context,
        pageId: String,
        articleId: String,
        presentationType: String,
    ) {
        PraiseTracker.reportPraise(context,
            PraiseTracker.buildPraiseEvent(pageId, articleId, presentationType, UserManager.getUserId(), ""))
    }

    /**
     * Opens contentNavigateUrl and reports a click event. The position tag matches the exposure
     * tag, for example "101" for the first row, and the event adds the fixed "站内" field.
     */
    override fun onItemClick(item: ListDataBean<OnlineViewPointInfo>, position: Int) {
        item.bean?.apply {
            WebViewShouldUtil(binding?.root?.context).load(contentNavigateUrl)
            // 内容点击日志上报
            (binding?.root?.context).apply {
                ContentEventTracker.reportClick(this,
                    ContentEventTracker.buildClickEvent(pageInfo?.pageName ?: "",
                        pageInfo?.sourcePage ?: "",
                        "",
                        "",
                        ContentStatistics.getContentTypeName(contentStyle ?: 1),
                        "${position + 1}01",
                        "$contentId",
                        "普通列表",
                        "站内",
                        dataSourceInfo?.alg ?: ""))
            }
        }
    }
}
