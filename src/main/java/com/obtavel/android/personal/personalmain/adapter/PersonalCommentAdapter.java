/*
 * Binds a user's comment history into a RecyclerView list, choosing a row layout by each item's
 * type code and wiring avatar, content, reply, like and share taps on every row. convert fills the
 * fields every row shares, then switches on the item type to fill titles, comment text, thumbnail
 * size and share payload. A like tap goes through requestPraise, which posts the toggle and, on
 * the server's reply, updates the bean, the counter text and the Lottie icon. A reply tap opens a
 * ReplyNewView whose callback is kept in replyCallback and handed to a PostCommentViewModel
 * created on first use.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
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
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.analytics3.ContentLikeEvents;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.PersonalMainApi;
import com.obtavel.android.personal.personalmain.bean.PersonalCommentBean;
import com.obtavel.android.personal.personalmain.bean.PersonalSubListBean;
import com.obtavel.android.personal.personalmain.network.FollowRequest;
import com.obtavel.android.personal.personalmain.view.PersonalDeleteDialog;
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
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows of types 1, 2 and 6 use one layout, 3 uses the video layout and 5 the goods layout; convert
 * has a branch for each of these codes.
 */
public class PersonalCommentAdapter extends BaseMultiItemQuickAdapter<PersonalCommentBean, BaseViewHolder> {
    /**
     * Static, so one value is shared by every adapter instance; removeItem reads it, so callers
     * must set it to a valid index first.
     */
    public static int deletePosition = 0;
    /**
     * Compared in updatePraiseState so that an update meant for another page type is ignored, and
     * sent with the follow request in showDeleteDialog.
     */
    public int pageType = 0;
    /**
     * Replaced each time a reply panel opens; attachViewModel submits whichever callback was built
     * last.
     */
    LookAroundFloatCallback replyCallback;
    /**
     * Created on the first reply send and registered as an observer of that activity's lifecycle.
     */
    PostCommentViewModel viewModel;
    boolean showDivider;
    private Fragment fragment;
    private PersonalPageType presenter;
    private int cachedFlag;
    private String pageSource;
    /**
     * These two fields are overwritten on every bind, so they only hold the views of the row bound
     * most recently.
     */
    private ImageView avatarView;
    private ImageView singleImageView;
    /**
     * Half the screen width after subtracting dp_20; with a 1080 px screen and dp_20 at 60 px,
     * (1080 - 60) / 2 gives 510.
     */
    private int itemWidth;
    private int imageWidth;
    private int defaultPadding;
    private int defaultMargin;
    /**
     * Built once here; the Glide loads below set their own options inline.
     */
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;

    public PersonalCommentAdapter(Fragment fragment, int type, PersonalPageType presenter) {
        // The base adapter is given null as its starting data; rows arrive through its data list
        // later.
        super(null);
        this.fragment = fragment;
        this.pageType = type;
        this.presenter = presenter;


        DisplayMetrics dm = MAppliction.getInstance().getResources().getDisplayMetrics();
        Resources resources = MAppliction.getInstance().getResources();
        // The subtraction is cast to int before the division, so the halving is integer division
        // and drops any odd pixel.
        itemWidth = (int) (dm.widthPixels - resources.getDimension(R.dimen.dp_20)) / 2;
        imageWidth = itemWidth;
        defaultPadding = DensityUtils.dpToPx(14.0F);
        defaultMargin = defaultPadding;
        // Maps each item type code to the layout its row inflates.
        addItemType(1, R.layout.personal_comment_item);
        addItemType(2, R.layout.personal_comment_item);
        addItemType(3, R.layout.personal_comment_video_item);
        addItemType(5, R.layout.personal_comment_goods_item);
        addItemType(6, R.layout.personal_comment_item);
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();

        // Fills pageSource, which the comment and share events report.
        setPageSource(presenter);
    }

