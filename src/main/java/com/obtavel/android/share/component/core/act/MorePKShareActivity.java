/*
 * Builds a share page that compares several SKUs. It reads "skuIds" and "contentId" from the
 * launching intent and asks PkShareModel to load the share data. When the LiveData result arrives,
 * it fills one card per SKU plus a QR code inside a separately inflated binding, and it builds the
 * link share model. The buttons then copy the link, open the system share, or capture the
 * binding's screenshotArea as a bitmap for image sharing. EventBus events switch the inherited
 * shareController and shareDisplay between NORMAL and ADVANCE_ONLY_IMG modes. Every action that
 * needs shareUrl, qrBean or normalShareModel depends on the data having arrived first.
 */
package com.obtavel.android.share.component.core.act;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.R;
import com.obtavel.android.databinding.ActivityPkShareBinding;
import com.obtavel.android.databinding.PkShareSkuItemBinding;
import com.obtavel.android.personal.dialog.widget.FlexTags;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareLauncher;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.act.bean.MainParamBean;
import com.obtavel.android.share.component.core.act.bean.PkShareBean;
import com.obtavel.android.share.component.core.act.bean.PkShareQrBean;
import com.obtavel.android.share.component.core.act.bean.PkSkuBean;
import com.obtavel.android.share.component.core.model.share.BitmapAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.scutil.ScreenshotUtils;
import com.obtavel.android.share.component.core.view.ShareContentView;
import com.obtavel.android.ui.view.switch_btn.SwitchBtn;
import com.obtavel.android.util.ClipboardUtils;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shareevent.ScreenShotEvent;
import shareevent.ShareModelEvent;

import sharelistener.ShareModelChangeListener;

import sharepresenter.DefaultSharePresenter;
import sharepresenter.SharePresenter;

/**
 * Also acts as the ShareModelChangeListener passed to shareHandler when a screenshot share starts.
 */
public class MorePKShareActivity extends ShareActivity implements ShareModelChangeListener {
    private ActivityPkShareBinding binding;
    /**
     * The share link that the copy button puts on the clipboard. It stays null until share info
     * has been received.
     */
    private String shareUrl;
    /**
     * Link-style share model built from the loaded share info. It is null before the data arrives,
     * or when the response has no share info.
     */
    private NormalShareModel normalShareModel;
    private ShareContentView shareContentView;
    private PkShareModel pkShareModel;
    /**
     * Used by the tag adapter to inflate each parameter tag view.
     */
    private LayoutInflater inflater;
    private Bitmap bitmap;
    private ImageView showImage;
    private boolean enabled = true;
    private SwitchBtn switchBtn;
    private RelativeLayout shareBehindLayout;
    private int minSkuCount;
    private  int maxSkuCount;
    private String skuIds;
    private ImageView closeImage;
    private String contentId;
    /**
     * Share info from the latest load. createShareModel reads the link from it for bitmap shares.
     */
    private PkShareQrBean qrBean;
    private TextView titleView;
    private float scale;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShareModel(ShareModelEvent event) {
        shareController.setShareMode(ShareMode.NORMAL);
        shareController.setShareModel(normalShareModel);
    }

    @Override
    protected SharePresenter createPresenter() {
        return new DefaultSharePresenter();
    }

