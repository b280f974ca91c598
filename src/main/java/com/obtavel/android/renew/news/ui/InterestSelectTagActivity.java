/*
 * Hosts the interest tag picker: after the action listener is attached, getTags is called on the
 * picker view. A click on the confirm layout posts an InterestSelectDoneEvent on the default
 * EventBus, and every action click then closes the activity.
 */
package com.obtavel.android.renew.news.ui;

import android.os.Bundle;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.channel.select.view.InterestSelectView;
import com.obtavel.android.renew.news.ui.cover.model.event.InterestSelectDoneEvent;
import com.obtavel.android.util.nettools.ZHActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 资讯兴趣标签选择页
 */
public class InterestSelectTagActivity extends ZHActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renew_channel_interest_select_tag_layout);
        InterestSelectView interestSelectView = findViewById(R.id.select_view);
        interestSelectView.setActClickListener(new InterestSelectView.ActClickListener() {
            @Override
            public void onActionClick(View view) {
                // 点击确定按钮时发出选择完成事件，任何点击都结束此Activity
                if (view.getId() == R.id.use_bottom_layout) {
                    // The event is created without any data set on it here.
                    InterestSelectDoneEvent doneEvent = new InterestSelectDoneEvent();
                    EventBus.getDefault().post(doneEvent);
                }
                InterestSelectTagActivity.this.finish();
            }
        });
        interestSelectView.getTags();
    }
}
