/*
 * Runs the screen for writing a follow-up review. It reads a review id and a next-page URL from
 * the launch intent, connects the text box and a three-column picture grid to
 * CommentAppendPublishViewModel, and then asks that view model to load the review info. Each text
 * edit pushes submit state, character count and content into the view model's live data, and the
 * content observer then calls updateEmptyState. Adding a picture first requests media permissions;
 * the view model then opens the picker, and the result comes back through onActivityResult to
 * onMediaSelected. loadReviewInfo is called last, after the observers are registered.
 */
package com.obtavel.android.business.content

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.PermissionRequester
import com.obtavel.android.databinding.ActivityCommentAppendPublishBinding
import com.obtavel.android.editor.ui.PermissionInterceptor
import com.obtavel.android.util.nettools.BaseBVMActivityV3

/**
 * 追评发布页
 */

@Route(path = "/csg/edit/commentAppendPublish")
class CommentAppendPublishActivity :
    BaseBVMActivityV3<ActivityCommentAppendPublishBinding, CommentAppendPublishViewModel>() {

    private var permissionRequester: PermissionRequester? = null

    override var pageName: String =
        "发布追评页"
    override val pageEventKey: String =
        "Keji_Event_Product_PageView"
    override val pageFuncEventKey: String = "Keji_Event_Product_PageFunction"

    override fun getLayoutId(): Int = R.layout.activity_comment_append_publish

    override fun providerVMClass(): Class<CommentAppendPublishViewModel> =
        CommentAppendPublishViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.titleBar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.color_f3f4f5)
            .autoDarkModeEnable(true)
            .transparentStatusBar()
            .init()

        // Missing extras become empty strings, which are passed to loadReviewInfo unchanged.
        val reviewId = intent.extras?.getString("reviewId") ?: ""
        val nextPageUrl = intent.extras?.getString("nextPageUrl") ?: ""

        permissionRequester = PermissionRequester()
        // A permission request is made as soon as the page opens. On success, refreshPicCount
        // opens the image picker with the current picture count.
        permissionRequester?.request(this) {
                _, isSuccess ->
            if (isSuccess) refreshPicCount()
        }
        viewModel.callback = this
        // initAdapter must run before setupPicGrid, which attaches viewModel.adapter to the grid
        // and registers its listeners.
        viewModel.initAdapter(this)
        binding.viewModel = viewModel
        observeViewModel()
        setupEditInfoWatcher()
        setupPicGrid()
        viewModel.loadReviewInfo(reviewId, nextPageUrl)
    }

    override fun setLoading(showLoading: Boolean) {
        AppLogger.t("展示loading ... $showLoading")
        if (showLoading) {
            showProgressDialog("发布中，请不要关闭页面")
        } else {
            closeProgressDialog()
        }
    }

    fun onEmpty(page: Any?) {}
    fun onResult(result: Boolean, page: Any?) {}
    override fun onInfo(info: HashMap<String, Any>) {}

    private fun setupEditInfoWatcher() {
        binding.editInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Submit is enabled only for non-blank text. Input of two spaces keeps it off,
                // while progressCount still reads 2.
                viewModel.submitting.value = !s.isNullOrBlank()
                viewModel.progressCount.value = s?.length ?: 0
                viewModel.content.value = s?.toString() ?: ""
            }
        })
    }

    private fun setupPicGrid() {
        binding.picGrid.layoutManager = GridLayoutManager(this, 3)
        binding.picGrid.adapter = viewModel.adapter
        viewModel.adapter.setOnAddPicClickListener { onAddPicClick(this) }
        viewModel.adapter.setItemLongClickListener { holder, _, _ -> onPicLongClick(this, holder) }
        viewModel.adapter.setOnItemDeleteClick { _, _, _ -> onPicDeleteClick(this) }
        binding.picGrid.initInfo()
    }

    private fun onAddPicClick(activity: CommentAppendPublishActivity) {
        // Repeated taps inside DoubleUtils' fast-click window, keyed by the grid's view id, are
        // dropped.
        if (DoubleUtils.isFastDoubleClick(activity.binding.picGrid.id)) {
            return
        }
        // The callback only overrides onGranted, so a denial leads to no action on this page.
        XXPermissions.with(activity)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.READ_MEDIA_VIDEO")
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    onPicSelectResult(activity, permissions, allGranted)
                }
            })
    }

    private fun onPicSelectResult(activity: CommentAppendPublishActivity,
        permissions: List<String>?,
        allGranted: Boolean
    ) {
        // A partial grant stops here. The picker opens only when every requested permission is
        // granted, and it starts from the current picture count.
        if (!allGranted) {
            return
        }
        activity.viewModel.openImagePicker(activity,activity.viewModel.adapter.data.size)
    }

    private fun onPicLongClick(activity: CommentAppendPublishActivity, holder: RecyclerView.ViewHolder) {
        // With any count other than 9, every item can be dragged. At exactly 9 items, the item at
        // the last position is not dragged; for example, position 8 of 9 is ignored.
        if (activity.viewModel.adapter.data.size != 9) {
            activity.binding.picGrid.mItemTouchHelper.startDrag(holder)
        } else {
            if (holder.layoutPosition != activity.viewModel.adapter.data.size - 1) {
                activity.binding.picGrid.mItemTouchHelper.startDrag(holder)
            }
        }
    }

    private fun onPicDeleteClick(activity: CommentAppendPublishActivity) {
        // A delete only re-evaluates the empty state through the view model.
        activity.viewModel.updateEmptyState()
    }

    private fun observeViewModel() {
        viewModel.productInfo.observe(this) { info ->
            if (info != null) {
                // A draft is restored each time product info arrives as non-null, so a null value
                // leaves the form untouched.
                viewModel.restoreDraft()
            }
        }
        viewModel.content.observe(this) { content ->
            viewModel.updateEmptyState()
        }
    }

    private fun refreshPicCount() {
        viewModel.openImagePicker(this,viewModel.adapter.data.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result with request code 1 is parsed as a PictureSelector media list.
        // Non-OK results are passed to the base class.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                val medias = PictureSelector.obtainMultipleResult(data)
                viewModel.onMediaSelected(medias)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Pressing back shows the view model's exit dialog instead of finishing the page directly.
        viewModel.showExitDialog(this)
    }

    fun saveSubmitFuncEvent() {
        val event = getDefaultPageFuncEvent("发追评按钮").toMutableMap()

        // The SKU id tags the event, with an empty string used when product info has not loaded.
        event["Keji_Key_ContentID"] = viewModel.productInfo.value?.skuId ?: ""
        savePageFuncEvent(event)
    }

    override fun finishPage() {
        val event = getDefaultPageEvent().toMutableMap()
        // The page-view event is saved before the base finishPage runs.
        event["Keji_Key_ContentID"] = viewModel.productInfo.value?.skuId ?: ""
        savePageEvent(event)
        super.finishPage()
    }
}
