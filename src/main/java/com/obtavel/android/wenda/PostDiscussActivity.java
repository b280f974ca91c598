/*
 * Composes and publishes a discussion post or an answer, with optional images or one video,
 * product cards, one comparison group, one equipment list, run-score panels and a star rating.
 * initView sets things up in a fixed order: route injection, readIntentData (extras into fields
 * and DiscussViewModel LiveData), initListener (views), then observe (LiveData to views). Types
 * "1" and "2" use the discussion layout, and "2" adds the run-score panel; any other type uses the
 * answer layout, whose first two characters are a tag image span. Images are published directly
 * through publishWithImages. A single video is uploaded by MediaUploader first, and publishing
 * resumes when a VideoUploadEvent arrives on EventBus. Picker and selector results come back
 * through onActivityResult, keyed by request code.
 */
package com.obtavel.android.wenda;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemDeleteClick;
import com.luck.picture.lib.listener.OnItemLongClickListener;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.MediaUtils;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.R;
import com.obtavel.android.business.content.SoftCropResult;
import com.obtavel.android.checkprice.newcheckprice.util.GoodsCardUtil;
import com.obtavel.android.checkprice.newcheckprice.util.TextLineHelper;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.common.EventPoster;
import com.obtavel.android.databinding.EditContentGoodsDetailV7Binding;
import com.obtavel.android.databinding.PostDiscussBinding;
import com.obtavel.android.databinding.ProductPriceInfoLayoutBinding;
import com.obtavel.android.databinding.ScoreGuideBinding;
import com.obtavel.android.db.bean.PkCacheBean;
import com.obtavel.android.editor.PostDialogV2;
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
import com.obtavel.android.ui.update.SpUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.MediaUploader;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.emoji.EmojiPanelHelper;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.widget.CenterImageSpan;
import com.obtavel.android.wenda.adapter.RunPanelAdapter;
import com.obtavel.android.wenda.bean.AnswerPostBean;
import com.obtavel.android.wenda.bean.AskBean;
import com.obtavel.android.wenda.bean.EquipIdBean;
import com.obtavel.android.wenda.bean.PkInfoBean;
import com.obtavel.android.wenda.bean.PkParamBean;
import com.obtavel.android.wenda.bean.ProductScoreBean;
import com.obtavel.android.wenda.bean.RunPanelBean;
import com.obtavel.android.wenda.bean.RunPanelCreate;
import com.obtavel.android.wenda.bean.RunPanelData;
import com.obtavel.android.wenda.request.AskAnswerProductInfo;
import com.obtavel.android.wenda.request.SoftUpDateResult;
import com.obtavel.android.wenda.request.TestRunTipInfo;
import com.obtavel.android.wenda.vm.DiscussViewModel;
import com.obtavel.android.wenda.vm.MyPicAdapterV2;

import com.obtavel.android.widget.BackSpaceInputConnection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import upload.VideoUploadEvent;

@Route(path = "/discuss/view")
public class PostDiscussActivity extends MVVMActivity<DiscussViewModel, PostDiscussBinding> {
    /**
     * Grid adapter for the chosen media. It is taken from the view model, so the view model and
     * this field refer to one adapter; its data list is the source for every media count on this
     * page.
     */
    private MyPicAdapterV2 picAdapter;
    private CommonLinkIdentifyViewModel linkIdentifyViewModel;
    /**
     * Image cap for the media grid; selectPics, initConfig and onPicsChanged all compare against
     * it, and a video limits the grid to a single item instead.
     */
    public static final int MAX_PICTURE_COUNT = 9;
    public static final int MAX_PIC_COUNT_SELECT = 3 ;
    /**
     * Upload progress dialog; created lazily by showProgressDialog, fed by the upload-percent
     * observer and dismissed by closeProgressDialog.
     */
    private PostDialogV2 progressDialog;
    private RunPanelAdapter runPanelAdapter;
    private ScoreGuideBinding scoreGuideBinding;
    private String sourcePage;
    private String subId = "";
    private String subName = "";
    private String pageTitle = "发布回答及讨论页";
    private List<View> views = new ArrayList<>();
    private String question;
    private String questionId = "";
    /**
     * Post kind read from the "type" extra, "1" when absent. "1" and "2" select the discussion
     * layout, and any other value selects the answer layout with its two-character tag prefix;
     * text counting and backspace handling branch on the same test.
     */
    private String type = "1";
    private String questionContent = "";
    private String importAnswerUserName = "";
    private String importAnswer;
    private String importAnswerId;
    private String subjectTag;
    private String importType;
    private String options;
    /**
     * "1" while an imported answer is quoted and "0" otherwise; set in initView and cleared by the
     * cancel-quote button. onPause uses it to pick which id to report.
     */
    private String importFlag;
    /**
     * Id of the attached equipment list; a non-empty value blocks adding another list, and the
     * card's delete button resets it to empty.
     */
    private String contentId = "";
    /**
     * Origin of contentId: "1" when the id came from an EquipIdBean event, "0" when it came from
     * the MyEquipActivity result.
     */
    private String equipSource = "0";
    /**
     * JSON array of PkParamBean built from the comparison selector result; non-empty means one
     * group is attached and further adds are refused.
     */
    private String pkJson = "";
    private String runPanelJson = "";
    private boolean useCustomAnimation = true;
    /**
     * Swipe-back closing of the page; the editor turns it off.
     */
    private boolean backClosePageEnable = true;
    private List<AskBean.QustionsLabel> questionLabels = new ArrayList<>();
    private boolean hasLoaded = false;
    private String skuIds = "";
    private String spuIds = "";
    private String skuId = "";
    private String intentSkuId = "";
    /**
     * Last request JSON reported by the view model; the publish-success observer acts only when
     * this is non-empty.
     */
    private String answerText = "";
    private int zhangType;
    private String tianTiTanChengId;
    private String tianTiTanChengName;
    /**
     * Score mode from the "isGoScore" extra; 0 means no product score block, any other value fills
     * the score bean, and 1 also makes a rating mandatory.
     */
    private int goScoreType = 0;
    private String productImg;
    private String productName;
    private float productScore;
    private String scoreUserNum;
    private String reviewTips;
    /**
     * Integer star count as text, written by the rating listener; submitPost blanks it when the
     * bar shows no stars.
     */
    private String ratingValue;
    /**
     * Publish cap that updateCountText also uses as its display ceiling.
     */
    private final int maxTextLength = 1000;
    /**
     * Rebuilt on every submit from the soft-crop results held in the view model.
     */
    private List<SoftUpDateResult> softResults = new ArrayList<>();


    @Autowired
    public Bundle bundle;

    public static final int TYPE_SINGLE_IMAGE = 1;

    public static final int TYPE_SINGLE_VIDEO = 2;

    /**
     * Output slot for truncateText; the recursive calls write their result here rather than
     * returning it up the chain.
     */
    private String truncatedText=null;


    @Override
    protected int getLayoutId() {
        return R.layout.post_discuss_layout;
    }

    private static void onItemClicked(View v, int position) {
    }


    /**
     * Card width in pixels, computed once from screenWidth in addProductCard and reused for every
     * card.
     */
    private int cardWidth = 0;
    private int screenWidth = 0;


    boolean needsVideoUpload = false;
    /**
     * Run-panel slot (1, 2 or 3) waiting for a screenshot; set by requestScreenshotUpload and read
     * when request code 2 returns.
     */
    private int pendingSlot = 0;
    /**
     * Picker mode shared by the add buttons, selectPics, selectVideo and openMediaPicker; each
     * entry point sets it before the picker is launched.
     */
    public int pictureMode = PictureMimeType.ofImage();