    /**
     * Returns without change when the list is empty or pageType differs from this adapter's;
     * position is not checked against the list size. The "zan" payload asks for a partial rebind
     * of that row.
     */
    public void updatePraiseState(int position, int myVal, int praise_num_val, int pageType) {
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        if (pageType != this.pageType) {
            return;
        }
        getData().get(position).setIsPraise(myVal);
        getData().get(position).setPraiseNum(praise_num_val);
        notifyItemChanged(position, "zan");
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final PersonalCommentBean bean) {
        if (bean == null) {
            return;
        }
        // Fields common to every row layout are bound first, before the switch on item type.
        avatarView = helper.getView(R.id.iv_photo);
        TextView tvComment = helper.getView(R.id.tv_comment);
        helper.setText(R.id.tv_name, bean.getNickName());
        helper.setText(R.id.tv_time, bean.getPublishDate());
        loadAvatar(avatarView, bean.getPhoto());
        // Opening the author's page goes through WebViewShouldUtil with the bean's user navigate
        // URL.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebViewShouldUtil(avatarView.getContext()).handleUrl(bean.getUserNavigateUrl());
            }
        });
        setCommentCount(helper, bean);
        // The numeric content id is turned into a string by concatenation before it reaches the
        // reply callback.
        setReplyClickListener(tvComment, bean.getContentId() + "", bean.getContentStyle());
        final LottieAnimationView zanImage = helper.getView(R.id.zan_image);
        // Shows the word 赞 when the count is zero and the capped formatted number otherwise, with
        // the filled icon only when isPraise is 1.
        updatePraiseView(helper.getView(R.id.tv_zan), helper.getView(R.id.zan_image), bean.getIsPraise(), bean.getPraiseNum());
        // Captured by the like listener so requestPraise can rewrite the counter.
        TextView tvZan = helper.getView(R.id.tv_zan);

        updatePraiseView(helper.getView(R.id.tv_zan), helper.getView(R.id.zan_image), bean.getIsPraise(), bean.getPraiseNum());
        RoundRelativeLayout rl_content = helper.getView(R.id.rl_content);
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebViewShouldUtil(rl_content.getContext()).handleUrl(bean.getContentNavigateUrl());
            }
        });
        // Unlogged users are sent to login and nothing is posted. The request is asynchronous, so
        // the bean still holds its old state after togglePraise returns; the like event is
        // reported only when that old state is 0, that is, when the tap is a like rather than an
        // unlike.
        zanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                togglePraise(((LottieAnimationView) v), bean, tvZan);
                if (bean.getIsPraise() == 0) {
                    reportPraise(v.getContext(), bean.getContentId() + "", bean.getUserId());
                }
            }
        });
        // Both sizes default to 60 dp; the goods branch keeps these defaults, and the video branch
        // changes them.
        int itemType = bean.getItemType();
        int msStart = 60;
        int msEnd = 60;
        // An item type with no case here, such as 4, is shown with only the shared header, count
        // and like fields.
        switch (itemType) {
            case 1:
            case 2:
                helper.setText(R.id.tv_content, bean.getContentTitle());
                // Null or empty text is replaced by an empty string so a recycled row never keeps
                // the previous row's text.
                helper.setText(R.id.comment_content, !TextUtils.isEmpty(bean.getCommentContent()) ? bean.getCommentContent() : "");
                helper.setText(R.id.tv_content, !TextUtils.isEmpty(bean.getContentTitle()) ? bean.getContentTitle() : "");
                singleImageView = helper.getView(R.id.single_img);
                msStart = 60;
                msEnd = 60;
                loadImage(singleImageView, bean.getPicture(), msStart, msEnd);
                helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share uses the content title as its title and the comment text as
                        // its description.
                        share6(bean.getContentTitle(), bean.getCommentContent(), bean.getSharePic(), bean.getShareUrl(), bean);
                    }
                });
                break;
            case 5:
                helper.setText(R.id.comment_content, bean.getCommentContent());
                helper.setText(R.id.goods_title, !TextUtils.isEmpty(bean.getGoodsTitle()) ? bean.getGoodsTitle() : "");
                helper.setText(R.id.goods_price, !TextUtils.isEmpty(bean.getGoodsPrice()) ? bean.getGoodsPrice() : "");
                // The promotion text appears only when it is non-empty, wrapped as 元( promo );
                // otherwise the field is cleared.
                helper.setText(R.id.goods_prom, !TextUtils.isEmpty(bean.getGoodsPromo()) ? "元(" + bean.getGoodsPromo() + ")" : "");
                ImageView goodsImg = helper.getView(R.id.goods_img);
                // The goods picture is loaded only for a non-null, non-empty URL.
                if (bean.getGoodsPicture() != null && !bean.getGoodsPicture().isEmpty()) {
                    loadImage(goodsImg, bean.getGoodsPicture(), msStart, msEnd);
                }
                helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goods rows share under the goods title instead of a content title.
                        share6(bean.getGoodsTitle(), bean.getCommentContent(), bean.getSharePic(), bean.getShareUrl(), bean);
                    }
                });
                break;
            case 6:
                helper.setText(R.id.tv_content, bean.getContentTitle());

                helper.setText(R.id.comment_content, !TextUtils.isEmpty(bean.getCommentContent()) ? bean.getCommentContent() : "");
                helper.setText(R.id.tv_content, !TextUtils.isEmpty(bean.getContentTitle()) ? bean.getContentTitle() : "");
                singleImageView = helper.getView(R.id.single_img);
                msStart = 60;
                msEnd = 60;
                loadImage(singleImageView, bean.getPicture(), msStart, msEnd);
                helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share6(bean.getContentTitle(), bean.getCommentContent(), bean.getSharePic(), bean.getShareUrl(), bean);
                    }
                });
                break;
            case 3:
                helper.setText(R.id.comment_content, !TextUtils.isEmpty(bean.getCommentContent()) ? bean.getCommentContent() : "");
                ((TextView) helper.getView(R.id.tv_content)).setText(!TextUtils.isEmpty(bean.getContentTitle()) ? bean.getContentTitle() : "");
                singleImageView = helper.getView(R.id.single_img);
                // Video thumbnails load at 90 by 51 dp, a wider shape than the 60 dp squares used
                // by the other rows.
                msStart = 90;
                msEnd = 51;
                loadImage(singleImageView, bean.getPicture(), msStart, msEnd);
                helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Video rows share with the author's nickname as title and the content
                        // title as description.
                        share6(bean.getNickName(), bean.getContentTitle(), bean.getSharePic(), bean.getShareUrl(), bean);
                    }
                });
                break;
        }
    }

    /**
     * A tap checks login, opens a translucent reply dialog with the keyboard up, and builds a
     * callback tied to that dialog and contentId. The dialog's send button checks login again,
     * blocks repeat taps for one second and passes the callback to the view model.
     */
    private void setReplyClickListener(final View clickView, final String contentId, final int contentStyle) {
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                    return;
                }
                ReplyNewView replyNewView = new ReplyNewView(v.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
                // Stored in a field because attachViewModel reads it later, after the send button
                // is tapped.
                replyCallback = new LookAroundFloatCallback() {

                    @Override
                    public String getCommentContent() {
                        return replyNewView.binding.replyEdit.getText().toString();
                    }

                    @Override
                    public void setContent(String content) {
                        ToastUtils.showLongToastText(v.getContext(), content);
                    }

                    @Override
                    public String getId() {
                        return contentId;
                    }

                    @Override
                    public String getAuthorName() {
                        // The reply is made to the content itself, so no author name is supplied.
                        return "";
                    }

                    @Override
                    public void onResult(boolean isSuccess, String msg, String behavior) {
                        // The dialog's progress is closed and the server message is shown as a
                        // toast whatever the result; only a success clears the text and closes the
                        // dialog.
                        replyNewView.dismissProgress();
                        setContent(msg);
                        if (isSuccess) {
                            replyNewView.binding.replyEdit.setText("");
                            replyNewView.dismissDialog();
                        }

                        // Any exception while building or sending the comment event is caught and
                        // ignored, so the dialog handling above has already run.
                        try {
                            Map params = CommentEvents.buildCommentParams(ContentTypeNames.getContentTypeName(contentStyle)
                                    , getPageSource(), contentId, "对内容评论", isSuccess, msg);
                            CommentEvents.reportComment(v.getContext(), params);
                        } catch (Exception e) {
                        }
                    }
                };
                replyNewView.showWithKeyboard(v, contentId);
                replyNewView.binding.reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!LoginHelper.isLoggedIn()) {
                            LoginHelper.launchLogin((Activity) view.getContext());
                            return;
                        }
                        // The send button stays unclickable for 1000 ms, so a quick double tap
                        // sends one request.
                        view.setClickable(false);
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.setClickable(true);
                            }
                        }, 1000);
                        replyNewView.onReset();
                        // Needs the button's context to be an AppCompatActivity; any other context
                        // fails this cast.
                        attachViewModel((AppCompatActivity) view.getContext());
                    }
                });
            }
        });
    }

    /**
     * The first call creates the view model and ties it to this activity's lifecycle; later calls
     * reuse it and only submit the current replyCallback.
     */
    private void attachViewModel(AppCompatActivity activity) {
        if (viewModel == null) {
            viewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(viewModel);
        }
        viewModel.submitComment(replyCallback);
    }

    /**
     * The like event carries the fixed page label, the content id, an empty field, the author's id
     * and the logged-in user's id.
     */
    private void reportPraise(Context context, String contentId, String userId) {
        ContentLikeEvents.reportContentLike(context, ContentLikeEvents.buildContentLikeParams("个人主页"
                , contentId, "", userId, UserInfoStore.getUserId()));
    }

    /**
     * The formatted count is shown only when it is non-empty and the raw count is above zero;
     * otherwise the text is 0.
     */
    private void setCommentCount(BaseViewHolder helper, PersonalCommentBean bean) {
        if (!TextUtils.isEmpty(bean.getCommentNumFormat()) && bean.getCommentNum() > 0) {
            helper.setText(R.id.tv_comment, bean.getCommentNumFormat());
        } else {
            helper.setText(R.id.tv_comment, "0");
        }

    }

    /**
     * After the removal, a range change from deletePosition to the end rebinds the later rows with
     * their new positions. With 5 rows and deletePosition 2, the list drops to 4 and rows 2 and 3
     * are refreshed. An index outside the list makes List.remove throw.
     */
    public void removeItem() {
        getData().remove(deletePosition);
        //删除动画
        notifyItemRemoved(deletePosition);
        notifyItemRangeChanged(deletePosition, getData().size() - deletePosition);
    }

    /**
     * Confirming sends a FollowRequest with the content id and this adapter's pageType; any
     * exception while building or showing the dialog is ignored.
     */
    private void showDeleteDialog(Context context, final PersonalSubListBean bean) {
        try {
            final PersonalDeleteDialog personalDeleteDialog = new PersonalDeleteDialog(context);
            personalDeleteDialog.setConfirmListener(new PersonalDeleteDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    FollowRequest followRequest = new FollowRequest();
                    followRequest.follow(bean.getContentId() + "", pageType);
                }
            });
            personalDeleteDialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * Places the drawable at its own size on the left of the text, 6 dp from it.
     */
    private void setDrawableLeft(TextView name, int res) {
        Drawable drawable = x.getResources().getDrawable(res);
        name.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        name.setCompoundDrawablePadding(DensityUtils.dpToPx(6.0F));
    }

    /**
     * An empty photo URL, or an exception while setting up the Glide request, shows the default
     * avatar instead.
     */
    private void loadAvatar(ImageView avatarView, String photo) {
        if (!TextUtils.isEmpty(photo)) {
            try {
                Glide.with(avatarView.getContext())
                        .load(photo)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(avatarView);
            } catch (Exception e) {
                avatarView.setImageResource(R.drawable.personal_default_avatar_01);
            }
        } else {
            avatarView.setImageResource(R.drawable.personal_default_avatar_01);
        }
    }

    /**
     * The sizes are in dp and converted to pixels for Glide's override; a failed load shows the
     * grey shape, and DATA caching keeps the downloaded source on disk.
     */
    private void loadImage(ImageView view, String url, int msStart, int msEnd) {
        Glide.with(view.getContext())
                .load(url)
                .override(DensityUtils.dpToPx(msStart), DensityUtils.dpToPx(msEnd))
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(view);
    }

    public String getPageSource() {
        return pageSource;
    }

    /**
     * The label is fixed; the presenter argument does not change it.
     */
    public void setPageSource(PersonalPageType presenter) {
        pageSource = "个人主页";
    }

    /**
     * The title fills both the model's title and its share title; the bean supplies the style,
     * content id and author id for the share event.
     */
    private void share6(String title, String content, String sharePic, String shareUrl, PersonalCommentBean bean) {
        NormalShareModel normalShareModel = new NormalShareModel();
        normalShareModel.setTitle(title);
        normalShareModel.setShareTitle(title);
        normalShareModel.setDescription(content);
        normalShareModel.setImageUrl(sharePic);
        normalShareModel.setUrl(shareUrl);

        ShareConstructor shareConstructor = new ShareConstructor();
        shareConstructor.setNormalModel(normalShareModel);

        // A one-slot array so the anonymous listener can write to it; it starts as WEICHAT and is
        // replaced by the platform passed to start.
        final ShareType[] sr = new ShareType[]{ShareType.WEICHAT};
        ShareLauncher.create(((Activity) x))
                .setShareConfig(shareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        sr[0] = shareType;
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        // 分享内容完成
                        if (x != null) {
                            // The result is shown to the user, then a normal share event is
                            // reported with the platform recorded in start.
                            ShareResultNotifier.showShareResult(shareResult);
                            ContentShareEvents.reportShare(x,
                                    ContentTypeNames.getContentTypeName(bean.getContentStyle()), pageSource
                                    , bean.getContentId() + "", "普通分享", sr[0], bean.getUserId());
                        }
                    }
                })
                .shareNormal();
    }

    /**
     * Delegates straight to requestPraise; the bean and views are only changed after the server
     * replies.
     */
    public void togglePraise(LottieAnimationView lottieAnimationView, PersonalCommentBean bean, TextView tv_zan) {
        requestPraise(lottieAnimationView, bean, tv_zan);
    }

    private void playPraiseAnimation(final LottieAnimationView lottieAnimationView, final PersonalCommentBean bean) {
        lottieAnimationView.setAnimation("community_zan.json");
        lottieAnimationView.loop(false);
        lottieAnimationView.playAnimation();
        // Earlier listeners are cleared so repeated taps on a recycled view do not stack end
        // handlers.
        lottieAnimationView.removeAllAnimatorListeners();
        // isPraise becomes 1 only when the animation ends, not when the server confirms.
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //动画结束的瞬间改变赞的状态--点赞
                bean.setIsPraise(1);
            }
        });
    }

    /**
     * Sets only the counter text and the static icon; it does not touch the bean.
     */
    private void updatePraiseView(TextView tvPraiseNum, LottieAnimationView lottieAnimationView,
                                  int myKanIsShow, int kan_num) {
        tvPraiseNum.setText(kan_num == 0 ? "赞" : NumberFormatter.formatCapped999(kan_num));//点赞数改变
        if (myKanIsShow == 1) {
            lottieAnimationView.setImageResource(R.drawable.community_lottie_zaned);
        } else {
            lottieAnimationView.setImageResource(R.drawable.community_lottie_zan);
        }
        //点赞改变按钮样式
    }

    /** A fast scroll pauses the list's image loads; the view model resumes them when it slows. */
    public void setScrolling(boolean scrolling) {
        // Pauses requests only while scrolling and only if they are not paused already; passing
        // false does nothing here.
        if (scrolling && x != null && !Glide.with(x).isPaused()) {
            Glide.with(x).pauseRequests();
        }
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    /**
     * Sends the reverse of the bean's current state: isShow is 0 when isPraise is 1, otherwise 1.
     * Network errors are ignored, and an unparsable reply only prints its stack trace.
     */
    public void requestPraise(final LottieAnimationView lottieAnimationView, final PersonalCommentBean bean, final TextView tvPraiseNum) {
        Map map = new HashMap();
        map.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        map.put("loginToken", UserInfoStore.getSsid());
        map.put("contentId", bean.getContentId() + "");
        map.put("ci", "and795");
        map.put("zolDeviceID", DeviceInfo.getInstance().channel);
        // With praiseNum 5 and isPraise 0 the request asks for a like; on errcode 0 the count
        // becomes 6, the text is set and isPraise turns 1 when the animation ends.
        map.put("isShow", bean.getIsPraise() == 1 ? "0" : "1");
        map.put("v", DeviceInfo.getInstance().appVersionCode);
        map.put("sa", "and");
        NetContent.postFormWithFreshHeaders(PersonalMainApi.setContentPraiseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success is read from errcode 0; the other codes handled below only replay
                    // the animation.
                    if (jsonObject.optInt("errcode") == 0) {
                        int kan_num = bean.getPraiseNum();
                        // For a like, the count grows by one while the state flip is left to the
                        // animation's end listener.
                        if (bean.getIsPraise() == 0) {
                            playPraiseAnimation(lottieAnimationView, bean);
                            kan_num++;
                        } else if (bean.getIsPraise() == 1) {
                            // For an unlike, the count drops by one but never below 0, and the
                            // icon switches to the outline version at once.
                            kan_num -= 1;
                            if (kan_num <= 0) {
                                kan_num = 0;
                            }
                            bean.setPraiseNum(0);//赞数置为0
                            bean.setIsPraise(0);//点赞状态置为0
                            updatePraiseView(tvPraiseNum, lottieAnimationView, bean.getIsPraise(), kan_num);//点赞改变按钮样式
                        }
                        bean.setPraiseNum(kan_num);
                        tvPraiseNum.setText(NumberFormatter.formatCapped999(bean.getPraiseNum()));//点赞数改变
                    } else if (jsonObject.optInt("errcode") == 40200) {
                        // This code replays the animation without changing the count; the end
                        // listener then sets isPraise to 1.
                        playPraiseAnimation(lottieAnimationView, bean);
                    } else if (jsonObject.optInt("errcode") == 40201) {
                        // The state is cleared first, then the animation's end listener sets it
                        // back to 1; the count is left unchanged.
                        bean.setIsPraise(0);
                        playPraiseAnimation(lottieAnimationView, bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Volley errors are ignored, so the bean and row keep their state before the tap.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, map);

    }

    /**
     * Declares no methods.
     */
    public interface OnCommentActionListener {
    }

    /**
     * Hands the payloads, such as the "zan" payload from updatePraiseState, to the base adapter.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
