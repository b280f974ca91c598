/*
 * Shows the knowledge catalogue as a vertical list of product lines, kept in step with a
 * horizontal tab strip and a label panel that drops down. The presenter's result arrives in
 * showExplainArticle, which gives the categories to the list adapter and the label names to both
 * the label panel and the tabs. Picking a tab scrolls the list so that category sits at the top.
 * When the list comes to rest, its first visible row picks the matching tab, and selectedIndex
 * tracks both directions. Menu opens, item taps and tab changes are reported to
 * KnowledgeItemTracker.
 */
package com.obtavel.android.knowledge.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.knowledge.adapter.KnowledgeListAdapter;
import com.obtavel.android.knowledge.adapter.KnowledgeTagAdapter;
import com.obtavel.android.knowledge.bean.ProductLine;
import com.obtavel.android.knowledge.contract.ExplainContract;
import com.obtavel.android.knowledge.data.ExplainRemoteModel;
import com.obtavel.android.knowledge.mvpframe.MvpFragment;
import com.obtavel.android.knowledge.presenter.ExplainPresenterImpl;
import com.obtavel.android.statistics.knowledge.KnowledgeItemTracker;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;
import com.obtavel.android.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识 列表Fragment
 */

public class KnowledgeMainFragment extends MvpFragment<ExplainPresenterImpl, ExplainRemoteModel> implements ExplainContract.ExplainView {
    private AutoCenterHorizontalScrollView horizontalScrollView;
    private RecyclerView recyclerView;
    private LabelsView labelsView;
    private ImageView moreLabelButton;
    private FrameLayout labelsLayout;
    private LinearLayout labelsRootView;
    private LinearLayoutManager layoutManager;
    private KnowledgeListAdapter listAdapter;
    /**
     * The target row is saved when scrollListToPosition has to scroll in two steps, and onScrolled
     * reads it while scrollAfterLayout is true. It holds -1 until the first such scroll.
     */
    private int pendingScrollPosition = -1;
    /**
     * 当前焦点位置
     */
    private int selectedIndex;
    /**
     * 标签高度
     */
    private int labelsHeight;
    /**
     * 动画标记
     */
    private boolean labelsAnimating = false;
    /**
     * 要滚动位置布局完成后的标记
     */
    private boolean scrollAfterLayout = false;
    private List<ProductLine> categoryList;
    private ArrayList<String> labelNames;
    private KnowledgeTagAdapter tabAdapter;
    /**
     * 根布局
     */
    private View rootView;
    /**
     * 数据埋点
     */
    private KnowledgeItemTracker statisticsLogger;

