/*
 * A skinnable tab item with an image, a label and a red dot, using the same layout as
 * GraphicChildView. The TabType constructor looks up the views, sets the label for that tab, and
 * applies the default skin unless skinApplied is set. The other constructors only look up the
 * views. setSelected passes the selected state to the image and the text.
 */
package com.obtavel.android.ui.tab.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.ui.event.TabType;

public class SkinGraphicChildView extends BaseSkinChildView {
    private ImageView imgView;
    private TextView textView;
    private View redPoint;

    @Override
    protected int getLayoutId() {
        return R.layout.tab_graphic_child_layout;
    }

    public SkinGraphicChildView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        imgView = contentView.findViewById(R.id.img);
        textView = contentView.findViewById(R.id.text);
        redPoint = contentView.findViewById(R.id.red_point);
    }

    public SkinGraphicChildView(Context context, TabType tabType) {
        super(context);
        initTabText(tabType);
        refreshSkin(tabType);
    }

    private void initTabText(TabType tabType) {
        initViews();
        // Each listed type maps to one string, with SHOP using the knowledge string. Any other
        // type keeps the layout's label text.
        if (tabType == TabType.NEWS) {
            textView.setText(R.string.news);
        } else if (tabType == TabType.PRODUCT) {
            textView.setText(R.string.product);
        } else if (tabType == TabType.BBS) {
            textView.setText(R.string.bbs);
        } else if (tabType == TabType.SHOP) {
            textView.setText(R.string.knowledge);
        } else if (tabType == TabType.PERSONAL) {
            textView.setText(R.string.personal);
        }
    }

    private void applyDefaultSkin(TabType tabType) {
    }

    private void setTextColorStates(TextView textView, int id, int color) {
        // The first color is used when selected and the second otherwise. The empty state set
        // matches every state, so it must come last. Example: (red, gray) shows red on the
        // selected tab and gray on the rest.
        int[] colors = new int[]{id, color};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        textView.setTextColor(colorStateList);
    }

    @Override
    public void setRedPointVisible(boolean visible) {
        // Hiding with INVISIBLE keeps the label and the icon from moving when the dot toggles.
        redPoint.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void refreshSkin(TabType tabType) {
        // A skin already applied is kept, so only a view without one gets the default.
        if (!skinApplied) {
            applyDefaultSkin(tabType);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        textView.setSelected(selected);
        imgView.setSelected(selected);
    }

    public SkinGraphicChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SkinGraphicChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SkinGraphicChildView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }
}
