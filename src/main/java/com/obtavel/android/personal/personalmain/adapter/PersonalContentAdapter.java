/*
 * Binds the collected-content list of a personal page, picking one of four row layouts from each
 * item's type: 1 for text, 2 for multi-picture, 3 for video and 6 for live. For types 1–3, convert
 * fills the data binding, then wires a share click, a reply click and a row of related-tag chips.
 * The share click builds a NormalShareModel, starts ShareLauncher and reports the result. The
 * reply click opens a ReplyNewView dialog and stores a LookAroundFloatCallback in a field. A
 * lazily created PostCommentViewModel later submits the comment through that callback. The
 * per-type binding fields and replyCallback are shared state that the helper methods read after
 * convert or a click sets them.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.databinding.ItemRecommendTagViewBinding;
import com.obtavel.android.databinding.PersonalCollectContentItemBinding;
import com.obtavel.android.databinding.PersonalCollectContentItemLiveBinding;
import com.obtavel.android.databinding.PersonalCollectContentItemVideoBinding;
import com.obtavel.android.databinding.PersonalCollectItemMultiBinding;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.bean.PersonalContentBean;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.analytics.ContentTypeNames;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.image.Utils;

import java.util.List;
import java.util.Map;

/**
 * ClassName:PersonalContentAdapter
 * Description:个人中心收藏夹内容
 */
