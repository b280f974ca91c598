/*
 * Shows the user's applications in one swipeable tab per order status. onCreate builds one
 * MyApplyFragment per OrderStatus value, in declaration order, wires them to a ViewPager and a tab
 * strip, and opens the tab of the status passed in. A later markNeedRefresh makes the next
 * onResume reload every attached list.
 */
package com.obtavel.android.personal.wallet.wallet_apply.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.wallet_apply.OrderStatus;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利-我的申请: one tab of applications a status, opened on the status passed under key_choice
 * (all of them without it). An application opened for its documents marks the lists for a reload,
 * which happens when this screen shows again.
 */
public class MyApplyActivity extends ZHActivity {

    public static final String KEY_CHOICE = "key_choice";

    /**
     * Position i holds the fragment for OrderStatus.values()[i]; instantiateItem keeps that entry
     * pointing at the fragment actually on screen.
     */
    private final List<MyApplyFragment<MyApplyActivity>> fragments = new ArrayList<>();
    /**
     * Set by markNeedRefresh and cleared by the onResume that acts on it.
     */
    private boolean needRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply_layout);
        MAppliction.getInstance().attachSwipeBack(this);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("我的申请");

        OrderStatus[] statuses = OrderStatus.values();
        String[] titles = new String[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            // A status without a label is the tab for all applications.
            titles[i] = statuses[i].getLabel() == null ? "全部" : statuses[i].getLabel();
            MyApplyFragment<MyApplyActivity> fragment = new MyApplyFragment<>();
            Bundle arguments = new Bundle();
            arguments.putParcelable(MyApplyFragment.KEY_ORDER_STATUS, statuses[i]);
            fragment.setArguments(arguments);
            // Hands this activity to the fragment; instantiateItem does the same again for
            // fragments the system restored.
            fragment.setActivity(this);
            fragments.add(fragment);
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After the activity is recreated, the fragment manager returns the fragment it
                // restored, not the one built in onCreate. Storing it back keeps onResume's
                // refresh on the fragments that are actually shown.
                MyApplyFragment<MyApplyActivity> fragment = (MyApplyFragment<MyApplyActivity>) super.instantiateItem(container, position);
                fragment.setActivity(MyApplyActivity.this);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewPager, titles);
        OrderStatus choice = getIntent().getParcelableExtra(KEY_CHOICE);
        if (choice != null) {
            // Tab positions follow OrderStatus.values(), so the status's ordinal is its tab index.
            viewPager.setCurrentItem(choice.ordinal());
        }
    }

    /** Asks for the lists to be loaded again when this screen shows next. */
    public void markNeedRefresh() {
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so one mark triggers one reload; fragments not yet added are
        // skipped.
        if (needRefresh) {
            needRefresh = false;
            for (MyApplyFragment<MyApplyActivity> fragment : fragments) {
                if (fragment.isAdded()) {
                    fragment.refresh();
                }
            }
        }
    }
}
