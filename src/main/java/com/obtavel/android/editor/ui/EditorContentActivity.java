/*
 * Runs the screen for composing a post: a title and body with length limits, up to nine images or
 * one video, a topic, and related product cards with star ratings. Input arrives from intent
 * extras, picker and web-page results, and the view model's LiveData. Each kind of input sets or
 * clears a flag on EditContentViewModel, and the view model's panelVisible value in turn enables
 * the submit button. Product cards are kept in step across three ordered structures: SKU ids in
 * viewModel.pictureUrls, items in viewModel.relatedProducts, and the children of productList. The
 * back key closes open overlays one at a time before it asks to confirm leaving.
 */
package com.obtavel.android.editor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.SwiptRecyclerViewAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemDeleteClick;
import com.luck.picture.lib.listener.OnItemLongClickListener;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.csg.data.StarInfoParser;
import com.obtavel.android.csg.event.DistinguishViewShowEvent;
import com.obtavel.android.editor.subject.SubjectPanel;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.databinding.EditContentGoodsDetailBinding;
import com.obtavel.android.databinding.EditContentGoodsDetailBinding2;
import com.obtavel.android.databinding.EditContentLayoutBinding;
import com.obtavel.android.databinding.EditContentPostSuccessfulBinding;
import com.obtavel.android.editor.bean.CSGProductItem;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.bean.StarInfo;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.editor.vm.PictureSelectorHelper;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.lookAround.dialog.TipDialog;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookaround.adapter.SpacingDecoration;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.subscribe.counter.SubscribeCounter;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.TextBoldUtil;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.util.net.converter.JsonParser;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/csg/edit/content")
public class EditorContentActivity extends MVVMActivity<EditContentViewModel, EditContentLayoutBinding> implements EditContentViewModel.PublishCallback {

    /**
     * Request codes that tell results apart in onActivityResult: 1 comes back from the media
     * picker route, 2 from the topic web page.
     */
    public static final int REQUEST_PICK_MEDIA = 1;//选择图片
    public static final int REQUEST_TOPIC = 2;//话题选择

