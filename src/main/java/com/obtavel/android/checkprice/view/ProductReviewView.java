/*
 * Builds a product review block as a vertical stack of three inflated layouts: a rating summary,
 * one featured user review, and a "more" row. setReview is the single entry point; it stores the
 * listener, inflates and adds the layouts, binds their child views into fields, then fills them
 * from a ProductReview. For a null review it hides the summary and featured parts and shows the
 * write-comment entry instead. Clicks on the summary, labels, featured review and more row all
 * report through the same listener, and several also log an analytics event. setLiked reads the
 * like counter bound from the featured layout, so it only works after setReview has run.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductReview;
import com.obtavel.android.checkprice.view.detail.TrackableView;
import com.obtavel.android.util.HtmlUtil;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.widget.LabelsView;
import com.obtavel.android.widget.VerticalImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品库口碑点评模块
 */

public class ProductReviewView extends LinearLayout implements TrackableView {

    /**
     * Kept from the constructor and used for Glide requests and analytics events; every
     * constructor sets it together with the inflater.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Set by setReview; every click handler checks it for null, so a click with no listener does
     * nothing beyond any analytics call.
     */
    private ReviewActionListener actionListener;

    /**
     * The summary fields below are filled by bindSummaryViews and stay null until setReview has
     * inflated the summary layout.
     */
    private LinearLayout summaryStarRateLayout;
    private TextView summaryRecommendNumber;
    private ImageView summaryRecommendArrow;
    private LinearLayout summaryCommentLayout;

    private RelativeLayout summaryCommentHistogram;
    private RatingBar summaryCommentRate;
    private TextView summaryCommentScore;
    private SummaryColumnView summaryCommentColumn;
    private SummaryColumnTextView summaryCommentColumnText;
    private LabelsView goodLabels;
    private LabelsView badLabels;

    /**
     * The featured-review fields below are filled by bindEssenceViews and stay null until
     * setReview has inflated that layout.
     */
    private LinearLayout essenceLayout;
    private TextView essenceCommentTitle;
    private ImageView essenceCommentPortrait;
    private TextView essenceCommentName;
    private TextView essenceCommentAdvantage;
    private TextView essenceCommentDefect;
    private TextView essenceCommentSum;
    private LinearLayout essenceCommentLayout;
    private TextView essenceCommentScoreNumber;
    /**
     * bindEssence writes the purchase price into essenceScorePrice, the purchase time into
     * essenceScoreData and the purchase place into essenceScoreLocal.
     */
    private TextView essenceScorePrice, essenceScoreData, essenceScoreLocal;
    private LinearLayout essenceBuyLayout;
    private FrameLayout essenceImageLayout;
    private ImageView bigImage;
    private LinearLayout smallImageLayout;
    /**
     * The three thumbnails are used only when a review has at least three pictures; otherwise
     * bigImage shows the first picture.
     */
    private ImageView firstImage, secondImage, thirdImage;
    private TextView essenceUserLike, essenceUserReply;
    private TextView essenceUpdateTime;

    /**
     * Made visible only when setReview receives a null review.
     */
    private LinearLayout productWriteComment;


