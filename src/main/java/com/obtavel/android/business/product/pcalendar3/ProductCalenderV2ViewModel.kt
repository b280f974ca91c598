/*
 * Keeps the source name set by the activity. showCalendar hides the placeholder and puts a
 * calendar fragment built from that name into the container.
 */
package com.obtavel.android.business.product.pcalendar3

import android.view.View
import androidx.fragment.app.FragmentManager
import com.obtavel.android.business.product.calendar.ProductCalendarItem
import com.obtavel.android.databinding.ActivityProductCalendarV2Binding
import com.obtavel.android.mvvm.core.GMVVMViewModel

class ProductCalenderV2ViewModel : GMVVMViewModel<ProductCalendarItem>() {

    var binding: ActivityProductCalendarV2Binding? = null

    var sourceName: String = ""

    fun showCalendar(binding: ActivityProductCalendarV2Binding, support: FragmentManager) {
        this.binding = binding
        binding.placeholderView.visibility = View.GONE
        val beginTransaction = support.beginTransaction()
        // replace removes any fragment already in the container, so a repeated call still shows
        // only one calendar.
        beginTransaction.replace(binding.fragmentContainer.id, ProductCalendarFragment.create(sourceName))
        beginTransaction.commit()
    }
}
