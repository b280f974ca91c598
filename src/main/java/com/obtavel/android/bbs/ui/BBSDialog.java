/*
 * Wraps a caller-supplied layout in a themed dialog with OK, cancel and an optional delete-picture
 * button. The buttons are looked up by fixed ids and report clicks through one callback. The
 * constructor sets the view as content before binding the buttons, so the layout must hold the ids
 * for the chosen button count. The text setters write into views of the same layout, and onClick
 * passes the pressed button's id to the registered listener.
 */
package com.obtavel.android.bbs.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;

/**
 * 论坛发布相关对话框
 *
 */
public class BBSDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	/**
	 * Button count from the constructor: 2 binds OK and cancel, 3 also binds delete, and any other
	 * value leaves all three buttons null.
	 */
	private int mBtnNum = 2;
	private View mView;
	private DialogOnclickListener mDialogOnclickListener;
	private Button mBtnOk, mBtnCancel, mBtnDelete;
	/**
	 * When true, the OK and cancel labels are replaced with the save and cancel strings in both
	 * button layouts.
	 */
	private boolean modify;

	/*
	 * 初始化dialog
	 */
	public BBSDialog(Context context, View view, int btnNum,
			boolean modify) {
		super(context, R.style.myDialogTheme);
		mContext = context;
		mBtnNum = btnNum;
		mView = view;
		this.modify = modify;
		setContentView(view);
		initView();
	}

	/*
	 * 初始化view
	 */
	private void initView() {

		if (mBtnNum == 2) {
			mBtnOk = mView.findViewById(R.id.bbs_post_dialog_ok);
			mBtnOk.setOnClickListener(this);
			
			mBtnCancel = mView.findViewById(R.id.bbs_post_dialog_cancel);
			mBtnCancel.setOnClickListener(this);
			
			if (modify) {
				mBtnOk.setText(mContext.getString(R.string.bbs_post_save));
			mBtnCancel.setText(mContext.getString(R.string.bbs_post_cancel));
			}
		}
		
		if (mBtnNum == 3) {
			mBtnOk = mView.findViewById(R.id.bbs_post_dialog_ok);
			mBtnOk.setOnClickListener(this);
			
			mBtnCancel = mView.findViewById(R.id.bbs_post_dialog_cancel);
			mBtnCancel.setOnClickListener(this);
			
			mBtnDelete = mView.findViewById(R.id.bbs_post_dialog_delete_pic);
			mBtnDelete.setOnClickListener(this);
			
			if (modify) {
				mBtnOk.setText(mContext.getString(R.string.bbs_post_save));
			mBtnCancel.setText(mContext.getString(R.string.bbs_post_cancel));
			}
		}
	}

	/*
	 * 设置dialog中的内容
	 */
	public void setText(String text) {
		TextView content = mView.findViewById(R.id.bbs_post_dialog_content);
		content.setText(text);
	}

	/*
	 * 设置标题
	 */
	public void setTitle(String text) {
		TextView tip = mView.findViewById(R.id.bbs_post_dialog_title);
		tip.setText(text);
	}

	public void setTip(String text) {
		TextView tip = mView.findViewById(R.id.load_tip);
		tip.setText(text);
	}

	/*
	 * 判断在dialog中点击哪个按钮
	 */
	public void setDialogOnclickListener(
			DialogOnclickListener dialogOnclickListener) {
		// Without a listener, button clicks still reach onClick but are dropped there.
		mDialogOnclickListener = dialogOnclickListener;
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Each of the three buttons passes its own view id, so the listener tells them apart by
		// comparing against the same resource ids.
		switch (v.getId()) {
		case R.id.bbs_post_dialog_ok:
			if (mDialogOnclickListener != null) {
				mDialogOnclickListener.onClick(v.getId());
			}
			break;
			
			case R.id.bbs_post_dialog_cancel:
				if (mDialogOnclickListener != null) {
					mDialogOnclickListener.onClick(v.getId());
				}
			break;
			
			
			case R.id.bbs_post_dialog_delete_pic:
				if (mDialogOnclickListener != null) {
					mDialogOnclickListener.onClick(v.getId());
				}
				break;
		default:
			break;
		}
	}

	/*
	 * 自定义接口
	 */
	public interface DialogOnclickListener {
		public void onClick(int id);
	}
}
