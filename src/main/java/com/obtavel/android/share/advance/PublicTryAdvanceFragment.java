/*
 * Fills a share card for a user: round avatar, logo, download image, name, description, invitation
 * code, explanation text and a time stamp. The model is read from the arguments inside
 * initContent, and the views are bound in bindContentView. All three images share one listener
 * created for a count of three, which controls when sharing is enabled. On release, the model
 * reference is dropped and any bitmap background on the root view is recycled.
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
import com.bumptech.glide.request.RequestListener;
import com.obtavel.android.R;
import com.obtavel.android.share.business.model.PublicTryAdvanceShareModel;
import com.obtavel.android.share.business.view.ArticleTimeDisplay;
import com.obtavel.android.share.business.view.NormalArticleTimeView;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.util.glide_image.CircleCropTransform;

/**
 * 公测试用分享版型
 */
public class PublicTryAdvanceFragment extends BaseShareFragment {

    private PublicTryAdvanceShareModel shareModel;

    private ImageView userIconView, logoView, downloadView;
    private TextView userNameView, describeView, invitationCodeView, explainView;
    private NormalArticleTimeView timeLayout;

    private View rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_try_advance_layout;
    }

    @Override
    protected void initContent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The model is stored under the "key_share" key, the same key the other share
            // fragments use.
            shareModel = arguments.getParcelable("key_share");
        }
        try {
            // A null model is only logged here, and the code below still runs.
            ShareChecks.checkNotNull(shareModel);
        } catch (ShareException e) {
            e.printStackTrace();
        }

        // One listener instance goes to all three requests, matching the count of 3 passed in.
        RequestListener<Drawable> imageListener = shareEnabledAfter(3);
        try {
            Glide.with(getActivity())
                    .load(shareModel.getPortrait())
                    .error(R.drawable.ic_bbs_user)
                    .transform(new CircleCropTransform())
                    .listener(imageListener)
                    .into(userIconView);
            Glide.with(getActivity())
                    .load(shareModel.getLogo())
                    .listener(imageListener)
                    .into(logoView);
            Glide.with(getActivity())
                    .load(shareModel.getDownload())
                    .listener(imageListener)
                    .into(downloadView);
        } catch (Exception e) {
            postShareEnabled(true);
        }
        userNameView.setText(shareModel.getUserName());
        describeView.setText(shareModel.getDescribe());
        invitationCodeView.setText(shareModel.getInvitationCode());
        explainView.setText(shareModel.getExplain());
        // The time is set only when the bound view implements ArticleTimeDisplay, and it stamps
        // the moment the content is filled.
        if (timeLayout instanceof ArticleTimeDisplay) {
            ((ArticleTimeDisplay) timeLayout).setTime(System.currentTimeMillis());
        }

        // Share is enabled once the three images have finished loading or failed.
    }

    @Override
    protected void bindContentView(View view) {
        rootView = view;
        userIconView = view.findViewById(R.id.user_icon);
        userNameView = view.findViewById(R.id.user_name);
        describeView = view.findViewById(R.id.des);
        logoView = view.findViewById(R.id.logo);
        invitationCodeView = view.findViewById(R.id.invitationCode);
        explainView = view.findViewById(R.id.explain);
        downloadView = view.findViewById(R.id.download);
        timeLayout = view.findViewById(R.id.time_layout);
    }

    @Override
    protected void onReleaseExtra() {
        shareModel = null;
        if (rootView != null) {
            Drawable background = rootView.getBackground();
            // Only a BitmapDrawable background is recycled, and any failure while doing so is
            // swallowed so release can continue.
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
    protected void prepareShare(ShareType type) {

    }

    /**
     * Loads the image as a Bitmap rather than a Drawable; a null view or URL is logged and no
     * request starts.
     */
    private void loadBitmap(ImageView imageView, String url, RequestListener<Bitmap> listener) {
        try {
            ShareChecks.checkNotNull(imageView);
            ShareChecks.checkNotNull(url);

            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .listener(listener)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
