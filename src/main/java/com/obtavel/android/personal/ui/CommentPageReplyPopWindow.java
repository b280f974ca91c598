package com.obtavel.android.personal.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.obtavel.android.R;
import com.obtavel.android.personal.login.util.LoginUtil;

/**
 * The reply box that the message screens share: an input and a send button at the bottom of the
 * screen. Send hands the typed text to the listener that the last tapped row installed.
 */
public class CommentPageReplyPopWindow extends PopupWindow {

    public interface OnReplyListener {
        void onReply(String text);
    }

    private final Activity activity;
    private final EditText input;
    private OnReplyListener onReplyListener;

    public CommentPageReplyPopWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.comment_page_reply_pop_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View root = getContentView();
        input = root.findViewById(R.id.reply_pop_input);
        root.findViewById(R.id.reply_pop_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyListener != null) {
                    onReplyListener.onReply(input.getText().toString().trim());
                }
            }
        });
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void show(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        input.requestFocus();
    }

    public void setOnReplyListener(OnReplyListener listener) {
        this.onReplyListener = listener;
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void clearText() {
        input.setText("");
    }

    /** True when signed in; otherwise the sign-in page opens and the reply is not sent. */
    public boolean checkLogin() {
        if (LoginUtil.isLogin()) {
            return true;
        }
        LoginUtil.startLogin(activity);
        return false;
    }
}
