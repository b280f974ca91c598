/*
 * Search screen for picking a product to compare. It opens with the keyboard raised and tracks the
 * typed keyword through the search view's edit callbacks. On the search button or the keyboard's
 * search action, it hands the keyword and the subId from the launching intent to the product list
 * screen, then closes itself. When paused, it records a page-view event tagged with that subId.
 */
package com.obtavel.android.business.product.compare

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.gyf.immersionbar.ImmersionBar
import com.obtavel.android.R
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem
import com.obtavel.android.checkprice.ui.ProductMainListActivity
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.databinding.ProductPkSearchBinding
import com.obtavel.android.searchnew.ui.OnEditListener
import com.obtavel.android.util.nettools.BaseBindingActivity

class ProductPKSearchActivity : BaseBindingActivity<ProductPkSearchBinding>(),OnEditListener {

    override var pageName: String = "搜索对比产品页"
    override val pageEventKey: String = "Keji_Event_Product_PageView"
    private var subId:String = ""

    private var searchKeyword = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_product_pk_search
    }

    override fun initPage(bundle: Bundle?) {

        // Missing extras leave subId empty, and it is still passed on and logged.
        subId = intent?.extras?.getString("subId") ?: ""

        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_f3f4f5).autoDarkModeEnable(true).transparentStatusBar().init()

        binding.titleLayout.tvTitle.text = "产品对比"
        binding.searchView.updateUIHint("查找对比产品")
        binding.searchView.onEditListener = this
        KeyboardUtils.showKeyboard(this,binding.searchView.binding.etSearch)

        binding.searchButton.setOnClickListener {
            onPkSearch(null)
        }

        binding.titleLayout.back.setOnClickListener {
            finishPage()
        }
    }

    override fun onScanClick() {

    }

    override fun onSearchBlockClick() {

    }

    /**
     * Kept in sync on each edit so the search button, which passes no text, sees the latest input.
     */
    override fun onInputChange(info: String) {
        searchKeyword = info
    }

    override fun onSearch(editText: EditText, content: String?, defaultKeyword: String) {
        searchKeyword = content ?: ""
        onPkSearch(null)
    }

    override fun onPause() {
        super.onPause()
        // Copied so that adding the content id does not alter the map returned by
        // getDefaultPageEvent.
        val pageEvent = HashMap(getDefaultPageEvent())
        pageEvent.put("Keji_Key_ContentID",subId)
        savePageEvent(pageEvent)
    }

    fun onPkSearch(view: View?) {  //搜索
        // Blank or whitespace-only input does nothing, and the page stays open.
        if (searchKeyword.isBlank()) {
            return
        }
        ProductMainListActivity.start(this,PriceMainChildMenuItem().apply {
            sourcePage = pageName
            subcateId = subId
        },1,searchKeyword)
        finishPage()
    }
}
