/*
 * Appends one equally weighted cell per ColumnMode, each showing that item's name.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ColumnMode;

import java.util.List;

/**
 * 分类归总，显示多个项目的View
 */
public class SummaryColumnTextView extends LinearLayout {

    private Context context;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SummaryColumnTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public SummaryColumnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SummaryColumnTextView(Context context) {
        this(context, null);
    }

    /**
     * Cells are appended without clearing earlier ones. Weight 1 on each cell shares the
     * LinearLayout's extra space equally along its orientation.
     */
    public void setColumns(List<ColumnMode> list) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout view;
        TextView title;
        LayoutParams params;
        for (int i = 0; i < list.size(); i++) {
            ColumnMode item = list.get(i);
            // The item layout's root must be a RelativeLayout. Inflating with a null parent drops
            // its XML layout params, which the new params below replace.
            view = (RelativeLayout) inflater.inflate(R.layout.summary_comment_column_text, null);
            params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            view.setLayoutParams(params);
            title = view.findViewById(R.id.summary_comment_column_type);
            title.setText(item.getName());
            this.addView(view);
        }
    }

}
