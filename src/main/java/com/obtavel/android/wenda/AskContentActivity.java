/*
 * Runs the question-writing page opened through the route "/question/write". It reads launch
 * options from an injected Bundle and builds the input box, picture grid, label row,
 * related-product cards and category picker, then submits the text through AskContentViewModel.
 * Page state lives in that view model's LiveData, while CommonLinkIdentifyViewModel holds the
 * selected sku ids and forwards product picks, toasts and panel triggers. initView injects first,
 * reads the bundle before initData, and builds the second view model in observe before
 * restoreDraft uses it. Drafts are stored as JSON in MmkvStore, and closing with unsaved input
 * offers to save or discard them. In float mode, on by default, the content slides up over a
 * fading mask and the page animates its own exit.
 */
package com.obtavel.android.wenda;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnItemDeleteClick;
import com.luck.picture.lib.listener.OnItemLongClickListener;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.databinding.DiscussBinding;
import com.obtavel.android.databinding.GoodsDetailBinding;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.editor.ui.GoodsInfoBean;
import com.obtavel.android.editor.ui.PermissionInterceptor;
import com.obtavel.android.editor.vm.CommonLinkIdentifyViewModel;
import com.obtavel.android.editor.vm.EditorMediaHelper;
import com.obtavel.android.helpchoose.ChooseCateActivity;
import com.obtavel.android.lookaround.adapter.SpacingDecoration;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookAround.dialog.TipDialogNew;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.wenda.bean.AskBean;
import com.obtavel.android.wenda.request.QuestionInfo;
import com.obtavel.android.wenda.vm.AskContentViewModel;
import com.obtavel.android.wenda.vm.MyPicAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ClassName AskContentActivity
 * Description 问题发布页
 */
@Route(path = "/question/write" )
public class AskContentActivity extends MVVMActivity<AskContentViewModel, DiscussBinding> {

    /**
     * 图片选择的最大数量
     */
    public static final int cropped = 3;
    public static final int MAX_PIC_COUNT_PLACEHOLDER = 1;
    /**
     * Picture-selector mode value used twice: passed to EditorMediaHelper.setup in initConfig and
     * sent as the "chooseMode" extra when selectPics opens the media route, so both see the same
     * mode.
     */
    public static final int contentId = PictureMimeType.ofImage();

    /**
     * 内容输入最大字数
     */
    private final int maxContentLength = 500;
    /**
     * 关联产品间距 - 单位为 dp
     */
    private final int productSpacingDp = 50;
    /**
     * Filled by ARouter.inject in initView from the intent extra "bundle" and may be null when the
     * page is opened without it; initView and initBundleData check for null before reading any
     * key.
     */
    @Autowired
    public Bundle filterManuView;
    /**
     * 页面名称 埋点上传数据需要
     */
    private String pageName = "发起提问页";
    /**
     * 来源类型
     */
    private String sourceType = "0";
    /**
     * 来源页
     */
    private String sourcePage;
    /**
     * 输入框是否为悬浮窗样式
     */
    private boolean floatMode = true;
    /**
     * 是否已恢复草稿数据
     */
    private boolean draftRestored = false;
    /**
     * Initial value is the shared legacy key. restoreDraft replaces it with "askContent_" + user
     * id + "_" + device id, and saveDraft and clearDraftCache use whichever value it holds when
     * they run, so before restoreDraft they act on the legacy key.
     */
    private String draftKey = "askContent";
    /**
     * Swipe-back closing of the page; the editor turns it off.
     */
    private boolean backClosePageEnable = true;

    /**
     * Created in observe() and null until then; restoreDraft, addProductView and
     * refreshRelatedProducts all read its selected sku ids, so none of them may run before
     * observe.
     */
    private CommonLinkIdentifyViewModel linkIdentifyViewModel;
    /**
     * 邀请者id
     */
    private String inviterSid;
    /**
     * 邀请排行来源
     */
    private String inviteRankSource;

    /**
     * 标签列表
     */
    private List<AskBean.QustionsLabel> questionLabels = new ArrayList<>();

