/*
 * Renders the follow feed. Each SubscribeContentBean's contentStyle becomes its view type,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder fills it
 * through helpers for pictures, video size, related tags, goods, sharing and title clicks. Style
 * -9999 is a header row. Depending on login state and on the lists given to setFollowUsers and
 * setCommunities, it shows a login prompt, a followed-community strip or a followed-user strip.
 * The binding fields hold the holder bound last, and bindPictures, bindFollowUsers and
 * bindCommunities read them, so each must run right after its case stores the binding.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.community.model.CardItem;
import com.obtavel.android.databinding.ItemRecommendTagViewBinding;
import com.obtavel.android.databinding.SubscribeItemDiscussViewBinding;
import com.obtavel.android.databinding.SubscribeItemGoodsBinding;
import com.obtavel.android.databinding.SubscribeItemLiveBinding;
import com.obtavel.android.databinding.SubscribeItemMultiBinding;
import com.obtavel.android.databinding.SubscribeItemPeopleBinding;
import com.obtavel.android.databinding.SubscribeItemTextBinding;
import com.obtavel.android.databinding.SubscribeItemVideoBinding;
import com.obtavel.android.databinding.SubscribeTopLayoutBinding;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.model.newbean.CommunityInfoBean;
import com.obtavel.android.renew.news.model.newbean.FollowUserInfoBean;
import com.obtavel.android.renew.news.model.newbean.GoodsBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.image.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The two card heights are computed once, when the class loads, from the application's screen
 * width. At 3x density 217dp is 651px, so CARD_HEIGHT_16_9 is 651*16/9 = 1157. On a 1080px-wide
 * screen CARD_HEIGHT_9_16 is (1080-96)*9/16 = 553.
 */
public class SubscribeContentAdapter extends RecyclerView.Adapter {
    // 视频封面最大高度  16：9
    public static final int CARD_HEIGHT_16_9 = DensityUtils.dpToPx(217) * 16 / 9;

    // 视频封面最大高度  9：16
    public static final int CARD_HEIGHT_9_16 = (Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(16 * 2)) * 9 / 16;

    /**
     * Feed items in display order: position i is bound from element i. Held by reference after
     * setData or replaceData, so appendData grows the caller's list in place.
     */
    private List<SubscribeContentBean> dataList = new ArrayList<>();

    /**
     * Header data. The setters may store null here, and the header bind checks for null before
     * using these lists.
     */
    private List<FollowUserInfoBean> followUsers = new ArrayList<>();
    private List<CommunityInfoBean> communities = new ArrayList<>();

    /**
     * Each of these holds the binding of the row of that kind bound most recently. Every bind
     * overwrites it, so it never refers to more than one row.
     */
    private SubscribeItemTextBinding singleImageBinding;
    private SubscribeItemMultiBinding multiImageBinding;
    private SubscribeItemVideoBinding videoBinding;
    private SubscribeItemGoodsBinding goodsBinding;
    private SubscribeTopLayoutBinding followHeaderBinding;

