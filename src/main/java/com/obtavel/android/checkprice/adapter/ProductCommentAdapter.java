/*
 * Shows a list of product reviews. Each row shows the product name, title, star score, date,
 * optional merit, shortcoming and content blocks, author, reply count and like count. The images
 * are laid out according to whether the review is flagged through isHaoShuo and how many pictures
 * it has. setComments replaces the list and refreshes every row. Taps go to ProductSpecListener
 * with the row index: the name goes to onSpecSelected, the image grid to onPageChanged, the reply
 * count to onCountChanged and the like count to onTabChanged. The context used for Glide and the
 * grid adapters is stored in onCreateViewHolder.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductCommentItem;
import com.obtavel.android.listener.ProductSpecListener;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.widget.VerticalImageSpan;

import java.util.List;

public class ProductCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProductCommentItem> comments;
    private ProductSpecListener listener;
    /**
     * Glide's target size is a screen-width-based box of 680/720 by 295/720 of the width. On a
     * 1080 px screen that is 1020 by 442 px; integer division drops the .5 from 442.5.
     */
    private int imageWidth = DisplayUtil.getScreenSize()[0] * 680 / 720;
    private int imageHeight = DisplayUtil.getScreenSize()[0] * 295 / 720;

    public ProductCommentAdapter(ProductSpecListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (comments == null) {
            return 0;
        }
        return comments.size();
    }

    /**
     * The list is kept by reference, and every row is rebound.
     */
    public void setComments(List<ProductCommentItem> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final ProductCommentItem comment = comments.get(i);
        CommentHolder commentHolder = (CommentHolder) holder;
        // A null entry returns before anything is bound, so a recycled holder keeps whatever it
        // last showed.
        if (comment == null) {
            return;
        }
        commentHolder.nameView.setText(comment.getProName());
        commentHolder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//规格
                if (listener != null) {
                    listener.onSpecSelected(comment.getSubcateId(), comment.getProId());
                }
            }
        });
        boolean isSpecialReview = false;
        // The flag counts only when it is exactly "1". Empty, null or any other value takes the
        // plain picture-and-text branch.
        if (!TextUtils.isEmpty(comment.getIsHaoShuo()) && comment.getIsHaoShuo().equals("1")) {
//好说评论
            isSpecialReview = true;
        }
        List<String> images = comment.getPic();
        if (images != null && images.size() != 0) {
            commentHolder.imageLayout.setVisibility(View.VISIBLE);
        } else {
            commentHolder.imageLayout.setVisibility(View.GONE);
        }

        if (isSpecialReview) {
//好说评论
            SpannableStringBuilder span = new SpannableStringBuilder();
            // The three leading spaces make room for the tag. The span covers index 0, so the
            // first space is drawn as the tag image and the other two spaces separate it from the
            // title.
            span.append("   " + comment.getTitle());
            Drawable drawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_comment_haoshuo_tag);
            // An ImageSpan draws nothing until its drawable has bounds. Those bounds are set here
            // to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            span.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentHolder.descView.setText(span);
            // These defaults are set before the branches on image count, so each branch only turns
            // on what it needs.
            commentHolder.moreImageGrid.setVisibility(View.GONE);
            commentHolder.updateNumView.setVisibility(View.VISIBLE);
            commentHolder.bigImage.setVisibility(View.GONE);
            if (images != null && images.size() > 0) {
                // With one image, the big image spans the full width at a height of 295/720 of the
                // screen width, 442 px on a 1080 px screen. Glide loads it at imageWidth by
                // imageHeight, showing a half-size thumbnail first.
                if (images.size() == 1) {
                    commentHolder.bigImage.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams thumbParams = (FrameLayout.LayoutParams) commentHolder.bigImage.getLayoutParams();
                    int width = DisplayUtil.getScreenSize()[0];
                    thumbParams.height = width * 295 / 720;
                    thumbParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    commentHolder.bigImage.setLayoutParams(thumbParams);
                    try {
                        Glide.with(context)
                                .load(images.get(0))
                                .override(imageWidth, imageHeight)
                                .thumbnail(0.5f)
                                .dontAnimate()
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(commentHolder.bigImage);
                    } catch (Exception e) {

                    }
                } else if (images.size() < 3) {
                    commentHolder.updateNumView.setVisibility(View.GONE);
                    commentHolder.bigImage.setVisibility(View.GONE);
                } else {
                    // With three or more images, only the first three go to the grid. The title
                    // set here replaces the tagged text built above.
                    if (images.size() > 3) {
                        images = images.subList(0, 3);
                    }
                    commentHolder.bigImage.setVisibility(View.GONE);
                    commentHolder.moreImageGrid.setVisibility(View.VISIBLE);
                    commentHolder.descView.setText(comment.getTitle());
                    final ProductCommentImageAdapter adapter = new ProductCommentImageAdapter(context);
                    if (images != null && images.size() > 3) {
                        images = images.subList(0, 3);
                    }
                    adapter.setImageUrls(images);
                    commentHolder.moreImageGrid.setAdapter(adapter);
                    commentHolder.moreImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
//打开图库
                            if (listener != null) {
                                listener.onPageChanged(i);
                            }
                        }
                    });
                }
                // The update count is the article number followed by "更", so "5" becomes "5更". The
                // view is hidden when the number is empty or "0". Once hidden, nothing in this
                // bind shows it again.
                String updateNum = comment.getArticleNum();
                if (TextUtils.isEmpty(updateNum) || updateNum.equals("0")) {
                    commentHolder.updateNumView.setVisibility(View.GONE);
                }
                updateNum += "更";

                commentHolder.updateNumView.setText(updateNum);
            }
        } else {
//图文
            commentHolder.updateNumView.setVisibility(View.GONE);
            commentHolder.bigImage.setVisibility(View.GONE);
            commentHolder.moreImageGrid.setVisibility(View.VISIBLE);
            commentHolder.descView.setText(comment.getTitle());
            final ProductCommentImageAdapter adapter = new ProductCommentImageAdapter(context);
            if (images != null && images.size() > 3) {
                images = images.subList(0, 3);
            }
            adapter.setImageUrls(images);
            commentHolder.moreImageGrid.setAdapter(adapter);
            commentHolder.moreImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
//打开图库
                    if (listener != null) {
                        listener.onPageChanged(i);
                    }
                }
            });


        }
        // A null or unparseable star value falls back to 0. The text shows the float as is, and
        // the bar gets half of it: "8" shows "8.0" and 4 stars.
        float star = 0;
        try {
            star = Float.parseFloat(comment.getStar());
        } catch (Exception e) {

        }

        commentHolder.scoreView.setText(star + "");
        commentHolder.ratingBar.setRating(star / 2);
        commentHolder.dateView.setText(comment.getInputTime());

        String merit = comment.getMerit();
        if (!TextUtils.isEmpty(merit)) {
            commentHolder.fineLayout.setVisibility(View.VISIBLE);
            commentHolder.fineView.setText(merit);
        } else {
            commentHolder.fineLayout.setVisibility(View.GONE);
        }
        String shortcoming = comment.getShortcoming();
        if (!TextUtils.isEmpty(shortcoming)) {
            commentHolder.defectLayout.setVisibility(View.VISIBLE);
            commentHolder.defectView.setText(shortcoming);
        } else {
            commentHolder.defectLayout.setVisibility(View.GONE);
        }
        String wapTitle = comment.getContent();
        // The content block is never shown for flagged reviews, even when the text is non-empty.
        if (!TextUtils.isEmpty(wapTitle) && !isSpecialReview) {
            commentHolder.summaryLayout.setVisibility(View.VISIBLE);
            commentHolder.summaryView.setText(wapTitle);
        } else {
            commentHolder.summaryLayout.setVisibility(View.GONE);
        }

        commentHolder.userNameView.setText(comment.getNickName());
        commentHolder.replyNumView.setText(comment.getReplyNum());
        commentHolder.replyNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//回应
                if (listener != null) {
                    listener.onCountChanged(i);
                }
            }
        });

        commentHolder.likeNumView.setText(comment.getGoodNum());
        // The like icon changes with isLike. The count text comes straight from getGoodNum.
        if (comment.isLike()) {
            commentHolder.likeNumView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_comment_likeing, 0, 0, 0);
        } else {
            commentHolder.likeNumView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_comment_like, 0, 0, 0);
        }
        commentHolder.likeNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//喜欢
                if (listener != null) {
                    listener.onTabChanged(i);
                }

            }
        });
        // Only the last row hides its divider line. This depends on setComments rebinding every
        // row when the list changes.
        if (i == comments.size() - 1) {
            commentHolder.lineSpace.setVisibility(View.GONE);
        } else {
            commentHolder.lineSpace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This field is the context later used for Glide and for the image grid adapters.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.product_comment_good_item, parent, false);
        return new CommentHolder(view);
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView descView;
        RatingBar ratingBar;
        TextView scoreView;
        TextView dateView;
        LinearLayout fineLayout;
        TextView fineView;
        LinearLayout defectLayout;
        TextView defectView;
        LinearLayout summaryLayout;
        TextView summaryView;
        FrameLayout imageLayout;
        ImageView bigImage;
        TextView updateNumView;
        GridView moreImageGrid;
        TextView userNameView;
        TextView replyNumView;
        TextView likeNumView;
        ImageView lineSpace;

        public CommentHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.product_name);
            descView = view.findViewById(R.id.product_comment_des);
            ratingBar = view.findViewById(R.id.product_comment_star);
            scoreView = view.findViewById(R.id.product_comment_fraction);
            dateView = view.findViewById(R.id.product_comment_date);
            fineLayout = view.findViewById(R.id.product_comment_fine_layout);
            fineView = view.findViewById(R.id.product_comment_fine);
            defectLayout = view.findViewById(R.id.product_comment_defect_layout);
            defectView = view.findViewById(R.id.product_comment_defect);
            summaryLayout = view.findViewById(R.id.product_comment_summary_layout);
            summaryView = view.findViewById(R.id.product_comment_summary);
            imageLayout = view.findViewById(R.id.product_comment_image_layout);
            bigImage = view.findViewById(R.id.product_comment_big_icon);
            updateNumView = view.findViewById(R.id.product_comment_update_number);
            moreImageGrid = view.findViewById(R.id.product_comment_more_image);
            userNameView = view.findViewById(R.id.user_name);
            replyNumView = view.findViewById(R.id.product_comment_reply_number);
            likeNumView = view.findViewById(R.id.product_comment_like_number);
            lineSpace = view.findViewById(R.id.line_space);

        }
    }


}
