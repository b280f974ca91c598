/*
 * Hosts the product-list screen for adding products to a list. onCreate reads the intent extras,
 * builds a ProductListFragment from them and only then registers on EventBus; onDestroy
 * unregisters. Two events drive it: a fast-charge show event sets a flag that makes key presses be
 * forwarded as a back event instead of handled, and a choose-product event closes the screen.
 * onPause reports how long the page was open to analytics.
 */
package com.obtavel.android.equip.addproduct

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.obtavel.android.R
import com.obtavel.android.business.product.equip.EquipProductInfo
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.nettools.ZHActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.FastChargeBackEvent
import events.FastChargeShowEvent
import analytics.AnalyticsTracker

class AddProductAllActivity : ZHActivity() {

    /**
     * Written only by the fast-charge show event. While true, onKeyDown swallows key presses.
     */
    var isFastChargeShown = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ProductFastChareShow(fastChareShow: FastChargeShowEvent) {
        isFastChargeShown = fastChareShow.shown
    }

    //    添加完清单产品后销毁
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseProduct(info: ChooseProductEvent) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_product_all)
        // Stays null if the caller sent no list, and is passed to the fragment unchanged.
        selectedProducts = intent.getParcelableArrayListExtra("selectedAllProduct")
        hiddenSub = intent.getStringExtra("isHiddenSub") ?: ""
        // A missing or empty extra becomes "0", e.g. an extra of "" ends up as "0", which matches
        // the field default.
        if (StringUtil.isEmpty(hiddenSub)) {
            hiddenSub = "0"
        }

        // The default source page is replaced only when the extra is non-empty.
        if (!TextUtils.isEmpty(intent.getStringExtra("sourcePage"))) {
            sourcePage = intent.getStringExtra("sourcePage") ?: ""
        }
        val fragment = ProductListFragment.newInstance(categoryBundle?.getString("category_name"),
            selectedProducts, hiddenSub)
        // These puts only take effect if newInstance gave the fragment an arguments Bundle.
        // Missing ThemeId or SpaceId extras become 0.
        fragment.arguments?.putString("mainCategoryId", intent.getStringExtra("mainCategoryId"))
        fragment.arguments?.putInt("ThemeId", intent.getIntExtra("ThemeId", 0))
        fragment.arguments?.putInt("SpaceId", intent.getIntExtra("SpaceId", 0))
        fragment.arguments?.putString("isHiddenSub", hiddenSub)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.rootview, fragment)
        // Any exception from the commit is dropped, so the screen can stay without a fragment.
        try {
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
        // Registering after the fragment is set up; this must stay paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    var productCount = 0
    var categoryBundle: Bundle? = null
    var selectedProducts: ArrayList<EquipProductInfo>? = null
    var categoryName = ""
    var sourcePage: String = "清单编辑页"
    var pageName = "添加清单产品首页"
    var hiddenSub: String = "0"

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key code is caught here, not only back. The event is posted and true is returned,
        // so the activity's default handling is skipped.
        if (isFastChargeShown) {
            EventBus.getDefault().post(FastChargeBackEvent())
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        try {
            // Elapsed milliseconds since opemTime, sent as a string. A reporting failure is
            // ignored so that pausing still goes ahead.
            val duration: Long = System.currentTimeMillis() - opemTime
            AnalyticsTracker.reportPageDuration(
                this,
                pageName,
                sourcePage,
                "",
                "",
                "" + duration
            )
        } catch (e: Exception) {
        }
    }
}
