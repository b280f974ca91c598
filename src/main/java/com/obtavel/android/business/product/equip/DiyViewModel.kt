/*
 * Drives an editor screen for building and publishing a product list, holding view state in
 * LiveData and delegating list content to a theme strategy picked by id. initView must run first:
 * it stores the binding and fragment manager, registers the strategies for ids 0 to 3, makes one
 * active through switchTheme, then wires input listeners and builds the list adapter from that
 * strategy. Products returned from picker screens flow through setProductList, setSubProducts,
 * setSpaceProducts or onProductsAdded into the active strategy, which owns the rows, selection and
 * price. Scene, subject and topic chip rows are rebuilt from LiveData and re-highlighted by id,
 * and several of these share selectedNamesLive. Publishing and drafting both go through
 * submitOrder, which asks the strategy to build the payload and then posts it, with results
 * arriving in createResultV2Live or createResultLive.
 */
package com.obtavel.android.business.product.equip

import android.app.Activity
import api.EquipApi
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.tools.DoubleUtils
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import com.obtavel.android.R
import com.obtavel.android.business.product.equip.bean.EquipCateBean
import com.obtavel.android.business.product.pcalendar.CommentPublishEvent
import com.obtavel.android.checkprice.utils.KeyboardUtils
import com.obtavel.android.databinding.EquipDiyBinding
import com.obtavel.android.databinding.IncludeScenePositionBinding
import com.obtavel.android.equip.EquipSpaceListActivity
import com.obtavel.android.equip.addproduct.AddProductAllActivity
import com.obtavel.android.equip.bean.CateBean
import com.obtavel.android.equip.bean.SpaceBean
import com.obtavel.android.equip.currency.cartlayout.bean.CartTitleItem
import com.obtavel.android.equip.currency.cartlayoutlist.CurrencyListAdapter
import com.obtavel.android.equip.currency.cartlayoutlist.bean.CartItemBean
import com.obtavel.android.equip.topic.ChooseTopicActivity
import com.obtavel.android.lookAround.bean.UploadImageInfo
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.GMVVMViewModel
import com.obtavel.android.renew.ui.MainActivity
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.WebViewShouldUtil
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.widget.TipDialogFragment
import event.PageSwitchEvent
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Implements EquipDiyListener so the strategies registered in initView can call back here;
 * GMVVMViewModel supplies iRequest, observe, doRequest, showProgress, totastInfo and finish, all
 * used below.
 */
class DiyViewModel : GMVVMViewModel<EquipApi>(), EquipDiyListener {

    // ==========================================================
    // 一、核心依赖与配置
    // ==========================================================

    private lateinit var decoration: DefaultItemDecoration

    // 翻页用：当前页
    var currentPage: Int = 0

    /**
     * Created in initView from the root context; until then onNavigate does nothing because of the
     * safe call.
     */
    private var webViewUtil: WebViewShouldUtil? = null

    // 主题 id
    var id = 0

    /**
     * Every dialog in this class is shown through this manager; while it is null the dialogs are
     * built but never shown.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * 是否进入编辑模式（从草稿/已发布进入）
     */
    var isEditing: Boolean = false

    // 商品列表 adapter
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    /**
     * Receives one label per tapped control; every call is null-safe, so tracking is skipped when
     * it is unset.
     */
    var trackListener: EquipClickTracker? = null

    /**
     * 来自分享的标记
     */
    var isFromShare: Boolean = false

    // 图片信息：上传成功后缓存
    var uploadImageInfo: UploadImageInfo? = null

    /**
     * Null until initView; most methods reach views through safe calls and quietly do nothing
     * before then, while setCoverImage and submitOrder check it explicitly.
     */
    private var binding: EquipDiyBinding? = null

    // 当前主题策略
    internal var themeDelegate: EquipOrderDiyGraphyTheme2? = null

    // 所选分区
    var cateBeans = ArrayList<CateBean>()
    /**
     * Kept parallel to cateBeans: addTopic inserts at index 0 in both and onCateRemoved removes
     * the matching name; refreshCateViews turns it into the display text.
     */
    var topicNames = ArrayList<String>()

    // 标题变更标记
    var changeFlag = "0"

    // 封面图片
    var imageUrl = ""
    /**
     * Cover width, height and URL are stored as strings by setCoverImage, even when the URL is
     * empty.
     */
    var imageWidth = ""
    var imageHeight = ""

    /**
     * Set from the useContentId argument of requestEquipInfo.
     */
    var quoteContentId = ""

    // 可配置的分区
    var optionalSubs = ArrayList<OptionalSubInfo>()

    // ==========================================================
    // 二、UI 状态 - LiveData
    // ==========================================================

    val sceneHiddenLive = MutableLiveData<Boolean>(false)

    val visibleLive = MutableLiveData<Boolean>(true)

    val editableLive = MutableLiveData<Boolean>(true)

    val canSelectLive = MutableLiveData<Boolean>(false)

    val savingLive = MutableLiveData<Boolean>(false)

    /**
     * onEditModeChanged sets this to false when editing starts on theme id 1 or 2.
     */
    val canSaveLive = MutableLiveData<Boolean>(false)

    /**
     * Source for the scene chip row; renderSceneList reads it once per call, so a new list needs
     * another render to appear.
     */
    val sceneListLive = MutableLiveData<ArrayList<ThemeSceneInfo>>(ArrayList())

    // 场景按钮缓存（点击切换选中）
    private val sceneItemViews = ArrayList<IncludeScenePositionBinding>()

    // 当前选中的场景 id
    var themeIdLive = MutableLiveData<Int>(-1)

    /**
     * Switched by onSceneItemClick between the prompt and the selected label, following
     * themeIdLive, where -1 means no scene chosen.
     */
    var sceneTitleLive = MutableLiveData<String>("选择应用场景")

    var cateLive = MutableLiveData<EquipCateBean?>()

    /**
     * Together with skuTextLive, reset to -1 and "" by onSubjectItemClick whenever a different
     * subject is chosen.
     */
    val skuLive = MutableLiveData<Int>(-1)

