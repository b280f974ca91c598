/*
 * Shows a list of chat messages in a RecyclerView using two row layouts, chosen by
 * ChatMessage.isComMsg: true uses the right-hand SentViewHolder, false the left-hand
 * ReceivedViewHolder. Each bind decides whether to show a time header, loads an avatar, then shows
 * one of three content areas by msgType: text, image, or a status tip. Taps on an image, and on a
 * sent image's failure marker, are posted to EventBus as ImageClickEvent or ResendEvent with the
 * row position. setMessages must supply the list before rows are bound; the Context captured in
 * onCreateViewHolder is used by every bind.
 */
package com.obtavel.android.cashback.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.obtavel.android.R;
import com.obtavel.android.cashback.chat.model.ChatMessage;
import com.obtavel.android.cashback.chat.model.ImageClickEvent;
import com.obtavel.android.cashback.chat.model.ResendEvent;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.glide_image.GlideRoundTransform;
import com.obtavel.android.util.DateUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned directly from setMessages, so later changes to the caller's list show up here. It
     * is null until setMessages is called.
     */
    private List<ChatMessage> messages;
    private Context context;
    /**
     * The most recent non-empty icon from a received row. Bind order, not list order, decides
     * which icon an empty one inherits.
     */
    private String lastAvatarUrl;

    /**
     * 是否显示发送时间
     */
    private boolean shouldShowTime(int position) {
        // The first row always shows its time.
        if (position == 0) {
            return true;
        }
        //当与上一条间隔大于5分钟显示时间
        try {
            // Send times are seconds and are scaled to milliseconds. For example, 1000 and 1400
            // differ by 400 s, which is more than 300 s, so the time shows. A null or non-numeric
            // time on either row throws and falls through to false.
            long curTime = Long.parseLong(messages.get(position).getSendTime()) * 1000;
            long lastTime = Long.parseLong(messages.get(position - 1).getSendTime()) * 1000;
            if (curTime - lastTime > 5 * 60 * 1000) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Holders are recycled, so every view whose state depends on the message is set explicitly in
     * each branch below.
     */
    private void bindMessage(MessageViewHolder holder, final int position) {
        ChatMessage message = messages.get(position);
        //显示时间 > 5min
        if (shouldShowTime(position)) {
            holder.timeText.setVisibility(View.VISIBLE);
            String sendTime = message.getSendTime();
            //时间为数字时转换
            long time = 0;
            try {
                // Parsing as int means any value that fails to parse, including one too large for
                // an int, leaves 0, and the raw string is then shown unchanged. time is a long, so
                // the multiplication below cannot overflow.
                time = Integer.parseInt(sendTime);
            } catch (Exception e) {
            }
            if (time == 0) {
                holder.timeText.setText(message.getSendTime());
            } else {
                holder.timeText.setText(DateUtils2.formatDateTime(time * 1000));
            }
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        //显示头像
        try {
            String iconUrl = message.getUserIcon();
            // Sent rows always show the current user's photo and ignore the message's own icon.
            if (holder instanceof SentViewHolder) {
                iconUrl = UserInfoStore.getPhotoUrl();
            } else {
                if (TextUtils.isEmpty(iconUrl)) {
                    iconUrl = lastAvatarUrl;
                } else {
                    lastAvatarUrl = iconUrl;
                }
            }


            // The default avatar covers both a null URL and a failed load. Exceptions are
            // swallowed so one bad avatar does not stop the bind.
            Glide.with(context).asBitmap().load(iconUrl)
                    .placeholder(R.drawable.personal_default_avatar_01)
                    .error(R.drawable.personal_default_avatar_01)
                    .dontAnimate()
                    .into(holder.avatarView);
        } catch (Exception e) {

        }

        //发送普通文字
        if (message.getMsgType() == 0) {
            //隐藏其他内容
            holder.tipLayout.setVisibility(View.GONE);
            // Both non-image areas are hidden first, because a recycled holder may still show them
            // from an earlier message.
            holder.contentImageLayout.setVisibility(View.GONE);

            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(message.getContent());

            //图片消息
        } else if (message.getMsgType() == 1 || message.getMsgType() == 3) {
            //隐藏其他内容
            holder.tipLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);

            holder.contentImageLayout.setVisibility(View.VISIBLE);
            try {
                // The image is decoded at 150x240, center-cropped, then passed to
                // GlideRoundTransform with 4.
                Glide.with(context)
                        .load(message.getContent())
                        .override(150, 240)
                        .transform(new CenterCrop(), new GlideRoundTransform(context, 4))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.contentImage);
            } catch (Exception e) {
            }

            // Only sent rows have upload markers. All three markers are cleared first; status 1
            // shows progress, 2 shows the failure icon and tip, and 0 or any other value shows
            // none.
            if (holder instanceof SentViewHolder) {
                holder.contentImagePro.setVisibility(View.GONE);
                holder.contentImageWrong.setVisibility(View.GONE);
                holder.contentImageWrongTip.setVisibility(View.GONE);

                int uploadStatus = message.getUploadStatus();
                if (uploadStatus == 1) {
                    holder.contentImagePro.setVisibility(View.VISIBLE);
                } else if (uploadStatus == 2) {
                    holder.contentImageWrong.setVisibility(View.VISIBLE);
                    holder.contentImageWrongTip.setVisibility(View.VISIBLE);
                }

                // position is captured when the row is bound, so ResendEvent carries that index
                // until the row is bound again.
                holder.contentImageWrong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ResendEvent(position));
                    }
                });
            }
        } else {
            //可能是其他消息类型，显示 小贴士
            holder.tipLayout.setVisibility(View.VISIBLE);
            holder.contentImageLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);

            // Null fields become empty strings, so the text below always builds.
            String proStatus = message.getProStatus() == null ? "" : message.getProStatus();//状态
            String statusTip = message.getStatusMessage() == null ? "" : message.getStatusMessage();//状态描述
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The status and its description are separated by three spaces. Only the status
            // characters are colored; for example, "Done" colors indexes 0 to 4. An empty status
            // gives an empty span.
            ssb.append(proStatus + "   ");
            ssb.append(statusTip);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#339B35"));
            ssb.setSpan(colorSpan, 0, proStatus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.proStatusText.setText(ssb);
        }
    }

    @Override
    public int getItemCount() {
        if (messages == null) {
            return 0;
        }
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type must agree with both the casts in onBindViewHolder and the layout
        // choice in onCreateViewHolder: 1 means right-hand (sent), 0 means left-hand.
        if (messages.get(position).isComMsg()) {
            return 1;
        }
        return 0;
    }

    /**
     * Replaces the reference and redraws every row; it does not compute differences between lists.
     */
    public void setMessages(List<ChatMessage> list) {
        messages = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts are safe only because getItemViewType maps isComMsg to the holder type built
        // for that position.
        if (messages.get(position).isComMsg()) {
            bindMessage((SentViewHolder) holder, position);
        } else {
            bindMessage((ReceivedViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder holder = null;
        // This is the only place context is set, so binds depend on a holder having been created
        // first.
        context = parent.getContext();
        if (viewType == 1) {
            View sentView = LayoutInflater.from(context).inflate(R.layout.cash_back_chat_message_right, parent, false);
            holder = new SentViewHolder(sentView);
        } else {
            View receivedView = LayoutInflater.from(context).inflate(R.layout.cash_back_chat_message_left, parent, false);
            holder = new ReceivedViewHolder(receivedView);
        }
        return holder;
    }

    /**
     * Subclasses with no members of their own; bindMessage tells them apart with instanceof.
     */
    public class SentViewHolder extends MessageViewHolder {

        public SentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ReceivedViewHolder extends MessageViewHolder {

        public ReceivedViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Both row layouts must contain content_image, because its click listener is attached without
     * a null check.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        ImageView avatarView;
        TextView contentText;
        LinearLayout tipLayout;
        TextView proStatusText;
        RelativeLayout contentImageLayout;
        ImageView contentImage;
        ImageView contentImageWrong;
        ImageView contentImagePro;//上传中的提示
        TextView contentImageWrongTip;

        public MessageViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.send_time);
            avatarView = itemView.findViewById(R.id.user_icon);
            contentText = itemView.findViewById(R.id.content);
            tipLayout = itemView.findViewById(R.id.tip_layout);
            proStatusText = itemView.findViewById(R.id.pro_status);

            contentImageLayout = itemView.findViewById(R.id.content_image_layout);
            contentImage = itemView.findViewById(R.id.content_image);
            contentImageWrong = itemView.findViewById(R.id.content_image_wrong);
            contentImagePro = itemView.findViewById(R.id.content_image_pro);
            contentImageWrongTip = itemView.findViewById(R.id.content_image_wrong_tip);

            contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so the event carries the row's
                    // current position rather than the bound one.
                    EventBus.getDefault().post(new ImageClickEvent(getLayoutPosition()));
                }
            });

        }
    }
}
