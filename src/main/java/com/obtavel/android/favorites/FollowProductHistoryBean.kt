package com.obtavel.android.favorites

/**
 * @param list 列表数据
 * @param totalNumber 总数
 * @param totalPage 总页
 * @param equipmentNumber 我关注的设备数量
 * @param historyNumber 浏览历史数量
 * @param allNumber 好物下架数量
 *
 * */
data class FollowProductHistoryBean(
    val list: ArrayList<CollectProductListBean>,
    var totalNumber: Int,
    val totalPage: Int,
    val equipmentNumber: Int,
    val historyNumber: Int,
    val allNumber: Int,
    val downNumber: Int,
    val upNumber: Int,
)
