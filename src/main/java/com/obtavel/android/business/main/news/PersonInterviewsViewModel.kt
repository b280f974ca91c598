/*
 * Loads the interview list for a sub-channel page by page and binds each row. It reports an
 * exposure when a row is bound and a click when it is tapped. subChannelInfo and pageInfo should
 * be set before loading, because null values fall back to empty strings.
 */
package com.obtavel.android.business.main.news

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.obtavel.android.R
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.EventHelper
import com.obtavel.android.csgstatistics.ContentStatistics
import com.obtavel.android.databinding.ItemNewsPersonInterviewLayoutBinding
import com.obtavel.android.renew.news.model.articlebean.MainSubChannelInfo
import com.obtavel.android.util.WebViewShouldUtil
import report.ContentEventReporter

/**
 * 人物访谈
 */
class PersonInterviewsViewModel : BaseRefreshModel<NewsRequest, PersonInterviewInfo>() {

    /**
     * Receives the data on success, or a result with an empty list on a non-"0" errcode or a
     * failure.
     */
    val resultLiveData = MutableLiveData<PersonInterviewResult>()

    /**
     * Its channel selects which interviews are requested; null requests with an empty channel.
     */
    var subChannelInfo: MainSubChannelInfo?=null

    /**
     * Supplies pageName and sourcePage to both event types.
     */
    var pageInfo: EventHelper?=null


    /**
     * Registers view type 1 with the interview row layout and disables pull-to-refresh.
     */
    override fun setItemLayout() {
        adapter?.addType(1, R.layout.item_news_person_interview_layout)
        setEnablePullRefresh(false)
    }


    @SuppressLint("CheckResult")
    override fun loadList(page: Int) {
        iRequest.getPersonInterviews(subChannelInfo?.channel?:"", page)
            .observe()
            .H6(
                {
                    if (it.errcode == "0") {
                        resultLiveData.value = it.data
                    } else {
                        resultLiveData.value = PersonInterviewResult(ArrayList())
                    }
                }
            ) {
                resultLiveData.value = PersonInterviewResult(ArrayList())
            }
    }



    /**
     * Every bind reports an exposure, so rebinding a row reports it again.
     */
    override fun onBindView(holder: BindingViewHolder, listData: ListDataBean<PersonInterviewInfo>, position: Int) {
        val data = listData.getBean()
        if (data != null) {
            if (holder.getBinding() is ItemNewsPersonInterviewLayoutBinding) {
                val binding = holder.getBinding() as ItemNewsPersonInterviewLayoutBinding
                binding.setData(data)
            }
            val context=holder.itemView.context
            val contentStyle = ContentStatistics.getContentTypeName(data.contentStyle?:0)
            // Position is 1-based with "01" appended, so position 0 gives "101" and position 11
            // gives "1201".
            val contentPosition = "${position + 1}01"
            val contentId = "${data.contentId}"
            val alg = data.dataSourceInfo?.alg?:""
            ContentEventReporter.reportExposure(
                context,
                ContentEventReporter.buildExposureEvent(
                    pageInfo?.pageName?:"", pageInfo?.sourcePage?:"", "", "", contentStyle, contentPosition, contentId,
                    "普通列表", alg
                )
            )
        }
    }

    /**
     * Opens contentNavigateUrl, then reports a click using the same style, position and id format
     * as exposure.
     */
    override fun onItemClick(listData: ListDataBean<PersonInterviewInfo>, position: Int) {
        val data = listData.getBean()
        if (data != null) {
            //打开h5
            val context = getBinding()?.root?.context
            WebViewShouldUtil(context).openUrl(data.contentNavigateUrl)
            // A null contentStyle maps to 0 here, as it does for exposure in onBindView.
            val contentStyle = ContentStatistics.getContentTypeName(data.contentStyle?:0)
            val contentPosition = "${position + 1}01"
            val contentId = "${data.contentId}"
            val alg = data.dataSourceInfo?.alg?:""
            ContentEventReporter.reportClick(
                getBinding()?.root?.context,
                ContentEventReporter.buildClickEvent(
                    pageInfo?.pageName?:"", pageInfo?.sourcePage?:"", "",
                    "", contentStyle, contentPosition, contentId, "普通列表", "站内",
                    alg
                )
            )
        }
    }

}