    /**
     * 关联产品卡片宽度
     */
    private int productCardWidth;
    /**
     * 屏幕宽度
     */
    private int screenWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.ask_content_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // This runs before initBundleData, so statusBarDarkFont receives !floatMode with floatMode
        // still at its initial true and the dark font stays off even when the bundle later sets
        // isFloatMode to false.
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.transparent_color).statusBarDarkFont(!floatMode).keyboardEnable(true).init();
        // Must come before initBundleData, which reads filterManuView that this injection fills.
        ARouter.getInstance().inject(this);

        /*初始化对应样式所需数据*/
        initBundleData();
        /*界面按钮等点击事件*/
        initListener();
        /*初始化状态监听器*/
        observe();
        /*初始化传入的关联产品数据*/
        String productListJson = "";
        if (filterManuView != null){
            productListJson = filterManuView.getString("productList");
        }
        // sourceType is set by initBundleData above, so this call must follow it. productListJson
        // stays "" when no bundle was passed, and may be null when the bundle has no
        // "productList".
        viewModel.initData(sourceType,productListJson);
        /*获取历史草稿数据*/
        restoreDraft();
        /*根据样式添加入场动画*/
        if (floatMode) {
            // Float mode fades in the mask and slides contentLayout up from the bottom, both over
            // 400 ms. initGuideOrFocus is started only from the content animation's
            // onAnimationEnd, so the guide or the keyboard appears once the panel has stopped
            // moving.
            FloatAnimator.startViewAnimation(
                    AskContentActivity.this,
                    R.anim.renew_int_alpha,
                    400,
                    binding.maskView, null);
            FloatAnimator.startViewAnimation(
                    AskContentActivity.this,
                    R.anim.news_setting_dialog_pop_bottom,
                    400,
                    binding.contentLayout, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            initGuideOrFocus();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
        } else {
            // Full-page mode has no entry animation here, so the guide check and focus handling
            // run at once.
            initGuideOrFocus();
        }

    }

    /**
     * Copies the bundle's options into fields and view-model LiveData, then sizes the layout for
     * float or full-page mode and sets up topics and pictures. Without a bundle, sourcePage stays
     * null, sourceType stays "0", floatMode stays true and the invite fields stay null.
     */
    private void initBundleData() {
        if (filterManuView != null) {
            sourcePage = filterManuView.getString("sourcePage");
            // The current value is the default, so a bundle without "isFloatMode" keeps float mode
            // on.
            floatMode = filterManuView.getBoolean("isFloatMode",floatMode);
            String subId = filterManuView.getString("subId");
            // Both default to "" when absent and are passed unchanged to postQuestion in
            // submitQuestion.
            inviterSid = filterManuView.getString("inviterSid", "");
            inviteRankSource = filterManuView.getString("inviteRankSource", "");
            String subName = filterManuView.getString("subName");
            String naviTitle = filterManuView.getString("navigationTitle");
            if (!TextUtils.isEmpty(naviTitle)) binding.tvTitle.setText(naviTitle);
            // A preset category is pushed only when subName is non-empty, even if subId is null;
            // the selectedSub observer then shows it as chosen only when subId is also non-empty.
            if (!TextUtils.isEmpty(subName)) {
                AskBean.SubHistoryList subHistoryList = new AskBean.SubHistoryList();
                subHistoryList.setSubId(subId);
                subHistoryList.setSubName(subName);
                viewModel.getSelectedSub().setValue(subHistoryList);
            }
            // Read last, after the category preset; it is the value initView passes to
            // viewModel.initData.
            sourceType = filterManuView.getString("sourceType","0");
        }
        viewModel.getSourcePage().setValue(sourcePage);
        viewModel.getPageName().setValue(pageName);
        backClosePageEnable = false;

        //展示数据准备
        int statusHeight = 0;
        // Full page: the top bar is pushed down by the status-bar height and the input may grow to
        // 263 dp. Float mode: statusHeight stays 0, the input is capped at 247 dp and the content
        // panel starts 88 dp from the top.
        if (!floatMode) {

            statusHeight = ScreenUtil.getStatusBarHeight(this);
            binding.askContent.setMaxHeight(DensityUtil.dp2px(263));
        } else {

            binding.askContent.setMaxHeight(DensityUtil.dp2px(247));
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            llp.topMargin = DensityUtil.dp2px(88);
            binding.contentLayout.setLayoutParams(llp);
        }

        // topBar sits under a RelativeLayout parent, so the cast must match the layout file; its
        // top margin is the status height computed above, 0 in float mode.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) binding.topBar.getLayoutParams();
        ll.topMargin = statusHeight;
        binding.topBar.setLayoutParams(ll);

        // The skip-guide button is placed 40 dp below the status bar, or 40 dp from the top in
        // float mode where statusHeight is 0.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvSkipGuide.getLayoutParams();
        layoutParams.topMargin = statusHeight + DensityUtil.dp2px(40);
        binding.tvSkipGuide.setLayoutParams(layoutParams);

        // While the input still has text to scroll, the parent is asked not to intercept touches
        // so a drag scrolls the text instead of the page; ACTION_UP releases that request.
        // Returning false keeps the EditText's own touch handling, such as cursor placement.
        binding.askContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.ask_content) {
                    if (isEditTextScrollable(binding.askContent)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // Topic setup is handed to the view model with the binding, after the input height has
        // been set.
        viewModel.initTopicAdapter(AskContentActivity.this,binding);
        initPicList();
    }

    /**
     * Resets EditorMediaHelper's media state and wires the picture grid. Both the add button and
     * the adapter's add cell go through the fast-double-click guard to requestPicPermission and a
     * click event, deleting updates the list's visibility, and a long press starts an item drag.
     */
    private void initPicList() {
        EditorMediaHelper.reset();
        binding.ivAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!com.luck.picture.lib.tools.DoubleUtils.isFastDoubleClick(v.getId())) {
                    requestPicPermission();
                    WendaTracker.trackClick(v.getContext(), pageName, "添加图片按钮");
                }
            }
        });
        // Three columns, matching the cell width computed below.
        binding.picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.picRecyclerView.addItemDecoration(new SpacingDecoration());

        MyPicAdapter picAdapter = viewModel.getPicAdapter(this);
        binding.picRecyclerView.setAdapter(picAdapter);

        // Cell side is (screen width − 42 dp) / 3, rounded. For example, a 1080 px screen at
        // density 3 gives (1080 − 126) / 3 = 318 px, and the same value is used for height so
        // cells are square.
        int w = Math.round((ScreenUtil.getScreenWidth() - DensityUtil.dp2px(42f)) / 3f);
        picAdapter.setImageWidthtHeightPX(w, w);

        // The adapter's add cell passes binding.ivAddPic, so the double-click guard keys on the
        // same view id as the add button and one of two quick taps on either is dropped.
        picAdapter.setOnAddPicClickListener(() -> onAddPicClick(binding.ivAddPic));
        picAdapter.setOnItemClickListener((v, pos) -> onPicItemClick(v, pos));

        /*删除*/
        picAdapter.setOnItemDeleteClick(new OnItemDeleteClick() {
            @Override
            public void onItemDeleteClick(RecyclerView.ViewHolder holder, int position, View v) {
                /*显隐已选图片列表*/
                updatePicListVisibility();
            }
        });
        /*拖拽*/
        picAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {

                // When the adapter holds exactly 9 items, the item at the last index is not
                // dragged; at any other count every item can start a drag.
                int lastPosition = picAdapter.getData().size();
                if (lastPosition == 9) {
                    //如果是9张图片了，最后一张禁止拖动
                    if (holder.getLayoutPosition() != lastPosition - 1) {
                        //处理ItemTouch的拖拽
                        binding.picRecyclerView.mItemTouchHelper.startDrag(holder);
                    }
                } else {
                    //处理ItemTouch的拖拽
                    binding.picRecyclerView.mItemTouchHelper.startDrag(holder);
                }
            }
        });
        binding.picRecyclerView.initInfo();
    }


    private static void onPicItemClick(View v, int pos) {

    }


    /**
     * Sets picListVisibility to VISIBLE when the adapter holds at least one item and GONE when it
     * is empty; the layout reacts to that LiveData.
     */
    private void updatePicListVisibility() {
        if (viewModel.getPicAdapter(this).getData().size() > 0) {
            viewModel.getPicListVisibility().setValue(View.VISIBLE);
        } else {
            viewModel.getPicListVisibility().setValue(View.GONE);
        }
    }

    /**
     * Wires the close and submit buttons, the input's text and focus listeners, the category clear
     * button and both category entries. Close uses the same unsaved-content check as
     * onBackPressed, so either way the user may get the save dialog.
     */
    private void initListener() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否需要保存草稿
                if (hasUnsavedContent()) {
                    showSaveDraftDialog();
                } else {
                    finishPage();
                }
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is tracked even when submitQuestion returns early on a double tap or
                // too-short text.
                submitQuestion(v);
                WendaTracker.trackClick(v.getContext(), pageName, "帮我选按钮");
            }
        });
        // The counter follows every change to the text, including setText from a restored draft
        // and label insertion through the Editable.
        binding.askContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int size = s.length();
                updateWordCount(size);

            }
        });
        // Gaining focus clears the hint in full-page mode but sets it again in float mode; losing
        // focus always shows the hint.
        binding.askContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showLog("askContent  焦点改变： " + hasFocus);
                if (hasFocus){
                    binding.askContent.setHint("");
                    if (floatMode){
                        binding.askContent.setHint(getString(R.string.ask_content_hint_text));
                    }
                }else {
                    binding.askContent.setHint(getString(R.string.ask_content_hint_text));
                }
            }
        });
        binding.ivClearSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null value makes the selectedSub observer show the choose-category entry
                // again, and saveDraft and submitQuestion then send "" as the id.
                viewModel.getSelectedSub().setValue(null);
            }
        });

        // Both category entries open ChooseCateActivity with request code 11002 and this page's
        // name as sourcePage; onActivityResult turns the returned subjectId and subjectName into
        // the selected category.
        binding.chooseCateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AskContentActivity.this, ChooseCateActivity.class);
                intent.putExtra("sourcePage", pageName);
                startActivityForResult(intent, 11002);
                WendaTracker.trackClick(v.getContext(), pageName, "选购产品分类按钮");
            }
        });

        binding.selectedCateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AskContentActivity.this, ChooseCateActivity.class);
                intent.putExtra("sourcePage", pageName);
                startActivityForResult(intent, 11002);
                WendaTracker.trackClick(v.getContext(), pageName, "选购产品分类按钮");
            }
        });
    }



    /**
     * Links the page view model to CommonLinkIdentifyViewModel and binds LiveData to views. Every
     * observer is tied to this activity's lifecycle, so updates arrive only while it is at least
     * started.
     */
    private void observe() {
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        // A NewInstanceFactory scoped to this activity creates linkIdentifyViewModel. The selected sku ids,
        // selected product, link flag and selected count all come from it.
        linkIdentifyViewModel = new ViewModelProvider(this, factory).get(CommonLinkIdentifyViewModel.class);
        AppLogger.INSTANCE.log("4获取到公共参数viewModel类为" + linkIdentifyViewModel.getClass().getSimpleName()
                + ",classId = " + linkIdentifyViewModel);
        // Gives the page view model the selected-count LiveData held by linkIdentifyViewModel, so
        // both read one source for the count.
        viewModel.setSelectedCount(linkIdentifyViewModel.getSelectedCount());
        // 通过 viewModel 共享对象 转发提示信息
        linkIdentifyViewModel.totastInfo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewModel.totastInfo.setValue(s);
            }
        });
        // 根据已选数量 显示或关闭 选择面板
        linkIdentifyViewModel.getSelectedCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (null != binding.selectedPanel) {
                    if (integer != 0) {
                        binding.selectedPanel.show(AskContentActivity.this);
                    } else {
                        if (binding.selectedPanel.getVisibility() == View.VISIBLE && binding.selectedPanel.isShown()) {
                            binding.selectedPanel.close();
                        }
                    }
                }
            }
        });
        // 通过使用 viewModel 共享对象 来选择相关链接
        linkIdentifyViewModel.getLinkSelected().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (null != binding.linkPanel && aBoolean)
                    binding.linkPanel.show(AskContentActivity.this);
            }
        });
        //通过使用 viewModel 共享对象 来添加相关产品
        linkIdentifyViewModel.getSelectedProduct().observe(this, new Observer<RelatedProductInfo>() {
            @Override
            public void onChanged(RelatedProductInfo rpInfo) {
                if (linkIdentifyViewModel.getSelectedSkuIds().getValue().isEmpty()
                        || !linkIdentifyViewModel.getSelectedSkuIds().getValue().contains(rpInfo.getSkuId())) {

                    //添加新的关联商品view
                    linkIdentifyViewModel.getSelectedSkuIds().getValue().add(rpInfo.getSkuId());
                    viewModel.getRelatedProductList().add(rpInfo);
                    // Reaching two products rebuilds the container with the first card and then
                    // appends the new one, both with first false. The first product is added with
                    // first true, and a third or later one is appended with first false.
                    if (viewModel.getRelatedProductList().size() == 2) {
                        //选择两个相关产品后
                        refreshRelatedProductLayout(false);
                        addProductView(rpInfo, false);
                    } else {
                        addProductView(rpInfo, viewModel.getRelatedProductList().size() == 1);
                    }
                }
            }
        });
        // Labels are filled only once: the first non-empty list is copied while labelContainer has
        // no children, and later updates are ignored because the container is no longer empty.
        viewModel.getQuestionLabels().observe(this, new Observer<List<AskBean.QustionsLabel>>() {
            @Override
            public void onChanged(List<AskBean.QustionsLabel> qustionsLabelList) {
                if (binding.labelContainer.getChildCount() == 0 && qustionsLabelList != null && !qustionsLabelList.isEmpty()) {
                    questionLabels.addAll(qustionsLabelList);
                    refreshLabels();
                }
            }
        });
        // An empty or null list is ignored. Otherwise the view model converts the list and returns
        // sku ids, these replace the selected ids, and every card is rebuilt from
        // relatedProductList.
        viewModel.getRelatedProductData().observe(this, new Observer<List<RelatedProductInfo>>() {
            @Override
            public void onChanged(List<RelatedProductInfo> relatedProductInfos) {

                if (relatedProductInfos != null && relatedProductInfos.size() > 0) {
                    List<String> skuIds = viewModel.restoreProducts(relatedProductInfos);
                    linkIdentifyViewModel.getSelectedSkuIds().getValue().clear();
                    linkIdentifyViewModel.getSelectedSkuIds().getValue().addAll(skuIds);
                    refreshRelatedProducts();
                }
            }
        });

        // The chosen row appears only for a non-null value with a non-empty subId; a null value or
        // an empty id shows the choose-category entry instead.
        viewModel.getSelectedSub().observe(this, new Observer<AskBean.SubHistoryList>() {
            @Override
            public void onChanged(AskBean.SubHistoryList subHistoryList) {
                if (subHistoryList != null && !TextUtils.isEmpty(subHistoryList.getSubId())){
                    binding.selectedCateLayout.setVisibility(View.VISIBLE);
                    binding.chooseCateLayout.setVisibility(View.GONE);
                }else {
                    binding.selectedCateLayout.setVisibility(View.GONE);
                    binding.chooseCateLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // On success the draft under the current key is removed first, then the page closes 300 ms
        // later through finishPage, so float mode still plays its exit animation.
        viewModel.getPublishSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    //发布成功后清除草稿
                    clearDraftCache();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishPage();
                        }
                    },300);
                }
            }
        });
        // Non-empty content replaces the input text, puts the cursor at the end and refreshes the
        // counter; null or empty values leave the box as it is.
        viewModel.getQuestionContent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    binding.askContent.setText(s);
                    binding.askContent.setSelection(binding.askContent.getText().length());
                    updateWordCount(binding.askContent.getText().length());
                }
            }
        });
    }

    /**
     * Requests READ_MEDIA_IMAGES through XXPermissions with PermissionInterceptor. selectPics runs
     * only when all is true, meaning every requested permission was granted; a partial grant
     * returns without action and a denial goes to the interface's default handling.
     */
    private void requestPicPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        selectPics();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                    }
                });
    }

    /**
     * Entry for the adapter's add cell; same double-click guard, permission request and click
     * event as the add button.
     */
    private void onAddPicClick(View v) {
        if (!DoubleUtils.isFastDoubleClick(v.getId())) {
            requestPicPermission();
            WendaTracker.trackClick(v.getContext(), pageName, "添加图片按钮");
        }
    }

    /**
     * Tells EditorMediaHelper how many more images may be picked: 3 minus the adapter's current
     * count, so with 1 picture already chosen the helper gets 2.
     */
    private void initConfig() {
        int residueCount = 3 - viewModel.getPicAdapter(AskContentActivity.this).getData().size();
        EditorMediaHelper.setup(AskContentActivity.this, contentId, residueCount);
    }

    /**
     * 打开图片选择页选择图片
     */
    private void selectPics() {
        // Below the limit of cropped (3) pictures, the helper is configured and the "/multi/media"
        // route is opened for result with request code 1, which onActivityResult handles. At the
        // limit only a toast message is set.
        if (viewModel.getPicAdapter(AskContentActivity.this).getData().size()<cropped){
            initConfig();
            ARouter.getInstance().build("/multi/media").withInt("chooseMode", contentId).navigation(this, 1);
        }else {
            viewModel.totastInfo.setValue("最多可添加3张图片");
        }
    }


    private void submitQuestion(View v) {

        // Order matters: the double-tap guard first, then the minimum-length check, and only then
        // the progress flag and the network call, so a rejected tap never shows progress.
        if (DoubleUtils.isFastDoubleClick(v.getId())) {
            return;
        }

        if (!checkQuestionContent()) {
            return;
        }

        viewModel.showProgress.setValue(true);
        String subId = "";
        // Category id is "" when no category is chosen. The outcome comes back through
        // publishSuccess in observe, which clears the draft and closes the page.
        if (viewModel.getSelectedSub() != null && viewModel.getSelectedSub().getValue() != null)
            subId = viewModel.getSelectedSub().getValue().getSubId();
        viewModel.postQuestion(v.getContext(), binding.askContent.getText().toString(),
                subId, inviterSid, inviteRankSource);
    }

    /**
     * Minimum length is maxContentLength / 100 = 5 characters. For example, 4 characters sets the
     * toast "at least 5" and returns false, while 5 characters passes.
     */
    private boolean checkQuestionContent() {
        String content = binding.askContent.getText().toString();
        if (TextUtils.isEmpty(content)
                || content.length() < maxContentLength / 100) {
            viewModel.totastInfo.setValue("至少输入" + (maxContentLength / 100) + "个字");
            return false;
        }
        return true;
    }

    /**
     * 检查是否有需要保存为草稿的内容
     * @return 如果返回true表示需要显示保存弹窗，否则直接退出
     */
    private boolean hasUnsavedContent() {
        //1. 提问内容
        boolean contentEmpty = !TextUtils.isEmpty(binding.askContent.getText().toString());
        //2. 关联产品
        boolean hasProducts = !viewModel.getRelatedProductList().isEmpty();
        //3. 上传图片
        boolean hasPics = !viewModel.picAdapter.getData().isEmpty();
        //4. 产品分类
        boolean hasSub = viewModel.getSelectedSub() != null && viewModel.getSelectedSub().getValue() != null;

        // Returns true when the input has text, a related product exists, the adapter holds a
        // picture or the category LiveData holds any value, including one with an empty subId.
        return contentEmpty || hasProducts || hasPics || hasSub;
    }


    /**
     * 显示保存草稿弹窗
     */
    private void showSaveDraftDialog() {
        // The dialog's two callbacks both end in finishPage. dialogCancel deletes the stored
        // draft, while dialogOk writes the current input as a draft first.
        TipDialogNew dialog = new TipDialogNew.Builder(this)
                .setOkTextColorByName("#040f29")
                .setOkText("是否保存内容？")
                .setTitle("保存已添加的内容，再次打开此页时可继续编辑")
                .setHeight(174)
                .setCancelText("保存")
                .setMessage("放弃")
                .setListener(new TipDialogListener() {
                    @Override
                    public void dialogCancel() {
                        //放弃保存草稿
                        clearDraftCache();
                        WendaTracker.trackClick(getApplicationContext(), pageName, "保存弹窗放弃按钮");
                        finishPage();
                    }
                    @Override
                    public void dialogOk() {
                        //保存草稿
                        saveDraft();
                        WendaTracker.trackClick(getApplicationContext(), pageName, "保存弹窗保存按钮");
                        finishPage();
                    }
                }).build();
        dialog.show();
    }

    private void saveDraft() {
        // Category id and name stay "" when none is chosen, so the stored JSON always carries both
        // fields.
        String subId = "";
        String subName = "";
        if (viewModel.getSelectedSub() != null && viewModel.getSelectedSub().getValue() != null) {
            subId = viewModel.getSelectedSub().getValue().getSubId();
            subName = viewModel.getSelectedSub().getValue().getSubName();
        }
        // Captures text, category, picture info, related products and topics in one QuestionInfo;
        // restoreDraft later reads these back through the same class.
        QuestionInfo draft = new QuestionInfo("",
                binding.askContent.getText().toString(),
                subId,
                subName,
                viewModel.getPicInfoList(),
                viewModel.getRelatedProductList(),
                viewModel.getSelectedTopics());

        showLog("保存草稿数据为" + GsonUtil.INSTANCE.toJson(draft));
        // The draft is stored as JSON under draftKey, which after restoreDraft is the per-user,
        // per-device key. QuestionInfo's first argument is always "" here.
        MmkvStore.putValue(draftKey, GsonUtil.INSTANCE.toJson(draft));
    }

    /**
     * Shows the step guide when the stored per-device guide state equals 0 and no draft was
     * restored. Otherwise it moves the cursor to the end of existing text and, in float mode only,
     * focuses the input and opens the keyboard 50 ms later.
     */
    private void initGuideOrFocus() {
        String guideKey = "qa_guide_state_" + DeviceInfoManager.getInstance().deviceId;

        // When the "test_qa_guide" int is 1, the guide state is reset to 0 on every open, so the
        // guide shows again each time unless a draft was restored.
        int i = MmkvStore.getInt("test_qa_guide");
        if (i == 1) {
            MmkvStore.putValue(guideKey, 0);
        }

        int isSetGuideState = MmkvStore.getInt(guideKey);
        if (isSetGuideState == 0 && !draftRestored) {
            //初始化蒙板引导
            binding.guideLayout.setVisibility(View.VISIBLE);
            //点击遮罩应该不隐藏
            binding.guideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Guide steps move from 1 to 2 through the Next button. Skip stores -1 and Finish
            // stores -2 in guideKey, and since neither is 0 the guide is not shown on later opens.
            viewModel.getGuideStep().setValue(1);
            //点击跳过引导按钮，直接关闭
            binding.tvSkipGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLog("跳过引导层");
                    binding.guideLayout.setVisibility(View.GONE);
                    // The skip click is tracked only when the guide is still on step 1; skipping
                    // from step 2 records no event.
                    if (viewModel.getGuideStep().getValue() != null
                            && viewModel.getGuideStep().getValue() == 1){
                        WendaTracker.trackClick(v.getContext(), pageName, "第一步跳过指引按钮");
                    }
                    viewModel.getGuideStep().setValue(-1);
                    MmkvStore.putValue(guideKey, -1);
                }
            });
            binding.tvGuideNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLog("引导层 第二步");
                    viewModel.getGuideStep().setValue(2);
                    WendaTracker.trackClick(v.getContext(), pageName, "下一步按钮");
                }
            });
            binding.tvGuideFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLog("引导层 结束");
                    viewModel.getGuideStep().setValue(-2);
                    MmkvStore.putValue(guideKey, -2);
                }
            });
        } else {
            if (binding.askContent.getText().length() > 0) {
                binding.askContent.setSelection(binding.askContent.getText().length());
            }
            if (floatMode) {
                binding.askContent.requestFocus();
                showLog("提问输入框 开启软键盘");
                // The keyboard call is posted 50 ms after requestFocus rather than called at once.
                binding.askContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showKeyboard(binding.askContent.getContext(), binding.askContent);
                    }
                }, 50);


            }
        }

    }

    /**
     * Restores a saved draft once per open. It must run after observe(), which creates
     * linkIdentifyViewModel. Its success flag later decides in initGuideOrFocus whether the guide is
     * skipped.
     */
    private void restoreDraft() {
        try {
            // Its return value is not used.
            MmkvStore.getInstance();
            // draftKey still holds the old key "askContent" here, so this reads the draft stored
            // under the old key before the key is switched below.
            String content = MmkvStore.getString(draftKey);
            showLog("======= initSp:  " + content);
            //将旧key下的草稿数据转移到当前用户与设备对应的key下
            draftKey = "askContent_" + UserManager.getUserid() + "_" + DeviceInfoManager.getInstance().deviceId;
            // Migration runs only when the legacy key held text: that entry is removed and its
            // content written under the per-user, per-device key, replacing any draft already
            // stored there.
            if (content != null && !TextUtils.isEmpty(content)) {
                MmkvStore.remove("askContent");

                MmkvStore.putValue(draftKey, content);
            }
            MmkvStore.getInstance();
            content = MmkvStore.getString(draftKey);

            // A non-empty stored value sets draftRestored, which later keeps the guide hidden, and
            // refills text, category, pictures, products and topics in that order before
            // refreshing the picture and product areas.
            if (content != null && !TextUtils.isEmpty(content)) {
                draftRestored = true;
                QuestionInfo draft = GsonUtil.INSTANCE.fromJson(content, QuestionInfo.class);
                MmkvStore.putValue(draftKey, content);
                String askContent = "";
                if (!TextUtils.isEmpty(draft.getQuestionContent())) {
                    askContent = draft.getQuestionContent();
                }
                if (askContent.length() > 0) {
                    binding.askContent.setText(askContent);
                    binding.askContent.setSelection(binding.askContent.getText().length());
                    updateWordCount(askContent.length());
                }
                // The category is restored only when both id and name are non-empty in the draft.
                if (!TextUtils.isEmpty(draft.getSubId()) && !TextUtils.isEmpty(draft.getSubName())) {
                    viewModel.getSelectedSub().setValue(new AskBean.SubHistoryList(draft.getSubId(), draft.getSubName()));
                }
                viewModel.restorePicList(draft);

                // The sku ids from the restored products replace the current selection before the
                // cards are rebuilt, so the duplicate check in the selectedProduct observer sees
                // the restored products.
                List<String> selectedSkuIds = viewModel.restoreProductList(draft);
                linkIdentifyViewModel.getSelectedSkuIds().getValue().clear();
                linkIdentifyViewModel.getSelectedSkuIds().getValue().addAll(selectedSkuIds);
                viewModel.restoreTopicList(draft);
                refreshRelatedProducts();
                updatePicListVisibility();
                updateRelatedProductVisibility();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored draft is removed after every restore attempt, whether it succeeded or not, so
        // a draft survives only until the next open unless the user saves again.
        clearDraftCache();
    }

    /**
     * 清除草稿缓存
     */
    private void clearDraftCache() {
        // Removes whatever key draftKey holds at call time; before restoreDraft switches it, that
        // is the legacy key.
        MmkvStore.remove(draftKey);
    }

    /**
     * 添加一个关联产品卡片
     *
     * @param productInfo  关联产品信息
     * @param first 是否为唯一的关联产品
     */
    private void addProductView(RelatedProductInfo productInfo, Boolean first) {
        // Inflates a goods card bound to productInfo, wires its delete button by sku id, sizes it
        // to the shared card width and appends it to productContainer, then makes the product area
        // visible.
        View view = LayoutInflater.from(this).inflate(R.layout.edit_content_goods_detail_v5, null);
        GoodsDetailBinding viewBinding = DataBindingUtil.bind(view);
        viewBinding.setInfo(productInfo);

        /*删除*/
        viewBinding.ivDelete.setTag(productInfo.getSkuId());
        viewBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index of the sku id, kept in the delete button's tag, is used on
                // selectedSkuIds, relatedProductList and productContainer's children alike, so all
                // three must hold the same order.
                int position = linkIdentifyViewModel.getSelectedSkuIds().getValue().indexOf((String) v.getTag());

                linkIdentifyViewModel.getSelectedSkuIds().getValue().remove(position);
                viewModel.getRelatedProductList().remove(position);
                // 移除对应位置的 childView
                binding.productContainer.removeViewAt(position);
                if (linkIdentifyViewModel.getSelectedSkuIds().getValue().isEmpty()) {
                    /*关联产品view的显隐性*/
                    if (null != viewModel.getRelatedProductVisibility().getValue()
                            && viewModel.getRelatedProductVisibility().getValue() != View.GONE) {
                        viewModel.getRelatedProductVisibility().setValue(View.GONE);
                    }
                } else {
                    /*关联产品view的显隐性*/
                    if (null != viewModel.getRelatedProductVisibility().getValue()
                            && viewModel.getRelatedProductVisibility().getValue() != View.VISIBLE) {
                        viewModel.getRelatedProductVisibility().setValue(View.VISIBLE);
                    }
                    //只剩一个关联产品时重新布局
                    if (linkIdentifyViewModel.getSelectedSkuIds().getValue().size() == 1) {
                        refreshRelatedProductLayout(true);
                    }
                }
            }
        });
        // A null or empty mark clears the text, so a reused layout never shows stale text.
        if (productInfo.getMark() != null && !"".equals(productInfo.getMark())) {
            viewBinding.tvMark.setText(productInfo.getMark());
        } else {
            viewBinding.tvMark.setText("");
        }
        // 计算 宽度 准备
        if (screenWidth == 0)
            screenWidth = DensityUtil.getInstance().getScreenWidth();
        // Screen width and card width are computed on the first card and then reused. Card width
        // is the screen width minus productSpacingDp dp on each side. For example, a 1080 px screen
        // at density 3 gives 1080 − 300 = 780 px.
        if (productCardWidth == 0)
            productCardWidth = screenWidth - DensityUtil.dp2px(productSpacingDp * 2);
        LinearLayout.LayoutParams params = (first)
                ? new LinearLayout.LayoutParams(productCardWidth, -2)
                : new LinearLayout.LayoutParams(productCardWidth, -2);
        binding.productContainer.addView(view, params);
        /*关联产品view的显隐性*/
        if (null != viewModel.getRelatedProductVisibility().getValue()
                && viewModel.getRelatedProductVisibility().getValue() != View.VISIBLE) {
            viewModel.getRelatedProductVisibility().setValue(View.VISIBLE);
        }
        // Applies productInfo to the card at once instead of waiting for the next frame.
        viewBinding.executePendingBindings();
    }

    /**
     * 刷新 关联商品
     */
    private void refreshRelatedProducts() {
        // Rebuilds every card from relatedProductList, appending each sku id to selectedSkuIds as
        // it goes; a single product gets first true, more than one gets false.
        binding.productContainer.removeAllViews();
        // 构建关联产品列表
        for (RelatedProductInfo relatedProductInfo : viewModel.getRelatedProductList()) {
            linkIdentifyViewModel.getSelectedSkuIds().getValue().add(relatedProductInfo.getSkuId());
            addProductView(relatedProductInfo, viewModel.getRelatedProductList().size() == 1);
        }
    }

    /**
     * 只保留第一个关联产品重新布局
     *
     * @param one true 仅关联一个产品
     */
    private void refreshRelatedProductLayout(boolean one) {

        // Clears all cards and re-adds only the first product, if any; callers add further cards
        // afterwards when needed.
        binding.productContainer.removeAllViews();
        if (null != viewModel.getRelatedProductList() && viewModel.getRelatedProductList().size() > 0) {
            addProductView(viewModel.getRelatedProductList().get(0), one);
        }
    }


    /**
     * 控制关联产品区域的显示/隐藏
     */
    private void updateRelatedProductVisibility() {
        // Sets relatedProductVisibility from relatedProductList alone: VISIBLE for one or more
        // products, GONE for none.
        if (viewModel.getRelatedProductList().size() > 0) {
            viewModel.getRelatedProductVisibility().setValue(View.VISIBLE);
        } else {
            viewModel.getRelatedProductVisibility().setValue(View.GONE);
        }
    }


    /**
     * 刷新 标签
     */
    private void refreshLabels() {
        // Appends one tag view per label in questionLabels order. Each view after the container's
        // first child gets a 12 dp start margin, so the first tag sits flush to the start.
        for (int i = 0; i < questionLabels.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_wenda_input_tag_layout, null);
            TextView tvTag = inflate.findViewById(R.id.tv_input_tag);
            AskBean.QustionsLabel questionsLabel = questionLabels.get(i);
            tvTag.setText(questionsLabel.getLabelName());
            // The tag holds the label's index. A click looks the label up in questionLabels by that
            // index and falls back to the captured label.
            inflate.setTag(i);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof Integer) {
                        int tagIndex = (int) v.getTag();
                        insertLabel(questionLabels.get(tagIndex));
                    } else {
                        insertLabel(questionsLabel);
                    }
                    WendaTracker.trackClick(v.getContext(), pageName, "提问描述小标题按钮");
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (binding.labelContainer.getChildCount() > 0) {
                DensityUtil.getInstance();
                params.setMarginStart(DensityUtil.dp2px(12f));
            }
            binding.labelContainer.addView(inflate, params);
        }
    }

    /**
     * 在输入框中插入标签
     *
     * @param label 标签信息
     */
    private void insertLabel(AskBean.QustionsLabel label) {
        // Builds the label name followed by a full-width colon. When the box already has text and
        // the text before the cursor does not end in a newline, a newline is put in front so the
        // label starts its own line. For example, "abc" with the cursor at 3 and label "Budget"
        // inserts "\nBudget：". The input is then focused and the keyboard is opened.
        String qaLabel = label.getLabelName();
        showLog("添加标签信息 " + qaLabel);
        Editable s = binding.askContent.getText();
        int length = (s != null) ? s.toString().length() : 0;
        String content = qaLabel + "：";
        int cursorPosition = binding.askContent.getSelectionStart();
        showLog("光标位置为 " + cursorPosition);
        if (length > 0) {
            String textBeforeCursor = s.toString().substring(0, cursorPosition);
            boolean previousLineIsEmpty = textBeforeCursor.endsWith("\n");
            if (!previousLineIsEmpty) {
                showLog("上一行不是空行");
                content = "\n" + content;
            } else {
                showLog("上一行是空行");
            }
        }
        insertText(content);
        // 焦点输入框落点
        binding.askContent.requestFocus();
        showKeyboardDelayed();
    }

    /**
     * A cursor strictly inside the text inserts there, subject to the length rules below. A cursor
     * at the end, or no selection (−1), appends with no length check at all.
     */
    private void insertText(String content) {
        int cursorPosition = binding.askContent.getSelectionStart();
        Editable s = binding.askContent.getEditableText();
        showLog("标签即将插入 光标位置 " + cursorPosition);
        if (cursorPosition >= 0 && cursorPosition < s.length()) {
            // Text longer than maxContentLength gets no mid-text insert; only the log line runs.
            if (s.length() <= maxContentLength) {
                showLog("标签在光标位置插入10");
                // A mid-text insert is allowed only when the result stays at least 2 below
                // maxContentLength. For example, 490 chars plus a 6-char label gives 496 ≤ 498 and
                // is inserted, while 494 + 6 = 500 is not inserted.
                boolean allowAppend = (s.length() + content.length() - maxContentLength) <= -2;
                if (allowAppend) {
                    try {
                        showLog("标签在光标位置插入 11");
                        s.insert(cursorPosition, content);
                        binding.askContent.setSelection(cursorPosition + content.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                        showLog("标签在光标位置插入 13");
                    }
                }
            } else {
                showLog("标签在光标位置插入 14");
            }
        } else {
            showLog("标签附加到末尾");
            s.append(content);
            binding.askContent.setSelection(s.length());
        }
    }

    /**
     * 打开输入法
     */
    private void showKeyboardDelayed() {
        // Delayed 50 ms after requestFocus in insertLabel, matching the delay used in
        // initGuideOrFocus.
        binding.askContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLog("提问输入框 开启软键盘");
                KeyboardUtils.showKeyboard(binding.askContent.getContext(), binding.askContent);
            }
        }, 50);
    }

    /**
     * 判断当前EditText是否可上下滑动
     *
     * @param editText 要检测的EditText视图
     * @return 如果可滑动返回true，否则false
     */
    private boolean isEditTextScrollable(EditText editText) {
        // 获取当前可见区域的顶部位置
        int scrollY = editText.getScrollY();

        // 获取内容的实际高度
        int contentHeight = editText.getLayout().getHeight();

        // 获取可见区域的高度
        int visibleHeight = editText.getHeight() - editText.getCompoundPaddingTop() -
                editText.getCompoundPaddingBottom();

        // 如果内容高度等于可见高度，表示无需滑动
        if (contentHeight - visibleHeight == 0) {
            // Equal heights mean nothing to scroll. Content shorter than the view gives a negative
            // difference; then, with scrollY at 0, both checks below are false.
            return false;
        }

        // 检查是否可以向上或向下滑动
        boolean canScrollUp = scrollY > 0;
        // The last pixel of the scroll range counts as the bottom. For example, with 800 px of
        // content in a 400 px view, scrollY 0 can scroll down, while at scrollY 399 only scrolling
        // up is possible.
        boolean canScrollDown = scrollY < (contentHeight - visibleHeight - 1);

        return canScrollUp || canScrollDown;
    }

    private boolean isEditTextOverflow(EditText editText) {
        // 判断是否超过最大行数
        return editText.getLineCount() > editText.getMaxLines();
    }

    /**
     * 根据当前字符数更新页面字符数展示
     *
     * @param size 当前字符数
     */
    private void updateWordCount(int size) {
        // At or above maxContentLength the count is capped at that value and drawn in its own
        // colour. Positive counts and zero each use another colour.
        if (size >= maxContentLength) {
            binding.tvWordCount.setText(maxContentLength + "");
            binding.tvWordCount.setTextColor(Color.parseColor("#FF5252"));
        } else if (size > 0) {
            // Counts below the limit show as is; for example, 120 characters shows "120" and 620
            // characters shows "500" from the branch above.
            binding.tvWordCount.setText(size + "");
            binding.tvWordCount.setTextColor(Color.parseColor("#353E53"));
        } else {
            binding.tvWordCount.setText(size + "");
            binding.tvWordCount.setTextColor(Color.parseColor("#C8CACF"));
        }

    }


    /**
     * Returns true at once when the window's view tree consumed the event; otherwise the
     * activity's default dispatch handles it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 优先处理 Activity 的窗口事件
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        ev.getAction();
        // 其他触摸事件继续分发
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Float mode turns off the system transition because initView plays its own mask and panel
     * animations; full-page mode uses the base class animation.
     */
    @Override
    protected void enterAnimation() {
        if (!floatMode) {
            super.enterAnimation();
        } else {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 悬浮样式的退出动画由 finishPage 处理
     */
    @Override
    protected boolean exitAnimation() {
        if (floatMode) {
            return true;
        } else {
            return super.exitAnimation();
        }
    }

    /**
     * Float mode hides the keyboard, plays the panel slide-down and the mask fade-out together
     * over 400 ms, and calls superFinish only when the mask animation ends, with no system
     * transition. Full-page mode calls finish directly.
     */
    public void finishPage() {

        if (floatMode) {
            try {
                View currentFocus = getCurrentFocus();
                if (null != currentFocus)
                    KeyboardUtils.hideKeyboard(this, currentFocus);
            } catch (Exception e) {
                // If reading focus or hiding throws, the keyboard is hidden through the input box
                // instead.
                KeyboardUtils.hideKeyboard(this, binding.askContent);
            }
            FloatAnimator.startViewAnimation(
                    AskContentActivity.this,
                    R.anim.news_setting_dialog_exit_bottom_long,
                    400,
                    binding.contentLayout, null);
            FloatAnimator.startViewAnimation(
                    AskContentActivity.this,
                    R.anim.renew_out_alpha_long,
                    400,
                    binding.maskView, new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            superFinish();
                            overridePendingTransition(0, 0);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three result paths: the topic request code defined by the view model, 11002 from
        // category choice, and 1 from the media picker opened by selectPics.
        if (requestCode == viewModel.topicRequestCode) {
            if (resultCode == RESULT_OK) {
                try {
                    // topicInfo is a JSON string. An isCreate of 1 gives the topic id "0",
                    // otherwise subjectId is used, and missing fields become "". A null data or
                    // extra throws here and is caught below.
                    JSONObject jsonObject = new JSONObject(data.getStringExtra("topicInfo"));
                    SubjectItem subjectItem = new SubjectItem();
                    subjectItem.setName(jsonObject.optString("subjectName", ""));
                    if (jsonObject.optInt("isCreate", 0) == 1) {
                        subjectItem.setId("0");
                    } else {
                        subjectItem.setId(jsonObject.optString("subjectId", ""));
                    }
                    subjectItem.setCommunityId(jsonObject.optString("communityId", ""));
                    subjectItem.setCommunityName(jsonObject.optString("communityName", ""));
                    viewModel.addTopic(binding, subjectItem);
                    GoodsInfoBean goodsInfoBean = (GoodsInfoBean) data.getSerializableExtra("GoodsInfo");
                    if (null != goodsInfoBean) {
                        if (null != goodsInfoBean.skuId && !"0".equals(goodsInfoBean.skuId)) {
                            new RelatedProductInfo(
                                    ""
                                    , ""
                                    , goodsInfoBean.productId
                                    , goodsInfoBean.price
                                    , goodsInfoBean.skuId
                                    , goodsInfoBean.skuName
                                    , goodsInfoBean.skuPic
                                    , goodsInfoBean.spuId
                                    , ""
                                    , goodsInfoBean.mark
                                    , 0, 5, "", "", ""
                                    , Integer.valueOf(0)
                                    , null, null, null, null, null, null, null
                                    , ""
                                    , null);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == 11002) {
            // This path ignores resultCode and needs only data. A missing subjectId leaves the id
            // null, which the selectedSub observer shows as not selected.
            if (data != null) {
                String subId = data.getStringExtra("subjectId");
                String subName = data.getStringExtra("subjectName");
                AskBean.SubHistoryList subHistoryList = new AskBean.SubHistoryList();
                subHistoryList.setSubName(subName);
                subHistoryList.setSubId(subId);
                viewModel.getSelectedSub().setValue(subHistoryList);
            }

        } else {
            // The picker's result list replaces the adapter's items through setAllList rather than
            // adding to them; an empty or null result leaves the grid unchanged.
            if (resultCode == RESULT_OK && requestCode == 1) {
                List images = PictureSelector.obtainMultipleResult(data);
                if (null != images && images.size() > 0) {
                    AppLogger.INSTANCE.log("选中文件信息为：" + GsonUtil.INSTANCE.toJson(images));
                    //重置加载图片的内容
                    viewModel.getPicAdapter(this).setAllList(images);
                    updatePicListVisibility();
                }
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Back first hides linkPanel, then selectedPanel, and only when neither is visible follows
        // the close-button path of the save dialog or finishPage.
        if (binding.linkPanel.getVisibility() == View.VISIBLE) {
            binding.linkPanel.setVisibility(View.GONE);
        } else if (binding.selectedPanel.getVisibility() == View.VISIBLE) {
            binding.selectedPanel.setVisibility(View.GONE);
        } else {
            //判断是否需要保存草稿
            if (hasUnsavedContent()) {
                showSaveDraftDialog();
            } else {
                finishPage();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard from the input box after the base class teardown.
        KeyboardUtils.hideKeyboard(binding.askContent.getContext(), binding.askContent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("ActivityMiniRecog", "On pause");
        // 上报页面停留时长
        long openTime = System.currentTimeMillis() - opemTime;
        WendaTracker.trackEvent(this, WendaTracker.buildPageEvent(pageName, sourcePage, openTime));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 记录页面展示的开始时间
        opemTime = System.currentTimeMillis();
    }

}
