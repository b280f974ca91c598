/*
 * Binds liked-content items to rows and wires each row's follow, share and praise buttons. convert
 * fills the name, time, avatar, counts and follow state from a PersonalLikeListBean. Its click
 * listeners store the row's current adapter position in the static clickedPosition and then call
 * FollowModel, ShareLauncher or LikeRequest. updateFollowState and updatePraiseState take such a
 * position, patch that bean and redraw the row with a payload. The listType given at construction
 * goes with every praise request and filters praise updates, so only the matching list changes.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.bean.FollowModel;
import com.obtavel.android.personal.personalmain.bean.PersonalLikeListBean;
import com.obtavel.android.personal.personalmain.bean.PersonalSubListBean;
import com.obtavel.android.personal.personalmain.network.LikeRequest;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.DensityUtils;

/**
 * Items are told apart by getItemType; only type 1 is given a layout, in the constructor.
 */
public class PersonalLikeAdapter extends BaseMultiItemQuickAdapter<PersonalLikeListBean, BaseViewHolder> {

    private Fragment fragment;
    /**
     * The constructor replaces the default 4; the value is sent with each praise request and
     * compared in updatePraiseState.
     */
    private int listType = 4;
    /**
     * These are reassigned on every convert call, so they point at the views of the row bound
     * last; the click listeners below do not read them.
     */
    private ImageView photoImage, singleImageView;
    private TextView contentText;
    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;
    boolean hideActions = false;

    /**
     * Passing null to super starts the adapter without items.
     */
    public PersonalLikeAdapter(Fragment fragment, int listType) {
        super(null);
        this.fragment = fragment;
        this.listType = listType;
        int mScreenWidth = MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels;
        addItemType(1, R.layout.personal_home_item_like);
        requestOptions = new RequestOptions()
                .centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();

    }

    /**
     * Maps follow status to the button look: 0 gets blue text on the unfollow background, while 1
     * and 2 share the grey style and differ only in label. Any other value leaves the label and
     * colours from the row's previous binding, because rows are recycled.
     */
    private void setFollowButtonState(TextView followBtn, int isFollow) {
        switch (isFollow) {
            case 0:
                followBtn.setText("+ 关注");
                followBtn.setBackgroundResource(R.drawable.shape_unfollow_button_bg);
                followBtn.setTextColor(0xFF0888F5);
                break;
            case 1:
                followBtn.setText("已关注");
                followBtn.setBackgroundResource(R.drawable.shape_follow_button_bg);
                followBtn.setTextColor(0xFF999999);
                break;
            case 2:
                followBtn.setText("互相关注");
                followBtn.setBackgroundResource(R.drawable.shape_follow_button_bg);
                followBtn.setTextColor(0xFF999999);
                break;
        }
    }