    /**
     * Sets up the add-image and add-video buttons and the three-column media grid. Both buttons
     * pass the remaining capacity to EditorMediaHelper before asking for permission. The
     * permission callbacks then launch the picker, which returns under request code 1.
     */
    private void initPickers() {
        EditorMediaHelper.reset();
        binding.addImageButton.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            pictureMode = PictureMimeType.ofImage();
            // Remaining image slots. For example, with 4 items already in the grid, 9 - 4 = 5 more
            // can be picked.
            int remainCount = MAX_PICTURE_COUNT - (viewModel.getOrCreatePicAdapter(v.getContext()).getData().size());
            EditorMediaHelper.setup(PostDiscussActivity.this, pictureMode, remainCount);
            requestImagePermission();
            WendaTracker.trackClick(v.getContext(),pageTitle,"添加图片按钮");
        });
        binding.addVideoButton.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            pictureMode = PictureMimeType.ofVideo();
            // A video fills the grid alone: with an empty grid 1 - 0 = 1. With any item present
            // the value is 0 or less, and selectVideo then refuses.
            int remainCount = 1 - (viewModel.getOrCreatePicAdapter(v.getContext()).getData().size());
            EditorMediaHelper.setup(PostDiscussActivity.this, pictureMode, remainCount);
            requestVideoPermission();
            WendaTracker.trackClick(v.getContext(),pageTitle,"添加视频按钮");
        });
        binding.picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.picRecyclerView.addItemDecoration(new SpacingDecoration());
        picAdapter = viewModel.getOrCreatePicAdapter(this);
        binding.picRecyclerView.setAdapter(picAdapter);
        // Square cell size: screen width less 42dp of padding and gaps, split three ways. On a
        // 1080px screen at 3x density, (1080 - 126) / 3 = 318px.
        int wh = Math.round((ScreenUtil.getScreenWidth() - DensityUtil.dp2px(42)) / 3f);
        picAdapter.setImageWidthtHeightPX(wh, wh);
        picAdapter.setOnAddPicClickListener(() -> onAddPicClick(binding.picRecyclerView));
        picAdapter.setOnItemClickListener((v, position) -> onItemClicked(v,position));
        picAdapter.setOnItemDeleteClick(new OnItemDeleteClick() {
            @Override
            public void onItemDeleteClick(RecyclerView.ViewHolder viewHolder, int position, View view) {
                // Deleting a tile recomputes the grid limits and the compress/original switches,
                // and it hides the extra bar when the grid becomes empty.
                onPicsChanged();
            }
        });
        picAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View v) {
                int dataSize = picAdapter.getData().size();
                // When the grid holds the full 9 items, long-pressing the last position starts no
                // drag; below the cap every position can be dragged.
                if (dataSize == MAX_PICTURE_COUNT) {
                    if (viewHolder.getLayoutPosition() != (dataSize - 1)) {
                        binding.picRecyclerView.mItemTouchHelper.startDrag(viewHolder);
                    }
                } else {
                    binding.picRecyclerView.mItemTouchHelper.startDrag(viewHolder);
                }
            }
        });
        binding.picRecyclerView.initInfo();
    }


    /**
     * Prefills the input with the pros/cons template for scoring.
     */
    private void showScoreHint() {
        // Calling setText runs the text watcher, which hides the template hint and its line. They
        // are therefore made visible only after the text is set, and the publish button refuses to
        // post while the hint is still showing.
        binding.askContent.setText("优点：\n缺点：");
        // Index 3 puts the cursor right after the first label, whose three characters are the
        // label and its full-width colon.
        binding.askContent.setSelection(3);
        binding.scoreTemplateHint.setVisibility(View.VISIBLE);
        binding.scoreTemplateLine.setVisibility(View.VISIBLE);
        binding.contentHint.setVisibility(View.GONE);
    }

    /**
     * Copies the launch extras into fields and LiveData, registers the publish observers, then
     * picks the layout by type. It must run after route injection and before initListener, because
     * those listeners branch on type and importFlag.
     */
    private void readIntentData() {
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("sourcePage");
            subId = getIntent().getStringExtra("subId");
            viewModel.setDeviceCode(subId);
            question = getIntent().getStringExtra("question");
            if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                type = "1";
            } else {
                type = getIntent().getStringExtra("type");
            }
            questionId = getIntent().getStringExtra("questionId");
            importAnswerUserName = getIntent().getStringExtra("importAnserUserName");
            importAnswer = getIntent().getStringExtra("importAnswer");
            importAnswerId = getIntent().getStringExtra("importAnswerId");
            if (TextUtils.isEmpty(getIntent().getStringExtra("importType"))) {
                importType = "1";
            } else {
                importType = getIntent().getStringExtra("importType");
            }
            options = getIntent().getStringExtra("options");
            subName = getIntent().getStringExtra("subName");
            skuIds = getIntent().getStringExtra("skuIds");
            spuIds = getIntent().getStringExtra("spuIds");
            intentSkuId = getIntent().getStringExtra("skuId");
            zhangType = getIntent().getIntExtra("zhangType", 0);

            tianTiTanChengId = getIntent().getStringExtra("tianTiTanChengId");
            tianTiTanChengName = getIntent().getStringExtra("tianTiTanChengName");
            // Only when both extras are present is the device preselected; the selector row is
            // hidden so the device cannot be changed, and skuId is pinned to this id.
            if (!TextUtils.isEmpty(tianTiTanChengName) && !TextUtils.isEmpty(tianTiTanChengId)) {
                skuId = tianTiTanChengId;
                viewModel.setSelectedDevice(tianTiTanChengId,tianTiTanChengName);
                binding.selectDeviceLayout.setVisibility(View.GONE);
                binding.selectDeviceArrow.setVisibility(View.GONE);
                binding.deviceName.setText(tianTiTanChengName);
                viewModel.setDeviceQueried(true);
            }

            scoreGuideBinding = binding.scoreGuide;


            if (!TextUtils.isEmpty(subName)) {
                AskBean.SubHistoryList subHistoryList = new AskBean.SubHistoryList();
                subHistoryList.setSubId(subId);
                subHistoryList.setSubName(subName);
                // A non-empty subject name becomes the current subject history entry, the same
                // form that request code 11002 produces.
                viewModel.getSelectedSubHistory().setValue(subHistoryList);
            }

            goScoreType = getIntent().getIntExtra("isGoScore", 0);

            if (goScoreType != 0){
                productImg = getIntent().getStringExtra("productImg");
                productName = getIntent().getStringExtra("productName");
                // A non-zero score mode requires a "productScore" extra that parses as a float; a
                // missing or non-numeric value makes Float.parseFloat throw during setup.
                productScore = Float.parseFloat(getIntent().getStringExtra("productScore"));
                scoreUserNum = getIntent().getStringExtra("scoreUserNum");
                reviewTips = getIntent().getStringExtra("reviewTips");
                viewModel.getProductScore().setValue(new ProductScoreBean(
                        goScoreType,
                        productImg,
                        productName,
                        productScore,
                        scoreUserNum + "人评分",
                        reviewTips
                ));

                viewModel.getFeatureBarVisible().setValue(true);
                // Mode 1 forces a rating before submit, and the score template is prefilled at
                // once; the scoreRequested observer shows the same template again when the flag
                // changes later.
                if (goScoreType == 1){
                    viewModel.getScoreRequested().setValue(true);
                    showScoreHint();
                }
            }
        }

        viewModel.getEditorText().setValue(sourcePage);
        viewModel.getSourcePage().setValue(pageTitle);
        // The editor page disables swipe-to-close as soon as the extras have been read.
        backClosePageEnable = false;
        binding.setActivity(PostDiscussActivity.this);
        initPickers();

        // Publish success: the view model posts an AnswerPostBean. After 400 ms the page reports
        // the publish event, shows a toast, returns the discussion id and callback data in the
        // result intent, broadcasts the bean through EventPoster and closes. A null bean still
        // produces the report and the toast, but the page stays open.
        viewModel.getAnswerPost().observe(this, new Observer<AnswerPostBean>() {
            @Override
            public void onChanged(AnswerPostBean answerPostBean) {
                if (StringUtil.isNotEmpty(answerText)){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ("1".equals(type)) {
                                Map<String, Object> event = WendaTracker.buildPublishEvent(sourcePage, "发讨论和引用讨论", sourcePage, "发布成功", "");
                                WendaTracker.reportPublishEvent(PostDiscussActivity.this, event);
                            } else {
                                Map<String, Object> event = WendaTracker.buildPublishEvent(sourcePage, "发讨论和引用讨论", sourcePage, "发布成功", "");
                                WendaTracker.reportPublishEvent(PostDiscussActivity.this, event);
                            }
                            ToastUtil.show(PostDiscussActivity.this, "发布成功");

                            if (answerPostBean != null) {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("discussId", answerPostBean.getDiscussId());
                                resultIntent.putExtra("callbackData", answerPostBean.getCallbackData());
                                setResult(RESULT_CANCELED, resultIntent);
                                EventPoster.instance.post("post_invite_answer_success",answerPostBean);
                                PostDiscussActivity.this.finishPage();
                            }
                        }
                    }, 400);

                }

            }
        });
        // Publish failures only feed analytics here; the message is sent as the error field with
        // an empty result field.
        viewModel.getPublishErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                if ("1".equals(type)) {
                    Map<String, Object> event = WendaTracker.buildPublishEvent(sourcePage, "发讨论和引用讨论", sourcePage, "", errorMsg);
                    WendaTracker.reportPublishEvent(PostDiscussActivity.this, event);
                } else {
                    Map<String, Object> event = WendaTracker.buildPublishEvent(sourcePage, "发讨论和引用讨论", sourcePage, "", errorMsg);
                    WendaTracker.reportPublishEvent(PostDiscussActivity.this, event);
                }
            }
        });

        // Caches the request JSON so that the success observer can tell a real publish from an
        // empty emission.
        viewModel.getRequestJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                answerText = s;
            }
        });
        // Type "2" is the discussion layout plus the run-panel block, and type "1" is the plain
        // discussion layout. Any other value builds the answer layout inline below.
        if ("2".equals(type)) {
            binding.runPanelLayout.setVisibility(View.VISIBLE);
            setAnswerLayout();
        } else if ("1".equals(type)) {
            setAnswerLayout();
        } else {
            binding.discussTitleLayout.setVisibility(View.GONE);
            binding.answerTitleLayout.setVisibility(View.VISIBLE);
            binding.quoteLayout.setVisibility(View.VISIBLE);
            binding.questionLayout.setVisibility(View.VISIBLE);
            binding.contentHint.setText("详细的回答更能帮助网友做决策哦~");
            binding.contentHint.setTextSize(16);
            binding.askContent.setTextSize(16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.askContent.setLineHeight(DensityUtil.dp2px(24));
            }
            // The answer layout starts with a two-character tag span, so the line cap is 1002 and
            // the cursor is placed at index 2, after the tag.
            addTagSpan(binding.askContent);
            binding.askContent.setMaxLines(1002);
            binding.answerTag.setVisibility(View.VISIBLE);
            binding.askContent.setSelection(2);
            ((RelativeLayout.LayoutParams) binding.contentHint.getLayoutParams()).setMargins(DensityUtil.dp2px(25), 0, 0, 0);
        }

    }


    /**
     * Every link on the product cards and mall rows is routed through WebViewShouldUtil.
     */
    private void openWebUrl(String url) {
        WebViewShouldUtil k = new WebViewShouldUtil(this);
        k.handleUrl(url);
    }

    /**
     * The grid's add tile reuses the image permission flow, but unlike the add-image button it
     * does not reconfigure EditorMediaHelper first; selectPics does that through initConfig.
     */
    private void onAddPicClick(View v) {
        if (DoubleUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        requestImagePermission();
        WendaTracker.trackClick(v.getContext(),pageTitle,"添加图片按钮");
    }

    /**
     * Requests READ_MEDIA_IMAGES through XXPermissions. The picker opens only when every requested
     * permission is granted, and denial falls back to the interface default.
     */
    private void requestImagePermission() {
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        selectPics();

                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    }
                });
    }

    /**
     * The video picker needs both image and video read permission, and it proceeds only when all
     * are granted.
     */
    private void requestVideoPermission() {
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        selectVideo();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    }
                });
    }

    /**
     * Validates the form and then hands off to submitWithMedia. The rating is required only in
     * scoring mode. When the feature bar is visible, a run-score device must also be picked and at
     * least one run-score result entered. Failed checks post a toast through totastInfo and return
     * before any progress is shown.
     */
    private void submitPost(View v) {
        if (DoubleUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if(StringUtil.isEmpty(importAnswerId)){
            importAnswerId = "";
        }
        // String copy of the post type, sent as the content type for image posts; the video path
        // sends an empty content type instead.
        String contentType = type + "";
        // getFeatureBarVisible() must hold a non-null Boolean, because it is unboxed here.
        // keepCurrentProduct is its inverse, so the product and run panel checks below run only
        // after the add-device action was taken.
        boolean keepCurrentProduct = viewModel.getFeatureBarVisible().getValue();
        keepCurrentProduct = !keepCurrentProduct;
        List<RunPanelCreate> runPanelCreates = null;
        // getScoreRequested() is unboxed here, so it must hold a non-null Boolean by the time the
        // user can publish.
        if ( viewModel.getScoreRequested().getValue()){
            if(binding.ratingBar.getRating() <=0){
                viewModel.totastInfo.setValue("请为产品打分");
                return;
            }
        }
        // An empty bar sends an empty rating, so a stale value from an earlier touch is not
        // posted.
        if (binding.ratingBar.getRating() <= 0){
            ratingValue = "";
        }
        if (!keepCurrentProduct) {
            if (viewModel.getSelectedProduct().getValue() == null){
                viewModel.totastInfo.setValue("请添加跑分机型");
                return;
            }
            if (runPanelAdapter != null && viewModel.getFeatureBarVisible().getValue()) {
                // The panel entries are serialized only for logging; the list itself is what gets
                // published.
                runPanelJson = GsonUtil.parser.toJson(runPanelAdapter.getRunPanelCreates());
                AppLogger.instance.log("提交天梯的数据：：："+runPanelJson);
                runPanelCreates=runPanelAdapter.getRunPanelCreates();
                if (runPanelCreates == null || runPanelCreates.size() == 0){
                    viewModel.totastInfo.setValue("请至少添加1项跑分结果");
                    return;
                }
                boolean haveContent = false;
                runPanelForEach:
                for (RunPanelCreate r : runPanelCreates) {
                    if (r.getValueList() == null){
                        continue runPanelForEach;
                    }
                    switch (r.getStyle()) {
                        case 1: {
                            for (Object readValue : r.getValueList()) {
                                if (!TextUtils.isEmpty(((RunPanelCreate.ValueListDTO) readValue).getValue())) {
                                    haveContent = true;
                                    continue runPanelForEach;
                                }
                            }
                            break;
                        }
                        case 3: {
                            // groups count only until the first empty value has been met
                            boolean hasEmptyValue = false;
                            for (Object group : r.getValueList()) {
                                List<?> dtos = (List<?>) group;
                                if (dtos != null && dtos.size() > 0) {
                                    for (Object dto : dtos) {
                                        if (TextUtils.isEmpty(((RunPanelCreate.ValueListDTO) dto).getValue())) {
                                            hasEmptyValue = true;
                                            break;
                                        }
                                    }
                                }
                                haveContent = !hasEmptyValue;
                                if (haveContent){
                                    break;
                                }
                            }
                            break;
                        }
                        case 4: {
                            // Style 4 also needs its own top-level value; without it the panel is
                            // skipped entirely and does not change haveContent.
                            if (TextUtils.isEmpty(r.getValue())){
                                continue runPanelForEach;
                            }
                            boolean hasEmptyValue = false;
                            for (Object group : r.getValueList()) {
                                List<?> dtos = (List<?>) group;
                                if (dtos != null && dtos.size() > 0) {
                                    for (Object dto : dtos) {
                                        if (TextUtils.isEmpty(((RunPanelCreate.ValueListDTO) dto).getValue())) {
                                            hasEmptyValue = true;
                                            break;
                                        }
                                    }
                                }
                                haveContent = !hasEmptyValue;
                                if (haveContent){
                                    break;
                                }
                            }
                            break;
                        }
                        case 6:{
                            for (Object readValue : r.getValueList()) {
                                if (!TextUtils.isEmpty(((RunPanelCreate.CarValueList) readValue).getValue())) {
                                    haveContent = true;
                                    continue runPanelForEach;
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                if (!haveContent){
                    viewModel.totastInfo.setValue("请至少添加1项跑分结果");
                    return;
                }
            }
        }


        // From here on the submit is committed: the progress dialog opens and the percentage
        // starts at 1, so the dialog shows progress at once.
        viewModel.showProgress.setValue(true);
        viewModel.getUploadPercent().setValue(1);
        softResults.clear();
        // The sku id is chosen in steps. First comes the last non-null soft-crop result, then the
        // selected product if one exists, and finally the preselected device id from the launch
        // extras, which overrides both.
        skuId = "";
        if (!keepCurrentProduct) {
            HashMap<Integer,SoftCropResult> result = viewModel.getSoftCropResults().getValue();
            if (result != null) {
                for (Map.Entry<Integer, SoftCropResult> entry : result.entrySet()) {
                    Integer key = entry.getKey();
                    SoftCropResult value = entry.getValue();
                    if (value != null) {
                        skuId = value.getSkuId();
                        String maxValue = "";
                        // Only slot 3 carries a second score. For example, a slot-3 result with
                        // multiScore 250 is sent with maxValue "250", while other slots, or a
                        // multiScore of 0, send an empty maxValue.
                        if(key== 3 && value.getMultiScore() > 0){
                            maxValue = value.getMultiScore() + "";
                        }
                        SoftUpDateResult softUpDateResult = new SoftUpDateResult(key + "", value.getPicUrl(), value.getScore() + "", maxValue);
                        softResults.add(softUpDateResult);
                    }
                }
            }
            if (viewModel.getSelectedProduct().getValue() != null) {
                skuId = viewModel.getSelectedProduct().getValue().getSkuId();
            }
            String uploadSofts = GsonUtil.parser.toJson(softResults);
            if (StringUtil.isEmpty(skuId)) {
                skuId = "";
            }
            if (StringUtil.isEmpty(uploadSofts)) {
                uploadSofts = "";
            }
        }
        if (!TextUtils.isEmpty(tianTiTanChengName) && !TextUtils.isEmpty(tianTiTanChengId)) {
            skuId = tianTiTanChengId;
        }
        submitWithMedia(contentType, runPanelCreates);
    }

    /**
     * Chooses the upload path from the grid contents. Exactly one video item starts the video
     * upload, and publishing then waits for VideoUploadEvent in uploadFinish. Anything else is
     * published now with images.
     */
    private void submitWithMedia(String contentType, List<RunPanelCreate> runPanelCreates) {
        List<LocalMedia> allMedia = picAdapter.getData();
        if (allMedia != null && allMedia.size() == 1
                && PictureMimeType.isHasVideo(allMedia.get(0).getMimeType())) {
            //视频上传
            needsVideoUpload = false;
            viewModel.startUploadTimer();
            saveVideoMedia(allMedia);
        } else {
            // The view model's media list is rebuilt from scratch: grid images first, then each
            // run-panel image tagged with the paramId of the panel it belongs to.
            viewModel.getLocalMediaList().clear();
            viewModel.getLocalMediaList().addAll(picAdapter.getData());
            if (runPanelAdapter != null) {
                for (Map.Entry<Integer, List<LocalMedia>> entry : runPanelAdapter.getMediaMap().entrySet()) {
                    Integer paramId = entry.getKey();
                    List<LocalMedia> mediaList = entry.getValue();
                    for (LocalMedia media : mediaList) {
                        media.setParamId(paramId);
                        viewModel.getLocalMediaList().add(media);
                    }
                }
            }
            viewModel.publishWithImages(
                    this.questionId,
                    binding.askContent.getText().toString().trim(),
                    this.importAnswerId,
                    this.pkJson,
                    this.contentId,
                    this.equipSource,
                    contentType,
                    this.skuId,
                    runPanelCreates,
                    intentSkuId,
                    "",
                    importType,
                    options,
                    ratingValue
            );
        }
    }


    /**
     * Grabs the frame at time 0 and saves it as a bitmap file through ImageFileUtils. It returns
     * null when the frame cannot be read, when external storage is not mounted, or when saving
     * throws. A missing source file is only logged, and then setDataSource fails and the method
     * returns null. It is called on a worker thread from onPicsChanged.
     */
    private File extractVideoFrame(String path) {
        File file = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        File f = new File(path);
        if (!f.exists()) {
            AppLogger.instance.log("文件不存在");
        }
        Bitmap frameAtTime = null;
        try {
            media.setDataSource(path);
            frameAtTime = media.getFrameAtTime(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        try {
            // The retriever is released whether or not the frame was read.
            media.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (frameAtTime != null) {
            AppLogger.instance.log("获取视频缩略图成功");
            String sDStateString = Environment.getExternalStorageState();
            if (!sDStateString.equals(Environment.MEDIA_MOUNTED)) {
                frameAtTime.recycle();
                frameAtTime = null;
                return file;
            }
            try {
                ImageFileUtils.createCacheDir();
                file = ImageFileUtils.saveBitmap(frameAtTime, this);
                AppLogger.instance.log("takeRec: " + file);
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }

        } else {
            AppLogger.instance.log("获取视频缩略图失败");
        }
        return file;
    }


    private void saveVideoMedia(List<LocalMedia> allMedia) {
        String token = options;
        for (int i = 0; i < allMedia.size(); i++) {
            LocalMedia media=allMedia.get(i);
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                String path = media.getPath();
                if (MimeType.isContent(path)) {
                    path = media.getRealPath();
                }
                try {
                    MediaUploader.getInstance().upload(path, media.getFileName(), token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rebuilds the container with only the first product. The product list must not be empty here,
     * or get(0) throws.
     */
    private void refreshProductCards(boolean isSubmit) {
        binding.productContainer.removeAllViews();
        addProductCard(viewModel.getProductList().get(0), isSubmit);
    }


    /**
     * Opens the multi-media picker under request code 1 while the grid is below 9 items;
     * initConfig first passes the remaining capacity on.
     */
    private void selectPics() {
        if (viewModel.getOrCreatePicAdapter(this).getData().size() < MAX_PICTURE_COUNT) {
            initConfig();
            ARouter.getInstance().build("/multi/media").withInt("chooseMode", pictureMode).navigation(this, 1);
        } else {
            viewModel.totastInfo.setValue("最多可添加" + MAX_PICTURE_COUNT + "张图片");
        }
    }

    /**
     * Screenshot picker for one run-panel slot: a single image returned under request code 2.
     */
    private void openMediaPicker() {
        EditorMediaHelper.setup(PostDiscussActivity.this, pictureMode, 1);
        ARouter.getInstance().build("/multi/media").withInt("chooseMode", pictureMode).navigation(this, 2);
    }

    /**
     * Opens the picker in video mode only when the grid is empty, since a video can't share the
     * grid with other items.
     */
    private void selectVideo() {
        if (viewModel.getOrCreatePicAdapter(this).getData().size() < 1) {
            EditorMediaHelper.setup(PostDiscussActivity.this, pictureMode, 1);
            ARouter.getInstance().build("/multi/media").withInt("chooseMode", pictureMode).navigation(this, 1);
        } else {
            viewModel.totastInfo.setValue("只能选择一个视频");
        }
    }


    private void initConfig() {
        int remainCount = MAX_PICTURE_COUNT - (viewModel.getOrCreatePicAdapter(this).getData().size());
        EditorMediaHelper.setup(PostDiscussActivity.this, pictureMode, remainCount);
    }

    private void initListener() {
        // Lets the input scroll its own text: while it can scroll, the parent is told not to
        // intercept touches until the finger lifts. Returning false keeps the normal touch
        // handling of the EditText.
        binding.askContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.ask_content) {
                    if (canScrollText(binding.askContent)) {
                        // Disallow parent ScrollView from intercepting touch events
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // If the action is a touch up, allow the parent ScrollView to intercept touch events again
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false; // Return false to allow other touch events to be processed
            }
        });

        binding.cancelQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WendaTracker.trackClick(v.getContext(),pageTitle,"取消引用按钮");

                // Dropping the quote switches onPause reporting from the imported answer id to the
                // question id.
                importFlag = "0";
                binding.quoteLayout.setVisibility(View.GONE);
                binding.noQuoteLayout.setVisibility(View.VISIBLE);
                if ("1".equals(type)) {
                    binding.quoteAnswerLayout.setVisibility(View.GONE);
                }

            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WendaTracker.trackClick(v.getContext(),pageTitle,"叉号按钮");
                PostDiscussActivity.this.finishPage();
            }
        });

        binding.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing requires at least 5 characters after trimming. In the answer layout
                // the tag occupies two leading spaces that trim removes, so only the typed text is
                // counted. While the score template hint is visible the post is refused, because
                // the template text alone would pass the length check.
                if (binding.askContent.getText() != null) {
                    if (binding.scoreTemplateHint.getVisibility() == View.VISIBLE) {
                        ToastUtil.show(PostDiscussActivity.this, "发言至少输入5个字");
                        return;
                    }
                    if (binding.askContent.getText().toString().trim().length() >= 5) {
                        submitPost(v);
                        WendaTracker.trackClick(v.getContext(),pageTitle,"发布按钮");
                    } else {
                        if ("1".equals(importFlag)) {
                            ToastUtil.show(PostDiscussActivity.this, "回答至少输入5个字");
                        } else {
                            if (viewModel.getScoreRequested().getValue()) {
                                ToastUtil.show(PostDiscussActivity.this, "发言至少输入5个字");
                            } else {
                                ToastUtil.show(PostDiscussActivity.this, "发言至少输入5个字");
                            }
                        }
                    }
                }

            }
        });
        binding.addPkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One comparison group at most. Otherwise the subject name is saved under
                // "category_name" in the "Settings" preferences before the selector opens, and its
                // result returns under request code 888.
                if(StringUtil.isNotEmpty(pkJson)){
                    ToastUtil.show(PostDiscussActivity.this, "最多支持插入1组产品对比");
                }else {
                    SharedPreferences settings = getSharedPreferences("Settings", 0);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("category_name", subName);
                    editor.apply();

                    WendaTracker.trackClick(PostDiscussActivity.this,pageTitle,"添加对比按钮");
                    ARouter.getInstance().build("/pk/selectDetail").withString("pkType","1").withString("sourcePage", sourcePage).withString("sudId", subId).navigation(
                            PostDiscussActivity.this, 888);
                }


            }
        });
        binding.addEquipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One equipment list at most; the list picker's result returns under request code
                // 666.
                if(StringUtil.isNotEmpty(contentId)){
                    ToastUtil.show(PostDiscussActivity.this, "最多支持插入1个清单");
                }else {
                    WendaTracker.trackClick(PostDiscussActivity.this,pageTitle,"添加清单按钮");
                    Intent my=new Intent(PostDiscussActivity.this, MyEquipActivity.class);

                    my.putExtra("comeForm","PostAnswer");

                    startActivityForResult(my, 666);
                }
            }
        });

        // Removing a card clears its id, so the one-item limit is lifted and the id is no longer
        // sent on publish.
        binding.equipCard.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentId = "";
                binding.equipCard.layoutCard.setVisibility(View.GONE);
            }
        });
        binding.pkCard.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pkJson = "";
                binding.pkCard.layoutCard.setVisibility(View.GONE);
            }
        });
        binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar baseRatingBar, float rating, boolean isByTouch) {
                // Only touches are tracked; a programmatic rating change still updates the label
                // and ratingValue.
                if (isByTouch) {
                    onStarClick();
                }
                // The rating is truncated to an integer. For example, 3.5 stars gives ratingValue
                // "3" and the third label, and 0 clears the label text.
                int i = (int) rating;

                ratingValue = i + "";
                if (i > 0) {
                    switch (i) {
                        case 1:
                            binding.ratingText.setText("烂到家");
                            break;
                        case 2:
                            binding.ratingText.setText("踩到坑");
                            break;
                        case 3:
                            binding.ratingText.setText("凑合吧");
                            break;
                        case 4:
                            binding.ratingText.setText("还不错");
                            break;
                        case 5:
                            binding.ratingText.setText("闭眼入");
                            break;
                        default:
                            break;
                    }
                } else {
                    binding.ratingText.setText("");
                }

            }

            public void onStarClick() {
                WendaTracker.trackClick(getApplicationContext(),pageTitle,"点击星星");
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
                // Counts with codePointCount, so an emoji made of a surrogate pair counts as one
                // character.
                String input = s != null ? s.toString() : "";

                int length = Character.codePointCount(input, 0, input.length());
                // In the answer layout the first two characters are the tag. A text length of
                // exactly 2 means nothing was typed: the hint is shown and the count is left as it
                // was. Otherwise two is subtracted; for example, the tag plus three typed
                // characters gives length 5 and a count of 3.
                if (!"1".equals(type)&&!"2".equals(type)){
                    // the first two characters hold the answer tag span
                    if (s.length()==2){
                        binding.contentHint.setVisibility(View.VISIBLE);
                        return;
                    }
                    binding.contentHint.setVisibility(View.GONE);
                    updateCountText(length-2);
                }else{
                    if(s.length() == 0){
                        binding.contentHint.setVisibility(View.VISIBLE);
                    }else{
                        binding.contentHint.setVisibility(View.GONE);
                    }
                    updateCountText(length);
                }

                // Any edit hides the score template hint, which releases the publish block set by
                // showScoreHint.
                binding.scoreTemplateHint.setVisibility(View.GONE);
                binding.scoreTemplateLine.setVisibility(View.GONE);
                // From 9 lines upward the content area is pinned at 192dp and the text scrolls
                // inside it; the touch listener above handles that scrolling.
                if (binding.askContent.getLineCount() >= 9) {
                    binding.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dp2px(192)
                    ));
                } else {
                    binding.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                }
            }
        });

        // Only the answer layout guards its tag: the listener returns true to swallow a backspace
        // when just the two tag characters remain, or when the caret sits at index 2 with no
        // selection.
        if (!"1".equals(type)&&!"2".equals(type)){
            binding.askContent.setBackSpaceLisetener(new BackSpaceInputConnection.BackSpaceListener() {
                @Override
                public boolean onBackSpace() {
                    String editText = binding.askContent.getText().toString();
                    String allText = binding.askContent.getText().toString().trim();
                    // The count is reset before the guard runs, because a swallowed backspace
                    // never reaches the text watcher.
                    if (allText.length()==2){
                        char lastChar = editText.charAt(allText.length()-1);
                        if (isValidChar(lastChar)){
                            updateCountText(0);
                        }
                    }
                    if (StringUtil.isEmpty(editText.trim()) || editText.trim().length()==1){
                        updateCountText(0);
                    }
                    // keep the leading tag span from being deleted
                    if (editText.length()==2){
                        return true;
                    }
                    int selectionStart = binding.askContent.getSelectionStart();
                    int selectionEnd = binding.askContent.getSelectionEnd();
                    if(selectionStart == 2 && selectionEnd == 2){
                        return true;

                    }
                    return false;
                }
            });
        }

        // The emoji panel is set up with a flag that is true for every type except "1", and each
        // panel open is tracked.
        new EmojiPanelHelper().attach(this,binding,!"1".equals(type), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                WendaTracker.trackClick(PostDiscussActivity.this,pageTitle,"添加表情按钮");
                return null;
            }
        });

    }

    /**
     * Connects LiveData to views. CommonLinkIdentifyViewModel is created with a plain instance
     * factory, scoped to this activity, and handles product search and link matching. Its selected
     * product feeds either the single run-score device or the list of product cards, depending on
     * the toolbar action count.
     */
    private void observe() {
        linkIdentifyViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonLinkIdentifyViewModel.class);
        AppLogger.instance.log("4获取到公共参数viewModel类为" + linkIdentifyViewModel.getClass().getSimpleName() + ",classId = " + linkIdentifyViewModel);
        // The toolbar action is taken from the selected-count LiveData of the link view model;
        // later comparisons against 1 decide between device mode and card mode.
        viewModel.setToolbarAction(linkIdentifyViewModel.getSelectedCount());
        linkIdentifyViewModel.totastInfo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewModel.totastInfo.setValue(s);
            }
        });
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showProgressDialog();
                }else {
                    closeProgressDialog();
                }

            }
        });
        viewModel.getUploadPercent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aBoolean) {
                if (progressDialog != null){
                    progressDialog.updateProgress(aBoolean);
                }
            }
        });
        linkIdentifyViewModel.getSelectedCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (binding.searchProductFloat == null) {
                    return;
                }
                // A non-zero count opens the search panel. In device mode (action above 1) the
                // subject id is passed as the source, so subId must parse as an integer there;
                // otherwise the source is 0.
                if (integer != 0) {
                    if (viewModel.getToolbarAction().getValue() > 1) {
                        binding.searchProductFloat.showWithModeAndSource(
                                PostDiscussActivity.this,
                                1,
                                Integer.parseInt(subId)
                        );
                    } else {
                        binding.searchProductFloat.showWithModeAndSource(PostDiscussActivity.this, 1, 0);
                    }
                } else {
                    if ((binding.searchProductFloat.getVisibility() == View.VISIBLE) && binding.searchProductFloat.isShown()) {
                        binding.searchProductFloat.close();
                    }
                }
            }
        });
        linkIdentifyViewModel.getLinkSelected().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (binding.linkIdentifyFloat == null) {
                    return;
                }
                if (aBoolean) {
                    binding.linkIdentifyFloat.showWithMode(PostDiscussActivity.this, 1);
                }
            }
        });
        // Device mode replaces the single selected device. Card mode appends a product only when
        // its sku is not already chosen. The sku id list, the product list and the container
        // children are added to together, and card deletion relies on them keeping the same order.
        linkIdentifyViewModel.getSelectedProduct().observe(this, new Observer<RelatedProductInfo>() {
            @Override
            public void onChanged(RelatedProductInfo relatedProductInfo) {
                if (viewModel.getToolbarAction().getValue() > 1) {
                    viewModel.getSelectedProduct().setValue(relatedProductInfo);
                } else {
                    if (linkIdentifyViewModel.getSelectedSkuIds().getValue().isEmpty() ||
                            !linkIdentifyViewModel.getSelectedSkuIds().getValue().contains(relatedProductInfo.getSkuId())
                    ) {
                        linkIdentifyViewModel.getSelectedSkuIds().getValue().add(relatedProductInfo.getSkuId());
                        viewModel.getProductList().add(relatedProductInfo);
                        addProductCard(relatedProductInfo, false);
                    }
                }
            }
        });
        viewModel.getEquipmentResult().observe(this, new Observer<MyEquipmentResultInfo>() {
            @Override
            public void onChanged(MyEquipmentResultInfo result) {
                if (result != null) {
                    binding.equipCard.layoutCard.setVisibility(View.VISIBLE);
                    EquipInfoHelper.bindEquip(result, binding,PostDiscussActivity.this);
                    scrollToBottom();
                } else {
                    binding.equipCard.layoutCard.setVisibility(View.GONE);
                }

            }
        });
        viewModel.getPkInfo().observe(this, new Observer<PkInfoBean>() {
            @Override
            public void onChanged(PkInfoBean pkInfo) {
                // A comparison card is shown only when the returned info holds exactly two
                // products; any other result hides it.
                if (pkInfo != null && pkInfo.getPkCardInfo() != null && pkInfo.getPkCardInfo().getPkInfo() != null && pkInfo.getPkCardInfo().getPkInfo().size() == 2) {
                    binding.pkCard.layoutCard.setVisibility(View.VISIBLE);
                    EquipInfoHelper.bindPk(pkInfo, binding,PostDiscussActivity.this);
                    scrollToBottom();

                } else {
                    binding.pkCard.layoutCard.setVisibility(View.GONE);
                }
            }
        });
        viewModel.getRunPanelBeans().observe(this, new Observer<List<RunPanelBean>>() {
            @Override
            public void onChanged(List<RunPanelBean> s) {
                if (s != null && s.size() > 0) {
                    if (runPanelAdapter != null) {
                        // Panel definitions are appended to whatever the adapter already holds.
                        // Before initView creates the adapter for type "2", emissions are ignored.
                        runPanelAdapter.addData(s);
                    }
                }
            }
        });
        viewModel.getRunPanelData().observe(this, new Observer<RunPanelData>() {
            @Override
            public void onChanged(RunPanelData runPanelData) {
                if (runPanelData != null) {
                    binding.runPanelTitle.setText(runPanelData.getPaoFenText());
                    binding.runPanelSelectText.setText(runPanelData.getPaoFenSelectProductText());
                }
            }
        });

        viewModel.getTestRunDialog().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    binding.testRunTipFloat.show(PostDiscussActivity.this, viewModel.getTestRunTip().getValue());
                } else {
                    if ((binding.testRunTipFloat.getVisibility() == View.VISIBLE) && binding.testRunTipFloat.isShown()) {
                        binding.testRunTipFloat.close();
                    }
                }
            }
        });
        // Showing or hiding the feature bar rebuilds the run panels so that they follow the
        // current mode.
        viewModel.getFeatureBarVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (runPanelAdapter != null) {
                    runPanelAdapter.refreshPanels();
                    runPanelAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.getSelectedProduct().observe(this, new Observer<RelatedProductInfo>() {
            @Override
            public void onChanged(RelatedProductInfo relatedProductInfo) {
                // The device name waits until a maximum width is known. Subcategory "16" shows the
                // sku name and every other subcategory shows the spu name.
                if (relatedProductInfo != null && viewModel.getDeviceNameMaxWidth() > 0) {
                    binding.deviceName.setMaxWidth(viewModel.getDeviceNameMaxWidth());
                    if ("16".equals(relatedProductInfo.getSubcateId())) {
                        binding.deviceName.setText(relatedProductInfo.getSkuName());
                    } else {
                        binding.deviceName.setText(relatedProductInfo.getSpuName());
                    }
                }
            }
        });
        viewModel.getAskAnswerProduct().observe(this, new Observer<AskAnswerProductInfo>() {
            @Override
            public void onChanged(AskAnswerProductInfo relatedProductInfo) {
                // Products preloaded from the launch sku and spu ids are added the same way as
                // searched ones, keeping the three parallel lists aligned.
                if (relatedProductInfo != null && relatedProductInfo.getSkuList() != null) {
                    for (int i = 0; i < relatedProductInfo.getSkuList().size(); i++) {
                        viewModel.getProductList().add(relatedProductInfo.getSkuList().get(i));
                        addProductCard(relatedProductInfo.getSkuList().get(i), false);
                        linkIdentifyViewModel.getSelectedSkuIds().getValue().add(relatedProductInfo.getSkuList().get(i).getSkuId());
                    }
                }
            }
        });
        viewModel.getTestRunTip().observe(this, new Observer<TestRunTipInfo>() {
            @Override
            public void onChanged(TestRunTipInfo testRunTipInfo) {
                // The pending-equipment flag turns the next tip arrival into a single dialog
                // display and then clears itself.
                if (viewModel.getPendingEquipmentLoad()) {
                    viewModel.setPendingEquipmentLoad(false);
                    viewModel.getTestRunDialog().setValue(true);
                }
            }
        });

        viewModel.getScoreRequested().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showScoreHint();
                }
            }
        });
    }


    /**
     * Inflates one product card and appends it to the container. Price and mark are shown only
     * when a price exists. Card info adds link handlers, the review row and the mall list, whose
     * dp height drives the expand animation. The card's container index is what its delete button
     * removes.
     */
    private void addProductCard(RelatedProductInfo relatedProductInfo, Boolean isSubmit) {
        showLog("展示产品信息为"+GsonUtil.parser.toJson(relatedProductInfo));
        View cardView = LayoutInflater.from(this).inflate(R.layout.edit_content_goods_detail_v7, null);
        EditContentGoodsDetailV7Binding cardBinding = DataBindingUtil.bind(cardView);

        cardBinding.setInfo(relatedProductInfo);

        if (StringUtil.isNotEmpty(relatedProductInfo.getPrice())) {
            cardBinding.tvPrice.setVisibility(View.VISIBLE);
            cardBinding.tvMark.setVisibility(View.VISIBLE);
            cardBinding.tvPrice.setText(relatedProductInfo.getPrice());
            cardBinding.tvMark.setText(relatedProductInfo.getMark());
        } else {
            cardBinding.tvPrice.setVisibility(View.GONE);
            cardBinding.tvMark.setVisibility(View.GONE);
        }
        int finalHeight = 0;
        if (relatedProductInfo.getCardInfo() != null) {
            cardBinding.tvProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    openWebUrl(relatedProductInfo.getCardInfo().getTitleAndPicNavigateUrl());
                }
            });
            cardBinding.ivProductPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    openWebUrl(relatedProductInfo.getCardInfo().getTitleAndPicNavigateUrl());
                }
            });
            cardBinding.tvPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    openWebUrl(relatedProductInfo.getCardInfo().getPriceAndLabelNavigateUrl());
                }
            });
            cardBinding.priceLabelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    openWebUrl(relatedProductInfo.getCardInfo().getPriceAndLabelNavigateUrl());
                }
            });

            GoodsCardUtil.bindCardInfo(cardBinding, relatedProductInfo, LayoutInflater.from(this));
            if (relatedProductInfo.getCardInfo().getPingCeData() != null && StringUtil.isNotEmpty(relatedProductInfo.getCardInfo().getPingCeData().getTotalScoreTitle())) {
                cardBinding.pingCeLayout.setVisibility(View.VISIBLE);
                cardBinding.tvTotalScoreTitle.setText(relatedProductInfo.getCardInfo().getPingCeData().getTotalScoreTitle());
                cardBinding.tvTotalScoreValue.setText(relatedProductInfo.getCardInfo().getPingCeData().getTotalScoreValue());
                cardBinding.tvRankingTitle.setText("·" + relatedProductInfo.getCardInfo().getPingCeData().getRankingTitle());
                cardBinding.tvRankingValue.setText(relatedProductInfo.getCardInfo().getPingCeData().getRankingValue() + " " + relatedProductInfo.getCardInfo().getPingCeData().getPerformance());
                cardBinding.pingCeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        openWebUrl(relatedProductInfo.getCardInfo().getPingCeData().getNavigateUrl());
                    }
                });
            } else {
                cardBinding.pingCeLayout.setVisibility(View.GONE);
            }
            // Stays 0 when the product has no card info; expanding such a card then animates to 0.
            finalHeight = addMallPriceList(cardBinding, relatedProductInfo.getCardInfo().getMallGoodsList());
        }

        cardBinding.ivDelete.setTag(relatedProductInfo.getSkuId());
        // Copied into a variable that is never reassigned, so the click listener below can capture
        // it.
        int height = finalHeight;
        cardBinding.expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardBinding.mallListLayout.getVisibility() == View.VISIBLE) {
                    cardBinding.ivArrow.setImageResource(R.drawable.icon_jiantou_xia_hui);
                    collapseView(cardBinding.mallListLayout);

                } else {
                    cardBinding.ivArrow.setImageResource(R.drawable.icon_jiantou_shang_hui);
                    expandView(cardBinding.mallListLayout, height);

                }

            }
        });
        // Finds the card's index from its position in the container, then removes that
        // index from the sku id list, the container and the product list. Any exception is
        // swallowed.
        cardBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The card's index is read at click time, since earlier deletions shift it. The
                // same index is removed from the sku ids, the container and the product list, so
                // these three must stay in the same order.
                int pos = binding.productContainer.indexOfChild(cardView);
                try {
                    if (pos < 0) {
                        return;
                    }
                    linkIdentifyViewModel.getSelectedSkuIds().getValue().remove(pos);
                    binding.productContainer.removeViewAt(pos);
                    viewModel.getProductList().remove(pos);
                } catch (Exception e) {

                }
            }
        });

        if (relatedProductInfo.getMark() == null || "".equals(relatedProductInfo.getMark())) {
            cardBinding.tvMark.setText("");
        } else {
            cardBinding.tvMark.setText(relatedProductInfo.getMark());
        }
        // Screen and card widths are computed once and cached. For example, a 1080px screen at 3x
        // density gives 1080 - 123 = 957px per card.
        if (screenWidth == 0) {
            screenWidth = DensityUtil.getInstance().getScreenWidth();
        }
        if (cardWidth == 0) {
            cardWidth = screenWidth - DensityUtil.dp2px(41);
        }
        LinearLayout.LayoutParams lp;
        if (isSubmit) {
            lp = new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            lp = new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        binding.productContainer.addView(cardView, lp);

        // Adding a card sets the topic bar visibility value to 0 whenever it holds a non-zero
        // value.
        if (viewModel.getTopicBarVisibility().getValue() != null && viewModel.getTopicBarVisibility().getValue() != 0) {
            viewModel.getTopicBarVisibility().setValue(0);
        }
        // Bindings are flushed at once so the card shows its data in the same frame it is added.
        cardBinding.executePendingBindings();
    }


    /**
     * Animates the view from its current height to 0 and hides it when the animation ends; the
     * returned height is the height it started from.
     */
    private int collapseView(View v) {
        final int currentHeight = v.getHeight();
        ValueAnimator animator = createHeightAnimator(v, currentHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        });
        animator.start();
        return currentHeight;
    }


    private void expandView(View v, int height) {
        v.setVisibility(View.VISIBLE);
        // The height is in dp, as addMallPriceList returns it, and is converted to pixels here.
        ValueAnimator animator = createHeightAnimator(v, 0, DensityUtil.dp2px(height));
        animator.start();
    }

    /**
     * Reports whether the text overflows and can scroll. For example, with 600px of text in a
     * 400px box, maxScrollY is 200, and scrollY 0 gives 0 < 199, so true. When the text fits,
     * maxScrollY is 0 or negative and the result is false at the top.
     */
    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        int textHeight = editText.getLayout().getHeight();
        int viewHeight = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int maxScrollY = textHeight - viewHeight;
        if (maxScrollY == 0) {
            return false;
        }
        if (scrollY > 0 || scrollY < maxScrollY - 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Recomputes the grid limits from its contents. A video first makes the grid hold one item,
     * turns off compress and original, and saves the video's first frame on a worker thread as the
     * cover used by uploadFinish. Images allow up to 9, and original stays available until the
     * grid is full. An empty grid hides the extra bar and turns both options back on.
     */
    private void onPicsChanged() {
        if (viewModel.getOrCreatePicAdapter(this).getData().size() > 0) {

            viewModel.getExtraBarVisibility().setValue(View.VISIBLE);

            if (PictureMimeType.isHasVideo(viewModel.getOrCreatePicAdapter(this).getData().get(0).getMimeType())) {
                picAdapter.setSelectMax(1);
                viewModel.getCompressEnabled().setValue(false);
                viewModel.getOriginalEnabled().setValue(false);
                //这里保存视频第一帧 用于上传
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the main thread because frame decoding and file writing can be
                        // slow; the result reaches the view model through setVideoMediaList.
                        File file = extractVideoFrame(viewModel.getOrCreatePicAdapter(getApplicationContext()).getData().get(0).getRealPath());
                        if (file != null) {
                            AppLogger.instance.log("选中文件信息为：视频缩略：" + file.getPath());
                            ArrayList<LocalMedia> list = new ArrayList<>();
                            LocalMedia localMedia = new LocalMedia(file.toString(), "image/jpeg");
                            localMedia.setRealPath(file.toString());

                            // If the size cannot be read from the file URI, it is read again from
                            // the plain path.
                            int[] size = MediaUtils.getImageSizeForUri(binding.getRoot().getContext(), Uri.parse(file.toString()));
                            if (size[0] == 0 || size[1] == 0) {
                                size = MediaUtils.getImageSizeForUri(file.getPath());
                            }
                            localMedia.setWidth(size[0]);
                            localMedia.setHeight(size[1]);
                            localMedia.setFileName(file.getName());
                            localMedia.setCameraTake(true);
                            list.add(localMedia);
                            viewModel.setVideoMediaList(list);
                        }
                    }
                }).start();


            } else {
                picAdapter.setSelectMax(MAX_PICTURE_COUNT);
                viewModel.getCompressEnabled().setValue(false);
                if (viewModel.getOrCreatePicAdapter(this).getData().size() == 9) {
                    viewModel.getOriginalEnabled().setValue(false);
                } else {
                    viewModel.getOriginalEnabled().setValue(true);
                }
            }
        } else {
            viewModel.getExtraBarVisibility().setValue(View.GONE);
            viewModel.getCompressEnabled().setValue(true);
            viewModel.getOriginalEnabled().setValue(true);
        }
    }


    /**
     * Discussion layout: no question header, smaller 14-size text, a 1000-line cap with no tag
     * offset and a hidden tag. The quoted-answer box is shown only when an imported answer exists.
     */
    private void setAnswerLayout() {
        binding.discussTitleLayout.setVisibility(View.VISIBLE);
        binding.answerTitleLayout.setVisibility(View.GONE);
        binding.quoteLayout.setVisibility(View.GONE);
        binding.questionTitle.setVisibility(View.GONE);
        binding.questionLayout.setVisibility(View.GONE);
        binding.contentHint.setText("说点什么…");
        binding.contentHint.setTextSize(14);
        binding.askContent.setTextSize(14);
        binding.askContent.setMaxLines(1000);
        binding.answerTag.setVisibility(View.INVISIBLE);
        ((RelativeLayout.LayoutParams) binding.contentHint.getLayoutParams()).setMargins(DensityUtil.dp2px(5), 0, 0, 0);
        if (StringUtil.isNotEmpty(importAnswer)) {
            binding.quoteAnswerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.quoteAnswerLayout.setVisibility(View.GONE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.askContent.setLineHeight(DensityUtil.dp2px(22));
        }
    }

    /**
     * EventBus path for a chosen equipment list. It sets the id with source "1" and asks the view
     * model to load the card, which the equipment observer then shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEquipId(EquipIdBean equipIdBean) {
        if (equipIdBean != null) {
            contentId = equipIdBean.getId();
            equipSource = "1";
            viewModel.requestEquipmentInfo(contentId, equipSource);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Route injection must come before readIntentData so the autowired bundle is filled in.
        // observe runs after initListener, and the run-panel adapter for type "2" is created last,
        // so earlier emissions see no adapter.
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.transparent_color).statusBarDarkFont(false).keyboardEnable(true).init();
        ARouter.getInstance().inject(this);
        readIntentData();
        initListener();
        observe();
        viewModel.getSourcePage().setValue(pageTitle);
        // Registered for EquipIdBean and VideoUploadEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (useCustomAnimation) {
            // With the custom animation the system transition is suppressed, and the mask fades
            // while the panel slides up over 400 ms.
            FloatAnimator.startViewAnimation(this, R.anim.renew_int_alpha, 400,
                    binding.maskView,
                    null);
            FloatAnimator.startViewAnimation(this, R.anim.news_setting_dialog_pop_bottom, 400,
                    binding.contentPanel,
                    new Animation.AnimationListener() {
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
        setTagText(question, binding.questionTitle);
        // Device selection is marked done up front; readIntentData may already have set it from
        // the preselected device.
        viewModel.setDeviceSelected(true);
        // The quote prefix differs by type: a discussion puts a colon after the user name, and an
        // answer adds a fixed suffix before the text.
        if (StringUtil.isNotEmpty(importAnswer)) {
            importFlag = "1";
            String anser;
            if ("1".equals(type)) {
                anser = importAnswerUserName + "：" + importAnswer;
            } else {
                anser = importAnswerUserName + "的回答：" + importAnswer;
            }

            binding.quoteText.setText(anser);
            int screenWidth = DensityUtil.getInstance().getScreenWidth() - DensityUtil.dp2px(96);
            // Lines are measured against the screen width less 96dp. The box is 20dp for one line,
            // 40dp for two and 60dp for three or more; a count of 0 leaves the height unchanged.
            int lineCount = TextLineHelper.measureLines(binding.quoteText, screenWidth);

            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) binding.quoteTextLayout.getLayoutParams();
            if (lineCount == 1) {
                ll.height = DensityUtil.dp2px(20);
            } else if (lineCount == 2) {
                ll.height = DensityUtil.dp2px(40);
            } else if (lineCount >= 3) {
                ll.height = DensityUtil.dp2px(60);
            }
            binding.quoteTextLayout.setLayoutParams(ll);
            binding.quoteLayout.setVisibility(View.VISIBLE);
            binding.noQuoteLayout.setVisibility(View.GONE);
            // When zhangType is 1 the quote is capped at three lines and its end is replaced by a
            // tag image.
            if (zhangType == 1) {
                if (lineCount >= 3) {
                    lineCount = 3;
                }
                ellipsizeTitle(this, binding.quoteText, anser, lineCount);
            }
        } else {
            importFlag = "0";
            binding.quoteLayout.setVisibility(View.GONE);
            binding.noQuoteLayout.setVisibility(View.VISIBLE);
        }

        binding.askContent.requestFocus();
        // 显示软键盘
        showKeyboardDelayed();

        // Preloads product cards from the sku and spu ids in the extras.
        viewModel.requestAskAnswerProduct(spuIds, skuIds);
        if ("2".equals(type)) {
            viewModel.getFeatureBarVisible().setValue(true);
            viewModel.requestRunPanelCreate(options);
            binding.runPanelList.setLayoutManager(new LinearLayoutManager(this));
            runPanelAdapter = new RunPanelAdapter(viewModel, this);
            binding.runPanelList.setAdapter(runPanelAdapter);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Returns the input at once and does the work after layout. Once the view is laid out, it
     * removes the characters that the last line ellipsized, shortens the rest with truncateText
     * and appends the tag image. Empty input returns an empty string and posts nothing.
     */
    private String ellipsizeTitle(Context context, TextView textView, String tiString, int maxLines) {
        if (context == null) {
            return tiString;
        }

        if (TextUtils.isEmpty(tiString)) {
            return "";
        } else {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    Layout layout = textView.getLayout();
                    String finalText = textView.getText().toString();
                    if (layout != null) {
                        // Only the last visible line can carry an ellipsis, so its count is the
                        // number of characters to cut from the end.
                        int ellipsisCount = textView.getLayout().getEllipsisCount(textView.getLineCount() - 1);
                        AppLogger.instance.log("=====================省略的文本数 ： " + ellipsisCount);
                        if (ellipsisCount > 0) {
                            finalText = finalText.substring(0, finalText.length() - ellipsisCount);
                            finalText = truncateText(finalText);
                        }

                        AppLogger.instance.log("================== 最终 " + finalText);
                        setEllipsizedSpan(context, binding.quoteText, finalText, R.drawable.icon_pingce_tag);
                    }
                }
            });
            return tiString;
        }
    }

    /**
     * Cuts the text so that its tail frees more than 10 bytes of the default charset, then appends
     * "...". Starting from ellipsisLength characters, it adds one more character while the tail is
     * too small. With a UTF-8 default, three CJK characters are 9 bytes, so it grows to 4 (12
     * bytes) and cuts 4. ellipsisLength is a field and keeps its grown value for later calls.
     */
    public String truncateText(String text) {
        if (TextUtils.isEmpty(text)) return "";

        if (text.length() < text.length() - ellipsisLength) {
            return text;
        }

        String lastChars = text.substring(text.length() - ellipsisLength);
        if (lastChars.getBytes().length > 10) {
            truncatedText = text.substring(0, text.length() - ellipsisLength) + "...";
        } else {
            ellipsisLength++;
            // The recursive result is not returned directly; it lands in truncatedText, which the
            // outer call returns.
            truncateText(text);
        }
        return truncatedText;
    }

    private int ellipsisLength = 3;

    /**
     * Appends a space and covers it with the tag image, bottom-aligned at 18dp high. For example,
     * "abc" becomes "abc " with the image on [3, 4).
     */
    private void setEllipsizedSpan(Context context, TextView textView, String text, int pingCeTag) {
        if (context == null || textView == null) {
            return;
        }
        // trailing space is replaced by the tag image
        String totalString = text + " ";
        SpannableString spannable = new SpannableString(totalString);

        int start = spannable.length();

        Drawable draw = ContextCompat.getDrawable(context, pingCeTag);
        draw.setBounds(0, 0, draw.getIntrinsicWidth(), DensityUtil.dp2px(18));

        ImageSpan span = new ImageSpan(draw, DynamicDrawableSpan.ALIGN_BOTTOM);
        spannable.setSpan(span, start - 1, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }


    /**
     * Builds an integer animator that writes each frame's value into the view's layout height;
     * both collapse and expand use it.
     */
    private ValueAnimator createHeightAnimator(View v, int startValue, int endValue) {
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void closeProgressDialog() {
        // Dismissal waits 500 ms, and any exception from a dismiss after the window has gone is
        // caught and printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The window gets the event first; the activity's own dispatch runs only when the window
        // does not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void enterAnimation() {
        if (!useCustomAnimation) {
            super.enterAnimation();
        } else {
            // No system transition on entry, because initView plays its own view animations.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected boolean exitAnimation() {
        // Returning true tells the base class that the exit transition is handled here.
        if (useCustomAnimation) {
            return true;
        }
        return super.exitAnimation();
    }

    /**
     * Hides the keyboard from the focused view, or from the input if that throws, before calling
     * superFinish. Close, back and publish success all end here.
     */
    public void finishPage() {
        try{
            View currentFocus = getCurrentFocus();
            if (currentFocus!=null){
                KeyboardUtils.hideKeyboard(PostDiscussActivity.this, currentFocus);
            }
        }catch (Exception e){
            KeyboardUtils.hideKeyboard(PostDiscussActivity.this, binding.askContent);
        }
        superFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11002 is handled whatever the result code is, as long as data comes back;
        // the other codes below require RESULT_OK, except 666 and 888.
        if (requestCode == 11002) {
            if (data != null) {
                String subId = data.getStringExtra("subjectId");
                String subName = data.getStringExtra("subjectName");
                AskBean.SubHistoryList subHistoryList = new AskBean.SubHistoryList();
                subHistoryList.setSubName(subName);
                subHistoryList.setSubId(subId);
                viewModel.getSelectedSubHistory().setValue(subHistoryList);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                AppLogger.instance.log("选中文件信息为：" +
                        GsonUtil.parser.toJson(selectList));
                // The returned selection is handed to the shared adapter as a whole list;
                // onPicsChanged then recomputes limits, and the original-image choice from the
                // picker is stored before upload observation starts.
                viewModel.getOrCreatePicAdapter(this).setAllList(selectList);
                onPicsChanged();
                if (data != null) {
                    boolean isOriginal = data.getBooleanExtra("isOriginal", false);
                    viewModel.getOriginalImage().setValue(isOriginal);
                    viewModel.observeUploadStart();
                }

            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            showLog("========================选择截图后上传识别========================");
            // The screenshot is sent for recognition only when a slot is pending; slot 0 means no
            // run-panel upload asked for it.
            if (pendingSlot > 0) {
                viewModel.identifyPicture(pendingSlot, selectList.get(0));
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                AppLogger.instance.log("选中文件信息为：" +
                        GsonUtil.parser.toJson(selectList));
                if (runPanelAdapter != null) {
                    runPanelAdapter.addMedia(selectList);
                }

            }
        } else if (requestCode == 666 ) {
            if (data != null) {
                String resultJson = data.getStringExtra("result");
                MyEquipmentResultInfo equipmentResultInfo = GsonUtil.parser.fromJson(resultJson, MyEquipmentResultInfo.class);
                if (equipmentResultInfo != null) {
                    binding.equipCard.layoutCard.setVisibility(View.VISIBLE);
                    EquipInfoHelper.bindEquip(equipmentResultInfo, binding, this);
                    // A list chosen here has source "0", unlike the EventBus path, which sets "1".
                    contentId = equipmentResultInfo.getContentId();
                    equipSource = "0";
                    scrollToBottom();
                } else {
                    binding.equipCard.layoutCard.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 888) {
            if (data != null) {
                String id = data.getStringExtra("ids");
                List<PkParamBean> pkParamBeans =  new ArrayList<PkParamBean>();
                // The selector returns a JSON list of cached products. Each one is reduced to its
                // sku, spu, product and subject ids, and the result becomes pkJson, which the pk
                // observer later shows as a card once exactly two products come back.
                List<PkCacheBean> pkCachList = GsonUtil.parser.parseList(id, PkCacheBean.class);
                for (int i = 0; i < pkCachList.size(); i++){
                    PkParamBean pkParamBean = new PkParamBean();
                    pkParamBean.setSkuId(pkCachList.get(i).getSkuId());
                    pkParamBean.setSpuId(pkCachList.get(i).getSpuId());
                    pkParamBean.setProductId(pkCachList.get(i).getProductId());
                    pkParamBean.setSubId(pkCachList.get(i).getSubId());
                    pkParamBeans.add(pkParamBean);
                }
                pkJson = GsonUtil.parser.toJson(pkParamBeans);
                viewModel.requestPkInfo(pkJson);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost floating panel first, in this order: link identify, product
        // search, test-run tip. Only when none is visible does it close the page.
        if (binding.linkIdentifyFloat.getVisibility() == View.VISIBLE) {
            binding.linkIdentifyFloat.setVisibility(View.GONE);
        } else if (binding.searchProductFloat.getVisibility() == View.VISIBLE) {
            binding.searchProductFloat.setVisibility(View.GONE);
        } else if (binding.testRunTipFloat.getVisibility() == View.VISIBLE) {
            binding.testRunTipFloat.setVisibility(View.GONE);
        } else {
            finishPage();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this, binding.askContent);
        // Time on page is measured from onResume. The reported id is the launch sku when present,
        // else the question id when no answer is quoted, else the quoted answer id.
        long duration = System.currentTimeMillis() - opemTime;
        if (!TextUtils.isEmpty(intentSkuId)) {
            WendaTracker.reportPageDuration(this, WendaTracker.buildPageDurationEvent(pageTitle, sourcePage, duration, intentSkuId));
        } else if ("0".equals(importFlag)) {
            WendaTracker.reportPageDuration(this, WendaTracker.buildPageDurationEvent(pageTitle, sourcePage, duration, questionId));
        } else {
            WendaTracker.reportPageDuration(this, WendaTracker.buildPageDurationEvent(pageTitle, sourcePage, duration, importAnswerId));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }


    private void scrollToBottom() {
        // Posted so the scroll runs after the newly shown card has been laid out.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Second half of a video post. On success, the media list is rebuilt from the saved
     * first-frame cover plus any run-panel images, and the post is published with the video URL
     * and an empty content type. On failure, the message goes to viewModel.fail; an event with
     * neither URL nor message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadFinish(VideoUploadEvent event) {
        if (viewModel == null) {
            return;
        }
        String url = event.getVideoUrl();
        String errorMessage = event.getErrorMessage();
        if (!TextUtils.isEmpty(url)) {

            viewModel.getLocalMediaList().clear();
            viewModel.getLocalMediaList().addAll(viewModel.getVideoMediaList());
            List<RunPanelCreate> paoFenCreates=new ArrayList<>();
            if (runPanelAdapter != null) {
                for (Map.Entry<Integer, List<LocalMedia>> entry : runPanelAdapter.getMediaMap().entrySet()) {
                    Integer paramId = entry.getKey();
                    List<LocalMedia> mediaList = entry.getValue();
                    for (LocalMedia media : mediaList) {
                        media.setParamId(paramId);
                        viewModel.getLocalMediaList().add(media);
                    }
                }
                paoFenCreates = runPanelAdapter.getRunPanelCreates();
            }
            viewModel.publishWithVideo(url,
                    questionId, binding.askContent.getText().toString().trim(), importAnswerId, pkJson, contentId, equipSource, "", skuId, paoFenCreates, intentSkuId,importType, options,ratingValue);
        } else if (!TextUtils.isEmpty(errorMessage)) {
            viewModel.fail(errorMessage);
        }

    }


    /**
     * Called from a run panel with its slot. The slot is stored before permission is requested, so
     * the picker result under request code 2 knows where the image belongs. The click is tracked
     * with the slot's label at once, whether or not permission is later granted.
     */
    public void requestScreenshotUpload(View v, int slot) {
        pictureMode = PictureMimeType.ofImage();
        pendingSlot = slot;
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }

                        openMediaPicker();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    }
                });

        if (pendingSlot == 1) {
            WendaTracker.trackClickWithLabel(v.getContext(), pageTitle, "上传截屏按钮", "跑分卡安兔兔");
        } else if (pendingSlot == 2) {
            WendaTracker.trackClickWithLabel(v.getContext(), pageTitle, "上传截屏按钮", "跑分卡3DMark");
        } else if (pendingSlot == 3) {
            WendaTracker.trackClickWithLabel(v.getContext(), pageTitle, "上传截屏按钮", "跑分卡GeekBench");
        }
    }

    private void showKeyboardDelayed() {
        // The 100 ms delay lets the focused input attach before the keyboard is requested.
        binding.askContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLog("提问输入框 开启软键盘");
                KeyboardUtils.showKeyboard(binding.askContent.getContext(), binding.askContent);
            }
        }, 100);
    }

    /**
     * Fills the card's mall list with at most 10 rows and returns the total height in dp. Each row
     * adds 39 with no tags, 60 for one tag line and 78 for more. For example, rows with 0, 1 and 2
     * lines give 177 - 1 = 176. An empty or null list hides the expand control and returns -1.
     */
    private int addMallPriceList(EditContentGoodsDetailV7Binding binding, List<MallList> mallLists) {
        binding.mallListLayout.removeAllViews();
        int height = 0;
        if (mallLists != null && mallLists.size() > 0) {
            binding.expandLayout.setVisibility(View.VISIBLE);
            int size ;
            if (mallLists.size() > 10) {
                size = 10;
            } else {
                size = mallLists.size();
            }
            for (int i = 0; i < size; i++) {
                String tagStr = "";
                View view = LayoutInflater.from(this).inflate(R.layout.product_price_info_layout, null);
                ProductPriceInfoLayoutBinding pBinding = DataBindingUtil.bind(view);
                pBinding.tvMallName.setText(mallLists.get(i).getMallShopName());
                pBinding.tvFinalPrice.setText(mallLists.get(i).getFinalPrice());
                String link = mallLists.get(i).getNavigateUrl();
                pBinding.priceItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWebUrl(link);
                    }
                });
                if ("1".equals(mallLists.get(i).getMallPriceTagType())) {
                    pBinding.ivPriceTag.setVisibility(View.VISIBLE);
                } else {
                    pBinding.ivPriceTag.setVisibility(View.INVISIBLE);
                }
                Glide.with(this).load(mallLists.get(i).getLogoIconUrl()).centerCrop().into(pBinding.ivMallLogo);
                // The last row drops its divider.
                if (i == size - 1) {
                    pBinding.divider.setVisibility(View.GONE);
                } else {
                    pBinding.divider.setVisibility(View.VISIBLE);
                }

                if (mallLists.get(i).getGoodsTag() != null) {

                    List<GoodsTag> goodsTag = mallLists.get(i).getGoodsTag();

                    for (int j = 0; j < goodsTag.size(); j++) {
                        tagStr += (goodsTag.get(j)).getTagTitle() + " ";
                    }
                    pBinding.tvGoodsTag.setText(tagStr);
                }
                int lines = 0;
                // Tag text is measured against the screen width less 147dp to find how many lines
                // it wraps to.
                int screenWidth = DensityUtil.getInstance().getScreenWidth() - DensityUtil.dp2px(147);
                if (StringUtil.isNotEmpty(tagStr)) {
                    pBinding.tvGoodsTag.setVisibility(View.VISIBLE);
                    lines = TextLineHelper.measureLines(pBinding.tvGoodsTag, screenWidth);
                } else {
                    pBinding.tvGoodsTag.setVisibility(View.GONE);
                }

                if (lines == 0) {
                    height += 39;
                } else if (lines == 1) {
                    height += 60;
                } else {
                    height += 78;
                }

                binding.mallListLayout.addView(view);
            }

        } else {
            binding.expandLayout.setVisibility(View.GONE);
        }

        return height - 1;
    }

    /**
     * Shows the score guide only the first time, using a flag stored in shared preferences; the
     * flag is set as soon as the guide is shown, not when it is closed.
     */
    private void showScoreGuide() {
        boolean hasShownGuide = SpUtil.getBooleanValueFromSP("has_showed_discuss_score_guide");

        if (!hasShownGuide) {
            scoreGuideBinding.getRoot().setVisibility(View.VISIBLE);
            scoreGuideBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scoreGuideBinding.getRoot().setVisibility(View.GONE);
                }
            });
            SpUtil.setBooleanDataIntoSP("has_showed_discuss_score_guide", true);
        }
    }

    /**
     * Renders a tag layout off screen at its natural size, snapshots it into a bitmap, and lays
     * that image over the leading "#" of the question title.
     */
    private void setTagText(String tagText, TextView tag) {
        String text = "# " + tagText;
        SpannableStringBuilder spanString = new SpannableStringBuilder(text);
        View view = LayoutInflater.from(this).inflate(R.layout.help_choose_wen_tag, null);
        ImageView textView = view.findViewById(R.id.tv_tag);
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(),
                textView.getMeasuredHeight());
        textView.buildDrawingCache();
        Bitmap bitmap = textView.getDrawingCache();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        bitmapDrawable.setBounds(0, 0, textView.getWidth(), textView.getHeight());
        spanString.setSpan(new CenterImageSpan(bitmapDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tag.setText(spanString);
    }

    /**
     * Fills the input with two spaces and covers the first with an 18dp tag icon. The answer
     * layout's counting, cursor placement and backspace guard all assume this two-character
     * prefix.
     */
    private void addTagSpan(EditText editText) {
        binding.askContent.setSelectionStart(true);
        String content = "  " + "";

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(content);

        Drawable icon = getResources().getDrawable(R.drawable.icon_da_tag);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        icon.setBounds(0, 0, DensityUtil.dp2px(18), DensityUtil.dp2px(18));

        CenterImageSpan span = new CenterImageSpan(icon);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        editText.setText(spannableString);
    }


    /**
     * Shows the character count with one of three colors: zero, a normal count, or at or above the
     * 1000 cap, where the text is fixed at "1000" however far over the count goes.
     */
    private void updateCountText(int count) {
        if(count >= 1000){
            binding.textCount.setText("1000");
            binding.textCount.setTextColor(Color.parseColor("#FF5252"));
        } else if(count > 0){
            binding.textCount.setText(count + "");
            binding.textCount.setTextColor(Color.parseColor("#353E53"));
        } else {
            binding.textCount.setText(count + "");
            binding.textCount.setTextColor(Color.parseColor("#C8CACF"));
        }
    }

    @Override
    public void showProgressDialog() {
        // Posted to the main looper. A new dialog is made only when none is showing, so repeated
        // calls during an upload don't stack dialogs.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        progressDialog = new PostDialogV2(PostDiscussActivity.this);
                        progressDialog.setCancelable(true);
                        progressDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Accepts NUL, tab, line feed, carriage return and the ranges listed; lone surrogates (0xD800
     * to 0xDFFF) and 0xFFFE and 0xFFFF fail. The backspace listener uses it on the last character
     * when two trimmed characters remain.
     */
    private boolean isValidChar(char ch) {
        return ch == 0x0
                || ch == 0x9
                || ch == 0xA
                || ch == 0xD
                || ch >= 0x20 && ch <= 0xD7FF
                || ch >= 0xE000 && ch <= 0xFFFD
                || ch >= 0x10000 && ch <= 0x10FFFF;
    }
}
