/*
 * Shows a bottom-anchored, full-width list of tappable entries described by an
 * OperationDialogParams. The Builder collects settings into one params object, and build() passes
 * it to the constructor. The constructor inflates the layout, adds one row per DialogMessage
 * through bindParams, then wires the root and title to close the dialog. Tapping a row closes the
 * dialog first and then reports that row's label and index to the listener. Every close goes
 * through the overridden dismiss(), which also calls the listener's own dismiss callback.
 */
package com.obtavel.android.lookAround.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.databinding.OperationDialogLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class OperationDialog extends Dialog {
    private OperationDialogLayoutBinding binding;
    private OperationDialogParams params;

    public OperationDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Tapping the root or the title closes the dialog, and dismiss() then notifies the listener;
     * taps on rows are handled by each row's own listener.
     */
    private void bindClickListeners() {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Keeps params for dismiss() to use, then builds the header and one row per message.
     */
    private void bindParams(final OperationDialogParams params) {
        this.params = params;
        // The title and divider are shown or hidden together; the header is shown by default
        // because OperationDialogParams starts showHeader as true.
        if (params.isShowHeader()) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        // Clears earlier rows so that binding again does not duplicate entries.
        binding.buttonContainer.removeAllViews();
        List<DialogMessage> messages = params.getMessages();
        // A null list leaves the container empty, which happens when the Builder's addMessages was
        // never called or got a null array.
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                final DialogMessage message = messages.get(i);
                // Inflated without a parent; the container supplies the row's layout params when
                // the row is added below.
                View item = getLayoutInflater().inflate(R.layout.operation_dialog_item_layout, null, false);
                TextView tag = item.findViewById(R.id.operation_item_tag);
                // An icon id of 0 leaves the tag with whatever drawable the item layout defines.
                if (message.getIconRes() != 0) {
                    tag.setCompoundDrawablesWithIntrinsicBounds(message.getIconRes(), 0, 0, 0);
                }
                TextView tip = item.findViewById(R.id.operation_item_tip);
                // The tip view is made visible only for a non-empty tip; otherwise it keeps the
                // visibility the layout gives it.
                if (!TextUtils.isEmpty(message.getTip())) {
                    tip.setText(message.getTip());
                    tip.setVisibility(View.VISIBLE);
                }
                View line = item.findViewById(R.id.operation_item_tag_line);
                tag.setText(message.getLabel());
                binding.buttonContainer.addView(item);
                // Hidden for the last row only: with three messages, rows 0 and 1 keep their line
                // and row 2 hides it.
                if (i == messages.size() - 1) {
                    line.setVisibility(View.GONE);
                }
                // Copied into a final local so the anonymous listener captures this row's position
                // rather than the loop variable.
                final int index = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because dismiss() runs first, the listener receives its dismiss callback
                        // before onItemClick for the same tap.
                        dismiss();
                        if (params.getListener() != null) {
                            params.getListener().onItemClick(message.getLabel(), index);
                        }
                    }
                });
            }
        }
    }

    /**
     * Shared by every close in this class (row tap, root tap, title tap), so the listener hears
     * about each one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (params.getListener() != null) {
            params.getListener().dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public OperationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OperationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Uses the bottom_dialog style. The order matters: the binding must be inflated and set as
     * content before bindParams fills its container and click handlers are attached.
     */
    public OperationDialog(Context context, OperationDialogParams params) {
        super(context, R.style.bottom_dialog);
        binding = OperationDialogLayoutBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        bindParams(params);
        bindClickListeners();
    }

    /**
     * Accumulates settings in one OperationDialogParams, and each setter returns this for
     * chaining. build() hands that same object to each new dialog, so dialogs built twice from one
     * Builder share it.
     */
    public static class Builder {
        private Context context;
        private OperationDialogParams params;

        public Builder(Context context) {
            this.context = context;
            params = new OperationDialogParams();
        }

        public Builder setCancelable(boolean cancelable) {
            params.setCancelable(cancelable);
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismiss) {
            params.setDismissOnTouchOutside(dismiss);
            return this;
        }

        public Builder setListener(OperationItemListener listener) {
            params.setListener(listener);
            return this;
        }

        /**
         * Drops null entries and replaces any earlier list rather than appending to it; a null
         * array leaves the current list unchanged. For (a, null, b) the list becomes [a, b], so
         * click indices count only the non-null entries.
         */
        public Builder addMessages(DialogMessage... messages) {
            Builder tempBuilder = this;
            if (messages != null) {
                List<DialogMessage> temp = new ArrayList<>();
                for (int i = 0; i < messages.length; i++) {
                    DialogMessage message = messages[i];
                    if (message != null) {
                        temp.add(message);
                    }
                }
                tempBuilder.params.setMessages(temp);
            }
            return tempBuilder;
        }

        public Builder setShowHeader(boolean showHeader) {
            params.setShowHeader(showHeader);
            return this;
        }

        public OperationDialog build() {
            return new OperationDialog(context, params);
        }
    }
}
