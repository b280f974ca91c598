/*
 * A dialog that shows a caller-supplied view and wires its buttons by dialogType: type 2 wires OK
 * and cancel, type 3 also wires a delete-picture button, and any other type wires none. saveMode
 * replaces the OK and cancel labels with string resources. Each wired button's click passes the
 * button's view id to one listener, which tells them apart by id. The text setters look up their
 * views in the supplied root view.
 */
package com.obtavel.android.bbs.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.R;

/**
 * 按钮由构造时传入的类别决定的dialog，点击只通过一个接口回调
 */
public class PostDialog2 extends Dialog implements View.OnClickListener {
    private Context context;
    private Button okButton;
    private Button cancelButton;
    private Button deletePicButton;
    /**
     * When true, OK and cancel get the save and cancel string resources instead of the layout's
     * labels.
     */
    private boolean saveMode;

    private OnDialogButtonClickListener listener;
    private View rootView;
    /**
     * Selects which buttons are looked up and wired; only 2 and 3 have an effect.
     */
    private int dialogType = 0;

    /**
     * The view is set as content before initView, which looks up the buttons inside it, so the
     * layout must contain the ids required by the given type.
     */
    public PostDialog2(Context context, View view, int dialogType, boolean saveMode) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        this.dialogType = dialogType;
        this.rootView = view;
        this.saveMode = saveMode;
        //设置dialog的内容
        this.setContentView(view);
        //初始化按钮,若拿不到按钮，下面的赋值操作会空指针
        initView();
    }

    private void initView() {
        if (dialogType == 2) {
            okButton = rootView.findViewById(R.id.bbs_post_dialog_ok);
            okButton.setOnClickListener(this);
            cancelButton = rootView.findViewById(R.id.bbs_post_dialog_cancel);
            cancelButton.setOnClickListener(this);
            if (saveMode) {
                okButton.setText(context.getString(R.string.bbs_post_save));
                cancelButton.setText(context.getString(R.string.bbs_post_cancel));
            }
        }
        if (dialogType == 3) {
            okButton = rootView.findViewById(R.id.bbs_post_dialog_ok);
            okButton.setOnClickListener(this);
            cancelButton = rootView.findViewById(R.id.bbs_post_dialog_cancel);
            cancelButton.setOnClickListener(this);
            deletePicButton = rootView.findViewById(R.id.bbs_post_dialog_delete_pic);
            deletePicButton.setOnClickListener(this);
            if (saveMode) {
                okButton.setText(context.getString(R.string.bbs_post_save));
                cancelButton.setText(context.getString(R.string.bbs_post_cancel));
            }
        }
    }

    /**
     * Ignored when cancel was not wired (types other than 2 and 3) or the text is empty.
     */
    public void setCancelText(String text) {
        if (cancelButton != null && !TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        }
    }

    /**
     * Ignored when OK was not wired or the text is empty.
     */
    public void setOkText(String text) {
        if (okButton != null && !TextUtils.isEmpty(text)) {
            okButton.setText(text);
        }
    }

    public void setListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Requires the supplied view to contain the content TextView.
     */
    public void setContent(String content) {
        TextView textView = rootView.findViewById(R.id.bbs_post_dialog_content);
        textView.setText(content);
    }

    public void setLoadTip(String content) {
        TextView textView = rootView.findViewById(R.id.load_tip);
        textView.setText(content);
    }

    public void setDialogTitle(String title) {
        TextView textView = rootView.findViewById(R.id.bbs_post_dialog_title);
        textView.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Cancel is handled before the switch; the switch has no cancel case, so the listener is
        // called once per click.
        if (v.getId() == R.id.bbs_post_dialog_cancel) {
            if (null != listener) {
                listener.onClick(v.getId());
            }
        }
        switch (v.getId()) {
            case R.id.bbs_post_dialog_delete_pic:
                if (null != listener) {
                    listener.onClick(v.getId());
                }
                break;
            case R.id.bbs_post_dialog_ok:
                if (null != listener) {
                    listener.onClick(v.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the clicked button's view id; onClick does not dismiss the dialog itself.
     */
    public interface OnDialogButtonClickListener {
        void onClick(int id);
    }
}