    val skuTextLive = MutableLiveData<String>("")

    /**
     * -1 means no subject chosen; refreshSubjectSelection then finds no match and unchecks every
     * chip.
     */
    val subjectIdLive = MutableLiveData<Int>(-1)

    /**
     * Written by onSubjectItemClick and then rewritten by refreshCateViews with the joined topic
     * names.
     */
    val selectedNamesLive = MutableLiveData<String>("")

    /**
     * True while cateBeans is non-empty; recomputed after every add, remove and replace.
     */
    val hasTopicsLive = MutableLiveData<Boolean>(false)

    val shareEnabledLive = MutableLiveData<Boolean>(false)

    val subjectListLive = MutableLiveData<ArrayList<SubjectInfo>>(ArrayList())

    /**
     * Chip bindings kept in the same order as subjectListLive, so a list index picks the chip to
     * check.
     */
    private val subjectItemViews = ArrayList<IncludeScenePositionBinding>()

    val titleLive = MutableLiveData<String>("选择好物分享")

    // 标题
    val contentLive = MutableLiveData<String>("")

    // 文案
    val descLive = MutableLiveData<String>("")
    /**
     * Mirrors the large description editor through its text watcher; showBigInput reads it to
     * place the cursor at the end.
     */
    val descBigLive = MutableLiveData<String>("")

    val limitLive = MutableLiveData<Int>(500)

    val recommendLive = MutableLiveData<ArrayList<RecommendEquipData>>(ArrayList())

    /**
     * refreshPrice writes the strategy's total price here, or "0" when the price is null or blank.
     */
    val draftFlagLive = MutableLiveData<String>("0")

    /**
     * Strategies keyed by theme id, filled with ids 0 to 3 in initView; switchTheme only looks
     * entries up.
     */
    private val themeMap = HashMap<Int, EquipOrderDiyGraphyTheme2>()

    /**
     * Pushed into the adapter by initList and updatePageName and parsed by the exit dialog; the
     * same-named parameter of requestEquipInfo shadows it and does not change it.
     */
    var contentId: String = ""

    /**
     * Parsed to an Int by the exit dialog before abandoning; requestEquipInfo's equipId parameter
     * shadows it and leaves it unchanged.
     */
    var equipId: String = ""

    /**
     * Stored by requestEquipInfo along with phoneModelSkuId below.
     */
    var themeSubIds: String = ""

    var phoneModelSkuId: String = ""

    /**
     * Baseline title set by setTitle; the title watcher compares the live text with it to set
     * changeFlag.
     */
    var titleText = ""

    // 统计/埋点参数
    var pageName: String = ""

    /**
     * Forwarded unchanged from onNoticeChanged, as positionLive is from onPositionChanged.
     */
    var noticeLive = MutableLiveData<Int>()

    var positionLive = MutableLiveData<Int>()

    /**
     * Set by refreshSelectState to true only when the strategy reports every item selected.
     */
    val canAddLive = MutableLiveData<Boolean>(false)

    /**
     * Set by refreshSelectState to true when at least one item is selected.
     */
    val hasProductsLive = MutableLiveData<Boolean>(false)

    /**
     * Each page request replaces the value; an error or non-"0" errcode posts null.
     */
    val productListLive = MutableLiveData<EquipOrderProductList?>()

    /**
     * Holds the detail from requestEquipInfo; null after a non-"0" errcode or a failed call.
     */
    val equipDetailLive = MutableLiveData<EquipOrderDetailV2?>()

    // 发布与草稿结果
    val createResultV2Live = MutableLiveData<BaseResult<EquipOrderCreateResultV2>?>()

    /**
     * Draft-save results; the whole BaseResult is kept, so observers must check its errcode, while
     * null means the call itself failed.
     */
    val createResultLive = MutableLiveData<BaseResult<EquipOrderCreateResult>?>()

    // ==========================================================
    // 三、初始化
    // ==========================================================

    fun initView(
        binding: EquipDiyBinding,
        sm: FragmentManager,
        themeId: Int,
        equipId: String?
    ) {
        // Stored first so the listeners, the list and later dialogs can reach the views and the
        // fragment manager.
        this.binding = binding
        this.fragmentManager = sm
        webViewUtil = WebViewShouldUtil(binding.root.context)

        // 主题集合初始化
        themeMap[0] = EquipOrderBasicStrategy().also { it.setListener(this) }
        // Ids 1 to 3 use EquipOrderDiyGraphyTheme with its own number and id 0 uses the basic
        // strategy; each is given this view model as its listener.
        themeMap[1] = EquipOrderDiyGraphyTheme(1).also { it.setListener(this) }
        themeMap[2] = EquipOrderDiyGraphyTheme(2).also { it.setListener(this) }
        themeMap[3] = EquipOrderDiyGraphyTheme(3).also { it.setListener(this) }
        // Must run before initList, which asks the active strategy for the adapter; an id with no
        // entry leaves themeDelegate null and the list with no adapter.
        switchTheme(themeId)

        // An 8dp divider in the background color; it must exist before initList, which removes it
        // and, for theme 0 only, adds it back.
        decoration = DefaultItemDecoration(
            ContextCompat.getColor(binding.root.context, R.color.color_f4f6fa),
            DensityUtil.dp2px(8f),
            DensityUtil.dp2px(8f)
        )
        // Chips and input listeners are wired before the list is built.
        bindListeners(binding)
        initList(binding, themeId)
    }

