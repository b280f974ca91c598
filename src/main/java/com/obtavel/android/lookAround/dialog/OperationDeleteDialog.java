/*
 * Shows the same full-width action list at the bottom of the screen from a DialogConfig, but every
 * row uses the default row layout and shows the message label. The config constructor builds the
 * rows and then copies both cancel flags from the config unconditionally. A row tap dismisses the
 * dialog and then passes the label and row index to the listener, which also hears about every
 * dismissal.
 */
package com.obtavel.android.lookAround.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class OperationDeleteDialog extends Dialog {
    private DeleteDialogBinding binding;
    private DialogConfig dialogConfig;


    public OperationDeleteDialog(@NonNull Context context) {
        super(context);
    }

    public OperationDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OperationDeleteDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * The cancel settings are read from the config after the rows are built. Whatever the config
     * holds, including its own defaults when the builder never set them, replaces the Dialog
     * defaults.
     */
    public OperationDeleteDialog(Context context,DialogConfig dialogConfig){
        super(context, R.style.bottom_dialog);
        this.binding = DeleteDialogBinding.inflate(getLayoutInflater());
        this.binding.executePendingBindings();
        setContentView(binding.getRoot());
        this.applyConfig(dialogConfig);
        setCancelable(dialogConfig.isCancelable());
        setCanceledOnTouchOutside(dialogConfig.isCanceledOnTouchOutside());
        setupListeners();
    }
    /**
     * Tapping the root outside the rows, or tapping the cancel header, closes the dialog through
     * dismiss(), which notifies the listener.
     */
    private void setupListeners(){
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationDeleteDialog.this.dismiss();
            }
        });
        binding.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationDeleteDialog.this.dismiss();
            }
        });
    }
    /**
     * Clears the container before adding rows, so exactly one row per message appears. A null list
     * stops right after the header visibility is set.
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
            // This default layout must provide operation_item_tag and operation_item_bottom_line,
            // which are looked up by id below.
            View v = getLayoutInflater().inflate(R.layout.operation_delete_dialog_item_layout,null,false);
            TextView tvTag = v.findViewById(R.id.operation_item_tag);
            if(msg.getIconResId()!=0){
                tvTag.setCompoundDrawablesWithIntrinsicBounds(msg.getIconResId(),0,0,0);
            }
            View bottomLine = v.findViewById(R.id.operation_item_bottom_line);
            tvTag.setText(msg.getLabel());
            this.binding.itemContainer.addView(v);
            //默认布局情况下最后一个会显示分割线
            if(i==messages.size()-1){
                bottomLine.setVisibility(View.VISIBLE);
            }
            int position = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the listener sees dismiss() before onItemClick(label,
                    // position).
                    OperationDeleteDialog.this.dismiss();
                    if(null!=dialogConfig.getListener()){
                        dialogConfig.getListener().onItemClick(msg.getLabel(),position);
                    }
                }
            });
        }
    }

    /**
     * Notifies the listener after the window closes, for every dismissal path.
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
        // Applied after super.show(): the window is anchored to the bottom and stretched to full
        // width.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框位置
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Keeps no separate cancel flags, unlike AskDeleteDialog.Builder; the config carries them into
     * the constructor.
     */
    public static class Builder{
        private Context context;
        private DialogConfig dialogConfig;

        public Builder(Context context){
            this.context = context;
            this.dialogConfig = new DialogConfig();
        }

        /**
         * Drops null entries and replaces any earlier list; a null array keeps the current one.
         */
        public Builder setMessages(DialogMessage... dms){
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
        public Builder setHeaderVisible(boolean headerVisible){
            this.dialogConfig.setHeaderVisible(headerVisible);
            return this;
        }
        public Builder setCanceledOnTouchOutside(boolean outside){
            this.dialogConfig.setCanceledOnTouchOutside(outside);
            return this;
        }
        public Builder setCancelable(boolean cancelable){
            this.dialogConfig.setCancelable(cancelable);
            return this;
        }

        public Builder setItemClickListener(AskDeleteListener listener){
            this.dialogConfig.setListener(listener);
            return this;
        }
        public OperationDeleteDialog build(){
            return new OperationDeleteDialog(this.context,this.dialogConfig);
        }
    }


}
