/*
 * Binds the rows of a personal home feed list, choosing one of four layouts by item type (1 text,
 * 2 nine-grid images, 3 video, 4 web) and filling the header, review status, counts and praise
 * views of each row. convert wires the share, more and praise clicks for the row. The more button
 * opens an operation dialog that offers delete for the user's own posts or follow/unfollow for
 * other users' posts, and delete goes through a confirm dialog before a FollowRequest call. The
 * static currentPosition is written by the more and praise clicks and read by removeCurrentItem,
 * so a removal acts on the row clicked last. updateFollowState and updatePraise change a bean and
 * notify that row with the payload "follow" or "zan", and pageType decides which controls show and
 * which praise updates are accepted.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.obtavel.android.lookAround.dialog.DialogMessage;
import com.obtavel.android.lookAround.dialog.OperationDialog;
import com.obtavel.android.lookAround.dialog.OperationItemListener;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.bean.FollowModel;
import com.obtavel.android.personal.personalmain.bean.PersonalSubListBean;
import com.obtavel.android.personal.personalmain.network.FollowRequest;
import com.obtavel.android.personal.personalmain.network.LikeRequest;
import com.obtavel.android.personal.personalmain.view.ExpandTextView;
import com.obtavel.android.personal.personalmain.view.NineGridView;
import com.obtavel.android.personal.personalmain.view.PersonalDeleteDialog;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.DensityUtils;

import java.util.List;

/**
 *
 * 个人主页列表adapter，按条目类型使用不同布局
 *
 */

public class PersonalHomeAdapter2 extends BaseMultiItemQuickAdapter<PersonalSubListBean, BaseViewHolder> {
    boolean expanded;

    /**
     * Overwritten on every convert call, so these view fields always point at the views of the row
     * bound most recently, not at any fixed row.
     */
    private ImageView avatarView;
    private ImageView picView;
    private ExpandTextView contentView;
    /**
     * Passed into each NineGridAdapter together with the cross-fade transition, so every grid
     * image is center-cropped and fades in.
     */
    private RequestOptions glideOptions;
    private DrawableTransitionOptions transitionOptions;
    /**
     * Computed once in the constructor from the screen width; cellSize and the gaps are derived
     * from the same values.
     */
    private int cellWidth;
    private int cellSize;
    private int horizontalGap;
    private int verticalGap;
    private int followState;

    private Fragment fragment;
    /**
     * Static, so one value is shared by every instance of this adapter; it holds the adapter
     * position of the row whose more or praise button was tapped last.
     */
    public static int currentPosition;

    /**
     * Page variant chosen by the caller; convert checks it against 0 to 4 to decide whether the
     * more button, the option bar or the count bar shows, and it is passed along with like and
     * delete requests.
     */
    public int pageType = 0;

