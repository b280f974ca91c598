/*
 * Lets the user pick a product category: a vertical list of main categories and a fragment for the
 * chosen one. The presenter's loadCategory fills the list through showCategories. The screen then
 * selects the category saved under category_name in the Settings preferences, scrolls it into view
 * and shows its fragment after 100 ms. Picking another category saves its name, so the next visit
 * opens on it. A ProductCompareFinsh event on EventBus closes the screen.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.MainCategoryAdapter;
import com.obtavel.android.checkprice.model.FastProduct;
import com.obtavel.android.checkprice.model.ProductClassifyModel;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.checkprice.model.ProductMainCategoryItem;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.checkprice.ui.ProductMainMenuFragment;
import com.obtavel.android.checkprice.ui.ProductMenuFragment;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.product.contract.ProductCategoryContract;
import com.obtavel.android.checkprice.presenter2.FastPurchasePresenter;
import com.obtavel.android.ui.recyleview.view.CenterRecycleView;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompareSubSelectActivity extends ProductBaseActivity<FastPurchasePresenter, ProductClassifyModel> implements ProductCategoryContract.ProductCategoryView, View.OnClickListener {
    private CenterRecycleView categoryView;
    private MainCategoryAdapter categoryAdapter;
    private TextView titleView;

    /**
     * Defaults kept when no saved name is found. The hot-category title makes showCategoryFragment
     * use ProductMainMenuFragment.
     */
    private String topId = "9999";
    private String categoryTitle = "热门分类";

    private String categoryName;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private FragmentManager fragmentManager;
    private int comeFrom = 0;
    /**
     * -1 until selectCategory runs; onCategorySelected ignores taps on the index already selected.
     */
    private int selectedIndex = -1;
    private LinearLayoutManager layoutManager;
    public static final String COME_FROM = "come_from";
    /**
     * Set when the target row lies below the visible range; the next onScrolled then moves it to
     * the top.
     */
    private boolean needScroll = false;

    @Override
    public void loadData3() {
        if (presenter != null) {
            presenter.loadCategory();
        }
    }

    @Override
    public void showHotWords(List<String> items) {

    }

    @Override
    public void showCategories(ArrayList<ProductMainCategoryItem> items) {
        // selectCategory sets the real selection 100 ms later.
        categoryAdapter.setItems(items, 0);
        selectCategory(items);
    }


    /**
     * Only the exact hot-category title gets ProductMainMenuFragment. Any other name, or an empty
     * name, gets ProductMenuFragment.
     */
    private void showCategoryFragment(String topId, String name) {
        Fragment categoryFragment;
        if (TextUtils.isEmpty(name) || !name.equals("热门分类")) {
            categoryFragment = ProductMenuFragment.newInstance(topId, name, comeFrom);
        } else {
            categoryFragment = ProductMainMenuFragment.newInstance(topId, comeFrom);
        }

        replaceFragment(categoryFragment);
    }

    /**
     * Handles three cases by position against the visible rows. At or above the first row,
     * scrollToPosition is enough. Inside the range, it scrolls by the row's top; e.g. with first=2
     * and position=5 it reads child 3. Below the range, scrollToPosition only makes it visible,
     * and needScroll has onScrolled finish the move.
     */
    private void scrollToCategory(int position) {
        if (layoutManager == null || categoryView == null) {
            return;
        }
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItemPosition) {
            categoryView.scrollToPosition(position);
        } else if (position <= lastItemPosition) {
            int top = categoryView.getChildAt(position - firstItemPosition).getTop();
            categoryView.scrollBy(0, top);
        } else {
            categoryView.scrollToPosition(position);
            needScroll = true;
        }
    }

    /**
     * With no saved name it selects index 1 and keeps the default topId and title. If a saved name
     * matches no category, selectedIndex and the defaults stay as they were.
     */
    private void selectCategory(ArrayList<ProductMainCategoryItem> categories) {
        if (TextUtils.isEmpty(categoryName)) {
            selectedIndex = 1;
        } else {
            if (categories != null) {
                for (int i = 0; i < categories.size(); i++) {
                    ProductMainCategoryItem category = categories.get(i);
                    if (category != null) {
                        if (categoryName.equals(category.getName())) {
                            selectedIndex = i;
                            topId = category.getTopId();
                            categoryTitle = category.getName();
                            break;
                        }
                    }
                }
            }
        }
        // 延迟100毫秒后定位并显示选中的分类
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeTime = System.currentTimeMillis();
                scrollToCategory(selectedIndex);
                categoryAdapter.setSelectedIndex(selectedIndex);
                categoryView.centerItem(selectedIndex);
                showCategoryFragment(topId, categoryTitle);
            }
        }, 100);
    }

    /**
     * commitAllowingStateLoss lets the delayed selection commit even after state is saved; any
     * exception is swallowed.
     */
    private void replaceFragment(Fragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container,
                fragment);
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    @Override
    public void showFastProducts(List<FastProduct> items) {

    }

    /**
     * The editor is created once here and reused by every category tap.
     */
    public void readArguments() {
        fragmentManager = getSupportFragmentManager();
        comeFrom = getIntent().getIntExtra(COME_FROM, 0);
        preferences = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        categoryName = preferences.getString("category_name", "");
        preferencesEditor = preferences.edit();
    }

    @Override
    public void initView() {
        readArguments();
        setContentView(R.layout.compare_sub_select);
        // Paired with the unregister call in onDestroy; finshActivity receives the events.
        EventBus.getDefault().register(this);
        titleView = findViewById(R.id.title);
        titleView.setText("添加产品");
        statusView = (DataStatusView) findViewById(R.id.data_status);
        categoryView = findViewById(R.id.main_category_view);
        categoryAdapter = new MainCategoryAdapter();
        ListDividerDecoration decoration = new ListDividerDecoration(LinearLayoutManager.VERTICAL);
        decoration.setDividerColor(Color.parseColor("#FFFFFF"));
        decoration.setDividerHeight(1);
        categoryView.addItemDecoration(decoration);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryView.setLayoutManager(layoutManager);
        categoryView.setItemAnimator(new DefaultItemAnimator());
        categoryView.setAdapter(categoryAdapter);
    }

    @Override
    public void initListener() {

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        categoryAdapter.setOnCategorySelectListener(new MainCategoryAdapter.OnCategorySelectListener() {
            @Override
            public void onCategorySelected(int position, ProductMainCategoryItem item) {
                // Repeat taps on the current row and null items are ignored, so the fragment is
                // not rebuilt.
                if (selectedIndex == position || item == null) {
                    return;
                }
                selectedIndex = position;
                categoryAdapter.refresh();
                categoryView.centerItem(position);
                showCategoryFragment(item.getTopId(), item.getName());

                preferencesEditor.putString("category_name", item.getName());
                // Below API level 9 it uses commit; otherwise apply writes the preference without
                // blocking.
                if (Build.VERSION.SDK_INT < 9) {
                    preferencesEditor.commit();
                } else {
                    preferencesEditor.apply();
                }
            }
        });
        statusView.setOnClickListener(this);

        categoryView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 选中项滚动到可见后再将其移到顶部
                if (needScroll) {
                    needScroll = false;
                    // Converts the adapter index to a child index; e.g. selectedIndex 12 with
                    // first visible 10 gives child 2. It does nothing if that row is not laid out.
                    int position = selectedIndex - layoutManager.findFirstVisibleItemPosition();
                    if (position >= 0 && position < categoryView.getChildCount()) {
                        int top = categoryView.getChildAt(position).getTop();
                        categoryView.scrollBy(0, top);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshActivity(ProductCompareFinsh finshCompare) {
        // Any ProductCompareFinsh event closes this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Tapping the status view retries the category load.
        if (v.getId() == R.id.data_status) {
            loadData3();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
