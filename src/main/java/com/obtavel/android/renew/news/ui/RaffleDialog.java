/*
 * Dialog with a title, a body text and two buttons, using a fixed style. Both buttons forward
 * their view id to one DialogOnclickListener, which tells them apart by id. The dialog does not
 * dismiss itself on either click.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;

/**
 * 带标题、内容和两个按钮的 dialog
 * 
 * */

public class RaffleDialog extends Dialog implements View.OnClickListener {
	// 标题
	private TextView mTitle;
	// 中间文本
	private TextView mBody;
	// dialog的监听
	private DialogOnclickListener mDialogOnclickListener;

	public RaffleDialog(Context context, int theme) {
		super(context, R.style.myDialogTheme);
		// Views are built in the constructor, so setTextTitle and setMessage can be called right
		// after construction.
		initView();
	}

	public RaffleDialog(Context context) {
		super(context, R.style.myDialogTheme);
		initView();
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.rafflw_dialog_enter:
			// With no listener set, clicks on either button do nothing.
			if (mDialogOnclickListener != null) {
				mDialogOnclickListener.onClick(v.getId());
			}
			break;
		case R.id.rafflw_dialog_pack_up:
			if (mDialogOnclickListener != null) {
				mDialogOnclickListener.onClick(v.getId());
			}
			break;
		}
	}

	private void initView() {
		View mView = getLayoutInflater().inflate(R.layout.rafflw_dialog, null);
		mTitle = mView.findViewById(R.id.rafflw_dialog_title);
		mBody = mView.findViewById(R.id.rafflw_dialog_body);
		Button rafflwEnter = (Button) mView
				.findViewById(R.id.rafflw_dialog_enter);
		Button rafflwPackUp = (Button) mView
				.findViewById(R.id.rafflw_dialog_pack_up);

		rafflwEnter.setOnClickListener(this);
		rafflwPackUp.setOnClickListener(this);
		// The inflated layout is created without a parent and becomes the whole dialog content.
		setContentView(mView);
	}

	public void setDialogOnclickListener(
			DialogOnclickListener dialogOnclickListener) {
		this.mDialogOnclickListener = dialogOnclickListener;
	}

	/**
	 * 设置标题
	 * 
	 * */
	public void setTextTitle(String title) {
		mTitle.setText(title);
	}

	/**
	 * 设置内容
	 * */
	public void setMessage(String body) {
		mBody.setText(body);
	}

	/**
	 * 按钮点击回调
	 * 
	 * */
	public interface DialogOnclickListener {
		/**
		 * Receives either R.id.rafflw_dialog_enter or R.id.rafflw_dialog_pack_up.
		 */
		public abstract void onClick(int id);
	}

}
