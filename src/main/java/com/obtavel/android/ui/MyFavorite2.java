/*
 * Shows the user's favorites in four tabs (资讯, 产品, 帖子, 图赏), each backed by a MyFavoriteFragment in
 * a ViewPager, once the user is logged in. onStart either starts login with request 28 or builds
 * the radio tabs once. onResume attaches the pager adapter once, and the adapter records each
 * fragment in the fragments map by position. Fragments report back through the handler, tagging
 * each message with their page index, and only messages from the current page are applied. Edit
 * mode shows a sliding delete bar and a select-all button that act on the current page's fragment.
 */
package com.obtavel.android.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.statistics.person.MyFavoriteStats;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import java.util.HashMap;

/**
 * 我的收藏
 *
 */
@Deprecated
public class MyFavorite2 extends BaseFragmentActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private MAppliction app;
    private Button backButton;
    private TextView titleView;
    private RadioGroup classTabs;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    private final String[] tabTitles = {"资讯", "产品", "帖子", "图赏"};
    private RelativeLayout deleteLayout;
    private TextView deleteText;
    /**
     * Fragments by page index, filled by the adapter. Edit, delete and select-all all act on the
     * entry for currentPage.
     */
    private HashMap<Integer, MyFavoriteFragment> fragments = new HashMap<Integer, MyFavoriteFragment>();
    private SharedPreferences settings;
    /**
     * Index of the page on screen; onPageSelected updates it, and the handler uses it to filter
     * messages.
     */
    private int currentPage = 0;

    /**
     * Page to open first, read from the currentItem intent extra and applied only when the adapter
     * is first set.
     */
    private int initialItem = 0;

    // True while the login started with request 28 has not yet returned a result.
    private boolean loginPending = false;

    // viewPager的adapter
    private FavoritePagerAdapter pagerAdapter2;
    //编辑按钮
    private Button editButton;
    //全选按钮
    private Button selectAllButton;
    //编辑模式
    public boolean editMode = false;

    /**
     * arg1 carries the sender's page index, and anything from another page is dropped; for
     * example, arg1 = 1 while page 0 shows changes nothing. what 0 puts the selected count from
     * arg2 on the delete bar. what 1 shows the edit button. what 2 leaves edit mode and hides the
     * edit button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.arg1 == currentPage) {

                switch (msg.what) {
                    case 0:

                        updateDeleteCount(msg.arg2);
                        break;
                    case 1:
                        setEditButtonVisibility(View.VISIBLE);
                        break;
                    case 2:
                        exitEditMode();
                        setEditButtonVisibility(View.GONE);
                        break;
                }
            }
        }
    };

    /**
     * add tabs
     */
    private void addTabs() {

        // Tabs are built only once, so onStart and onActivityResult can both call this without
        // duplicating them.
        if (classTabs.getChildCount() != 0) {

            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < tabTitles.length; i++) {
            RadioButton tabButton = (RadioButton) inflater.inflate(
                    R.layout.renew_news_main_class_item, classTabs, false);
            // Each tab takes a quarter of AppPaths.counter as its width and fills the height of
            // the tab row.
            tabButton.setLayoutParams(new RelativeLayout.LayoutParams(
                    AppPaths.counter / 4, RelativeLayout.LayoutParams.MATCH_PARENT));
            tabButton.setText(tabTitles[i]);
            // The index tag ties a tab to its page: onCheckedChanged reads it to move the pager,
            // and onPageSelected finds the tab by it.
            tabButton.setTag(i);
            tabButton.setOnCheckedChangeListener(this);
            tabButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            classTabs.addView(tabButton);

            // A fragment created before the tabs existed is told its type again.
            if (fragments.containsKey(i)) {
                MyFavoriteFragment fragment = fragments.get(i);

                if (fragment != null) {
                    fragment.setFavoriteType(i);
                }
            }

            // Checking the first tab fires onCheckedChanged, which moves the pager to page 0.
            if (i == 0) {
                classTabs.check(tabButton.getId());
            }
        }

    }

    /**
     * Keeps its fragments in the activity's fragments map so the activity can reach them directly.
     * saveState returns null, so no adapter state is saved with the activity.
     */
    class FavoritePagerAdapter extends FragmentPagerAdapter {
        public FavoritePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            MyFavoriteFragment fragment;

            // super.instantiateItem reuses the fragment manager's fragment for this position or
            // calls getItem. If that throws, a new fragment is made, and the screen then opens
            // MainActivity and finishes.
            try {
                fragment = (MyFavoriteFragment) super.instantiateItem(
                        container, position);
            } catch (Exception e) {
                fragment = new MyFavoriteFragment(position, handler);
                Intent mainIntent = new Intent(MyFavorite2.this, MainActivity.class);
                startActivity(mainIntent);
                finish();
                overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
            }

            fragment.setFavoriteType(position);

            // Every instantiated fragment is stored by position, replacing any earlier entry for
            // that page.
            fragments.put(position, fragment);

            return fragment;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public Fragment getItem(int position) {

            // Reuses the fragment from the map when there is one; otherwise a new one is created
            // and bound to the handler.
            MyFavoriteFragment fragment = fragments.get(position);

            if (fragment == null) {
                fragment = new MyFavoriteFragment(position, handler);
            }

            fragment.setFavoriteType(position);

            return fragment;

        }
    }

    /**
     * Any result for request 28 clears loginPending. Result code 2 builds the tabs directly, and 3
     * does nothing. Any other result for request 28 checks login again: when logged in it calls
     * onStart to build the tabs, and otherwise it closes the screen. For example, a login
     * returning code 0 while logged in reaches onStart, which finds no tabs and adds them.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 28) {
            loginPending = false;
        }
        if (resultCode == 2) {

            addTabs();
        } else if (resultCode == 3) {

        } else if (requestCode == 28) {
            if (LoginHelper.isLoggedIn()) {
                onStart();
            } else {
                finish();
                overridePendingTransition(R.anim.renew_in_from_left,
                        R.anim.renew_out_to_right);
            }


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged
     * (android.widget.CompoundButton, boolean)
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only the newly checked tab moves the pager, without a scroll animation; the tab being
        // unchecked is ignored.
        if (isChecked) {

            viewPager.setCurrentItem((Integer) buttonView.getTag(), false);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View view) {

        // The edit button toggles edit mode and logs the change both to MobclickAgent and to the
        // edit statistic with lastActiveTime. Back and title close the screen with a slide-out.
        // The delete bar and select-all act on the current page's fragment.
        switch (view.getId()) {
            //编辑按钮
            case R.id.function:

                //如果是编辑模式点击，变为非编辑模式，隐藏全选按钮

                if (editMode) {
                    exitEditMode();
                    MobclickAgent.onEvent(getApplication(), "1064");


                } else {


                    enterEditMode();

                    MobclickAgent.onEvent(getApplication(), "1062");
                }
                MyFavoriteStats.sendEditFavorite(lastActiveTime);
                break;
            case R.id.back:
            case R.id.title:

                finish();
                overridePendingTransition(R.anim.renew_in_from_left,
                        R.anim.renew_out_to_right);
                break;
            case R.id.del_layout:

                MobclickAgent.onEvent(getApplication(), "1063");

                fragments.get(currentPage).deleteSelected();
                break;
            //全选
            case R.id.head_right_text:
                fragments.get(currentPage).selectAll();
                break;

            default:
                break;
        }
    }

    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        // A missing fragment for the current page is skipped. The delete bar slides away only if
        // it is visible, and select-all is always hidden.
        editButton.setText(getString(R.string.my_profile_edit));
        editMode = false;

        if (fragments.get(currentPage) != null) {
            //刷新适配器
            fragments.get(currentPage).refreshAdapter();
            //清空已选择的
            fragments.get(currentPage).clearChecked();
        }

        if (deleteLayout.getVisibility() == View.VISIBLE) {
            hideDeleteBar();
        }
        setSelectAllVisibility(false);
    }

    /**
     * 进入编辑模式
     */
    private void enterEditMode() {
        //进入编辑模式
        editButton.setText(getString(R.string.price_compare_edit_complete));
        editMode = true;

        // Unlike exitEditMode, this expects a fragment to be registered for the current page.
        fragments.get(currentPage).refreshAdapter();

        //显示删除栏
        showDeleteBar();

        setSelectAllVisibility(true);

    }

    /**
     * 隐藏删除框
     */
    private void hideDeleteBar() {
        // Slides the bar down by its own height over 150 ms and sets it GONE only when the
        // animation ends, so it stays drawn while it moves.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                deleteLayout.getHeight());
        animation.setDuration(150);
        deleteLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                deleteLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * init views
     */
    private void initViews() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);

        classTabs = findViewById(R.id.classContent);
        viewPager = findViewById(R.id.vPager);
        viewPager.setOnPageChangeListener(this);
        // With four pages, an offscreen limit of 3 keeps every page's fragment alive, so the
        // entries in fragments stay attached while paging.
        viewPager.setOffscreenPageLimit(3);
        progressBar = findViewById(R.id.news_progressbar);

        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        titleView.setText(getResources().getString(R.string.user_center_myfavorit));

        // 编辑删除布局
        deleteLayout = findViewById(R.id.del_layout);
        deleteText = findViewById(R.id.del_textview);
        deleteLayout.setOnClickListener(this);

        //编辑按钮
        editButton = findViewById(R.id.function);
        //初始状态为编辑
        editButton.setText(R.string.my_profile_edit);
        editButton.setBackground(null);
        editButton.setVisibility(View.VISIBLE);
        //绑定事件
        editButton.setOnClickListener(this);

        //全选按钮
        selectAllButton = findViewById(R.id.head_right_text);
        selectAllButton.setTextColor(Color.parseColor("#0290ff"));
        selectAllButton.setText(getString(R.string.my_profile_choice_all));
        selectAllButton.setBackground(null);
        selectAllButton.setVisibility(View.GONE);
        //绑定事件
        selectAllButton.setOnClickListener(this);
        //设置靠右的距离
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) selectAllButton.getLayoutParams();
        // Layout margins are in pixels, so this is 10 px from the right, not 10 dp.
        params.rightMargin = 10;
        selectAllButton.setLayoutParams(params);
    }

    private void updateDeleteCount(int count) {
        // A count of 0 shows "删除" alone; a count of 3 shows "删除(3)".
        if (count == 0) {
            deleteText.setText("删除");
        } else {
            deleteText.setText("删除" + "(" + count + ")");
        }

    }


    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyNightMode(this);
        app = MAppliction.getInstance();

        setContentView(R.layout.my_favorite2);

        overridePendingTransition(R.anim.renew_in_from_right,
                R.anim.renew_out_to_left);
        app.attachSwipeBack(this);

        settings = getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // Only views are set up here; the tabs and the adapter are added later, in onStart and
        // onResume.
        initialItem = getIntent().getIntExtra("currentItem", 0);

        initViews();
    }

    private void setEditButtonVisibility(int visibility) {
        editButton.setVisibility(visibility);
    }

    private void setSelectAllVisibility(boolean visibility) {
        selectAllButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示删除条
     */
    private void showDeleteBar() {
        // The current fragment is asked to send an update before the bar appears. The bar is made
        // visible and then slides up from its own height over 500 ms. A bar with height 0 appears
        // without sliding.
        fragments.get(currentPage).sendUpdateMessage();
        deleteLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                deleteLayout.getHeight(), 0);
        animation.setDuration(500);
        deleteLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * @see androidx.viewpager.widget.ViewPager.OnPageChangeListener#onPageScrolled(int,
     * float, int)
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * @see androidx.viewpager.widget.ViewPager.OnPageChangeListener#onPageSelected(int)
     */
    @Override
    public void onPageSelected(int position) {

        //滑动卡片的时候退出编辑模式
        exitEditMode();

        // exitEditMode runs before currentPage changes, so it clears the page being left rather
        // than the new one.
        currentPage = position;
        RadioButton tabButton = (RadioButton) classTabs
                .findViewWithTag(position);

        if (tabButton != null) {

            tabButton.setChecked(true);
        }

        // The new page's fragment, if registered, sends its state message, which the handler
        // applies now that currentPage matches it.
        if (fragments != null && !fragments.isEmpty()
                && fragments.containsKey(currentPage)) {

            if (fragments.get(currentPage) != null) {

                fragments.get(currentPage).sendStateMessage();
            }
        }

        MyFavoriteStats.sendMyFavoriteTab(position, lastActiveTime);
    }

    /**
     * @see androidx.viewpager.widget.ViewPager.OnPageChangeListener#onPageScrollStateChanged
     * (int)
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are reported to MobclickAgent in pairs using the application context.
        MobclickAgent.onPause(this.getApplicationContext());
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(this.getApplicationContext());


        // The adapter is set only on the first resume, so initialItem applies once and later
        // resumes keep the current page.
        if (pagerAdapter2 == null) {
            // 初始化adapter
            pagerAdapter2 = new FavoritePagerAdapter();
            viewPager.setAdapter(pagerAdapter2);
            viewPager.setCurrentItem(initialItem);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
        // When not logged in, login is started with request 28 unless one is already pending, and
        // the result is handled in onActivityResult. When logged in, the tabs are built only once.
        if (!LoginHelper.isLoggedIn()) {
            if (!loginPending) {
                loginPending = true;
                LoginHelper.launchLoginForResult(this, 28);
            }
        } else {
            if (classTabs.getChildCount() != 0) {
                return;
            }

            addTabs();
        }


    }
}
