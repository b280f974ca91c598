/*
 * Yields a FilterData's name as the title text, unchanged.
 */
package com.obtavel.android.business.product.calendar

object FilterTitleSelector : (FilterData) -> CharSequence {
    override fun invoke(useData: FilterData): CharSequence {
        return useData.name
    }
}
