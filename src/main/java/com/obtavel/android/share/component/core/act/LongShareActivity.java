/*
 * Shows a share page for one piece of content. It loads the content by the id in the intent and
 * fills an off-screen card with title, collection state, label, counts, a comment, a description,
 * a QR code and up to three product rows. It also builds a link-share model from the content's
 * share data. When a share is requested, the card is captured as a bitmap: the share button does
 * this directly, and ScreenShotEvent either hands the link model to the share controller for
 * system share or wraps a new capture in an image-only model. The copy-link and system-share
 * buttons, and both event handlers, read shareUrl and normalShareModel, which are set only inside
 * the data observer, so their results depend on whether content has loaded.
 */
package com.obtavel.android.share.component.core.act;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.LongShareBinding;
import com.obtavel.android.databinding.ProductItemBinding;
import com.obtavel.android.equip.bean.EquipContent;
import com.obtavel.android.equip.bean.ShareJsonBean;
import com.obtavel.android.equip.bean.ShareProdectBean;
import com.obtavel.android.equip.vm.EquipListViewModel;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareLauncher;
import com.obtavel.android.share.component.core.adapter.ProductAdapter;
import com.obtavel.android.share.component.core.model.share.BitmapAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.view.ShareContentView;
import com.obtavel.android.share.component.core.scutil.ScreenshotUtils;
import com.obtavel.android.ui.view.switch_btn.SwitchBtn;
import com.obtavel.android.ui.view.switch_btn.SwitchSide;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.util.ClipboardUtils;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.widget.CenterImageSpan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import event.ScreenShotEvent;
import event.ShareModelEvent;
import event.ShareModeEvent;

import presenter.DefaultSharePresenter;
import presenter.SharePresenter;

import callback.ShareCallback;

/**
 * Registers itself with EventBus in initViews. The ShareCallback passed to shareHelper in the
 * share-button handler is this activity.
 */
public class LongShareActivity extends ShareActivity implements ShareCallback {

    private RelativeLayout allPageLayout;
    private ImageView imgShow;
    private Bitmap shareBitmap;

    private Bitmap previewBitmap;
    private Bitmap placeholderBitmap;
    private ShareContentView shareContentView;
    private LongShareBinding binding;
    private RelativeLayout shareBehindLayout;

    private NestedScrollView scrollView;
    private LinearLayout contentLayout;
    /**
     * Copied from the share data's url in the observer; it stays null until that data arrives.
     */
    private String shareUrl;
    private String contentId;
    /**
     * Kept from the latest loaded content; buildBitmapShareModel reads its url when it exists.
     */
    private ShareJsonBean shareJson;
    private RecyclerView recyclerView;
    private ProductAdapter adapter;
    private int itemWidth;
    private float itemRatio;
    private int itemSpacing;

    private EquipListViewModel equipViewModel;
    /**
     * Handed to the adapter by reference in initViews; nothing shown here fills it.
     */
    private List<ShareProdectBean> productList = new ArrayList<>();
    /**
     * Null until content with share data arrives; system share, changeShareModel and the SYS_SHARE
     * branch of startScreenShot all read it.
     */
    private NormalShareModel normalShareModel;
    private SwitchBtn switchBtn;
    private boolean enabled = true;

    /**
     * Wraps a captured card bitmap in an image-only share model, or returns null when the capture
     * produced no bitmap. Once share data has loaded, the model carries the share url with title
     * and description cleared; before that it carries only the bitmap.
     */
    private BitmapAdvanceShareModel buildBitmapShareModel(
            ShareType shareType,
            Bitmap bitmap
    ) {
        BitmapAdvanceShareModel bitmapShareModel = null;
        if (bitmap != null) {
            bitmapShareModel = new BitmapAdvanceShareModel(bitmap);
            if (shareJson != null) {
                bitmapShareModel.setTitle(null);
                bitmapShareModel.setUrl(shareJson.getUrl());
                bitmapShareModel.setDescription(null);
            }
        }
        return bitmapShareModel;
    }

    /**
     * Maps the switch position to a share mode, LEFT to NORMAL and any other side to
     * ADVANCE_ONLY_IMG, and broadcasts it on the event bus so that subscribers can react.
     */
    private void onSwitchSideChanged(SwitchSide side) {
        ShareMode shareMode = (side == SwitchSide.LEFT)
                ? ShareMode.NORMAL
                : ShareMode.ADVANCE_ONLY_IMG;
        EventBus.getDefault().post(new ShareModeEvent(shareMode));
    }

