/*
 * Screen for writing and publishing a discussion answer to a question, opened through the router
 * path on the class. initView reads the intent extras in initData, wires listeners, then
 * subscribes to LiveData from DiscussViewModel and from a shared CommonLinkIdentifyViewModel; that
 * data fills product cards, benchmark-score texts, an equipment-list card and a product-comparison
 * card. Picked media comes back in onActivityResult and goes into the view model's picture
 * adapter, and handleSelectedMedia switches between image mode (up to 9) and single-video mode.
 * Publishing runs through submitAnswer and postAnswer: images publish at once, while a video is
 * uploaded first and its VideoUploadEvent, delivered over EventBus, triggers publishVideoAnswer.
 * The answerType extra picks a short or a long layout and changes how words are counted and how
 * backspace behaves.
 */
package com.obtavel.android.checkprice.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.ScrollView;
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
import com.obtavel.android.checkprice.newcheckprice.util.ProductCardHelper;
import com.obtavel.android.checkprice.newcheckprice.util.TextLineUtils;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.checkprice.vm.DiscussViewModel;
import com.obtavel.android.checkprice.vm.MyPicAdapterV2;
import com.obtavel.android.common.AppEventBus;
import com.obtavel.android.common.LogUtil;
import com.obtavel.android.common.SpanBuilder;
import com.obtavel.android.databinding.ItemMallPriceBinding;
import com.obtavel.android.databinding.ActivityPostDiscussBinding;
import com.obtavel.android.databinding.ItemProductCardBinding;
import com.obtavel.android.db.bean.PkCacheBean;
import com.obtavel.android.editor.bean.GoodsTag;
import com.obtavel.android.editor.bean.MallList;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.ui.PermissionInterceptor;
import com.obtavel.android.editor.vm.CommonLinkIdentifyViewModel;
import com.obtavel.android.editor.vm.MediaPickerHelper;
import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;
import com.obtavel.android.helpchoose.ContentCardHelper;
import com.obtavel.android.helpchoose.MyEquipActivity;
import com.obtavel.android.lookAround.adapter.GridSpaceItemDecoration;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.publictry.ui.hotsort.base.myspan.CenterImageSpan;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.ScreenUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.DeviceUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.VideoUploader;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.emoji.EmojiPanelHelper;
import com.obtavel.android.util.net.gson.GsonUtils;
import com.obtavel.android.video.videoFloat.view.AnimationHelper;
import com.obtavel.android.wenda.WendaStatsHelper;
import com.obtavel.android.wenda.bean.AnswerPostBean;
import com.obtavel.android.wenda.bean.AskBean;
import com.obtavel.android.wenda.bean.EquipIdBean;
import com.obtavel.android.wenda.bean.PkInfoBean;
import com.obtavel.android.wenda.bean.PkParamBean;
import com.obtavel.android.wenda.request.AskAnswerProductInfo;
import com.obtavel.android.wenda.request.SoftUpDateResult;
import com.obtavel.android.wenda.request.TestRunTipInfo;
import com.obtavel.android.widget.TagImageSpan;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import edittext.BackSpaceHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import upload.VideoUploadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/discuss/view")
public class PostDiscussActivity extends MVVMActivity<DiscussViewModel, ActivityPostDiscussBinding> {
    /**
     * Width in px for each product card, computed on the first addProductView as screen width
     * minus 41dp and reused afterwards.
     */
    private int itemWidth;
    private List<View> viewList = new ArrayList<>();
    boolean uploadingVideo;
    public final static int REQUEST_PICK_MEDIA = 1;     // 图片选择结果回调
    public final static int REQUEST_CAPTURE_MEDIA = 2;  // 截图选择结果回调
    public final static int MAX_PICTURE_COUNT = 9;      // 最多选择照片的个数
    /**
     * Ceiling for the displayed word count; updateWordCount caps the shown number at this value
     * and switches to the warning color.
     */
    private final int maxLength = 1000;
    private MyPicAdapterV2 picAdapter;
    /**
     * Set by the publishResult observer; the answerResult observer only reports success and closes
     * the page when this is non-empty, so the publish result must arrive before the answer result.
     */
    private String pendingDiscussId = "";
    /**
     * Starts true and is not reassigned in this class. When true, initView plays its own mask fade
     * and bottom slide-in, enterAnimation turns off the system transition, and exitAnimation
     * returns true.
     */
    private boolean noAnimation = true;
    /**
     * Page name passed to the click and stay-time stats calls and to the view model's page-title
     * LiveData.
     */
    private String sourcePage, subId = "", pageTitle = "发布回答页";
    private String question, options;
    private String importAnswer, importAnswerId, subName = "";
    private String skuIds = "", spuIds = "";
    private List<AskBean.QustionsLabel> labelList = new ArrayList<>();
    /**
     * Answer mode from the "type" extra, "1" when absent. "1" and "2" use the short layout, and
     * "2" also shows the score section and loads the current device. Any other value uses the long
     * layout, with a two-character tag prefix at the start of the text box.
     */
    private String answerType = "1";
    /**
     * JSON list of comparison products, built from the request-888 result. When it is non-empty a
     * second comparison cannot be added, and it is sent with the answer. The comparison card's
     * delete button clears it.
     */
    private String pkParamsJson = "";
    /**
     * Id of the attached equipment list; when non-empty, adding another list is refused. It is set
     * from the request-666 result together with contentType "0", or from an EquipIdBean event
     * together with contentType "1".
     */
    private String contentId = "", subId2;
    private String importType;
    private String contentType = "0";
    private boolean scoreChecked = false;
    /**
     * Question the answer is posted to. onPause also reports it as the stay-time id when no answer
     * is imported.
     */
    private String questionId = "";
    @Autowired
    public Bundle bundle;
    /**
     * Created in observe() with a NewInstanceFactory. Product card deletion and the askProduct
     * observer both reach into its selected sku id list, so it must exist before either runs.
     */
    private CommonLinkIdentifyViewModel commonLinkViewModel;
    /**
     * "1" while an imported answer is shown and "0" when there is none or it was cancelled.
     * onPause uses it to pick questionId or importAnswerId for the stay-time report.
     */
    private String pendingText = "", importFlag;
    private String importAnswerUserName = "";
    /**
     * Rebuilt on every submitAnswer from the score map and serialized into the score JSON.
     */
    private List<SoftUpDateResult> softResults = new ArrayList<>();
    private String skuId = "";
    /**
     * Benchmark card chosen in uploadScreenshot (1, 2 or 3, the same keys the score observer
     * reads). A returned screenshot is sent for recognition only when this is above 0.
     */
    private int selectedIndex = 0;
    /**
     * Picker mode handed to MediaPickerHelper and to the /multi/media route; the add-picture and
     * add-video buttons switch it between image and video.
     */
    public int chooseMode = PictureMimeType.ofImage();
    /**
     * Spu id sent with the answer. submitAnswer resets it, fills it from the score results, then
     * overrides it with the current product's spu id when a current product is set.
     */
    private String spuId = "";

