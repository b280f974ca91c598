/*
 * Composite "write comment" bar whose children are inflated from bottom_reply_view_layout. Every
 * constructor runs initView, which inflates the layout and finds the hint TextView. setHintText
 * changes the hint only for non-empty text, so otherwise the layout's own hint stays.
 */
package com.obtavel.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;

/**
 * 底部“写评论”的组件.
 */
public class BottomReplyView extends RelativeLayout {

	private TextView hintView;
	
	public BottomReplyView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// Inflating with this as the root attaches the layout as children, so findViewById can
		// then locate showReText.
		inflate(context, R.layout.bottom_reply_view_layout, this);
		hintView=findViewById(R.id.showReText);
	}

	/**
	 * 提示文字
	 * @param hintText
	 */
	public void setHintText(String hintText){
		if(!TextUtils.isEmpty(hintText)){
			hintView.setHint(hintText);
		}
	}
	
	public BottomReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BottomReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BottomReplyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}
}
