/*
 * Shows a user's published works on a personal home page as RecyclerView rows, in three layouts
 * chosen by item type: 1 (single image), 2 (multi-image) and 3 (video). convert fills the parts
 * every row shares: header, review status, and the comment, like, collect and share actions. It
 * then fills the media for that row's type. Like and collect clicks post form requests, and the
 * response updates both the bean and the row's views. Deletion goes from showMoreMenu through
 * DeleteViewModel to removal from the list. pageMode turns on the own-home features and picks the
 * page title used in share reports.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.ContentTypeNames;
import com.obtavel.android.analytics3.ContentLikeEvents;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.databinding.ItemRecommendTagViewBinding;
import com.obtavel.android.lookAround.dialog.DialogMessage;
import com.obtavel.android.lookAround.dialog.OperationDialog;
import com.obtavel.android.lookAround.dialog.OperationItemListener;
import com.obtavel.android.lookAround.dialog.TipDialog;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.bean.PersonalSubListBean;
import com.obtavel.android.personal.personalmain.bean.PersonalZuoPinBean;
import com.obtavel.android.personal.personalmain.listener.PageListener;
import com.obtavel.android.personal.personalmain.network.FollowRequest;
import com.obtavel.android.personal.personalmain.view.PersonalDeleteDialog;
import com.obtavel.android.personal.personalmain.viewmodel.DeleteViewModel;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalZuoPinViewModel;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.widget.roundview.RoundTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人主页作品Adapter
 */
public class PersonalZuoPinAdapter extends BaseMultiItemQuickAdapter<PersonalZuoPinBean, BaseViewHolder> {
    /**
     * Tab or list kind for this adapter. updatePraiseState ignores refreshes whose type differs
     * from it, and showDeleteDialog forwards it to FollowRequest.
     */
    public int pageType = 0;
    /**
     * Fixed at construction. PERSONAL_MY_HOME turns on the more menu and the review-status views,
     * and picks the page title.
     */
    private final PersonalPageType pageMode;
    /**
     * 多图情况下的布局尺寸
     */
    private int multiImageSize;
    /**
     * 竖向视频封面的高度
     */
    public static final int singleImageWidth = 16 * DensityUtils.dpToPx(217) / 9;
    /**
     * Half of the screen width after a dp_20 margin. For example, a 1080 px screen with dp_20 at
     * 60 px gives (1080 - 60) / 2 = 510.
     */
    private int imageWidth;
    private int itemWidth;
    private int textPadding;
    private int textPaddingEnd;
    private String pageTitle;
    /**
     * Overwritten on each bind, so it only ever holds the avatar view of the most recently bound
     * row.
     */
    private ImageView avatarView;
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;
    /**
     * Like avatarView, this is reassigned per bind and refers only to the last bound multi-image
     * or video row.
     */
    private TextView contentView;
    private ImageView videoImageView;

