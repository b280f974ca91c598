/*
 * Returns the FilterData name unchanged as the label to show.
 */
package com.obtavel.android.business.product.calendar

/**
 * 筛选器名称获取
 *
 */
object FilterLabelSelector : (FilterData) -> CharSequence {
    override fun invoke(useData: FilterData): CharSequence {
        return useData.name
    }
}
