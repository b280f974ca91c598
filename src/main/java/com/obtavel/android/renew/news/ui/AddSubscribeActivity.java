/*
 * Screen with four subscription tabs backed by a ViewPager. Positions 0 to 3 map to the
 * technology, media, column and editor headers and to the four fragments built by the adapter.
 * Tapping a header only changes the pager page. The pager's page-selected callback then drives
 * selectTab, which recolors the new header, reverts the previous one and records the new position
 * in currentPage. Tapping the title closes the screen.
 */
package com.obtavel.android.renew.news.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.nettools.BaseFragmentActivity;
import com.obtavel.android.view.DataStatusView;

/**
 * 添加关注页
 */
public class AddSubscribeActivity extends BaseFragmentActivity implements View.OnClickListener {

    /* components top */
    private DataStatusView loadingView; //缺省页

    /* components */
    private TextView titleView;
    private RelativeLayout technologyLayout;
    private TextView technologyText;
    private View technologyUnderline;
    private RelativeLayout mediaLayout;
    private TextView mediaText;
    private View mediaUnderline;
    private RelativeLayout columnLayout;
    private TextView columnText;
    private View columnUnderline;
    private RelativeLayout editorLayout;
    private TextView editorText;
    private View editorUnderline;
    private ViewPager viewPager;

    /**
     * Must match the number of cases in getItem and the tab branches in highlightTab and
     * resetTabs. Any position outside 0..3 makes getItem return null.
     */
    private final int PAGE_COUNT = 4;
    /**
     * Holds the tab currently shown as selected. resetTabs reads it to find which header to
     * revert, so it must still hold the old position when resetTabs runs.
     */
    private int currentPage = 0;
    /**
     * Never assigned in this class, so onCreate moves the pager to the int default of 0.
     */
    private int startPage;
    private String channelId;


    private void registerSelf() {
        MAppliction.getInstance().attachSwipeBack(this);
    }

    private void bindViews() {
        editorLayout = findViewById(R.id.editor_layout);
        editorText = findViewById(R.id.editor_text);
        editorUnderline = findViewById(R.id.editor_underline);

        technologyLayout = findViewById(R.id.technology_layout);
        technologyText = findViewById(R.id.technology_text);
        technologyUnderline = findViewById(R.id.technology_underline);

        mediaLayout = findViewById(R.id.media_layout);
        mediaText = findViewById(R.id.media_text);
        mediaUnderline = findViewById(R.id.media_underline);

        columnLayout = findViewById(R.id.column_layout);
        columnText = findViewById(R.id.column_text);
        columnUnderline = findViewById(R.id.column_underline);

        viewPager = findViewById(R.id.view_pager);
        // The adapter is attached before the page listener is added in setListeners.
        viewPager.setAdapter(new SubscribePagerAdapter(getSupportFragmentManager()));

        loadingView = findViewById(R.id.loadingView);
        // The loading view's id has no case in onClick, so tapping it falls to the default branch
        // and does nothing.
        loadingView.setOnClickListener(this);
        loadingView.setVisibility(View.VISIBLE);

        titleView = findViewById(R.id.title);
        titleView.setText("添加关注");
        // The back button is hidden; tapping the title finishes the activity instead.
        findViewById(R.id.back).setVisibility(View.GONE);
    }

    /**
     * statusBarTint and window come from the base activity. This is called before setContentView.
     */
    private void setStatusBar() {
        statusBarTint.setTintEnabled(true);
        statusBarTint.setTintColorRes(R.color.status_home_blue_bar_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
        }
    }

    private void setCurrentPosition(int position) {
        this.currentPage = position;
    }

    private void selectTab(int position){
        // Choosing the page that is already recorded does nothing. At startup currentPage is 0, so
        // moving the pager to page 0 recolors no header.
        if (position != currentPage) {
            viewPager.setCurrentItem(position);
            // Highlight the new tab first. resetTabs must run while currentPage still holds the
            // old position: going from 0 to 2 highlights tab 2, reverts tab 0, and only then sets
            // currentPage to 2.
            highlightTab(position);//选中当前的
            resetTabs();//反选当前以前的
            setCurrentPosition(position);
        }
    }

    private void setListeners() {
        titleView.setOnClickListener(this);
        editorLayout.setOnClickListener(this);
        technologyLayout.setOnClickListener(this);
        mediaLayout.setOnClickListener(this);
        columnLayout.setOnClickListener(this);
        // Swipes and header taps both end up here, because onClick only moves the pager and relies
        // on this callback to recolor the headers.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

        });
    }

    /**
     * Turns the header text blue and shows the underline for the tab at the given position;
     * positions outside 0..3 change nothing.
     */
    private void highlightTab(int position){
        int blueColor = getResources().getColor(R.color.color_0888f5);
        if (position == 0) {
            technologyText.setTextColor(blueColor);
            technologyUnderline.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mediaText.setTextColor(blueColor);
            mediaUnderline.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            columnText.setTextColor(blueColor);
            columnUnderline.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            editorText.setTextColor(blueColor);
            editorUnderline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of highlightTab, but keyed on currentPage rather than a parameter: it sets the
     * previously selected header's text to dark and hides its underline.
     */
    private void resetTabs() {
        int darkColor = getResources().getColor(R.color.color_222222);
        if (currentPage == 0) {
            technologyText.setTextColor(darkColor);
            technologyUnderline.setVisibility(View.GONE);
        } else if (currentPage == 1) {
            mediaText.setTextColor(darkColor);
            mediaUnderline.setVisibility(View.GONE);
        } else if (currentPage == 2) {
            columnText.setTextColor(darkColor);
            columnUnderline.setVisibility(View.GONE);
        } else if (currentPage == 3) {
            editorText.setTextColor(darkColor);
            editorUnderline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                finish();
                break;
            case R.id.technology_layout:
                // setCurrentItem triggers onPageSelected when the page actually changes, and that
                // callback updates the tab colors.
                viewPager.setCurrentItem(0);
                break;
            case R.id.media_layout:
                viewPager.setCurrentItem(1);
                break;
            case R.id.column_layout:
                viewPager.setCurrentItem(2);
                break;
            case R.id.editor_layout:
                viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.technology_num_channel_header_add_subscribe_layout);

        registerSelf();
        bindViews();

        setListeners();

        // Runs after setListeners, so a change of page here would also reach selectTab.
        viewPager.setCurrentItem(startPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment for a position is not already held
     * by the FragmentManager, so each case builds a new instance.
     */
    private class SubscribePagerAdapter extends FragmentPagerAdapter {

        public SubscribePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ScienceSubscribeFragment();
                case 1:
                    return new RssSubscribeFragment();
                case 2:
                    return new AddSubscribeFragment();
                case 3:
                    return new PagedAddSubscribeFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

    }
}
