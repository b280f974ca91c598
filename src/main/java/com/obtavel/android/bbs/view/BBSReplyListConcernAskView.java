/*
 * Draws the follow button for a question, switching its background, icon, text color and label
 * together between the followed and not-followed looks. It handles no clicks itself; the enclosing
 * view sets its listener and calls setConcern.
 */
package com.obtavel.android.bbs.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.obtavel.android.R;

public class BBSReplyListConcernAskView extends RelativeLayout {
    private ImageView concernImage;
    private TextView concernText;
    private ViewGroup container;
    public BBSReplyListConcernAskView(Context context) {
        super(context);
        initViews();
    }

    public BBSReplyListConcernAskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BBSReplyListConcernAskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BBSReplyListConcernAskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * The background is applied to the inner container with id layout, not to this view.
     */
    private void initViews(){
        inflate(getContext(),R.layout.bbs_reply_list_ask_concern_ask,this);
        concernImage = findViewById(R.id.guan_zhu_img);
        concernText = findViewById(R.id.guan_zhu_text);
        container = findViewById(R.id.layout);
    }

    /**
     * All four properties are set on every call, so the button can be toggled any number of times
     * without leftover state: followed shows gray "已关注", and not followed shows white "关注问题".
     */
    public void setConcern(boolean isConcern) {
        int backgroundRes = isConcern ? R.drawable.bbs_reply_ask_list_guanzhu_bg : R.drawable.bbs_reply_ask_list_guanzhu_no_bg;
        int iconRes = isConcern ? R.drawable.icon_bbs_reply_ask_list_guanzhu : R.drawable.icon_bbs_reply_ask_list_guanzhu_2;
        int color = isConcern ? Color.parseColor("#999999") : Color.parseColor("#ffffff");
        String text = isConcern ? "已关注" : "关注问题";
        container.setBackgroundResource(backgroundRes);
        concernImage.setImageResource(iconRes);
        concernText.setTextColor(color);
        concernText.setText(text);
    }

}