    /**
     * Inflates one product card, binds price, mark, evaluation and mall rows, wires navigation,
     * toggle and delete clicks, and appends the card to productContainer. Every caller adds the
     * product to viewModel's product list just before this call. That keeps a card's position in
     * the container equal to its index in the list, which the delete handler depends on.
     */
    private void addProductView(RelatedProductInfo productInfo, Boolean isScroll) {
        showLog("展示产品信息为" + GsonUtils.INSTANCE.toJson(productInfo));
        String skuId = productInfo.getProductId();
        // A missing product id becomes an empty string so the delete handler can call equals on
        // it.
        if (StringUtils.isEmpty(skuId)) {
            skuId = "";
        }
        // Final copy so the delete listener can capture it.
        final String skuId1 = skuId;
        View inflate = LayoutInflater.from(this).inflate(R.layout.edit_content_goods_detail_v7, null);
        ItemProductCardBinding cardBinding = DataBindingUtil.bind(inflate);
        cardBinding.setInfo(productInfo);
        // Price and mark appear only when a price exists; otherwise both views are hidden.
        if (StringUtils.isNotEmpty(productInfo.getPrice())) {
            cardBinding.priceText.setVisibility(View.VISIBLE);
            cardBinding.markText.setVisibility(View.VISIBLE);
            cardBinding.priceText.setText(productInfo.getPrice());
            cardBinding.markText.setText(productInfo.getMark());
        } else {
            cardBinding.priceText.setVisibility(View.GONE);
            cardBinding.markText.setVisibility(View.GONE);
        }
        // Mall list height in dp, as returned by ProductCardHelper.bindMallGoods and later passed
        // to expandView. It stays 0 when the product has no card info.
        int mallHeight = 0;
        // Click-through links, the evaluation row and the mall rows are set up only when card info
        // is present.
        if (productInfo.getCardInfo() != null) {
            cardBinding.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUrl(productInfo.getCardInfo().getTitleAndPicNavigateUrl());
                }
            });
            cardBinding.productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUrl(productInfo.getCardInfo().getTitleAndPicNavigateUrl());
                }
            });
            cardBinding.priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUrl(productInfo.getCardInfo().getPriceAndLabelNavigateUrl());
                }
            });
            cardBinding.labelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openUrl(productInfo.getCardInfo().getPriceAndLabelNavigateUrl());
                }
            });
            ProductCardHelper.bindCardInfo(cardBinding, productInfo, LayoutInflater.from(this));
            // The evaluation row shows only when score data exists and has a non-empty total-score
            // title.
            if (productInfo.getCardInfo().getPingCeData() != null && StringUtils.isNotEmpty(productInfo.getCardInfo().getPingCeData().getTotalScoreTitle())) {
                cardBinding.evaluationLayout.setVisibility(View.VISIBLE);
                cardBinding.totalScoreTitleText.setText(productInfo.getCardInfo().getPingCeData().getTotalScoreTitle());
                cardBinding.totalScoreValueText.setText(productInfo.getCardInfo().getPingCeData().getTotalScoreValue());
                cardBinding.rankingTitleText.setText("·" + productInfo.getCardInfo().getPingCeData().getRankingTitle());
                cardBinding.rankingValueText.setText(productInfo.getCardInfo().getPingCeData().getRankingValue() + " " + productInfo.getCardInfo().getPingCeData().getPerformance());
                cardBinding.evaluationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openUrl(productInfo.getCardInfo().getPingCeData().getNavigateUrl());
                    }
                });
            } else {
                cardBinding.evaluationLayout.setVisibility(View.GONE);
            }
            mallHeight = ProductCardHelper.bindMallGoods(cardBinding, LayoutInflater.from(this), productInfo.getCardInfo().getMallGoodsList(), this);
        }
        // The delete button is tagged with the sku id, while the lookup below matches on the
        // product id.
        cardBinding.deleteButton.setTag(productInfo.getSkuId());
        int finalMallHeight = mallHeight;
        // Toggles the mall list. When it is visible, it collapses to 0 and the arrow points down;
        // otherwise it expands to finalMallHeight dp and the arrow points up.
        cardBinding.mallToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardBinding.mallListLayout.getVisibility() == View.VISIBLE) {
                    cardBinding.arrowImage.setImageResource(R.drawable.icon_jiantou_xia_hui);
                    collapseView(cardBinding.mallListLayout);
                } else {
                    cardBinding.arrowImage.setImageResource(R.drawable.icon_jiantou_shang_hui);
                    expandView(cardBinding.mallListLayout, finalMallHeight);
                }
            }
        });
        // Finds this card's index by comparing product ids in viewModel's product list. It then
        // removes that index from the selected sku ids, the card container and the product list,
        // so all three stay aligned. If no id matches, index stays 0. Any exception thrown during
        // the removals is swallowed.
        cardBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = 0;
                try {
                    for (int i = 0; i < viewModel.getProductList().size(); i++) {
                        String skuidProduct = viewModel.getProductList().get(i).getProductId();
                        if (skuId1.equals(skuidProduct)) {
                            index = i;
                            break;
                        }
                    }
                    commonLinkViewModel.getSelectedSkuIds().getValue().remove(index);
                    binding.productContainer.removeViewAt(index);
                    viewModel.getProductList().remove(index);
                } catch (Exception e) {
                }
            }
        });
        // Mark text falls back to empty when the mark is null or empty.
        if (productInfo.getMark() == null || "".equals(productInfo.getMark())) {
            cardBinding.markText.setText("");
        } else {
            cardBinding.markText.setText(productInfo.getMark());
        }
        // Screen width and card width are computed once and cached in fields. For example, a
        // 1080px screen at density 3 gives 1080 − 123 = 957px per card.
        if (screenWidth == 0) {
            screenWidth = ScreenUtils.getInstance().getScreenWidth();
        }
        if (itemWidth == 0) {
            itemWidth = screenWidth - ScreenUtils.dp2px(41);
        }
        LinearLayout.LayoutParams layoutParams;
        if (isScroll) {
            layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.productContainer.addView(inflate, layoutParams);
        // Once a card is added, any non-zero product limit in the view model is reset to 0.
        if (viewModel.getProductLimit().getValue() != null&&viewModel.getProductLimit().getValue()!= 0) {
            viewModel.getProductLimit().setValue(0);
        }
        // Flushes the data binding so the values from setInfo reach the views immediately.
        cardBinding.executePendingBindings();
    }

    /**
     * Screen width in px, filled on first use in addProductView.
     */
    private int screenWidth = 0;

    /**
     * Animates the view from its current pixel height down to 0 and sets it to GONE when the
     * animation ends. Returns the starting height.
     */
    private int collapseView(View view) {
        int height = view.getHeight();
        ValueAnimator valueAnimator = createHeightAnimator(view, height, 0);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        valueAnimator.start();
        return height;
    }

    /**
     * Makes the view visible first, then animates its layout height from 0 to targetHeight.
     * targetHeight is given in dp and converted to px; a GONE view would not be laid out while its
     * height grows.
     */
    private void expandView(View view, int targetHeight) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = createHeightAnimator(view, 0, ScreenUtils.dp2px(targetHeight));
        valueAnimator.start();
    }

    /**
     * Builds an int animator without starting it. Each frame writes the animated value into the
     * view's layout height and reapplies the params, which triggers a relayout.
     */
    private ValueAnimator createHeightAnimator(View view, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);//传入的参数就是view的高度
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = value;
                view.setLayoutParams(params);
            }
        });
        return valueAnimator;
    }

    /**
     * Reports whether the edit text has more content than fits and can still scroll. difference is
     * the laid-out text height minus the inner height. For example, 600px of text in a 400px inner
     * area gives 200, and with scrollY 0 the result is true because 0 < 199. Content shorter than
     * the view gives a difference of 0 or less, so the result is false.
     */
    private boolean canScroll(EditText editText) {
        // 获取垂直方向的滚动偏移量
        int scrollY = editText.getScrollY();
        // 内容的总高度 - 可见区域的高度
        int difference = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (difference == 0) {
            return false;
        }

        return (scrollY > 0 || scrollY < difference - 1);
    }

    /**
     * Creates the shared link view model and subscribes the UI to LiveData from both view models.
     * initView calls it after initData and initListener; product deletion and the askProduct
     * update both need commonLinkViewModel to exist.
     */
    private void observe() {
        commonLinkViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CommonLinkIdentifyViewModel.class);
        LogUtil.INSTANCE.log("4获取到公共参数viewModel类为" + commonLinkViewModel.getClass().getSimpleName() + ",classId = " + commonLinkViewModel);
        // Hands the shared panel-state LiveData to the view model, whose panel type is compared
        // against 1 below.
        viewModel.setPanelType(commonLinkViewModel.getPanelState());
        // Forwards toast messages from the shared view model to this screen's own toast LiveData.
        commonLinkViewModel.totastInfo.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String info) {
                viewModel.totastInfo.setValue(info);
            }
        });
        // Panel state 0 closes the price panel if it is on screen. Any other value opens the
        // panel, passing 57 instead of 0 as the third argument when the view model's panel type is
        // above 1.
        commonLinkViewModel.getPanelState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer panelType) {
                if (binding.pricePanel != null) {
                    if (panelType == 0) {
                        if (binding.pricePanel.getVisibility() == View.VISIBLE && binding.pricePanel.isShown()) {
                            binding.pricePanel.close();
                        }
                    } else {
                        if (viewModel.getPanelType().getValue() > 1) {
                            binding.pricePanel.showPanel(PostDiscussActivity.this, 1, 57);
                        } else {
                            binding.pricePanel.showPanel(PostDiscussActivity.this, 1, 0);
                        }
                    }
                }
            }
        });
        // Only true opens the link panel; hiding it happens in onBackPressed.
        commonLinkViewModel.getLinkPanelVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isVisible) {
                if (binding.linkPanel != null && isVisible) {
                    binding.linkPanel.showPanel(PostDiscussActivity.this, 1);
                }
            }
        });
        // When panel type is above 1, an identified product becomes the current product for the
        // score section. Otherwise it is added as a card unless its sku id is already selected.
        // The sku id, the product list and the card are all added together so they stay in step.
        commonLinkViewModel.getIdentifiedProduct().observe(this, new Observer<RelatedProductInfo>() {
            @Override
            public void onChanged(RelatedProductInfo relatedProductInfo) {
                if (viewModel.getPanelType().getValue() > 1) {
                    viewModel.getCurrentProduct().setValue(relatedProductInfo);
                } else {
                    if (commonLinkViewModel.getSelectedSkuIds().getValue().isEmpty() || !commonLinkViewModel.getSelectedSkuIds().getValue().contains(relatedProductInfo.getSkuId())) {
                        commonLinkViewModel.getSelectedSkuIds().getValue().add(relatedProductInfo.getSkuId());
                        viewModel.getProductList().add(relatedProductInfo);
                        addProductView(relatedProductInfo, false);
                    }
                }
            }
        });
        //我的清单活动传递的数据
        viewModel.getEquipmentResult().observe(this, new Observer<MyEquipmentResultInfo>() {
            @Override
            public void onChanged(MyEquipmentResultInfo resultInfo) {
                if (resultInfo != null) {
                    binding.equipCard.cardLayout.setVisibility(View.VISIBLE);
                    ContentCardHelper.bindEquipCard(resultInfo, binding, PostDiscussActivity.this);
                    scrollToBottom();
                } else {
                    binding.equipCard.cardLayout.setVisibility(View.GONE);
                }
            }
        });
        // The comparison card is shown only when exactly two products come back; any other count
        // or missing data hides it.
        viewModel.getPkInfo().observe(this, new Observer<PkInfoBean>() {
            @Override
            public void onChanged(PkInfoBean pkInfoBean) {
                if (pkInfoBean != null && pkInfoBean.getPkCardInfo() != null && pkInfoBean.getPkCardInfo().getPkInfo() != null && pkInfoBean.getPkCardInfo().getPkInfo().size() == 2) {
                    binding.pkCard.cardLayout.setVisibility(View.VISIBLE);
                    ContentCardHelper.bindPkCard(pkInfoBean, binding, PostDiscussActivity.this);
                    scrollToBottom();
                } else {
                    binding.pkCard.cardLayout.setVisibility(View.GONE);
                }
            }
        });
        // true opens the test-run tip with the latest tip data; false closes it if it is on
        // screen.
        viewModel.getPendingOpen().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean pendingLatest) {
                if (pendingLatest) {
                    binding.testRunTipView.show(PostDiscussActivity.this, viewModel.getTestRunTip().getValue());
                } else {
                    if (binding.testRunTipView.getVisibility() == View.VISIBLE && binding.testRunTipView.isShown()) {
                        binding.testRunTipView.close();
                    }
                }
            }
        });
        // Rebuilds all three score texts on every change. Keys 1 and 2 each show one score; key 3
        // shows single-core and multi-core scores, and a missing key leaves its text empty. For
        // example, {3: score 1200, multi 4100} gives "单核 1200 分 多核 4100 分".
        viewModel.getSoftCropResults().observe(this, new Observer<HashMap<Integer, SoftCropResult>>() {
            @Override
            public void onChanged(HashMap<Integer, SoftCropResult> cropResultHashMap) {
                SpanBuilder singleSpan = new SpanBuilder();
                if (cropResultHashMap.containsKey(1)) {
                    singleSpan.appendWithSpans(cropResultHashMap.get(1).getScore() + "", new ForegroundColorSpan(Color.parseColor("#27B2E7")), new StyleSpan(Typeface.BOLD));
                    singleSpan.append(" 分");
                }
                binding.antutuScoreText.setText(singleSpan);

                SpanBuilder multiSpan = new SpanBuilder();
                if (cropResultHashMap.containsKey(2)) {
                    multiSpan.appendWithSpans(cropResultHashMap.get(2).getScore() + "", new ForegroundColorSpan(Color.parseColor("#27B2E7")), new StyleSpan(Typeface.BOLD));
                    multiSpan.append(" 分");
                }
                binding.threeDMarkScoreText.setText(multiSpan);

                SpanBuilder allSpan = new SpanBuilder();
                if (cropResultHashMap.containsKey(3)) {
                    allSpan.append("单核 ");
                    allSpan.appendWithSpans(cropResultHashMap.get(3).getScore() + "", new ForegroundColorSpan(Color.parseColor("#27B2E7")), new StyleSpan(Typeface.BOLD));

                    allSpan.append(" 分 多核 ");
                    allSpan.appendWithSpans(cropResultHashMap.get(3).getMultiScore() + "", new ForegroundColorSpan(Color.parseColor("#27B2E7")), new StyleSpan(Typeface.BOLD));
                    allSpan.append(" 分");
                }
                binding.geekbenchScoreText.setText(allSpan);
            }
        });
        // When a current product exists, the device-name width is capped at the view model's
        // computed maximum, if that maximum is positive.
        viewModel.getCurrentProduct().observe(this, new Observer<RelatedProductInfo>() {
            @Override
            public void onChanged(RelatedProductInfo productInfo) {
                if (productInfo != null && viewModel.getDeviceNameMaxWidth() > 0) {
                    binding.deviceNameText.setMaxWidth(viewModel.getDeviceNameMaxWidth());
                }
            }
        });
        // Each sku of the ask product is added to the product list, drawn as a card and recorded
        // as selected, in that order, keeping card indexes aligned with the list.
        viewModel.getAskProduct().observe(this, new Observer<AskAnswerProductInfo>() {
            @Override
            public void onChanged(AskAnswerProductInfo askAnswerProductInfo) {
                if (askAnswerProductInfo != null && askAnswerProductInfo.getSkuList() != null) {
                    for (int i = 0; i < askAnswerProductInfo.getSkuList().size(); i++) {
                        viewModel.getProductList().add(askAnswerProductInfo.getSkuList().get(i));
                        addProductView(askAnswerProductInfo.getSkuList().get(i), false);
                        commonLinkViewModel.getSelectedSkuIds().getValue().add(askAnswerProductInfo.getSkuList().get(i).getSkuId());
                    }
                }
            }
        });
        // A tip arriving while a device load is pending clears the flag and opens the tip. Later
        // tips change nothing here.
        viewModel.getTestRunTip().observe(this, new Observer<TestRunTipInfo>() {
            @Override
            public void onChanged(TestRunTipInfo testRunTipInfo) {
                if (viewModel.isPendingDeviceLoad()) {
                    viewModel.setPendingDeviceLoad(false);
                    viewModel.getPendingOpen().setValue(true);
                }
            }
        });
    }

    /**
     * Resets the picker helper, wires the add-picture and add-video buttons, and sets up the
     * 3-column picture grid with the adapter taken from the view model. That adapter's data drives
     * every slot count and mode decision in this class.
     */
    private void initMediaPicker() {
        MediaPickerHelper.reset();
        binding.addPicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated clicks on the same view are ignored.
                if (!DoubleUtils.isFastDoubleClick(view.getId())) {
                    chooseMode = PictureMimeType.ofImage();
                    int imageCount = viewModel.getOrCreatePicAdapter(view.getContext()).getData().size();
                    // Remaining image slots are 9 minus the items already chosen; for example, 4
                    // chosen leaves 5.
                    int maxSelectNum = 9 - imageCount;
                    MediaPickerHelper.configure(PostDiscussActivity.this, chooseMode, maxSelectNum);
                    PostDiscussActivity.this.requestImagePermission();
                    WendaStatsHelper.onClickEvent(view.getContext(), pageTitle, "添加图片按钮");
                }
            }
        });
        binding.addVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DoubleUtils.isFastDoubleClick(view.getId())) {
                    chooseMode = PictureMimeType.ofVideo();
                    int imageCount = viewModel.getOrCreatePicAdapter(view.getContext()).getData().size();
                    // Video limit is 1 minus the current items, so with any item already chosen
                    // this is 0 or less.
                    int maxSelectNum = 1 - imageCount;
                    MediaPickerHelper.configure(PostDiscussActivity.this, chooseMode, maxSelectNum);
                    PostDiscussActivity.this.requestVideoPermission();
                }
            }
        });
        binding.picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        final GridSpaceItemDecoration decoration = new GridSpaceItemDecoration();
        decoration.setSpace(ScreenUtils.dp2px(2.5f));
        decoration.setType(1);
        binding.picRecyclerView.addItemDecoration(decoration);
        picAdapter = viewModel.getOrCreatePicAdapter(this);
        binding.picRecyclerView.setAdapter(picAdapter);
        // 手动设置间距
        final int px = ScreenUtils.dp2px(42);
        // Cell size in px: screen width minus 42dp of spacing, divided by 3 and rounded. For
        // example, 1080px at density 3 gives (1080 − 126) / 3 = 318.
        int itemWidth = Math.round((DeviceUtils.getScreenWidth() - px) / 3f);
        picAdapter.setImageWidthtHeightPX(itemWidth, itemWidth);
        picAdapter.setOnAddPicClickListener(this::onAddPicClick);
        picAdapter.setOnItemClickListener(PostDiscussActivity::onPicItemClick);
        // After a delete, the slot limit and the attach and publish flags are recomputed from the
        // items that remain.
        picAdapter.setOnItemDeleteClick(new OnItemDeleteClick() {
            @Override
            public void onItemDeleteClick(RecyclerView.ViewHolder viewHolder, int position, View v) {
                handleSelectedMedia();
            }
        });
        picAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View v) {

                int dataSize = picAdapter.getData().size();
                // 没有达到最大数量时都可拖拽，达到最大数量时最后一项不可拖拽
                if (dataSize != 9) {
                    binding.picRecyclerView.mItemTouchHelper.startDrag(viewHolder);
                } else {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    // Pre-decrement turns dataSize into the last index, so with 9 items only
                    // position 8 is refused.
                    if (layoutPosition != --dataSize) {
                        binding.picRecyclerView.mItemTouchHelper.startDrag(viewHolder);
                    }
                }
            }
        });

        binding.picRecyclerView.initInfo();
    }

    private static void onPicItemClick(View view, int position) {
    }

    /**
     * Derives UI state from the current picks. With nothing picked, topics are hidden and attach
     * and publish are enabled. A video in the first slot limits the grid to one item, disables
     * attach and publish, and extracts a thumbnail on a new thread. With images the grid allows 9,
     * attach is off, and canPublish is false only when all 9 slots are filled.
     */
    private void handleSelectedMedia() {
        if (viewModel.getOrCreatePicAdapter(this).getData().size() > 0) {
            viewModel.getTopicLimit().setValue(View.VISIBLE);
            if (PictureMimeType.isHasVideo(viewModel.getOrCreatePicAdapter(this).getData().get(0).getMimeType())) {
                picAdapter.setSelectMax(1);
                viewModel.getCanAttach().setValue(false);
                viewModel.getCanPublish().setValue(false);
                // Extraction reads the video and writes a bitmap file, so it runs on its own
                // thread; setSelectedMedia is called from that thread with a single JPEG entry.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File bitmapFile = extractVideoThumbnail(viewModel.getOrCreatePicAdapter(getApplicationContext()).getData().get(0).getRealPath());
                        if (bitmapFile != null) {
                            LogUtil.INSTANCE.log("选中文件信息为：视频缩略：" + bitmapFile.getPath());
                            ArrayList<LocalMedia> outLocalMedia = new ArrayList<>();
                            LocalMedia media = new LocalMedia(bitmapFile.toString(), "image/jpeg");
                            media.setRealPath(bitmapFile.toString());
                            // Size is read through a Uri first; if either side comes back 0, it is
                            // read again from the file path.
                            int[] widthAndHeight = MediaUtils.getImageSizeForUri(binding.getRoot().getContext(), Uri.parse(bitmapFile.toString()));
                            if (widthAndHeight[0] == 0 || widthAndHeight[1] == 0) {
                                widthAndHeight = MediaUtils.getImageSizeForUri(bitmapFile.getPath());
                            }
                            media.setWidth(widthAndHeight[0]);
                            media.setHeight(widthAndHeight[1]);
                            media.setFileName(bitmapFile.getName());
                            media.setCameraTake(true);
                            outLocalMedia.add(media);
                            viewModel.setSelectedMedia(outLocalMedia);
                        }
                    }
                }).start();

            } else {
                picAdapter.setSelectMax(9);
                viewModel.getCanAttach().setValue(false);
                if (viewModel.getOrCreatePicAdapter(this).getData().size() == 9) {
                    viewModel.getCanPublish().setValue(false);
                } else {
                    viewModel.getCanPublish().setValue(true);
                }
            }
        } else {
            viewModel.getTopicLimit().setValue(View.GONE);
            viewModel.getCanAttach().setValue(true);
            viewModel.getCanPublish().setValue(true);
        }
    }

    /**
     * Grabs the frame at time 0 with MediaMetadataRetriever. When external storage is mounted, it
     * saves the frame with ImageFileUtils and returns that file. It returns null when no frame is
     * found, storage is not mounted, or saving throws.
     */
    private File extractVideoThumbnail(String videoPath) {
        Bitmap bitmap;
        MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
        File file = new File(videoPath);
        if (!file.exists()) {
            LogUtil.INSTANCE.log("文件不存在");
        }
        mRetriever.setDataSource(videoPath);
        bitmap = mRetriever.getFrameAtTime(0);
        try {
            // The retriever is released right after the frame is taken; an IOException from
            // release is only printed.
            mRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            LogUtil.INSTANCE.log("获取视频缩略图成功");
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    ImageFileUtils.createCacheDir();
                    File tempPic = ImageFileUtils.saveBitmap(bitmap, this);
                    LogUtil.INSTANCE.log("takeRec: " + tempPic);
                    return tempPic;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The bitmap is recycled only when storage is not mounted.
                bitmap.recycle();
            }
        } else {
            LogUtil.INSTANCE.log("获取视频缩略图失败");
        }
        return null;
    }

    /**
     * Routes returned results by request code. 11002 carries a chosen subject; REQUEST_PICK_MEDIA
     * refills the grid; REQUEST_CAPTURE_MEDIA sends a benchmark screenshot for recognition; 666
     * returns an equipment list; 888 returns products to compare. The 11002, 666 and 888 branches
     * do not check resultCode and act whenever data is non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11002) {
            if (data != null) {
                // The chosen subject becomes the selected subject-history entry, the same LiveData
                // initData seeds from the subName extra.
                String subjectId = data.getStringExtra("subjectId");
                String subjectName = data.getStringExtra("subjectName");
                AskBean.SubHistoryList historyList = new AskBean.SubHistoryList();
                historyList.setSubName(subjectName);
                historyList.setSubId(subjectId);
                viewModel.getSelectedSubHistory().setValue(historyList);
            }


        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_MEDIA) {
            // 返回已选择的图片数据
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LogUtil.INSTANCE.log("选中文件信息为：" + GsonUtils.INSTANCE.toJson(selectList));
                // The picker result replaces the whole grid list, then mode and limits are
                // recomputed.
                viewModel.getOrCreatePicAdapter(this).setAllList(selectList);
                handleSelectedMedia();
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAPTURE_MEDIA) {
            List<LocalMedia> captureList = PictureSelector.obtainMultipleResult(data);
            showLog("========================选择截图后上传识别========================");
            // Recognition runs only after uploadScreenshot has stored a card index; the first
            // captured item is the one sent.
            if (selectedIndex > 0) {
                viewModel.identifyPicture(selectedIndex, captureList.get(0));
            }

        } else if (requestCode == 666) {
            if (data != null) {
                String result = data.getStringExtra("result");
                // The "result" extra is JSON for MyEquipmentResultInfo. contentType "0" marks a
                // list picked here, unlike "1", which comes from the EquipIdBean event.
                MyEquipmentResultInfo equipmentInfo = GsonUtils.INSTANCE.fromJson(result, MyEquipmentResultInfo.class);
                if (equipmentInfo != null) {
                    binding.equipCard.cardLayout.setVisibility(View.VISIBLE);
                    ContentCardHelper.bindEquipCard(equipmentInfo, binding, PostDiscussActivity.this);
                    contentId = equipmentInfo.getContentId();
                    contentType = "0";
                    scrollToBottom();
                } else {
                    binding.equipCard.cardLayout.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 888) {//产品对比
            if (data != null) {
                String result = data.getStringExtra("ids");
                List<PkParamBean> paramBeans = new ArrayList<>();
                // The "ids" extra is a JSON list of cached comparison entries. Each entry is
                // copied into a PkParamBean with its sku, spu, product and subject ids. The
                // serialized list is kept in pkParamsJson, which blocks a second comparison, and
                // is also sent to createPk.
                List<PkCacheBean> pkCacheBeans = GsonUtils.INSTANCE.fromJsonList(result, PkCacheBean.class);
                for (int i = 0; i < pkCacheBeans.size(); i++) {
                    PkParamBean bean = new PkParamBean();
                    bean.setSkuId(pkCacheBeans.get(i).getSkuId());
                    bean.setSpuId(pkCacheBeans.get(i).getSpuId());
                    bean.setProductId(pkCacheBeans.get(i).getProductId());
                    bean.setSubId(pkCacheBeans.get(i).getSubId());
                    paramBeans.add(bean);
                }
                pkParamsJson = GsonUtils.INSTANCE.toJson(paramBeans);
                viewModel.createPk(pkParamsJson);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The window's view hierarchy gets the event first, and true is returned if it consumed
        // the event; otherwise the activity's default dispatch runs.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Wires the answer box, the buttons, the text watcher and the emoji panel. It must run after
     * initData, because answerType decides whether the backspace handler is installed and what the
     * emoji helper receives.
     */
    private void initListener() {
        // Lets the answer box scroll inside the outer ScrollView. While its content can scroll,
        // the parent is kept from intercepting until the finger lifts.
        binding.askContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.ask_content) {
                    if (canScroll(binding.askContent)) {
                        // 请求父布局不要拦截 Touch 事件
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // 获得触摸事件的类型
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_UP) {
                            // 结束不再滚动后，再次允许父组件拦截 Touch 事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // 返回 false，不消费事件
                return false;
            }
        });
        // Cancelling sets importFlag to "0", which also changes the stay-time report in onPause,
        // and swaps to the no-import layout. In mode "1" the import tip hides as well.
        binding.cancelImportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WendaStatsHelper.onClickEvent(view.getContext(), pageTitle, "取消引用按钮");
                importFlag = "0";
                binding.importAnswerLayout.setVisibility(View.GONE);
                binding.noImportLayout.setVisibility(View.VISIBLE);
                if ("1".equals(answerType)) {
                    binding.importAnswerTip.setVisibility(View.GONE);
                }
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WendaStatsHelper.onClickEvent(view.getContext(), pageTitle, "叉号按钮");
                finishPage();
            }
        });
        binding.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.askContent.getText() != null) {
                    // At least 5 characters are required after trimming. In long mode the
                    // two-space tag prefix is removed by trim, so it never counts toward the 5.
                    if (binding.askContent.getText().toString().trim().length() >= 5) {
                        submitAnswer(view);
                        WendaStatsHelper.onClickEvent(view.getContext(), pageTitle, "发布按钮");
                    } else {
                        ToastUtils.showToast(PostDiscussActivity.this, "回答至少输入5个字");
                    }
                }
            }
        });
        // Only one comparison can be attached. The subject name is saved under "category_name" in
        // the "Settings" preferences before the selector opens, and the selection returns as
        // request 888.
        binding.addPkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotEmpty(pkParamsJson)) {
                    ToastUtils.showToast(PostDiscussActivity.this, "最多支持插入1组产品对比");
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("category_name", subName);
                    editor.apply();
                    WendaStatsHelper.onClickEvent(PostDiscussActivity.this, pageTitle, "添加对比按钮");
                    ARouter.getInstance()
                            .build("/pk/selectDetail")
                            .withString("pkType", "1")
                            .withString("sourcePage", sourcePage)
                            .withString("sudId", subId)
                            .navigation(PostDiscussActivity.this, 888);
                }
            }
        });
        // Only one equipment list can be attached; the list screen answers through request 666.
        binding.addEquipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNotEmpty(contentId)) {
                    ToastUtils.showToast(PostDiscussActivity.this, "最多支持插入1个清单");
                } else {
                    WendaStatsHelper.onClickEvent(PostDiscussActivity.this, pageTitle, "添加清单按钮");
                    Intent intent = new Intent(PostDiscussActivity.this, MyEquipActivity.class);
                    intent.putExtra("comeForm", "PostAnswer");
                    startActivityForResult(intent, 666);
                }
            }
        });
        // Clearing contentId detaches the list from the answer and allows another one to be added.
        binding.equipCard.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentId = "";
                binding.equipCard.cardLayout.setVisibility(View.GONE);
            }
        });
        binding.pkCard.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing pkParamsJson detaches the comparison from the answer and allows another
                // one to be added.
                pkParamsJson = "";
                binding.pkCard.cardLayout.setVisibility(View.GONE);
            }
        });
        binding.askContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts code points, so an emoji stored as a surrogate pair counts as 1. Short
                // modes show the hint only when the box is empty. Long mode treats a length of 2
                // as empty because of the tag prefix, and subtracts 2 from the count it displays.
                String text = editable != null ? editable.toString() : "";
                int wordNum = Character.codePointCount(text, 0, text.length());
                if ("1".equals(answerType)||"2".equals(answerType)) {
                    if (editable.length() == 0) {
                        binding.hintText.setVisibility(View.VISIBLE);
                    } else {
                        binding.hintText.setVisibility(View.GONE);
                    }
                    editable.length();
                    updateWordCount(wordNum);
                } else {
                    // 开头两个字符是标签占位，不计入字数
                    if (editable.length() == 2) {
                        binding.hintText.setVisibility(View.VISIBLE);
                    } else {
                        binding.hintText.setVisibility(View.GONE);
                        editable.length();
                        updateWordCount(wordNum - 2);
                    }
                }

            }
        });
        // Long mode only: the backspace handler guards the two-character tag prefix.
        if (!("1".equals(answerType)||"2".equals(answerType))) {
            // Resets the count to 0 when the trimmed text is empty or one character long, or when
            // it is two characters and the checked char passes isValidChar. Returns true exactly
            // when the whole text is the 2-character prefix or the caret sits at index 2 with
            // nothing selected; otherwise it returns false.
            binding.askContent.setBackSpaceLisetener(new BackSpaceHandler.OnBackSpaceListener() {
                @Override
                public boolean onBackSpace() {
                    String content = binding.askContent.getText().toString();
                    String trim = binding.askContent.getText().toString().trim();
                    if (trim.length() == 2) {
                        char ch = content.charAt(trim.length() - 1);
                        if (isValidChar(ch)) {
                            updateWordCount(0);
                        }
                    }
                    if (StringUtils.isEmpty(content.trim()) || content.trim().length() == 1) {
                        updateWordCount(0);
                    }
                    if (content.length() == 2) {
                        return true;
                    } else {
                        int start = binding.askContent.getSelectionStart();
                        int end = binding.askContent.getSelectionEnd();
                        return start == 2 && end == 2;
                    }
                }
            });
        }
        // The emoji helper receives whether the mode is not "1", plus a callback that only records
        // a click stat.
        new EmojiPanelHelper().init(this, binding, !"1".equals(answerType), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                WendaStatsHelper.onClickEvent(PostDiscussActivity.this, pageTitle, "添加表情按钮");
                return null;
            }
        });
    }

    /**
     * Accepts 0, tab, LF and CR, and chars in 0x20–0xD7FF or 0xE000–0xFFFD. Surrogate halves and
     * 0xFFFE–0xFFFF are rejected.
     */
    private boolean isValidChar(char ch) {
        // 检查特定的控制字符
        if (ch == 0x0000 || ch == 0x0009 || ch == 0x000A || ch == 0x000D) {
            return true;
        }
        // 检查有效的Unicode范围
        return (ch >= 0x0020 && ch <= 0xD7FF) ||
                (ch >= 0xE000 && ch <= 0xFFFD) ||
                (ch >= 0x10000 && ch <= 0x10FFFF);
    }

    /**
     * Fills the box with a two-space prefix and covers its first space with a tag image span. The
     * long-mode count, backspace and caret rules all rely on this prefix.
     */
    private void setTagSpan(EditText editText) {
        binding.askContent.setSelectionStart(true);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tagPrefix = "  " +
                "";
        builder.append(tagPrefix);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_da_tag);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The second setBounds replaces the intrinsic size, so the icon draws at 18 × 18dp.
        drawable.setBounds(0, 0, ScreenUtils.dp2px(18f), ScreenUtils.dp2px(18f));
        TagImageSpan tagSpan = new TagImageSpan(drawable);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(tagSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setText(builder);
    }

    /**
     * Reconfigures the picker with the remaining slots (9 minus current items) in the current
     * chooseMode.
     */
    private void initConfig() {
        int imageCount = viewModel.getOrCreatePicAdapter(this).getData().size();
        int maxSelectNum = 9 - imageCount;
        MediaPickerHelper.configure(this, chooseMode, maxSelectNum);
    }

    /**
     * Requests permission to read images. The picker opens only when every requested permission is
     * granted (isAll); a partial grant does nothing.
     */
    private void requestImagePermission() {
        XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> allList, boolean isAll) {
                if (!isAll) {
                    return;
                }
                PostDiscussActivity.this.selectPics();
            }

            @Override
            public void onDenied(List<String> denyList, boolean isAll) {
                OnPermissionCallback.super.onDenied(denyList, isAll);
            }
        });
    }

    /**
     * Video selection needs permission to read both images and videos; the picker opens only when
     * all are granted.
     */
    private void requestVideoPermission() {
        XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).permission(Permission.READ_MEDIA_VIDEO).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> allList, boolean isAll) {
                if (!isAll) {
                    return;
                }
                PostDiscussActivity.this.selectVideo();
            }

            @Override
            public void onDenied(List<String> denyList, boolean isAll) {
                OnPermissionCallback.super.onDenied(denyList, isAll);
            }
        });
    }

    /**
     * Upload action for a benchmark card, with type 1, 2 or 3. The type is stored before the
     * permission request because the screenshot comes back later in onActivityResult, which reads
     * it. The click stat is sent at once, whatever the permission outcome.
     */
    public void uploadScreenshot(View view, int type) {
        selectedIndex = type;
        XXPermissions.with(this).permission(Permission.READ_MEDIA_IMAGES).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> allList, boolean isAll) {
                if (!isAll) {
                    return;
                }
                PostDiscussActivity.this.selectScreenshot();
            }

            @Override
            public void onDenied(List<String> denyList, boolean isAll) {
                OnPermissionCallback.super.onDenied(denyList, isAll);
            }
        });
        if (selectedIndex == 1) {
            WendaStatsHelper.onClickEventWithModule(view.getContext(), pageTitle, "上传截屏按钮", "跑分卡安兔兔");
        } else if (selectedIndex == 2) {
            WendaStatsHelper.onClickEventWithModule(view.getContext(), pageTitle, "上传截屏按钮", "跑分卡3DMark");
        } else if (selectedIndex == 3) {
            WendaStatsHelper.onClickEventWithModule(view.getContext(), pageTitle, "上传截屏按钮", "跑分卡GeekBench");
        }
    }

    /**
     * Opens the picker for one item in the current chooseMode; the result returns as
     * REQUEST_CAPTURE_MEDIA.
     */
    private void selectScreenshot() {
        MediaPickerHelper.configure(this, chooseMode, 1);
        ARouter.getInstance()
                .build("/multi/media")
                .withInt("chooseMode", chooseMode)
                .navigation(this, REQUEST_CAPTURE_MEDIA);
    }

    /**
     * Opens the image picker while fewer than 9 items are chosen, after refreshing the picker
     * limit; the result returns as REQUEST_PICK_MEDIA. At 9 items it only shows a toast.
     */
    private void selectPics() {
        int imageCount = viewModel.getOrCreatePicAdapter(this).getData().size();
        if (imageCount < 9) {
            initConfig();
            ARouter.getInstance()
                    .build("/multi/media")
                    .withInt("chooseMode", chooseMode)
                    .navigation(this, REQUEST_PICK_MEDIA);
        } else {
            viewModel.totastInfo.setValue("最多可添加9张图片");
        }
    }

    /**
     * Same flow as selectPics but with chooseMode set to video by the add-video button.
     */
    private void selectVideo() {
        int imageCount = viewModel.getOrCreatePicAdapter(this).getData().size();
        if (imageCount < 9) {
            initConfig();
            ARouter.getInstance()
                    .build("/multi/media")
                    .withInt("chooseMode", chooseMode)
                    .navigation(this, REQUEST_PICK_MEDIA);
        } else {
            viewModel.totastInfo.setValue("只能选择一个视频");
        }

    }

    /**
     * Checks the score section and builds the score JSON before posting. The section is
     * all-or-nothing: a current product without scores, or scores without a product, stops with a
     * toast. When neither is present, the answer goes out with an empty scoreStr. Fast double taps
     * are dropped first.
     */
    private void submitAnswer(View view) {
        if (DoubleUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // A null or empty imported-answer id is sent as an empty string.
        if (StringUtils.isEmpty(importAnswerId)) {
            importAnswerId = "";
        }
        String scoreStr = "";
        String typeId = "" + answerType;
        // isNull is true only when there is neither a current product nor any score.
        boolean isNull = viewModel.getCurrentProduct().getValue() == null && (viewModel.getSoftCropResults().getValue() == null || viewModel.getSoftCropResults().getValue().isEmpty());
        if (!isNull) {
            if (viewModel.getCurrentProduct().getValue() != null && (viewModel.getSoftCropResults().getValue() == null || viewModel.getSoftCropResults().getValue().isEmpty())) {
                viewModel.totastInfo.setValue("请至少添加1项跑分结果");
                return;
            } else if (viewModel.getCurrentProduct().getValue() == null && viewModel.getSoftCropResults().getValue() != null && !viewModel.getSoftCropResults().getValue().isEmpty()) {
                viewModel.totastInfo.setValue("请添加跑分机型");
                return;
            }
        }
        // The progress indicator goes on only after validation has passed.
        viewModel.showProgress.setValue(true);
        softResults.clear();
        spuId = "";
        if (!isNull) {
            HashMap<Integer, SoftCropResult> dataMap = viewModel.getSoftCropResults().getValue();
            if (dataMap != null) {
                // Each non-null score becomes one SoftUpDateResult keyed by card number. Only key
                // 3 carries a multi-core score, and only when it is above 0. For example, key 3
                // with score 1200 and multi 0 gives ("3", url, "1200", "").
                for (Map.Entry<Integer, SoftCropResult> integerSoftCropResultEntry : dataMap.entrySet()) {
                    Integer key = integerSoftCropResultEntry.getKey();
                    SoftCropResult value = integerSoftCropResultEntry.getValue();
                    if (value != null) {
                        spuId = value.getSpuId();
                        String multiScore = "";
                        if (key == 3 && value.getMultiScore() > 0) {
                            multiScore = "" + value.getMultiScore();
                        }
                        SoftUpDateResult result = new SoftUpDateResult(key + "", value.getPicUrl(), value.getScore() + "", multiScore);
                        softResults.add(result);
                    }
                }
            }
            // The current product's spu id overrides any spu id taken from the scores.
            if (viewModel.getCurrentProduct().getValue() != null) {
                spuId = viewModel.getCurrentProduct().getValue().getSpuId();
            }
            scoreStr = GsonUtils.INSTANCE.toJson(softResults);
            if (StringUtils.isEmpty(spuId)) {
                spuId = "";
            }
            if (StringUtils.isEmpty(scoreStr)) {
                scoreStr = "";
            }
        }

        postAnswer(typeId, scoreStr);


    }

    /**
     * A grid holding a single video is uploaded first and published later from uploadFinish.
     * Anything else publishes at once with the trimmed text and the attached comparison, list,
     * scores and ids.
     */
    private void postAnswer(String typeId3, String scoreStr) {
        List<LocalMedia> medias = picAdapter.getData();
        if (medias != null && medias.size() == 1 && PictureMimeType.isHasVideo(medias.get(0).getMimeType())) {
            uploadingVideo = false;
            uploadVideos(medias);
        } else {
            viewModel.publishAnswer(questionId, binding.askContent.getText().toString().trim()
                    , importAnswerId, pkParamsJson, contentId, contentType, typeId3, spuId, scoreStr, skuId, "", importType, options);

        }
    }

    /**
     * Uploads each video item, replacing a content Uri with its real file path first. Exceptions
     * thrown when starting the upload are only printed; the outcome arrives later as a
     * VideoUploadEvent.
     */
    private void uploadVideos(List<LocalMedia> selectMediaList) {
        for (int i = 0; i < selectMediaList.size(); i++) {
            LocalMedia media = selectMediaList.get(i);
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                String path = media.getPath();
                if (MimeType.isContent(path)) {
                    path = media.getRealPath();
                }
                try {
                    //上传视频
                    VideoUploader.getInstance().upload(path, media.getFileName(), options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the label with a "# " prefix and replaces the "#" with a bitmap of the tag layout's
     * image, centered by CenterImageSpan. The image view is measured unconstrained and laid out at
     * its own size so the drawing cache has content to copy.
     */
    private void setTagLabel(String label, TextView textView) {

        label = "# " + label;
        SpannableStringBuilder builder = new SpannableStringBuilder(label);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View inflate = layoutInflater.inflate(R.layout.help_choose_wen_tag, null);
        ImageView viewById = inflate.findViewById(R.id.tv_tag);
        viewById.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        viewById.layout(0, 0, viewById.getMeasuredWidth(), viewById.getMeasuredHeight());

        // 生成bitmap
        viewById.buildDrawingCache();
        Bitmap drawingCache = viewById.getDrawingCache();
        Drawable drawable = new BitmapDrawable(getResources(), drawingCache);
        drawable.setBounds(0, 0, viewById.getWidth(), viewById.getHeight());
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 延迟加载软键盘
     */
    private void showKeyboardDelayed() {
        // The 100 ms delay lets the keyboard request come after initView has focused the box.
        binding.askContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLog("提问输入框 开启软键盘");
                KeyboardUtils.showKeyboard(binding.askContent.getContext(), binding.askContent);
            }
        }, 100);
    }

    /**
     * Counts of 1000 or more show 1000 in the warning color, positive counts use the normal color,
     * and 0 or less is shown unchanged in the muted color. For example, 1005 shows "1000".
     */
    private void updateWordCount(int count) {
        if (count >= maxLength) {
            binding.wordCountText.setText(maxLength + "");
            binding.wordCountText.setTextColor(Color.parseColor("#FF5252"));
        } else if (count > 0) {
            binding.wordCountText.setText(count + "");
            binding.wordCountText.setTextColor(Color.parseColor("#353E53"));
        } else {
            binding.wordCountText.setText(count + "");
            binding.wordCountText.setTextColor(Color.parseColor("#C8CACF"));
        }
    }

    /**
     * Fills the mall list with up to 10 price rows and returns an estimated height. Each row adds
     * 39 without tags, 60 for one tag line, or 78 for two or more, and 1 is taken off the total.
     * For example, rows with 0, 1 and 2 tag lines give 39 + 60 + 78 − 1 = 176. With no malls it
     * hides the toggle and returns −1.
     */
    private int addMallPriceViews(ItemProductCardBinding cardBinding, List<MallList> mallList) {
        cardBinding.mallListLayout.removeAllViews();
        int totalHeight = 0;
        if (mallList != null && mallList.size() > 0) {
            cardBinding.mallToggleLayout.setVisibility(View.VISIBLE);
            // 最多展示10个商城
            int count = 10;
            if (mallList.size() <= 10) {
                count = mallList.size();
            }
            totalHeight = 0;
            for (int i = 0; i < count; i++) {
                String tags = "";
                View inflate = LayoutInflater.from(this).inflate(R.layout.product_price_info_layout, null);
                ItemMallPriceBinding priceBinding = DataBindingUtil.bind(inflate);
                priceBinding.shopNameText.setText(mallList.get(i).getMallShopName());
                priceBinding.priceText.setText(mallList.get(i).getFinalPrice());
                String navigateUrl = mallList.get(i).getNavigateUrl();
                priceBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openUrl(navigateUrl);
                    }
                });
                if ("1".equals(mallList.get(i).getMallPriceTagType())) {
                    priceBinding.priceTagView.setVisibility(View.VISIBLE);
                } else {
                    priceBinding.priceTagView.setVisibility(View.INVISIBLE);
                }
                Glide.with(this).load(mallList.get(i).getLogoIconUrl()).centerCrop().into(priceBinding.logoImage);
                // The last row hides its divider.
                if (i == count - 1) {
                    priceBinding.divider.setVisibility(View.GONE);
                } else {
                    priceBinding.divider.setVisibility(View.VISIBLE);
                }
                if (mallList.get(i).getGoodsTag() != null) {
                    List<GoodsTag> goodsTags = mallList.get(i).getGoodsTag();
                    for (int j = 0; j < goodsTags.size(); j++) {
                        tags = tags + goodsTags.get(j).getTagTitle() + " ";
                    }
                    priceBinding.goodsTagText.setText(tags);
                }
                // Width available to the tag text (screen width minus 147dp), used to predict how
                // many lines the tags wrap to.
                int maxWidth = ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.dp2px(147);
                int lineCount;
                if (StringUtils.isNotEmpty(tags)) {
                    priceBinding.goodsTagText.setVisibility(View.VISIBLE);
                    lineCount = TextLineUtils.getLineCount(priceBinding.goodsTagText, maxWidth);
                } else {
                    priceBinding.goodsTagText.setVisibility(View.GONE);
                    lineCount = 0;
                }
                if (lineCount == 0) {
                    totalHeight += 39;
                } else if (lineCount == 1) {
                    totalHeight += 60;
                } else {
                    totalHeight += 78;
                }
                cardBinding.mallListLayout.addView(inflate);
            }
        } else {
            cardBinding.mallToggleLayout.setVisibility(View.GONE);
        }
        return totalHeight - 1;
    }

    /**
     * Replaces every card with a single card for the first product; the product list must not be
     * empty.
     */
    private void refreshProductCard(boolean isScroll) {
        binding.productContainer.removeAllViews();
        addProductView(viewModel.getProductList().get(0), isScroll);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_discuss_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.transparent_color).statusBarDarkFont(false).
                keyboardEnable(true).init();
        // Injection runs before initData so bundle is filled first.
        ARouter.getInstance().inject(this);
        initData();
        initListener();
        // The call order matters: initData reads extras and picks the layout mode, initListener
        // depends on answerType, and observe creates the shared view model before any of its
        // callbacks run. Registering with EventBus enables the equipment-id and video-upload
        // callbacks.
        observe();
        viewModel.getPageTitleLiveData().setValue(pageTitle);
        EventBus.getDefault().register(this);
        if (noAnimation) {
            AnimationHelper.startAnimation(this, R.anim.renew_int_alpha, 400, binding.maskView, null);
            AnimationHelper.startAnimation(this, R.anim.news_setting_dialog_pop_bottom, 400, binding.contentLayout, new Animation.AnimationListener() {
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
        // The question label is built in every mode, and applyShortAnswerLayout hides it in short
        // modes.
        setTagLabel(question, binding.questionLabel);
        viewModel.setKeepUrls(true);
        // An imported answer is shown after its author's name, in a different format in mode "1".
        // Its box height is set to 1, 2 or 3 lines of 20dp, based on the predicted line count over
        // screen width minus 96dp. A count of 0 leaves the height as it was.
        if (StringUtils.isNotEmpty(importAnswer)) {
            importFlag = "1";
            String answerText;
            if ("1".equals(answerType)) {
                answerText = importAnswerUserName + "：" + importAnswer;
            } else {
                answerText = importAnswerUserName + "的回答：" + importAnswer;
            }
            binding.importAnswerText.setText(answerText);
            int mallWidth = ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.dp2px(96);
            int mallNum = TextLineUtils.getLineCount(binding.importAnswerText, mallWidth);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.importAnswerTextLayout.getLayoutParams();
            if (mallNum == 1) {
                params.height = ScreenUtils.dp2px(20);
            } else if (mallNum == 2) {
                params.height = ScreenUtils.dp2px(20 * 2);
            } else if (mallNum >= 3) {
                params.height = ScreenUtils.dp2px(20 * 3);
            }
            binding.importAnswerTextLayout.setLayoutParams(params);
            binding.importAnswerLayout.setVisibility(View.VISIBLE);
            binding.noImportLayout.setVisibility(View.GONE);
        } else {
            importFlag = "0";
            binding.importAnswerLayout.setVisibility(View.GONE);
            binding.noImportLayout.setVisibility(View.VISIBLE);
        }
        // Focus comes first, then the delayed keyboard request.
        binding.askContent.requestFocus();
        showKeyboardDelayed();
        // Equipment is fetched for the sku and spu id extras; mode "2" also loads the current
        // device for the score section.
        viewModel.fetchEquipment(spuIds, skuIds);
        if ("2".equals(answerType)) {
            viewModel.fetchCurrentDevice();
        }
    }

    /**
     * Reads the launch extras, falling back to "1" for type and importType when they are empty. It
     * seeds the selected subject when a subject name was passed, registers the publish observers,
     * and applies the short or long layout.
     */
    private void initData() {
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("sourcePage");
            subId = getIntent().getStringExtra("subId");
            question = getIntent().getStringExtra("question");
            if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                answerType = "1";
            } else {
                answerType = getIntent().getStringExtra("type");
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
            skuId = getIntent().getStringExtra("skuId");
            if (!TextUtils.isEmpty(subName)) {
                AskBean.SubHistoryList historyList = new AskBean.SubHistoryList();
                historyList.setSubId(subId);
                historyList.setSubName(subName);
                viewModel.getSelectedSubHistory().setValue(historyList);
            }
        }
        viewModel.getAnswerDraft().setValue(sourcePage);
        viewModel.getPageTitleLiveData().setValue(pageTitle);
        backClosePageEnable = false;
        binding.setActivity(this);
        initMediaPicker();
        // Success path, once pendingDiscussId is set: after 400 ms it sends the publish stat and a
        // toast. With a non-null answer it also sets the result intent, posts an app-wide event
        // and closes the page. A null answer is still reported and toasted, but the page stays
        // open.
        viewModel.getAnswerResult().observe(this, new Observer<AnswerPostBean>() {
            @Override
            public void onChanged(AnswerPostBean answerMerge) {
                if (StringUtils.isNotEmpty(pendingDiscussId)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ("1".equals(answerType)) {
                                Map<String,Object> statsData=WendaStatsHelper.buildPublishData(sourcePage, "发讨论和引用讨论",sourcePage,"发布成功","");
                                WendaStatsHelper.reportPublish(PostDiscussActivity.this,statsData);
                            }else{
                                Map<String,Object> data=WendaStatsHelper.buildPublishData(sourcePage,"发讨论和引用讨论",sourcePage,"发布成功","");
                                WendaStatsHelper.reportPublish(PostDiscussActivity.this,data);
                            }
                            ToastUtils.showToast(PostDiscussActivity.this, "发布成功");
                            if (answerMerge != null) {
                                Intent data = new Intent();
                                data.putExtra("discussId", answerMerge.getDiscussId());
                                data.putExtra("callbackData", answerMerge.getCallbackData());
                                // The result code is RESULT_CANCELED, so callers must read
                                // discussId and callbackData from the extras instead of
                                // checking RESULT_OK.
                                setResult(RESULT_CANCELED, data);

                                AppEventBus.INSTANCE.post("post_invite_answer_success", answerMerge);
                                finishPage();
                            }
                        }
                    }, 400);
                }
            }
        });
        // Failures are reported with the error text in the stats payload; both branches build the
        // same data.
        viewModel.getPublishError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String unKnow) {
                if ("1".equals(answerType)) {
                    Map<String,Object> statsData=WendaStatsHelper.buildPublishData(sourcePage, "发讨论和引用讨论",sourcePage,"",unKnow);
                    WendaStatsHelper.reportPublish(PostDiscussActivity.this,statsData);
                }else{
                    Map<String,Object> data=WendaStatsHelper.buildPublishData(sourcePage,"发讨论和引用讨论",sourcePage,"",unKnow);
                    WendaStatsHelper.reportPublish(PostDiscussActivity.this,data);
                }
            }
        });
        // Stores the new discussion id, which allows the answerResult observer above to finish the
        // page.
        viewModel.getPublishResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String discussId) {
                pendingDiscussId = discussId;
            }
        });
        // Mode "2" adds the score section to the short layout. Any value other than "1" and "2"
        // gets the long layout: 16sp text, a 24dp line height on Android P and later, and the tag
        // prefix.
        if ("2".equals(answerType)){
            binding.scoreLayout.setVisibility(View.VISIBLE);
            applyShortAnswerLayout();
        } else if ("1".equals(answerType)) {
            applyShortAnswerLayout();
        } else {
            binding.shortAnswerHeader.setVisibility(View.GONE);
            binding.longAnswerHeader.setVisibility(View.VISIBLE);
            binding.importAnswerLayout.setVisibility(View.VISIBLE);
            binding.longAnswerTools.setVisibility(View.VISIBLE);
            binding.hintText.setText("详细的回答更能帮助网友做决策哦~");
            binding.hintText.setTextSize(16);
            binding.askContent.setTextSize(16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.askContent.setLineHeight(ScreenUtils.dp2px(24));
            }
            setTagSpan(binding.askContent);
            binding.askContent.setMaxLines(1002);
            binding.longAnswerTag.setVisibility(View.VISIBLE);
            // The caret starts after the two-character prefix so typing never goes in front of the
            // tag.
            binding.askContent.setSelection(2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.hintText.getLayoutParams();
            params.setMargins(ScreenUtils.dp2px(25), 0, 0, 0);
        }
    }

    /**
     * Layout shared by modes "1" and "2": 14sp text, a 22dp line height on Android P and later,
     * and the import tip shown only when an imported answer exists.
     */
    private void applyShortAnswerLayout() {
        binding.shortAnswerHeader.setVisibility(View.VISIBLE);
        binding.longAnswerHeader.setVisibility(View.GONE);
        binding.importAnswerLayout.setVisibility(View.GONE);
        binding.questionLabel.setVisibility(View.GONE);
        binding.longAnswerTools.setVisibility(View.GONE);
        binding.hintText.setText("说点什么吧，万一火了呢");
        binding.hintText.setTextSize(14);
        binding.askContent.setTextSize(14);
        binding.askContent.setMaxLines(1000);
        binding.longAnswerTag.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.hintText.getLayoutParams();
        params.setMargins(ScreenUtils.dp2px(5), 0, 0, 0);
        if (StringUtils.isNotEmpty(importAnswer)) {
            binding.importAnswerTip.setVisibility(View.VISIBLE);
        } else {
            binding.importAnswerTip.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.askContent.setLineHeight(ScreenUtils.dp2px(22));
        }
    }

    /**
     * Each link is handed to a new WebViewShouldUtil.
     */
    private void openUrl(String url) {
        WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(this);
        webViewShouldUtil.handleUrl(url);
    }

    /**
     * Tap on the grid's add cell: the same permission and picker path as the add-picture button,
     * with chooseMode left as it is.
     */
    private void onAddPicClick(View v) {
        if (DoubleUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        requestImagePermission();
        WendaStatsHelper.onClickEvent(v.getContext(), pageTitle, "添加图片按钮");
    }

    /**
     * Posted so the scroll runs after the newly shown card has been laid out.
     */
    private void scrollToBottom() {
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void enterAnimation() {
        // With noAnimation set, the system transition is switched off (0, 0) because initView
        // plays its own fade and slide-in.
        if (noAnimation) {
            overridePendingTransition(0, 0);
        } else {
            super.enterAnimation();
        }
    }

    @Override
    protected boolean exitAnimation() {
        // With noAnimation set, this returns true without calling the base implementation.
        if (noAnimation) {
            return true;
        } else {
            return super.exitAnimation();
        }
    }

    /**
     * Hides the keyboard from the focused view before finishing; if that throws, it hides it from
     * the answer box instead.
     */
    @Override
    public void finishPage() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                KeyboardUtils.hideKeyboard(this, view);
            }
        } catch (Exception e) {
            KeyboardUtils.hideKeyboard(this, binding.askContent);
        }
        superFinish();
    }

    /**
     * Back closes the first visible overlay in the order link panel, price panel, test-run tip;
     * only when none is open does it leave the page.
     */
    @Override
    public void onBackPressed() {
        if (binding.linkPanel.getVisibility() == View.VISIBLE) {
            binding.linkPanel.setVisibility(View.GONE);
        } else if (binding.pricePanel.getVisibility() == View.VISIBLE) {
            binding.pricePanel.setVisibility(View.GONE);
        } else if (binding.testRunTipView.getVisibility() == View.VISIBLE) {
            binding.testRunTipView.setVisibility(View.GONE);
        } else {
            finishPage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this, binding.askContent);
        // Stay time is measured from the last onResume. The id reported is the question id when
        // importFlag is "0", and the imported answer id otherwise.
        long playTime = System.currentTimeMillis() - opemTime;
        if ("0".equals(importFlag)) {
            WendaStatsHelper.reportStayTime(this, WendaStatsHelper.buildStayTimeData(pageTitle, sourcePage, playTime, questionId));
        } else {
            WendaStatsHelper.reportStayTime(this, WendaStatsHelper.buildStayTimeData(pageTitle, sourcePage, playTime, importAnswerId));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Equipment id event, handled on the main thread. It marks the attached list as contentType
     * "1" and requests its details, which arrive through getEquipmentResult and show the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEquipId(EquipIdBean bean) {
        if (bean != null) {
            contentId = bean.getId();
            contentType = "1";
            viewModel.loadEquipmentInfo(contentId, "1");
        }
    }

    /**
     * Result of the video upload started by postAnswer. A URL publishes the video answer with the
     * current text and attachments, with empty strings where publishAnswer takes the type id and
     * score JSON. An error with no URL goes to the view model's fail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadFinish(VideoUploadEvent event) {
        if (viewModel != null) {
            String videoUrl = event.getVideoUrl();
            String videoError = event.getErrorMessage();
            if (!TextUtils.isEmpty(videoUrl)) {
                viewModel.publishVideoAnswer(videoUrl, questionId, binding.askContent.getText().toString().trim()
                        , importAnswerId, pkParamsJson, contentId, contentType, "", spuId, "", skuId, importType, options);
            } else if (!TextUtils.isEmpty(videoError)) {
                viewModel.fail(videoError);
            }
        }
    }
}
