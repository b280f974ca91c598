/*
 * Hosts the product category screen: a search bar and title at the top, with a
 * ProductClassifyFragment embedded below it as a child fragment in onCreate. It relies on
 * ProductBaseFragment and SearchWordPresenter for the hot-search request; the presenter answers
 * through showSearchResult, which sets both the bar text and categoryName, and categoryName is
 * then passed to the search screen when the bar is tapped. initListener looks up the views and
 * initData attaches their click listeners, so initData needs initListener to have found them
 * first. pagetime marks when the screen last became visible, for analytics.
 */
package com.obtavel.android.checkprice.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductMainFragmentModel;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragment;
import com.obtavel.android.product.contract.SearchContract;
import com.obtavel.android.checkprice.presenter2.SearchWordPresenter;
import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.CatalogEvents;
import com.obtavel.android.statistics.search.SearchEvents;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

/**
 * Package :com.obtavel.android.checkprice.ui
 */
public class ProductMainFragment extends ProductBaseFragment<SearchWordPresenter, ProductMainFragmentModel> implements SearchContract.SearchView, View.OnClickListener {
    public static final String TAG = "ProductMainFragment";
    private FragmentManager fragmentManager;
    private View rootView;
    private SharedPreferences settings;
    private SharedPreferences.Editor settingsEditor;
    private TextView searchText;
    private RoundRelativeLayout searchLayout;
    /**
     * Null until showSearchResult runs; it is then passed to SearchMainActivity as the starting
     * query.
     */
    private String categoryName;
    /**
     * Reset whenever the screen becomes visible again, through resume or unhide, and used as the
     * event time for the search click.
     */
    private long pagetime;

    public static ProductMainFragment newInstance(String categoryName) {
        ProductMainFragment fragment = new ProductMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_name", categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData3() {
        if (presenter != null) {
            presenter.loadHotSearch();
        }
    }

    @Override
    public void initView() {
        MAppliction.sLaunchMode = 3;

        // Opens the private "Settings" preferences and keeps an editor for later writes.
        settings = getActivity().getSharedPreferences("Settings", Activity.MODE_PRIVATE);
        settingsEditor = settings.edit();
    }

    @Override
    public void initListener() {
        // If getContentView() returns null, the view fields stay null and initData would fail on
        // searchLayout.
        rootView = getContentView();
        if (rootView == null) return;
        searchText = rootView.findViewById(R.id.search_string);
        searchLayout = rootView.findViewById(R.id.search_view_layout);
    }

    @Override
    public void initData() {
        searchLayout.setOnClickListener(this);
        rootView.findViewById(R.id.title).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title click finishes the host activity. The data_status case reloads hot search, but
        // initData does not attach this listener to any view with that id.
        switch (v.getId()) {
            case R.id.search_view_layout:
                if (!isAdded()) return;
                SearchMainActivity.startSearch(getActivity(), categoryName, "全部产品页");
                MobclickAgent.onEvent(getActivity(), "search_chabaojia", "search_chabaojia");
                ZolEventReporter.sendFromToEvent(CatalogEvents.catalogNavigateFromEvent("search", "")
                                .withFromEventTime(pagetime)
                                .withFromProductName("pagefunction")
                                .build(),
                        SearchEvents.searchMainToEvent());
                break;
            case R.id.data_status:
                loadData3();
                break;
            case R.id.title:
                // getActivity() can be null once the fragment is detached, and any exception from
                // finishing is swallowed.
                try {
                    getActivity().finish();
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.product_main_fragment);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        ProductClassifyFragment classifyFragment = ProductClassifyFragment.newInstance(getArguments() != null ? getArguments().getString("category_name") : null);
        fragmentTransaction.replace(R.id.product_classify_fragment, classifyFragment);
        try {
            fragmentTransaction.commit();
        } catch (Exception e) {
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not trigger onResume, so the page timer is restarted
        // here.
        if (!hidden) {
            pagetime = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment can still be resumed along with its activity; skipping that case keeps
        // pagetime tied to when the screen was actually shown.
        if (isHidden()) {
            return;
        }
        pagetime = System.currentTimeMillis();
    }

    @Override
    public void showSearchResult(String result) {
        categoryName = result;
        searchText.setText(result);
    }

}
