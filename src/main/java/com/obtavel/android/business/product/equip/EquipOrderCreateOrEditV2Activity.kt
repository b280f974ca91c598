/*
 * Runs the screen that creates or edits an equipment list. Intent extras are copied into fields
 * and into DiyViewModel, LiveData observers are registered, and only then loadEquipOrder asks the
 * view model for the list detail; that detail's observer fills the title, cover, scenes, subjects
 * and product area according to themeId. Products chosen elsewhere arrive as an EventBus
 * ChooseProductEvent, are enriched with review data through SearchModel, and are merged into the
 * list by theme type. The cover goes from the permission request, to the media route opened with
 * request code 1, to compression, to upload, and back through the upload LiveData into the view
 * model. Save and share results come back through createResultLive and createResultV2Live, which
 * show toasts, post events and close the page.
 */
package com.obtavel.android.business.product.equip

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.luck.picture.lib.tools.SdkVersionUtils
import com.obtavel.android.R
import com.obtavel.android.api.ApiConfig
import com.obtavel.android.common.AppLogger
import com.obtavel.android.common.ImageCompressor
import com.obtavel.android.databinding.EquipDiyBinding
import com.obtavel.android.editor.ui.PermissionInterceptor
import com.obtavel.android.editor.vm.EditorMediaHelper
import com.obtavel.android.equip.addproduct.ChooseProductEvent
import com.obtavel.android.equip.addproduct.SearchModel
import com.obtavel.android.equip.currency.cartlayout.bean.CartTitleItem
import com.obtavel.android.equip.currency.cartlayoutlist.bean.CartItemBean
import com.obtavel.android.equip.currency.cartlayoutlist.bean.CartTitleBean
import com.obtavel.android.equip.goscore.GoScoreUtil
import com.obtavel.android.equip.currency.cartlayoutlist.SkuReviewCallback
import com.obtavel.android.equip.mysave.bean.SkuReviewBean
import com.obtavel.android.lookAround.bean.UploadImageInfo
import com.obtavel.android.manager.UserManager
import com.obtavel.android.searchnew.ui.OnTitleBarEventListener
import com.obtavel.android.ui.XBWebViewActivity
import com.obtavel.android.util.StringUtil
import com.obtavel.android.util.ToastUtil
import com.obtavel.android.util.DensityUtil
import com.obtavel.android.util.nettools.BaseBVMActivity
import com.obtavel.android.util.net.gson.GsonUtil
import com.obtavel.android.wenda.bean.EquipIdBean
import com.obtavel.android.equip.bean.SpaceBean
import analytics.AnalyticsTracker
import com.obtavel.android.business.product.pcalendar.CommentPublishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * Opened through the router path above. Besides rendering the page, the activity is the view
 * model's trackListener and the title-bar listener. Its public helpers are called from the
 * EventBus handlers below.
 */
