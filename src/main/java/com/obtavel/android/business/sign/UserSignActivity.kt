/*
 * Runs the user sign-in page on top of a shared base activity that supplies the binding and view
 * model. initView styles the system bars, sizes a spacer view, recolors a view from the view
 * model's switch state, sets up the calendar and asks the view model to load sign info for the
 * current month. onResume and onPause pair up: the binding is handed to the view model on resume
 * and taken back on pause. Each resume also rereads the system notification setting, and each
 * pause reports a page event.
 */
package com.obtavel.android.business.sign

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obtavel.android.R
import com.obtavel.android.databinding.ActivityUserSignLayoutBinding
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.ScreenUtil
import com.obtavel.android.util.nettools.BaseBVMActivityV3
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

@Route(path = "/user/sign")
class UserSignActivity : BaseBVMActivityV3<ActivityUserSignLayoutBinding, UserSignViewModel>() {

    companion object {
        // 每次 initView 时取反
        var isNotifyToggleEnabled = false
    }

    /**
     * Sent as the page name in the event reported from onPause.
     */
    override var pageName: String = "签到页"

    var password = ""

    /**
     * 检查并同步通知提醒开关状态
     * 在 Activity onResume 时调用
     */
    private fun syncNotificationSwitch() {
        // This is the app-level system setting, so rereading it on every resume picks up changes
        // the user made in system settings while away.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        viewModel.showLog("检查通知提醒开关 $enabled")
        viewModel.notifyPending.value = enabled
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_sign_layout
    }

    protected override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(true).navigationBarDarkIcon(true).init()

        binding.questionContent.setOnClickListener {
            onBackPressed()
        }
        val dm = ScreenUtil.getStatusBarHeight(this)
        val layoutParams = binding.backClosePageEnable.layoutParams
        // The spacer ends up 5dp shorter than the status bar.
        layoutParams.height = dm - DensityUtil.dp2px(5f)
        binding.backClosePageEnable.layoutParams = layoutParams

        // The flag lives in the companion object, so it carries over between instances: the first
        // initView sets it to true, the next sets it back to false.
        isNotifyToggleEnabled = !(isNotifyToggleEnabled)

        viewModel.notifySwitchOn.observe(this) {
            // A null value counts as off and gets the grey fill.
            if (it == true) {
                binding.filterManuText.gradientDrawableDelegate.setFillColor(
                    binding.root
                        .context
                        .getColor(R.color.color_eb970f)
                )
            } else {
                binding.filterManuText.gradientDrawableDelegate.setFillColor(
                    binding.root
                        .context
                        .getColor(R.color.color_afb3ba)
                )
            }
        }

        // View model callbacks arrive at onInfo, onResult and onStatus below.
        viewModel.callback = this
        binding.viewModel = viewModel

        viewModel.setupCalendar(binding.rvCalendar)

        val date = Date()
        // Gives a four-digit year and two-digit month joined by a hyphen, so the load covers the
        // current month.
        val sdf = SimpleDateFormat("yyyy-MM", Locale.CHINA)
        val formattedDate = sdf.format(date)
        // If the extra is missing, an empty password is passed to loadSignInfo.
        password = intent.extras?.getString("password") ?: ""
        viewModel.loadSignInfo(formattedDate, password)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with unbindBinding in onPause, so the view model holds the binding only between
        // resume and pause.
        viewModel.bindBinding(binding)
        // 每次页面恢复时检查通知提醒开关状态
        syncNotificationSwitch()
    }

    override fun onPause() {
        super.onPause()
        viewModel.unbindBinding()
        // The duration is sent as a string, built from wasteTime.
        savePageEvent(
            hashMapOf(
                "Keji_Key_PageName" to pageName,
                "Keji_Key_SourcePage" to sourcePage,
                "Keji_Key_Duration" to "$wasteTime",
                "Keji_Key_Filter" to ""
            )
        )
    }

    override fun providerVMClass(): Class<UserSignViewModel> {
        return UserSignViewModel::class.java
    }

    override fun onInfo(info: HashMap<String, Any>) {
    }

    override fun onResult(data: Any?) {

    }

    override fun onStatus(flag: Boolean, data: Any?) {

    }

}
