/*
 * A tab item showing an image, a label and a red dot, filled from the TabItem attributes at
 * inflation or later through setImgAndColor and the setters. The views are looked up right after
 * the base constructor inflates the layout. setSelected passes the selected state down, so the
 * image and text color selectors follow the tab.
 */
package com.obtavel.android.ui.tab.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.AppResources;
import com.obtavel.android.R;

public class GraphicChildView extends BaseChildView {
    /**
     * Sentinel for "no image": getResourceId returns it when the attribute has no resource, and
     * setImgSrc skips it, leaving the layout's own image.
     */
    private final int defaultValue = -1;

    private ImageView imgView;
    private TextView textView;
    private View redPoint;
    protected ColorStateList textColorList;

    /**
     * The field initializer runs after the base constructor but before initAttrs, so -1 is in
     * place when the attributes are read.
     */
    protected int imgResId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_graphic_child_layout;
    }

    public GraphicChildView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // contentView is set by the base constructor, so these lookups depend on getLayoutId
        // returning a non-zero layout.
        imgView = contentView.findViewById(R.id.img);
        textView = contentView.findViewById(R.id.text);
        redPoint = contentView.findViewById(R.id.red_point);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.TabItem);
            // attribute indices: 0 image source, 1 text, 2 text color
            boolean hasImgAttr=ta.hasValue(0);
            boolean hasTextAttr=ta.hasValue(1);
            boolean hasTextColorAttr=ta.hasValue(2);
            if (hasImgAttr) {
                imgResId = ta.getResourceId(0,defaultValue);
                setImgSrc(imgResId);
            }
            if (hasTextAttr) {
                String text = ta.getString(1);
                if (!TextUtils.isEmpty(text)) {
                    textView.setText(text);
                }
            }
            if (hasTextColorAttr) {
                textColorList = ta.getColorStateList(2);
                setTextColor(textColorList);
            }
            ta.recycle();
        }
    }

    @Override
    public void setImgAndColor(int resId, int id) {
        super.setImgAndColor(resId, id);
        imgResId = resId;
        setImgSrc(imgResId);
        setTextColor(id);
    }

    @Override
    public void setRedPointVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the dot's space, so the layout does not shift when it
        // toggles.
        redPoint.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setImgSrc(int resId) {
        try {
            if (resId != defaultValue) {
                imgView.setImageResource(resId);
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Propagating the state lets state_selected selectors on the image and the text color
        // switch with the tab.
        textView.setSelected(selected);
        imgView.setSelected(selected);
    }

    public void setText(int id) {
        try {
            textView.setText(id);
        } catch (Exception e) {}
    }

    public void setTextColor(int id) {
        try {
            // Resolves the resource id to a color list. An unknown id throws and is caught here,
            // leaving the color unchanged.
            ColorStateList colorStateList = getResources().getColorStateList(id);
            setTextColor(colorStateList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTextColor(ColorStateList color) {
        try {
            // A null list is ignored, so both the stored textColorList and the shown color keep
            // their previous values.
            if (color != null) {
                textColorList = color;
                textView.setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GraphicChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public GraphicChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public GraphicChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }
}
