/*
 * A dialog that holds a reply text box inflated from a data-binding layout, tints its reply label
 * by how much text is entered, and raises the soft keyboard after it is shown. Each constructor
 * goes through init(), which binds the layout, sets the width limit, installs the root as content
 * and then attaches listeners to the bound views. showWithKeyboard() shows the dialog, focuses the
 * input and opens the keyboard after a delay; a touch on the background closes both. A handler
 * holding the context weakly runs the delayed progress-dialog cancel.
 */
package com.obtavel.android.ui.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.databinding.CommunityReplyViewBinding;
import com.obtavel.android.util.StringHelper;

import java.lang.ref.WeakReference;

public class ReplyNewView extends Dialog {

    /**
     * Passed to setMaxEms, so it limits the box's width in ems rather than the number of
     * characters.
     */
    private int maxLength = 500;
    private Context context;
    public CommunityReplyViewBinding binding;
    private ReplyNewHandler handler;
    private ProgressDialog progressDialog;

    public ReplyNewView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReplyNewView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
       init(context);
    }

    protected ReplyNewView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }
    /**
     * Returns the view's top edge in screen coordinates, the second entry that getLocationOnScreen
     * fills.
     */
    private int getViewY(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location[1];
    }
    private void init(Context context) {
        this.context=context;
        handler= new ReplyNewHandler(context);
        binding = CommunityReplyViewBinding.inflate(LayoutInflater.from(context));
        // Flushes pending bindings so the views are bound before the root becomes the content
        // view.
        binding.executePendingBindings();
        initMaxEms();
        setContentView(binding.getRoot());
        initListeners();

    }

    private void initListeners() {
        binding.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            }
        });
        binding.replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Three or more bytes, as StringHelper counts them, give the reply label the
                    // color that setTextColorState(true) uses. Fewer give the false color, and if
                    // measuring throws, the true color is used.
                    if (StringHelper.getByteLength(s.toString()) >= 3) {
                        binding.reply.setTextColor(Color.parseColor("#04D6F5"));
                    } else {
                        binding.reply.setTextColor(Color.parseColor("#C8CACF"));

                    }
                }catch (Exception e){
                    binding.reply.setTextColor(Color.parseColor("#04D6F5"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }
    private void initMaxEms() {
        binding.replyEdit.setMaxEms(maxLength);

    }
    public void dismissDialog(){
        dismiss();
    }


    /**
     * Holds the context only through a WeakReference and ignores messages; it only runs posted
     * runnables.
     */
    static class ReplyNewHandler extends Handler {
        WeakReference<Context> contextRef;

        ReplyNewHandler(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
    public void dismissProgress() {
        // Waits 500 ms, then cancels the progress dialog if one exists; any exception is printed,
        // not rethrown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

    }
    public void setTextColorState(boolean state) {
        if (state) {
            binding.reply.setTextColor(Color.parseColor("#04D6F5"));
        } else {
            binding.reply.setTextColor(Color.parseColor("#C8CACF"));
        }
    }
    public void setHintText(String name){
        // Replaces the hint with a fixed prefix followed by the given name.
        binding.replyEdit.setHint("回复 "+name);
    }
    public void showWithKeyboard(final View anchor, String name) {
        // Consumes every touch on the background; when the finger lifts, it hides the keyboard and
        // dismisses the dialog.
        binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KeyboardUtils.hideKeyboard(v.getContext(), v);
                    dismiss();
                }
                return true;
            }
        });
        // The dialog is shown and focus is requested first; the keyboard is opened 300 ms later
        // through the anchor's message queue.
        show();
        binding.replyEdit.requestFocus();
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewY(binding.layout);

                KeyboardUtils.showKeyboard(anchor.getContext(), anchor);
            }
        }, 300L);
    }
    public void onReset() {

    }

}
