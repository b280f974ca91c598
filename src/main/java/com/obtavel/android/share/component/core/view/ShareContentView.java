/*
 * Compound view that inflates share_content_view_layout into itself and fills its title, content
 * and image children from a TextShareModel. Every constructor runs initViews, so the child
 * references are set before setShareContent can be called.
 */
package com.obtavel.android.share.component.core.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.model.share.TextShareModel;
import com.obtavel.android.util.HtmlUtil;

/**
 * 分享内容载体view
 */
public class ShareContentView extends RelativeLayout {
    private TextView titleView;
    private TextView contentView;
    private ImageView imageView;

    public ShareContentView(Context context) {
        super(context);
        initViews();
    }

    public ShareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ShareContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShareContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    private void inflateLayout() {
        inflate(getContext(), R.layout.share_content_view_layout, this);
    }


    /**
     * Inflation must come first, because findViews looks the children up among the views just
     * added and finds nothing before they exist.
     */
    private void initViews() {
        inflateLayout();
        findViews();
    }

    private void findViews() {
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        imageView = findViewById(R.id.img);
    }


    /**
     * A ShareException from ShareChecks.checkNotNull or a later step is only printed. The steps
     * after it are skipped, and views already set keep their new values.
     */
    public void setShareContent(TextShareModel model) {
        try {
            ShareChecks.checkNotNull(model);
            titleView.setText(model.getTitle());
            // The description is set through HtmlUtil.safeFromHtml rather than as the plain
            // string, unlike the title.
            contentView.setText(HtmlUtil.safeFromHtml(model.getDescription()));
            Glide.with(getContext()).load(model.getTitle()).into(imageView);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

}
