/*
 * A dialog with a record button and a lib button that reports the tapped button's view id to one
 * registered listener. The constructor inflates the layout and wires both clicks, so
 * showRecordButton and showLibButton can be called right after construction to make a button
 * visible and set its label.
 */
package com.obtavel.android.post;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.obtavel.android.R;

public class SelectRecordDialog extends Dialog implements View.OnClickListener {

    private Button recordButton;
    private Button libButton;
    private OnSelectListener listener;

    public SelectRecordDialog(Context context) {
        super(context, R.style.myDialogTheme);
        initViews();
    }

    private void initViews() {
        View view = getLayoutInflater().inflate(R.layout.record_select_dialog,null);
        setContentView(view);

        recordButton = view.findViewById(R.id.dialog_record);
        recordButton.setOnClickListener(this);
        libButton = view.findViewById(R.id.dialog_lib);
        libButton.setOnClickListener(this);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.listener = onSelectListener;
    }

    public void showRecordButton(String text){
        recordButton.setVisibility(View.VISIBLE);
        recordButton.setText(text);
    }

    public void showLibButton(String text){
        libButton.setVisibility(View.VISIBLE);
        libButton.setText(text);
    }

    @Override
    public void onClick(View view) {
        // Both branches forward the same view id. A tap before setOnSelectListener is dropped,
        // because listener is still null then.
        if (view.getId() == R.id.dialog_record) {
            if(listener!=null) {
                listener.onClick(view.getId());
            }
        } else if (view.getId() == R.id.dialog_lib) {
            if(listener!=null) {
                listener.onClick(view.getId());
            }
        }
    }

    /**
     * id is either R.id.dialog_record or R.id.dialog_lib, so the implementer tells the two choices
     * apart by comparing against those ids.
     */
    public interface OnSelectListener {
        void onClick(int id);
    }
}