    /**
     * 图片圆角
     */
    private int imageMargin = DensityUtils.dpToPx(4f);
    /**
     * Side of one grid cell: a third of the width left after 32dp of margins, truncated to an int.
     * For example, (1080 - 96) / 3 = 328px on a 1080px, 3x screen.
     */
    private int imageSize = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32)) / 3f);

    /**
     * 设置视频容器大小
     *
     * @param lpVideo  视频容器
     * @param bean     数据
     * @param avatar   封面
     */
    private void setVideoSize(ViewGroup.LayoutParams lpVideo, ImageView avatar,
                              SubscribeContentBean bean) {
        int videoHeight = 0;
        int videoWidth = 0;

        // Dimensions arrive as strings. A portrait video (width below height) gets a 217dp-wide
        // box as tall as CARD_HEIGHT_16_9, while landscape or square gets 280 by 158dp.
        // Unparseable numbers go to the catch and use the portrait box.
        try {
            // 宽 < 高
            if (Integer.valueOf(bean.getVideo().getWidth()) < Integer.valueOf(bean.getVideo().getHeight())) {
                videoHeight = SubscribeContentAdapter.CARD_HEIGHT_16_9;
                videoWidth = DensityUtils.dpToPx(217);
            } else {
                videoHeight = DensityUtils.dpToPx(158);
                videoWidth = DensityUtils.dpToPx(280);
            }

            // 封面
            loadImageSized(avatar, bean.getVideo().getVideoPic(), videoWidth, videoHeight);
        } catch (NumberFormatException e) {
            e.printStackTrace();

            videoHeight = SubscribeContentAdapter.CARD_HEIGHT_16_9;
            videoWidth = DensityUtils.dpToPx(217);

            // 封面
            loadImageSized(avatar, bean.getVideo().getVideoPic(), videoWidth, videoHeight);
        }

        // The passed params object is changed in place. The cover was requested at the same size,
        // so image and box match.
        lpVideo.width = videoWidth;
        lpVideo.height = videoHeight;
    }

    /**
     * Takes height before width. When height is below width it uses the 217dp box with
     * CARD_HEIGHT_16_9, otherwise the content width with CARD_HEIGHT_9_16. Unparseable values fall
     * back to the first box.
     */
    private void setImageSizeByRatio(ViewGroup.LayoutParams lpVideo, String imgHeight, String imgWidth) {
        try {
            if (Integer.parseInt(imgHeight) < Integer.parseInt(imgWidth)) {
                lpVideo.height = SubscribeContentAdapter.CARD_HEIGHT_16_9;
                lpVideo.width = DensityUtils.dpToPx(217);
            } else {
                lpVideo.height = SubscribeContentAdapter.CARD_HEIGHT_9_16;
                lpVideo.width = Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(16 * 2);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();

            lpVideo.height = SubscribeContentAdapter.CARD_HEIGHT_16_9;
            lpVideo.width = DensityUtils.dpToPx(217);
        }
    }

    /**
     * 绑定话题信息
     */
    private void bindJoinUsers(Context context, SubscribeContentBean bean, SubscribeItemDiscussViewBinding discuss) {
        // A null bean or null participant list returns early, leaving whatever avatars the
        // recycled view already holds.
        if (bean == null || bean.getJoinUsers() == null) {
            return;
        }

        discuss.setContent(bean);
        // A recycled view still holds the previous item's avatars, so they are removed before the
        // new ones are added.
        if (discuss.rootLayout.getChildCount() > 0) {
            discuss.rootLayout.removeAllViews();
        }

        for (int i = 0; i < bean.getJoinUsers().size(); i++) {
            SubscribeItemPeopleBinding peopleBinding = SubscribeItemPeopleBinding.inflate(LayoutInflater.from(context));
            peopleBinding.setJoinUser(bean.getJoinUsers().get(i));

            // Any failure here is ignored, and that avatar keeps its inflated params.
            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dpToPx(20f),
                        DensityUtils.dpToPx(20f));
                // Each avatar is 20dp and every one after the first has a -6dp start margin, so
                // they overlap: three avatars span 20 + 14 + 14 = 48dp.
                if (i == 0) {
                    lp.setMarginStart(0);
                } else {
                    lp.setMarginStart(-DensityUtils.dpToPx(6f));
                }
                peopleBinding.joinUserLayout.setLayoutParams(lp);
            } catch (Exception exception) {

            }

            peopleBinding.executePendingBindings();

            discuss.rootLayout.addView(peopleBinding.joinUserLayout);
        }

        discuss.executePendingBindings();
    }

    /**
     * 相关话题标签
     */
    private void bindRelatedTags(LinearLayout rootLayout, List<SubscribeContentBean.RelatedTagBean> relatedTag, int cardType, SubscribeContentBean bean) {
        // A null list returns before clearing, so tags from a previous item stay in place.
        if (rootLayout == null || relatedTag == null) {
            return;
        }

        if (rootLayout.getChildCount() > 0) {
            rootLayout.removeAllViews();
        }

        for (SubscribeContentBean.RelatedTagBean tag : relatedTag) {
            ItemRecommendTagViewBinding tagViewBinding = ItemRecommendTagViewBinding.inflate(LayoutInflater.from(rootLayout.getContext()));
            // These params belong to the inflated tag view and are changed in place further down,
            // before the root is added, so the 29dp height and 6dp end gap apply once it joins the
            // row.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagViewBinding.tagView.getLayoutParams();
            tagViewBinding.tagView.setText(tag.getTagTitle());
            tagViewBinding.tagView.setSingleLine(true);

            // Each tag hands its own navigate URL to WebViewShouldUtil with the clicked view's
            // context.
            tagViewBinding.tagView.setOnClickListener(view -> {
                new WebViewShouldUtil(view.getContext()).handleUrl(tag.getNavigeteUrl());
            });

            // Only types 1, 2 and 3 get a left icon. Any other type keeps the freshly inflated
            // view's drawables.
            if (tag.getTagType() == 1) { // 话题
                setTagIcon(tagViewBinding.tagView, R.drawable.recommend_subject_hui_icon);
            } else if (tag.getTagType() == 2) { // 社区
                setTagIcon(tagViewBinding.tagView, R.drawable.recommend_community_hui_icon);
            } else if (tag.getTagType() == 3) { // 活动
                setTagIcon(tagViewBinding.tagView, R.drawable.recommend_active_icon);
            }

            // cardType 0 gets one background colour, and every other cardType gets the second one.
            if (cardType == 0) {
                tagViewBinding.tagView.setBackgroundColor("#F8F9FB");
            } else {
                tagViewBinding.tagView.setBackgroundColor("#ECEEF1");
                tagViewBinding.tagView.setSingleLine(true);
            }

            lp.height = DensityUtils.dpToPx(29f);
            lp.setMarginEnd(DensityUtils.dpToPx(6f));
            rootLayout.addView(tagViewBinding.getRoot());
        }
    }

    // glide方式加载图片
    private void loadCoverImage(ImageView imageView, String url) {
        // Decodes at the full content width by a third of that height, for example 984 by 328px on
        // a 1080px, 3x screen, center-cropped, with the grey shape on error. DATA caches only the
        // fetched source, so the resize is redone on each load.
        Glide.with(imageView.getContext())
                .load(url)
                .override((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32)), (Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32)) / 3)
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    // 设置主题图标
    private void setTagIcon(TextView labelView, int drawableId) {
        // The icon goes left of the text at its intrinsic size, 2dp from it, and the other three
        // compound drawables are cleared.
        Drawable drawable = labelView.getContext().getResources().getDrawable(drawableId);
        labelView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        labelView.setCompoundDrawablePadding(DensityUtils.dpToPx(2));
    }

    private void bindGoods(Context context, List<GoodsBean> goods,
                           SubscribeItemGoodsBinding binding, int position) {
        // A new GoodsAdapter seeded with this row's bean is built on every bind, so a recycled row
        // never keeps earlier goods or how far they were expanded.
        GoodsAdapter adapter = new GoodsAdapter(dataList.get(position));
        // The first page holds at most three goods. For example, 7 goods give size 3, a remaining
        // copy of 4 and a label showing 4.
        int size = 3;
        if (goods.size() > 3) {
            size = 3;
        } else {
            size = goods.size();
        }
        adapter.appendData(goods.subList(0, size));
        // A copy, so the click handler can shrink it without touching the bean's list.
        List<GoodsBean> remaining = new ArrayList<>(goods.subList(size, goods.size()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Below three, every good is already shown and the button is hidden. At three or more it
        // shows the leftover count, which is 0 for exactly three.
        if (size < 3) {
            binding.container.setVisibility(View.GONE);
        } else {
            int num = goods.size() - size;
            binding.titleText.setText("余下" + num + "条");
            binding.container.setVisibility(View.VISIBLE);
        }

        // The position tag is rewritten on each bind, because the container is reused when its row
        // is recycled.
        binding.container.setTag(position);
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click adds up to three items from the front of the goods not yet shown to
                // the adapter, then removes them from that copy, so the list passed in stays as
                // it is. The button hides once the copy is empty.
                int size = 3;
                if (remaining.size() > 3) {
                    size = 3;
                } else {
                    size = remaining.size();
                }
                adapter.appendData(remaining.subList(0, size));
                remaining.subList(0, size).clear();

                int num = remaining.size();
                binding.titleText.setText("余下" + num + "条");
                binding.container.setVisibility(View.VISIBLE);

                if (remaining.size() == 0) {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    // glide方式加载图片
    private void loadImageSized(ImageView imageView, String url, int width, int height) {
        // Same Glide options as loadCoverImage, but at a pixel size chosen by the caller.
        Glide.with(imageView.getContext())
                .load(url)
                .override(width, height)
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * 图文封面
     */
    private void bindPictures(List<String> pics, String totalNum) {
        // Reads multiImageBinding, so it must run after that field is set for the current row, as
        // the style 2 case does. One picture is shown as a 217dp square, two as cells of
        // imageSize, and three or more as a double-size first image beside two cells that are 1dp
        // shorter.
        if (pics != null && pics.size() == 1) { // 单张图
            // 封面
            loadImageSized(multiImageBinding.imageFirst, pics.get(0), DensityUtils.dpToPx(217f), DensityUtils.dpToPx(217f));

            multiImageBinding.imageFirst.setCornerRadius(imageMargin, imageMargin, imageMargin, imageMargin);

            multiImageBinding.imageFirst.setVisibility(View.VISIBLE);
            multiImageBinding.imageSecond.setVisibility(View.GONE);
            multiImageBinding.imageThird.setVisibility(View.GONE);

            multiImageBinding.tagFirst.setVisibility(View.GONE);
        } else if (pics != null && pics.size() == 2) { // 两张图
            loadImageSized(multiImageBinding.imageFirst, pics.get(0), imageSize, imageSize);
            loadImageSized(multiImageBinding.imageSecond, pics.get(1), imageSize, imageSize);

            multiImageBinding.imageFirst.setCornerRadius(imageMargin, imageMargin, 0, 0);
            multiImageBinding.imageSecond.setCornerRadius(0, 0, imageMargin, imageMargin);

            multiImageBinding.imageFirst.setVisibility(View.VISIBLE);
            multiImageBinding.imageSecond.setVisibility(View.VISIBLE);
            multiImageBinding.imageThird.setVisibility(View.GONE);

            multiImageBinding.tagFirst.setVisibility(View.GONE);
        } else if (pics != null && pics.size() >= 3) { // 超过两张
            loadImageSized(multiImageBinding.imageFirst, pics.get(0), imageSize * 2, imageSize * 2);
            loadImageSized(multiImageBinding.imageSecond, pics.get(1), imageSize, imageSize - DensityUtils.dpToPx(1));
            loadImageSized(multiImageBinding.imageThird, pics.get(2), imageSize, imageSize - DensityUtils.dpToPx(1));

            multiImageBinding.imageFirst.setCornerRadius(imageMargin, imageMargin, 0, 0);
            multiImageBinding.imageSecond.setCornerRadius(0, 0, imageMargin, 0);
            multiImageBinding.imageThird.setCornerRadius(0, 0, 0, imageMargin);

            multiImageBinding.imageFirst.setVisibility(View.VISIBLE);
            multiImageBinding.imageSecond.setVisibility(View.VISIBLE);
            multiImageBinding.imageThird.setVisibility(View.VISIBLE);

            // The count badge appears only in the three-or-more layout, and only when a total
            // string is present.
            if (!TextUtils.isEmpty(totalNum)) {
                multiImageBinding.tagFirst.setText(totalNum);
                multiImageBinding.tagFirst.setVisibility(View.VISIBLE);
            } else {
                multiImageBinding.tagFirst.setVisibility(View.GONE);
            }
        } else {
            // A null or empty list hides all three images and the badge.
            multiImageBinding.imageFirst.setVisibility(View.GONE);
            multiImageBinding.imageSecond.setVisibility(View.GONE);
            multiImageBinding.imageThird.setVisibility(View.GONE);

            multiImageBinding.tagFirst.setVisibility(View.GONE);
        }

    }

    private void shareContent(String title, String desc, String imageUrl, String linkUrl, Activity activity, SubscribeContentBean bean) {
        NormalShareModel normalModel = new NormalShareModel();
        normalModel.setTitle(title);
        normalModel.setShareTitle(title);
        normalModel.setDescription(desc);

        normalModel.setImageUrl(imageUrl);

        normalModel.setUrl(linkUrl);

        ShareConstructor shareParam = new ShareConstructor<>();
        shareParam.setNormalModel(normalModel);

        // Starts as WEICHAT, and start overwrites it with the chosen platform so the report names
        // the right one. An array is used because the anonymous listener can capture only
        // effectively final locals.
        final ShareType[] platform = {ShareType.WEICHAT};

        ShareLauncher.create(activity)
                .setShareConfig(shareParam)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        platform[0] = shareType;
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        // The result is shown and reported, with the content's style label, id and
                        // user id, only when an activity was given.
                        if (activity != null) {
                            ShareResultNotifier.showShareResult(shareResult);
                            ContentShareEvents.reportShare(activity,
                                    contentStyleLabel(bean.getContentStyle()),
                                    "关注首页", bean.getContentId(),
                                    "普通分享", platform[0],
                                    bean.getUserId());
                        }
                    }
                })
                .shareNormal();
    }

    // 绑定分享点击
    private void bindShareClick(SubscribeContentBean bean, View shareView) {
        // If either is null nothing is attached, so a recycled share view keeps its previous
        // listener.
        if (shareView != null && bean != null) {
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing description becomes an empty string. The view's context must be an
                    // Activity, or the cast fails when the user clicks.
                    shareContent(bean.getContentTitle(),
                            !TextUtils.isEmpty(bean.getContentDesc()) ? bean.getContentDesc() : "",
                            bean.getSharePic(), bean.getShareUrl(), (Activity) shareView.getContext(), bean);
                }
            });
        }
    }

    // 点击时未登录则去登录，已登录则发送卡片事件
    private void bindCommentClick(View clickedView, final int position,
                                  final String contentId, String contentStyle) {
        // clickedView is each card's title here.
        // Logged-out users are sent to login and no event is posted. Otherwise a CardItem carries
        // the position captured at bind time, not at click time.
        clickedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) view.getContext());
                    return;
                }
                EventBus.getDefault().post(new CardItem(position, clickedView, contentId, contentStyle));
            }
        });
    }

    /**
     * Returns the live list, not a copy. Changes made through it appear only after a notify.
     */
    public List getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // contentStyle is used unchanged as the view type, so onCreateViewHolder and
        // onBindViewHolder switch on the same codes.
        return dataList.get(position).getContentStyle();
    }

    public void appendData(List list) {
        // addAll returns false for an empty list, and then nothing is notified. Otherwise the
        // inserted range starts at the old size: 10 items plus 5 inserts positions 10 to 14.
        if (dataList.addAll(list)) {
            notifyItemRangeInserted(dataList.size() - list.size(), list.size());
        }
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;

        int contentStyle = getItemViewType(position);
        // Each case checks the binding's type, so a holder built for another or an unknown style
        // binds nothing here.
        switch (contentStyle) {
            case -9999: // 关注顶部
                if (bindingViewHolder.getBinding() instanceof SubscribeTopLayoutBinding) {
                    // Stored first because bindCommunities and bindFollowUsers read this field.
                    followHeaderBinding = (SubscribeTopLayoutBinding) bindingViewHolder.getBinding();

                    // When logged out, the login prompt is shown, the list area and user strip are
                    // hidden, and the community strip appears if there are communities.
                    if (!LoginHelper.isLoggedIn()) {
                        followHeaderBinding.listInclude.rootLayout.setVisibility(View.GONE);
                        followHeaderBinding.headInclude.constraintLayout.setVisibility(View.VISIBLE);
                        followHeaderBinding.bannerInclude.recyclerView.setVisibility(View.GONE);

                        followHeaderBinding.getRoot().setTag(position);
                        followHeaderBinding.headInclude.roundTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginHelper.launchLogin((Activity) view.getContext());
                            }
                        });

                        bindCommunities();
                    } else {
                        followHeaderBinding.headInclude.constraintLayout.setVisibility(View.GONE);

                        // When logged in with no followed users, the list area and community strip
                        // are shown. With followed users both are hidden and the user strip is
                        // shown instead.
                        if (followUsers == null || followUsers.size() == 0) {
                            followHeaderBinding.bannerInclude.recyclerView.setVisibility(View.GONE);
                            followHeaderBinding.listInclude.rootLayout.setVisibility(View.VISIBLE);

                            bindCommunities();
                        } else {
                            followHeaderBinding.listInclude.rootLayout.setVisibility(View.GONE);
                            followHeaderBinding.tabInclude.rootLayout.setVisibility(View.GONE);

                            bindFollowUsers();
                        }
                    }
                }
                break;
            case 1: // 普通文章
                if (bindingViewHolder.getBinding() instanceof SubscribeItemTextBinding) {
                    singleImageBinding = (SubscribeItemTextBinding) bindingViewHolder.getBinding();
                    singleImageBinding.setSubscribeContent(dataList.get(position));

                    bindShareClick(dataList.get(position), singleImageBinding.labelOne);

                    // The title becomes the click target that posts this card's event, labelled
                    // from its style.
                    bindCommentClick(singleImageBinding.titleText, position, dataList.get(position).getContentId(), contentStyleLabel(dataList.get(position).getContentStyle()));

                    bindRelatedTags(singleImageBinding.infoLayout, dataList.get(position).getRelatedTag(), dataList.get(position).getCardType(), dataList.get(position));
                }
                break;
            case 2: // 短图文
                if (bindingViewHolder.getBinding() instanceof SubscribeItemMultiBinding) {
                    multiImageBinding = (SubscribeItemMultiBinding) bindingViewHolder.getBinding();
                    multiImageBinding.setSubscribeContent(dataList.get(position));

                    // 封面
                    bindPictures(dataList.get(position).getPics(), dataList.get(position).getTotalPicNum());

                    // 分享
                    bindShareClick(dataList.get(position), multiImageBinding.priceText);

                    // Position and id are captured now, so the posted event carries the values
                    // from bind time.
                    bindCommentClick(multiImageBinding.titleText, position, dataList.get(position).getContentId(), contentStyleLabel(dataList.get(position).getContentStyle()));

                    // 关联话题
                    bindRelatedTags(multiImageBinding.contentLayout, dataList.get(position).getRelatedTag(), dataList.get(position).getCardType(), dataList.get(position));
                }
                break;
            case 3: // 短视频
                if (bindingViewHolder.getBinding() instanceof SubscribeItemVideoBinding) {
                    videoBinding = (SubscribeItemVideoBinding) bindingViewHolder.getBinding();
                    videoBinding.setSubscribeContent(dataList.get(position));

                    // Sizes leftLayout's params in place from the video's dimensions and loads the
                    // cover at that size.
                    setVideoSize(videoBinding.leftLayout.getLayoutParams(), videoBinding.avatarImage, dataList.get(position));

                    // 绑定分享
                    bindShareClick(dataList.get(position), videoBinding.rightCard);

                    bindCommentClick(videoBinding.titleView, position, dataList.get(position).getContentId(), contentStyleLabel(dataList.get(position).getContentStyle()));

                    // 关联话题
                    bindRelatedTags(videoBinding.topLayout, dataList.get(position).getRelatedTag(), dataList.get(position).getCardType(), dataList.get(position));
                }
                break;
            case 5: // 商品
                if (bindingViewHolder.getBinding() instanceof SubscribeItemGoodsBinding) {
                    goodsBinding = (SubscribeItemGoodsBinding) bindingViewHolder.getBinding();
                    goodsBinding.setContent(dataList.get(position));

                    // The goods list comes from the bean, and position lets bindGoods seed its
                    // adapter with the same bean and tag the expand button.
                    bindGoods(goodsBinding.getRoot().getContext(), dataList.get(position).getGoods(), goodsBinding, position);
                }
                break;

            case 6: // 视频直播
                if (bindingViewHolder.getBinding() instanceof SubscribeItemLiveBinding) {
                    ((SubscribeItemLiveBinding) bindingViewHolder.getBinding()).setSubscribeContent(dataList.get(position));
                    // 显示封面
                    loadCoverImage(((SubscribeItemLiveBinding) bindingViewHolder.getBinding()).coverImage, dataList.get(position).getPicUrl());
                }
                break;
        }

        // Pushes bound values onto the views now rather than on the next frame, so a recycled row
        // does not show stale content while scrolling.
        if (bindingViewHolder.getBinding() != null) {
            bindingViewHolder.getBinding().executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Styles other than -9999, 1, 2, 3, 5 and 6 leave the binding null and get an empty
        // holder, which binds nothing. Bindings are inflated without a
        // parent, so the root's layout params come from RecyclerView, not from the layout file.
        ViewDataBinding viewDataBinding = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case -9999: // 关注顶部
                viewDataBinding = SubscribeTopLayoutBinding.inflate(inflater);
                break;
            case 1: // 普通文章
                viewDataBinding = SubscribeItemTextBinding.inflate(inflater);
                break;
            case 2: // 短图文
                viewDataBinding = SubscribeItemMultiBinding.inflate(inflater);
                break;
            case 3: // 短视频
                viewDataBinding = SubscribeItemVideoBinding.inflateView(inflater);
                break;
            case 5: // 商品
                viewDataBinding = SubscribeItemGoodsBinding.inflate(inflater);
                break;
            case 6: // 视频直播
                viewDataBinding = SubscribeItemLiveBinding.inflate(inflater);
                break;
        }

        BindingViewHolder viewHolder = null;

        if (viewDataBinding != null) {
            viewHolder = new BindingViewHolder(viewDataBinding.getRoot());
            viewHolder.setBinding(viewDataBinding);
        } else {
            viewHolder = new BindingViewHolder(new View(parent.getContext()));
        }

        return viewHolder;
    }

    // 绑定关注的人
    private void bindFollowUsers() {
        // A null or empty list only hides the user strip.
        if (followUsers == null || followUsers.size() == 0) {
            followHeaderBinding.bannerInclude.recyclerView.setVisibility(View.GONE);
        } else {
            followHeaderBinding.bannerInclude.recyclerView.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(followHeaderBinding.getRoot().getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            // A fresh adapter on every header bind. It receives the same list reference and shows
            // at most 20 of those users.
            FollowUserAdapter2 followAdapter = new FollowUserAdapter2();
            followAdapter.setData(followUsers);

            followHeaderBinding.bannerInclude.recyclerView.setLayoutManager(linearLayoutManager);
            followHeaderBinding.bannerInclude.recyclerView.setAdapter(followAdapter);
        }
    }

    // 绑定关注社区
    private void bindCommunities() {
        // With no communities the whole community strip is hidden.
        if (communities == null || communities.size() == 0) {
            followHeaderBinding.tabInclude.rootLayout.setVisibility(View.GONE);
        } else {
            followHeaderBinding.tabInclude.rootLayout.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(followHeaderBinding.getRoot().getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

            // Rebuilt on every header bind with the current communities list.
            CommunityAdapter2 adapter = new CommunityAdapter2();
            adapter.setData(communities);

            followHeaderBinding.tabInclude.recyclerList.setLayoutManager(linearLayoutManager);
            followHeaderBinding.tabInclude.recyclerList.setAdapter(adapter);
        }
    }

    /**
     * Stored by reference, and null is allowed. The full notify rebinds the header row, so its
     * strip follows the new list.
     */
    public void setFollowUsers(List followUsers) {
        this.followUsers = followUsers;
        notifyDataSetChanged();
    }

    /**
     * Same as setFollowUsers, but feeds the community strip.
     */
    public void setCommunities(List communities) {
        this.communities = communities;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored with no notify, so the old items stay. replaceData accepts
     * any list, including an empty one.
     */
    public void setData(List list) {
        if (list != null && list.size() > 0) {
            this.dataList = list;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 替换
     */
    public void replaceData(List<SubscribeContentBean> list) {
        // Takes the list by reference with no check. A null list makes getItemCount return 0.
        this.dataList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Label sent with share reports and card events. Styles 5 and -9999, and any other code not
     * listed, get the fallback.
     */
    private String contentStyleLabel(int style) {
        if (style == 1) {
            return "普通文章详情";
        } else if (style == 2) {
            return "短图文详情";
        } else if (style == 3) {
            return "短视频详情";
        } else if (style == 6) {
            return "直播详情";
        } else {
            return "未知";
        }
    }
}
