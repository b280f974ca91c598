/*
 * Builds a comparison poster for exactly two SKUs and shares it either as a link or as a captured
 * image. initData reads skuIds from the intent, inflates the poster into share_behind_layout, and
 * starts PkShareModel's request. The LiveData observer then builds normalShareModel from the
 * response's share info and fills the poster through bindShareContent and the per-side bind
 * methods. initViews registers for EventBus, sets both presenters and wires the click handlers.
 * EventBus handlers and clicks switch shareController or shareAdapter between NORMAL link sharing
 * and ADVANCE_ONLY_IMG, where binding.contentBox is captured to a Bitmap.
 */
package com.obtavel.android.share.component.core.act;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PkShareLayoutBinding;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.share.component.core.ShareLauncher;
import com.obtavel.android.share.component.core.ShareMode;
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
import com.obtavel.android.ui.view.switch_btn.SwitchSide;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.util.ClipboardUtils;
import com.obtavel.android.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sharecallback.ShareCallback;
import shareevent.ScreenShotEvent;
import shareevent.ShareModeEvent;
import shareevent.ShareModelEvent;

import sharepresenter.DefaultSharePresenter;
import sharepresenter.SharePresenter;

/**
 * PK海报详情分享页
 */
public class PKShareActivity extends ShareActivity implements ShareCallback {

    private ShareContentView shareContentView;
    private LinearLayout contentLayout;
    private SwitchBtn switchBtn;
    private ImageView closeImage;
    private RoundImageView showImage;
    private RelativeLayout behindLayout;
    private PkShareLayoutBinding binding;

    private Bitmap shareBitmap;
    /**
     * Latest value from the LiveData observer, stored before validation, so it may be null or hold
     * a SKU count other than two.
     */
    private PkShareBean pkShareBean;
    private String contentId;
    private int width;
    private int height;
    private float ratio;
    private String shareUrl;
    private String skuIds;
    /**
     * Link-share model built from shareQrBean. It stays null until a response with share info
     * arrives, and every link-share path reads it.
     */
    private NormalShareModel normalShareModel;
    private PkShareModel shareModel;
    /**
     * Share info of the latest valid response; when non-null, image models carry its URL and the
     * poster shows its title.
     */
    private PkShareQrBean shareQrBean;

    private boolean autoShare = true;


    protected float scaleX = 1.0f;
    protected float scaleY = 1.0f;

    protected long animDuration = 200;


    /**
     * Runs on the main thread for any ShareModelEvent and puts the controller back into link
     * sharing with the current normalShareModel.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShareModel(ShareModelEvent event) {
        shareController.setShareMode(ShareMode.NORMAL);
        shareController.setShareModel(normalShareModel);
    }

    /**
     * LEFT maps to NORMAL link sharing and any other side to ADVANCE_ONLY_IMG; the mode is only
     * broadcast as a ShareModeEvent, not applied here.
     */
    private void postShareTypeEvent(SwitchSide side) {
        ShareMode mode;
        if (side == SwitchSide.LEFT) {
            mode = ShareMode.NORMAL;
        } else {
            mode = ShareMode.ADVANCE_ONLY_IMG;
        }
        EventBus.getDefault().post(new ShareModeEvent(mode));
    }


    /**
     * Returns null when the bitmap is null, so callers may pass a null model on to the adapter.
     */
    private BitmapAdvanceShareModel createBitmapShareModel(ShareType type, Bitmap bitmap) {
        BitmapAdvanceShareModel model = null;
        if (bitmap != null) {
            model = new BitmapAdvanceShareModel(bitmap);
            // 二维码的分享内容
            if (shareQrBean != null) {
                // With share info present, title and description are cleared and only the share
                // URL stays, so the image share carries the link and no text.
                model.setTitle(null);
                model.setUrl(shareQrBean.getShareUrl());
                model.setDesc(null);
            }
        }
        return model;
    }




