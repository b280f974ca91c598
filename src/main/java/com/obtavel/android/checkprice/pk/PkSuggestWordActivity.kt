/*
 * Lets the user look up a product to compare against. The starting keyword, sku ids, product list
 * and dataFrom come from the intent extras. Typed text goes to the view model as a suggestion
 * request, and each result refills suggestList, which the list adapter shows. Submitting a
 * keyword, or the adapter's listener firing, opens the product list screen with the keyword,
 * dataFrom, topSkuIds and products. A blank submit opens the all-category route instead. EventBus
 * events can close the page.
 */
package com.obtavel.android.checkprice.pk

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obtavel.android.MAppliction
import com.obtavel.android.R
import com.obtavel.android.checkprice.bean.CSGProductInfoV2
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem
import com.obtavel.android.checkprice.ui.ProductMainListActivityV2
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.LogUtil
import com.obtavel.android.common.MyQuickAdapterV2
import com.obtavel.android.common.navigationBarColor
import com.obtavel.android.common.statusBarColor
import com.obtavel.android.databinding.ActivityPkSuggestWordBinding
import com.obtavel.android.personal.qrcode.ui.CaptureActivity
import com.obtavel.android.searchnew.SearchHelper
import com.obtavel.android.searchnew.ui.AssocSearchAdapter
import com.obtavel.android.searchnew.ui.OnEditListener
import com.obtavel.android.searchnew.ui.SuggestContentWordInfo
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.nettools.BaseBVMActivity
import com.obtavel.android.wenda.event.DiscussEvent
import com.obtavel.android.wenda.event.PkEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "pk.search")
class PkSuggestWordActivity: BaseBVMActivity<ActivityPkSuggestWordBinding, PkSuggestWordViewModel>(), OnEditListener {

    /**
     * Keyword handed to the product list screen; onSearch and the adapter listener overwrite it
     * just before navigating.
     */
    var searchKeyWord: String = ""
    /**
     * Comma-separated sku ids, sent with every suggestion request and passed on to the product
     * list.
     */
    var topSkuIds: String = ""
    /**
     * Falls back to "compare" when the extra is missing; only the value "discussCompare" lets a
     * DiscussEvent close this page.
     */
    var dataFrom: String = ""
    var productInfoList: List<CSGProductInfoV2> = arrayListOf()
    /**
     * Created by getSearchAdapter, which runs at the end of initView, so code that runs earlier
     * must check isInitialized.
     */
    lateinit var searchEquipOrderAdapter: AssocSearchAdapter

