/*
 * Shows a list of SubscribeItem entries, each as a card with a name, a round logo and a follow
 * button. The card's size comes from the screen width. Tapping a card opens
 * HomePageMediaNewsListActivity with the item's fields as extras, and clickEnabled blocks repeat
 * taps for one second across all cards. The follow button goes through PackageClickListener and
 * FollowApi to SubscribeResultCallback, which uses the package-visible context and calls back into
 * updateFocusButton and updateSubscribeState.
 */
package com.obtavel.android.renew.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.personal.view.CircleImageView;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.HomePageMediaNewsListActivity;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import java.util.ArrayList;

public class TechnologyNumPackageRecyleAdapter extends RecyclerView.Adapter<TechnologyNumPackageRecyleAdapter.PackageViewHolder> {

    private ArrayList<SubscribeItem> mediaList;
    /**
     * Package-visible so SubscribeResultCallback can show toasts and start dialogs with it.
     */
    Context context;
    private final int viewTypeDefault = 0;
    private final int clickDelayMillis = 1000;
    /**
     * One flag for the whole adapter, so a tap on any card blocks taps on every card until the
     * reset runs.
     */
    private boolean clickEnabled = true;

    public TechnologyNumPackageRecyleAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null context or item returns before the delay is touched, so such a tap does not block
     * later taps.
     */
    private void startMediaActivity(SubscribeItem item) {
        if (context == null || item == null) {
            return;
        }

        // The extra keys do not follow the getter names: media_id comes from getAuthorName,
        // media_name from getCategoryId, media_icon_url from getCategoryName, and so on. The
        // receiving activity depends on this exact mapping.
        String mediaId = item.getAuthorName();
        String mediaIntro = item.getIcon();
        String mediaType = item.getLinkUrl();
        String mediaName = item.getCategoryId();
        String mediaIconUrl = item.getCategoryName();
        String mediaFromIntro = item.getCoverUrl();
        boolean isMediaHasMark = item.isSubscribed();
        if (!clickEnabled) {
            return;
        }

        // Ignore repeated clicks until the delay has passed
        clickEnabled = false;
        // Posted to the looper of the thread that handled the click, and it sets the flag back to
        // true after clickDelayMillis (1000 ms).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, clickDelayMillis);

        Intent intent = new Intent(context, HomePageMediaNewsListActivity.class);
        intent.putExtra("media_id",mediaId);
        intent.putExtra("media_type",mediaType);
        intent.putExtra("media_intro",mediaIntro);
        intent.putExtra("media_name",mediaName);
        intent.putExtra("media_icon_url",mediaIconUrl);
        intent.putExtra("media_has_mark", isMediaHasMark);
        intent.putExtra("media_from_classid", mediaFromIntro);
        context.startActivity(intent);
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        protected TextView mediaName;
        protected CircleImageView mediaLogo;
        protected Button attentionButton;

        public PackageViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.road_block_view_item_root);
            mediaName = (TextView) itemView.findViewById(R.id.mediaName);
            mediaLogo = itemView.findViewById(R.id.mediaLogo);
            attentionButton = itemView.findViewById(R.id.mediaAttentionState);
        }
    }

    /**
     * When any subscribe ids are saved, only they decide the button state and the item flag is
     * ignored. The key is authorName + "_" + linkUrl, with "1" used when linkUrl is empty. For
     * example, author "abc" with no link is searched for as "abc_1". The search is a substring
     * test on the saved string.
     */
    final void updateFocusButton(TextView view, SubscribeItem item) {
        boolean isMediaHasMark = item.isSubscribed();
        String subscribedList = SubscribePrefs.getSavedSubscribeIds();
        if (StringUtils.isNotEmpty(subscribedList)) {
            String authorName = item.getAuthorName();
            String linkUrl = item.getLinkUrl();
            String arg = StringUtils.isEmpty(linkUrl) ? "1" : linkUrl;
            if (subscribedList.contains(authorName + "_" + arg)) {
                view.setText("已关注");
                view.setTextColor(Color.parseColor("#777777"));
                view.setBackgroundResource(R.drawable.technology_num_package_had_focus_bg);
            } else {
                view.setText("关注");
                view.setTextColor(Color.parseColor("#FFFFFF"));
                view.setBackgroundResource(R.drawable.technology_num_package_focus_bg);
            }
        } else if (isMediaHasMark) {
            view.setText("已关注");
            view.setTextColor(Color.parseColor("#777777"));
            view.setBackgroundResource(R.drawable.technology_num_package_had_focus_bg);
        } else {
            view.setText("关注");
            view.setTextColor(Color.parseColor("#FFFFFF"));
            view.setBackgroundResource(R.drawable.technology_num_package_focus_bg);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (mediaList == null || mediaList.isEmpty()) {
            return 0;
        }
        return mediaList.size();
    }

    /**
     * Finds the first entry whose author name and link both match the given item, with none of the
     * four values empty. It puts that same object back at its index and redraws all rows, so each
     * button runs updateFocusButton again against the new prefs.
     */
    public void updateSubscribeState(SubscribeItem item) {
        ArrayList<SubscribeItem> oldList = mediaList;
        // With no list, nothing is redrawn.
        if(oldList == null || oldList.size() <= 0) return;
        boolean isChanged = false;
        for (int i = 0; i < oldList.size(); i++) {
            SubscribeItem tempItem = oldList.get(i);
            String authorName = tempItem.getAuthorName();
            String linkUrl = tempItem.getLinkUrl();
            boolean isMediaHasMark = tempItem.isSubscribed();
            String itemAuthorName = item.getAuthorName();
            String itemLinkUrl = item.getLinkUrl();
            if (StringUtils.isNotEmpty(authorName)&& StringUtils.isNotEmpty(itemAuthorName)&&
                    StringUtils.isNotEmpty(linkUrl)&& StringUtils.isNotEmpty(itemLinkUrl)&&
                    authorName.equals(itemAuthorName) && linkUrl.equals(itemLinkUrl)) {
                // Passes the entry its own current flag, so the entry's value stays as it was. The
                // follow state shown comes from SubscribePrefs in the redraw.
                tempItem.setSubscribed(isMediaHasMark);
                oldList.remove(i);
                oldList.add(i,tempItem);
                isChanged = true;
                break;
            }
        }
        // Entries missing an author or a link never match, so in that case no refresh happens.
        if(isChanged){
            mediaList = oldList;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        final SubscribeItem item = mediaList.get(position);
        SubscribeItem firstMediaItem = mediaList.get(0);
        int newsListCount = firstMediaItem.getCount();
        int newsListHits = firstMediaItem.getHits();

        int screenWidth = MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels;
        int imgWidth = (int) (screenWidth * 0.5F);
        // Worked example: for a screen 1080 px wide, imgWidth = 540 and imgHeight = 540 / 360 *
        // 284 = 426.
        int imgHeight = (int) ((float) imgWidth / 360.0F * 284);

        // The cast requires the item root's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rootLayout.getLayoutParams();
        layoutParams.height = (int) (screenWidth * 0.5F);
        // The card's width takes imgHeight and its height takes imgWidth, so in the example the
        // card is 426 wide by 540 tall.
        layoutParams.width = imgHeight;
        holder.rootLayout.setLayoutParams(layoutParams);
        // A new listener on each bind captures the item for this position, so a recycled card
        // opens the right media page.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMediaActivity(item);
            }
        });

        // The display name comes from getCategoryId. Setting empty text clears any name left over
        // from a recycled card.
        String mediaName = item.getCategoryId();
        if (StringUtils.isNotEmpty(mediaName)) {
            holder.mediaName.setText(mediaName);
        } else {
            holder.mediaName.setText("");
        }

        // The logo URL comes from getCategoryName.
        String logoUrl = item.getCategoryName();
        if (StringUtils.isNotBlank(logoUrl)) {
            // When photo display is off, a fixed image is shown and nothing is loaded.
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                // Glide's override takes width then height, so the image is requested at 426 by
                // 540 in the example, the same size as the card.
                Glide.with(context).load(logoUrl).transform(new CircleCropTransform())
                        .error(R.drawable.pdplaceholder)
                        .override(imgHeight, imgWidth)
                        .into(holder.mediaLogo);
            } else {
                holder.mediaLogo.setImageResource(R.drawable.no_wifi_img);
            }
        } else {
            // Loading a null model drops any pending load for this view and clears its image.
            Glide.with(context).load((String) null).into(holder.mediaLogo);
            // The placeholder is set as the background, while the image itself was cleared above.
            holder.mediaLogo.setBackgroundResource(R.drawable.pdplaceholder);
        }

        updateFocusButton(holder.attentionButton, item);
        // A new PackageClickListener on each bind ties the button to this position's item and
        // holder.
        holder.attentionButton.setOnClickListener(new PackageClickListener(this, item, holder));
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so the branch in onCreateViewHolder is always taken.
        return viewTypeDefault;
    }

    @Override
    public TechnologyNumPackageRecyleAdapter.PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeDefault) {
            return new PackageViewHolder(LayoutInflater.from(context).inflate(R.layout.renew_news_technology_num_package_view_item, parent, false));
        }
        return null;
    }

    /**
     * A null or empty list is ignored and the current rows stay on screen.
     */
    public void setMediaList(ArrayList<SubscribeItem> mediaList) {
        if(mediaList == null || mediaList.size() <= 0) return;
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }
}