    /**
     * 标签
     */
    private void setupTabs() {
        tabAdapter.setItems(labelNames);
        horizontalScrollView.setAdapter(tabAdapter);
        // Posting the call delays selecting tab 0 until the strip has laid out the views from the
        // new adapter.
        horizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.setSelectChange(0);
            }
        });
    }

    public static KnowledgeMainFragment newInstance(String parameter) {
        return new KnowledgeMainFragment();
    }

    /**
     * 将列表滚动到指定位置，使该项置顶
     */
    private void scrollListToPosition(int position) {
        // The views exist only after initView has found them, so before that the call does
        // nothing.
        if (layoutManager == null || recyclerView == null) {
            return;
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // Take first=3 and last=7. Position 2 is above the screen, and scrollToPosition brings it
        // in at the top. Position 5 is on screen as child 5-3=2, so scrolling by that child's top
        // lifts it to the top. Position 12 is below the screen, so scrollToPosition only brings it
        // in near the bottom, and onScrolled finishes the move.
        if (position <= firstPosition) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastPosition) {
            View child = recyclerView.getChildAt(position - firstPosition);
            int top = child.getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            pendingScrollPosition = position;
            scrollAfterLayout = true;
        }
    }


    @Override
    public void loadData3() {
        if (presenter != null) {
            (presenter).loadExplainArticle();
        }
    }

    /**
     * @desc 取消动画
     */
    public void clearLabelAnimations() {
        try {
            labelsRootView.clearAnimation();
            labelsLayout.clearAnimation();
        } catch (Exception e) {

        }
    }

    /**
     * @desc 隐藏标签视图
     */
    public void hideLabels() {
        moreLabelButton.setImageResource(R.drawable.knowledge_main_fragment_more_lable);
        animateLabels(false);
    }

    /**
     * @param show 是否显示标签
     * @desc 播放动画
     */
    public void animateLabels(final boolean show) {
        // Asking to show a panel that is already visible is ignored. While a slide is running,
        // both a show and a hide are ignored.
        if ((show && labelsLayout.getVisibility() == View.VISIBLE) || labelsAnimating) {
            return;
        }
        labelsAnimating = true;
        // A show slides the panel from -labelsHeight, fully above its slot, down to 0, and a hide
        // goes the other way. With labelsHeight 400, a show moves y from -400 to 0 over 300 ms.
        // setFillAfter keeps the final offset until clearLabelAnimations resets it.
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                show ? -labelsHeight : 0, show ? 0 : -labelsHeight);
        animation.setDuration(300);
        animation.setFillAfter(true);
        labelsLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Only a hide collapses both the panel and its root view at the end. A show leaves
                // both visible.
                if (!show) {
                    labelsLayout.setVisibility(View.GONE);
                    labelsRootView.setVisibility(View.GONE);
                }
                clearLabelAnimations();
                // Clearing the flag lets the next show or hide get past the guard at the top.
                labelsAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // Visibility changes as soon as the slide starts. The more-button toggle tests
        // labelsLayout's visibility, so it already sees the target state.
        if (!show) {
            labelsLayout.setVisibility(View.GONE);
        } else {
            labelsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @desc 显示 标签
     */
    public void showLabels() {
        moreLabelButton.setImageResource(R.drawable.knowledge_main_fragment_more_close);
        // The root is made visible first, and the height is read inside a post, after the next
        // layout pass, because animateLabels uses labelsHeight as the slide distance.
        labelsRootView.setVisibility(View.VISIBLE);
        labelsLayout.post(new Runnable() {
            @Override
            public void run() {
                labelsHeight = labelsLayout.getHeight();
                animateLabels(true);
            }
        });
    }

    @Override
    public void initListener() {
        labelsView.setOnLabelClickListener(new LabelsView.LabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                horizontalScrollView.setCurrentIndex(position);
                hideLabels();
            }
        });
        moreLabelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A panel that is gone or invisible counts as closed. Opening it also reports the
                // menu event with lastRefreshTime, while closing it reports nothing.
                if (labelsLayout.getVisibility() == View.GONE || labelsLayout.getVisibility() == View.INVISIBLE) {
                    //显示标签
                    showLabels();
                    statisticsLogger.reportMenu(lastRefreshTime);
                } else {
                    //隐藏标签
                    hideLabels();
                }
            }
        });
        // Registering a listener, even an empty one, makes the panel clickable. Taps on the panel
        // stop there and do not close it the way a tap on labelsRootView does.
        labelsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        labelsRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLabels();
            }
        });
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap reloads only when the status view is showing an error.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                    loadData3();
                }
            }
        });
        listAdapter.setOnSubItemClickListener(new KnowledgeListAdapter.OnSubItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int subPosition) {
                // Each level of the nested lookup is checked, from the category list to the
                // category, its columns and the column. A tap with any missing or out-of-range
                // level is silently ignored.
                if (null == categoryList || categoryList.size() <= position || null == categoryList.get(position) || null == categoryList.get(position).getColumns() || categoryList.get(position).getColumns().size() <= subPosition || null == categoryList.get(position).getColumns().get(subPosition)) {
                    return;
                }
                String proLineId = categoryList.get(position).getProLineId();
                String columnId = categoryList.get(position).getColumns().get(subPosition).getColumnId();
                // The column id and product-line id are read from the same category entry. They
                // both open the product screen and go into the report.
                KnowledgeProductActivity.start(getActivity(), columnId, proLineId);
                statisticsLogger.reportInterItem(columnId, lastRefreshTime, categoryList.get(position).getProLineId());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The tab is updated only once scrolling stops, from the first visible row.
                // setSelectChange is skipped when the index already matches, for example when the
                // list rests on row 4 while tab 4 is selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int index = layoutManager.findFirstVisibleItemPosition();
                    if (selectedIndex != index) {
                        horizontalScrollView.setSelectChange(index);
                    }
                    selectedIndex = index;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This runs once, on the first scroll event after a two-step scroll. The target's
                // offset from the new first visible row gives its child index. For example,
                // pending 12 with first visible 8 gives child 4, and scrolling by that child's top
                // pins it at the top. If the target is not among the laid-out children, nothing
                // happens.
                if (scrollAfterLayout) {
                    scrollAfterLayout = false;
                    int position = pendingScrollPosition - layoutManager
                            .findFirstVisibleItemPosition();
                    if (position >= 0 && position < recyclerView.getChildCount()) {
                        View child = recyclerView.getChildAt(position);
                        int top = child.getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
        horizontalScrollView.setOnSelectChangeListener(new AutoCenterHorizontalScrollView.SelectChangeListener() {
            @Override
            public void onSelected(int index) {
                // This callback only passes the index on to selectedIndex and the label panel.
                selectedIndex = index;
                labelsView.setSelects(index);
            }

            @Override
            public void onUnselected(int index) {
                selectedIndex = index;
                labelsView.setSelects(index);
                // This callback also scrolls the list and reports the tab change, using the
                // product-line id of the category at that index.
                scrollListToPosition(index);
                try {
                    statisticsLogger.reportTabChange("tab_id", lastRefreshTime, categoryList.get(index).getProLineId());
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void initView() {
        // The tracker is created even if no content view exists. In that case every view field
        // stays null.
        rootView = getContentView();
        statisticsLogger = new KnowledgeItemTracker();
        if (null != rootView) {
            horizontalScrollView = rootView.findViewById(R.id.recycler_view);
            recyclerView = rootView.findViewById(R.id.list_view);
            labelsView = rootView.findViewById(R.id.lable_view);
            statusView = (DataStatusView) rootView.findViewById(R.id.data_status);
            moreLabelButton = rootView.findViewById(R.id.knowledge_main_fragment_more_lable);
            labelsRootView = rootView.findViewById(R.id.lable_view_root_view);
            labelsLayout = rootView.findViewById(R.id.lable_view_layout);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            listAdapter = new KnowledgeListAdapter(getActivity());
            recyclerView.setAdapter(listAdapter);
            // labelNames is still null here unless showExplainArticle has already run. setupTabs
            // later passes in the real list through setItems.
            tabAdapter = new KnowledgeTagAdapter(getActivity(), labelNames);
        }
    }

    @Override
    public void showExplainArticle(List<ProductLine> categoryList, ArrayList<String> labelNames) {
        // categoryList is kept because the click handlers and the tab-change report look up ids by
        // position in it. The tabs are rebuilt last and reselect index 0.
        this.categoryList = categoryList;
        listAdapter.setData(categoryList);
        this.labelNames = labelNames;
        labelsView.setLabels(labelNames);
        setupTabs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentLayout(R.layout.knowledge_main_fragment_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running label slide when the fragment leaves the foreground.
        clearLabelAnimations();
    }
}
