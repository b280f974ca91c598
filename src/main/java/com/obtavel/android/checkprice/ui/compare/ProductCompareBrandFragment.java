/*
 * Shows the brands of one subcategory in a list with sticky letter headers and a letter side bar,
 * and opens a brand's product list when a brand is tapped. onCreate reads the arguments packed by
 * newInstance. onCreateView builds the list and starts a network request; the parsed reply
 * supplies both the adapter's brands and the side bar's letters. Picking a letter finds the first
 * brand whose alphabet contains it and scrolls that brand to the top, sometimes in two steps
 * through scrollPending and targetPosition, which the letter handler and a scroll listener share.
 * A separate scroll listener keeps the side bar's selected letter in step with the first visible
 * brand.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.brand.BrandCompareAdapter;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductCompareBrandItem;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.checkprice.view.IndexBar;
import com.obtavel.android.checkprice.view.SideBar;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PkEvents;
import com.obtavel.android.ui.recyclerview.decoration.HeaderDecoration;
import com.obtavel.android.ui.recyclerview.decoration.StickyHeaderDecoration;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProductCompareBrandFragment extends Fragment {

    public BrandCompareAdapter adapter;
    // 子类别id
    private String subcateId;
    // 来源
    private int comeFrom;
    /**
     * Not used for display; isExchange and pkId are passed unchanged to the brand page in
     * openManuList.
     */
    private boolean isExchange;
    private String pkId;
    private IndexBar indexBar;
    private SideBar sideBar;
    private RecyclerView recyclerView;
    /**
     * The same list handed to the adapter, kept here so a side bar letter can be mapped to a list
     * position.
     */
    private ArrayList<ProductCompareBrandItem> brandItems;//列表
    private StickyHeaderDecoration stickyDecoration;
    private HeaderDecoration headerDecoration;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Start time given to the click event; set in onCreateView and again on every onResume.
     */
    private long lastResumeTime;
    /**
     * Set when the target brand lay below the visible range; the scroll listener added in
     * setupSideBar then finishes aligning targetPosition to the top and clears it.
     */
    private boolean scrollPending = false;
    private int targetPosition = -1;

    /**
     * Puts the item at index at the top of the list. When it is at or above the first visible
     * item, scrolling upward with scrollToPosition lands it at the top edge. Inside the visible
     * range its view is the child at index minus the first position, e.g. first 3 and index 7
     * gives child 4, and scrolling by that child's top offset lifts it to the top. Below the
     * range, scrollToPosition only brings it to the bottom edge, so scrollPending asks the scroll
     * listener to finish the move.
     */
    private void scrollToBrand(int index) {
        // Null until initViews runs; visible positions can only be read through it.
        if (linearLayoutManager == null) {
            return;
        }
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (index <= firstItem) {
            recyclerView.scrollToPosition(index);
        } else if (index <= lastItem) {
            View child = recyclerView.getChildAt(index - firstItem);
            int top = child.getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(index);
            scrollPending = true;
        }
    }

    /**
     * 初始化侧拉栏
     */
    private void setupSideBar(ArrayList<String> stringArrayList) {
        //设置侧拉栏的数据改变监听
        sideBar.setList(stringArrayList);
        sideBar.setIndexChangeListener(new SideBar.OnIndexChangeListener() {
            @Override
            public void onLetterTouched(float currentY, String letter, int position) {
                indexBar.showTag(currentY, letter, position);
            }

            @Override
            public void onLetterSelected(String letter) {
                if (brandItems == null || brandItems.size() == 0) {
                    return;
                }
                //根据字母，找到第一个出现的位置，然后，让RecyclerView滚动到响应位置
                for (int i = 0; i < brandItems.size(); i++) {
                    // Matching uses contains, so the first brand whose alphabet string includes
                    // the letter wins; targetPosition is stored before scrolling because the
                    // pending step in the scroll listener reads it.
                    if (brandItems.get(i).getAlphabet().contains(letter)) {
                        targetPosition = i;
                        scrollToBrand(i);
                        return;
                    }
                }
            }

            @Override
            public void onTouchReleased() {
                indexBar.setTagStatus(false);//已经抬手，indexBar应该隐藏
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Clearing the flag first makes this a one-shot step, so the scrollBy below, which
                // fires onScrolled again, does not repeat the alignment.
                if (scrollPending) {
                    scrollPending = false;
                    // Turns the adapter position into a child index; the range check skips the
                    // alignment if the target did not end up among the laid-out children.
                    int index = targetPosition - linearLayoutManager.findFirstVisibleItemPosition();
                    if (index >= 0 && index < recyclerView.getChildCount()) {
                        View child = recyclerView.getChildAt(index);
                        int top = child.getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
    }

    private void setupAdapterListener() {
        adapter.setOnBrandClickListener(new BrandCompareAdapter.OnHotBrandClickListener() {
            @Override
            public void onHotBrandClick(int position, PriceMainChildMenuItem clickItem) {
                openManuList(position, clickItem);
            }
        });
    }

    /**
     * Opens the brand's product list with this subcategory and the pass-through values, then
     * reports a navigation event. The isAdded check stops it once the fragment is detached and
     * getActivity could be null; a null item does nothing.
     */
    private void openManuList(int position, PriceMainChildMenuItem item) {
        if (!isAdded()) {
            return;
        }
        if (item != null) {
            // 点击列表上品牌跳转品牌页
            Intent intent = new Intent(getActivity(), ProductMainListActivity.class);
            intent.putExtra(ProductMainListActivity.EXTRA_MANU_ID, item.getManuId());
            intent.putExtra(ProductMainListActivity.EXTRA_MANU_NAME, item.getName());
            intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, subcateId);
            intent.putExtra(ProductMainListActivity.EXTRA_COME_FROM, comeFrom);
            intent.putExtra("isExchange", isExchange);
            intent.putExtra("pkId", pkId);
            startActivityForResult(intent, 101);

            // The source page name is one-based, so position 0 reports manu_local_1; the start
            // time is the last resume time.
            ZOLFromEvent fromEvent = PkEvents.addFromEvent("all_manu_list", "manu")
                    .withFromPageName("manu_local_" + (position + 1))
                    .setAction("click")
                    .setType("navigate")
                    .setStartTime(lastResumeTime)
                    .build();
            ZOLToEvent toEvent = PkEvents.listToEvent();
            // Both sides carry the tapped brand's id and this fragment's subcategory id; if a put
            // throws, the report still goes out with the fields added before it.
            JSONObject jsonObject = new JSONObject();
            String manuId = item.getManuId();
            try {
                jsonObject.put("from_subcate_id", subcateId);
                jsonObject.put("to_subcate_id", subcateId);
                jsonObject.put("from_manu_id", manuId);
                jsonObject.put("to_manu_id", manuId);
            } catch (Exception e) {
            }
            ZolEventReporter.report(fromEvent, toEvent, jsonObject);
        }
    }

    /**
     * Requests the brand list for subcateId. A non-empty reply is parsed into a pair whose first
     * element is the brand list and whose second is the side bar's letters. setupSideBar, with its
     * letter handlers and pending-scroll listener, runs only when such a reply arrives; an empty
     * reply or an error leaves the list empty and the side bar never receives letters.
     */
    private void loadBrandData() {
        NetContent.requestString(ProductUrls.buildManuListUrl(subcateId), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    Pair<ArrayList<ProductCompareBrandItem>, ArrayList<String>> pair = CheckPriceJsonParser.parseCompareBrandPair(response);
                    brandItems = pair.first;
                    adapter.setBrands(brandItems);
                    setupSideBar(pair.second);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    /**
     * Wires the list, its sticky header decoration and scroll syncing, then starts the data
     * request and sets the brand click handler. The adapter has to exist before the decoration,
     * which is built from it.
     */
    private void initViews(View parentView) {
        indexBar = parentView.findViewById(R.id.product_index_bar);
        sideBar = parentView.findViewById(R.id.product_side_bar);
        // 列表
        recyclerView = parentView.findViewById(R.id.recyclerview_view);
        adapter = new BrandCompareAdapter();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        stickyDecoration = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(stickyDecoration);

        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                //数据变化后刷新吸顶头部
                stickyDecoration.invalidateHeaders();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获得第一个可见条目的位置
                int topPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Positions index straight into the adapter's brand list; the bounds check skips
                // -1, which is returned when nothing is laid out, and any position past the end of
                // the list.
                if (adapter.getBrands() != null && adapter.getBrands().size() > topPosition && topPosition > -1) {
                    String tag = adapter.getBrands().get(topPosition).getAlphabet();
                    sideBar.setTag(tag);//设置SideBar当前应该处于选中状态
                }
            }
        });
        // Returns before the reply arrives; rows appear only when the response listener runs.
        loadBrandData();
        setupAdapterListener();
    }

    /**
     * Packs the arguments that onCreate reads back; apart from the subcategory id, the keys are
     * literal strings that must match the ones in onCreate.
     */
    public static ProductCompareBrandFragment newInstance(String subcateId, int comeFrom, boolean isExchange, String pkId) {
        ProductCompareBrandFragment fragment = new ProductCompareBrandFragment();
        Bundle args = new Bundle();
        args.putString(ProductCompareSelectActivity.SUBCATE_ID, subcateId);
        args.putInt("comeFrom", comeFrom);
        args.putBoolean("isExchange", isExchange);
        args.putString("pkId", pkId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subcateId = getArguments().getString(ProductCompareSelectActivity.SUBCATE_ID);
            // Missing values fall back to 1 for comeFrom and false for isExchange.
            comeFrom = getArguments().getInt("comeFrom", 1);
            isExchange = getArguments().getBoolean("isExchange", false);
            pkId = getArguments().getString("pkId");
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.product_compare_data_layout, container, false);
        initViews(rootView);
        lastResumeTime = System.currentTimeMillis();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
    }
}
