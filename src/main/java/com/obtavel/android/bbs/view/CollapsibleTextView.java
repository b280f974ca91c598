/*
 * Shows a block of text capped at a caller-given line count, with an operation view below it.
 * Clicking that view, or calling expand, lifts the cap and hides the view, while collapse puts the
 * cap back only when the text runs past it. setContent must run first, since it stores the cap and
 * the listener that later calls read. expand and collapse both go through ExpandTask, so their
 * effect lands afterwards on the UI thread, not during the call itself.
 */
package com.obtavel.android.bbs.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.R;

public class CollapsibleTextView extends LinearLayout implements
        View.OnClickListener {

    private LinearLayout opView;// 操作布局
    private TextView descView;// 显示文本
    public final static int COLLAPSED_LINES = 2;
    public final static int EXPANDED_LINES = 4;
    private int lineCount;
    /**
     * Line cap used when collapsed; it is set only by setContent.
     */
    private int collapsedMaxLines;
    private ExpandListener expandListener;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LinearLayout.inflate(context,
                R.layout.collapsible_textview, null);
        this.addView(view);
        descView = view.findViewById(R.id.desc_tv);
        opView = view.findViewById(R.id.desc_op_tv);
        opView.setOnClickListener(this);
    }

    public void collapse() {
        new ExpandTask().execute(false);
    }

    public final void setContent(CharSequence charSequence, TextView.BufferType bufferType, int collapsedMaxl, ExpandListener listener) {
        descView.setText(charSequence);
        expandListener = listener;
        collapsedMaxLines = collapsedMaxl;
        descView.setMaxLines(collapsedMaxl);//不管什么时候都设置默认值
    }

    public void expand() {
        new ExpandTask().execute(true);
    }


    @Override
    public void onClick(View view) {
        // The listener is called without a null check, so setContent must have supplied one before
        // the operation view can be clicked.
        expandListener.onClick();
        opView.setVisibility(View.GONE);
        descView.setMaxLines(Integer.MAX_VALUE);
    }

    class ExpandTask extends AsyncTask<Boolean, Object, Boolean> {

        @Override
        protected Boolean doInBackground(Boolean... params) {
            // No background work is done: the flag passes straight through so that onPostExecute
            // applies it on the UI thread after the calling code has returned.
            return params[0];
        }

        @Override
        protected void onPostExecute(Boolean booleans) {
            super.onPostExecute(booleans);
            lineCount = descView.getLineCount();
            // True always expands, and false collapses only when needed. For example, with a cap
            // of 2, a count of 5 lines shows the operation view and trims the text to 2 lines,
            // while a count of 2 lines hides the view and removes the cap.
            if (booleans) {// 展开
                opView.setVisibility(View.GONE);
                descView.setMaxLines(Integer.MAX_VALUE);
            } else {// 收缩
                // 超过 X 行 显示操作布局
                if (lineCount > collapsedMaxLines) {
                    opView.setVisibility(View.VISIBLE);
                    descView.setMaxLines(collapsedMaxLines);
                } else {
                    opView.setVisibility(View.GONE);
                    descView.setMaxLines(Integer.MAX_VALUE);
                }
            }
        }
    }

    public interface ExpandListener {
        void onClick();
    }
}