    public PersonalHomeAdapter2(Fragment context, int type) {
        // Starts with no data list; rows arrive later through the base adapter's data methods.
        super(null);
        fragment = context;
        this.pageType = type;
        //图片尺寸，间距
        Resources r = MAppliction.getInstance().getResources();
        int screenWidth = r.getDisplayMetrics().widthPixels;

        // Half of the screen width left after subtracting dp_20, e.g. a 1080 px screen with dp_20
        // = 60 px gives (1080 - 60) / 2 = 510 px per cell.
        cellWidth = (int) ((screenWidth - r.getDimension(R.dimen.dp_20)) / 2);
        cellSize = cellWidth;
        horizontalGap = DensityUtils.dpToPx(14);
        verticalGap = horizontalGap;

        // These keys are the same numbers that convert switches on through bean.getItemType().
        addItemType(1, R.layout.personal_home_item_text);
        addItemType(2, R.layout.personal_home_item_nine_image);
        addItemType(3, R.layout.personal_home_item_video);
        addItemType(4, R.layout.personal_home_item_web);

        glideOptions = new RequestOptions()
                .centerCrop();
        transitionOptions = DrawableTransitionOptions
                .withCrossFade();
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // Only delegates to the base class; no per-row work happens on attach.
        super.onViewAttachedToWindow(holder);


    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, final PersonalSubListBean bean) {
        // A null bean returns before anything is bound, so the holder keeps whatever its previous
        // binding set.
        if (bean == null) return;
        avatarView = (ImageView) holder.getView(R.id.iv_photo);
        picView = (ImageView) holder.getView(R.id.single_img);
        holder.setText(R.id.tv_name, bean.getNickName());
        holder.setText(R.id.tv_time, bean.getPublishDateFormat());

        loadAvatar(avatarView, bean.getPhoto()); // 头像用带占位图

        // — 更多按钮的显隐 —
        updateMoreVisibility(holder, bean);

        // — 状态切换 + 计数展示 —
        bindStatusAndCounts(holder, bean);

        // — 点赞状态 —
        TextView zanTv = (TextView) holder.getView(R.id.tv_zan);
        // Runs after bindStatusAndCounts, so its text from the raw praise number replaces the
        // formatted praise text just written to tv_zan.
        bindZanView(zanTv, bean.getIsPraise(), bean.getPraiseNum());
        // This is one field shared by every row and holds the value of the row bound last;
        // updateFollowState writes it too. The more dialog reads its own row's bean instead.
        followState = bean.getIsFollow();

        switch (bean.getItemType()) {
            case 1: // 文字布局
                holder.setText(R.id.tv_content, bean.getTitle());
                loadImage(picView, bean.getPicUrl(),DensityUtils.dpToPx(113.0F),DensityUtils.dpToPx(64.0F));
                holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareContent(bean.getTitle(),bean.getDocContent(),bean.getSharePic(),bean.getShareUrl());
                    }
                });
                break;
            case 2: // 九宫格图片布局
                contentView = (ExpandTextView) holder.getView(R.id.tv_content);
                // The grid layout always shows the body text, not the title.
                contentView.setText(bean.getDocContent());
                NineGridView gridView = (NineGridView) holder.getView(R.id.layout_nine);
                // The grid is told a fixed 200 x 200 image size regardless of the cell sizes
                // computed in the constructor.
                gridView.setImageSize(200, 200);
                // A null or empty picture list sets neither a grid adapter nor an image click
                // listener.
                if(bean.getPicList()!=null &&bean.getPicList().size()>0){
                    NineGridAdapter gridAdapter = new NineGridAdapter(x, glideOptions, transitionOptions, bean.getPicList());
                    gridView.setAdapter(gridAdapter);
                    // The tapped image's position is ignored; every tap opens the picture detail
                    // list for the whole post, keyed by its dataId as a string.
                    gridView.setOnImageClickListener((position, imageView) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("contentId",bean.getDataId()+"");
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/look/around/picture/detail/list")
                                .withBundle("bundle",bundle)
                                .navigation();
                    });
                }

                holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Grid and video rows share with the nickname as title, while text and web
                        // rows use the post title.
                        shareContent(bean.getNickName(),bean.getDocContent(),bean.getSharePic(),bean.getShareUrl());
                    }
                });
                break;
            case 3: // 视频布局
                contentView = (ExpandTextView) holder.getView(R.id.tv_content);
                // Falls back to the body text when the title is empty.
                contentView.setText(TextUtils.isEmpty(bean.getTitle()) ? bean.getDocContent() : bean.getTitle());
                loadImage(picView, bean.getPicUrl(),DensityUtils.dpToPx(228.0F),DensityUtils.dpToPx(405.0F));
                holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareContent(bean.getNickName(),bean.getDocContent(),bean.getSharePic(),bean.getShareUrl());
                    }
                });
                break;
            case 4: // 网页布局

                holder.setText(R.id.tv_comment_content, bean.getCommentContent());
                holder.setText(R.id.tv_content,
                        !TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : bean.getDocContent());
                // Content types 1, 2, 3, 11, 12 and 19 hide the play icon and use a 56 x 56 dp
                // square thumbnail; any other type shows the icon with a 99 x 56 dp thumbnail.
                if (bean.getDataContentType() == 1
                        || bean.getDataContentType() == 2
                        || bean.getDataContentType() == 3
                        || bean.getDataContentType() == 11
                        || bean.getDataContentType() == 12
                        || bean.getDataContentType()== 19) {
                    // 这些类型不显示播放图标
                    holder.getView(R.id.iv_video_play).setVisibility(View.GONE);
                    loadImage(picView, bean.getPicUrl(),56,56);
                } else {
                    holder.getView(R.id.iv_video_play).setVisibility(View.VISIBLE);
                    loadImage(picView, bean.getPicUrl(),99,56);
                }
                holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareContent(bean.getTitle(),bean.getDocContent(),bean.getSharePic(),bean.getShareUrl());
                    }
                });
                break;
            default:
                break;
        }

        //设置更多点击事件
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Records this row's position so removeCurrentItem can later remove it after a
                // delete.
                currentPosition = holder.getAdapterPosition();
                showOperationDialog(view.getContext(),bean);
            }
        });
        //点赞
        holder.getView(R.id.tv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = holder.getAdapterPosition();
                // Blocks repeat taps for 1000 ms so one tap cannot fire several like requests.
                view.setClickable(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 1000);
                LikeRequest likeRequest = new LikeRequest();
                // The three checks run in order and a later match overrides an earlier one, e.g.
                // item type 1 with data content type 19 ends as "2", and item type 4 with type 16
                // ends as "3"; if none match it stays null.
                String contentType = null;
                if (bean.getItemType() == 1 || bean.getDataContentType() == 1 || bean.getDataContentType() == 2) {
                    contentType = "1";
                }
                if (bean.getItemType() == 2 || bean.getDataContentType() == 19) {
                    contentType = "2";
                }
                if (bean.getItemType() == 3 || bean.getDataContentType() == 16
                        || bean.getDataContentType() == 17 || bean.getDataContentType() == 18) {
                    contentType = "3";
                }
                // Origin 1 is sent as "2" and any other origin as "1"; the action is "0" (remove
                // praise) when the post is already praised and "1" otherwise.
                likeRequest.likeContent(bean.getDataId() + "",
                        bean.getContentOrigin() == 1 ? "2" : "1",
                        contentType,
                        bean.getIsPraise() == 1 ? "0" : "1",
                        bean.getPraiseNum(), pageType);
            }
        });
    }


    /* ----------------- 拆分的小方法 ----------------- */

    // 控制更多按钮的显隐
    private void updateMoreVisibility(BaseViewHolder holder, PersonalSubListBean bean) {
        // Page types 0, 1 and 2 show the more button except on the user's own comment rows; every
        // other page type hides it.
        if ((pageType == 0) || (pageType == 2)
                || (pageType == 1)) {
            if (bean.isSelf() && bean.isPinglun()) {
                holder.getView(R.id.iv_more).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
            }
        } else {
            holder.getView(R.id.iv_more).setVisibility(View.GONE);
        }
    }

    // 绑定审核状态与计数
    private void bindStatusAndCounts(BaseViewHolder holder, PersonalSubListBean bean) {
        // Review status 1 is treated as approved: page types 0, 3 and 4 then show the option bar,
        // the rest show the count bar. Any other status hides both and shows the rejection panel
        // instead.
        if (bean.getIsExamine() == 1) {
            // 审核通过
            if (pageType == 0 || pageType == 4 || pageType == 3) {
                holder.getView(R.id.option_view).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_show_num).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.option_view).setVisibility(View.GONE);
                holder.getView(R.id.ll_show_num).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.ll_check_unpass).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.option_view).setVisibility(View.GONE);
            holder.getView(R.id.ll_show_num).setVisibility(View.GONE);
            holder.getView(R.id.ll_check_unpass).setVisibility(View.VISIBLE);

            // The rejection reason line shows only when a reason text is present.
            if (!TextUtils.isEmpty(bean.getRejectDes())) {
                holder.setText(R.id.tv_unpass_content, bean.getRejectDes());
                holder.getView(R.id.tv_unpass_content).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_unpass_content).setVisibility(View.GONE);
            }
        }

        // 评论数
        if (!TextUtils.isEmpty(bean.getCommentNumFormat()) && bean.getCommentNum() > 0) {
            holder.setText(R.id.tv_comment, bean.getCommentNumFormat());
            holder.setText(R.id.tv_pinglun, bean.getCommentNumFormat() + "评论");
        } else {
            holder.setText(R.id.tv_comment, "评论");
            holder.setText(R.id.tv_pinglun, "0评论");
        }

        // 赞数
        if (!TextUtils.isEmpty(bean.getPraiseNumFormat())) {
            // A formatted praise count of exactly "0" shows the plain label instead of the digit.
            holder.setText(R.id.tv_zan, bean.getPraiseNumFormat().equals("0") ? "赞" : bean.getPraiseNumFormat());
            holder.setText(R.id.tv_dianzan, bean.getPraiseNumFormat() + "点赞");
        } else {
            holder.setText(R.id.tv_zan, "赞");
            holder.setText(R.id.tv_dianzan, "0点赞");
        }

        holder.setText(R.id.tv_yuedu, bean.getPvNumFormat());
    }
    // 设置左侧icon
    private void setLeftIcon(TextView textView, int drawable) {
        Drawable icon = x.getResources().getDrawable(drawable);
        // The icon is placed on the left at its own intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        textView.setCompoundDrawablePadding(DensityUtils.dpToPx(6)); // 图标和文字的间距
    }

    // 加载头像（带占位）
    private void loadAvatar(ImageView imageView, String url) {
        // An empty URL, or an exception thrown while building the Glide request, falls back to the
        // default avatar.
        if (!TextUtils.isEmpty(url)) {
            try {
                Glide.with(imageView.getContext())
                        .load(url)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageView);
            } catch (Exception e) {
                imageView.setImageResource(R.drawable.personal_default_avatar_01);
            }
        } else {
            imageView.setImageResource(R.drawable.personal_default_avatar_01);
        }
    }

    // 加载普通图片（失败时显示灰底）
    private void loadImage(ImageView imageView, String url, int width,int height) {
        // Width and height are taken in dp and converted to pixels here, so the decoded bitmap is
        // sized to the slot; a failed load shows the grey shape, and DATA caches the source data
        // on disk.
        Glide.with(imageView.getContext())
                .load(url).override(DensityUtils.dpToPx(width),DensityUtils.dpToPx(height))
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    // 分享
    private void shareContent(String title,String desc,String pic,String url) {
        // The same title fills both the title and the share title of the share model.
        NormalShareModel model = new NormalShareModel();
        model.setTitle(title);
        model.setShareTitle(title);
        model.setDescription(desc);
        model.setImageUrl(pic);
        model.setUrl(url);
        ShareConstructor constructor = new ShareConstructor();
        constructor.setNormalModel(model);
        ShareLauncher.create((Activity) x)
                .setShareConfig(constructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType type) {
                    }

                    @Override
                    public void share(ShareResult result) {
                        if (x != null) {
                            ShareResultNotifier.showShareResult(result);
                        }
                    }
                })
                .shareNormal();
    }

    // 绑定点赞状态
    private void bindZanView(TextView zanTv, int isPraise, long praiseNum) {
        // Zero shows the plain label, e.g. 12 shows "12".
        zanTv.setText(praiseNum == 0 ? "赞" : praiseNum + "");

        // Only 0 and 1 change the icon; any other value leaves the icon from the previous binding.
        switch (isPraise) {
            case 0:
                setLeftIcon(zanTv, R.drawable.icon_personal_home_zan);
                break;
            case 1:
                setLeftIcon(zanTv, R.drawable.icon_personal_home_zaned);
                break;
        }
    }

    public void removeCurrentItem() {
        // Depends on currentPosition having been set by a click on the row being removed. The
        // range notify rebinds the rows that shift up, e.g. removing index 3 of 10 leaves 9 rows
        // and rebinds 6 rows starting at index 3.
        getData().remove(currentPosition);
        notifyItemRemoved(currentPosition);
        notifyItemRangeChanged(currentPosition, getData().size() - currentPosition);
    }

    public interface PostActionListener {
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // Only delegates, so the "follow" and "zan" payloads get no partial-bind handling in this
        // class.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The position must be inside the data list; only an empty or null list is checked for. The
     * field followState is updated as well as the bean.
     */
    public void updateFollowState(int postion, int type) {
        if (getData() != null && getData().size() > 0) {
            getData().get(postion).setIsFollow(type);
            followState = type;
            notifyItemChanged(postion, "follow");
        }
    }

    public void updatePraise(int position, int type, int num, int typefrom) {
        // Updates are applied only when typefrom matches this adapter's pageType, so praise
        // changes raised from another page type are ignored.
        if (getData() != null && getData().size() > 0&&typefrom==pageType) {
            getData().get(position).setIsPraise(type);
            getData().get(position).setPraiseNum(num);
            notifyItemChanged(position, "zan");
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * 更多操作弹窗
     */
    private void showOperationDialog(Context context,PersonalSubListBean bean) {
        // Every branch below builds a dialog; the null check only guards the show call.
        OperationDialog dialog = null;
        //判断是自己
        if (bean.isSelf()) {
            // Own posts get a single delete entry whatever their type or review status.
            if (bean.getItemType() == 1 || bean.getItemType() == 3) {
                // 展示删除
                dialog = new OperationDialog
                        .Builder(context)
                        .addMessages(new DialogMessage("删除", R.drawable.look_around_delete))
                        .setListener(new OperationItemListener() {
                            @Override
                            public void onItemClick(String item, int position) {
                                deletePost(context,bean);
                            }

                            @Override
                            public void dismiss() {
                            }
                        })
                        .build();
            } else {
                if (bean.getIsExamine() == 1) {
                    dialog = new OperationDialog
                            .Builder(context)
                            .addMessages(new DialogMessage("删除", R.drawable.look_around_delete))
                            .setListener(new OperationItemListener() {
                                @Override
                                public void onItemClick(String item, int position) {
                                    deletePost(context,bean);
                                }

                                @Override
                                public void dismiss() {
                                }
                            })
                            .build();
                } else {
                    dialog = new OperationDialog
                            .Builder(context)
                            .addMessages(new DialogMessage("删除", R.drawable.look_around_delete))
                            .setListener(new OperationItemListener() {
                                @Override
                                public void onItemClick(String item, int position) {
                                    deletePost(context,bean);
                                }

                                @Override
                                public void dismiss() {
                                }
                            })
                            .build();
                }
            }
        } else {
            //他人主页
                    final int followState = bean.getIsFollow();
                    dialog = new OperationDialog
                            .Builder(context)
                            .addMessages(new DialogMessage((followState == 0) ? "加关注" : "取消关注", (followState == 0)? R.drawable.icon_jia_guanzhu: R.drawable.icon_quxiao_guanzhu))
                            .setListener(new OperationItemListener() {
                                @Override
                                public void onItemClick(String item, int position) {
                                    // Only the first entry, the single follow entry, triggers an
                                    // action.
                                    if (position ==0){
                                        // A logged-out user is sent to login and no follow request
                                        // is made; context must be an Activity for this cast.
                                        if (!LoginHelper.isLoggedIn()){
                                            LoginHelper.launchLogin((Activity)context);
                                            return;
                                        }
                                        FollowModel followModel = new FollowModel();
                                        // State 0 means not followed, so it adds a follow; any
                                        // other value cancels it.
                                        if (followState == 0) {
                                            followModel.addFollow(followState, UserInfoStore.getUserId(), bean.getUserId(), context);
                                        }else{
                                            followModel.cancelFollow(followState, UserInfoStore.getUserId(), bean.getUserId(), context);
                                        }
                                    }
                                }

                                @Override
                                public void dismiss() {
                                }
                            }).build();
                }
        if (dialog != null){
            dialog.show();
        }
    }

    /**
     * Shows a confirm dialog and, on confirm, sends the delete through FollowRequest.follow with
     * the content id and pageType; exceptions while creating or showing the dialog are swallowed,
     * so nothing is shown and nothing is sent.
     */
    private void deletePost(Context context, PersonalSubListBean bean) {
        try {
            PersonalDeleteDialog manager = new PersonalDeleteDialog(context);
            manager.setConfirmListener(new PersonalDeleteDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    FollowRequest dcr = new FollowRequest();
                    dcr.follow(bean.getContentId()+"", pageType);
                }
            });
            manager.show();
        } catch (Exception e) {
        }
    }

}