    /**
     * Puts the icon in the start slot at its intrinsic size, with a 6dp gap converted to pixels by
     * DensityUtils.
     */
    private void setIconDrawable(TextView textView, int iconResId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
                x.getResources().getDrawable(iconResId), null, null, null);
        textView.setCompoundDrawablePadding(DensityUtils.dpToPx(6.0F));
    }

    /**
     * width and height are in dp and converted to pixels before the override. A failed load shows
     * the grey shape, and DATA caches the fetched source rather than the resized result.
     */
    private void loadSizedPhoto(ImageView imageView, PersonalSubListBean userInfo, int width, int height) {
        Glide.with(imageView.getContext())
                .load(userInfo.getPhoto())
                .override(DensityUtils.dpToPx(width), DensityUtils.dpToPx(height))
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * A null or empty URL sets the default avatar at once. The catch only covers exceptions thrown
     * while the request is built; later load failures are handled inside Glide, not here.
     */
    private void loadImage(ImageView avatarImage, String avatarUrl) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            try {
                Glide.with(avatarImage.getContext())
                        .load(avatarUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(avatarImage);
            } catch (Exception e) {
                avatarImage.setImageResource(R.drawable.personal_default_avatar_01);
            }
        } else {
            avatarImage.setImageResource(R.drawable.personal_default_avatar_01);
        }
    }

    /**
     * title fills both the title and the share title. The model is wrapped in a ShareConstructor
     * and sent through the normal share path, and the listener only reports the result.
     */
    private void shareContent(final String title,  String description, final String photo, String url) {
        NormalShareModel normalShareModel = new NormalShareModel();
        normalShareModel.setTitle(title);
        normalShareModel.setShareTitle(title);
        normalShareModel.setContent(description);
        normalShareModel.setImageUrl(photo);
        normalShareModel.setUrl(url);

        ShareConstructor shareConstructor = new ShareConstructor();
        shareConstructor.setNormalModel(normalShareModel);

        ShareLauncher shareLauncher = ShareLauncher.create((Activity) x);
        shareLauncher.setShareConfig(shareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        // The result toast is shown only while x is non-null.
                        if (x != null) {
                            ShareResultNotifier.showShareResult(shareResult);
                        }
                    }
                })
                .shareNormal();
    }

    /**
     * A zero count shows the fixed label instead of "0". isPraise 0 and 1 pick the two icons; any
     * other value keeps the icon from the row's previous binding.
     */
    private void setPraiseText(TextView textView, int isPraise, long praiseNum) {
        // For example, praiseNum 12 gives "12", and praiseNum 0 gives the label.
        String praiseTxt = praiseNum == 0 ? "赞" : praiseNum + "";
        textView.setText(praiseTxt);
        switch (isPraise) {
            case 0:
                setIconDrawable(textView, R.drawable.icon_personal_home_zan);
                break;
            case 1:
                setIconDrawable(textView, R.drawable.icon_personal_home_zaned);
                break;
        }

    }

    // Position of the item whose follow or praise button was clicked last
    public static int clickedPosition;

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Plain text is set first and then overwritten by the checks below, so the final comment and
     * praise text come from those later blocks.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersonalLikeListBean item) {
        if (item == null) {
            return;
        }
        photoImage = holder.getView(R.id.iv_photo);
        contentText = holder.getView(R.id.tv_content);
        singleImageView = holder.getView(R.id.single_img);
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_time, item.getPublishDateFormat());
        loadImage(photoImage, item.getPhoto());
        holder.setText(R.id.tv_comment, item.getCommentNumFormat());
        holder.setText(R.id.tv_zan, item.getPraiseNumFormat());
        holder.setText(R.id.tv_content, item.getTitle());

        // Only the first URL is shown. An empty or null list leaves whatever image the recycled
        // view held.
        if (item.getPicList() != null && item.getPicList().size() > 0) {
            loadImage(singleImageView, item.getPicList().get(0));
        }

        // The button is shown when no user is stored (empty id) or when the item belongs to
        // someone else, and hidden on the user's own content.
        if (TextUtils.isEmpty(UserInfoStore.getUserId())
                || !UserInfoStore.getUserId().equals(item.getUserId())) {
            holder.getView(R.id.tv_follow).setVisibility(View.VISIBLE);
            setFollowButtonState(holder.getView(R.id.tv_follow),
                    item.getIsFollow());
        } else {
            holder.getView(R.id.tv_follow).setVisibility(View.GONE);
        }

        // Needs both a non-empty format and a positive count. For example, commentNum 0 shows the
        // fixed label even if the format reads "0".
        if (!TextUtils.isEmpty(item.getCommentNumFormat()) && item.getCommentNum() > 0) {
            holder.setText(R.id.tv_comment, item.getCommentNumFormat());
        } else {
            holder.setText(R.id.tv_comment, "评论");
        }

        if (!TextUtils.isEmpty(item.getPraiseNumFormat())) {
            holder.setText(R.id.tv_zan, item.getPraiseNumFormat().equals("0") ? "赞" : item.getPraiseNumFormat());
        } else {
            holder.setText(R.id.tv_zan, "赞");
        }

        // Runs last for tv_zan, so its text comes from the numeric praiseNum and overrides the
        // formatted text set above.
        setPraiseText(holder.getView(R.id.tv_zan), item.getIsPraise(), item.getPraiseNum());

        // For type 5, item.getPhoto() replaces any picList image loaded into singleImageView
        // earlier.
        if (item.getItemType() == 5) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                contentText.setText(item.getTitle());
            }
            Glide.with(singleImageView.getContext())
                    .load(item.getPhoto())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(singleImageView);
        }

        //关注
        holder.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Blocks further taps for 1000 ms. The posted runnable re-enables the view even
                // when the login branch returns early.
                view.setClickable(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 1000);
                // When logged out, only the login screen opens; no request is sent and
                // clickedPosition is left unchanged.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) view.getContext());
                    return;
                }

                // The position is read at click time, not bind time, so it reflects moves since
                // binding. It is static and shared by every adapter instance.
                clickedPosition = holder.getAdapterPosition();
                FollowModel followModel = new FollowModel();
                // Status 0 adds a follow; 1 or 2 cancels it. The current status is passed along in
                // both cases.
                if (item.getIsFollow() == 0) {
                    //未关注
                    followModel.addFollow(item.getIsFollow(), UserInfoStore.getUserId(),
                            item.getUserId(), view.getContext());
                } else {
                    //取消关注
                    followModel.cancelFollow(item.getIsFollow(), UserInfoStore.getUserId(),
                            item.getUserId(), view.getContext());
                }
            }
        });

        //分享
        holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title also serves as the share description.
                shareContent(item.getTitle(), item.getTitle(), item.getSharePic(), item.getShareUrl());
            }
        });

        //点赞
        holder.getView(R.id.tv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Unlike the follow path, the position is recorded before the tap is throttled and
                // without a login check.
                clickedPosition = holder.getAdapterPosition();
                view.setClickable(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 1000);
                LikeRequest likeRequest = new LikeRequest();
                String contentType = null;
                // Item types 1 to 3 map to the same digit as a string; any other type leaves
                // contentType null.
                switch (item.getItemType()) {
                    case 1:
                        contentType = "1";
                        break;
                    case 2:
                        contentType = "2";
                        break;
                    case 3:
                        contentType = "3";
                        break;
                }
                // contentOrigin 1 sends "2"; every other value sends "1".
                String contentFrom = "1";
                if (item.getContentOrigin() == 1) {
                    contentFrom = "2";
                }
                // The fourth argument flips the state: isPraise 1 sends "0" and anything else
                // sends "1". listType is passed so the resulting update can be matched by
                // updatePraiseState.
                likeRequest.likeContent(item.getDataId() + "",
                        contentFrom,
                        contentType,
                        item.getIsPraise() == 1 ? "0" : "1",
                        item.getPraiseNum(),
                        listType);
            }
        });
    }

    /**
     * Only a null or empty list is guarded, so clickedPosition must be within range. The "follow"
     * payload asks RecyclerView for a partial rebind of that row.
     */
    public void updateFollowState(int clickedPosition, int status) {
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        getData().get(clickedPosition).setIsFollow(status);
        notifyItemChanged(clickedPosition, "follow");
    }

    /**
     * Ignores updates meant for another list. For example, an adapter built with listType 2 leaves
     * its data alone when called with 3; a match sets both the state and the count and then
     * redraws with the "zan" payload.
     */
    public void updatePraiseState(int clickedPosition, int status, int praiseNum, int listType) {
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        if (listType == this.listType) {
            getData().get(clickedPosition).setIsPraise(status);
            getData().get(clickedPosition).setPraiseNum(praiseNum);
            notifyItemChanged(clickedPosition, "zan");
        }
    }

    public void setHideActions(boolean hide) {
        hideActions = hide;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
