/*
 * Shows community cards, each built from a CommunityInfoBean, with up to three entries from that
 * bean's inner community list and at most five cards in all. setData swaps in the list and
 * refreshes. onCreateViewHolder inflates a data-binding row and keeps it in a BindingViewHolder.
 * onBindViewHolder fills the row and loads each avatar through loadImage. Tapping a card's first
 * image layout opens the community list page for that card's class name.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.R;
import com.obtavel.android.community.CommunityListActivity;
import com.obtavel.android.databinding.SubscribeNofollowShequItemBinding;
import com.obtavel.android.renew.news.model.newbean.CommunityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter2 extends RecyclerView.Adapter {

    /**
     * Upper bound on the cards shown, whatever the size of the list.
     */
    private final int maxCount = 5;
    /**
     * Raw list; each element is cast to CommunityInfoBean when its row is bound.
     */
    private List communityList;

    public CommunityAdapter2() {
        communityList = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // Caps the count: 8 items give 5, 3 items give 3 and a null list gives 0.
        if (communityList != null && communityList.size() >= maxCount) {
            return maxCount;
        }
        return communityList == null ? 0 : communityList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A community list with fewer than three entries leaves the missing slots hidden.
        try {

            // Any exception while binding, such as a failed cast or index, is caught and printed,
            // so the row keeps whatever it showed before.
            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            SubscribeNofollowShequItemBinding bind = (SubscribeNofollowShequItemBinding) viewHolder.getBinding();

            final CommunityInfoBean communityInfo = (CommunityInfoBean) communityList.get(position);
            bind.setCommunityInfo(communityInfo);

            // Stores the adapter position on the root view as its tag.
            bind.getRoot().setTag(position);

            // A null or missing slot hides the layout one position further on. Slot 0 hides the second
            // layout, slot 1 the third, and slot 2 the fourth.
            if (communityInfo.getCommunityList().size() > 0 && communityInfo.getCommunityList().get(0) != null) {
                bind.secondImageLayout.setVisibility(View.VISIBLE);
                bind.commentText.setText(communityInfo.getCommunityList().get(0).getCommunityName());
                bind.timeText.setText(communityInfo.getCommunityList().get(0).getCommunityDescText());
                loadImage(bind.avatarImage, communityInfo.getCommunityList().get(0).getCommunityPicture());
            } else {
                bind.secondImageLayout.setVisibility(View.INVISIBLE);
            }

            if (communityInfo.getCommunityList().size() > 1 && communityInfo.getCommunityList().get(1) != null) {
                bind.thirdImageLayout.setVisibility(View.VISIBLE);
                bind.shareText.setText(communityInfo.getCommunityList().get(1).getCommunityName());
                bind.contentText.setText(communityInfo.getCommunityList().get(1).getCommunityDescText());
                loadImage(bind.firstImage, communityInfo.getCommunityList().get(1).getCommunityPicture());
            } else {
                bind.thirdImageLayout.setVisibility(View.INVISIBLE);
            }

            if (communityInfo.getCommunityList().size() > 2 && communityInfo.getCommunityList().get(2) != null) {
                bind.fourthImageLayout.setVisibility(View.VISIBLE);
                bind.followText.setText(communityInfo.getCommunityList().get(2).getCommunityName());
                bind.likeText.setText(communityInfo.getCommunityList().get(2).getCommunityDescText());
                loadImage(bind.secondImage, communityInfo.getCommunityList().get(2).getCommunityPicture());
            } else {
                bind.fourthImageLayout.setVisibility(View.INVISIBLE);
            }

            // The listener captures this card's bean, so the page opens with the class name of the
            // card that was tapped, and sourcePage marks the follow home page.
            bind.firstImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourcePage", "关注首页");
                    bundle.putString("name", communityInfo.getCommunityClassName());
                    CommunityListActivity.navigateWithBundle("/community/all/list", bundle);
                }
            });

            // Applies pending binding work now, so a recycled row shows the new bean at once
            // rather than on the next frame.
            if(viewHolder.getBinding() != null){
                viewHolder.getBinding().executePendingBindings();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root view gets no layout params from the RecyclerView.
        ViewDataBinding binding = SubscribeNofollowShequItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder viewHolder = null;
        // When the binding is null, the method returns null.
        if (binding != null) {
            viewHolder = new BindingViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        }
        return viewHolder;
    }


    public void setData(List list) {
        // A null or empty list keeps the previous data, but the refresh still runs.
        if (list != null && list.size() > 0) {
            communityList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * 加载图片，地址为空或加载出错时显示默认头像
     *
     * @param imgView
     * @param imgUrl
     */
    private void loadImage(ImageView imgView, String imgUrl) {
        try {
            // An empty or null URL shows the default avatar. A non-empty one is loaded by Glide,
            // centre-cropped, with the fetched source data cached on disk.
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(imgView.getContext())
                        .load(imgUrl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imgView);
            } else {
                imgView.setImageResource(R.drawable.personal_default_avatar_01);
            }
        } catch (Exception e) {
            // Any exception thrown while starting the load also falls back to the default avatar.
            imgView.setImageResource(R.drawable.personal_default_avatar_01);
        }
    }

}
