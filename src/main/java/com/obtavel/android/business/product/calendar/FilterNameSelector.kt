/*
 * Maps a FilterData to its name, with no formatting or fallback.
 */
package com.obtavel.android.business.product.calendar

object FilterNameSelector : (FilterData) -> CharSequence {
    override fun invoke(useData: FilterData): CharSequence {
        return useData.name
    }
}
