package com.obtavel.android.bbs.model;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A category tab of the bbs sub page: its layout and its label.
 */
public class ClassView {

    private RelativeLayout layout;
    private TextView text;

    public RelativeLayout getLayout() {
        return layout;
    }

    public void setLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    public TextView getText() {
        return text;
    }

    public void setText(TextView text) {
        this.text = text;
    }
}
