/*
 * Binds a RecyclerView of mixed list items into three row kinds: answer posts, related "other
 * question" topics, and a no-answer placeholder. getItemViewType picks the kind from each item's
 * class, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, sizing
 * images from pixel dimensions computed once in the constructor. A related product and its
 * related-reply ads, stored by setRelatedProduct, appear only in the first answer row or in a
 * no-answer row. questionId and lastUpdateTime are static, so all adapter instances share them,
 * and they feed the analytics events sent on clicks. setData and appendData never call notify, so
 * callers must refresh the adapter themselves.
 */
package com.obtavel.android.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.reply.ListItem;
import com.obtavel.android.bbs.model.reply.PostItem;
import com.obtavel.android.bbs.model.reply.ProductItem2;
import com.obtavel.android.bbs.model.reply.ReplyTypes;
import com.obtavel.android.bbs.model.reply.TopicItem2;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.bbs.view.BBSReplyListAdParentView;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.event.ItemState;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskEvents;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.EllipsizeTextHelper;
import com.obtavel.android.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 回答列表item数据绑定的Adapter
 */
public class ReplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gap between the two images of a two-image row; half of it becomes the margin on each side of
     * the seam.
     */
    private final int smallGap = DensityUtils.dpToPx(5.0f);
    /**
     * Gap used in a three-image row, split into half-gap margins the same way.
     */
    private final int largeGap = DensityUtils.dpToPx(9.0f);
    /**
     * Total horizontal padding subtracted from the screen width to get the usable content width
     * for images.
     */
    private final int sidePadding = DensityUtils.dpToPx(30.0f);

    /**
     * Starts empty, so getItemCount returns 0 before any data is set.
     */
    private List<ListItem> items = new ArrayList<>();
    /**
     * Related-reply ads: the first two go to adParent1 and the rest to adParent2. clearRelated
     * empties this same list object in place, so the list the caller passed in is cleared too.
     */
    private ArrayList<ProductItem2> relatedReplies;
    /**
     * Receives answer-row taps; while null, a tap does nothing and no analytics event is sent.
     */
    private ReplyItemListener<?> itemListener;
    /**
     * Image sizes in pixels, computed only in the constructor from the screen width at that
     * moment.
     */
    private int fullWidth;
    private int singleImageHeight;
    private int twoImageWidth;
    private int twoImageHeight;
    private int threeImageWidth;
    private int threeImageHeight;
    /**
     * Bottom margin under the first ad row when a second row follows; the wide value, twice this,
     * is used when the first row stands alone.
     */
    private int relatedBottomMargin;
    private int relatedBottomMarginWide;

    /**
     * Product shown in the ad area of the first answer row or a no-answer row; null hides that
     * area.
     */
    private ProductPlain relatedProduct;

    /**
     * Format string with one placeholder, filled with either repleteAskText or hotAskText to build
     * the group label.
     */
    private final String askText;
    private final String hotAskText;
    private final String repleteAskText;

    /**
     * Static, so shared by every adapter; set by setQuestionId and sent as both the from and to
     * question id in click events.
     */
    public static String questionId;
    /**
     * Wall-clock milliseconds of the last setQuestionId call, passed to the event builders on each
     * click.
     */
    public static long lastUpdateTime;

    /**
     * Strings and dimensions come from the application's resources, so the adapter needs no
     * Context. Worked example: with a 1080 px screen, sidePadding 90, smallGap 15 and largeGap 27,
     * fullWidth is 990, twoImageWidth is (1080-90-15)/2 = 487 and threeImageWidth is
     * (1080-90-27)/3 = 321.
     */
    public ReplyListAdapter() {
        Resources resources = MAppliction.getInstance().getResources();
        askText = resources.getString(R.string.bbs_reply_ask_reply_list_other_ask);
        hotAskText = resources.getString(R.string.bbs_reply_ask_reply_list_other_ask_hot);
        repleteAskText = resources.getString(R.string.bbs_reply_ask_reply_list_other_ask_replete);
        int screenWidth = DisplayUtil.getScreenSize()[0];
        fullWidth = screenWidth - sidePadding;
        // Each height is its width times a fixed ratio, truncated to int.
        singleImageHeight = (int) (fullWidth * 0.4287879f);
        twoImageWidth = (int) ((screenWidth - sidePadding - smallGap) / 2f);
        twoImageHeight = (int) (twoImageWidth * 0.6276923f);
        threeImageWidth = (int) ((screenWidth - sidePadding - largeGap) / 3f);
        threeImageHeight = (int) (threeImageWidth * 0.5794392f);
        relatedBottomMargin = resources.getDimensionPixelOffset(R.dimen.dp_5);
        relatedBottomMarginWide = relatedBottomMargin * 2;
    }

    /**
     * PostItem maps to REPLY_HAS, TopicItem2 to REPLY_OTHER_ASK, and any other item class to
     * REPLY_NO.
     */
    @Override
    public int getItemViewType(int position) {
        ReplyTypes.ReplyType replyType = ReplyTypes.ReplyType.REPLY_NO;
        if (items != null && !items.isEmpty()) {
            ListItem listItem = items.get(position);
            if (listItem instanceof PostItem) {
                replyType = ReplyTypes.ReplyType.REPLY_HAS;
            } else if (listItem instanceof TopicItem2) {
                replyType = ReplyTypes.ReplyType.REPLY_OTHER_ASK;
            }
        }

        return replyType.getCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The codes compared here must match those returned by getItemViewType; any unmatched code
        // falls through to the no-answer layout.
        if (viewType == ReplyTypes.ReplyType.REPLY_HAS.getCode()) {
            return new ReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_reply_list_reply_layout, parent, false));
        } else if (viewType == ReplyTypes.ReplyType.REPLY_OTHER_ASK.getCode()) {
            return new OtherAskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_reply_list_reply_other_ask_layout, parent, false));
        } else {
            return new NoReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bbs_reply_list_no_reply_layout, parent, false));
        }
    }

    /**
     * Casts the current layout params to MarginLayoutParams, so the image's parent must supply
     * margin-capable params; a null view is skipped.
     */
    private void setImageLayout(View imgView, int width, int height, int leftMargin, int rightMargin) {
        if (imgView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imgView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.leftMargin = leftMargin;
            layoutParams.rightMargin = rightMargin;
            imgView.setLayoutParams(layoutParams);
        }
    }

    /**
     * True only when the value is non-null and parses as an int; for example "12" passes, while
     * "1.2", "12k" or a value beyond int range print a stack trace and return false.
     */
    private boolean isValidNumber(String value) {
        try {
            ShareChecks.checkNotNull(value);
            Integer.valueOf(value);
            return true;
        } catch (ShareException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Puts the same id under both keys. Any exception from put is swallowed, so the object is
     * returned even if filling it failed.
     */
    private static JSONObject buildQuestionParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("from_question_id", questionId);
            params.put("to_question_id", questionId);
        } catch (Exception e) {
        }

        return params;
    }

    /**
     * Skips the load when the view is null or the URL is empty, leaving whatever image the view
     * already shows, such as the placeholder set by resetReplyViews.
     */
    private void loadImage(Context context, ImageView view, String url) {
        if (view != null && !TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .into(view);
        }
    }

    /**
     * Lays out and loads one, two or three images. A list of more than three images matches no
     * branch, so for answer rows the views keep the GONE state set earlier by resetReplyViews.
     */
    private void bindImages(PostItem item, ReplyViewHolder viewHolder, Context context) {
        ArrayList<String> images = item.getImages();
        if (images != null && !images.isEmpty()) {
            int count = images.size();
            if (count == 1) {
                setImageLayout(viewHolder.image1View, fullWidth, singleImageHeight, 0, 0);
                viewHolder.image1View.setVisibility(View.VISIBLE);
                viewHolder.image2View.setVisibility(View.GONE);
                viewHolder.image3View.setVisibility(View.GONE);

                loadImage(viewHolder.image1View.getContext(), viewHolder.image1View, images.get(0));
            } else if (count == 2) {
                // For example, a 15 px smallGap gives 7 px on each side, 14 px in total, because
                // integer division drops the odd pixel.
                int halfSmallGap = smallGap / 2;
                setImageLayout(viewHolder.image1View, twoImageWidth, twoImageHeight, 0, halfSmallGap);
                setImageLayout(viewHolder.image2View, twoImageWidth, twoImageHeight, halfSmallGap, 0);
                viewHolder.image1View.setVisibility(View.VISIBLE);
                viewHolder.image2View.setVisibility(View.VISIBLE);
                viewHolder.image3View.setVisibility(View.GONE);

                loadImage(viewHolder.image1View.getContext(), viewHolder.image1View, images.get(0));

                loadImage(viewHolder.image2View.getContext(), viewHolder.image2View, images.get(1));

            } else if (count == 3) {
                // The middle image takes half the gap on both sides, and the outer images take it
                // only on the inner side.
                int halfLargeGap = largeGap / 2;
                setImageLayout(viewHolder.image1View, threeImageWidth, threeImageHeight, 0, halfLargeGap);
                setImageLayout(viewHolder.image2View, threeImageWidth, threeImageHeight, halfLargeGap, halfLargeGap);
                setImageLayout(viewHolder.image3View, threeImageWidth, threeImageHeight, halfLargeGap, 0);
                viewHolder.image1View.setVisibility(View.VISIBLE);
                viewHolder.image2View.setVisibility(View.VISIBLE);
                viewHolder.image3View.setVisibility(View.VISIBLE);

                loadImage(viewHolder.image1View.getContext(), viewHolder.image1View, images.get(0));

                loadImage(viewHolder.image2View.getContext(), viewHolder.image2View, images.get(1));

                loadImage(viewHolder.image3View.getContext(), viewHolder.image3View, images.get(2));
            }
        } else {
            viewHolder.image1View.setVisibility(View.GONE);
            viewHolder.image2View.setVisibility(View.GONE);
            viewHolder.image3View.setVisibility(View.GONE);
        }
    }

    /**
     * Loads as a bitmap, showing a 10 percent thumbnail first and pdplaceholder while loading or
     * on error, with no fade animation.
     */
    private void loadThumbnail(Context context, ImageView view, String url) {
        if (view != null && !TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .dontAnimate()
                    .into(view);
        }
    }

    /**
     * Needed because holders are recycled: without it a row would keep the previous post's text,
     * level badge, best-answer mark and images.
     */
    private void resetReplyViews(ReplyViewHolder viewHolder) {
        viewHolder.nameView.setText("");
        viewHolder.likeView.setText("");
        viewHolder.contentView.setText("");
        viewHolder.replyCountView.setText("");
        viewHolder.dateView.setText("");
        viewHolder.levelView.setCompoundDrawables(null, null, null, null);

        viewHolder.avatarView.setImageResource(R.drawable.personal_default_avatar_01);
        viewHolder.image1View.setImageResource(R.drawable.pdplaceholder);
        viewHolder.image2View.setImageResource(R.drawable.pdplaceholder);
        viewHolder.image3View.setImageResource(R.drawable.pdplaceholder);

        viewHolder.contentView.setVisibility(View.GONE);
        viewHolder.levelView.setVisibility(View.GONE);
        viewHolder.bestAnswerView.setVisibility(View.GONE);

        viewHolder.image1View.setVisibility(View.GONE);
        viewHolder.image2View.setVisibility(View.GONE);
        viewHolder.image3View.setVisibility(View.GONE);
    }

    /**
     * A null relatedProduct hides the whole ad layout. The product title is only written when the
     * name is non-empty.
     */
    private void bindRelatedProduct(Context c, BaseViewHolder viewHolder) {
        if (relatedProduct != null) {
            viewHolder.adLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(relatedProduct.getName())) {
                viewHolder.relatedTitle.setText(relatedProduct.getName());
            }

            loadThumbnail(c, viewHolder.relatedImage, relatedProduct.getPic());
            // Tapping the product navigates through ARouter to the "/product/newDetail" route,
            // passing the product as a Parcelable inside the "bundle" extra.
            viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", relatedProduct);
                    bundle.putBoolean("intent_extra_data_ismore_product", false);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
                }
            });

            // Up to two replies fill one ad row; more are split, so five replies become sublists
            // [0,2) and [2,5).
            if (relatedReplies != null && !relatedReplies.isEmpty()) {
                int replySize = relatedReplies.size();
                int adParentMarginBottom = relatedBottomMarginWide;
                if (replySize <= 2) {
                    viewHolder.adParent1.setVisibility(View.VISIBLE);
                    viewHolder.adParent2.setVisibility(View.GONE);
                    viewHolder.adParent1.bindAds(relatedReplies.subList(0, replySize));
                } else {
                    adParentMarginBottom = relatedBottomMargin;
                    viewHolder.adParent1.setVisibility(View.VISIBLE);
                    viewHolder.adParent2.setVisibility(View.VISIBLE);
                    viewHolder.adParent1.bindAds(relatedReplies.subList(0, 2));
                    viewHolder.adParent2.bindAds(relatedReplies.subList(2, relatedReplies.size()));
                }

                // The first row's bottom margin is the wide value when it is the only row and the
                // normal value when the second row sits below it.
                ViewGroup.MarginLayoutParams adParentMargins = (ViewGroup.MarginLayoutParams) viewHolder.adParent1.getLayoutParams();
                adParentMargins.bottomMargin = adParentMarginBottom;
                viewHolder.adParent1.setLayoutParams(adParentMargins);
            } else {
                viewHolder.adParent1.setVisibility(View.GONE);
                viewHolder.adParent2.setVisibility(View.GONE);
            }
        } else {
            viewHolder.adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定计数类文字
     *
     * @param countView 计数view
     * @param count 计数
     * @param suffix 计数单位
     */
    private void bindCountText(TextView countView, String count, String suffix) {
        // Shows the count directly followed by the suffix, so "12" becomes "12" plus the unit
        // text. Only an empty count or suffix hides the view; a non-numeric count leaves its
        // visibility unchanged.
        if (countView != null && !TextUtils.isEmpty(count) && !TextUtils.isEmpty(suffix)) {
            if (isValidNumber(count)) {
                countView.setText(count + suffix);
                countView.setVisibility(View.VISIBLE);
            }
        } else if (countView != null) {
            countView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The null and empty checks mean the count is 0 whenever there is no data.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's class and then checks the item's class again before casting.
        if (viewHolder instanceof ReplyViewHolder) {
            ListItem listItem = items.get(position);
            if (listItem instanceof PostItem) {
                PostItem item = (PostItem) listItem;
                final ReplyViewHolder rvHolder = (ReplyViewHolder) viewHolder;
                final Context context = rvHolder.bestAnswerView.getContext();

                // Clears all fields first, so each later step only needs to set what this post
                // has.
                resetReplyViews(rvHolder);
                rvHolder.nameView.setText(item.getNickName());
                if (item.isBestAnswer()) {
                    rvHolder.bestAnswerView.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(item.getContent())) {
                    ViewGroup.LayoutParams layoutParams = rvHolder.contentView.getLayoutParams();
                    // A layout width of zero or below, including MATCH_PARENT and WRAP_CONTENT, is
                    // replaced by the screen width minus 15 dp on each side. This gives the view a
                    // concrete width before the text goes to EllipsizeTextHelper.
                    if (layoutParams.width <= 0) {
                        int[] screenSize = DisplayUtil.getScreenSize();
                        layoutParams.width = screenSize[0] - (DensityUtils.dpToPx(15.0f) * 2);
                        rvHolder.contentView.setLayoutParams(layoutParams);
                    }

                    int color = Color.parseColor("#3690dd");
                    // The helper returns styled text built with the fixed arguments shown; if it
                    // returns null, the plain content is used.
                    CharSequence spannableString = EllipsizeTextHelper.create().setText(rvHolder.contentView, item.getContent(), 4, color);
                    if (spannableString == null) {
                        spannableString = item.getContent();
                    }
                    rvHolder.contentView.setText(spannableString);
                    rvHolder.contentView.setVisibility(View.VISIBLE);
                }

                bindCountText(rvHolder.likeView, item.getLikeCount(), "赞");
                bindCountText(rvHolder.replyCountView, item.getReplyCount(), "评论");

                if (!TextUtils.isEmpty(item.getDate())) {
                    rvHolder.dateView.setText(item.getDate());
                }

                // Levels 0 to 3 each map to a badge. Any other level leaves the sentinel -1, so
                // the badge stays hidden from the reset.
                int level = item.getLevel();
                int levelIconRes = -1;
                if (level == 0) {
                    levelIconRes = R.drawable.icon_bbs_reply_list_edit_expert;
                } else if (level == 1) {
                    levelIconRes = R.drawable.icon_bbs_reply_list_trainee_expert;
                } else if (level == 2) {
                    levelIconRes = R.drawable.icon_bbs_reply_list_expert;
                } else if (level == 3) {
                    levelIconRes = R.drawable.icon_bbs_reply_list_distinguished_expert;
                }
                if (levelIconRes > -1) {
                    Drawable drawable = context.getResources().getDrawable(levelIconRes);
                    // setCompoundDrawables draws using the drawable's bounds, so without setBounds
                    // the badge would have zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    rvHolder.levelView.setCompoundDrawables(drawable, null, null, null);
                    rvHolder.levelView.setVisibility(View.VISIBLE);
                }

                loadImage(context, rvHolder.avatarView, item.getAvatar());

                bindImages(item, rvHolder, context);

                // Only the row at position 0 carries the related product; every other answer row
                // hides its ad layout.
                if (position == 0) {
                    bindRelatedProduct(context, rvHolder);
                } else {
                    rvHolder.adLayout.setVisibility(View.GONE);
                }

                rvHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = item.getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            PersonalMainHomeActivity.launch(context, userId);
                        }
                    }
                });

                // One listener is shared by all three image views, so tapping any image opens the
                // gallery with the post's full URL list.
                PictureClickListener picClickListener = new PictureClickListener(rvHolder.image1View.getContext(), item.getImages());

                rvHolder.image1View.setOnClickListener(picClickListener);
                rvHolder.image2View.setOnClickListener(picClickListener);
                rvHolder.image3View.setOnClickListener(picClickListener);

                // Passes the item and the position captured at bind time. The event label is
                // one-based, so position 0 reports "answer_list_local_1".
                rvHolder.answerRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.onReplyClick(item, position);

                            ZolEventReporter.sendFromToEventWithExtra(AskEvents.answerListFromEventWithPage("answer_list", "answer_list_local_" + (position + 1), lastUpdateTime)
                                            .setAction("navigate")
                                            .build(),
                                    AskEvents.answerDetailToEventByPage(),
                                    buildQuestionParams());
                        }
                    }
                });
            }
        } else if (viewHolder instanceof NoReplyViewHolder) {
            // bindRelatedProduct also checks for null; this outer check only lets the else branch
            // hide the layout directly.
            BaseViewHolder vHolder = (NoReplyViewHolder) viewHolder;

            if (relatedProduct != null) {
                bindRelatedProduct(vHolder.adLayout.getContext(), vHolder);
            } else {
                vHolder.adLayout.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof OtherAskViewHolder) {
            ListItem listItem = items.get(position);
            if (listItem instanceof TopicItem2) {
                final OtherAskViewHolder avHolder = (OtherAskViewHolder) viewHolder;
                final TopicItem2 otherAskItem = (TopicItem2) listItem;
                // 仅在第一个"其他问题"之前显示分组标题
                final boolean showTopLabel = position > 0 && items.get(position - 1) != null && !(items.get(position - 1) instanceof TopicItem2);
                if (showTopLabel) {
                    String stickyText = String.format(askText, otherAskItem.isTop() ? repleteAskText : hotAskText);
                    avHolder.topLabel.setText(stickyText);
                    avHolder.topLayout.setVisibility(View.GONE);
                    avHolder.topLabel.setVisibility(View.VISIBLE);
                } else {
                    avHolder.topLayout.setVisibility(View.VISIBLE);
                    avHolder.topLabel.setVisibility(View.GONE);
                }

                avHolder.titleView.setText(otherAskItem.getUrl());
                avHolder.nameView.setText(otherAskItem.getSummary());

                // Each count line is shown only for a value above zero and is hidden otherwise,
                // which also clears any state left by a recycled holder.
                if (otherAskItem.getReplyCount() > 0) {
                    avHolder.followView.setText(otherAskItem.getReplyCount() + " 人关注");
                    avHolder.followView.setVisibility(View.VISIBLE);
                } else {
                    avHolder.followView.setVisibility(View.GONE);
                }

                if (otherAskItem.getViewCount() > 0) {
                    avHolder.replyCountView.setText(otherAskItem.getViewCount() + " 回答");
                    avHolder.replyCountView.setVisibility(View.VISIBLE);
                } else {
                    avHolder.replyCountView.setVisibility(View.GONE);
                }

                avHolder.contentView.setText(otherAskItem.getCover());
                loadImage(avHolder.avatarView.getContext(), avHolder.avatarView, otherAskItem.getTime());

                // Only the first image is shown, at full single-image size.
                List<String> images = otherAskItem.getImages();
                if (images != null && !images.isEmpty()) {
                    setImageLayout(avHolder.imageView, fullWidth, singleImageHeight, 0, 0);
                    avHolder.imageView.setVisibility(View.VISIBLE);
                    loadImage(avHolder.imageView.getContext(), avHolder.imageView, images.get(0));
                } else {
                    avHolder.imageView.setVisibility(View.GONE);
                }

                // Opens another reply-list screen keyed by the topic's getTitle value. It then
                // posts an ItemState on EventBus carrying the label flag, position and that value,
                // and logs a MobclickAgent event.
                avHolder.askRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), BBSReplyListActivity.class);
                        intent.putExtra("key_ask_id", otherAskItem.getTitle());
                        v.getContext().startActivity(intent);

                        EventBus.getDefault().post(new ItemState(showTopLabel, position, otherAskItem.getTitle()));
                        MobclickAgent.onEvent(v.getContext(), "hudong_ask_answerlist_function", "related_question");
                    }
                });
            }
        }
    }

    /**
     * Stores both references without notifying; they appear at the next bind.
     */
    public void setRelatedProduct(ProductPlain relatedProduct, ArrayList<ProductItem2> relatedReplies) {
        this.relatedProduct = relatedProduct;
        this.relatedReplies = relatedReplies;
    }

    /**
     * Acts only when a reply list was set: it clears the product, empties the list in place and
     * rebinds every row. With no list set, nothing changes, including relatedProduct.
     */
    public void clearRelated() {
        if (relatedReplies != null) {
            relatedProduct = null;
            relatedReplies.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents with the new items. Null or empty input is ignored, so the old items
     * stay. No notify is called.
     */
    public void setData(List<ListItem> items) {
        if (items != null && !items.isEmpty()) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            } else {
                this.items.clear();
            }

            this.items.addAll(items);
        }
    }

    /**
     * The listener may be null, in which case answer-row taps do nothing.
     */
    public void setItemListener(ReplyItemListener<?> itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Writes the static fields, so the change is seen by every adapter instance; the timestamp
     * records when the id was set.
     */
    public void setQuestionId(String questionId) {
        ReplyListAdapter.questionId = questionId;
        ReplyListAdapter.lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Adds to the end of the current list, ignoring null or empty input, and does not notify.
     */
    public void appendData(List<ListItem> items) {
        if (items != null && !items.isEmpty()) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }

            this.items.addAll(items);
        }
    }

    /**
     * Holds its owner through a WeakReference so the adapter does not keep the owner alive.
     * ref.get() can return null once the owner is collected.
     */
    public static abstract class ReplyItemListener<T> {
        protected WeakReference<T> ref;

        public ReplyItemListener(T t) {
            ref = new WeakReference<>(t);
        }

        public abstract void onReplyClick(PostItem item, int position);
    }

    /**
     * Looks up the answer row's views once per holder so that binding does no findViewById calls.
     */
    private class ReplyViewHolder extends BaseViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView levelView;
        private TextView contentView;
        private ImageView image1View;
        private ImageView image2View;
        private ImageView image3View;
        private TextView likeView;
        private TextView replyCountView;
        private TextView dateView;
        private ImageView bestAnswerView; // 最佳答案
        private View answerRoot;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.head);
            nameView = itemView.findViewById(R.id.name);
            levelView = itemView.findViewById(R.id.level);
            contentView = itemView.findViewById(R.id.content);
            image1View = itemView.findViewById(R.id.img_1);
            image2View = itemView.findViewById(R.id.img_2);
            image3View = itemView.findViewById(R.id.img_3);
            likeView = itemView.findViewById(R.id.zan);
            replyCountView = itemView.findViewById(R.id.reply);
            dateView = itemView.findViewById(R.id.date);
            bestAnswerView = itemView.findViewById(R.id.best_answer);
            answerRoot = itemView.findViewById(R.id.answer_root);
        }
    }

    /**
     * topLayout and topLabel are alternative headers; after each bind exactly one of them is
     * visible.
     */
    private class OtherAskViewHolder extends BaseViewHolder {
        private View topLayout;
        private TextView topLabel;
        private View askRoot;
        private TextView titleView;
        private TextView nameView;
        private TextView followView;
        private TextView replyCountView;
        private TextView contentView;
        private ImageView avatarView;
        private ImageView imageView;

        public OtherAskViewHolder(View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.top_layout_1);
            topLabel = itemView.findViewById(R.id.top_layout_2);
            askRoot = itemView.findViewById(R.id.ask_root);
            titleView = itemView.findViewById(R.id.title);
            nameView = itemView.findViewById(R.id.name);
            followView = itemView.findViewById(R.id.guan_zhu);
            replyCountView = itemView.findViewById(R.id.reply);
            contentView = itemView.findViewById(R.id.content);
            avatarView = itemView.findViewById(R.id.head);
            imageView = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Carries only the ad views found by BaseViewHolder.
     */
    private class NoReplyViewHolder extends BaseViewHolder {
        public NoReplyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Finds the ad views shared by all three layouts; findViewById returns null for any id that a
     * layout lacks. Other-question holders never have bindRelatedProduct called on them.
     */
    private class BaseViewHolder extends RecyclerView.ViewHolder {
        protected View adLayout;
        private BBSReplyListAdParentView adParent1;
        private BBSReplyListAdParentView adParent2;
        protected View productLayout;
        protected ImageView relatedImage;
        protected TextView relatedTitle;

        public BaseViewHolder(View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.ad_layout);
            productLayout = itemView.findViewById(R.id.product_layout);
            relatedImage = itemView.findViewById(R.id.related_product_img);
            relatedTitle = itemView.findViewById(R.id.related_product_title);
            adParent1 = itemView.findViewById(R.id.ad_parent_1);
            adParent2 = itemView.findViewById(R.id.ad_parent_2);
        }
    }

    /**
     * Static, holding the Context weakly so a pending listener does not keep the screen alive. A
     * tap opens the gallery and then sends the picture event.
     */
    private static class PictureClickListener implements View.OnClickListener {
        private WeakReference<Context> contextRef;
        private ArrayList<String> imageUrls;

        public PictureClickListener(Context context, ArrayList<String> imageUrls) {
            this.contextRef = new WeakReference<>(context);
            this.imageUrls = imageUrls;
        }

        @Override
        public void onClick(View v) {
            if (contextRef != null && contextRef.get() != null && imageUrls != null && !imageUrls.isEmpty()) {
                HashMap<String, String> map = new HashMap<>();
                // Keys are "url" plus the index, so two URLs give url0 and url1 in list order.
                for (int i = 0; i < imageUrls.size(); i ++) {
                    map.put("url" + i, imageUrls.get(i));
                }

                PicTourLauncher.open(map, 8, contextRef.get());

                ZolEventReporter.sendFromToEventWithExtra(AskEvents.answerListFromEvent("picture_detail", lastUpdateTime)
                                .setAction("navigate")
                                .build(),
                        PresetEvents.pictureViewToEvent(),
                        buildQuestionParams());
            }
        }
    }
}
