/*
 * Shows a floating tip panel with a column of description text rows and a three-column grid of
 * tappable items, each of which opens its navigation URL. The init block binds the layout to this
 * instance, gets the activity-scoped CommonLinkIdentifyViewModel, registers for lifecycle events,
 * hides the data-status view, fills the views from the given info and then shows the float.
 * Closing is routed through bootomFinsh. Finishing puts a fixed color into the shared
 * statusBarColor.
 */
package com.obtavel.android.editor.vm

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.BindingViewHolder
import com.obtavel.android.common.MultiTypeAdapter
import com.obtavel.android.databinding.ItemTestRunImageLayoutBinding
import com.obtavel.android.databinding.ItemTestRunTextLayoutBinding
import com.obtavel.android.databinding.TestRunTipFloatBinding
import com.obtavel.android.editor.request.ISearchRequest
import com.obtavel.android.mvvm.core.FloatView
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.wenda.request.SoftCrop
import com.obtavel.android.wenda.request.TestRunTipInfo

class TestRunTipFloatViewModel(
    activity: AppCompatActivity,
    private val rootView: View,
    private val searchViewBinding: TestRunTipFloatBinding,
    info: TestRunTipInfo
) : FloatView<ISearchRequest>(activity) {
    private var loaded = false
    private var softCropAdapter: SoftCropAdapter? = null
    private val commonViewModel: CommonLinkIdentifyViewModel
    private var webViewUtil: WebViewShouldUtil? = null

    init {
        searchViewBinding.setViewModel(this@TestRunTipFloatViewModel)
        // Pending bindings run at once, so the layout reflects this instance before bindViews
        // fills it.
        searchViewBinding.executePendingBindings()
        searchViewBinding.setLifecycleOwner(activity)
        // With the activity as owner, this returns the same instance to all code in that activity
        // that asks for it, so statusBarColor is shared state.
        this.commonViewModel = ViewModelProvider(
            activity,
            ViewModelProvider.NewInstanceFactory()
        ).get(CommonLinkIdentifyViewModel::class.java)
        AppLogger.log("3获取到公共参数viewModel类为" + this.commonViewModel.javaClass.simpleName + ",classId = " + this.commonViewModel)
        activity.lifecycle.addObserver(this@TestRunTipFloatViewModel)
        dataStatusVisible.value = View.GONE
        bindViews(activity, info)
        // Constructing the object displays it; showFloat can show it again later.
        show()
    }

    private fun bindViews(activity: AppCompatActivity, info: TestRunTipInfo) {
        // Rows are rebuilt only when descInfo has entries; a null or empty list leaves
        // descLayout's current children in place.
        if (!info.descInfo.isNullOrEmpty()) {
            searchViewBinding.descLayout.removeAllViews()
            for (text in info.descInfo!!) {
                // With a null parent, layout params on the item root are dropped, and addView
                // supplies default ones.
                val root: View = LayoutInflater.from(activity)
                    .inflate(R.layout.item_test_run_text_layout, null)
                val binding = DataBindingUtil.bind<ItemTestRunTextLayoutBinding>(root)
                binding?.textView?.text = text
                searchViewBinding.descLayout.addView(root)
            }
        }
        // The helper is created once and reused if bindViews runs again.
        if (webViewUtil == null) {
            webViewUtil = WebViewShouldUtil(activity)
        }
        softCropAdapter = SoftCropAdapter(
            info.softCropList
        ) { cropInfo, _ -> webViewUtil!!.handleUrl(cropInfo.navigateUrl) }
        softCropAdapter?.setDefaultLayout(R.layout.item_test_run_image_layout)
        // Three columns, so seven items fill three rows, with the last row holding one item.
        searchViewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        searchViewBinding.recyclerView.adapter = softCropAdapter
    }

    override fun finsh(status: Int) {
        super.finsh(status)
        // Runs after the base finish, so the shared status bar color is set to #f3f4f5 last.
        commonViewModel.statusBarColor.value = Color.parseColor("#f3f4f5")
    }

    /**
     * These three overrides give the base class its bottom view, root view and scroll parent.
     */
    override fun getBootView(): View {
        return searchViewBinding.bootomView
    }

    override fun getRootView(): View {
        return rootView
    }

    override fun getViewParent(): View {
        return searchViewBinding.mScrollParentView
    }

    fun onCloseClick(view: View?) {
        bootomFinsh()
    }

    fun showFloat() {
        show()
    }

    class SoftCropAdapter(
        list: ArrayList<SoftCrop>,
        listener: ((SoftCrop, Int) -> Unit)?
    ) :
        MultiTypeAdapter<SoftCrop>(list, listener) {
        override fun bindData(holder: BindingViewHolder, position: Int, data: SoftCrop) {
            // Holders whose binding is of another type are left unbound.
            if (holder.binding is ItemTestRunImageLayoutBinding) {
                val binding = holder.binding as ItemTestRunImageLayoutBinding
                binding.setInfo(data)
            }
        }
    }
}