@Route(path = "/product/equipOrderCreate")
open class EquipOrderCreateOrEditV2Activity :
    BaseBVMActivity<EquipDiyBinding, DiyViewModel>(),
    OnTitleBarEventListener,
    EquipClickTracker {

    // region constants / fields
    override val pageFuncEventKey = "Keji_Event_QingDan_PageFunction"
    override val pageEventKey = "Keji_Event_QingDanOther_PageView"
    /**
     * Reassigned by getPageNameForTheme whenever themeId changes. Also used as the title of the
     * preview web page opened after sharing.
     */
    override var pageName = "清单编辑页"
    /**
     * Request code for the media picker. onPermissionResult navigates with the same literal 1, so
     * picker results reach the matching branch of onActivityResult.
     */
    private val pickImageRequestCode = 1

    private var contentId = ""
    private var subId = ""
    /**
     * Comes from extra paramId_7. When true, editableLive starts false and the detail observer
     * never touches it. When false, editability follows whether a recommended content id is
     * present.
     */
    private var editMode = false
    /**
     * A non-blank value means the list is built from a recommended one. It hides tvPageFunc,
     * selects the first branch of loadEquipOrder, keeps editableLive false and makes loaded
     * products use the true flag. It is cleared on a theme change and replaced by
     * onEquipEditChangeUse.
     */
    private var recommendContentId = ""
    private var contentTitleParam = ""
    /**
     * Stays -1 until known, then is overwritten by the detail response and by theme-change events.
     * Values 1, 2 and 3 choose the page name and the product-area branch in the detail observer; 0
     * uses the paged product list.
     */
    private var themeId = -1
    /**
     * Passed to every requestEquipInfo call. Replaced by the map's themeSubIds on a theme change
     * and cleared by onEquipEditChangeUse.
     */
    private var checkAttrData = ""
    /**
     * Name placed inside the generated list title. When blank, the detail observer fills it from
     * detail.themeName.
     */
    private var paramData = ""
    private var extraParam8 = ""
    /**
     * The value "1" switches to a single wide publish button. After a successful share it also
     * posts the new id instead of opening the preview page.
     */
    private var postType = ""
    private var touchRect = Rect()
    /**
     * Returned by getBackClosePageEnable and changed only through setBackClosePageEnable.
     */
    private var backCloseEnabled = false
    /**
     * Created in initObserver. Exposed through getUploadModel and setUploadModel so it can be
     * swapped; picker results are uploaded through whatever instance is held here.
     */
    private var uploadModel: UploadImageModel? = null
    // endregion

    // region lifecycle
    override fun getViewBinding() = EquipDiyBinding.inflate(layoutInflater)
    override fun providerVMClass() = DiyViewModel::class.java
    override fun enableEvent() = true
    override fun getBackClosePageEnable() = backCloseEnabled
    // endregion

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏
        statusBarConfig
            .statusBarColor(R.color.transparent_color, true)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows()
            .keyboardEnable()
            .titleBar(binding.clTitleBar)
            .init()

        // Missing extras become empty strings, so later checks only use isBlank and never see
        // null.
        contentId = intent?.getStringExtra("paramId_1") ?: ""
        subId = intent?.getStringExtra("paramId_2") ?: ""
        recommendContentId = intent?.getStringExtra("paramId_3") ?: ""
        contentTitleParam = intent?.getStringExtra("paramId_4") ?: ""
        extraParam8 = intent?.getStringExtra("paramId_8") ?: ""
        postType = intent?.getStringExtra("postType") ?: ""
        editMode = intent?.getBooleanExtra("paramId_7", false)!!
        // A new list starts editable; an edited one starts locked, as described at editMode.
        viewModel.editableLive.value = !editMode
        viewModel.skuLive.value =
            (intent?.getStringExtra("paramId_5") ?: "").toIntOrNull()
        viewModel.skuTextLive.value = intent?.getStringExtra("paramId_6") ?: ""
        themeId = intent?.getIntExtra("themeId", -1) ?: -1

        paramData = intent?.getStringExtra("paramData") ?: ""
        checkAttrData = intent?.getStringExtra("checkAttrData") ?: ""

        if (recommendContentId.isNotBlank()) {
            binding.tvPageFunc.visibility = View.GONE
        }
        // Uses the intent's theme for now; the detail observer recomputes the name from the
        // server's theme.
        pageName = getPageNameForTheme(themeId)

        // The view model needs these ids before initObserver triggers the first load.
        viewModel.apply {
            this.contentId = this@EquipOrderCreateOrEditV2Activity.contentId
            this.equipId = subId
            updatePageName(pageName)
        }
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        viewModel.trackListener = this

        // initObserver ends by calling loadEquipOrder, so every observer is registered before the
        // first request is made.
        initPicker()
        initObserver()
        bindClickListeners()
        updateSubmitButton()
    }

    // region UI 初始化
    private fun bindClickListeners() {
        // Starts the cover flow: permission request, then the media route, then onActivityResult,
        // then upload.
        binding.addCoverView.setOnClickListener { requestMediaPermission() }
        binding.deleteCoverView.setOnClickListener {
            // An empty UploadImageInfo clears the cover in the view model, and picking is enabled
            // again.
            viewModel.onImageUploaded(UploadImageInfo())
            viewModel.canSelectLive.value = true
        }
        // While the description box can scroll, the parent is told not to steal the gesture, so
        // the text scrolls instead of the page. The block is released on ACTION_UP.
        binding.etOrderDescBig.setOnTouchListener { v, ev ->
            if (v.id == R.id.et_order_desc_big && canScrollText(binding.etOrderDescBig)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (ev.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves normal touch handling, such as the cursor and scrolling, to
            // the EditText.
            false
        }
    }

    /**
     * Range = text layout height minus the visible text area (view height less compound paddings).
     * Example: layout 600, view 300, paddings 20 and 20 gives 340; at scrollY 0, 0 < 339, so it
     * returns true. With short text the range is negative, for example -100, and scrollY 0 returns
     * false.
     */
    private fun canScrollText(et: EditText): Boolean {
        val scrollY = et.scrollY
        val scrollRange = et.layout.height - et.height +
                et.compoundPaddingTop + et.compoundPaddingBottom
        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)
    }

    // 将压缩结果写回对应的 LocalMedia
    private fun applyCompressResult(images: List<LocalMedia>?, files: List<File?>?): List<LocalMedia> {
        if (images != null && files != null) {
            val checkedAndroidQ = SdkVersionUtils.checkedAndroid_Q()
            val size = images.size
            // Images and files are paired by index only when the counts match; otherwise the
            // images come back unchanged. A null file leaves its image untouched.
            if (files.size == size) {
                for (i in 0 until size) {
                    val file = files[i]
                    if (file != null) {
                        val path = file.absolutePath
                        val media = images[i]
                        val hasHttp = PictureMimeType.isHasHttp(path)
                        val isHttp = !TextUtils.isEmpty(path) && hasHttp
                        val hasVideo = PictureMimeType.isHasVideo(media.mimeType)
                        // Videos and http paths are marked as not compressed and get a null
                        // compressPath; everything else points at the compressed file.
                        media.isCompressed = !hasVideo && !isHttp
                        media.compressPath = if (hasVideo || isHttp) null else path
                        // On Android Q and above the same path is also stored in androidQToPath.
                        if (checkedAndroidQ) {
                            media.androidQToPath = media.compressPath
                        }
                    }
                }
            }
            return images
        }
        return ArrayList()
    }

    private fun updateSubmitButton() {
        // In post mode the save button is hidden and the submit button is widened to 190dp.
        // Otherwise both buttons show and submit is 100dp wide.
        if ("1" == postType) {
            (binding.submitButton.layoutParams as ConstraintLayout.LayoutParams).width =
                DensityUtil.dp2px(190.0f)
            binding.saveButton.visibility = View.GONE
            binding.submitButton.text = "选择并发布清单"
        } else {
            binding.saveButton.visibility = View.VISIBLE
            binding.submitButton.text = "去分享"
            val params = binding.submitButton.layoutParams as ConstraintLayout.LayoutParams
            params.width = DensityUtil.dp2px(100.0f)
            binding.submitButton.layoutParams = params
        }
    }

    private fun initPicker() {
        binding.backView.setOnClickListener {
            // Fast repeated taps are ignored. A real back tap opens the exit dialog rather than
            // closing the page.
            if (!DoubleUtils.isFastDoubleClick(it.id)) onBackClick(it)
        }
        viewModel.initView(binding, supportFragmentManager, themeId, paramData)
    }

    /**
     * Used for theme types 1 and 2. Each chosen product goes under the first row whose subId
     * matches. If no row matches, the product is dropped.
     */
    fun appendNewProducts(chooseProductEvent: ChooseProductEvent) {
        val viewAll = viewModel.getSpaceItems()
        val totalProducts = chooseProductEvent.getProductList().size
        val includeReplaceRemark = chooseProductEvent.getReplaceRemark()
        chooseProductEvent.getProductList().let { products ->
            products.forEach { prod ->
                val viewAllCopy = ArrayList<CartTitleItem>()
                viewAllCopy.clear()
                viewAllCopy.addAll(viewAll)
                for (index in viewAllCopy.indices) {
                    if (prod.subId == viewAllCopy[index].getSubId()) {
                        // If the sku is already in the list, anywhere and under any group, it is
                        // only re-checked and nothing is inserted.
                        if (markExistingProduct(viewAll, prod)) break
                        // The new row goes directly under the matching row. Example: [Title A,
                        // Item sku5] plus a new sku7 in group A becomes [Title A, Item sku7, Item
                        // sku5].
                        viewAll.add(
                            index + 1,
                            CartItemBean().apply {
                                setSkuName(prod.skuName)
                                setPrice(prod.price)
                                setMark(prod.mark)
                                setSkuId(prod.skuId)
                                setReviewGoodRate(prod.reviewGoodRate)
                                setSkuPic(prod.skuPic)
                                setSubName(prod.subName)
                                setSubId(prod.subId)
                                setProductId(prod.productId)
                                // skuNum, isOptimal and isBought must be non-null here, or the !!
                                // throws.
                                setSkuNum(prod.skuNum!!)
                                setNavigateUrl(prod.navigateUrl)
                                setQuoteContentId(prod.quoteContentId)
                                setOptimal(prod.isOptimal!!)
                                setBought(prod.isBought!!)
                                setReviewContent(prod.reviewContent)
                                setReviewScore(prod.reviewScore)
                                setChecked(true)
                                setTag(chooseProductEvent.getTag())
                                setItemType(2)
                            })
                        break
                    }
                }
            }
        }
    }
    // endregion

    // region 图片/权限
    private fun requestMediaPermission() {
        XXPermissions.with(this)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.READ_MEDIA_VIDEO")
            .interceptor(PermissionInterceptor())
            .request { permissions, all -> onPermissionResult(permissions, all) }
    }

    /**
     * Scans rows of item type 2 for the first one with the same skuId, checks it and returns true.
     * Returns false when none match.
     */
    fun markExistingProduct(viewAll:ArrayList<CartTitleItem>,prod:EquipProductInfo):Boolean{
       for(cartItemBean in viewAll){

           if (cartItemBean.itemType == 2) {
               // Assumes every row with item type 2 is a CartItemBean.
               val child = cartItemBean as CartItemBean
               if (child.getSkuId() == prod.skuId) {
                   child.setChecked(true)
                   return true
               }
           }
       }
        return false
    }

    /**
     * Used for theme type 3. Every existing product row is unchecked first, so only the chosen
     * products end up selected.
     */
    fun replaceCartProducts(chooseProductEvent: ChooseProductEvent) {
        val viewAll = viewModel.getSpaceItems()

        val totalProducts = chooseProductEvent.getProductList().size
        val includeReplaceRemark = chooseProductEvent.getReplaceRemark()


        // After this step, only rows re-checked by markExistingProduct or newly inserted below
        // stay checked.
        viewAll. forEach {
            if (it.itemType == 2 && it is CartItemBean) {
                it.setChecked(false)
            }
        }


        chooseProductEvent.getProductList().let { products ->
            products.forEach { prod ->
                val viewAllCopy = ArrayList<CartTitleItem>()
                viewAllCopy.clear()
                viewAllCopy.addAll(viewAll)
                var typeTitleIsExtra = false
                for (index in viewAllCopy.indices) {
                    if (prod.subId == viewAllCopy[index].getSubId()) {
                        // The flag is set before the duplicate check, so a product that already
                        // exists never creates a new group.
                        typeTitleIsExtra = true

                        if (markExistingProduct(viewAll, prod)) break

                        viewAll.add(index + 1,
                            CartItemBean().apply {
                                setSkuName(prod.skuName)
                                setPrice(prod.price)
                                setMark(prod.mark)
                                setSkuId(prod.skuId)
                                setReviewGoodRate(prod.reviewGoodRate)
                                setSkuPic(prod.skuPic)
                                setSubName(prod.subName)
                                setSubId(prod.subId)
                                setProductId(prod.productId)
                                setQuoteContentId(prod.quoteContentId)
                                setOptimal(prod.isOptimal!!)
                                setSkuNum(prod.skuNum!!)
                                setNavigateUrl(prod.navigateUrl)
                                setReviewContent(prod.reviewContent)
                                setReviewScore(prod.reviewScore)

                                // Unlike the other two builders, this one takes the bought value
                                // through GoScoreUtil.boughtValue instead of the !! operator.
                                setBought(GoScoreUtil.boughtValue(prod.isBought))

                                setChecked(true)
                                setTag(chooseProductEvent.getTag())
                                setItemType(2)
                            })


                        break
                    }

                }
                // No row has this subId, so a new group is created at the top of the list.
                if (!typeTitleIsExtra) {
                    viewAll.add(0,
                        CartItemBean().apply {
                            setSkuName(prod.skuName)
                            setPrice(prod.price)
                            setMark(prod.mark)
                            setSkuId(prod.skuId)
                            setSubId(prod.subId)
                            setProductId(prod.productId)
                            setOptimal(prod.isOptimal!!)
                            setReviewGoodRate(prod.reviewGoodRate)
                            setSkuPic(prod.skuPic)
                            setSubName(prod.subName)
                            setTag(chooseProductEvent.getTag())
                            setSkuNum(prod.skuNum!!)
                            setBought(prod.isBought!!)
                            setReviewContent(prod.reviewContent)
                            setReviewScore(prod.reviewScore)
                            setNavigateUrl(prod.navigateUrl)
                            setItemType(2)
                            setQuoteContentId(prod.quoteContentId)
                            setChecked(true)
                        })


                    // The title is inserted at 0 after the item, so it ends up above it: [Title X,
                    // Item, ...previous rows].
                    viewAll.add(0,
                        CartTitleBean().apply {
                            setSubName(prod.subName)
                            setSubId(prod.subId)
                            setSubName(prod.subName)
                            setThemeType(chooseProductEvent.getThemeType())

                            setItemType(1)
                        })
                }
            }

        }
    }


    private fun onPermissionResult(
        permissions: List<String>, all: Boolean,
    ) {
        // Does nothing unless every requested permission was granted.
        if (!all) return
        EditorMediaHelper.setup(this@EquipOrderCreateOrEditV2Activity,1,1)
        // Request code 1 equals pickImageRequestCode, so onActivityResult routes the result to the
        // upload branch.
        ARouter.getInstance().build("/multi/media")
            .withInt("chooseMode", 1).navigation(this, 1)
    }
    // endregion

    // region 网络/数据
    private fun loadEquipOrder() {
        // A recommended list is loaded together with contentTitleParam. If a title param was
        // given, the title shows the current page name until the detail arrives.
        if (recommendContentId.isNotBlank()) {
            if (contentTitleParam.isNotBlank()) {
                viewModel.contentLive.value = viewModel.pageName
            }
            viewModel.requestEquipInfo(contentId, subId,
                recommendContentId, themeId, checkAttrData, extraParam8, contentTitleParam)

        } else {

            // A brand-new list: the scene picker is hidden unless themeId is 3.
            if (contentId.isBlank() && subId.isBlank()) {
                if (themeId != 0) {
                    viewModel.sceneHiddenLive.value = themeId != 3
                } else {
                    viewModel.sceneHiddenLive.value = true
                }
                viewModel.requestEquipInfo(contentId,
                    subId, recommendContentId, themeId,  checkAttrData, extraParam8)

            } else {
                // An existing list: a plain request by its ids.
                viewModel.requestEquipInfo(contentId,
                    subId, recommendContentId, themeId,  checkAttrData, extraParam8)

            }

        }
    }
    // endregion

    // region 观察者
    private fun initObserver() {

        // Upload results feed the view model. A non-null result shows the cover with Glide and
        // disables picking; a null result enables picking again.
        uploadModel = UploadImageModel().apply {
            uploadResultLiveData?.observe(this@EquipOrderCreateOrEditV2Activity) { r ->
                AppLogger.log("图片上传结果通知到 viewModel " + GsonUtil.toJson(r))
                // Called with null results too, so the view model sees failed or cleared uploads.
                viewModel.onImageUploaded(r)
                r?.let {
                    viewModel.canSelectLive.value = false
                    Glide.with(this@EquipOrderCreateOrEditV2Activity)
                        .load(it.fileUrl)
                        .error(R.drawable.shape_grey_bg)
                        .centerCrop()
                        .into(binding.ivCover)
                } ?: run { viewModel.canSelectLive.value = true }
            }
        }

        viewModel.apply {
            // The title, description, subject and scene selections each re-run refreshSelectState
            // whenever they change.
            contentLive.observe(this@EquipOrderCreateOrEditV2Activity) {
                refreshSelectState()
            }
            sceneListLive.observe(this@EquipOrderCreateOrEditV2Activity) {
                renderSceneList(binding)
            }
            subjectListLive.observe(this@EquipOrderCreateOrEditV2Activity) {
                renderSubjectList(binding)
            }
            descBigLive.observe(this@EquipOrderCreateOrEditV2Activity) {
                refreshSelectState()
            }
            subjectIdLive.observe(this@EquipOrderCreateOrEditV2Activity) {

                refreshSelectState()
            }


            themeIdLive.observe(this@EquipOrderCreateOrEditV2Activity) {
                refreshSelectState()
            }
            productListLive.observe(this@EquipOrderCreateOrEditV2Activity) {
                // A null or empty page on the first page resets the list and hides it; on a later
                // page it just ends the load-more animation.
                val isFind = it?.list?.isEmpty()?:true
                if(isFind){
                    if(viewModel.isFirstPage()){
                        initList(binding, themeId)
                        viewModel.visibleLive.value = false
                    }else{
                                                binding.refreshLayout.finishLoadMore()

                    }

                }else{
                    viewModel.visibleLive.value = true
                    // Load-more stays enabled while pages remain. For example, current 2 of 3
                    // stays enabled, and 3 of 3 turns it off.
                    binding.refreshLayout.setEnableLoadMore(viewModel.currentPage < it!!.totalPage)
                                        binding.refreshLayout.finishLoadMore()

                }
                // Empty or null pages are passed as an empty list with the flag false.
                viewModel.setProductList(it?.list ?: arrayListOf(), false)



            }
            equipDetailLive.observe(this@EquipOrderCreateOrEditV2Activity) { detail ->

                if (detail != null) {
                    if(!editMode){
                        // Outside edit mode, a recommended list stays read-only and any other list
                        // becomes editable.
                        viewModel.editableLive.value = recommendContentId.isBlank()
                    }


                    // The theme name from the server is used only when no paramData came with the
                    // intent.
                    if (paramData.isBlank()) {
                        paramData = detail.themeName
                    }

                    if (paramData.isBlank()) {

                        // Without a theme name the title reads "<nickname>的装备清单"; with one, the
                        // name is inserted before 装备清单.
                        viewModel.pageName = "${UserManager.getNickName()}的装备清单"
                    } else {

                        viewModel.pageName =
                            "${UserManager.getNickName()}的${paramData}装备清单"
                    }






                    viewModel.setTitle(detail.contentTitle)
                    // With no title param, the server title wins and the generated page name is
                    // the fallback. Whenever a title param was passed, the generated page name is
                    // shown instead.
                    if (contentTitleParam.isBlank() && detail.contentTitle.isNullOrBlank()) {
                        viewModel.contentLive.value = viewModel.pageName
                    } else if (contentTitleParam.isBlank() && !detail.contentTitle.isNullOrBlank()) {
                        viewModel.contentLive.value = detail.contentTitle
                    } else {
                        viewModel.contentLive.value = viewModel.pageName
                    }



                    // The server theme replaces the intent theme, and the page name, scene
                    // visibility and the branch below all follow it.
                    themeId = detail.themeId
                    viewModel.id = detail.themeId
                    viewModel.themeSubIds = detail.themeSubIds

                    pageName = getPageNameForTheme(themeId)

                    viewModel.updatePageName(pageName)
                    viewModel.sceneHiddenLive.value = themeId != 3
                    viewModel.sceneListLive.value = detail.themeSceneList
                    // The selected scene is the first one flagged isCheck == 1, or -1 when none is
                    // flagged.
                    viewModel.themeIdLive.value = detail.themeSceneList.firstOrNull {
                        it.isCheck == 1
                    }?.sceneId ?: -1

                    viewModel.descBigLive.value = detail.contentDesc

                    // The subject from the server applies only when no sku was preset through the
                    // intent. Example: paramId_5 "12" with a non-blank paramId_6 keeps the preset;
                    // a blank paramId_6 always takes the server subject.
                    if (viewModel.skuLive.value == -1 ||
                        viewModel.skuTextLive.value.isNullOrBlank()
                    ) {
                        viewModel.subjectIdLive.value = detail.subjectId
                        viewModel.selectedNamesLive.value = detail.subjectName
                        viewModel.skuLive.value = -1
                        viewModel.skuTextLive.value = ""
                    }


                    viewModel.switchTheme(themeId)

                    viewModel.subjectListLive.value = detail.subjectList
                    viewModel.renderSubjectList(binding)

                    viewModel.recommendLive.value = detail.recommendList


                    viewModel.setTopics(detail.relSubjectList)


                    // The theme is switched and the list is reset before products are filled, so
                    // the branch below writes into a list prepared for this theme.
                    viewModel.initList(binding,themeId)


                    // A cover URL disables picking until the cover is deleted.
                    if (StringUtil.isNotEmpty(detail.coverPic)) {
                        viewModel.canSelectLive.value = false
                        viewModel.setCoverImage(detail.coverPicWidth,detail.coverPicHeight,detail.coverPic)

                    } else {
                        viewModel.canSelectLive.value = true

                    }
                    when (themeId) {
                        0 -> {
                            if(detail.productList.isNullOrEmpty()){
                                // Theme 0 with no products requests the next page, which then
                                // arrives through productListLive.
                                viewModel.nextPage()

                            }else{
                                viewModel.visibleLive.value = true
                                viewModel.setProductList(detail.productList,
                                    if(recommendContentId.isNotBlank()){
                                        true
                                    }else{
                                        if(contentId.isBlank()){
                                            if(subId.isBlank()){
                                                false

                                            }else{
                                                true
                                            }
                                        }else{
                                            true
                                        }
                                    })

                            }

                        }

                        // Themes 1 and 2 fill grouped sub-products together with the optional
                        // groups and the theme sub ids.
                        1, 2 -> {
                            viewModel.renderSceneList(binding)

                            if(detail.subProductList.isNullOrEmpty()){
                                viewModel.visibleLive.value = false

                            }else{
                                viewModel.visibleLive.value = true

                                viewModel.setSubProducts(detail.subProductList, ArrayList(detail.optionalSubList), detail.themeSubIds)
                            }
                        }
                        3 -> {
                            viewModel.renderSceneList(binding)

                            if(detail.spaceSubProductList.isNullOrEmpty()){
                                viewModel.visibleLive.value = false

                            }else{
                                viewModel.visibleLive.value = true
                            }
                            // Theme 3 always passes its space list on, even when it is empty and
                            // the area is hidden.
                            viewModel.setSpaceProducts(detail.spaceSubProductList, themeId)

                        }
                    }

                }
            }


            // Result of share or publish. A missing result shows a failure toast.
            createResultV2Live.observe(this@EquipOrderCreateOrEditV2Activity) {
                viewModel.showProgress.value = false
                if (null != it) {
                    if (it.errcode == "0") {
                        val codeId = (it.data as EquipOrderCreateResultV2).contentId
                        // Navigation and events need a positive id. Tracking and closing still
                        // happen for errcode "0" even without one.
                        if (null != codeId && codeId > 0) {
                            // In post mode the new id is posted for another screen to pick up.
                            // Otherwise the preview page opens and EquipOrderEvent(2) is posted.
                            if ("1" == postType) {
                                val id = EquipIdBean().apply {
                                    id =
                                        (it.data as EquipOrderCreateResultV2).contentId.toString()
                                }
                                EventBus.getDefault().post(id)
                            } else {
                                XBWebViewActivity.startWithSource(
                                    this@EquipOrderCreateOrEditV2Activity,
                                    "${ApiConfig.BASE_URL}/usercenter/inventory/inventoryPreview_" +
                                            "${(it.data as EquipOrderCreateResultV2).contentId}.html",
                                    pageName
                                )
                                EventBus.getDefault().post(EquipOrderEvent(2))
                            }
                        }

                        AnalyticsTracker.trackEvent(
                            this@EquipOrderCreateOrEditV2Activity,
                            "Keji_Event_ContentPublish",
                            sourcePage,
                            "发布成功"
                        )
                        finishPage()
                    }
                    else if (it.errcode == "30001") {
                        // For errcode 30001 with a non-empty skuList, the toast reports how many
                        // products are affected and those skus are marked in the list. Without a
                        // list, the server message is shown.
                        if (null != it.data && !(it.data as EquipOrderCreateResultV2).skuList.isNullOrEmpty()) {
                            val skuList =
                                (it.data as EquipOrderCreateResultV2).skuList
                            ToastUtil.showTipToast(
                                this@EquipOrderCreateOrEditV2Activity, 0, "当前选中的产品中${skuList!!.size}个已失效，快去调整一下吧",
                                "", 1
                            )
                            viewModel.markLossSkus(
                                (it.data as EquipOrderCreateResultV2).skuList!!
                            )

                        }else{
                            viewModel.totastInfo.value=it.errmsg
                        }

                    } else {
                        viewModel.totastInfo.value=it.errmsg
                    }
                } else {
                    viewModel.totastInfo.value=("分享失败！")
                }
            }

            // Result of saving as a draft. A missing result shows a save-failure toast.
            createResultLive.observe(
                this@EquipOrderCreateOrEditV2Activity
            ) {
                viewModel.showProgress.value = false
                if (null != it) {
                    if (it.errcode == "0") {
                        // Switches the view model to edit mode, so that a later save goes through
                        // the edit path.
                        viewModel.onEditModeChanged(true)
                        ToastUtil.showTipToast(
                            this@EquipOrderCreateOrEditV2Activity,
                            R.drawable.ic_equip_cache_tip, "清单保存成功！", "装备首页-我保存的，可继续编辑哦~ ",
                            0
                        )

                        EventBus.getDefault().post(EquipOrderEvent(1))

                        // The page closes about 2.1 seconds later, giving the success toast time
                        // to be read.
                        Handler().postDelayed({
                            closePageDelayed()
                        }, 2100L)
                    } else {
                        // Every failure shows the server message. Errcode 30001 with a non-empty
                        // skuList also marks those skus.
                        viewModel.totastInfo.value=     (it.errmsg)

                        if (it.errcode == "30001") {
                            if (null != it.data && !(it.data as EquipOrderCreateResult).skuList.isNullOrEmpty()) {
                                viewModel.markLossSkus(
                                    (it.data as EquipOrderCreateResult).skuList!!
                                )

                            }
                        }

                    }
                } else {
                    viewModel.totastInfo.value=("保存失败")
                }
            }
        }

        loadEquipOrder()
    }
    // endregion

    // region 业务方法
    private fun reloadAll() {
        // Resets score view and list, then reloads; used after the theme or the recommended source
        // changes.
        viewModel.refreshScoreView()
        viewModel.initList(binding, themeId)
        loadEquipOrder()
    }



    /**
     * Maps a theme to the page name used for tracking and for the preview title. Any unknown id,
     * including -1 and 0, gets the generic name.
     */
    private fun getPageNameForTheme(currentThemeId: Int): String = when (currentThemeId) {
        1 -> "DIY清单编辑页"
        2 -> "摄影清单编辑页"
        3 -> "家电清单编辑页"
        else -> "清单编辑页"
    }
    // endregion

    // region 其他重写
    override fun recordFuncEvent(name: String) {
        // Every function event carries the current contentId.
        val event = getDefaultPageFuncEvent(name).toMutableMap()
        event.put("Keji_Key_ContentID", contentId)
        savePageFuncEvent(event)
    }

    /**
     * Back never closes directly; the exit dialog decides.
     */
    override fun onBackPressed() = viewModel.showExitDialog(false)
    override fun onBackClick(v: View) = viewModel.showExitDialog(false)
    override fun setBackClosePageEnable(enable: Boolean) { backCloseEnabled = enable }
    /**
     * Saves the page-view event each time the page leaves the foreground.
     */
    override fun onPause() { super.onPause(); savePageEvent(getDefaultPageEvent()) }
    override fun onRightClick(v: View) {}
    override fun onTitleClick(v: View) {}
    // endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageEvent(event: CommentPublishEvent) {
        // Handles theme changes and switches to a recommended list, both posted on the main
        // thread.
        when (event.getAction()) {
            "onChangeThemeResult" -> {
                event.getData()?.let {
                    if (it is HashMap<*, *>) {
                        val map = it as HashMap<String, Any>
                        checkAttrData        = map["themeSubIds"] as String? ?: ""
                        // The map must hold an Int under themeId, or the cast throws.
                        themeId         =map["themeId"] as Int
                        // Theme 1 is handed off to the separate DIY create route with empty ids,
                        // and this page closes.
                        if(themeId==1){
                            ARouter.getInstance().build("/product/diyCreate")
                                .withString("sourcePage", sourcePage)
                                .withString("paramId_1","").withString("paramId_2","")
                                .withString("paramId_3","").withString("paramId_4","").withInt("themeId",1)
                                .withString("checkAttrData",checkAttrData)
                                .navigation()

                            finishPage()
                        }else{
                            // Other themes drop the recommended source and reload this page under
                            // the new theme, with the scene selection reset.
                            recommendContentId=""

                            pageName = getPageNameForTheme(themeId)

                            viewModel.apply {
                                this.contentId = this@EquipOrderCreateOrEditV2Activity.contentId
                                this.equipId = subId
                                updatePageName(pageName)
                            }
                            viewModel.themeIdLive.value = -1

                            viewModel.sceneTitleLive.value = "选择应用场景"
                            recordFuncEvent("想好了按钮")
                            reloadAll()
                        }

                    }
                } ?: run {
                    // Null data means the dialog was dismissed, so only the cancel button click is
                    // recorded. Non-map data is ignored.
                    recordFuncEvent("算了吧按钮")
                }
            }

            "onEquipEditChangeUse" -> {
                // Clears theme, subject and sku presets so that the detail of the recommended list
                // sets them again on reload.
                checkAttrData  = ""
                themeId =-1
                viewModel.subjectIdLive.value = -1
                viewModel.selectedNamesLive.value = ""
                viewModel.skuLive.value = -1
                viewModel.skuTextLive.value = ""
                // Event data must be a RecommendEquipData, or the cast throws.
                recommendContentId=(event.getData() as RecommendEquipData).contentId

                viewModel.themeIdLive.value = -1
                viewModel.sceneTitleLive.value = "选择应用场景"
                reloadAll()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseProduct(listInfo: ChooseProductEvent) {
        // Collects ids of chosen products that have no review text yet, so that only those are
        // looked up.
        val newSkuIds = mutableListOf<String>()
        listInfo.let {
            for (equipProductInfo in it.getProductList()) {
                // Only products without reviewContent are looked up; the others keep their review
                // data.
                if (StringUtil.isEmpty(equipProductInfo.reviewContent)) {
                    newSkuIds.add(equipProductInfo.skuId.toString())
                }
            }
        }
        SearchModel().apply {
            // The list's toString has its brackets stripped. Example: [11, 12] becomes "11, 12".
            val skuIds = newSkuIds.toString()
                .replace("[", "").replace("]", "")
            // Copies review fields onto every chosen product with a matching skuId, then merges. A
            // null reply merges the products unchanged.
            skuReviewCallback = object : SkuReviewCallback { override fun onSkuReview(skuIds: List<SkuReviewBean>?) {
                skuIds?.let {
                    for (reviewModel in it) {
                        for (prod in listInfo.getProductList()) {
                            if (reviewModel.skuId == prod.skuId) {
                                prod.run {
                                    reviewContent = reviewModel.reviewContent
                                    reviewScore = reviewModel.reviewScore
                                    reviewScoreName = reviewModel.reviewScoreName
                                    reviewId = reviewModel.reviewId
                                    isBought = GoScoreUtil.boughtValue(reviewModel.isBought)
                                }
                            }
                        }
                    }
                    handleListInfo(listInfo)
                } ?: run {
                    handleListInfo(listInfo)
                }
            } }
            // The merge happens only in the callback, so products are added to the page after the
            // review lookup returns.
            loadSkuReview(skuIds)
        }
    }

    fun getRequestCode(): Int {
        // Returns 1, the same code onPermissionResult uses when opening the picker.
        return pickImageRequestCode
    }


    fun handleListInfo(listInfo: ChooseProductEvent) {
        // Theme types 1 and 2 append under matching groups and select that group. Type 3 rebuilds
        // the checked set and clears the group selection.
        if (listInfo.getThemeType() == 1 || listInfo.getThemeType() == 2) {
            appendNewProducts(listInfo)
            viewModel.selectSub(listInfo.getSubId())
        } else if (listInfo.getThemeType() == 3) {
            replaceCartProducts(listInfo)
            viewModel.selectSub("")
        } else {

            // Any other type hands the products to the view model, which scrolls the list back to
            // the top when done.
            viewModel.onProductsAdded(listInfo.getProductList()) {
                binding.rvList.scrollToPosition(0)
            }
            viewModel.refreshSelectState()
        }
    }




    fun getUploadModel(): UploadImageModel? {
        return uploadModel
    }

    fun setUploadModel(uploadModel: UploadImageModel?) {
        this.uploadModel = uploadModel
    }


    /**
     * Used by the delayed close after a successful save.
     */
    private fun closePageDelayed() {

        finishPage()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 11002 returns a chosen topic. A blank or non-numeric subjectId falls back to -1, and the
        // topic is added either way.
        if (requestCode == 11002) {
            try {
                if (resultCode == RESULT_OK && data != null&&data.hasExtra("subjectId")) {
                    var subjectId = -1
                    if (!data.getStringExtra("subjectId").isNullOrBlank()) {
                        try {
                            subjectId = data.getStringExtra("subjectId")!!.toInt()
                        } catch (e: Exception) {
                        }
                    }
                    viewModel.addTopicAndRefresh(
                        subjectId,
                        data.getStringExtra("subjectName") ?: "",
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else if (requestCode == 2022) {
            if(resultCode == RESULT_OK){
                // 2022 returns the edited space tabs. Nothing changes when the extra is missing or
                // the result was not OK.
                val spaceSubProductList = ArrayList<Any>()
                spaceSubProductList.clear()
                data?.getSerializableExtra("tabList")?.let {
                    spaceSubProductList.addAll(it as ArrayList<Any>)
                    viewModel.updateSpaces(spaceSubProductList as ArrayList<SpaceBean>)
                }



            }

        } else if (requestCode == pickImageRequestCode) {
            // The picker branch does not check resultCode; it acts only when obtainMultipleResult
            // returns items.
            val results = PictureSelector.obtainMultipleResult(data)
            if (results.isNotEmpty()) {
                showLog("开始图片上传")
                ImageCompressor.compress(results)
                // The whole selection is compressed, but only the first item is uploaded, matching
                // the single cover slot.
                uploadModel?.uploadMedia(results[0])
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)

        }
    }
}