    /**
     * Cell size for the three-column media grid: screen width minus 72dp of margins and gaps,
     * split three ways. For example, on a 1080px screen where dpToPx(72) is 216px, each cell is
     * (1080 − 216) / 3 = 288px. The value is computed once, when the class loads.
     */
    public final static int IMAGE_WIDTH = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(72.0F)) / 3f);//照片宽度

    //是否有文字输入
    private boolean hasTitleInput;
    /**
     * Each flag records whether its field currently holds text. This lets the view model flag and
     * the bold styling change only when a field switches between empty and non-empty, not on every
     * keystroke.
     */
    private boolean hasContentInput;

    /**
     * Filled by ARouter injection from the "bundle" extra. It may be null, in which case initView
     * skips restoring the topic and the product list.
     */
    @Autowired(name = "bundle")
    public Bundle extrasBundle; //页面跳转

    private SubjectItem selectedSubject;//选中话题

    /**
     * Card widths are computed on the first addProductView call and reused after that; zero means
     * they have not been computed yet.
     */
    private int fullItemWidth = 0;

    private int narrowItemWidth = 0;

    /**
     * Set once a video post reaches the success view. From then on the back key goes straight to
     * the default handling instead of closing panels or asking to confirm.
     */
    public boolean maskShown;

    /**
     * Media type passed to the picker route; initConfig recomputes it before every pick.
     */
    int chooseMode = PictureMimeType.ofAll();

    private EditContentGoodsDetailBinding singleProductBinding; //单个商品控件

    private PermissionRequester permissionHelper;

    private SwiptRecyclerViewAdapter mediaAdapter;

    private SubjectPanel topicSelector;

    /**
     * Default status bar colour read in initView and kept so it can be restored when the product
     * search view closes.
     */
    private int statusBarColor;


    /**
     * 商品推荐展示样式分为3种类型
     * 0：无推荐商品：展示示例视图
     * 1：1件商品，单个商品样式
     * 2：大于1件商品大容器中多视图样式
     *
     * @param productInfo
     */
    private void addProductView(RelatedProductInfo productInfo, Boolean isSingle) {
        // Builds one product card and appends it to productList; the caller chooses full width (a
        // lone card) or narrow. Callers must already have appended productInfo to relatedProducts
        // and its SKU id to pictureUrls, because deletion finds the card by that SKU's index.
        View productView = LayoutInflater.from(this).inflate(R.layout.edit_content_goods_detail_v2, null);
        EditContentGoodsDetailBinding2 detailBinding = (EditContentGoodsDetailBinding2) DataBindingUtil.bind(productView);
        detailBinding.setRelatedProduct(productInfo);
        // The SKU id on the delete image lets the click handler find this card's current position,
        // which changes when earlier cards are removed.
        detailBinding.secondImage.setTag(productInfo.getSkuId());

        detailBinding.secondImage.setOnClickListener(v -> {
            // One index serves pictureUrls, relatedProducts and productList's children, which stay
            // aligned because every add appends to all three in the same order.
            int tag = viewModel.pictureUrls.getValue().indexOf((String) v.getTag());
            viewModel.pictureUrls.getValue().remove(tag);
            viewModel.relatedProducts.remove(tag);
            binding.addProductView.productList.removeViewAt(tag);
            // 当页面没有商品视图时，将视图转换为示例视图
            if (viewModel.pictureUrls.getValue().isEmpty()) {
                if (viewModel.contentVisibility.getValue() != View.VISIBLE) {
                    viewModel.contentVisibility.setValue(View.VISIBLE);
                }
                if (viewModel.pickerVisibility.getValue() != View.GONE) {
                    viewModel.pickerVisibility.setValue(View.GONE);
                }
                viewModel.clearFlag(EditContentViewModel.FLAG_PRODUCT);
            } else {
                if (viewModel.contentVisibility.getValue() != View.GONE) {
                    viewModel.contentVisibility.setValue(View.GONE);
                }
                if (viewModel.pickerVisibility.getValue() != View.VISIBLE) {
                    viewModel.pickerVisibility.setValue(View.VISIBLE);
                }
                if(viewModel.pictureUrls.getValue().size() == 1){
                    resetProductViews(true);
                }

            }
        });

        // Holds the card's position in relatedProducts at the time the card is built.
        detailBinding.ratingBar.setTag(viewModel.relatedProducts.indexOf(productInfo));

        detailBinding.ratingBar.setRating(productInfo.getScoreValue());
        // A null or empty mark falls back to the yuan sign as the price prefix.
        if (productInfo.getMark() == null || "".equals(productInfo.getMark())) {
            detailBinding.oldPriceText.setText("￥");
        } else {
            detailBinding.oldPriceText.setText(productInfo.getMark());
        }

        detailBinding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Fractional ratings are truncated, so 3.5 stars counts as level 3.
            int number = (int) rating;

            // Zero stars is stored as score 1 with the first star entry's tip, so the product
            // never carries score 0, though the bar itself keeps showing zero.
            if (number == 0) {
                productInfo.setScore(1);
                productInfo.setScoreTip(StarInfoParser.getStarInfos().get(0).getTip());
                return;
            }

            List<StarInfo> starInfos;

            // Star descriptions come from the view model once loaded, otherwise from
            // StarInfoParser. A rating that matches no level leaves the score and tip unchanged.
            if (viewModel.starList.getValue() == null) {
                starInfos = StarInfoParser.getStarInfos();
            } else {
                starInfos = viewModel.starList.getValue();
            }

            if (starInfos == null) {
                return;
            }
            for (int i = 0; i < starInfos.size(); i++) {
                StarInfo starInfo = starInfos.get(i);
                if (number == starInfo.getLevel()) {
                    productInfo.setScore(starInfo.getLevel());
                    productInfo.setScoreTip(starInfo.getTip());
                    detailBinding.countText.setText(starInfo.getTip());
                    return;
                }
            }
        });

        // Example: if the screen is 1080px and dpToPx gives 132px for 44dp and 90px for 30dp, a
        // lone card is 948px wide and each card in a row of several is 858px.
        if (fullItemWidth == 0) {
            fullItemWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(44.0F);
        }
        if (narrowItemWidth == 0) {
            narrowItemWidth = DensityUtils.getScreenWidth() * 4 / 6;
            narrowItemWidth = fullItemWidth - DensityUtils.dpToPx(30.0F);
        }
        LinearLayout.LayoutParams lp;
        // Cards in a multi-card row get a 6dp right margin as the gap between them.
        if (isSingle) {
            lp = new LinearLayout.LayoutParams(fullItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            lp = new LinearLayout.LayoutParams(narrowItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtils.dpToPx(6.0F);
        }
        binding.addProductView.productList.addView(productView, lp);
        // Once any card is present, the example content is hidden and the product picker area is
        // shown.
        if (viewModel.contentVisibility.getValue() != View.GONE) {
            viewModel.contentVisibility.setValue(View.GONE);
        }
        if (viewModel.pickerVisibility.getValue() != View.VISIBLE) {
            viewModel.pickerVisibility.setValue(View.VISIBLE);
        }
        // Flushes the data binding now, so the card shows productInfo immediately instead of on
        // the next frame.
        detailBinding.executePendingBindings();
    }

    /**
     * Always shows the exit dialog and returns true, so callers treat the back key as consumed.
     * The screen is left only from the dialog's confirm button.
     */
    private boolean confirmExit() {
        showExitDialog();
        return true;
    }

    private void showSingleProduct(CSGProductItem result) {
        bindSingleProduct(result);
    }

    /**
     * 配置资源显示模块
     */
    private void setupMediaGrid() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3)); //表格布局，3 ： 一行显示个数
        binding.recyclerView.addItemDecoration(new SpacingDecoration());
        mediaAdapter = new SwiptRecyclerViewAdapter(this);
        binding.recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setImageWidthtHeightPX(IMAGE_WIDTH, IMAGE_WIDTH);
        // rightImage is offset by one cell width plus 6dp, which places it just after the first
        // grid cell.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.rightImage.getLayoutParams();
        lp.leftMargin = IMAGE_WIDTH + DensityUtils.dpToPx(6.0F);
        binding.rightImage.setLayoutParams(lp);

        // Media chosen before this screen opened arrive in the "mediaFiles" extra, and the first
        // item sets the mode. A video starts compression and limits the grid to 1 item; otherwise
        // up to 9 images are allowed.
        List<LocalMedia> selectedFiles = getIntent().getParcelableArrayListExtra("mediaFiles");
        if (selectedFiles != null && !selectedFiles.isEmpty()) {
            viewModel.selectedStatus.setValue(View.GONE);
            viewModel.addFlag(EditContentViewModel.FLAG_MEDIA);
            if (PictureMimeType.isHasVideo(selectedFiles.get(0).getMimeType())) {
                viewModel.compressVideoAsync(selectedFiles.get(0));
                mediaAdapter.setSelectMax(1);
            } else {
                mediaAdapter.setSelectMax(9);
            }
            mediaAdapter.setAllList(selectedFiles);
        }
    }

    /**
     * 读取页面跳转时携带的商品信息
     */
    private void readProductExtra() {
        // Only writes selectedProduct. Its observer is registered afterwards in initView but still
        // receives this latest value from LiveData, and that observer adds the card.
        if (getIntent().hasExtra("product")) {
            RelatedProductInfo productItem = getIntent().getParcelableExtra("product");
            viewModel.selectedProduct.setValue(productItem);
        }
    }

    private void onAddPicClick() {
        // ClickThrottle drops repeated taps within its interval, so the permission request and the
        // picker do not open twice.
        if (ClickThrottle.isIntervalElapsed()) {
            requestStoragePermission();
        }
    }

    private void restoreProductList() {
        try {
            // Products whose SKU id is already in pictureUrls are skipped, so a duplicate in the
            // array appears only once. Any exception, such as a failed array cast, is printed and
            // keeps whatever was added before it.
            if (extrasBundle.containsKey("productList")) {
                if (extrasBundle.getParcelableArray("productList") != null) {
                    RelatedProductInfo[] relatedProducts = (RelatedProductInfo[]) extrasBundle.getParcelableArray("productList");
                    for (RelatedProductInfo productItem : relatedProducts) {
                        if (viewModel.pictureUrls.getValue().isEmpty() || !viewModel.pictureUrls.getValue().contains(productItem.getSkuId())) {
                            viewModel.pictureUrls.getValue().add(productItem.getSkuId());
                            viewModel.relatedProducts.add(productItem);
                        }
                    }

                    // With exactly two products, the reset rebuilds card 0 as narrow and the next
                    // call adds card 1 as narrow, giving the two-card row layout.
                    if (viewModel.relatedProducts.size() == 2) {
                        resetProductViews(false);
                        addProductView(viewModel.relatedProducts.get(1), false);
                        return;
                    }
                    // Otherwise a card is added for each product kept above, at full width only
                    // when the list holds a single product.
                    for (RelatedProductInfo productItem : viewModel.relatedProducts) {
                        addProductView(productItem, viewModel.relatedProducts.size() == 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindSingleProduct(CSGProductItem productItem) {
        // Marks a product as attached and swaps the example content for the picker area before
        // binding the item.
        viewModel.addFlag(EditContentViewModel.FLAG_PRODUCT);
        viewModel.contentVisibility.setValue(View.GONE);
        viewModel.pickerVisibility.setValue(View.VISIBLE);
        singleProductBinding.setViewModel(viewModel);
        singleProductBinding.setItem(productItem);
        singleProductBinding.executePendingBindings();

        // A newly bound product starts at five stars with the tip of the fifth star entry (index
        // 4), so StarInfoParser must supply at least five entries.
        singleProductBinding.ratingBar.setRating(5f);
        productItem.scoreTip(StarInfoParser.getStarInfos().get(4).getTip());
        singleProductBinding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            int number = (int) rating;

            // Zero stars is not allowed here: the bar is pushed back to one star instead of zero
            // being mapped to a level.
            if (number == 0) {
                singleProductBinding.ratingBar.setRating(1f);
                return;
            }

            List<StarInfo> starInfos;

            if (viewModel.starList.getValue() == null) {
                starInfos = StarInfoParser.getStarInfos();
            } else {
                starInfos = viewModel.starList.getValue();
            }

            if (starInfos == null) {
                return;
            }

            for (int i = 0; i < starInfos.size(); i++) {
                StarInfo starInfo = starInfos.get(i);
                // A matching level is published to viewModel.starInfo and its tip is set on the
                // item; with no match, both stay unchanged.
                if (number == starInfo.getLevel()) {
                    viewModel.starInfo.setValue(starInfo);
                    productItem.scoreTip(starInfo.getTip());
                    return;
                }
            }
        });
    }

    /**
     * 直接移除原先视图，并添加新的视图
     *
     * @param isSingle
     */
    private void resetProductViews(boolean isSingle) {
        // Clears every card and re-adds only relatedProducts[0], so callers must add any further
        // cards themselves; relatedProducts must not be empty.
        binding.addProductView.productList.removeAllViews();
        addProductView(viewModel.relatedProducts.get(0), isSingle);
    }

    private void openMediaPicker() {
        // initConfig runs first, so chooseMode reflects what the grid already holds. When the grid
        // holds a video, it sets video mode and returns without opening the selector, and the
        // route below is still called with that mode.
        initConfig();
        ARouter.getInstance()
                .build("/multi/media")
                .withInt("chooseMode", chooseMode)
                .navigation(this, REQUEST_PICK_MEDIA);
    }

    private void showExitDialog() {
        new TipDialog.Builder(this)
                .setTitleColor("#040f29")
                .setTitle("是否退出当前发布？")
                .setConfirmText("退出")
                .setCancelText("取消")
                .setListener(new TipDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming calls onBackPressed directly, so neither onKeyDown nor this
                        // dialog is triggered again.
                        onBackPressed();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .build()
                .show();
    }

    private void bindListeners() {

        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

        // 标题最多35字
        LengthLimitWatcher titleWatcher = new LengthLimitWatcher(this, binding.titleEdit, 35);
        binding.titleEdit.addTextChangedListener(titleWatcher);
        titleWatcher.setOnLengthChangedListener(new LengthLimitWatcher.OnLengthChangedListener() {
            @Override
            public void onLengthChanged(int length) {
                // Bold styling and FLAG_TITLE are set only on the first non-empty length, and
                // clearing the field resets both. The counter shows the characters left; for
                // example, 12 typed leaves "23".
                if (length > 0) {
                    if (!hasTitleInput) {
                        hasTitleInput = true;
                        TextBoldUtil.setFakeBold(binding.titleEdit, true);
                        viewModel.addFlag(EditContentViewModel.FLAG_TITLE);
                    }
                } else {
                    hasTitleInput = false;
                    TextBoldUtil.setFakeBold(binding.titleEdit, false);
                    viewModel.clearFlag(EditContentViewModel.FLAG_TITLE);
                }
                viewModel.titleLimitText.setValue(String.valueOf(35 - length));
            }
        });
        // 正文最多1000字
        LengthLimitWatcher contentWatcher = new LengthLimitWatcher(null, binding.contentEdit, 1000);
        binding.contentEdit.addTextChangedListener(contentWatcher);
        contentWatcher.setOnLengthChangedListener(new LengthLimitWatcher.OnLengthChangedListener() {
            @Override
            public void onLengthChanged(int length) {
                // The raw length goes into selectedIndex on every change, while FLAG_CONTENT only
                // flips between empty and non-empty.
                viewModel.selectedIndex.setValue(length);
                if (length > 0) {
                    if (!hasContentInput) {
                        hasContentInput = true;
                        viewModel.addFlag(EditContentViewModel.FLAG_CONTENT);
                    }
                } else {
                    hasContentInput = false;
                    viewModel.clearFlag(EditContentViewModel.FLAG_CONTENT);
                }
            }
        });

        binding.contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The two labels beside the body are shown only while the body field has focus.
                if (hasFocus) {
                    binding.leftText.setVisibility(View.VISIBLE);
                    binding.rightText.setVisibility(View.VISIBLE);
                } else {
                    binding.leftText.setVisibility(View.GONE);
                    binding.rightText.setVisibility(View.GONE);
                }
            }
        });

        /**
         *  点击事件需要获取资源权限,请求保存权限
         */
        mediaAdapter.setOnAddPicClickListener(() -> {
            onAddPicClick();
        });

        mediaAdapter.setOnItemClickListener((v, position) -> {
        });

        /**删除指定图片
         *  同步更新剩余按钮状态
         */
        mediaAdapter.setOnItemDeleteClick(new OnItemDeleteClick() {
            @Override
            public void onItemDeleteClick(RecyclerView.ViewHolder viewHolder, int position, View v) {
                // Once the grid is empty, the placeholder returns, FLAG_MEDIA is cleared, and any
                // video compression still running is cancelled. A compression result would be
                // ignored anyway, because the compressedMedia observer needs a non-empty grid.
                if (mediaAdapter.getData().size() == 0) {
                    viewModel.selectedStatus.setValue(View.VISIBLE);
                    viewModel.clearFlag(EditContentViewModel.FLAG_MEDIA);
                    if (viewModel.compressTask != null && !viewModel.compressTask.isCancelled()) {
                        viewModel.compressTask.cancel(true);
                    }
                }
            }
        });

        //图片拖动方法
        mediaAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View v) {
                int say = mediaAdapter.getData().size();
                // With fewer than nine items, any item can be dragged; with exactly nine, the item
                // in the last position cannot start a drag.
                if (say != 9) {
                    binding.recyclerView.mItemTouchHelper.startDrag(viewHolder);
                } else {
                    if (viewHolder.getLayoutPosition() != say - 1) {
                        binding.recyclerView.mItemTouchHelper.startDrag(viewHolder);
                    }
                }
            }
        });
        binding.recyclerView.initInfo();
    }

    private void initConfig() {
        // Slots still free: with 3 items already in the grid, up to 6 more may be picked.
        int maxSelectNum = 9 - mediaAdapter.getData().size();
        //照片选择模式
        chooseMode = PictureMimeType.ofAll();
        // An existing video blocks further picks and shows a toast. Existing images restrict the
        // picker to images, and an empty grid allows both types.
        if (mediaAdapter.getData() != null && mediaAdapter.getData().size() > 0) {
            LocalMedia localMedia = (LocalMedia) mediaAdapter.getData().get(0);
            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                chooseMode = PictureMimeType.ofVideo();
                showToast("只能选择一个视频");
                return;
            }
            chooseMode = PictureMimeType.ofImage();
        }
        PictureSelectorHelper.openPictureSelector(this, chooseMode, maxSelectNum);
    }

    private void observable() {
        //监听视频压缩
        viewModel.compressedMedia.observe(this, new Observer<LocalMedia>() {
            @Override
            public void onChanged(LocalMedia media) {
                // Only a video in grid position 0 takes the result. Its upload URL is copied when
                // the paths match, and publishing resumes once that grid item has a compressed
                // path.
                if (mediaAdapter.getData().size() > 0) { //已选中图片
                    if (PictureMimeType.isHasVideo(((LocalMedia) mediaAdapter.getData().get(0)).getMimeType())) {
                        LocalMedia localMedia = (LocalMedia) mediaAdapter.getData().get(0);
                        if (localMedia.getPath().equals(media.getPath())) {
                            localMedia.setUploadUrl(media.getUploadUrl());
                        }
                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                            viewModel.publishNote(binding.submitText);
                        }
                    }
                }
            }
        });

        viewModel.loadingFlag.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any change to loadingFlag, whatever its value, opens the topic selection web
                // page and expects a REQUEST_TOPIC result.
                XBWebViewActivity.startForResult(EditorContentActivity.this, EnvConfigHolder.AppSettings.getInstance().getBaseUrl() + "/topics/choosetopic", REQUEST_TOPIC);
            }
        });

        //话题选择
        viewModel.subject.observe(this, new Observer<SubjectItem>() {
            @Override
            public void onChanged(SubjectItem subject) {
                // A null subject clears FLAG_SUBJECT and hides the default view. A real subject
                // sets the flag and is shown in topicSelector, which must exist by the time this
                // observer receives a value.
                if (subject == null) {
                    viewModel.clearFlag(EditContentViewModel.FLAG_SUBJECT);
                    viewModel.defaultVisibility.setValue(View.GONE);
                } else {
                    viewModel.addFlag(EditContentViewModel.FLAG_SUBJECT);
                    topicSelector.showSubject(subject);
                }

            }
        });

        viewModel.hotSubjectList.observe(this, new Observer<List<SubjectItem>>() {
            @Override
            public void onChanged(List<SubjectItem> hotSubjects) {
                topicSelector.showSubjects(hotSubjects);
            }
        });

        viewModel.panelVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                // The submit button is enabled and highlighted exactly when panelVisible is true.
                binding.submitText.setSelected(visible);
                binding.submitText.setEnabled(visible);
            }
        });

        viewModel.selectedProduct.observe(this, new Observer<RelatedProductInfo>() {
            @Override
            public void onChanged(RelatedProductInfo relatedProduct) {
                // FLAG_PRODUCT is set even when the SKU is already listed, but only a new SKU is
                // appended and given a card. A first card is full width, a second rebuilds the
                // first as narrow beside it, and later cards are narrow.
                viewModel.addFlag(EditContentViewModel.FLAG_PRODUCT);
                if (viewModel.pictureUrls.getValue().isEmpty() || !viewModel.pictureUrls.getValue().contains(relatedProduct.getSkuId())) {
                    viewModel.pictureUrls.getValue().add(relatedProduct.getSkuId());
                    viewModel.relatedProducts.add(relatedProduct);
                    if (viewModel.relatedProducts.size() == 2) {
                        resetProductViews(false);
                        addProductView(relatedProduct, false);
                    } else {
                        addProductView(relatedProduct, viewModel.relatedProducts.size() == 1);
                    }
                }
            }
        });

        viewModel.openProductPicker.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opening dims the status bar with a translucent colour. Closing restores the
                // saved colour only if the search view is really showing, so repeated false values
                // do nothing.
                if (aBoolean) {
                    viewModel.statusBarColor.setValue(Color.parseColor("#4D040F29"));
                    binding.searchView.show(EditorContentActivity.this);
                } else {
                    if (binding.searchView.getVisibility() == View.VISIBLE && binding.searchView.isShown()) {
                        viewModel.statusBarColor.setValue(statusBarColor);
                        binding.searchView.close();
                    }
                }
            }
        });

    }

    /**
     * SD卡读写权限请求和授权结果
     */
    public void requestStoragePermission() {
        // The helper is created once and reused, but its callback is replaced on every request.
        if (permissionHelper == null) {
            permissionHelper = new PermissionRequester(this);
        }
        permissionHelper.setCallback(new PermissionCallback() {
            @Override
            public void onGranted(String permission) {
                // On grant, a storage-permission marker is written to MmkvStore before the picker
                // opens. A denial does nothing, and the user stays on the form.
                MmkvStore.getInstance();
                MmkvStore.putValue("main_storage_permission_checkable", 1);
                openMediaPicker();
            }

            @Override
            public void onDenied(String permission) {

            }
        });
        permissionHelper.requestWriteExternalStorage();
    }

    public void initSourcePage() {
        try {
            // A missing or blank "sourcePage" extra falls back to a default label, and any
            // exception leaves pageTitle unchanged.
            String sourcePage = getIntent().hasExtra("sourcePage") && StringUtils.isNotBlank(getIntent().getStringExtra("sourcePage")) ? getIntent().getStringExtra("sourcePage") : "首页底导航加号";
            viewModel.pageTitle.setValue(sourcePage);
        } catch (Exception e) {

        }
    }

    /**
     * EventBus delivers this on the main thread, where the view can be shown; the activity
     * registers for events in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void distinguishViewShow(DistinguishViewShowEvent event) {
        binding.distinguishView.show(this);
    }

    @Override
    public void onDataReady(boolean videoPublish) {
        // Only a video publish shows the success view: the selection is cleared, the success
        // layout is inflated from the view stub and bound, a start time is recorded, and the
        // status bar turns white. A ViewStub can be inflated only once, so this branch can run at
        // most once per activity.
        if (videoPublish) {
            maskShown = true;
            viewModel.clearSelection();
            EditContentPostSuccessfulBinding postBinding = DataBindingUtil.bind(binding.contentBinding.getViewStub().inflate());
            postBinding.setViewModel(viewModel);
            postBinding.executePendingBindings();
            viewModel.startTime.setValue(System.currentTimeMillis());

            setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters. The view model receives its callback and activity first. setupMediaGrid
        // creates mediaAdapter before bindListeners attaches to it. Observers are registered
        // before the subject from extrasBundle is set, so the subject still sets FLAG_SUBJECT.
        EventBus.getDefault().register(this);
        viewModel.setPublishCallback(this);
        viewModel.setActivity(this);
        setupMediaGrid();
        readProductExtra();
        observable(); //监听数据变化
        topicSelector = new SubjectPanel(this, binding.bottomBinding, binding.floatBinding);

        initSourcePage();
        if (extrasBundle != null) {
            selectedSubject = extrasBundle.getParcelable("subject");
            viewModel.subject.setValue(selectedSubject);

            if (selectedSubject != null && !TextUtils.isEmpty(selectedSubject.getCommunityId())) {
                viewModel.defaultCommunityId.setValue(selectedSubject.getCommunityId());
            }

            restoreProductList();
            // The saved subject reaches the topic panel 50 ms later, through a Handler on the
            // calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    topicSelector.onSubjectSelected(selectedSubject);
                }
            }, 50);
        }

        bindListeners();

        statusBarColor = getResources().getColor(R.color.color_f3f4f5, null);
        setStatusBarColor(statusBarColor);

        binding.addProductView.setViewModel(viewModel);



    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_content_layout;
    }

    @Override
    public List<LocalMedia> getSelectedMedia() {
        // Gives the view model the grid's current items through PublishCallback.
        return mediaAdapter.getData();
    }

    /**
     * 处理选择后的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        列表资源数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_MEDIA) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A non-empty pick replaces the whole grid. As at launch, a video as the first
                // item starts compression and caps the grid at 1.
                if (selectList != null && selectList.size() > 0) {
                    AppLog.Companion.log("选中文件信息为：" + JsonParser.ItemJsonUtil.toJson(selectList));
                    viewModel.selectedStatus.setValue(View.GONE);
                    viewModel.addFlag(EditContentViewModel.FLAG_MEDIA);
                    if (PictureMimeType.isHasVideo(selectList.get(0).getMimeType())) {
                        viewModel.compressVideoAsync(selectList.get(0));
                        mediaAdapter.setSelectMax(1);
                    } else {
                        mediaAdapter.setSelectMax(9);
                    }
                    mediaAdapter.setAllList(selectList);
                }
            } else if (requestCode == REQUEST_TOPIC) {
                // Reset first, so bad or missing JSON, including a null data intent, ends as a
                // null subject, and the subject observer then clears FLAG_SUBJECT.
                selectedSubject = null;
                try {
                    JSONObject jo = new JSONObject(data.getStringExtra("topicInfo"));
                    SubjectItem item = new SubjectItem();
                    item.setName(jo.optString("subjectName", ""));
                    // isCreate equal to 1 marks a topic created on that page; it gets the id "0"
                    // instead of a subjectId.
                    if (jo.optInt("isCreate", 0) == 1) {
                        item.setId("0");
                    } else {
                        item.setId(jo.optString("subjectId", ""));
                    }
                    item.setCommunityId(jo.optString("communityId", ""));
                    item.setCommunityName(jo.optString("communityName", ""));
                    selectedSubject = item;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.subject.setValue(selectedSubject);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the session is incomplete, two EventBus events are posted before the activity
        // finishes: a SubscribeCounter with its default value and a TypedLabel for "NEWS_KEY".
        if (UserInfoStore.isSessionIncomplete()) {
            EventBus.getDefault().post(new SubscribeCounter(SubscribeCounter.defaultValue));
            EventBus.getDefault().post(new TypedLabel(0, "NEWS_KEY", null));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills extrasBundle from the "bundle" extra through the matching injector class.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in this order. After a video post, the default handling runs. Otherwise
        // the first showing overlay among the floating topic, distinguish view and product search
        // is closed. With none showing, the exit dialog appears and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (maskShown) {
                return super.onKeyDown(keyCode, event);
            }

            if (binding.floatSubject.isShown()) {
                binding.floatSubject.close();
                return true;
            }

            if (binding.distinguishView.isShown()) {
                binding.distinguishView.close();
                return true;
            }

            if (binding.searchView.isShown()) {
                binding.searchView.close();
                return true;
            }

            if (confirmExit()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
