/*
 * Shows a list of ContentBean items in a RecyclerView, one card per item, with the item's content
 * style used as the view type (0, 1, 2, 3 and 6 have layouts). onCreateViewHolder inflates the
 * data-binding layout for that style, and onBindViewHolder sets the bean on it. It also wires
 * share taps into the share launcher, comment taps into a login check or an EventBus CardItem
 * post, and fills the tag row and joined-user avatars. Images load through Glide at fixed target
 * sizes. The style binding fields hold the binding most recently bound, and bindPictures reads
 * styleTwoBinding, so that field must be assigned before it runs.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.ContentTypeNames;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.community.model.CardItem;
import com.obtavel.android.databinding.ItemRecommendDiscussBinding;
import com.obtavel.android.databinding.ItemRecommendPeopleBinding;
import com.obtavel.android.databinding.ItemRecommendTagViewBinding;
import com.obtavel.android.databinding.RecommendItemAdBinding;
import com.obtavel.android.databinding.RecommendItemLiveBinding;
import com.obtavel.android.databinding.RecommendItemMultiBinding;
import com.obtavel.android.databinding.RecommendItemTextBinding;
import com.obtavel.android.databinding.RecommendItemVideoBinding;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯adapter
 */
public class NewsCardAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for every position. setData and replaceData store the caller's list reference
     * here, so later changes through either reference affect the other.
     */
    private List<ContentBean> contents = new ArrayList<>();
    /**
     * Height for portrait video covers: 217dp wide at 9:16. For example, if dpToPx(217) returns
     * 651, the result is 651 * 16 / 9 = 1157 after integer division.
     */
    public static final int TALL_IMAGE_HEIGHT = DensityUtils.dpToPx(217) * 16 / 9;// 9:16
    /**
     * Height of a 16:9 box spanning the screen minus 16dp on each side. On a 1080px screen where
     * 32dp is 96px, that is 984 * 9 / 16 = 553.
     */
    public static final int WIDE_IMAGE_HEIGHT = (Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(16 * 2)) * 9 / 16;//16:9
    /**
     * Used by bindPictures as the corner radius of the grid images.
     */
    private int gridGap = DensityUtils.dpToPx(4);// grid图片间隙
    /**
     * One third of the screen width less 32dp of side padding. With the same 984px, each cell is
     * 328px.
     */
    private int gridImageSize = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(16 * 2)) / 3f);// grid图片大小
    /**
     * Overwritten on every bind of a style 1 card, so it only refers to the holder bound last.
     */
    private RecommendItemTextBinding styleOneBinding;
    /**
     * Set in onBindViewHolder just before bindPictures, which reads this field instead of taking
     * the binding as a parameter.
     */
    private RecommendItemMultiBinding styleTwoBinding;
    private RecommendItemVideoBinding styleThreeBinding;

    /**
     * Returns the live backing list, not a copy.
     */
    public List getData() {
        return contents;
    }

    @Override
    public int getItemCount() {
        // Null check is needed because replaceData accepts any list, including null.
        return contents != null ? contents.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The style value must match one of the cases in onCreateViewHolder, or the holder gets an
        // empty View and nothing is bound.
        return contents.get(position).getContentStyle();
    }

    public void appendData(List list) {
        // addAll returns false for an empty list, so no notification fires then. The start index
        // is computed after adding: 10 existing plus 5 new gives size 15 and a range of 10 to 14.
        if (contents.addAll(list)) {
            notifyItemRangeInserted(contents.size() - list.size(), list.size());
        }
    }

    public void clearData() {
        // Clears the list in place, so a list passed to setData or replaceData is emptied as well.
        contents.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Cast holds because onCreateViewHolder only creates BindingViewHolder instances.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        switch (getItemViewType(position)) {
            case 0:
                // instanceof is false for a null binding, so an unexpected holder skips binding
                // rather than throwing.
                if (bindingViewHolder.getBinding() instanceof RecommendItemAdBinding) {
                    ((RecommendItemAdBinding) bindingViewHolder.getBinding()).setContent(contents.get(position));
                }
                break;
            case 1:
                if (bindingViewHolder.getBinding() instanceof RecommendItemTextBinding) {
                    styleOneBinding = (RecommendItemTextBinding) bindingViewHolder.getBinding();
                    styleOneBinding.setContent(contents.get(position));
                    bindShareClick(contents.get(position), styleOneBinding.likeText);
                    // The adapter position is captured at bind time and carried in the CardItem
                    // posted on tap.
                    bindCommentClick(styleOneBinding.authorText, position, contents.get(position).getContentId(), ContentTypeNames.getContentTypeName(contents.get(position).getContentStyle()));
                    bindRelatedTags(styleOneBinding.infoLayout, contents.get(position).getRelatedTag(), contents.get(position).getCardType());
                    bindJoinUsers(styleOneBinding.getRoot().getContext(), contents.get(position), styleOneBinding.includedItem);
                }
                break;
            case 2:
                if (bindingViewHolder.getBinding() instanceof RecommendItemMultiBinding) {
                    // Must be assigned before bindPictures on the next lines, which works on this
                    // field.
                    styleTwoBinding = (RecommendItemMultiBinding) bindingViewHolder.getBinding();
                    styleTwoBinding.setContent(contents.get(position));
                    bindPictures(contents.get(position).getPics(), contents.get(position).getTotalPicNum());
                    bindShareClick(contents.get(position), styleTwoBinding.viewCountText);
                    bindCommentClick(styleTwoBinding.sourceText, position, contents.get(position).getContentId(), ContentTypeNames.getContentTypeName(contents.get(position).getContentStyle()));
                    bindRelatedTags(styleTwoBinding.textContainer, contents.get(position).getRelatedTag(), contents.get(position).getCardType());
                    bindJoinUsers(styleTwoBinding.getRoot().getContext(), contents.get(position), styleTwoBinding.footerInclude);
                }
                break;
            case 3:
                if (bindingViewHolder.getBinding() instanceof RecommendItemVideoBinding) {
                    styleThreeBinding = (RecommendItemVideoBinding) bindingViewHolder.getBinding();
                    styleThreeBinding.setContentBean(contents.get(position));
                    // Mutates the video layout's existing params object and loads the cover at the
                    // chosen size.
                    bindVideoSize(styleThreeBinding.videoLayout.getLayoutParams(), styleThreeBinding.coverImage, contents.get(position));
                    bindShareClick(contents.get(position), styleThreeBinding.shareLayout);
                    bindCommentClick(styleThreeBinding.discussCountText, position, contents.get(position).getContentId(), ContentTypeNames.getContentTypeName(contents.get(position).getContentStyle()));
                    bindRelatedTags(styleThreeBinding.likeLayout, contents.get(position).getRelatedTag(), contents.get(position).getCardType());
                    bindJoinUsers(styleThreeBinding.getRoot().getContext(), contents.get(position), styleThreeBinding.discussLayout);
                }
                break;
            // Live cards only set the bean and load the cover, with no share, comment, tag or user
            // wiring.
            case 6:

                if (bindingViewHolder.getBinding() instanceof RecommendItemLiveBinding) {
                    ((RecommendItemLiveBinding) bindingViewHolder.getBinding()).setContent(contents.get(position));
                    loadCoverImage(((RecommendItemLiveBinding) bindingViewHolder.getBinding()).roundAngleImage, contents.get(position).getPicUrl());
                }
                break;
            default:
        }
        // Forces pending data-binding updates now, so the recycled views show the new bean before
        // RecyclerView lays them out.
        if (bindingViewHolder.getBinding() != null) {
            bindingViewHolder.getBinding().executePendingBindings();
        }
    }

    /**
     * 绑定参与人列表
     *
     * @param context
     * @param contentBean
     * @param bottomBar
     */
    private void bindJoinUsers(Context context, ContentBean contentBean, ItemRecommendDiscussBinding bottomBar) {
        // A null bean returns before anything is set, so the bar keeps whatever a recycled holder
        // last showed.
        if (contentBean == null) {
            return;
        }
        bottomBar.setContent(contentBean);
        // Holders are recycled, so old avatars are removed first, otherwise each bind would append
        // another set.
        if (bottomBar.container.getChildCount() > 0) {
            bottomBar.container.removeAllViews();
        }
        if (contentBean.getJoinUsers() != null) {
            for (int i = 0; i < contentBean.getJoinUsers().size(); i++) {
                ItemRecommendPeopleBinding binding = ItemRecommendPeopleBinding.inflate(LayoutInflater.from(context));
                binding.setJoinUser(contentBean.getJoinUsers().get(i));
                try {
                    // Each avatar is 20dp square. Every avatar after the first gets a -6dp start
                    // margin so it overlaps its neighbour. Three users therefore span 60 - 12 =
                    // 48dp.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(20), DensityUtils.dpToPx(20));
                    if (i == 0) {
                        layoutParams.setMarginStart(0);
                    } else {
                        layoutParams.setMarginStart(-DensityUtils.dpToPx(6));
                    }
                    binding.rootLayout.setLayoutParams(layoutParams);
                } catch (Exception e) {

                }
                binding.executePendingBindings();
                // Only the inflated root is added. The binding was executed beforehand so the
                // avatar already shows its user.
                bottomBar.container.addView(binding.rootLayout);
            }
        }
        bottomBar.executePendingBindings();
    }

    /**
     * 绑定相关标签
     *
     * @param likeLayout
     * @param relatedTag
     * @param isLikeChange 卡片类型，为0时与其他值的标签背景颜色不同
     */
    private void bindRelatedTags(LinearLayout likeLayout, List<ContentBean.RelatedTagBean> relatedTag, int isLikeChange) {
        // Tags are added on every bind, so the container is emptied first for recycled views. A
        // null tag list leaves it empty.
        if (likeLayout == null) {
            return;
        }
        if (likeLayout.getChildCount() > 0) {
            likeLayout.removeAllViews();
        }
        if (relatedTag == null) {
            return;
        }
        for (ContentBean.RelatedTagBean contentTag : relatedTag) {
            ItemRecommendTagViewBinding binding = ItemRecommendTagViewBinding.inflate(LayoutInflater.from(likeLayout.getContext()));
            // Adjusted in place further down. This cast requires the tag view's parent in the item
            // layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tagView.getLayoutParams();
            binding.tagView.setText(contentTag.getTagTitle());
            binding.tagView.setSingleLine(true);
            // Each listener captures its own tag, so a tap opens that tag's navigation URL through
            // WebViewShouldUtil.
            binding.tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new WebViewShouldUtil(v.getContext())
                            .handleUrl(contentTag.getNavigeteUrl());
                }
            });
            // Types 1, 2 and 3 get a left icon; any other type shows text only. Each tag view is
            // freshly inflated, so no stale icon carries over.
            if (contentTag.getTagType() == 1) {// 1.话题
                setLeftIcon(binding.tagView, R.drawable.recommend_subject_hui_icon);
            } else if (contentTag.getTagType() == 2) {//2，社区
                setLeftIcon(binding.tagView, R.drawable.recommend_community_hui_icon);
            } else if (contentTag.getTagType() == 3) {//3，活动
                setLeftIcon(binding.tagView, R.drawable.recommend_active_icon);
            }
            // Card type 0 gets one background colour, and every other value gets the second.
            if (isLikeChange == 0) {
                binding.tagView.setBackgroundColor("#F8F9FB");
            } else {
                binding.tagView.setBackgroundColor("#ECEEF1");
            }
            // Sets a fixed 29dp height and a 6dp end gap between tags on the params taken above.
            layoutParams.height = DensityUtils.dpToPx(29);
            layoutParams.setMarginEnd(DensityUtils.dpToPx(6));
            likeLayout.addView(binding.getRoot());
        }
    }

    /**
     * 加载封面图
     *
     * @param roundAngleImage
     * @param url
     */
    private void loadCoverImage(ImageView roundAngleImage, String url) {
        // Decodes at the card's width by one third of it, for example 984 x 328px, and crops to
        // fill. DATA caches the downloaded source, and the grey shape shows on failure.
        Glide.with(roundAngleImage.getContext())
                .load(url)
                .override(Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(16 * 2), (Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(16 * 2)) / 3)
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(roundAngleImage);
    }

    /**
     * 设置左侧的图标
     *
     * @param tagView
     * @param resId
     */
    private void setLeftIcon(TextView tagView, int resId) {
        // Replaces all four compound drawables: the icon goes on the left and the other sides are
        // cleared.
        tagView.setCompoundDrawablesWithIntrinsicBounds(tagView.getContext().getResources().getDrawable(resId), null, null, null);
        tagView.setCompoundDrawablePadding(DensityUtils.dpToPx(3));
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param url
     * @param width
     * @param height
     */
    private void loadImageSized(ImageView imageView, String url, int width, int height) {
        // Decodes at the requested pixel size rather than the source size, then centre-crops into
        // the view, with the grey shape on failure.
        Glide.with(imageView.getContext())
                .load(url)
                .override(width, height)
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * 根据图片数量绑定图片
     *
     * @param pics
     * @param totalPicNum
     */
    private void bindPictures(List<String> pics, String totalPicNum) {
        // Every branch sets the visibility of all three images and the count label, because a
        // recycled card may still show the previous item's layout.
        if (pics != null && pics.size() == 1) {//1张图
            // A single picture gets a 217dp square with gridGap radius passed for all four
            // corners.
            loadImageSized(styleTwoBinding.imageOne, pics.get(0), DensityUtils.dpToPx(217), DensityUtils.dpToPx(217));
            styleTwoBinding.imageOne.setCornerRadius(gridGap, gridGap, gridGap, gridGap);
            styleTwoBinding.imageOne.setVisibility(View.VISIBLE);
            styleTwoBinding.imageTwo.setVisibility(View.GONE);
            styleTwoBinding.imageThree.setVisibility(View.GONE);
            styleTwoBinding.labelOne.setVisibility(View.GONE);
        } else if (pics != null && pics.size() == 2) {//2张图
            // Two pictures each get one grid cell, and the corner radii are split across the pair.
            loadImageSized(styleTwoBinding.imageOne, pics.get(0), gridImageSize, gridImageSize);
            loadImageSized(styleTwoBinding.imageTwo, pics.get(1), gridImageSize, gridImageSize);
            styleTwoBinding.imageOne.setCornerRadius(gridGap, gridGap, 0, 0);
            styleTwoBinding.imageTwo.setCornerRadius(0, 0, gridGap, gridGap);
            styleTwoBinding.imageOne.setVisibility(View.VISIBLE);
            styleTwoBinding.imageTwo.setVisibility(View.VISIBLE);
            styleTwoBinding.imageThree.setVisibility(View.GONE);
            styleTwoBinding.labelOne.setVisibility(View.GONE);
        } else if (pics != null && pics.size() >= 3) {//3张图
            loadImageSized(styleTwoBinding.imageOne, pics.get(0), gridImageSize * 2, gridImageSize * 2);
            loadImageSized(styleTwoBinding.imageTwo, pics.get(1), gridImageSize, gridImageSize - DensityUtils.dpToPx(1));
            loadImageSized(styleTwoBinding.imageThree, pics.get(2), gridImageSize, gridImageSize - DensityUtils.dpToPx(1));
            styleTwoBinding.imageOne.setCornerRadius(gridGap, gridGap, 0, 0);
            styleTwoBinding.imageTwo.setCornerRadius(0, 0, gridGap, 0);
            styleTwoBinding.imageThree.setCornerRadius(0, 0, 0, gridGap);
            styleTwoBinding.imageOne.setVisibility(View.VISIBLE);
            styleTwoBinding.imageTwo.setVisibility(View.VISIBLE);
            styleTwoBinding.imageThree.setVisibility(View.VISIBLE);
            // The total count label appears only on the three-picture layout and only when a value
            // is present.
            if (!TextUtils.isEmpty(totalPicNum)) {
                styleTwoBinding.labelOne.setText(totalPicNum);
                styleTwoBinding.labelOne.setVisibility(View.VISIBLE);
            } else {
                styleTwoBinding.labelOne.setVisibility(View.GONE);
            }
        } else {
            // Null or empty picture lists hide every image and the label.
            styleTwoBinding.imageOne.setVisibility(View.GONE);
            styleTwoBinding.imageTwo.setVisibility(View.GONE);
            styleTwoBinding.imageThree.setVisibility(View.GONE);
            styleTwoBinding.labelOne.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a normal share model, with the title used as both title and share title, and launches
     * the share UI from the given activity.
     */
    private void shareContent(String title, String summary, String imageUrl, String linkUrl, Activity activity, ContentBean content) {
        NormalShareModel normalShareModel = new NormalShareModel();
        normalShareModel.setTitle(title);
        normalShareModel.setShareTitle(title);
        normalShareModel.setSummary(summary);
        normalShareModel.setImageUrl(imageUrl);
        normalShareModel.setShareUrl(linkUrl);
        ShareConstructor builder = new ShareConstructor();
        builder.setNormalModel(normalShareModel);
        // One-element array so the anonymous listener can record the channel picked in start. It
        // defaults to WEICHAT if start is never called.
        final ShareType[] shareTypes = {ShareType.WEICHAT};
        ShareLauncher.create(activity).setShareConfig(builder).setShareListener(new ShareListener<ShareType, ShareResult>() {

            @Override
            public void start(ShareType shareType) {
                shareTypes[0] = shareType;
            }

            @Override
            public void share(ShareResult shareResult) {
                // On a result, shows the share outcome and reports an analytics event with the
                // content's type label, id and author id, fixed page and share-kind labels, and
                // the recorded channel.
                if (activity != null) {
                    ShareResultNotifier.showShareResult(shareResult);
                    ContentShareEvents.reportShare(activity, getContentTypeTitle(content.getContentStyle()), "评测首页", content.getContentId(), "普通分享", shareTypes[0], content.getUserId());
                }
            }
        }).shareNormal();
    }

    /**
     * Maps the same styles onBindViewHolder handles (except ads) to report labels, and returns a
     * fallback label for any other style.
     */
    private String getContentTypeTitle(int contentStyle) {
        if (contentStyle == 1) {
            return "普通文章详情";
        } else if (contentStyle == 2) {
            return "短图文详情";
        } else if (contentStyle == 3) {
            return "短视频详情";
        } else if (contentStyle == 6) {
            return "直播详情";
        } else {
            return "未知";
        }
    }

    /**
     * 绑定点击分享
     * 1.为文章视频绑定分享按钮
     *
     * @param content
     * @param target
     */
    private void bindShareClick(ContentBean content, View target) {
        // Without a view or bean there is nothing to share, so no listener is set.
        if (target == null || content == null) {
            return;
        }
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null description is sent as "". This cast requires the card's
                // context to be an Activity.
                shareContent(content.getContentTitle(), !TextUtils.isEmpty(content.getContentDesc()) ? content.getContentDesc() : "", content.getSharePic(), content.getShareUrl(), (Activity) target.getContext(), content);
            }
        });

    }


    /**
     * 绑定点击评论
     *
     * @param target
     * @param position
     * @param contentId
     * @param contentStyleName
     */
    private void bindCommentClick(View target, int position, String contentId, String contentStyleName) {
        // No null check here, so every caller must pass an existing view.
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login and no event is posted. Otherwise a CardItem
                // with the bound position, view, id and style name goes to the default EventBus.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) v.getContext());
                } else {
                    EventBus.getDefault().post(new CardItem(position, target, contentId, contentStyleName));
                }
            }
        });
    }

    /**
     * 绑定视频布局大小
     *
     * @param layoutParams
     * @param cover
     * @param content
     */
    private void bindVideoSize(ViewGroup.LayoutParams layoutParams, ImageView cover, ContentBean content) {
        // Width below height counts as portrait (217dp wide, TALL_IMAGE_HEIGHT high); equal or
        // wider uses 280 x 158dp. For example, 720 x 1280 is portrait.
        int height, width;
        try {
            if (content.getVideo().getWidth() < content.getVideo().getHeight()) {
                height = TALL_IMAGE_HEIGHT;
                width = DensityUtils.dpToPx(217);
            } else {
                height = DensityUtils.dpToPx(158);
                width = DensityUtils.dpToPx(280);
            }
            loadImageSized(cover, content.getVideo().getVideoPic(), width, height);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            height = TALL_IMAGE_HEIGHT;
            width = DensityUtils.dpToPx(217);
            loadImageSized(cover, content.getVideo().getVideoPic(), width, height);
        }
        // Written to the caller's params object after the cover load starts, in both the normal
        // and fallback paths.
        layoutParams.width = width;
        layoutParams.height = height;
    }

    /**
     * 设置图片尺寸 根据宽高值 判断是竖屏视频还是横屏视频
     *
     * @param layoutParams
     * @param cover
     * @param videoWidth
     * @param videoHeight
     */
    private void setSizeByRatio(ViewGroup.LayoutParams layoutParams, ImageView cover, String videoWidth, String videoHeight) {
        // Parses the string sizes, for example "1920" and "1080" gives landscape. Non-numeric or
        // null strings throw NumberFormatException and fall back to portrait.
        try {
            if (Integer.parseInt(videoWidth) < Integer.parseInt(videoHeight)) {
                layoutParams.height = TALL_IMAGE_HEIGHT;
                layoutParams.width = DensityUtils.dpToPx(217);
            } else {
                layoutParams.height = DensityUtils.dpToPx(158);
                layoutParams.width = DensityUtils.dpToPx(280);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            layoutParams.height = TALL_IMAGE_HEIGHT;
            layoutParams.width = DensityUtils.dpToPx(217);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = null;
        BindingViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                binding = RecommendItemAdBinding.inflate(inflater);
                break;
            case 1:
                binding = RecommendItemTextBinding.inflate(inflater);
                break;
            case 2:
                binding = RecommendItemMultiBinding.inflate(inflater);
                break;
            case 3:
                binding = RecommendItemVideoBinding.inflateRecommendItemVideoDefault(inflater);
                break;
            case 6:
                binding = RecommendItemLiveBinding.inflate(inflater);
                break;
            default:
        }
        // Style types without a case get a bare View with no binding set, which onBindViewHolder
        // then leaves untouched.
        if (binding != null) {
            viewHolder = new BindingViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        } else {
            viewHolder = new BindingViewHolder(new View(parent.getContext()));
        }
        return viewHolder;
    }

    /**
     * Null or empty lists are ignored and the current items stay on screen. A non-empty list
     * replaces the reference and redraws everything.
     */
    public void setData(List data) {
        if (data != null) {
            if (data.size() > 0) {
                contents = data;
                notifyDataSetChanged();
            }
        } else {
            return;
        }

    }

    /**
     * Replaces the list without checks, so an empty list clears the cards and null shows none
     * through getItemCount.
     */
    public void replaceData(List<ContentBean> data) {
        contents = data;
        notifyDataSetChanged();
    }
}
