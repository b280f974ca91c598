/*
 * Shows a share page for the NormalShareModel and content id passed in the intent, and shares
 * either that model as a link or a remotely generated image. initView wires the views and three
 * click handlers, and registers with EventBus so ImageCallBackEvent, ShareLoadingEvent,
 * ScreenShotEvent and ShareModelEvent arrive on the main thread. The image path runs like this: a
 * click sets loadingImage, an ImageCallBackEvent stores imageUrl, loadShareImage fetches it with
 * Glide into shareBitmap and hands it to sharePresenter, and a later screenshot event wraps
 * shareBitmap in a BitmapAdvanceShareModel. The fields imageUrl, imageDesc, shareBitmap and
 * loadingImage carry state between these steps, and an 8-second timer closes the page if no URL
 * arrives.
 */
package com.obtavel.android.share.component.core.act;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.databinding.ProductItemBinding;
import com.obtavel.android.databinding.ShareBehindBinding;
import com.obtavel.android.databinding.ShareLoadingBinding;
import com.obtavel.android.equip.bean.EquipContent;
import com.obtavel.android.equip.bean.ShareJsonBean;
import com.obtavel.android.equip.bean.ShareProdectBean;
import com.obtavel.android.equip.vm.EquipListViewModel;
import com.obtavel.android.share.component.core.ShareLauncher;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.adapter.ProductAdapter;
import com.obtavel.android.share.component.core.model.share.BitmapAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.view.ShareContentView;
import com.obtavel.android.ui.view.switch_btn.SwitchBtn;
import com.obtavel.android.ui.view.switch_btn.SwitchSide;
import com.obtavel.android.util.ClipboardUtils;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import a6.ShareCallback;

import c7.ImageCallBackEvent;

import y5.ScreenShotEvent;
import y5.ShareLoadingEvent;
import y5.ShareModeEvent;
import y5.ShareModelEvent;

import z5.DefaultSharePresenter;
import z5.SharePresenter;

public class LongShareV2Activity extends ShareActivity implements ShareCallback {
    /**
     * Set only in loadShareImage's onResourceReady, so it stays null until an image has loaded,
     * and until then createShareModel returns null.
     */
    private Bitmap shareBitmap;
    private String contentId;
    private NormalShareModel shareModel;
    private ShareContentView shareContent;
    private String shareUrl;
    private SwitchBtn switchBtn;
    private LinearLayout contentLayout;
    private Bitmap previewBitmap;
    private ShareBehindBinding behindBinding;
    private RelativeLayout shareBehindLayout;
    private RelativeLayout allPageLayout;
    private ImageView imgShow;
    private ShareLoadingBinding loadingBinding;
    private ProductAdapter productAdapter;
    private List<ShareProdectBean> productList = new ArrayList<>();
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;

    private boolean ready = true;
    private ShareJsonBean shareJson;
    private EquipListViewModel equipListViewModel;
    private float scale;
    /**
     * Set from an ImageCallBackEvent; while it is still empty, the 8000 ms timer started by the
     * click finishes the page, and once it is set createShareModel puts it on the share model.
     */
    private String imageUrl;
    private String imageDesc;
    private int savedWidth;
    private int savedHeight;
    /**
     * Gate for loadShareImage: false by default and set true only in the backClosePageEnable click
     * handler, so a URL that arrives before the click is stored but not loaded until then.
     */
    private boolean loadingImage;


    /**
     * Returns null when no bitmap is given. With a non-empty imageUrl, the model carries that URL
     * and imageDesc, and its title and content are set to null; otherwise only the bitmap is set.
     */
    private BitmapAdvanceShareModel createShareModel(ShareType shareType, Bitmap shareBitmap) {
        BitmapAdvanceShareModel advanceShareModel = null;
        if (shareBitmap != null) {
            advanceShareModel = new BitmapAdvanceShareModel(shareBitmap);
            if (!TextUtils.isEmpty(imageUrl)) {
                advanceShareModel.setTitle(null);
                advanceShareModel.setImageUrl(imageUrl);
                advanceShareModel.setImageDesc(imageDesc);
                advanceShareModel.setContent(null);
            }
        }
        return advanceShareModel;
    }


