/*
 * A bottom reply bar that shows and hides a text input together with the soft keyboard, enables
 * its send label once enough text is typed, and reports each step to a ReplyViewListener. A
 * LengthLimitWatcher caps the input and drives the send label's state. Showing posts delayed tasks
 * on a handler that holds the context weakly: the keyboard after 50 ms and a fade-in after 200 ms,
 * which is skipped if the input was hidden in between. submit() blocks repeats with the replying
 * flag, checks network and login, then shows a PostDialog and hands sending to the listener.
 * Hiding or cancelling dismisses that dialog 500 ms later.
 */
package com.obtavel.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.databinding.ReplayViewBingBinding;
import com.obtavel.android.editor.dialog.PostDialog;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;

import java.lang.ref.WeakReference;

public class ReplyView2 extends RelativeLayout {
    private boolean inputVisible;
    /**
     * Default hint, restored whenever the input is hidden or cancelled and by showInputAt when no
     * hint is given.
     */
    private String hintText = MAppliction.getInstance().getResources().getString(R.string.replay_hit);

    /**
     * Public and may be null; every callback is skipped when it is null.
     */
    public ReplyViewListener listener;
    private ReplayViewBingBinding binding;
    private Context context;
    /**
     * Default limit, also quoted in the message the watcher shows when the limit is reached.
     */
    private int maxLength = 500;
    private ReplyViewHandler handler;
    private PostDialog postDialog;

    public ReplyView2(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initInput(context);
        initClickListeners();
        // Created after the views; the show and dismiss methods post to it, so they need init to
        // have finished.
        handler = new ReplyViewHandler(context);
    }

    private void initInput(Context context) {
        binding = ReplayViewBingBinding.inflate(LayoutInflater.from(context));
        LengthLimitWatcher watcher = new LengthLimitWatcher(context, binding.inputEdit, maxLength, "评论已达到上限" + maxLength + "字");
        binding.inputEdit.addTextChangedListener(watcher);
        watcher.setOnLengthChangedListener(new LengthLimitWatcher.OnLengthChangedListener() {
            @Override
            public void onLengthChanged(int inputLength) {
                // At three or more characters, as the watcher reports length, the send label
                // becomes clickable and takes the first color; below that it is unclickable and
                // takes the second.
                if (inputLength >= 3) {
                    binding.hintText.setClickable(true);
                    binding.hintText.setTextColor(Color.parseColor("#04D6F5"));
                } else {
                    binding.hintText.setClickable(false);
                    binding.hintText.setTextColor(Color.parseColor("#c8cacf"));

                }
            }
        });

        addView(binding.getRoot());
    }

