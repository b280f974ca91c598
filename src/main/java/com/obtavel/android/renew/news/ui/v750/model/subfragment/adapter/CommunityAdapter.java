/*
 * Fills the community home page list, where each CommunityBean's type (0 to 9) picks a
 * data-binding layout: a follow prompt, followed communities, focus and hot-community banners, hot
 * subjects, a recommendation title, text, multi-picture or video posts, and a business banner.
 * onCreateViewHolder inflates the binding for that type and wraps it in a BindingViewHolder.
 * onBindViewHolder checks the binding class, then hands the row's data to private helpers that set
 * up nested banners and lists, lay out pictures, size video covers and wire click handlers. Share
 * taps open the share launcher and report the result to analytics. Title taps post a CardItem
 * event, or open login when signed out. Every method reads and writes the one items list; setData
 * and addItem change it without any notify call.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.community.CommunityListActivity;
import com.obtavel.android.community.model.CardItem;
import com.obtavel.android.databinding.CommunityFocusLayoutBinding;
import com.obtavel.android.databinding.CommunityFollowEmptyLayoutBinding;
import com.obtavel.android.databinding.CommunityFollowLayoutBinding;
import com.obtavel.android.databinding.CommunityHotBinding;
import com.obtavel.android.databinding.CommunityHotSubjectLayoutBinding;
import com.obtavel.android.databinding.CommunityRecommItemMultiBinding;
import com.obtavel.android.databinding.CommunityRecommItemTextBinding;
import com.obtavel.android.databinding.CommunityRecommItemVideoBinding;
import com.obtavel.android.databinding.CommunityRecommTitleBinding;
import com.obtavel.android.databinding.CommunityBusinessBannerBinding;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase;
import com.obtavel.android.renew.news.api.FocusPicData;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.CardSizes;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.image.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter {
    /**
     * Height for portrait video covers: a 217dp width scaled by 16/9. For example, where
     * dpToPx(217) is 651, 651 * 16 / 9 gives 1157 with integer division. Like the other size
     * fields, it is computed when the class loads, so MAppliction.getInstance() must already
     * return the application at that point.
     */
    public static final int VIDEO_HEIGHT_LARGE = DensityUtils.dpToPx(217) * 16 / 9;
    /**
     * Screen width less 32dp, at a 16:9 ratio. For example, a 1080px screen with dpToPx(32) = 96
     * gives 984 * 9 / 16 = 553.
     */
    public static final int VIDEO_HEIGHT_SMALL = (Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32)) * 9 / 16;
    private List<CommunityBean> items = new ArrayList<>();
    /**
     * Used as the corner radius of the picture tiles in bindPics, not as a gap.
     */
    private int imageSpacing = DensityUtils.dpToPx(4);
    /**
     * One third of the screen width less 32dp, so three tiles fit across. For example, (1080 - 96)
     * / 3f gives 328.
     */
    private int picWidth = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32)) / 3f);
    /**
     * These binding fields hold the binding of the row bound most recently of each kind. bindPics
     * reads picsHolder, so picsHolder has to be assigned before bindPics runs.
     */
    private CommunityFollowLayoutBinding myCommunityHolder;
    private CommunityRecommItemTextBinding listItemHolder;
    private CommunityHotSubjectLayoutBinding hotSubjectHolder;
    private CommunityRecommItemMultiBinding picsHolder;
    private CommunityRecommItemVideoBinding videoHolder;

    /**
     * Configures the hot-community carousel with no indicator and a 5000 ms interval. The factory
     * lets the banner build its own page adapter over the data it is given.
     */
    private void bindHotCommunityBanner(RecyclerViewBanner banner, final List<CommunityBean.HotCommunityBean> data) {
        banner.setShowIndicator(false);
        banner.setIndicatorInterval(5000);
        banner.setAdapterCreator(new RecyclerViewBanner.AdapterFactory() {
            @Override
            public RecyclerView.Adapter createAdapter(Context context,
                                                      List<? extends BannerItem> data,
                                                      RecyclerViewBannerBase.OnBannerClickListener listListener) {
                return new CommunityBannerAdapter(context, data, listListener);
            }
        });
        banner.setDataWithListener(data, new RecyclerViewBannerBase.OnBannerClickListener() {
            @Override
            public void onBannerClick(int pos) {
            }
        });
    }

    /**
     * Unlike the other banner binders, this one sets no interval or autoplay, so the banner keeps
     * its own defaults.
     */
    private void bindFocusPicBanner(RecyclerViewBanner banner, final List<FocusPicData> data) {
        banner.setAdapterCreator(new RecyclerViewBanner.AdapterFactory() {
            @Override
            public RecyclerView.Adapter createAdapter(Context context,
                                                      List<? extends BannerItem> data,
                                                      RecyclerViewBannerBase.OnBannerClickListener listListener) {
                return new FocusPicAdapter(context, data, listListener);
            }
        });
        banner.setDataWithListener(data, new RecyclerViewBannerBase.OnBannerClickListener() {
            @Override
            public void onBannerClick(int pos) {
            }
        });
    }

    /**
     * Builds a new vertical HotSubjectAdapter on every bind and passes it the row's subjects.
     */
    private void bindHotSubjects(RecyclerView recyclerView, List<CommunityBean.HotSubjectBean> data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        HotSubjectAdapter adapter = new HotSubjectAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(data);
    }

    /**
     * override makes Glide decode the image at the given pixel size before centerCrop fills the
     * view. DATA caches only the fetched source on disk, so different sizes of one URL are decoded
     * from the same cached file. A failed load shows the grey shape drawable.
     */
    private void loadImage(ImageView imageView, String url, int width, int height) {
        Glide.with(imageView.getContext()).load(url).override(width, height).error(R.drawable.shape_grey_bg).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    /**
     * The manual banner auto-plays, changing page every 2000 ms.
     */
    private void bindMannualBanner(RecyclerViewBanner banner, List<CommunityBean.MannualBannerListBean> data) {
        banner.setAutoPlaying(true);
        banner.setIndicatorInterval(2000);
        banner.setAdapterCreator(new RecyclerViewBanner.AdapterFactory() {
            @Override
            public RecyclerView.Adapter createAdapter(Context context,
                                                      List<? extends BannerItem> data,
                                                      RecyclerViewBannerBase.OnBannerClickListener listListener) {
                return new RoundBannerAdapter(context, data, listListener);
            }
        });
        banner.setDataWithListener(data, new RecyclerViewBannerBase.OnBannerClickListener() {
            @Override
            public void onBannerClick(int pos) {
            }
        });
    }

    /**
     * Lays out up to three tiles from the image count. One image gets a 217dp square with all
     * corners rounded. Two images get picWidth squares, with the first rounded on one side and the
     * second on the other. Three or more get a double-size first tile and two smaller tiles that
     * are 1dp shorter. When there are more than three, followButton shows the total, so 5 images
     * show "5". A null or empty list hides everything.
     */
    private void bindPics(List<String> imgs) {
        if (imgs != null && imgs.size() == 1) {
            loadImage(picsHolder.coverImageOne, imgs.get(0), DensityUtils.dpToPx(217), DensityUtils.dpToPx(217));
            picsHolder.coverImageOne.setCornerRadius(imageSpacing, imageSpacing, imageSpacing, imageSpacing);
            picsHolder.coverImageOne.setVisibility(View.VISIBLE);
            picsHolder.coverImageTwo.setVisibility(View.GONE);
            picsHolder.coverImageThree.setVisibility(View.GONE);
            picsHolder.followButton.setVisibility(View.GONE);
        } else if (imgs != null && imgs.size() == 2) {
            loadImage(picsHolder.coverImageOne, imgs.get(0), picWidth, picWidth);
            loadImage(picsHolder.coverImageTwo, imgs.get(1), picWidth, picWidth);
            picsHolder.coverImageOne.setCornerRadius(imageSpacing, imageSpacing, 0, 0);
            picsHolder.coverImageTwo.setCornerRadius(0, 0, imageSpacing, imageSpacing);
            picsHolder.coverImageOne.setVisibility(View.VISIBLE);
            picsHolder.coverImageTwo.setVisibility(View.VISIBLE);
            picsHolder.coverImageThree.setVisibility(View.GONE);
            picsHolder.followButton.setVisibility(View.GONE);
        } else if (imgs != null && imgs.size() >= 3) {
            loadImage(picsHolder.coverImageOne, imgs.get(0), picWidth * 2, picWidth * 2);
            loadImage(picsHolder.coverImageTwo, imgs.get(1), picWidth, picWidth - DensityUtils.dpToPx(1));
            loadImage(picsHolder.coverImageThree, imgs.get(2), picWidth, picWidth - DensityUtils.dpToPx(1));
            picsHolder.coverImageOne.setCornerRadius(imageSpacing, imageSpacing, 0, 0);
            picsHolder.coverImageTwo.setCornerRadius(0, 0, imageSpacing, 0);
            picsHolder.coverImageThree.setCornerRadius(0, 0, 0, imageSpacing);
            picsHolder.coverImageOne.setVisibility(View.VISIBLE);
            picsHolder.coverImageTwo.setVisibility(View.VISIBLE);
            picsHolder.coverImageThree.setVisibility(View.VISIBLE);
            if (imgs.size() > 3) {
                picsHolder.followButton.setText("" + imgs.size());
                picsHolder.followButton.setVisibility(View.VISIBLE);
            } else {
                picsHolder.followButton.setVisibility(View.GONE);
            }
        } else {
            picsHolder.coverImageOne.setVisibility(View.GONE);
            picsHolder.coverImageTwo.setVisibility(View.GONE);
            picsHolder.coverImageThree.setVisibility(View.GONE);
            picsHolder.followButton.setVisibility(View.GONE);
        }
    }

    /**
     * The followed communities scroll horizontally in a fresh MyCommunityListAdapter.
     */
    private void bindMyCommunities(RecyclerView recyclerView, List<CommunityBean.MyCommunityListBean> data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        MyCommunityListAdapter adapter = new MyCommunityListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(data);
    }

    public List<CommunityBean> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Guards against replaceData having set items to null.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is used directly as the view type, so it must be one of the codes 0 to 9
        // that onCreateViewHolder inflates.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding binding = null;
        // Each view type maps to exactly one binding class. onBindViewHolder uses the same codes
        // and checks the class before casting.
        switch (i) {
            case 0:
                binding = CommunityFollowEmptyLayoutBinding.inflate(inflater);
                break;
            case 1:
                binding = CommunityFollowLayoutBinding.inflateFrom(inflater);
                break;
            case 2:
                binding = CommunityFocusLayoutBinding.inflateView(inflater);
                break;
            case 3:
                binding = CommunityHotBinding.inflate(inflater);
                break;
            case 4:
                binding = CommunityHotSubjectLayoutBinding.inflateView(inflater);
                break;
            case 5:
                binding = CommunityRecommTitleBinding.inflate(inflater);
                break;
            case 6:
                binding = CommunityRecommItemTextBinding.inflateView(inflater);
                break;
            case 7:
                binding = CommunityRecommItemMultiBinding.inflate(inflater);
                break;
            case 8:
                binding = CommunityRecommItemVideoBinding.inflate(inflater);
                break;
            case 9:
                binding = CommunityBusinessBannerBinding.inflate(inflater);
                break;
        }
        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    /**
     * A null or empty list leaves the current items in place. Otherwise the adapter keeps the
     * caller's list object and calls no notify method, so the caller has to refresh the view.
     */
    public void setData(List data) {
        if (data != null) {
            if (data.size() > 0) {
                this.items = data;
            }
        }
    }


    public void addData(List data) {
        // addAll returns false when data is empty, so nothing is notified in that case. Otherwise
        // the inserted range starts at the old size: for example, 10 items plus 5 gives a start of
        // 15 - 5 = 10 and a count of 5.
        if (items.addAll(data)) {
            notifyItemRangeInserted(items.size() - data.size(), data.size());
        }
    }

    /**
     * The index must lie between 0 and the current size. No notify call follows, so the caller has
     * to announce the insertion.
     */
    public void addItem(int index, CommunityBean data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(index, data);
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list as the backing list, null included; getItemCount reports 0 for null.
     */
    public void replaceData(List<CommunityBean> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        // Every case checks the binding's class before casting, so a holder whose binding does not
        // match the type skips binding instead of failing the cast.
        switch (getItemViewType(i)) {
            case 0:
                if (bindingViewHolder.getBinding() instanceof CommunityFollowEmptyLayoutBinding) {
                    // The empty follow prompt opens the full community list as a whole, with the
                    // home page passed as sourcePage.
                    bindingViewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("sourcePage", "话题首页");
                            CommunityListActivity.navigateWithBundle("/community/all/list", bundle);
                        }
                    });
                }
                break;
            case 1:
                if (bindingViewHolder.getBinding() instanceof CommunityFollowLayoutBinding) {
                    // The holder field is assigned first because the click and list setup below go
                    // through it.
                    myCommunityHolder = (CommunityFollowLayoutBinding) bindingViewHolder.getBinding();
                    bindMyCommunities(myCommunityHolder.followList, items.get(i).getMyCommunityList());
                    myCommunityHolder.itemAsterModuleSubHeadTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("sourcePage", "话题首页");
                            CommunityListActivity.navigateWithBundle("/community/all/list", bundle);
                        }
                    });
                }
                break;
            case 2:
                if (bindingViewHolder.getBinding() instanceof CommunityFocusLayoutBinding) {
                    CommunityFocusLayoutBinding binding = (CommunityFocusLayoutBinding) bindingViewHolder.getBinding();
                    bindMannualBanner(binding.focusBanner, items.get(i).getMannualBannerList());
                }
                break;
            case 3:
                if (bindingViewHolder.getBinding() instanceof CommunityHotBinding) {
                    CommunityHotBinding binding = (CommunityHotBinding) bindingViewHolder.getBinding();
                    bindHotCommunityBanner(binding.banner, items.get(i).getHotCommunity());
                }
                break;
            case 4:
                if (bindingViewHolder.getBinding() instanceof CommunityHotSubjectLayoutBinding) {
                    hotSubjectHolder = (CommunityHotSubjectLayoutBinding) bindingViewHolder.getBinding();
                    bindHotSubjects(hotSubjectHolder.communityHotRecycler, items.get(i).getHotSubject());
                }
                break;
            case 5:
                // The title row has static content; executePendingBindings at the end is all it
                // needs.
                if (bindingViewHolder.getBinding() instanceof CommunityRecommTitleBinding) {

                }
                break;
            case 6:
                if (bindingViewHolder.getBinding() instanceof CommunityRecommItemTextBinding) {
                    // The text post is wired the same way as the picture and video posts below: it
                    // sets the item, then the share click on one view, then the title click
                    // carrying the row position, content id and style label.
                    listItemHolder = (CommunityRecommItemTextBinding) bindingViewHolder.getBinding();
                    listItemHolder.setItem(items.get(i).getList());
                    bindShareClick(items.get(i).getList(), listItemHolder.likeText);
                    bindCommentClick(listItemHolder.titleText,
                            i,
                            items.get(i).getList().getContentId(),
                            getContentStyleName(items.get(i).getList().getContentStyle()));
                }
                break;
            case 7:
                if (bindingViewHolder.getBinding() instanceof CommunityRecommItemMultiBinding) {
                    // picsHolder has to be assigned before bindPics, because bindPics works on
                    // this field rather than taking a parameter.
                    picsHolder = (CommunityRecommItemMultiBinding) bindingViewHolder.getBinding();
                    picsHolder.setItem(items.get(i).getList());
                    bindPics(items.get(i).getList().getPic());
                    bindShareClick(items.get(i).getList(), picsHolder.commentText);
                    bindCommentClick(picsHolder.titleText,
                            i,
                            items.get(i).getList().getContentId(),
                            getContentStyleName(items.get(i).getList().getContentStyle()));
                }
                break;
            case 8:
                if (bindingViewHolder.getBinding() instanceof CommunityRecommItemVideoBinding) {
                    videoHolder = (CommunityRecommItemVideoBinding) bindingViewHolder.getBinding();
                    videoHolder.setItem(items.get(i).getList());
                    // Sizes the middle container and loads the cover into avatarImage at that same
                    // size.
                    applyVideoSize(videoHolder.middleLayout.getLayoutParams(),
                            videoHolder.avatarImage,
                            items.get(i).getList());
                    bindShareClick(items.get(i).getList(), videoHolder.commentText);
                    bindCommentClick(videoHolder.titleText,
                            i,
                            items.get(i).getList().getContentId(),
                            getContentStyleName(items.get(i).getList().getContentStyle()));
                }
                break;
            case 9:
                // After binding, control falls through into default, which only breaks.
                if (bindingViewHolder.getBinding() instanceof CommunityBusinessBannerBinding) {
                    CommunityBusinessBannerBinding binding = (CommunityBusinessBannerBinding) bindingViewHolder.getBinding();
                    bindFocusPicBanner(binding.banner, items.get(i).getFocusPicData());
                }
            default:
                break;
        }
        // Forces the data-binding variables set above to apply now rather than on the next frame,
        // so the row is measured with its content.
        if (bindingViewHolder.getBinding() != null) {
            bindingViewHolder.getBinding().executePendingBindings();
        }
    }

    /**
     * Chooses a height from the thumbnail's shape: a square gives ITEM_WIDTH, portrait gives
     * ITEM_HEIGHT and landscape gives IMAGE_HEIGHT. Integer.valueOf throws NumberFormatException
     * for null or non-numeric text, and that case falls back to ITEM_WIDTH.
     */
    private void applyVideoThumbHeight(ViewGroup.LayoutParams lp, CommunityBean.ListBean item) {
        try {
            int width = Integer.valueOf(item.getVideoThumbWidth());
            int height = Integer.valueOf(item.getVideoThumbHeight());
            if (width == height) {
                lp.height = CardSizes.ITEM_WIDTH;
            } else if (width < height) {
                lp.height = CardSizes.ITEM_HEIGHT;
            } else {
                lp.height = CardSizes.IMAGE_HEIGHT;
            }
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            lp.height = CardSizes.ITEM_WIDTH;
        }
    }

    /**
     * Shares one post through the normal share sheet, with title, content, image and link. The
     * listener reports to analytics when the share finishes.
     */
    private void share14(String title, String content, String picUrl, String shareUrl, final Activity activity, final CommunityBean.ListBean bean) {
        final NormalShareModel normalShareModel = new NormalShareModel();
        normalShareModel.setTitle(title);
        normalShareModel.setShareTitle(title);
        normalShareModel.setContent(content);
        normalShareModel.setImageUrl(picUrl);
        normalShareModel.setShareUrl(shareUrl);
        ShareConstructor<NormalShareModel, ?> constructor = new ShareConstructor<>();
        constructor.setNormalModel(normalShareModel);
        // A one-element array so the anonymous listener can overwrite it. start records the
        // channel the user picked, and share then reports that channel; if start is never called,
        // WEICHAT is reported.
        final ShareType[] shareTypes = new ShareType[]{
                ShareType.WEICHAT
        };
        ShareLauncher.create((Activity) activity).setShareConfig(constructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        shareTypes[0] = shareType;
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        // The result toast and the analytics report happen only when an activity
                        // was given.
                        if (activity != null) {
                            ShareResultNotifier.showShareResult(shareResult);
                            ContentShareEvents.reportShare(activity,
                                    getContentStyleName(bean.getContentStyle()),
                                    "话题首页",
                                    bean.getContentId(),
                                    "普通分享",
                                    shareTypes[0],
                                    bean.getUserId());
                        }
                    }
                })
                .shareNormal();
    }

    /**
     * The click reads the bean that is current at bind time. The view's context must be an
     * Activity, because it is cast for the share launcher.
     */
    private void bindShareClick(CommunityBean.ListBean item, View likeText) {
        final CommunityBean.ListBean bean = item;
        if (likeText != null && bean != null) {
            likeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share14(bean.getTitle(),
                            !TextUtils.isEmpty(bean.getContent()) ? bean.getContent() : "   ",
                            !TextUtils.isEmpty(bean.getVideoPic()) ? bean.getVideoPic() : bean.getSharePic(),
                            bean.getShareUrl(),
                            (Activity) likeText.getContext(),
                            item);
                }
            });
        }
    }

    /**
     * The position captured here is the adapter position at bind time, and it travels in the
     * CardItem event.
     */
    private void bindCommentClick(final View titleText,
                                  final int position,
                                  final String contentId,
                                  final String contentStyleName) {
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-in users post a CardItem on the default EventBus, and a subscriber
                // handles it. Otherwise login opens from the view's Activity context.
                if (LoginHelper.isLoggedIn()) {
                    EventBus.getDefault().post(new CardItem(position, titleText, contentId, contentStyleName));
                } else {
                    LoginHelper.launchLogin((Activity) v.getContext());
                }
            }
        });
    }

    /**
     * Portrait thumbnails (width < height) get 217dp by VIDEO_HEIGHT_LARGE. Square or landscape
     * ones get 280dp by 158dp. Thumbnail sizes that cannot be parsed, including null, fall back to
     * the portrait size. The cover is loaded at the chosen size, and the same width and height are
     * written into params.
     */
    private void applyVideoSize(ViewGroup.LayoutParams params, ImageView imageView, CommunityBean.ListBean item) {
        int imageHeight;
        int imageWidth;
        try {
            int width = Integer.valueOf(item.getVideoThumbWidth());
            int height = Integer.valueOf(item.getVideoThumbHeight());
            if (width < height) {
                imageHeight = VIDEO_HEIGHT_LARGE;
                imageWidth = DensityUtils.dpToPx(217);
            } else {
                imageHeight = DensityUtils.dpToPx(158);
                imageWidth = DensityUtils.dpToPx(280);
            }
            loadImage(imageView, item.getVideoPic(), imageWidth, imageHeight);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            imageHeight = VIDEO_HEIGHT_LARGE;
            imageWidth = DensityUtils.dpToPx(217);
            loadImage(imageView, item.getVideoPic(), imageWidth, imageHeight);
        }
        params.width = imageWidth;
        params.height = imageHeight;
    }

    /**
     * Uses the same size rules as applyVideoSize but only loads the image; no layout params are
     * touched.
     */
    private void bindVideoCover(ImageView image, CommunityBean.ListBean item) {
        int imageHeight;
        int imageWidth;
        try {
            int width = Integer.valueOf(item.getVideoThumbWidth());
            int height = Integer.valueOf(item.getVideoThumbHeight());
            if (width < height) {
                imageHeight = VIDEO_HEIGHT_LARGE;
                imageWidth = DensityUtils.dpToPx(217);
            } else {
                imageHeight = DensityUtils.dpToPx(158);
                imageWidth = DensityUtils.dpToPx(280);
            }
            loadImage(image, item.getVideoPic(), imageWidth, imageHeight);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            imageHeight = VIDEO_HEIGHT_LARGE;
            imageWidth = DensityUtils.dpToPx(217);
            loadImage(image, item.getVideoPic(), imageWidth, imageHeight);
        }
    }


    /**
     * Maps the content style code to the label sent with analytics and CardItem events: 1, 2, 3
     * and 6 have their own labels, and any other code, such as 4, gets the fallback label.
     */
    private String getContentStyleName(int contentStyle) {
        if (contentStyle == 1) {
            return "普通文章详情";
        } else if (contentStyle == 2) {
            return "短图文详情";
        } else if (contentStyle == 3) {
            return "短视频详情";
        } else if (contentStyle == 6) {
            return "直播详情";
        }
        return "未知";
    }


}