    /**
     * 切换模式
     */
    private void switchShareMode(SwitchSide side) {
        // LEFT maps to NORMAL; any other side, including null, posts ADVANCE_ONLY_IMG.
        if (side == SwitchSide.LEFT) {
            EventBus.getDefault().post(new ShareModeEvent(ShareMode.NORMAL));
        } else {
            EventBus.getDefault().post(new ShareModeEvent(ShareMode.ADVANCE_ONLY_IMG));
        }
    }


    /**
     * 商品item绑定数据
     */
    private void bindProductItem(EquipContent.ProductListDTO skuBean, ProductItemBinding skuItemBinding) {
        if (skuBean != null) {
            // A star value of exactly 0 hides both the rating bar and its score text; any other
            // value shows them with that rating.
            if (skuBean.star() == 0f) {
                skuItemBinding.ratingBar.setVisibility(View.GONE);
                skuItemBinding.reviewScoreText.setVisibility(View.GONE);
            } else {
                skuItemBinding.ratingBar.setRating(skuBean.star());
                skuItemBinding.ratingBar.setVisibility(View.VISIBLE);
                skuItemBinding.reviewScoreText.setText(skuBean.getReviewScoreName());
                skuItemBinding.reviewScoreText.setVisibility(View.VISIBLE);
            }
            // Only the value 1 shows the bought tag; every other value hides it.
            if (1 == skuBean.getIsBought()) {
                skuItemBinding.boughtTag.setVisibility(View.VISIBLE);
            } else {
                skuItemBinding.boughtTag.setVisibility(View.GONE);
            }
            if (skuBean.showReviewContent()) {
                SpannableString spannableString = buildReviewText(skuBean.getReviewContent());
                skuItemBinding.reviewContentText.setText(spannableString);
                skuItemBinding.reviewContentText.setVisibility(View.VISIBLE);
            } else {
                skuItemBinding.reviewContentText.setVisibility(View.GONE);
            }
            skuItemBinding.skuNameText.setText(skuBean.getSkuName());
            if (skuBean.showSkuImportNumStr()) {
                skuItemBinding.importNumText.setVisibility(View.VISIBLE);
                skuItemBinding.importNumText.setText(skuBean.getSkuImportNumStr());
            } else {
                skuItemBinding.importNumText.setVisibility(View.GONE);
            }

            // On a load error Glide shows the grey shape drawable; DiskCacheStrategy.DATA keeps
            // the downloaded source data in the disk cache rather than the cropped result.
            Glide.with(this).load(skuBean.getSkuPic()).error(R.drawable.shape_grey_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(skuItemBinding.skuImage);
            if (StringUtil.isNotEmpty(skuBean.getReviewGoodRate())) {
                skuItemBinding.goodRateText.setText(skuBean.getReviewGoodRate());
                skuItemBinding.goodRateText.setVisibility(View.VISIBLE);
            } else {
                skuItemBinding.goodRateText.setVisibility(View.GONE);
            }

            if (StringUtil.isNotEmpty(skuBean.getJDicon())) {
                skuItemBinding.jdIcon.setVisibility(View.VISIBLE);
            } else {
                skuItemBinding.jdIcon.setVisibility(View.GONE);
            }

            if (skuBean.showMark()) {
                skuItemBinding.markView.setVisibility(View.VISIBLE);
            } else {
                skuItemBinding.markView.setVisibility(View.GONE);
            }
            // When isShixiao is true the price is hidden and shixiaoView is shown in its place;
            // otherwise the price text is set and shown.
            if (skuBean.isShixiao()) {
                skuItemBinding.shixiaoView.setVisibility(View.VISIBLE);
                skuItemBinding.priceText.setVisibility(View.GONE);
            } else {
                skuItemBinding.shixiaoView.setVisibility(View.GONE);
                skuItemBinding.priceText.setVisibility(View.VISIBLE);
                skuItemBinding.priceText.setText(skuBean.getPrice());
            }

        }
    }


    /**
     * 更新分享内容
     */
    private void updateShareContent() {
        // shareUrl is cached here for the copy-link click handler; shareModel must already be set
        // from the intent, or this call throws a NullPointerException.
        shareUrl = shareModel.getShareUrl();
        shareContent.setShareModel(shareModel);
    }


    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_share;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Hides the overlay that showShareLoading made visible, so it does not stay up after the
        // page stops.
        loadingBinding.loadingView.setVisibility(View.GONE);
    }


