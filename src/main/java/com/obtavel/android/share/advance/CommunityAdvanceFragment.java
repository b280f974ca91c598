/*
 * Builds a community share card: `bindContentView` finds the views and sets up a horizontal avatar
 * row, and `initContent` reads a `CommunityAdvanceShareModel` from the fragment arguments and
 * fills them. Glide loads the poster's avatar, a rounded background, the community image and the
 * QR code. Sharing is enabled through the base class's `shareEnabledAfter(1)` listener on the QR
 * load, or directly if starting the loads throws. `ParamImageAdapter` shows the model's param list
 * as a row of overlapping round avatars. `onReleaseExtra` drops the model and recycles the root
 * view's background bitmap.
 */
package com.obtavel.android.share.advance;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.ItemCommunityPeopleViewBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.share.business.model.CommunityAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.glide_image.RoundCornerTransform;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.Utils;

import java.util.List;

/**
 * 社区版分享
 */
public class CommunityAdvanceFragment extends BaseShareFragment {
    private TextView nameView;
    private TextView titleView;
    public CommunityAdvanceShareModel shareModel;
    private TextView describeView;
    private TextView guideTextView;
    private TextView numView;
    private RoundAngleImageView backImage;
    private RoundAngleImageView communityImage;
    private View rootView;
    private ImageView headImage;
    private ImageView qrCodeView;
    private RecyclerView peopleRecycler;
    /**
     * Computed once per instance: screen width minus 34 dp of margin on each side. For example, a
     * 1080 px wide screen at density 3 gives 1080 − 204 = 876 px.
     */
    private int imageWidth=Utils.getScreenWidth(MAppliction.getInstance())-DensityUtils.dpToPx(34)*2;
    @Override
    protected void initContent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareModel = bundle.getParcelable("key_share");
        }
        try {
            // A null model is logged here, and the content is not bound.
            ShareChecks.checkNotNull(shareModel);
        } catch (ShareException e) {
            e.printStackTrace();
            return;
        }
        try {
            // Falls back to the default avatar drawable on error, and the image is cropped to a
            // circle.
            Glide.with(getActivity()).load(shareModel.getUserPic()).error(R.drawable.personal_default_avatar_01).transform(new CircleCropTransform()).into(headImage);
            // The background request is sized to `imageWidth` × 131 dp and center-cropped.
            RequestOptions mRequestOptions =
                    new RequestOptions().override(imageWidth, DensityUtils.dpToPx(131)).centerCrop();
            mRequestOptions.transform(new RoundCornerTransform(50));
            Glide.with(backImage.getContext()).load(shareModel.getBackPic()).apply(mRequestOptions).into(backImage);
            Glide.with(getActivity()).load(shareModel.getPicSrc()).into(communityImage);
            // Sharing is enabled once the QR image load has finished.
            Glide.with(getActivity()).load(shareModel.getQrCode()).listener(shareEnabledAfter(1)).into(qrCodeView);
        } catch (Exception e) {
            // If any Glide call throws before the QR listener is attached, sharing is enabled at
            // once so it does not wait for a load that never started. The text below is still
            // filled in.
            postShareEnabled(true);
        }
        nameView.setText(shareModel.getUserName());

        describeView.setText(shareModel.getDescribe());
        titleView.setText(shareModel.getTitle());
        numView.setText(shareModel.getIsAddText());

        ParamImageAdapter paramImageAdapter = new ParamImageAdapter(getActivity(), shareModel.getParamList());
        // `getItemCount` calls `size()` on this list directly.
        peopleRecycler.setAdapter(paramImageAdapter);

    }

    @Override
    protected void bindContentView(View view) {
        rootView = view;
        headImage = view.findViewById(R.id.head);
        nameView = rootView.findViewById(R.id.name);
        backImage = rootView.findViewById(R.id.back_img);
        communityImage = rootView.findViewById(R.id.img_community);
        titleView = rootView.findViewById(R.id.title);
        describeView = rootView.findViewById(R.id.describle);
        numView = rootView.findViewById(R.id.num);
        qrCodeView = rootView.findViewById(R.id.qr_code_default);
        guideTextView = rootView.findViewById(R.id.guide_text);
        peopleRecycler = rootView.findViewById(R.id.ll_people);
        // `reverseLayout` is true, so items are laid out right to left. `setStackFromEnd` is
        // applied on top of that.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        linearLayout.setStackFromEnd(true);
        peopleRecycler.setLayoutManager(linearLayout);
    }

    @Override
    protected void onReleaseExtra() {
        shareModel = null;
        if (rootView != null) {
            Drawable background =  rootView.getBackground();
            // Only a `BitmapDrawable` background has its bitmap recycled; any exception while
            // doing so is ignored.
            if (background != null && background instanceof BitmapDrawable) {
                try {
                    Bitmap b = ((BitmapDrawable) background).getBitmap();
                    if (b != null && !b.isRecycled()) {
                        b.recycle();
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * This card has a single QR view, so nothing changes per share type.
     */
    @Override
    protected void prepareShare(ShareType type) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_advance_layout;
    }


    public class ParamImageAdapter extends RecyclerView.Adapter {
        /**
         * Raw list of image sources that is passed item by item to Glide.
         */
        private List paramList;
        private Activity activity;

        public ParamImageAdapter(Activity activity, List paramList) {
            this.activity = activity;
            this.paramList = paramList;
        }

        @Override
        public int getItemCount() {
            return paramList.size();
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                BindingViewHolder bindingVIewHolder = (BindingViewHolder) holder;
                ItemCommunityPeopleViewBinding binding = (ItemCommunityPeopleViewBinding) bindingVIewHolder.getBinding();
                Glide.with(binding.coverImage.getContext())
                        .load(paramList.get(position))
                        .error(R.drawable.shape_grey_bg)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(binding.coverImage);
                try {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(28), DensityUtils.dpToPx(28));
                    // Every item except the last gets a margin of −10 dp, so neighbouring 28 dp
                    // avatars overlap. For example, three items span 3 × 28 − 2 × 10 = 64 dp.
                    if (position == paramList.size() - 1) {
                        layoutParams.setMarginStart(0);
                    } else {
                        layoutParams.setMarginStart(-DensityUtils.dpToPx(10));
                    }
                    binding.contentLayout.setLayoutParams(layoutParams);
                } catch (Exception ex) {

                }
                // Stores the adapter position as the item root's tag.
                binding.getRoot().setTag(position);
                if (bindingVIewHolder.getBinding() != null) {
                    // Applies pending data binding changes now instead of on the next frame.
                    bindingVIewHolder.getBinding().executePendingBindings();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public
        @NonNull
        RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item's root layout params come from
            // `onBindViewHolder`.
            ViewDataBinding binding = ItemCommunityPeopleViewBinding.inflate(LayoutInflater.from(parent.getContext()));
            BindingViewHolder holder = null;
            if (binding != null) {
                holder = new BindingViewHolder(binding.getRoot());
                holder.setBinding(binding);
            }
            return holder;
        }
    }
}
