/*
 * Shows a full-width list dialog anchored to the bottom, with rows taken from a DialogConfig that
 * the nested Builder assembles. The config constructor inflates the layout, builds one row per
 * message and wires the closing clicks. Each row click dismisses the dialog and then reports the
 * row's text and index to the config's listener. Every dismissal also notifies that listener, and
 * the Builder applies the cancel flags only when the caller set them explicitly.
 */
package com.obtavel.android.lookAround.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.databinding.DeleteDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class AskDeleteDialog extends Dialog {
    private DeleteDialogBinding binding;
    /**
     * Set only by the config constructor; dismiss() and the row clicks read its listener.
     */
    private DialogConfig dialogConfig;

    public AskDeleteDialog(@NonNull Context context) {
        super(context);
    }

    public AskDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AskDeleteDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The binding must be inflated before applyConfig, because applyConfig writes into its views.
     * The other constructors skip all of this and leave both binding and dialogConfig null.
     */
    public AskDeleteDialog(Context context,DialogConfig dialogConfig){
        super(context, R.style.bottom_dialog);
        this.binding = DeleteDialogBinding.inflate(getLayoutInflater());
        this.binding.executePendingBindings();
        setContentView(binding.getRoot());
        this.applyConfig(dialogConfig);
        setupListeners();
    }
    /**
     * A tap on the root outside the rows, or on the cancel header, closes the dialog. Both paths
     * go through the overridden dismiss() and so notify the listener.
     */
    private void setupListeners(){
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AskDeleteDialog.this.dismiss();
            }
        });
        binding.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AskDeleteDialog.this.dismiss();
            }
        });
    }
    /**
     * Rebuilds the body from scratch. The container is cleared first, so applying the config twice
     * does not duplicate rows, and a null message list leaves the container empty once the header
     * visibility is set.
     */
    private void applyConfig(DialogConfig dialogConfig){
        this.dialogConfig = dialogConfig;

        //controller header 部分
        int headerVisible = dialogConfig.isHeaderVisible()?View.VISIBLE:View.GONE;
        this.binding.cancelView.setVisibility(headerVisible);
        this.binding.cancelDivider.setVisibility(headerVisible);

        //controller the body part
        this.binding.itemContainer.removeAllViews();
        List<DialogMessage> messages = dialogConfig.getMessages();
        if(null==messages){
            return;
        }
        for(int i=0;i<messages.size();i++){
            DialogMessage msg = messages.get(i);
            View v = null;
            // A positive layout id selects a custom row layout. That layout must contain
            // operation_item_tag and operation_item_bottom_line, since both views are looked up by
            // those ids and then used.
            if(msg.getLayoutId()>0){
                v = getLayoutInflater().inflate(msg.getLayoutId(),null,false);
            } else {
                v = getLayoutInflater().inflate(R.layout.operation_delete_dialog_item_layout,null,false);

            }
            TextView tvTag = v.findViewById(R.id.operation_item_tag);
            if(msg.getIconResId()!=0){
                tvTag.setCompoundDrawablesWithIntrinsicBounds(msg.getIconResId(),0,0,0);
            }
            View bottomLine = v.findViewById(R.id.operation_item_bottom_line);
            tvTag.setText(msg.getText());
            this.binding.itemContainer.addView(v);
            // Custom rows follow their own bottom-line flag. Default rows only ever have the line
            // turned on, and only for the last row; earlier rows keep whatever the layout
            // declares. Example with three default rows: only index 2 is set visible.
            if(msg.getLayoutId()>0){
                if(msg.isBottomLineVisible()){
                    bottomLine.setVisibility(View.VISIBLE);
                } else {
                    bottomLine.setVisibility(View.GONE);
                }
            } else {
                //默认布局情况下最后一个会显示分割线
                if(i==messages.size()-1){
                    bottomLine.setVisibility(View.VISIBLE);
                }
            }
            // Copied into a local so the click listener captures the row index, for example 1 for
            // the second row.
            int position = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() runs first, so the listener receives dismiss() before
                    // onItemClick(text, position).
                    AskDeleteDialog.this.dismiss();
                    if(null!=dialogConfig.getListener()){
                        dialogConfig.getListener().onItemClick(msg.getText(),position);
                    }
                }
            });
        }
    }

    /**
     * Every close path above ends here, so the listener hears about dismissals from the backdrop,
     * the cancel header and the row taps alike.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(null!=this.dialogConfig.getListener()){
            this.dialogConfig.getListener().dismiss();
        }
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(), which pins the dialog to the
        // bottom edge at full width.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框位置
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * The cancel flags are boxed so that null means "not set". build() then changes the dialog
     * only for the flags the caller supplied and otherwise keeps the Dialog defaults.
     */
    public static class Builder{
        private Context context;
        private DialogConfig dialogConfig;
        private Boolean cancelable;
        private Boolean canceledOnTouchOutside;

        public Builder(Context context){
            this.context = context;
            this.dialogConfig = new DialogConfig();
        }

        /**
         * Null entries are dropped, and each call replaces the previous list; a null array leaves
         * the current list in place.
         */
        public AskDeleteDialog.Builder setMessages(DialogMessage... dms){
            if(null!=dms){
                List<DialogMessage> msgs = new ArrayList<>();
                for(int i=0;i<dms.length;i++){
                    if (null!=dms[i])
                    msgs.add(dms[i]);
                }
                dialogConfig.setMessages(msgs);
            }
            return this;
        }
        public AskDeleteDialog.Builder setHeaderVisible(boolean headerVisible){
            this.dialogConfig.setHeaderVisible(headerVisible);
            return this;
        }
        public AskDeleteDialog.Builder setCanceledOnTouchOutside(boolean outside){
            this.dialogConfig.setCanceledOnTouchOutside(outside);
            this.canceledOnTouchOutside = outside;
            return this;
        }
        public AskDeleteDialog.Builder setCancelable(boolean cancelable){
            this.dialogConfig.setCancelable(cancelable);
            this.cancelable = cancelable;
            return this;
        }

        public AskDeleteDialog.Builder setItemClickListener(AskDeleteListener listener){
            this.dialogConfig.setListener(listener);
            return this;
        }
        public AskDeleteDialog build(){
            AskDeleteDialog dialog = new AskDeleteDialog(this.context,this.dialogConfig);
            if(null!=this.canceledOnTouchOutside){
                dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
            }
            if(null!=this.cancelable){
                dialog.setCancelable(this.cancelable);
            }
            return dialog;
        }
    }
}
