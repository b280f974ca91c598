/*
 * A dialog with two buttons from the dialog_select_image layout, each of which reports its view ID
 * to a single OnDialogClickListener. initViews builds the view in the constructor, so the setters
 * can be called right after construction. Each setter also makes its button visible.
 */
package com.obtavel.image.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.obtavel.android.R;

/**
 * 通用对话框
 */
public class ImageDialog extends Dialog implements View.OnClickListener {
    private Button primaryButton;
    private Button secondaryButton;
    private Button extraButton;
    /**
     * Optional; while it is unset, clicks are ignored.
     */
    private OnDialogClickListener listener;

    public ImageDialog(Context context) {
        super(context, R.style.ImageDialogStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_select_image, null);
        setContentView(dialogView);
        primaryButton = dialogView.findViewById(R.id.select_to_camera);
        primaryButton.setOnClickListener(this);
        secondaryButton = dialogView.findViewById(R.id.select_to_albam);
        secondaryButton.setOnClickListener(this);
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setPrimaryText(String primaryText) {
        // Visibility is forced on, whatever the layout set, so giving text always shows the
        // button.
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(primaryText);
    }

    public void setSecondaryText(String secondaryText) {
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setText(secondaryText);
    }

    @Override
    public void onClick(View v) {
        // Only the two known IDs are forwarded. The dialog does not dismiss itself here, so
        // closing it is up to the caller.
        if (v.getId() == R.id.select_to_camera) {
            if (listener != null)
                listener.onClick(v.getId());
        } else if (v.getId() == R.id.select_to_albam) {
            if (listener != null)
                listener.onClick(v.getId());
        }
    }

    public interface OnDialogClickListener {
        void onClick(int viewId);
    }
}