    override fun initView(savedInstanceState: Bundle?) {
        statusBarConfig.statusBarColor(R.color.white, true)
            .titleBar(R.id.ll_search_bar)
            .navigationBarColor(R.color.white)
            .init()
        EventBus.getDefault().v(this)

        topSkuIds = intent.extras?.getString("topSkuIds") ?: ""
        productInfoList = intent.extras?.getParcelableArrayList("skuList") ?: arrayListOf()
        searchKeyWord = intent.extras?.getString("searchKey") ?: ""
        dataFrom = intent.extras?.getString("dataFrom") ?: "compare"

        // Without explicit topSkuIds, join the sku ids of the passed products
        if (TextUtils.isEmpty(topSkuIds)) {
            // Example: products with skuIds A, B and C give "A,B,C"; an empty product list leaves
            // topSkuIds as "".
            for (i in productInfoList.indices) {
                if (i == 0) topSkuIds = productInfoList[i].skuId
                else topSkuIds += ",${productInfoList[i].skuId}"
            }
            LogUtil.log("==========topSkuIds:   $topSkuIds")
        }

        // A keyword from the intent requests suggestions at once, before the adapter exists, so
        // loadSearchList skips setKey on this path.
        if (!searchKeyWord.isNullOrBlank()) {
            binding.searchBar.binding.editText.setText(searchKeyWord)
            loadSearchList(searchKeyWord)
        }

        binding.searchBar.updateUIHint("查找对比产品")
        binding.searchBar.setOnEditListener(this)
        binding.searchBar.scanShow.q(false)
        binding.searchBar.hideScan = true
        KeyboardUtils.showKeyboard(this, binding.searchBar.binding.editText)

        SearchHelper.attach(this)

        binding.backView.setOnClickListener {
            KeyboardUtils.hideKeyboard(this, it)
            finishPage()
        }

        binding.searchView.setOnClickListener {
            // The box is looked up by its view id; onSearch falls back to the bar's default
            // keyword when this text is blank.
            val editText = binding.searchBar.findViewById<EditText>(R.id.et_search)
            onSearch(editText, editText.text?.toString(), binding.searchBar.defaultKeyword)
        }

        // Each emission clears suggestList, which is the list given to the adapter, and refills
        // it; a null result (request error) leaves it empty.
        viewModel.productSuggestResult.observe(this) { suggestList ->
            this.suggestList.clear()
            if (suggestList != null) this.suggestList.addAll(suggestList)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        initSearchList()
    }

    /**
     * Requests at most 5 suggestions, scoped by this page's dataFrom and topSkuIds.
     */
    private fun loadSearchList(key: String) {
        if (::searchEquipOrderAdapter.isInitialized) searchEquipOrderAdapter.setKey(key)
        viewModel.requestSuggest(key, 5, dataFrom, topSkuIds)
    }

    /**
     * Any PkEvent closes the page, but only when the application-level check allows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ClosePkSelectEvent(event: PkEvent?) {
        if (MAppliction.shouldClosePkSelect()) {
            finish()
        }
    }

    /**
     * A DiscussEvent closes only pages opened for a discussion comparison.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun CloseDiscussPkSelectEvent(event: DiscussEvent?) {
        if ("discussCompare" == dataFrom) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Blank text empties the adapter data and hides the list without a request; any other text
     * requests suggestions and shows the list.
     */
    private fun updateSearchList(text: String?) {
        binding.recyclerView.visibility = if (text.isNullOrBlank()) {
            (binding.recyclerView.adapter as MyQuickAdapterV2<String>).data.clear()
            binding.recyclerView.adapter?.notifyDataSetChanged()
            View.GONE
        } else {
            loadSearchList(text)
            View.VISIBLE
        }
    }

    /**
     * Filled by the productSuggestResult observer in initView.
     */
    private val suggestList: ArrayList<SuggestContentWordInfo> = arrayListOf()

    /**
     * Suggestion rows open their navigateUrl through WebViewShouldUtil. The separate listener
     * reads the live box text rather than the row's word.
     */
    fun getSearchAdapter(): MyQuickAdapterV2<SuggestContentWordInfo> {
        searchEquipOrderAdapter =
            AssocSearchAdapter(this@PkSuggestWordActivity, suggestList, { entity, _ ->
                WebViewShouldUtil(this@PkSuggestWordActivity).handleUrl(entity?.navigateUrl)
            })
        // The callback takes the current text of the search box as searchKeyWord when it runs.
        searchEquipOrderAdapter.setListener{
            searchKeyWord = binding.searchBar.binding.editText.text?.toString() ?: ""
            navigateToProductMainList()
        }
        searchEquipOrderAdapter.setDefaultLayout(R.layout.associate_search_item)
        return searchEquipOrderAdapter
    }

    fun initSearchList() {
        binding.recyclerView.apply {
            // Touching the list hides the keyboard and drops focus; returning false leaves the
            // event unconsumed, so scrolling and item clicks still work.
            setOnTouchListener { v, _ ->
                KeyboardUtils.hideKeyboard(v.context, v)
                binding.searchBar.binding.editText.clearFocus()
                false
            }
            layoutManager = LinearLayoutManager(this@PkSuggestWordActivity)
            adapter = getSearchAdapter()
        }
    }

    /**
     * Packs this page's current state into the menu item; comeFrom 1 and the sp label are fixed
     * for this page.
     */
    private fun navigateToProductMainList() {
        val info = PriceMainChildMenuItem().apply {
            sourcePage = getPageName()
            keyword = searchKeyWord
            comeFrom = 1
            sp = "pk产品搜索页"
            setDataFrom(this@PkSuggestWordActivity.dataFrom)
            setTopSkuIds(this@PkSuggestWordActivity.topSkuIds)
            setProductInfoList(this@PkSuggestWordActivity.productInfoList)
        }
        ProductMainListActivityV2.start(this@PkSuggestWordActivity, info)
    }

    override fun getViewBinding(): ActivityPkSuggestWordBinding {
        return ActivityPkSuggestWordBinding.inflate(layoutInflater)
    }

    override fun providerVMClass(): Class<PkSuggestWordViewModel> {
        return PkSuggestWordViewModel::class.java
    }

    override fun onInputChange(info: String) {
        updateSearchList(info)
    }

    override fun onSearch(editText: EditText, s: String?, defaultKeyword: String) {
        KeyboardUtils.hideKeyboard(this, editText)
        // Example: s is " " and defaultKeyword is "phone", so key is "phone"; if both are blank,
        // key is "".
        val key = if (s.isNullOrBlank()) {
            if (!defaultKeyword.isNullOrBlank()) defaultKeyword
            else ""
        } else s

        searchKeyWord = if (key.isBlank()) ""
        else key
        // A blank key opens the all-category route with this page's name as sourcePage; any other
        // key opens the product list.
        if (key.isBlank()) {
            ARouter.getInstance()
                .build("/product/allCategory")
                .withString("sourcePage",getPageName())
                .navigation()
        } else{
            navigateToProductMainList()
        }

    }

    /**
     * Tapping the search block acts like the back button.
     */
    override fun onSearchBlockClick() {
        onBackPressed()
    }

    override fun onScanClick() {
        startActivity(Intent(this, CaptureActivity::class.java))
    }


}
