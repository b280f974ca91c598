/*
 * Screen that collects a collect-account number and a phone number and submits them for binding. A
 * name and ID number passed in the intent extras are shown in read-only text views. Each edit is
 * mirrored into the view model's LiveData, and observers on that data recolor the submit button
 * and show or hide the clear button. Submit checks the phone, sets a loading status on the view
 * model, calls bindAccountSave and logs a click. onResume and onPause bracket each visible stretch
 * for a page-stay event.
 */
package com.obtavel.android.personal.walletv2

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtavel.android.R
import com.obtavel.android.databinding.ActivityAlipayAddViewBinding
import com.obtavel.android.mvvm.core.MVVMActivity
import com.obtavel.android.personal.walletv2.vm.AlipayViewModel2
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.view.DataStatusView
import analytics.AnalyticsTracker

/**
 * AlipayConstants.openAlipayActivity navigates to this same path.
 */
@Route(path = AlipayConstants.ALIPAY_ACTIVITY)
class AlipayAddActivity : MVVMActivity<AlipayViewModel2, ActivityAlipayAddViewBinding>() {

    var pageName = "添加支付宝账号"
    /**
     * Stays empty when the intent has no extras at all; becomes the fallback string only when
     * extras exist but lack the key.
     */
    var sourcePage = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_alipay_add_view
    }

    private fun initData() {
        // With no extras, the name and ID views keep whatever text the layout gives them.
        intent.extras?.let {
            val name = it.getString(AlipayConstants.ALIPAY_NAME) ?: ""
            val idNumber = it.getString(AlipayConstants.ALIPAY_ID_NUMBER) ?: ""
            sourcePage = it.getString("sourcePage") ?: "未知"
            // Empty or missing values are skipped rather than written, so the layout's default
            // text survives.
            if (name.isNotEmpty()) {
                binding.nameText.text = name
            }
            if (idNumber.isNotEmpty()) {
                binding.idNumberText.text = idNumber
            }
        }
    }

    private fun listener() {
        binding.backButton.setOnClickListener {
            finish()
        }
        // Clearing fires afterTextChanged, which stores "" in alipayNumber; its observer then
        // hides this button again.
        binding.deleteButton.setOnClickListener {
            binding.alipayNumberEdit.text.clear()
        }
        binding.commitButton.setOnClickListener {
            // This reads the LiveData, which stays null until the phone field changes once, so an
            // untouched field fails the check.
            if (!isMobile(viewModel.phoneNumber.value)) {
                ToastUtil.showToast(this, "请输入正确的手机号")
                return@setOnClickListener
            }
            // The status view is switched to loading before the request starts, so it shows while
            // bindAccountSave runs.
            viewModel.dataStatusVisible.value = View.VISIBLE
            viewModel.dataStatuses.value = DataStatusView.Status.LOADING
            viewModel.bindAccountSave(this)
            // The click is logged only when the phone check has passed.
            AnalyticsTracker.trackClick(this, "添加收款账号页提交按钮", pageName, sourcePage)
        }
        binding.alipayNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every change is copied into alipayNumber, so the observers and submit see the
                // latest text.
                if (s.toString().isNotEmpty()) {
                    viewModel.alipayNumber.value = s.toString()
                } else {
                    viewModel.alipayNumber.value = ""
                }
            }

        })
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the phone field into phoneNumber, which the submit check reads.
                if (s.toString().isNotEmpty()) {
                    viewModel.phoneNumber.value = s.toString()
                } else {
                    viewModel.phoneNumber.value = ""
                }
            }

        })
    }

    private fun observe() {
        // Both observers fire on each change, so the button state updates whichever field was
        // edited.
        viewModel.alipayNumber.observe(this) {
            setCommitButton()
            setDeleteButtonVisible()
        }
        viewModel.phoneNumber.observe(this) {
            setCommitButton()
        }
    }

    private fun setCommitButton() {
        // The EditText contents are read directly, so both fields count even if only one LiveData
        // has been set yet.
        val isSetAlipayNumber = binding.alipayNumberEdit.text.isNullOrEmpty().not()
        val isSetPhoneNumber = binding.phoneEdit.text.isNullOrEmpty().not()
        val isActive = isSetAlipayNumber && isSetPhoneNumber
        binding.commitButton.setBackgroundColor(if (isActive) "#27B2E7" else "#C8CACF")
    }

    /**
     * A null value, where the field was never typed in, hides the button just as an empty string
     * does.
     */
    private fun setDeleteButtonVisible() {
        binding.deleteButton.visibility =
            if (viewModel.alipayNumber.value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * initData fills the views before the watchers and observers are attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initData()
        listener()
        observe()
    }

    /**
     * Checks only that the value is non-null and exactly 11 characters long: "12345678901" passes,
     * while "1234567890" and null fail. The characters are not checked for digits.
     */
    fun isMobile(mobile: String?): Boolean {
        return mobile != null && mobile.length == 11
    }

    /**
     * Stay time is now minus the time stored in onResume; any exception from tracking is
     * swallowed, so pausing always completes.
     */
    override fun onPause() {
        super.onPause()
        try {
            AnalyticsTracker.trackPageStay(this, "添加收款账号页", sourcePage, "", "",
                (System.currentTimeMillis() - opemTime).toString())
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so each visible stretch is timed on its own.
        opemTime = System.currentTimeMillis()
    }
}
