/*
 * Hosts a screen for writing a product review. initView reads skuId and nextPageUrl from the
 * intent extras and hands the ViewModel this activity as its callback. It then binds the rating
 * bar, text editor and picture grid before asking the ViewModel to load product info. The media
 * picker can open from two places: the PermissionRequester set up at start, and the add-picture
 * cell, which requests READ_MEDIA permissions. Both pass the current picture count, and picked
 * media returns through onActivityResult with request code 1. Analytics events carry the product's
 * skuId, or an empty string until product info has arrived.
 */
package com.obtavel.android.business.content

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
import com.obtavel.android.databinding.CommentPublishBinding
import com.obtavel.android.editor.ui.PermissionInterceptor
import com.obtavel.android.util.nettools.BaseBVMActivityV3

@Route(path = "/csg/edit/commentPublish")
class CommentPublishActivity :
    BaseBVMActivityV3<CommentPublishBinding, CommentPublishViewModel>() {

    override var pageName = "发布点评页"
    override val pageEventKey = "Keji_Event_Product_PageView"
    override val pageFuncEventKey = "Keji_Event_Product_PageFunction"

    private var permissionRequester: PermissionRequester? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(binding.titleBar).statusBarDarkFont(true).navigationBarColor(R.color.color_f3f4f5).autoDarkModeEnable(true)
            .transparentStatusBar().init()

        // Missing extras become empty strings, so loadProductInfo always receives non-null values.
        val skuId = intent.extras?.getString("skuId") ?: ""
        val nextPageUrl = intent.extras?.getString("nextPageUrl") ?: ""

        permissionRequester = PermissionRequester()
        // The callback opens the picker only when the permission is granted, passing how many
        // items the adapter already holds.
        permissionRequester?.request(this) { _, isGranted ->
            if (isGranted) {
                viewModel.openMediaPicker(this@CommentPublishActivity, viewModel.adapter.data.size)
            }
        }

        viewModel.callback = this
        // The adapter is built here, before setupRecyclerView attaches viewModel.adapter to the
        // grid and registers its listeners.
        viewModel.initAdapter(this)
        binding.viewModel = viewModel

        bindScoreAndInfo()
        setupEditInfoWatcher()
        setupRecyclerView()
        // Loading runs after the productInfo observer in bindScoreAndInfo is registered; that
        // observer restores a draft keyed by the loaded spuId.
        viewModel.loadProductInfo(skuId, nextPageUrl)
    }

    private fun bindScoreAndInfo() {
        // Maps the rating to a score entry: a rating of 3.5 truncates to 3, and the first entry
        // whose score equals 3 becomes scoreInfo. A rating of 0 picks the first entry. If no entry
        // matches, or the list is null or empty, scoreInfo keeps its previous value.
        binding.scoreLayout.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            val scoreLevel = rating.toInt()
            val scoreInfos = viewModel.scoreList.value ?: ArrayList()
            if (scoreInfos.isNotEmpty()) {
                if (scoreLevel == 0) {
                    viewModel.scoreInfo.value = scoreInfos[0]
                    return@setOnRatingBarChangeListener
                }
                for (score in scoreInfos) {
                    if (score.score == scoreLevel) {
                        viewModel.scoreInfo.value = score
                        break
                    }
                }
            }
        }

        viewModel.productInfo.observe(this) {
            if (it != null) {
                viewModel.restoreDraft(it.spuId)
            }
        }
    }

    private fun setupEditInfoWatcher() {
        binding.editInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // loading is true only when the text has non-whitespace content: "  " gives false,
                // "ok" gives true. wordCount counts raw characters including spaces, and null text
                // yields 0 and "".
                viewModel.loading.value = !s.isNullOrBlank()
                viewModel.wordCount.value = s?.toString()?.length ?: 0
                viewModel.contentText.value = s?.toString() ?: ""
            }
        })
    }

    private fun setupRecyclerView() {
        // The picture grid shows three cells per row.
        binding.pictureRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.pictureRecyclerView.adapter = viewModel.adapter

        viewModel.adapter.setOnAddPicClickListener {
            // The same view id is checked on every tap, so rapid repeated taps on the add cell are
            // ignored.
            if (!DoubleUtils.isFastDoubleClick(binding.pictureRecyclerView.id)) {
                // Image and video read permissions are requested together through the interceptor.
                // Only onGranted is handled, and it forwards to onPicturesPermissionResult.
                XXPermissions.with(this)
                    .permission("android.permission.READ_MEDIA_IMAGES")
                    .permission("android.permission.READ_MEDIA_VIDEO")
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            onPicturesPermissionResult(this@CommentPublishActivity, permissions, allGranted)
                        }
                    })
            }
        }
        viewModel.adapter.setItemLongClickListener { holder: RecyclerView.ViewHolder, vt: Int, v: View ->
            if (viewModel.adapter.data.size != 9) {
                binding.pictureRecyclerView.mItemTouchHelper.startDrag(holder)
            } else {
                // With nine items the last cell cannot be dragged
                if (holder.layoutPosition != viewModel.adapter.data.size - 1) {
                    binding.pictureRecyclerView.mItemTouchHelper.startDrag(holder)
                }
            }
        }
        // Delete clicks are accepted but trigger nothing here.
        viewModel.adapter.setOnItemDeleteClick { holder: RecyclerView.ViewHolder?, vt: Int, v: View? -> }
        binding.pictureRecyclerView.initInfo()
    }

    /**
     * Shows a blocking progress dialog when loading is true and closes it otherwise.
     */
    override fun setLoading(loading: Boolean) {
        AppLogger.t("展示loading ... $loading")
        if (loading) showProgressDialog("发布中，请不要关闭页面") else closeProgressDialog()
    }

    override fun onInfo(hashMp: HashMap<String, Any>) {}

    fun onNextData(data: Any?) {}

    /**
     * Only an OK result with request code 1 is handled, turning the returned intent into the
     * selected media list. Non-OK results go to the superclass, while an OK result with any other
     * code is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    viewModel.onMediaSelected(PictureSelector.obtainMultipleResult(data))
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back never finishes the page directly; it shows the ViewModel's exit dialog instead.
     */
    override fun onBackPressed() {
        viewModel.showExitDialog(this)
    }

    fun onLoadResult(
        success: Boolean,
        data: Any?
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_publish
    }

    override fun providerVMClass(): Class<CommentPublishViewModel> {
        return CommentPublishViewModel::class.java
    }

    fun saveSubmitFuncEvent() {
        // Adds the skuId as content id to the default function event for the submit button; the id
        // is empty before product info loads.
        val funcEvent = getDefaultPageFuncEvent("发点评按钮").toMutableMap()
        funcEvent["Keji_Key_ContentID"] = viewModel.productInfo.value?.skuId ?: ""
        savePageFuncEvent(funcEvent)
    }

    override fun finishPage() {
        // The page event is saved with the content id before the base class finishes the page.
        val pageEvent = getDefaultPageEvent().toMutableMap()
        pageEvent["Keji_Key_ContentID"] = viewModel.productInfo.value?.skuId ?: ""
        savePageEvent(pageEvent)

        super.finishPage()
    }

    companion object {
        /**
         * Returns without action unless every requested permission was granted, then opens the
         * picker with the current item count.
         */
        fun onPicturesPermissionResult(
            activity: CommentPublishActivity,
            permissions: MutableList<String>,
            allGranted: Boolean
        ) {
            if (!allGranted) return
            activity.viewModel.openMediaPicker(activity, activity.viewModel.adapter.data.size)
        }
    }
}
