/*
 * Shows a public test as three swiping pages under a tab strip: two WebViews for the activity and
 * product introductions, and a five-column grid of participating users. The view model receives
 * the activity, its binding and the test id. Public methods fill each page, rename the third tab
 * and close the screen, and the view model is released when the activity is destroyed.
 */
package com.obtavel.android.publictry.ptdetail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;

import com.obtavel.android.R;
import com.obtavel.android.databinding.ActivityPublicTestDetailBinding;
import com.obtavel.android.publictry.ptdetail.adapter.UserAdapter;
import com.obtavel.android.publictry.ptdetail.adapter.ViewPagerAdapter;
import com.obtavel.android.publictry.ptdetail.model.UserModel;
import com.obtavel.android.publictry.ptdetail.viewmodel.PublicTestDetailViewModel;
import com.obtavel.android.util.nettools.ZHActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A public test (opened with its id under "ID"): the activity and product introductions and the
 * users taking part, in three tabs.
 */
public class PublicTestDetailActivity extends ZHActivity {
    /**
     * One title per page, in the same order as the pages list built in onCreate.
     */
    private static final String[] TITLES = {"活动介绍", "产品介绍", "参与用户"};
    private ActivityPublicTestDetailBinding binding;
    private PublicTestDetailViewModel viewModel;
    private WebView activityPage;
    private WebView productPage;
    private final UserAdapter userAdapter = new UserAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_public_test_detail);
        activityPage = new WebView(this);
        productPage = new WebView(this);
        GridView userPage = new GridView(this);
        userPage.setNumColumns(5);
        userPage.setAdapter(userAdapter);
        ArrayList<View> pages = new ArrayList<>();
        pages.add(activityPage);
        pages.add(productPage);
        pages.add(userPage);
        binding.viewPager.setAdapter(new ViewPagerAdapter(pages));
        binding.tabLayout.setViewPager(binding.viewPager, TITLES);
        // Created only after the pages and adapter exist, since the fill methods write into them.
        viewModel = new PublicTestDetailViewModel(this, binding, getIntent().getStringExtra("ID"));
        binding.setData(viewModel);
    }

    public void loadActivityHtml(String html) {
        // Null HTML is loaded as an empty document rather than passed on.
        activityPage.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    public void loadProductHtml(String html) {
        productPage.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    /** The third tab's title, when the test gives one. */
    public void setLastTabTitle(String title) {
        // Index 2 is the user grid, the third entry of TITLES; a null or empty title keeps the
        // default "参与用户".
        if (title != null && !title.isEmpty()) {
            binding.tabLayout.getTitleView(2).setText(title);
        }
    }

    public void setGridData(List<UserModel> users) {
        // A null list is ignored; otherwise the users go to the grid's adapter.
        if (users != null) {
            userAdapter.addItems(users);
        }
    }

    public void exitPage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        viewModel.release();
        super.onDestroy();
    }
}
