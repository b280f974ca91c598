/*
 * Shows question-and-answer rows in a RecyclerView, using an image layout for items that have an
 * image URL and a text layout for all others. Items arrive through setData, which replaces the
 * list, or through addItems, which appends to it; neither call notifies. getItemViewType picks the
 * row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on
 * the holder's class. Question text turns gray when BbsQaCache holds the item's session id. The
 * showReply flag, set only by the constructor, lets text rows hide the reply area when there is no
 * reply.
 */
package com.obtavel.android.bbs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.BBSInterlocutionItem;
import com.obtavel.android.common.mvp.base.feedback.FeedbackView;
import com.obtavel.android.db.cache.BbsQaCache;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答界面适配器
 *
 */

public class InterlocutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FeedbackView {
    /**
     * Null until setData or addItems runs; setData stores the caller's list itself, so later
     * changes the caller makes to it show up here.
     */
    private ArrayList<BBSInterlocutionItem> items;

    private Context context;

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * have to differ from each other.
     */
    private final int textType = 1;

    private final int imageType = 2;

    /**
     * Read only by bindTextHolder; image rows never change the visibility of their reply views.
     */
    private boolean showReply;

    /**
     * Questions whose sessionId exists in BbsQaCache are gray and others are dark. An empty
     * sessionId is shown dark.
     */
    private void applyTextColor(String sessionId, TextView holder){
        // A null TextView is skipped. The two colors are instance fields, so they are set before
        // any bind runs.
        if(holder != null){
            holder.setTextColor(!TextUtils.isEmpty(sessionId) && BbsQaCache.exists(sessionId) ? grayColor : darkColor);
        }
    }

    private void bindImageHolder(BBSInterlocutionItem speech, InterlocutionImageHolder holder) {
        String str = speech.getQuestion();
        // Empty values are written as "" rather than skipped, so a recycled holder does not keep
        // the previous row's text.
        if (StringUtils.isNotEmpty(str)) {
            holder.questionText.setText(str);
        } else {
            holder.questionText.setText("");
        }
        applyTextColor(speech.getSessionId(), holder.questionText);
        str = speech.getReplyText();
        if (StringUtils.isNotEmpty(str)) {
            holder.replyText.setText(str);
        } else {
            holder.replyText.setText("");
        }
        str = speech.getReplyCount();
        if (StringUtils.isNotEmpty(str)) {
            // Appends the word for answers to the count, so "12" becomes "12回答".
            holder.replyCountText.setText(str + "回答");
        } else {
            holder.replyCountText.setText("");
        }
        str = speech.getImageUrl();
        // An empty URL would leave the old image in place, but image holders are only created for
        // items with a non-empty URL.
        if (StringUtils.isNotEmpty(str)) {
            Glide.with(holder.replyImage.getContext()).load(str).error(R.drawable.pdplaceholder).centerCrop().into(holder.replyImage);
        }
    }

    private void bindTextHolder(BBSInterlocutionItem speech, InterlocutionTextHolder holder) {
        String str = speech.getQuestion();
        if (StringUtils.isNotEmpty(str)) {
            holder.questionText.setText(str);
        } else {
            holder.questionText.setText("");
        }
        applyTextColor(speech.getSessionId(), holder.questionText);
        // Kept in its own variable because the reply decides visibility further down, after str
        // has been reused for the count.
        String reply = speech.getReplyText();
        if (StringUtils.isNotEmpty(reply)) {
            holder.replyText.setText(reply);
        } else {
            holder.replyText.setText("");
        }
        str = speech.getReplyCount();
        if (StringUtils.isNotEmpty(str)) {
            holder.replyCountText.setText(str + "回答");
        } else {
            holder.replyCountText.setText("");
        }

        // replyText's parent must have LinearLayout params, because they are cast, and it must
        // contain the reply icon. Without a reply, the text, count and icon collapse and the
        // bottom margin becomes 5dp; with a reply they are shown and the margin is 16dp. Both
        // branches set every view and the margin, so a recycled holder never keeps the other
        // state.
        if(showReply){
            View parent = (View) holder.replyText.getParent();
            View icon = parent.findViewById(R.id.bbs_interlocutionr_replay_icon);
            LinearLayout.LayoutParams parentLp = (LinearLayout.LayoutParams) parent.getLayoutParams();
            if(StringUtils.isEmpty(reply)){
                holder.replyText.setVisibility(View.GONE);
                holder.replyCountText.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
                parentLp.bottomMargin = DensityUtils.dpToPx(5.0f);
            }else{
                holder.replyText.setVisibility(View.VISIBLE);
                holder.replyCountText.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
                parentLp.bottomMargin = DensityUtils.dpToPx(16.0f);
            }
            parent.setLayoutParams(parentLp);
        }
    }

