/*
 * Binds a list of goods posts on a personal page into RecyclerView rows, showing title, price,
 * promo text, a comment count, a like count and a product image. Each row's like icon posts a
 * praise toggle to the server, then updates the bound bean, the count text and a Lottie animation
 * from the response. Each row's comment count opens a reply dialog whose send button hands the
 * shared commentCallback to a lazily created PostCommentViewModel. Static deletePosition and
 * PRAISE_KEY are shared by every instance and are read by removeItem and the like events to find
 * the affected row.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentLikeEvents;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.bean.PersonalHaojiaBean;
import com.obtavel.android.personal.personalmain.bean.PersonalSubListBean;
import com.obtavel.android.personal.personalmain.network.FollowRequest;
import com.obtavel.android.personal.personalmain.view.ExpandTextView;
import com.obtavel.android.personal.personalmain.view.PersonalDeleteDialog;
import com.obtavel.android.ui.view.ReplyNewView;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HaojiaAdapter extends BaseMultiItemQuickAdapter<PersonalHaojiaBean, BaseViewHolder> {


    private ImageView leftImage;

    private ImageView rightImage;
    private ExpandTextView expandTextView;
    private Fragment fragment;
    private RequestOptions imageOptions;
    private DrawableTransitionOptions transitionOptions;
    private int itemPadding;
    private int imageWidth;
    private int horizontalSpace;
    private int verticalSpace;
    boolean expanded;
    public static int deletePosition;
    /** The position of the row whose like was last tapped; the like events update that row. */
    public static int PRAISE_KEY;
    public int sourceType=1;
    private int itemWidth;
    private final PersonalPageType pageType;

    /**
     * sourceType must match the value passed to updatePraise for a like event to touch this
     * adapter, and pageType decides whether review-state views can appear in a row.
     */
    public HaojiaAdapter(Fragment fragment, int sourceType, PersonalPageType pageType) {
        // A null list makes the adapter start empty; rows come later through the base adapter's
        // data methods.
        super(null);
        this.fragment = fragment;

        this.sourceType = sourceType;
        Resources resources = MAppliction.getInstance().getResources();
        // The cast applies to the float difference before the integer halving: a 1080 px screen
        // with dp_20 at 60 px gives (int) 1020.0 / 2 = 510, and 1081 px gives 1021 / 2 = 510
        // because the division truncates.
        imageWidth = (int) (resources.getDisplayMetrics().widthPixels - resources.getDimension(R.dimen.dp_20)) / 2;
        itemWidth = imageWidth;
        horizontalSpace = DensityUtils.dpToPx(14.0F);
        verticalSpace = horizontalSpace;
        // Only beans whose item type is 1 get this layout.
        addItemType(1, R.layout.personal_haojia_item);
        imageOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        this.pageType = pageType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersonalHaojiaBean bean) {
        // A null bean leaves the recycled row showing whatever the previous binding left in it.
        if (bean == null) return;

        bindItemState(holder, bean);

        LottieAnimationView zanView = (LottieAnimationView) holder.getView(R.id.zan_image);
        TextView tvZan = (TextView) holder.getView(R.id.tv_zan);

        setupReplyClick(holder.getView(R.id.goods_comment), bean.getContentId() + "");

        // This runs after bindItemState and overwrites its tv_zan text with the bean's observable
        // praise number, so that field decides the count shown on first bind.
        updateZanView((TextView) holder.getView(R.id.tv_zan), (LottieAnimationView) holder.getView(R.id.zan_image), bean.getIsPraise(), (String) bean.getPraiseNumberObservableField().get());

        zanView.setOnClickListener(v -> {
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin((Activity) v.getContext());
                return;
            }

            //请求接口 点个赞
            PRAISE_KEY = holder.getAdapterPosition();
            onZanClick((LottieAnimationView) v, (PersonalHaojiaBean) bean, (TextView) tvZan);
            // isPraise still holds the state from before the tap here, because the praise response
            // has not arrived yet; the like is reported only when the row was unliked.
            if (bean.getIsPraise() == 0) {
                shareContent(v.getContext(), "" + bean.getContentId(), bean.getUserId());
            }
        });

        holder.setText(R.id.goods_title, !TextUtils.isEmpty(bean.getGoodsTitle()) ? bean.getGoodsTitle() : "");
        holder.setText(R.id.goods_price, !TextUtils.isEmpty(bean.getGoodsPrice()) ? bean.getGoodsPrice() : "");
        holder.setText(R.id.goods_prom, !TextUtils.isEmpty(bean.getGoodsPromo()) ? bean.getGoodsPromo() : "");
        // This later write replaces the count set in bindItemState, so only an empty format shows
        // "0", whatever getCommentNum returns.
        holder.setText(R.id.goods_comment, !TextUtils.isEmpty(bean.getCommentNumFormat()) ? bean.getCommentNumFormat() : "0");

        ImageView goodsImg = (ImageView) holder.getView(R.id.goods_img);
        // The 100 by 100 values are in dp and are converted to pixels inside loadGoodsImage.
        loadGoodsImage(goodsImg, bean.getGoodsPicture(), 100, 100);
    }

    PostCommentViewModel commentViewModel;

    private void showDeleteDialog(Context context, PersonalSubListBean subListBean) {
        try {
            PersonalDeleteDialog dialog = new PersonalDeleteDialog(context);
            dialog.setConfirmListener(new PersonalDeleteDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    new FollowRequest().follow(subListBean.getContentId() + "", sourceType);
                }
            });
            dialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * The view model is created and registered as a lifecycle observer only on the first send;
     * later sends reuse it, so it stays tied to the first activity's lifecycle. Each call submits
     * whatever commentCallback currently holds.
     */
    private void attachCommentViewModel(AppCompatActivity activity) {
        if (commentViewModel == null) {
            commentViewModel = new PostCommentViewModel();
            activity.getLifecycle().addObserver(commentViewModel);
        }
        commentViewModel.submitComment(commentCallback);
    }

    /**
     * Reports a content-like event tagged with the personal-page source label, the content's
     * author id and the current user's id; the third field is left empty.
     */
    private void shareContent(Context context, String contentId, String contentUserId) {
        ContentLikeEvents.reportContentLike(context, ContentLikeEvents.buildContentLikeParams(
                "个人主页", contentId, "", contentUserId, UserInfoStore.getUserId(
                )));
    }

    /**
     * On the user's own home page, examine status 0 shows only the pending badge, 2 shows the
     * rejection box with its description, and any other value shows the option bar. On every other
     * page the option bar is shown and review state is ignored.
     */
    private void bindItemState(BaseViewHolder holder, PersonalHaojiaBean bean) {
        if (pageType == PersonalPageType.PERSONAL_MY_HOME) {
            if (bean.getExamineStatus() == 0) {
                holder.getView(R.id.examine_status).setVisibility(View.VISIBLE);
                holder.getView(R.id.option_view).setVisibility(View.GONE);
                holder.getView(R.id.ll_check_unpass).setVisibility(View.GONE);
            } else if (bean.getExamineStatus() == 2) {
                holder.getView(R.id.examine_status).setVisibility(View.GONE);
                holder.getView(R.id.option_view).setVisibility(View.GONE);
                holder.getView(R.id.ll_check_unpass).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_unpass_content, bean.getExamineDesc());
            } else {
                holder.getView(R.id.examine_status).setVisibility(View.GONE);
                holder.getView(R.id.option_view).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_check_unpass).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.examine_status).setVisibility(View.GONE);
            holder.getView(R.id.option_view).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_check_unpass).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getCommentNumFormat()) && bean.getCommentNum() > 0) {
            holder.setText(R.id.goods_comment, bean.getCommentNumFormat());
        } else {
            holder.setText(R.id.goods_comment, "0");
        }
        //点赞
        if (!TextUtils.isEmpty(bean.getPraiseNumFormat()) && !bean.getPraiseNumFormat().isEmpty()) {
            holder.setText(R.id.tv_zan, bean.getPraiseNumFormat());
        } else {
            holder.setText(R.id.tv_zan, "0");
        }


    }

    private void setTextIcon(TextView leftTv, int resId) {
        Drawable drawableLeft = x.getResources().getDrawable(resId);
        leftTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        leftTv.setCompoundDrawablePadding(DensityUtils.dpToPx(6.0F));
    }

    /**
     * Both an empty URL and an exception thrown while building the Glide request fall back to the
     * default avatar drawable.
     */
    private void loadAvatar(ImageView imageView, String avatarUrl) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            try {
                Glide.with(imageView.getContext())
                        .load(avatarUrl).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageView);
            } catch (Exception e) {
                imageView.setImageResource(R.drawable.personal_default_avatar_01);
            }
        } else {
            imageView.setImageResource(R.drawable.personal_default_avatar_01);
        }
    }


    /**
     * override fixes the decoded size in pixels, for example 100 dp at density 3 becomes 300 px. A
     * failed load shows the grey shape, and DATA caches the fetched source bytes rather than the
     * resized result.
     */
    private void loadGoodsImage(ImageView imageView, String goodsPicture, int width, int height) {
        Glide.with(imageView.getContext())
                .load(goodsPicture)
                .override(DensityUtils.dpToPx(width), DensityUtils.dpToPx(height))
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    /**
     * Both the tap that opens the dialog and the send tap check login first, since a user could be
     * logged out while the dialog stays open.
     */
    private void setupReplyClick(View replyView, String id) {
        replyView.setOnClickListener(v -> {
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin((Activity) v.getContext());
                return;
            }
            ReplyNewView replyDialog = new ReplyNewView(v.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            // The callback is stored in the adapter field, so the dialog opened most recently is
            // the one whose text, id and result handling the next submit uses.
            commentCallback = new LookAroundFloatCallback() {
                @Override
                public String getCommentContent() {
                    return replyDialog.binding.replyEdit.getText().toString();
                }

                @Override
                public void setContent(String msg) {
                    ToastUtils.showLongToastText(v.getContext(), msg);
                }

                @Override
                public String getId() {
                    return id;
                }

                @Override
                public void onResult(boolean success, String errorCode, String errorMsg) {
                    replyDialog.dismissProgress();
                    // The error code, not the message, is what gets shown as the toast text.
                    setContent(errorCode);
                    if (success) {
                        replyDialog.binding.replyEdit.setText("");
                        replyDialog.dismissDialog();
                    }
                }

                @Override
                public String getAuthorName() {
                    return "";
                }
            };
            replyDialog.showWithKeyboard(v, id);
            replyDialog.binding.reply.setOnClickListener(sendButton -> {
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin((Activity) sendButton.getContext());
                    return;
                }
                // Disabling the send button for 1000 ms stops a double tap from submitting the
                // same comment twice.
                sendButton.setClickable(false);
                sendButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendButton.setClickable(true);
                    }
                }, 1000L);
                replyDialog.onReset();
                attachCommentViewModel((AppCompatActivity) sendButton.getContext());
            });
        });
    }


    private void playZanAnimation(LottieAnimationView zanView, PersonalHaojiaBean bean) {
        // Clearing old listeners first keeps repeated taps from stacking several end listeners on
        // the same view.
        zanView.removeAllAnimatorListeners();
        zanView.setAnimation("community_zan.json");
        zanView.loop(false);
        zanView.playAnimation();
        zanView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The bean is marked liked only once the animation finishes, so a tap during
                // playback still sends isShow=1.
                bean.setIsPraise(1);
            }
        });
    }

    /**
     * An empty count is treated as "0", and "0" shows the like label instead of a number; isPraise
     * 1 picks the filled icon, any other value the outline icon.
     */
    private void updateZanView(TextView tvZan, LottieAnimationView zanView, int isPraise, String praiseCount) {
        if (TextUtils.isEmpty(praiseCount)) {
            praiseCount = "0";
        }
        tvZan.setText(praiseCount.equals("0") ? "赞" : "" + praiseCount);
        if (isPraise == 1) {
            zanView.setImageResource(R.drawable.community_lottie_zaned);
        } else {
            zanView.setImageResource(R.drawable.community_lottie_zan);
        }
    }

    public void onZanClick(LottieAnimationView zanView, PersonalHaojiaBean bean, TextView tvZan) {
        requestPraise(zanView, bean, tvZan);
    }

    public void requestPraise(LottieAnimationView zanView, PersonalHaojiaBean bean, TextView tvZan) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", !TextUtils.isEmpty(UserInfoStore.getUserId()) ? UserInfoStore.getUserId() : "");
        params.put("loginToken", UserInfoStore.getSsid());
        params.put("contentId", bean.getContentId() + "");
        params.put("ci", "and795");
        params.put("zolDeviceID", DeviceInfo.getInstance().channel);
        // isShow asks the server to toggle: "0" when the row is already liked (unlike), "1"
        // otherwise (like).
        params.put("isShow", bean.getIsPraise() == 1 ? "0" : "1");
        params.put("v", DeviceInfo.getInstance().appVersionCode);
        params.put("sa", "and");

        NetContent.postFormWithFreshHeaders(ApiUrls.setContentPraiseUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // On success the local count follows the old state: 5 unliked becomes 6 and
                    // plays the animation, 5 liked becomes 4 and is redrawn unliked, and 0 liked
                    // stays 0 because of the clamp.
                    if (jsonObj.optInt("errcode") == 0) {
                        int praise = bean.getPraiseNum();
                        if (bean.getIsPraise() == 0) {
                            praise = praise + 1;
                            playZanAnimation(zanView, bean);

                        } else if (bean.getIsPraise() == 1) {
                            praise = praise <= 0 ? 0 : --praise;
                            bean.setPraiseNum(0);
                            bean.setIsPraise(0);
                            updateZanView(tvZan, zanView, bean.getIsPraise(), "" + praise);
                        }
                        bean.setPraiseNum(praise);
                        // The final count text goes through formatCapped999, replacing the text
                        // updateZanView set in the unlike branch.
                        tvZan.setText(NumberFormatter.formatCapped999(bean.getPraiseNum()));
                    } else if (jsonObj.optInt("errcode") == 40200) {
                        // For code 40200 only the animation plays, which marks the bean liked when
                        // it ends and leaves the count unchanged.
                        playZanAnimation(zanView, bean);
                    } else if (jsonObj.optInt("errcode") == 40201) {
                        // For code 40201 the bean is first set unliked, but the animation's end
                        // listener then sets it to 1 again.
                        bean.setIsPraise(0);
                        playZanAnimation(zanView, bean);
                    }

                } catch (JSONException e) {
                    // A body that is not JSON is only logged; the row keeps its earlier state, as
                    // it does for network errors, which the error listener ignores.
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
     * deletePosition must be set beforehand to a valid index. With 10 rows and deletePosition 3,
     * removal leaves 9, and the range change rebinds rows 3 to 8 (6 rows) so their positions stay
     * current.
     */
    public void removeItem() {
        getData().remove(deletePosition);
        notifyItemRemoved(deletePosition);
        notifyItemRangeChanged(deletePosition, getData().size() - deletePosition);
    }

    /**
     * Events for another sourceType are ignored, and an empty list is skipped; pos is expected to
     * be a valid row, usually the PRAISE_KEY taken on tap.
     */
    public void updatePraise(int pos, int isPraise, int praiseNum, int sourceType) {
        if (getData() != null && getData().size() > 0 && sourceType == this.sourceType) {
            getData().get(pos).setIsPraise(isPraise);
            getData().get(pos).setPraiseNum(praiseNum);
            // The "zan" payload marks this as a partial change for the like state rather than a
            // full rebind request.
            notifyItemChanged(pos, "zan");
        }

    }

    /**
     * Shared by the reply dialog and attachCommentViewModel; it is null until a reply dialog has
     * been opened.
     */
    LookAroundFloatCallback commentCallback;


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Only stores the flag; the shown binding code does not read it.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    public interface OnItemActionListener {

    }
}
