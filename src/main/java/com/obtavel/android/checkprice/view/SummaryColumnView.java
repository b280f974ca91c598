/*
 * Appends one equally weighted, centered column per ColumnMode, with a bar image whose height
 * scales with the item's numeric value and a text showing the value as given. The value is read as
 * a number from 0 up to a cap of 10 and maps linearly onto a bar height of up to 54dp.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ColumnMode;
import com.obtavel.android.util.DensityUtil;

import java.util.List;

/**
 * 分类归总，显示多个项目的View
 */
public class SummaryColumnView extends LinearLayout {

    private Context context;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SummaryColumnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public SummaryColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SummaryColumnView(Context context) {
        this(context, null);
    }

    public void setColumns(List<ColumnMode> list) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout view;
        ImageView image;
        TextView title;
        LayoutParams params;
        for (int i = 0; i < list.size(); i++) {
            ColumnMode item = list.get(i);
            view = (LinearLayout) inflater.inflate(R.layout.summary_comment_column, null);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(params);
            image = view.findViewById(R.id.summary_comment_column_image);
            title = view.findViewById(R.id.summary_comment_column_text);
            double value;
            // A value that is null or not numeric is caught here and treated as 0; values above 10
            // are capped at 10.
            try {
                value = Double.parseDouble(item.getValue());
            } catch (Exception e) {
                value = 0;
            }
            if (value > 10) {
                value = 10;
            }
            // The height is 54dp times value / 10. If 54dp is 108 pixels, a value of 7.5 gives 81
            // pixels; the int cast below drops any fraction.
            double height = (DensityUtil.dpToPx(54.0F) / 10.0) * value;
            // The bar image's parent in the layout must be a RelativeLayout for this cast to hold;
            // the bar is 10dp wide.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image
                    .getLayoutParams();
            layoutParams.width = DensityUtil.dpToPx(10.0F);
            layoutParams.height = (int) height;
            image.setLayoutParams(layoutParams);
            // Shows the original string, not the capped number, so "12" still reads 12 over a
            // full-height bar.
            title.setText(item.getValue());
            this.addView(view);
        }
    }

}