    @Override
    protected void initEvent() {

    }


    /**
     * 加载分享的图片
     */
    private void loadShareImage(String shareUrl) {
        // Returns without loading for an empty URL or before the click has set loadingImage. Both
        // showPic and the click call this method, so the load runs on whichever of the two comes
        // second.
        if (TextUtils.isEmpty(shareUrl)) return;
        if (!loadingImage) return;
        allFilterItems.setMode(ShareMode.ADVANCE_ONLY_IMG);
        AppLogger.logger.t("=======================img url: " + shareUrl);
        // Glide decodes the URL as a Bitmap into a CustomTarget tied to this activity. On success,
        // the bitmap is stored and passed straight to sharePresenter together with allFilterItems,
        // this activity as callback, and the app's share config.
        Glide.with(this).asBitmap().load(shareUrl).into(new CustomTarget<Bitmap>() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                behindBinding.behindView.setVisibility(View.INVISIBLE);
                shareBitmap = resource;
                sharePresenter.share(LongShareV2Activity.this, allFilterItems, shareBitmap, null, LongShareV2Activity.this, MAppliction.getInstance().getShareConfig(LongShareV2Activity.this));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the page shows a toast and closes.
                behindBinding.behindView.setVisibility(View.GONE);
                ToastUtil.showToast(LongShareV2Activity.this, "加载失败");
                finish();
            }
        });
    }


    /**
     * ta 说编辑
     */
    public SpannableString buildReviewText(String reviewContent) {
        // The span range 0 to 4 covers exactly the four-character prefix "Ta说：", which is made
        // bold, 1.07 times larger and color_040F29; the review after it keeps the default style.
        // For example, "good" becomes "Ta说：good" with only the first four characters styled.
        String review = "Ta说：" + reviewContent;
        SpannableString spannableString = new SpannableString(review);
        spannableString.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_040F29)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.07f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Null or empty content returns null instead of the bare prefix; the spans above are built
        // first and then dropped.
        if (TextUtils.isEmpty(reviewContent)) return null;
        return spannableString;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShareModel(ShareModelEvent shareModelEvent) {
        // Any ShareModelEvent shares the intent's shareModel in NORMAL mode through
        // deviceNameMaxWidth; the event's own fields are not read.
        deviceNameMaxWidth.setMode(ShareMode.NORMAL);
        deviceNameMaxWidth.share(shareModel);
    }


    @Override
    protected void initView() {
        // The guard keeps a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        contentId = this.getIntent().getStringExtra("contentId");
        // Cast to NormalShareModel; updateShareContent below dereferences it, so the intent has to
        // carry this extra.
        shareModel = (NormalShareModel) this.getIntent().getParcelableExtra("normalShareModel");
        allPageLayout = findViewById(R.id.rlAllPage);
        imgShow = findViewById(R.id.imgShow);
        shareContent = findViewById(R.id.share_content);
        switchBtn = findViewById(R.id.switch_btn);
        shareBehindLayout = findViewById(R.id.share_behind_layout);
        updateShareContent();
        behindBinding = ShareBehindBinding.inflate(LayoutInflater.from(this));
        shareBehindLayout.addView(behindBinding.getRoot());
        loadingBinding = ShareLoadingBinding.inflate(LayoutInflater.from(this));
        // MATCH_PARENT both ways, so the loading overlay covers the whole page.
        loadingBinding.loadingView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        allPageLayout.addView(loadingBinding.getRoot());
        // behindView starts INVISIBLE and is made visible only by the click that starts the image
        // fetch.
        behindBinding.behindView.setVisibility(View.INVISIBLE);


        productAdapter = new ProductAdapter(this, productList);

        //初始化
        deviceNameMaxWidth.setMode(ShareMode.NORMAL);
        allFilterItems.setMode(ShareMode.NORMAL);
        // Each of the two share targets gets its own DefaultSharePresenter. As startScreenShot
        // shows, deviceNameMaxWidth takes NORMAL link shares and allFilterItems takes image
        // shares.
        deviceNameMaxWidth.setPresenter(new DefaultSharePresenter());
        allFilterItems.setPresenter(new DefaultSharePresenter());


        equipListViewModel = new EquipListViewModel();

        // Starts the image share: switches allFilterItems to image mode, hides loadingLayout,
        // shows behindView, and tries loadShareImage with any URL already received.
        backClosePageEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingImage = true;
                allFilterItems.setMode(ShareMode.ADVANCE_ONLY_IMG);
                loadingLayout.setVisibility(View.GONE);
                behindBinding.behindView.setVisibility(View.VISIBLE);
                loadShareImage(imageUrl);
                // 超时仍未拿到图片地址则关闭页面
                backClosePageEnable.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after 8000 ms. If no ImageCallBackEvent has supplied a URL by then,
                        // the page closes; the toast and the view change are skipped when the
                        // activity is already finishing, but finish is still called.
                        if (TextUtils.isEmpty(imageUrl)) {
                            if (!isFinishing()) {
                                behindBinding.behindView.setVisibility(View.GONE);
                                ToastUtil.showToast(backClosePageEnable.getContext(), "加载失败");
                            }
                            finish();
                        }
                    }
                }, 8000);
            }
        });


        equipmentResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the shareUrl cached by updateShareContent.
                ClipboardUtils.copyText(shareUrl);
                ToastUtil.showToast(LongShareV2Activity.this, "链接复制成功 快去分享给好友吧");
            }
        });

        pageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the share flow again as a system share of the same model in NORMAL
                // mode.
                if (shareModel != null) {
                    ShareLauncher.launch(LongShareV2Activity.this, ShareType.SYS_SHARE, shareModel, ShareMode.NORMAL);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPic(ImageCallBackEvent event) {
        AppLogger.logger.t("=============== ImageCallBackEvent event  ");
        // An empty URL means image generation failed, so an error shows and the page closes.
        // Otherwise the URL and description are kept for createShareModel and a load is attempted,
        // which only goes ahead once loadingImage is set.
        if (TextUtils.isEmpty(event.getUrl())) {
            ToastUtil.showErrorToast(LongShareV2Activity.this, "图片生成失败");
            finish();
        } else {
            imageUrl = event.getUrl();
            imageDesc = event.getDesc();
            loadShareImage(imageUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showShareLoading(ShareLoadingEvent event) {
        // Shown here and hidden again in onStop.
        loadingBinding.loadingView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startScreenShot(ScreenShotEvent event) {
        // SYS_SHARE shares the intent's link model; every other share type goes through the bitmap
        // path below.
        if (ShareType.SYS_SHARE.equals(event.getShareType())) {
            deviceNameMaxWidth.setMode(ShareMode.NORMAL);
            deviceNameMaxWidth.share(shareModel);
        } else {
            allFilterItems.setMode(ShareMode.ADVANCE_ONLY_IMG);
            // This local shareModel shadows the field. createShareModel returns null until
            // shareBitmap is loaded, so nothing is shared before the load has finished.
            BitmapAdvanceShareModel shareModel = createShareModel(event.getShareType(), shareBitmap);
            if (shareModel == null) return;
            shareModel.setOnlyImage(true);
            allFilterItems.share(shareModel);
        }
    }


    @Override
    protected SharePresenter createPresenter() {
        return new DefaultSharePresenter();
    }


}