    private int itemCount;
    //删除item用的删除postion
    public static int deletePosition = 0;
    PersonalZuoPinViewModel viewModel;
    /**
     * Corner radius in pixels for the rounded image tiles in bindMultiImages.
     */
    private int smallPadding = DensityUtils.dpToPx(4);
    Fragment fragment;
    DeleteViewModel deleteViewModel;
    /**
     * fragment may be null. In that case the no-argument DeleteViewModel is used. When it is not
     * null, its activity must be an AppCompatActivity or the cast throws.
     */
    public PersonalZuoPinAdapter(Fragment fragment, int pageType, PersonalPageType mPageTyp) {
        // Starts with no data. Items arrive later through the base adapter's data methods.
        super(null);
        this.fragment = fragment;
        this.pageType = pageType;
        if (fragment != null) {
            deleteViewModel = new DeleteViewModel((AppCompatActivity) fragment.getActivity());
        } else {
            deleteViewModel = new DeleteViewModel();
        }
        Resources resources = MAppliction.getInstance().getResources();
        // Both sizes are read from the application's resources rather than a view, so they are
        // ready before any row is laid out.
        imageWidth = (int) (resources.getDisplayMetrics().widthPixels - resources.getDimension(R.dimen.dp_20)) / 2;
        itemWidth = imageWidth;
        textPadding = DensityUtils.dpToPx(14);
        textPaddingEnd = textPadding;
        // Maps item types to layouts. The type returned by each bean picks which of the three is
        // inflated, and convert's switch must use the same numbers.
        addItemType(1, R.layout.personal_zuopin_item_text);
        addItemType(2, R.layout.personal_zuopin_item_multi);
        addItemType(3, R.layout.personal_zuopin_item_video);
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        // Tile size for two- and three-image rows: a third of the screen width minus 32dp. For
        // example, 1080 px - 96 px gives 984 / 3 = 328 px.
        multiImageSize = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32)) / 3f);

        pageMode = mPageTyp;
        // Sets pageTitle once here, so getPageTitle is never null after construction.
        updateTitle(pageMode);
    }

    /**
     * 设置status
     *
     * @param helper
     */
    private void bindStatusViews(BaseViewHolder helper, PersonalZuoPinBean item) {
        // Review state is shown only on the user's own home. On other pages the action bar is
        // always visible and both review views are hidden.
        if (pageMode == PersonalPageType.PERSONAL_MY_HOME) {
            // Status 0 replaces the action bar with the in-review view. Status 2 shows the
            // rejection box with getExamineDesc. Any other value shows the normal action bar.
            if (item.getExamineStatus() == 0) {
                //审核中
                helper.getView(R.id.option_view).setVisibility(View.GONE);
                helper.getView(R.id.examine_ing).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_check_unpass).setVisibility(View.GONE);
                helper.getView(R.id.line_view).setVisibility(View.VISIBLE);
            } else if (item.getExamineStatus() == 2) {
                //审核不通过
                helper.getView(R.id.option_view).setVisibility(View.GONE);
                helper.getView(R.id.examine_ing).setVisibility(View.GONE);
                helper.getView(R.id.ll_check_unpass).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_unpass_content, item.getExamineDesc());
                helper.getView(R.id.line_view).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.option_view).setVisibility(View.VISIBLE);
                helper.getView(R.id.examine_ing).setVisibility(View.GONE);
                helper.getView(R.id.ll_check_unpass).setVisibility(View.GONE);

                helper.setText(R.id.tv_unpass_content, item.getExamineDesc());
                helper.getView(R.id.line_view).setVisibility(View.GONE);
            }

        } else {
            helper.getView(R.id.option_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_check_unpass).setVisibility(View.GONE);
            helper.getView(R.id.examine_ing).setVisibility(View.GONE);
        }
        // A count appears only when the formatted text is non-empty and the raw count is above
        // zero. Otherwise the fixed comment label is shown, so a zero never appears on screen.
        if (!TextUtils.isEmpty(item.getCommentNumFormat())) {
            if (item.getCommentNum() > 0) {
                helper.setText(R.id.tv_comment, item.getCommentNumFormat());
            } else {
                helper.setText(R.id.tv_comment, "评论");
            }

        } else {
            helper.setText(R.id.tv_comment, "评论");
        }
    }


    /**
     * Used for tag chips: puts the icon left of the text with a 2dp gap, using the chip's own
     * context to load it.
     */
    private void setDrawableLeftSmall(TextView view, int drawable) {
        Drawable nav = view.getContext().getResources().getDrawable(drawable);
        // 设置图片位于左边
        view.setCompoundDrawablesWithIntrinsicBounds(nav, null, null, null);
        // 设置图片距离文字的距离
        view.setCompoundDrawablePadding(DensityUtils.dpToPx(2));
    }

    private void setDrawableLeft(TextView view, int drawable) {
        Drawable nav = x.getResources().getDrawable(drawable);
        // 设置图片位于左边
        view.setCompoundDrawablesWithIntrinsicBounds(nav, null, null, null);
        // 设置图片距离文字的距离
        view.setCompoundDrawablePadding(DensityUtils.dpToPx(6));
    }

    /**
     * 头像
     */
    private void loadAvatar(ImageView avatar, String url) {
        // An empty or null URL goes straight to the default avatar. An exception thrown while
        // starting the Glide request also falls back to that drawable instead of crashing the
        // bind.
        if (!TextUtils.isEmpty(url)) {
            try {
                Glide.with(avatar.getContext())
                        .load(url)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(avatar);
            } catch (Exception e) {
                avatar.setImageResource(R.drawable.personal_default_avatar_01);
            }
        } else {
            avatar.setImageResource(R.drawable.personal_default_avatar_01);
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(ImageView img, String url, int width, int height) {
        // width and height are pixel sizes passed to override, so the decoded bitmap is scaled to
        // the tile size. A load failure shows the grey shape drawable.
        Glide.with(img.getContext())
                .load(url)
                .override(width, height)
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(img);
    }

    /**
     * Lays out up to three images from imgList. mTotalPicNum only drives the count badge, so a
     * post with more pictures still shows just three tiles.
     */
    private void bindMultiImages(List<String> imgList, int mTotalPicNum, BaseViewHolder helper) {
// 多图区域（1-3张）
        RoundAngleImageView multiImg1 = (RoundAngleImageView) helper.getView(R.id.multi_img1);
        RoundAngleImageView multiImg2 = (RoundAngleImageView) helper.getView(R.id.multi_img2);
        RoundAngleImageView multiImg3 = (RoundAngleImageView) helper.getView(R.id.multi_img3);
        RoundTextView tvNum = (RoundTextView) helper.getView(R.id.tv_num);
        // The badge appears only past three pictures. For example, a total of 5 shows "5", and a
        // total of 3 hides it.
        if (mTotalPicNum <= 3) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setText(mTotalPicNum + "");
            tvNum.setVisibility(View.VISIBLE);
        }
        // A single image gets one 217dp square tile with all four corners rounded. The other two
        // tiles are hidden so views recycled from a three-image row are cleared.
        if (imgList != null && imgList.size() == 1) {
            // 单图显示
            String img1 = imgList.get(0);
            loadImage(multiImg1, img1, DensityUtils.dpToPx(217), DensityUtils.dpToPx(217));
            multiImg1.setCornerRadius(smallPadding, smallPadding, smallPadding, smallPadding);
            multiImg1.setVisibility(View.VISIBLE);
            multiImg2.setVisibility(View.GONE);
            multiImg3.setVisibility(View.GONE);
        } else if (imgList != null && imgList.size() == 2) {
            //多图模式
            String img1 = imgList.get(0);
            loadImage(multiImg1, img1, multiImageSize, multiImageSize);
            String img2 = imgList.get(1);
            loadImage(multiImg2, img2, multiImageSize, multiImageSize);

            // Two tiles split the corner rounding between them, so together they look like one
            // rounded block.
            multiImg1.setCornerRadius(smallPadding, smallPadding, 0, 0);
            multiImg2.setCornerRadius(0, 0, smallPadding, smallPadding);

            multiImg1.setVisibility(View.VISIBLE);
            multiImg2.setVisibility(View.VISIBLE);
            multiImg3.setVisibility(View.GONE);
        } else if (imgList != null && imgList.size() >= 3) {
            //多图模式
            String img1 = imgList.get(0);
            // With three or more images, the first tile is requested at twice the tile size and
            // the other two at the tile size less 1dp in height. With a 328 px tile that is 656 by
            // 656 for the first and 328 by about 325 for the others.
            loadImage(multiImg1, img1, multiImageSize * 2, multiImageSize * 2);
            String img2 = imgList.get(1);
            loadImage(multiImg2, img2, multiImageSize, multiImageSize - DensityUtils.dpToPx(1));
            String img3 = imgList.get(2);
            loadImage(multiImg3, img3, multiImageSize, multiImageSize - DensityUtils.dpToPx(1));

            multiImg1.setCornerRadius(smallPadding, smallPadding, 0, 0);
            multiImg2.setCornerRadius(0, 0, smallPadding, 0);
            multiImg3.setCornerRadius(0, 0, 0, smallPadding);

            multiImg1.setVisibility(View.VISIBLE);
            multiImg2.setVisibility(View.VISIBLE);
            multiImg3.setVisibility(View.VISIBLE);
        } else {
            // 图片为0的情况
            multiImg1.setVisibility(View.GONE);
            multiImg2.setVisibility(View.GONE);
            multiImg3.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞动画
     *
     * @param zanImg
     * @param item
     */
    private void playPraiseAnimation(LottieAnimationView zanImg, PersonalZuoPinBean item) {
        // Plays the like animation once. The bean's isPraise becomes 1 only when the animation
        // ends, not when the request succeeds.
        zanImg.setAnimation("community_zan.json");
        zanImg.loop(false);
        zanImg.playAnimation();
        // Listeners are cleared before adding one, so a recycled view does not also set isPraise
        // on a bean it showed earlier.
        zanImg.removeAllAnimatorListeners();
        zanImg.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                item.setIsPraise(1);
            }
        });
    }

    /**
     * Builds a normal share model and launches sharing. mNickName fills both titles and mShareUrl
     * the link. The result is reported under this adapter's page title.
     */
    private void share7(String mNickName, String mContentDesc, String mSharePic, String mShareUrl, PersonalZuoPinBean item) {
        NormalShareModel shareModel = new NormalShareModel();
        shareModel.setTitle(mNickName);
        shareModel.setShareTitle(mNickName);
        shareModel.setContent(mContentDesc);
        shareModel.setImageUrl(mSharePic);
        shareModel.setUrl(mShareUrl);
        ShareConstructor config = new ShareConstructor();
        config.setNormalModel(shareModel);
        // A one-element array lets the anonymous listener store the platform picked in start and
        // read it back in share. It starts as WEICHAT in case start never runs.
        final ShareType[] shareTypes = {ShareType.WEICHAT};

        ShareLauncher.create((Activity) x).setShareConfig(config)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType type) {
                        shareTypes[0] = type;
                    }

                    @Override
                    public void share(ShareResult result) {
                        if (x != null) {
                            ShareResultNotifier.showShareResult(result);
                            ContentShareEvents.reportShare(x, ContentTypeNames.getContentTypeName(item.getContentStyle()), getPageTitle(), item.getContentId() + "", "普通分享", shareTypes[0], item.getUserId());
                        }
                    }
                }).shareNormal();
    }

    /**
     * Opens a reply dialog for zoneId. A logged-out user is sent to login first, and the view's
     * context must be an Activity for that cast.
     */
    private void setReplyClick(View replyView, final String zoneId) {
        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                final String contentId = zoneId;
                final ReplyNewView replyNewView = new ReplyNewView(v.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
                // Replaces the adapter-wide replyCallback each time a dialog opens.
                // bindCommentViewModel then submits through whichever dialog was opened last.
                replyCallback = new LookAroundFloatCallback() {
                    @Override
                    public String getCommentContent() {
                        return replyNewView.binding.replyEdit.getText().toString();
                    }

                    @Override
                    public void setContent(String t) {
                        ToastUtils.showLongToastText(v.getContext(), t);
                    }

                    @Override
                    public String getId() {
                        return contentId;
                    }

                    @Override
                    public String getAuthorName() {
                        return "";
                    }

                    @Override
                    public void onResult(boolean result, String msg, String id) {
                        replyNewView.dismissProgress();
                        setContent(msg);
                        if (result) {
                            replyNewView.binding.replyEdit.setText("");
                            replyNewView.dismissDialog();
                        }
                    }
                };
                replyNewView.showWithKeyboard(v, zoneId);
                replyNewView.binding.reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!LoginHelper.isLoggedIn()) {
                            LoginHelper.launchLogin((Activity) v.getContext());
                            return;
                        }
                        // Disables the send button for 1000 ms so quick repeated taps don't submit
                        // the same comment several times.
                        v.setClickable(false);
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.setClickable(true);
                            }
                        }, 1000);
                        replyNewView.onReset();
                        // The context must be an AppCompatActivity, because the view model is
                        // attached to its lifecycle.
                        bindCommentViewModel((AppCompatActivity) v.getContext());
                    }
                });
            }
        });
    }

    /**
     * 视频类型的封面
     */
    private void loadVideoCover(ImageView cover, PersonalZuoPinBean.VideoBean videoBean) {
        try {
            int width = 0;
            int height = 0;
            // Width and height are parsed as integers. A cover narrower than it is tall is treated
            // as portrait (217dp wide, singleImageWidth high). Any other shape gets a 280 by 158
            // dp landscape box.
            if (Integer.valueOf(videoBean.getWidth()) < Integer.valueOf(videoBean.getHeight())) {
                //竖向
                height = singleImageWidth;
                width = DensityUtils.dpToPx(217);
            } else {
                height = DensityUtils.dpToPx(158);
                width = DensityUtils.dpToPx(280);
            }
            loadImage(cover, videoBean.getVideoPic(), width, height);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            int height = singleImageWidth;
            int width = DensityUtils.dpToPx(217);
            loadImage(cover, videoBean.getVideoPic(), width, height);
        }
    }

    private void updatePraiseView(TextView likeNumView, LottieAnimationView imageView, int isPraise, String
            praiseNum) {
        // An empty count is treated as "0". "0" shows the fixed like label in place of a number;
        // for example "12" shows "12". isPraise 1 picks the filled icon, and any other value picks
        // the outline icon.
        if (TextUtils.isEmpty(praiseNum)) {
            praiseNum = "0";
        }
        likeNumView.setText(praiseNum.equals("0") ? "赞" : "" + praiseNum);
        if (isPraise == 1) {
            imageView.setImageResource(R.drawable.community_lottie_zaned);
        } else {
            imageView.setImageResource(R.drawable.community_lottie_zan);
        }
    }

    private void updateCollectView(TextView timeView, LottieAnimationView imageView, int isCollect, String
            collectNum) {
        // Same rule as updatePraiseView, for the collect count and icon.
        if (TextUtils.isEmpty(collectNum)) {
            collectNum = "0";
        }
        timeView.setText(collectNum.equals("0") ? "收藏" : "" + collectNum);
        if (isCollect == 1) {
            imageView.setImageResource(R.drawable.community_lottie_collected);
        } else {
            imageView.setImageResource(R.drawable.community_lottie_collect);
        }
    }


    /**
     * 删除弹窗
     *
     * @param context
     * @param data
     */
    private void showDeleteDialog(Context context, final PersonalSubListBean data) {
        // Any exception while building or showing the dialog is swallowed, so a bad context does
        // nothing instead of crashing.
        try {
            PersonalDeleteDialog cancelFollowUpDialog = new PersonalDeleteDialog(context);
            cancelFollowUpDialog.setConfirmListener(new PersonalDeleteDialog.OnConfirmClickListener() {

                @Override
                public void onConfirmClick() {
                    // On confirm, the content id and this adapter's pageType are sent through
                    // FollowRequest.follow. The dialog gives no other feedback here.
                    FollowRequest followRequest = new FollowRequest();
                    followRequest.follow(data.getContentId() + "", pageType);
                }
            });
            cancelFollowUpDialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * Toggles collect for item. isShow is "1" when the item is not collected yet and "0" when it
     * is, so the server is asked for the opposite of the current state.
     */
    private void requestCollect(final LottieAnimationView view, final PersonalZuoPinBean item, final TextView timeView) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("contentId", item.getContentId() + "");
        params.put("ci", "and795");
        params.put("zolDeviceID", DeviceInfo.getInstance().channel);
        params.put("isShow", item.getIsCollect() == 1 ? "0" : "1");
        params.put("v", DeviceInfo.getInstance().appVersionCode);
        params.put("sa", "and");

        NetContent.postFormWithFreshHeaders(ApiUrls.setCollectUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On errcode 0 with isCollect 0, the count goes up by one, and the animation
                    // sets isCollect to 1 when it ends. With isCollect 1, the count goes down by
                    // one but never below 0, and the views are reset at once. For example, 5
                    // becomes 4.
                    if (jsonObject.optInt("errcode") == 0) {
                        int collectNum = item.getCollectNum();
                        if (item.getIsCollect() == 0) {
                            collectNum += 1;
                            playCollectAnimation(view, item);
                        } else if (item.getIsCollect() == 1) {
                            if (collectNum <= 0) {
                                collectNum = 0;
                            } else {
                                collectNum -= 1;
                            }
                            item.setCollectNum(0);
                            item.setIsCollect(0);
                            updateCollectView(timeView, view, item.getIsCollect(), NumberFormatter.formatCapped999(collectNum));
                        }
                        // The final count is written back to the bean, and the text view is
                        // refreshed from the bean's observable field, not from collectNum
                        // directly.
                        item.setCollectNum(collectNum);
                        timeView.setText(item.getCollectNumberObservableField().get());
                    } else if (jsonObject.optInt("errcode") == 40200) {
                        playCollectAnimation(view, item);
                    } else if (jsonObject.optInt("errcode") == 40201) {
                        item.setIsCollect(0);
                        playCollectAnimation(view, item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params);
    }


    /**
     * 相关标签
     *
     * @param tagLayout
     */
    private void bindRelatedTags(LinearLayout tagLayout, List<PersonalZuoPinBean.RelatedTagBean> relatedList, boolean clickable) {
        // A null list clears the row's tags and hides the layout.
        if (tagLayout == null) {
            return;
        }
        if (relatedList == null) {
            tagLayout.removeAllViews();
            tagLayout.setVisibility(View.GONE);
            return;
        }
        // Recycled rows keep the chips from their previous item, so old children are removed
        // before new ones are added.
        if (tagLayout.getChildCount() > 0) {
            tagLayout.removeAllViews();
        }
        // A non-null but empty list hides the layout, and the loop below then adds nothing.
        if (relatedList != null && relatedList.size() > 0) {
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        for (PersonalZuoPinBean.RelatedTagBean bean : relatedList
        ) {
            ItemRecommendTagViewBinding tagViewBinding = ItemRecommendTagViewBinding.inflate(LayoutInflater.from(tagLayout.getContext()));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagViewBinding.tagView.getLayoutParams();
            tagViewBinding.tagView.setText(bean.getTagTitle());
            tagViewBinding.tagView.setSingleLine(true);

            tagViewBinding.tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clickable is checked at click time. Chips stay visible on posts under review
                    // but do not open their link.
                    if (clickable) {
                        new WebViewShouldUtil(v.getContext()).handleUrl(bean.getNavigeteUrl());
                    }
                }
            });

            // Types 1, 2 and 3 each get their own left icon. Any other type gets none.
            if (bean.getTagType() == 1) {
                setDrawableLeftSmall(tagViewBinding.tagView, R.drawable.recommend_subject_hui_icon);
            } else if (bean.getTagType() == 2) {
                setDrawableLeftSmall(tagViewBinding.tagView, R.drawable.recommend_community_hui_icon);
            } else if (bean.getTagType() == 3) {
                setDrawableLeftSmall(tagViewBinding.tagView, R.drawable.recommend_active_icon);
            }
            tagViewBinding.tagView.setBackgroundColor("#F8F9FB");
            tagViewBinding.tagView.setSingleLine(true);
            // The layout params object is changed before addView, so the 29dp height and 6dp end
            // margin take effect when the chip is added.
            params.height = (DensityUtils.dpToPx(29));
            params.setMarginEnd(DensityUtils.dpToPx(6));
            tagLayout.addView(tagViewBinding.getRoot());
        }
    }

    boolean selectable;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }


    /**
     * 是否在审核中
     *
     * @return
     */
    private boolean isExamining(PersonalZuoPinBean item) {
        // Status 0 is the in-review state, as in bindStatusViews. convert uses this to disable tag
        // links on posts under review.
        return item.getExamineStatus() == 0;
    }

    LookAroundFloatCallback replyCallback;
    PostCommentViewModel commentViewModel;

    /**
     * Creates the comment view model only on first use and adds it as an observer only to the
     * activity passed that first time. Later calls reuse it and just submit the current
     * replyCallback.
     */
    private void bindCommentViewModel(AppCompatActivity view) {
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            view.getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(replyCallback);
    }

    /**
     * 收藏动画
     *
     * @param collectImg
     * @param item
     */
    private void playCollectAnimation(LottieAnimationView collectImg, PersonalZuoPinBean item) {
        // Same flow as playPraiseAnimation: isCollect becomes 1 when the one-shot animation ends.
        collectImg.setAnimation("community_collect.json");
        collectImg.loop(false);
        collectImg.playAnimation();
        collectImg.removeAllAnimatorListeners();
        collectImg.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                item.setIsCollect(1);
            }
        });
    }

    /**
     * Only PERSONAL_MY_HOME gives the own-home title. Every other mode gives the other-user title.
     * It changes pageTitle only, not pageMode.
     */
    public void updateTitle(PersonalPageType pageMode) {
        if (pageMode == PersonalPageType.PERSONAL_MY_HOME) {
            pageTitle = "我的主页";
        } else {
            pageTitle = "Ta的主页";
        }
    }

    /**
     * 埋点上报
     *
     * @param mContext
     * @param contentId
     * @param userId
     */
    private void trackEvent(Context mContext, String contentId, String userId) {

        // Reports a like with a fixed page name, the content id, the author's userId and the
        // logged-in user's id.
        ContentLikeEvents.reportContentLike(mContext, ContentLikeEvents.buildContentLikeParams("个人主页",
                contentId,
                "",
                userId,
                UserInfoStore.getUserId()));

    }

    public void setViewModel(PersonalZuoPinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final PersonalZuoPinBean item) {
        if (item == null) {
            return;
        }
        ImageView moreMenu = (ImageView) holder.getView(R.id.more_menu);
        if (pageMode == PersonalPageType.PERSONAL_MY_HOME) {
            moreMenu.setVisibility(View.VISIBLE);
            // The position is read when the menu is clicked, not when the row is bound, so earlier
            // removals don't shift it.
            moreMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMoreMenu(item, holder.getLayoutPosition());
                }
            });
        } else {
            moreMenu.setVisibility(View.GONE);
        }
        avatarView = holder.getView(R.id.iv_photo);
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_time, item.getPublishDate());
        loadAvatar(avatarView, item.getPhoto());
        bindStatusViews(holder, item);
        TextView relayView = holder.getView(R.id.tv_comment);
        setReplyClick(relayView, item.getContentId() + "");

        final LottieAnimationView zanView = holder.getView(R.id.zan_image);
        final LottieAnimationView collectImage = holder.getView(R.id.collect_image);
        final TextView zTextView = holder.getView(R.id.tv_zan);
        final TextView sTextView = holder.getView(R.id.tv_star);
        updatePraiseView(zTextView, zanView, item.getIsPraise(), item.getPraiseNum() + "");

        updateCollectView(sTextView, collectImage, item.getIsCollect(), item.getCollectNum() + "");


        final LinearLayout mTagLayout = holder.getView(R.id.ll_tag);
        zanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like request is sent first. The event is then tracked only if the bean still
                // reads as not praised, because isPraise is changed only later, in the response
                // listener or at animation end.
                if (LoginHelper.isLoggedIn()) {
                    handlePraiseClick((LottieAnimationView) view, item, zTextView);
                    if (item.getIsPraise() == 0) {
                        trackEvent(view.getContext(), item.getContentId() + "", item.getUserId());
                    }
                } else {
                    LoginHelper.launchLogin((Activity) view.getContext());
                }
            }
        });

        collectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginHelper.isLoggedIn()) {
                    requestCollect((LottieAnimationView) view, item, sTextView);
                } else {
                    LoginHelper.launchLogin((Activity) view.getContext());
                }
            }
        });


        switch (item.getItemType()) {
            case 1:
                //单图
                holder.setText(R.id.tv_title, item.getContentTitle());
                videoImageView = holder.getView(R.id.single_img);
                String pic = null;
                // A null or empty picture list passes a null URL, so Glide shows its error
                // drawable for the 217 by 164 dp box.
                if (item.getPics() != null && item.getPics().size() > 0) {
                    pic = item.getPics().get(0);
                }
                loadImage(videoImageView, pic, DensityUtils.dpToPx(217), DensityUtils.dpToPx(164));
                bindRelatedTags(mTagLayout, item.getRelatedTag(), !isExamining(item));
                holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single-image rows use the content title as the share title. The
                        // multi-image and video branches use the author's nickname.
                        share7(item.getContentTitle(), item.getContentDesc(), item.getSharePic(), item.getShareUrl(), item);
                    }
                });
                break;
            case 2:
                //多图
                // 标题
                holder.setText(R.id.tv_title, item.getContentTitle());
                // 描述
                contentView = holder.getView(R.id.tv_content);
                contentView.setText(item.getContentDesc());
                // 多图区域（1-3张）
                bindMultiImages(item.getPics(), item.getTotalPicNum(), holder);
                bindRelatedTags(mTagLayout, item.getRelatedTag(), !isExamining(item));
                holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share7(item.getNickName(), item.getContentDesc(), item.getSharePic(), item.getShareUrl(), item);
                    }
                });
                break;
            case 3:

                //视频
                holder.setText(R.id.tv_title, item.getContentTitle());
                contentView = holder.getView(R.id.tv_content);
                // Falls back to the title when the description is empty, so the text line is never
                // blank.
                contentView.setText(TextUtils.isEmpty(item.getContentDesc()) ? item.getContentTitle() : item.getContentDesc());
                videoImageView = holder.getView(R.id.video_img);
                loadAvatar(videoImageView, item.getVideo().getVideoPic());
                RelativeLayout rlImg = holder.getView(R.id.rl_img);

                // Loads the cover after loadAvatar on the same view, so the size-aware request
                // from loadVideoCover is the one that stays.
                loadVideoCover(videoImageView, item.getVideo());
                bindRelatedTags(mTagLayout, item.getRelatedTag(), !isExamining(item));
                holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share7(item.getNickName(), item.getContentDesc(), item.getSharePic(), item.getShareUrl(), item);
                    }
                });
                break;
        }

    }

    public void showMoreMenu(PersonalZuoPinBean item, final int position) {
        // The menu has two entries. Only index 0, delete, acts. Cancel and dismiss just close the
        // menu.
        new OperationDialog.Builder(fragment.getContext()).setShowHeader(false)
                .addMessages(new DialogMessage("删除", 0), new DialogMessage("取消", 0))
                .setListener(new OperationItemListener() {
                    @Override
                    public void onItemClick(String label, int index) {
                        switch (index) {
                            case 0:
                                TipDialog tipDialog = new TipDialog.Builder(fragment.getContext())
                                        .setTitleColor("#040f29")
                                        .setTitle("确认删除此作品？")
                                        .setHeight(145)
                                        .setMessage("作品删除后无法撤回，请谨慎操作")
                                        .setConfirmText("确认")
                                        .setCancelText("再想想")
                                        .setListener(new TipDialogListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The content id is read from the current data at
                                                // position, after the user confirms.
                                                deleteViewModel.delete(getData().get(position).getContentId() + "", new PageListener() {
                                                    @Override
                                                    public void onLoaded(String msg) {
                                                        // After a successful delete, the item is removed. If
                                                        // more than one item remains, the row is animated
                                                        // out and the rows after it are rebound. For
                                                        // example, deleting position 2 from 5 gives
                                                        // notifyItemRangeChanged(2, 2). With one or none
                                                        // left, the whole list refreshes.
                                                        getData().remove(position);
                                                        if (getData().size() > 1) {
                                                            notifyItemRemoved(position);
                                                            notifyItemRangeChanged(position, getData().size() - position);
                                                        } else {
                                                            notifyDataSetChanged();
                                                        }
                                                        // An empty list asks the page view model, if one was
                                                        // set, to show its no-data state.
                                                        if (getData().size() == 0) {
                                                            if (viewModel != null) {
                                                                viewModel.showNoData();
                                                            }
                                                        }
                                                        ToastUtils.showLongToastText(MAppliction.getInstance(), msg);
                                                    }

                                                    @Override
                                                    public void onError(String errorMsg) {
                                                        ToastUtils.showLongToastText(MAppliction.getInstance(), errorMsg);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        })
                                        .build();
                                tipDialog.show();
                                break;
                        }
                    }

                    @Override
                    public void dismiss() {

                    }
                }).build().show();
    }


    /**
     * Removes the item at the shared static deletePosition and rebinds the rest. For example, with
     * 5 items and deletePosition 1, 4 remain and rows 1 to 3 are refreshed.
     */
    public void removeItem() {
        getData().remove(deletePosition);
        notifyItemRemoved(deletePosition);
        notifyItemRangeChanged(deletePosition, getData().size() - deletePosition);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * 点赞接口
     *
     * @param view
     * @param item
     */
    public void requestPraise(final LottieAnimationView view, final PersonalZuoPinBean item, final TextView
            zanTextView) {
        // Same request shape as requestCollect but for likes. isShow is "1" to like an item not
        // yet liked, and "0" to undo an existing like.
        Map<String, String> params = new HashMap<>();
        params.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("contentId", item.getContentId() + "");
        params.put("ci", "and795");
        params.put("zolDeviceID", DeviceInfo.getInstance().channel);
        params.put("isShow", item.getIsPraise() == 1 ? "0" : "1");
        params.put("v", DeviceInfo.getInstance().appVersionCode);
        params.put("sa", "and");
        NetContent.postFormWithFreshHeaders(ApiUrls.setContentPraiseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Mirrors requestCollect's response handling. Liking raises the count and
                    // plays the animation, which sets isPraise to 1 at its end. Unliking lowers
                    // the count, never below 0, and resets the view at once. The text is finally
                    // taken from the bean's observable field.
                    if (jsonObject.optInt("errcode") == 0) {
                        int collectNum = item.getPraiseNum();
                        if (item.getIsPraise() == 0) {
                            collectNum += 1;
                            playPraiseAnimation(view, item);
                        } else if (item.getIsPraise() == 1) {
                            if (collectNum <= 0) {
                                collectNum = 0;
                            } else {
                                collectNum -= 1;
                            }
                            item.setPraiseNum(0);
                            item.setIsPraise(0);
                            updatePraiseView(zanTextView, view, item.getIsPraise(), NumberFormatter.formatCapped999(collectNum));
                        }
                        item.setPraiseNum(collectNum);
                        zanTextView.setText(item.getPraiseNumberObservableField().get());
                    } else if (jsonObject.optInt("errcode") == 40200) {
                        playPraiseAnimation(view, item);
                    } else if (jsonObject.optInt("errcode") == 40201) {
                        item.setIsPraise(0);
                        playPraiseAnimation(view, item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, params);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * 点赞
     *
     * @param view
     * @param item
     */
    public void handlePraiseClick(LottieAnimationView view, PersonalZuoPinBean item, TextView textView) {
        // The only step is requestPraise. The UI changes when the response is handled, not at the
        // click.
        requestPraise(view, item, textView);
    }


    public void onDataEmpty() {
    }

    public interface OnItemActionListener {
    }

    /**
     * Applies a like state from elsewhere. It does nothing when the list is empty or when
     * mRefreshType belongs to another pageType. Otherwise it writes both values into the bean and
     * requests a rebind with the "zan" payload.
     */
    public void updatePraiseState(int position, int praise, int praiseNum, int mRefreshType) {
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        if (mRefreshType != pageType) {
            return;
        }
        PersonalZuoPinBean yJson = getData().get(position);
        yJson.setIsPraise(praise);
        yJson.setPraiseNum(praiseNum);
        notifyItemChanged(position, "zan");
    }
}
