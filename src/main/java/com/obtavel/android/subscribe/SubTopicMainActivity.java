/*
 * Hosts a tabbed pager of topic lists, opened through start with a title and a subStatus of 1 for
 * followed topics or 2 for all topics. initListener sets the layout, reads both extras, picks four
 * tabs for subStatus 1 and two otherwise, and attaches the pager adapter. initData then makes the
 * title close the screen and sends a tab-change event on each page change. initData uses titleView
 * and viewPager set in initListener, so the base activity must call initListener first.
 */
package com.obtavel.android.subscribe;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.mvpframe.NewCalenderBaseActivity;
import com.obtavel.android.statistics.event.TopicFollowEvents;
import com.obtavel.android.subscribe.adapter.SubscribePagerAdapter;

/**
 * 订阅列表页（关注、全部话题）
 */
public class SubTopicMainActivity extends NewCalenderBaseActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    // 标题数组
    private static String[] titles = {"官方话题", "话题"};
    // 自定义适配器
    private SubscribePagerAdapter pagerAdapter;
    // 是否是关注标记
    private int subStatus; // 1.关注，2.全部
    private String topicTitle;
    private TextView titleView;
    private ImageView bottomLine;

    public static void start(Context context, int subStatus, String title) {
        Intent intent = new Intent(context, SubTopicMainActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("subStatus", subStatus);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initListener() {
        setContentView(R.layout.topic_subscribe_main_view);
        Intent intent = getIntent();
        if (intent != null) {
            topicTitle = intent.getStringExtra("title");
            // A missing extra leaves subStatus at -1, which takes the two-tab branch below and
            // sends no tab event.
            subStatus = intent.getIntExtra("subStatus", -1);
        }
        tabLayout = findViewById(R.id.main_frag_tab);
        viewPager = findViewById(R.id.viewPager);

        // Four tabs get narrower padding (20) than two tabs (40).
        if (subStatus == 1) {
            titles = new String[]{"官方话题", "话题", "编辑", "用户"};
            tabLayout.setTabPadding(20f);
        } else {
            titles = new String[]{"官方话题", "话题"};
            tabLayout.setTabPadding(40f);
        }
        pagerAdapter = new SubscribePagerAdapter(getSupportFragmentManager(), titles, subStatus);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, titles);
        bottomLine = findViewById(R.id.head_bottom_line);
        bottomLine.setVisibility(View.GONE);
        titleView = findViewById(R.id.title);
        titleView.setText(topicTitle);
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    public void initData() {
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event name depends only on subStatus, not on which tab was chosen.
                if (subStatus == 1) {
                    // 关注
                    TopicFollowEvents.sendTabChange("topic_follow");
                } else if (subStatus == 2) {
                    TopicFollowEvents.sendTabChange("topic_all");
                    // 全部
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