    @Override
    protected int getHeaderLayoutId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pk_share;
    }

    @Override
    protected void initViews() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        shareBehindLayout = findViewById(R.id.share_behind_layout);
        showImage = findViewById(R.id.imgShow);
        closeImage = findViewById(R.id.imageClose);
        shareContentView = findViewById(R.id.share_content);
        switchBtn = findViewById(R.id.switch_btn);
        // Inflated on its own and attached under shareBehindLayout below. The title, SKU cards, QR
        // image and screenshotArea all live in this binding, not in the activity layout.
        binding = ActivityPkShareBinding.inflate(LayoutInflater.from(this));
        contentId = getIntent().getStringExtra("contentId");
        skuIds = getIntent().getStringExtra("skuIds");
        shareBehindLayout.addView(binding.getRoot());
        inflater = LayoutInflater.from(this);
        shareController.setShareMode(ShareMode.NORMAL);
        shareController.setPresenter(new DefaultSharePresenter());
        pkShareModel = new PkShareModel();
        // Loading starts before the observer is attached. LiveData still delivers its latest value
        // once the observer becomes active, so the result is not lost.
        pkShareModel.loadShareData(skuIds);
        pkShareModel.shareLiveData.observe(this, new Observer<PkShareBean>() {
            @Override
            public void onChanged(PkShareBean pkShareBean) {
                // Rendering needs more than two SKUs. A list of 2 is ignored entirely and leaves
                // the page empty, while a list of 3 is drawn.
                if (pkShareBean != null && pkShareBean.getSkuList() != null && pkShareBean.getSkuList().size() > 2) {
                    qrBean = pkShareBean.getShareInfo();
                    // Without share info the cards are still drawn, but normalShareModel and
                    // shareUrl stay null. The share button then does nothing, and copy has no
                    // link.
                    if (qrBean != null) {
                        binding.titleText.setText(qrBean.getShareTitle());
                        normalShareModel = new NormalShareModel();
                        normalShareModel.setTitle(qrBean.getShareTitle());
                        normalShareModel.setShareTitle(qrBean.getShareTitle());
                        normalShareModel.setDescription(qrBean.getShareDesc());
                        normalShareModel.setUrl(qrBean.getShareUrl());
                        normalShareModel.setImageUrl(qrBean.getShareIcon());
                        shareUrl = qrBean.getShareUrl();
                        shareContentView.bindShareModel(normalShareModel);
                    }

                    List<PkSkuBean> pkSkuBeans = pkShareBean.getSkuList();
                    for (int i = 0; i < pkSkuBeans.size(); i++) {
                        PkSkuBean pkSkuBean = pkSkuBeans.get(i);
                        // Each SKU gets a fresh card binding, which is appended to skuContainer at
                        // the end of the loop body.
                        PkShareSkuItemBinding skuItemBinding = PkShareSkuItemBinding.inflate(LayoutInflater.from(MorePKShareActivity.this));
                        //绑定数据
                        if (pkSkuBean != null) {
                            if (pkSkuBean.getSkuInfo() != null) {
                                if (StringUtil.isNotEmpty(pkSkuBean.getSkuInfo().getRankTag())) {
                                    skuItemBinding.rankTagText.setText(pkSkuBean.getSkuInfo().getRankTag());
                                    skuItemBinding.rankTagText.setVisibility(View.VISIBLE);
                                } else {
                                    skuItemBinding.rankTagText.setVisibility(View.GONE);
                                }
                                if (StringUtil.isNotEmpty(pkSkuBean.getSkuInfo().getMark())) {
                                    skuItemBinding.markView.setVisibility(View.VISIBLE);
                                } else {
                                    skuItemBinding.markView.setVisibility(View.GONE);
                                }
                                if (StringUtil.isNotEmpty(pkSkuBean.getSkuInfo().getMallPriceIcon())){
                                    // An exception thrown while setting up the Glide request hides
                                    // the icon instead of leaving an empty slot visible.
                                    try {
                                        Glide.with(skuItemBinding.priceIcon.getContext())
                                                .load(pkSkuBean.getSkuInfo().getMallPriceIcon())
                                                .into(skuItemBinding.priceIcon);
                                        skuItemBinding.priceIcon.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        skuItemBinding.priceIcon.setVisibility(View.GONE);
                                    }
                                }else {
                                    skuItemBinding.priceIcon.setVisibility(View.GONE);
                                }

                                if (StringUtil.isNotEmpty(pkSkuBean.getSkuInfo().getSkuSubtitle())) {
                                    skuItemBinding.subtitleText.setText(pkSkuBean.getSkuInfo().getSkuSubtitle());
                                } else {
                                    // Fallback subtitle shown when the SKU has no subtitle.
                                    skuItemBinding.subtitleText.setText("无描述信息");
                                }
                                skuItemBinding.nameText.setText(pkSkuBean.getSkuInfo().getSkuName());
                                skuItemBinding.priceText.setText(pkSkuBean.getSkuInfo().getPrice());
                                // A failed load shows the grey shape drawable. DATA caches the
                                // original downloaded image.
                                Glide.with(MorePKShareActivity.this).load(pkSkuBean.getSkuInfo().getSkuPic())
                                        .error(R.drawable.shape_grey_bg)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .into(skuItemBinding.skuPic);
                            }
                            if (pkSkuBean.getKoubei() != null) {
                                // The score is treated as missing only when it is empty or exactly
                                // "0". For example "0.0" is not equal to "0", so it is shown as a
                                // score.
                                if (StringUtil.isEmpty(pkSkuBean.getKoubei().getReviewAverageScore())
                                        || "0".equals(pkSkuBean.getKoubei().getReviewAverageScore())) {
                                    skuItemBinding.noReviewView.setVisibility(View.VISIBLE);
                                    skuItemBinding.scoreLayout.setVisibility(View.GONE);
                                } else {
                                    // The unit character is appended to the raw score string, so
                                    // "4.5" becomes "4.5分". The star rating comes from a separate
                                    // numeric field.
                                    skuItemBinding.scoreText.setText(pkSkuBean.getKoubei().getReviewAverageScore() + "分");
                                    skuItemBinding.ratingBar.setRating(pkSkuBean.getKoubei().getScoreStarsNumber());
                                    skuItemBinding.scoreLayout.setVisibility(View.VISIBLE);
                                    skuItemBinding.noReviewView.setVisibility(View.GONE);
                                }
                            } else {
                                skuItemBinding.noReviewView.setVisibility(View.VISIBLE);
                                skuItemBinding.scoreLayout.setVisibility(View.GONE);
                            }

                            if (pkSkuBean.getMainParams() != null) {
                                // Only parameters with a non-empty value become tags. Three
                                // params, one of them with an empty value, give two tags.
                                List<MainParamBean> mainParamBeans = new ArrayList<>();
                                mainParamBeans.clear();
                                for (int j = 0; j < pkSkuBean.getMainParams().size(); j++) {
                                    if (StringUtil.isNotEmpty(pkSkuBean.getMainParams().get(j).getParamValue())) {
                                        mainParamBeans.add(pkSkuBean.getMainParams().get(j));
                                    }
                                }
                                bindTagAdapter(mainParamBeans, skuItemBinding.paramTags);
                            }
                        }

                        binding.skuContainer.addView(skuItemBinding.getRoot());
                    }

                    // The QR code is loaded after the cards and is center-cropped into its view.
                    if (pkShareBean.getShareInfo() != null) {
                        Glide.with(MorePKShareActivity.this).load(pkShareBean.getShareInfo().getQrCodeUrl())
                                .error(R.drawable.shape_grey_bg).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(binding.qrImage);
                    }
                }
            }
        });


        // Switches the display to image-only sharing and captures screenshotArea twice. One bitmap
        // is passed as the screen image and the other as the advance image. A click before the
        // data arrives captures whatever is currently rendered.
        screenshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDisplay.setShareMode(ShareMode.ADVANCE_ONLY_IMG);
                loadingView.setVisibility(View.GONE);
                Bitmap screenBitmap = ScreenshotUtils.captureView(binding.screenshotArea, false);
                Bitmap advanceBitmap = ScreenshotUtils.captureView(binding.screenshotArea, false);
                shareHandler.startAdvanceShare(MorePKShareActivity.this, shareDisplay, screenBitmap, advanceBitmap, MorePKShareActivity.this);
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when ClipboardUtils reports a successful copy.
                if (ClipboardUtils.copy(shareUrl)) {
                    ToastUtil.show(MorePKShareActivity.this, "链接复制成功 快去分享给好友吧");
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system share is offered only once the link model exists.
                if (normalShareModel != null) {
                    ShareLauncher.share(MorePKShareActivity.this, ShareType.SYS_SHARE, normalShareModel, ShareMode.NORMAL);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Wraps a captured bitmap for image sharing. A null bitmap yields a null model. When share
     * info exists, the title and description are cleared and only the share link is attached;
     * without it, the model carries just the bitmap.
     */
    private BitmapAdvanceShareModel createShareModel(ShareType shareType, Bitmap bitmap) {
        BitmapAdvanceShareModel shareModel = null;
        if (bitmap != null) {
            shareModel = new BitmapAdvanceShareModel(bitmap);
            if (qrBean != null) {
                shareModel.setTitle(null);
                shareModel.setUrl(qrBean.getShareUrl());
                shareModel.setDescription(null);
            }
        }
        return shareModel;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Binds the filtered parameters to a FlexTags view. The adapter keeps a reference to this
     * list, so its size and positions decide which tags are shown.
     */
    private void bindTagAdapter(List<MainParamBean> mainParamBeans, FlexTags paramTags) {
        paramTags.setAdapter(new FlexTags.TagAdapter2() {

            @Override
            public View onCreateView(ViewGroup parent) {
                // The tag layout is inflated with attachToRoot false, so FlexTags can add the view
                // to its parent itself.
                return inflater.inflate(R.layout.pk_share_flag_tag, parent, false);
            }

            @Override
            public void onBindView(View view, int position) {
                TextView textView = view.findViewById(R.id.tvTitle);
                // A null entry leaves that tag's text as inflated, without setting a value.
                if (mainParamBeans.get(position) != null) {
                    textView.setText(mainParamBeans.get(position).getParamValue());
                }

            }

            @Override
            public int getItemCount() {
                // A null list is reported as zero tags.
                return mainParamBeans == null ? 0 : mainParamBeans.size();
            }
        });
    }

    /**
     * Runs on the main thread. A SYS_SHARE request goes back to the link model. Any other share
     * type captures screenshotArea at that moment and hands the bitmap model to shareDisplay,
     * which may be null if the capture returned null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startScreenShot(ScreenShotEvent event) {
        if (ShareType.SYS_SHARE.equals(event.getShareType())) {
            shareController.setShareMode(ShareMode.NORMAL);
            shareController.setShareModel(normalShareModel);
        } else {
            shareDisplay.setShareMode(ShareMode.ADVANCE_ONLY_IMG);
            Bitmap advanceBitmap = ScreenshotUtils.captureView(binding.screenshotArea, false);
            BitmapAdvanceShareModel bitmapAdvanceShareModel = createShareModel(event.getShareType(), advanceBitmap);
            shareDisplay.setShareModel(bitmapAdvanceShareModel);
        }
    }
}
