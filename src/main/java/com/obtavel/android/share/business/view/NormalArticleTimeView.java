package com.obtavel.android.share.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date block of a share card: the day, month and year of the given time in its day, month and
 * year text views.
 */
public class NormalArticleTimeView extends LinearLayout implements ArticleTimeDisplay {

    public NormalArticleTimeView(Context context) {
        super(context);
    }

    public NormalArticleTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalArticleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTime(long time) {
        Date date = new Date(time);
        setPart(R.id.day, "dd", date);
        setPart(R.id.month, "M月", date);
        setPart(R.id.year, "yyyy", date);
    }

    private void setPart(int id, String pattern, Date date) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(new SimpleDateFormat(pattern, Locale.CHINA).format(date));
        }
    }
}
