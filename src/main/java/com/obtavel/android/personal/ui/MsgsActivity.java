/*
 * Hosts a three-page ViewPager of message lists under a tab row in which each tab has a title, a
 * red-dot reminder and a shared sliding underline. Tab taps and page swipes both end up in
 * selectItem, which moves the underline, recolors the titles and records an anchor point.
 * mCurrentPosition is the shared state, and it changes only once the underline animation finishes.
 * Red dots start from saved preferences, turn on through MainActivity's static listener and are
 * hidden through hideRemindIcon. onCreate must run initView before setListener and
 * setRemindIconState, because both use the views it looks up.
 */
package com.obtavel.android.personal.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.ReplyMyFragment;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.util.AnchorPointUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

public class MsgsActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TextView mTitleTextView;

    private ViewPager mViewPager;
    /**
     * Must match the cases in MsgAdapter.getItem; any position past them would make getItem return
     * null.
     */
    private final int PAGE_COUNT = 3;
    /**
     * Pixel width of one tab, used both as the underline width and as the distance the underline
     * moves per tab.
     */
    private int mUnderLinW;
    private View mUnderLine;

    /**
     * Index of the highlighted tab. It is updated only in saveCurrentPosition after the underline
     * animation ends, so selectItem always compares against the last finished selection.
     */
    private int mCurrentPosition = 0;

    private RelativeLayout mCommentMyLayout;
    private TextView mCommentMyText;
    private ImageView mCommentMyRemind;

    private RelativeLayout mReplyMyLayout;
    private TextView mReplyMyText;
    private ImageView mReplyMyRemind;

    private RelativeLayout mNoticeLayout;
    private TextView mNoticeText;
    private ImageView mNoticeRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_layout);

        preInit();
        initView();
        setListener();
        setRemindIconState();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Clears the static listener so MainActivity no longer reaches this activity's remind
        // views after it is destroyed.
        MainActivity.iRedPointListener = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            //评论我的
            case R.id.comment_my_layout:
                selectItem(0);
                break;
            //回复我的
            case R.id.reply_my_layout:
                selectItem(1);
                break;
            //通知
            case R.id.notice_layout:
                selectItem(2);
                break;
            // The title closes the screen because initView hides the back view.
            case R.id.title:
                finish();
                break;
        }
    }

    private void preInit() {
        MAppliction.getInstance().setSlidingFinish(this);
        // First value from ScreenUtil.getResolution, integer-divided by three. For example, 1080
        // gives 360, and 1000 gives 333.
        mUnderLinW = ScreenUtil.getResolution(this)[0] / 3;
    }

    private void initView() {
        mCommentMyLayout = findViewById(R.id.comment_my_layout);
        mCommentMyText = findViewById(R.id.comment_my_text);
        mCommentMyRemind = findViewById(R.id.comment_my_remind);

        mReplyMyLayout = findViewById(R.id.reply_my_layout);
        mReplyMyText = findViewById(R.id.reply_my_text);
        mReplyMyRemind = findViewById(R.id.reply_my_remind);

        mNoticeLayout = findViewById(R.id.notice_layout);
        mNoticeText = findViewById(R.id.notice_text);
        mNoticeRemind = findViewById(R.id.notice_remind);

        mUnderLine = findViewById(R.id.underline);
        mViewPager = findViewById(R.id.view_pager);
        mTitleTextView = findViewById(R.id.title);
        mTitleTextView.setText(R.string.user_center_msgs);
        findViewById(R.id.back).setVisibility(View.GONE);

        // Sizes the underline to one tab so that offsets of mUnderLinW times the index line it up
        // under each title.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mUnderLine.getLayoutParams();
        params.width = mUnderLinW;
    }

    private void setListener() {
        mTitleTextView.setOnClickListener(this);
        mCommentMyLayout.setOnClickListener(this);
        mReplyMyLayout.setOnClickListener(this);
        mNoticeLayout.setOnClickListener(this);
        // A swipe reaches selectItem through onPageSelected. Because the pager item already
        // matches at that point, selectItem goes straight to the underline step.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each matching enum value shows one tab's dot, and any other value is ignored. onDestroy
        // resets the field to null.
        MainActivity.iRedPointListener = new MainActivity.IRedPointListener() {
            @Override
            public void show(RedPintEnum rp) {
                if (rp == RedPintEnum.COMMENT) {
                    mCommentMyRemind.setVisibility(View.VISIBLE);
                } else if (rp == RedPintEnum.REPLAY) {
                    mReplyMyRemind.setVisibility(View.VISIBLE);
                } else if (rp == RedPintEnum.NOTICE) {
                    mNoticeRemind.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private void loadData() {
        // The adapter is set after the listeners are in place, so the page-change listener is
        // already registered when the pager first shows a page.
        mViewPager.setAdapter(new MsgAdapter(getSupportFragmentManager()));
    }

    private class MsgAdapter extends FragmentPagerAdapter {

        public MsgAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null only for positions outside 0 to 2, which the pager does not request while
            // getCount returns PAGE_COUNT.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = CommentAboutMeFragment.newInstance(2);
                    break;
                case 1:
                    fragment = new ReplyMyFragment();
                    break;
                case 2:
                    fragment = new NoticeFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    private void saveCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    /**
     * Reads mCurrentPosition, so it has to run before saveCurrentPosition overwrites it. Otherwise
     * it would blacken the newly selected tab instead of the old one.
     */
    private void setUnSelectTitleColor() {
        int unSelectColor = getResources().getColor(R.color.black);
        if (mCurrentPosition == 0) {
            mCommentMyText.setTextColor(unSelectColor);
        } else if (mCurrentPosition == 1) {
            mReplyMyText.setTextColor(unSelectColor);
        } else if (mCurrentPosition == 2) {
            mNoticeText.setTextColor(unSelectColor);
        }
    }

    private void setSelectTitleColor(int positon) {
        int selectColor = getResources().getColor(R.color.text_color_4);
        if (positon == 0) {
            mCommentMyText.setTextColor(selectColor);
        } else if (positon == 1) {
            mReplyMyText.setTextColor(selectColor);
        } else if (positon == 2) {
            mNoticeText.setTextColor(selectColor);
        }
    }

    private void selectItem(int position) {
        // A repeat selection does nothing. A tap only moves the pager, which then calls back
        // here through onPageSelected to run the rest once.
        if (position == mCurrentPosition) {
            return;
        }
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
            return;
        }
        // Reached only when the pager already shows the requested page. From here on,
        // mCurrentPosition still holds the previous tab until the animation ends.
        smoothUnderLine(position);
        // One anchor id per tab is recorded on each real tab change, and the values are passed as
        // they stand.
        String anchorID = "";
        if (position == 0) {
            anchorID = "1095";
        } else if (position == 1) {
            anchorID = "1096";
        } else if (position == 2) {
            anchorID = "1015";
        }
        AnchorPointUtil.addAnchorPoint(this, anchorID);
    }

    private void setRemindIconState() {
        // Keys are the same strings that hideRemindIcon accepts. A missing key reads as false, so
        // that dot starts hidden.
        SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
        boolean commentMyRemind = sp.getBoolean("commonts_to_redpoint", false);
        boolean replyMyRemind = sp.getBoolean("bbs_to_redpoint", false);
        boolean noticeRemind = sp.getBoolean("msg_to_redpoint", false);
        mCommentMyRemind.setVisibility(commentMyRemind ? View.VISIBLE : View.GONE);
        mReplyMyRemind.setVisibility(replyMyRemind ? View.VISIBLE : View.GONE);
        mNoticeRemind.setVisibility(noticeRemind ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the three preference keys are acted on. Null, empty or any other string does nothing.
     */
    public void hideRemindIcon(String icon) {
        if (!TextUtils.isEmpty(icon) && (icon.equals("commonts_to_redpoint")
                || icon.equals("bbs_to_redpoint")
                || icon.equals("msg_to_redpoint"))) {
            if (icon.equals("commonts_to_redpoint")) {
                mCommentMyRemind.setVisibility(View.GONE);
            } else if (icon.equals("bbs_to_redpoint")) {
                mReplyMyRemind.setVisibility(View.GONE);
            } else if (icon.equals("msg_to_redpoint")) {
                mNoticeRemind.setVisibility(View.GONE);
            }
            // Persisting the dot state is delegated to the static fragment instance. When it is
            // null, only the on-screen dot is hidden.
            if (PersonalMainFragment.personalMainFragment != null) {
                //将红点状态持久化
                PersonalMainFragment.personalMainFragment.recordAndHideRedPoint(icon);
            }
        }
    }

    private void smoothUnderLine(final int position) {
        // Moves from the old tab's offset to the new one. With a width of 360, going from tab 0 to
        // tab 2 translates the underline from 0 to 720 pixels.
        TranslateAnimation animation = new TranslateAnimation(mUnderLinW * mCurrentPosition,
                mUnderLinW * position, 0f, 0f);
        // Zero duration makes the underline jump. Fill-after keeps it at the end offset instead of
        // snapping back to where it started.
        animation.setDuration(0);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Order matters: the new tab is colored first, the old tab (still in
                // mCurrentPosition) is uncolored next, and only then is the new index saved.
                setSelectTitleColor(position);
                setUnSelectTitleColor();
                saveCurrentPosition(position);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mUnderLine.startAnimation(animation);
    }

}
