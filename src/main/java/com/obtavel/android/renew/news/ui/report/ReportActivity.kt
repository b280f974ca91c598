/*
 * Runs one screen for filing a report, feedback or a complaint. The "page_type" extra picks the
 * mode, and the mode sets the labels, which type list the view model loads, and which request map
 * submit builds. The type picker is filled from the view model's reportTypeList, and the chosen
 * entry is kept in reportTypeModel, which both the submit check and the request map read. Media
 * flows from the add tile through checkPerMission, selectPics and initConfig to a routed picker,
 * whose result onActivityResult puts into the adapter. Submitting needs a logged-in user and a
 * description, then hands the map to viewModel.publish.
 */
package com.obtavel.android.renew.news.ui.report

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.adapter.SwiptRecyclerViewAdapter
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.obtavel.android.MAppliction
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.wheel.builder.OptionsPickerBuilder
import com.obtavel.android.common.wheel.view.OptionsPicker
import com.obtavel.android.databinding.ActivityReportLayoutBinding
import com.obtavel.android.editor.ui.PermissionInterceptor
import com.obtavel.android.editor.vm.EditorMediaHelper
import com.obtavel.android.login.stat.MmkvStore
import com.obtavel.android.manager.DeviceInfoManager
import com.obtavel.android.manager.UserManager
import com.obtavel.android.mvvm.core.MVVMActivity
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.util.ClickUtil
import com.obtavel.android.util.ClipboardUtils
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.NetworkUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.image.CacheUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.image.model.SelectpicItem
import com.obtavel.image.ui.ShowImageActivity
import com.obtavel.permissions.util.PermissionsHelper

/**
 * Serves as the view model's callback (registered with setOnListener in initView) and as the click
 * listener for the media grid items.
 */