    /**
     * Fills one inflated product row from a product entry; a null entry leaves the row as
     * inflated. Each optional part is switched on or off on every call, so a row's look follows
     * only the entry given.
     */
    private void bindProductItem(EquipContent.ProductListDTO item, ProductItemBinding binding) {
        if (item != null) {
            // A star value of exactly 0 hides both the rating bar and the score name; any other
            // value shows them with that rating.
            if (item.star() == 0f) {
                binding.ratingBar.setVisibility(View.GONE);
                binding.tvScoreName.setVisibility(View.GONE);
            } else {
                binding.ratingBar.setRating(item.star());
                binding.ratingBar.setVisibility(View.VISIBLE);
                binding.tvScoreName.setText(item.getReviewScoreName());
                binding.tvScoreName.setVisibility(View.VISIBLE);
            }
            if (item.getIsBought() == 1) {
                binding.boughtTag.setVisibility(View.VISIBLE);
            } else {
                binding.boughtTag.setVisibility(View.GONE);
            }

            // The review line is built by buildReviewSpan, which styles the fixed prefix ahead of
            // the review text.
            if (item.showReviewContent()) {
                SpannableString spannableString = buildReviewSpan(item.getReviewContent());
                binding.tvReviewContent.setText(spannableString);
                binding.tvReviewContent.setVisibility(View.VISIBLE);
            } else {
                binding.tvReviewContent.setVisibility(View.GONE);
            }
            binding.tvSkuName.setText(item.getSkuName());
            if (item.showSkuImportNumStr()) {
                binding.tvImportNum.setVisibility(View.VISIBLE);
                binding.tvImportNum.setText(item.getSkuImportNumStr());
            } else {
                binding.tvImportNum.setVisibility(View.GONE);
            }

            // Loads the product picture center-cropped, shows the grey shape on failure and caches
            // the source data on disk.
            Glide.with(LongShareActivity.this)
                    .load(item.getSkuPic())
                    .error(R.drawable.shape_grey_bg)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.ivSkuPic);
            // The good-rate text and the icon are shown only when their strings are non-empty.
            if (StringUtil.isNotEmpty(item.getReviewGoodRate())) {
                binding.tvGoodRate.setText(item.getReviewGoodRate());
                binding.tvGoodRate.setVisibility(View.VISIBLE);
            } else {
                binding.tvGoodRate.setVisibility(View.GONE);
            }
            if (StringUtil.isNotEmpty(item.getJDicon())) {
                binding.ivJdIcon.setVisibility(View.VISIBLE);
            } else {
                binding.ivJdIcon.setVisibility(View.GONE);
            }
            if (item.showMark()) {
                binding.markView.setVisibility(View.VISIBLE);
            } else {
                binding.markView.setVisibility(View.GONE);
            }
            // When isShixiao is true the invalid tag takes the place of the price; otherwise the
            // price text is set and shown.
            if (item.isShixiao()) {
                binding.invalidTag.setVisibility(View.VISIBLE);
                binding.tvPrice.setVisibility(View.GONE);
            } else {
                binding.invalidTag.setVisibility(View.GONE);
                binding.tvPrice.setVisibility(View.VISIBLE);
                binding.tvPrice.setText(item.getPrice());

            }
        }
    }

    /**
     * Prefixes the review with a fixed four-character lead and makes that lead colored, 1.07 times
     * larger and bold. The span end index 4 matches the prefix length, so for "Nice" the styled
     * range is characters 0 to 4 and "Nice" stays plain. Empty or null text returns null rather
     * than a prefix-only string.
     */
    public SpannableString buildReviewSpan(String text) {
        String source = "Ta说：" + text;
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(
                new ForegroundColorSpan(
                        MAppliction.getInstance().getResources().getColor(R.color.color_040F29)
                ),
                0,
                4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new RelativeSizeSpan(1.07f),
                0,
                4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        return spannableString;

    }

    /**
     * Runs on the main thread for each ShareModelEvent and points the share controller back at the
     * link model in NORMAL mode; the model is null if no share data has loaded.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShareModel(ShareModelEvent event) {
        shareController.setShareMode(ShareMode.NORMAL);
        shareController.setShareModel(normalShareModel);
    }

    @Override
    protected SharePresenter createShareProvider() {
        return new DefaultSharePresenter();
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_long_share;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onAfterInit() {

    }

    @Override
    protected void initViews() {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(LongShareActivity.this)) {
            EventBus.getDefault().register(LongShareActivity.this);
        }

        // The content id comes only from the "contentId" intent extra; it is passed unchanged to
        // the load call below.
        contentId = getIntent().getStringExtra("contentId");
        allPageLayout = findViewById(R.id.rlAllPage);
        imgShow = findViewById(R.id.imgShow);
        shareContentView = findViewById(R.id.share_content);
        switchBtn = findViewById(R.id.switch_btn);

        shareBehindLayout = findViewById(R.id.share_behind_layout);

        // The card layout is inflated without a parent and attached behind the visible share
        // content.
        binding = LongShareBinding.inflate(LayoutInflater.from(LongShareActivity.this));
        shareBehindLayout.addView(binding.getRoot());
        // INVISIBLE, unlike GONE, keeps the card measured and laid out, so ScreenshotUtils can
        // still draw it into a bitmap while the user never sees it.
        binding.captureLayout.setVisibility(View.INVISIBLE);
        adapter = new ProductAdapter(this, productList);

        // Both controllers start in link-share mode with a default presenter; the share button and
        // startScreenShot later switch the dialog controller to image-only.
        shareController.setShareMode(ShareMode.NORMAL);
        dialogController.setShareMode(ShareMode.NORMAL);

        shareController.setSharePresenter(new DefaultSharePresenter());
        dialogController.setSharePresenter(new DefaultSharePresenter());


        // The load is started before the observer is attached. The observer is tied to this
        // activity's lifecycle and fills the card each time new content data is delivered.
        equipViewModel = new EquipListViewModel();
        equipViewModel.loadEquipContent(contentId, UserManager.getUserId(), UserManager.getSessionId());
        equipViewModel.contentData.observe(LongShareActivity.this, new Observer<EquipContent>() {
            @Override
            public void onChanged(EquipContent data) {
                if (data != null) {
                    shareJson = data.getShareJson();
                    // The link model and shareUrl are built only when the content carries share
                    // data; without it they stay as they were, while the rest of the card is still
                    // filled.
                    if (shareJson != null) {
                    normalShareModel = new NormalShareModel();
                    normalShareModel.setTitle(shareJson.getTitle());
                    // An empty detail is replaced by a single space rather than passed on empty.
                    if (StringUtil.isEmpty(shareJson.getDetail())) {
                        normalShareModel.setDescription(" ");
                    } else {
                        normalShareModel.setDescription(shareJson.getDetail());
                    }
                    normalShareModel.setUrl(shareJson.getUrl());
                    normalShareModel.setImageUrl(shareJson.getPic());
                    shareUrl = shareJson.getUrl();
                    shareContentView.bindShareModel(normalShareModel);
                    }

                    binding.shareCard.tvTitle.setText(data.getContentTitle());
                    if (data.getIsCollect() == 1) {
                        binding.shareCard.ivCollect.setImageResource(R.drawable.icon_equip_collect);
                    } else {
                        binding.shareCard.ivCollect.setImageResource(R.drawable.icon_equip_collect_dialog);
                    }
                    // A collection count of exactly "0" is replaced by a fixed label; any other
                    // string is shown as given.
                    if ("0".equals(data.getCollectNumStr())) {
                        binding.shareCard.tvCollectNum.setText("收藏");
                    } else {
                        binding.shareCard.tvCollectNum.setText(data.getCollectNumStr());
                    }

                    // Label types 1, 2 and 3 each pick their own badge. Any other value hides the
                    // badge with INVISIBLE, so it still takes up space and the header layout does
                    // not shift.
                    if (data.getContentLabelType() == 1) {
                        binding.shareCard.ivLabel.setImageResource(R.drawable.icon_zhideshoucang);
                        binding.shareCard.ivLabel.setVisibility(View.VISIBLE);
                    } else if (data.getContentLabelType() == 2) {
                        binding.shareCard.ivLabel.setImageResource(R.drawable.icon_reping);
                        binding.shareCard.ivLabel.setVisibility(View.VISIBLE);
                    } else if (data.getContentLabelType() == 3) {
                        binding.shareCard.ivLabel.setImageResource(R.drawable.icon_yonghuxihuan);
                        binding.shareCard.ivLabel.setVisibility(View.VISIBLE);
                    } else {
                        binding.shareCard.ivLabel.setVisibility(View.INVISIBLE);
                        binding.shareCard.ivLabel.setImageResource(R.drawable.icon_zhideshoucang);
                    }

                    // Concatenating with "" turns each value into a String before it is set on the
                    // text view.
                    binding.shareCard.tvProductNum.setText("" + data.getProductNumStr());
                    binding.shareCard.tvSaleProductNum.setText("" + data.getSaleProductNum());
                    binding.shareCard.tvSaleTotalPrice.setText("" + data.getSaleTotalPrice());

                    // A non-empty comment is shown as "nickname:" followed by the content. When a
                    // comment picture exists, a badge image and colored nickname are built as
                    // spans; otherwise HTML font tags color the two parts.
                    if (StringUtil.isNotEmpty(data.getCommentContent())) {
                        String userName = data.getCommentNickName() + ":";
                        String content = data.getCommentContent();
                        if (StringUtil.isNotEmpty(data.getCommentPic())) {
                            // Two leading spaces leave room for the badge. For nickname "Ann",
                            // userName is "Ann:", the text is two spaces, "Ann:" and the content,
                            // and the nickname color covers indices 2 to 6.
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder
                                    .append("  " + userName + content);
                            // If anything here throws, the exception is swallowed and tvComment
                            // keeps its previous text; the visibility changes after this branch
                            // still run.
                            try {
                                //设置drawable
                                //左上右下
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_dan_mu_shen_ping);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                // These bounds replace the intrinsic ones, so the badge is always
                                // drawn at 43 by 18 dp whatever the drawable's own size.
                                drawable.setBounds(0, 0, DensityUtil.dp2px(43f), DensityUtil.dp2px(18f));


                                CenterImageSpan span = new CenterImageSpan(drawable);
                                //用imagespan对象替换文字
                                spannableStringBuilder.setSpan(
                                        new ForegroundColorSpan(getResources().getColor(R.color.color_3356bf)), 2, 2 + userName.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The image span covers only index 0, the first of the two leading
                                // spaces, so the badge replaces that space and the second space
                                // separates it from the nickname.
                                spannableStringBuilder.setSpan(span, 0, "1".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                binding.shareCard.tvComment.setText(spannableStringBuilder);

                            } catch (Exception e) {
                            }
                        } else {
                            // htmlEncode escapes the nickname and content, so characters such as
                            // angle brackets in them show as text instead of being read as markup
                            // inside the font tags.
                            binding.shareCard.tvComment.setText(Html.fromHtml("<font color='#3356BF'>" + TextUtils.htmlEncode(userName) + "</font>" + "<font color='#040F29'>" + TextUtils.htmlEncode(content) + "</font>"));
                        }

                        // Comment and no-comment views are toggled as opposite pairs, so exactly
                        // one of the two states is visible on the card.
                        binding.shareCard.commentLayout.setVisibility(View.VISIBLE);
                        binding.shareCard.commentBackground.setVisibility(View.VISIBLE);
                        binding.shareCard.noCommentLayout.setVisibility(View.GONE);
                        binding.shareCard.noCommentSpace.setVisibility(View.GONE);
                    } else {
                        binding.shareCard.commentLayout.setVisibility(View.GONE);
                        binding.shareCard.commentBackground.setVisibility(View.GONE);
                        binding.shareCard.noCommentLayout.setVisibility(View.VISIBLE);
                        binding.shareCard.noCommentSpace.setVisibility(View.VISIBLE);
                    }


                    //判断长微头是否有内容
                    if (StringUtil.isNotEmpty(data.getContentDesc())) {

                        binding.shareCard.tvContentDesc.setText(data.getContentDesc());
                        binding.shareCard.contentDescLayout.setVisibility(View.VISIBLE);
                    } else {

                        binding.shareCard.contentDescLayout.setVisibility(View.GONE);
                    }

                    // A missing import count uses INVISIBLE rather than GONE, so its space is
                    // kept.
                    if (StringUtil.isNotEmpty(data.getImportNumStr())) {

                        binding.shareCard.tvImportNum.setText(data.getImportNumStr());
                        binding.shareCard.tvImportNum.setVisibility(View.VISIBLE);
                    } else {
                        binding.shareCard.tvImportNum.setVisibility(View.INVISIBLE);
                    }
                    // The QR code is requested only when share data exists; otherwise the view
                    // keeps whatever it already showed.
                    if (data.getShareJson() != null) {
                        Glide.with(LongShareActivity.this)
                                .load(data.getShareJson().getQRCodeImageUrl())
                                .error(R.drawable.shape_grey_bg)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(binding.shareCard.ivQrCode);
                    }

                    Glide.with(LongShareActivity.this)
                            .load(data.getCatePic())
                            .error(R.drawable.shape_grey_bg)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(binding.shareCard.ivCatePic);

                    if (data.getContentLabelType() == 1) {
                        binding.shareCard.ivLabel.setImageResource(R.drawable.icon_zhideshoucang);
                    } else if (data.getContentLabelType() == 2) {
                        binding.shareCard.ivLabel.setImageResource(R.drawable.icon_reping);
                    } else if (data.getContentLabelType() == 3) {
                        binding.shareCard.ivLabel.setImageResource(R.drawable.icon_yonghuxihuan);
                    } else {
                        binding.shareCard.ivLabel.setImageResource(R.drawable.icon_zhideshoucang);
                    }
                    // At most three products are shown: count is the smaller of 3 and the list
                    // size. A list of 5 gives 3 rows, a list of 2 gives 2, and an empty list gives
                    // none.
                    if (data.getProductList() != null) {
                        int count = 3;
                        if (data.getProductList().size() < 3) {
                            count = data.getProductList().size();
                        }

                        // Old rows are removed first, so a second delivery of content replaces the
                        // rows instead of adding to them.
                        binding.shareCard.productContainer.removeAllViews();
                        for (int i = 0; i < count; i++) {
                            ProductItemBinding itemBinding = ProductItemBinding.inflate(LayoutInflater.from(LongShareActivity.this));
                            bindProductItem(data.getProductList().get(i), itemBinding);
                            // The first row hides its top divider so the list does not open with a
                            // line.
                            if (i == 0) {
                                itemBinding.topDivider.setVisibility(View.GONE);
                            } else {
                                itemBinding.topDivider.setVisibility(View.VISIBLE);
                            }
                            // Only the last row shows the related-tag line, using the first tag's
                            // title and member-count text after "# ". With no tags it shows the
                            // no-tag view instead.
                            if (i == count - 1) {
                                itemBinding.tvRelatedTag.setVisibility(View.VISIBLE);
                                if (data.getRelatedTag() != null && data.getRelatedTag().size() > 0) {
                                    itemBinding.tvRelatedTag.setVisibility(View.VISIBLE);
                                    String text = data.getRelatedTag().get(0).getTagTitle() + data.getRelatedTag().get(0).getMemberNumText();
                                    itemBinding.tvRelatedTag.setText("# " + text);
                                } else {
                                    itemBinding.tvRelatedTag.setVisibility(View.GONE);
                                    itemBinding.noTagView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                itemBinding.tvRelatedTag.setVisibility(View.GONE);
                            }
                            binding.shareCard.productContainer.addView(itemBinding.getRoot());
                        }
                    }
                }
            }
        });


        // Sets the dialog to image-only and hides the progress view, then takes two captures of
        // the hidden card. The captures are passed to shareHelper with this activity as callback,
        // but only when both are non-null; otherwise the click does nothing further.
        shareButton.setOnClickListener(view -> {
            dialogController.setShareMode(ShareMode.ADVANCE_ONLY_IMG);
            progressView.setVisibility(View.GONE);
            Bitmap bitmap = ScreenshotUtils.captureView(binding.captureLayout, false);
            Bitmap bitmap1 = ScreenshotUtils.captureView(binding.captureLayout, false);
            if (bitmap != null && bitmap1 != null) {
                shareHelper.shareBitmaps(this, dialogController, bitmap, bitmap1, this);
            }


        });

        // shareUrl is set only once content data has arrived. Before that, nothing is copied and
        // no toast is shown.
        copyLinkButton.setOnClickListener(view -> {
            if (ClipboardUtils.copy(shareUrl)) {
                ToastUtil.show(LongShareActivity.this, "链接复制成功 快去分享给好友吧");
            }
        });

        // System share is started with the link model only after content with share data has
        // loaded; before that the click is ignored.
        sysShareButton.setOnClickListener(view -> {
            if (normalShareModel != null) {
                ShareLauncher.startShare(this, ShareType.SYS_SHARE, normalShareModel, ShareMode.NORMAL);
            }
        });
    }

    /**
     * Runs on the main thread. SYS_SHARE points the share controller at the link model in NORMAL
     * mode. Every other share type takes a fresh capture of the hidden card and gives the dialog
     * controller an image-only model, which is null when the capture returned no bitmap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startScreenShot(ScreenShotEvent event) {
        if (ShareType.SYS_SHARE.equals(event.getShareType())) {
            shareController.setShareMode(ShareMode.NORMAL);
            shareController.setShareModel(normalShareModel);
        } else {
            dialogController.setShareMode(ShareMode.ADVANCE_ONLY_IMG);
            Bitmap bitmap = ScreenshotUtils.captureView(binding.captureLayout, false);
            BitmapAdvanceShareModel bitmapShareModel = buildBitmapShareModel(event.getShareType(), bitmap);
            dialogController.setShareModel(bitmapShareModel);
        }
    }
}
