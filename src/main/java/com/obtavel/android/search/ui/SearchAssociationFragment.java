/*
 * Shows suggested search keywords in a list and turns a tap on one into a search request. The list
 * is filled from ProductListHolder events on the EventBus. A tap posts a SearchItem built from the
 * product's name and the current channel, then logs the tap together with the time the page was
 * shown. The fragment receives events only while its view exists.
 */
package com.obtavel.android.search.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.price.Product;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.search.adapter.SearchKeywordAdapter;
import com.obtavel.android.search.model.SearchItem;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.bean.ProductListHolder;
import com.obtavel.android.search.presenter.impl.EmptySearchPresenter;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.statistics.search.SearchEvents;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAssociationFragment extends Fragment {

    private SearchKeywordAdapter adapter;
    /**
     * 联想关键字的view
     */
    private RecyclerView recyclerView;

    private EmptySearchPresenter associationPresenter;

    private List<Product> products = null;

    private long pageStartTime;

    class TouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Posts a BooleanHolder(true) on every touch, and returning false leaves the event to
            // the list so scrolling still works.
            EventBus.getDefault().post(new BooleanHolder(true));
            return false;
        }
    }

    private void initViews(View itemView) {
        recyclerView = itemView.findViewById(R.id.search_associational_word_view);
        recyclerView.setOnTouchListener(new TouchListener());
        adapter = new SearchKeywordAdapter();
        associationPresenter = new EmptySearchPresenter();
        adapter.setOnItemClickListener(new SearchKeywordAdapter.OnKeywordClickListener() {
            @Override
            public void onKeywordClick(int position) {
                // position indexes the list last received in updateData, so taps are skipped when
                // no list has arrived, the index is past the end, or the product or its name is
                // empty.
                if(products != null && position < products.size() && products.get(position) != null
                        && !TextUtils.isEmpty(products.get(position).getName())) {
                    EventBus.getDefault().post(new SearchItem(products.get(position).getName(),SearchUtils.getCurrentChannelName()));
                    // pageStartTime holds the time the view was created or last became visible.
                    SearchEvents.trackAssociationalWord("associational_success", products.get(position).getName(),pageStartTime);
                }
            }
        });
        ListDividerDecoration divider = new ListDividerDecoration(1);
        divider.setDividerColor(Color.parseColor("#e9e9e9"));
        divider.setDividerHeight(1);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    public static SearchAssociationFragment newInstance(){
        SearchAssociationFragment fragment = new SearchAssociationFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.search_assiciationl_word, null, false);
        initViews(itemView);
        // Registered here and unregistered in onDestroyView, so each view holds exactly one
        // registration.
        EventBus.getDefault().register(this);
        pageStartTime = System.currentTimeMillis();

        return itemView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible restarts the timer, and being hidden keeps the previous value.
        if (isVisibleToUser) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(ProductListHolder holder) {
        // A null holder is ignored and the previous list stays in place.
        if (holder != null) {
            // The field and the adapter receive the same list, so click positions line up with the
            // shown rows.
            products = (List<Product>) holder.getProductList();
            adapter.setProducts(products);
        }
    }
}
