/*
 * Shows the search start screen: the user's stored search history as wrapping chips, a two-column
 * grid of hot words filled through showRanks, and a horizontal product rank list filled through
 * showRankPro. The whole view tree is inflated once in onCreate and handed back by onCreateView.
 * bindViews must run before bindListeners because it creates moreView. History is read off the
 * main thread by LoadHistoryTask, capped at 20 entries, rendered by renderHistory and then folded
 * to two rows by refreshHistoryLayout until the user taps the more view. Clearing history posts an
 * empty StringPair, which this fragment's own updateListView receives to reload, and EventBus
 * registration spans onCreate to onDestroy.
 */
package com.obtavel.android.search.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.SearchEvents;
import com.obtavel.android.model.Admodel;
import com.obtavel.android.search.adapter.HotWordAdapter;
import com.obtavel.android.search.adapter.RankAdapter;
import com.obtavel.android.search.adapter.SpaceItemDecoration;
import com.obtavel.android.search.model.SearchItem;
import com.obtavel.android.search.model.SearchRankPro;
import com.obtavel.android.search.view.SearchRankView;
import com.obtavel.android.search.view.WrapLayout;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.bean.StringPair;
import com.obtavel.android.search.presenter.impl.SearchHistoryPresenter;
import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.android.widget.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: SearchHistoryFragment
 * @Description: 搜索历史热门词界面
 */
public class SearchHistoryFragment extends Fragment implements SearchRankView {

    private LayoutInflater inflater;
    private Context appContext;
    private WrapLayout historyLayout;
    private RelativeLayout historyContainer;
    private RecyclerView hotRecyclerView;
    private RecyclerView productRecyclerView;
    private View moreView;
    private View hotView;
    /**
     * Set once the more view is tapped; while true, refreshHistoryLayout leaves every rendered
     * chip in place. Nothing in this class sets it back to false.
     */
    private boolean hasExpanded;
    /**
     * At most 20 entries, assigned by LoadHistoryTask; postHistoryKeyword and the more view read
     * it, so it stays null until the first load that finds history.
     */
    private List<SearchItem> historyItems;
    private HotWordAdapter hotAdapter;
    private SearchHistoryPresenter historyPresenter;
    private RankAdapter rankAdapter;
    /**
     * Start of the current visible span in milliseconds; onPause and onHiddenChanged subtract it
     * from the current time to report how long the page was shown, and history clicks pass it as
     * their event's start time.
     */
    public long pageStartTime;
    /**
     * Replaced in onCreate by the sourcePage argument whenever arguments exist; createWithSource
     * always writes that key, so a null source ends up as null here.
     */
    private String sourcePage = "未知";

    /**
     * Posted to the view's queue so it runs after the chips are measured and laid out, because the
     * row counts and widths read here are not known before layout. It keeps the first row whole,
     * keeps as many second-row chips as leave room for the 30 dp more view, removes every later
     * chip and appends moreView last.
     */
    private void refreshHistoryLayout() {
        historyLayout.post(new Runnable() {
            @Override
            public void run() {
                //历史记录超过两行
                if (historyLayout.getNumRows() > 2 && !hasExpanded) {
                    final int moreViewWidth = DensityUtils.dpToPx(30.0F);//"更多"控件的宽度
                    int childCount = historyLayout.getChildCount();

                    int firstRowCount = historyLayout.getRowChildCount(0);
                    int secondRowCount = historyLayout.getRowChildCount(1);
                    // Default used for a single-chip second row: keep both rows whole and cut from
                    // the first chip of the third row.
                    int removeIndex = firstRowCount + secondRowCount;
                    int rowSpace = historyLayout.getWidth();
                    int historySpace = historyLayout.getHorizontalSpacing();
                    // Walks the second row summing chip width plus spacing. Each chip that still
                    // leaves room for moreView moves removeIndex to firstRowCount + i; on the last
                    // chip i is bumped to secondRowCount so the whole row stays. Example: first
                    // row 4 chips, second row 3, chips 0 and 1 fit, chip 2 overflows: removeIndex
                    // becomes 4, then 5, then the loop breaks and removal starts at child 5.
                    if (secondRowCount != 1) {
                        rowSpace = 0;
                        removeIndex = firstRowCount;
                        int i = 0;
                        for (; i < secondRowCount; i++) {
                            RoundTextView secondRowView = (RoundTextView) historyLayout.getChildAt(firstRowCount + i);
                            rowSpace = rowSpace + secondRowView.getWidth() + historySpace;
                            if (rowSpace + moreViewWidth > historyLayout.getWidth()) {
                                break;
                            }
                            if (i == secondRowCount - 1) {
                                i = secondRowCount;
                            }
                            removeIndex = firstRowCount + i;
                        }
                        try {
                            historyLayout.removeViews(removeIndex, childCount - removeIndex);
                        } catch (Exception e) {

                        }
                    } else {
                        // With exactly one chip on the second row, that chip is kept but capped to
                        // the layout width less two spacings and the more view, so moreView fits
                        // beside it on the same row.
                        try {
                            RoundTextView roundTextView = (RoundTextView) historyLayout.getChildAt(removeIndex - 1);
                            roundTextView.setMaxWidth(historyLayout.getWidth() - 2 * historySpace - moreViewWidth);
                            historyLayout.removeViews(removeIndex, childCount - removeIndex);
                        } catch (Exception e) {

                        }
                    }
                    // moreView is a child only after this call; renderHistory's removeAllViews
                    // detaches it again, so it can be re-added on the next fold.
                    historyLayout.addView(moreView);
                }
            }
        });
    }

