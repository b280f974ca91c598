/*
 * FrameLayout banner that animates a text message in and hides it 2 seconds later. showCount
 * displays a formatted update count, while the other display methods show blank or fixed text.
 * showCount and recordLastTime both store the current time, formatted by DateUtils2.formatToHour
 * with spaces encoded as %20, through PrefUtil under "lastTime" plus the type.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.PrefUtil;

public class RefreshTipsCountView extends FrameLayout {

    private Context context;
    private Resources resources;
    private TextView countView;
    private String type;


    public RefreshTipsCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RefreshTipsCountView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx);
    }

    public RefreshTipsCountView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The out animation starts and visibility is set to GONE right away, without waiting for the
     * animation to end.
     */
    private void hide() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.renew_prompt_out);
        startAnimation(animation);
        setVisibility(GONE);
    }

    /**
     * Inflates the count layout, keeps its TextView and adds the layout as the only child.
     */
    private void init(Context ctx) {
        context = ctx;
        View view = View.inflate(ctx, R.layout.news_refresh_update_count_view, null);
        countView = view.findViewById(R.id.news_refresh_update_count_view);
        resources = ctx.getResources();
        addView(view);
    }

    private void show() {
        setVisibility(VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.renew_prompt_in);
        startAnimation(animation);
    }

    /**
     * Nothing is shown when type is "8" or count is "0" or the literal "null"; otherwise, for
     * example, format "%s updates" with count "12" shows "12 updates" for 2000 ms. The timestamp
     * is stored in every case.
     */
    public void showCount(View parent, String type, String count, String formatText) {
        this.type = type;
        if (!TextUtils.equals("8", type) && !TextUtils.equals("0", count) && !TextUtils.equals("null", count)) {
            countView.setText(String.format(formatText, count));
            show();
            countView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            }, 2000);
        }

        // The key is per type, so type "3" writes "lastTime3"; spaces in the formatted time become
        // %20.
        PrefUtil.putString3("lastTime" + this.type, DateUtils2.formatToHour(System.currentTimeMillis()).replace(" ", "%20"));
    }

    public void showBlank() {
        countView.setText("");
        show();
        countView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 2000);
    }

    /**
     * Stores the same per-type timestamp as showCount without showing anything.
     */
    public void recordLastTime(String type) {
        this.type = type;
        PrefUtil.putString3("lastTime" + this.type, DateUtils2.formatToHour(System.currentTimeMillis()).replace(" ", "%20"));
    }

    /**
     * Shows the banner with empty text for 2000 ms.
     */
    public void getArticleItemUpdateCountError() {
        countView.setText("");
        show();
        countView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 2000);
    }

    /**
     * Shows a fixed message saying there is no more content, hidden again after 2000 ms.
     */
    public void getArticleItemUpdateCountNoMore() {
        countView.setText("没有更多内容了");
        show();
        countView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 2000);
    }
}
