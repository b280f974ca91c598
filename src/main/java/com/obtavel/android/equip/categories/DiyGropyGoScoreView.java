/*
 * Shows a list of cart items as a swipeable pager with one page per item and a horizontal tab
 * strip above it, and closes itself when one of three views is tapped. showEquips must be called
 * first. It stores the context, sets each item's evaluate flag, and inflates the pages and pager
 * adapter. setupTabs then builds a fresh layout, and setupListeners wires its clicks and page
 * changes. The items' choose flags hold the shared selection: a tab tap, a page swipe and the
 * starting position each set every flag to 0 and the selected one to 1, then refresh the tabs.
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
import com.obtavel.android.business.product.equip.GoScoreCloseListener;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.danmu.socrt.CenterLinearLayoutManager;
import com.obtavel.android.danmu.socrt.ScoreTabAdapter;
import com.obtavel.android.databinding.GoScoreBinding;
import com.obtavel.android.equip.currency.cartlayoutlist.bean.CartItemBean;
import com.obtavel.android.equip.goscore.GoScorePageListener;
import com.obtavel.android.equip.goscore.GoScorePagerAdapter;
import com.obtavel.android.equip.goscore.GoScoreUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import java.util.ArrayList;
import java.util.List;

public class DiyGropyGoScoreView extends RelativeLayout implements
    FloatCloseable, View.OnClickListener {

    /**
     * Null until showEquips sets it; dismissWithKeyboard and every inflation here use it.
     */
    private Context context;
    private GoScoreBinding goScoreBinding;
    /**
     * Root of the layout currently added, kept so the next setupTabs can remove it before adding a
     * new one.
     */
    private ViewDataBinding binding;
    private int tabPosition = 0;
    private ScoreTabAdapter scoreTabAdapter;
    private List<CartItemBean> equipList;
    private GoScorePagerAdapter goScoreAdapter;
    private ArrayList<View> pageViews;
    private int currentIndex = 0;
    private GoScoreCloseListener listener;

    public DiyGropyGoScoreView(Context context) {
        super(context);
        pageViews = new ArrayList<>();
    }

    public DiyGropyGoScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageViews = new ArrayList<>();
        setEquipList(equipList);
    }

    public DiyGropyGoScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pageViews = new ArrayList<>();
    }

    public DiyGropyGoScoreView(Context context, AttributeSet attrs, int defStyleAttr,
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
     * The close button, tvGo and vPlace all act alike: hide the keyboard, hide this view, then
     * call the close listener if one is set. contentLayout also routes here but matches no branch,
     * so tapping it does nothing.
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


    private void setEquipList(List<CartItemBean> equipList) {
        this.equipList = equipList;
    }

    /**
     * position must be an index in equips, because setupTabs reads the list at that position and
     * an empty list throws there. Calling again replaces the pages, adapters and layout built by
     * the previous call.
     */
    public void showEquips(Context context, List<CartItemBean> equips, int position) {
        this.context = context;
        setVisibility(View.VISIBLE);
        equipList = equips;
        for (int i = 0; i < equips.size(); i++) {
            CartItemBean equipProductInfo = equips.get(i);
            boolean isBuy = false;
            // An item counts as evaluated if it was bought (bought == 1), has non-empty review
            // text, or has a review score that parses above 0. Example: bought 0, empty text and a
            // score parsing to 0 gives false, while the same item with bought 1 gives true.
            if (equipProductInfo.getBought() == 1) {
                isBuy = true;
            }
            boolean isHasContent = false;
            if (StringUtil.isNotEmpty(
                    equipProductInfo.getReviewContent())) {
                isHasContent = true;
            }
            boolean isHasScore = false;
            if (GoScoreUtil.parseScore(
                    equipProductInfo.getReviewScore()) > 0) {
                isHasScore = true;
            }
            if (!isBuy && !isHasScore && !isHasContent) {
                equipProductInfo.setEvaluate(false);
            } else {
                equipProductInfo.setEvaluate(true);
            }
        }
        // One page view per item, inflated without a parent; the pager adapter receives these
        // views together with equips.
        pageViews.clear();
        for (int i = 0; i < equips.size(); i++) {
            View view = LayoutInflater.from(context)
                    .inflate(
                            R.layout.go_score_content_layout,
                            null);
            pageViews.add(view);
        }
        goScoreAdapter = new GoScorePagerAdapter(pageViews, equips,
                context);
        goScoreAdapter.setPageListener(new GoScorePageListener() {
            @Override
            public void onItemClick(int position) {
                // Recomputes the evaluated flag for the clicked page's item with the same rule as
                // above, then redraws the tab strip.
                CartItemBean cartItemBean = equips.get(position);
                boolean isBuy = false;
                if (cartItemBean.getBought() == 1) {
                    isBuy = true;
                }
                boolean isHasContent = false;
                if (StringUtil.isNotEmpty(
                        cartItemBean.getReviewContent())) {
                    isHasContent = true;
                }
                boolean isHasScore = false;
                if (GoScoreUtil.parseScore(
                        cartItemBean.getReviewScore()) > 0) {
                    isHasScore = true;
                }
                if (!isBuy && !isHasScore && !isHasContent) {
                    cartItemBean.setEvaluate(false);
                } else {
                    cartItemBean.setEvaluate(true);
                }
                scoreTabAdapter.notifyDataSetChanged();
            }
        });
        currentIndex = position;
        setupTabs(position);
        setupListeners();
    }

    private void setupTabs(int position) {
        if (binding != null) {
            // Removes the layout of an earlier showEquips call so layouts do not pile up inside
            // this view.
            removeView(binding.getRoot());
        }
        binding = GoScoreBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        goScoreBinding = (GoScoreBinding) binding;
        goScoreBinding.viewPager.setAdapter(goScoreAdapter);
        // A tab tap moves the single chosen flag to that tab, scrolls the strip to it and turns
        // the pager to the same index. If the page changes, the pager's page change listener then
        // sets the same flags again.
        scoreTabAdapter = new ScoreTabAdapter(equipList, context, new ScoreTabAdapter.TabClickListener() {
            @Override
            public void onTabClick(int i) {
                for (int index = 0; index < equipList.size(); index++) {
                    equipList.get(index)
                            .setChoose(0);
                }
                equipList.get(i)
                        .setChoose(1);
                scoreTabAdapter.notifyDataSetChanged();
                goScoreBinding.tabRecyclerView.smoothScrollToPosition(i);
                goScoreBinding.viewPager.setCurrentItem(i);
            }
        });
        CenterLinearLayoutManager linearLayoutManager = new CenterLinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        goScoreBinding.tabRecyclerView.setLayoutManager(linearLayoutManager);
        // Marks the starting position as the only chosen tab before the adapter is attached.
        for (int i = 0; i < equipList.size(); i++) {
            equipList.get(i)
                    .setChoose(0);
        }
        equipList.get(position)
                .setChoose(1);
        goScoreBinding.tabRecyclerView.setAdapter(scoreTabAdapter);
        goScoreBinding.viewPager.setCurrentItem(position);
        // The scroll to the starting tab runs 100 ms later instead of right after setAdapter.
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
        // Added to the pager of the layout just built, so each showEquips call attaches one
        // listener to its own new pager.
        goScoreBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe clears every chosen flag, marks the new page's item and scrolls the tab
                // strip to match.
                for (int index = 0; index < equipList.size(); index++) {
                    equipList.get(index)
                            .setChoose(0);
                }
                equipList.get(position)
                        .setChoose(1);
                scoreTabAdapter.notifyDataSetChanged();
                goScoreBinding.tabRecyclerView.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
