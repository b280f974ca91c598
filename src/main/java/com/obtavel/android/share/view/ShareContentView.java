/*
 * Previews a share as a RelativeLayout that inflates its own title, content and image children and
 * fills them from an IShareSocial. Every constructor runs the same inflate-then-bind setup, so the
 * three view fields are set before setShareContent can be called.
 */
package com.obtavel.android.share.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.share.ShareChecks;
import com.obtavel.android.share.ShareException;
import com.obtavel.android.share.model.share.IShareSocial;
import com.obtavel.android.util.TextUtil;

/**
 * 分享实时效果图
 */

public class ShareContentView extends RelativeLayout {
    private TextView titleView;
    private TextView contentView;
    private ImageView imageView;

    public ShareContentView(Context context) {
        super(context);
        initView();
    }

    public ShareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShareContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflation must come first, because bindViews looks up children that exist only once the
        // layout has been added to this view.
        inflateLayout();
        bindViews();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.share_content_view_layout, this);
    }

    private void bindViews() {
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        imageView = findViewById(R.id.img);
    }


    /**
     * 画面中显示的分享效果
     */
    public void setShareContent(IShareSocial shareSocial)  {
        try {
            // If the check throws a ShareException, none of the three views is updated and the
            // error is only printed, so whatever was shown before stays on screen.
            ShareChecks.check(shareSocial);
            titleView.setText(shareSocial.getTitle());
            contentView.setText(TextUtil.format(shareSocial.getContent()));
            // Glide loads the image from the URL asynchronously and sets it into imageView once it
            // arrives.
            Glide.with(getContext()).load(shareSocial.getImageUrl()).into(imageView);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

}
