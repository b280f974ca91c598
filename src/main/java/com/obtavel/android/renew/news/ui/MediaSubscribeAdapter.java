/*
 * Binds SubscribeItem rows to a single row layout: text fields, an avatar loaded with Glide, an
 * optional badge and a follow button. The list is held by reference, so callers that pass or read
 * it share the same object. setItems adopts a new list and addItems appends to the current one.
 * The follow button's label comes from updateSubscribeButton. Its click goes to a
 * SubscribeClickListener bound to that row's item and holder, and that listener's callback calls
 * updateSubscribeButton again after a follow or unfollow.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.image.RoundImageView;

import java.util.ArrayList;

/**
 * 媒体关注/取消关注的状态
 */
public class MediaSubscribeAdapter extends RecyclerView.Adapter<MediaSubscribeAdapter.ViewHolder> {

    /**
     * The only view type; onCreateViewHolder inflates a row only for this value.
     */
    final private int viewType = 1;
    Context context;
    private ArrayList<SubscribeItem> items;
    private MAppliction application;
    private boolean hasData = false;

    public MediaSubscribeAdapter(Context context, ArrayList<SubscribeItem> items) {
        super();
        this.context = context;
        this.items = items;
        this.application = MAppliction.getInstance();
    }

    /**
     * When the saved ids string is non-empty, it decides the label and the item's own flag is
     * ignored; only when it is empty does isSubscribed decide. The key is the author name, an
     * underscore, then the link URL, with an empty link read as "1". Author "Tech" with no link
     * gives "Tech_1", and any saved string containing that text shows the followed label.
     */
    final void updateSubscribeButton(TextView subscribeButton, SubscribeItem item) {
        boolean hasSubscribed = item.isSubscribed();
        String savedSubscribeIds = SubscribePrefs.getSavedSubscribeIds();

        if (StringUtils.isNotEmpty(savedSubscribeIds)) {
            String authorName = item.getAuthorName();
            String linkUrl = item.getLinkUrl();
            if (StringUtils.isEmpty(linkUrl)) {
                linkUrl = "1";
            }

            String attentionKey = authorName + "_" + linkUrl;

            if (savedSubscribeIds.contains(attentionKey)) {
                subscribeButton.setText("已关注");
                subscribeButton.setBackgroundResource(R.drawable.add_had_subscribe_btn_bg);
            } else {
                subscribeButton.setText("关注");
                subscribeButton.setBackgroundResource(R.drawable.add_subscribe_btn_bg);
            }
        } else {
            if (hasSubscribed) {
                subscribeButton.setText("已关注");
                subscribeButton.setBackgroundResource(R.drawable.add_had_subscribe_btn_bg);
            } else {
                subscribeButton.setText("关注");
                subscribeButton.setBackgroundResource(R.drawable.add_subscribe_btn_bg);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list counts as empty, so the adapter can be built before any data arrives.
        if (items != null && !items.isEmpty()) {
            count = items.size();
        }


        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public void addItems(ArrayList<SubscribeItem> items) {
        // Appends in place, so the list also grows for any caller holding it. A null list is
        // replaced with a new one first.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public ArrayList<SubscribeItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position past the end of the list leaves the holder unchanged.
        if (items.size() <= position)
            return;
        SubscribeItem item = items.get(position);
        if (item == null) {
            return;
        }
        // The name is filled from getCategoryId and the intro from getIcon. Empty values clear the
        // text so a recycled row shows nothing left over from before.
        String name = item.getCategoryId();
        if (StringUtils.isNotEmpty(name)) {

            holder.nameView.setText(name);
        } else {
            holder.nameView.setText("");
        }

        String intro = item.getIcon();
        if (StringUtils.isNotEmpty(intro)) {
            holder.intro.setText(intro);
        } else {
            holder.intro.setText("");
        }

        String num = item.getIconHot();
        if (StringUtils.isNotEmpty(num)) {
            // A count of "0" shows as blank, the same as a missing count.
            if(num.equals("0")){
                holder.subscribeNum.setText("");
            }else {
                holder.subscribeNum.setText(num);
            }
        } else {
            holder.subscribeNum.setText("");
        }

        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            RequestManager req = Glide.with(context);
            // The avatar URL is read from getCategoryName and loaded at 250x187 with no animation.
            // The default image shows while loading and on error.
            req.load(item.getCategoryName()).placeholder(R.drawable.media_default_list).error(R.drawable.media_default_list).override(250, 187).dontAnimate().into(holder.avatar);
            String type = item.getSubtitle();
            if (StringUtils.isNotEmpty(type)) {

                // Subtitle "1" and "2" each pick one of two badge drawables; any other value, or
                // an empty one, hides the badge.
                if (type.equals("1")) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                    holder.vipIcon.setImageResource(R.drawable.icon_kejihao_geren_v);
                } else if (type.equals("2")) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                    holder.vipIcon.setImageResource(R.drawable.icon_kejihao_qiye_v);
                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }

        } else {
            // With photos turned off, the holder's Glide request is cleared so an earlier load
            // cannot fill this recycled row, and the default image shows with no badge.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(R.drawable.media_default_list);
            holder.vipIcon.setVisibility(View.GONE);
        }

        updateSubscribeButton(holder.subscribeButton, item);

        // A new listener is set on each bind, so the button acts on the item now shown rather than
        // one from an earlier bind of this holder.
        holder.subscribeButton.setOnClickListener(new SubscribeClickListener(this, item, holder));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        // Only type 1 yields a holder; getItemViewType never returns any other value.
        switch (viewType) {
            case 1:
                viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.news_meida_add_subscribe_item_view, parent, false));
                break;
        }
        return viewHolder;
    }


    /**
     * The current list must be non-null when a different list is passed. Clearing it also empties
     * that object for anyone else holding it, such as a fragment's initial items list.
     */
    public void setItems(ArrayList<SubscribeItem> items) {
        // 传入的就是当前列表时不能清空，否则数据会丢失
        if (this.items != items) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, intro, subscribeNum, subscribeButton;
        RoundImageView avatar;
        ImageView vipIcon;

        public ViewHolder(View convertView) {
            super(convertView);
            avatar = convertView.findViewById(R.id.iv_media_icon);
            vipIcon = convertView.findViewById(R.id.icon_kejihao_v);
            intro = (TextView) convertView.findViewById(R.id.tv_media_intro);
            subscribeNum = convertView.findViewById(R.id.tv_media_subscribe_num);
            nameView = convertView.findViewById(R.id.tv_media_name);
            subscribeButton = convertView.findViewById(R.id.btn_mark);
        }
    }


}