    /**
     * SYS_SHARE goes to the controller as a NORMAL link share; every other type captures the
     * poster and goes to the adapter as an image-only share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startScreenShot(ScreenShotEvent event) {
        if (ShareType.SYS_SHARE.equals(event.getShareType())) {
            // 走系统分享
            shareController.setShareMode(ShareMode.NORMAL);
            shareController.setShareModel(normalShareModel);
        } else {
            // 使用高级分享
            // 先  切换为纯图片模式
            shareAdapter.setShareMode(ShareMode.ADVANCE_ONLY_IMG);
            // Captures whatever contentBox currently shows, so a capture before the observer has
            // bound data yields an unfilled poster.
            Bitmap bitmap = ScreenshotUtils.captureView(binding.contentBox, false);
            BitmapAdvanceShareModel model = createBitmapShareModel(event.getShareType(), bitmap);
            shareAdapter.setShareModel(model);
        }
    }

    @Override
    protected SharePresenter createPresenter() {
        return new DefaultSharePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pk_share;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pk_share_content_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 子类进行初始化数据和view赋值操作
     */
    @Override
    protected void initData() {
        contentId = getIntent().getStringExtra("contentId");
        // skuIds is the only extra sent to the request; contentId is just stored.
        skuIds = getIntent().getStringExtra("skuIds");
        behindLayout = findViewById(R.id.share_behind_layout);
        // 加载布局
        binding = PkShareLayoutBinding.inflate(LayoutInflater.from(this));
        behindLayout.addView(binding.getRoot());
        binding.contentBox.setVisibility(View.INVISIBLE);
        shareModel = new PkShareModel();
        // The request starts before observing; LiveData hands the latest value to an observer once
        // it becomes active, so an early response is not missed.
        shareModel.loadPkShare(skuIds);
        shareModel.shareLiveData.observe(this, new Observer<PkShareBean>() {
            @Override
            public void onChanged(PkShareBean pkShareBean) {
                PKShareActivity.this.pkShareBean = pkShareBean;
                // Anything but exactly two SKUs is dropped without rendering. For example, three
                // SKUs leave the poster unbound.
                if (pkShareBean == null || pkShareBean.getSkuList() == null || pkShareBean.getSkuList().size() != 2) {
                    return;
                }
                shareQrBean = pkShareBean.getShareInfo();
                // Without share info the poster is still bound, but normalShareModel and shareUrl
                // keep their previous values (null on the first load).
                if (shareQrBean == null) {
                    bindShareContent(PKShareActivity.this.pkShareBean);
                    return;
                }
                normalShareModel = new NormalShareModel();
                normalShareModel.setTitle(shareQrBean.getShareTitle());
                // The subtitle reuses the share title.
                normalShareModel.setSubTitle(shareQrBean.getShareTitle());
                normalShareModel.setDesc(shareQrBean.getShareDesc());
                normalShareModel.setUrl(shareQrBean.getShareUrl());
                normalShareModel.setIcon(shareQrBean.getShareIcon());
                shareUrl = shareQrBean.getShareUrl();
                shareContentView.bindModel(normalShareModel);
                bindShareContent(PKShareActivity.this.pkShareBean);
            }
        });
    }

    /**
     * 绑定内容
     * @param shareBean pkBean
     */
    private void bindShareContent(PkShareBean shareBean) {
        // Hidden again on every bind; the two-SKU check is repeated because this method can be
        // called directly.
        binding.contentBox.setVisibility(View.INVISIBLE);
        if (shareBean == null || shareBean.getSkuList() == null || shareBean.getSkuList().size() != 2) {
            return;
        }
        // The title is only set when share info exists; otherwise it keeps its previous text.
        if (shareQrBean != null) {
            // 绑定分享标题
            binding.shareTitleText.setText(shareQrBean.getShareTitle());
        }
        // 绑定sku信息
        bindLeftSku(shareBean.getSkuList().get(0));
        bindRightSku(shareBean.getSkuList().get(1));
        // 绑定口碑
        bindLeftKoubei(shareBean.getSkuList().get(0));
        bindRightKoubei(shareBean.getSkuList().get(1));
        // 绑定参数
        binding.paramsContainer.removeAllViews();
        // Visibility depends only on the left SKU's list. If the right list is null, the section
        // shows with no rows.
        if (shareBean.getSkuList().get(0).getMainParams() != null) {
            // 有参数
            binding.paramsLayout.setVisibility(View.VISIBLE);
            final List<MainParamBean> leftParams = shareBean.getSkuList().get(0).getMainParams();
            final List<MainParamBean> rightParams = shareBean.getSkuList().get(1).getMainParams();
            // 添加参数内容
            if (leftParams != null && rightParams != null) {
                // One row per left parameter: the left value, the parameter name in the middle and
                // the right value at the same index. For example, left 3 and right 2 give a third
                // row whose right cell keeps its layout text.
                for (int i = 0; i < leftParams.size(); i++) {
                    // 加载布局
                    View itemView = LayoutInflater.from(PKShareActivity.this).inflate(R.layout.params_item_layout, null);
                    TextView tvLeft = itemView.findViewById(R.id.tvLeft);
                    TextView tvCenter = itemView.findViewById(R.id.tvCenter);
                    TextView tvRight = itemView.findViewById(R.id.tvRight);
                    tvLeft.setText(leftParams.get(i).getParamValue());
                    tvCenter.setText(leftParams.get(i).getParamName());
                    if (i < rightParams.size()) {
                        tvRight.setText(rightParams.get(i).getParamValue());
                    }
                    binding.paramsContainer.addView(itemView);
                }
            }
        } else {
            binding.paramsLayout.setVisibility(View.GONE);
        }

        // 绑定头像信息
        Glide.with(this)
                .load(UserManager.getAvatarUrl())
                .error(R.drawable.personal_default_avatar_01)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.userAvatarImage);