    private void initClickListeners() {
        // Tapping the bar outside the input cancels the reply; non-empty text is then set to
        // itself, which runs the text watchers again on the same content.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReply();
                if (!TextUtils.isEmpty(binding.inputEdit.getText().toString())) {
                    binding.inputEdit.setText(binding.inputEdit.getText().toString() + "");
                }
            }
        });
        binding.hintText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void dismissPostDialog() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (postDialog != null) {
                        postDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }

    /**
     * Does the same as hideInput, but reports onCancel instead of onHide.
     */
    public void cancelReply() {
        inputVisible = false;
        setVisibility(GONE);
        binding.inputEdit.setHint(hintText);
        // Hides the keyboard through the input's window token; nothing is hidden when the service
        // is unavailable.
        InputMethodManager imm = (InputMethodManager) MAppliction.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && binding.inputEdit != null) {
            imm.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (listener != null) {
            listener.onCancel();
        }
        dismissPostDialog();
    }

    public void hideInput() {
        inputVisible = false;
        setVisibility(GONE);
        binding.inputEdit.setHint(hintText);
        InputMethodManager imm = (InputMethodManager) MAppliction.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && binding.inputEdit != null) {
            imm.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (listener != null) {
            listener.onHide();
        }
        dismissPostDialog();

    }

    public String getEditContent() {
        return binding.inputEdit.getText().toString();
    }

    public boolean isInputShown() {
        return inputVisible;
    }

    /**
     * Set when a send starts and cleared only on the login path here. Callers must call
     * setReplying(false) once sending ends, or later submits return at once.
     */
    public boolean replying = false;

    public void submit() {
        if (replying) {
            return;
        }
        // An offline submit shows a toast and returns before replying is set, so the user can try
        // again.
        if (!NetworkUtil.isNetworkAvailable(MAppliction.getInstance())) {
            Toast.makeText(context, R.string.errcode_network_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        replying = true;
        if (!LoginHelper.isLoggedIn()) {
            replying = false;
            if (listener != null) {
                listener.onLoginRequired();
            }
        } else {
            // The post dialog is shown before the keyboard is hidden and onSend is called; with no
            // listener, only the dialog is shown.
            showPostDialog();
            if (listener != null) {
                KeyboardUtils.hideKeyboard(context, binding.inputEdit);
                listener.onSend();
            }
        }
    }

    public void showPostDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the handler's thread; a new dialog is created only when none is
                    // showing, so repeated calls don't stack dialogs.
                    if (postDialog == null || !postDialog.isShowing()) {
                        postDialog = new PostDialog(context);
                        postDialog.setCancelable(true);
                        postDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showInput() {
        showInputWithHint(null);
    }

    public void showInputWithHint(String hint) {
        // Set at once so the delayed reveal below can tell whether hideInput or cancelReply ran
        // during the 200 ms wait.
        inputVisible = true;
        binding.inputEdit.requestFocus();
        // A null or empty hint keeps the current hint.
        if (!TextUtils.isEmpty(hint)) {
            binding.inputEdit.setHint(hint);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.inputEdit.getContext(), binding.inputEdit);
            }
        }, 50);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!inputVisible) {
                    return;
                }
                setVisibility(VISIBLE);
                binding.replyContainer.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onShow();
                }

                Animation a = new AlphaAnimation(0.0f, 1.0f);
                a.setDuration(200);
                binding.replyContainer.startAnimation(a);
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
            }
        }, 200);
    }

    /**
     * Lifts the bar by setting its bottom margin to the given height, then fades in the input
     * container over 100 ms. The cast requires the parent to give RelativeLayout params.
     */
    public void showInputAt(int height, String hint) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.bottomMargin = height;
        setLayoutParams(params);

        // An empty hint restores the default; a non-empty one leaves the current hint unchanged.
        if (TextUtils.isEmpty(hint)) {
            binding.inputEdit.setHint(hintText);
        }
        try {
            // Moves the cursor to the end of the existing text; any failure is ignored.
            Selection.setSelection(binding.inputEdit.getText(), binding.inputEdit.getText().length());
        } catch (Exception e) {

        }


        handler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                binding.inputContainer.setVisibility(View.VISIBLE);
                Animation a = new AlphaAnimation(0.0f, 1.0f);
                a.setDuration(100);
                binding.inputContainer.startAnimation(a);
                a.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
            }
        });
    }

    public void setHintString(String hintString) {
        binding.inputEdit.setHint(hintString);
    }

    public void setMaxNumber(int maxNumber) {
        // Changes only the field; the watcher built in initInput keeps the length it was created
        // with.
        this.maxLength = maxNumber;
    }


    public void setReplyViewListener(ReplyViewListener listener) {
        this.listener = listener;
    }

    public void setReplying(boolean isReplying) {
        replying = isReplying;
    }

    public void setText(String text) {
        binding.inputEdit.setText(text);
    }

    public ReplyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReplyView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public ReplyView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public interface ReplyViewListener {
        void onShow();

        void onHide();

        void onSend();

        void onCancel();

        void onLoginRequired();
    }

    /**
     * Holds the context only through a WeakReference and ignores messages; it only runs posted
     * runnables.
     */
    static class ReplyViewHandler extends Handler {
        WeakReference<Context> contextRef;

        ReplyViewHandler(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
}
