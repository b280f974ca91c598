/*
 * A skinnable tab item holding only an image, whose width is a fifth of the first screen dimension
 * from DisplayUtil. The TabType constructor also applies the default skin unless skinApplied is
 * set, and setSelected forwards the state to the image.
 */
package com.obtavel.android.ui.tab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtavel.android.R;
import com.obtavel.android.ui.event.TabType;
import com.obtavel.android.util.DisplayUtil;

public class SkinPictureChildView extends BaseSkinChildView {
    private ImageView imgView;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_picture_child_layout;
    }

    public SkinPictureChildView(Context context) {
        super(context);
        initImage();
    }

    private void initImage() {
        imgView = contentView.findViewById(R.id.img);
        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        // Example: a value of 1080 gives a width of 216. The height stays as the layout sets it.
        layoutParams.width = DisplayUtil.getScreenSize()[0] / 5;
        imgView.setLayoutParams(layoutParams);
    }

    public SkinPictureChildView(Context context, TabType tabType) {
        super(context);
        initImage();
        refreshSkin(tabType);
    }

    private void applyDefaultSkin(TabType tabType) {
    }

    public void refreshSkin(TabType tabType) {
        // A skin already applied is kept; only a view without one takes the default.
        if (!skinApplied) {
            applyDefaultSkin(tabType);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        imgView.setSelected(selected);
    }

    public SkinPictureChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImage();
    }

    public SkinPictureChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImage();
    }

    public SkinPictureChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initImage();
    }
}