    /**
     * Inflated against the parent for its layout params but not attached; renderHistory adds it.
     */
    private View createHistoryView(WrapLayout parent, String item) {
        RoundTextView historyView = (RoundTextView) inflater.inflate(R.layout.search_history_item, parent, false);
        historyView.setText(item);
        return historyView;
    }

    /**
     * Posts a new SearchItem with the keyword and attribute of the entry at position; positions
     * past the end and null entries post nothing.
     */
    private void postHistoryKeyword(int position) {
        if (position < historyItems.size() && historyItems.get(position) != null) {
            String keyword = historyItems.get(position).getKeywords();
            EventBus.getDefault().post(new SearchItem(keyword, historyItems.get(position).getAttribute()));
        }
    }

    private void bindViews(View root) {
        historyLayout = root.findViewById(R.id.search_history_view);
        hotRecyclerView = root.findViewById(R.id.search_hot_view);
        historyContainer = root.findViewById(R.id.search_history_layout);
        productRecyclerView = root.findViewById(R.id.hot_product);
        productRecyclerView.setClipToPadding(false);

        // Clears stored history and the chips at once, then posts an empty StringPair. This
        // fragment's updateListView receives it and reruns LoadHistoryTask, which finds nothing
        // and hides both history views; SearchTabFragment.setkeyWord also subscribes to StringPair
        // and receives it while registered.
        View clear = root.findViewById(R.id.history_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchUtils.clearSearchHistory(MAppliction.getInstance());
                historyLayout.removeAllViews();
                EventBus.getDefault().post(new StringPair());
            }
        });
        moreView = inflater.inflate(R.layout.search_more_view, historyLayout, false);
        historyPresenter = new SearchHistoryPresenter(this);
        // Its onPostExecute only touches the history views, which are already bound above.
        new LoadHistoryTask().execute();
        hotAdapter = new HotWordAdapter();
        hotRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 2));
        hotRecyclerView.setAdapter(hotAdapter);
        hotRecyclerView.setNestedScrollingEnabled(false);

        rankAdapter = new RankAdapter();
        productRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        productRecyclerView.addItemDecoration(new SpaceItemDecoration());
        productRecyclerView.setAdapter(rankAdapter);
        // Needs historyPresenter, which is created above.
        loadBottomAd();
    }

    /**
     * Stores the source label in the arguments, which the fragment keeps across recreation;
     * onCreate reads it back into sourcePage.
     */
    public static SearchHistoryFragment createWithSource(String source) {
        SearchHistoryFragment historyFragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sourcePage", source);
        historyFragment.setArguments(bundle);
        return historyFragment;
    }

    private void bindListeners() {
        // Any touch on the chips or the hot grid posts BooleanHolder(true); returning false lets
        // the touch go on to the views' own click handling.
        historyLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post(new BooleanHolder(true));
                return false;
            }
        });
        hotRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post(new BooleanHolder(true));
                return false;
            }
        });


        // Re-renders every stored entry; with hasExpanded set, the posted refresh does no folding,
        // so all chips stay and moreView is not added back.
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasExpanded = true;
                renderHistory(historyItems);
                refreshHistoryLayout();
            }
        });
    }

    /**
     * A non-empty list reveals the hot-word section title and fills the grid; null or empty goes
     * to onLoadFailed, which changes nothing.
     */
    @Override
    public void showRanks(ArrayList rankList) {
        if (rankList != null && rankList.size() != 0) {
            onLoadFinish();
            hotAdapter.setList(rankList);
        } else {
            onLoadFailed();
        }

    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onLoadFinish() {
        hotView.findViewById(R.id.hot_key_search).setVisibility(View.VISIBLE);
    }


    /**
     * Makes two requests: the presenter loads the article-keyword URL, and a string request
     * fetches the ads URL. If the parsed ads map has a bottomAd entry, it is posted on EventBus as
     * an Admodel. Empty responses, a null parse result and network errors post nothing.
     */
    public void loadBottomAd(){
        String url = SearchUtils.getArticleKeywordUrl();
        historyPresenter.loadMore(url);
        NetContent.requestString(SearchUtils.ADS_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(!TextUtils.isEmpty(response)) {
                            Map map = SearchResultParser
                                    .parseAds(response);
                            if(map == null)
                                return;
                            if (map.containsKey("bottomAd")) {
                                EventBus.getDefault().post((Admodel) map.get("bottomAd"));
                            }

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for LoadHistoryTask, which reads stored history with it in the background.
        appContext = activity.getBaseContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = getActivity().getLayoutInflater();
        // Inflated here without a parent, not in onCreateView, so bindViews can look up views and
        // start the history task right away.
        hotView = inflater.inflate(R.layout.search_history_hot_layout, null, false);
        if (getArguments() != null) {
            sourcePage = getArguments().getString("sourcePage");
        }
        bindViews(hotView);
        bindListeners();
        // Registered here and unregistered in onDestroy, so StringPair events reload history for
        // the fragment's whole life, hidden or not.
        EventBus.getDefault().register(this);
        hidden = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restarted here, in onResume and when shown again. The time on screen is measured from this point.
        pageStartTime = System.currentTimeMillis();
        return hotView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        historyPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Mirrors the last onHiddenChanged value; onPause uses it to skip a span that onHiddenChanged
     * already reported.
     */
    boolean hidden;

    /**
     * On show, re-folds the history and restarts the span; on hide, reports the elapsed
     * milliseconds as a string. Example: shown at 10000 ms and hidden at 14500 ms reports "4500".
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && historyLayout != null) {
            refreshHistoryLayout();
        }
        this.hidden = hidden;
        if (hidden) {
            long duration = System.currentTimeMillis() - pageStartTime;
            SearchEvents.reportSearchPageView(getContext(), "搜索首页", sourcePage, "", "", duration + "");
        } else {
            pageStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden page already reported when it was hidden, so only a visible page reports here.
        if (!hidden) {
            long duration = System.currentTimeMillis() - pageStartTime;
            SearchEvents.reportSearchPageView(getContext(), "搜索首页", sourcePage, "", "", duration + "");
        }

    }

    @Override
    public void onResume() {
        pageStartTime = System.currentTimeMillis();
        super.onResume();

    }

    /**
     * Replaces all chips with one per item, tagging each with its index. The click handler
     * bounds-checks the list it was given but posts through postHistoryKeyword, which reads
     * historyItems; the callers shown pass historyItems itself. Null or empty input leaves the
     * layout empty.
     */
    public void renderHistory(final List<SearchItem> items) {
        historyLayout.removeAllViews();
        if (items == null || items.size() == 0) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            final View historyView = createHistoryView(historyLayout, items.get(i).getKeywords());
            historyView.setTag(i);
            historyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) historyView.getTag();
                    if (items.size() > tag && items.get(tag) != null) {
                        postHistoryKeyword(tag);
                        // Reports a history-sourced search, using pageStartTime as the event's
                        // start time.
                        ZolEventReporter.sendFromToEvent(
                                com.obtavel.android.statistics.search.SearchEvents.searchMainBuilder("history")
                                        .setStartTime(pageStartTime).build(),
                                com.obtavel.android.statistics.search.SearchEvents.searchResultToEvent());
                    }
                }
            });
            historyLayout.addView(historyView);
        }
    }

    @Override
    public void showRankPro(ArrayList<SearchRankPro> itemList) {
        rankAdapter.setData(itemList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateListView(StringPair pair) {
        // Any StringPair on the bus reloads history from storage, including the empty one posted
        // by the clear button.
        new LoadHistoryTask().execute();
    }

    private class LoadHistoryTask extends AsyncTask<Void, Void, List<SearchItem>> {

        @Override
        protected List<SearchItem> doInBackground(Void... params) {
            // Runs on a background thread; onPostExecute then applies the result on the main
            // thread.
            return SearchUtils.getSearchHistory(appContext);
        }

        @Override
        protected void onPostExecute(List<SearchItem> historyList) {
            super.onPostExecute(historyList);
            // No history: both history views are hidden and historyItems keeps its previous value.
            if (historyList == null || historyList.size() < 1) {
                historyContainer.setVisibility(View.GONE);
                historyLayout.setVisibility(View.GONE);
                return;
            }
            historyLayout.setVisibility(View.VISIBLE);
            historyContainer.setVisibility(View.VISIBLE);
            // Caps the list at its first 20 entries through a subList view of the loaded list.
            // Example: 25 stored searches keep indexes 0 to 19.
            if (historyList.size() >= 20) {
                historyItems = historyList.subList(0, 20);
            } else {
                historyItems = historyList;
            }
            renderHistory(historyItems);
            // Every chip is added first; the posted refresh folds them once they are laid out.
            refreshHistoryLayout();
        }
    }


}
