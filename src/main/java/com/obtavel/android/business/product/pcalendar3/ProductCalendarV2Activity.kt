/*
 * Hosts the new-product calendar screen. initView copies the "sourceName" intent extra into the
 * view model before asking it to show the calendar, so the fragment it creates gets that value.
 * The title bar sends back clicks here to close the page, and each pause records a page-view
 * event.
 */
package com.obtavel.android.business.product.pcalendar3

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtavel.android.R
import com.obtavel.android.databinding.ActivityProductCalendarV2Binding
import com.obtavel.android.searchnew.ui.OnTitleBarEventListener
import com.obtavel.android.util.nettools.BaseBVMActivity

/**
 * 新品日历
 */
@Route(path = "/product/newProductCalendar")
class ProductCalendarV2Activity :
    BaseBVMActivity<ActivityProductCalendarV2Binding, ProductCalenderV2ViewModel>(),
    OnTitleBarEventListener {

    /**
     * 页面名称
     */
    override var pageName: String = "新品日历首页"

    /**
     * 日志埋点
     */
    override val pageEventKey: String = "Keji_Event_Product_PageView"

    override fun providerVMClass(): Class<ProductCalenderV2ViewModel> =
        ProductCalenderV2ViewModel::class.java

    override fun getViewBinding(): ActivityProductCalendarV2Binding =
        ActivityProductCalendarV2Binding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra leaves the name empty rather than null.
        viewModel.sourceName = intent?.getStringExtra("sourceName") ?: ""
        statusBarConfig
            .statusBarColor(R.color.white, true)
            .titleBar(R.id.ctb_title)
            .navigationBarColor(R.color.white)
            .commit()
        binding.ctbTitle.clickListener = this
        // Must run after sourceName is set, because showCalendar reads it when it builds the
        // fragment.
        viewModel.showCalendar(binding, supportFragmentManager)
    }

    override fun onBackClick(view: View) {
        finishPage()
    }

    override fun onRightClick(view: View) {
    }

    override fun onTitleClick(view: View) {
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, so a visit that is paused several times records several
        // events.
        savePageEvent(getDefaultPageEvent())
    }
}
