/*
 * Fills a topic share card: round user avatar, name, title, description, content and discussion
 * counts, a QR code and five cropped images. The model comes from the "key_share" argument in
 * initContent, after bindContentView has looked up the views. Only the QR code request carries the
 * listener that controls when sharing is enabled. The avatar and the five images load without it.
 * On release, the model is dropped and any bitmap background on the root view is recycled.
 */
package com.obtavel.android.share.advance;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.share.business.model.SubjectAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.Utils;

/**
 * 专题分享版型，展示五张配图
 */
public class SubjectAdvanceFragment extends BaseShareFragment {

    public SubjectAdvanceShareModel shareModel;

    private ImageView headView, qrCodeView;
    private RoundAngleImageView imageView1, imageView2, imageView3, imageView4, imageView5;
    private TextView nameView, titleView, describeView, numView, discussView;
    private TextView guideTextView;
    private View rootView;

    /**
     * Screen width minus 2 × 34 dp, 2 × 15 dp and 2 × 10 dp, which is 118 dp in all. Example: on a
     * 1080 px screen where these convert to 102, 45 and 30 px, this gives 1080 − 204 − 90 − 60 =
     * 726 px. It is computed once, when the fragment instance is created.
     */
    private int contentWidth = Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils
            .dpToPx(34.0F) * 2 - DensityUtils.dpToPx(15.0F) * 2 - DensityUtils.dpToPx(10.0F) * 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject_advance_layout;
    }

    @Override
    protected void bindContentView(View view) {
        rootView = view;

        headView = rootView.findViewById(R.id.head);
        nameView = rootView.findViewById(R.id.name);
        titleView = rootView.findViewById(R.id.title);
        describeView = rootView.findViewById(R.id.describle);
        qrCodeView = rootView.findViewById(R.id.qr_code_default);
        guideTextView = rootView.findViewById(R.id.guide_text);
        numView = rootView.findViewById(R.id.tv_num);
        discussView = rootView.findViewById(R.id.tv_discuss);
        imageView1 = rootView.findViewById(R.id.multi_img1);
        imageView2 = rootView.findViewById(R.id.multi_img2);
        imageView3 = rootView.findViewById(R.id.multi_img3);
        imageView4 = rootView.findViewById(R.id.multi_img4);
        imageView5 = rootView.findViewById(R.id.multi_img5);
    }

    @Override
    protected void onReleaseExtra() {
        shareModel = null;
        if (rootView != null) {
            Drawable background = rootView.getBackground();
            // Only a BitmapDrawable background has a bitmap to recycle; errors are swallowed so
            // release still finishes.
            if (background != null && background instanceof BitmapDrawable) {
                try {
                    Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void initContent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            shareModel = arguments.getParcelable("key_share");
        }
        try {
            // A null model is only logged; execution carries on into the loads below.
            ShareChecks.checkNotNull(shareModel);
        } catch (ShareException e) {
            e.printStackTrace();
        }

        try {
            // The avatar has no listener, so its result plays no part in when sharing becomes
            // possible.
            Glide.with(getActivity())
                    .load(shareModel.getUserPic())
                    .error(R.drawable.personal_default_avatar_01)
                    .transform(new CircleCropTransform())
                    .into(headView);
            // Sharing is enabled once the QR image load has finished.
            Glide.with(getActivity())
                    .load(shareModel.getQrCode())
                    .listener(shareEnabledAfter(1))
                    .into(qrCodeView);
        } catch (Exception e) {
            // If starting either request throws, sharing is enabled at once, since the QR listener
            // may never be called.
            postShareEnabled(true);
        }
        // The five images load only when the list has at least five URLs; a shorter or null list
        // leaves all five views empty, and entries past the fifth are ignored.
        if (shareModel.getParamList() != null && shareModel.getParamList().size() >= 5) {
            // The first row has two images of half width each; the first is 2 dp wider. With
            // contentWidth 726 this gives 363 + 2 dp wide by 363 high, and the three images below
            // are each 242 × 242.
            loadImage(imageView1, shareModel.getParamList().get(0), contentWidth / 2 +
                    DensityUtils.dpToPx(2.0F), contentWidth / 2);
            loadImage(imageView2, shareModel.getParamList().get(1), contentWidth / 2,
                    contentWidth / 2);
            loadImage(imageView3, shareModel.getParamList().get(2), contentWidth / 3,
                    contentWidth / 3);
            loadImage(imageView4, shareModel.getParamList().get(3), contentWidth / 3,
                    contentWidth / 3);
            loadImage(imageView5, shareModel.getParamList().get(4), contentWidth / 3,
                    contentWidth / 3);
        }

        nameView.setText(shareModel.getUserName());
        describeView.setText(shareModel.getDescribe());
        titleView.setText(shareModel.getTitle());
        numView.setText(shareModel.getContentNumFormat());
        discussView.setText(shareModel.getDiscussNumFormat());
    }

    @Override
    protected void prepareShare(ShareType type) {

    }

    /**
     * Each image is decoded at the given size and center-cropped. DATA caches only the fetched
     * source on disk, not the resized result. Load errors show the grey placeholder.
     */
    private void loadImage(ImageView imageView, String url, int width, int height) {
        Glide.with(imageView.getContext())
                .load(url)
                .override(width, height)
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }


}
