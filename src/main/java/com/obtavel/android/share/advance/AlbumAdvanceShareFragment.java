/*
 * Builds a share card for an album from an AlbumAdvanceShareModel read out of the fragment
 * arguments under "key_share". bindContentView finds the views and reads that model, so it has to
 * run before initContent. initContent fills the title, user name, description, circular avatar and
 * QR code, then adds one data-bound row per product. Sharing is turned on after the QR image load
 * through shareEnabledAfter, or at once if starting the image loads throws. prepareShare and
 * onReleaseExtra do nothing.
 */
package com.obtavel.android.share.advance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.databinding.AlbumProductItemBinding;
import com.obtavel.android.share.business.model.AlbumAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import java.util.List;

public class AlbumAdvanceShareFragment extends BaseShareFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.album_advance_share_fragment;
    }

    private TextView titleView;
    private TextView userNameView;
    private ImageView userIconView;
    private ImageView qrCodeView;
    private LinearLayout productGroupLayout;
    private TextView tipView;

    private AlbumAdvanceShareModel shareModel;

    @Override
    protected void bindContentView(View view) {
        titleView = view.findViewById(R.id.title);
        userNameView = view.findViewById(R.id.user_name);
        userIconView = view.findViewById(R.id.user_icon);
        qrCodeView = view.findViewById(R.id.qr_code);
        productGroupLayout = view.findViewById(R.id.product_group);
        tipView = view.findViewById(R.id.tip);

        // shareModel is set only here, and initContent and addProductViews both read it.
        readArguments();
    }

    @Override
    protected void initContent() {
        titleView.setText(shareModel.getTitle());

        // A null or empty user name shows a fixed placeholder name instead.
        if(!TextUtils.isEmpty(shareModel.getUserName())) {
            userNameView.setText(shareModel.getUserName());
        }else{
            userNameView.setText("一位不知名Z友");
        }
        tipView.setText(shareModel.getDesc());

        // An exception thrown while starting either load is caught below.
        try {
            Glide.with(getActivity())
                    .load(shareModel.getHeadeImage())
                    .error(R.drawable.ic_bbs_user)
                    .transform(new CircleCropTransform())
                    .into(userIconView);

            // Sharing is enabled once the QR image load has finished.
            Glide.with(getActivity())
                    .load(shareModel.getQrCode())
                    .listener(shareEnabledAfter(1))
                    .into(qrCodeView);
        } catch (Exception e) {
            // If the avatar load throws, the QR load never starts, so sharing is enabled here
            // instead of by its listener.
            postShareEnabled(true);
        }

        // Product rows are added whether or not the image loads started.
        addProductViews();
    }

    private void addProductViews() {
        // Clearing first keeps rows from piling up if this runs more than once.
        productGroupLayout.removeAllViews();
        if(shareModel.getList() != null && shareModel.getList().size() > 0) {
            List<AlbumAdvanceShareModel.AlbumProductItem> products = shareModel.getList();
            LayoutInflater layoutInflater = LayoutInflater.from(productGroupLayout.getContext());
            for (int i = 0; i < products.size(); i++) {
                AlbumAdvanceShareModel.AlbumProductItem item = products.get(i);
                AlbumProductItemBinding binding = DataBindingUtil
                        .inflate(layoutInflater, R.layout.album_advance_share_product_item, productGroupLayout
                                , false);
                binding.setAlbumProductItem(item);
                // Applies the bound item now instead of on the next frame, before the row is
                // added.
                binding.executePendingBindings();
                // itemView is hidden only on the last row; with three products, rows 0 and 1 show
                // it and row 2 hides it.
                if (i == products.size() - 1) {
                    binding.itemView.setVisibility(View.GONE);
                } else {
                    binding.itemView.setVisibility(View.VISIBLE);
                }
                productGroupLayout.addView(binding.getRoot());
            }
        }
    }

    @Override
    protected void prepareShare(ShareType shareType) {

    }

    private void readArguments() {
        // getArguments returns null when the fragment was created without arguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, shareModel stays null. checkNotNull then throws, and the
            // exception is only printed.
            shareModel = bundle.getParcelable("key_share");
        }
        try {
            ShareChecks.checkNotNull(shareModel);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onReleaseExtra() {

    }
}
