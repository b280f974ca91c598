/*
 * Runs the screen for writing and publishing an answer to a question. initView injects route
 * fields, then initData reads the launch intent, initListener wires the controls and observe
 * subscribes to this screen's view model and the shared link-identify view model. Later results
 * come back through onActivityResult and the getEquipId EventBus subscriber. The question type
 * picks the editor style: "1" and "2" use the short box, "2" also shows benchmark score cards, and
 * any other value uses the long box, which starts with a two-character tag prefix. Pictures, one
 * comparison, one list, products and benchmark scores are kept in fields and view models until
 * submitAnswer checks them and calls postAnswer.
 */
package com.obtavel.android.wenda;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemDeleteClick;
import com.luck.picture.lib.listener.OnItemLongClickListener;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obtavel.android.R;
import com.obtavel.android.business.content.SoftCropResult;
import com.obtavel.android.checkprice.newcheckprice.util.GoodsCardUtil;
import com.obtavel.android.checkprice.newcheckprice.util.TextLineHelper;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.common.EventPoster;
import com.obtavel.android.common.SpanTextBuilder;
import com.obtavel.android.databinding.AskAnswerContentLayoutBinding;
import com.obtavel.android.databinding.EditContentGoodsDetailV7Binding;
import com.obtavel.android.databinding.ProductPriceInfoLayoutBinding;
import com.obtavel.android.db.bean.PkCacheBean;
import com.obtavel.android.editor.bean.GoodsTag;
import com.obtavel.android.editor.bean.MallList;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.ui.PermissionInterceptor;
import com.obtavel.android.editor.vm.CommonLinkIdentifyViewModel;
import com.obtavel.android.editor.vm.EditorMediaHelper;
import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;
import com.obtavel.android.helpchoose.EquipInfoHelper;
import com.obtavel.android.helpchoose.MyEquipActivity;
import com.obtavel.android.lookaround.adapter.SpacingDecoration;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.emoji.EmojiPanelHelper;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.widget.CenterImageSpan;
import com.obtavel.android.wenda.bean.AnswerPostBean;
import com.obtavel.android.wenda.bean.AskBean;
import com.obtavel.android.wenda.bean.EquipIdBean;
import com.obtavel.android.wenda.bean.PkInfoBean;
import com.obtavel.android.wenda.bean.PkParamBean;
import com.obtavel.android.wenda.request.AskAnswerProductInfo;
import com.obtavel.android.wenda.request.SoftUpDateResult;
import com.obtavel.android.wenda.request.TestRunTipInfo;
import com.obtavel.android.wenda.vm.AskContentViewModel;
import com.obtavel.android.wenda.vm.MyPicAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.obtavel.android.widget.BackSpaceInputConnection;

/**
 * Registered under an ARouter path so other screens can open it by route;
 * ARouter.getInstance().inject(this) in initView fills the Autowired field.
 */
@Route(path = "/question/answer")
public class AskAnswerContentActivity extends MVVMActivity<AskContentViewModel, AskAnswerContentLayoutBinding> {
    /**
     * Filled from the "bundle" Parcelable extra during injection; the other launch values are read
     * as string extras in initData.
     */
    @Autowired
    public Bundle bundle;
    private List<View> contentViews = new ArrayList<>();
    //问题ID
    private String questionId = "";
    //回答Id
    private String importAnswerId;
    /**
     * Holds the latest value of the view model's answerJson LiveData; the post-result observer
     * ignores results while this is still empty.
     */
    private String answerJson = "";
    /**
     * Swipe-back closing of the page; the editor turns it off.
     */
    private boolean backClosePageEnable = true;
    private CommonLinkIdentifyViewModel linkViewModel;
    /**
     * Starts true and no code in this class changes it, so initView plays its own fade and slide
     * entrance, and enterAnimation and exitAnimation skip the base-class transitions.
     */
    private boolean skipAnimation = true;
    //提问标签
    private List<AskBean.QustionsLabel> questionLabels = new ArrayList<>();
    private boolean labelSelected = false;
    //提问问题
    private String question;
    //引用了回答为1 否则为0
    private String answerMode;
    /**
     * Quoted answer text from the intent. When it is non-empty, initView switches to quote mode
     * (answerMode "1"), and the short style shows the short quote row.
     */
    private String importAnswer;
    //来源页
    private String sourcePage;
    private String questionContent="";
    private String questionType;
    private String importAnswerUserName="";
    //输入框的最大长度 1000字
    private final int maxLength = 1000;

    /**
     * Page label passed to the click-tracking and page-stay reports, and set on the view model in
     * both initData and initView.
     */
    private String pageName = "发布回答页";
    /**
     * JSON list of the chosen comparison products. A non-empty value means one comparison is
     * attached, which blocks tvAddPk from opening the picker again. The value is sent with
     * postAnswer and cleared by the comparison card's delete button.
     */
    private String pkListJson = "";
    /**
     * Content id of the attached list. It is set from request 666 or from the EventBus event,
     * cleared by the list card's delete button, and sent with postAnswer; while it is non-empty, a
     * second list cannot be added.
     */
    private String equipId = "";
    private String subName = "";
    private String subId = "";
    /**
     * Source of the attached list that is sent with postAnswer: "0" when the list was picked
     * through request 666, and "1" when it came through getEquipId.
     */
    private String fromType = "0";
    private String skuIds = "";
    private String spuIds = "";

    private String cropped;

    private String spuId = "";

    /**
     * Rebuilt from the benchmark map on each submit and cleared first, so a second tap on publish
     * does not send entries twice.
     */
    private List<SoftUpDateResult> softResults = new ArrayList<>();
    /**
     * Both widths are computed once, on the first addProductView call: the screen width, and that
     * width minus 41dp, which is used as the width of each product card.
     */
    private int contentWidth = 0;
    private int screenWidth = 0;
    /**
     * Benchmark slot (1, 2 or 3) whose screenshot is being picked. uploadScreenshot stores it
     * before the picker opens, and it is read when request 2 returns.
     */
    private int selectedIndex = 0;

    /**
     * 图片的MimeType
     */
    public static final int IMAGE_MIME_TYPE = PictureMimeType.ofImage();

