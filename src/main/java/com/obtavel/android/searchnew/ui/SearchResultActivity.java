package com.obtavel.android.searchnew.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.obtavel.android.R;
import com.obtavel.android.search.view.SearchResultFragment;
import com.obtavel.android.searchnew.bean.SearchKeyBean;
import com.obtavel.android.util.nettools.ZHActivity;

import searchroute.SearchIntentKeys;

/**
 * The search result page ("/search/result"), which the search pages open through
 * {@link SearchIntentKeys#start}: it shows the results of the keyword in its "bundle" extra on the
 * app's search result page ({@link SearchResultFragment}).
 */
public class SearchResultActivity extends ZHActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.search_result_layout);
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String keyword = "";
        String sourcePage = "";
        if (bundle != null) {
            SearchKeyBean key = bundle.getParcelable(SearchIntentKeys.SEARCH_KEY);
            if (key != null && key.getKeyName() != null) {
                keyword = key.getKeyName();
            }
            sourcePage = bundle.getString("sourcePage", "");
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.search_result_layout, SearchResultFragment.newInstance(keyword, sourcePage))
                .commit();
    }
}
