/*
 * Provides a search bar whose text changes, keyboard actions and button taps are passed to an
 * OnEditListener. On creation it reads styled attributes and inflates and binds the layout, with
 * this view as handler. It also gets a SearchBarViewModel scoped to the hosting activity. The text
 * watcher keeps clearHide and scanShow in step with the input. For a nonzero searchType, the hint
 * follows ad-word data that loadData asks the view model to fetch.
 */
package com.obtavel.android.searchnew.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.tools.DoubleUtils
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger
import com.obtavel.android.databinding.CommonSearchTopLayoutBinding
import com.obtavel.android.editor.ui.PermissionInterceptor
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.permissions.util.PermissionsHelper

/*
 *
 * Description:搜索框
 * */
class CommonSearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs, 0, 0) {
    lateinit var binding: CommonSearchTopLayoutBinding
    private lateinit var viewModel: SearchBarViewModel
    var onEditListener: OnEditListener? = null
    var clearHide: MutableLiveData<Boolean> = MutableLiveData(true)
    var scanShow: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Read from the first styleable attribute. When false, taps on the bar go to
     * onSearchBlockClick.
     */
    var inputEnable = false
    var searchType = 0
    private var permissionsUtils: PermissionsHelper? = null


    /**
     * In the layout editor nothing is inflated, so binding stays uninitialized there.
     */
    init {
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.common_search_top_layout_v2, this)
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSearchBarView)
            inputEnable = typeArray.getBoolean(0, false)
            // Indices are attribute positions in the CommonSearchBarView styleable: 0 is input
            // enabled, 1 is scan shown, 2 is search type.
            searchType = typeArray.getInt(2, 0)
            val showScan = typeArray.getBoolean(1, true)
            typeArray.recycle()
            scanShow.value = showScan
            initViews()

        }
    }

    private fun initViews() {
        // Child 0 is the root just inflated into this layout.
        binding = CommonSearchTopLayoutBinding.bind(getChildAt(0))
        binding.handler = this
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val stringInfo = s?.toString() ?: ""
                clearHide.value = stringInfo.isBlank()
                // the scan button shows exactly when the clear button is hidden
                scanShow.value = clearHide.value
                onEditListener?.onInputChange(stringInfo)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                AppLogger.logger.log("完成 或 搜索 点击后触发搜索事件")
                // Presses that DoubleUtils treats as a fast repeat are dropped, so one search is
                // not sent twice.
                if (!DoubleUtils.isFastDoubleClick()) {
                    onEditListener?.onSearch(
                        binding.etSearch,
                        binding.etSearch.text?.toString(),
                        getDefaultKeyword()
                    )
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            false
        }
        // An activity-scoped provider gives every search bar in the same activity the same view
        // model instance.
        viewModel = ViewModelProvider(
            context as FragmentActivity,
            ViewModelProvider.NewInstanceFactory()
        )[SearchBarViewModel::class.java]
        // Type 0 never observes ad words and keeps whatever hint the layout or updateUIHint sets.
        if (context is FragmentActivity && searchType != 0) {
            binding.viewModel = viewModel
            val comAdWord = viewModel.comAdWord
            comAdWord.observe(context as FragmentActivity) {
                binding.etSearch.hint = it[searchType] ?: ""
            }
        }
        // Without a lifecycle owner, the LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = context as FragmentActivity
    }

    fun clearInputInfo(view: View) {
        // The empty text fires afterTextChanged first, so onInputChange("") runs before
        // onClearInput.
        binding.etSearch.setText("")
        (onEditListener as? OnEditCallListener)?.onClearInput()
    }

    fun getDefaultKeyword(): String {
        val hintInfo = binding.etSearch.hint?.toString()
        // A hint equal to the type's default hot word counts as no keyword. For example, if that
        // default is shown, this returns "".
        return if (hintInfo.isNullOrBlank() || hintInfo == viewModel.defaultHotWords[searchType]) "" else hintInfo
    }

    fun loadData() {
        viewModel.getComAdConfig(searchType)
    }

    fun onNoSearchClick(view: View) {
        if (!inputEnable) {
            onEditListener?.onSearchBlockClick()
        }
    }

    fun updateUI(searchInfo: String) {
        // The watcher fires here too. The cursor then moves to the end only for non-blank text.
        binding.etSearch.setText(searchInfo)
        if (searchInfo.isNotBlank()) {
            binding.etSearch.setSelection(searchInfo.length)
        }
    }

    fun updateUIHint(hintInfo: String) {
        binding.etSearch.hint = hintInfo
    }

    fun toScanActivity(view: View) {
        // A signed-out user is sent to login, and no camera permission is requested.
        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin()
            return
        }
        XXPermissions.with(context).permission(Permission.CAMERA).interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    onScanPermissionResult(this@CommonSearchBarView, permissions, all)
                }
            })
    }

    companion object {
        @JvmStatic
        private fun onScanPermissionResult(
            view: CommonSearchBarView,
            permissions: MutableList<String>?,
            isSuccess: Boolean
        ) {
            // The scan callback runs only when every requested permission was granted.
            if (!isSuccess) {
                return
            }
            view.onEditListener?.onScanClick()
        }
    }

}