    /**
     * Called through FeedbackView; it redraws all rows, which updates the question colors, but
     * only when there are items.
     */
    @Override
    public void showMessage(String message) {
        if (items != null && !items.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Nothing is notified, so the caller must refresh the list; newitems must not be null, or
     * addAll throws.
     */
    public void addItems(List<BBSInterlocutionItem> newitems) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(newitems);
    }

    private final int grayColor = Color.parseColor("#777777");

    private final int darkColor = Color.parseColor("#2f2f2f");

    @Override
    public int getItemCount() {
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item counts as a text row; onBindViewHolder then leaves that holder unbound.
        BBSInterlocutionItem item = items.get(position);
        if (item != null && StringUtils.isNotEmpty(item.getImageUrl())) {
            return imageType;
        } else {
            return textType;
        }
    }

    public BBSInterlocutionItem getItemAt(int position) {
        // Returns null for a null list or for a position at or past the end.
        if (items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items != null && items.size() > 0) {
            BBSInterlocutionItem speech = items.get(position);
            if (speech != null) {
                // Dispatching on the holder class matches getItemViewType, because
                // onCreateViewHolder builds the holder from that type.
                if (holder instanceof InterlocutionImageHolder) {
                    bindImageHolder(speech, (InterlocutionImageHolder) holder);
                } else if (holder instanceof InterlocutionTextHolder) {
                    bindTextHolder(speech, (InterlocutionTextHolder) holder);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == imageType) {
            return new InterlocutionImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .bbs_interlocution_image_item, parent, false));
        } else {
            return new InterlocutionTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .bbs_interlocution_item, parent, false));
        }

    }

    /**
     * data must be an ArrayList or null because of the cast; no refresh is triggered.
     */
    public void setData(List<BBSInterlocutionItem> data) {
        this.items = (ArrayList<BBSInterlocutionItem>) data;
    }

    public InterlocutionAdapter() {
    }

    public InterlocutionAdapter(boolean showReply) {
        this.showReply = showReply;
    }


    /**
     * Finds the three text views once per inflated row, so binding does not search the view tree
     * again.
     */
    class InterlocutionTextHolder extends RecyclerView.ViewHolder {
        protected TextView questionText;
        protected TextView replyText;
        protected TextView replyCountText;

        public InterlocutionTextHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id
                    .bbs_interlocution_question);
            replyText = itemView.findViewById(R.id
                    .bbs_interlocutionr_replay);
            replyCountText = itemView.findViewById(R.id
                    .bbs_interlocutionr_replay_num);
        }
    }

    /**
     * Holds the same text views as the text holder plus the reply image; both layouts must use the
     * same ids for the shared views.
     */
    class InterlocutionImageHolder extends RecyclerView.ViewHolder {
        protected ImageView replyImage;
        protected TextView replyText;
        protected TextView replyCountText;
        protected TextView questionText;

        public InterlocutionImageHolder(View itemView) {
            super(itemView);
            replyImage = itemView.findViewById(R.id.bbs_interlocutionr_replay_img);
            questionText = itemView.findViewById(R.id
                    .bbs_interlocution_question);
            //回复
            replyText = itemView.findViewById(R.id
                    .bbs_interlocutionr_replay);
            //回复数
            replyCountText = itemView.findViewById(R.id
                    .bbs_interlocutionr_replay_num);
        }
    }
}
