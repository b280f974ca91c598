/*
 * A floating panel where the user types a link, sends it to the search API for identification,
 * sees the matched product, and confirms it into an activity-scoped CommonLinkIdentifyViewModel
 * that other views of the same activity can observe. The panel has two states: the input state
 * shows identifyButton, and the result state shows resultLayout and confirmLayout. showPanel and
 * the clear button return it to the input state, while a successful identification moves it to the
 * result state. identifyInfo is written by showIdentifyResult and read by the confirm button, so
 * confirming depends on a prior successful identification. identifyDisposable tracks the one
 * request in flight and is cancelled by a new request, by finsh and on activity destroy.
 */
package com.obtavel.android.editor.vm

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.obtavel.android.R
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.common.AppLogger
import com.obtavel.android.databinding.FloatLinkIdentifyBinding
import com.obtavel.android.editor.bean.RelatedProductInfo
import com.obtavel.android.editor.request.ISearchRequest
import com.obtavel.android.mvvm.core.FloatView
import com.obtavel.android.util.ClickUtil
import com.obtavel.android.util.ViewUtil
import com.obtavel.android.util.net.ApiClient
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.video.videoFloat.view.FloatAnimator
import com.obtavel.android.video.videoFloat.view.FloatViewGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import api.SearchResultFragment