    private fun bindListeners(binding: EquipDiyBinding) {
        // The scene and subject rows are built from whatever their LiveData holds now; calling the
        // render methods again redraws them.
        renderSceneList(binding)
        // The topic layout and the button below both hide the keyboard and open the same chooser.
        binding.chooseTopicLayout.setOnClickListener {
            hideKeyboard()
            openTopicChooser(binding.root.context)
        }
        binding.chooseTopicButton.setOnClickListener {
            hideKeyboard()
            openTopicChooser(binding.root.context)
        }
        renderSubjectList(binding)
        binding.etOrderTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Every edit pushes the full title text into contentLive.
                contentLive.value = editable?.toString() ?: ""
                val text = editable?.toString() ?: ""
                // The flag is tracked only once a baseline exists: with baseline "Trip", typing
                // "Trips" gives "1" and deleting back to "Trip" gives "0"; with an empty baseline
                // the flag keeps its last value.
                if (StringUtil.isNotEmpty(titleText)) {
                    if (text == titleText) {
                        changeFlag = "0"
                    } else {
                        changeFlag = "1"
                    }
                }
            }
        })

        binding.etOrderDescBig.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // When the large description editor gains focus, the title cursor returns to
                // position 0 and the title redraws.
                binding.etOrderTitle.setSelection(0)
                binding.etOrderTitle.invalidate()
            }
        }
        binding.etOrderDescBig.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                descBigLive.value = s?.toString() ?: ""
            }
        })

        // Tapping the collapsed description opens the large editor.
        binding.tvOrderDesc.setOnClickListener { showBigInput(binding) }

        // The screen starts in normal mode with the large editor hidden.
        hideBigInput(binding)
    }

    fun initList(binding: EquipDiyBinding, themeId: Int = 0) {
        showLog("列表初始化")
        // A new adapter comes from the active strategy on every call; with no strategy it is null.
        adapter = themeDelegate?.createAdapter(binding.root.context)
        val current: Any? = adapter
        // Only a CurrencyListAdapter takes the page name and content id; other adapter types skip
        // this.
        if (current is CurrencyListAdapter) {
            current.setPageName(pageName)
            current.setContentId(contentId)
        }
        binding.rvList.layoutManager = LinearLayoutManager(binding.root.context)
        try {
            // Removing first keeps at most one divider when initList runs again for another theme.
            binding.rvList.removeItemDecoration(decoration)
        } catch (e: Exception) {
            // 分割线尚未设置时忽略
        }
        // Only theme 0 draws the divider between rows.
        if (themeId == 0) {
            binding.rvList.addItemDecoration(decoration)
        }
        binding.rvList.adapter = adapter
    }

    // ==========================================================
    // 四、标题与大号输入框
    // ==========================================================

    /**
     * 由 Activity 在恢复 UI 时调用，统一刷新标题显示。
     */
    fun setTitle(title: String) {
        // titleText is set before setText, so the watcher fired by setText sees matching text and
        // resets changeFlag to "0".
        titleText = title
        binding?.etOrderTitle?.setText(title)
    }

    fun setShareEnabled(enabled: Boolean) {
        shareEnabledLive.value = enabled
    }

    fun isFirstPage(): Boolean {
        // currentPage starts at 0 and nextPage increments before requesting, so this becomes true
        // right after the first nextPage call.
        return currentPage == 1
    }

    /**
     * 进入大号编辑模式时切换 UI
     */
    private fun showBigInput(b: EquipDiyBinding) {
        showLog("展示大号输入框")
        b.let {
            // Hides the summary, normal header and normal footer and shows the large editor with
            // its header and footer; hideBigInput reverses exactly these six views.
            it.tvOrderDesc.visibility = View.GONE
            it.normalInputHeader.visibility = View.GONE
            it.normalInputFooter.visibility = View.GONE
            it.etOrderDescBig.visibility = View.VISIBLE
            it.bigInputHeader.visibility = View.VISIBLE
            it.bigInputFooter.visibility = View.VISIBLE
            it.etOrderDescBig.invalidate()

            // 弹出键盘
            KeyboardUtils.showSoftInput(it.root.context, it.etOrderDescBig)

            // Puts the cursor after existing text so typing continues at the end; an empty text is
            // skipped.
            descBigLive.value?.let { text ->
                if (text.isNotEmpty()) {
                    it.etOrderDescBig.setSelection(text.length)
                }
            }
        }
    }

    /**
     * 退出大号编辑模式时切换 UI
     */
    private fun hideBigInput(b: EquipDiyBinding) {
        showLog("关闭大号输入框")
        b.let {
            it.tvOrderDesc.visibility = View.VISIBLE
            it.normalInputHeader.visibility = View.VISIBLE
            it.normalInputFooter.visibility = View.VISIBLE
            it.etOrderDescBig.visibility = View.GONE
            it.bigInputHeader.visibility = View.GONE
            it.bigInputFooter.visibility = View.GONE
            // 收起键盘
            KeyboardUtils.hideSoftInput(it.root.context, it.etOrderDescBig)

            it.tvOrderDesc.invalidate()
        }
    }

    /**
     * Hides the keyboard only for the editor holding focus (the large one only while visible),
     * then always resets the title cursor to 0 and clears its focus.
     */
    override fun hideKeyboard() {
        if (binding?.etOrderDescBig?.visibility == View.VISIBLE) {
            if (binding?.etOrderDescBig?.hasFocus() == true) {
                KeyboardUtils.hideSoftInput(binding?.root?.context, binding?.etOrderDescBig)
                binding?.etOrderDescBig?.clearFocus()
            }
        }
        if (binding?.etOrderTitle?.hasFocus() == true) {
            KeyboardUtils.hideSoftInput(binding?.root?.context, binding?.etOrderTitle)
        }
        binding?.etOrderTitle?.setSelection(0)
        binding?.etOrderTitle?.invalidate()
        binding?.etOrderTitle?.clearFocus()
    }

    // ==========================================================
    // 五、弹窗
    // ==========================================================

    /**
     * 显示一键引用确认弹窗
     */
    private fun showReferenceDialog(recommend: RecommendEquipData) {
        // Built fresh per call; the dialog reads its title, body lines and button labels from
        // these argument keys.
        val dialog = TipDialogFragment()
        val args = Bundle()
        args.putString("dialog_title", "温馨提示")
        args.putString("dialog_content_1", "")
        args.putString("dialog_content_2", "")
        args.putString(
            "dialog_content_3",
            "点击一键引用后，\n当前清单的全部内容将被清空哦，\n会直接覆盖引用清单的内容"
        )
        args.putString("dialog_cancel", "取消")
        args.putString("dialog_confirm", "一键引用")
        args.putString("dialog_close", "0")

        dialog.arguments = args
        // Only action type 2 acts: it sets isFromShare and hands the recommendation on through
        // EventBus instead of changing the list here.
        dialog.setOnActionListener { type ->
            if (type == 2) {
                isFromShare = true
                EventBus.getDefault().post(CommentPublishEvent("onEquipEditChangeUse", recommend))
            }
        }
        // Not shown at all when the manager is null.
        fragmentManager?.let { manager -> dialog.show(manager, "closeTip") }
    }

    /**
     * Action type 2 saves a draft with progress and, if toMain, opens the main screen right after
     * starting the request without waiting for its result; type 1 abandons the edit on the server
     * and leaves; any other type does nothing.
     */
    fun showExitDialog(toMain: Boolean) {
        val dialog = TipDialogFragment()
        val args = Bundle()
        args.putString("dialog_title", "您将退出发布，确定放弃编辑吗？")
        args.putString("dialog_content_1", "")
        args.putString("dialog_content_2", "")
        args.putString("dialog_cancel", "放弃编辑")
        args.putString("dialog_confirm", "保存草稿")
        args.putString("dialog_close", "1")
        dialog.arguments = args
        dialog.setOnActionListener { type ->
            if (type != 1) {
                if (type == 2) {
                    saveDraft(true)
                    if (toMain) {
                        backToMain()
                    }
                }
            } else {
                // Blank or non-numeric ids become 0, e.g. "15" gives 15 while "" or "x1" gives 0;
                // equipId is parsed the same way below.
                val contentIdValue =
                    if (!contentId.isBlank()) contentId.toIntOrNull() ?: 0 else 0
                var equipIdValue = 0
                if (!equipId.isBlank()) {
                    val parsed = equipId.toIntOrNull()
                    if (parsed != null) {
                        equipIdValue = parsed
                    }
                }
                abandonEdit(contentIdValue, equipIdValue)
                if (toMain) {
                    backToMain()
                } else {
                    // Without toMain, leaving is signalled through the base class's finish
                    // LiveData.
                    finish.value = null
                }
            }
        }
        val manager = fragmentManager
        if (manager != null) {
            // Showing on a destroyed manager throws IllegalStateException, so the dialog is
            // dropped instead.
            if (manager.isDestroyed) {
                return
            }
            dialog.show(manager, "closeTip")
        }
    }

    /**
     * A negative index means deleting all selected items and the title includes the selected
     * count, e.g. 3 selected names 3 products; any other index gets the single-item title. The
     * index reaches the strategy's delete unchanged on action type 2.
     */
    override fun showDeleteDialog(index: Int) {
        val dialog = TipDialogFragment()
        val args = Bundle()
        val delegate = themeDelegate
        if (delegate != null && index < 0) {
            args.putString("dialog_title", "确定将这" + delegate.getSelectedCount() + "个产品删除？")
        } else {
            args.putString("dialog_title", "确定取消分享该产品？")
        }
        args.putString("dialog_content_1", "")
        args.putString("dialog_content_2", "")
        args.putString("dialog_cancel", "取消")
        args.putString("dialog_confirm", "确定")
        dialog.arguments = args
        dialog.setOnActionListener { type ->
            if (type == 2) {
                themeDelegate?.delete(index)
            }
        }
        fragmentManager?.let { manager -> dialog.show(manager, "itemDel") }
    }

    /**
     * Opens MainActivity tagged with pageName, then posts a PageSwitchEvent carrying pageName and
     * a fixed target key.
     */
    fun backToMain() {
        val context = binding?.root?.context
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("sourcePage", pageName)
        binding?.root?.context?.startActivity(intent)
        EventBus.getDefault().post(PageSwitchEvent(pageName, "toEquipFragment_3"))
    }

    // ==========================================================
    // 六、页面跳转
    // ==========================================================

    private fun openAddProduct(v: View, spaceId: Int, categoryId: String) {
        // Acts only when the view's context is an Activity, and the active strategy must be
        // non-null; sends fixed theme, position and category extras plus the space id and the
        // current selection.
        if (v.context is Activity) {
            val activity = v.context as Activity
            hideKeyboard()
            val selected = ArrayList<EquipProductInfo>()
            val delegateProducts = themeDelegate!!.getSelectedProducts()
            if (!delegateProducts.isNullOrEmpty()) {
                selected.addAll(delegateProducts)
            }
            val it = Intent(activity, AddProductAllActivity::class.java)
            it.putExtra("mainCategoryId", "5")
            it.putExtra("ThemeId", 3)
            it.putExtra("POSITION", -1)
            it.putExtra("SpaceId", spaceId)
            it.putExtra("sourcePage", pageName)
            it.putParcelableArrayListExtra("selectedAllProduct", selected)
            // Uses the same request code 11001 as launchAddProduct, so both results come back
            // under one code.
            activity.startActivityForResult(it, 11001)
        }
    }

    /**
     * Like openAddProduct but sends only the page name and the current selection; copying into a
     * new ArrayList gives the extra a real list even when the strategy returns null or empty.
     */
    private fun launchAddProduct(v: View) {
        if (v.context is Activity) {
            val activity = v.context as Activity
            hideKeyboard()
            val selected = ArrayList<EquipProductInfo>()
            val delegateProducts = themeDelegate!!.getSelectedProducts()
            if (!delegateProducts.isNullOrEmpty()) {
                selected.addAll(delegateProducts)
            }
            val it = Intent(activity, AddProductAllActivity::class.java)
            it.putExtra("sourcePage", pageName)
            it.putParcelableArrayListExtra("selectedAllProduct", selected)
            activity.startActivityForResult(it, 11001)
        }
    }

    fun onAddProductClick(view: View) {
        launchAddProduct(view)
        trackListener?.recordFuncEvent("添加产品按钮")
    }

    fun onAddSpaceClick(view: View) {
        // Ignores repeated taps on the same view id within DoubleUtils' interval.
        if (!DoubleUtils.isFastDoubleClick(view.id)) {
            // The active strategy must be an EquipOrderDiyGraphyTheme; its space list goes to the
            // picker as "tabList" and the result returns under code 2022.
            val list: ArrayList<SpaceBean> = (themeDelegate as EquipOrderDiyGraphyTheme).getSpaceList()
            if (view.context is Activity) {
                val activity = view.context as Activity
                val intent = Intent(activity, EquipSpaceListActivity::class.java)
                intent.putExtra("sourcePage", pageName)
                intent.putExtra("tabList", list)
                activity.startActivityForResult(intent, 2022)
            }
            trackListener?.recordFuncEvent("添加空间按钮")
        }
    }

    private fun openTopicChooser(context: Context) {
        if (context is Activity) {
            // The topic chooser's result returns under request code 11002; a non-Activity context
            // opens nothing.
            context.startActivityForResult(Intent(context, ChooseTopicActivity::class.java), 11002)
        }
    }

    // ==========================================================
    // 七、主题切换与列表刷新
    // ==========================================================

    fun switchTheme(themeId: Int) {
        // An id with no map entry sets themeDelegate to null, after which most calls become
        // no-ops; the title is the same for every theme.
        themeDelegate = themeMap[themeId]
        titleLive.value = "DIY攒机"
    }

    fun updatePageName(name: String) {
        // The adapter copied pageName when initList ran, so the new name is pushed into it too.
        pageName = name
        val current: Any? = adapter
        if (current is CurrencyListAdapter) {
            current.setPageName(name)
            current.setContentId(contentId)
        }
    }

    fun refreshPrice() {
        val price = themeDelegate?.getTotalPrice()
        // A total of "1999" is shown as is, while null or "" becomes "0".
        draftFlagLive.value = if (price == null || price.isBlank()) "0" else price
    }

    fun refreshSelectState() {
        hasProductsLive.value = (themeDelegate?.getSelectedCount() ?: 0) > 0
        canAddLive.value = themeDelegate?.isAllSelected() == true
    }

    fun finishEdit() {
        // The strategy leaves edit mode first, then the large editor collapses.
        themeDelegate?.finishEdit()
        binding?.let { hideBigInput(it) }
    }

    fun refreshScoreView() {
        // Refreshes only when the score view already has an adapter.
        if (binding?.goScoreView?.getScoreTabAdapter() != null) {
            binding?.goScoreView?.getScoreTabAdapter()!!.notifyDataSetChanged()
        }
    }

    fun hasRecommendItems(): Boolean {
        val current: Any? = adapter
        if (current is CurrencyListAdapter) {
            // Rows with itemType 2 count as recommendations; any other adapter type gives false.
            for (item in current.data) {
                if (item.itemType == 2) {
                    return true
                }
            }
        }
        return false
    }

    fun setProductList(temp: List<EquipProductInfo>, reset: Boolean) {
        // All three setters copy items into an ArrayList<Any> for setData; this one passes reset,
        // optionalSubs, the strategy's own theme id and an empty sub-id string.
        val list = ArrayList<Any>()
        list.addAll(temp)
        val delegate = themeDelegate
        if (delegate != null) {
            delegate.setData(list, reset, optionalSubs, delegate.getThemeId(), "")
        }
    }

    fun setSpaceProducts(temp: List<SpaceSubProductInfo>, themeId: Int) {
        val list = ArrayList<Any>()
        list.addAll(temp)
        // Always a reset with no optional subs, using the caller's theme id instead of the
        // strategy's.
        themeDelegate?.setData(list, true, ArrayList(), themeId, "")
    }

    fun setSubProducts(
        temp: List<SubProductInfo>,
        optionList: ArrayList<OptionalSubInfo>,
        themeSubIds: String
    ) {
        val list = ArrayList<Any>()
        list.addAll(temp)
        val delegate = themeDelegate
        if (delegate != null) {
            // Always a reset; the option list and sub ids come from the caller.
            delegate.setData(list, true, optionList, delegate.getThemeId(), themeSubIds)
        }
    }

    fun selectSub(subId: String) {
        val delegate = themeDelegate
        // Only the sub-based strategy type supports selecting a sub; other types ignore it.
        if (delegate is EquipOrderDiyGraphyTheme) {
            delegate.selectSub(subId)
        }
    }

    fun updateSpaces(sbList: ArrayList<SpaceBean>) {
        // Skipped before initView; otherwise the active strategy must be an
        // EquipOrderDiyGraphyTheme.
        if (binding?.root != null) {
            (themeDelegate as EquipOrderDiyGraphyTheme).setSpaceList(sbList)
        }
    }

    fun getSpaceItems(): ArrayList<CartTitleItem> {
        val delegate = themeDelegate
        // Any other strategy type gives an empty list.
        if (delegate is EquipOrderDiyGraphyTheme) {
            return delegate.getCartItems()
        }
        return ArrayList()
    }

    fun markLossSkus(lossSkuIds: List<Int>) {
        themeDelegate?.markLossSkus(lossSkuIds)
    }

    fun onSelectAllClick(view: View) {
        themeDelegate?.selectAll()
    }

    fun onDeleteSelected(view: View) {
        // With nothing selected only a toast appears; otherwise the bulk form of the delete dialog
        // opens through index -1.
        if ((themeDelegate?.getSelectedCount() ?: 0) == 0) {
            ToastUtil.show(view.context, R.drawable.ic_alert_tip, "", "还没有选择产品哦", 0)
        } else {
            showDeleteDialog(-1)
        }
    }

    // 添加商品结果回填
    fun onProductsAdded(list: List<EquipProductInfo>?, onAddNewProduct: () -> Unit) {
        showLog("添加商品结果：" + list)
        // A null list does nothing, not even the callback; otherwise products are appended through
        // the strategy, then onListChanged and finally the callback run.
        if (list != null) {
            val delegate = themeDelegate
            if (delegate != null) {
                val target = ArrayList<EquipProductInfo>()
                target.addAll(list)
                delegate.addProducts(target)
            }
            binding?.let { onListChanged(it) }
            onAddNewProduct.invoke()
        }
    }

    fun onListChanged(binding: EquipDiyBinding) {
    }

    fun onImageUploaded(info: UploadImageInfo?) {
        uploadImageInfo = info
        // The field is overwritten even with null, so a failed upload clears the earlier result;
        // the failure message goes to the base class's totastInfo.
        if (info == null) {
            totastInfo.value = "图片上传失败"
        }
    }

    fun setCoverImage(width: String, height: String, url: String) {
        // Values are stored before any loading, so they are kept even when no image loads.
        imageHeight = height
        imageWidth = width
        imageUrl = url
        // Glide loads only a non-empty URL when a context exists; DiskCacheStrategy.DATA caches
        // the downloaded source, and a failed load shows the grey shape.
        if (StringUtil.isNotEmpty(url)) {
            val context = binding?.root?.context
            if (context != null) {
                Glide.with(context)
                    .load(imageUrl)
                    .error(R.drawable.shape_grey_bg)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding!!.ivCover)
            }
        }
    }

    // ==========================================================
    // 八、协调者回调
    // ==========================================================

    override fun onEditModeChanged(editing: Boolean) {
        // When editing starts on theme id 1 or 2 (id comes from requestEquipInfo) saving is
        // disabled; other ids and leaving edit mode keep canSaveLive as it was.
        if (binding != null) {
            if (editing) {
                val themeId = id
                if (themeId != 1) {
                    if (themeId == 2) {
                        canSaveLive.value = false
                    }
                } else {
                    canSaveLive.value = false
                }
            }
        }
        // The strategy is told in every case, even while the binding is null.
        themeDelegate?.onEditModeChanged(binding, editing)
    }

    override fun onScoreClick(context: Context, position: Int, skuId: String) {
        hideKeyboard()
        val delegate = themeDelegate
        if (delegate != null) {
            // The score view opens only when the strategy has products; its close listener syncs
            // the reviews back.
            if (!delegate.getProductList().isNullOrEmpty()) {
                binding?.goScoreView?.showEquips(context, themeDelegate!!.getProductList(), position)
                binding?.goScoreView?.setListener { syncProductReviews() }
            }
        }
        trackListener?.recordFuncEvent("产品点评框")
    }

    override fun onGroupScoreClick(
        list: List<CartTitleItem>?,
        context: Context,
        position: Int,
        skuId: String
    ) {
        hideKeyboard()
        if (themeDelegate != null && list != null) {
            // The group rows are handed to the score view as CartItemBean rows; closing it
            // refreshes the adapter.
            binding?.diyGoScoreView?.showEquips(context, list as List<CartItemBean>, position)
            binding?.diyGoScoreView?.setListener { adapter?.notifyDataSetChanged() }
        }
        trackListener?.recordFuncEvent("产品点评框")
    }

    override fun onNavigate(navigateUrl: String) {
        webViewUtil?.handleUrl(navigateUrl)
    }

    override fun onNoticeChanged(value: Int) {
        noticeLive.value = value
    }

    override fun onPositionChanged(value: Int) {
        positionLive.value = value
    }

    // 点评框关闭后同步点评内容
    private fun syncProductReviews() {
        val delegateList = themeDelegate!!.getProductList()
        for (delegate in delegateList) {
            val delegateProductList = themeDelegate!!.getProductList()
            var matchingProduct: EquipProductInfo? = null
            for (product in delegateProductList) {
                if (product.skuId == delegate.skuId) {
                    matchingProduct = product
                    break
                }
            }
            if (matchingProduct != null) {
                matchingProduct.reviewContent = delegate.reviewContent
                matchingProduct.reviewScore = delegate.reviewScore
                matchingProduct.isBought = delegate.isBought
            }
        }
        // Redraws the rows so edited review text, scores and bought flags show.
        adapter?.notifyDataSetChanged()
    }

    // ==========================================================
    // 九、场景与专题
    // ==========================================================

    fun renderSceneList(binding: EquipDiyBinding) {
        // Old chips and their bindings are cleared together, so sceneItemViews always matches the
        // row's children.
        if (binding.llScene.childCount > 0) {
            binding.llScene.removeAllViews()
            sceneItemViews.clear()
        }
        // While hidden, and also while the flag is null, the row stays empty.
        if (sceneHiddenLive.value == false) {
            val value = sceneListLive.value
            if (value != null) {
                for ((index, info) in value.withIndex()) {
                    val item = DataBindingUtil.inflate<IncludeScenePositionBinding>(
                        LayoutInflater.from(binding.root.context),
                        R.layout.include_scene_position, null, false
                    )
                    item.setName(info.sceneName)
                    // A chip starts checked when its scene id equals themeIdLive.
                    item.setChecked(themeIdLive.value == info.sceneId)
                    // The click handler keeps the list captured at render time.
                    item.root.setOnClickListener { view -> onSceneItemClick(value, view) }
                    sceneItemViews.add(item)
                    // The last chip gets a 16dp end margin and the others 6dp, so three chips get
                    // 6, 6 and 16.
                    val margin = if (index == value.lastIndex) DensityUtil.dp2px(16f) else DensityUtil.dp2px(6f)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    params.marginEnd = margin
                    binding.llScene.addView(item.root, params)
                }
            }
            // Scrolls back to the start after each rebuild.
            binding.scrollScene.scrollTo(0, 0)
        }
    }

    private fun onSceneItemClick(sceneList: ArrayList<ThemeSceneInfo>, view: View) {
        // Only a TextView root reacts; the scene is found by its shown name, so with two equal
        // names the first wins.
        if (view is TextView) {
            val text = view.text.toString()
            val info = sceneList.firstOrNull { it.sceneName == text } ?: return
            // Tapping the selected scene clears it back to -1; tapping another one selects it.
            if (themeIdLive.value != info.sceneId) {
                themeIdLive.value = info.sceneId
                sceneTitleLive.value = "已选应用场景"
            } else {
                themeIdLive.value = -1
                sceneTitleLive.value = "选择应用场景"
            }
            refreshSceneSelection()
        }
    }

    // 按当前选中场景刷新高亮
    private fun refreshSceneSelection() {
        // Chips were built in list order, so a selected id at list index 2 checks only the third
        // chip; no match unchecks all.
        val scenes = sceneListLive.value ?: return
        val selectedScene = scenes.firstOrNull { s -> s.sceneId == themeIdLive.value }
        if (selectedScene == null) {
            for (item in sceneItemViews) {
                item.setChecked(false)
            }
            return
        }
        val index = scenes.indexOf(selectedScene)
        var i = 0
        for (item in sceneItemViews) {
            item.setChecked(index == i++)
        }
    }

    fun renderSubjectList(binding: EquipDiyBinding) {
        // Built like the scene row, but it cannot be hidden and it ends by applying the current
        // selection.
        if (binding.llSubject.childCount > 0) {
            binding.llSubject.removeAllViews()
            subjectItemViews.clear()
        }
        val value = subjectListLive.value
        if (value != null) {
            for ((index, info) in value.withIndex()) {
                val item = DataBindingUtil.inflate<IncludeScenePositionBinding>(
                    LayoutInflater.from(binding.root.context),
                    R.layout.include_scene_position, null, false
                )
                item.setName(info.subjectShowName)
                item.setChecked(subjectIdLive.value == info.subjectId)
                item.root.setOnClickListener { view -> onSubjectItemClick(value, info, view) }
                subjectItemViews.add(item)
                val margin = if (index == value.lastIndex) DensityUtil.dp2px(16f) else DensityUtil.dp2px(6f)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.marginEnd = margin
                binding.llSubject.addView(item.root, params)
            }
        }
        refreshSubjectSelection()
        binding.scrollSubject.scrollTo(0, 0)
    }

    private fun onSubjectItemClick(topicList: ArrayList<SubjectInfo>, clicked: SubjectInfo, view: View) {
        if (view is TextView) {
            val text = view.text.toString()
            val info = topicList.firstOrNull { it.subjectShowName == text } ?: return
            // Choosing a new subject resets the SKU state; tapping the chosen one clears the
            // subject and its name.
            if (subjectIdLive.value != info.subjectId) {
                subjectIdLive.value = info.subjectId
                selectedNamesLive.value = clicked.subjectName
                skuLive.value = -1
                skuTextLive.value = ""
            } else {
                subjectIdLive.value = -1
                selectedNamesLive.value = ""
            }
            // addTopic runs on both select and deselect; it skips names already present and ends
            // in refreshCateViews, which rewrites selectedNamesLive from topicNames.
            addTopic(info.subjectId, info.subjectName)
        }
    }

    // 按当前选中 subjectId 刷新高亮
    fun refreshSubjectSelection() {
        val items = subjectListLive.value ?: return
        val selected = items.firstOrNull { s -> s.subjectId == subjectIdLive.value }
        if (selected == null) {
            for (item in subjectItemViews) {
                item.setChecked(false)
            }
            return
        }
        // An index in subjectListLive is also the index of the chip in subjectItemViews.
        val index = items.indexOf(selected)
        var i = 0
        for (item in subjectItemViews) {
            item.setChecked(index == i++)
        }
    }

    // ==========================================================
    // 十、分区
    // ==========================================================

    fun refreshCateViews() {
        // Rebuilds every topic chip from cateBeans; each delete icon removes its own bean.
        binding?.llTopic?.removeAllViews()
        for (bean in cateBeans) {
            val view = LayoutInflater.from(binding?.root?.context).inflate(R.layout.equip_choose_topic_layout, null)
            val tvName = view.findViewById<TextView>(R.id.tvName)!!
            val imgDelete = view.findViewById<ImageView>(R.id.imgDelete)!!
            imgDelete.setOnClickListener { onCateRemoved(bean) }
            tvName.text = bean.subjectName
            binding?.llTopic?.addView(view)
        }
        // Joins topicNames for display: ["A", "B"] gives "A, B" and an empty list gives "".
        selectedNamesLive.value = topicNames.toString().replace("[", "").replace("]", "")
    }

    private fun onCateRemoved(cbInfo: CateBean) {
        // The bean is removed by equality and its name by the first matching entry.
        cateBeans.remove(cbInfo)
        topicNames.remove(cbInfo.subjectName)
        hasTopicsLive.value = cateBeans.size > 0
        refreshCateViews()
    }

    fun addTopic(id: Int, topicName: String) {
        // With 6 topics, adding returns early with no state or view update.
        if (cateBeans.size >= 6) return
        val cb = CateBean()
        cb.subjectId = id.toString()
        cb.subjectName = topicName
        var exists = false
        // Duplicates are matched by name: adding "A" twice keeps one entry but still redraws the
        // chips.
        for (item in cateBeans) {
            if (topicName == item.subjectName) {
                exists = true
                break
            }
        }
        if (!exists) {
            // New topics go first, so adding "C" to [A, B] gives [C, A, B].
            cateBeans.add(0, cb)
            topicNames.add(0, topicName)
        }
        hasTopicsLive.value = cateBeans.size > 0
        refreshCateViews()
    }

    fun addTopicAndRefresh(id: Int, topicName: String) {
        addTopic(id, topicName)
        // Also marks the matching subject chip as checked.
        subjectIdLive.value = id
        refreshSubjectSelection()
    }

    fun setTopics(cbs: ArrayList<CateBean>) {
        // Replaces the chosen topics wholesale and redraws their chips.
        cateBeans.clear()
        cateBeans.addAll(cbs)
        refreshCateViews()
        hasTopicsLive.value = cateBeans.size > 0
    }

    // ==========================================================
    // 十一、发布与草稿
    // ==========================================================

    private fun submitOrder(isPublish: Boolean = false, onSuccess: (EquipOrderCreateData) -> Unit) {
        // Returns silently before initView or without a strategy; the strategy builds the payload
        // and reaches onSuccess through EquipOrderCreateCallback, which also gets isPublish, the
        // binding and this view model.
        val b = binding ?: return
        val delegate = themeDelegate ?: return
        delegate.buildCreateData(
            b.root.context,
            EquipOrderCreateCallback(isPublish, b, this, onSuccess)
        )
    }

    private fun publishOrder(withProgress: Boolean) {
        submitOrder(true) { data ->
            showLog("发布清单信息：" + GsonUtil.toJson(data))
            // Progress shows only after the payload is built, and only when asked for.
            if (withProgress) showProgress.value = true
            requestCreateOrder(data)
        }
    }

    private fun saveDraft(withProgress: Boolean) {
        // Same flow as publishing, but the payload goes to the draft endpoint.
        submitOrder(false) { data ->
            showLog("草稿清单信息：" + GsonUtil.toJson(data))
            if (withProgress) showProgress.value = true
            requestSaveOrder(data)
        }
    }

    fun onShareClick(compare: Boolean) {
        // The flag only decides whether progress is shown.
        publishOrder(compare)
        trackListener?.recordFuncEvent("去分享按钮")
    }

    fun onSaveClick(compare: Boolean) {
        saveDraft(compare)
        trackListener?.recordFuncEvent("保存按钮")
    }

    // ==========================================================
    // 十二、网络请求
    // ==========================================================

    fun requestEquipInfo(
        contentId: String,
        equipId: String,
        useContentId: String,
        themeId: Int,
        themeSubIds: String,
        phoneModelSkuId: String,
        skuIds: String = ""
    ) {
        // Request parameters are stored first; the contentId and equipId parameters shadow the
        // fields and leave them unchanged.
        this.id = themeId
        this.phoneModelSkuId = phoneModelSkuId
        this.themeSubIds = themeSubIds
        this.quoteContentId = useContentId

        // 组装请求URL
        val sb = StringBuilder("api/v2/csg.equip.baseinfo.getEquipInfo?")
        if (!contentId.isBlank()) {
            // Each parameter is added only when non-blank, with "&" unless the string still ends
            // in "?": contentId "12" with themeId 1 and nothing else gives
            // ...getEquipInfo?contentId=12&themeId=1&isRecommend=0.
            if (!sb.endsWith("?")) sb.append("&")
            sb.append("contentId=").append(contentId)
        }
        if (!equipId.isBlank()) {
            if (!sb.endsWith("?")) sb.append("&")
            sb.append("equipId=").append(equipId)
        }
        if (!useContentId.isBlank()) {
            if (!sb.endsWith("?")) sb.append("&")
            sb.append("quoteContentId=").append(useContentId)
        }
        if (!skuIds.isBlank()) {
            if (!sb.endsWith("?")) sb.append("&")
            sb.append("skuIds=").append(skuIds)
        }
        if (!phoneModelSkuId.isBlank()) {
            if (!sb.endsWith("?")) sb.append("&")
            sb.append("phoneModelSkuId=").append(phoneModelSkuId)
        }
        // A negative theme id is left out of the query.
        if (themeId >= 0) {
            if (!sb.endsWith("?")) sb.append("&")
            sb.append("themeId=").append(themeId)
        }
        if (!themeSubIds.isBlank()) {
            if (!sb.endsWith("?")) sb.append("&")
            // Only themeSubIds is URL-encoded; the other values are appended as they are.
            sb.append("themeSubIds=").append(URLEncoder.encode(themeSubIds, "UTF-8"))
        }
        // isRecommend is sent only without a quoted content: 1 when sub ids are present, 0
        // otherwise.
        if (useContentId.isBlank()) {
            if (!sb.endsWith("?")) sb.append("&")
            if (!themeSubIds.isBlank()) {
                sb.append("isRecommend=").append("1")
            } else {
                sb.append("isRecommend=").append("0")
            }
        }

        val url = sb.toString()
        // Success needs errcode "0"; other codes and failed calls both post null, so observers
        // treat null as failure.
        doRequest(
            observe(iRequest.getEquipInfo(url))
                .subscribe(
                    { result ->
                        if (result.errcode == "0") {
                            equipDetailLive.value = result.data
                        } else {
                            equipDetailLive.value = null
                        }
                    },
                    { equipDetailLive.value = null }
                )
        )
    }

    fun requestCate(themeId: String, sourcePage: String) {
        // Same success rule as the detail request: errcode "0" keeps the data, anything else posts
        // null.
        doRequest(
            observe(iRequest.getCateInfo(themeId, sourcePage))
                .subscribe(
                    { result ->
                        if (result.errcode == "0") {
                            cateLive.value = result.data
                        } else {
                            cateLive.value = null
                        }
                    },
                    { cateLive.value = null }
                )
        )
    }

    fun nextPage() {
        // Pre-increment: from 0 the first call requests page 1, the next page 2.
        requestProductPage(++currentPage)
    }

    private fun requestProductPage(page: Int = 1) {
        doRequest(
            observe(iRequest.getProductList(page))
                .subscribe(
                    { result ->
                        if (result.errcode == "0") {
                            productListLive.value = result.data
                        } else {
                            productListLive.value = null
                        }
                    },
                    { productListLive.value = null }
                )
        )
    }

    private fun abandonEdit(contentId: Int, equipId: Int) {
        doRequest(
            observe(iRequest.abandonEdit(contentId, equipId))
                .subscribe({ }, { })
        )
    }

    /** 创建发布订单的请求 */
    private fun requestCreateOrder(data: EquipOrderCreateData) {
        // The payload is serialized with Gson into a JSON request body.
        val body = GsonUtil.toJson(data).toRequestBody("application/json".toMediaTypeOrNull())
        // The whole result is kept, so observers must check its errcode; null means the call
        // failed.
        doRequest(
            observe(iRequest.createOrder(body))
                .subscribe(
                    { result -> createResultV2Live.value = result },
                    { createResultV2Live.value = null }
                )
        )
    }

    private fun requestSaveOrder(data: EquipOrderCreateData) {
        // Unlike publishing, the payload object itself is passed rather than a prebuilt body.
        doRequest(
            observe(iRequest.saveDraft(data))
                .subscribe(
                    { result -> createResultLive.value = result },
                    { createResultLive.value = null }
                )
        )
    }
}