    /**
     * Builds no children here; all three sections are inflated later by setReview through
     * addCommentViews.
     */
    public ProductReviewView(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public ProductReviewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public ProductReviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The API 21+ four-argument form, with the same setup as the other constructors.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductReviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Looks up each child of the featured-review layout by id. It must run on the view just
     * inflated by addCommentViews, before bindEssence reads any of these fields, and an id missing
     * from the layout leaves its field null.
     */
    private void bindEssenceViews(LinearLayout view) {
        essenceLayout = view.findViewById(R.id.summary_essence_layout);
        essenceCommentTitle = view.findViewById(R.id.summary_essence_comment_title);
        essenceCommentPortrait = view.findViewById(R.id.summary_essence_comment_portrait);
        essenceCommentName = view.findViewById(R.id.summary_essence_comment_name);
        essenceCommentAdvantage = view.findViewById(R.id.summary_essence_comment_advantage);
        essenceCommentDefect = view.findViewById(R.id.summary_essence_comment_defect);
        essenceCommentSum = view.findViewById(R.id.summary_essence_comment_sum);
        essenceCommentLayout = view.findViewById(R.id.summary_essence_comment);
        essenceCommentScoreNumber = view.findViewById(R.id.summary_essence_comment_score_number);
        essenceUserLike = view.findViewById(R.id.summary_essence_user_like);
        essenceUserReply = view.findViewById(R.id.summary_essence_user_reply);
        essenceUpdateTime = view.findViewById(R.id.summary_essence_update_time);
        essenceBuyLayout = view.findViewById(R.id.product_detail_essence_comment_buy_layout);
        essenceScorePrice = view.findViewById(R.id.tv_essence_comment_score_price);
        essenceScoreData = view.findViewById(R.id.tv_essence_comment_score_data);
        essenceScoreLocal = view.findViewById(R.id.tv_essence_comment_score_local);
        essenceImageLayout = view.findViewById(R.id.essence_comment_image_layout);
        bigImage = view.findViewById(R.id.big_image);
        smallImageLayout = view.findViewById(R.id.small_image);
        firstImage = view.findViewById(R.id.first_image);
        secondImage = view.findViewById(R.id.second_image);
        thirdImage = view.findViewById(R.id.third_image);
    }

    /**
     * Looks up the summary children and wires their clicks. The star area sends
     * onMoreClick("middle"), both label groups send onMoreClick(null), and all three log the same
     * analytics event; the write-comment item only calls onWriteClick. The click goes on the inner
     * item, while productWriteComment is the container that setReview shows for a null review.
     */
    private void bindSummaryViews(LinearLayout view) {
        summaryStarRateLayout = view.findViewById(R.id.summary_star_rate_layout);
        summaryRecommendNumber = view.findViewById(R.id.summary_recomment_number);
        summaryRecommendArrow = view.findViewById(R.id.summary_recomment_arror);
        summaryCommentLayout = view.findViewById(R.id.summary_comment_layout);

        summaryCommentHistogram = view.findViewById(R.id.summary_comment_histogram);
        summaryCommentRate = view.findViewById(R.id.summary_comment_rate);
        summaryCommentScore = view.findViewById(R.id.summary_comment_score);
        summaryCommentColumn = view.findViewById(R.id.summary_comment_column);
        summaryCommentColumnText = view.findViewById(R.id.summary_comment_column_text);
        goodLabels = view.findViewById(R.id.good_labels);
        badLabels = view.findViewById(R.id.bad_labels);
        productWriteComment = view.findViewById(R.id.product_write_comment);

        summaryStarRateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onMoreClick("middle");
                }
                MobclickAgent.onEvent(context,"chanpinku_detail_dianping","topmore");
            }
        });

        view.findViewById(R.id.product_write_comment_item).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onWriteClick();
                }
            }
        });

        goodLabels.setOnLabelClickListener(new LabelsView.LabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                if (actionListener != null) {
                    actionListener.onMoreClick(null);
                }
                MobclickAgent.onEvent(context,"chanpinku_detail_dianping","topmore");

            }
        });
        badLabels.setOnLabelClickListener(new LabelsView.LabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                if (actionListener != null) {
                    actionListener.onMoreClick(null);
                }
                MobclickAgent.onEvent(context,"chanpinku_detail_dianping","topmore");
            }
        });
    }

    /**
     * Fills the summary from the review: the count text, the score and stars, the per-aspect
     * columns, and the good and bad tag groups. Each part is hidden when its data is empty.
     */
    private void bindSummary(ProductReview review) {
        String str = review.getAllNum();
        // A non-empty count is formatted into a string resource; an empty or null count is set as
        // it is, which leaves the view blank.
        if (!TextUtils.isEmpty(str)) {
            str = String.format(MAppliction.getInstance().getResources().getString(R.string.summary_essence_comment_num), review.getAllNum());
            summaryRecommendNumber.setText(str);
        } else {
            summaryRecommendNumber.setText(str);
        }
        str = review.getGrade();
        summaryCommentScore.setText(str);
        // An empty grade hides only the rating bar. Otherwise the bar gets half the parsed grade,
        // so "8.6" gives 4.3 stars. A non-numeric grade falls back to 0 stars while its raw text
        // still shows in the score view.
        if (TextUtils.isEmpty(str)) {
            summaryCommentRate.setVisibility(GONE);
        } else {
            float a = 0;
            try {
                a = Float.parseFloat(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            summaryCommentRate.setRating(a / 2);
        }


        // Columns are drawn only when the flag is exactly "1" and the characteristic data is
        // non-null. Old children are removed first so that setting columns again does not stack
        // them; in every other case the whole histogram block is hidden.
        if (!TextUtils.isEmpty(review.getIsHaveCharacter()) && review.getIsHaveCharacter().equals("1") && review.getCharacteristic() != null) {
            summaryCommentColumn.removeAllViews();
            summaryCommentColumnText.removeAllViews();
            summaryCommentColumn.setColumns(review.getCharacteristic());
            summaryCommentColumnText.setColumns(review.getCharacteristic());
        } else {
            summaryCommentHistogram.setVisibility(GONE);
        }

        // The casts to ArrayList require the model to return ArrayList instances; any other List
        // type would throw ClassCastException here. An empty or null list hides the label group.
        List<String> good = review.getGoodTag();
        if (good != null && good.size() > 0) {
            goodLabels.setVisibility(VISIBLE);
            goodLabels.setSelectType(LabelsView.SelectType.NONE);
            goodLabels.setLabels((ArrayList<String>) good);
        } else {
            goodLabels.setVisibility(GONE);
        }

        List<String> bad = review.getBad();
        if (bad != null && bad.size() > 0) {
            badLabels.setVisibility(VISIBLE);
            badLabels.setSelectType(LabelsView.SelectType.NONE);
            badLabels.setLabels((ArrayList<String>) bad);
        } else {
            badLabels.setVisibility(GONE);
        }
    }

    /**
     * Inflates the three sections with attachToRoot false and adds them in order: summary,
     * featured review, more row. Each call appends a new set of children and points the fields at
     * the newest one. The featured section and the more row both call onMoreClick(null) and log no
     * analytics.
     */
    private void addCommentViews() {
        LinearLayout summaryView = (LinearLayout) layoutInflater.inflate(R.layout.price_product_summary_comment, this, false);
        bindSummaryViews(summaryView);
        addView(summaryView);
        LinearLayout essenceView = (LinearLayout) layoutInflater.inflate(R.layout.summary_essence_comment, this, false);
        addView(essenceView);
        // Binding after addView still works, because findViewById searches within the inflated
        // subtree.
        bindEssenceViews(essenceView);

        essenceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onMoreClick(null);
                }
            }
        });

        RelativeLayout moreView = (RelativeLayout) layoutInflater.inflate(R.layout.summary_essence_comment_more, this, false);
        addView(moreView);
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onMoreClick(null);
                }
            }
        });
    }


    /**
     * Fills the featured review from review.getUserReview(), which is fetched again on every
     * access. A null user review hides only the inner comment layout. A review with no summary,
     * good point or bad point hides the whole featured section and returns before anything else is
     * bound.
     */
    private void bindEssence(final ProductReview review) {
        if (review.getUserReview() == null) {
            essenceCommentLayout.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(review.getUserReview().getSummary())
                    && TextUtils.isEmpty(review.getUserReview().getBadPoint())
                    && TextUtils.isEmpty(review.getUserReview().getGoodPoint())) {
                essenceLayout.setVisibility(GONE);
                return;
            }
            // An exception from the avatar request is swallowed so that the remaining fields still
            // bind; on a load error Glide shows the default avatar.
            try {
                Glide.with(context).load(review.getUserReview().getUserFace())
                        .transform(new CircleCropTransform())
                        .error(R.drawable.personal_default_avatar)
                        .into(essenceCommentPortrait);
            } catch (Exception e) {

            }
            essenceCommentName.setText(review.getUserReview().getNickName());
            essenceCommentScoreNumber.setText(review.getUserReview().getGrade());

            // The local price holds the purchase time and data holds the purchase price. They are
            // written accordingly below: the time goes to essenceScoreData, and the price goes
            // with a ¥ prefix to essenceScorePrice.
            String price = review.getUserReview().getBuyProTime();
            String data = review.getUserReview().getBuyProPrice();
            String local = review.getUserReview().getBuyProPlace();

            // The purchase row shows when any of the three values is present. Each missing value
            // then shows "--", so the row keeps its shape.
            if (TextUtils.isEmpty(price) && TextUtils.isEmpty(data) && TextUtils.isEmpty(local)) {
                essenceBuyLayout.setVisibility(GONE);
            } else {
                essenceBuyLayout.setVisibility(VISIBLE);
                //时间
                if (TextUtils.isEmpty(price)) {
                    essenceScoreData.setText("--");
                } else {
                    essenceScoreData.setText(price);
                }
                //价格
                if (TextUtils.isEmpty(data)) {
                    essenceScorePrice.setText("--");
                } else {
                    essenceScorePrice.setText("¥" + data);
                }
                //地点
                if (TextUtils.isEmpty(local)) {
                    essenceScoreLocal.setText("--");
                } else {
                    essenceScoreLocal.setText(local);
                }
            }


            String isClassicComment = review.getUserReview().getHaoshuo();

            essenceUpdateTime.setText(review.getUserReview().getDataTime());
            if (!TextUtils.isEmpty(isClassicComment)) {
                isClassicComment.equals("1");
            }

            // The title may contain HTML, which HtmlUtil.safeFromHtml converts before display.
            // Title visibility is set both ways, while the advantage, defect and summary views
            // below are only ever hidden.
            if (TextUtils.isEmpty(review.getUserReview().getTitle())) {
                essenceCommentTitle.setVisibility(GONE);
            } else {
                essenceCommentTitle.setVisibility(VISIBLE);

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(HtmlUtil.safeFromHtml(review.getUserReview().getTitle()));
                essenceCommentTitle.setText(builder);
            }

            if (TextUtils.isEmpty(review.getUserReview().getGoodPoint())) {
                essenceCommentAdvantage.setVisibility(GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The three leading spaces leave room for the icon: the image span covers index 0
                // to 1, so it replaces the first space and leaves two spaces as a gap before the
                // text. If loading or sizing the icon fails, the exception is swallowed and the
                // text shows with plain spaces.
                builder.append("   " + HtmlUtil.safeFromHtml(review.getUserReview().getGoodPoint()));
                try {
                    Drawable drawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.summary_essence_comment_advantage);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    builder.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
                essenceCommentAdvantage.setText(builder);
            }

            if (TextUtils.isEmpty(review.getUserReview().getBadPoint())) {
                essenceCommentDefect.setVisibility(GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Same icon layout as the advantage text, using the defect icon.
                builder.append("   " + HtmlUtil.safeFromHtml(review.getUserReview().getBadPoint()));
                try {
                    Drawable drawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.summary_essence_comment_defect);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    builder.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {

                }
                essenceCommentDefect.setText(builder);
            }


            if (TextUtils.isEmpty(review.getUserReview().getSummary())) {
                essenceCommentSum.setVisibility(GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Same icon layout as the advantage text, but with no try block, so a failure
                // while getting the summary icon propagates out of setReview.
                builder.append("   " + HtmlUtil.safeFromHtml(review.getUserReview().getSummary()));
                Drawable drawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.summary_essence_comment_sum);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                builder.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                essenceCommentSum.setText(builder);
            }

            // A null or empty list hides the image area. At least three pictures fill the
            // thumbnails from entries 0, 1 and 2 and ignore the rest, so five pictures show only
            // the first three. One or two pictures show only entry 0, in the big image.
            if (review.getUserReview().getPicture() == null || review.getUserReview().getPicture().size() == 0) {
                essenceImageLayout.setVisibility(GONE);
            } else {
                essenceImageLayout.setVisibility(VISIBLE);
                List<String> picture = review.getUserReview().getPicture();
                if (picture.size() >= 3) {
                    smallImageLayout.setVisibility(VISIBLE);
                    bigImage.setVisibility(GONE);
                    try {
                        Glide.with(context).load(picture.get(0))
                                .placeholder(R.drawable.bplaceholder)
                                .error(R.drawable.bplaceholder)
                                .into(firstImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Glide.with(context).load(picture.get(1))
                                .placeholder(R.drawable.bplaceholder)
                                .error(R.drawable.bplaceholder)
                                .into(secondImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Glide.with(context).load(picture.get(2))
                                .placeholder(R.drawable.bplaceholder)
                                .error(R.drawable.bplaceholder)
                                .into(thirdImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    smallImageLayout.setVisibility(GONE);
                    bigImage.setVisibility(VISIBLE);
                    try {
                        Glide.with(context).load(picture.get(0))
                                .placeholder(R.drawable.bplaceholder)
                                .error(R.drawable.bplaceholder)
                                .into(bigImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Missing counts display as "0", which setLiked can then parse and increment.
            String like = review.getUserReview().getLike();
            if (TextUtils.isEmpty(like)) {
                like = "0";
            }
            essenceUserLike.setText(like);
            String reply = review.getUserReview().getReply();
            if (TextUtils.isEmpty(reply)) {
                reply = "0";
            }
            essenceUserReply.setText(reply);
            // Only the like count is clickable here. It sends the featured review id to
            // onLikeClick, and the view itself changes nothing until setLiked is called.
            essenceUserLike.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onLikeClick(review.getUserReview().getRevId());
                    }
                }
            });
        }
    }

    /**
     * Stores the listener before inflating, so the click handlers wired during inflation see it.
     * For a null review the summary comment area, count and arrow are hidden and the write-comment
     * entry is shown; the more row stays visible.
     */
    public void setReview(ProductReview review, ReviewActionListener listener) {
        this.actionListener = listener;
        addCommentViews();
        if (review != null) {
            bindSummary(review);
            bindEssence(review);
        } else {
            summaryCommentLayout.setVisibility(GONE);
            summaryRecommendNumber.setVisibility(GONE);
            summaryRecommendArrow.setVisibility(GONE);
            productWriteComment.setVisibility(VISIBLE);
            essenceLayout.setVisibility(GONE);
        }
    }

    /**
     * Acts only when liked is true: it swaps in the liked icon and adds one to the displayed
     * count, so "12" becomes "13". A false value leaves both icon and count as they are, so this
     * method cannot undo a like. The icon gets explicit bounds from its minimum size because
     * setCompoundDrawables draws with the bounds already set.
     */
    public void setLiked(boolean liked) {
        if (!liked) {
            return;
        }
        Drawable drawable = getResources().getDrawable(R.drawable.product_detail_comment_liking);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        essenceUserLike.setCompoundDrawables(drawable, null, null, null);
        String likeStr = essenceUserLike.getText().toString();
        // stays -1 when the current text is not a number, which keeps the old text
        int likeCount = -1;
        try {
            likeCount = Integer.parseInt(likeStr);
            likeCount++;
        } catch (Exception e) {

        }
        if (likeCount == -1) {
            essenceUserLike.setText(likeStr);
        } else {
            essenceUserLike.setText(likeCount + "");
        }
    }

    /**
     * Both TrackableView hooks are empty, so hiding or showing through that interface has no
     * effect on this view.
     */
    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }


    /**
     * onMoreClick receives "middle" from the star area and null from every other source;
     * onWriteClick comes from the write-comment item; onLikeClick receives the featured review id.
     */
    public interface ReviewActionListener {
        void onMoreClick(String id);

        void onWriteClick();

        void onLikeClick(String id);
    }
}