class LinkIdentifyFloatViewModel(
    activity: AppCompatActivity?,
    private val rootView: View,
    private val binding: FloatLinkIdentifyBinding
) : FloatView<ISearchRequest>(activity) {

    /**
     * Comes from the activity's ViewModelProvider, so every caller using the same activity as the
     * store gets this same instance and sees the selections written here.
     */
    private val commonViewModel: CommonLinkIdentifyViewModel

    //链接识别成功信息
    private var identifyInfo: LinkIdentifyInfo? = null

    /**
     * Only stored by setDisplayMode and returned by getDisplayMode; nothing in this class branches
     * on it.
     */
    private var displayMode = 0

    private var identifyDisposable: Disposable? = null

    /**
     * Tracks whether the link input is non-empty and drives both the selected and enabled state of
     * the identify button.
     */
    @JvmField
    val hasText = MutableLiveData(false)

    init {
        commonViewModel =
            ViewModelProvider(activity!!, ViewModelProvider.NewInstanceFactory()).get(
                CommonLinkIdentifyViewModel::class.java
            )

        AppLogger.log("2获取到公共参数viewModel类为" + commonViewModel.javaClass.simpleName + ",classId = " + this.commonViewModel)
        binding.setViewModel(this)
        binding.executePendingBindings()
        // The lifecycle owner must be set for the LiveData-backed expressions in the layout to
        // keep updating.
        binding.lifecycleOwner = activity
        initListeners()
        ViewUtil.initView(binding.identifyButton)
    }

    private fun initListeners() {
        // A horizontal swipe closes the panel through leftFinsh, and a vertical swipe closes it
        // through bootomFinsh.
        binding.mScrollParentView.setFinishCallBack(object : FloatViewGroup.FinishCallback {
            override fun onHorizontalFinish() {
                leftFinsh()
            }

            override fun onVerticalFinish() {
                bootomFinsh()
            }

            override fun onPositionChanged(left: Int, top: Int, right: Int, bottom: Int) {}

        })
        (mContext as LifecycleOwner).lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) identifyDisposable?.dispose()
        })
        hasText.observe(mContext as LifecycleOwner, Observer {
            binding.identifyButton.isSelected = it!!
            binding.identifyButton.isEnabled = it
        })
        binding.linkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Every edit, including the programmatic setText("") calls in the clear button and
            // finsh, recomputes hasText, which turns the identify button off when the field is
            // empty.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    hasText.value = true
                } else {
                    hasText.value = false
                }
            }
        })

        binding.identifyButton.setOnClickListener {
            if (ClickUtil.canClick()) {
                identifyLink()
            }
        }

        binding.confirmButton.setOnClickListener {
            if (ClickUtil.canClick()) {
                // If the identified SKU id is already in the shared selection, the panel only
                // reports it through totastInfo and stays open with the selection unchanged.
                if (commonViewModel.selectedSkuIds.value!!.contains(identifyInfo!!.mallSkuId)) {
                    commonViewModel.totastInfo.setValue("已关联" + identifyInfo!!.mallSkuName)
                    return@setOnClickListener
                }
                // Resets the shared count before the new product is published.
                commonViewModel.selectedCount.value = 0
                showLog("选中产品信息为：" + GsonUtil.toJson(identifyInfo))
                val linkName =
                    if (binding.linkInput.text != null) binding.linkInput.text.toString() else ""

                // Positional construction: mallSkuPrice fills two slots, the typed link becomes
                // linkName, and the remaining slots are fixed values.
                val productInfo = RelatedProductInfo(
                    "",
                    "",
                    "",
                    identifyInfo!!.mallSkuPrice,
                    identifyInfo!!.mallSkuId,
                    identifyInfo!!.mallSkuName,
                    identifyInfo!!.mallPicUrl,
                    "",
                    "",
                    "￥",
                    1,
                    0,
                    "",
                    "https://icon.cdn.example/app/images/jd_80x80.png",
                    linkName,
                    1,
                    identifyInfo!!.dataFrom,
                    identifyInfo!!.mallIcon,
                    identifyInfo!!.dataFromName,
                    identifyInfo!!.mallShopName,
                    identifyInfo!!.mallPriceTagText,
                    identifyInfo!!.mallMark,
                    identifyInfo!!.mallSkuPrice
                )

                showLog("选中产品信息为：" + GsonUtil.toJson(productInfo))
                // Setting this notifies observers of the shared view model; the panel then closes
                // through the bottom exit.
                commonViewModel.selectedProduct.value = productInfo
                bootomFinsh()
            }
        }

        // Returns to the input state; clearing the text also resets hasText through the watcher.
        binding.clearButton.setOnClickListener {
            binding.linkInput.setText("")
            binding.identifyButton.visibility = View.VISIBLE
            binding.resultLayout.visibility = View.GONE
            binding.confirmLayout.visibility = View.GONE
        }
    }

    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    fun showToast(msg: String?) {
        val toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Forces the input state first, so a result left over from an earlier session is hidden before
     * the panel animates in.
     */
    fun showPanel() {
        binding.identifyButton.visibility = View.VISIBLE
        binding.resultLayout.visibility = View.GONE
        binding.confirmLayout.visibility = View.GONE
        show()
    }


    /**
     * Cancelling the pending request keeps a late response from switching a closed panel to the
     * result state; clearing the input leaves hasText false for the next opening.
     */
    override fun finsh(code: Int) {
        super.finsh(code)
        identifyDisposable?.dispose()
        KeyboardUtils.hideKeyboard(mContext, binding.linkInput)
        binding.linkInput.setText("")
    }

    override fun getBootView(): View {
        return binding.bootomView
    }

    override fun getRootView(): View {
        return rootView
    }

    override fun getViewParent(): View {
        return binding.mScrollParentView
    }


    /**
     * Animates nothing when the click guard refuses or the panel is closing; otherwise it runs two
     * 400 ms animations together, an alpha fade on the parent and a right-to-left slide on the
     * bottom view.
     */
    override fun show() {
        if (ClickUtil.canClick() && !isClose) {
            FloatAnimator.startViewAnimation(
                mContext, R.anim.renew_int_alpha, 400,
                viewParent, null
            )

            FloatAnimator.startViewAnimation(
                mContext,
                R.anim.float_right_to_left,
                400,
                bootView, null
            )
        }
    }

    /**
     * Any earlier request is disposed first, so only the latest link's response can reach the UI.
     * The call runs on the io scheduler and delivers on the main thread. It succeeds only when
     * errcode is "0" and data is present; any other response or error shows the failure toast and
     * leaves the panel in its current state.
     */
    private fun identifyLink() {
        val link = binding.linkInput.getText().toString()
        identifyDisposable?.dispose()
        identifyDisposable = ApiClient.getInstance()
            .create(SearchResultFragment::class.java)
            .getLinkInfo(link, "jd")
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if ("0" == result.errcode && result.getData() != null) {
                    showToast("识别成功")
                    showIdentifyResult(result.getData() as LinkIdentifyInfo)

                    KeyboardUtils.hideKeyboard(mContext, binding.linkInput)
                } else {
                    showToast("识别失败，请重新尝试")
                }
            }, {
                showToast("识别失败，请重新尝试")
                it.printStackTrace()
            })
    }

    /**
     * Stores the info for the confirm button and switches the panel to the result state. An
     * exception thrown while starting the Glide load is caught, so the name and layout still show
     * without the image.
     */
    private fun showIdentifyResult(info: LinkIdentifyInfo) {
        identifyInfo = info
        binding.identifyButton.visibility = View.GONE
        binding.resultLayout.visibility = View.VISIBLE
        binding.confirmLayout.visibility = View.VISIBLE
        binding.productName.setText(info.mallSkuName)

        try {
            Glide.with(binding.productImage.getContext()).load(info.mallPicUrl)
                .into(binding.productImage)
        } catch (e: Exception) {

        }

    }

    /**
     * Closes through the same bottom exit as a vertical swipe or a confirmed selection.
     */
    fun onCloseClick(view: View?) {
        bootomFinsh()
    }

    fun getDisplayMode(): Int {
        return displayMode
    }
}
