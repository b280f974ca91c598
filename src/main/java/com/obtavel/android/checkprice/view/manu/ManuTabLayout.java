/*
 * A horizontally scrolling strip of tabs kept in step with a ViewPager. setViewPager or
 * setViewPagerWithTitles registers this view as the pager's page-change listener and calls
 * populateTabs, which inflates one RoundTextView per page into the inner LinearLayout. A tab click
 * moves the pager, and the pager's onPageScrolled and onPageSelected callbacks feed currentTab and
 * positionOffset back so the strip scrolls and the tabs are restyled. Text sizes and colours come
 * from XML attributes in the constructor and can be changed later through setters, each of which
 * restyles every tab. A selection can be parked in pendingScroll and pendingTab and applied after
 * the next draw pass, and the selected index is kept across state save and restore in a Bundle.
 */
package com.obtavel.android.checkprice.view.manu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.ManuSubInfo;
import com.obtavel.android.util.TextBoldUtil;
import com.obtavel.android.widget.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class ManuTabLayout extends HorizontalScrollView implements
        ViewPager.OnPageChangeListener {

    private Rect tabBounds = new Rect();

    private Context context;
    /**
     * Sole child of the scroll view. A tab's index equals its child index, and both the click
     * handler and scrollToCurrentTab rely on that.
     */
    private LinearLayout tabContainer;
    /**
     * Set only by populateTabs. The styling loops are bounded by this count rather than by the
     * child count, so it must match the number of tabs added.
     */
    private int tabCount;
    private int tabHorizontalPadding, tabSpacing;
    private ViewPager viewPager;
    private ArrayList<ManuSubInfo> titles;
    private OnTabSelectListener tabSelectListener;

    /**
     * Page index last set by onPageScrolled, a setter or state restore; scrollToCurrentTab and
     * updateAllTabStyles both read it.
     */
    private int currentTab;
    /**
     * Fraction of the current page scrolled toward the next one, as reported by onPageScrolled; it
     * is 0 when the pager is at rest.
     */
    private float positionOffset;
    /**
     * Last scroll target, kept so scrollToCurrentTab can skip a scrollTo that would not move
     * anything.
     */
    private int lastScrollX;
    /**
     * Set by setCurrentTabDeferred and consumed once in dispatchDraw, together with pendingTab,
     * which is reset to -1 after use.
     */
    private boolean pendingScroll;
    private int pendingTab;

    private float tabPadding;
    private boolean equalWidth;
    private float tabWidth;
    private float textsize;
    private float textSelectSize;
    private int textSelectColor;
    private int textUnselectColor;
    private int textBold;
    private boolean textAllCaps;
    private boolean textBoldSelected;
    private int tabMargin;

    public ManuTabLayout(Context context) {
        this(context, null);
    }

    public ManuTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManuTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to the viewport width so that weighted equal-width tabs can fill
        // it.
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);

        // Must be assigned before initAttributes, because dpToPx and spToPx read this field rather
        // than the constructor parameter.
        this.context = context;
        tabContainer = new LinearLayout(context);
        addView(tabContainer);

        // 默认尺寸（dp）
        tabHorizontalPadding = dpToPx(18f);
        tabSpacing = dpToPx(8f);

        initAttributes(context, attrs);
    }

    /**
     * Sets the title, wires the click handling and inserts the tab at index position, with layout
     * params chosen from equalWidth and tabWidth.
     */
    private void addTab(final int position, String title, RoundTextView roundTextView) {
        roundTextView.setText(title);
        roundTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read from the container at click time; -1 means the clicked view is
                // no longer a child of it.
                int position = tabContainer.indexOfChild(view);
                if (position != -1) {
                    // Only a click on a different page moves the pager and reports onTabSelect; a
                    // click on the page already shown reports onTabReselect instead.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelect(position);
                        }
                    } else {
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabReselect(position);
                        }
                    }
                }
            }
        });

        // With equalWidth each tab gets zero width and weight 1, so all tabs share the container
        // width evenly; otherwise each tab wraps its text.
        LinearLayout.LayoutParams lp_tab = equalWidth ?
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f) :
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A positive tabWidth overrides both modes with a fixed pixel width. The default from
        // dpToPx(-1) is zero or negative (for example -1 at density 2), so it never passes this
        // check.
        if (tabWidth > 0) {
            lp_tab = new LinearLayout.LayoutParams((int) tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Every tab, including the last, gets the same 8dp right margin whichever width mode
        // applies.
        lp_tab.rightMargin = dpToPx(8);
        tabContainer.addView(roundTextView, position, lp_tab);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // All sizes are read in pixels: the default text size is 14sp converted through spToPx.
        TypedArray a = context.obtainStyledAttributes(attrs, com.obtavel.android.R.styleable.z1);
        textsize = a.getDimension(25, spToPx(14));
        textSelectSize = a.getDimension(22, textsize);
        // Clamps the selected size to at least the normal size, e.g. a selected size of 30px with
        // a normal size of 42px becomes 42px.
        textSelectSize = textSelectSize < textsize ? textsize : textSelectSize;
        textSelectColor = a.getColor(21, Color.parseColor("#ffffff"));
        textUnselectColor = a.getColor(23, Color.parseColor("#AAffffff"));
        textAllCaps = a.getBoolean(19, false);
        textBoldSelected = a.getBoolean(24, false);
        equalWidth = a.getBoolean(17, false);
        tabWidth = a.getDimension(18, dpToPx(-1));
        // Read after equalWidth and tabWidth because its default depends on them: 0 for
        // equal-width or fixed-width tabs, otherwise 20dp.
        tabPadding = a.getDimension(16, equalWidth || tabWidth > 0 ? dpToPx(0) : dpToPx(20));
        a.recycle();
    }

    /**
     * Scrolls so that the current tab, shifted by positionOffset times its own width, lands near
     * the middle. For example, a tab at left 300px and 100px wide with offset 0.5 gives 350; in a
     * 400px view with no padding this becomes 150, plus half the width of tabBounds. Tab 0 at rest
     * is left at its own left edge.
     */
    private void scrollToCurrentTab() {
        // Without tabs, getChildAt would return null, so nothing is scrolled before populateTabs
        // has run.
        if (tabCount <= 0) {
            return;
        }
        int offset = (int) (positionOffset * tabContainer.getChildAt(currentTab).getWidth());
        int newScrollX = tabContainer.getChildAt(currentTab).getLeft() + offset;
        if (currentTab > 0 || offset > 0) {
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            newScrollX += ((tabBounds.right - tabBounds.left) / 2);
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Restyles every tab against the given position rather than currentTab; each child is a
     * RoundTextView, as populateTabs inflates it.
     */
    private void updateSelectedTab(int position) {
        for (int i = 0; i < tabCount; i++) {
            RoundTextView tabView = (RoundTextView) tabContainer.getChildAt(i);
            final boolean isSelect = (i == position);
            if (tabView != null) {
                tabView.setTextColor(isSelect ? textSelectColor : textUnselectColor);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelect ? textSelectSize : textsize);
                TextBoldUtil.setFakeBold(tabView, isSelect);
                tabView.setBackgroundColor(Color.parseColor(isSelect ? "#264BA7FF" : "#F4F6FA"));
            }
        }
    }

    /**
     * Same styling as updateSelectedTab, but the selection is taken from currentTab, so it is used
     * after building tabs or changing a style value.
     */
    private void updateAllTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            RoundTextView tabView = (RoundTextView) tabContainer.getChildAt(i);
            if (tabView != null) {
                tabView.setBackgroundColor(Color.parseColor(i == currentTab ? "#264BA7FF" : "#F4F6FA"));
                tabView.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == currentTab ? textSelectSize : textsize);
                TextBoldUtil.setFakeBold(tabView, i == currentTab);
            }
        }
    }

    /**
     * Runs after the children are drawn, so the tabs have been laid out and scrollToCurrentTab
     * reads their real positions. The range check keeps a pendingTab outside the current tab count
     * from being applied.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pendingScroll && pendingTab >= 0 && pendingTab < tabContainer.getChildCount()) {
            final int tab = pendingTab;
            // The flags are cleared before the work runs, so a deferred selection is applied
            // exactly once.
            pendingScroll = false;
            pendingTab = -1;
            scrollToCurrentTab();
            updateSelectedTab(tab);
        }
    }

    /**
     * Adds 0.5 before truncating so positive values round half up; for example, 18dp at density
     * 2.75 is 49.5, then 50.0, which gives 50px.
     */
    protected int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Searches the subtree of the tab at index tab for the title view id; tab must be a valid
     * child index.
     */
    public TextView getTitleView(int tab) {
        View tabView = tabContainer.getChildAt(tab);
        return tabView.findViewById(R.id.tv_tab_title);
    }

    /**
     * Rebuilds every tab from scratch. When titles has been set, names come from each ManuSubInfo;
     * otherwise they come from the adapter's page titles, so viewPager must be set and each page
     * title must be non-null.
     */
    public void populateTabs() {
        tabContainer.removeAllViews();
        tabCount = (titles == null ? viewPager.getAdapter().getCount() : titles.size());
        RoundTextView roundTextView;
        for (int i = 0; i < tabCount; i++) {
            roundTextView = (RoundTextView) View.inflate(context, R.layout.manu_tab_item, null);
            CharSequence title = (titles == null ? viewPager.getAdapter().getPageTitle(i) : titles.get(i).getName());
            addTab(i, title.toString(), roundTextView);
        }
        // Styles are applied once all tabs exist, using whatever currentTab holds at that point.
        updateAllTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabCount;
    }

    /**
     * Unlike setCurrentTab, this tolerates a missing pager and only records the index.
     */
    public void setCurrentTabSmooth(int position, boolean smoothScroll) {
        currentTab = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
    }

    /**
     * Moves the pager at once. When pendingUpdate is true, scrolling and restyling the strip also
     * happen on the next dispatchDraw.
     */
    public void setCurrentTabDeferred(int position, boolean pendingUpdate) {
        currentTab = position;
        pendingScroll = pendingUpdate;
        pendingTab = position;
        viewPager.setCurrentItem(position);
    }

    /**
     * Checks that the pager and its adapter are present and that the title count equals the page
     * count, then copies titles so later changes to the caller's list do not affect the tabs.
     */
    public void setViewPagerWithTitles(ViewPager vp, List<ManuSubInfo> titles) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.size() == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (titles.size() != vp.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        this.viewPager = vp;
        this.titles = new ArrayList<>();
        this.titles.addAll(titles);
        // Removing before adding keeps repeated calls from registering this listener twice.
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        populateTabs();
    }

    /**
     * Uses scaledDensity so the result follows the user's font scale; for example, 14sp at
     * scaledDensity 3 is 42.5, which gives 42px.
     */
    protected int spToPx(float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * ViewPager reports the leftmost visible page here, so during a drag toward the next page
     * currentTab stays on the earlier page while positionOffset grows from 0 toward 1.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.currentTab = position;
        this.positionOffset = positionOffset;
        scrollToCurrentTab();
        // Forces a redraw, which also gives dispatchDraw a chance to apply a pending deferred
        // selection.
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Only restyles the tabs; scrolling is left to onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
        updateSelectedTab(position);
    }

    /**
     * Unwraps the Bundle built by onSaveInstanceState, whose keys must match those written there.
     * Restyling and scrolling happen only for a non-zero tab once tabs exist; otherwise the styles
     * set by populateTabs remain.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentTab = bundle.getInt("mCurrentTab");
            state = bundle.getParcelable("instanceState");
            if (currentTab != 0 && tabContainer.getChildCount() > 0) {
                updateSelectedTab(currentTab);
                scrollToCurrentTab();
            }
        }
        // The base class receives the inner saved state, not the wrapper Bundle.
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("mCurrentTab", currentTab);
        return bundle;
    }

    /**
     * Takes dp. Existing tabs keep the layout params set in addTab, so the new width applies to
     * tabs built by a later populateTabs.
     */
    public void setTabWidth(float width) {
        this.tabWidth = dpToPx(width);
        updateAllTabStyles();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateAllTabStyles();
    }

    public void setTextSelectColor(int color) {
        this.textSelectColor = color;
        updateAllTabStyles();
    }

    /**
     * Takes sp and stores pixels, then restyles every tab.
     */
    public void setTextSelectSize(float size) {
        this.textSelectSize = spToPx(size);
        updateAllTabStyles();
    }

    public void setTextUnselectColor(int color) {
        this.textUnselectColor = color;
        updateAllTabStyles();
    }

    public void setTextsize(float size) {
        this.textsize = spToPx(size);
        updateAllTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Same checks and listener wiring as setViewPagerWithTitles, but titles is left as it was, so
     * names from an earlier call to that method still take priority over adapter titles.
     */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }

        this.viewPager = vp;
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        populateTabs();
    }

    public void refreshTextStyles() {
        updateAllTabStyles();
    }

    /**
     * Requires a pager to be set; the pager's own callbacks then restyle and scroll the strip.
     */
    public void setCurrentTab(int position) {
        this.currentTab = position;
        viewPager.setCurrentItem(position);
    }

    /**
     * Inner pager adapter backed by a fragment list and a title array; titles must have at least
     * as many entries as fragments.
     */
    class ManuPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        private String[] titles;

        public ManuPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes ViewPager recreate every page on notifyDataSetChanged.
            return POSITION_NONE;
        }

        /**
         * Empty body: pages that leave the pager's offscreen range are not detached or removed
         * here.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