    //安兔兔
    public static final int TEST_RUN_ANTUTU = 1;
    //3dmark
    public static final int TEST_RUN_3DMARK = 2;
    //geekbench
    public static final int TEST_RUN_GEEKBENCH = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.ask_answer_content_layout;
    }

    /**
     * initData must run before initListener because several listeners branch on questionType,
     * which initData reads from the intent. observe creates linkViewModel, which the product
     * callbacks and card delete buttons use later.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.transparent_color).statusBarDarkFont(false).keyboardEnable(true).init();
        // Injection fills the Autowired bundle field before any other setup reads the intent.
        ARouter.getInstance().inject(this);
        initData();
        initListener();
        observe();
        viewModel.getPageName().setValue(pageName);

        EventBus.getDefault().register(this);
        // The background fades in while the content slides up from the bottom, 400ms each; the
        // listener methods are left empty.
        if (skipAnimation) {
            //页面进入动画
            FloatAnimator.startViewAnimation(this, R.anim.renew_int_alpha, 400, binding.backgroundView, null);
            FloatAnimator.startViewAnimation(this, R.anim.news_setting_dialog_pop_bottom, 400, binding.contentLayout, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        // Shows the question with the image tag that setTagText builds.
        setTagText(question, binding.tvQuestion);
        viewModel.getRelatedProductVisibility().setValue(View.VISIBLE);


        if (StringUtil.isNotEmpty(importAnswer)) {
            answerMode = "1";
            String txt = "";
            if ("1".equals(questionType)) {
                txt = importAnswerUserName + "：" + importAnswer;
            } else {
                txt = importAnswerUserName + "的回答：" + importAnswer;
            }

            binding.tvQuoteContent.setText(txt);

            //这里要根据引用回答的字数 限制行数
            int desireWidth = DensityUtil.getInstance().getScreenWidth() - DensityUtil.dip2px(96);
            // Lines are measured at the screen width minus 96dp. One, two, and three or more lines
            // map to heights of 20, 40 and 60dp, so a quote that wraps to 5 lines is capped at
            // 60dp. A result of 0 lines leaves the current height unchanged.
            int lines = TextLineHelper.measureLines(binding.tvQuoteContent, desireWidth);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.quoteContentLayout.getLayoutParams();
            if (lines == 1) {
                layoutParams.height = DensityUtil.dip2px(20);
            } else if (lines == 2) {
                layoutParams.height = DensityUtil.dip2px(40);
            } else if (lines >= 3) {
                layoutParams.height = DensityUtil.dip2px(60);
            }

            binding.quoteContentLayout.setLayoutParams(layoutParams);

            binding.quoteLayout.setVisibility(View.VISIBLE);
            binding.noQuoteLayout.setVisibility(View.GONE);
        } else {
            answerMode = "0";
            binding.quoteLayout.setVisibility(View.GONE);
            binding.noQuoteLayout.setVisibility(View.VISIBLE);
        }
        // Focus goes to the answer box before the keyboard is requested 100ms later in
        // showKeyboardDelayed.
        binding.askContent.requestFocus();
        showKeyboardDelayed();

        // Requests the products named by the spuIds and skuIds extras; the askProductInfo observer
        // adds each one as a card.
        viewModel.loadProductInfo(spuIds, skuIds);

        // Only type "2" (with the benchmark section) fetches the benchmark tip ahead.
        if ("2".equals(questionType)) {
            viewModel.getTestRunTip();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Any of these extras may be absent and is then left null; submitAnswer replaces a null
        // importAnswerId with "".
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("sourcePage");
            subId = getIntent().getStringExtra("subId");
            question = getIntent().getStringExtra("question");
            questionType = getIntent().getStringExtra("type");
            questionId = getIntent().getStringExtra("questionId");
            importAnswerUserName = getIntent().getStringExtra("importAnserUserName");
            importAnswer = getIntent().getStringExtra("importAnswer");
            importAnswerId = getIntent().getStringExtra("importAnswerId");
            subName = getIntent().getStringExtra("subName");
            skuIds = getIntent().getStringExtra("skuIds");
            spuIds = getIntent().getStringExtra("spuIds");

            // A subject name passed at launch preselects that subject in the view model, together
            // with its id.
            if (!TextUtils.isEmpty(subName)) {
                AskBean.SubHistoryList subHistoryList = new AskBean.SubHistoryList();
                subHistoryList.setSubId(subId);
                subHistoryList.setSubName(subName);
                viewModel.getSelectedSub().setValue(subHistoryList);
            }
        }

        viewModel.getSourcePage().setValue(sourcePage);
        viewModel.getPageName().setValue(pageName);
        backClosePageEnable = false;
        // Gives the layout's data-binding expressions access to this activity.
        binding.setActivity(this);
        initPicGrid();
        // Success is reported only after answerJson has arrived. The toast, tracking, result and
        // finish then run 400ms later on a new Handler.
        viewModel.getPostAnswerResult().observe(this, new Observer<AnswerPostBean>() {
            @Override
            public void onChanged(AnswerPostBean answerPostBean) {
                if (StringUtil.isNotEmpty(answerJson)) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ("1".equals(questionType)) {
                                Map<String, Object> event = WendaTracker.buildMap("发回答", "发布会话题详情", "发布成功", "");
                                WendaTracker.report(AskAnswerContentActivity.this, event);
                            } else {
                                Map<String, Object> event = WendaTracker.buildMap("发回答", "问题详情", "发布成功", "");
                                WendaTracker.report(AskAnswerContentActivity.this, event);
                            }
                            ToastUtil.show(AskAnswerContentActivity.this, "发布成功");

                            // The new answer id goes back in the result intent, and the bean is
                            // posted on the post_invite_answer_success channel before the page
                            // closes. If the bean is null, only the tracking report and the toast
                            // happen.
                            if (answerPostBean != null) {
                                Intent intent = new Intent();
                                intent.putExtra("answerId", answerPostBean.getAnswerId());
                                setResult(RESULT_CANCELED, intent);
                                EventPoster.instance.post("post_invite_answer_success", answerPostBean);
                                finishPage();
                            }
                        }
                    }, 400);

                }
            }
        });

        viewModel.getPostAnswerMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // This observer only reports the failure message to tracking; it does not show
                // anything itself.
                if ("1".equals(questionType)) {
                    Map<String, Object> event = WendaTracker.buildMap("发回答", "发布会话题详情", "", msg);
                    WendaTracker.report(AskAnswerContentActivity.this, event);
                } else {
                    Map<String, Object> event = WendaTracker.buildMap("发回答", "问题详情", "", msg);
                    WendaTracker.report(AskAnswerContentActivity.this, event);
                }
            }
        });

        viewModel.getAnswerJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                // Stored so that the post-result observer can tell whether the answer JSON has
                // already arrived.
                answerJson = json;
            }
        });

        //不同问答类型 不同的输入框
        if ("2".equals(questionType)) {
            // Type "2" shows the benchmark section and otherwise uses the same short style as type
            // "1".
            binding.typeTwoLayout.setVisibility(View.VISIBLE);
            showShortAnswerHint();
        } else if ("1".equals(questionType)) {
            showShortAnswerHint();
        } else {
            // Any other type, including a missing one, gets the long editor: 16sp text, the quote
            // row and the long-answer bar.
            binding.shortAnswerLayout.setVisibility(View.GONE);
            binding.longAnswerLayout.setVisibility(View.VISIBLE);
            binding.quoteLayout.setVisibility(View.VISIBLE);
            binding.longAnswerBar.setVisibility(View.VISIBLE);

            binding.tvHint.setText("详细的回答更能帮助网友做决策哦~");
            binding.tvHint.setTextSize(16);
            binding.askContent.setTextSize(16);
            // setLineHeight exists only from API 28, so older devices keep the default line
            // spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.askContent.setLineHeight(DensityUtil.dip2px(24));
            }

            //输入框设置标签
            setTagSpan(binding.askContent);
            binding.askContent.setMaxLines(1002);

            binding.longAnswerIndicator.setVisibility(View.VISIBLE);

            // setTagSpan put two characters in the field, so the cursor starts after them. The
            // text watcher and the backspace listener both rely on this two-character prefix.
            binding.askContent.setSelection(2);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvHint.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(25), 0, 0, 0);
        }

    }

    /**
     * 初始化图片选择器
     */
    private void initPicGrid() {
        EditorMediaHelper.reset();
        binding.ivAddPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap on the same view that comes too quickly, then checks
                // permission before opening the picker.
                if (!DoubleUtils.isFastDoubleClick(v.getId())) {
                    checkPicPermission();
                    WendaTracker.click(v.getContext(), pageName, "添加图片按钮");
                }
            }
        });

        binding.rvPictures.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPictures.addItemDecoration(new SpacingDecoration());
        MyPicAdapter adapter = viewModel.getPicAdapter(this);
        binding.rvPictures.setAdapter(adapter);
        // Grid cells are square, each a third of the screen width minus 42dp, rounded. For
        // example, 1080px at density 3 gives (1080 - 126) / 3 = 318px.
        int spaceWidth = Math.round((ScreenUtil.getScreenWidth()-DensityUtil.dip2px(42)) / 3f);
        adapter.setImageWidthtHeightPX(spaceWidth, spaceWidth);
        // The add tile goes through the same permission and tracking path as the ivAddPicture
        // button; tapping a picture does nothing.
        adapter.setOnAddPicClickListener(() -> onAddPicClick(binding.rvPictures));
        adapter.setOnItemClickListener(AskAnswerContentActivity::onItemClick);
        adapter.setOnItemDeleteClick(new OnItemDeleteClick() {
            @Override
            public void onItemDeleteClick(RecyclerView.ViewHolder viewHolder, int position, View v) {
                // After a delete, the list area is hidden again if no pictures remain.
                updatePicVisibility();
            }
        });

        adapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View v) {
                //如果item不是最后一个，则执行拖拽
                int itemCount = adapter.getData().size();
                // With any count other than 9, every cell can be dragged; with exactly 9 items, a
                // long press on the last position does not start a drag.
                if (itemCount != 9) {
                    binding.rvPictures.mItemTouchHelper.startDrag(viewHolder);
                } else {
                    if (viewHolder.getLayoutPosition() != (itemCount - 1)) {
                        binding.rvPictures.mItemTouchHelper.startDrag(viewHolder);
                    }
                }
            }
        });

        binding.rvPictures.initInfo();
    }

    /**
     * 更新图片布局的可视状态
     */
    private void updatePicVisibility() {
        // The picture list is shown while the adapter holds at least one item and hidden when it
        // holds none.
        if (viewModel.getPicAdapter(this).getData().size() > 0) {
            viewModel.getPicListVisibility().setValue(View.VISIBLE);
        } else {
            viewModel.getPicListVisibility().setValue(View.GONE);
        }
    }

    /**
     * 短问的输入框样式
     */
    private void showShortAnswerHint() {
        // Short style: the long-answer layout, the quote row, the question text and the
        // long-answer bar are hidden, and the text is 14sp with a smaller hint margin.
        binding.shortAnswerLayout.setVisibility(View.VISIBLE);
        binding.longAnswerLayout.setVisibility(View.GONE);
        binding.quoteLayout.setVisibility(View.GONE);
        binding.tvQuestion.setVisibility(View.GONE);
        binding.longAnswerBar.setVisibility(View.GONE);

        binding.tvHint.setText("说点什么吧，万一火了呢");
        binding.tvHint.setTextSize(14);
        binding.askContent.setTextSize(14);
        binding.askContent.setMaxLines(1000);

        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        binding.longAnswerIndicator.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvHint.getLayoutParams();
        layoutParams.setMargins(DensityUtil.dip2px(5), 0, 0, 0);
        // The short quote row appears only when an answer is being quoted.
        if (StringUtil.isNotEmpty(importAnswer)) {
            binding.shortQuoteLayout.setVisibility(View.VISIBLE);
        } else {
            binding.shortQuoteLayout.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.askContent.setLineHeight(DensityUtil.dip2px(22));
        }
    }

    /**
     * 初始化监听器
     */
    private void initListener() {

        // While the answer box has room to scroll, the parent is asked not to take over the touch
        // stream, so dragging scrolls the text and not the page. The request is released on
        // ACTION_UP.
        binding.askContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.ask_content) {
                    if (canScroll(binding.askContent)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch for cursor placement
                // and selection.
                return false;
            }
        });


        //删除引用的回答
        binding.ivCancelQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WendaTracker.click(v.getContext(), pageName, "取消引用按钮");
                // Setting answerMode back to "0" also makes onPause report questionId instead of
                // importAnswerId.
                answerMode = "0";
                binding.quoteLayout.setVisibility(View.GONE);
                binding.noQuoteLayout.setVisibility(View.VISIBLE);
                if ("1".equals(questionType)) {
                    // The short quote row exists only in the short layouts, so for type "1" it is
                    // hidden as well.
                    binding.shortQuoteLayout.setVisibility(View.GONE);
                }
            }
        });

        //关闭页面
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WendaTracker.click(v.getContext(), pageName, "叉号按钮");
                finishPage();
            }
        });

        //发布回答
        binding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must be at least 5 UTF-16 units long. Five spaces trim to
                // length 0 and only show the toast.
                if (binding.askContent.getText() != null) {
                    if (binding.askContent.getText().toString().trim().length() >= 5) {
                        submitAnswer(v);
                        WendaTracker.click(v.getContext(), pageName, "发布按钮");
                    } else {
                        ToastUtil.show(AskAnswerContentActivity.this, "回答至少输入5个字");
                    }
                }
            }
        });

        binding.tvAddPk.setOnClickListener(v -> {

            // Only one comparison can be attached; pkListJson stays non-empty until its card is
            // deleted.
            if (StringUtil.isNotEmpty(pkListJson)) {
                ToastUtil.show(this, "最多支持插入1组产品对比");
            } else {

                //把二级分类名存储到SharedPreferences
                SharedPreferences preference = getSharedPreferences("Settings", MODE_PRIVATE);
                SharedPreferences.Editor edit = preference.edit();
                edit.putString("category_name", subName);
                edit.apply();

                WendaTracker.click(this, pageName, "添加对比按钮");
                ARouter.getInstance().build("/pk/selectDetail")
                        .withString("pkType", "1")
                        .withString("sourcePage", sourcePage)
                        .withString("sudId", subId)
                        .navigation(this, 888);
            }
        });

        binding.tvAddEquip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only one list can be attached, while equipId is non-empty. The picker's result
                // comes back as request 666.
                if (StringUtil.isNotEmpty(equipId)) {
                    ToastUtil.show(AskAnswerContentActivity.this, "最多支持插入1个清单");
                } else {
                    WendaTracker.click(AskAnswerContentActivity.this, pageName, "添加清单按钮");
                    Intent intent = new Intent(AskAnswerContentActivity.this, MyEquipActivity.class);
                    intent.putExtra("comeForm", "PostAnswer");
                    startActivityForResult(intent, 666);
                }
            }
        });

        binding.equipCard.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing equipId allows another list to be inserted.
                equipId = "";
                binding.equipCard.layoutCard.setVisibility(View.GONE);
            }
        });

        binding.pkCard.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing pkListJson hides the card and lets tvAddPk open the comparison picker
                // again.
                pkListJson = "";
                binding.pkCard.layoutCard.setVisibility(View.GONE);
            }
        });

        binding.askContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = "";
                if (s != null) {
                    text = s.toString();
                }

                // Counts code points, not UTF-16 units, so an emoji made of a surrogate pair
                // counts as 1 character.
                int count = Character.codePointCount(text, 0, text.length());
                // In the long editor the first two characters are the tag prefix. A length of 2
                // therefore means no answer text yet, and the count leaves the prefix out: the
                // prefix plus "hello" is 7 code points, shown as 5.
                if (!"1".equals(questionType) && !"2".equals(questionType)) {
                    if (s.length() == 2) {
                        binding.tvHint.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvHint.setVisibility(View.GONE);
                        updateTextCount(count - 2);
                    }

                } else {
                    // In the short styles there is no prefix, so an empty field shows the hint and
                    // the full count is shown.
                    if (s.length() == 0) {
                        binding.tvHint.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvHint.setVisibility(View.GONE);
                    }

                    updateTextCount(count);
                }
            }
        });


        //长回答输入框 退格时保留开头的标签
        if (!"1".equals(questionType) && !"2".equals(questionType)) {
            binding.askContent.setBackSpaceLisetener(new BackSpaceInputConnection.BackSpaceListener() {
                @Override
                public boolean onBackSpace() {
                    // When backspace removes the last content character, the length drops to 2 and
                    // afterTextChanged only shows the hint without updating the count, so the
                    // counter is set to 0 here in advance.
                    String curText = binding.askContent.getText().toString();
                    String text = binding.askContent.getText().toString().trim();
                    if (text.length() == 2) {
                        char c = curText.charAt(text.length() - 1);
                        if (isValidChar(c)) {
                            updateTextCount(0);
                        }
                    }

                    if (StringUtil.isEmpty(curText.trim()) || curText.trim().length() == 1) {
                        updateTextCount(0);
                    }


                    // Returning true consumes the backspace. That happens when the text is only
                    // the prefix, or when the cursor sits right after it with no selection. For
                    // the text "  abc", a cursor at 2 is blocked and a cursor at 5 deletes "c".
                    if (curText.length() == 2) {
                        return true;
                    } else {
                        int selectionStart = binding.askContent.getSelectionStart();
                        int selectionEnd = binding.askContent.getSelectionEnd();
                        if (selectionStart == 2 && selectionEnd == 2) {
                            return true;
                        } else {
                            return false;
                        }
                    }

                }
            });
        }

        EmojiPanelHelper emojiPanelHelper = new EmojiPanelHelper();
        // The panel gets a flag that is false only for type "1", plus a callback that tracks each
        // tap on the emoji button.
        emojiPanelHelper.attach(this, binding, !"1".equals(questionType), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                WendaTracker.click(AskAnswerContentActivity.this, pageName, "添加表情按钮");
                return null;
            }
        });
    }


    /**
     * 选择图片的点击事件
     */
    private void onAddPicClick(View view) {
        //防止快速重复点击
        if (!DoubleUtils.isFastDoubleClick(view.getId())) {
            checkPicPermission();
            WendaTracker.click(view.getContext(), pageName, "添加图片按钮");
        }

    }
    //检查图片权限
    private void checkPicPermission() {
        // The picker opens only when all requested permissions are granted; a partial grant
        // returns without doing anything.
        XXPermissions.with(this).permission(Manifest.permission.READ_MEDIA_IMAGES).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                selectPics();
            }
        });
    }

    /**
     * 提交回答
     */
    private void submitAnswer(View view) {


        // A fast repeat tap on publish is dropped, so the answer is not posted twice.
        if (DoubleUtils.isFastDoubleClick(view.getId())) {
            return;
        }

        if (StringUtil.isEmpty(importAnswerId)) {
            importAnswerId = "";
        }


        // String concatenation turns a missing questionType into the text "null" instead of
        // passing a null value.
        String tempQuestionType = "" + questionType;

        boolean haveTestRun = true;
        // Benchmark info is optional, but it must be complete. With neither a device nor scores,
        // the answer posts without it. A device with no scores, or scores with no device, stops
        // the submit with a toast.
        if (viewModel.getSelectedProduct().getValue() == null
                && (viewModel.getSoftCropResults().getValue() == null || (viewModel.getSoftCropResults().getValue().isEmpty()))) {
            //判断跑分信息是否填写
            haveTestRun = false;
        }

        if (haveTestRun) {
            if (viewModel.getSelectedProduct().getValue() != null) {
                if (viewModel.getSoftCropResults().getValue() == null || (viewModel.getSoftCropResults().getValue().isEmpty())) {
                    viewModel.totastInfo.setValue("请至少添加1项跑分结果");
                    return;
                }
            } else {
                //此时有跑分信息 但没有机型
                if (viewModel.getSoftCropResults().getValue() != null && !viewModel.getSoftCropResults().getValue().isEmpty()) {
                    viewModel.totastInfo.setValue("请添加跑分机型");
                    return;
                }

            }
        }


        // The progress indicator starts only after validation has passed, so the early returns
        // above never leave it showing.
        viewModel.showProgress.setValue(true);

        // spuId is reset so a value from an earlier submit cannot leak into this one.
        softResults.clear();
        spuId = "";

        String softresult = "";
        if (haveTestRun) {
            HashMap<Integer, SoftCropResult> softCropResultHashMap = viewModel.getSoftCropResults().getValue();

            if (softCropResultHashMap != null) {

                // Each non-null entry becomes one SoftUpDateResult keyed by its benchmark number.
                // spuId takes the value from the last entry visited, unless a selected device
                // overrides it below.
                for (Map.Entry<Integer, SoftCropResult> entry : softCropResultHashMap.entrySet()) {
                    Integer key = entry.getKey();
                    SoftCropResult value = entry.getValue();
                    if (value != null) {
                        spuId = value.getSpuId();
                        String singleScore = "";
                        // Only the GEEKBENCH entry (key 3) carries a multi-core score, and only
                        // when it is above 0. For example, score 1200 with multi 4000 gives ("3",
                        // url, "1200", "4000"), while multi 0 gives an empty fourth field.
                        if (key == 3 && value.getMultiScore() > 0) {
                            singleScore = "" + value.getMultiScore();
                        }

                        SoftUpDateResult softUpDateResult = new SoftUpDateResult("" + key, value.getPicUrl(), "" + value.getScore(), singleScore);
                        softResults.add(softUpDateResult);
                    }
                }
            }

            //有跑分机型 优先使用
            if (viewModel.getSelectedProduct().getValue() != null) {
                spuId = viewModel.getSelectedProduct().getValue().getSpuId();
            }


            // The list is sent as a JSON string, and an empty result becomes "".
            softresult = GsonUtil.parser.toJson(softResults);

            if (StringUtil.isEmpty(spuId)) {
                spuId = "";
            }

            if (StringUtil.isEmpty(softresult)) {
                softresult = "";
            }
        }


        // The answer is sent trimmed, together with all attachment fields. Any of them may be ""
        // when that attachment is absent.
        viewModel.postAnswer(questionId, binding.askContent.getText().toString().trim(), importAnswerId, pkListJson, equipId, fromType, tempQuestionType, spuId, softresult);
    }

    /**
     * 添加第一个商品信息
     */
    private void addFirstProduct(boolean fromManulSelect) {
        // Rebuilds the container with only the first related product; the list must not be empty,
        // or get(0) throws.
        binding.productContainer.removeAllViews();
        addProductView(viewModel.getRelatedProductList().get(0), fromManulSelect);
    }

    /**
     * 商品信息增加相应的控件，并增加回调
     */
    private void addProductView(RelatedProductInfo productInfo, Boolean fromManual) {
        showLog("展示产品信息为" + GsonUtil.parser.toJson(productInfo));
        // A missing product id becomes "", so the delete handler's equals call has a non-null
        // receiver.
        String skuId = productInfo.getProductId();

        if (StringUtil.isEmpty(skuId)) {
            skuId = "";
        }

        View view = LayoutInflater.from(this).inflate(R.layout.edit_content_goods_detail_v7, null);
        EditContentGoodsDetailV7Binding itemBinding = DataBindingUtil.bind(view);

        itemBinding.setInfo(productInfo);

        // The price and mark rows appear only when a price is present.
        if (StringUtil.isNotEmpty(productInfo.getPrice())) {
            itemBinding.tvPrice.setVisibility(View.VISIBLE);
            itemBinding.tvMark.setVisibility(View.VISIBLE);
            itemBinding.tvPrice.setText(productInfo.getPrice());
            itemBinding.tvMark.setText(productInfo.getMark());
        } else {
            itemBinding.tvPrice.setVisibility(View.GONE);
            itemBinding.tvMark.setVisibility(View.GONE);
        }

        int containerHeightDp = 0;

        // Without card info, none of the click targets, the evaluation row or the shop list are
        // set up, and the shop list height stays 0.
        if (productInfo.getCardInfo() != null) {

            // The name and picture open one link, while the price and label area open another.
            itemBinding.tvProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUrl(productInfo.getCardInfo().getTitleAndPicNavigateUrl());
                }
            });

            itemBinding.ivProductPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(productInfo.getCardInfo().getTitleAndPicNavigateUrl());
                }
            });

            itemBinding.tvPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUrl(productInfo.getCardInfo().getPriceAndLabelNavigateUrl());
                }
            });

            itemBinding.priceLabelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUrl(productInfo.getCardInfo().getPriceAndLabelNavigateUrl());
                }
            });

            GoodsCardUtil.bindCardInfo(itemBinding, productInfo, LayoutInflater.from(this));

            // The evaluation row appears only when its total-score title is non-empty; the ranking
            // line joins the rank value and the performance text with a space.
            if (productInfo.getCardInfo().getPingCeData() != null && StringUtil.isNotEmpty(productInfo.getCardInfo().getPingCeData().getTotalScoreTitle())) {
                itemBinding.pingCeLayout.setVisibility(View.VISIBLE);
                itemBinding.tvTotalScoreTitle.setText(productInfo.getCardInfo().getPingCeData().getTotalScoreTitle());
                itemBinding.tvTotalScoreValue.setText(productInfo.getCardInfo().getPingCeData().getTotalScoreValue());
                itemBinding.tvRankingTitle.setText("·" + productInfo.getCardInfo().getPingCeData().getRankingTitle());
                itemBinding.tvRankingValue.setText(productInfo.getCardInfo().getPingCeData().getRankingValue() + " " + productInfo.getCardInfo().getPingCeData().getPerformance());

                itemBinding.pingCeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUrl(productInfo.getCardInfo().getPingCeData().getNavigateUrl());
                    }
                });

            } else {
                itemBinding.pingCeLayout.setVisibility(View.GONE);
            }

            // Builds the shop rows and keeps their total height in dp for the expand animation.
            containerHeightDp = addPriceViews(itemBinding, productInfo.getCardInfo().getMallGoodsList());
        }

        itemBinding.ivDelete.setTag(productInfo.getSkuId());


        // Copied into a final local so the click listener can use it.
        int finalContainerHeightDp = containerHeightDp;
        itemBinding.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expand row toggles the shop list: it collapses from its current
                // height, or expands to the height measured in addPriceViews, and flips the arrow
                // icon.
                if (itemBinding.mallListLayout.getVisibility() == View.VISIBLE) {
                    itemBinding.ivArrow.setImageResource(R.drawable.icon_jiantou_xia_hui);
                    collapseView(itemBinding.mallListLayout);
                } else {
                    itemBinding.ivArrow.setImageResource(R.drawable.icon_jiantou_shang_hui);
                    expandView(itemBinding.mallListLayout, finalContainerHeightDp);
                }
            }
        });

        //商品删除事件
        String productId = skuId;
        itemBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Finds the card's index by product id. If nothing matches, the index stays 0
                    // and the first card is removed.
                    int position = 0;
                    for (int i = 0; i < viewModel.getRelatedProductList().size(); i++) {
                        if (productId.equals(viewModel.getRelatedProductList().get(i).getProductId())) {
                            position = i;
                            break;
                        }
                    }

                    // The selected sku ids, the container's child views and the related product
                    // list are kept index-aligned, so all three drop the same position. Any
                    // exception is swallowed and the card stays.
                    linkViewModel.getSelectedSkuIds().getValue().remove(position);
                    binding.productContainer.removeViewAt(position);
                    viewModel.getRelatedProductList().remove(position);

                } catch (Exception e) {

                }
            }
        });

        // An empty or missing mark shows as blank text.
        if (productInfo.getMark() != null && !"".equals(productInfo.getMark())) {
            itemBinding.tvMark.setText(productInfo.getMark());
        } else {
            itemBinding.tvMark.setText("");
        }

        if (screenWidth == 0) {
            screenWidth = DensityUtil.getInstance().getScreenWidth();
        }
        if (contentWidth == 0) {
            contentWidth = screenWidth - DensityUtil.dip2px(41);
        }

        LinearLayout.LayoutParams layoutParams;
        if (fromManual) {
            layoutParams = new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

        } else {
            layoutParams = new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        binding.productContainer.addView(view, layoutParams);
        // After a card is added, a non-zero product position is reset to 0.
        if (viewModel.getProductPosition().getValue() != null && viewModel.getProductPosition().getValue() != 0) {
            viewModel.getProductPosition().setValue(0);
        }

        // Applies the pending binding values now, so the card shows its data before the next
        // frame.
        itemBinding.executePendingBindings();
    }

    private int collapseView(View view) {

        // Animates from the current height down to 0 and sets the view to GONE when the animation
        // ends, so later visibility checks see it as collapsed.
        int originHeight = view.getHeight();

        ValueAnimator animator = createHeightAnimator(view, originHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });

        animator.start();
        return originHeight;
    }

    private void expandView(View view, int containerHeightDp) {

        view.setVisibility(View.VISIBLE);

        // The stored height is in dp and is converted to pixels before animating from 0.
        int dpTopx = DensityUtil.dip2px(containerHeightDp);
        ValueAnimator animator = createHeightAnimator(view, 0, dpTopx);

        animator.start();
    }

    private int addPriceViews(EditContentGoodsDetailV7Binding itemBinding, List<MallList> priceList) {
        // Old rows are removed first, so calling this again does not stack duplicate rows.
        itemBinding.mallListLayout.removeAllViews();

        int containerHeightDp = 0;
        if (priceList != null && priceList.size() > 0) {
            itemBinding.expandLayout.setVisibility(View.VISIBLE);

            // At most 10 shops are shown; a shorter list shows all of its entries.
            int limit = 10;
            if (priceList.size() > 10) {
                limit = 10;
            } else {
                limit = priceList.size();
            }

            for (int i = 0; i < limit; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.product_price_info_layout, null);
                ProductPriceInfoLayoutBinding priceInfoLayoutBinding = DataBindingUtil.bind(view);

                priceInfoLayoutBinding.tvMallName.setText(priceList.get(i).getMallShopName());
                priceInfoLayoutBinding.tvFinalPrice.setText(priceList.get(i).getFinalPrice());

                if ("1".equals(priceList.get(i).getMallPriceTagType())) {
                    priceInfoLayoutBinding.ivPriceTag.setVisibility(View.VISIBLE);
                } else {
                    priceInfoLayoutBinding.ivPriceTag.setVisibility(View.INVISIBLE);
                }

                String navigateUrl = priceList.get(i).getNavigateUrl();

                priceInfoLayoutBinding.priceItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUrl(navigateUrl);
                    }
                });

                Glide.with(this).load(priceList.get(i).getLogoIconUrl()).centerCrop().into(priceInfoLayoutBinding.ivMallLogo);

                //最后一条隐藏分割线
                if (i == (limit - 1)) {
                    priceInfoLayoutBinding.divider.setVisibility(View.GONE);
                } else {
                    priceInfoLayoutBinding.divider.setVisibility(View.VISIBLE);
                }

                // The tag titles are joined, each followed by a space. With no tags the text stays
                // empty, the tag view is hidden, and the row counts as 0 lines.
                String titleText = "";
                if (priceList.get(i).getGoodsTag() != null) {
                    List<GoodsTag> tags = priceList.get(i).getGoodsTag();
                    for (int j = 0; j < tags.size(); j++) {

                        titleText += tags.get(j).getTagTitle() + " ";
                    }
                    priceInfoLayoutBinding.tvGoodsTag.setText(titleText);
                }

                // Tag lines are measured at the screen width minus 147dp.
                int desireWidth = DensityUtil.getInstance().getScreenWidth() - DensityUtil.dip2px(147);

                int lines = 0;
                if (StringUtil.isNotEmpty(titleText)) {
                    priceInfoLayoutBinding.tvGoodsTag.setVisibility(View.VISIBLE);
                    lines = TextLineHelper.measureLines(priceInfoLayoutBinding.tvGoodsTag, desireWidth);
                } else {
                    priceInfoLayoutBinding.tvGoodsTag.setVisibility(View.GONE);
                }
                // Estimated row heights in dp: 39 with no tag line, 60 with one, and 78 with two
                // or more.
                if (lines == 0) {
                    containerHeightDp = containerHeightDp + 39;
                } else if (lines == 1) {
                    containerHeightDp = containerHeightDp + 60;
                } else {
                    containerHeightDp = containerHeightDp + 78;
                }


                itemBinding.mallListLayout.addView(view);

            }

        } else {
            itemBinding.expandLayout.setVisibility(View.GONE);
        }

        // Returns the total minus 1. For example, three rows with 0, 1 and 2 tag lines give 39 +
        // 60 + 78 - 1 = 176dp. An empty or null list hides the expand row and returns -1.
        return containerHeightDp - 1;
    }

    private void openUrl(String url) {
        // Each tap builds a new WebViewShouldUtil, which decides how to open the link.
        WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(AskAnswerContentActivity.this);
        webViewShouldUtil.handleUrl(url);
    }

    /**
     * 根据输入文字显示已输入字数
     */
    private void updateTextCount(int count) {
        // Counts of 1000 or more are pinned to "1000" in a separate color, so 1200 characters also
        // show "1000". Counts from 1 to 999 and counts of 0 or less use two other colors.
        if (count >= maxLength) {
            binding.tvTextCount.setText("1000");
            binding.tvTextCount.setTextColor(Color.parseColor("#FF5252"));
        } else {
            if (count > 0) {
                binding.tvTextCount.setText(count + "");
                binding.tvTextCount.setTextColor(Color.parseColor("#353E53"));
            } else {
                binding.tvTextCount.setText(count + "");
                binding.tvTextCount.setTextColor(Color.parseColor("#C8CACF"));
            }
        }
    }

    /**
     * 输入框增加标签
     */
    private void setTagSpan(EditText editText) {

        // The EditText is switched into the mode used for the tag prefix before its text is
        // replaced.
        binding.askContent.setSelectionStart(true);

        String name = "";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // name is empty, so the builder holds just two spaces; the first carries the image and the
        // second separates it from the answer.
        ssb.append("  " + name);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_da_tag);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The second setBounds replaces the first, so the tag is drawn as an 18dp square whatever
        // the size of the drawable.
        drawable.setBounds(0, 0, DensityUtil.dip2px(18), DensityUtil.dip2px(18));
        CenterImageSpan span = new CenterImageSpan(drawable);
        // The color span covers 0 to 0 and so affects no characters; the image span covers index 0
        // only.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setText(ssb);
    }

    private void observe() {

        // NewInstanceFactory creates the view model on first use, and it lives in this activity's
        // ViewModelStore, so the same instance is returned for the rest of the screen's life.
        linkViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonLinkIdentifyViewModel.class);

        AppLogger.logger.info("4获取到公共参数viewModel类为" + linkViewModel.getClass().getSimpleName() + ",classId = " + linkViewModel);
        // Both view models share the same selected-count LiveData, so a count change set through
        // either one is visible to both.
        viewModel.setSelectedCount(linkViewModel.getSelectedCount());

        linkViewModel.totastInfo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String totast) {
                // Toasts from the link view model go through this screen's view model.
                viewModel.totastInfo.setValue(totast);
            }
        });

        linkViewModel.getSelectedCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer selected) {

                if (binding.linkIdentifyView != null) {
                    // A count above 0 opens the link identify view with a second argument that
                    // depends on whether the count is above 1. A count of 0 closes the view only
                    // if it is currently showing.
                    if (selected != 0) {
                        if (viewModel.getSelectedCount().getValue() > 1) {
                            binding.linkIdentifyView.showWithModeAndSource(AskAnswerContentActivity.this, 1, 57);
                        } else {
                            binding.linkIdentifyView.showWithModeAndSource(AskAnswerContentActivity.this, 1, 0);
                        }
                    } else {
                        if (binding.linkIdentifyView.getVisibility() == View.VISIBLE && binding.linkIdentifyView.isShown()) {
                            binding.linkIdentifyView.close();
                        }
                    }
                }
            }
        });


        linkViewModel.getLinkSelected().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isManual) {

                if (binding.productSelectView != null) {
                    // Only a true value opens the product selector; false is ignored.
                    if (isManual) {
                        binding.productSelectView.showWithMode(AskAnswerContentActivity.this, 1);
                    }
                }

            }
        });

        linkViewModel.getSelectedProduct().observe(this, new Observer<RelatedProductInfo>() {
            @Override
            public void onChanged(RelatedProductInfo info) {

                // With a count above 1, the pick becomes the view model's selected product, which
                // submitAnswer uses as the benchmark device. Otherwise it is added as a related
                // product card, unless its sku id is already selected.
                if (viewModel.getSelectedCount().getValue() > 1) {

                    viewModel.getSelectedProduct().setValue(info);

                } else {
                    if (linkViewModel.getSelectedSkuIds().getValue().isEmpty() || !linkViewModel.getSelectedSkuIds().getValue().contains(info.getSkuId())) {
                        linkViewModel.getSelectedSkuIds().getValue().add(info.getSkuId());
                        viewModel.getRelatedProductList().add(info);
                        addProductView(info, false);

                    }
                }
            }
        });

        viewModel.getEquipmentResult().observe(this, new Observer<MyEquipmentResultInfo>() {
            @Override
            public void onChanged(MyEquipmentResultInfo myEquipmentResultInfo) {
                // A null result hides the list card. A non-null one binds it and scrolls so the
                // card is visible.
                if (myEquipmentResultInfo != null) {
                    binding.equipCard.layoutCard.setVisibility(View.VISIBLE);

                    EquipInfoHelper.bindEquip(myEquipmentResultInfo, binding, AskAnswerContentActivity.this);
                    scrollToBottom();
                } else {
                    binding.equipCard.layoutCard.setVisibility(View.GONE);
                }

            }
        });


        viewModel.getPkInfo().observe(this, new Observer<PkInfoBean>() {
            @Override
            public void onChanged(PkInfoBean pkInfoBean) {
                // The comparison card shows only when the data holds exactly two products; any
                // other count hides it.
                if (pkInfoBean != null && pkInfoBean.getPkCardInfo() != null && pkInfoBean.getPkCardInfo().getPkInfo() != null && pkInfoBean.getPkCardInfo().getPkInfo().size() == 2) {
                    binding.pkCard.layoutCard.setVisibility(View.VISIBLE);
                    EquipInfoHelper.bindPk(pkInfoBean, binding, AskAnswerContentActivity.this);
                    scrollToBottom();

                } else {
                    binding.pkCard.layoutCard.setVisibility(View.GONE);
                }

            }
        });

        viewModel.getTestRunShow().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Opening the tip shows the current tip info. Hiding it calls close only if the
                // view is actually on screen.
                if (show) {
                    binding.testRunTipView.show(AskAnswerContentActivity.this, viewModel.getTestRunTipInfo().getValue());
                } else {
                    if (binding.testRunTipView.getVisibility() == View.VISIBLE && binding.testRunTipView.isShown()) {
                        binding.testRunTipView.close();
                    }
                }
            }
        });

        viewModel.getSoftCropResults().observe(this, new Observer<HashMap<Integer, SoftCropResult>>() {
            @Override
            public void onChanged(HashMap<Integer, SoftCropResult> resultHashMap) {

                // Builds one label per benchmark: a bold colored score followed by " 分", and
                // GEEKBENCH shows both its single-core and multi-core scores. A benchmark missing
                // from the map gets an empty label, which clears its old text.
                SpanTextBuilder builder = new SpanTextBuilder();
                if (resultHashMap.containsKey(TEST_RUN_ANTUTU)) {
                    builder.appendStyled("" + resultHashMap.get(TEST_RUN_ANTUTU).getScore(), new ForegroundColorSpan(Color.parseColor("#27B2E7")), new StyleSpan(Typeface.BOLD));
                    builder.append(" 分");
                }

                binding.tvAntutuScore.setText(builder);

                SpanTextBuilder builderFor3DMARK = new SpanTextBuilder();
                if (resultHashMap.containsKey(TEST_RUN_3DMARK)) {
                    builderFor3DMARK.appendStyled("" + resultHashMap.get(TEST_RUN_3DMARK).getScore(), new ForegroundColorSpan(Color.parseColor("#27B2E7")), new StyleSpan(Typeface.BOLD));
                    builderFor3DMARK.append(" 分");
                }

                binding.tv3dmarkScore.setText(builderFor3DMARK);

                SpanTextBuilder builderForGEEKBENCH = new SpanTextBuilder();
                if (resultHashMap.containsKey(TEST_RUN_GEEKBENCH)) {
                    builderForGEEKBENCH.append("单核 ");
                    builderForGEEKBENCH.appendStyled("" + resultHashMap.get(TEST_RUN_GEEKBENCH).getScore(), new ForegroundColorSpan(Color.parseColor("#27B2E7")), new StyleSpan(Typeface.BOLD));
                    builderForGEEKBENCH.append(" 分");

                    builderForGEEKBENCH.append(" 多核 ");
                    builderForGEEKBENCH.appendStyled("" + resultHashMap.get(TEST_RUN_GEEKBENCH).getMultiScore(), new ForegroundColorSpan(Color.parseColor("#27B2E7")), new StyleSpan(Typeface.BOLD));
                    builderForGEEKBENCH.append(" 分");
                }

                binding.tvGeekbenchScore.setText(builderForGEEKBENCH);
            }
        });

        viewModel.getSelectedProduct().observe(this, new Observer<RelatedProductInfo>() {
            @Override
            public void onChanged(RelatedProductInfo info) {
                if (info != null) {

                    // The device name width is capped only when the view model reports a positive
                    // maximum width.
                    if (viewModel.getDeviceNameMaxWidth() > 0) {
                        binding.tvDeviceName.setMaxWidth(viewModel.getDeviceNameMaxWidth());
                    }
                }
            }
        });

        viewModel.getAskProductInfo().observe(this, new Observer<AskAnswerProductInfo>() {
            @Override
            public void onChanged(AskAnswerProductInfo askAnswerProductInfo) {

                if (askAnswerProductInfo != null && askAnswerProductInfo.getSkuList() != null) {

                    // Each loaded product goes into the related list, the container and the
                    // selected sku ids in the same order, which keeps the three index-aligned for
                    // the delete handler.
                    for (int i = 0; i < askAnswerProductInfo.getSkuList().size(); i++) {
                        viewModel.getRelatedProductList().add(askAnswerProductInfo.getSkuList().get(i));
                        addProductView(askAnswerProductInfo.getSkuList().get(i), false);
                        linkViewModel.getSelectedSkuIds().getValue().add(askAnswerProductInfo.getSkuList().get(i).getSkuId());
                    }
                }
            }
        });


        viewModel.getTestRunTipInfo().observe(this, new Observer<TestRunTipInfo>() {
            @Override
            public void onChanged(TestRunTipInfo testRunTipInfo) {
                // A show request that came in before the tip data arrived is handled here: the
                // pending flag is cleared and the tip is shown once.
                if (viewModel.isTestRunPending()) {
                    viewModel.setTestRunPending(false);
                    viewModel.getTestRunShow().setValue(true);
                }

            }
        });
    }

    private void setTagText(String content, TextView textView) {
        String tag = "# ";
        // The question text gets a "# " prefix, and an image span replaces the "#" (index 0 only),
        // leaving the space as a gap.
        content = tag + content;
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        View convertView = LayoutInflater.from(this).inflate(R.layout.help_choose_wen_tag, null);
        ImageView img_tv = convertView.findViewById(R.id.tv_tag);
        // The tag layout is never attached to a window, so it is measured at its natural size and
        // laid out by hand before its drawing cache can be read as a bitmap.
        img_tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        img_tv.layout(0, 0, img_tv.getMeasuredWidth(), img_tv.getMeasuredHeight());
        img_tv.buildDrawingCache();
        Bitmap bitmap = img_tv.getDrawingCache();
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, img_tv.getWidth(), img_tv.getHeight());
        ssb.setSpan(new CenterImageSpan(drawable), 0, tag.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

    /**
     * 延迟显示软键盘
     */
    private void showKeyboardDelayed() {
        // The keyboard is requested 100ms later, after the view is attached and focused, so the
        // request is not lost.
        binding.askContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLog("提问输入框 开启软键盘");
                KeyboardUtils.showKeyboard(binding.askContent.getContext(), binding.askContent);
            }
        }, 100);
    }

    /**
     * 选择图片
     */
    private void selectPics() {
        // Allows up to 3 pictures in total. The picker is set up for the remaining slots, and its
        // result comes back as request 1.
        if (viewModel.getPicAdapter(this).getData().size() < 3) {
            initConfig();
            ARouter.getInstance().build("/multi/media").withInt("chooseMode", IMAGE_MIME_TYPE).navigation(this, 1);
        } else {
            viewModel.totastInfo.setValue("最多可添加3张图片");
        }
    }

    /**
     * 配置参数
     */
    private void initConfig() {
        int maxSelectNum = 3;
        // Remaining slots are 3 minus the pictures already held; one picture leaves 2.
        int remain = maxSelectNum - viewModel.getPicAdapter(this).getData().size();
        EditorMediaHelper.setup(this, IMAGE_MIME_TYPE, remain);
    }

    /**
     * viewType 1 安兔兔 2 3dmark 3 geekbench
     */
    public void uploadScreenshot(View view, int viewType) {
        // The slot is saved before asking for permission, so the result for request 2 knows which
        // benchmark the screenshot belongs to. Tracking runs right away, whether or not permission
        // is granted.
        selectedIndex = viewType;
        XXPermissions.with(this).permission(Manifest.permission.READ_MEDIA_IMAGES).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                openMediaPicker();
            }
        });

        if (selectedIndex == 1) {
            WendaTracker.clickWithTag(view.getContext(), pageName, "上传截屏按钮", "跑分卡安兔兔");
        } else if (selectedIndex == 2) {
            WendaTracker.clickWithTag(view.getContext(), pageName, "上传截屏按钮", "跑分卡3DMark");
        } else if (selectedIndex == 3) {
            WendaTracker.clickWithTag(view.getContext(), pageName, "上传截屏按钮", "跑分卡GeekBench");
        }

    }

    /**
     * 选择1张跑分截图
     */
    private void openMediaPicker() {
        // Limits the picker to a single image and opens it with request code 2.
        EditorMediaHelper.setup(this, IMAGE_MIME_TYPE, 1);
        ARouter.getInstance()
                .build("/multi/media")
                .withInt("chooseMode", IMAGE_MIME_TYPE)
                .navigation(AskAnswerContentActivity.this, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11002 does not check resultCode; any returned data updates the selected subject.
        if (requestCode == 11002) {
            if (data != null) {
                String subId = data.getStringExtra("subjectId");
                String subName = data.getStringExtra("subjectName");
                AskBean.SubHistoryList subHistoryList = new AskBean.SubHistoryList();
                subHistoryList.setSubName(subName);
                subHistoryList.setSubId(subId);
                viewModel.getSelectedSub().setValue(subHistoryList);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // Request 1 replaces the adapter's list with the picker's selection and then updates
            // the list's visibility.
            List<LocalMedia> selectData = PictureSelector.obtainMultipleResult(data);

            if (selectData != null && selectData.size() > 0) {

                AppLogger.logger.info("选中文件信息为：" + GsonUtil.parser.toJson(selectData));

                MyPicAdapter picAdapter = viewModel.getPicAdapter(this);

                picAdapter.setAllList(selectData);
                updatePicVisibility();
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {


            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);

            showLog("========================选择截图后上传识别========================");
            // Request 2 uploads the first picked image for the stored benchmark slot. With no slot
            // stored (0), nothing is uploaded.
            if (selectedIndex > 0) {
                viewModel.uploadCropImage(selectedIndex, medias.get(0));
            }
        } else if (requestCode == 666) {
            if (data != null) {
                String postResult = data.getStringExtra("result");

                // Request 666 parses the returned JSON. A parsed list is shown and its id stored
                // with fromType "0"; a null result hides the card.
                MyEquipmentResultInfo myEquipmentResultInfo = GsonUtil.parser.fromJson(postResult, MyEquipmentResultInfo.class);
                if (myEquipmentResultInfo != null) {
                    binding.equipCard.layoutCard.setVisibility(View.VISIBLE);

                    EquipInfoHelper.bindEquip(myEquipmentResultInfo, binding, this);

                    equipId = myEquipmentResultInfo.getContentId();
                    fromType = "0";
                    scrollToBottom();
                } else {
                    binding.equipCard.layoutCard.setVisibility(View.GONE);
                }


            }

        } else if (requestCode == 888) {
            if (data != null) {
                String resultIds = data.getStringExtra("ids");

                List<PkParamBean> paramBeans = new ArrayList<>();
                // Request 888 copies the four ids of each picked product into a PkParamBean. It
                // stores the JSON as pkListJson and then loads the comparison card through
                // getPkInfo.
                List<PkCacheBean> result = GsonUtil.parser.fromJsonList(resultIds, PkCacheBean.class);
                for (int i = 0; i < result.size(); i++) {
                    PkParamBean paramBean = new PkParamBean();
                    paramBean.setSkuId(result.get(i).getSkuId());
                    paramBean.setSpuId(result.get(i).getSpuId());
                    paramBean.setProductId(result.get(i).getProductId());
                    paramBean.setSubId(result.get(i).getSubId());
                    paramBeans.add(paramBean);
                }

                pkListJson = GsonUtil.parser.toJson(paramBeans);
                viewModel.loadPkInfo(pkListJson);
            }

        }
    }

    /**
     * 图片点击不做处理
     */
    private static void onItemClick(View view, int position) {

    }

    /**
     * 判断EditText是否能滚动
     */
    private boolean canScroll(EditText editText) {
        // The scroll range is the text layout height minus the visible content height. For a
        // layout of 800px in a 500px view with 20px padding top and bottom, the range is 340, so
        // at scrollY 0 the check 0 < 339 is true. Text shorter than the box gives a negative
        // range, and both checks are false.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        boolean canScroll;
        if (scrollRange == 0) {
            canScroll = false;
        } else {
            canScroll = scrollY > 0 || scrollY < scrollRange - 1;
        }
        return canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The window's view tree gets the event first; the activity's default dispatch runs only
        // when no view consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void enterAnimation() {
        // With skipAnimation set, the system transition is disabled, because initView plays its
        // own entrance animation.
        if (!skipAnimation) {
            super.enterAnimation();
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected boolean exitAnimation() {
        // With skipAnimation set, this reports true without running the base-class exit animation.
        if (skipAnimation) {
            return true;
        }
        return super.exitAnimation();
    }

    /**
     * 滚动到底部
     */
    private void scrollToBottom() {
        // Posting lets the newly shown card finish layout before the scroll view jumps to the
        // bottom.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    public void finishPage() {
        // The keyboard is hidden from whichever view has focus. If that throws, the answer box is
        // used instead, and the page then closes through superFinish.
        try {
            View view = getCurrentFocus();
            if (view != null) {
                KeyboardUtils.hideKeyboard(this, view);
            }
        } catch (Exception ex) {
            KeyboardUtils.hideKeyboard(this, binding.askContent);
        }
        superFinish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEquipId(EquipIdBean equipIdBean) {
        // The list picked through the event is tagged with fromType "1" and loaded by id; the
        // equipmentResult observer then shows its card.
        if (equipIdBean != null) {
            equipId = equipIdBean.getId();
            fromType = "1";
            viewModel.loadEquipmentInfo(equipId,"1");
        }

    }

    /**
     * 创建高度变化的属性动画
     */
    private ValueAnimator createHeightAnimator(View view, int start, int end) {
        // Each animation frame writes the current value into the view's layout height and
        // reapplies the params, so the parent lays the view out again.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Hides the keyboard and reports how long the page was open since the last onResume. The
        // id sent is questionId when not quoting (answerMode "0") and importAnswerId otherwise.
        super.onPause();

        //关闭键盘
        KeyboardUtils.hideKeyboard(this, binding.askContent);

        long event_time = System.currentTimeMillis() - opemTime;  //用户在页面停留时间
        if ("0".equals(answerMode)) {
            Map<String, Object> behavior = WendaTracker.buildPageMap(pageName, sourcePage, event_time, questionId);
            WendaTracker.reportPage(this, behavior);
        } else {
            Map<String, Object> behavior = WendaTracker.buildPageMap(pageName, sourcePage, event_time, importAnswerId);

            WendaTracker.reportPage(this, behavior);
        }
    }

    /**
     * Restarts the timer that onPause uses, so each resume-to-pause span is reported on its own.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //更新开始浏览时间
        opemTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // Back closes the open overlays one at a time, in order: product selector, link identify
        // view, then benchmark tip. Only when none is visible does it close the page.
        if (binding.productSelectView.getVisibility() == View.VISIBLE) {
            binding.productSelectView.setVisibility(View.GONE);
        } else if (binding.linkIdentifyView.getVisibility() == View.VISIBLE) {
            binding.linkIdentifyView.setVisibility(View.GONE);
        } else if (binding.testRunTipView.getVisibility() == View.VISIBLE) {
            binding.testRunTipView.setVisibility(View.GONE);
        } else {
            finishPage();
        }

    }

    // 判断字符是否合法
    private boolean isValidChar(char c) {
        // Returns true for NUL, tab, line feed, carriage return and the listed code ranges.
        return c == 0x0 || c == 0x9 || c == 0xA || c == 0xD ||
                (c >= 0x20 && c <= 0xD7FF) ||
                (c >= 0xE000 && c <= 0xFFFD) ||
                (c >= 0x10000 && c <= 0x10FFFF);
    }
}