        // 绑定二维码信息
        if (shareBean.getShareInfo() != null) {
            Glide.with(this)
                    .load(shareBean.getShareInfo().getQrCodeUrl())
                    .error(R.drawable.shape_grey_bg)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.qrCodeImage);
        }

    }

    // 左图
    private void bindLeftSku(final PkSkuBean skuBean) {
        // A null SKU or SKU info skips the whole side, leaving that column's earlier content.
        if (skuBean == null || skuBean.getSkuInfo() == null) return;
        // 绑定sku图
        Glide.with(this)
                .load(skuBean.getSkuInfo().getSkuPic())
                .error(R.drawable.shape_grey_bg)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.leftSkuImage);
        binding.leftPriceText.setText(skuBean.getSkuInfo().getPrice());
        binding.leftSkuNameText.setText(skuBean.getSkuInfo().getSkuName());
        if (StringUtil.isNotEmpty(skuBean.getSkuInfo().getSkuSubtitle())) {
            binding.leftSubtitleText.setText(skuBean.getSkuInfo().getSkuSubtitle());
        } else {
            // An empty subtitle shows a fixed placeholder text instead.
            binding.leftSubtitleText.setText("无描述信息");
        }
        // The mark only toggles visibility; no text is set on it.
        if (StringUtil.isNotEmpty(skuBean.getSkuInfo().getMark())) {
            // 有标签
            binding.leftMarkView.setVisibility(View.VISIBLE);
        } else {
            binding.leftMarkView.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(skuBean.getSkuInfo().getMallPriceIcon())) {
            // The catch only covers exceptions thrown while the Glide request is started; load
            // failures reported later by Glide do not reach it, and the icon stays VISIBLE.
            try {
                Glide.with(binding.leftMallIconView.getContext()).load(skuBean.getSkuInfo().getMallPriceIcon()).into(binding.leftMallIconView);
                binding.leftMallIconView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                binding.leftMallIconView.setVisibility(View.GONE);
            }
        } else {
            binding.leftMallIconView.setVisibility(View.GONE);
        }


        // 排名标签
        if (StringUtil.isNotEmpty(skuBean.getSkuInfo().getRankTag())) {
            binding.leftRankTagText.setText(skuBean.getSkuInfo().getRankTag());
            binding.leftRankTagText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space when there is no rank tag.
            binding.leftRankTagText.setVisibility(View.INVISIBLE);
        }

    }

    // 右图
    private void bindRightSku(final PkSkuBean skuBean) {
        // Mirrors bindLeftSku for the right-hand views, with the same null skip and placeholder
        // rules.
        if (skuBean == null || skuBean.getSkuInfo() == null) return;
        // 绑定sku图
        Glide.with(this)
                .load(skuBean.getSkuInfo().getSkuPic())
                .error(R.drawable.shape_grey_bg)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.rightSkuImage);

        binding.rightPriceText.setText(skuBean.getSkuInfo().getPrice());
        binding.rightSkuNameText.setText(skuBean.getSkuInfo().getSkuName());
        if (StringUtil.isNotEmpty(skuBean.getSkuInfo().getSkuSubtitle())) {
            binding.rightSubtitleText.setText(skuBean.getSkuInfo().getSkuSubtitle());
        } else {
            binding.rightSubtitleText.setText("无描述信息");
        }
        if (StringUtil.isNotEmpty(skuBean.getSkuInfo().getMark())) {
            // 有标签
            binding.rightMarkView.setVisibility(View.VISIBLE);
        } else {
            binding.rightMarkView.setVisibility(View.GONE);
        }
        // 掌柜icon
        if (StringUtil.isNotEmpty(skuBean.getSkuInfo().getMallPriceIcon())) {
            try {
                Glide.with(binding.rightMallIconView.getContext()).load(skuBean.getSkuInfo().getMallPriceIcon()).into(binding.rightMallIconView);
                binding.rightMallIconView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                binding.rightMallIconView.setVisibility(View.GONE);
            }
        } else {
            binding.rightMallIconView.setVisibility(View.GONE);
        }

        // 排名标签
        if (StringUtil.isNotEmpty(skuBean.getSkuInfo().getRankTag())) {
            binding.rightRankTagText.setText(skuBean.getSkuInfo().getRankTag());
            binding.rightRankTagText.setVisibility(View.VISIBLE);
        } else {
            binding.rightRankTagText.setVisibility(View.INVISIBLE);
        }
    }
    // 左口碑
    private void bindLeftKoubei(PkSkuBean skuBean) {
        // skuBean is dereferenced without a null check, unlike bindLeftSku. A null koubei leaves
        // every score view unchanged.
        if (skuBean.getKoubei() != null) {
            // An empty score or exactly "0" counts as "no score". Another spelling such as "0.0"
            // counts as a real score.
            if (!StringUtil.isEmpty(skuBean.getKoubei().getReviewAverageScore()) && !"0".equals(skuBean.getKoubei().getReviewAverageScore())) {
                // 有评分
                binding.leftScoreLayout.setVisibility(View.VISIBLE);
                binding.leftNoScoreView.setVisibility(View.GONE);
            } else {
                // 显示为暂无评分
                binding.leftScoreLayout.setVisibility(View.GONE);
                binding.leftNoScoreView.setVisibility(View.VISIBLE);
            }
            // 评分
            binding.leftScoreText.setText(skuBean.getKoubei().getReviewAverageScore());
            // 人评分
            binding.leftReviewNumText.setText(skuBean.getKoubei().getReviewNum() + "人评分");
            // 打分
            binding.leftRatingBar.setRating(skuBean.getKoubei().getScoreStarsNumber());
            // 超越
            binding.leftBeatRateText.setText(skuBean.getKoubei().getBeatRate() + "%");
            //子名次
            binding.leftSubNameText.setText(skuBean.getKoubei().getSubName());

        }
    }

    // 右口碑
    private void bindRightKoubei(PkSkuBean skuBean) {
        // Same rules as bindLeftKoubei, applied to the right-hand views.
        if (skuBean.getKoubei() != null) {
            if (!StringUtil.isEmpty(skuBean.getKoubei().getReviewAverageScore()) && !"0".equals(skuBean.getKoubei().getReviewAverageScore())) {
                // 有评分
                binding.rightScoreLayout.setVisibility(View.VISIBLE);
                binding.rightNoScoreView.setVisibility(View.GONE);
            } else {
                // 显示为暂无评分
                binding.rightScoreLayout.setVisibility(View.GONE);
                binding.rightNoScoreView.setVisibility(View.VISIBLE);
            }
            // 评分
            binding.rightScoreText.setText(skuBean.getKoubei().getReviewAverageScore());
            // 人评分
            binding.rightReviewNumText.setText(skuBean.getKoubei().getReviewNum() + "人评分");
            // 打分
            binding.rightRatingBar.setRating(skuBean.getKoubei().getScoreStarsNumber());
            // 超越
            binding.rightBeatRateText.setText(skuBean.getKoubei().getBeatRate() + "%");
            //子名次
            binding.rightSubNameText.setText(skuBean.getKoubei().getSubName());
        }
    }


    /**
     * 初始化相关view
     */
    @Override
    protected void initViews() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showImage = findViewById(R.id.imgShow);
        closeImage = findViewById(R.id.imageClose);
        shareContentView = findViewById(R.id.share_content);
        switchBtn = findViewById(R.id.switch_btn);
        // Controller and adapter both start in link-sharing mode.
        shareController.setShareMode(ShareMode.NORMAL);
        shareAdapter.setShareMode(ShareMode.NORMAL);

        // 绑定相关事件
        shareController.setPresenter(new DefaultSharePresenter());
        shareAdapter.setPresenter(new DefaultSharePresenter());
        // 点击截图
        screenshotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAdapter.setShareMode(ShareMode.ADVANCE_ONLY_IMG);
                bottomBar.setVisibility(View.GONE);
                Bitmap shareBitmap = ScreenshotUtils.captureView(binding.contentBox, false);
                Bitmap copyBitmap = ScreenshotUtils.captureView(binding.contentBox, false);
                sharePresenter.share(PKShareActivity.this, shareAdapter, shareBitmap, copyBitmap, PKShareActivity.this);
            }
        });

        // 点击关闭事件
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 复制链接事件
        copyLinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 复制链接到剪切板
                if (ClipboardUtils.copyText(shareUrl)) {
                    ToastUtil.showToast(PKShareActivity.this, "链接复制成功 快去分享给好友吧");
                }
            }
        });
        // 更多分享
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system share launches only after a response with share info has built
                // normalShareModel; otherwise the click does nothing.
                if (normalShareModel != null) {
                    ShareLauncher.launch(PKShareActivity.this, ShareType.SYS_SHARE, normalShareModel, ShareMode.NORMAL);
                }
            }
        });
    }
}
