/*
 * Dialog showing a style guide with a close control. Tapping close notifies the optional listener
 * with the view id, dismisses the dialog, and then posts EnabledModel(true) on the default
 * EventBus.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.EnabledModel;

import org.greenrobot.eventbus.EventBus;

public class NewsStyleGuideDialog extends Dialog implements View.OnClickListener {


    private TextView titleView;
    private TextView subtitleView;
    private StyleGuideClickListener clickListener;

    // 设置dialog样式
    public NewsStyleGuideDialog(Context context, int theme) {
        // Both constructors apply R.style.dialog and build the content immediately, so
        // setClickListener can be called any time before the close tap.
        super(context,R.style.dialog);
        initView();
    }

    public NewsStyleGuideDialog(Context context) {
        super(context,R.style.dialog);
        initView();
    }

    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.activity_news_style_guide_layout, null);
        // 点击关闭按钮 消失dialog
        contentView.findViewById(R.id.close).setOnClickListener(this);
        setContentView(contentView);
    }

    public void setClickListener(StyleGuideClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismiss, and the EventBus event is posted after it.
        if (view.getId() == R.id.close) {
            if (clickListener != null) {
                clickListener.onClick(view.getId());
            }
            this.dismiss();
            EventBus.getDefault().post(new EnabledModel(true));
        }
    }

    public interface StyleGuideClickListener {
        void onClick(int clickId);
    }
}
