/*
 * Shows product items as a swipeable pager with one page per item and a horizontal tab strip, and
 * hides itself when the close button, tvGo or vPlace is tapped. showEquips stores the context,
 * sets each item's evaluate flag from showComment, and builds one page per item and the pager
 * adapter. setupTabs then creates a fresh layout and tab adapter, and setupListeners wires clicks
 * and page changes. Tab taps, page swipes and the starting position each leave exactly one item's
 * choose flag at 1. The tab adapter can be replaced or cleared from outside, so each use of it is
 * guarded against null.
 */
package com.obtavel.android.equip.categories;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.business.product.equip.EquipProductInfo;
import com.obtavel.android.business.product.equip.GoScoreCloseListener;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.danmu.socrt.CenterLinearLayoutManager;
import com.obtavel.android.databinding.GoScoreBinding;
import com.obtavel.android.equip.goscore.GoScoreEquipPagerAdapter;
import com.obtavel.android.equip.goscore.GoScorePageListener;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;
import com.obtavel.android.danmu.socrt.ScoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoScoreView extends RelativeLayout implements
    FloatCloseable, View.OnClickListener {

    /**
     * Null until showEquips runs; dismissWithKeyboard passes it to the keyboard helper.
     */
    private Context context;
    private GoScoreBinding goScoreBinding;
    /**
     * Root of the layout added by the last setupTabs, removed before the next one is added.
     */
    private ViewDataBinding binding;
    private int tabPosition = 0;
    private ScoreAdapter scoreTabAdapter;
    private List<EquipProductInfo> equipList;
    private GoScoreEquipPagerAdapter goScoreAdapter;
    private ArrayList<View> pageViews;
    private int currentIndex = 0;
    private GoScoreCloseListener listener;

    public GoScoreView(Context context) {
        super(context);
        pageViews = new ArrayList<>();
    }

    public GoScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageViews = new ArrayList<>();
        setEquipList(equipList);
    }

    public GoScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pageViews = new ArrayList<>();
    }

    public GoScoreView(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        pageViews = new ArrayList<>();
    }

    @Override
    public void close() {
    }


    public interface EquipActionListener {

        void onShowEquipList(int index);

        void onItemChanged(int position, int evaluation);

        void onItemSelected(int position);

        void deleteEquip(int position, int product_id);
    }

    public void setListener(GoScoreCloseListener listener) {
        this.listener = listener;
    }

    public GoScoreCloseListener getListener() {
        return listener;
    }

    /**
     * All three close views behave the same: keyboard hidden, view gone, then the close listener
     * if one is set. contentLayout is wired to this too but has no branch, so its taps do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageClose) {
            dismissWithKeyboard(view);
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == R.id.tvGo) {
            dismissWithKeyboard(view);
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == R.id.vPlace) {
            dismissWithKeyboard(view);
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    private void dismissWithKeyboard(View view) {
        KeyboardUtils.hideKeyboard(context, view);
        setVisibility(View.GONE);
    }

    /**
     * An adapter set here is replaced by the next showEquips, since setupTabs always creates a new
     * one.
     */
    public void setScoreTabAdapter(ScoreAdapter adapter) {
        this.scoreTabAdapter = adapter;
    }

    public ScoreAdapter getScoreTabAdapter() {
        return scoreTabAdapter;
    }

    /**
     * After this, item clicks, tab taps and page swipes still update the flags but skip the tab
     * refresh.
     */
    public void clearAdapter() {
        if (scoreTabAdapter != null) {
            scoreTabAdapter = null;
        }
    }

    private void setEquipList(List<EquipProductInfo> equipList) {
        this.equipList = equipList;
    }

    /**
     * position must be an index in equips, because setupTabs reads the list at that position and
     * an empty list throws there.
     */
    public void showEquips(Context context, List<EquipProductInfo> equips, int position) {
        this.context = context;
        setVisibility(View.VISIBLE);
        equipList = equips;
        for (int i = 0; i < equips.size(); i++) {
            EquipProductInfo equipProductInfo = equips.get(i);
            // The first evaluate value comes from the item's showComment, not from the rule used
            // on page clicks below.
            equipProductInfo.setEvaluate(equipProductInfo.showComment());
        }
        pageViews.clear();
        for (int i = 0; i < equips.size(); i++) {
            View view = LayoutInflater.from(context)
                .inflate(
                    R.layout.go_score_content_layout,
                    null);
            pageViews.add(view);
        }
        goScoreAdapter = new GoScoreEquipPagerAdapter(pageViews, equips,
            context);
        goScoreAdapter.setPageListener(new GoScorePageListener() {
            @Override
            public void onItemClick(int position) {
                // On a page click, the item counts as evaluated if isBought is 1, its review text
                // is not empty, or its review score is neither null nor the string "0". Example:
                // not bought, no text and score "0" gives false, while score "4" gives true.
                EquipProductInfo equipProductInfo = equips.get(position);
                boolean isBuy = false;
                // Comparing with 1 unboxes the value, so null is excluded first.
                if (equipProductInfo.isBought() != null
                    && equipProductInfo.isBought() == 1) {
                    isBuy = true;
                }
                boolean isHasContent = false;
                if (StringUtil.isNotEmpty(
                    equipProductInfo.getReviewContent())) {
                    isHasContent = true;
                }
                boolean isHasScore = false;
                if (equipProductInfo.getReviewScore() != null
                    && !"0".equals(equipProductInfo.getReviewScore())) {
                    isHasScore = true;
                }
                if (!isBuy && !isHasScore && !isHasContent) {
                    equipProductInfo.setEvaluate(false);
                } else {
                    equipProductInfo.setEvaluate(true);
                }
                if (scoreTabAdapter != null) {
                    scoreTabAdapter.notifyDataSetChanged();
                }
            }
        });
        currentIndex = position;
        setupTabs(position);
        setupListeners();
    }

    /**
     * Removing the previous root keeps repeated showEquips calls from stacking layouts in this
     * view.
     */
    private void setupTabs(int position) {
        if (binding != null) {
            removeView(binding.getRoot());
        }
        binding = GoScoreBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        goScoreBinding = (GoScoreBinding) binding;
        goScoreBinding.viewPager.setAdapter(goScoreAdapter);
        // A tab tap makes that item the only chosen one, refreshes the strip if the adapter is
        // still set, scrolls the strip and turns the pager to the same index.
        scoreTabAdapter = new ScoreAdapter(equipList, context, new ScoreAdapter.TabClickListener() {
            @Override
            public void onTabClick(int i) {
                for (int index = 0; index < equipList.size(); index++) {
                    equipList.get(index)
                        .setChoose(0);
                }
                equipList.get(i)
                    .setChoose(1);
                if (scoreTabAdapter != null) {
                    scoreTabAdapter.notifyDataSetChanged();
                }
                goScoreBinding.tabRecyclerView.smoothScrollToPosition(i);
                goScoreBinding.viewPager.setCurrentItem(i);
            }
        });
        CenterLinearLayoutManager linearLayoutManager = new CenterLinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL, false);
        goScoreBinding.tabRecyclerView.setLayoutManager(linearLayoutManager);
        // The starting position is marked as the only chosen item before the adapter is attached.
        for (int i = 0; i < equipList.size(); i++) {
            equipList.get(i)
                .setChoose(0);
        }
        equipList.get(position)
            .setChoose(1);
        goScoreBinding.tabRecyclerView.setAdapter(scoreTabAdapter);
        goScoreBinding.viewPager.setCurrentItem(position);
        // Scrolls the strip to the starting tab 100 ms later rather than at once.
        goScoreBinding.tabRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                goScoreBinding.tabRecyclerView.smoothScrollToPosition(position);
            }
        }, 100);
    }


    private void setupListeners() {
        goScoreBinding.imageClose.setOnClickListener(this::onClick);
        goScoreBinding.tvGo.setOnClickListener(this);
        goScoreBinding.vPlace.setOnClickListener(this);
        goScoreBinding.contentLayout.setOnClickListener(this);
        // Attached to the pager of the layout just built, so each showEquips call adds one
        // listener to its own new pager.
        goScoreBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe clears every chosen flag, marks the selected page's item and scrolls the
                // tab strip to it.
                for (int index = 0; index < equipList.size(); index++) {
                    equipList.get(index)
                        .setChoose(0);
                }
                equipList.get(position)
                    .setChoose(1);
                if (scoreTabAdapter != null) {
                    scoreTabAdapter.notifyDataSetChanged();
                }
                goScoreBinding.tabRecyclerView.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
