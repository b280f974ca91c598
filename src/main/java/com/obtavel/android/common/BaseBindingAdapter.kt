/*
 * Base adapter for data-binding rows. Subclasses fill each row in convertItem, and convert then
 * flushes its pending bindings. Rows with several layouts come from calling addType, which routes
 * type lookups to getItemType.
 */
package com.obtavel.android.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate

/**
 * 抽象基类，封装了对 DataBinding 的支持。
 *
 * @param T 数据类型
 */
abstract class BaseBindingAdapter<T>(data: List<T>) : BaseQuickAdapter<T, BaseDataBindingHolder<*>>(data) {

    /**
     * 多布局支持：子类可以覆写此方法返回不同的 itemType
     */
    open fun getItemType(item: T): Int = 0

    /**
     * 初始化多布局类型代理
     */
    private fun initItemTypeDelegate() {
        setMultiTypeDelegate(object : MultiTypeDelegate<T>() {
            override fun getItemType(item: T): Int {
                return this@BaseBindingAdapter.getItemType(item)
            }
        })
    }

    /**
     * 给指定 itemType 注册布局资源
     *
     * @param type 布局类型
     * @param layoutId 布局资源ID
     */
    fun addType(type: Int, layoutId: Int) {
        // The delegate is created only on the first addType call, so later calls register into the
        // same one.
        if (multiTypeDelegate == null) {
            initItemTypeDelegate()
        }
        multiTypeDelegate.registerItemType(type, layoutId)
    }

    /**
     * 填充 ViewHolder 数据，先调用子类逻辑，再执行 Binding 中挂起的绑定
     */
    override fun convert(helper: BaseDataBindingHolder<*>?, item: T) {
        convertItem(helper, item) // 子类逻辑
        // Flushing here makes values set in convertItem show at once; a holder without a binding
        // is skipped.
        helper?.dataBinding?.executePendingBindings()
    }

    /**
     * 子类实现具体数据绑定逻辑
     */
    abstract fun convertItem(helper: BaseDataBindingHolder<*>?, item: T)


}
