/*
 * Shows three fragment pages in a ViewPager below a row of three equal-width tab headers with a
 * sliding underline. onCreate measures the window first so the underline width is known, then
 * finds the views, wires tab clicks and page swipes, and only then attaches the adapter. Tab taps
 * and swipes both end in selectTab, which moves the pager and animates the underline. The header
 * colors and currentTab change only when that animation ends, so currentTab names the tab whose
 * header was last turned black.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.MyBooksFragment;
import com.obtavel.android.bbs.ui.MyRepliesFragment;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

@Deprecated
public class MyPublishActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String EXTRA_COMMENT = "comment";
    public static final String EXTRA_REPLY = "reply";
    public static final String EXTRA_NOTICE = "notice";

    private Button backButton;
    private TextView titleText;

    private RelativeLayout commentLayout;
    private TextView commentText;
    private RelativeLayout replyLayout;
    private TextView replyText;
    private RelativeLayout postLayout;
    private TextView postText;
    private View underline;
    /**
     * Width of one tab header and of the underline, one third of the window width; also the
     * distance the underline slides per tab.
     */
    private int tabWidth;

    private final int tabCount = 3;
    /**
     * Index of the highlighted tab. It starts at 0 to match the pager's first page and changes
     * only at the end of the underline animation.
     */
    private int currentTab = 0;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_mypublish_page_layout);

        // initScreen has to run before initViews, because initViews copies tabWidth into the
        // underline's width.
        initScreen();
        initViews();
        bindListeners();
        readIntent();
        // The adapter is set last, after the page listener is already bound.
        loadData();
    }


    private void initViews() {
        commentLayout = findViewById(R.id.my_comment_layout);
        commentText = findViewById(R.id.my_comment_text);
        replyLayout = findViewById(R.id.my_reply_layout);
        replyText = findViewById(R.id.my_reply_text);
        postLayout = findViewById(R.id.my_post_layout);
        postText = findViewById(R.id.my_post_text);
        underline = findViewById(R.id.underline);
        viewPager = findViewById(R.id.view_pager);

        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.GONE);
        titleText = findViewById(R.id.title);
        titleText.setText(R.string.user_center_mypublish_title);

        // The underline spans one tab; for a 1080-pixel-wide window that is 360 pixels.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) underline.getLayoutParams();
        lp.width = tabWidth;

        // currentTab is still 0 here, so the first header starts black and the other two are left
        // as the layout draws them.
        highlightCurrentTab();
    }

    private void initScreen() {
        MAppliction.getInstance().attachSwipeBack(this);
        overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left);

        int[] screenSize = DisplayUtil.getWindowSize(this);
        // Integer division: widths of 1080 and 1081 both give 360, so the three tabs together can
        // fall a pixel or two short of the window.
        tabWidth = screenSize[0] / 3;
    }

    private void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    private void selectTab(int tab) {
        // The check is against currentTab, which is updated when the underline animation ends, not
        // here.
        if (tab != currentTab) {
            viewPager.setCurrentItem(tab);
            animateUnderline(tab);
        }
    }

    private void setLoadingVisible(boolean visible) {
    }

    private void setEmptyVisible(boolean visible) {
    }

    private void setErrorVisible(boolean visible) {
    }

    private void bindListeners() {
        titleText.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        replyLayout.setOnClickListener(this);
        postLayout.setOnClickListener(this);
        // Swipes reach selectTab here; position runs from 0 to 2, matching the tab indices.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    private void loadData() {
        viewPager.setAdapter(new PublishPagerAdapter(getSupportFragmentManager()));
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_COMMENT)) {
            intent.getBooleanExtra(EXTRA_COMMENT, false);
        }
        if (intent.hasExtra(EXTRA_REPLY)) {
            intent.getBooleanExtra(EXTRA_REPLY, false);
        }
        if (intent.hasExtra(EXTRA_NOTICE)) {
            intent.getBooleanExtra(EXTRA_NOTICE, false);
        }
    }

    private void dimTab(int tab) {
        // Only the given header gets the dim color; an index outside 0-2 changes nothing.
        int dimColor = getResources().getColor(R.color.text_color_4);

        if (tab == 0) {
            commentText.setTextColor(dimColor);
        } else if (tab == 1) {
            replyText.setTextColor(dimColor);
        } else if (tab == 2) {
            postText.setTextColor(dimColor);
        }
    }

    private void highlightCurrentTab() {
        int highlightColor = getResources().getColor(R.color.black);

        if (currentTab == 0) {
            commentText.setTextColor(highlightColor);
        } else if (currentTab == 1) {
            replyText.setTextColor(highlightColor);
        } else if (currentTab == 2) {
            postText.setTextColor(highlightColor);
        }
    }

    private void animateUnderline(final int tab) {
        // Offsets are measured from the underline's layout position, so tab n sits at n*tabWidth.
        // Going from tab 0 to tab 2 with 360-pixel tabs slides from 0 to 720.
        float fromXDelta = currentTab * tabWidth;
        TranslateAnimation anim = new TranslateAnimation(fromXDelta, tab * tabWidth, 0, 0);
        // A zero duration makes the underline jump at once. setFillAfter keeps it at the end
        // offset, because the animation does not move the view's layout.
        anim.setDuration(0);
        anim.setFillAfter(true);

        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Order matters here. currentTab still holds the previous tab, so
                // dimTab recolors the tab being left, then setCurrentTab moves on and
                // highlightCurrentTab recolors the one being entered.
                dimTab(currentTab);
                setCurrentTab(tab);
                highlightCurrentTab();
            }
        });

        underline.startAnimation(anim);
    }

    @Override
    public void finish() {
        super.finish();
        // Closing uses the mirror of the entry transition set in initScreen.
        overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
    }

    @Override
    public void onClick(View v) {
        // tab starts at 0, so the title click and any other id also ask for tab 0, which selectTab
        // ignores while tab 0 is current.
        int tab = 0;

        switch (v.getId()) {
            case R.id.title:
                finish();
                break;

            case R.id.my_comment_layout:
                // Each header tap records an analytics event under its own id before switching.
                StatisticsUtil.recordEvent(this, "1094");
                tab = 0;
                break;

            case R.id.my_reply_layout:
                StatisticsUtil.recordEvent(this, "1097");
                tab = 1;
                break;

            case R.id.my_post_layout:
                StatisticsUtil.recordEvent(this, "851");
                tab = 2;
                break;

            default:
                break;
        }

        selectTab(tab);
    }

    private class PublishPagerAdapter extends FragmentPagerAdapter {

        public PublishPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return MyCommentFragment.newInstance(1);
                case 1:
                    return new MyRepliesFragment();
                case 2:
                    return new MyBooksFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