class ReportActivity : MVVMActivity<ReportViewMode, ActivityReportLayoutBinding>(),
    ReportViewMode.CallBack,
    OnItemClickListener {
    /**
     * Built by initHobbyOptionPicker; stays null before that, so every use goes through ?. and
     * does nothing until it is built.
     */
    private var mHobbyPickerView: OptionsPicker<String>? = null
    /**
     * Holds the same list the picker shows, so a picker index from options1 maps straight to an
     * entry here.
     */
    private lateinit var mHobbyNameList: ArrayList<ReportTypeListModel>
    /**
     * Must match the request code passed to navigation in selectPics, or onActivityResult ignores
     * the picker's result.
     */
    private val REQUEST_CODE = 1
    /**
     * A third of the screen width after 72dp is taken off. With a 1080px screen where dp2px(72f)
     * gives 216px, this is (1080 - 216) / 3 = 288px.
     */
    val WIDTH: Int =
        ((CacheUtil.getScreenWidth(MAppliction.getInstance()) - DensityUtil.dp2px(72f)) / 3.0f).toInt()
    var chooseMode: Int = PictureMimeType.ofImage()
    private lateinit var adapter: SwiptRecyclerViewAdapter
    private var permissionsUtil: PermissionsHelper? = null

    /**
     * Null until the user confirms a picker row; submit and the "其他违规" checks read it.
     */
    private var reportTypeModel: ReportTypeListModel? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_report_layout
    }

    /**
     * Feeds view-model data into the UI; the submitButtonEnable observer has an empty body.
     */
    private fun addObserve() {
        viewModel.apply {
            submitButtonEnable.observe(this@ReportActivity) {
            }
            // Rebuilds the name list in the same order as the model list. If the list arrives
            // before the picker is built, the ?. call drops it and the picker stays empty.
            reportTypeList.observe(this@ReportActivity) {
                mHobbyNameList = it
                val names: ArrayList<String> = arrayListOf()
                for (i in mHobbyNameList.indices) {
                    names.add(mHobbyNameList[i].name)
                }
                mHobbyPickerView?.setPicker(names)
            }
        }
    }

    /**
     * Works out how many items may still be added, sets chooseMode, and configures
     * EditorMediaHelper; selectPics reads chooseMode right after this runs.
     */
    private fun initConfig() {
        // With 2 items already held this is 3, the count passed to EditorMediaHelper.setup.
        val 剩下的数量 = 5 - adapter.data.size
        chooseMode = PictureMimeType.ofImage()
        if (adapter.data != null) {
            if (adapter.data.size > 0) {
                // Only the first item is checked: a video there means the list is that single
                // video. The early return skips initSelectConfig, and selectPics then does not
                // open the picker because chooseMode is set to video.
                if (PictureMimeType.isHasVideo(adapter.data[0].mimeType)) {
                    chooseMode = PictureMimeType.ofVideo()
                    showToast("只能选择一个视频")
                    return
                }
                chooseMode = PictureMimeType.ofImage()
            }
        }

        EditorMediaHelper.setup(this, chooseMode, 剩下的数量)
    }


    /**
     * Builds the type picker with a custom layout whose own confirm and cancel buttons drive it.
     */
    private fun initHobbyOptionPicker() {
        mHobbyPickerView = OptionsPickerBuilder(this,
            { options1, option2, options3, v ->
                if (mHobbyNameList.isNotEmpty()) {
                    // options1 indexes mHobbyNameList. On an empty list, reportTypeModel keeps its
                    // earlier value, which is null at first.
                    reportTypeModel = mHobbyNameList[options1]
                }
                binding.popListLayout.text = reportTypeModel?.name
                // Only report mode toggles this view here. Feedback and complaint modes make it
                // visible once in initData and never change it afterwards.
                if (isReportType()) {
                    if (TextUtils.equals("其他违规", reportTypeModel?.name)) {
                        binding.cropped.visibility = View.VISIBLE
                    } else {
                        binding.cropped.visibility = View.INVISIBLE
                    }
                }
                // The label text was just set, so the submit state is checked again.
                setSubmitButtonEnable()
            }).setLayoutRes(R.layout.view_wheel_pickerview,
            { v ->
                val submit = v.findViewById<View>(R.id.btn_submit)!!
                val reset = v.findViewById<View>(R.id.btn_cancel)!!
                submit.setOnClickListener {
                    mHobbyPickerView?.apply {
                        // returnData is called before dismiss, while the picker still holds its
                        // current selection.
                        returnData()
                        dismiss()
                    }
                }
                reset.setOnClickListener { mHobbyPickerView?.dismiss() }
            }).setCancelText("取消").setSubmitText("确定").setContentTextSize(18)
            .setLineSpacingMultiplier(2f).setSelectOptions(0).build()
    }

    /**
     * Compares the extra with the enum name, so a missing extra counts as not a report.
     */
    private fun isReportType(): Boolean {
        return ReportConst.PageType.REPORT.name == intent.getStringExtra("page_type")
    }


    /**
     * 选择图片
     */
    private fun selectPics() {
        // Must run first because it sets chooseMode; when the list already holds a video, this
        // return stops the picker from opening.
        initConfig()
        if (chooseMode == PictureMimeType.ofVideo()) {
            return
        }
        // The result comes back to onActivityResult under REQUEST_CODE.
        ARouter.getInstance().build("/multi/media")
            .withInt(
                "chooseMode",
                chooseMode
            )
            .navigation(this, REQUEST_CODE)
    }


    /**
     * The adapter must exist before initListener, which attaches handlers to it. The picker is
     * created after addObserve, but only the callback bodies use it.
     */
    override fun initView(bundle: Bundle?) {
        binding.apply {
            this.paramFilterItem.layoutManager = GridLayoutManager(this@ReportActivity, 5)
            adapter = SwiptRecyclerViewAdapter(this@ReportActivity)
            adapter.setSelectMax(5)
            paramFilterItem.adapter = adapter
            adapter.setImageWidthtHeightPX(DensityUtil.dp2px(59f), DensityUtil.dp2px(59f))
        }
        initListener()
        initData()
        addObserve()
        viewModel.setActivity(this)
        mHobbyNameList = ArrayList()
        initHobbyOptionPicker()
        viewModel.setOnListener(this)
        binding.popListLayout.setOnClickListener {
            mHobbyPickerView?.show()
        }
        // Shows the live character count of the description, changes its color at 200 characters
        // or more, and checks the submit state again.
        binding.contentFragment.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable) {
                binding?.apply {
                    this.pageName.text = editable.length.toString()
                    if (editable.length >= 200) {
                        this.pageName.setTextColor(Color.parseColor("#FF5252"))
                    } else {
                        this.pageName.setTextColor(Color.parseColor("#AFB3BA"))
                    }
                }
                setSubmitButtonEnable()
            }

        })
        // Counts characters in the contact field, changing color at 30 or more. Unlike the
        // description watcher, it does not check the submit state again.
        binding.editReportContactInfo.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable) {
                binding?.apply {
                    this.equipmentResult.text = editable.length.toString()
                    if (editable.length >= 30) {
                        this.equipmentResult.setTextColor(Color.parseColor("#FF5252"))
                    } else {
                        this.equipmentResult.setTextColor(Color.parseColor("#AFB3BA"))
                    }
                }
            }

        })
    }

    private fun setPageTitle(title: String) {
        binding.handler.title.text = title
    }

    /**
     * Requests both media-read permissions. If any is refused, nothing happens. If all are
     * granted, a flag of 1 is stored and the picker flow starts.
     */
    fun checkPerMission() {
        // 申请存储权限
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.READ_MEDIA_VIDEO")
            .interceptor(PermissionInterceptor())
            .request { _, isAllGranted ->
                if (!isAllGranted) {
                    return@request
                }
                MmkvStore.putValue("main_storage_permission_checkable", 1)
                selectPics()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // Reads the picked media out of the result intent.
            val select = PictureSelector.obtainMultipleResult(data)
            // A null or empty result keeps the adapter and shows its count. The counter turns red only once
            // five or more items are held.
            if (select != null && select.size > 0) {
                AppLogger.debug("选中文件信息为：" + GsonUtil.toJson(select))
                // After a non-empty result the counter shows the adapter's size, and the color
                // changes only when five or more are held.
                adapter.setAllList(select)
                binding.backClosePageEnable.text = adapter.data.size.toString()
                if (adapter.data.size >= 5) {
                    binding.backClosePageEnable.setTextColor(Color.parseColor("#FF5252"))
                }
            } else {
                binding.backClosePageEnable.text = adapter.data.size.toString()
            }
        }
    }

    override fun uploadSuccess(isUpload: Boolean) {

    }

    /**
     * Opens a full preview of every held item, starting at the tapped position.
     */
    override fun onItemClick(view: View?, position: Int) {

        // 预览图片
        val i = Intent(
            this, ShowImageActivity::class.java
        )
        val list = ArrayList<SelectpicItem>()
        val data_list: List<LocalMedia> = adapter.data
        // Only each item's path is passed on to the preview.
        for (j in data_list.indices) {
            val item = SelectpicItem()
            item.setFilePath(data_list[j].path)
            list.add(item)
        }
        i.putParcelableArrayListExtra("list", list)
        i.putExtra("position", position)
        startActivity(i)
    }

    /**
     * Lets the view model read the media currently in the grid.
     */
    override fun getLocalMedia(): List<LocalMedia> {
        return adapter.data
    }

    fun initListener() {
        // 返回
        binding?.handler?.back?.setOnClickListener { finish() }
        binding?.contentId?.setOnClickListener {
            ClipboardUtils.copy(binding?.contentId?.text.toString())
            ToastUtil.show(this, "已复制QQ群号码")
        }
        // ClickUtil.canClick gates rapid repeat taps before the permission request.
        adapter.setOnAddPicClickListener {
            // 检查权限后选择图片
            if (ClickUtil.canClick()) {
                checkPerMission()
            }
        }
        adapter.setOnItemClickListener(this)
        // Updates the counter after a delete and restores the normal color once fewer than five
        // items remain.
        adapter.setOnItemDeleteClick { holder: RecyclerView.ViewHolder?, position: Int, view: View? ->
            if (adapter.data.size < 5) {
                binding.backClosePageEnable.setTextColor(Color.parseColor("#AFB3BA"))
            }
            binding.backClosePageEnable.text = adapter.data.size.toString()

        }
        binding.paramFilterItem.apply {
            this.initInfo()
        }
        // A logged-out user is sent to login and nothing is submitted; a logged-in user goes on to
        // submit.
        binding.pageEventKey.setOnClickListener {
            if (!LoginUtil.isLogin()) {
                LoginUtil.toLogin(this)
            } else {
                submit()
            }
        }
    }

    /**
     * Only the three known page types are handled. Any other value leaves the default layout,
     * loads no type list, and still sets the hint and sends the event.
     */
    fun initData() {
        if (ReportConst.PageType.REPORT.name == intent.getStringExtra("page_type")) {
            // 标题
            setPageTitle("我要举报")
            // 举报类型
            viewModel.getReportTypeList()
        } else if (ReportConst.PageType.FEEDBACK.name == intent.getStringExtra("page_type")) {
            // 标题
            setPageTitle("我要反馈")
            binding.errorMessage.text = "反馈类型"
            binding.popListLayout.hint = "请选择反馈类型"
            binding.filterManuText.text = "反馈内容"
            binding.contentFragment.hint = "请仔细描述您的建议和问题，我们会认真对待和梳理"
            binding.editReportContactInfo.visibility = View.VISIBLE
            binding.postType.visibility = View.GONE
            binding.filterManuView.visibility = View.VISIBLE
            binding.questionContent.visibility = View.VISIBLE
            binding.cropped.visibility = View.VISIBLE
            // 反馈
            viewModel.getFeedbackTypeList()
        } else if (ReportConst.PageType.COMPLAINT.name == intent.getStringExtra("page_type")) {
            // 标题
            setPageTitle("投诉建议")
            binding.errorMessage.text = "投诉建议类型"
            binding.popListLayout.hint = "请选择投诉建议类型"
            binding.filterManuText.text = "投诉建议内容"
            binding.contentFragment.hint = "请仔细描述您的投诉建议，我们会认真对待和梳理"
            binding.editReportContactInfo.visibility = View.VISIBLE
            binding.postType.visibility = View.GONE
            binding.filterManuView.visibility = View.VISIBLE
            binding.questionContent.visibility = View.VISIBLE
            binding.cropped.visibility = View.VISIBLE
            // 投诉建议使用反馈类型
            viewModel.getFeedbackTypeList()
        }
        // Shrinks only the hint text to 12dp; typed text keeps the field's own size.
        setEditTextHintSize(
            binding.editReportContactInfo,
            "建议留下您的手机号/邮箱/QQ，随时获取问题处理反馈",
            12
        )

        // Sends a PostReportEvent built from the content id and type name extras each time the
        // screen sets up.
        PostReportEvent.onEvent(
            this,
            PostReportEvent.createMap(
                intent.getStringExtra("contentId"),
                intent.getStringExtra("contentTypeName")
            )
        )
    }


    fun showReportType(view: View) {
        mHobbyPickerView?.show()
    }

    /**
     * Validates the description, then builds one request map for the current mode. Both the
     * feedback and complaint branches post with FEEDBACK_POST.
     */
    fun submit() {

        // In report mode a description is required only for the "其他违规" type. In the other modes it
        // is always required.
        if (isReportType()) {
            if (TextUtils.equals("其他违规", reportTypeModel?.name)) {
                if (TextUtils.isEmpty(binding.contentFragment.text.toString())) {
                    ToastUtil.show(this, "请描述您的举报原因")
                    return
                }
            }
        } else {
            if (TextUtils.isEmpty(binding.contentFragment.text.toString())) {
                ToastUtil.show(this, "请描述您的反馈建议")
                return
            }
        }

        // Optional extras are added only when non-empty. With no "businessType" extra the map
        // carries "1", so a report from a bare intent sends reportType, businessType "1", the
        // login token, user id, device id, version and "sa".
        if (ReportConst.PageType.REPORT.name == intent.getStringExtra("page_type")) {
            val map = HashMap<String, String>()
            map.put("reportType", reportTypeModel?.id.toString())
            if (!TextUtils.isEmpty(binding.contentFragment.text.toString())) {
                map.put("reportContent", binding.contentFragment.text.toString())
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("commentId"))) {
                map.put(
                    "commentId",
                    intent.getStringExtra("commentId") as String
                )
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("contentId"))) {
                map.put(
                    "contentId",
                    intent.getStringExtra("contentId") as String
                )
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("businessType"))) {
                map.put(
                    "businessType",
                    intent.getStringExtra("businessType") as String
                )
            } else {
                map.put("businessType", "1")
            }
            val loginToken = UserManager.getSsid()
            map.put("loginToken", loginToken)
            val uid = UserManager.getUserid()
            map.put("userId", uid)
            val deviceId = DeviceInfoManager.getInstance().getImeiReal()
            map.put("zolDeviceID", deviceId)
            val versionName: String = DeviceInfoManager.getInstance().versonCode
            map.put("v", versionName)
            map.put("sa", "and")
            viewModel.publish(map, ReportViewMode.REPORT_POST)

        } else if (ReportConst.PageType.FEEDBACK.name == intent.getStringExtra("page_type")) {
            val map = HashMap<String, String>()
            map.put("content", binding.contentFragment.text.toString())
            map.put("queType", reportTypeModel?.id.toString())
            map.put("contactWay", binding.editReportContactInfo.text.toString())
            val phoneModel = DeviceInfoManager.getInstance().osname
            map.put("mobileType", phoneModel)
            val network = NetworkUtil.getNetworkType(this).toString() + ""
            map.put("network", network)
            val osVersion = "Android ${Build.VERSION.RELEASE}"
            map.put("os", osVersion)
            map.put("source", "1")
            map.put("type", "2")
            val deviceId: String = DeviceInfoManager.getInstance().getImeiReal()
            map.put("zolDeviceID", deviceId)
            val versionName: String = DeviceInfoManager.getInstance().vs
            map.put("version", versionName)
            val loginToken = UserManager.getSsid()
            map.put("loginToken", loginToken)
            val uid = UserManager.getUserid()
            map.put("userId", uid)
            viewModel.publish(map, ReportViewMode.FEEDBACK_POST)
        } else if (ReportConst.PageType.COMPLAINT.name == intent.getStringExtra("page_type")) {
            val map = HashMap<String, String>()
            map.put("content", binding.contentFragment.text.toString())
            map.put("queType", reportTypeModel?.id.toString())
            map.put("contactWay", binding.editReportContactInfo.text.toString())
            val phoneModel = DeviceInfoManager.getInstance().osname
            map.put("mobileType", phoneModel)
            val network = NetworkUtil.getNetworkType(this).toString() + ""
            map.put("network", network)
            val osVersion = "Android ${Build.VERSION.RELEASE}"
            map.put("os", osVersion)
            map.put("source", "1")
            map.put("type", "2")
            val deviceId: String = DeviceInfoManager.getInstance().getImeiReal()
            map.put("zolDeviceID", deviceId)
            val versionName: String = DeviceInfoManager.getInstance().vs
            map.put("version", versionName)
            val loginToken = UserManager.getSsid()
            map.put("loginToken", loginToken)
            val uid = UserManager.getUserid()
            map.put("userId", uid)
            viewModel.publish(map, ReportViewMode.FEEDBACK_POST)
        }
    }

    /**
     * Applies an AbsoluteSizeSpan in dip units across the whole hint. With fontSize 12 the hint
     * draws at 12dp whatever the field's text size is.
     */
    fun setEditTextHintSize(editText: EditText, text: String?, fontSize: Int) {
        val ss = SpannableString(text)
        val ass = AbsoluteSizeSpan(fontSize, true)
        ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        editText.hint = SpannedString(ss)
    }

    /**
     * Enables submit only when a type label is shown. The description is not part of this check;
     * submit validates it on its own.
     */
    fun setSubmitButtonEnable() {
        if (TextUtils.isEmpty(binding.popListLayout.text.toString())) {
            viewModel.submitButtonEnable.setValue(false)
            return
        }
        viewModel.submitButtonEnable.setValue(true)
    }


}