public class PersonalContentAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<PersonalContentBean, com.chad.library.adapter.base.viewholder.BaseDataBindingHolder> {
    /**
     * Each binding field holds the binding of the row of that type bound most recently.
     * bindPictures reads multiPicBinding rather than taking a parameter, so convert must assign it
     * first.
     */
    private PersonalCollectContentItemBinding textItemBinding;
    private PersonalCollectItemMultiBinding multiPicBinding;
    private PersonalCollectContentItemVideoBinding videoBinding;
    boolean editMode;
    /**
     * Set on every reply-icon click and read by bindCommentViewModel, so a submit always uses the
     * callback of the dialog opened last.
     */
    LookAroundFloatCallback replyCallback;
    PostCommentViewModel commentViewModel;
    /**
     * Radius in pixels applied to picture corners in bindPictures, for example 12 px at density 3.
     */
    private int cornerRadius = DensityUtils.dpToPx(4);
    /**
     * Side of one cell in a three-across grid with 32 dp of total margin. With a 1080 px screen at
     * density 3, this is (1080 - 96) / 3 = 328 px.
     */
    private int multiPicSize = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32)) / 3f);
    //默认视频封面尺寸
    public static final int portraitVideoHeight
            = (DensityUtils.dpToPx(217) * 16 / 9);
    /**
     * Like portraitVideoHeight above (651 * 16 / 9 = 1157 px at density 3), this is computed once
     * when the class loads. It gives a 16:9 height for the full width minus 32 dp: (1080 - 96) * 9
     * / 16 = 553 px.
     */
    public static final int landscapeVideoHeight
            = ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32)) * 9 / 16);

    /**
     * Registers item type 1, 2, 3 and 6 against its layout. An item whose getItemType returns
     * another value gets no layout from these calls.
     */
    public PersonalContentAdapter(List<PersonalContentBean> data) {
        super(data);
        addItemType(1, R.layout.personal_collect_content_item_text);
        addItemType(2, R.layout.personal_collect_content_item_multi);
        addItemType(3, R.layout.personal_collect_content_item_video);
        addItemType(6, R.layout.personal_collect_content_item_live);
    }

    /**
     * Rebuilds the tag chips in tagContainer from relatedTag, one inflated chip per tag. A null
     * container or list leaves any existing chips in place, while an empty list clears them.
     */
    private void addRelatedTags(LinearLayout tagContainer, List<PersonalContentBean.RelatedTagBean> relatedTag, int cardType) {
        if (tagContainer == null || relatedTag == null) {
            return;
        }
        // Rows are recycled, so chips left from a previous item must be removed before the new
        // ones are added, or they would pile up.
        if (tagContainer.getChildCount() > 0)
            tagContainer.removeAllViews();
        for (PersonalContentBean.RelatedTagBean tag : relatedTag) {
            ItemRecommendTagViewBinding itemTagViewBinding = ItemRecommendTagViewBinding.inflate(LayoutInflater.from(tagContainer.getContext()));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemTagViewBinding.tagView.getLayoutParams();
            itemTagViewBinding.tagView.setText(tag.getTagTitle());
            itemTagViewBinding.tagView.setSingleLine(true);
            // Each chip opens its own tag's navigation URL through WebViewShouldUtil, using the
            // tag captured by this loop iteration.
            itemTagViewBinding.tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(v.getContext());
                    webViewShouldUtil.handleUrl(tag.getNavigeteUrl());
                }
            });
            //设置标签
            if (tag.getTagType() == 1) {        //1.专题
                setTagIcon(itemTagViewBinding.tagView, R.drawable.recommend_subject_hui_icon);
            } else if (tag.getTagType() == 2) {     //2.社区
                setTagIcon(itemTagViewBinding.tagView, R.drawable.recommend_community_hui_icon);
            } else if (tag.getTagType() == 3) {     //3.活动
                setTagIcon(itemTagViewBinding.tagView, R.drawable.recommend_active_icon);
            }
            // A card type of 0 gives the lighter chip background, and every other value gives the
            // darker one.
            if (cardType == 0) {
                itemTagViewBinding.tagView.setBackgroundColor("#F8F9FB");
            } else {
                itemTagViewBinding.tagView.setBackgroundColor("#ECEEF1");
            }
            // The chip is forced to 29 dp high with a 6 dp end margin. These values are set on the
            // params object before the chip is added to the container.
            params.height = DensityUtils.dpToPx(29);
            params.setMarginEnd(DensityUtils.dpToPx(6));
            tagContainer.addView(itemTagViewBinding.getRoot());
        }
    }


    /**
     * Binds one row by item type, checking that the holder's binding has the expected class before
     * casting. A mismatch skips the row silently. Live rows (type 6) get only their cover and no
     * share, reply or tag wiring.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseDataBindingHolder helper, PersonalContentBean item) {
        switch (item.getItemType()) {
            case 1:
                if (helper.getDataBinding() instanceof PersonalCollectContentItemBinding) {
                    textItemBinding = (PersonalCollectContentItemBinding) helper.getDataBinding();
                    textItemBinding.setContent(item);
                    bindShareClick(item, textItemBinding.contentView);
                    bindReplyClick(textItemBinding.nameView, item.getContentId(), item.getContentStyle());
                    addRelatedTags(textItemBinding.leftLayout, item.getRelatedTag(), item.getCardType());
                }
                break;
            case 2:
                if (helper.getDataBinding() instanceof PersonalCollectItemMultiBinding) {
                    multiPicBinding = (PersonalCollectItemMultiBinding) helper.getDataBinding();
                    multiPicBinding.setPersonalContent(item);
                    // Must run after multiPicBinding is assigned above, because bindPictures
                    // writes into that field's views.
                    bindPictures(item.getPics(), item.getTotalPicNum());
                    bindShareClick(item, multiPicBinding.countText);
                    bindReplyClick(multiPicBinding.titleText, item.getContentId(), item.getContentStyle());
                    addRelatedTags(multiPicBinding.tagContainer, item.getRelatedTag(), item.getCardType());
                }
                break;
            case 3:
                if (helper.getDataBinding() instanceof PersonalCollectContentItemVideoBinding) {
                    videoBinding = (PersonalCollectContentItemVideoBinding) helper.getDataBinding();
                    videoBinding.setPersonalContent(item);
                    bindVideo(videoBinding.topLayout.getLayoutParams(), videoBinding.thumbImage, item);
                    bindShareClick(item, videoBinding.countText);
                    bindReplyClick(videoBinding.titleText, item.getContentId(), item.getContentStyle());
                    addRelatedTags(videoBinding.infoLayout, item.getRelatedTag(), item.getCardType());
                }
                break;
            case 6:
                if (helper.getDataBinding() instanceof PersonalCollectContentItemLiveBinding) {
                    PersonalCollectContentItemLiveBinding liveBinding = (PersonalCollectContentItemLiveBinding) helper.getDataBinding();
                    liveBinding.setPersonalContent(item);
                    loadCover(liveBinding.cover, item.getPicUrl());
                }
                break;
        }
        // Forces pending data-binding work to run now, so a recycled row shows the new item at
        // once rather than after the next frame.
        if (helper.getDataBinding() != null)
            helper.getDataBinding().executePendingBindings();
    }

    /**
     * Loads a cover at the full width minus 32 dp by one third of that, for example 984 x 328 px
     * on a 1080 px screen at density 3. It center-crops and falls back to the grey shape on error.
     */
    private void loadCover(ImageView imageView, String url) {
        Glide
                .with(imageView.getContext())
                .load(url)
                .override(Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32), (Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32)) / 3)
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }


    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * 绑定评论Model
     */
    private void bindCommentViewModel(AppCompatActivity activity) {
        // The view model is created and added as a lifecycle observer of the first activity only
        // once; later calls reuse it. Each call then submits with whatever replyCallback holds at
        // that moment.
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(replyCallback);
    }

    /**
     * Puts the drawable at the start of the chip with its intrinsic bounds and a 3 dp gap before
     * the text.
     */
    private void setTagIcon(TextView tagView, int resId) {
        Drawable subjectDrawable = tagView.getContext().getResources().getDrawable(resId);
        tagView.setCompoundDrawablesWithIntrinsicBounds(subjectDrawable, null, null, null);
        tagView.setCompoundDrawablePadding(DensityUtils.dpToPx(3));
    }

    /**
     * Decodes the image at exactly width x height pixels and center-crops it. The DATA disk cache
     * strategy keeps the fetched source data, not the resized result.
     */
    private void loadImage(ImageView imageView, String url, int width, int height) {
        Glide
                .with(imageView.getContext())
                .load(url)
                .override(width, height)
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * Lays out up to three pictures by count, with behavior for 1, 2, 3+ and null or empty lists.
     * Only the first three URLs are ever loaded, and the total-count label appears only in the 3+
     * layout.
     */
    private void bindPictures(List<String> pics, String total) {
        if (pics != null && pics.size() == 1) {
            // A single picture is shown as a 217 dp square with all four radii rounded.
            loadImage(multiPicBinding.photo1, pics.get(0), DensityUtils.dpToPx(217), DensityUtils.dpToPx(217));
            multiPicBinding.photo1.setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            multiPicBinding.photo1.setVisibility(View.VISIBLE);
            multiPicBinding.photo2.setVisibility(View.GONE);
            multiPicBinding.photo3.setVisibility(View.GONE);
            multiPicBinding.actionText.setVisibility(View.GONE);
        } else if (pics != null && pics.size() == 2) {
            // Two pictures split the row into two cells. photo1 rounds its first two radii and
            // photo2 its last two, so the pair reads as one rounded block.
            loadImage(multiPicBinding.photo1, pics.get(0), multiPicSize, multiPicSize);
            loadImage(multiPicBinding.photo2, pics.get(1), multiPicSize, multiPicSize);
            multiPicBinding.photo1.setCornerRadii(cornerRadius, cornerRadius, 0, 0);
            multiPicBinding.photo2.setCornerRadii(0, 0, cornerRadius, cornerRadius);
            multiPicBinding.photo1.setVisibility(View.VISIBLE);
            multiPicBinding.photo2.setVisibility(View.VISIBLE);
            multiPicBinding.photo3.setVisibility(View.GONE);
            multiPicBinding.actionText.setVisibility(View.GONE);
        } else if (pics != null && pics.size() >= 3) {
            // With three or more pictures, photo1 is decoded at twice the cell size (656 px for a
            // 328 px cell). photo2 and photo3 are one cell wide and 1 dp shorter, and each rounds
            // a single corner.
            loadImage(multiPicBinding.photo1, pics.get(0), multiPicSize * 2, multiPicSize * 2);
            loadImage(multiPicBinding.photo2, pics.get(1), multiPicSize, multiPicSize - DensityUtils.dpToPx(1));
            loadImage(multiPicBinding.photo3, pics.get(2), multiPicSize, multiPicSize - DensityUtils.dpToPx(1));
            multiPicBinding.photo1.setCornerRadii(cornerRadius, cornerRadius, 0, 0);
            multiPicBinding.photo2.setCornerRadii(0, 0, cornerRadius, 0);
            multiPicBinding.photo3.setCornerRadii(0, 0, 0, cornerRadius);
            multiPicBinding.photo1.setVisibility(View.VISIBLE);
            multiPicBinding.photo2.setVisibility(View.VISIBLE);
            multiPicBinding.photo3.setVisibility(View.VISIBLE);
            // The total string is shown as-is when non-empty, and the label is hidden when the
            // string is null or "".
            if (!TextUtils.isEmpty(total)) {
                multiPicBinding.actionText.setText(total);
                multiPicBinding.actionText.setVisibility(View.VISIBLE);
            } else {
                multiPicBinding.actionText.setVisibility(View.GONE);
            }
        } else {
            // A null or empty list hides all three photos and the count label, clearing anything
            // left from a recycled row.
            multiPicBinding.photo1.setVisibility(View.GONE);
            multiPicBinding.photo2.setVisibility(View.GONE);
            multiPicBinding.photo3.setVisibility(View.GONE);
            multiPicBinding.actionText.setVisibility(View.GONE);
        }
    }

    /**
     * Shares one content item through ShareLauncher, using title as both title and share title.
     * When the share finishes, it shows the result and reports a share event with the platform the
     * user chose.
     */
    private void share4(String title, String desc, String url, String viewUrl, final Activity activity, final PersonalContentBean bean) {
        NormalShareModel mShareModel = new NormalShareModel();
        mShareModel.setTitle(title);
        mShareModel.setShareTitle(title);
        mShareModel.setContent(desc);
        mShareModel.setImageUrl(url);
        mShareModel.setShareUrl(viewUrl);

        ShareConstructor constructor = new ShareConstructor();
        constructor.setNormalModel(mShareModel);
        // 记录分享平台
        final ShareType[] shareTypes = {ShareType.WEICHAT};
        // shareTypes is a one-element array so the anonymous listener can overwrite a captured
        // local. It keeps the default if start is never called before share.
        ShareLauncher.create(activity)
                .setShareConfig(constructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        // Records the platform the user picked, so the later share callback
                        // reports that platform rather than the default.
                        shareTypes[0] = shareType;
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        // The event uses this item's style name and content id, and an empty user
                        // id when UserInfoStore returns null or "".
                        if (activity != null) {
                            ShareResultNotifier.showShareResult(shareResult);
                            ContentShareEvents.reportShare(activity,
                                    contentStyleName(bean.getContentStyle()), //分享内容标签
                                    "个人中心首页", //被分享内容所在页面,
                                    bean.getContentId() + "",       //当前分享内容标识
                                    "普通分享",                   //"分享标签 普通分享（点击分享按钮）",
                                    shareTypes[0],          //分享平台渠道
                                    TextUtils.isEmpty(UserInfoStore.getUserId()) ? "" : UserInfoStore.getUserId()   //操作用户（不为空时）
                            );
                        }
                    }
                }).shareNormal();
    }

    /**
     * Maps content style 1, 2, 3 and 6 to fixed labels used as the share event's content tag. Any
     * other value, for example 4, yields the unknown label.
     */
    private String contentStyleName(int contentStyle) { //contentStyle  1 文章 2图文 3视频 6直播
        String style;
        if (contentStyle == 1) {
            style = "普通文章详情";
        } else if (contentStyle == 2) {
            style = "短图文详情";
        } else if (contentStyle == 3) {
            style = "短视频详情";
        } else if (contentStyle == 6) {
            style = "直播详情";
        } else {
            style = "未知";
        }
        return style;
    }

    /**
     * Does nothing when the view or bean is null. The click handler casts the view's context to
     * Activity, so the view must be hosted directly in an Activity context.
     */
    private void bindShareClick(final PersonalContentBean bean, View target) {
        if (target == null || bean == null) {
            return;
        }
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null description is passed as "" so the share model never gets null content.
                share4(bean.getContentTitle(),
                        !TextUtils.isEmpty(bean.getContentDesc()) ? bean.getContentDesc() : "",
                        bean.getSharePic(),
                        bean.getShareUrl(),
                        (Activity) target.getContext(), bean);
            }
        });
    }

    /**
     * 回复评论
     */
    private void bindReplyClick(final View target, String id, int style) {
        // The first tap on target sends logged-out users to login. For logged-in users it opens a
        // translucent reply dialog keyed by content id, and it installs a fresh replyCallback that
        // reads the dialog's text and reports the outcome.
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                } else {
                    // A new dialog is created per tap, and the callback below captures it, the id
                    // and the style. This is why replyCallback is replaced each time.
                    final ReplyNewView replyView = new ReplyNewView(v.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
                    //自定义回调函数
                    replyCallback = new LookAroundFloatCallback() {
                        @Override
                        public String getCommentContent() {
                            return replyView.binding.replyEdit.getText().toString();
                        }

                        @Override
                        public void setContent(String content) {
                            ToastUtils.showShortToastText(v.getContext(), content);
                        }

                        @Override
                        public String getId() {
                            return id;
                        }

                        @Override
                        public void onResult(boolean show, String message, String commentId) {
                            // The progress indicator is always dismissed and the message always
                            // toasted. Only a successful result (show true) clears the input and
                            // closes the dialog, so failed text stays for a retry.
                            replyView.dismissProgress();
                            setContent(message);
                            if (show) {
                                //清空回复框内容并隐藏
                                replyView.binding.replyEdit.setText("");
                                replyView.dismissDialog();
                            }
                            // Any exception while building or sending the comment event is
                            // swallowed, so the dialog handling above is never undone by
                            // reporting.
                            try {
                                Map<String, String> params = CommentEvents.buildCommentParams(
                                        ContentTypeNames.getContentTypeName(style),
                                        ContentTypeNames.getContentTypeName(style),
                                        id,
                                        "对内容评论",    //操作标签
                                        show, message);
                                CommentEvents.reportComment(v.getContext(), params);
                            } catch (Exception exception) {
                            }
                        }

                        @Override
                        public String getAuthorName() {
                            return "";
                        }
                    };
                    //显示回复框
                    replyView.showWithKeyboard(v, id);
                    // Login is checked again when send is tapped, and logged-out users are
                    // redirected instead of submitting.
                    replyView.binding.reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!LoginHelper.isLoggedIn()) {
                                LoginHelper.launchLogin((Activity) view.getContext());
                            } else {
                                // Disables the send button for 1000 ms so rapid taps cannot submit
                                // the same comment twice.
                                view.setClickable(false);
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.setClickable(true);
                                    }
                                }, 1000);
                                replyView.onReset();
                                // Casts the button's context to AppCompatActivity to attach the
                                // view model's lifecycle, so the dialog must carry such a context.
                                bindCommentViewModel((AppCompatActivity) view.getContext());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sizes the video cover and its container from the video's width and height strings. A width
     * of "720" with a height of "1280" is portrait and gives 217 dp by portraitVideoHeight, while
     * equal or wider sizes give 280 x 158 dp.
     */
    private void bindVideo(ViewGroup.LayoutParams parent, ImageView topView, PersonalContentBean bean) {
        int imageWidth;
        int imageHeight;
        try {
            // Integer.valueOf throws NumberFormatException on a null, empty or non-numeric string,
            // which routes to the portrait fallback below.
            if (Integer.valueOf(bean.getVideo().getWidth()) < Integer.valueOf(bean.getVideo().getHeight())) {
                imageHeight = portraitVideoHeight;
                imageWidth = DensityUtils.dpToPx(217);
            } else {
                imageHeight = DensityUtils.dpToPx(158);
                imageWidth = DensityUtils.dpToPx(280);
            }
            loadImage(topView, bean.getVideo().getVideoPic(), imageWidth, imageHeight);
        } catch (NumberFormatException e) {
            // Unparseable sizes are treated as portrait, so the cover still loads at 217 dp by
            // portraitVideoHeight.
            e.printStackTrace();
            imageHeight = portraitVideoHeight;
            imageWidth = DensityUtils.dpToPx(217);
            loadImage(topView, bean.getVideo().getVideoPic(), imageWidth, imageHeight);
        }
        // The container's params are updated with the chosen size after the image load has been
        // started.
        parent.width = imageWidth;
        parent.height = imageHeight;
    }

}
